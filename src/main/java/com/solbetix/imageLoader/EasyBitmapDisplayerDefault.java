/*
 * Shows a bitmap by posting the setImageBitmap call to the main looper, so the ImageView is
 * updated on the UI thread from whatever thread calls display.
 */
package com.solbetix.imageLoader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 图片显示默认实现
 *
 */
class EasyBitmapDisplayerDefault implements EasyBitmapDisplayer{

    public Bitmap display(final ImageView imageView,Bitmap bitmap){
        // With a null view or bitmap nothing is posted and null is returned.
        if(imageView==null||bitmap==null){
            return null;
        }
        final Bitmap bit=bitmap;
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bit);
            }
        });

        // Returned at once, before the posted update has run, so the view may not show it yet.
        return bit;
    }
}
