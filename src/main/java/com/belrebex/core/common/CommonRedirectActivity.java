/*
 * Entry activity that turns an incoming intent into a navigation and then closes itself. Share
 * intents (ACTION_SEND and ACTION_SEND_MULTIPLE) are packed into a ForwardMessageVo as file paths,
 * plain text or a link card, and handed to forwardToChat, which sends the user to login or to chat
 * selection. Every other intent needs a logged-in account and a data URI. Custom schemes are first
 * offered to SchemaController and then to handleSignScheme, http links are routed by their path
 * segments, and other schemes go to UriRouter. When no action results, http links open in
 * CommonWebViewActivity and other schemes get the version dialog, whose dismissal finishes the
 * activity.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.qoffice.biz.activity.ActivityDetailActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AvatarInfo;
import app.avatar.LinkParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部分享进入的界面
 */
public class CommonRedirectActivity extends AppBaseActivity implements ActionScope {
    /** Opens the app page that a target link such as sdcy://host?data=... names. */
    public static void start(Context context, String target) {
        Intent intent = new Intent(context, CommonRedirectActivity.class);
        intent.setData(Uri.parse(target));
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Last step of every share path. A logged-out user goes to login with the message passed
     * along; otherwise the user goes to chat selection. In both cases this activity finishes.
     */
    private void forwardToChat(ForwardMessageVo forwardMessageVo) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            LoginActivity.launchWithForward(this, forwardMessageVo);
        } else {
            SelectChatActivity.startWithMessageFromOutside(this, forwardMessageVo);
        }
        finish();
    }

    private boolean handleSignScheme(String scheme, String host, Uri uri) {
        if (!"sdcy".equals(scheme)) return false;
        long id;
        try {
            id = Long.parseLong(uri.getQueryParameter("id"));
        } catch (NumberFormatException e) {
            return false;
        }
        if ("meetsign".equals(host)) {
            MainActivity.start(this);
            MeetRemindDetailActivity.startWithSignCode(this,
                    id,
                    uri.getQueryParameter("code"), true);
            return true;
        } else if ("activitysign".equals(host)) {
            MainActivity.start(this);
            ActivityDetailActivity.startWithSignCode(this,
                    id,
                    uri.getQueryParameter("code"), true);
            return true;
        }
        return false;
    }

    /**
     * Links that LinkParser.isWeixinLink accepts are fetched on a new thread, and a card is built
     * from the parsed title, description and image. Any exception while fetching or parsing falls
     * back to forwardPlainLink with the raw shared text. Other links go straight to the plain
     * card.
     */
    private void fetchLinkAndForward(String text, String url, ForwardMessageVo forwardMessageVo) {
        if (LinkParser.isWeixinLink(url)) {
            showLoadingWithFlag(false);
            new Thread(() -> {
                try {
                    String html = LinkParser.fetchHtml(url);
                    AvatarInfo info = LinkParser.parseLinkInfo(html, url);
                    String title = info.title;
                    String desc = LinkParser.buildDescription(info);
                    // forwardPlainLink also sets type 10, so both paths give the same message type
                    // and only the card content differs.
                    forwardMessageVo.setType(10);
                    forwardMessageVo.setContent(title);
                    AssistantVo vo = new AssistantVo();
                    vo.setContent(desc);
                    vo.setTitle(title);
                    vo.setUrl(url);
                    vo.setImage(info.image);
                    vo.setFrom("外部分享");
                    forwardMessageVo.setAssistant(vo);
                    dismissLoadingDialog();
                    forwardToChat(forwardMessageVo);
                } catch (Exception e) {
                    dismissLoadingDialog();
                    forwardPlainLink(text, url, forwardMessageVo);
                }
            }).start();
        } else {
            forwardPlainLink(text, url, forwardMessageVo);
        }
    }

    /**
     * Builds the card from the whole shared text, used as message content, card title and card
     * content, with the first extracted URL as the link and no image.
     */
    private void forwardPlainLink(String text, String url, ForwardMessageVo forwardMessageVo) {
        forwardMessageVo.setType(10);
        forwardMessageVo.setContent(text);
        AssistantVo vo = new AssistantVo();
        vo.setContent(text);
        vo.setTitle(text);
        vo.setUrl(url);
        vo.setFrom("外部分享");
        forwardMessageVo.setAssistant(vo);
        forwardToChat(forwardMessageVo);
    }

    /**
     * Shown when a non-http URI matches no handler. Confirming opens UrlConfig.shareBaseUrl in an
     * external viewer. Dismissing finishes this activity, so the activity stays open until the
     * dialog goes away.
     */
    private void showVersionDialog() {

        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new  Intent(Intent.ACTION_VIEW, Uri.parse(UrlConfig.shareBaseUrl));
                startActivity(intent);
            }
        });
        dialog.setOnDismissListener(dialog1 -> finish());
        dialog.setTitleText(getString(R.string.suport_version));

        if (!isFinishing())
            dialog.show();
    }

    /**
     * Does nothing for a null or empty url. Unlike start, it never adds FLAG_ACTIVITY_NEW_TASK.
     */
    public final static void start2(Context context, String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context, CommonRedirectActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Share intents are handled before the login check because forwardToChat does its own
        // login redirect and keeps the message.
        if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action))) {
            // 第三方分享
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            // For a single send with a MIME type, non-empty EXTRA_TEXT wins over EXTRA_STREAM.
            // Without text, the stream URI must resolve to a non-empty file path, or the activity
            // just finishes.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (TextUtils.isEmpty(text)) {
                    if (imageUri == null) {
                        finish();
                        return;
                    }
                    String path;
                    // file URIs already carry their path. Other URIs, such as content URIs, are
                    // resolved through CommonUtils.getFilePathFromUri.
                    if (imageUri.toString().startsWith("file")) {
                        path = imageUri.getPath();
                    } else {
                        path = CommonUtils.getFilePathFromUri(this, imageUri);
                    }
                    if (TextUtils.isEmpty(path)) {
                        finish();
                        return;
                    }
                    String[] paths = new String[1];
                    paths[0] = path;

                    forwardMessageVo.setOutSide(true);
                    forwardMessageVo.setPaths(paths);
                    // The MIME type picks the message type: image/png gives 2, and anything else,
                    // such as application/pdf, gives 5.
                    if (type.startsWith("image/")) {
                        forwardMessageVo.setType(2);
                    } else {
                        forwardMessageVo.setType(5);
                    }
                    forwardToChat(forwardMessageVo);

                } else {
                    // 提取文本中的链接
                    List<String> urls = LinkParser.extractUrls(text);
                    // Only the first URL found in the text becomes the card link. Text without any
                    // URL is sent as type 1, with the text as content.
                    if (CollectionUtils.isNotEmptyCollection(urls)) {
                        fetchLinkAndForward(text, urls.get(0), forwardMessageVo);
                    } else {
                        forwardMessageVo.setType(1);
                        forwardMessageVo.setContent(text);
                        forwardToChat(forwardMessageVo);
                    }
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris == null || imageUris.size() == 0) {
                    finish();
                    return;
                }

                // Ten or more streams are refused with a toast. Nine or fewer are each resolved to
                // a path, in the same way as the single-stream case.
                if (imageUris.size() > 9) {
                    showToastMessage(getResources().getString(R.string.you_can_share_nine_pic_most));
                    finish();
                    return;
                }

                String[] paths = new String[imageUris.size()];
                for (int i = 0; i < imageUris.size(); ++i) {
                    if (imageUris.get(i).toString().startsWith("file")) {
                        paths[i] = imageUris.get(i).getPath();
                    } else {
                        paths[i] = CommonUtils.getFilePathFromUri(this, imageUris.get(i));
                    }
                }

                forwardMessageVo.setOutSide(true);
                forwardMessageVo.setPaths(paths);
                if (type.startsWith("image/")) {
                    forwardMessageVo.setType(2);
                } else {
                    forwardMessageVo.setType(5);
                }
                forwardToChat(forwardMessageVo);
            } else {
                // A share action without a MIME type ends here, and nothing is forwarded.
                finish();
            }

            // Every share branch returns at or before this point, so share intents never reach the
            // URI routing below.
            return;
        }

        // Non-share links need a session. A logged-out user is sent to login, and the link is not
        // passed along.
        if (!AccountManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(this);
            finish();
            return;
        }

        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return;
        }

        String scheme = data.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            finish();
            return;
        }

        UriAction uriAction = null;

        // For these schemes the lowercased host is the function tag looked up in SchemaController.
        // The callback and data query parameters are passed with it, and a null callback becomes
        // an empty string.
        if ("native".equals(scheme)
                || "sdcy".equals(scheme)
                || "hncy".equals(scheme)
                || "belrebex".equals(scheme)) {
            String funcTag = data.getHost();
            if (TextUtils.isEmpty(funcTag)) {
                finish();
                return;
            }
            funcTag = funcTag.toLowerCase();
            SchemaController schemaController = new SchemaController(this, null);
            if (schemaController.contains(funcTag)) {
                // Only sdcy links start MainActivity before the schema call.
                if ("sdcy".equals(scheme)){
                    MainActivity.start(this);
                }
                String callback = data.getQueryParameter("callback");
                String params = data.getQueryParameter("data");
                schemaController.onSchemaCall(callback != null ? callback : "", funcTag, params);
                finish();
                return;
            } else if (handleSignScheme(scheme, funcTag, data)) {
                finish();
                return;
            }
        }

        if (scheme.startsWith("http")) {
            String encodedPath = data.getEncodedPath();
            if (!TextUtils.isEmpty(encodedPath)) {
                String[] arrayName = encodedPath.split("/");
                if (arrayName != null && arrayName.length > 1) {
                    String host = arrayName[0];
                    String serviceName = arrayName[1];
                    uriAction = UriRouter.createAction(data, host, serviceName, this);
                }
            }
        } else {
            // Non-http schemes go to UriRouter.route, including custom schemes that fell through
            // above.
            uriAction = UriRouter.route(data, this);
        }

        // With no action, a non-http link gets the version dialog and the activity stays open,
        // while an http link opens in the in-app web view.
        if (uriAction == null) {
            if (!scheme.startsWith("http")) {
                showVersionDialog();
            } else {
                CommonWebViewActivity.start(this, data.toString());
                finish();
            }
        } else {
            // If the action cannot run yet, the activity shows a loading indicator instead of
            // finishing.
            if (uriAction.canPerform(this)) {
                uriAction.perform(this);
                finish();
            } else {
                showLoading();
            }
        }
    }
}
