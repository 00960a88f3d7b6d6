package com.garnorio.lionbarsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.BindException;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import standin.MarketServer;

/** The market/statistics stand-in (stubs/standin) on port 80, where the hosts file sends the code's hosts. */
public final class StandIn {

	/** Starts it; waits while another build on this machine holds port 80. Stop it after the test. */
	public static MarketServer start() throws Exception {
		long end = System.currentTimeMillis() + 120000;
		while (true) {
			try {
				return new MarketServer(new File("stubs/standin")).start(80);
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(250);
			}
		}
	}

	/** The first statistics event the server took with the given eventtype and page_name (any if null), or null. */
	public static JSONObject event(MarketServer server, String eventtype, String pageName) throws Exception {
		for (String body : server.events()) {
			JSONObject e = new JSONObject(body);
			if (eventtype.equals(e.optString("eventtype")) && (pageName == null || pageName.equals(e.optString("page_name")))) {
				return e;
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds (background work and HTTP calls finish), at most 10 s. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

}
