/*
 * Shows one app as a row with an icon, a title and a "category | size | downloads" line.
 * onFinishInflate looks the child views up by resource name, so setData only works after
 * inflation. setData completes the display strings on the given AppInfoVo and hands the icon URL
 * to the shared ImageLoader, which loads it asynchronously with memory and disk caching.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * app信息的view
 * 
 */
public class AppItemView extends RelativeLayout {
	private Context mContext;
	private ImageView icon;
	private TextView name;
	private TextView description;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	
	public AppItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
		.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}
	
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		icon = (ImageView) findViewById(Tools
				.findId(mContext, "lion_icon", "id"));
		name = (TextView) findViewById(Tools.findId(mContext, "lion_app_title",
				"id"));
		description = (TextView) findViewById(Tools.findId(mContext, "lion_app_description",
				"id"));
	}
	
	public void setData(AppInfoVo data){
		// A preformatted size or count is kept when non-empty; otherwise it is derived from the
		// raw value and written back into data, so later uses of the same object skip the
		// formatting.
		data.download_size_final = data.download_size_final != null
				&& !data.download_size_final.equals("") ? data.download_size_final
				: Tools.getSuitableSize(data.download_size);
		data.download_count_final = data.download_count_final != null
				&& !data.download_count_final.equals("") ? data.download_count_final
				: Tools.getSuitableCount(data.download_count);
		
		name.setText(data.title);
		description.setText(data.category_name+" | "
				+ data.download_size_final + " | "
				+ data.download_count_final);
		imageLoader.displayImage(data.icon, icon, options);
	}
}
