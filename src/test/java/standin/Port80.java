/*
 * Starts test HTTP servers on port 80. start builds a server for one path, and bind retries that
 * whole setup every 250 ms while it fails with BindException. Any other exception escapes at once.
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Starts a test's own stand-in on port 80 (the code's URLs carry no port; the hosts file of the
 * surefire argLine maps their hosts to this machine). Waits while another build on this machine
 * holds the port.
 */
public final class Port80 {

	public static HttpServer start(String path, HttpHandler handler) throws Exception {
		return bind(() -> {
			// A backlog of 0 leaves the queue length to the system default.
			HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
			server.createContext(path, handler);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			return server;
		});
	}

	/** Runs start, which binds port 80, again while the port is taken (at most 2 minutes). */
	public static <T> T bind(Callable<T> start) throws Exception {
		long end = System.currentTimeMillis() + 120000;
		while (true) {
			try {
				return start.call();
			} catch (BindException e) {
				// The deadline is checked only after a failed try, so a try begun just before two
				// minutes can still succeed.
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(250);
			}
		}
	}
}
