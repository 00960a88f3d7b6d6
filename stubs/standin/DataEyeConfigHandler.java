/*
 * Stand-in for the DataEye analytics server's online-configuration endpoint
 * (POST http://rd.gdatacube.net/dc/cfg_b, body UploadRequest, answer ServerConfig, both in the
 * stand-in format of com.dataeye.codec). The real server is not here. It answers every request
 * with the intervals it was made with and its own clock, and keeps the last request it took.
 * Mount it on any com.sun.net.httpserver.HttpServer listening on port 80, e.g. in MarketServer:
 *   server.createContext("/dc/cfg_b", new DataEyeConfigHandler(180, 60, 3, 60));
 * and map rd.gdatacube.net to 127.0.0.1 in the -Djdk.net.hosts.file file.
 */
package standin;

import com.dataeye.codec.BinaryReader;
import com.dataeye.model.ServerConfig;
import com.dataeye.model.UploadRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

public class DataEyeConfigHandler implements HttpHandler {

	private final int syncInterval;
	private final int minSyncInterval;
	private final int retryTime;
	private final int firstSyncInterval;
	private UploadRequest lastRequest;

	/** Intervals in seconds, as the SDK's SyncConfig takes them. */
	public DataEyeConfigHandler(int syncInterval, int minSyncInterval, int retryTime, int firstSyncInterval) {
		this.syncInterval = syncInterval;
		this.minSyncInterval = minSyncInterval;
		this.retryTime = retryTime;
		this.firstSyncInterval = firstSyncInterval;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		UploadRequest request = new UploadRequest();
		request.readFrom(new BinaryReader(ex.getRequestBody().readAllBytes()));
		synchronized (this) {
			lastRequest = request;
		}
		int now = (int) (System.currentTimeMillis() / 1000);
		byte[] body = new ServerConfig(syncInterval, minSyncInterval, retryTime, firstSyncInterval, now).toByteArray();
		ex.getResponseHeaders().set("Content-Type", "dataeye-binary-data");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The last request answered, or null. */
	public synchronized UploadRequest getLastRequest() {
		return lastRequest;
	}
}
