/*
 * Pixel helpers: a shared scratch buffer, and TransformRGB, which builds a new array by reading
 * each output pixel from its source position under a MIDP transform.
 */
package com.dorverel.app;

/** RGB helpers shared by the painters. */
public class zSprite {

	/** Scratch buffer of 64 x 64 pixels that painters may borrow (cGame.AlphaRect_SetColor). */
	static int[] temp_int = new int[64 * 64];

	/**
	 * Returns rgb turned by a MIDP transform (zgUtil.TRANS_*). width x height is the result's
	 * size; for the transforms that turn by 90 degrees (bit 2) the source is height x width.
	 */
	static int[] TransformRGB(int[] rgb, int width, int height, int transform) {
		// For the 90-degree transforms the source's size is the result's swapped: a 10 x 20 result
		// reads a 20 x 10 source.
		int sw = (transform & 4) != 0 ? height : width;
		int sh = (transform & 4) != 0 ? width : height;
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				int sx, sy;
				switch (transform) {
				case 1: sx = x; sy = sh - 1 - y; break;				// MIRROR_ROT180
				case 2: sx = sw - 1 - x; sy = y; break;				// MIRROR
				case 3: sx = sw - 1 - x; sy = sh - 1 - y; break;	// ROT180
				case 4: sx = y; sy = x; break;						// MIRROR_ROT270
				case 5: sx = y; sy = sh - 1 - x; break;				// ROT90
				case 6: sx = sw - 1 - y; sy = x; break;				// ROT270
				case 7: sx = sw - 1 - y; sy = sh - 1 - x; break;	// MIRROR_ROT90
				// Any other transform value, 0 included, gives a plain copy.
				default: sx = x; sy = y; break;
				}
				out[y * width + x] = rgb[sy * sw + sx];
			}
		return out;
	}
}
