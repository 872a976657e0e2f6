/*
 * Shows an advert popup whose image is loaded from a local file, and reacts to taps on it. Tapping
 * the background or the close button dismisses the popup. Tapping the image also dismisses it,
 * then redirects using the action string passed at launch. A static flag stops start() from
 * launching another popup while one is on screen. onCreate sets the flag only after the image is
 * set, and onDestroy clears it.
 */
package com.belrebex.qoffice.biz.advert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.sdcy.R;

import java.io.File;

public class AdDialogActivity extends AppBaseActivity {

    /**
     * Shared by every instance. It is true from a successful onCreate until onDestroy, and start()
     * checks it to skip a launch.
     */
    public static boolean showing = false;

    @BindView(R.id.intro_image_view)
    SimpleDraweeView introImageView;

    /**
     * The path must be an absolute local file path. The action is carried unchanged in the Intent,
     * and only the image tap uses it.
     */
    public static void start(Context context, String path, String action) {
        if (showing) {
            return;
        }

        Intent intent = new Intent(context, AdDialogActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    @OnClick({R.id.intro_image_view, R.id.close_btn, R.id.root_layout})
    @Override
    public void onClick(View v) {
        // All three ids close the popup first. Only the close button and the image report a click
        // event, and only the image redirects.
        switch (v.getId()) {
            case R.id.root_layout: {
                finish();
                break;
            }
            case R.id.close_btn:
                finish();
                DotClickReporter.report(EventIds.popupCloseClick);
                break;
            case R.id.intro_image_view: {
                finish();
                DotClickReporter.report(EventIds.popupPictureClick);
                CommonRedirectActivity.start2(this, getIntent().getStringExtra("action"));
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_dialog);
        ButterKnife.bind(this);

        String path = getIntent().getStringExtra("path");
        // An empty path or a missing file closes the activity before the flag is set, so the flag
        // stays false.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            finish();
            return;
        }

        introImageView.setImageURI("file://" + path);
        showing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showing = false;
    }
}
