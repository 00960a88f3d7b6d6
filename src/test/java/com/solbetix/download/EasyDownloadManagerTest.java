package com.solbetix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garnorio.lionbarsdk.StandIn;
import com.solbetix.util.SolbeTix;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Port80;

@RunWith(RobolectricTestRunner.class)
public class EasyDownloadManagerTest {

	private static final int HALF = 65536;
	private final byte[] apk = new byte[2 * HALF];
	private final CountDownLatch released = new CountDownLatch(1);
	private final EasyDownloadInfo task = new EasyDownloadInfo();
	private HttpServer server;
	/** Whether the server sends no length (a chunked reply). */
	private boolean chunked;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Serves apk, with ranges if asked to; a download from the start stops after HALF bytes until
	 * released.
	 */
	private void serve(boolean ranges) throws Exception {
		new Random(7).nextBytes(apk);
		server = Port80.start("/media/", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			// a Range other than "bytes=N-" is ignored, as servers do with a malformed one
			int from = ranges && range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
			ex.sendResponseHeaders(from == 0 ? 200 : 206, chunked ? 0 : apk.length - from);
			OutputStream out = ex.getResponseBody();
			try {
				if (from == 0) {
					out.write(apk, 0, HALF);
					out.flush();
					released.await(20, TimeUnit.SECONDS);
					out.write(apk, HALF, HALF);
				} else {
					out.write(apk, from, apk.length - from);
				}
				out.close();
			} catch (Exception e) {
				ex.close();
			}
		});
	}

	private static EasyDownloadInfo stored(EasyDownLoadDao dao, int status) throws Exception {
		StandIn.await(() -> !dao.getDownloadInfoByStatus(status).isEmpty());
		return dao.getDownloadInfoByStatus(status).get(0);
	}

	/** Starts a download of apk into task's file and pauses it after HALF bytes. */
	private EasyDownloadManager pausedAtHalf(Application app) throws Exception {
		EasyDownloadService service = Robolectric.buildService(EasyDownloadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EasyDownloadService.class),
				service.onBind(new Intent(app, EasyDownloadService.class)));

		EasyDownloadManager manager = SolbeTix.getEasyAction().getEasyDownloadManager();
		manager.create(app);
		shadowOf(Looper.getMainLooper()).idle();
		task.url = "http://gc.studio.example/media/game.apk";
		task.filePath = new File(app.getCacheDir(), "dl/game.apk").getPath();
		manager.addNewTask(task);
		StandIn.await(() -> task.completeSize >= HALF);
		manager.pauseDownload(task.url);
		released.countDown();
		return manager;
	}

	/** Pauses a download after HALF bytes and resumes it: the whole file is saved as finished. */
	private void resumesToTheWholeFile() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		EasyDownloadManager manager = pausedAtHalf(app);
		EasyDownLoadDao dao = new EasyDownLoadDao(app);
		stored(dao, EasyDownloadInfo.State.DOWNLOAD_STATE_STOP);

		manager.startDownload(task.url);
		assertEquals(apk.length, stored(dao, EasyDownloadInfo.State.DOWNLOAD_STATE_FINISH).totalSize);
		assertArrayEquals(apk, Files.readAllBytes(new File(task.filePath).toPath()));
	}

	@Test
	public void downloadPauseResumeCancel() throws Exception {
		serve(true);
		Application app = RuntimeEnvironment.getApplication();
		EasyDownloadManager manager = pausedAtHalf(app);
		final AtomicInteger updates = new AtomicInteger();
		EasyDownLoadListener listener = () -> updates.incrementAndGet();
		manager.addDownLoadListener(listener);
		EasyDownLoadDao dao = new EasyDownLoadDao(app);
		assertEquals(HALF, stored(dao, EasyDownloadInfo.State.DOWNLOAD_STATE_STOP).completeSize);

		manager.startDownload(task.url);
		EasyDownloadInfo done = stored(dao, EasyDownloadInfo.State.DOWNLOAD_STATE_FINISH);
		assertEquals(apk.length, done.totalSize);
		assertArrayEquals(apk, Files.readAllBytes(new File(task.filePath).toPath()));

		StandIn.await(() -> updates.get() > 0);
		manager.removeDownLoadListener(listener);

		manager.cancelDownloadUrl(task.url);
		assertTrue(manager.getEasyDownloadInfos().isEmpty());
		assertTrue(dao.getAllDownloadInfo().isEmpty());
	}

	/** A server that ignores the range sends the whole file again, and it is saved from the start. */
	@Test
	public void resumeFromAServerWithoutRanges() throws Exception {
		serve(false);
		resumesToTheWholeFile();
	}

	/** A reply without a length finishes at the end of its stream. */
	@Test
	public void downloadWithoutLength() throws Exception {
		chunked = true;
		serve(true);
		resumesToTheWholeFile();
	}
}
