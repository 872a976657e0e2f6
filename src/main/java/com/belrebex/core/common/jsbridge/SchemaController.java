/*
 * Exposes native features to web pages shown in a ProxyWebview. Every public method marked with
 * ActionAnnotation is a bridge action that takes a callback id or action name plus a JSON argument
 * string, and it is looked up by its lower-cased name in the inherited actions map. Synchronous
 * actions return a string or just open a screen. Asynchronous ones usually launch a picker, camera
 * or activity and return a CallbackHandler whose onCallback serializes the later result and sends
 * it back through ResponeUtil under the same callback id. All actions share the host Activity in
 * mContext and the page in mWebview; private helpers cover face-service calls, team dissolution
 * dialogs and latch-based parallel uploads.
 */
package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.brivotia.mobile.android.cert.InfosecCert;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.pay.PayManager;
import com.belrebex.base.core.pay.PayResult;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.ShareDialog;
import com.belrebex.base.core.widget.timepicker.DateAndCustomPickerDialog;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.base.core.widget.timepicker.ThreeLevelPickerDialog;
import com.belrebex.base.core.widget.timepicker.TwoLevelPickerDialog;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.PackageUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.BaseWebFragment;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.LocationRequester;
import com.belrebex.core.common.jsbridge.model.CompanyVo;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.common.jsbridge.model.UserInfo;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.dialog.MultiSelectListDialog;
import com.belrebex.core.widget.dialog.PickerDialog;
import com.belrebex.core.widget.dialog.SelectDialog;
import com.belrebex.document_mark.AutographActivity;
import com.belrebex.document_mark.NativeMarkActivity;
import com.belrebex.document_mark.PdfMarkUploader;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.document_mark.model.NewDocumentMark;
import com.belrebex.document_mark.model.PdfPageData;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.Intelligentphoto.IntelligentPhotoListActivity;
import com.belrebex.qoffice.biz.activity.ActivityDetailActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.announcement.WriteAnnounceActivity;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.camera.WaterCameraHelper;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.contacts.InviteActivity;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.ShortNumActivity;
import com.belrebex.qoffice.biz.contacts.data.impl.OrganizationCache;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsMapper;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserHVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.enterpriseserve.CropperScanActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.DataTranslateActivity;
import com.belrebex.qoffice.biz.login.InputPhoneActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.OutsideActivity;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.open.ui.PickAreaActivity;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.qoffice.biz.redpacket.PacketRecordsActivity;
import com.belrebex.qoffice.biz.redpacket.SendSinglePacketActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.setting.activity.FeedbackActivity;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.signature.InfosecSdkHelper;
import com.belrebex.qoffice.biz.signature.SignatureRegisterActivity;
import com.belrebex.qoffice.biz.signature.mobilecert.MobileCertManager;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.video.ui.CameraActivity;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.wage.passward.wisdomgrid.SafeActivity;
import com.belrebex.qoffice.biz.work.ManagerWorkActivity;
import com.belrebex.qoffice.biz.work.MoreToolsActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetDataListActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetingListActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.qoffice.org.team.TeamOrgRepository;
import com.belrebex.qoffice.org.team.TeamOrgService;
import com.belrebex.qoffice.widget.CascadeActivity;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.ResultCallback;
import com.belrebex.router.model.FaceResultData;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.service.DidiApi;
import com.belrebex.router.service.FaceApi;
import com.belrebex.router.service.MailboxNavigator;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import de.greenrobot.event.EventBus;

import com.annimon.stream.function.BiConsumer;
import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;
import app.avatar.ErrorMessages;
import app.avatar.PictureLoader;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the two constructor references. Nothing in this class calls onCallback on the
 * handlers it returns, so each returned handler is the only link between a launched screen and the
 * page. Most actions swallow malformed JSON, so a bad argument usually means the page simply gets
 * no reply.
 */
public class SchemaController extends BaseController {

    /**
     * Page that receives every reply. Anonymous callbacks read this field when they fire, which
     * can be long after the action returned, rather than holding a separate copy.
     */
    ProxyWebview mWebview;

    /**
     * Host activity used to launch screens, show dialogs and resolve string resources. Several
     * actions cast it to AppBaseActivity for loading indicators, and close and the
     * team-dissolution success path call finish on it.
     */
    Activity mContext;

    /**
     * Stores both references without checks. Callers must pass the activity that hosts the
     * webview, because every launch, dialog and toast in this class is anchored to that activity.
     */
    public SchemaController(Activity context, ProxyWebview webview) {
        mContext = context;
        this.mWebview = webview;
    }

    /**
     * 人脸认证
     */
    @ActionAnnotation(isAsyn = false)
    public void faceauthentication(String callbackId, String param) {
        // The face service is looked up under the key "etasface" before the permission request.
        // The callback captures the lookup result and checks it for null only after permission is
        // granted, so a missing service ends in a toast rather than an exception.
        FaceApi faceService = com.sankuai.waimai.router.Router.getService(FaceApi.class, "etasface");
        // Requests the CAMERA permission with a title built from the app name and a fixed
        // rationale. The success callback parses the arguments and starts verification; the
        // exception callback shows a prompt pointing the user to the camera permission, and its
        // dismiss listener does nothing.
        CommonUtils.requestPermissions(mContext, mContext.getString(com.belrebex.sdcy.R.string.app_name) + "想访问您的相机", "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等", new DataCallback() {

            @Override
            public void onDataReceived(Object data) {

                try {
                    // Arguments are parsed inside the permission callback, so unparsable JSON is
                    // swallowed by the catch below and the page gets no reply at all. Missing
                    // orgId and optType both default to 0 and are passed on unchanged.
                    JSONObject jsonObject = new JSONObject(param);
                    long orgId = jsonObject.optLong("orgId", 0);
                    int optType = jsonObject.optInt("optType", 0);
                    if (faceService == null) {
                        ToastUtils.showTextToast(mContext, "服务异常，请稍后重试");
                        return;
                    }
                    // An unsupported device gets a toast only. No JSON reply is sent on this path,
                    // so page code waiting on callbackId cannot rely on hearing back.
                    if (faceService.isSupported()) {
                        faceAuthentication(callbackId, orgId, optType, faceService);
                    } else {
                        ToastUtils.showTextToast(mContext, mContext.getString(R.string.etas_error_not_support_face));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgress(Object p, int percent) {

            }

            @Override
            public void onException(int errorCode, String reason) {
                AppUtils.promptAppPermission(mContext, "开启相机权限才能正常使用人脸识别", new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Runs a liveness check and answers through whichever result callback fires. On success the
     * reply carries the transactionId from the returned data with success and isMatch true; on
     * failure it carries the token taken before the call, success and isMatch false, and a msg
     * produced by ErrorMessages.handleVerifyError.
     */
    private void faceAuthentication(final String callbackId, final long orgId, final int optType, final FaceApi faceService) {
        // The app identifier joins the app type and user id with an underscore; for example
        // appType 3 and uid 1001 give "3_1001".
        final String type = String.valueOf(UrlConfig.appType);
        String appId = type + "_" + AccountManager.getInstance().getUid();
        if (faceService != null) {
            // A fresh token is taken for every attempt and passed as the transaction id. The error
            // branch reports this same local token, while the success branch reports the value
            // returned in FaceResultData.
            String transactionId = faceService.getToken();
            // The application's base context is passed here instead of the activity, while the
            // replies still go to mWebview.
            faceService.liveCheck(YbApplication.getInstance().getBaseContext(), orgId, optType, appId, transactionId, new ResultCallback<FaceResultData>() {

                @Override
                public void onDataReceived(FaceResultData data) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt("transactionId", data.transactionId);
                        jsonObject.putOpt("success", true);
                        jsonObject.putOpt("isMatch", true);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    // handleVerifyError converts the throwable into an integer and a message; only
                    // the message is forwarded to the page, under "msg".
                    ErrorMessages.handleVerifyError(throwable, new BiConsumer<Integer, String>() {
                        @Override
                        public void accept(Integer integer, String s) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("transactionId", transactionId);
                                jsonObject.putOpt("success", false);
                                jsonObject.putOpt("isMatch", false);
                                jsonObject.putOpt("msg", s);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                        }
                    });
                }
            });
        }
    }

    /**
     * 跳转活动详情
     *
     * @param args   { "id": 111 }
     */
    @ActionAnnotation(isAsyn = false)
    public void openactivity(String action, String args) {
        try {
            // optLong yields 0 when "id" is missing, and the detail screen is still opened with
            // that 0. Only unparsable JSON stops the launch, and nothing is sent back to the page
            // in either case.
            JSONObject jsonObject = new JSONObject(args);
            long id = jsonObject.optLong("id");
            ActivityDetailActivity.start(mContext, id);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹出列表选择框
     *
     * @param args   { "title": '', "list": [ { "text":'',"value":''} ] }
     */
    @ActionAnnotation(isAsyn = false)
    public void actionsheet(final String callbackId, String args) {
        try {
            // The "list" items are mapped by Gson onto TextVo, so each entry needs text and value
            // fields. A missing list makes optJSONArray return null and array.toString() throw,
            // which the catch below prints without showing any dialog.
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            JSONArray array = jsonObject.optJSONArray("list");
            final List<TextVo> textVoList = new Gson().fromJson(array.toString(), new TypeToken<List<TextVo>>() {
            }.getType());
            final ListDialog listDialog = new ListDialog(mContext, title, textVoList);
            listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed before replying, and the reply is the whole tapped
                    // TextVo serialized as JSON rather than just its value. Closing the dialog
                    // without a tap sends nothing.
                    listDialog.dismiss();
                    TextVo textVo = textVoList.get(position);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(textVo));
                }
            });
            listDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请成员
     *
     * @param args   { "orgId": 111  "deptIds" : [1,2,3,4] }
     */
    @ActionAnnotation(isAsyn = false)
    public void activeall(String action, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);

            // Three outcomes: a non-zero orgId with a non-empty deptIds array opens the invite
            // screen limited to those departments, a non-zero orgId alone opens it for the whole
            // team, and a missing or zero orgId falls back to the current team from
            // AccountManager.
            long orgId = jsonObject.optLong("orgId");
            JSONArray deptIdsArray = jsonObject.optJSONArray("deptIds");
            if (orgId != 0) {
                if (deptIdsArray != null && deptIdsArray.length() > 0) {
                    long[] deptIds = new long[deptIdsArray.length()];
                    for (int i = 0; i < deptIdsArray.length(); i++) {
                        // getLong coerces numeric strings but throws JSONException on anything
                        // else, which aborts the whole action; for example ["5","x"] opens nothing
                        // at all rather than inviting to department 5.
                        deptIds[i] = deptIdsArray.getLong(i);
                    }
                    InviteActivity.startWithDepts(mContext, orgId, deptIds);
                } else {
                    InviteActivity.start(mContext, orgId);
                }
            } else {
                InviteActivity.start(mContext, AccountManager.getInstance().getCurrentOrgId());
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 添加部门管理员
     *
     * @param args   { "orgId": 111, "type": 2 }
     */
    @ActionAnnotation(isAsyn = false)
    public void addadmin(String action, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId");
            int type = jsonObject.optInt("type");
            // A zero or missing orgId does nothing. type 2 switches the role value passed to the
            // selector from 14 to 15; every other type, including a missing one, keeps 14. The
            // remaining arguments to launchForOrgCount are fixed.
            if (orgId != 0) {
                int adminRole = 14;
                if(type == 2) {
                    adminRole = 15;
                }
                SelectPersonActivity.launchForOrgCount(mContext, orgId,
                        adminRole, 114, 1, 1, 117);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 新增 iBeacon
     *
     * @param args   { "orgId": 111 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> addibeacon(final String callbackId, String args) {
        try {
            // orgId is read and discarded; the route "/ibeacon/add" is started without any extras.
            // A parse failure only prints the stack trace and skips the route, but the handler
            // below is still returned.
            JSONObject jsonObject = new JSONObject(args);
            jsonObject.optLong("orgId");
            new com.sankuai.waimai.router.common.DefaultUriRequest(mContext, "/ibeacon/add").start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lambda ignores its argument and always answers with an empty JSON object, so the
        // page learns only that the screen reported back, not what happened there.
        return v -> {
            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
        };
    }

    /**
     * 弹出通用提示框
     *
     * @param args   { "title": 111, 'msg" : 'msg' }
     */
    @ActionAnnotation(isAsyn = false)
    public void alert(String action, String args) {
        try {
            // Fire-and-forget: nothing is sent back to the page when the dialog closes. Missing
            // title or msg become empty strings through optString, and any failure is swallowed
            // silently.
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitleAndDesc(title, msg);
            dialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * 启动支付
     *
     * @param args   { "url": 111 , "type": 1 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> apppay(final String callbackId, String args) {

        try {
            // url and type drive two payment paths; any type other than 1 or 2 does nothing
            // immediately, and the returned handler is still set up for a later result.
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int type = jsonObject.optInt("type");
            // type 1 hands the URL to PayManager and replies from its callback: code 200 with the
            // PayResult serialized as JSON, or the failure code with an empty body. A null
            // PayResult sends nothing.
            if (type == 1) {
                PayManager.getInstance().pay(mContext, url, new DataCallback<PayResult>() {
                    @Override
                    public void onDataReceived(PayResult result) {
                        if (result != null) {
                            ResponeUtil.callAppJs(mWebview, 200, callbackId, JsonUtils.toJson(result));
                        }
                    }

                    @Override
                    public void onProgress(Object progress, int percent) {
                    }

                    @Override
                    public void onException(int code, String desciption) {
                        ResponeUtil.callAppJs(mWebview, code, callbackId, "");
                    }

                });
            } else if (type == 2) {
                // type 2 first checks whether the package named by R.string.wechat_packageName is
                // installed; when it is not, a toast appears and code 404 is sent with an empty
                // body. Otherwise the URL goes to ImageShareUtil and no reply is sent here.
                if (!PackageUtils.isAppInstalled(AppContext.getApplication().getString(R.string.wechat_packageName))) {
                    ToastUtils.showTextToast(AppContext.getApplication(), AppContext.getApplication().getString(R.string.no_wechat));
                    ResponeUtil.callAppJs(mWebview, 404, callbackId, "");
                } else {
                    ImageShareUtil.getInstance().pay(mContext, url);
                }
            }

        } catch (Exception e) {

        }
        // Handles results delivered after the call returns, as on the type 2 path. A null result
        // is ignored; any other string is relayed unchanged with code 200 through callAppJs.
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {

                if (result != null) {
                    ResponeUtil.callAppJs(mWebview, 200, callbackId, result);
                }
            }
        };

    }

    /**
     * 录音
     *
     * @param args   { "url": 111 }
     */

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> audioRecord(final String callbackId, String args) {
        try {
            // Only "url" is read and passed to the recording screen. A parse failure skips the
            // launch, but the handler is still returned.
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            RecordingActivity.launchForResult(mContext, url, 124);
        } catch (Exception e) {
        }
        // Serializes the result map with CommonUtils.toJson; a null map sends nothing, so the page
        // hears back only when a result object arrives.
        return new CallbackHandler<Map<String, Object>>() {

            @Override
            public void onCallback(Map<String, Object> result) {

                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    /**
     * 手写签名
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> autograph(final String callbackId, String args) {

        // Takes no arguments. The signature screen is opened at once, and the handler relays its
        // string map through JsonUtils.mapToJson, ignoring null.
        AutographActivity.start(mContext, 134);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, JsonUtils.mapToJson(result));
                }
            }
        };
    }

    /**
     * 可用wifi列表
     */
    @ActionAnnotation(isAsyn = true)
    public void availablewifilist(final String callbackId, String args) {
        // Replies directly from the scan subscription instead of returning a handler. A present
        // result becomes a JSON array of WifiInfoVo, while an empty Optional is answered with "{}"
        // rather than "[]", so the page has to accept both shapes.
        WifiUtils.requestScanResults(mContext)
                .subscribe(result -> {
                    if (result.isPresent()) {
                        List<ScanResult> scanList = result.get();
                        List<WifiInfoVo> wifiList = new ArrayList<>();
                        for (ScanResult scanResult : scanList) {
                            // SSID and BSSID are replaced with empty strings when null, so every
                            // WifiInfoVo has non-null fields. Entries are not merged, so one
                            // network seen through several access points appears once per
                            // ScanResult.
                            String ssid = scanResult.SSID == null ? "" : scanResult.SSID;
                            String mac = scanResult.BSSID == null ? "" : scanResult.BSSID;
                            wifiList.add(new WifiInfoVo(ssid, mac));
                        }
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(wifiList));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                    }
                });
    }

    /**
     * 客户端刷新工作台
     *
     * @param args   { "iconId" :2222，"orgId":2222}
     */
    @ActionAnnotation(isAsyn = false)
    public void callclientupdate(String action, String args) {
        try {
            // Posts EventWorkDataChanged on the default EventBus with iconId and orgId; missing
            // keys become 0. Nothing is returned to the page.
            JSONObject jsonObject = new JSONObject(args);
            int appId = jsonObject.optInt("iconId");
            long orgid = jsonObject.optLong("orgId");
            EventBus.getDefault().post(new EventWorkDataChanged(appId, orgid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts EventUpdateCardData with cardType, 0 when absent. The callbackId parameter is never
     * used, and bad JSON only prints a stack trace.
     */
    public void callclientupdatecard(String callbackId, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int cardType = jsonObject.optInt("cardType");
            EventBus.getDefault().post(new EventUpdateCardData(cardType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用js
     */
    @ActionAnnotation(isAsyn = false)
    public void calljs(String action, String args) {
        // Forwards the action name and raw args unchanged to callParentJs on this same webview; no
        // parsing happens here.
        ResponeUtil.callParentJs(mWebview, action, args);
    }

    /**
     * 调用父页面js
     */
    @ActionAnnotation(isAsyn = false)
    public void callparentjs(String action, String args) {
        // activityStack is read with the current page last, so index size - 2 is the page beneath
        // it. With three stacked pages the call targets index 1; with one or zero entries nothing
        // happens, and a null entry is skipped.
        if (BaseWebFragment.activityStack.size() > 1) {
            BaseWebFragment baseWebFragment = BaseWebFragment.activityStack.get(BaseWebFragment.activityStack.size() - 2);
            if (baseWebFragment != null) {
                ResponeUtil.callParentJs(baseWebFragment.getWebView(), action, args);
            }
        }
    }


    /**
     * 扫码
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> camerascan(final String callbackId, String args) {
        // Opens the scanner and returns a handler that expects a non-null string result.
        QrcodeActivity.openCameraForResult(mContext, 132);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                // Every double quote in the scanned text is replaced with a backslash and a quote
                // before wrapping, so a scan of ab"c reaches the page as "ab\"c". Other
                // characters, including backslashes, are passed through as they are.
                String data = result.replaceAll("\"", "\\\\\"");
                // shouldEscapes is a static flag on ResponeUtil. It is cleared before this call
                // because the text has already been escaped and quoted here.
                ResponeUtil.shouldEscapes = false;
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(data));
            }
        };
    }

    /**
     * 级联选择器
     *
     * @param args   { "data":[], "selected":[] }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(final String action, String args) {

        // Returns null rather than a handler for empty args and for any parse failure, so no reply
        // is prepared for those calls.
        if (TextUtils.isEmpty(args)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            List<String> selectedList = null;
            // "selected" is optional and stays null when absent. "data" is required, because a
            // missing array makes array.toString() throw into the catch, which returns null.
            JSONArray selectedArray = jsonObject.optJSONArray("selected");

            if (selectedArray != null) {
                selectedList = CommonUtils.fromJsonType(selectedArray.toString(), new TypeToken<List<String>>() {
                });
            }
            JSONArray array = jsonObject.optJSONArray("data");
            List<CascadeVo> dataList = CommonUtils.fromJsonType(array.toString(), new TypeToken<List<CascadeVo>>() {
            });
            CascadeActivity.start(mContext, dataList, selectedList, 136);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The first parameter, named action here, serves as the callback id. The chosen values
        // come back as a JSON array of strings.
        return new CallbackHandler<List<String>>() {
            @Override
            public void onCallback(List<String> data) {
                ResponeUtil.callJsNew(mWebview, action, CommonUtils.toJson(data));
            }
        };
    }

    /**
     * 发起聊天，id 为空时先选择人员
     *
     * @param args   {"type": 1, "id": '', "name": '', "message": {  "type": 10, "content": "content",  "extra": {} }, "isBida": 0, "eid": '', "gid": ''}
     */
    @ActionAnnotation(isAsyn = false)
    public void chat(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            String id = jsonObject.optString("id");
            String name = jsonObject.optString("name");
            int isBida = jsonObject.optInt("isBida");
            JSONObject message = jsonObject.optJSONObject("message");
            // Routing order matters. An empty id opens person selection; otherwise type 3 opens an
            // account chat, the id "10108" opens the announcement list, a message object opens the
            // chat with it ready to forward, isBida 1 opens the event-linked chat, and everything
            // else opens a plain named chat. Because type 3 is tested first, a type 3 request with
            // id "10108" still goes to the account chat.
            if (TextUtils.isEmpty(id)) {
                SelectPersonActivity.launchSimple(mContext, 8, 1, 1000, 2, 369);
            } else {
                if (type == 3) {
                    // The cached account is used when present. Otherwise it is fetched by id, and
                    // the chat opens only if the fetch returns a non-empty list, using its first
                    // entry; fetch errors are ignored, so the page sees nothing happen.
                    OpenAccountVo openAccountVo = AppDataManager.getInstance().getOpenAccountSource().getAccount(id);
                    if (openAccountVo == null) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(id);
                        AppDataManager.getInstance().getOpenAccountSource().fetchByIds(ids, new DataCallback<List<OpenAccountVo>>() {
                            @Override
                            public void onDataReceived(List<OpenAccountVo> data) {
                                if (data != null && data.size() > 0) {
                                    OpenAccountVo openAccountVo = data.get(0);
                                    ChatDetailActivity.openChatWithAccount(mContext, id, name, type, openAccountVo);
                                }
                            }

                            @Override
                            public void onProgress(Object o, int i) {

                            }

                            @Override
                            public void onException(int i, String s) {

                            }
                        });
                    } else {
                        ChatDetailActivity.openChatWithAccount(mContext, id, name, type, openAccountVo);
                    }
                } else if ("10108".equals(id)) {
                    AnnouncementActivity.start(mContext);
                } else if (message != null) {
                    int msgType = message.optInt("type");
                    String content = message.optString("content");
                    JSONObject extraObj = message.optJSONObject("extra");
                    ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                    // extra defaults to an empty string when the message has no "extra" object, so
                    // initExtra never receives null for it.
                    String extra = "";
                    if (extraObj != null) {
                        extra = extraObj.toString();
                    }
                    forwardMessageVo.initExtra(msgType, content, extra, false);
                    ChatDetailActivity.openChatWithForward(mContext, id, name, type, forwardMessageVo, true);
                } else {
                    if (isBida == 1) {
                        String eid = jsonObject.optString("eid");
                        String pageId = jsonObject.optString("gid");
                        // eid and gid are read only on this branch; optString turns missing keys
                        // into empty strings.
                        ChatDetailActivity.openBidaChatWithEvent(mContext, id, name, type, false, true, eid, pageId);
                    } else {
                        ChatDetailActivity.openChatNamed(mContext, id, name, type, false);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检测是否有病毒
     */
    @ActionAnnotation(isAsyn = false)
    public void checkMalware(String action, String args) {
        // Replies through callJsNew with whatever isMalware returns, using the action name as the
        // callback id, even though the action is marked synchronous and returns nothing itself.
        ResponeUtil.callJsNew(mWebview, action, AutoSignManager.getInstance().isMalware());
    }

    /**
     * 检测是否配置js方法
     */
    @ActionAnnotation(isAsyn = false)
    public int checkmethod(String action, String args) {
        // Returns 1 when the named method is registered and 0 otherwise. The name is lower-cased
        // before the lookup, so "ChooseFile" and "choosefile" give the same answer; empty args, a
        // missing method name or bad JSON all return 0.
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                String method = jsonObject.optString("method");
                if (!TextUtils.isEmpty(method)) {
                    MethodDescription methodDescription = actions.get(method.toLowerCase());
                    return methodDescription == null ? 0 : 1;
                }
            } catch (JSONException e) {
            }
        }
        return 0;
    }

    /**
     * 选择语音
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> chooseaudionote(final String callbackId, String args) {
        // Opens the route "/app/selectPersonActivity" with activity request code 148, so the
        // result is delivered to this activity. The handler quotes a non-null string with
        // getSingleString and sends it with code 200 through callAppJs.
        com.sankuai.waimai.router.common.DefaultUriRequest router = new com.sankuai.waimai.router.common.DefaultUriRequest(mContext, "/app/selectPersonActivity");
        router.activityRequestCode(148);
        router.start();
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                if (result != null) {
                    ResponeUtil.callAppJs(mWebview, 200, callbackId, getSingleString(result));
                }
            }
        };
    }

    /**
     * 选择发票
     *
     * @param args   { "url": 111 , "type": 1 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> chooseinvoice(final String callbackId, String args) {
        try {
            // Same dispatch shape as apppay. type 1 goes to PayManager.chooseInvoice with no
            // direct reply; type 2 checks the package named by R.string.wechat_packageName and
            // replies 404 when it is missing. Any later result arrives through the returned
            // handler and is relayed with code 200.
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int type = jsonObject.optInt("type");
            if (type == 1) {
                PayManager.getInstance().chooseInvoice(mContext, url);
            } else if (type == 2) {
                if (!PackageUtils.isAppInstalled(AppContext.getApplication().getString(R.string.wechat_packageName))) {
                    ToastUtils.showTextToast(AppContext.getApplication(), AppContext.getApplication().getString(R.string.no_wechat));
                    ResponeUtil.callAppJs(mWebview, 404, callbackId, "");
                } else {
                    ImageShareUtil.getInstance().chooseInvoice(mContext, url);
                }
            }

        } catch (Exception e) {

        }
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {

                if (result != null) {
                    ResponeUtil.callAppJs(mWebview, 200, callbackId, result);
                }
            }
        };

    }

    /**
     * 选择相册中图片
     *
     * @param args   {"selectType": 2 (0 相册+拍照, 1 只拍照，2 去掉了拍照选项的选择器)，"picSize": 300, "isNeedCut":false  }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> choosepic(final String callbackId, String args) {
        // picSize arrives in kilobytes and is converted to bytes. The fallback here is 100 * 1024
        // * 1024 bytes, and a parsed request without the key gets optInt's default 100 * 1024,
        // which also ends up as 104857600 bytes; a request with picSize 300 sets 307200 bytes.
        int selectType = 0;
        long picSize = 100 * 1024 * 1024;
        Uri url = null;
        boolean isNeedCut = false;
        try {
            JSONObject jsonObject = new JSONObject(args);
            selectType = jsonObject.optInt("selectType");
            picSize = jsonObject.optInt("picSize", 100 * 1024) * 1024;
            isNeedCut = jsonObject.optBoolean("isNeedCut");
            // selectType 1 goes straight to the camera and keeps the output Uri. Any other value
            // opens a picker that is told to include a camera entry only when selectType is 0.
            // isNeedCut switches between two different integer codes, 149 with cropping and 114
            // without, and for the camera also stores the Uri in the static
            // BaseWebFragment.cropSourceUri.
            if (selectType == 1) {
                File tmp = FileUtils.newImageCacheFile(mContext);
                if (isNeedCut) {
                    url = CameraUtils.openCamera(mContext, tmp.getPath(), 149);
                    BaseWebFragment.cropSourceUri = url;
                } else {
                    url = CameraUtils.openCamera(mContext, tmp.getPath(), 114);
                }
            } else {
                if (isNeedCut) {
                    MultiPictureSelectorActivity.launchWithCamera(mContext, 0, 149, 1, selectType == 0);
                } else {
                    MultiSelectorActivity.startPictureSelectorForResult(mContext, 0, 114, 1, selectType == 0);
                }
            }
        } catch (Exception e) {

        }

        final long finalPicSize = picSize;
        final Uri finalUrl = url;
        final boolean finalIsNeedCut = isNeedCut;
        return new CallbackHandler<String[]>() {

            @Override
            public void onCallback(String[] result) {
                // Without cropping, a camera capture replaces whatever result arrives with the
                // path of the saved file. With cropping, the delivered result array is used as is.
                if (!finalIsNeedCut && finalUrl != null) {
                    result = new String[1];
                    result[0] = finalUrl.getPath();
                }
                if (result != null && result.length > 0) {
                    // Only the first file's size decides needOrigin for the whole batch. For
                    // example, with a 300 KB limit, a 50 KB first photo passes true and a 2 MB
                    // first photo passes false, whatever the sizes of the later files.
                    boolean needOrigin = new File(result[0]).length() < finalPicSize;
                    AppUtils.encodeImagesToBase64(result, needOrigin, null, new DataCallback<List<String>>() {

                        @Override
                        public void onDataReceived(List<String> localIds) {
                            // Replies {"localIds":[...]} with the encoded strings. A null or empty
                            // list, or an exception reported by the encoder, sends nothing.
                            if (localIds != null && localIds.size() > 0) {
                                Map<String, List<String>> maps = new HashMap<>();
                                maps.put("localIds", localIds);
                                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(maps));
                            }
                        }

                        @Override
                        public void onProgress(Object o, int i) {

                        }

                        @Override
                        public void onException(int i, String s) {

                        }
                    });
                }

            }
        };
    }

    /**
     * 关闭
     */
    @ActionAnnotation(isAsyn = false)
    public void close(String action, String args) {
        // Finishes the activity passed to the constructor; arguments are ignored and no reply is
        // sent.
        if (mContext != null) {
            mContext.finish();
        }
    }


    /**
     * 关闭签到提醒
     */
    @ActionAnnotation(isAsyn = false)
    public void closesignalert(String action, String args) {
        // Writes false under "signAlert" with putBoolean2; arguments are ignored.
        PrefsHelper.getInstance().putBoolean2("signAlert", false);
    }


    /**
     * 打开我的收藏
     */
    @ActionAnnotation(isAsyn = false)
    public void collection(String action, String args) {
        // Opens the collections list; arguments are ignored.
        CollectionsListActivity.start(mContext);
    }

    /**
     * 评论
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> commenttool(final String callbackId, String args) {
        // args maps straight onto CommentObject through JsonUtils, so field names in the page's
        // JSON must match that class.
        CommentObject commentObject = JsonUtils.fromJson(args, CommentObject.class);
        AddCommentActivity.start(mContext, commentObject, 138);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                // The shared shouldEscapes flag is cleared and the result string is passed through
                // unchanged, so the comment screen's result has to be valid JavaScript as
                // delivered.
                ResponeUtil.shouldEscapes = false;
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            }
        };
    }


    /**
     * 弹出提示框
     *
     * @param args {"title", "msg", "ok", "cancel", "nocancel：1没有取消按钮"  }
     */
    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String args) {
        // Replies the quoted string "ok" on confirm and "cancel" on cancel. Any parse failure
        // shows no dialog and sends nothing.
        try {
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String confirmText = jsonObject.optString("ok");
            String cancelText = jsonObject.optString("cancel");
            int nocancel = jsonObject.optInt("nocancel");

            CommonDialog commonDialog = new CommonDialog(mContext, new CommonDialog.ConfirmCallback() {

                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });
            // With nocancel 1 the cancel button is hidden and no cancel listener is set, so the
            // only possible reply is "ok"; the cancel label is also ignored in that case.
            if (nocancel == 1) {
                commonDialog.hideCancelButton();
            } else {
                commonDialog.setCancelListener(new CommonDialog.CancelListener() {

                    @Override
                    public void onCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }
                });

                // Custom button labels apply only when non-empty, so the empty strings from
                // missing keys keep the dialog's default texts.
                if (!TextUtils.isEmpty(cancelText)) {
                    commonDialog.setCancelText(cancelText);
                }
            }
            // Back presses and background taps are turned off, so the dialog is closed through its
            // buttons.
            commonDialog.setCancelable(false);
            commonDialog.setCancelOnBgTap(false);
            commonDialog.setTitleAndDesc(title, msg);
            if (!TextUtils.isEmpty(confirmText)) {
                commonDialog.setConfirmText(confirmText);
            }
            commonDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 创建日程
     *
     * @param args   {"content", "desc", "wholeDay", "beginTime", "endTime", "eid", "gid", "users": []}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createcalendar(final String callbackId, String args) {
        // Empty args opens the editor with a blank CalendarVo. Otherwise content, desc, wholeDay,
        // begin and end times and users are copied in, with missing numbers becoming 0 and a
        // missing wholeDay false.
        String eid = null;
        String gid = null;
        try {
            CalendarVo calendarVo = new CalendarVo();
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                calendarVo.setContent(jsonObject.optString("content"));
                calendarVo.setDesc(jsonObject.optString("desc"));
                calendarVo.setIsWholeDay(jsonObject.optBoolean("wholeDay"));
                calendarVo.setBeginTime(jsonObject.optLong("beginTime"));
                calendarVo.setEndTime(jsonObject.optLong("endTime"));
                eid = jsonObject.optString("eid");
                gid = jsonObject.optString("gid");
                JSONArray usersObj = jsonObject.optJSONArray("users");
                if (usersObj != null) {
                    calendarVo.setMembers(CommonUtils.fromJsonType(usersObj.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
            }
            CreateOrEditCalendarActivity.startCreateWithVo(mContext, calendarVo, 141);
        } catch (Exception e) {
        }
        // eid and gid stay null only when args is empty or parsing failed before they were read.
        // optString turns missing keys into "", so a successfully parsed request always passes the
        // null check below, even with no eid or gid.
        final String finalEid = eid;
        final String finalGid = gid;
        return new CallbackHandler<Void>() {

            @Override
            public void onCallback(Void result) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                if (finalEid != null && finalGid != null) {
                    // The reply is sent first. reportEvent returning false triggers an immediate
                    // upload of pending events; a true result leaves them queued.
                    if (!DotClickReporter.reportEvent(DotEvent.create(finalEid, finalGid)))
                        DotClickReporter.upload();
                }
            }
        };
    }

    /**
     * 创建工作待办
     *
     * @param args   {"uid", "name", "content", "type", "url", "eid", "gid" }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> creatematter(final String callbackId, String args) {
        String eid = null;
        String gid = null;
        try {

            // Builds a TeamRemindVo: content always, a single member only when both uid and name
            // are non-empty, and for type "approve" with a url an extra of the form {"url":"..."}
            // plus fromSource 3. A type "approve" without a url leaves both extra and fromSource
            // untouched.
            TeamRemindVo teamRemindVo = new TeamRemindVo();
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                String uid = jsonObject.optString("uid");
                String name = jsonObject.optString("name");
                String content = jsonObject.optString("content");
                String type = jsonObject.optString("type");
                if (!TextUtils.isEmpty(type) && type.equals("approve")) {
                    String extraUrl = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(extraUrl)) {
                        Map<String, String> extraMap = new HashMap<>();
                        extraMap.put("url", extraUrl);
                        teamRemindVo.setFromSource(3);
                        teamRemindVo.setExtra(CommonUtils.toJson(extraMap));
                    }
                }
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {
                    List<TeamRemindMemberVo> memberVoList = new ArrayList<>();
                    TeamRemindMemberVo memberVo = new TeamRemindMemberVo(uid, name);
                    memberVoList.add(memberVo);
                    teamRemindVo.setMembers(memberVoList);
                }
                teamRemindVo.setContent(content);
                eid = jsonObject.optString("eid");
                gid = jsonObject.optString("gid");

            }
            CreateOrEditNewRemindActivity.startForResult(mContext, teamRemindVo, 143);

        } catch (Exception e) {
        }
        final String finalEid = eid;
        final String finalGid = gid;
        return new CallbackHandler<Void>() {

            @Override
            public void onCallback(Void result) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                // As in createcalendar, a parsed request always reaches this report because
                // optString never returns null; the page already got "{}" before reporting.
                if (finalEid != null && finalGid != null) {
                    if (!DotClickReporter.reportEvent(DotEvent.create(finalEid, finalGid)))
                        DotClickReporter.upload();
                }

            }
        };
    }

    /**
     * 新建会议
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createmeeting(final String callbackId, String args) {
        // Ignores args and opens the meeting editor with begin time 0. The handler answers "{}"
        // whatever result it receives.
        CreateOrEditMeetActivity.launchWithBeginTime(mContext, 0L, 144);
        return new CallbackHandler<Void>() {

            @Override
            public void onCallback(Void result) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");

            }
        };
    }

    /**
     * 创建待办
     *
     * @param args   {"content", "time", "extra": {}, "users": []}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createremind(final String callbackId, String args) {
        try {
            // A positive time schedules a timed send at that value; 0, negative or missing turns
            // timed sending off. extra is stored as the raw JSON text of the object.
            TeamRemindVo teamRemindVo = new TeamRemindVo();
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                teamRemindVo.setContent(jsonObject.optString("content"));
                long time = jsonObject.optLong("time");
                if (time > 0) {
                    teamRemindVo.setSendTime(time);
                    teamRemindVo.setIsTimingSend(true);
                } else {
                    teamRemindVo.setIsTimingSend(false);
                }
                JSONObject extraObj = jsonObject.optJSONObject("extra");
                if (extraObj != null) {
                    teamRemindVo.setExtra(extraObj.toString());
                }

                JSONArray usersObj = jsonObject.optJSONArray("users");
                if (usersObj != null) {
                    teamRemindVo.setMembers(CommonUtils.fromJsonType(usersObj.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
                // fromSource 4 is set only inside the non-empty branch, so empty args opens a
                // blank editor without it.
                teamRemindVo.setFromSource(4);
            }
            CreateOrEditTeamRemindActivity.startCreateWithVo(mContext, teamRemindVo, 142);

        } catch (JSONException e) {

        }
        return new CallbackHandler<Void>() {

            @Override
            public void onCallback(Void result) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        };
    }

    /**
     * 创建团队
     */
    @ActionAnnotation(isAsyn = false)
    public void createteam(final String callbackId, String args) {
        // Opens team creation; both parameters are ignored and nothing is sent back.
        CreateTeamActivity.start(mContext);
    }

    /**
     * Replies directly with the SSID and BSSID of the current connection as a WifiInfoVo, or "{}"
     * when the Optional is empty; no handler is returned. WifiInfo.getSSID wraps names that decode
     * as UTF-8 in double quotes, and those quotes are passed on unchanged, unlike the ScanResult
     * names in availablewifilist.
     */
    @ActionAnnotation(isAsyn = true)
    public void currentwifi(final String callbackId, String args) {
        WifiUtils.requestWifiInfo(mContext, true)
                .subscribe(result -> {
                    if(result.isPresent()) {
                        WifiInfo wifiInfo = result.get();
                        String json = CommonUtils.toJson(new WifiInfoVo(wifiInfo.getSSID(), wifiInfo.getBSSID()));
                        ResponeUtil.callJsNew(mWebview, callbackId, json);
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                    }
                });
    }

    /**
     * 自定义三级联动选择器
     *
     * @param args   { "datatype": 0 用 data，其他用 idata, "level": 几级联动 1 2 3, "data":[], "idata":[["1","2"],["3","4"]], "selected":[] }
     */
    @ActionAnnotation(isAsyn = true)
    public void customdataselect(final String callbackId, String args) {
        // Empty args returns without a dialog or reply.
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("dialogTitle");
            int level = jsonObject.optInt("level");
            int dataType = jsonObject.optInt("datatype");
            String mainColor = jsonObject.optString("mainColor");
            List<String> selectedList = null;
            JSONArray selectedArray = jsonObject.optJSONArray("selected");
            String ta = "";
            String tb = "";
            String tc = "";
            // "selected" fills up to three preselected values ta, tb and tc in order, and shorter
            // lists leave the rest empty; ["A","B"] gives ta "A", tb "B" and tc "".
            if (selectedArray != null) {
                selectedList = CommonUtils.fromJsonType(selectedArray.toString(), new TypeToken<List<String>>() {
                });
                ta = (selectedList == null || selectedList.size() < 1) ? "" : selectedList.get(0);
                tb = (selectedList == null || selectedList.size() < 2) ? "" : selectedList.get(1);
                tc = (selectedList == null || selectedList.size() < 3) ? "" : selectedList.get(2);
            }
            // datatype 0 builds the pickers from nested CascadeVo data; any other value uses
            // "idata", a list of up to three flat string lists, one per level. A level outside 1
            // to 3 shows no dialog and sends no reply.
            if (dataType == 0) {
                JSONArray array = jsonObject.optJSONArray("data");
                List<CascadeVo> dataList = CommonUtils.fromJsonType(array.toString(), new TypeToken<List<CascadeVo>>() {
                });
                switch (level) {
                    case 1:
                        SingleStringPickerDialog pickerDialog = new SingleStringPickerDialog(
                                mContext, CascadeVo.transformCascadeText(dataList), ta, data -> selectResponse(callbackId, data));
                        pickerDialog.show();
                        pickerDialog.setTitle(title);
                        pickerDialog.setMainColor(mainColor);
                        break;
                    case 2:
                        TwoLevelPickerDialog twoPickerDialog = new TwoLevelPickerDialog(
                                mContext, dataList, ta, tb, (data1, data2) -> selectResponse(callbackId, data1, data2));
                        twoPickerDialog.show();
                        twoPickerDialog.setTitle(title);
                        twoPickerDialog.setMainColor(mainColor);
                        break;
                    case 3:
                        ThreeLevelPickerDialog threePickerDialog = new ThreeLevelPickerDialog(
                                mContext, dataList, ta, tb, tc, (data1, data2, data3) -> selectResponse(callbackId, data1, data2, data3));
                        threePickerDialog.show();
                        threePickerDialog.setTitle(title);
                        threePickerDialog.setMainColor(mainColor);
                        break;
                }
            } else {
                JSONArray array = jsonObject.optJSONArray("idata");
                List<List<String>> lists = CommonUtils.fromJsonType(array.toString(), new TypeToken<List<List<String>>>() {
                });
                // Missing levels default to empty lists rather than null, so a level 3 request
                // with only two idata lists still builds the dialog with an empty third column.
                List<String> ls1 = lists != null && lists.size() >= 1 ? lists.get(0) : new ArrayList<>();
                List<String> ls2 = lists != null && lists.size() >= 2 ? lists.get(1) : new ArrayList<>();
                List<String> ls3 = lists != null && lists.size() >= 3 ? lists.get(2) : new ArrayList<>();
                switch (level) {
                    case 1:
                        SingleStringPickerDialog pickerDialog = new SingleStringPickerDialog(mContext, ls1, ta, data -> selectResponse(callbackId, data));
                        pickerDialog.show();
                        pickerDialog.setTitle(title);
                        pickerDialog.setMainColor(mainColor);
                        break;
                    case 2:
                        TwoLevelPickerDialog twoPickerDialog = new TwoLevelPickerDialog(
                                mContext, ls1, ls2, ta, tb, (data1, data2) -> selectResponse(callbackId, data1, data2));
                        twoPickerDialog.show();
                        twoPickerDialog.setTitle(title);
                        twoPickerDialog.setMainColor(mainColor);
                        break;
                    case 3:
                        ThreeLevelPickerDialog threePickerDialog = new ThreeLevelPickerDialog(
                                mContext, ls1, ls2, ls3, ta, tb, tc, (data1, data2, data3) -> selectResponse(callbackId, data1, data2, data3));
                        threePickerDialog.show();
                        threePickerDialog.setTitle(title);
                        threePickerDialog.setMainColor(mainColor);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打虚拟号
     */
    @ActionAnnotation(isAsyn = false)
    public void dialvirtualnum(String action, String args) {
        // Does nothing without a host activity; otherwise opens the short-number screen and
        // ignores args.
        if (mContext == null) {
            return;
        }
        ShortNumActivity.start(mContext);
    }

    /**
     * 解散团队
     */
    @ActionAnnotation(isAsyn = false)
    public void dissolveteam(String action, String args) {
        try {
            // orgid is read as a string and converted with Long.valueOf, so both "123" and 123
            // work. A missing key gives "", whose NumberFormatException lands in the catch and
            // shows no dialog. The action name is passed on as the callback id for the final
            // reply.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = Long.valueOf(jsonObject.optString("orgid"));
            showCancelTeamDialog(action, orgId);
        } catch (Exception e) {

        }
    }

    /**
     * 文档标注
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DocumentMarkCallback> documentmark(final String callbackId, String args) {
        // args maps straight onto NewDocumentMark. The handler relays the DocumentMarkCallback as
        // JSON without a null check.
        NewDocumentMark mark = JsonUtils.fromJson(args, NewDocumentMark.class);
        NativeMarkActivity.startMarkActivity(mContext, mark);
        return new CallbackHandler<DocumentMarkCallback>() {

            @Override
            public void onCallback(DocumentMarkCallback info) {
                String json = JsonUtils.toJson(info);
                ResponeUtil.callJsNew(mWebview, callbackId, json);
            }
        };
    }

    /**
     * 编辑公告
     */
    @ActionAnnotation(isAsyn = true)
    public void editannoucement(final String callbackId, String args) {
        try {
            // annouceId defaults to 0. orgId is parsed with Long.valueOf, which throws
            // NumberFormatException when the key is missing or not numeric; only JSONException is
            // caught here, so that exception propagates to the caller.
            JSONObject jsonObject = new JSONObject(args);
            long annouceId = jsonObject.optLong("annouceId");
            String orgId = jsonObject.optString("orgId");
            WriteAnnounceActivity.startForEdit(mContext, Long.valueOf(orgId),
                    annouceId, 152);
        } catch (JSONException e) {

        }
    }


    /**
     * 编辑人员详情
     *
     * @param args   { "uid":1111 , "name": '' , "orgid" : }
     */
    @ActionAnnotation(isAsyn = false)
    public void edituserdetail(String action, String args) {
        try {
            // Only uid and orgid are used; the name value is read with optLong and discarded.
            JSONObject jsonObject = new JSONObject(args);
            String uid = jsonObject.optString("uid");
            jsonObject.optLong("name");
            long orgid = jsonObject.optLong("orgid");
            EditUserActivity.start(mContext, orgid, uid);
        } catch (JSONException e) {

        }
    }


    /**
     * 人脸绑定状态检查
     */
    @ActionAnnotation(isAsyn = false)
    public void facecheckstatus(final String callbackId, String args) {
        try {
            // No camera permission is requested before compareFace here. A missing service does
            // nothing at all and an unsupported device shows a toast; otherwise the reply carries
            // transactionId, success and hasFace on success, or success false with msg on error,
            // both using the token taken before the call.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId", 0);
            int optType = jsonObject.optInt("optType", 0);
            final String type = String.valueOf(UrlConfig.appType);
            String appId = type + "_" + AccountManager.getInstance().getUid();
            FaceApi faceService = com.sankuai.waimai.router.Router.getService(FaceApi.class, "etasface");
            if (faceService != null) {
                if (faceService.isSupported()) {
                    String transactionId = faceService.getToken();
                    faceService.compareFace(YbApplication.getInstance().getBaseContext(), orgId, optType, appId, transactionId, new ResultCallback<FaceResultData>() {

                        @Override
                        public void onDataReceived(FaceResultData data) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("transactionId", transactionId);
                                jsonObject.putOpt("success", true);
                                jsonObject.putOpt("hasFace", data.hasFace);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorMessages.handleVerifyError(throwable, new BiConsumer<Integer, String>() {
                                @Override
                                public void accept(Integer integer, String s) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.putOpt("transactionId", transactionId);
                                        jsonObject.putOpt("success", false);
                                        jsonObject.putOpt("msg", s);
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                    }

                                    ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                                }
                            });

                        }
                    });
                } else {
                    ToastUtils.showTextToast(mContext, mContext.getString(R.string.etas_error_not_support_face));
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 人脸识别绑定
     *
     * @param args   { "orgId" : 111, "optType": 0 }
     */
    @ActionAnnotation(isAsyn = false)
    public void faceregister(String action, String args) {
        // Same permission flow and service checks as faceauthentication, then delegates to the
        // private overload with the action name as callback id.
        FaceApi faceService = com.sankuai.waimai.router.Router.getService(FaceApi.class, "etasface");
        CommonUtils.requestPermissions(mContext, mContext.getString(com.belrebex.sdcy.R.string.app_name) + "想访问您的相机", "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等", new DataCallback() {

            @Override
            public void onDataReceived(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    long orgId = jsonObject.optLong("orgId", 0);
                    int optType = jsonObject.optInt("optType", 0);
                    if (faceService == null) {
                        ToastUtils.showTextToast(mContext, "服务异常，请稍后重试");
                        return;
                    }
                    if (faceService.isSupported()) {
                        // Java picks the overload by parameter types, so this call with long, int
                        // and FaceApi arguments goes to the private method, not back to this
                        // action.
                        faceregister(action, orgId, optType, faceService);
                    } else {
                        ToastUtils.showTextToast(mContext, mContext.getString(R.string.etas_error_not_support_face));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgress(Object p, int percent) {
            }

            @Override
            public void onException(int errorCode, String reason) {
                AppUtils.promptAppPermission(mContext, "开启相机权限才能正常使用人脸识别", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        }, "android.permission.CAMERA");
    }

    /**
     * 新增意见反馈
     */
    @ActionAnnotation(isAsyn = false)
    public void feedback(String action, String args) {
        // Opens the feedback screen; arguments are ignored.
        FeedbackActivity.start(mContext);
    }

    @ActionAnnotation(isAsyn = false)
    public void addhelpicon(String action, String args) {

    }

    @ActionAnnotation(isAsyn = false)
    @Deprecated
    public void clearmarkdata(String action, String args) {

    }

    /**
     * 获取所有放开的方法
     */
    @ActionAnnotation(isAsyn = false)
    public String getallmethod(String action, String args) {
        // Returns the keys of the inherited actions map as a JSON array. The order follows that
        // map's key iteration; nothing sorts it here.
        List<String> list = new ArrayList<>();
        for (String key : actions.keySet()) {
            list.add(key);
        }
        return CommonUtils.toJson(list);
    }

    /**
     * 获取会议室预定页面
     *
     * @param args   {"orgid" : 11, "orgname":'aa'}
     */
    @ActionAnnotation(isAsyn = false)
    public void getbookingpage(String action, String args) {
        try {
            // Opens the booking view only for a team listed in getRealOrgIds; any other id,
            // including 0 from a missing key, shows a toast naming orgname. contains matches
            // because the long from optLong is boxed to Long, the list's element type.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            String orgName = jsonObject.optString("orgname");
            List<Long> orgIds = OrganizationCache.getInstance().getRealOrgIds();
            if (!orgIds.contains(orgId)) {
                showDialog(orgName);
            } else {
                RoomIndexActivity.startRoomIndexAt(mContext, orgId, 1);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 获取唯一标识
     */
    @ActionAnnotation(isAsyn = false)
    public String getidentification(String action, String args) {
        // Returns {"id": <device id>} from CommonUtils.getDeviceId on the host activity.
        Map<String, String> map = new HashMap<>();
        map.put("id", CommonUtils.getDeviceId(mContext));
        return CommonUtils.toJson(map);
    }


    /**
     * 获取定位
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler getlocation(final String callbackId, final String args) {
        // The defaults, category 0, timeout 10 and accuracy 100, hold only when args is empty or
        // unparsable. Once the JSON parses, optInt replaces each missing key with 0, so
        // {"category":1} requests timeout 0 and accuracy 0.
        int category = 0;
        int timeout = 10;
        int high = 100;
        int showDefaultError = 0;
        try {
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonobj = new JSONObject(args);
                category = jsonobj.optInt("category");
                timeout = jsonobj.optInt("timeout");
                high = jsonobj.optInt("accuracy");
                jsonobj.optInt("sdk");
                showDefaultError = jsonobj.optInt("location");

            }
        } catch (JSONException e) {

        }
        // The requester is created and started here without keeping a reference. The "sdk" value
        // is read and ignored, and "location" doubles as the conversion switch used below.
        new LocationRequester(category, high, timeout, showDefaultError).requestLocationPermission(mContext);
        final int finalShowDefaultError = showDefaultError;
        return new CallbackHandler<EventLocation>() {

            @Override
            public void onCallback(EventLocation result) {
                if (mWebview != null) {
                    // When the page passed location 1, the coordinates are converted with the map
                    // SDK's CoordinateConverter from the COMMON type and written back into the
                    // received object before sending. Otherwise they are sent as received, and a
                    // null result is serialized as is. Nothing is sent when mWebview is null.
                    if (finalShowDefaultError == 1 && result != null) {
                        LatLng baiduLatLng = new LatLng(result.lat, result.lng);
                        LatLng latLng = new CoordinateConverter()
                                .from(CoordinateConverter.CoordType.COMMON)
                                .coord(baiduLatLng)
                                .convert();
                        result.lat = latLng.latitude;
                        result.lng = latLng.longitude;
                    }
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    /**
     * 获取会议页面
     *
     * @param args   {"orgid" : 11, "orgname":'aa'}
     */
    @ActionAnnotation(isAsyn = false)
    public void getmeetingpage(String action, String args) {
        try {
            // Same team check as getbookingpage, but a known team opens the room index without
            // choosing a tab.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            String orgName = jsonObject.optString("orgname");
            List<Long> orgIds = OrganizationCache.getInstance().getRealOrgIds();
            if (!orgIds.contains(orgId)) {
                showDialog(orgName);
            } else {
                RoomIndexActivity.startRoomIndex(mContext, orgId);
            }
        } catch (JSONException e) {
        }
    }


    /**
     * 获取open平台 token
     */
    @ActionAnnotation(isAsyn = false)
    public String getopenplatformtoken(String action, String args) {
        Map<String, String> map = new HashMap<>();
        // Builds a signed query with an empty first argument, zeros for the two numbers and the
        // current team id, and returns it under "token".
        String token = AccountManager.getInstance().buildSignedQuery("", 0L, 0L, AccountManager.getInstance().getCurrentOrgId(), null);
        map.put("token", token);
        return CommonUtils.toJson(map);
    }

    /**
     * 获取登录服务与区号
     */
    @ActionAnnotation(isAsyn = false)
    public String getoperator(String action, String args) {
        // Returns the login service, converted with String.valueOf, and the area code.
        Map<String, String> map = new HashMap<>();
        map.put("service", String.valueOf(AccountManager.getInstance().getLoginService()));
        map.put("code", AccountManager.getInstance().getAreaCode());
        return CommonUtils.toJson(map);
    }

    /**
     * 获取团队管理员
     *
     * @param args   { "orgId" :  1111 }
     */
    @ActionAnnotation(isAsyn = false)
    public String getorgadminlist(String action, String args) {
        // orgId stays 0 when parsing fails, which skips the lookup and returns "".
        long orgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(args);
            orgId = jsonObject.optLong("orgId");
        } catch (Exception e) {
        }
        if (orgId != 0) {
            Map<String, List<AdminInfo>> adminInfos = AccountManager.getInstance().getOrgAdminInfos();
            if (adminInfos != null && adminInfos.size() > 0) {
                // The admin map is keyed by the team id as a string. An empty map, a missing team
                // or an empty list all return "", so the page cannot tell those cases apart.
                List<AdminInfo> adminInfoList = adminInfos.get(String.valueOf(orgId));
                if (adminInfoList != null && adminInfoList.size() > 0) {
                    return CommonUtils.toJson(adminInfoList);
                }
            }
        }
        return "";
    }

    /**
     * 获取团队列表
     */
    @ActionAnnotation(isAsyn = false)
    public String getorglist(String action, String args) {
        // orgId 0, from a missing key or bad JSON, lists every team; a non-zero id returns at most
        // that one team.
        long orgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(args);
            orgId = jsonObject.optLong("orgId");
        } catch (Exception e) {
        }

        try {
            List<OrgAndBranchVO> orgList = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();
            List<Map<String, Object>> dataList = new ArrayList<>();
            // The current user's records are indexed by team so each entry can carry the user's
            // name in that team. The uid is parsed with Long.valueOf, so a non-numeric uid fails
            // into the catch and the method returns null.
            List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.valueOf(AccountManager.getInstance().getUid()));
            Map<Long, UserVo> userVoMap = new HashMap<>();
            if (userVos != null && userVos.size() > 0) {
                for (UserVo userVo : userVos) {
                    userVoMap.put(userVo.orgId, userVo);
                }
            }
            if (orgList != null && orgList.size() > 0) {
                for (OrgAndBranchVO orgAndBranchVO : orgList) {
                    if (orgAndBranchVO.organizationVo != null
                            && (orgId == 0 || orgId == orgAndBranchVO.organizationVo.getId())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orgId", String.valueOf(orgAndBranchVO.organizationVo.getId()));
                        // Team name, first department name and user name are URL-encoded in UTF-8,
                        // but the names inside "departments" are not; the page must decode only
                        // the top-level fields.
                        map.put("orgName", URLEncoder.encode(orgAndBranchVO.organizationVo.getName(), "UTF-8"));
                        if (orgAndBranchVO.branchVos != null
                                && orgAndBranchVO.branchVos.size() > 0) {
                            List<Map<String, Object>> branchList = new ArrayList<>();
                            map.put("deptName", URLEncoder.encode(orgAndBranchVO.branchVos.get(0).getName(), "UTF-8"));
                            for (IBranchVo branchVo : orgAndBranchVO.branchVos) {
                                Map<String, Object> branchMap = new HashMap<>();
                                branchMap.put("id", branchVo.getDepartmentId());
                                branchMap.put("name", branchVo.getName());
                                branchList.add(branchMap);
                            }
                            map.put("departments", branchList);
                        } else {
                            map.put("deptName", "");
                        }
                        UserVo userVo = userVoMap.get(orgAndBranchVO.organizationVo.getId());
                        if (userVo != null) {
                            map.put("userName", URLEncoder.encode(userVo.name, "UTF-8"));
                        }
                        dataList.add(map);
                        // Stops once the requested team has been added, so later entries are not
                        // scanned.
                        if (orgId != 0 && orgId == orgAndBranchVO.organizationVo.getId()) {
                            break;
                        }
                    }
                }
            }
            // No matching team returns a quoted empty string, which differs from the null returned
            // after an exception.
            if (dataList.size() > 0) {
                return CommonUtils.toJson(dataList);
            } else {
                return getSingleString("");
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 打开二维码页面
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> gettdcode(final String callbackId, String args) {
        // Opens the QR page with its own permission handling. The handler ignores its Boolean and
        // always sends a quoted empty string.
        QrcodeActivity.openCameraWithPermission(mContext);
        return new CallbackHandler<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(""));
            }
        };
    }

    /**
     * 获取用户信息
     */
    @ActionAnnotation(isAsyn = false)
    public String getuserinfo(String action, String args) {

        // Returns userid, phone and username from AccountManager as a JSON object; arguments are
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("userid", AccountManager.getInstance().getUid());
        map.put("phone", AccountManager.getInstance().getPhone());
        map.put("username", AccountManager.getInstance().getUserName());
        return CommonUtils.toJson(map);

    }

    /**
     * 获取版本号
     */
    @ActionAnnotation(isAsyn = false)
    public String getversion(String action, String args) {
        Map<String, String> map = new HashMap<>();
        // Returns the fixed string "2.1.0"; it does not read the installed package version.
        map.put("version", "2.1.0");
        return CommonUtils.toJson(map);
    }

    /**
     * 是否有来电权限
     */
    @ActionAnnotation(isAsyn = false)
    public String hascallpermision(String action, String args) {
        // Below Android 6.0 the answer is always "true". From 6.0 the overlay permission is
        // required, and from 9.0 READ_CALL_LOG as well; missing either gives "false".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPhonePermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hasPhonePermission = CommonUtils.isPermissionGranted("android.permission.READ_CALL_LOG");
            }
            if (!Settings.canDrawOverlays(mContext)
                    || !hasPhonePermission) {
                return "false";
            }
        }
        return "true";
    }


    /**
     * 打开 iBeacon 详情
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> ibeacondetail(final String callbackId, String args) {
        // Both ids are read and discarded; the route "/ibeacon/detail" starts without extras, and
        // the handler always answers "{}".
        try {
            JSONObject jsonObject = new JSONObject(args);
            jsonObject.optLong("id");
            jsonObject.optLong("orgId");
            new com.sankuai.waimai.router.common.DefaultUriRequest(mContext, "/ibeacon/detail").start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v -> {
            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
        };
    }

    /**
     * 读取 signSave 设置
     */
    @ActionAnnotation(isAsyn = false)
    public String iscoverremind(String action, String args) {
        // Defaults to true when "signSave" was never written, so a fresh install answers "1".
        if (PrefsHelper.getInstance().getBooleanWithDefault("signSave", true)) {
            return "1";
        } else {
            return "0";
        }
    }


    /**
     * Answers "1" only when getNetworkType on the application context returns 1, and "0" for every
     * other value.
     */
    @ActionAnnotation(isAsyn = false)
    public String iswifi(String action, String args) {
        if (WifiUtils.getNetworkType(AppContext.getApplication()) == 1) {
            return "1";
        } else {
            return "0";
        }

    }

    /**
     * Answers from WifiUtils.isWifiConnected on the host activity, not the application context
     * that iswifi uses.
     */
    @ActionAnnotation(isAsyn = false)
    public String iswifienabled(String action, String args) {
        if (WifiUtils.isWifiConnected(mContext)) {
            return "1";
        } else {
            return "0";
        }

    }

    @ActionAnnotation(isAsyn = false)
    public void launchbonus(String action, String args) {
        try {
            // single, total and trafficId are read with optInt, the last widened to long;
            // departments uses getJSONArray, so a missing array throws and opens nothing. Zero ids
            // are dropped, so [3,0,5] sends 3 and 5.
            JSONObject jsonObject = new JSONObject(args);
            int singleMoney = jsonObject.optInt("single");
            int totalCount = jsonObject.optInt("total");
            long orgId = jsonObject.optInt("trafficId");
            JSONArray departmentsId = jsonObject.getJSONArray("departments");
            ArrayList<Long> tofromList = new ArrayList<>();
            if (departmentsId != null && departmentsId.length() > 0) {
                for (int i = 0; i < departmentsId.length(); i++) {
                    long id = departmentsId.getLong(i);
                    if (id != 0) {
                        tofromList.add(id);
                    }
                }
            }
            SendBonusActivity.start(mContext, totalCount, singleMoney, orgId, tofromList);

        } catch (JSONException e) {
        }
    }

    /**
     * 发起群聊
     */
    @ActionAnnotation(isAsyn = false)
    public void launchchat(String action, String args) {
        // Does nothing without a host activity; otherwise opens group-chat member selection with
        // fixed arguments.
        if (mContext == null) {
            return;
        }
        SelectPersonActivity.launchSelectMe(mContext, 8, 1000, 369);
    }

    /**
     * 打开会议室管理页面
     */
    @ActionAnnotation(isAsyn = false)
    public void managemeetingroom(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            // Admin roles 2 and 3 open the room manager; any other value from getAdminRole opens
            // the admin manager screen. Empty args or bad JSON opens nothing.
            long orgId = jsonObject.optLong("orgid");
            int role = MeetingRoomUtils.getAdminRole(orgId);
            if (role == 2 || role == 3) {
                RoomManagerActivity.startRoomManager(mContext, orgId);
            } else {
                RoomAdminManagerActivity.startForOrg(mContext, orgId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 管理工作台应用
     */
    @ActionAnnotation(isAsyn = false)
    public void manageworkapp(String action, String args) {
        // Opens workbench app management with 0 as the second argument; args are ignored.
        ManagerWorkActivity.launchForResult(mContext, 0);
    }

    /**
     * 打开会议室管理员页面
     *
     * @param args   {"orgid" : 11, "orgname":'aa'}
     */
    @ActionAnnotation(isAsyn = false)
    public void meetingadminpage(String action, String args) {
        try {
            // Same team check as getbookingpage; a known team opens the meeting-room
            // administrators screen.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            String orgName = jsonObject.optString("orgname");
            List<Long> orgIds = OrganizationCache.getInstance().getRealOrgIds();
            if (!orgIds.contains(orgId)) {
                showDialog(orgName);
            } else {
                RoomAdminManagerActivity.startForOrg(mContext, orgId);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 安全验证
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> meshvalidate(final String callbackId, String args) {

        // time defaults to 0 when missing or unparsable, and the screen still opens with it.
        long time = 0;
        try {
            JSONObject jsonObject = new JSONObject(args);
            time = jsonObject.optLong("time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SafeActivity.launch(mContext, 150, time);
        return new CallbackHandler<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                // The Boolean is unboxed directly, so the handler needs a non-null value; only
                // true replies "ok", and false sends nothing.
                if (result) {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            }
        };
    }

    /**
     * Modal 对话框
     *
     * @param args {"title": 111, 'msg" : 'msg', "link": '', "img": '' }
     */
    @ActionAnnotation(isAsyn = false)
    public void modal(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // Empty args returns at once. Any parse or dialog failure is swallowed.
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            final String link = jsonObject.optString("link");
            String imgUrl = jsonObject.optString("img");
            FuncIntroDialogV2 introDialogV2 = new FuncIntroDialogV2(mContext, new FuncIntroDialogV2.LearnMoreClickListener() {
                @Override
                public void onCkicked(View v) {
                    CommonWebViewActivity.start(mContext, link);
                }
            });
            introDialogV2.setImageUrl(imgUrl);
            introDialogV2.setTitle(title);

            // msg is split on the newline character so each line becomes one content row; "a\nb"
            // gives ["a","b"]. An empty link selects mode 1 and any other link mode 2, and the
            // listener opens that link in a web view.
            introDialogV2.setContents(msg.split("\\n"));
            if (TextUtils.isEmpty(link)) {
                introDialogV2.setMode(1);
            } else {
                introDialogV2.setMode(2);
            }
            introDialogV2.show();
        } catch (Exception e) {
        }
    }

    /**
     * 更新应用红点
     */
    @ActionAnnotation(isAsyn = false)
    public void msgreddot(String action, String args) {
        try {
            // unreadCount is read with getInt, so it is required; a missing count throws into the
            // catch and nothing is updated, while missing orgId and appId default to 0 and "".
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId");
            String appId = jsonObject.optString("appId");
            int count = jsonObject.getInt("unreadCount");
            AppDataManager.getInstance().getAppBadgeSource().setReddotCount(appId, orgId, count, true);
        } catch (JSONException e) {

        }
    }

    /**
     * 群发短信
     *
     * @param args   { "desc", "filter" : "unactived" (未实名)}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> msgshare(final String callbackId, String args) {
        // filter "unactived" opens the selector with the values 520 and 65 instead of 512 and 69;
        // the 50, 0 and 113 arguments are shared. A parse failure opens nothing but still returns
        // the handler.
        String desc = "";
        try {
            JSONObject jsonObject = new JSONObject(args);
            desc = jsonObject.optString("desc");
            String filter = jsonObject.optString("filter");
            if ("unactived".equals(filter)) {
                SelectPersonActivity.launchPlain(mContext, 520, 50, 0, 65, 113);
            } else {
                SelectPersonActivity.launchPlain(mContext, 512, 50, 0, 69, 113);
            }
        } catch (Exception e) {
        }
        // desc is captured before the launch and passed with the selected users to
        // AppUtils.sendSmsToUsers; nothing is sent back to the page.
        final String tempDesc = desc;
        return new CallbackHandler<List<UserVo>>() {

            @Override
            public void onCallback(List<UserVo> result) {
                AppUtils.sendSmsToUsers(mContext, result, tempDesc);
            }
        };
    }

    /**
     * 多行输入框
     *
     * @param args {"title": "title", 'msg" : 'msg', "placeholder" : '输入分类名', "textLength": 100 ,"confirmText": '确定',"cancelText": '取消' }
     */
    @ActionAnnotation(isAsyn = true)
    public void multilineprompt(final String callbackId, String args) {
        try {
            // Layout dialog_mutil_line_edit_text supplies the input, unlike the single-line layout
            // in prompt. Any failure while building the dialog is swallowed and nothing is shown.
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");
            String confirmText = jsonObject.optString("confirmText");
            String cancelText = jsonObject.optString("cancelText");
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mutil_line_edit_text, null);
            final EditText editText = (EditText) contentView.findViewById(R.id.editText);
            editText.setHint(placeholder);
            // A textLength above 0 caps the input with a LengthFilter; 0 or missing leaves it
            // unlimited.
            if (textLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(textLength)};
                editText.setFilters(filters);
            }
            // Confirm sends the typed text as a quoted string and then hides the keyboard for the
            // content view's window; cancelling sends nothing.
            final CommonDialog dialog = new CommonDialog(mContext, () -> {
                String data = editText.getText().toString();
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(data));
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            });
            dialog.setTitleAndDesc(title, msg);
            dialog.setConfirmText(confirmText);
            dialog.setCancelText(cancelText);
            dialog.setCustomView(contentView);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * 多项选择
     *
     * @param args {"title": 111, "list": [ { "text":'',"value":''} ], "defaultValue": [] }
     */
    @ActionAnnotation(isAsyn = true)
    public void multipicker(final String callbackId, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // Both "list" and "defaultValue" are required: a missing one makes optJSONArray return
            // null and toString throw, so no dialog appears.
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            JSONArray array = jsonObject.optJSONArray("list");
            JSONArray defaultList = jsonObject.optJSONArray("defaultValue");
            List<TextVo> textVoList = CommonUtils.fromJsonType(array.toString(), new TypeToken<List<TextVo>>() {
            });
            List<String> defaultValuelist = CommonUtils.fromJsonType(defaultList.toString(), new TypeToken<List<String>>() {
            });
            List<String> dailogList = new ArrayList<>();
            List<String> defaultDailogList = new ArrayList<>();
            // Defaults are matched by value but passed to the dialog by their display text.
            for (TextVo textVo : textVoList) {
                dailogList.add(textVo.getText());
                if (CollectionUtils.isNotEmptyCollection(defaultValuelist) && defaultValuelist.contains(textVo.getValue())) {
                    defaultDailogList.add(textVo.getText());
                }
            }
            SelectDialog selectDialog = new SelectDialog(mContext, title, dailogList, defaultDailogList, 1, selectTexts -> {
                if (CollectionUtils.isNotEmptyCollection(selectTexts)) {
                    List<TextVo> callBackList = new ArrayList<>();
                    for (String selectText : selectTexts) {
                        // Selections come back as display texts and are mapped to TextVo with
                        // indexOf, so when two items share a text both resolve to the first of
                        // them. An empty selection sends nothing.
                        int index = dailogList.indexOf(selectText);
                        TextVo textVo = textVoList.get(index);
                        callBackList.add(textVo);
                    }
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(callBackList));
                }
            });
            selectDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 多选弹框
     *
     * @param args {"data": [] , "selected": [] }
     */
    @ActionAnnotation(isAsyn = true)
    public void multiselect(final String callbackId, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // "data" and "selected" must both be arrays; missing either throws and no dialog
            // appears. Confirm sends the chosen strings as a JSON array, and cancel sends nothing.
            JSONObject jsonObject = new JSONObject(args);
            JSONArray datas = jsonObject.optJSONArray("data");
            JSONArray selecteds = jsonObject.optJSONArray("selected");
            List<String> dataList = CommonUtils.fromJsonType(datas.toString(), new TypeToken<List<String>>() {
            });
            List<String> selectedList = CommonUtils.fromJsonType(selecteds.toString(), new TypeToken<List<String>>() {
            });
            MultiSelectListDialog listDialog = new MultiSelectListDialog(mContext, dataList, selectedList, new MultiSelectListDialog.SelectionCallback() {

                @Override
                public void onConfirm(List<String> list) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(list));
                }

                @Override
                public void onCancel() {

                }
            });
            listDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 党务会议
     */
    @ActionAnnotation(isAsyn = false)
    public void openPartyBuildMeeting(String action, String args) {
        // Opens the meeting data list; arguments are ignored.
        MeetDataListActivity.start(mContext);
    }

    /**
     * 打开应用
     *
     * @param args {"appid": '', "param": '', "url": '' }
     */
    @ActionAnnotation(isAsyn = false)
    public void openapp(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // Passes appid, param and url to openAppInternal with type 4, false in the isHideNavi
            // position and scope 0; the same 4 is what openurl substitutes for a zero tokenType.
            // Missing keys become empty strings.
            JSONObject jsonObject = new JSONObject(args);
            String appId = jsonObject.optString("appid");
            String param = jsonObject.optString("param");
            String url = jsonObject.optString("url");
            AppUtils.openAppInternal(mContext, appId, param, url, 4, false, 0L);
        } catch (JSONException e) {
        }
    }

    /**
     * 按类型打开应用，params 为 URL 安全的 Base64 编码 JSON
     *
     * @param args {"type": "ysx" | "vote" | "pedometer", "params": '' }
     */
    @ActionAnnotation(isAsyn = false)
    public void openappwithtype(String action, String args) {
        try {
            if (TextUtils.isEmpty(args)) {
                return;
            }
            // Empty args returns before parsing; any other failure is printed.
            JSONObject jsonObject = new JSONObject(args);
            String type = jsonObject.optString("type");
            String params = jsonObject.optString("params");
            // params is URL-safe Base64 of a JSON object, and empty params become "{}". Decoding
            // and JSON errors fall into the catch, so even type "ysx", which needs no params,
            // opens nothing when params is malformed.
            JSONObject paramObject = new JSONObject(TextUtils.isEmpty(params) ? "{}" : new String(Base64.decode(params, Base64.URL_SAFE)));
            switch (type) {
                case "ysx":
                    new com.sankuai.waimai.router.common.DefaultUriRequest(mContext, "/ysx/videoMeetList").start();
                    break;
                case "vote":
                    long voteId = paramObject.optLong("id");
                    // A vote id of 0 from a missing key opens nothing.
                    if (voteId != 0) {
                        ActVoteDetail.launch(mContext, voteId);
                    }
                    break;
                case "pedometer":
                    String url = paramObject.optString("url");
                    // The url must be non-empty and pass URLUtil.isValidUrl before a web view is
                    // opened.
                    if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
                        CommonWebViewActivity.start(mContext, url);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the more-tools screen; arguments are ignored.
     */
    @ActionAnnotation(isAsyn = false)
    public void opencommontools(String action, String args) {
        MoreToolsActivity.launch(mContext);
    }

    /**
     * Opens OutsideActivity on tab 0; arguments are ignored.
     */
    @ActionAnnotation(isAsyn = false)
    public void opencontact(String action, String args) {
        OutsideActivity.startWithTab(mContext, 0);
    }

    /**
     * 打开通讯录管理
     */
    @ActionAnnotation(isAsyn = false)
    public void opencontactmanager(String action, String args) {
        // Opens contact administration for the current team id and name from AccountManager.
        AccountManager accountManager = AccountManager.getInstance();
        AdminMainActivity.launch(mContext, accountManager.getCurrentOrgId(), accountManager.getCurrentOrgName());
    }

    /**
     * 联系管理员，查不到管理员时转为申请管理员或提示
     *
     * @param args {"orgid" : 1111, "departid" : 0, "message": [ {"title": '', "content": ''} ] }
     */
    @ActionAnnotation(isAsyn = false)
    public void opencontractmanager(String action, String args) {
        try {
            // message entries become an insertion-ordered title-to-content map; a repeated title
            // keeps its first position but takes the last content.
            JSONObject jsonObject = new JSONObject(args);
            final long orgId = jsonObject.optLong("orgid");
            final long departId = jsonObject.optLong("departid");
            JSONArray messages = jsonObject.optJSONArray("message");
            final LinkedHashMap<String, String> messageMap = new LinkedHashMap<>();
            if (messages != null && messages.length() > 0) {
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.optJSONObject(i);
                    if (message != null) {
                        // content is read with getString, so one entry without it aborts the whole
                        // action, while a missing title becomes "".
                        messageMap.put(message.optString("title"), message.getString("content"));
                    }
                }
            }
            // A positive departid needs a positive orgid and queries department admins, falling
            // back to the apply-admin screen when the list is empty or the query fails. Without a
            // department, team admins are queried and no admins only shows a toast. Both queries
            // pass 10.
            if (departId > 0) {
                if (orgId > 0) {
                    AppDataManager.getInstance().getContactsDataSource().queryBranchAdmins(orgId, departId, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            ApplyAdminActivity.startDept(mContext, orgId, departId);
                        }

                        @Override
                        public void onNext(List<UserVo> admins) {
                            if (admins != null && admins.size() > 0) {
                                // Collected messages, when present, are handed to the contact
                                // screen; otherwise it opens with just the admins.
                                if (messageMap.size() > 0) {
                                    ContactAdminActivity.startWithContent(mContext, orgId, departId, admins, messageMap);
                                } else {
                                    ContactAdminActivity.startForDept(mContext, orgId, departId, admins);
                                }
                            } else {
                                ApplyAdminActivity.startDept(mContext, orgId, departId);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            } else if (orgId > 0) {
                AppDataManager.getInstance().getContactsDataSource().queryOrgAdmins(orgId, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showResToast(mContext, R.string.no_admin);
                    }

                    @Override
                    public void onNext(List<UserVo> admins) {
                        if (!CollectionUtils.isEmptyCollection(admins)) {
                            if (messageMap.size() > 0) {
                                ContactAdminActivity.startWithContent(mContext, orgId, departId, admins, messageMap);
                            } else {
                                ContactAdminActivity.startForDept(mContext, orgId, departId, admins);
                            }
                        } else {
                            ToastUtils.showResToast(mContext, R.string.no_admin);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 打开滴滴
     */
    @ActionAnnotation(isAsyn = false)
    public void opendidi(String action, String args) {
        // Passes the raw args string and the account phone to the service registered under "didi";
        // nothing happens if none is registered.
        DidiApi service = com.sankuai.waimai.router.Router.getService(DidiApi.class, "didi");
        if (service != null) {
            service.open(mContext, args, AccountManager.getInstance().getPhone());
        }
    }

    /**
     * 打开我的网盘
     *
     * @param args {"dirid": 1, "shareid" : , "orgid": , "sharetype" : }
     */
    @ActionAnnotation(isAsyn = false)
    public void opendisk(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // sharetype 4 opens the disk index for orgid alone. Any other value also passes dirid,
            // shareid and sharetype, each 0 when missing.
            JSONObject jsonObject = new JSONObject(args);
            long dirId = jsonObject.optLong("dirid");
            long shareId = jsonObject.optLong("shareid");
            long orgId = jsonObject.optLong("orgid");
            int shareType = jsonObject.optInt("sharetype");
            if (shareType == 4) {
                NewDiskIndexNewActivity.startWithOrg(mContext, orgId);
            } else {
                NewDiskIndexNewActivity.startForResult(mContext, "", orgId, dirId, shareId, shareType);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开文件
     */
    @ActionAnnotation(isAsyn = false)
    public void openfile(String action, String args) {
        try {
            // At least one of url, file id, nid or code is needed; otherwise the method returns
            // silently. hidebar above 0 passes true to startFromDiskVoHidden.
            JSONObject jsonObject = new JSONObject(args);
            int hidebar = jsonObject.optInt("hidebar");
            FileInfo fileInfo = CommonUtils.fromJsonClass(args, FileInfo.class);
            if (fileInfo != null) {
                if (TextUtils.isEmpty(fileInfo.getUrl())
                        && TextUtils.isEmpty(fileInfo.getFileId())
                        && TextUtils.isEmpty(fileInfo.getNid())
                        && TextUtils.isEmpty(fileInfo.getCode())) {
                    return;
                }
                DiskVo diskVo = new DiskVo();
                diskVo.setFileName(fileInfo.getFileName());
                diskVo.setUserId(fileInfo.getUserId());
                diskVo.setDownloadUrl(fileInfo.getUrl());
                // nid takes precedence over fileId for the DiskVo file id, and orgId is copied
                // only when non-empty so the DiskVo default is kept otherwise.
                diskVo.setFileId(!TextUtils.isEmpty(fileInfo.getNid()) ? fileInfo.getNid() : fileInfo.getFileId());
                diskVo.setFileSize(fileInfo.getFileSize());
                diskVo.setMd5(fileInfo.getMd5());
                diskVo.setCode(fileInfo.getCode());
                diskVo.setType(fileInfo.getType());
                if (!TextUtils.isEmpty(fileInfo.getOrgId())) {
                    diskVo.setOrgId(fileInfo.getOrgId());
                }
                DownloadFileActivity.startFromDiskVoHidden(mContext, diskVo, hidebar > 0);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 打开和彩云
     */
    @ActionAnnotation(isAsyn = false)
    public void openhecaiyun(String action, String args) {
        // Opens the cloud storage router through AppUtils; arguments are ignored.
        AppUtils.openHecaiyunRouter(mContext);
    }

    /**
     * Does nothing without a host activity; otherwise opens person selection with fixed arguments.
     */
    @ActionAnnotation(isAsyn = false)
    public void openhuojian(String action, String args) {
        if (mContext == null) {
            return;
        }
        SelectPersonActivity.launchSelectMe(mContext, 22, 1, 371);
    }

    /**
     * 打开邀请
     */
    @ActionAnnotation(isAsyn = false)
    public void openinvite(String action, String args) {
        // Opens the invite screen with no team preset; arguments are ignored.
        InviteAllActivity.start(mContext);
    }

    /**
     * 打开主页面，根据 tab 打开不同的页面
     */
    @ActionAnnotation(isAsyn = false)
    public void openmainapp(String action, String args) {
        try {
            // tab is forwarded as a string; a missing key becomes "".
            JSONObject jsonObject = new JSONObject(args);
            String type = jsonObject.optString("tab");
            MainActivity.startWithTab(mContext, type);
        } catch (JSONException e) {
        }
    }

    /**
     * 打开位置查看
     */
    @ActionAnnotation(isAsyn = false)
    public void openmap(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // optDouble returns NaN for a missing lat or lng, and those NaN values are passed on
            // unchanged; name and address default to "".
            JSONObject jsonObject = new JSONObject(args);
            double lat = jsonObject.optDouble("lat");
            double lng = jsonObject.optDouble("lng");
            String name = jsonObject.optString("name");
            String address = jsonObject.optString("address");
            PositionLookActivity.launchWithCoordinates(mContext, name, address, lat, lng);
        } catch (Exception e) {

        }
    }

    /**
     * 密信
     */
    @ActionAnnotation(isAsyn = false)
    public void openmichat(String action, String args) {
        // Uses the static MainActivity.instance rather than mContext for both the dialog and the
        // selector, and does nothing when that instance is null.
        if (MainActivity.instance == null) {
            return;
        }
        SecretDialog secretDialog = new SecretDialog(MainActivity.instance);
        secretDialog.setListener(new SecretDialog.OnConfirmListener() {

            @Override
            public void onConfirm(int type) {
                // Confirm type 0 and any other type launch the selector with different mode and
                // count values, 2 with 1000 versus 23 with 1.
                if (type == 0) {
                    SelectPersonActivity.launchSimple(MainActivity.instance, 2, 1,
                            1000, 2, 305);
                } else {
                    SelectPersonActivity.launchSimple(MainActivity.instance, 23, 1,
                            1, 2, 305);
                }
            }
        });
        secretDialog.show();
    }


    /**
     * 打开migu
     */
    @ActionAnnotation(isAsyn = false)
    public void openmigu(String action, String args) {
        String pageId = "";
        // pageid defaults to "" on bad JSON.
        try {
            JSONObject jsonObject = new JSONObject(args);
            pageId = jsonObject.optString("pageid");

        } catch (Exception e) {
        }
        MailboxNavigator mailService = com.sankuai.waimai.router.Router.getService(MailboxNavigator.class, "migu");
        if (mailService != null) {
            // The "migu" service first gets the account phone through openContacts on the
            // application context, then opens the mailbox page on the host activity.
            mailService.openContacts(YbApplication.getInstance().getBaseContext(), AccountManager.getInstance().getPhone());
            mailService.openMailbox(mContext, pageId);
        }
    }

    /**
     * 下载 pdf 并把指定页渲染为图片返回
     */
    @ActionAnnotation(isAsyn = false)
    public void openofficial(String action, String args) {
        try {
            // Downloads the PDF, then renders one page and replies with a PdfPageData holding the
            // Base64 image, target page, total page count and url. targetPage is 1-based, so a
            // missing value of 0 gives an offset of -1.
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            final int targetPage = jsonObject.optInt("targetPage");
            final PdfiumCore pdfiumCore = new PdfiumCore(mContext);

            PdfMarkUploader.downloadPdf(url, mContext).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(path -> {
                        int offset = targetPage - 1;
                        // The downloaded file is opened read-only through a ParcelFileDescriptor
                        // for Pdfium.
                        PdfDocument pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(path),
                                ParcelFileDescriptor.MODE_READ_ONLY));
                        try {
                            pdfiumCore.openPage(pdfDocument, offset);

                            int width = pdfiumCore.getPageWidthPoint(pdfDocument, offset);
                            int height = pdfiumCore.getPageHeightPoint(pdfDocument, offset);
                            int total = pdfiumCore.getPageCount(pdfDocument);
                            int screenWidth = CommonUtils.getScreenWidth(mContext);
                            int screenHeifht = CommonUtils.getScreenHeight(mContext);
                            // The page is fitted inside the screen by taking the smaller of the
                            // width and height ratios. For a 612 x 792 point page on a 1080 x 1920
                            // screen, 1080/612 is about 1.76 and 1920/792 about 2.42, so 1.76
                            // gives a 1080 x 1397 bitmap.
                            float scale = screenWidth * 1.0f / width;
                            float scaleTemp = screenHeifht * 1.0f / height;
                            scale = scale > scaleTemp ? scaleTemp : scale;

                            int renderWidth = (int) (pdfiumCore.getPageWidthPoint(pdfDocument, offset) * scale);
                            int renderHeifht = (int) (pdfiumCore.getPageHeightPoint(pdfDocument, offset) * scale);

                            // RGB_565 uses two bytes per pixel and has no alpha, half the memory
                            // of ARGB_8888; the final true in renderPageBitmap asks Pdfium to
                            // render annotations.
                            Bitmap bitmap = Bitmap.createBitmap(renderWidth, renderHeifht, Bitmap.Config.RGB_565);
                            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, offset, 0, 0,
                                    renderWidth, renderHeifht, true);
                            PdfPageData pdfPageData = new PdfPageData();
                            pdfPageData.setImgData(BitmapUtils.encodeBitmapToBase64(bitmap));
                            pdfPageData.setTargetPage(targetPage);
                            pdfPageData.setTotalPage(total);
                            pdfPageData.setUrl(url);
                            ResponeUtil.callJsNew(mWebview, action, JsonUtils.toJson(pdfPageData));
                        } finally {
                            // Closing in finally releases the native document even if rendering
                            // throws. Download or rendering errors reach only printStackTrace, so
                            // the page gets no reply then.
                            pdfiumCore.closeDocument(pdfDocument);
                        }
                    }, Throwable::printStackTrace);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开其他页面
     *
     * @param args {"type": 1 ,"id":11, "param" : {}}
     */
    @ActionAnnotation(isAsyn = false)
    public void openotherpage(String action, String args) {
        try {
            // type selects a detail screen for id; param is read only for type 3, whose sigh value
            // defaults to 0. Types 4 and 9 and anything unlisted do nothing, and types 100 to 103
            // ignore id.
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            long id = jsonObject.optLong("id");
            JSONObject object = jsonObject.optJSONObject("param");
            switch (type) {
                case 1:
                    mContext.startActivity(MemoDetailActivity.newIntent(mContext, Long.valueOf(id)));
                    break;
                case 2:
                    TeamRemindDetailActivity.start(mContext, id);
                    break;
                case 3:
                    int sigh = object != null ? object.optInt("sigh") : 0;
                    MeetRemindDetailActivity.startWithSignType(mContext, id, sigh);
                    break;
                case 5:
                    NewRemindDetailActivity.start(mContext, id);
                    break;
                case 6:
                    HolidayDetailActivity.launch(mContext, id);
                    break;
                case 7:
                    TeamScheduleDetailActivity.start(mContext, id, 0);
                    break;
                case 8:
                    // The phone-call service registered as "businesscall" is looked up twice; a
                    // null result skips the launch.
                    if (com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall") != null) {
                        com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall")
                                .startOrderPhoneDetailActivity(mContext, id, 0);
                    }
                    break;
                case 10:
                    CalendarDetailActivity.start(mContext, id);
                    break;
                case 100:
                    PacketRecordsActivity.startRecords(mContext);
                    break;
                case 101:
                    PacketRecordsActivity.startRecordsTab(mContext, 1);
                    break;
                case 102:
                    CollectionsListActivity.start(mContext);
                    break;
                case 103:
                    AppUtils.openOnlineService(mContext);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 显示pdf
     */
    @ActionAnnotation(isAsyn = false)
    public void openpdf(String action, String args) {
        try {
            // Hands url and name to the download screen with 0 and true; missing keys become empty
            // strings.
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            String name = jsonObject.optString("name");
            DownloadFileActivity.startFromUrlHidden(mContext, url, name, 0L, true);
        } catch (Exception e) {
        }
    }


    /**
     * 打开申请管理员
     *
     * @param args {"orgid" : 1111 "departid" : }
     */
    @ActionAnnotation(isAsyn = false)
    public void openrecommandmanager(String action, String args) {
        try {
            // A positive departid opens the department form only when orgid is also positive;
            // otherwise a positive orgid opens the team form. A non-positive orgid always does
            // nothing.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            long departid = jsonObject.optLong("departid");
            if (departid > 0) {
                if (orgId > 0) {
                    ApplyAdminActivity.startDept(mContext, orgId, departid);
                }
            } else {
                if (orgId > 0) {
                    ApplyAdminActivity.start(mContext, orgId);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 打开智能识图
     */
    @ActionAnnotation(isAsyn = false)
    public void openscanrecognition(String action, String args) {
        // Opens the intelligent photo list for the current team; arguments are ignored.
        IntelligentPhotoListActivity.launch(mContext, AccountManager.getInstance().getCurrentOrgId());
    }

    /**
     * 打开新会议（日程模块）
     *
     * @param args {"starttime": 0 ,"endtime":1, "creatBytype" : 0}
     */
    @ActionAnnotation(isAsyn = false)
    public void openschedulemeetinglist(String action, String args) {
        try {
            // Empty args opens the list with 0 for both times and for the type; the key is read as
            // "creatBytype".
            long starttime = 0;
            long endtime = 0;
            int createByType = 0;
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                starttime = jsonObject.optLong("starttime");
                endtime = jsonObject.optLong("endtime");
                createByType = jsonObject.optInt("creatBytype");
            }
            MeetingListActivity.launch(mContext, starttime, endtime, createByType);
        } catch (JSONException e) {
        }
    }

    /**
     * 打开快捷应用
     */
    @ActionAnnotation(isAsyn = false)
    public void openshortcut(String action, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // The "action" key supplies the type passed to openAppById, and orgid defaults to 0.
            JSONObject jsonObject = new JSONObject(args);
            String appId = jsonObject.optString("appid");
            String type = jsonObject.optString("action");
            long orgId = jsonObject.optLong("orgid");
            AppUtils.openAppById(mContext, appId, type, orgId);
        } catch (JSONException e) {
        }
    }

    /**
     * 打开单个发红包
     *
     * @param args   { "uid":11 ,"name": '', "desc": ''}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Long> opensingleredpacket(final String callbackId, String args) {
        // uid and name are captured for the handler, which opens a chat with that user and passes
        // along the Long it receives. A failed parse leaves both empty, opens nothing, and still
        // returns the handler.
        String uid = "";
        String name = "";
        try {
            JSONObject jsonObject = new JSONObject(args);
            uid = jsonObject.optString("uid");
            name = jsonObject.optString("name");
            String desc = jsonObject.optString("desc");
            SendSinglePacketActivity.start(mContext, uid, name, desc, 139);
        } catch (JSONException e) {
        }
        final String tempUid = uid;
        final String tempName = name;
        return new CallbackHandler<Long>() {
            @Override
            public void onCallback(Long param) {
                ChatDetailActivity.startChatWithPacket(mContext, tempUid, tempName, 1, param);
            }
        };
    }


    /**
     * 打开网页
     */
    @ActionAnnotation(isAsyn = false)
    public void openurl(String action, String args) {
        // Empty args returns before any parsing.
        if (TextUtils.isEmpty(args)) {
            return;
        }
        String url;
        boolean hasAuth;
        boolean isHideNavi = false;
        String appId;
        int type;
        long scopeId, orgId;
        String closeAction;
        try {
            JSONObject jsonObject = new JSONObject(args);
            // url uses getString, so it is the one required key; without it the JSONException is
            // printed and nothing opens.
            url = jsonObject.getString("url");
            int needToken = jsonObject.optInt("token");
            appId = jsonObject.optString("appid");
            type = jsonObject.optInt("tokenType");
            scopeId = jsonObject.optLong("scopeId");
            // token 1 marks the request as needing auth. Together with a non-empty appid it goes
            // through openAppInternal, where a tokenType of 0 becomes 4, and the method returns
            // before param or orgid are applied to the url.
            hasAuth = (needToken == 1);
            // A "cookie" value of 1 sets isHideNavi, which both open paths receive.
            Integer tryAuth = jsonObject.optInt("cookie");
            if (tryAuth != null && tryAuth == 1) {
                isHideNavi = true;
            }
            String param = jsonObject.optString("param");

            // closerefresh 1 replaces the close action with "refresh"; otherwise the action name
            // itself is passed along.
            closeAction = jsonObject.optInt("closerefresh") == 1 ? "refresh" : action;
            int nomenu = jsonObject.optInt("noDefaultMenu");

            orgId = jsonObject.optLong("orgid");

            if (hasAuth && !TextUtils.isEmpty(appId)) {
                if (type == 0) {
                    type = 4;
                }
                AppUtils.openAppInternal(mContext, appId, param, url, type, isHideNavi, scopeId);
                return;
            }
            // A non-empty param is appended to the url, and an orgid inside it overrides the
            // top-level orgid; for example param "a=1&orgid=7" with orgid 3 opens with orgId 7. A
            // non-numeric orgid there only prints a stack trace and keeps the earlier value.
            if (!TextUtils.isEmpty(param)) {
                url = CommonUtils.appendQueryParam(url, "", param);
                try {
                    Map<String,String> params =  CommonUtils.parseQueryString(param);
                    if (params != null) {
                        String orgIdStr = params.get("orgid");
                        if (!TextUtils.isEmpty(orgIdStr)) {
                            orgId = Long.valueOf(orgIdStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // noDefaultMenu 1 turns the default menu flag off; any other value keeps it on.
            CommonWebViewActivity.startWithOptions(mContext, url, isHideNavi, nomenu != 1,orgId, closeAction);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统wifi 设置界面
     */
    @ActionAnnotation(isAsyn = false)
    public void openwifisettings(String action, String args) {
        // Started from the activity, so no new-task flag is needed; a missing settings screen or
        // any other failure is swallowed.
        try {
            mContext.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
        }
    }

    /**
     * Opens OutsideActivity on tab 1; arguments are ignored.
     */
    @ActionAnnotation(isAsyn = false)
    public void openworkbench(String action, String args) {
        OutsideActivity.startWithTab(mContext, 1);
    }


    /**
     * 外联分享
     *
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> outershare(final String callbackId, String args) {
        // type defaults to 0 and is also the value echoed back in the reply.
        int type = 0;
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                // type uses getInt, so a missing type aborts sharing, but the handler still
                // replies with type 0.
                type = jsonObject.getInt("type");
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String link = jsonObject.optString("link");
                String pic = jsonObject.optString("pic");
                String action = jsonObject.optString("action");
                int contentType = jsonObject.optInt("contentType");
                final String eid = jsonObject.optString("eid");
                final String gid = jsonObject.optString("gid");
                String picUrl;
                String linkUrl;
                // Falls back to the current page URL when link is empty, and to UrlConfig.logoUrl
                // when pic is empty.
                if (TextUtils.isEmpty(link) && mWebview != null) {
                    linkUrl = mWebview.getUrl();
                } else {
                    linkUrl = link;
                }
                if (TextUtils.isEmpty(pic)) {
                    picUrl = UrlConfig.logoUrl;
                } else {
                    picUrl = pic;
                }
                // type picks the channel, 4 via QqShareHelper, 1 and 2 via ImageShareUtil with
                // false and true, 3 via in-app chat, and contentType the payload: 0 a web card, 1
                // a bitmap decoded from pic as Base64, 2 an image URL. For contentType 1, pic must
                // hold Base64, not a URL.
                switch (type) {
                    case 4:  //QQ
                        if (contentType == 0) {
                            QqShareHelper.getInstance().shareWebPage(mContext, title, desc, picUrl, linkUrl);
                        } else if (contentType == 1) {
                            Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(picUrl);
                            QqShareHelper.getInstance().shareImage(mContext, bitmap);
                        } else if (contentType == 2) {
                            QqShareHelper.getInstance().shareImageUrl(mContext, picUrl);
                        }
                        break;
                    case 1:  //朋友圈
                        if (contentType == 0) {
                            ImageShareUtil.getInstance().share(mContext, false, title, desc, picUrl, linkUrl);
                        } else if (contentType == 1) {
                            Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(picUrl);
                            ImageShareUtil.getInstance().shareImage(mContext, false, bitmap);
                        } else if (contentType == 2) {
                            ImageShareUtil.getInstance().share(mContext, false, null, null, picUrl, picUrl);
                        }
                        break;
                    case 2://微信
                        if (contentType == 0) {
                            ImageShareUtil.getInstance().share(mContext, true, title, desc, picUrl, linkUrl);
                        } else if (contentType == 1) {
                            Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(picUrl);
                            ImageShareUtil.getInstance().shareImage(mContext, true, bitmap);
                        } else if (contentType == 2) {
                            ImageShareUtil.getInstance().share(mContext, true, null, null, picUrl, picUrl);
                        }
                        break;
                    case 3: //发送到聊天

                        if (contentType == 0) {
                            // Chat sharing builds a type 10 forward message carrying an
                            // AssistantVo card with link, desc, pic and the page-supplied action;
                            // eid and gid go to the chat picker with it.
                            ForwardMessageVo forwardMessageVo2 = new ForwardMessageVo();
                            forwardMessageVo2.setType(10);
                            forwardMessageVo2.setContent(title);
                            AssistantVo assistantVo2 = new AssistantVo();
                            assistantVo2.setUrl(linkUrl);
                            assistantVo2.setContent(desc);
                            assistantVo2.setImage(picUrl);
                            assistantVo2.setAction(action);
                            forwardMessageVo2.setAssistant(assistantVo2);
                            SelectChatActivity.startForResultWithMessage(mContext, forwardMessageVo2, true, eid, gid, 146);
                        } else if (contentType == 1) {
                            Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(picUrl);
                            PictureVo pictureVo = new PictureVo();
                            pictureVo.setWidth(bitmap.getWidth());
                            pictureVo.setHeight(bitmap.getHeight());
                            // The decoded bitmap is saved as a JPEG at quality 100 under a random
                            // UUID name in the image cache. If saving fails, the PictureVo keeps
                            // its size but has no path, and is still forwarded.
                            File outFile = new File(FileUtils.getImageCachePath(mContext), UUID.randomUUID() + ".jpg");
                            if (BitmapUtils.saveJpeg(outFile.getAbsolutePath(), bitmap, 100)) {
                                pictureVo.setPath(outFile.getAbsolutePath());
                            }
                            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                            forwardMessageVo.setPicture(pictureVo);
                            forwardMessageVo.setType(2);
                            SelectChatActivity.startForResult(mContext, forwardMessageVo, 146);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
        final int rtype = type;
        return new CallbackHandler<Void>() {

            @Override
            public void onCallback(Void result) {
                // The reply is built by hand as {"type":N} from the type read at call time, for
                // example {"type":2}.
                String str = "{\"type\":" + rtype + "}";
                ResponeUtil.callJsNew(mWebview, callbackId, str);
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void pagestat(String action, String args) {
        // Reports only when both belrebexId and moduleId are positive. The ids are sent as
        // strings, param is attached as extra when present, and unlike createcalendar no upload is
        // forced.
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                String eventId = jsonObject.optString("eventId");
                String param = jsonObject.optString("param");
                int belrebexId = jsonObject.optInt("belrebexId");
                int moudleId = jsonObject.optInt("moduleId");
                if (belrebexId > 0 && moudleId > 0) {
                    final DotEvent dotEvent = new DotEvent(eventId, moudleId + "", belrebexId + "");
                    if (!TextUtils.isEmpty(param)) {
                        dotEvent.setExtra(param);
                    }
                    DotClickReporter.reportEvent(dotEvent);
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * 打开计步器
     *
     * @param args   {"pageIndex": 0 , "leaderboardTimestamp": 111, "fromUid": '' }
     */
    @ActionAnnotation(isAsyn = false)
    public void pedometer(String action, String args) {
        try {
            // A missing or zero leaderboardTimestamp becomes now. Timestamps from today's start
            // onward open "/pedometer/main"; earlier ones open "/pedometer/singleRank" with
            // rankDate, so yesterday noon goes to the ranking route.
            JSONObject jsonOject = new JSONObject(args);
            String pageIndex = jsonOject.optString("pageIndex");
            long rankDateTimestamp = jsonOject.optLong("leaderboardTimestamp");
            String fromUid = jsonOject.optString("fromUid", "");
            if (rankDateTimestamp == 0) {
                rankDateTimestamp = System.currentTimeMillis();
            }
            if (rankDateTimestamp >= DateUtils.getTodayStart()) {
                com.sankuai.waimai.router.common.DefaultUriRequest router = new com.sankuai.waimai.router.common.DefaultUriRequest(mContext,
                        "/pedometer/main");
                router.putExtra("pageIndex", pageIndex);
                router.putExtra("fromUid", fromUid);
                router.start();
            } else {
                com.sankuai.waimai.router.common.DefaultUriRequest router = new com.sankuai.waimai.router.common.DefaultUriRequest(mContext,
                        "/pedometer/singleRank");
                router.putExtra("rankDate", rankDateTimestamp);
                router.putExtra("pageIndex", pageIndex);
                router.putExtra("fromUid", fromUid);
                router.start();
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 人员详情
     */
    @ActionAnnotation(isAsyn = false)
    public void persondetail(String action, String args) {
        try {
            // Does nothing without uid; name may be empty and is passed through.
            JSONObject jsonObject = new JSONObject(args);
            String uid = jsonObject.optString("uid");
            String name = jsonObject.optString("name");
            if (!TextUtils.isEmpty(uid)) {
                PersonDetailActivity.startWithPhone(mContext, name, uid, "", SourceEnum.SOURCE_CONTACTS);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 拍照，有水印信息时拍带水印的照片，返回图片的 base64
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo(final String callbackId, String args) {
        // A WaterInfo with a non-empty list takes a watermarked photo. Otherwise, or when that
        // path yields no Uri or parsing fails, a plain camera capture is used; both pass the same
        // value 115.
        Uri url = null;
        if (!TextUtils.isEmpty(args)) {
            try {
                WaterInfo waterInfo = JsonUtils.fromJson(args, WaterInfo.class);
                if (waterInfo != null && waterInfo.getList() != null && waterInfo.getList().size() > 0) {
                    url = WaterCameraHelper.takeWaterPhoto(mContext,
                            waterInfo, FileHelper.createTempImagePath(), 115);
                }
            } catch (Exception e) {
            }
        }
        if (url == null) {
            File tmp = FileUtils.newImageCacheFile(mContext);
            url = CameraUtils.openCamera(mContext, tmp.getPath(), 115);
        }
        final Uri finalUrl = url;

        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void param) {
                // The Void argument is ignored. The captured file is added via insertImageByPath,
                // compressed, read back as bytes and sent as a quoted Base64 string; a null
                // compression result or unreadable file sends nothing.
                if (finalUrl != null) {
                    CommonUtils.insertImageByPath(AppContext.getApplication(), finalUrl.getPath());
                    PictureVo pictureVo = PictureLoader.compressUri(mContext, finalUrl);
                    if (pictureVo != null) {
                        byte[] bytes = FileUtils.getFileBytes(new File(pictureVo.getPath()).getAbsolutePath());
                        if (bytes != null) {
                            // NO_WRAP omits line breaks, keeping the Base64 text on one line
                            // inside the JavaScript string.
                            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                            ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(base64));
                        }
                    }

                }
            }
        };
    }


    /**
     * 拍照并上传，返回图片地址
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo2(final String callbackId, String args) {
        // Same capture choice as photo, but with 135 instead of 115, and the callback uploads the
        // photo rather than encoding it.
        Uri url = null;
        if (!TextUtils.isEmpty(args)) {
            try {
                WaterInfo waterInfo = JsonUtils.fromJson(args, WaterInfo.class);
                if (waterInfo != null && waterInfo.getList() != null && waterInfo.getList().size() > 0) {
                    url = WaterCameraHelper.takeWaterPhoto(mContext,
                            waterInfo, FileHelper.createTempImagePath(), 135);
                }
            } catch (Exception e) {
            }
        }
        if (url == null) {
            File tmp = FileUtils.newImageCacheFile(mContext);
            url = CameraUtils.openCamera(mContext, tmp.getPath(), 135);
        }
        final Uri finalUrl = url;

        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void param) {
                if (finalUrl != null) {
                    // A loading message is shown first; every exit path, success, upload error or
                    // failed compression, dismisses it when the host is an AppBaseActivity.
                    if (mContext != null && mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showLoadingMessage("正在上传...");
                    }
                    // Compression runs on a background executor; the upload is then started from
                    // the UI thread.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.insertImageByPath(AppContext.getApplication(), finalUrl.getPath());
                            PictureVo pictureVo = PictureLoader.compressUri(mContext, finalUrl);
                            if (pictureVo != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        // On success the reply is {"url":"..."} built from a
                                        // TreeMap; upload errors go to the superclass handler and
                                        // send nothing to the page.
                                        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(pictureVo.getPath(), false, new DataCallback2<String>(mContext) {
                                            @Override
                                            protected void onDataSuccess(String result) {
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).dismissLoadingDialog();
                                                }
                                                Map<String, String> map = new TreeMap<>();
                                                map.put("url", result);
                                                ResponeUtil.callJsNew(mWebview, callbackId, JsonUtils.mapToJson(map));
                                            }

                                            @Override
                                            public void onProgress(Object o, int i) {

                                            }

                                            @Override
                                            public void onException(int errorCode, String desciption) {
                                                super.onException(errorCode, desciption);
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).dismissLoadingDialog();
                                                }
                                            }
                                        });
                                    }
                                });

                            } else {
                                ThreadUtils.runOnUiThread(() -> {
                                    if (mContext != null && mContext instanceof AppBaseActivity) {
                                        ((AppBaseActivity) mContext).dismissLoadingDialog();
                                    }
                                });
                            }

                        }
                    });

                }
            }
        };
    }


    /**
     * 单项选择
     *
     * @param args {"type": 0（0 弹出，其他为列表选择），"title": 111, "list": [ { "text":'',"value":''} ], "defaultValue":'aaaa', "mainColor": "#FF7419"}
     */
    @ActionAnnotation(isAsyn = true)
    public void picker(final String callbackId, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // type 0 uses a PickerDialog; any other type uses a SelectDialog in mode 0 that
            // returns a list whose first element is used.
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            String title = jsonObject.optString("title");
            JSONArray array = jsonObject.optJSONArray("list");
            String defaultValue = jsonObject.optString("defaultValue");
            String mainColor = jsonObject.optString("mainColor");
            List<TextVo> textVoList = new Gson().fromJson(array.toString(), new TypeToken<List<TextVo>>() {

            }.getType());
            List<String> dailogList = new ArrayList<>();
            String defaultTextVoText = null;
            // defaultValue is matched against each item's value and the matching text is
            // preselected; if several items share that value, the last one wins.
            for (TextVo textVo : textVoList) {
                dailogList.add(textVo.getText());
                if (!TextUtils.isEmpty(defaultValue) && defaultValue.equals(textVo.getValue())) {
                    defaultTextVoText = textVo.getText();
                }
            }
            if (type == 0) {
                PickerDialog dialog = new PickerDialog(mContext, dailogList, text -> {
                    if (text != null) {
                        // The chosen text is mapped back with indexOf, so duplicate texts always
                        // resolve to the first such item.
                        int position = dailogList.indexOf(text);
                        TextVo textVo = textVoList.get(position);
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(textVo));
                    }

                });
                dialog.setTitleText(title);
                dialog.show();
                dialog.setThemeColor(mainColor);
                if (!TextUtils.isEmpty(defaultTextVoText)) {
                    dialog.setSelectedItem(defaultTextVoText);
                }
            } else {
                List<String> defaultList = new ArrayList<>();
                if (!TextUtils.isEmpty(defaultTextVoText)) {
                    defaultList.add(defaultTextVoText);
                }
                SelectDialog selectDialog = new SelectDialog(mContext, title, dailogList,
                        defaultList, 0, selectList -> {
                    if (CollectionUtils.isNotEmptyCollection(selectList)) {
                        String text = selectList.get(0);
                        int position = dailogList.indexOf(text);
                        TextVo textVo = textVoList.get(position);
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(textVo));
                    }
                });
                selectDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 预览图片
     *
     * @param args {"position": 0, "urls": [] }
     */
    @ActionAnnotation(isAsyn = false)
    public void previewimages(String action, String args) {
        try {
            // Each url serves as both path and URL of a PictureVo. A missing urls array throws and
            // nothing opens.
            JSONObject jsonObject = new JSONObject(args);
            int position = jsonObject.optInt("position");
            JSONArray urls = jsonObject.optJSONArray("urls");
            ArrayList<PictureVo> pictureVos = new ArrayList<>();
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.getString(i);
                PictureVo pictureVo = new PictureVo();
                pictureVo.setPath(url);
                pictureVo.setUrl(url);
                pictureVos.add(pictureVo);
            }
            // A negative or out-of-range position opens at the first image; position 5 with three
            // urls opens index 0.
            int index = position < 0 || position >= pictureVos.size() ? 0 : position;
            ShowImageActivity.launchSecurePictures(mContext, pictureVos, index, false, true);
        } catch (Exception e) {
        }
    }

    /**
     * Single-line counterpart of multilineprompt that keeps the dialog's default button texts.
     * Confirm sends the typed text as a quoted string and hides the keyboard; cancel sends
     * nothing.
     */
    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null);
            final EditText editText = (EditText) contentView.findViewById(R.id.editText);
            editText.setHint(placeholder);
            if (textLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(textLength)};
                editText.setFilters(filters);
            }
            final CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.ConfirmCallback() {

                @Override
                public void onConfirm() {
                    String data = editText.getText().toString();
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(data));
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
                }
            });
            dialog.setTitleAndDesc(title, msg);
            dialog.setCustomView(contentView);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 退出团队
     *
     * @param args   {"orgId": 1111}
     */
    @ActionAnnotation(isAsyn = false)
    public void quitorg(String action, String args) {
        try {
            // Removes the team through OrgSyncRepository with the applyIoCompletable transformer.
            // On completion the main activity is started from the host, and errors are shown as a
            // toast; nothing is sent back to the page.
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId");
            new OrgSyncRepository().removeOrg(orgId).compose(RxSchedulers.applyIoCompletable())
                    .doOnComplete(new io.reactivex.functions.Action() {

                        @Override
                        public void run() throws Exception {
                            if (mContext != null) {
                                Intent it = new Intent(mContext, MainActivity.class);
                                mContext.startActivity(it);
                            }
                        }
                    }).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.dispatchError(e, (errorCode, desciption) -> ToastUtils.showTextToast(mContext, desciption));
                        }
                    });
        } catch (JSONException e) {

        }
    }

    /**
     * 刷新应用
     */
    @ActionAnnotation(isAsyn = false)
    public void refreshappcenter(String action, String args) {
        // Asks the badge source to reload apps; arguments are ignored.
        AppDataManager.getInstance().getAppBadgeSource().reloadApps();
    }

    /**
     * 请求来电识别所需权限
     */
    @ActionAnnotation(isAsyn = false)
    public void requestcallpermision(final String action, String args) {
        // Does nothing below Android 6.0. Otherwise shows an explanation dialog whose confirm asks
        // for READ_CALL_LOG first when it is missing on 9.0 and above, then the overlay permission
        // once that is granted; if READ_CALL_LOG is refused, the overlay request is not made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPhonePermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hasPhonePermission = CommonUtils.isPermissionGranted("android.permission.READ_CALL_LOG");
            }
            final boolean finalHasPhonePermission = hasPhonePermission;
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setConfirmListener(() -> {
                if (!finalHasPhonePermission) {
                    // The intercept flag is set on the host only when it is an AppBaseActivity,
                    // before the permission request starts.
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setInterceptFlag(true);
                    }
                    CommonUtils.requestPermissions(mContext, mContext.getString(com.belrebex.sdcy.R.string.app_name) + "需要您的通话记录权限", "为了保证能正常使用来电识别功能", new DataCallback() {

                        @Override
                        public void onDataReceived(Object data) {
                            AppUtils.requestOverlayPermission(mContext);
                        }

                        @Override
                        public void onProgress(Object o, int percent) {
                        }

                        @Override
                        public void onException(int errorCode, String reason) {
                        }
                    }, "android.permission.READ_CALL_LOG");
                } else {
                    AppUtils.requestOverlayPermission(mContext);
                }
            });
            dialog.setTitleAndDesc(mContext.getString(R.string.setting_call_h), mContext.getString(R.string.set_alert_permission));
            dialog.setConfirmText(mContext.getString(R.string.go_to_setting));
            dialog.show();
        }

    }

    /**
     * 修改手机号
     *
     * @param args   { "oldmobile" : '', 'newmobile': '4444', "messageTips": ''}
     */
    @ActionAnnotation(isAsyn = false)
    public void revisephonenumber(String action, String args) {
        try {
            // When oldmobile matches the logged-in phone exactly, the data transfer screen opens
            // with both numbers and the tip; otherwise the phone input screen opens for oldmobile
            // with 8.
            JSONObject jsonObject = new JSONObject(args);
            String newphone = jsonObject.optString("newmobile");
            String oldphone = jsonObject.optString("oldmobile");
            String messageTips = jsonObject.optString("messageTips");
            if (oldphone.equals(AccountManager.getInstance().getPhone())) {
                DataTranslateActivity.start(mContext, messageTips, oldphone, newphone);
            } else {
                InputPhoneActivity.start(mContext, oldphone, 8);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 选择文件上传
     *
     * @param args {"url": 111  }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> savefile(final String callbackId, String args) {
        // url is the upload endpoint. The chooser opens whenever args parse, even with url
        // missing, in which case upload later targets an empty string.
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(args);
            url = jsonObject.optString("url");
            DiskUploadSelectActivity.startWithType(mContext, 0, 122);

        } catch (Exception e) {
        }
        final String fileUrl = url;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] result) {
                // Selected paths are uploaded under their own file names, and the loading dialog
                // shown here is dismissed by upload when it replies.
                if (result != null && result.length > 0) {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showLoadingDialog();
                    }
                    upload(fileUrl, result, null, callbackId);
                }
            }
        };
    }

    /**
     * 创建待办
     *
     * @param args {"content": '', "time": 0, "remindtype": 0 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> schedule(final String callbackId, String args) {
        // content, time and remindtype are copied into a TeamRemindVo as remind fields; missing
        // numbers become 0.
        try {
            JSONObject jsonObject = new JSONObject(args);
            String content = jsonObject.optString("content");
            long time = jsonObject.optLong("time");
            int remindtype = jsonObject.optInt("remindtype");
            TeamRemindVo teamRemindVo = new TeamRemindVo();
            teamRemindVo.setContent(content);
            teamRemindVo.setRemindType(remindtype);
            teamRemindVo.setRemindTime(time);
            CreateOrEditNewRemindActivity.startFromH5ForResult(mContext, teamRemindVo, 118);
        } catch (Exception e) {
        }
        return new CallbackHandler<Boolean>() {

            @Override
            public void onCallback(Boolean result) {
                // Replies {"built":1} only for a non-null true, and {"built":0} for false or null.
                if (result != null && result) {
                    ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":1}");
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":0}");
                }
            }
        };
    }


    /**
     * 选择人员
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectalluser(final String callbackId, String args) {
        // Empty args opens no selector but still returns a handler. Results are serialized with
        // toJsonWithNulls, and an empty or null list becomes "[]".
        if (TextUtils.isEmpty(args)) {
            return new CallbackHandler<List<UserVo>>() {
                @Override
                public void onCallback(List<UserVo> result) {
                    if (result != null && result.size() > 0) {
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonWithNulls(result));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                    }
                }
            };
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            int maxCount = jsonObject.optInt("count");

            ArrayList<Long> selectedBranchs = new ArrayList<>();
            ArrayList<UserVo> selectedUsers = new ArrayList<>();
            // Department ids and user objects preselect the selector; optLong turns non-numeric
            // ids into 0 rather than dropping them.
            JSONArray departments = jsonObject.optJSONArray("department");
            if (departments != null && departments.length() > 0) {
                for (int i = 0; i < departments.length(); i++) {
                    selectedBranchs.add(departments.optLong(i));
                }
            }
            // Users are mapped onto UserVo by CommonUtils.fromJsonType, so the page must use that
            // class's field names here.
            JSONArray user = jsonObject.optJSONArray("user");
            if (user != null && user.length() > 0) {
                ArrayList<UserVo> temp = CommonUtils.fromJsonType(user.toString(), new TypeToken<ArrayList<UserVo>>() {
                });
                if (temp != null && temp.size() > 0) {
                    selectedUsers.addAll(temp);
                }
            }
            SelectPersonActivity.launchForDepartmentCount(mContext, orgId, selectedBranchs, selectedUsers, maxCount, 137);
        } catch (Exception e) {
        }
        return new CallbackHandler<List<UserVo>>() {

            @Override
            public void onCallback(List<UserVo> result) {
                if (result != null && result.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonWithNulls(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * 选择城市
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectcity(final String callbackId, String args) {
        // Opens the area picker; the handler relays a non-null map as JSON.
        PickAreaActivity.start(mContext, 129);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    /**
     * 选择团队
     *
     * @param args {"orgId": 111, "orgName":'ttt'}
     */
    @ActionAnnotation(isAsyn = true)
    public void selectcorp(final String action, String args) {
        // args, when given, only preselects the entry whose name equals orgName. The list comes
        // from the cached team list, each tap replies with that team's id and name as a CompanyVo,
        // and with no cached teams nothing is shown or sent. The action name doubles as callback
        // id.
        try {
            CompanyVo companyVo = null;
            if (!TextUtils.isEmpty(args)) {
                Gson gson = new Gson();
                companyVo = gson.fromJson(args, CompanyVo.class);
            }
            final List<OrganizationVo> organizationVos = AppDataManager.getInstance().getContactsDataSource().getOrgList();
            if (organizationVos != null && organizationVos.size() > 0) {

                final List<CompanyVo> companyVos = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (OrganizationVo organizationVo : organizationVos) {
                    CompanyVo companyVo1 = new CompanyVo();
                    companyVo1.setOrgId(organizationVo.id);
                    companyVo1.setOrgName(organizationVo.name);
                    companyVos.add(companyVo1);
                    names.add(organizationVo.name);
                }
                final ListDialog listDialog = new ListDialog(mContext, names);
                if (companyVo != null) {
                    listDialog.setSelectedText(companyVo.getOrgName());
                }
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dismiss();
                        CompanyVo companyVo = companyVos.get(position);
                        ResponeUtil.callJsNew(mWebview, action, CommonUtils.toJson(companyVo));
                    }
                });
                listDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间选择器
     *
     * @param args {"type": 2 为日期+自定义，其他为日期时间, "defaultValue":1221222, "format":'HH:mm', "mainColor": "#FF7419", "customData": [], "defaultCustomValue": ''}
     */
    @ActionAnnotation(isAsyn = true)
    public void selectdate(final String callbackId, String args) {
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            // A defaultValue above 0 presets the calendar; otherwise it starts at now.
            JSONObject jsonObject = new JSONObject(args);
            int timeType = jsonObject.optInt("type");
            long defaultValue = jsonObject.optLong("defaultValue");
            String mainColor = jsonObject.optString("mainColor");
            Calendar calendar = Calendar.getInstance();
            if (defaultValue > 0) {
                calendar.setTimeInMillis(defaultValue);
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            // type 2 needs a customData array and replies with the formatted date, a space, then
            // the custom value, as one quoted string.
            if (timeType == 2) {
                JSONArray customArray = jsonObject.optJSONArray("customData");
                List<String> customList = CommonUtils.fromJsonType(customArray.toString(), new TypeToken<ArrayList<String>>() {
                });
                String customValue = jsonObject.optString("defaultCustomValue");
                DateAndCustomPickerDialog dateAndCustomPickerDialog = new DateAndCustomPickerDialog(mContext,
                        calendar, customList, customValue, (Datevalue, customValues) -> {
                    String time = DateUtils.formatDate(Datevalue);
                    ResponeUtil.callJsNew(mWebview, callbackId,
                            getSingleString(time + " " + customValues));
                });
                dateAndCustomPickerDialog.show();
                dateAndCustomPickerDialog.setMainColor2(mainColor);
            } else {
                // Any other type uses the "format" string for a date-time picker and replies the
                // formatted selection as a quoted string.
                String format = jsonObject.optString("format");
                DateTimePickerDialog dialog = new DateTimePickerDialog(mContext,
                        format, selectTime -> {
                    ResponeUtil.callJsNew(mWebview, callbackId,
                            getSingleString(selectTime));
                }, calendar);
                dialog.setSeparatorStyle(1);
                dialog.show();
                dialog.setMainColor(mainColor);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 选择部门
     *
     * @param args {"orgid": 111, "count": 1, "department":[], "selected": ''}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<BranchVo>> selectdepartments(final String callbackId, String args) {
        // Empty args opens no selector but still returns a handler that answers "[]" for an empty
        // result.
        if (TextUtils.isEmpty(args)) {
            return new CallbackHandler<List<BranchVo>>() {
                @Override
                public void onCallback(List<BranchVo> branchVos) {
                    if (branchVos != null && branchVos.size() > 0) {
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonWithNulls(branchVos));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                    }
                }
            };
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            int count = jsonObject.optInt("count");
            // "selected" is a JSON string holding a BranchVo array, not an array itself, so it is
            // read with optString and parsed separately; "department" ids go into branchHideIds.
            String selectdBranch = jsonObject.optString("selected");
            ArrayList<Long> branchHideIds = new ArrayList<>();
            JSONArray departments = jsonObject.optJSONArray("department");
            if (departments != null && departments.length() > 0) {
                for (int i = 0; i < departments.length(); i++) {
                    branchHideIds.add(departments.optLong(i));
                }
            }
            ArrayList<BranchVo> selectedBranchs = null;
            if (!TextUtils.isEmpty(selectdBranch)) {
                selectedBranchs = (ArrayList<BranchVo>) JsonUtils.fromJsonType(selectdBranch, new TypeToken<ArrayList<BranchVo>>() {
                }.getType());
            }
            ArrayList<IBranchVo> selectedBranchList = null;
            if (selectedBranchs != null) {
                selectedBranchList = new ArrayList<>();
                for (IBranchVo branchVo : selectedBranchs) {
                    selectedBranchList.add(branchVo);
                }
            }

            // Four launch variants from two questions: are there department ids, and is there a
            // non-empty preselection. For example ids [5] with no selection uses
            // startWithSelectAll with false; neither uses startWithOrgCount.
            if (CollectionUtils.isNotEmptyCollection(branchHideIds)) {
                if (CollectionUtils.isNotEmptyCollection(selectedBranchs)) {
                    SelectDepartActivity.startWithDepartmentsAndSelected(mContext, orgId, branchHideIds,
                            selectedBranchList, count, 119);
                } else {
                    SelectDepartActivity.startWithSelectAll(mContext, orgId, branchHideIds,
                            false, count, 119);
                }
            } else {
                if (CollectionUtils.isNotEmptyCollection(selectedBranchs)) {
                    SelectDepartActivity.startWithSelected(mContext, orgId, selectedBranchList,
                            count, 119);
                } else {
                    SelectDepartActivity.startWithOrgCount(mContext, orgId, count, 119);
                }

            }

        } catch (Exception e) {

        }
        return new CallbackHandler<List<BranchVo>>() {
            @Override
            public void onCallback(List<BranchVo> branchVos) {
                if (branchVos != null && branchVos.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonWithNulls(branchVos));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * 选择文件
     *
     * @param args {"count": 8 , "type": 按位组合（1 相册，2 网盘，3 手机文件，4 本地文件）, "uploadType" : 1 (0，上传sfs 1 上传网盘 ) "orgId": 1111}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<SelectFileModel> selectfile(final String callbackId, String args) {

        // type is a bit mask. Bit 1 adds the photo option, bits 1 and 2 together add the
        // phone-file option, bit 2 adds the disk option only when hasApp("1") is true, and bit 4
        // adds the single-file option; type 7 yields all four in that order, disk permitting.
        List<String> options = new ArrayList<>();
        int max = 9;
        int type = 0;
        int uploadType = 0;
        long orgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(args);
            max = jsonObject.optInt("count");
            type = jsonObject.optInt("type");
            uploadType = jsonObject.optInt("uploadType", 0);//0上传sfs 1 上传网盘
            // orgId defaults to the current team when absent. max stays 9 only if parsing fails; a
            // parsed request without count gets 0. uploadType 1 forces type 5, which gives photo
            // and single-file.
            orgId = jsonObject.optLong("orgId", AccountManager.getInstance().getCurrentOrgId());
            if (uploadType == 1) {
                type = 5;
            }

            if ((type & 1) == 1) {
                options.add(mContext.getString(R.string.mail_att_photo));
            }
            if ((type & 3) == 3) {
                options.add(mContext.getString(R.string.lian_phone_file));
            }
            if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1") && (type & 2) == 2) {
                options.add(mContext.getString(R.string.my_disk1));
            }

            if ((type & 4) == 4) {
                options.add(mContext.getString(R.string.single_file));
            }
        } catch (Exception e) {
        }
        final long finalOrgId = orgId;
        // A single option is opened directly without a chooser; with no options nothing opens.
        if (options.size() > 0) {
            if (options.size() == 1) {
                handleSelect(options.get(0), max);
            } else {
                final String[] array = new String[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    array[i] = options.get(i);
                }
                final ListDialog listDialog = new ListDialog(mContext, array);
                int finalMax = max;
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        handleSelect(array[position], finalMax);
                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }
        }
        final int finalUploadType = uploadType;
        return new CallbackHandler<SelectFileModel>() {

            @Override
            public void onCallback(SelectFileModel model) {
                // A disk pick, with diskVo set, replies at once with a one-element FileInfo list
                // and no upload. Otherwise type 2 uploads the raw paths and type 1 prepares images
                // first.
                if (model.diskVo != null) {
                    FileInfo file = new FileInfo();
                    file.setFileSize(model.diskVo.getFileSize());
                    file.setFileName(model.diskVo.getFileName());
                    file.setFileType(FileUtils.getExtensionName(model.diskVo.getFileName()));
                    file.setNid(model.diskVo.getFileId());
                    file.setOrgId(model.diskVo.getOrgId());
                    file.setUserId(model.diskVo.getUserId());
                    file.setMd5(model.diskVo.getMd5());
                    file.setCode(model.diskVo.getCode());
                    file.setType(model.diskVo.getType());
                    if (model.diskVo.getUrl() != null) {
                        file.setUrl(model.diskVo.getUrl());
                    }
                    List<FileInfo> fileInfos = new ArrayList<>();
                    fileInfos.add(file);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(fileInfos));
                } else {
                    if (model.type == 2) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showLoadingDialog();
                        }
                        handleSelectFile(model.path, null, finalUploadType, finalOrgId, callbackId);
                    } else if (model.type == 1) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showLoadingDialog();
                        }
                        // 先处理图片，再按原路径作为文件名上传
                        AppUtils.prepareImages(model.path, true, new DataCallback<List<PictureVo>>() {
                            @Override
                            public void onDataReceived(List<PictureVo> pictures) {
                                // The processed paths are paired with model.path by index, so both
                                // arrays are expected to line up one to one.
                                String[] paths = new String[pictures.size()];
                                for (int i = 0; i < paths.length; i++) {
                                    paths[i] = pictures.get(i).getPath();
                                }
                                handleSelectFile(paths, model.path, finalUploadType, finalOrgId, callbackId);
                            }

                            @Override
                            public void onProgress(Object o, int percent) {

                            }

                            @Override
                            public void onException(int errorCode, String reason) {
                                if (mContext instanceof AppBaseActivity) {
                                    ((AppBaseActivity) mContext).dismissLoadingDialog();
                                }
                            }
                        });
                    }
                }

            }
        };
    }

    /**
     * 选择行业
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectindustry(final String callbackId, String args) {
        // Opens the industry picker; the handler relays a non-null map as JSON.
        PickIndustryActivity.start(mContext, 130);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    /**
     * 选择团队成员
     *
     * @param args {"selectMeType": 0, "orgid":1111, "templateType" : 模板类型,"templateId" : 模板id, "orgName": , "count" ：2 (1 单选 2 多选),
     *               "selected":[{"uid" , "name" ,"mobile"}], "type": , "department":[1111,2222], "unavailableUsers": [], "excludedtype": 0}
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectmembers(final String callbackId, String args) {

        // Empty args opens no selector but returns the same conversion handler as the main path.
        if (TextUtils.isEmpty(args)) {
            return new CallbackHandler<List<UserVo>>() {

                @Override
                public void onCallback(List<UserVo> result) {
                    List<UserHVo> userHVoList = new ArrayList<>();
                    if (result != null && result.size() > 0) {
                        // Department lookups are cached per "orgId_departmentId" key so users in
                        // one department hit the database once; each user is mapped to the page's
                        // UserHVo form with departName filled when the branch is found.
                        Map<String, BranchVo> branchVoMap = new HashMap<>();
                        for (UserVo userVo : result) {
                            String key = userVo.orgId + "_" + userVo.departmentId;
                            BranchVo branchVo = branchVoMap.get(key);
                            if (branchVo == null) {
                                branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                                if (branchVo != null) {
                                    branchVoMap.put(key, branchVo);
                                }
                            }
                            UserHVo userHvoVo = ContactsMapper.INSTANCE.nativeToH5(userVo);
                            if (branchVo != null) {
                                userHvoVo.departName = branchVo.name;
                            }
                            userHVoList.add(userHvoVo);
                        }
                    }
                    if (userHVoList.size() > 0) {
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(userHVoList));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                    }
                }
            };
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            int selectMeType = jsonObject.optInt("selectMeType");
            long orgId = jsonObject.optLong("orgid");
            int templateType = jsonObject.optInt("templateType");
            long templateId = jsonObject.optLong("templateId");
            // A positive templateId with templateType 0 or less forces templateType 1.
            if (templateId > 0 && templateType <= 0) {
                templateType = 1;
            }
            String orgName = jsonObject.optString("orgName");
            int count = jsonObject.optInt("count");
            String selectdUser = jsonObject.optString("selected");
            int selectedType = jsonObject.optInt("type");

            JSONArray array = jsonObject.optJSONArray("department");
            ArrayList<Long> departmentList = new ArrayList<>();
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    departmentList.add(array.optLong(i));
                }
            }


            // unavailableUsers is parsed from its string form; users whose uid is not numeric are
            // skipped one by one instead of failing the whole list.
            List<UserInfo> unableSelectList = (List<UserInfo>) JsonUtils.fromJsonType(jsonObject.optString("unavailableUsers"),
                    new TypeToken<List<UserInfo>>() {
                    }.getType());
            ArrayList<UserVo> unableUserVoList = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(unableSelectList)) {
                for (UserInfo userInfo : unableSelectList) {
                    try {
                        UserVo userVo = new UserVo(Long.parseLong(userInfo.getUid()), userInfo.getName(), userInfo.getMobile());
                        unableUserVoList.add(userVo);
                    } catch (Exception e) {
                    }
                }

            }

            int excludedtype = jsonObject.optInt("excludedtype");
            // excludedtype bits are remapped onto a base of 1: 0x1 adds 16, 0x2 adds 8, 0x4 adds
            // 2, 0x8 adds 4, 0x10 adds 32, 0x20 adds 64 and 0x100 adds 256, while 0x40 and 0x80
            // are ignored. For example excludedtype 3 gives 1 + 16 + 8 = 25.
            int searchType = 1;
            if (excludedtype != 0) {
                if ((excludedtype & 0x1) == 1) {
                    searchType += 16;
                }
                if ((excludedtype & 0x2) == 2) {
                    searchType += 8;
                }
                if ((excludedtype & 0x4) == 4) {
                    searchType += 2;
                }
                if ((excludedtype & 0x8) == 8) {
                    searchType += 4;
                }
                if ((excludedtype & 0x10) == 16) {
                    searchType += 32;
                }
                if ((excludedtype & 0x20) == 32) {
                    searchType += 64;
                }
                if ((excludedtype & 0x100) == 256) {
                    searchType += 256;
                }
            }

            // Preselection applies only for count other than 1 with a non-empty "selected". The
            // UserHVo shape is tried first and the UserVo shape after any throwable; a non-empty
            // result opens the receiver screen, anything else the plain selector without
            // preselection.
            if (!TextUtils.isEmpty(selectdUser) && count != 1) {
                boolean needNormalSelect = true;
                ArrayList<UserVo> selectedUsers = null;
                try {//兼容新老数据
                    selectedUsers = null;
                    ArrayList<UserHVo> userHVoList = CommonUtils.fromJsonType(selectdUser, new TypeToken<ArrayList<UserHVo>>() {
                    });
                    if (userHVoList != null && userHVoList.size() > 0) {
                        selectedUsers = new ArrayList<>();
                        for (UserHVo userHVo : userHVoList) {
                            selectedUsers.add(ContactsMapper.INSTANCE.h5ToNative(userHVo));
                        }
                    }
                } catch (Throwable throwable) {
                    selectedUsers = CommonUtils.fromJsonType(selectdUser, new TypeToken<ArrayList<UserVo>>() {
                    });
                }
                if (selectedUsers != null && selectedUsers.size() > 0) {
                    // With excludedtype bit 0x1, every preselected user is marked isLogin true
                    // before launch.
                    if ((excludedtype & 0x1) == 1) {
                        for (UserVo userVo : selectedUsers) {
                            userVo.isLogin = true;
                        }
                    }
                    SelectReceiverActivity.launchForTemplate(mContext, orgId, orgName, departmentList,
                            searchType, count, selectMeType, selectedType,
                            templateType, templateId, selectedUsers, unableUserVoList, 116);
                    needNormalSelect = false;
                }
                if (needNormalSelect) {
                    SelectPersonActivity.launchForDepartment(mContext, orgId, orgName, departmentList,
                            searchType, count,
                            selectMeType, selectedType, templateType, templateId, null, unableUserVoList, 116);
                }
            } else {
                SelectPersonActivity.launchForDepartment(mContext, orgId, orgName, departmentList,
                        searchType, count,
                        selectMeType, selectedType, templateType, templateId, null, unableUserVoList, 116);
            }

        } catch (Exception e) {
        }
        return new CallbackHandler<List<UserVo>>() {

            @Override
            public void onCallback(List<UserVo> result) {
                List<UserHVo> userHVoList = new ArrayList<>();
                if (result != null && result.size() > 0) {
                    Map<String, BranchVo> branchVoMap = new HashMap<>();
                    for (UserVo userVo : result) {
                        String key = userVo.orgId + "_" + userVo.departmentId;
                        BranchVo branchVo = branchVoMap.get(key);
                        if (branchVo == null) {
                            branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                            if (branchVo != null) {
                                branchVoMap.put(key, branchVo);
                            }
                        }
                        UserHVo userHVo = ContactsMapper.INSTANCE.nativeToH5(userVo);
                        if (branchVo != null) {
                            userHVo.departName = branchVo.name;
                        }
                        userHVoList.add(userHVo);
                    }
                }
                if (userHVoList.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(userHVoList));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * 选择照片
     *
     * @param args {"max": 1, "selectType": 0, "needExif": 0, "needOrigin": 0 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> selectpic(final String callbackId, String args) {
        // Empty args opens nothing but still returns a handler. selectType 1 captures one camera
        // photo, 2 opens the multi-picker passing false where choosepic passes selectType == 0,
        // and any other value opens the plain multi-picker; a missing max passes 0.
        Uri url = null;
        int max = 0;
        int selectType = 0;
        int needExif = 0;
        int needOrigin = 0;
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                max = jsonObject.optInt("max");
                selectType = jsonObject.optInt("selectType");
                needExif = jsonObject.optInt("needExif");
                needOrigin = jsonObject.optInt("needOrigin");
                if (selectType == 1) {
                    File tmp = FileUtils.newImageCacheFile(mContext);
                    url = CameraUtils.openCamera(mContext, tmp.getPath(), 114);
                } else if (selectType == 2) {
                    MultiPictureSelectorActivity.launchWithCamera(mContext, 0, 114, max, false);
                } else {
                    MultiPictureSelectorActivity.launch(mContext, 0, 114, max);
                }

            } catch (Exception e) {
            }
        }
        final Uri finalUrl = url;
        final boolean isneedExit = needExif > 0;
        final boolean isNeedorigin = needOrigin > 0;
        return new CallbackHandler<String[]>() {

            @Override
            public void onCallback(String[] result) {
                // A camera capture replaces any delivered result with the saved file's path.
                if (finalUrl != null) {
                    result = new String[1];
                    result[0] = finalUrl.getPath();
                }
                if (result != null && result.length > 0) {
                    // With needExif an ExifInterface is read per file, leaving null entries for
                    // files that fail; the array goes to the encoder with needOrigin, and the
                    // reply is {"localIds":[...]}.
                    ExifInterface[] exifInterfaces = null;
                    if (isneedExit) {
                        exifInterfaces = new ExifInterface[result.length];
                        for (int i = 0; i < result.length; i++) {
                            try {
                                ExifInterface exifInterface = new ExifInterface(result[i]);
                                exifInterfaces[i] = exifInterface;
                            } catch (Exception e) {
                            }
                        }
                    }
                    AppUtils.encodeImagesToBase64(result, isNeedorigin, exifInterfaces, new DataCallback<List<String>>() {

                        @Override
                        public void onDataReceived(List<String> localIds) {
                            if (localIds != null && localIds.size() > 0) {
                                Map<String, List<String>> maps = new HashMap<>();
                                maps.put("localIds", localIds);
                                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(maps));
                            }
                        }

                        @Override
                        public void onProgress(Object o, int i) {

                        }

                        @Override
                        public void onException(int i, String s) {

                        }
                    });
                }
            }
        };
    }


    /**
     * 选择用户人和部门
     *
     * @param args   { "orgid": 1 }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ValuePair<List<UserVo>, List<BranchVo>>> selectuserandbranch(final String callbackId, String args) {

        // Empty args opens nothing but still returns the handler.
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                long orgId = jsonObject.optLong("orgid");
                SelectPersonNewActivity.start(mContext, 1, orgId, false, 140);
            } catch (Exception e) {
            }
        }

        return new CallbackHandler<ValuePair<List<UserVo>, List<BranchVo>>>() {

            @Override
            public void onCallback(ValuePair<List<UserVo>, List<BranchVo>> result) {

                // result itself must be non-null. Both lists empty or null reply "[]"; otherwise a
                // TreeMap orders the keys as branchList then userList, serialized with
                // toJsonWithNulls.
                List<UserVo> userVos = result.getFirst();
                List<BranchVo> branchVos = result.getSecond();
                if (!CollectionUtils.isNotEmptyCollection(userVos)
                        && !CollectionUtils.isNotEmptyCollection(branchVos)) {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                } else {
                    Map<String, Object> data = new TreeMap<>();
                    data.put("userList", userVos);
                    data.put("branchList", branchVos);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonWithNulls(data));
                }


            }
        };

    }

    /**
     * 发送消息
     *
     * @param args {"type": 10, "message" : '', "extdata" : '', "cid": '', "cidType": 1, "name": ''}
     */
    @ActionAnnotation(isAsyn = false)
    public void sendmsg(String action, String args) {
        // A non-empty cid with a positive cidType opens that chat with the message prefilled;
        // otherwise the chat picker opens through startWithMessageAndSend.
        try {
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            String message = jsonObject.optString("message");
            String extdata = jsonObject.optString("extdata");
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.initExtra(type, message, extdata, false);
            String id = jsonObject.optString("cid");
            int chatType = jsonObject.optInt("cidType");
            String name = jsonObject.optString("name");
            if (!TextUtils.isEmpty(id) && chatType > 0) {
                ChatDetailActivity.openChatWithForward(mContext, id, name, chatType, forwardMessageVo, false);
            } else {
                SelectChatActivity.startWithMessageAndSend(mContext, forwardMessageVo, true);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 通用分享
     */
    @ActionAnnotation(isAsyn = true)
    public void share(final String callbackId, String args) {
        // Empty args returns without showing the dialog.
        if (TextUtils.isEmpty(args)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            final String title = jsonObject.optString("title");
            final String desc = jsonObject.optString("desc");
            final String link = jsonObject.optString("link");
            String pic = jsonObject.optString("pic");
            String picUrl;
            if (TextUtils.isEmpty(pic)) {
                picUrl = UrlConfig.logoUrl;
            } else {
                picUrl = pic;
            }
            final ShareDialog shareDialog = new ShareDialog(mContext, new ShareDialog.ShareActionListener() {
                @Override
                public void onItemClick(ShareDialog.ShareItem item) {
                    // Each tap replies "ok" before the share runs, so the page hears "ok" even if
                    // the share itself fails; cancel replies "cancel".
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                    // Items are matched by their text resource id. Copy and browser use the
                    // current webview URL rather than link, while the other channels use link.
                    switch (item.textRes) {
                        case R.string.share_wechat:
                            ImageShareUtil.getInstance().share(mContext, true, title, desc, picUrl, link);
                            break;
                        case R.string.share_moment:
                            ImageShareUtil.getInstance().share(mContext, false, title, desc, picUrl, link);
                            break;
                        case R.string.setting_share_QQ:
                            QqShareHelper.getInstance().shareWebPage(mContext, title, desc, picUrl, link);
                            break;
                        case R.string.share_copy:
                            DeviceUtils.copyToClipboard(mWebview.getUrl());
                            ToastUtils.showResToast(mContext, R.string.copy_success);
                            break;
                        case R.string.share_browser:
                            Uri uri = Uri.parse(mWebview.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                            break;
                        case R.string.send_coll:
                            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                            forwardMessageVo.setType(10);
                            forwardMessageVo.setContent(title);
                            AssistantVo assistantVo = new AssistantVo();
                            assistantVo.setUrl(link);
                            assistantVo.setContent(desc);
                            assistantVo.setImage(picUrl);
                            forwardMessageVo.setAssistant(assistantVo);
                            SelectChatActivity.startWithMessageAndSend(mContext, forwardMessageVo, true);
                            break;
                        case R.string.chat_collect:
                            // The collection id is the MD5 of the current page URL, so collecting
                            // the same page twice produces the same unique id.
                            String collectId = Md5Utils.stringMd5(mWebview.getUrl());
                            CollectionVo collectionVo = new CollectionVo();
                            collectionVo.setUniqueId(collectId);
                            collectionVo.setUid(AccountManager.getInstance().getUid());
                            collectionVo.setName(AccountManager.getInstance().getUserName());
                            collectionVo.setCollectTime(AccountManager.getInstance().getServerTime());
                            collectionVo.setContentType(10);
                            AssistantVo assistantVo2 = new AssistantVo();
                            assistantVo2.setUrl(link);
                            assistantVo2.setContent(desc);
                            assistantVo2.setImage(picUrl);
                            collectionVo.setAssistantVo(assistantVo2);
                            AppDataManager.getInstance().getCollectionDataSource().addCollection(collectionVo).compose(RxSchedulers.applyIoCompletable()).subscribe(
                                    new io.reactivex.observers.DisposableCompletableObserver() {
                                        @Override
                                        public void onComplete() {
                                            ToastUtils.showTextToast(mContext, mContext.getString(R.string.chat_collect_success));
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            ErrorHandler.dispatchError(throwable, (errorCode, desciption) -> ToastUtils.showTextToast(mContext, desciption));

                                        }
                                    });
                            break;
                    }
                }

                @Override
                public void onItemCancel() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                }
            });
            shareDialog.show();
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void sharewxminiapp(String action, String args) {
        // type, appId and path go to shareMiniProgram; any Throwable raised there is swallowed.
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                int shareType = jsonObject.optInt("type");
                String appId = jsonObject.optString("appId");
                String path = jsonObject.optString("path");
                ImageShareUtil.getInstance().shareMiniProgram(mContext, shareType, appId, path);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 打开关闭自动签到
     */
    @ActionAnnotation(isAsyn = false)
    public void switchfullautosign(String action, String args) {
        // Turning on stores orgid, 0 when missing, and syncs sign times only for a non-zero id,
        // with errors just printed. Turning off cancels the alarm and resets the stored id to 0; a
        // missing isopen counts as off.
        try {
            JSONObject jsonObject = new JSONObject(args);
            boolean isopen = jsonObject.optBoolean("isopen");
            LogUtils.logNotice("AutoSignManager", "!!!! switchfullautosign isOpen ： " + isopen);
            if (isopen) {
                long orgId = jsonObject.optLong("orgid", 0L);
                PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", orgId);
                if(orgId!=0) {
                    AutoSignManager.getInstance().syncSignTimes(orgId)
                            .compose(RxSchedulers.applyNetworkCompletable()).subscribe(() -> { }, Throwable::printStackTrace);
                }

            } else {
                AutoSignManager.getInstance().cancelAlarm();
                PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", 0L);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 开启吐司
     */
    @ActionAnnotation(isAsyn = false)
    public void toast(String action, String args) {
        // A time of 1000 or more uses LENGTH_LONG, anything below LENGTH_SHORT; the exact
        // milliseconds are otherwise unused.
        try {
            JSONObject jsonObject = new JSONObject(args);
            int time = jsonObject.optInt("time");
            String msg = jsonObject.optString("msg");
            Toast toast;
            if (time >= 1000) {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void updatecardcenter(String callbackId, String args) {
        // Posts EventUpdateWork on the default bus; both parameters are ignored.
        EventBus.getDefault().post(new EventUpdateWork());
    }

    /**
     * 修改团队名称
     *
     * @param args   { "orgid": 1111,"orgName":"ttttt'}
     */
    @ActionAnnotation(isAsyn = false)
    public void updateorgname(String action, String args) {
        // orgName is required through getString; orgid defaults to 0.
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgid");
            String orgName = jsonObject.getString("orgName");
            AppDataManager.getInstance().getContactsDataSource().updateOrgName(orgId, orgName);
        } catch (JSONException e) {
        }
    }

    /**
     * 修改人员信息
     */
    @ActionAnnotation(isAsyn = false)
    public void updateuserinfo(String action, String args) {
        // The whole args object maps onto User, while orgid and newDeptId are read separately;
        // EventUserInfoChange is posted after updateUserInfo returns.
        try {
            JSONObject jsonObject = new JSONObject(args);
            User userVo = JsonUtils.fromJson(args, User.class);
            long orgid = jsonObject.optLong("orgid");
            long newDeptId = jsonObject.optLong("newDeptId");
            ServiceLocator.getInstance().getContactsDbManager().updateUserInfo(orgid, newDeptId, userVo);
            EventUserInfoChange eventUserInfoChange = new EventUserInfoChange();
            EventBus.getDefault().post(eventUserInfoChange);
        } catch (JSONException e) {
        }
    }

    /**
     * 验证ca证书
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> verifymobilecert(final String callbackId, String args) {
        // The loading indicator is shown and hidden around the initialization check; while the SDK
        // is not initialized the method toasts and returns null.
        int type = 2;
        ((AppBaseActivity) mContext).showLoading();
        if (!InfosecSdkHelper.getInstance(mContext).isInitialized()) {
            ToastUtils.showTextToast(mContext, "正在初始化，请稍后");
            ((AppBaseActivity) mContext).hideLoading();
            return null;
        } else {
            ((AppBaseActivity) mContext).hideLoading();
        }


        try {
            // type defaults to 2 only on parse failure; a parsed request without type reads 0,
            // matches neither branch, and just returns the handler.
            JSONObject jsonObject = new JSONObject(args);
            type = jsonObject.optInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String uid = AccountManager.getInstance().getUid();
        InfosecCert cert = new InfosecCert();
        X509Certificate c = null;
        try {
            c = cert.getCert(uid);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // type 1 with no local certificate opens the registration screen and leaves the answer to
        // the handler; with one, true is sent at once.
        if (type == 1) {
            if (c == null) {//跳转手机证书
                SignatureRegisterActivity.startForResult(mContext, 147);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, Boolean.TRUE);
            }
        } else if (type == 2) {
            // type 2 without a certificate sends false; otherwise the Base64 certificate is
            // verified for the current team, replying true on success and false on any error.
            if (c == null) {
                ResponeUtil.callJsNew(mWebview, callbackId, Boolean.FALSE);
            } else {
                if (mContext instanceof AppBaseActivity) {
                    ((AppBaseActivity) mContext).showLoading();
                    String uid2 = AccountManager.getInstance().getUid();
                    InfosecCert cert2 = new InfosecCert();
                    String caBase64 = cert2.getBase64Cert(uid2);
                    ((AppBaseActivity) mContext).addDisposable(MobileCertManager.getInstance().verifyMobileCert2(AccountManager.getInstance().getCurrentOrgId(), uid2, caBase64).compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(response -> {
                                ((AppBaseActivity) mContext).hideLoading();
                                ResponeUtil.callJsNew(mWebview, callbackId, Boolean.TRUE);
                            }, throwable -> {
                                ((AppBaseActivity) mContext).hideLoading();
                                ResponeUtil.callJsNew(mWebview, callbackId, Boolean.FALSE);
                            }));

                }
            }
        }
        return new CallbackHandler<Boolean>() {

            @Override
            public void onCallback(Boolean result) {
                ResponeUtil.callJsNew(mWebview, callbackId, result);

            }
        };
    }

    /**
     * 录像
     *
     * @param args {"url": 111  }
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> videorecord(final String callbackId, String args) {
        // Only "url" is read for the camera screen; the handler relays a non-null result map as
        // JSON.
        try {
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            CameraActivity.startForResult(mContext, url, 123);
        } catch (Exception e) {
        }
        return new CallbackHandler<Map<String, Object>>() {
            @Override
            public void onCallback(Map<String, Object> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    /**
     * 切换工作台日历布局
     *
     * @param args   {"type": 0}
     */
    @ActionAnnotation(isAsyn = false)
    public void workbench(String action, String args) {
        // The layout type is saved before MainActivity is started with it, so it is stored even
        // when no launch happens.
        try {
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            PrefsHelper.getInstance().putInt2("workbench_calendar_type", type);
            if (mContext != null) {
                MainActivity.startWithCalendarType(mContext, type);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 打开我的足迹
     */
    @ActionAnnotation(isAsyn = false)
    public void workingtrack(String action, String args) {
        // type 0 opens the record list, 1 the detail for the id stored under "contailId", and any
        // other value the trail screen.
        try {
            JSONObject jsonObject = new JSONObject(args);
            int type = jsonObject.optInt("type");
            if (type == 0) {
                TrailRecordActivity.start(mContext);
            } else if (type == 1) {
                long continerId = jsonObject.optLong("contailId");
                RecordDetailActivity.start(mContext, continerId, 0);
            } else {
                TrailActivity.startTrail(mContext);
            }
        } catch (JSONException e) {
        }

    }

    /**
     * Registration via recognizeFace. Success replies transactionId, success and isRegistered true
     * plus the service message; failure replies success false with the handled message. Both
     * report the token taken before the call, unlike faceAuthentication's success path.
     */
    private void faceregister(final String callbackId, final long orgId, final int optType, final FaceApi faceService) {
        String appId = UrlConfig.appType + "_" + AccountManager.getInstance().getUid();
        if (faceService != null) {
            String transactionId = faceService.getToken();
            faceService.recognizeFace(YbApplication.getInstance().getBaseContext(), orgId, optType, appId, transactionId, new ResultCallback<FaceResultData>() {

                @Override
                public void onDataReceived(FaceResultData data) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt("transactionId", transactionId);
                        jsonObject.putOpt("success", true);
                        jsonObject.putOpt("isRegistered", true);
                        jsonObject.putOpt("msg", data.msg);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorMessages.handleVerifyError(throwable, new BiConsumer<Integer, String>() {
                        @Override
                        public void accept(Integer integer, String s) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("transactionId", transactionId);
                                jsonObject.putOpt("success", false);
                                jsonObject.putOpt("msg", s);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            ResponeUtil.callJsNew(mWebview, callbackId, jsonObject.toString());
                        }
                    });
                }
            });
        }
    }

    /**
     * First of two steps: the warning dialog stays open on confirm, opens the password dialog,
     * then dismisses itself explicitly.
     */
    private void showCancelTeamDialog(final String callbackId, final long orgId) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setConfirmListener(() -> {
            showConfirmCancelDialog(callbackId, orgId);
            commonDialog.dismiss();
        });
        commonDialog.setKeepOpenOnConfirm(true);
        commonDialog.setTitleAndDesc(mContext.getString(
                R.string.cancel_team_dialog_title), mContext.getString(
                R.string.cancel_team_dialog_content));
        commonDialog.show();
    }

    /**
     * Second step: the password is MD5-hashed before going to cancelTeam with the team id, and an
     * empty password keeps the dialog open without sending anything.
     */
    private void showConfirmCancelDialog(final String callbackId, final long orgId) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_edittext_layout, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.editText);
        // 文本 + 密码输入
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        final CommonDialog commonDialog = new CommonDialog(mContext);
        // On success the page gets "{}", the team list is reposted as EventOrgLoaded, the dialog
        // closes and the host finishes; on error a toast appears and the same "{}" is sent.
        commonDialog.setConfirmListener(() -> {
            String data = editText.getText().toString();
            if (!TextUtils.isEmpty(data)) {
                new TeamOrgRepository(TeamOrgService.getInstance()).cancelTeam(orgId, Md5Utils.stringMd5(data))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(response -> {
                    ToastUtils.showTextToast(mContext,
                            mContext.getString(R.string.cancel_team_success));
                    ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                    EventOrgLoaded eventOrgLoaded = new EventOrgLoaded();
                    eventOrgLoaded.orgList = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();
                    EventBus.getDefault().post(eventOrgLoaded);
                    commonDialog.dismiss();
                    if(mContext instanceof Activity && !mContext.isFinishing()) {
                        mContext.finish();
                    }
                }, e -> ErrorHandler.dispatchError(e,
                        (errorCode, desciption) -> {
                            ToastUtils.showTextToast(mContext, desciption);
                            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
                }));
            }
        });
        commonDialog.setKeepOpenOnConfirm(true);
        commonDialog.setTitleAndDesc("", mContext.getString(
                R.string.cancel_team_confirm_content));
        editText.setHint(R.string.cancel_team_confirm_hint);
        commonDialog.setCustomView(contentView);
        commonDialog.show();
    }

    /**
     * 点击选择
     */
    private void handleSelect(String uri, int count) {
        // Dispatches on the localized option label built in selectfile, so both must read the same
        // string resources. The disk option requires the "firstasyncsuccess" flag; until it is set
        // a toast explains the disk is preparing.
        if (uri.equals(mContext.getString(R.string.mail_att_photo))) {
            MultiPictureSelectorActivity.launch(mContext, 0, 125, count);
        } else if (uri.equals(mContext.getString(R.string.my_disk1))) {
            if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                DiskSelectDirOrFileActivity.startSelectDirPicker(mContext, 127);
            } else {
                ToastUtils.showTextToast(mContext, mContext.getString(R.string.disk_is_preparing));
                return;
            }
        } else if (uri.equals(mContext.getString(R.string.lian_phone_file))) {
            CropperScanActivity.start(mContext, 100, 151, 0);
        } else if (uri.equals(mContext.getString(R.string.single_file))) {
            DiskUploadSelectActivity.startWithType(mContext, count, 126);
        }
    }

    /**
     * uploadType 1 uploads to the disk for orgId; anything else posts to UrlConfig.fileBaseUrl +
     * "sfs/upload/file". names is null for raw paths.
     */
    final void handleSelectFile(String[] paths, String[] names, int uploadType, long orgId, String callbackId) {
        if (uploadType == 1) {
            uploadDisk(paths, orgId, callbackId);
        } else {
            String fileBaseUrl = UrlConfig.fileBaseUrl;
            String url = fileBaseUrl + "sfs/upload/file";
            upload(url, paths, names, callbackId);
        }
    }


    /**
     * 并发上传文件，全部结束后把文件信息回传给页面
     */
    private void upload(final String url, final String[] paths, final String[] fileNames, final String callbackId) {

        // Runs on its own background task and blocks on a CountDownLatch sized to paths.length,
        // counted down once per upload callback whether it succeeds or fails. Entries live in a
        // ConcurrentHashMap keyed by path, and failures remove theirs.
        Runnable runnable = () -> {
            int size = paths.length;
            final CountDownLatch latch = new CountDownLatch(size);
            final Map<String, FileInfo> infoMap = new ConcurrentHashMap<>();
            int index = 0;
            for (String path : paths) {
                // With fileNames, name and extension come from the name at the same index while
                // the size comes from the real path, so a cached a1.jpg named IMG_1.jpg is
                // reported as IMG_1.jpg.
                if (fileNames != null) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileSize(new File(path).length());
                    fileInfo.setFileName(new File(fileNames[index]).getName());
                    fileInfo.setFileType(FileUtils.getExtensionName(fileNames[index]));
                    // Keying by path means a duplicated path shares one FileInfo that appears
                    // twice in the result, and a failure of either copy drops both.
                    infoMap.put(path, fileInfo);
                } else {
                    infoMap.put(path, getFileInfo(path));
                }
                index++;
                AppDataManager.getInstance().getFileTransferSource().uploadFileToUrl(url,
                        path, true, new DataCallback<String>() {
                            @Override
                            public void onDataReceived(String fileUrl) {
                                FileInfo fileInfo = infoMap.get(path);
                                if (fileInfo != null) {
                                    fileInfo.setUrl(fileUrl);
                                }
                                latch.countDown();
                            }

                            @Override
                            public void onProgress(Object o, int percent) {

                            }

                            @Override
                            public void onException(int errorCode, String reason) {
                                infoMap.remove(path);
                                latch.countDown();
                            }
                        });
            }

            try {
                // await has no timeout, so the task waits for every upload to report; an interrupt
                // lands in the catch and no reply is sent.
                latch.await();
                List<FileInfo> fileInfos = new ArrayList<>();
                for (String path : paths) {
                    if (infoMap.get(path) != null) {
                        fileInfos.add(infoMap.get(path));
                    }
                }
                ThreadUtils.runOnUiThread(() -> {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).dismissLoadingDialog();
                    }
                    // Results follow the original path order. An empty paths array gives a latch
                    // of 0 that does not block, so an empty list is sent at once.
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(fileInfos));
                });
            } catch (Exception e) {
            }

        };
        BackgroundExecutor.newTask(runnable).start();
    }

    /**
     * 上传到网盘
     */
    private void uploadDisk(final String[] paths, final long orgId, final String callbackId) {
        // Same latch pattern for disk uploads: each result is mapped to a DiskVo for orgId and
        // collected.
        Runnable runnable = () -> {
            int size = paths.length;
            final CountDownLatch latch = new CountDownLatch(size);
            final List<DiskVo> diskVoArrayList = new ArrayList<>();
            for (String path : paths) {
                // Errors only count down, so failed files are missing from the reply; items are
                // added in completion order, not path order.
                AppDataManager.getInstance().getFileTransferSource().uploadCertFile(orgId, path).map(info -> {
                    DiskVo diskVo = new DiskVo();
                    diskVo.setFileId(info.getId());
                    diskVo.setOrgId(orgId);
                    diskVo.setUserId(info.getUid());
                    diskVo.setCode(info.getFileCode());
                    diskVo.setFileName(info.getName());
                    diskVo.setFileSize(info.getFileSize());
                    return diskVo;
                })
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(diskVo -> {
                            diskVoArrayList.add(diskVo);
                            latch.countDown();
                        },
                        throwable -> latch.countDown());
            }

            // After the wait, the loading dialog is dismissed and the DiskVo list is sent from the
            // UI thread.
            try {
                latch.await();
                ThreadUtils.runOnUiThread(() -> {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).dismissLoadingDialog();
                    }
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(diskVoArrayList));
                });
            } catch (Exception e) {
            }

        };
        BackgroundExecutor.newTask(runnable).start();

    }

    /**
     * Size, name and extension all come from the path; a missing file reports size 0 through
     * File.length.
     */
    private FileInfo getFileInfo(String path) {
        FileInfo info = new FileInfo();
        File file = new File(path);
        info.setFileSize(file.length());
        info.setFileName(file.getName());
        info.setFileType(FileUtils.getExtensionName(path));
        return info;
    }


    /**
     * Collects the varargs into a list and replies with a JSON array; ("A","B") gives ["A","B"].
     */
    private void selectResponse(final String callbackId, String... datas) {
        ArrayList<String> dataList = new ArrayList<>();
        Collections.addAll(dataList, datas);
        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(dataList));
    }

    /**
     * Wraps the text in double quotes without escaping; "ok" becomes "\"ok\"", so callers passing
     * quotes must escape them first, as camerascan does.
     */
    private static String getSingleString(String uri) {
        return "\"" + uri + "\"";
    }

    @ActionAnnotation(isAsyn = false)
    public void locate(String action, String args) {

    }

    @ActionAnnotation(isAsyn = false)
    public void menu(String aciton, String args) {

    }

    /**
     * Shows a toast built from R.string.meeting_room_change_org_tip with orgName filled in, for
     * teams missing from getRealOrgIds.
     */
    private void showDialog(String orgName) {
        String msg = mContext.getString(R.string.meeting_room_change_org_tip, orgName);
        ToastUtils.showTextToast(mContext, msg);

    }

}
