/*
 * Shows a fixed safety tips page with a back button; open starts it from another activity.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class SafetyTipsActivity extends SwipeBackActivity {
    public static void open(Activity context) {
        Intent intent = new Intent(context, SafetyTipsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set directly here because this class declares no getLayoutId override.
        setContentView(R.layout.safety_tips_setting);

        initBackButton();
    }
}
