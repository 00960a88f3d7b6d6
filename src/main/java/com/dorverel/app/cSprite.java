/*
 * Parses a binary sprite record into flat arrays and paints modules, frames and animation frames
 * with Graphics. Load must run before any query or paint, and SetImage supplies the bitmap whose
 * rectangles the modules cut out. Painting goes from animation frame to frame to module, with
 * offsets and flips combining at each level. Each module image is built once per module, flip pair
 * and palette, and kept in m_cache until the image, a palette's alpha or memory is reset. Text
 * helpers measure and lay out lines with cGame.MainFont.
 */
package com.dorverel.app;

import java.util.HashMap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprite and text painter. A sprite is read by Load from one pack entry (all little-endian):
 * u16 nModules, u16 nFrames, u16 nAnims, u8 nPalettes; modules s16 x, y, w, h (a rectangle of
 * the image given to SetImage); frames u8 nParts, nParts x (u16 module, s16 dx, s16 dy, u8 flags),
 * then rect 0 (body) and rect 1 (attack) as s16 x, y, w, h (w = h = 0: none); animations u8 n,
 * n x (u16 frame, u8 time, s16 ox, s16 oy); palettes s32 ARGB. Flag bit 0 flips X, bit 1 flips Y.
 * With an image a palette tints the modules (white leaves them as they are); without one each
 * module is a filled rectangle in the palette's colour. Text goes through cGame.MainFont.
 */
public class cSprite {

	public int m_nPalettes;

	int m_nModules;
	short[] m_modules;		// x, y, w, h per module
	int[][] m_frameParts;	// per frame: module, dx, dy, flags per part
	short[][] m_frameRects;	// per frame: body x, y, w, h, attack x, y, w, h
	short[][] m_anims;		// per animation: frame, time, ox, oy per aframe
	int[] m_pal;
	/**
	 * Palette PaintModule uses; changing it keeps cached images, since the cache key includes the
	 * palette.
	 */
	int m_crtPal;

	Image m_image;
	int[] m_pixels;			// the image's ARGB, read when a module image is first built
	/**
	 * Keyed by key(module, flags, palette); entries last until SetImage, FreeMemory or a palette
	 * alpha change removes them.
	 */
	HashMap<Integer, Image> m_cache = new HashMap<Integer, Image>();

	/**
	 * Shared by all sprites; GetFrameWidth and GetFrameHeight overwrite it on each call.
	 */
	static int[] s_rc;

	public cSprite() {
	}

	static void StaticVarInit() {
		// Reallocating drops the previous array; tmpRect also allocates it lazily when this has
		// not run.
		s_rc = new int[4];
	}

	public void Load(byte[] data, int off) {
		// A one-element array lets u16 advance a read position shared by every step of the parse.
		int[] p = { off };
		m_nModules = u16(data, p);
		int nFrames = u16(data, p);
		int nAnims = u16(data, p);
		m_nPalettes = data[p[0]++] & 0xFF;
		m_modules = new short[m_nModules * 4];
		// All four module values pass through a short cast, so bytes FF FF read as -1.
		for (int i = 0; i < m_modules.length; i++)
			m_modules[i] = (short) u16(data, p);
		m_frameParts = new int[nFrames][];
		// Every frame has both rectangles, eight shorts, even when zero width and height mark one
		// as absent.
		m_frameRects = new short[nFrames][8];
		for (int f = 0; f < nFrames; f++) {
			int n = data[p[0]++] & 0xFF;
			int[] parts = new int[n * 4];
			for (int i = 0; i < n; i++) {
				// The module index stays unsigned (0..65535); the offsets are signed through the
				// short cast, so bytes FE FF give -2.
				parts[i * 4] = u16(data, p);
				parts[i * 4 + 1] = (short) u16(data, p);
				parts[i * 4 + 2] = (short) u16(data, p);
				parts[i * 4 + 3] = data[p[0]++] & 0xFF;
			}
			m_frameParts[f] = parts;
			for (int i = 0; i < 8; i++)
				m_frameRects[f][i] = (short) u16(data, p);
		}
		m_anims = new short[nAnims][];
		for (int a = 0; a < nAnims; a++) {
			int n = data[p[0]++] & 0xFF;
			short[] af = new short[n * 4];
			for (int i = 0; i < n; i++) {
				af[i * 4] = (short) u16(data, p);
				// The time is one unsigned byte, 0..255.
				af[i * 4 + 1] = (short) (data[p[0]++] & 0xFF);
				af[i * 4 + 2] = (short) u16(data, p);
				af[i * 4 + 3] = (short) u16(data, p);
			}
			m_anims[a] = af;
		}
		m_pal = new int[m_nPalettes];
		for (int i = 0; i < m_nPalettes; i++)
			m_pal[i] = u16(data, p) | (u16(data, p) << 16);
		m_crtPal = 0;
	}

	private static int u16(byte[] d, int[] p) {
		// Little-endian with no sign: bytes 34 then 12 give 0x1234, and every result is in
		// 0..65535.
		int v = (d[p[0]] & 0xFF) | ((d[p[0] + 1] & 0xFF) << 8);
		p[0] += 2;
		return v;
	}

	public void SetImage(Image img) {
		m_image = img;
		// The pixel copy and every cached module image came from the old image, so both are
		// discarded.
		m_pixels = null;
		m_cache.clear();
	}

	// ---------------------------------------------------------------- palettes and caches

	public void SetCurrentPalette(int pal) {
		m_crtPal = pal;
	}

	public int GetCurrentPalette() {
		return m_crtPal;
	}

	/** Palette pal takes the alpha of palette alphaPal. */
	public void ModifyPaletteAlphaUsingAlphaPalette(int pal, int alphaPal) {
		// Indices at or past m_nPalettes leave the palettes unchanged.
		if (pal >= m_nPalettes || alphaPal >= m_nPalettes)
			return;
		// Keeps pal's RGB and takes alphaPal's top byte: 0x80FF0000 with alpha from 0x40000000
		// gives 0x40FF0000.
		m_pal[pal] = (m_pal[pal] & 0xFFFFFF) | (m_pal[alphaPal] & 0xFF000000);
		// Images already built in this palette carry the old alpha, so they are removed and
		// rebuilt at the next paint.
		dropCache(pal);
	}

	/** Builds the module images of modules m1..m2 (m2 -1: the last) in palette pal, or gives
	 *  palette pal the images palette palCopy has when palCopy >= 0. */
	public void BuildCacheImages(int pal, int m1, int m2, int palCopy) {
		if (m_image == null)
			return;
		if (m2 < 0)
			m2 = m_nModules - 1;
		for (int m = m1; m <= m2; m++)
			for (int fl = 0; fl < 4; fl++) {
				if (palCopy >= 0) {
					// Copying shares the same Image objects; combinations palCopy has not built
					// yet are skipped, not created.
					Image src = m_cache.get(key(m, fl, palCopy));
					if (src != null)
						m_cache.put(key(m, fl, pal), src);
				} else
					moduleImage(m, fl, pal);
			}
	}

	/** The image's pixels are not kept; a module image built later reads them again. */
	public void ClearCompressedImageData() {
		// Cached module images stay; only the pixel copy is released.
		m_pixels = null;
	}

	public void FreeMemory() {
		m_cache.clear();
		m_pixels = null;
		// From here on PaintModule draws filled rectangles until SetImage gives a new image.
		m_image = null;
	}

	private void dropCache(int pal) {
		for (int m = 0; m < m_nModules; m++)
			for (int fl = 0; fl < 4; fl++)
				m_cache.remove(key(m, fl, pal));
	}

	private static Integer key(int module, int flags, int pal) {
		// The two flip bits sit at the bottom, the module in bits 2..17 and the palette from bit
		// 18 up: module 3, flags 1, palette 2 gives (2 << 18) | (3 << 2) | 1 = 524301. Module
		// indices come from u16, so they stay within their 16 bits.
		return Integer.valueOf((pal << 18) | (module << 2) | (flags & 3));
	}

	private int palColor(int pal) {
		// An out-of-range palette, as with a sprite with no palettes, counts as opaque white,
		// which leaves module pixels untinted and fully opaque.
		return (pal >= 0 && pal < m_nPalettes) ? m_pal[pal] : 0xFFFFFFFF;
	}

	private Image moduleImage(int m, int flags, int pal) {
		Integer k = key(m, flags, pal);
		Image img = m_cache.get(k);
		if (img != null)
			return img;
		int mx = m_modules[m * 4], my = m_modules[m * 4 + 1];
		int w = m_modules[m * 4 + 2], h = m_modules[m * 4 + 3];
		// The whole bitmap is read once into m_pixels and reused for every module until SetImage
		// or ClearCompressedImageData drops it.
		if (m_pixels == null) {
			int iw = m_image.mBitmap.getWidth();
			m_pixels = new int[iw * m_image.mBitmap.getHeight()];
			m_image.mBitmap.getPixels(m_pixels, 0, iw, 0, 0, iw, m_image.mBitmap.getHeight());
		}
		int iw = m_image.mBitmap.getWidth();
		int tint = palColor(pal);
		// White RGB means no tint, whatever its alpha.
		boolean tinted = (tint & 0xFFFFFF) != 0xFFFFFF;
		int alpha = tint >>> 24;
		int[] argb = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				// Bit 0 reads columns right to left and bit 1 rows bottom to top: with w = 10, x =
				// 0 reads source column 9.
				int sx = (flags & 1) != 0 ? w - 1 - x : x;
				int sy = (flags & 2) != 0 ? h - 1 - y : y;
				int c = m_pixels[(my + sy) * iw + mx + sx];
				if (tinted)
					c = (c & 0xFF000000) | (((c & 0xFEFEFE) >> 1) + ((tint & 0xFEFEFE) >> 1));
				if (alpha != 0xFF)
					c = (((c >>> 24) * alpha / 255) << 24) | (c & 0xFFFFFF);
				argb[y * w + x] = c;
			}
		// true makes the image keep the alpha channel computed above.
		img = Image.createRGBImage(argb, w, h, true);
		m_cache.put(k, img);
		return img;
	}

	// ---------------------------------------------------------------- queries

	public int GetAFrames(int anim) {
		// Each animation frame takes four shorts, so 12 values mean 3 frames.
		return m_anims[anim].length / 4;
	}

	public int GetAFrameTime(int anim, int aframe) {
		return m_anims[anim][aframe * 4 + 1];
	}

	public int GetAFramesOX(int anim, int aframe) {
		return m_anims[anim][aframe * 4 + 2];
	}

	public int GetAFramesOY(int anim, int aframe) {
		return m_anims[anim][aframe * 4 + 3];
	}

	public int GetFrameWidth(int frame) {
		GetFrameRect(tmpRect(), frame, -1, 0);
		// Width of the union of the frame's parts; a frame with no parts gives 0.
		return s_rc[2] - s_rc[0];
	}

	public int GetFrameHeight(int frame) {
		GetFrameRect(tmpRect(), frame, -1, 0);
		return s_rc[3] - s_rc[1];
	}

	private static int[] tmpRect() {
		if (s_rc == null)
			s_rc = new int[4];
		return s_rc;
	}

	/** rc = {left, top, right, bottom} from the anchor: rectIdx -1 the parts' union, 0 body,
	 *  1 attack ({0,0,0,0} when the frame has none). */
	public void GetFrameRect(int[] rc, int frame, int rectIdx, int flags) {
		int l = 0, t = 0, r = 0, b = 0;
		if (rectIdx < 0) {
			// The first part seeds the bounds, so a frame with no parts stays at all zeros.
			int[] parts = m_frameParts[frame];
			for (int i = 0; i < parts.length; i += 4) {
				int m = parts[i];
				int x1 = parts[i + 1], y1 = parts[i + 2];
				// Part offsets are from the anchor, so a 20 x 10 module at (-5, 3) spans -5..15 in
				// x and 3..13 in y.
				int x2 = x1 + m_modules[m * 4 + 2], y2 = y1 + m_modules[m * 4 + 3];
				if (i == 0 || x1 < l) l = x1;
				if (i == 0 || y1 < t) t = y1;
				if (i == 0 || x2 > r) r = x2;
				if (i == 0 || y2 > b) b = y2;
			}
		} else {
			short[] fr = m_frameRects[frame];
			int o = rectIdx * 4;
			if (fr[o + 2] != 0 || fr[o + 3] != 0) {
				l = fr[o];
				t = fr[o + 1];
				r = l + fr[o + 2];
				b = t + fr[o + 3];
			}
		}
		flipRect(rc, l, t, r, b, flags);
	}

	private static void flipRect(int[] rc, int l, int t, int r, int b, int flags) {
		// Mirroring about the anchor swaps and negates the edges: left -5 and right 15 flipped in
		// X become -15 and 5, so left stays below right.
		rc[0] = (flags & 1) != 0 ? -r : l;
		rc[2] = (flags & 1) != 0 ? -l : r;
		rc[1] = (flags & 2) != 0 ? -b : t;
		rc[3] = (flags & 2) != 0 ? -t : b;
	}

	public void GetAFrameRect(int[] rc, int anim, int aframe, int rectIdx, int flags) {
		short[] af = m_anims[anim];
		GetFrameRect(rc, af[aframe * 4], rectIdx, flags);
		// The animation offset flips with the frame, so the rectangle lands where the image is
		// painted.
		int ox = (flags & 1) != 0 ? -af[aframe * 4 + 2] : af[aframe * 4 + 2];
		int oy = (flags & 2) != 0 ? -af[aframe * 4 + 3] : af[aframe * 4 + 3];
		rc[0] += ox;
		rc[2] += ox;
		rc[1] += oy;
		rc[3] += oy;
	}

	public void GetModuleRect(int[] rc, int module, int x, int y, int flags) {
		rc[0] = x;
		rc[1] = y;
		// The rectangle is the module's width and height from (x, y), the same for every flip.
		rc[2] = x + m_modules[module * 4 + 2];
		rc[3] = y + m_modules[module * 4 + 3];
	}

	// ---------------------------------------------------------------- painting

	/** Module drawn with its top-left at (x, y). */
	public void PaintModule(Graphics g, int module, int x, int y, int flags) {
		if (m_image != null) {
			// Only the two flip bits pick the cached image, so other flag bits never create extra
			// entries.
			g.drawImage(moduleImage(module, flags & 3, m_crtPal), x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			// Without an image the module is a solid rectangle in the current palette's colour;
			// the mask drops the alpha byte before setColor.
			g.setColor(palColor(m_crtPal) & 0xFFFFFF);
			g.fillRect(x, y, m_modules[module * 4 + 2], m_modules[module * 4 + 3]);
		}
	}

	public void PaintFrame(Graphics g, int frame, int x, int y, int flags) {
		PaintFrame(g, frame, x, y, flags, 0, 0);
	}

	/** Frame drawn with its anchor at (x - hx, y - hy). */
	public void PaintFrame(Graphics g, int frame, int x, int y, int flags, int hx, int hy) {
		int[] parts = m_frameParts[frame];
		x -= hx;
		y -= hy;
		for (int i = 0; i < parts.length; i += 4) {
			int m = parts[i];
			int w = m_modules[m * 4 + 2], h = m_modules[m * 4 + 3];
			// Flipping mirrors the part about the anchor and subtracts the module's width so its
			// top-left lands on the far side: dx 4 with width 10 becomes -14.
			int dx = (flags & 1) != 0 ? -parts[i + 1] - w : parts[i + 1];
			int dy = (flags & 2) != 0 ? -parts[i + 2] - h : parts[i + 2];
			// XOR combines the frame's flip with the part's own flip, so a part already flipped in
			// X shows unflipped when the frame is flipped in X.
			PaintModule(g, m, x + dx, y + dy, (flags ^ parts[i + 3]) & 3);
		}
	}

	public void PaintAFrame(Graphics g, int anim, int aframe, int x, int y, int flags) {
		PaintAFrame(g, anim, aframe, x, y, flags, 0, 0);
	}

	public void PaintAFrame(Graphics g, int anim, int aframe, int x, int y, int flags, int hx, int hy) {
		short[] af = m_anims[anim];
		// The animation frame's offset flips with the flags before the frame is painted there.
		int ox = (flags & 1) != 0 ? -af[aframe * 4 + 2] : af[aframe * 4 + 2];
		int oy = (flags & 2) != 0 ? -af[aframe * 4 + 3] : af[aframe * 4 + 3];
		PaintFrame(g, af[aframe * 4], x + ox, y + oy, flags, hx, hy);
	}

	// ---------------------------------------------------------------- text (cGame.MainFont)

	public int GetFontLineH() {
		return cGame.MainFont.getLineHeight();
	}

	/** How many text lines fit in h pixels (at least 1). */
	public int getStringLineCount(int h) {
		// Integer division floors: 50 pixels with a line height of 24 give 2, and anything under
		// one line still gives 1.
		return Math.max(1, h / GetFontLineH());
	}

	public void DrawString(Graphics g, String s, int x, int y, int anchor) {
		if (s == null)
			return;
		zFont f = cGame.MainFont;
		int w = f.stringWidth(s);
		int h = f.getLineHeight();
		// With neither horizontal bit set, x stays the left edge; the same holds for y and the
		// top, as drawString expects.
		if ((anchor & Graphics.HCENTER) != 0)
			x -= w / 2;
		else if ((anchor & 8) != 0)		// RIGHT
			x -= w;
		if ((anchor & Graphics.VCENTER) != 0)
			y -= h / 2;
		else if ((anchor & 32) != 0)	// BOTTOM
			y -= h;
		f.drawString(g, s, x, y);
	}

	/** Draws s wrapped to width lines (breaking at spaces, or anywhere in a word too long);
	 *  the anchor places each line horizontally and the block vertically. Returns the lines. */
	public int DrawPage(Graphics g, String s, int x, int y, int anchor, int width) {
		if (s == null)
			return 0;
		zFont f = cGame.MainFont;
		java.util.ArrayList<String> lines = new java.util.ArrayList<String>();
		// Limit -1 keeps trailing empty strings, so "a\n" gives two paragraphs, the second empty.
		for (String para : s.split("\n", -1)) {
			String line = "";
			int i = 0;
			while (i < para.length()) {
				// Searching from i + 1 keeps the space before each word attached to it, so every
				// word after the first starts with its separating space.
				int j = para.indexOf(' ', i + 1);
				String word = para.substring(i, j < 0 ? para.length() : j);
				// A word that would overflow starts a new line, with its leading space trimmed.
				if (line.length() > 0 && f.stringWidth(line + word) > width) {
					lines.add(line);
					line = word.trim();
				} else {
					line += line.length() == 0 ? word.trim() : word;
				}
				// A line still too wide, one long word, is cut at the longest prefix that fits,
				// keeping at least one character, so the remainder always shrinks and the loop
				// ends.
				while (line.length() > 1 && f.stringWidth(line) > width) {
					int k = line.length() - 1;
					while (k > 1 && f.stringWidth(line.substring(0, k)) > width)
						k--;
					lines.add(line.substring(0, k));
					line = line.substring(k);
				}
				i = j < 0 ? para.length() : j;
			}
			// The last line of every paragraph is added even when empty, so a blank paragraph
			// keeps its line.
			lines.add(line);
		}
		int lh = f.getLineHeight();
		// VCENTER and BOTTOM shift the whole block by its total height; each line is then drawn
		// from its top.
		if ((anchor & Graphics.VCENTER) != 0)
			y -= lines.size() * lh / 2;
		else if ((anchor & 32) != 0)
			y -= lines.size() * lh;
		for (int i = 0; i < lines.size(); i++)
			DrawString(g, lines.get(i), x, y + i * lh, anchor & ~(Graphics.VCENTER | 32));
		return lines.size();
	}
}
