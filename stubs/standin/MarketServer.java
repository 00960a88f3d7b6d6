/*
 * Stand-in for the game market's servers that the lionbarsdk code calls (the *.example hosts):
 *   gc.studio.example  GET  /api/topics/<topic>/items/[?page_size=N]  topic list (ListVo<AppInfoVo> JSON)
 *                      GET  /api/packages/<id>/                        one app's detail (AppInfoVo JSON)
 *                      GET  /media/<file>                              icons, covers, screenshots, package files
 *   stats.example      POST /api/events/                               statistics events (kept in memory)
 *   rd.gdatacube.net   POST /dc/cfg_b                                  DataEye online config (DataEyeConfigHandler)
 * Topics and apps come from the data file it ships (market-data.json), files from media/ next to it.
 * The code's URLs carry no port, so it listens on port 80; clients reach it through -Djdk.net.hosts.file
 * (src/test/resources/hosts).
 * Start: java -cp <classes>:<gson.jar> standin.MarketServer [port] [data dir]  (see README)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class MarketServer {

	private final File dataDir;
	private final JsonObject data;
	private final List<String> events = new ArrayList<String>();
	private HttpServer server;

	public MarketServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		String text = new String(Files.readAllBytes(new File(dataDir, "market-data.json").toPath()), StandardCharsets.UTF_8);
		this.data = JsonParser.parseString(text).getAsJsonObject();
	}

	public MarketServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.createContext("/dc/cfg_b", new DataEyeConfigHandler(180, 60, 3, 60));
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "market-stand-in");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The statistics event bodies received so far. */
	public synchronized List<String> events() {
		return new ArrayList<String>(events);
	}

	private void handle(HttpExchange ex) throws IOException {
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getQuery();
		System.out.println("stand-in: " + method + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
		try {
			if (path.equals("/api/events/") && method.equals("POST")) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				synchronized (this) {
					events.add(body);
				}
				send(ex, 201, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/api/topics/") && path.endsWith("/items/")) {
				String topic = path.substring("/api/topics/".length(), path.length() - "/items/".length());
				JsonArray ids = data.getAsJsonObject("topics").getAsJsonArray(topic);
				if (ids == null) {
					sendJson(ex, 404, error("no such topic"));
					return;
				}
				int pageSize = Integer.MAX_VALUE;
				String size = param(query, "page_size");
				if (size != null) {
					pageSize = Integer.parseInt(size);
				}
				JsonArray results = new JsonArray();
				for (JsonElement id : ids) {
					if (results.size() < pageSize) {
						results.add(findPackage(id.getAsString()));
					}
				}
				JsonObject list = new JsonObject();
				list.addProperty("count", ids.size());
				list.add("next", null);
				list.add("previous", null);
				list.add("results", results);
				list.addProperty("statusCode", 200);
				sendJson(ex, 200, list);
			} else if (path.startsWith("/api/packages/") && path.endsWith("/")) {
				JsonObject app = findPackage(path.substring("/api/packages/".length(), path.length() - 1));
				if (app == null) {
					sendJson(ex, 404, error("no such package"));
				} else {
					sendJson(ex, 200, app);
				}
			} else if (path.startsWith("/media/") && path.indexOf("..") < 0) {
				File file = new File(new File(dataDir, "media"), path.substring("/media/".length()));
				if (!file.isFile()) {
					sendJson(ex, 404, error("no such file"));
				} else {
					String type = file.getName().endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
					send(ex, 200, type, Files.readAllBytes(file.toPath()));
				}
			} else {
				sendJson(ex, 404, error("not found"));
			}
		} catch (RuntimeException e) {
			sendJson(ex, 400, error(String.valueOf(e)));
		}
	}

	private JsonObject findPackage(String id) {
		for (JsonElement e : data.getAsJsonArray("packages")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static String param(String query, String name) {
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return pair.substring(eq + 1);
			}
		}
		return null;
	}

	private static JsonObject error(String detail) {
		JsonObject o = new JsonObject();
		o.addProperty("detail", detail);
		return o;
	}

	private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
		send(ex, status, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		File dir = new File(args.length > 1 ? args[1] : "stubs/standin");
		new MarketServer(dir).start(port);
		System.out.println("market stand-in listening on port " + port + ", data from " + dir);
	}
}
