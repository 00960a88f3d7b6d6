/*
 * Writes an 8x8 red PNG to the cache directory and has EasyImageLoader display it from a file URI
 * into an ImageView. It then checks the colour of the bitmap shown, and that the default displayer
 * returns null when given no view.
 */
package com.solbetix.imageLoader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.garnorio.lionbarsdk.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EasyImageLoaderTest {

	@Test
	public void loadedPictureIsShownByDefaultDisplayer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File png = new File(activity.getCacheDir(), "icon.png");
		Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(png);
		source.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ImageView view = new ImageView(activity);

		// Loading finishes asynchronously, so the drawable is awaited by polling the main looper
		// rather than read right after the call.
		EasyImageLoader.getInstance().displayImage("file://" + png.getAbsolutePath(), view);
		StandIn.await(() -> view.getDrawable() instanceof BitmapDrawable);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertNotNull(shown);
		// (4, 4) is the middle of the 8x8 image, and PNG is lossless, so the pixel must be exactly
		// red.
		assertEquals(Color.RED, shown.getPixel(4, 4));

		assertNull(new EasyBitmapDisplayerDefault().display(null, shown));
	}
}
