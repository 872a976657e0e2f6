/*
 * Acts as the entry to the short-number list. start goes straight to ShortNumListActivity when the
 * contacts database has a virtual phone user, and otherwise shows this screen. The screen hides
 * its button, sets a close icon as the back text and uses a fixed status bar colour. It finishes
 * on any activity result.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

public class ShortNumActivity extends AppBaseActivity {

    @BindView(R.id.num_title)
    TextView numTitle;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.desc2)
    TextView desc2;
    @BindView(R.id.btn_short_num)
    Button btnShortNum;

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;

    public static final void start(Context context) {
        // A non-null virtual phone user means this screen is skipped.
        if (ServiceLocator.getInstance().getContactsDbManager().findVirtualPhoneUser() != null) {
            ShortNumListActivity.start(context);
        } else {
            Intent intent = new Intent(context, ShortNumActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_num;
    }

    private void openShortNumList() {
        ShortNumListActivity.start(this);
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#CFAC71");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on every result, whatever the request or result code.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar and btnShortNum are used right after super.onCreate, so they must already be
        // bound by then.
        titleBar.setBackText(R.string.icon_font_guanbi);
        initBackButton();
        btnShortNum.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_short_num)
    public void onViewClicked() {
        openShortNumList();
    }
}
