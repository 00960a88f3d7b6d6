/*
 * Text box that shows a set number of lines and, when the text runs longer, shows an arrow; a
 * click anywhere on the box then switches between the collapsed and the full text. setDefaultLines
 * should come before setText, since the check that follows layout compares the line count with
 * that limit.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;

/**
 * 展开文字显示
 * 
 * 
 */
public class UnfoldTextView extends RelativeLayout implements android.view.View.OnClickListener {
    private Context mContext;
    private int defaultLines;
    private ImageView mExtensionArrow;
    private boolean isExtension = false;
    private TextView content;

    public UnfoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = (TextView) findViewById(Tools.findId(mContext, "content", "id"));
        mExtensionArrow = (ImageView) findViewById(Tools.findId(mContext, "arrow", "id"));

    }

    /**
     * 
     * @param lines
     *            显示几行
     */
    public void setDefaultLines(int lines) {
        // content is found in onFinishInflate, so this and setText must run after inflation.
        defaultLines = lines;
        content.setMaxLines(defaultLines);

    }

    public void setText(String txt) {
        content.setText(txt);
        // The line count is known once the text is laid out, so the check runs after layout.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (content.getLineCount() > defaultLines) {
                    mExtensionArrow.setVisibility(View.VISIBLE);
                    // The whole view becomes clickable only when the text has more lines than the
                    // limit.
                    setOnClickListener(UnfoldTextView.this);

                } else {
                    mExtensionArrow.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Expanding raises the line limit to the current line count, collapsing restores
        // defaultLines, and the arrow image swaps to match the new state.
        if (isExtension) {
            content.setMaxLines(defaultLines);
            isExtension = false;
            mExtensionArrow.setImageResource(Tools.findId(mContext, "lion_detail_zhankai_icon", "drawable"));

        } else {
            content.setMaxLines(content.getLineCount());
            isExtension = true;
            mExtensionArrow.setImageResource(Tools.findId(mContext, "lion_detail_expand_icon", "drawable"));

        }
        

    }
}
