package com.belrebex.core.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.event.Tag;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.DebouncedClickListener;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.ViewUtils;
import com.belrebex.core.common.jsbridge.CallbackHandler;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.ResponeUtil;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.eventbus.EventQrcodeSuccess;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.core.widget.KeyboardWatcher;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.document_mark.NativeMarkActivity;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.invoice.InvoiceListActivity;
import com.belrebex.qoffice.biz.invoice.SelectInvoiceActivity;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.repository.InvoiceTitleManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.biz.richtext.RichTextListener;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.EventWeixinAuth;
import com.belrebex.router.model.EventWeixinInvoice;
import com.belrebex.router.service.ShareApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import com.belrebex.uban.binding.WebviewFragmentBinding;
import com.theartofdev.edmodo.cropper.CropImage;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ActivityResultListener so the host activity can hand results to onActivityResult,
 * DebouncedClickListener so the views bound in onCreateView arrive at viewClick, and
 * RichTextListener so changes from the font and align panels can be sent to the page's saved
 * rich-text callback.
 */
public abstract class BaseWebFragment extends BaseFragment implements AppBaseActivity.ActivityResultListener, DebouncedClickListener, RichTextListener {
    /**
     * These request codes are checked before the generic switch in onActivityResult. The literal
     * codes in that switch must not collide with them, or a result would go to the wrong branch.
     */
    private static final int FILECHOOSER_RESULTCODE = 128;
    private static final int TAKE_PHOTO_REQUEST = 131;
    private static final int REQ_SELECT_INVOICE = 133;
    private static final int CHOOSE_VIDEO = 153;
    /**
     * When true, the opening host and trusted domains get auth headers in addAuthParams, and
     * bridge calls from them count as authorized. The last such instance clears cookies on
     * destroy. onSaveInstanceState and onActivityCreated carry the flag across recreation.
     */
    protected boolean cookieEnable;
    protected SchemaController schemaController;
    /**
     * Set by openFileChooser2 when it starts the camera, and read back for TAKE_PHOTO_REQUEST.
     * When it is null on a successful result, the chooser is answered with null.
     */
    protected Uri captureUri;
    protected FrameLayout containerLayout;
    protected String title;
    protected ProxyWebview webView;
    private WebviewFragmentBinding binding;
    protected ProgressBar progressBar;
    protected View bottomBar;
    protected View backButton;
    protected View moreButton;
    protected View shareTipView;
    /**
     * Custom entries shown by showMoreMenu. When the list holds exactly one entry, its action runs
     * directly instead of opening the popup.
     */
    protected List<WebMenu> webMenus;
    /** The page that the custom menu belongs to; a page of another URL hides the menu. */
    protected String cachedUrl;
    protected WebMenuPopup popupMenu;
    protected TextView leftTitleView;
    protected TextView centerTitleView;
    protected TextView rightTitleView;
    protected View titleBarBackground;
    protected String titleBarColor;
    protected TextView titleView;
    protected TextView subtitleView;
    /**
     * Callback id saved by the "richinputswitch" action. onRichTextChanged sends every later
     * toolbar change to it, and it stays null until that action arrives.
     */
    private String selectCallbackId;
    protected boolean fullScreen;
    protected String helpKey;
    protected boolean canGoBack = true;
    protected boolean closeVisible = true;
    protected View loadingView;
    /**
     * A value of 0 or below means no placeholder. Values 1 and 2 each pick one built-in animated
     * image in showLoadingPlaceholder. Other positive values show the loading view without setting
     * an image.
     */
    protected int emptyViewType;
    protected SimpleDraweeView emptyImage;
    /**
     * Set when a bridge call's data contains "refresh":1. onResume reloads once and clears it, so
     * the page refreshes when the user comes back from the screen the call opened.
     */
    private boolean needReload;
    protected String collectId;
    /**
     * Makes sure the location-service dialog appears only for the first error-12 event during this
     * fragment's life.
     */
    private boolean locationErrorShown;
    protected long orgId;
    protected int invoiceType;
    protected String pendingUrl;
    protected boolean pendingFlag;
    protected String extraParam;
    /**
     * Active rich-text toolbar tab: 0 is keyboard mode, 1 is the font panel, 2 is the align panel
     * and 3 is the more panel, as shown by updateTabStyle.
     */
    private int alignMode = 0;
    /**
     * Entries of the long-press action dialog, added by showSaveImageMenu and scanQrCodeInImage.
     * The dialog's dismiss listener sets it back to null, so the next menu starts empty.
     */
    private List<String> menuItems;
    /**
     * Text of the last QR code decoded from a screenshot. It is used when the user picks the
     * recognize entry.
     */
    private String qrCodeText;
    /**
     * Either an http(s) image URL or a data URL whose payload follows the first comma.
     * imageNeedsDownload tells showActionMenu which form to expect.
     */
    private String imageUrl;
    private boolean imageNeedsDownload;
    ListDialog actionDialog;

    /**
     * Static and shared by every instance in the process. onCreate pushes an instance and
     * onDestroy removes it, so peek returns the most recently created live fragment.
     */
    public static Stack<BaseWebFragment> activityStack = new Stack<>();
    /**
     * URL taken from the fragment arguments. It is the fallback when the WebView has no URL yet,
     * and isGrantedHost uses its host as the granted host.
     */
    protected String currentUrl;
    /** The page shown now, set as each page starts; the bridge checks its host. */
    protected String pageUrl;

    /**
     * Filled from the page's share_title, share_content and share_image meta tags by
     * parseShareMeta. Each is reset to an empty string before every parse.
     */
    protected String shareTitle;
    protected String shareContent;
    protected String shareImage;

    /**
     * When non-null at request 149, it replaces the picked image path as the crop source. A
     * delivered crop result (203) clears it together with cropOutputUri.
     */
    public static Uri cropSourceUri;

    /**
     * File that the square crop writes to; request 149 creates it in the image cache. At 203 it is
     * replaced by the URI the crop library reports.
     */
    public static Uri cropOutputUri;
    // 是否正在识别截屏中的二维码
    boolean qrScanning = false;

    // JS 异步接口的回调，按接口名保存
    protected Map<String, CallbackHandler> callbackHandlers = new HashMap<>();

    public void setCookieEnable(boolean cookieEnable) {
        this.cookieEnable = cookieEnable;
    }

    /**
     * Prefers the WebView's live URL and falls back to the opening URL while the WebView reports
     * none, for example before the first page has committed.
     */
    protected String getCurrentUrl() {
        String currentUrl = webView.getUrl();
        return TextUtils.isEmpty(currentUrl) ? this.currentUrl : currentUrl;
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    /**
     * handle <input type="file"/> tag with media elements
     */
    protected void openFileChooser2(String acceptType, boolean isCaptured) {

        // Captured images go to the camera, which writes into a new cache file, and captured video
        // goes to the recorder screen. Any other accept type, or an image or video request without
        // capture, opens the system picker filtered by that type. Every branch ends in
        // onActivityResult and then onFileSelected.
        if (!TextUtils.isEmpty(acceptType)) {
            if (acceptType.contains("image") && isCaptured) {
                File cacheImage = FileUtils.newImageCacheFile(getHostActivity());
                captureUri = CameraUtils.openCamera(getHostActivity(), cacheImage.getPath(), TAKE_PHOTO_REQUEST);
            } else if (acceptType.contains("video") && isCaptured) {
                VedioActivity.startWithPermissions(getHostActivity(), CHOOSE_VIDEO);
            } else {
                try {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType(acceptType);
                    // Started from the fragment, so the result comes back with
                    // FILECHOOSER_RESULTCODE to this fragment's onActivityResult.
                    startActivityForResult(i, FILECHOOSER_RESULTCODE);
                } catch (Throwable t) {
                    // If starting the picker fails, the pending file request is answered with null
                    // instead of being left open.
                    onFileSelected(null);
                }
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // With no accept type the picker is started from the host activity, so the
                // activity's onActivityResult receives the result first.
                getHostActivity().startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            } catch (Throwable t) {
                onFileSelected(null);
            }
        }
    }

    public void setEmptyViewType(int emptyViewType) {
        this.emptyViewType = emptyViewType;
    }

    protected void showLoadingPlaceholder() {
        if (emptyViewType > 0) {
            loadingView.setVisibility(View.VISIBLE);
            Uri uri = null;
            if (emptyViewType == 1) {
                uri = Uri.parse("res://" + getHostActivity().getPackageName() + "/2131231284");
            } else if (emptyViewType == 2) {
                uri = Uri.parse("res://" + getHostActivity().getPackageName() + "/2131231285");
            }
            if (uri != null) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build();
                emptyImage.setController(controller);
            }
        }

    }

    /**
     * Trace for a URL ending in "report%20v2.pdf?x=1": the last path segment is decoded to "report
     * v2.pdf?x=1" and cut at "?" to "report v2.pdf", giving the extension "pdf". If that extension
     * is in FileIconUtils.allExtensions, or is "apk", a confirm dialog leads to
     * DownloadFileActivity. Any other URL is opened with ACTION_VIEW. Both url and mimeType must
     * be non-null.
     */
    protected void downloadOrOpenFile(final String url, String mimeType) {
        if (url.startsWith("http")) {
            final String[] str = url.split("/");
            String filename = "";
            if (str.length > 0) {
                try {
                    // A failed decode leaves the filename empty, which skips the download branch
                    // and falls through to ACTION_VIEW.
                    filename = URLDecoder.decode(str[str.length - 1], "UTF-8");
                } catch (Exception e) {
                }
            }

            // The check is pos > 0, so a segment that starts with "?" keeps its full text.
            final int pos = filename.indexOf("?");
            if (pos > 0) {
                filename = filename.substring(0, pos);
            }
            if (filename.contains(".") && filename.length() > 0) {
                // Uses the last dot, so "a.tar.gz" gives "gz". A name whose only dot is at index
                // 0, such as ".config", has no extension here.
                int index = filename.lastIndexOf(".");
                if (index > 0) {
                    index++;
                    final String extension = filename.substring(index, filename.length());
                    if (FileIconUtils.allExtensions.contains(extension) || "apk".equals(extension)) {
                        final String finalFileName = filename;
                        DialogUtils.showConfirmWithText(getHostActivity(), "是否确定下载该文件？",
                                getString(R.string.operation_download), new CommonDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        DownloadFileActivity.startFromUrl(getHostActivity(), url, finalFileName, 0);
                                    }
                                });
                        return;
                    }
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // For video and audio both the data and the MIME type are set, so media players can match
        // the type. Other content only sets the data and lets the system infer the type.
        if (mimeType.startsWith("video") || mimeType.startsWith("audio")) {
            intent.setDataAndType(Uri.parse(url), mimeType);
        } else {
            intent.setData(Uri.parse(url));
        }
        try {
            // Starts only when some activity resolves the intent. Any failure while starting is
            // ignored, so nothing happens.
            if (CommonUtils.canHandleIntent(getHostActivity(), intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Input that is not valid base64 makes decode throw, and bytes that
     * are not an image make decodeByteArray return null. saveImageFromBase64 handles both cases.
     */
    public Bitmap decodeBase64Bitmap(String base64) {
        byte[] decodedBytes = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    /**
     * Returns true when the URL is consumed and false when the WebView should load it. A "native"
     * URL carries the action as its host, a "callback" id and a JSON "data" string. "config",
     * "menu", "addhelpicon" and "locate" are handled here. Every other action goes through
     * SchemaController, which replies to the callback now or later.
     */
    protected boolean handleSchemaUrl(String url) {
        try {
            final Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Non-native schemes go to handleExternalScheme. It returns false for http(s) URLs, so
            // ordinary navigation still reaches the WebView.
            if (!"native".equals(scheme)) {
                return handleExternalScheme(url);
            }
            // The page that calls, not the first one.
            String pageUrl = TextUtils.isEmpty(this.pageUrl) ? currentUrl : this.pageUrl;
            // Authorized when the opener granted cookies and the calling page is on a granted
            // host, or when JsApiAuthCache already reports the calling page as authorized.
            boolean isAuth = (this.cookieEnable && isGrantedHost(pageUrl))
                    || JsApiAuthCache.getInstance().isAuthorized(pageUrl);
            String action = uri.getHost();
            String callback = uri.getQueryParameter("callback");
            String json = uri.getQueryParameter("data");
            // A native URL without an action is consumed without doing anything.
            if (TextUtils.isEmpty(action)) {
                return true;
            }
            // 校验签名
            if ("config".equals(action)) {
                // "config" always answers its callback at once with an empty result. When the page
                // is not yet authorized, it also starts signature verification in the background.
                // Later calls count as authorized only once JsApiAuthCache reports this page as
                // authorized.
                if (isAuth) { // 已经认证
                    ResponeUtil.callJsNew(webView, callback, "");
                } else {
                    // 异步拉取授权
                    JsApiAuthCache.getInstance().verifySignature(json, pageUrl)
                            .compose(RxSchedulers.applyIoMainObservable()).subscribe();
                    ResponeUtil.callJsNew(webView, callback, "");
                }
                return true;
            }
            // For an unauthorized page every other action is consumed silently: there is no reply,
            // no navigation and no external launch.
            if (!isAuth) {
                return true;
            }
            // 自定义右上角菜单
            if ("menu".equals(action)) {
                // Missing menu data is ignored. A JSON list that fails to parse is dropped, and a
                // parsed list is passed to the onWebMenuReceived hook.
                if (TextUtils.isEmpty(json)) {
                    return true;
                }
                try {
                    List<WebMenu> menuList = CommonUtils.fromJsonType(json,
                            new TypeToken<List<WebMenu>>() {
                            });
                    onWebMenuReceived(menuList);
                } catch (Exception e) {
                }
                return true;
            } else if ("addhelpicon".equals(action)) {
                // Reads the "url" field and hands it to onOpenPage, which does nothing unless a
                // subclass overrides it.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String urlStr = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(urlStr)) {
                        onOpenPage(urlStr);
                    }
                } catch (Exception e) {
                }
                return true;
            } else if ("locate".equals(action)) {
                // The "name" field is a URL to load. If it is empty, the current page is reloaded
                // instead.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String urlStr = jsonObject.optString("name");
                    if (TextUtils.isEmpty(urlStr)) {
                        reloadWebView();
                    } else {
                        loadUrl(urlStr);
                    }
                } catch (JSONException e) {
                }
                return true;
            }
            // From here on, the callback and data are empty strings instead of null, so the
            // controller and ResponeUtil never receive null for them.
            if (callback == null) {
                callback = "";
            }
            if (json == null) {
                json = "";
            }
            if ("richinputswitch".equals(action)) {
                // A "states" value of 0, also used when the field is missing, shows the rich-text
                // toolbar. Any other value hides the toolbar and its panel container. The callback
                // is kept for onRichTextChanged.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int states = jsonObject.optInt("states");
                    if (states == 0) {
                        binding.titleMenu.setVisibility(View.VISIBLE);
                    } else {
                        binding.titleMenu.setVisibility(View.GONE);
                        binding.menuContainer.setVisibility(View.GONE);
                    }
                    selectCallbackId = callback;
                } catch (JSONException e) {
                }
            } else {
                // Actions that SchemaController does not contain are consumed without a reply. For
                // known actions the data may contain "refresh":1, which triggers a reload at the
                // next onResume, and "needCloseCurrentPage":1, which finishes the host after
                // dispatch.
                int close = 0;
                if (schemaController.contains(action)) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("refresh") == 1) {
                                needReload = true;
                            }
                            close = jsonObject.optInt("needCloseCurrentPage");
                        } catch (JSONException e) {
                        }
                    }
                    // An async action returns a CallbackHandler, which is stored under the action
                    // name and replaces any earlier pending one for the same action.
                    // onActivityResult or onEvent answers it later. A sync result is sent straight
                    // to the page's callback.
                    if (schemaController.isAsync(action)) { //异步任务，需要回调
                        Object result = schemaController.onSchemaCall(callback, action, json);
                        if (result instanceof CallbackHandler) {
                            callbackHandlers.put(action, (CallbackHandler) result);
                        }
                    } else {
                        Object result = schemaController.onSchemaCall(callback, action, json);
                        ResponeUtil.callJsNew(webView, callback, result);
                    }
                }
                // Finishing happens only after the action has been dispatched, so a sync reply has
                // already been sent to the WebView.
                if (close == 1) {
                    getHostActivity().finish();
                }
            }
            return true;
        } catch (Exception e) {
            // Any unexpected exception, for example while parsing the URL, sends the URL on to
            // external-scheme handling.
            return handleExternalScheme(url);
        }
    }

    /**
     * Empty hook. Subclasses override it to show the custom menu the page sent.
     */
    protected void onWebMenuReceived(List<WebMenu> menuList) {
    }

    /**
     * Empty hook. Subclasses override it to open the help page the page asked for.
     */
    protected void onOpenPage(String url) {
    }

    /**
     * Requires a "url" argument and finishes the host when it is missing or empty. It must run
     * after moreButton is bound, because file URLs hide that button. A trusted domain turns
     * cookieEnable on before loading. Errors from loadPage are ignored.
     */
    public void initUrlFromArguments() {
        String url = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        if (TextUtils.isEmpty(url)) {
            getHostActivity().finish();
            return;
        }
        if (url.startsWith("file")) {
            moreButton.setVisibility(View.GONE);
        }
        currentUrl = url;
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (AppUtils.isTrustedDomain(url)) {
            cookieEnable = true;
        }
        try {
            loadPage(url);
        } catch (Exception e) {
        }
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * A color string that fails to parse leaves -1 and the status bar is not styled. Opaque white
     * also parses to -1, so it behaves like an unparsable value.
     */
    protected void applyTitleBarColor() {
        if (!TextUtils.isEmpty(titleBarColor)) {
            int color = -1;
            try {
                color = Color.parseColor(titleBarColor);
            } catch (Exception e) {
            }
            if (color != -1) {
                CommonUtils.applyStatusBarStyle(getHostActivity(), color);
            }
        }
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    /**
     * Sends the toolbar change to the callback saved by "richinputswitch". Before that action
     * arrives the callback id is null.
     */
    @Override
    public void onRichTextChanged(String json) {
        String msg = "@@@@ selectListener json:" + json;
        ResponeUtil.callJsNew(webView, selectCallbackId, json);
    }

    /**
     * Runs only for a positive invoiceType. It uses InvoiceListActivity.currentInvoice when that
     * is set. Otherwise it loads the current org's invoice titles: a single title fills the form
     * directly, several open the picker whose REQ_SELECT_INVOICE result fills it, and an empty
     * list or an error changes nothing.
     */
    protected void loadInvoiceIfNeeded() {
        if (invoiceType > 0) {
            InvoiceVo invoiceVo = InvoiceListActivity.currentInvoice;
            if (invoiceVo != null) {
                fillInvoiceForm(invoiceVo);
            } else {
                io.reactivex.observers.DisposableObserver<List<InvoiceVo>> observer = new io.reactivex.observers.DisposableObserver<List<InvoiceVo>>() {
                    @Override
                    public void onNext(List<InvoiceVo> invoiceVos) {
                        if (invoiceVos != null && invoiceVos.size() > 0) {
                            if (invoiceVos.size() == 1) { // 若只有一个发票抬头 直接填入
                                fillInvoiceForm(invoiceVos.get(0));
                            } else {
                                SelectInvoiceActivity.start(getHostActivity(), (ArrayList<InvoiceVo>) invoiceVos, REQ_SELECT_INVOICE);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                };
                InvoiceTitleManager.getInstance().loadTitlesByUid(AccountManager.getInstance().getCurrentOrgId())
                        .compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
                // The observer is kept in disposables together with the fragment's other
                // subscriptions.
                disposables.add((io.reactivex.disposables.Disposable) observer);
            }
        }
    }

    private void fillInvoiceForm(InvoiceVo invoiceVo) {
        // Builds a self-invoking script that sets form fields by element id. Organization name and
        // tax number are always written. Address, bank, account and phone are written only when
        // they are non-empty. Example: the name A'B is written as 'A\'B'. A null name or tax
        // number becomes the text "null" through String.valueOf.
        String script = "(function(){";
        script += "document.getElementById(\"tait\").value='" + escapeJs(invoiceVo.getOrgName()) + "';";
        if (!TextUtils.isEmpty(invoiceVo.getAddress())) {
            script += "document.getElementById(\"address\").value='" + escapeJs(invoiceVo.getAddress()) + "';";
        }

        if (!TextUtils.isEmpty(invoiceVo.getBankName())) {
            script += "document.getElementById(\"bank\").value='" + escapeJs(invoiceVo.getBankName()) + "';";
        }

        if (!TextUtils.isEmpty(invoiceVo.getBankAccount())) {
            script += "document.getElementById(\"banknum\").value='" + escapeJs(invoiceVo.getBankAccount()) + "';";
        }

        if (!TextUtils.isEmpty(invoiceVo.getMobile())) {
            script += "document.getElementById(\"telnume\").value='" + escapeJs(invoiceVo.getMobile()) + "';";
        }

        script += "document.getElementById(\"shuihao\").value='" + escapeJs(invoiceVo.getTaxNumber()) + "';";
        script += "})()";

        if (webView != null) {
            // Runs the script through a javascript: URL, so the form must already be in the loaded
            // page. A null WebView skips it.
            webView.loadUrl("javascript:" + script);
        }
    }

    // 转义后放入单引号字符串，避免字段内容破坏或注入脚本
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled. Example: a\b'c becomes a\\b\'c.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * The title is stored even before the views exist, and initUrlFromArguments applies it again
     * once loading starts.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            cookieEnable = savedInstanceState.getBoolean("cookieEnable");
        }
    }

    /** The opener's grant (cookieEnable) reaches the first page's host and trusted hosts. */
    private boolean isGrantedHost(String url) {
        // A page on the same host as the opening URL is granted. A page on any other host is
        // granted only if AppUtils.isTrustedDomain accepts its URL.
        return AppUtils.isTrustedDomain(url) || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(currentUrl).getHost());
    }

    /**
     * Loads the URL with identity headers only when cookies are enabled, the URL is on a granted
     * host and it does not contain the excluded partner host string. In every other case it
     * returns without loading anything, so the caller must load the URL itself.
     */
    protected void addAuthParams(String url) {
        if (!cookieEnable || url.contains("client.partner.example") || !isGrantedHost(url)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        String uid = AccountManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            headers.put("userId", uid);
        }
        // Outside the isChongqingApp build, the phone number is added only for trusted domains,
        // and the user name is URL-encoded as UTF-8. If encoding fails, the user name is left out.
        if (!CommonUtils.isChongqingApp()) {
            String phone = AccountManager.getInstance().getPhone();
            if (!TextUtils.isEmpty(phone) && AppUtils.isTrustedDomain(url)) {
                // 手机号作为参数传过去
                headers.put("mobile", phone);
            }
            try {
                headers.put("username", URLEncoder.encode(AccountManager.getInstance().getUserName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // The token is signed with the server time, and timeStamp sends that same time value so
        // the two belong together.
        long time = AccountManager.getInstance().getServerTime();
        String token = AccountManager.getInstance().getSignToken(time);
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }

        // An orgId set on the fragment wins over the account's current org. A value of 0 from
        // either source leaves the header out.
        if (orgId != 0) {
            headers.put("orgId", String.valueOf(orgId));
        } else {
            long currentOrgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
            if (currentOrgId != 0) {
                headers.put("orgId", String.valueOf(currentOrgId));
            }
        }
        headers.put("timeStamp", String.valueOf(time));
        headers.put("appversion", "Android_2.1.0");
        headers.put("sysversion", Build.VERSION.RELEASE);
        headers.put("orgType", String.valueOf(UrlConfig.appType));
        headers.put("deviceId", CommonUtils.getDeviceId(getHostActivity()));
        loadWithHeaders(url, headers);
    }

    /**
     * 只要标题栏上固定的元素
     */
    protected void applyTitleBarStyle(final View v) {
        // Only when the color parses: the fixed title texts turn white, the background takes the
        // color, the divider inside v is hidden and the status bar is styled. v must contain
        // R.id.divider.
        if (!TextUtils.isEmpty(titleBarColor)) {
            int color = -1;
            try {
                color = Color.parseColor(titleBarColor);
            } catch (Exception e) {
            }
            if (color != -1) {
                leftTitleView.setTextColor(Color.WHITE);
                centerTitleView.setTextColor(Color.WHITE);
                if (titleView != null) {
                    titleView.setTextColor(Color.WHITE);
                }
                titleBarBackground.setBackgroundColor(color);
                rightTitleView.setTextColor(Color.WHITE);
                if (subtitleView != null) {
                    subtitleView.setTextColor(Color.WHITE);
                }
                v.findViewById(R.id.divider).setVisibility(View.GONE);
                CommonUtils.applyStatusBarStyle(getHostActivity(), color);
            }
        }

    }

    /**
     * Resets all three tab icons to dark and hides all panels, then highlights the icon and shows
     * the panel for alignMode. Mode 0 leaves the container visible with every panel hidden.
     */
    private void updateTabStyle() {
        binding.menuContainer.setVisibility(View.VISIBLE);
        binding.styleIcon.setTextColor(getResources().getColor(R.color.c_dark));
        binding.alignIcon.setTextColor(getResources().getColor(R.color.c_dark));
        binding.moreIcon.setTextColor(getResources().getColor(R.color.c_dark));
        binding.fontPanel.setVisibility(View.GONE);
        binding.alignPanel.setVisibility(View.GONE);
        binding.morePanel.setVisibility(View.GONE);
        if (alignMode == 1) {
            binding.styleIcon.setTextColor(getResources().getColor(R.color.c_link));
            binding.fontPanel.setVisibility(View.VISIBLE);
        } else if (alignMode == 2) {
            binding.alignIcon.setTextColor(getResources().getColor(R.color.c_link));
            binding.alignPanel.setVisibility(View.VISIBLE);
        } else if (alignMode == 3) {
            binding.moreIcon.setTextColor(getResources().getColor(R.color.c_link));
            binding.morePanel.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleBarColor(String titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    /**
     * Ignored while the WebView does not exist yet.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }


    public abstract void loadPage(String url);

    /**
     * Returns false for unparsable, schemeless or http-prefixed URLs so the WebView loads them.
     * For any other scheme it returns true, even when starting the activity fails.
     */
    protected boolean handleExternalScheme(String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        if (scheme.startsWith("http")) {
            return false;
        }

        try {
            if ("tel".equals(scheme) || scheme.startsWith("tel")) {
                String phone = uri.getHost();
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.callPhone(getHostActivity(), phone);
                } else {
                    int index = url.indexOf(":");
                    if (index > 0) {
                        phone = url.substring(index + 1, url.length());
                        if (!TextUtils.isEmpty(phone)) {
                            AppUtils.callPhone(getHostActivity(), phone);
                        }
                    }
                }
            } else if ("intent".equals(scheme)) {
                // Clearing the component and selector, adding CATEGORY_BROWSABLE and removing the
                // URI grant flags means the parsed intent resolves only by action and data among
                // browsable activities and grants no URI permissions.
                Intent newIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (newIntent != null) {
                    newIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    newIntent.setComponent(null);
                    newIntent.setSelector(null);
                    newIntent.setFlags(newIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    getHostActivity().startActivity(newIntent);
                }
            } else {
                // Any other scheme is offered to the system as a plain ACTION_VIEW. A missing
                // handler throws, and that exception is ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                getHostActivity().startActivity(intent);
            }
        } catch (Throwable e) {
        }
        return true;
    }


    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void setPendingResult(String pendingUrl, boolean pendingFlag) {
        this.pendingUrl = pendingUrl;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CHOOSE_VIDEO) {
            // The recorder returns its file path in the "vediopath" extra. A missing path counts
            // as cancelled.
            String path = (resultCode == Activity.RESULT_OK && intent != null) ? intent.getStringExtra("vediopath") : null;
            if (TextUtils.isEmpty(path)) {
                onFileSelected(null);
            } else {
                File file = new File(path);
                onFileSelected(Uri.fromFile(file));
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = intent.getData();
                if (uri != null) {
                    onFileSelected(uri);
                } else {
                    onFileSelected(null);
                }
            } else {
                onFileSelected(null);
            }
        } else if (requestCode == TAKE_PHOTO_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (captureUri != null) {
                    handleCapturedPhoto(captureUri);
                } else {
                    onFileSelected(null);
                }
            } else {
                onFileSelected(null);
            }
        } else if (requestCode == 150 && resultCode != Activity.RESULT_OK) {
            getHostActivity().finish();
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Shows a loading message and waits 300 ms before passing the user list to
                // "msgshare". If no handler is pending, the loading message is dismissed here.
                case 113:
                    showLoadingMessage(getString(R.string.start_message));
                    ThreadUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List userList = (List) IntentWrapper.getExtra(intent, "userList");
                            CallbackHandler callbackHandler = callbackHandlers.remove("msgshare");
                            if (callbackHandler != null) {
                                callbackHandler.onCallback(userList);
                            } else {
                                dismissLoading();
                            }
                        }
                    }, 300);
                    break;
                // The same picked image paths answer both "selectpic" and "choosepic", whichever
                // of them is pending.
                case 114: {
                    String[] strings = null;
                    if (intent != null) {
                        strings = intent.getStringArrayExtra("bitmapUrls");
                    }
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectpic");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(strings);
                    }
                    callbackHandler = callbackHandlers.remove("choosepic");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(strings);
                    }
                    break;
                }
                // A completion signal only: the page's handler receives null.
                case 115: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("photo");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 135: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("photo2");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 117:
                    webView.reload();
                    break;
                case 118: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("schedule");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(intent.getBooleanExtra("isComplete", false));
                    }
                    break;
                }
                // The picked users are copied into a new list, so the handler always gets a
                // non-null list, empty when nothing came back. 116 answers "selectmembers" and 137
                // answers "selectalluser".
                case 116:
                case 137: {
                    List userInfoList = new ArrayList<>();
                    List userList = (List) IntentWrapper.getExtra(intent, "userList");
                    if (userList != null && userList.size() > 0) {
                        userInfoList.addAll(userList);
                    }
                    CallbackHandler callbackHandler = null;
                    if (requestCode == 116) {
                        callbackHandler = callbackHandlers.remove("selectmembers");
                    } else {
                        callbackHandler = callbackHandlers.remove("selectalluser");
                    }
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(userInfoList);
                    }
                    break;
                }
                // Same copying as above, for selected departments.
                case 119: {
                    List userList = new ArrayList<>();
                    List userInfoList = (List) IntentWrapper.getExtra(intent, "userList");
                    if (userInfoList != null && userInfoList.size() > 0) {
                        userList.addAll(userInfoList);
                    }
                    CallbackHandler callbackHandler = null;
                    callbackHandler = callbackHandlers.remove("selectdepartments");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(userList);
                    }
                    break;
                }
                case 120: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("addibeacon");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 121: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("ibeacondetail");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                // The returned disk entry's file name is replaced by the "content" extra before it
                // is sent to "selectfile".
                case 127: {
                    DiskVo diskVo = intent.getParcelableExtra("info");
                    String conent = intent.getStringExtra("content");
                    SelectFileModel selectFileModel = new SelectFileModel();
                    selectFileModel.diskVo = diskVo;
                    selectFileModel.diskVo.setFileName(conent);
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectfile");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selectFileModel);
                    }
                    break;
                }
                case 122: {
                    String[] strings = intent.getStringArrayExtra("paths");
                    CallbackHandler callbackHandler = callbackHandlers.remove("saveFile");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(strings);
                    }
                    break;
                }
                // Requests 125, 126, 127 and 151 all answer "selectfile". Type 1 carries image
                // paths from "bitmapUrls", type 2 carries file paths from "paths", and 127 and 151
                // carry a disk entry.
                case 125: {
                    SelectFileModel selectFileModel = new SelectFileModel();
                    String[] strings = intent.getStringArrayExtra("bitmapUrls");
                    selectFileModel.path = strings;
                    selectFileModel.type = 1;
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectfile");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selectFileModel);
                    }
                    break;
                }
                case 123: {
                    Map<String, String> result = (Map<String, String>) intent.getSerializableExtra("video_result");
                    CallbackHandler callbackHandler = callbackHandlers.remove("videoRecord");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(result);
                    }
                    break;
                }
                case 124: {
                    Map<String, String> result = (Map<String, String>) intent.getSerializableExtra("audio_result");
                    CallbackHandler callbackHandler = callbackHandlers.remove("audioRecord");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(result);
                    }
                    break;
                }
                case 126: {
                    SelectFileModel selectFileModel = new SelectFileModel();
                    String[] strings = intent.getStringArrayExtra("paths");
                    selectFileModel.path = strings;
                    selectFileModel.type = 2;
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectfile");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selectFileModel);
                    }
                    break;
                }
                case 129: {
                    Map<String, String> addrInfo = (Map<String, String>) intent.getSerializableExtra("h5AreaInfo");
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectcity");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(addrInfo);
                    }
                    break;
                }
                case 130: {
                    Map<String, Object> addrInfo = (Map<String, Object>) intent.getSerializableExtra("h5selectIndustry");
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectindustry");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(addrInfo);
                    }
                    break;
                }
                case REQ_SELECT_INVOICE: {
                    InvoiceVo invoiceVo = (InvoiceVo) intent.getParcelableExtra("paramInvoice");
                    if (invoiceVo != null) {
                        fillInvoiceForm(invoiceVo);
                    }
                    break;
                }
                case 132: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("camerascan");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(intent.getStringExtra("data"));
                    }
                    break;
                }
                case 148: {
                    boolean selected = intent.getBooleanExtra("chooseaudionote", false);
                    CallbackHandler callbackHandler = callbackHandlers.remove("chooseaudionote");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selected);
                    }
                    break;
                }
                case 147: {
                    boolean selected = intent.getBooleanExtra("verifymobilecert", false);
                    CallbackHandler callbackHandler = callbackHandlers.remove("verifymobilecert");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selected);
                    }
                    break;

                }

                // The marked image arrives through the static NativeMarkActivity.resultBitmap and
                // not through the intent. It is encoded to base64 into the result and the static
                // is cleared so a later call cannot reuse it. When no handler is pending, the
                // bitmap stays in the static.
                case 145: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("documentmark");
                    if (callbackHandler != null) {
                        DocumentMarkCallback result = (DocumentMarkCallback) intent.getSerializableExtra("documentMark");
                        Bitmap bitmap = NativeMarkActivity.resultBitmap;
                        if (bitmap != null) {
                            result.setImgData(BitmapUtils.encodeBitmapToBase64(bitmap));
                            NativeMarkActivity.resultBitmap = null;
                        }
                        callbackHandler.onCallback(result);
                    }
                    break;
                }
                case 143: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("creatematter");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 144: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("createmeeting");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 142: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("createremind");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 141: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("createcalendar");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 146: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("outershare");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(null);
                    }
                    break;
                }
                case 139: {
                    // When the extra is missing, packetId 0 is sent.
                    long packetId = intent.getLongExtra("packetId", 0);
                    CallbackHandler callbackHandler = callbackHandlers.remove("opensingleredpacket");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(packetId);
                    }
                    break;
                }
                case 138: {
                    // The handler is removed even when the comment object is missing, and in that
                    // case the page gets no reply.
                    CallbackHandler callbackHandler = callbackHandlers.remove("commenttool");
                    CommentObject object = (CommentObject) intent.getSerializableExtra("commentObject");
                    if (object != null && callbackHandler != null) {
                        callbackHandler.onCallback(JsonUtils.toJson(object));
                    }
                    break;
                }
                case 134: {
                    Map<String, String> autograph = (Map<String, String>) intent.getSerializableExtra("autographResult");
                    CallbackHandler callbackHandler = callbackHandlers.remove("autograph");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(autograph);
                    }
                    break;
                }
                case 136: {
                    List cascadeSelected = (List) IntentWrapper.getExtra(intent, "cascadeSelected");
                    CallbackHandler callbackHandler = callbackHandlers.remove("cascadedataselect");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(cascadeSelected);
                    }
                    break;
                }
                case 150: {
                    CallbackHandler callbackHandler = callbackHandlers.remove("meshvalidate");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(true);
                    }
                    break;
                }
                case 140: {
                    List userList = (List) IntentWrapper.getExtra(intent, "userList");
                    List branchList = (List) IntentWrapper.getExtra(intent, "branchList");
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectuserandbranch");
                    if (callbackHandler != null) {
                        // Users and branches are sent together as one pair. Either list may be
                        // null.
                        callbackHandler.onCallback(ValuePair.of(userList, branchList));
                    }
                    break;
                }
                case 151: {
                    SelectFileModel selectFileModel = new SelectFileModel();
                    DiskVo diskVo = intent.getParcelableExtra("croper");
                    String path = intent.getStringExtra("path");
                    diskVo.setUrl(path);
                    selectFileModel.diskVo = diskVo;
                    CallbackHandler callbackHandler = callbackHandlers.remove("selectfile");
                    if (callbackHandler != null) {
                        callbackHandler.onCallback(selectFileModel);
                    }
                    break;
                }
                case 149: {
                    // The crop source is cropSourceUri when it is set, otherwise the first picked
                    // image. A new cache file receives the square crop, whose result comes back as
                    // 203.
                    String path = "";
                    if (cropSourceUri != null) {
                        path = cropSourceUri.getPath();
                    } else {
                        try {
                            path = intent.getStringArrayExtra("bitmapUrls")[0];
                        } catch (Exception e) {
                        }
                    }

                    if (!TextUtils.isEmpty(path)) {
                        final Uri sourceUri = Uri.fromFile(new File(path));
                        cropOutputUri = Uri.fromFile(FileUtils.newImageCacheFile(getHostActivity()));
                        CameraUtils.cropImageSquare(getHostActivity(), sourceUri, cropOutputUri);
                    }
                    break;
                }
                case 203: {
                    // The cropped file's path is sent to "choosepic" as a one-element array, and
                    // both static URIs are cleared. A null result URI leaves them unchanged.
                    cropOutputUri = CropImage.getActivityResult(intent).getUri();
                    if (cropOutputUri != null) {
                        String pathStr = ImageUtils.resolveFilePath(getHostActivity(), cropOutputUri);
                        CallbackHandler callbackHandler = callbackHandlers.remove("choosepic");
                        if (callbackHandler != null) {
                            callbackHandler.onCallback(new String[]{pathStr});
                        }

                        cropSourceUri = null;
                        cropOutputUri = null;
                    }
                    break;
                }
                case 152:
                    reloadWebView();
                    break;

            }
        }
    }

    /**
     * Asks ImageUtils for a copy bounded by 1800 by 1800 and sends that copy. If compression
     * returns null, the original photo URI is sent instead.
     */
    private void handleCapturedPhoto(Uri photoUri) {
        File compressedFile = ImageUtils.compressUri(getHostActivity(), photoUri, 1800, 1800);
        if (compressedFile != null) {
            Uri compressedUri = Uri.fromFile(compressedFile);
            onFileSelected(compressedUri);
        } else {
            onFileSelected(photoUri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering with EventBus lets the onEvent methods receive events, and onDestroy
        // unregisters. Pushing onto activityStack makes this the target of EventRefresh.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activityStack.add(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Clicks on the toolbar icons are routed to viewClick through
        // ViewUtils, and both panels report changes back to this fragment as RichTextListener.
        binding = WebviewFragmentBinding.inflate(inflater);
        View root = binding.getRoot();
        containerLayout = root.findViewById(R.id.fl_container);

        KeyboardWatcher.attach(getHostActivity(), new KeyboardWatcher.KeyboardListener() {

            @Override
            public void onKeyboardShown(int height) {
            }

            @Override
            public void onKeyboardHidden(int height) {
            }
        });

        binding.fontPanel.setListener(this);
        binding.alignPanel.setListener(this);
        ViewUtils.bindOnClick(this, binding.keyboardIcon, binding.styleIcon, binding.alignIcon, binding.moreIcon, binding.aitIcon);
        return root;
    }

    @Override
    public void onDestroy() {
        // Stops the progress ticks and removes this instance from the stack. Cookies are cleared
        // only if this instance had cookies enabled and no other instance is left. Pending
        // callbacks are dropped, so late results find no handler.
        super.onDestroy();
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        activityStack.remove(this);
        if (this.cookieEnable && getHostActivity() != null && activityStack.isEmpty()) {
            clearWebCookies();
        }
        EventBus.getDefault().unregister(this);
        callbackHandlers.clear();
    }

    abstract void clearWebCookies();

    /**
     * Only a successful event answers "gettdcode" with true. Failures leave the handler pending.
     */
    public void onEvent(EventQrcodeSuccess event) {
        if (event.isSuccess) {
            CallbackHandler callbackHandler = callbackHandlers.get("gettdcode");
            if (callbackHandler != null) {
                callbackHandler.onCallback(true);
                callbackHandlers.remove("gettdcode");
            }
        }
    }

    /**
     * Sends the pay info to the pending "apppay" handler and removes it.
     */
    public void onEvent(EventWeixinAuth event) {
        CallbackHandler callbackHandler = callbackHandlers.get("apppay");
        if (callbackHandler != null) {
            callbackHandler.onCallback(event.payInfo);
            callbackHandlers.remove("apppay");
        }
    }

    /**
     * Both this event and the Tag event answer "chooseinvoice". The key is removed even when no
     * handler is pending.
     */
    public void onEvent(EventWeixinInvoice event) {
        CallbackHandler callbackHandler = callbackHandlers.get("chooseinvoice");
        if (callbackHandler != null) {
            callbackHandler.onCallback(event.cardsJson);
        }
        callbackHandlers.remove("chooseinvoice");
    }

    public void onEvent(Tag event) {
        CallbackHandler callbackHandler = callbackHandlers.get("chooseinvoice");
        if (callbackHandler != null) {
            callbackHandler.onCallback(event.text);
        }
        callbackHandlers.remove("chooseinvoice");
    }

    public void onEvent(EventLocation event) {
        // Error 12 opens the location-settings dialog once per fragment life. A fix with both
        // latitude and longitude nonzero answers "getlocation" without removing the handler, so
        // later fixes reach it too. A fix with a coordinate of exactly 0.0 falls through to the
        // error toast path.
        if (event.errorCode == 12) {
            // 定位服务未开启，只提示一次
            if (!locationErrorShown) {
                CommonDialog dialog = new CommonDialog(getHostActivity(), new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.setDescText(getString(R.string.open_location_permission));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            locationErrorShown = true;
            return;
        }
        if (event.lat != 0.0 && event.lng != 0.0) {
            CallbackHandler callbackHandler = callbackHandlers.get("getlocation");
            if (callbackHandler != null) {
                callbackHandler.onCallback(event);
            }
            return;
        }
        if (!TextUtils.isEmpty(event.errorInfo)) {
            ToastUtils.showTextToast(getHostActivity(), event.errorInfo);
        }
    }

    /**
     * Every live instance receives this event, and each one acts on the same top entry of the
     * static stack. The newest fragment therefore loads the given URL, or reloads when the URL is
     * empty.
     */
    public void onEvent(EventRefresh event) {
        if (!activityStack.isEmpty()) {
            BaseWebFragment top = activityStack.peek();
            if (!TextUtils.isEmpty(event.url)) {
                top.loadUrl(event.url);
            } else {
                top.reloadWebView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload waits until resume, so a page that asked for "refresh":1 reloads when the
        // user comes back to it.
        if (needReload) {
            reloadWebView();
            needReload = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the grant that onActivityCreated restores.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("cookieEnable", cookieEnable);
        }
    }


    /**
     * Called only by addAuthParams, with the header map it built.
     */
    abstract void loadWithHeaders(String url, HashMap<String, String> headers);

    /**
     * Receives the picked, captured or recorded file. A null URI means cancelled or failed.
     */
    public abstract void onFileSelected(Uri uri);

    /**
     * Each call appends another save entry to the current menu. With next true and an http URL,
     * the image is downloaded. Otherwise imageUrl is read as a data URL such as
     * data:image/png;base64,XXXX, and the part after the comma is decoded.
     */
    protected void showSaveImageMenu(boolean next, final String url) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        imageUrl = url;
        imageNeedsDownload = next;
        menuItems.add(getString(R.string.save_to_phone));
        showActionMenu();
    }

    public abstract boolean handleBackPressed();

    // 截屏识别二维码，识别到则在菜单中加入识别项
    public void scanQrCodeInImage() {
        // The flag stops overlapping scans and is cleared at the end of the background run.
        if (qrScanning) {
            return;
        }
        qrScanning = true;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Captures the whole window's decor view at scale 1.0 on a background thread.
                    // A capture failure leaves bitmap null and ends the scan.
                    bitmap = CommonUtils.captureView(getHostActivity().getWindow().getDecorView(), 1.0f);
                } catch (Throwable t) {
                }
                if (bitmap != null) {
                    Result result = AppUtils.decodeQrCode(bitmap);
                    // The bitmap is recycled right after decoding because only the decoded text is
                    // kept.
                    bitmap.recycle();
                    if (result != null && !TextUtils.isEmpty(result.getText())) {
                        qrCodeText = result.getText();
                        ThreadUtils.runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                // Checks the host again on the UI thread, because the fragment may
                                // have been detached while the scan ran.
                                if (getHostActivity() == null) {
                                    return;
                                }
                                if (menuItems == null) {
                                    menuItems = new ArrayList<>();
                                }
                                menuItems.add(getString(R.string.image_qrcode));
                                showActionMenu();
                            }
                        });
                    }
                }
                qrScanning = false;
            }

        });
    }

    /**
     * The dialog is created once and reused, and later calls only swap in the current item list.
     * Clicked entries are matched by their display string. Dismissing the dialog resets menuItems
     * to null, so entries do not pile up across showings.
     */
    private void showActionMenu() {
        if (actionDialog == null) {
            actionDialog = new ListDialog(getHostActivity(), menuItems);
            actionDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String menu = menuItems.get(position);
                    if (menu.equals(getString(R.string.save_to_phone)) && !TextUtils.isEmpty(imageUrl)) {
                        // Downloaded images are cached under the MD5 of their URL plus ".jpg". An
                        // existing cache file is saved directly. Otherwise the image is downloaded
                        // into the cache directory and then saved.
                        if (imageNeedsDownload && imageUrl.startsWith("http")) {
                            String cacheDir = FileUtils.getImageCachePath(getHostActivity());
                            String fileName = Md5Utils.stringMd5(imageUrl) + ".jpg";
                            File cacheFile = new File(cacheDir, fileName);
                            if (cacheFile.exists()) {
                                AppUtils.saveFileAsImage(getHostActivity(), cacheFile);
                            } else {
                                AppDataManager.getInstance().getFileTransferSource().downloadToDir(imageUrl, cacheDir, new DataCallback2<String>(getHostActivity()) {
                                    @Override
                                    protected void onDataSuccess(String s) {
                                        AppUtils.saveFileAsImage(getHostActivity(), new File(s));
                                    }
                                });
                            }
                        } else {
                            // Only a value with exactly one comma is decoded, and the decoding
                            // runs on a background executor.
                            final String[] parts = imageUrl.split(",");
                            if (parts.length == 2) {
                                BackgroundExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveImageFromBase64(parts[1]);
                                    }
                                });
                            }
                        }
                    } else if (menu.equals(getString(R.string.image_qrcode)) && !TextUtils.isEmpty(qrCodeText)) {
                        new QrcodeScanHandler(getHostActivity()).handleScanResult(qrCodeText, false);
                    }
                    actionDialog.dismiss();
                }
            });
            actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    menuItems = null;
                }
            });
        } else {
            actionDialog.setItems(menuItems);
        }
        if (!actionDialog.isShowing()) {
            actionDialog.show();
        }
    }

    protected void forwardToChat() {
        // Sends a type-10 message. Its content is the share title only when all three share fields
        // are present. Otherwise it uses the page title, or the URL when there is no title.
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(10);
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareImage)) {
            forwardMessageVo.setContent(shareTitle);
        } else {
            String content = title;
            if (TextUtils.isEmpty(content)) {
                content = getCurrentUrl();
            }
            forwardMessageVo.setContent(content);
        }
        forwardMessageVo.setAssistant(buildShareAssistant());
        SelectChatActivity.startWithMessageAndSend(getHostActivity(), forwardMessageVo, true);
    }

    private void collectOrDeleteContent() {
        // With no collectId the page is added to the collection under the MD5 of its URL, as
        // content type 10. With a collectId that entry is deleted and the host finishes with
        // RESULT_OK and a "delete" extra holding the id.
        if (TextUtils.isEmpty(collectId)) {
            String id = Md5Utils.stringMd5(getCurrentUrl());
            CollectionVo collectionVo = new CollectionVo();
            collectionVo.setUniqueId(id);
            collectionVo.setUid(AccountManager.getInstance().getUid());
            collectionVo.setName(AccountManager.getInstance().getUserName());
            collectionVo.setCollectTime(AccountManager.getInstance().getServerTime());
            collectionVo.setContentType(10);
            collectionVo.setAssistantVo(buildShareAssistant());
            io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.chat_collect_success));
                }

                @Override
                public void onError(Throwable e) {
                    ErrorHandler.dispatchError(e, (code, message) -> showToast(message));
                }
            };
            AppDataManager.getInstance().getCollectionDataSource().addCollection(collectionVo)
                    .compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        } else {
            io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.delete_success));
                    Intent intent = new Intent();
                    intent.putExtra("delete", collectId);
                    getHostActivity().setResult(Activity.RESULT_OK, intent);
                    getHostActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(getString(R.string.delete_failure));
                }
            };
            AppDataManager.getInstance().getCollectionDataSource().deleteCollection(collectId)
                    .compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * Runs on a background executor. Failure toasts are posted to the UI thread, and a decode
     * failure and a non-image payload both show the same message.
     */
    public void saveImageFromBase64(String base64Content) {
        try {
            Bitmap bitmap = decodeBase64Bitmap(base64Content);
            if (bitmap != null) {
                saveBitmapToAlbum(bitmap);
            } else {
                ThreadUtils.runOnUi(() -> {
                    Toast.makeText(getHostActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                });
            }
        } catch (Exception e) {
            ThreadUtils.runOnUi(() -> {
                Toast.makeText(getHostActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            });
            e.printStackTrace();
        }
    }

    private void saveBitmapToAlbum(Bitmap bitmap) {
        try {

            // Writes a JPEG at quality 100 under a random UUID name in the app download directory,
            // then registers the file with the gallery through insertImageByPath.
            String filePath = FileHelper.getAppDownloadDir()
                    + File.separator + UUID.randomUUID().toString() + ".jpg";
            if (BitmapUtils.saveJpeg(filePath, bitmap, 100)) {
                CommonUtils.insertImageByPath(getContext(), filePath);
                ToastUtils.showTextToast(getHostActivity(), "保存成功");
            } else {
                ToastUtils.showTextToast(getHostActivity(), "保存失败");
            }
        } catch (Throwable e) {
            ToastUtils.showTextToast(getHostActivity(), "保存失败");
        }
    }

    protected void shareToWeixin(boolean fav) {
        // Falls back to the page title and the live URL when the share fields are empty. The image
        // is sent as null when there is no share image. The fav flag is passed through unchanged.
        String title = TextUtils.isEmpty(shareTitle) ? this.title : shareTitle;
        String content = TextUtils.isEmpty(shareContent) ? webView.getUrl() : shareContent;
        if (TextUtils.isEmpty(shareImage)) {
            ImageShareUtil.getInstance().share(getHostActivity(), fav, title, content, null, webView.getUrl());
        } else {
            ImageShareUtil.getInstance().share(getHostActivity(), fav, title, content, shareImage, webView.getUrl());
        }
    }

    protected void shareToThirdParty() {
        // The title is chosen in this order: share title, then share content, then page title,
        // then current URL.
        String title = this.title;
        if (!TextUtils.isEmpty(shareTitle)) {
            title = shareTitle;
        } else if (!TextUtils.isEmpty(shareContent)) {
            title = shareContent;
        } else if (TextUtils.isEmpty(title)) {
            title = getCurrentUrl();
        }
        ShareApi shareApi = com.sankuai.waimai.router.Router.getService(ShareApi.class, "app");
        shareApi.share(getHostActivity(), title, "", getCurrentUrl());
    }

    private AssistantVo buildShareAssistant() {
        AssistantVo assistantVo = new AssistantVo();
        assistantVo.setUrl(getCurrentUrl());
        // Full share metadata is used only when title, content and image are all present.
        // Otherwise both title and content become the page title, or the URL when there is no
        // title.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareImage)) {
            String content = title;
            if (TextUtils.isEmpty(content)) {
                content = getCurrentUrl();
            }
            assistantVo.setTitle(content);
            assistantVo.setContent(content);
        } else {
            assistantVo.setContent(shareContent);
            assistantVo.setImage(shareImage);
            assistantVo.setTitle(shareTitle);
        }
        return assistantVo;
    }

    public String parseShareMeta(String html) {
        List<Element> metaElementList;
        // The fields are reset first so a page without share meta tags does not keep the previous
        // page's values. A later duplicate tag overrides an earlier one, and a tag without a
        // content attribute can set a field to null. The method always returns an empty string.
        shareTitle = "";
        shareContent = "";
        shareImage = "";
        Source source = new Source(html);
        metaElementList = source.getAllElements("meta");
        for (Element metaElement : metaElementList) {
            String metaName = metaElement.getAttributeValue("name");
            if (metaName != null) {
                if (metaName.equals("share_title")) {
                    shareTitle = metaElement.getAttributeValue("content");
                }
                if (metaName.equals("share_content")) {
                    shareContent = metaElement.getAttributeValue("content");
                }
                if (metaName.equals("share_image")) {
                    shareImage = metaElement.getAttributeValue("content");
                }
            }
        }
        return "";
    }

    class HtmlBridge {
        @JavascriptInterface
        public void processHTML(final String html) {
            parseShareMeta(html);
        }
    }

    public void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    /**
     * Simulated progress: each tick adds 5 until the bar reaches 90 and then holds there, ticking
     * every 200 ms. Starting from 0 it reaches 90 after 18 ticks, about 3.6 s. A message with what
     * 1 jumps to 100, and the next tick hides the bar and ends the loop.
     */
    protected Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                progressBar.setProgress(100);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            } else if (progressBar.getProgress() == 100) {
                progressBar.setVisibility(View.GONE);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                return;
            } else if (progressBar.getProgress() < 90) {
                progressBar.setProgress(progressBar.getProgress() + 5);
            } else {
                // In this branch progress is at least 90, so the loading view is hidden whenever
                // it exists.
                if (progressBar.getProgress() > 50 && loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            progressHandler.sendEmptyMessageDelayed(0, 200);
        }
    };

    @Override
    public void viewClick(View v) {
        // Back first asks handleBackPressed and finishes the host only when that returns false.
        // Style and align set ADJUST_NOTHING so the panel is not resized by the keyboard. Keyboard
        // mode 0 hides the keyboard and the toolbar. Any other mode returns to mode 0 with the
        // keyboard shown.
        switch (v.getId()) {
            case R.id.close:
                getHostActivity().finish();
                break;
            case R.id.back:
                if (!handleBackPressed()) {
                    getHostActivity().finish();
                }
                break;
            case R.id.common_webview_right:
                showMoreMenu();
                break;
            case R.id.common_webview_title_layout:
                scrollToTop();
                break;
            case R.id.fi_keyboard:
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (alignMode == 0) {
                    hideKeyboard();
                    binding.titleMenu.setVisibility(View.GONE);
                } else {
                    alignMode = 0;
                    showKeyboard();
                    binding.menuContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.fi_style:
                if (alignMode != 1) {
                    alignMode = 1;
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    updateTabStyle();
                    hideKeyboard();
                }
                break;
            case R.id.fi_align:
                if (alignMode != 2) {
                    alignMode = 2;
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    updateTabStyle();
                    hideKeyboard();
                }
                break;
            case R.id.webview_no_net:
                reloadWebView();
                break;
            case R.id.help_iv:
                // A URL stored in the icon's tag wins. Otherwise helpKey picks one of four fixed
                // help pages, and any other key does nothing.
                String url = (String)v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    CommonWebViewActivity.start(getHostActivity(), url);
                } else if (!TextUtils.isEmpty(helpKey)) {
                    if (helpKey.equals(String.valueOf(4))) {
                        CommonWebViewActivity.start(getHostActivity(), "https://static.example/cdn/htmls/help/signin.html");
                    } else if (helpKey.equals(String.valueOf(5))) {
                        CommonWebViewActivity.start(getHostActivity(), "https://static.example/cdn/htmls/help/approve.html");
                    } else if (helpKey.equals("93199718")) {
                        CommonWebViewActivity.start(getHostActivity(), "https://static.example/cdn/htmls/help/expense.html");
                    } else if (helpKey.equals("39317120")) {
                        CommonWebViewActivity.start(getHostActivity(), "https://static.example/cdn/htmls/help/bus.html");
                    }
                }
                break;
        }
    }

    public ProxyWebview getWebView() {
        return webView;
    }

    public void setHelpKey(String helpKey) {
        this.helpKey = helpKey;
    }


    private void showMoreMenu() {
        // The share tip is hidden on first use. A single custom menu entry runs through
        // handleSchemaUrl, so it is still subject to the page authorization check.
        if (shareTipView != null && shareTipView.getVisibility() == View.VISIBLE) {
            shareTipView.setVisibility(View.GONE);
        }
        if (webMenus != null && webMenus.size() == 1) {
            // 只有一个菜单项，直接执行
            handleSchemaUrl(webMenus.get(0).getAction());
            return;
        }
        // The popup is created once and later only receives the current menus.
        // setAction(collectId) runs each time, so the collect or delete entry follows the current
        // state. Built-in entries are matched by their label, and any other action is handled as a
        // bridge URL.
        if (popupMenu == null) {
            popupMenu = new WebMenuPopup(getContext(), webMenus, collectId, new WebMenuPopup.OnActionListener() {
                @Override
                public void onMenuSelected(String action) {
                    if (action.equals(getString(R.string.webview_send))) {
                        forwardToChat();
                    } else if (action.equals(getString(R.string.webview_send_circle))) {
                        shareToThirdParty();
                    } else if (action.equals(getString(R.string.webview_pengyouquan))) {
                        shareToWeixin(false);
                    } else if (action.equals(getString(R.string.webview_weixin))) {
                        shareToWeixin(true);
                    } else if (action.equals(getString(R.string.webview_collect)) || action.equals(getString(R.string.delete))) {
                        collectOrDeleteContent();
                    } else if (action.equals(getString(R.string.webview_open))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getCurrentUrl()));
                        startActivity(intent);
                    } else if (action.equals(getString(R.string.webview_copy))) {
                        DeviceUtils.copyToClipboard(getCurrentUrl());
                        ToastUtils.showResToast(getHostActivity(), R.string.copy_success);
                    } else if (action.equals(getString(R.string.refresh))) {
                        reloadWebView();
                    } else {
                        handleSchemaUrl(action);
                    }

                }
            });
        } else {
            popupMenu.setMenus(webMenus);
        }
        popupMenu.setAction(collectId);
        popupMenu.show(moreButton);
    }

}
