/*
 * Shows a fixed help screen for a device with no mobile or Wi-Fi connection. start launches it.
 * onCreate inflates the layout, enables back navigation and fills three TextViews with HTML text,
 * so the <b> tags render as bold spans.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class ImCheckNetHelpActivity extends SwipeBackActivity {
    private TextView helpTextOne;
    private TextView helpTextThree;
    private TextView helpTextFour;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, ImCheckNetHelpActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_check_net_help);
        initBack();

        helpTextOne = (TextView) findViewById(R.id.help_text_one);
        // The help strings are literals here rather than resources, and Html.fromHtml converts
        // their bold tags into styled text.
        helpTextOne.setText(Html.fromHtml("<b>您的设备未启用移动网络或Wi-Fi网络</b>"));

        helpTextThree = (TextView) findViewById(R.id.help_text_three);
        helpTextThree.setText(Html.fromHtml("在设备的<b>\"设置\"-“Wi-Fi网络”</b>设置面板中选择一个可用的Wi-Fi热点接入。"));

        helpTextFour = (TextView) findViewById(R.id.help_text_four);
        helpTextFour.setText(Html.fromHtml("在设备的<b>\"设置\"-“Wi-Fi网络”</b>设置面板中启用<b>蜂窝数据</b>(启用后运营商可能会收取数据通讯费用)。"));
    }
}
