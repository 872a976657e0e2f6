/*
 * Shows a sign-in QR code at full screen brightness, for either a meeting invite or an activity,
 * whichever the starting intent carries. onCreate reads the extras, picks the labels and draws the
 * code. The update button hands a refresh to RemindSubmitPresenter, which calls back
 * onQrCodeRefreshed to broadcast a change event and redraw. The download area saves the bitmap the
 * image view currently shows as a PNG. onDestroy resets the brightness raised in onCreate and
 * detaches the presenter.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSubmitPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSubmitView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class MeetSignQrCodeActivity extends SwipeBackActivity implements RemindSubmitView {
    /**
     * Past onCreate's check, at least one of activityVo and meetInviteVo is set. When both are
     * set, every branch in this class tests meetInviteVo first, so the meeting wins.
     */
    private ActivityVO activityVo;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.des1_tv)
    TextView des1Tv;
    @BindView(R.id.download_layout)
    LinearLayout downloadLayout;
    private RemindSubmitPresenter presenter;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    private MeetInviteVo meetInviteVo;

    private void initListeners() {
        this.backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MeetSignQrCodeActivity.this.finish();
            }
        });
        // The presenter call sits inside the callback handed to the dialog, not in the click
        // handler itself, so tapping the button alone sends no request.
        this.rightTv.setOnClickListener(view -> DialogUtils.showTitleDialog(this, getString(R.string.meet_qr_code_update_hint_1),
                getString(R.string.meet_qr_code_update_hint_2), () -> {
            MeetInviteVo vo = this.meetInviteVo;
            if (vo != null) {
                this.presenter.refreshMeetingQrCode(vo);
            } else {
                this.presenter.initiateActivitySignIn(this.activityVo);
            }
        }));
        this.downloadLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The cast expects a BitmapDrawable. showQrCode fills the view with
                // setImageBitmap, which wraps the bitmap that way, so downloading depends on
                // showQrCode having run.
                MeetSignQrCodeActivity.this.saveQrCode(((BitmapDrawable) MeetSignQrCodeActivity.this.qrCodeIv.getDrawable()).getBitmap());
            }
        });
    }

    private void saveQrCode(Bitmap bitmap) {
        try {
            // Any exception, from the directory lookup through writing and inserting the image,
            // lands in the catch and shows only the failure toast.
            String file = FileHelper.getAppDownloadDir();
            // A random UUID name makes each save a new file instead of overwriting an earlier one.
            String name = UUID.randomUUID().toString() + ".png";
            // try-with-resources closes the stream before insertImage runs, so the PNG is fully
            // written by then.
            try (FileOutputStream outputStream = new FileOutputStream(file + File.separator + name)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            CommonUtils.insertImage(this, file, name);
            ToastUtils.showResToast(this, R.string.meet_qr_code_download_success);
        } catch (Exception e) {
            ToastUtils.showResToast(this, R.string.save_to_local_failed);
        }
    }

    /**
     * The extra key must match the one onCreate reads. Both starters and onCreate go through
     * IntentWrapper.
     */
    public static void startWithActivity(Context context, ActivityVO activityVO) {
        Intent intent = new Intent(context, MeetSignQrCodeActivity.class);
        IntentWrapper.putExtra(intent, "activityVO", activityVO);
        context.startActivity(intent);
    }

    public static void startWithMeetInvite(Context context, MeetInviteVo meetInviteVo) {
        Intent intent = new Intent(context, MeetSignQrCodeActivity.class);
        IntentWrapper.putExtra(intent, "meetInviteVo", meetInviteVo);
        context.startActivity(intent);
    }

    private void showQrCode() {
        Bitmap bitmap;
        // Both cases use the same dimension resource for the pixel size; only the encoded URL
        // differs. A meeting URL is built from the meeting id and sign code, an activity URL from
        // the activity id and QR code value.
        if (this.meetInviteVo != null) {
            bitmap = CommonUtils.createQrCode(MeetRemindUtil.getMeetSignUrl(this.meetInviteVo.getMeetingId(), this.meetInviteVo.getSignCode()), getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_detail_size));
        } else {
            bitmap = CommonUtils.createQrCode(MeetRemindUtil.getActivitySignUrl(this.activityVo.getActivityId(), this.activityVo.getQRCode()), getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_detail_size));
        }
        this.qrCodeIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetremind_qr_code);
        ButterKnife.bind(this);
        this.presenter = new RemindSubmitPresenter(this);
        // The presenter is created before this check, so onDestroy can still detach it when the
        // screen closes here with neither extra present.
        this.meetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "meetInviteVo");
        this.activityVo = (ActivityVO) IntentWrapper.getExtra(getIntent(), "activityVO");
        if (this.meetInviteVo == null && this.activityVo == null) {
            finish();
            return;
        }
        // Paired with resetScreenBrightness in onDestroy.
        CommonUtils.setFullBrightness(this);
        this.titleTv.setText(R.string.meet_qr_code_title);
        if (this.meetInviteVo != null) {
            // Only meetings get the update button.
            this.rightTv.setVisibility(View.VISIBLE);
            this.rightTv.setText(R.string.meet_qr_code_update);
            this.des1Tv.setText(getString(R.string.meet_qr_code_common_hint, getString(R.string.app_name)));
        } else {
            this.rightTv.setVisibility(View.GONE);
            this.des1Tv.setText(getString(R.string.activity_qr_code_common_hint, getString(R.string.app_name)));
        }
        initListeners();
        showQrCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtils.resetScreenBrightness(this);
        this.presenter.detach();
    }

    @Override
    public void onQrCodeRefreshed() {
        showToast(getString(R.string.meet_qr_code_update_success));
        MeetInviteVo meetInviteVo = this.meetInviteVo;
        if (meetInviteVo != null) {
            // The sign code is read from meetInviteVo at this moment. The event and the redrawn
            // code therefore both carry whatever value the invite holds after the refresh.
            EventBus.getDefault().post(new MeetChangeEvent(meetInviteVo.getMeetingId(), 4, this.meetInviteVo.getSignCode()));
        } else {
            if (this.activityVo != null) {
                EventBus.getDefault().post(new ActivityChangeEvent());
            }
        }
        // Redrawing builds a new bitmap from the current values, and that bitmap is what the
        // download button saves from now on.
        showQrCode();
    }
}
