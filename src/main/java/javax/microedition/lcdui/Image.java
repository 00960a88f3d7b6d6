/*
 * Wraps an Android Bitmap as a MIDP image. The image comes from a decoded resource, a blank size
 * or an ARGB array, is drawn on through a Graphics built over the same bitmap, and is read back as
 * ARGB ints.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorverel.app.Utils;

import java.io.IOException;
import java.io.InputStream;

/** A picture held in an Android Bitmap. */
public class Image {

	public Bitmap mBitmap;

	private Image(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	/** Loads a PNG from the game's resources. */
	public static Image createImage(String name) throws IOException {
		InputStream in = Utils.getResourceAsStream(name);
		// A missing resource and one that cannot be decoded both surface as IOException, with the
		// name in the message.
		if (in == null)
			throw new IOException("no resource " + name);
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			// The stream is closed even when decoding throws.
			in.close();
		}
		if (bitmap == null)
			throw new IOException("cannot decode " + name);
		return new Image(bitmap);
	}

	/** A mutable image, white as in MIDP. */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFFFFFF);
		return new Image(bitmap);
	}

	/** An image of 0xAARRGGBB pixels; without processAlpha every pixel is opaque. */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		int[] pixels = rgb;
		// Without processAlpha, the first width*height values are copied with alpha forced to
		// 0xFF, so 0x00336699 becomes 0xFF336699; the caller's array is left as it was.
		if (!processAlpha) {
			pixels = new int[width * height];
			for (int i = 0; i < pixels.length; i++)
				pixels[i] = rgb[i] | 0xFF000000;
		}
		return new Image(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
	}

	public Graphics getGraphics() {
		// Each call builds a new Graphics over the same mBitmap.
		return new Graphics(mBitmap);
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		// The arguments pass straight to Bitmap.getPixels, where scanlength is the row stride in
		// rgbData.
		mBitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
