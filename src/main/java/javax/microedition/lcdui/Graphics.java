/*
 * Every drawing call goes to one Android canvas over the bitmap. setColor recolors both paints
 * together: mFill for fills, text and line end points, and mLine for lines. The clip lives in a
 * single saved state: setClip restores it and saves again, so each clip replaces the last one
 * instead of narrowing it, as clipRect alone would.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * MIDP drawing onto a Bitmap through an android.graphics.Canvas. Anchors are MIDP's; 0 means
 * TOP | LEFT.
 */
public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	private final android.graphics.Canvas mCanvas;
	private final int mWidth;
	private final int mHeight;
	private final Paint mFill = new Paint();
	private final Paint mLine = new Paint();
	private int mClipX, mClipY, mClipW, mClipH;

	Graphics(Bitmap bitmap) {
		mCanvas = new android.graphics.Canvas(bitmap);
		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();
		mFill.setStyle(Paint.Style.FILL);
		mLine.setStyle(Paint.Style.STROKE);
		// Width 0 draws a hairline one pixel wide.
		mLine.setStrokeWidth(0);
		mFill.setTextSize(16);
		// This save gives the first restore in setClip a state to return to; without it that
		// restore would fail.
		mCanvas.save();
		reset();
	}

	/** What a Canvas's paint starts from in MIDP: black, the whole image as clip. */
	void reset() {
		setColor(0);
		setClip(0, 0, mWidth, mHeight);
	}

	public void setColor(int rgb) {
		// The alpha byte is forced to FF, so colors are always opaque: setColor(0xFF0000) gives
		// 0xFFFF0000.
		mFill.setColor(0xFF000000 | rgb);
		mLine.setColor(0xFF000000 | rgb);
	}

	public void setClip(int x, int y, int width, int height) {
		mCanvas.restore();
		mCanvas.save();
		mCanvas.clipRect(x, y, x + width, y + height);
		mClipX = x;
		mClipY = y;
		mClipW = width;
		mClipH = height;
	}

	public int getClipX() {
		return mClipX;
	}

	public int getClipY() {
		return mClipY;
	}

	public int getClipWidth() {
		return mClipW;
	}

	public int getClipHeight() {
		return mClipH;
	}

	public void fillRect(int x, int y, int width, int height) {
		// Right and bottom edges are exclusive: fillRect(0, 0, 10, 5) covers x 0..9 and y 0..4.
		mCanvas.drawRect(x, y, x + width, y + height, mFill);
	}

	/** Outlines the width + 1 by height + 1 pixels from x, y, as MIDP does. */
	public void drawRect(int x, int y, int width, int height) {
		// E.g. drawRect(0, 0, 10, 5) paints the border of x 0..10 and y 0..5.
		fillRect(x, y, width + 1, 1);
		fillRect(x, y + height, width + 1, 1);
		fillRect(x, y, 1, height + 1);
		fillRect(x + width, y, 1, height + 1);
	}

	/** A one pixel line including both end points. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		// The half-pixel shift centers the hairline on pixel centers; the fill after it sets the
		// end pixel at x2, y2.
		mCanvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, mLine);
		fillRect(x2, y2, 1, 1);
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint.FontMetrics fm = mFill.getFontMetrics();
		float width = mFill.measureText(str);
		// HCENTER is checked before RIGHT; with neither, x is the left edge.
		float left = (anchor & HCENTER) != 0 ? x - width / 2 : (anchor & RIGHT) != 0 ? x - width : x;
		// The ascent is negative, so any anchor without BOTTOM puts the top of the text at y,
		// while BOTTOM puts the lowest descent at y.
		float baseline = (anchor & BOTTOM) != 0 ? y - fm.descent : y - fm.ascent;
		mCanvas.drawText(str, left, baseline, mFill);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap bitmap = img.mBitmap;
		// An image of 100x40 anchored HCENTER | VCENTER at 400, 240 is drawn from 350, 220.
		if ((anchor & HCENTER) != 0)
			x -= bitmap.getWidth() / 2;
		else if ((anchor & RIGHT) != 0)
			x -= bitmap.getWidth();
		if ((anchor & VCENTER) != 0)
			y -= bitmap.getHeight() / 2;
		else if ((anchor & BOTTOM) != 0)
			y -= bitmap.getHeight();
		mCanvas.drawBitmap(bitmap, x, y, null);
	}

	/** Draws 0xAARRGGBB pixels; without processAlpha they are drawn opaque. */
	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		mCanvas.drawBitmap(rgbData, offset, scanlength, x, y, width, height, processAlpha, null);
	}
}
