/*
 * Shows the about screen and turns its two buttons into links. Each click is matched against ids
 * resolved by name, and the matching fixed address opens in a browser through LionBarManage.
 */
package com.garnorio.lionbarsdk.app;

import android.os.Bundle;
import android.view.View;

import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tools.findId(this, "lion_about", "layout"));
        initAction();
    }

    private void initAction() {
        findViewById(Tools.findId(this, "lion_sdk_about_btn_sina", "id")).setOnClickListener(this);
        findViewById(Tools.findId(this, "lion_sdk_about_btn_cc", "id")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name again on each click. A click from any other view falls through
        // both branches and does nothing.
        int id = v.getId();
        if (id == Tools.findId(this, "lion_sdk_about_btn_sina", "id")) {
            new LionBarManage().openBrowser(this, "http://social.example/studio");
        } else if (id == Tools.findId(this, "lion_sdk_about_btn_cc", "id")) {
            new LionBarManage().openBrowser(this, "http://studio.example");
        }
    }
}
