/*
 * Shows the share screen: a QR code of UrlConfig.shareBaseUrl, and icons that share a fixed title,
 * text and link to QQ or WeChat, or pick one contact and send that person an install SMS. Two
 * checks in onCreate decide which icons appear: whether OrgTypeManager reports no org ids, and
 * whether a ShareLauncher service named "share" is found through the router. Icon taps arrive in
 * onIconClick, which reports an analytics event and then calls the matching share helper; the
 * contact path returns through onActivityResult. Repeated taps on the QR code also toggle a stored
 * login log switch.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventCodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.util.List;

public class ShareActivity extends SwipeBackActivity implements IconView.OnIconClickListener {
    @BindView(R.id.share_uban)
    IconView ivUban;
    @BindView(R.id.share_qq)
    IconView ivQQ;
    @BindView(R.id.share_wechat)
    IconView ivWeChat;
    @BindView(R.id.share_moment)
    IconView ivMoment;
    @BindView(R.id.scanIcon)
    ImageView erweima;
    @BindView(R.id.share_to)
    RelativeLayout shareTo;
    /**
     * Taps needed to turn the log switch on; the remaining count is shown from the third tap.
     */
    private int maxClickCount = 8;
    private int clickCount = 0;
    /**
     * Milliseconds without a tap after which resetClickRunnable zeroes the count, so the taps must
     * come less than a second apart.
     */
    private int clickResetDelay = 1000;

    private ShareLauncher shareRouter;
    /**
     * Posted on VolleyManager's handler and removed before each re-post, so only the latest tap's
     * reset is ever pending.
     */
    Runnable resetClickRunnable = new Runnable() {

        @Override
        public void run() {
            clickCount = 0;
        }
    };
    private Bitmap shareBitmap;

    // Tapping the QR code several times in quick succession toggles the login log switch.
    @OnClick(R.id.scanIcon)
    void swichLog(View view) {
        // When the switch is already on, one tap turns it off; the counting below runs only while
        // it is off.
        if (PrefsHelper.getInstance().getBooleanWithDefault("login_log_switch", false)) {
            PrefsHelper.getInstance().putBoolean2("login_log_switch", false);
            ToastUtils.showTextToast(this, getString(R.string.close_log_switch));
        } else {
            // Removing and re-posting restarts the one-second window on each tap, so a pause of a
            // second or more sends the count back to zero.
            VolleyManager.getInstance().getHandler().removeCallbacks(resetClickRunnable);
            VolleyManager.getInstance().getHandler().postDelayed(resetClickRunnable, clickResetDelay);
            clickCount++;

            // Example: taps 1 and 2 show nothing, tap 3 shows 5 remaining (8 - 3), tap 7 shows 1,
            // and tap 8 turns the switch on.
            if (clickCount >= 3) {
                if (clickCount == maxClickCount) {
                    PrefsHelper.getInstance().putBoolean2("login_log_switch", true);
                    ToastUtils.showTextToast(this, getString(R.string.open_log_switch));
                    // The view is unclickable for 2000 ms because, with the switch now on, another
                    // tap would go straight to the branch that turns it off; the delayed task
                    // skips re-enabling if the activity has finished.
                    view.setClickable(false);
                    VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isActivityFinished()) {
                                view.setClickable(true);
                            }
                        }
                    }, 2000);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.open_log_prompt, (maxClickCount - clickCount)));
                }
            }
        }
    }


    private void shareWebLinkToWeChat() {
        // The only argument that differs from shareWebLinkToMoments is the second one (true here,
        // false there); title, text, the out_share image and the link are the same.
        ImageShareUtil.getInstance().shareWebLink(this, true,
                getString(R.string.share_title),
                getString(R.string.share_content),
                BitmapFactory.decodeResource(getResources(), R.drawable.out_share),
                UrlConfig.shareBaseUrl);
    }

    private void shareToQq() {
        // Uses the same title, text and link as the two WeChat shares.
        QqShareHelper.getInstance().shareWebPage(this, getString(R.string.share_title)
                , getString(R.string.share_content)
                , "", UrlConfig.shareBaseUrl);
    }

    private void pickContactToShare() {
        // The last argument, 111, is the same value onActivityResult matches as requestCode to
        // handle the picked contacts.
        SelectPersonActivity.launchWithBizType(this, 12, 2, 1, 1, 65, 111);
    }

    private void shareWebLinkToMoments() {
        ImageShareUtil.getInstance().shareWebLink(this, false,
                getString(R.string.share_title),
                getString(R.string.share_content),
                BitmapFactory.decodeResource(getResources(), R.drawable.out_share),
                UrlConfig.shareBaseUrl);
    }

    public static void startShareActivity(Context context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_setting;
    }

    @Override
    public void onIconClick(IconView iconView) {
        // An icon only reaches here if onCreate attached this listener to it, so hidden icons
        // never start a share; the analytics event is reported before the share begins.
        switch (iconView.getId()) {
            case R.id.share_uban:
                DotClickReporter.report(EventCodeTable.CLICK_SHARE_UBAN);
                pickContactToShare();
                break;
            case R.id.share_qq:
                DotClickReporter.report(EventCodeTable.CLICK_SHARE_QQ);
                shareToQq();
                break;
            case R.id.share_wechat:
                DotClickReporter.report(EventCodeTable.CLICK_SHARE_WECHAT);
                shareWebLinkToWeChat();
                break;
            case R.id.share_moment:
                DotClickReporter.report(EventCodeTable.CLICK_SHARE_MOMENT);
                shareWebLinkToMoments();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // Only the first user in the returned list gets the SMS, even if several were
                // picked.
                List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (userVos != null && userVos.size() > 0) {
                    showLoadingDialog(getString(R.string.msg_sending));
                    UserVo userVo=userVos.get(0);
                    // The loading dialog shown above is hidden on both success and error;
                    // onException then hands on to DataCallback2's own error handling.
                    AppDataManager.getInstance().getContactsDataSource().sendInstallSms(userVo.orgId, userVo.mobile, new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void resp) {
                            ShareActivity.this.hideProgressDialog();
                            // The success toast is skipped if the activity is finishing by the
                            // time the request returns.
                            if (!ShareActivity.this.isFinishing()) {
                                ShareActivity.this.showToast(getString(R.string.send_sms_success));
                            }
                        }

                        @Override public void onException(int errorCode, String errorInfo) {
                            ShareActivity.this.hideProgressDialog();
                            super.onException(errorCode, errorInfo);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result means no share service is available, which hides the QQ, WeChat and
        // Moments icons below.
        shareRouter = Router.getService(ShareLauncher.class, "share");

        initBack();

        // With no org ids the Uban icon is hidden and gets no listener.
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            ivUban.setVisibility(View.GONE);
        } else {
            ivUban.setIconClickListener(this);
            ivUban.setActionMode(2);
        }

        // The whole share row is hidden only when both the Uban icon and the third-party icons are
        // hidden.
        if (OrgTypeManager.getInstance().hasNoOrgIds() && shareRouter == null) {
            shareTo.setVisibility(View.GONE);
        }


        if (shareRouter == null) {
            ivQQ.setVisibility(View.GONE);
            ivWeChat.setVisibility(View.GONE);
            ivMoment.setVisibility(View.GONE);
        } else {
            ivQQ.setIconClickListener(this);
            ivQQ.setActionMode(2);
            ivWeChat.setIconClickListener(this);
            ivWeChat.setActionMode(2);
            ivMoment.setIconClickListener(this);
            ivMoment.setActionMode(2);
        }
        // Build the QR code in the background, then show it on the main thread.
        runTask("code", () -> {
            // The size comes from the erweima_size dimension; if creation returns null the image
            // view keeps whatever it showed.
            shareBitmap = CommonUtils.createQrCode(UrlConfig.shareBaseUrl,
                    getResources().getDimensionPixelSize(R.dimen.erweima_size));
            if (null != shareBitmap) {
                ThreadUtils.runOnUiThread(()->erweima.setImageBitmap(shareBitmap));
            }
        });

        DotClickReporter.report(EventCodeTable.VIEW_SHARE_PAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the QR bitmap's pixels; the field is still null if creation failed or has not
        // finished yet, and then nothing is recycled.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }
}
