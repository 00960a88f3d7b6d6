/*
 * Bridges an Android View to a Displayable. The constructor links the two both ways, and Android's
 * draw, touch, focus and size callbacks are passed straight on to the displayable. Two static
 * helpers send a Canvas its show and hide notifications while holding a lock on that canvas, and
 * they log a warning instead when no canvas is given.
 */
package javax.microedition.lcdui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorverel.app.Utils;

@SuppressLint("ViewConstructor")
public class AndroidView extends View {

	private Displayable displayable;

	public AndroidView(Context context, Displayable displayable) {
		super(context);
		this.displayable = displayable;
		// Gives the displayable a back-reference to the view that forwards events to it.
		displayable.mView = this;
	}

	public static void doHideNotify(Canvas canvas) {
		if(canvas != null) {
			// Locking on the canvas keeps this notification from interleaving with other code
			// synchronized on the same canvas.
			synchronized (canvas) {
				canvas.hideNotify();
			}
		} else {
			if(Utils.debugEnabled)
				Log.w("AndroidView", "Trying to do hideNotify without canvas");
		}
	}

	public static void doShowNotify(Canvas canvas) {
		if(canvas != null) {
			synchronized (canvas) {
				canvas.showNotify();
			}
		} else {
			if(Utils.debugEnabled)
				Log.w("AndroidView", "Trying to do showNotify without canvas");
		}
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		displayable.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return displayable.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		displayable.onWindowFocusChanged(hasWindowFocus);
	}

	public void onSizeChange(int width, int height)
	{
		displayable.onSizeChange(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Reports only the new size; the old width and height are dropped.
		onSizeChange(w, h);
	}
}
