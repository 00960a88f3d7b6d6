/*
 * Contract for putting a bitmap into an ImageView and returning the bitmap shown.
 */
package com.solbetix.imageLoader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片显示接口
 *
 *
 */
public interface EasyBitmapDisplayer {

    Bitmap display(final ImageView imageView, Bitmap bitmap);
}
