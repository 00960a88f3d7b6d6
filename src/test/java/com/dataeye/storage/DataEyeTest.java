/*
 * Tests the DataEye agent's storage. One test checks that the generated uid, activation time,
 * account items and register time come back after in-memory state is reset, first from preferences
 * and files and then from files alone. The other checks that an online config fetched from a local
 * HTTP server changes SyncConfig's intervals and is stored.
 */
package com.dataeye.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.garnorio.lionbarsdk.TCAgent;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DataEyeConfigHandler;
import standin.Port80;

@RunWith(RobolectricTestRunner.class)
public class DataEyeTest {

	/**
	 * Runs what is queued on the storage handler's looper, so work posted there has finished
	 * before the assertions read its results.
	 */
	private static void idleStorageThread() {
		shadowOf(HandlerHolder.getHandler().getLooper()).idle();
	}

	@Test
	public void accountAndUidSurviveRestart() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Context context = activity.getApplicationContext();
		TCAgent.onResume(activity);
		TCAgent.onEvent(activity, "open");
		idleStorageThread();
		String uid = AgentCore.getUid();
		// A first start generates a 32-character uid, activates the agent and registers an account
		// whose id is that uid.
		assertEquals(32, uid.length());
		assertTrue(AgentCore.isActivated());
		assertTrue(AgentCore.hasRegistered());
		assertEquals(uid, AgentCore.getAccountId());
		AgentCore.saveActTime(1000);
		AgentCore.addAccountItem("sword");
		int registered = AgentCore.getAccount().getRegisterTime();
		idleStorageThread();

		// restart with the stored values, then with only the files left
		for (int run = 0; run < 2; run++) {
			if (run == 1) {
				context.getSharedPreferences("DataEyeStorage", Context.MODE_PRIVATE).edit().clear().commit();
			}
			// The static fields and the account are reset before init and loadAccount, so every
			// value asserted below has to be read back from storage.
			AgentCore.uid = "";
			AgentCore.actTime = 0;
			AgentCore.clearAccount();
			AgentCore.init(context);
			AgentCore.loadAccount(uid);
			assertEquals(uid, AgentCore.getUid());
			assertEquals(1000, AgentCore.actTime);
			// Items are kept as a comma-bracketed list, so the single item "sword" reads
			// ",sword,".
			assertEquals(",sword,", AgentCore.getAccount().getItems());
			assertEquals(registered, AgentCore.getAccount().getRegisterTime());
		}
	}

	@Test
	public void onlineConfigFromServerChangesIntervals() throws Exception {
		DataEyeConfigHandler config = new DataEyeConfigHandler(240, 90, 5, 30);
		HttpServer server = Port80.start("/dc/cfg_b", config);
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			TCAgent.onResume(activity);
			idleStorageThread();
		} finally {
			// The server is stopped in finally, before the asserts, so the port is released even
			// if startup throws.
			server.stop(0);
		}
		assertEquals(AgentCore.getUid(), config.getLastRequest().getUid());
		// The handler's 240, 90 and 30 arrive multiplied by 1000, while retryTime stays 5.
		assertEquals(240000, SyncConfig.syncInterval);
		assertEquals(90000, SyncConfig.minSyncInterval);
		assertEquals(5, SyncConfig.retryTime);
		assertEquals(30000, SyncConfig.firstSyncInterval);

		// kept for the next start
		SyncConfig.syncInterval = 0;
		// syncInterval is zeroed and then reloaded, which shows the value comes back from the
		// stored config rather than from the earlier fetch.
		SyncConfig.loadConfig(RuntimeEnvironment.getApplication());
		assertEquals(240000, SyncConfig.syncInterval);
	}
}
