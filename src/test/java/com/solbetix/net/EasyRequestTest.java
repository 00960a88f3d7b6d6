/*
 * Runs EasyRequest against a local server on port 80 that records each request's method, path and
 * body and always answers with the same JSON array. A GET to the list path must come back parsed
 * into the listener's generic type. A JSON POST to another path gets a 404 and must call the
 * listener with null. The second callback is checked to run on the main looper's thread.
 */
package com.solbetix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.garnorio.lionbarsdk.StandIn;

import com.solbetix.download.EasyDownloadInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.Port80;

@RunWith(RobolectricTestRunner.class)
public class EasyRequestTest {

	private final List<Object> answers = new ArrayList<Object>();
	private final List<Thread> threads = new ArrayList<Thread>();

	@Test
	public void answerParsedIntoListenerTypeOnMainThread() throws Exception {
		final List<String> bodies = new ArrayList<String>();
		HttpServer server = Port80.start("/api/", ex -> {
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads the whole request body. A GET sends none, which is why the first record ends
			// with a bare space.
			for (int b; (b = in.read()) != -1; ) {
				body.write(b);
			}
			bodies.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body.toString("UTF-8"));
			byte[] answer = "[{\"url\":\"u\",\"status\":3}]".getBytes(StandardCharsets.UTF_8);
			// Only /api/list/ answers 200. Any other path gets the same bytes with a 404.
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/api/list/") ? 200 : 404, answer.length);
			OutputStream out = ex.getResponseBody();
			out.write(answer);
			out.close();
		});
		try {
			EasyRequest get = new EasyRequest("http://gc.studio.example/api/list/");
			get.executeAsync(new EasyRequestListener<List<EasyDownloadInfo>>() {
				@Override
				public void onComplete(String httpUrl, List<EasyDownloadInfo> result) {
					threads.add(Thread.currentThread());
					// The listener's type argument drives the parse: the status field 3 in the
					// array arrives in an EasyDownloadInfo.
					answers.add(result.get(0).status);
				}
			});
			StandIn.await(() -> answers.size() == 1);
			assertEquals(3, answers.get(0));

			EasyRequest post = new EasyRequest("http://stats.example/api/events/");
			// With an empty key the value becomes the entire request body, as the recorded POST
			// line below shows.
			post.setParameters(new EasyRequestParameters().put("", "{\"eventtype\":\"open\"}"));
			post.setContentType("application/json");
			post.setMethod(EasyNetEnum.Method_POST);
			post.executeAsync(new EasyRequestListener<String>() {
				@Override
				public void onComplete(String httpUrl, String result) {
					threads.add(Thread.currentThread());
					answers.add(result);
				}
			});
			StandIn.await(() -> answers.size() == 2);
			// The 404 reaches the listener as null, not as the array text.
			assertNull(answers.get(1));
			assertSame(Looper.getMainLooper().getThread(), threads.get(1));
			assertEquals("GET /api/list/ ", bodies.get(0));
			assertEquals("POST /api/events/ {\"eventtype\":\"open\"}", bodies.get(1));
		} finally {
			server.stop(0);
		}
	}
}
