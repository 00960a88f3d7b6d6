/*
 * Fills an app detail panel from an AppInfoVo. drawView formats the version, category, size,
 * download count and release time into each field's existing text, which serves as the format
 * pattern. It then branches on the view type: the unlock type shows the summary, description and
 * what's new in collapsible UnfoldTextViews, while the push-game type shows them in plain
 * TextViews and wires the expand arrow and download button found in the parent view.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.AppInfoVo;

public class LionDetailAppInfo extends LinearLayout {
	private Context mContext;
	private AppInfoVo mAppInfoVo;
	public static final String VIEW_TYPE_UNLOCK = "view_type_unlock";
	public static final String VIEW_TYPE_PUSH_GAME = "view_type_push_game";

	public LionDetailAppInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void drawView(AppInfoVo result, String type) {
		mAppInfoVo = result;
		TextView detail_versions = (TextView) findViewById(Tools.findId(
				mContext, "detail_versions", "id"));
		TextView detail_category = (TextView) findViewById(Tools.findId(
				mContext, "detail_category", "id"));
		TextView detail_apk_size = (TextView) findViewById(Tools.findId(
				mContext, "detail_apk_size", "id"));
		TextView detail_download = (TextView) findViewById(Tools.findId(
				mContext, "detail_download", "id"));
		TextView detail_time = (TextView) findViewById(Tools.findId(mContext,
				"detail_time", "id"));

		// Each field's layout text is the pattern; for instance, a pattern such as "Version: %s"
		// with version_name 1.2 gives "Version: 1.2". After the first call the pattern text is
		// replaced, so a later call formats the already filled text.
		detail_versions.setText(String.format(detail_versions.getText()
				.toString(), result.version_name));
		detail_category.setText(String.format(detail_category.getText()
				.toString(), result.category_name));
		detail_apk_size.setText(String.format(detail_apk_size.getText()
				.toString(), Tools.getSuitableSize(result.download_size)));
		detail_download.setText(String.format(detail_download.getText()
				.toString(), Tools.getSuitableCount(result.download_count)));
		detail_time.setText(String.format(detail_time.getText()
				.toString(), Tools.formatTime(
				result.released_datetime * 1000, true)));

		// type must not be null; a type that matches neither constant fills only the five common
		// fields.
		if (type.equals(VIEW_TYPE_UNLOCK)) {
			
			UnfoldTextView small_remind_box = (UnfoldTextView) findViewById(Tools.findId(mContext,
					"small_remind_box", "id"));
			UnfoldTextView referral_box = (UnfoldTextView) findViewById(Tools.findId(mContext,
					"referral_box", "id"));
			UnfoldTextView update_content_box = (UnfoldTextView) findViewById(Tools.findId(mContext,
					"update_content_box", "id"));
			// These limits decide when each box shows its expand arrow: two lines for the summary
			// and four for the other two.
			small_remind_box.setDefaultLines(2);
			small_remind_box.setText(result.summary);
			referral_box.setDefaultLines(4);
			referral_box.setText(result.description);
			update_content_box.setDefaultLines(4);
			update_content_box.setText(result.whatsnew);
			
		} else if (type.equals(VIEW_TYPE_PUSH_GAME)) {
			TextView small_remind_content = (TextView) findViewById(Tools.findId(mContext,
					"small_remind_content", "id"));
			TextView referral_content = (TextView) findViewById(Tools.findId(mContext,
					"referral_content", "id"));
			TextView update_content = (TextView) findViewById(Tools.findId(mContext,
					"update_content", "id"));
			small_remind_content.setText(result.summary);
			referral_content.setText(result.description);
			update_content.setText(result.whatsnew);
			initPushGameListAction();
		}

	}

	/**
	 * The arrow and the button are looked up in the parent view, so this needs the panel to have a
	 * parent. The arrow's handler finds the game box from the root view and toggles it between
	 * GONE and VISIBLE with a matching up or down image.
	 */
	private void initPushGameListAction() {
		((View) getParent()).findViewById(
				Tools.findId(mContext, "sdk_push_game_arrow", "id"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						View box = getRootView().findViewById(
								Tools.findId(mContext, "sdk_push_game_box",
										"id"));
						if (box.getVisibility() == View.GONE) {
							box.setVisibility(View.VISIBLE);
							((ImageView) v).setImageResource(Tools.findId(
									mContext, "lion_sdk_btn_up", "drawable"));
						} else {
							box.setVisibility(View.GONE);
							((ImageView) v).setImageResource(Tools.findId(
									mContext, "lion_sdk_btn_down", "drawable"));
						}
					}
				});
		
		((View) getParent()).findViewById(
				Tools.findId(mContext, "lion_detail_download_btn", "id"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LionBarManage mLionBarManage = new LionBarManage();
							
						// mAppInfoVo is read at click time, so the download is for the app from
						// the latest drawView call.
						mLionBarManage.startDownload(getContext(), mAppInfoVo.title, mAppInfoVo.summary, mAppInfoVo.download, mAppInfoVo.title+"已开始下载");	
							
					}
				});
	}

}
