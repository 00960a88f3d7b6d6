/*
 * Hooks called by the hosting view; they are package-private, so only classes in this package,
 * such as Canvas, implement them, and mView stays null until a view is attached.
 */
package javax.microedition.lcdui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Something shown through an AndroidView, which hands it the view's draw, touch, focus and size
 * events.
 */
public abstract class Displayable {

	/** The view showing this displayable; AndroidView sets it. */
	View mView;

	abstract void onDraw(android.graphics.Canvas canvas);

	abstract boolean onTouchEvent(MotionEvent event);

	abstract void onWindowFocusChanged(boolean hasWindowFocus);

	abstract void onSizeChange(int width, int height);
}
