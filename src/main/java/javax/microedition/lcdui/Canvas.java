/*
 * paint draws into mScreen through mScreenGraphics, serviceRepaints copies the result into mFrame,
 * and onDraw scales mFrame onto the view. repaint only raises a flag, so the game loop must call
 * serviceRepaints to turn it into a frame. Input and lifecycle calls come in from the view's
 * thread and through the public* methods.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.dorverel.app.cTouch;

/**
 * A MIDP Canvas over an Android view. paint() runs on the thread calling serviceRepaints(), once
 * per repaint(), into an 800x480 screen image; the view only shows that image scaled to its size.
 * Touches reach the pointer callbacks through cTouch, scaled back to 800x480.
 * As on MIDP's one event thread, paint() and every event handed to the game (keys, touches,
 * show/hide, size) hold the canvas's monitor: none runs while a frame runs, and each waits for the
 * frame to end instead of being lost in it.
 */
public abstract class Canvas extends Displayable {

	private static final int SCREEN_WIDTH = 800;
	private static final int SCREEN_HEIGHT = 480;

	public static boolean s_isMultiPointTouch = false;

	/**
	 * Not cleared between frames: reset restores only color and clip, so pixels that paint leaves
	 * untouched keep the previous frame.
	 */
	private final Image mScreen = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
	private final Graphics mScreenGraphics = mScreen.getGraphics();
	/** The last finished frame, which the view draws. */
	private final Bitmap mFrame = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
	private final android.graphics.Canvas mFrameCanvas = new android.graphics.Canvas(mFrame);
	/**
	 * Several repaint calls before one serviceRepaints produce a single paint.
	 */
	private boolean mRepaintPending = false;
	/**
	 * Starts at the screen size, so scaling is 1:1 until onSizeChange reports the view's size.
	 */
	private int mViewWidth = SCREEN_WIDTH;
	private int mViewHeight = SCREEN_HEIGHT;

	protected Canvas() {
	}

	public abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	protected void sizeChanged(int w, int h) {
	}

	public final void repaint() {
		mRepaintPending = true;
	}

	/** Paints the requested frame now, on this thread, and hands it to the view. */
	public final synchronized void serviceRepaints() {
		if (!mRepaintPending)
			return;
		mRepaintPending = false;
		// Starts each frame black with the full clip, whatever the last frame set.
		mScreenGraphics.reset();
		paint(mScreenGraphics);
		// The lock pairs with the one in onDraw, so the view never draws a half-copied frame.
		synchronized (mFrame) {
			mFrameCanvas.drawBitmap(mScreen.mBitmap, 0, 0, null);
		}
		// Read once so the null check and the call use the same view; postInvalidate is used
		// because this runs off the UI thread.
		View view = mView;
		if (view != null)
			view.postInvalidate();
	}

	/** Hides the status and navigation bars while full, as far as the view can. */
	public void setFullScreenMode(final boolean mode) {
		final View view = mView;
		if (view != null) {
			// Posted because system UI flags must be set on the view's thread; with no view yet,
			// the request is dropped.
			view.post(new Runnable() {
				public void run() {
					view.setSystemUiVisibility(mode ? View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
				}
			});
		}
	}

	@Override
	void onDraw(android.graphics.Canvas canvas) {
		synchronized (mFrame) {
			// Stretches to the view without keeping the aspect ratio; a 1600x960 view doubles
			// every pixel.
			canvas.drawBitmap(mFrame, null, new Rect(0, 0, mViewWidth, mViewHeight), null);
		}
	}

	@Override
	synchronized boolean onTouchEvent(MotionEvent event) {
		// Uses the pointer that caused the action and passes the raw action with its pointer index
		// bits; a touch at 800,480 on a 1600x960 view arrives as 400,240.
		int i = event.getActionIndex();
		cTouch.publicOnTouch(event.getAction(), event.getX(i) * SCREEN_WIDTH / mViewWidth,
				event.getY(i) * SCREEN_HEIGHT / mViewHeight);
		return true;
	}

	@Override
	synchronized void onWindowFocusChanged(boolean hasWindowFocus) {
		if (hasWindowFocus)
			showNotify();
		else
			hideNotify();
	}

	@Override
	synchronized void onSizeChange(int width, int height) {
		// The scale is updated before the game hears of the change; sizeChanged gets view pixels,
		// not 800x480.
		mViewWidth = width;
		mViewHeight = height;
		sizeChanged(width, height);
	}

	public static void ResetAllPoint() {
	}

	public static void ResetPoint(int index) {
	}

	public synchronized void publicKeyPressed(int keyCode) {
		keyPressed(keyCode);
	}

	public synchronized void publicKeyReleased(int keyCode) {
		keyReleased(keyCode);
	}

	public void publicPointerPressed(int x, int y) {
		pointerPressed(x, y);
	}

	public void publicPointerReleased(int x, int y) {
		pointerReleased(x, y);
	}

	public void publicPointerDragged(int x, int y) {
		pointerDragged(x, y);
	}

	/**
	 * The D-pad becomes -1..-5 (up, down, left, right, fire; ENTER fires too), MENU the left soft
	 * key -6, BACK the right soft key -7, the digit, '*' and '#' keys their characters; 0 for keys
	 * MIDP has no code for.
	 */
	public static int toMidpKey(int keyCode) {
		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_DPAD_UP: return -1;
		case android.view.KeyEvent.KEYCODE_DPAD_DOWN: return -2;
		case android.view.KeyEvent.KEYCODE_DPAD_LEFT: return -3;
		case android.view.KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
		case android.view.KeyEvent.KEYCODE_DPAD_CENTER:
		case android.view.KeyEvent.KEYCODE_ENTER: return -5;
		case android.view.KeyEvent.KEYCODE_MENU: return -6;
		case android.view.KeyEvent.KEYCODE_BACK: return -7;
		case android.view.KeyEvent.KEYCODE_STAR: return '*';
		case android.view.KeyEvent.KEYCODE_POUND: return '#';
		default:
			// Digit keycodes are consecutive, so KEYCODE_7 gives the character '7'.
			if (keyCode >= android.view.KeyEvent.KEYCODE_0 && keyCode <= android.view.KeyEvent.KEYCODE_9)
				return '0' + keyCode - android.view.KeyEvent.KEYCODE_0;
			return 0;
		}
	}
}
