/*
 * Lets the user pick one of five text-size levels and previews the choice live. The level is an
 * index 0–4 stored under the "custom_font_size" preference, defaulting to 1. It selects entries
 * from three index-aligned sets: the indicator views, the sp text sizes and the avatar dimension
 * resources. Every selection is applied and saved at once. On back, a changed level restarts
 * MainActivity with the "font" extra instead of simply closing.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.sdcy.R;

public class FontSizeActivity extends SwipeBackActivity {

    @BindView(R.id.sdv_header)
    SimpleDraweeView mSdvHeader;
    @BindView(R.id.aiv_header)
    AvatarImageView mAvatarHeader;
    @BindView(R.id.txt_preview)
    TextView txtPreview;
    @BindView(R.id.txt_preview1)
    TextView txtPreview1;


    @BindView(R.id.fi_0)
    View fi0;
    @BindView(R.id.fi_1)
    View fi1;
    @BindView(R.id.fi_2)
    View fi2;
    @BindView(R.id.fi_3)
    View fi3;
    @BindView(R.id.fi_4)
    View fi4;
    /**
     * Built in onCreate after binding, in the same 0–4 order as fontSizes and fontSizeDimens.
     */
    private View[] fontViews;

    /**
     * Passed to setTextSize(float), which treats values as sp; the default index 1 gives 16 sp.
     */
    private int[] fontSizes = {14, 16, 18, 20, 22};

    private int[] fontSizeDimens = {R.dimen.font_size_setting_small, R.dimen.font_size_setting_standard, R.dimen.font_size_setting_big, R.dimen.font_size_setting_bigger,
            R.dimen.font_size_setting_max,};

    /**
     * originalIndex is the level on entry, and onBackPressed compares selectedIndex against it.
     */
    private int originalIndex;
    private int selectedIndex;

    @OnClick(R.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick({R.id.ll_font_0, R.id.ll_font_1, R.id.ll_font_2, R.id.ll_font_3, R.id.ll_font_4})
    void onFontSelected(View view) {
        // Starting at 1 covers ll_font_1, which has no case. For example, tapping ll_font_3 gives
        // index 3, which is 20 sp.
        int index = 1;
        switch (view.getId()) {
            case R.id.ll_font_0:
                index = 0;
                break;
            case R.id.ll_font_2:
                index = 2;
                break;
            case R.id.ll_font_3:
                index = 3;
                break;
            case R.id.ll_font_4:
                index = 4;
                break;
        }
        selectedIndex = index;
        applyFontSize(index);

    }

    @Override
    public void onBackPressed() {
        // The preference is already saved at selection time, so a changed level survives either
        // path. The MainActivity restart only runs when the level differs from the one on entry.
        if (originalIndex == selectedIndex) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("font", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        ButterKnife.bind(this);

        fontViews = new View[]{fi0, fi1, fi2, fi3, fi4};

        AccountManager accountManager = AccountManager.getInstance();
        mAvatarHeader.setAvatarByUser(accountManager.getUserName(), accountManager.getUid());

        // The stored value is used directly as an array index, so it must lie in 0–4.
        int size = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);

        originalIndex = size;
        selectedIndex = size;
        applyFontSize(size);
    }

    /**
     * Shows the chosen indicator, resizes both preview texts, squares both avatar views to the
     * chosen dimension, then writes the index to preferences.
     */
    private void applyFontSize(int size) {
        highlightFontOption(size);
        txtPreview.setTextSize(fontSizes[size]);
        txtPreview1.setTextSize(fontSizes[size]);

        setViewSize(mAvatarHeader, getResources().getDimensionPixelSize(fontSizeDimens[size]));
        setViewSize(mSdvHeader, getResources().getDimensionPixelSize(fontSizeDimens[size]));

        PrefsHelper.getInstance().putInt2("custom_font_size", size);
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params;
     * requestLayout applies the new size.
     */
    private void setViewSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.requestLayout();

    }


    private void highlightFontOption(int selected) {
        for (int i = 0; i < fontViews.length; i++) {
            if (i == selected) {
                fontViews[i].setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps each indicator's space, so the option rows do
                // not shift.
                fontViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    public static void start(Context app) {
        app.startActivity(new Intent(app, FontSizeActivity.class));
    }

}
