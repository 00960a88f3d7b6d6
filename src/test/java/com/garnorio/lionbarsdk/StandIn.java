/*
 * Provides a JUnit rule that starts a MarketServer on port 80 before each test and stops it after,
 * plus helpers that read what the server recorded and wait for asynchronous work. event scans the
 * recorded request bodies as JSON. await pumps the Robolectric main looper until a condition
 * holds, and it is static so tests without the rule can use it too.
 */
package com.garnorio.lionbarsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import standin.MarketServer;
import standin.Port80;

/**
 * The market/statistics stand-in (stubs/standin) on port 80, where the hosts file sends the code's
 * hosts. As a test's @Rule it runs for each test.
 */
public final class StandIn extends ExternalResource {

	/**
	 * Set in before, then used by event and stopped in after.
	 */
	public MarketServer server;

	@Override
	protected void before() throws Exception {
		server = start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Starts it; waits while another build on this machine holds port 80. Stop it after the test. */
	public static MarketServer start() throws Exception {
		return Port80.bind(() -> new MarketServer(new File("stubs/standin")).start(80));
	}

	/** The first statistics event the server took with the given eventtype and page_name (any if null), or null. */
	public JSONObject event(String eventtype, String pageName) throws Exception {
		for (String body : server.events()) {
			JSONObject e = new JSONObject(body);
			// eventtype is the receiver of equals, so it must not be null. Bodies are checked in
			// the order events() returns them, and the first match wins.
			if (eventtype.equals(e.optString("eventtype")) && (pageName == null || pageName.equals(e.optString("page_name")))) {
				return e;
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds (background work and HTTP calls finish), at most a minute. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			// The looper is idled before each check, so callbacks already posted run first and a
			// condition they satisfy passes without sleeping.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The short sleep gives background threads time to post their results between idles.
			Thread.sleep(20);
		}
	}

}
