/*
 * Custom two-button alert dialog whose layout is set in show, after super.show; initAction then
 * binds the two message lines, the close, confirm and cancel views and any button labels stored
 * earlier. Clicks are matched by resource id. Confirm and cancel call their listener, if one is
 * set, with 0 or 1 as the which argument, and each of the three buttons dismisses the dialog.
 */
package com.garnorio.lionbarsdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;

public class LionSdkDialog extends AlertDialog implements
		android.view.View.OnClickListener {

	private String alertTxt;
	private String alertTxt1;
	private TextView affirmBtn;
	private TextView cancelBtn;
	private CharSequence affirmBtn_str;
	private CharSequence cancelBtn_str;
	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener positiveListener;
	private Context mcontext;

	public LionSdkDialog(Context context, String alertTxt, String alertTxt1) {
		super(context);
		mcontext = context;
		this.alertTxt = alertTxt;
		this.alertTxt1 = alertTxt1;
	}

	private void initAction() {

		((TextView) findView("txt1")).setText(alertTxt);

		((TextView) findView("txt2")).setText(alertTxt1);

		affirmBtn = (TextView) findView("lion_sdk_affirm_btn");
		cancelBtn = (TextView) findView("lion_sdk_cancel_btn");

		findView("lion_sdk_close_btn").setOnClickListener(this);
		affirmBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		// Labels given before show are applied here; a null or empty label keeps the layout's own
		// text.
		if (affirmBtn_str != null && !affirmBtn_str.equals("")) {
			affirmBtn.setText(affirmBtn_str);
		}

		if (cancelBtn_str != null && !cancelBtn_str.equals("")) {
			cancelBtn.setText(cancelBtn_str);
		}

	}

	private View findView(String name) {
		return findViewById(Tools.findId(mcontext, name, "id"));
	}

	private int findId(String name) {
		return Tools.findId(mcontext, name, "id");
	}

	@Override
	public void onClick(View v) {
		int _id = v.getId();

		if (findId("lion_sdk_close_btn") == _id) {

			dismiss();

		} else if (findId("lion_sdk_affirm_btn") == _id) {
			if (positiveListener != null) {
				positiveListener.onClick(this, 0);
			}
			dismiss();

		} else if (findId("lion_sdk_cancel_btn") == _id) {
			if (negativeListener != null) {
				negativeListener.onClick(this, 1);
			}
			dismiss();

		}

	}

	public LionSdkDialog setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		cancelBtn_str = text;

		// before show() the button does not exist yet; initAction applies the text later
		if (cancelBtn != null && text != null && !text.equals("")) {
			cancelBtn.setText(text);
		}

		negativeListener = listener;
		return this;
	}

	/**
	 * Only the stored label changes here, so a label set after show reaches the button only when
	 * show runs again.
	 */
	public LionSdkDialog setPositiveButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		affirmBtn_str = text;
		positiveListener = listener;
		return this;
	}

	@Override
	public void show() {
		super.show();
		// The content is set after super.show, and initAction must follow it because it finds all
		// its views in this layout.
		setContentView(Tools.findId(mcontext, "lion_sdk_alert_layout", "layout"));
		initAction();
	}

}
