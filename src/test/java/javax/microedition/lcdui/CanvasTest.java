/*
 * Checks the MIDP Canvas layer inside the sandbox that MidpTestRunner sets up. One test shows that
 * a painted frame reaches the Android view scaled to the view's size. The other shows that a key
 * press arriving during a paint is delivered only after that paint returns. The first test reads
 * Robolectric's bitmap descriptions, and the second coordinates two threads with latches and
 * thread states.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import com.dorverel.app.Utils;
import com.talredor.mm.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(MidpTestRunner.class)
public class CanvasTest {

	@Test
	public void paintedFrameReachesTheView() throws Exception {
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {};
		Utils.setContext(context);
		final Image tile = Image.createImage("/midp_tile.png");
		// A one-element array lets the anonymous Canvas count its paints.
		final int[] paints = {0};
		Canvas game = new Canvas() {
			@Override
			public void paint(Graphics g) {
				paints[0]++;
				// The image is anchored by its centre at (400, 240), the middle of the 800x480
				// frame.
				g.drawImage(tile, 400, 240, Graphics.HCENTER | Graphics.VCENTER);
			}
		};
		AndroidView view = new AndroidView(context, game);
		view.layout(0, 0, 400, 240);

		game.repaint();
		game.serviceRepaints();
		// Servicing and drawing twice shows that neither a repeated service nor a repeated draw
		// adds a paint.
		game.serviceRepaints();
		Bitmap shown = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(shown));
		view.draw(new android.graphics.Canvas(shown));

		// One paint per repaint()/serviceRepaints() pair; the view's draws only show the frame.
		assertEquals(1, paints[0]);
		// Robolectric's bitmaps record what was drawn on them: the image at its anchored place in
		// the 800x480 frame, and the frame scaled onto the 400x240 view.
		String drawn = shadowOf(shown).getDescription();
		assertTrue(drawn, drawn.contains("Bitmap at (397,239) at (0,0) with height=240 and width=400"));
	}

	/** A key handed on while a frame paints reaches the game after that frame, not inside it. */
	@Test
	public void keyWaitsForTheFrameToEnd() throws Exception {
		final java.util.List<String> order = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
		// painting tells the test the frame has begun, and done holds the frame inside paint until
		// the key thread is waiting.
		final java.util.concurrent.CountDownLatch painting = new java.util.concurrent.CountDownLatch(1);
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		final Canvas game = new Canvas() {
			@Override
			public void paint(Graphics g) {
				painting.countDown();
				try {
					done.await();
				} catch (InterruptedException e) {
				}
				order.add("frame");
			}

			@Override
			protected void keyPressed(int keyCode) {
				order.add("key " + keyCode);
			}
		};
		Thread frame = new Thread(() -> {
			game.repaint();
			game.serviceRepaints();
		});
		frame.start();
		painting.await();
		Thread key = new Thread(() -> game.publicKeyPressed(53));
		key.start();
		// BLOCKED means the key thread is waiting on a monitor held by the painting thread.
		// TERMINATED ends the loop if the key went through without blocking, and the order
		// assertion then fails.
		while (key.getState() != Thread.State.BLOCKED && key.getState() != Thread.State.TERMINATED)
			Thread.yield();
		// The paint is released only now, so the key has certainly arrived mid-frame.
		done.countDown();
		frame.join();
		key.join();
		assertEquals(java.util.Arrays.asList("frame", "key 53"), order);
	}
}
