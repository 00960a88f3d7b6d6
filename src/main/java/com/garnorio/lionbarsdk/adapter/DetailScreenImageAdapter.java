/*
 * Binds each screenshot entry to an image view in a horizontally scrolling strip of preview
 * images. The root view of each row is the image itself. The shared image loader fetches the
 * entry's preview URL into that view and shows a placeholder drawable while the image loads.
 */
package com.garnorio.lionbarsdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.ScreenshotVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailScreenImageAdapter extends CommonAdapter<ScreenshotVo> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public DetailScreenImageAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        // Images are cached on disk but not in memory. They are decoded as RGB_565, which uses two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable")).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated. The root of the layout is cast straight to ImageView below,
        // so that root must be an image view.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(Tools.findId(mContext, "item_detail_screen", "layout"), parent, false);
        }

        String mPreviewUrl = getItem(position).preview;
        // When the preview URL is null or empty, a recycled view keeps whatever image it showed
        // last.
        if (mPreviewUrl != null && !mPreviewUrl.equals("")) {
            imageLoader.displayImage(mPreviewUrl, (ImageView) convertView, options);
        }
        return convertView;
    }

}
