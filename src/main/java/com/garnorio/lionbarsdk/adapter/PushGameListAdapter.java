/*
 * Fills a list of pushed app entries, where each row shows a cover image, a title and an app-info
 * view drawn in the push-game style. Rows use the view-holder pattern. The holder looks up its
 * child views once when the row is inflated, is stored as the row's tag, and is bound again to the
 * item at each position. Covers load through the shared image loader and fall back to a
 * placeholder drawable.
 */
package com.garnorio.lionbarsdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.LionDetailAppInfo;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PushGameListAdapter extends CommonAdapter<AppInfoVo> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public PushGameListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The same placeholder is used while an image loads and when the URI is empty. Memory
        // caching keeps covers available as rows scroll back and forth.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable")).showImageForEmptyUri(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable")).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row gets a holder. A recycled row already carries one in its tag, and the
        // cast below depends on that.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(Tools.findId(mContext, "lion_push_game_list_item", "layout"), parent, false);
            Holder mHolder = new Holder(convertView);
            convertView.setTag(mHolder);
        }

        Holder mHolder = (Holder) convertView.getTag();
        mHolder.setData(getItem(position));

        return convertView;
    }

    class Holder {

        LionDetailAppInfo mLionDetailAppInfo;
        ImageView img_ad;
        TextView tv_ad;

        /**
         * Child views are resolved by resource name through Tools.findId at runtime rather than
         * through generated id constants.
         */
        public Holder(View htmlView) {
            img_ad = (ImageView) htmlView.findViewById(Tools.findId(mContext, "img_ad", "id"));
            tv_ad = (TextView) htmlView.findViewById(Tools.findId(mContext, "tv_ad", "id"));
            mLionDetailAppInfo = (LionDetailAppInfo) htmlView.findViewById(Tools.findId(mContext, "LionDetailAppInfo", "id"));
        }

        public void setData(AppInfoVo mAppInfoVo) {

            String mPreviewUrl = mAppInfoVo.cover;
            // An empty cover is set explicitly so that a recycled row does not keep the previous
            // item's image.
            if (mPreviewUrl == null || mPreviewUrl.equals("")) {
                img_ad.setImageResource(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"));
            } else {
                imageLoader.displayImage(mPreviewUrl, img_ad, options);
            }
            tv_ad.setText(mAppInfoVo.title);
            mLionDetailAppInfo.drawView(mAppInfoVo, "view_type_push_game");
        }
    }
}
