/*
 * Singleton front end for Universal Image Loader. The first displayImage call initializes that
 * library's global loader if nothing else has. Every call then uses one shared options object with
 * memory and disk caching, whose displayer hands each finished bitmap to mEasyBitmapDisplayer,
 * with the target cast to ImageView.
 */
package com.solbetix.imageLoader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 图片加载: loads through Universal Image Loader (which it sets up with its defaults if the app
 * has not) and shows each loaded picture through an EasyBitmapDisplayer.
 */
public class EasyImageLoader {

    private static EasyImageLoader mEasyImageLoader;
    /**
     * Initialized before the constructor body runs, so the displayer built there can rely on it.
     */
    private final EasyBitmapDisplayer mEasyBitmapDisplayer = new EasyBitmapDisplayerDefault();
    private final DisplayImageOptions mOptions;

    private EasyImageLoader() {
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        mEasyBitmapDisplayer.display((ImageView) imageAware.getWrappedView(), bitmap);
                    }
                })
                .build();
    }

    /**
     * Synchronized so that two threads racing on the first call still get one instance.
     */
    public static synchronized EasyImageLoader getInstance() {
        if (mEasyImageLoader == null) {
            mEasyImageLoader = new EasyImageLoader();
        }
        return mEasyImageLoader;
    }

    /**
     * Loads the picture at uri (http://, file://, assets://, drawable://) and shows it in imageView.
     */
    public void displayImage(String uri, ImageView imageView) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // The application context is used so the process-wide loader does not keep the calling
            // activity.
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(uri, imageView, mOptions);
    }
}
