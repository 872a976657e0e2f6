/*
 * A pop-up activity that shows an image from a local file path. When given a positive close time,
 * it hides the close button behind a once-per-second countdown capped at 10. start packs action,
 * path, url and close time into the intent, and onCreate reads them back. Tapping the image
 * follows the action through CommonRedirectActivity. The close button finishes the activity and
 * reports an event built from the url's mid and eid query parameters.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.sdcy.R;

/**
 * Description:广告弹窗页面
 */
public class BannerDialogActivity extends AppBaseActivity {
    @BindView(R.id.intro_image_view)
    SimpleDraweeView introImageView;
    @BindView(R.id.close_time)
    TextView mTvCloseTime;
    @BindView(R.id.close_btn)
    View mCloseBtn;

    private String action;
    private int remainingSeconds;
    /**
     * Each run decrements first; reaching 0 swaps the countdown text for the close button. E.g.
     * closeTime 3 shows 3, 2, 1, then the button. A destroyed activity stops the countdown without
     * touching the views.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                remainingSeconds--;
                if ((remainingSeconds != 0) && !isActivityDestroyed()) {
                    mTvCloseTime.setText(remainingSeconds + "");
                    ThreadUtils.postDelayed(countdownTask, 1000L);
                } else {
                    ThreadUtils.removeCallbacks(countdownTask);
                    if (remainingSeconds == 0) {
                        mTvCloseTime.setVisibility(View.GONE);
                        mCloseBtn.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Failures are only printed, and since nothing is reposted, the countdown ends
                // there.
                e.printStackTrace();
            }
        }
    };

    public static void start(Context context, String action, String path, String url, int closeTime) {
        Intent intent = new Intent(context, BannerDialogActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("path", path);
        intent.putExtra("url", url);
        intent.putExtra("closeTime", closeTime);
        context.startActivity(intent);
    }


    @Override
    @OnClick({R.id.intro_image_view, R.id.close_btn,R.id.root_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // finish is called first, and the report still runs afterwards. Any failure
                // parsing the url or reporting is swallowed, so closing itself cannot fail.
                finish();
                String url = "";
                try {
                    url = getIntent().getStringExtra("url");
                    Uri uri = Uri.parse(url);
                    String mid = uri.getQueryParameter("mid");
                    String eid = uri.getQueryParameter("eid");
                    DotEvent dotEvent = new DotEvent("", mid, eid);
                    dotEvent.setExtra("2");
                    DotClickReporter.report(dotEvent);
                } catch (Exception e) {

                }
                break;
            case R.id.intro_image_view:
                DotClickReporter.report(UsageEvents.popupPictureClick);
                // Redirects with the action read in onCreate, then closes the pop-up.
                CommonRedirectActivity.start2(this, action);
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_dialog;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        action = getIntent().getStringExtra("action");
        String path = getIntent().getStringExtra("path");
        // The image is only set for a non-empty path, loaded as a file URI.
        if (!TextUtils.isEmpty(path)) {
            introImageView.setImageURI("file://" + path);
        }
        int closeTime = getIntent().getIntExtra("closeTime", 0);
        remainingSeconds = closeTime;
        // A close time of 0 or less starts no countdown and leaves the close button as the layout
        // defines it. Values above 10 are shown and counted down as 10.
        if (closeTime > 0) {
            if (closeTime > 10) {
                remainingSeconds = 10;
            }
            mCloseBtn.setVisibility(View.GONE);
            mTvCloseTime.setText(remainingSeconds + "");
            mTvCloseTime.setVisibility(View.VISIBLE);
            ThreadUtils.postDelayed(countdownTask, 1000L);
        }

    }
}
