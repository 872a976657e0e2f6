/*
 * Turns the text of a scanned QR code into an app action. handleScanResult tries routes in a fixed
 * order and stops at the first that accepts the text: a JSON code when CommonUtils.isGuangxiApp()
 * is true, then URLs on UrlConfig.domainName (meeting or activity sign-in, group join, person
 * lookup, a nested schema call, web login), then a fixed invoice host and the ticket and token
 * login hosts, and finally any parseable URL in a web view or the raw text in a dialog. The
 * handling flag is set when processing starts and is cleared by scheduleReset one second after a
 * failure, or when that dialog closes. inProgress separately blocks a second sign-in request while
 * one is running.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.AddGroupActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.qrcode.model.GuangxiCode;
import com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

import java.net.URL;
import java.util.Locale;

import com.belrebex.uban.UrlConfig;

public class QrcodeScanHandler {
    /**
     * The screen that starts every follow-up activity, owns the loading dialog and is finished
     * when a route asks for it.
     */
    private Activity activity;

    /**
     * True while a scan result is being processed; read and written from outside through
     * isHandling and setHandling.
     */
    private boolean handling;//是否在处理中

    /**
     * Guards only the meeting and activity sign-in requests; it returns to false in onComplete or
     * in the error handler.
     */
    private boolean inProgress = false;


    public QrcodeScanHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Re-allows scanning one second later, but only if the activity is still alive; if it is
     * finishing, handling stays true.
     */
    private void scheduleReset() {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    handling = false;
                }
            }
        }, 1000);
    }

    /**
     * 处理群
     */
    private boolean handleGroup(String userId, String groupId, String token, boolean finish) {
        // A false return tells handleScanResult to try the later parameters, so any missing value
        // hands the URL on rather than failing.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(token)) {
            return false;
        }

        GroupVo group;
        long gId = 0;
        try {
            gId = Long.valueOf(groupId);
        } catch (Exception e) {
        }

        // A non-numeric id leaves gId at 0, so "abc" and "0" are both rejected the same way.
        if (gId == 0) {
            return false;
        }

        // A group already in the local group source opens its chat directly; otherwise
        // AddGroupActivity is started with the inviter id and token to join it. Both cases return
        // true.
        group = AppDataManager.getInstance().getGroupSource().getGroup(gId);
        if (group != null) {
            ChatDetailActivity.start(activity, groupId, 2);
            if (finish) {
                activity.finish();
            }
        } else {
            AddGroupActivity.start(activity, Long.valueOf(groupId), userId, token);
        }

        return true;
    }

    /**
     * 处理uid相关
     */
    private boolean handleUid(String uid, boolean finish) {

        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        long id = 0;
        try {
            id = Long.parseLong(uid);
        } catch (Exception e) {
        }
        // As in handleGroup, an unparsable uid and "0" both end here with false.
        if (id == 0) {
            return false;
        }

        // The person screen needs a phone number, so it is fetched by uid first; only the failure
        // path calls scheduleReset, and success leaves handling as it is.
        showLoading();
        AppDataManager.getInstance().getFriendsSource().getPhoneByUid(String.valueOf(uid), new DataCallback2<String>(activity) {
            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                hideLoading();
                scheduleReset();
            }

            @Override
            public void onDataSuccess(String phone) {
                hideLoading();
                PersonDetailActivity.startWithPhone(activity, phone, uid, "", SourceEnum.SOURCE_SCAN);
                if (finish) {
                    activity.finish();
                }
            }
        });
        return true;
    }

    /**
     * Matches case-insensitively on label boundaries. With domain "example.com", "a.example.com"
     * and "example.com" match but "badexample.com" does not, because the suffix must start with a
     * dot. A leading dot, as in ".example.com", gives the same result: the bare domain or any
     * subdomain.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            return h.equals(d.substring(1)) || h.endsWith(d);
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Long.parseLong throws NumberFormatException for null too, so a missing id returns false
     * here.
     */
    private static boolean isLong(String s) {
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only AppBaseActivity screens have a loading dialog; for any other activity these helpers do
     * nothing.
     */
    private void hideLoading() {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).dismissLoadingDialog();
        }
    }

    private void showLoading() {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showLoadingDialog();
        }
    }

    private void showLoadingMessage(String message) {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showLoadingMessage(message);
        }
    }

    private void handleActivitySign(String id, String code) {
        // A scan arriving while a sign-in request runs is dropped here without clearing handling.
        if(inProgress){
            return;
        }
        inProgress = true;
        showLoadingMessage(activity.getString(R.string.qrcode_handling));
        // id has already passed isLong in handleScanResult, so Long.valueOf does not throw here.
        ActivityRepository.getInstance().signIn(Long.valueOf(id), code)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<ValuePair<Integer, Long>>() {
                    @Override
                    public void onNext(ValuePair<Integer, Long> pair) {
                        // Only a first value of 0 posts ActivityChangeEvent; the status dialog
                        // gets both values for every result and is posted one second later, while
                        // this screen is finished right away.
                        if (pair.getFirst() == 0) {
                            EventBus.getDefault().post(new ActivityChangeEvent(true));
                        }
                        ThreadUtils.postDelayed(() -> MeetRemindUtil.showSignStatusDialog(pair.getFirst(), pair.getSecond()), 1000L);
                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {
                        inProgress = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler supplies the message; scanning is re-allowed after one
                        // second and another sign-in request may start.
                        ErrorMessages.handleActivityError(t, (errorCode, msg) -> {
                            hideLoading();
                            ToastUtils.showTextToast(AppContext.getApplication(), msg);
                            scheduleReset();
                            inProgress = false;
                        });
                    }
                });
    }

    private void handleMeetSign(String id, String code) {
        if(inProgress){
            return;
        }
        inProgress = true;
        showLoadingMessage(activity.getString(R.string.qrcode_handling));
        MeetInviteRepository.getInstance().signMeetingInviteByCode2(Long.valueOf(id), code)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<ValuePair<Integer, Long>>() {
                    @Override
                    public void onNext(ValuePair<Integer, Long> pair) {
                        if (pair.getFirst() == 0) {
                            // Same flow as handleActivitySign, but a first value of 0 posts a
                            // MeetChangeEvent for this meeting id.
                            EventBus.getDefault().post(new MeetChangeEvent(Long.valueOf(id), 3, true));
                        }
                        ThreadUtils.postDelayed(() -> MeetRemindUtil.showSignStatusDialog(pair.getFirst(), pair.getSecond()), 1000L);
                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {
                        inProgress = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (errorCode, msg) -> {
                            // Known codes get local messages: 1007 and 1015 use
                            // meet_sign_be_closed, 1004 and 1014 use meet_sign_not_allow, and 1011
                            // uses meet_sign_qr_invalid; any other code keeps the handler's
                            // message.
                            if (errorCode == 1007 || errorCode == 1015) {
                                msg = activity.getString(R.string.meet_sign_be_closed);
                            } else if (errorCode == 1004 || errorCode == 1014) {
                                msg = activity.getString(R.string.meet_sign_not_allow);
                            } else if (errorCode == 1011) {
                                msg = activity.getString(R.string.meet_sign_qr_invalid);
                            }
                            hideLoading();
                            ToastUtils.showTextToast(AppContext.getApplication(), msg);
                            scheduleReset();
                            inProgress = false;
                        });
                    }
                });
    }

    /**
     * 处理扫码结果
     */
    public void handleScanResult(String result, boolean finish) {
        // Empty input returns before handling is set, so the flag keeps its previous value.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        // Set before routing so the owner can see a result is in progress; failure callbacks and
        // the text dialog reset it later.
        handling = true;

        if (CommonUtils.isGuangxiApp()) {
            // The text is tried as JSON first; a result without a codeId falls through to the URL
            // routes below.
            final GuangxiCode guangxiCode = JsonUtils.fromJson(result, GuangxiCode.class);
            if (guangxiCode != null && !TextUtils.isEmpty(guangxiCode.getCodeId())) {
                CommonWebViewActivity.start(activity, "https://api-gx.portal.example/h5-agg-ncov/code-vertify/1/index.html?code=" + guangxiCode.getCodeId());
                return;
            }
        }

        Uri uri = Uri.parse(result);
        if (uri != null) {
            String host = uri.getHost();
            // Only the app's own domain is searched for cmd, groupId, uid, data and weblogin; a
            // URL there that matches none of them drops to the generic URL fallback at the end.
            if (!TextUtils.isEmpty(host) && isHostInDomain(host, UrlConfig.domainName)) {
                String cmd = uri.getQueryParameter("cmd");
                if (!TextUtils.isEmpty(cmd)) {
                    if ("meetsign".equals(cmd) || "activitysign".equals(cmd)) {
                        String id = uri.getQueryParameter("id");
                        String code = uri.getQueryParameter("code");
                        // code is decrypted together with id before the empty checks. If either
                        // ends up empty, or id is not a number, parsing goes on to the later
                        // parameters.
                        code = MeetRemindUtil.decrypt(id, code);
                        if (isLong(id) && !TextUtils.isEmpty(code)) {
                            if ("meetsign".equals(cmd)) {
                                handleMeetSign(id, code);
                            } else if ("activitysign".equals(cmd)) {
                                handleActivitySign(id, code);
                            }
                            // Returns even when handleMeetSign or handleActivitySign drops the
                            // scan because another request is in progress.
                            return;
                        }
                    }
                }

                String groupId = uri.getQueryParameter("groupId");
                if (!TextUtils.isEmpty(groupId)) {
                    String userId = uri.getQueryParameter("userId");
                    String token = uri.getQueryParameter("token");
                    // If handleGroup rejects the values, the uid route is tried next.
                    if (handleGroup(userId, groupId, token, finish)) {
                        return;
                    }
                }

                String uid = uri.getQueryParameter("uid");
                // A uid parameter ends routing either way: a rejected uid only schedules a reset,
                // so such a URL never reaches the data, weblogin or fallback steps.
                if (!TextUtils.isEmpty(uid)) {
                    if (!handleUid(uid, finish)) {
                        scheduleReset();
                    }
                    return;
                }

                String data = uri.getQueryParameter("data");
                // data carries a second URI that is run as an in-app schema call when its scheme
                // is one of the four listed and SchemaController recognises its lowercased host.
                if (!TextUtils.isEmpty(data)) {
                    Uri sUri = Uri.parse(data);
                    if (sUri != null) {
                        String protocol = sUri.getScheme();
                        if (!TextUtils.isEmpty(protocol) && ("native".equals(protocol) || "sdcy".equals(protocol) || "hncy".equals(protocol) || "belrebex".equals(protocol))) {
                            host = sUri.getHost();
                            if (host != null) {
                                host = host.toLowerCase();
                            }
                            if (!TextUtils.isEmpty(host)) {
                                SchemaController schemaController = new SchemaController(activity, null);
                                if (schemaController.contains(host)) {
                                    // Only the "sdcy" scheme opens MainActivity before the call.
                                    if ("sdcy".equals(protocol)) {
                                        MainActivity.start(activity);
                                    }
                                    // The nested URI's own callback and data parameters become the
                                    // call's callback name and payload; a missing callback is sent
                                    // as an empty string.
                                    String callback = sUri.getQueryParameter("callback");
                                    String js = sUri.getQueryParameter("data");
                                    if (callback == null) {
                                        callback = "";
                                    }
                                    schemaController.onSchemaCall(callback, host, js);
                                    return;
                                }
                            }
                        }
                    }
                }

                String path = uri.getPath();
                // The path only has to contain "weblogin" somewhere, not equal it.
                if (!TextUtils.isEmpty(path) && path.contains("weblogin")) {
                    final String token = uri.getQueryParameter("token");
                    if (!TextUtils.isEmpty(token)) {
                        showLoadingMessage(activity.getString(R.string.qrcode_handling));
                        // The session token and the scanned token are exchanged for a login token;
                        // QrcodeLoginActivity then gets the scanned token as its login token and
                        // the returned one as its confirm token, with no type, so confirming there
                        // takes the confirmTwoDimensionCode path.
                        AppDataManager.getInstance().getLoginSource().scanTwoDimensionCode(UserSession.getInstance().getToken(), token, new DataCallback2<String>(activity) {
                            @Override
                            public void onException(int errorCode, String errorMsg) {
                                super.onException(errorCode, errorMsg);
                                hideLoading();
                                scheduleReset();
                            }

                            @Override
                            public void onDataSuccess(String loginToken) {
                                hideLoading();
                                QrcodeLoginActivity.startWithTokens(activity, token, loginToken);
                                if (finish) {
                                    activity.finish();
                                }
                            }

                        });
                        return;
                    }
                }

            } else if (!TextUtils.isEmpty(host) && host.equals("pis.baiwang.com")) {
                // This host and the two ticket hosts below are compared case-sensitively, unlike
                // the own-domain check.
                String encodeID = uri.getQueryParameter("encodeID");
                if (!TextUtils.isEmpty(encodeID)) {
                    // The whole scanned text, not just encodeID, is opened in the web view in
                    // invoice mode 1.
                    CommonWebViewActivity.startWithInvoice(activity, result, 1);
                    return;
                }
            } else if (!TextUtils.isEmpty(host) && (host.equals("open.e.portal.example") || host.equals("open.e.portal-net.example"))) {
                final String ticket = uri.getQueryParameter("ticket");
                if (!TextUtils.isEmpty(ticket)) {
                    showLoadingMessage(activity.getString(R.string.qrcode_handling));
                    // The ticket is checked first; on success the login screen is started with
                    // type 1, so its confirm button calls scanConfirm with the ticket and the
                    // returned token.
                    AppDataManager.getInstance().getLoginSource().scanCheck(ticket, new DataCallback2<String>(activity) {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);
                            hideLoading();
                            scheduleReset();
                        }

                        @Override
                        protected void onDataSuccess(String token) {
                            hideLoading();
                            QrcodeLoginActivity.startWithTokensAndType(activity, ticket, token, 1);
                            if (finish) {
                                activity.finish();
                            }
                        }

                    });
                    return;
                }
            } else if (!TextUtils.isEmpty(host) && host.equalsIgnoreCase("login.signin.example")
                    && uri.getPath() != null && uri.getPath().startsWith("/l")) {
                // The host is matched ignoring case, and the path only has to start with "/l", so
                // "/login" is accepted too; the rest follows the weblogin flow above.
                final String token = uri.getQueryParameter("token");
                if (!TextUtils.isEmpty(token)) {
                    showLoadingMessage(activity.getString(R.string.qrcode_handling));
                    AppDataManager.getInstance().getLoginSource().scanTwoDimensionCode(UserSession.getInstance().getToken(), token, new DataCallback2<String>(activity) {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);
                            hideLoading();
                            scheduleReset();
                        }

                        @Override
                        public void onDataSuccess(String loginToken) {
                            hideLoading();
                            QrcodeLoginActivity.startWithTokens(activity, token, loginToken);
                            if (finish) {
                                activity.finish();
                            }
                        }

                    });
                    return;
                }
            }
        }

        boolean success = false;
        try {
            new URL(result);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (success) {
            CommonWebViewActivity.start(activity, result);
        } else {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitleText(activity.getString(R.string.qrcode_result));
            TextView textView = (TextView) View.inflate(activity, R.layout.dialog_text_view, null);
            textView.setText(result);
            dialog.setCustomView(textView);
            dialog.setConfirmText(activity.getString(R.string.qrcode_goNet));

            if (!success) {
                dialog.setCancelText(activity.getString(R.string.confirm));
                dialog.setConfirmText("");
            }
            dialog.show();
            // handling is cleared only when the dialog is dismissed, so scanning stays blocked
            // while the text is on screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handling = false;
                }
            });
        }

    }

    /**
     * True from the start of handleScanResult until a delayed reset, the text dialog's dismissal
     * or setHandling(false).
     */
    public boolean isHandling() {
        return handling;
    }

    public void setHandling(boolean handling) {
        this.handling = handling;
    }
}
