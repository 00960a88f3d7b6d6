/*
 * Renders game text through an Android Paint whose typeface is copied out of a resource into the
 * cache folder. Each string is rasterised once per fill colour, outline colour and text into an
 * ARGB image, kept in an access-ordered cache of at most 96 entries, and then blitted. The palette
 * array holds pairs, so palette p uses entries 2p and 2p + 1.
 */
package com.dorverel.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The game's font: the TrueType file the game names (read as a resource), drawn in the current
 * palette's fill colour with an outline in its second colour (-1: none). The palette is the
 * game's list of (fill, outline) pairs.
 */
public class zFont {

	static final int TEXT_SIZE = 20;

	int[] m_palette;
	int m_crtPal;
	Paint m_paint;
	int m_lineH;
	int m_ascent;
	/**
	 * Access order together with removeEldestEntry evicts the least recently drawn string when a
	 * 97th entry is added.
	 */
	final Map<String, Image> m_cache = new LinkedHashMap<String, Image>(64, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Image> e) {
			return size() > 96;
		}
	};

	public zFont(String path, int[] palette) {
		m_palette = palette;
		// Typeface.createFromFile needs a real file, so the resource is copied out first; every
		// new zFont overwrites this same file.
		File file = new File(Utils.getContext().getCacheDir(), "zfont.ttf");
		try {
			InputStream in = Utils.getResourceAsStream(path);
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			out.close();
			in.close();
		} catch (java.io.IOException e) {
			// A font that can't be read stops construction with an unchecked exception.
			throw new RuntimeException("font " + path, e);
		}
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setTypeface(Typeface.createFromFile(file));
		m_paint.setTextSize(TEXT_SIZE);
		Paint.FontMetricsInt fm = m_paint.getFontMetricsInt();
		// The extra pixel moves the baseline down by one, and the line height gets one pixel above
		// and one below for the outline stroke.
		m_ascent = -fm.ascent + 1;
		m_lineH = fm.descent - fm.ascent + 2;
	}

	public void SetCurrentPalette(int pal) {
		m_crtPal = pal;
	}

	int getLineHeight() {
		return m_lineH;
	}

	int stringWidth(String s) {
		// Rounded up and two pixels wider than the measured text, matching the one-pixel x offset
		// used when drawing.
		return (int) Math.ceil(m_paint.measureText(s)) + 2;
	}

	/** Draws s with its top-left at (x, y). */
	void drawString(Graphics g, String s, int x, int y) {
		if (s.length() == 0)
			return;
		int fill = m_palette[m_crtPal * 2];
		int outline = m_palette[m_crtPal * 2 + 1];
		// The colours are part of the key, so the same text in two palettes gives two cached
		// images.
		String k = fill + "," + outline + "," + s;
		Image img = m_cache.get(k);
		if (img == null) {
			int w = stringWidth(s), h = m_lineH;
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			// The stroke goes down first and the fill over it, so only the outline's outer half
			// shows around the glyphs.
			if (outline != -1) {
				m_paint.setStyle(Paint.Style.STROKE);
				m_paint.setStrokeWidth(2.5f);
				// OR with 0xFF000000 makes the colour opaque whatever the palette entry's top
				// byte.
				m_paint.setColor(0xFF000000 | outline);
				c.drawText(s, 1, m_ascent, m_paint);
			}
			m_paint.setStyle(Paint.Style.FILL);
			m_paint.setColor(0xFF000000 | fill);
			c.drawText(s, 1, m_ascent, m_paint);
			int[] argb = new int[w * h];
			b.getPixels(argb, 0, w, 0, 0, w, h);
			b.recycle();
			img = Image.createRGBImage(argb, w, h, true);
			m_cache.put(k, img);
		}
		g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
