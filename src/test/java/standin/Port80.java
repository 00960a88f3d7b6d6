package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Starts a test's own stand-in on port 80 (the code's URLs carry no port; the hosts file of the
 * surefire argLine maps their hosts to this machine). Waits while another build on this machine
 * holds the port.
 */
public final class Port80 {

	public static HttpServer start(String path, HttpHandler handler) throws IOException, InterruptedException {
		long end = System.currentTimeMillis() + 120000;
		while (true) {
			try {
				HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
				server.createContext(path, handler);
				server.setExecutor(Executors.newCachedThreadPool());
				server.start();
				return server;
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(250);
			}
		}
	}
}
