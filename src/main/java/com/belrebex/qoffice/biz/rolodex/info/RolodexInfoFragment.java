/*
 * Shows the details of one business card and lets the user edit, save, preview and share it.
 * onCreate reads the card id from the arguments and builds a key-to-label map from two parallel
 * string arrays. onCreateView finds the views, then reloadInfo looks the card up in the local
 * repository. A card found locally is bound as saved; otherwise it is fetched from the rolodex
 * service and bound as unsaved. bindInfo appends rows, spacers, remarks and the save date to
 * contentLayout, and onClick and the share dialog drive the actions from that bound state.
 */
package com.belrebex.qoffice.biz.rolodex.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.dialog.SlideDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.ActCardEditActivity;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexDetail;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexContactClickListener;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexRepository;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.widget.CardPreviewDialog;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RolodexInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated fragment layout; showSaveDate and hideSaveDate look up the date view through it, so
     * they only work after onCreateView has run.
     */
    private View rootView;

    /**
     * These four bottom-bar views belong to the host activity's layout, not this fragment's view,
     * and initViews looks them up through getBaseActivity().
     */
    private LinearLayout saveLocalLayout;
    private LinearLayout editLayout;
    private TextView saveLocalText;
    private LinearLayout shareLayout;

    /**
     * Container for every detail row, spacer, remarks item and the temporary QR footer; bindInfo
     * only ever appends to it, so callers clear it before rebinding.
     */
    private LinearLayout contentLayout;

    /**
     * Stays null until loaded. A non-null value right after the repository lookup in reloadInfo
     * means the card is already saved locally, and loadInfo then binds it as saved.
     */
    private RolodexInfoVo rolodexInfo;
    /**
     * Taken from the "INFO" argument, then replaced by the "card_id" edit result or by the id
     * returned from a cloud save.
     */
    private String cardId = null;

    private View topView;
    private TextView nameText;
    private TextView positionText;
    private TextView titleText;
    /**
     * Toggle that shows or hides nameLayout; it stays invisible until the head image listener in
     * bindInfo receives a final image.
     */
    private View changeView;
    private LinearLayout nameLayout;
    private SimpleDraweeView avatarView;

    /**
     * Maps item keys to display labels; bindInfo, shareAsText and addPhoneItem all render labels
     * through it, and bindInfo compares those labels with the company and job strings.
     */
    private Map<String, String> keyLabels;
    private RolodexRepository repository;
    private RolodexService rolodexService;
    /**
     * QR-code footer that shareAsImage appends for the shared screenshot; the share dialog's
     * dismiss listener removes it from contentLayout again.
     */
    View shareCodeView;
    private View orgTypeIcon;
    /**
     * Set by the head image listener in bindInfo: true once a final image arrives, false when the
     * image info is null or loading fails.
     */
    private boolean hasHeadImage;

    /**
     * Caches the fragment's and the activity's views; it must run before reloadInfo, because
     * bindInfo writes to every view found here.
     */
    private void initViews(View rootView) {
        nameLayout = rootView.findViewById(R.id.namely);
        nameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        Drawable DrawableRight = getResources().getDrawable(
                R.drawable.rolodex_info_a);
        // This drawable replaces the transparent colour set two steps earlier as the name layout's
        // background.
        nameLayout.setBackgroundDrawable(DrawableRight);
        changeView = rootView.findViewById(R.id.change);
        changeView.setOnClickListener(this);
        // Hidden at first; onFinalImageSet in bindInfo makes it visible only when a head image
        // actually loads.
        changeView.setVisibility(View.INVISIBLE);

        avatarView = rootView.findViewById(R.id.iv);
        avatarView.setOnClickListener(this);
        // These lookups search the whole activity hierarchy, so the host layout must contain the
        // savelocal_text, savelocal, edit and share ids, or these fields are null.
        saveLocalText = getBaseActivity().findViewById(R.id.savelocal_text);
        saveLocalLayout = getBaseActivity().findViewById(R.id.savelocal);
        editLayout = getBaseActivity().findViewById(R.id.edit);
        shareLayout = getBaseActivity().findViewById(R.id.share);
        contentLayout = rootView.findViewById(R.id.if_content);
        topView = rootView.findViewById(R.id.top);
        nameText = rootView.findViewById(R.id.if_name);
        positionText = rootView.findViewById(R.id.if_position);
        titleText = rootView.findViewById(R.id.title_tv);
        orgTypeIcon = rootView.findViewById(R.id.org_type_icon);

        positionText.setTag(null);
    }

    /**
     * Chooses between the two binding modes. When nothing was found locally, the card is fetched
     * from the service and bound as unsaved; an error shows the dispatched message and closes the
     * activity. When the local copy exists, it is bound as saved right away.
     */
    private void loadInfo() {
        if (rolodexInfo == null) {
            DisposableObserver<RolodexInfoVo> observer = new DisposableObserver<RolodexInfoVo>() {
                @Override
                public void onNext(RolodexInfoVo rolodexInfoVo) {
                    rolodexInfo = rolodexInfoVo;
                    // Clears the remarks both on the object and inside its JSON content, so a
                    // fetched card shows no remarks row and sends no remarks when shared or
                    // exported.
                    updateRemarks("");
                    bindInfo(false);
                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorHandler.dispatchError(throwable, (code, msg) -> ToastUtils.showTextToast(getBaseActivity(), msg));

                    getBaseActivity().finish();
                }

                @Override
                public void onComplete() {

                }
            };
            rolodexService.loadRolodexVo(cardId).subscribe(observer);
            // Tracked in the inherited disposables collection together with the cloud-save
            // observer in onClick.
            disposables.add(observer);
        } else {
            bindInfo(true);
        }
    }

    /**
     * Inflates one remarks row and appends it to contentLayout after the detail rows; bindInfo
     * adds a 30 dp spacer after it.
     */
    private void addRemarkItem(String remarks) {
        LinearLayout remarksLayout = (LinearLayout) (getBaseActivity()
                .getLayoutInflater().inflate(R.layout.info_beizhu_item, null));
        TextView contentTextView = remarksLayout.findViewById(R.id.content);
        contentTextView.setText(remarks);
        contentLayout.addView(remarksLayout);
    }

    /**
     * Appended last, so the footer sits at the bottom of contentLayout when shareAsImage captures
     * it. If QR creation returns null, the footer is still added but without an image.
     */
    private void addShareCode() {
        shareCodeView = getBaseActivity().getLayoutInflater().inflate(R.layout.rolodex_share_bottom, null);
        ImageView codeImage = shareCodeView.findViewById(R.id.download_code);
        Bitmap bitmap = CommonUtils.createQrCode(UrlConfig.shareBaseUrl, CommonUtils.dpToPxDefault(48));
        if (bitmap != null) {
            codeImage.setImageBitmap(bitmap);
        }
        contentLayout.addView(shareCodeView);
    }

    /**
     * Renders rolodexInfo into contentLayout in a fixed order: phones, emails, company items,
     * addresses, URLs, social items, a 10 dp spacer, then remarks. isSaved picks which bottom-bar
     * buttons show. Phone rows get message and dial icons, email rows only the mail icon, and
     * every other row no icon.
     */
    private void bindInfo(boolean isSaved) {
        nameText.setText(rolodexInfo.getName());
        // 电话
        if (rolodexInfo.getPhoneList() != null && rolodexInfo.getPhoneList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getPhoneList().size(); i++) {
                if (rolodexInfo.getPhoneList().get(i) != null) {
                    String key = rolodexInfo.getPhoneList().get(i).getKey();
                    String value = rolodexInfo.getPhoneList().get(i).getValue();
                    // Phone, email and company entries are skipped unless both key and value are
                    // non-blank; address, URL and social entries further down need only a key.
                    if (!TextUtil.isNullText(key) && !TextUtil.isNullText(value)) {
                        String phoneLabel = keyLabels.get(key);
                        addPhoneItem(phoneLabel, value, getString(R.string.icon_font_xiaoxi), getString(R.string.icon_font_dianhua));
                    }
                }
            }
        }
        if (rolodexInfo.getEmailList() != null && rolodexInfo.getEmailList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getEmailList().size(); i++) {
                if (rolodexInfo.getEmailList().get(i) != null) {
                    String key = rolodexInfo.getEmailList().get(i).getKey();
                    String value = rolodexInfo.getEmailList().get(i).getValue();
                    if (!TextUtil.isNullText(key) && !TextUtil.isNullText(value)) {
                        String phoneLabel = keyLabels.get(key);
                        addPhoneItem(phoneLabel, value, null, getString(R.string.icon_font_fayoujian));
                    }
                }
            }
        }

        String company = null;
        String job = null;
        // The header shows the first company and the first job found. For example, company entries
        // with the values "A" then "B" put "A" under the name, while both still appear as rows.
        if (rolodexInfo.getCompanyList() != null && rolodexInfo.getCompanyList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getCompanyList().size(); i++) {
                if (rolodexInfo.getCompanyList().get(i) != null) {
                    String key = rolodexInfo.getCompanyList().get(i).getKey();
                    String value = rolodexInfo.getCompanyList().get(i).getValue();
                    if (!TextUtil.isNullText(key) && !TextUtil.isNullText(value)) {
                        String phoneLabel = keyLabels.get(key);
                        if (phoneLabel.equals(getString(R.string.company))) {
                            if (company == null) {
                                company = value;
                            }
                        }
                        if (phoneLabel.equals(getString(R.string.job))) {
                            if (job == null) {
                                job = value;
                            }
                        }
                        addPhoneItem(phoneLabel, value, null, null);
                    }
                }
            }
        } else {
            // Reached only when the company list is null or empty; with an empty name as well, the
            // name line shows the recognition-failed text instead.
            if (TextUtils.isEmpty(rolodexInfo.getName())) {
                nameText.setText(R.string.rolodex_recognize_failed);
            }
        }

        if (TextUtil.isNullText(company)) {
            positionText.setVisibility(View.GONE);
        } else {
            positionText.setVisibility(View.VISIBLE);
            positionText.setText(company);
        }
        if (TextUtil.isNullText(job)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(job);
        }

        // A blank value still produces a row here, and addPhoneItem then leaves the number text at
        // its layout default.
        if (rolodexInfo.getAddressList() != null && rolodexInfo.getAddressList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getAddressList().size(); i++) {
                if (rolodexInfo.getAddressList().get(i) != null) {
                    String key = rolodexInfo.getAddressList().get(i).getKey();
                    String value = rolodexInfo.getAddressList().get(i).getValue();
                    if (!TextUtil.isNullText(key)) {
                        String phoneLabel = keyLabels.get(key);
                        addPhoneItem(phoneLabel, value, null, null);
                    }
                }
            }
        }
        if (rolodexInfo.getUrlList() != null && rolodexInfo.getUrlList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getUrlList().size(); i++) {
                if (rolodexInfo.getUrlList().get(i) != null) {
                    String key = rolodexInfo.getUrlList().get(i).getKey();
                    String value = rolodexInfo.getUrlList().get(i).getValue();
                    if (!TextUtil.isNullText(key)) {
                        String phoneLabel = keyLabels.get(key);
                        addPhoneItem(phoneLabel, value, null, null);
                    }
                }
            }
        }
        if (rolodexInfo.getSocialList() != null && rolodexInfo.getSocialList().size() > 0) {
            for (int i = 0; i < rolodexInfo.getSocialList().size(); i++) {
                if (rolodexInfo.getSocialList().get(i) != null) {
                    String key = rolodexInfo.getSocialList().get(i).getKey();
                    String value = rolodexInfo.getSocialList().get(i).getValue();
                    if (!TextUtil.isNullText(key)) {
                        String phoneLabel = keyLabels.get(key);
                        addPhoneItem(phoneLabel, value, null, null);
                    }
                }
            }
        }
        addSpace(10);
        if (!TextUtil.isNullText(rolodexInfo.getRemarks())) {
            addRemarkItem(rolodexInfo.getRemarks());
            addSpace(30);
        }
        //该名片保存时间
        if ((!TextUtil.isNullText(rolodexInfo.getCreateDate()))) {
            // Keeps only the part before the first space and swaps hyphens for slashes, so
            // "YYYY-MM-DD hh:mm:ss" becomes "YYYY/MM/DD" after the save-date prefix.
            String time = rolodexInfo.getCreateDate();
            int indexLocation = time.indexOf(" ");
            time = time.substring(0, indexLocation);
            time = time.replace("-", "/");
            showSaveDate(getResources().getString(R.string.rolodex_save_date) + time);

        } else {
            hideSaveDate();
        }
        // The label set here is what onClick compares against: save_local leads to export into
        // device contacts, while add_to_rolodex leads to a cloud save.
        if (isSaved) {
            //这是已经保存在本地的
            saveLocalText.setText(R.string.save_local);
            editLayout.setVisibility(View.VISIBLE);
            saveLocalLayout.setVisibility(View.VISIBLE);
        } else {
            // An unsaved card shows no save button when the account has no org ids. Otherwise the
            // button offers to add the card and edit is hidden.
            if (OrgTypeManager.getInstance().hasNoOrgIds()) {
                saveLocalLayout.setVisibility(View.GONE);
            } else {
                saveLocalText.setText(R.string.add_to_rolodex);
                editLayout.setVisibility(View.GONE);
                saveLocalLayout.setVisibility(View.VISIBLE);
            }
        }
        // Any non-zero card type shows the org icon; onClick additionally blocks edit and share
        // for card type 2.
        if (rolodexInfo.getCardType() != 0) {
            orgTypeIcon.setVisibility(View.VISIBLE);
        } else {
            orgTypeIcon.setVisibility(View.GONE);
        }
        // The path is loaded once plainly and once with a listener. On a final image, the listener
        // sets hasHeadImage, shows the change toggle and loads the path again; a null image or a
        // failure clears hasHeadImage.
        if (!TextUtils.isEmpty(rolodexInfo.getHeadImagePath())) {
            RolodexInfoHelper.loadImage(rolodexInfo.getHeadImagePath(), avatarView);
            RolodexInfoHelper.loadImageWithListener(rolodexInfo.getHeadImagePath(), avatarView, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (imageInfo == null) {
                        hasHeadImage = false;
                        changeView.setVisibility(View.INVISIBLE);
                    } else {
                        hasHeadImage = true;
                        changeView.setVisibility(View.VISIBLE);
                        String bigHeight = rolodexInfo == null ? "" : rolodexInfo.getHeadImagePath();
                        RolodexInfoHelper.loadImage(bigHeight, avatarView);
                    }

                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    hasHeadImage = false;
                }
            });
        }
    }

    /**
     * Stacks the header and the content into one bitmap and hands it to the image share utility.
     * Any exception, for example from capturing a zero-sized view, is swallowed, so shareAsImage
     * still cancels the dialog afterwards.
     */
    private void saveShareImage() {
        try {
            Bitmap topBitmap = captureViewBitmap(topView);
            Bitmap contentBitmap = captureViewBitmap(contentLayout);
            if (topBitmap != null && contentBitmap != null) {
                Bitmap bitmap = mergeBitmaps(topBitmap, contentBitmap);
                if (bitmap != null) {
                    ImageShareUtil.getInstance().shareImage(getBaseActivity(), true, bitmap);
                }
            }
        } catch (Exception e) {
            //生成分享图片失败时忽略
        }
    }

    /**
     * Draws the view as it currently appears into an RGB_565 bitmap, which has no alpha channel.
     * The negative scroll translation aligns the scrolled content with the origin. A view with
     * zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Stacks bottomBitmap under topBitmap in an ARGB_8888 bitmap whose width is the top's width. A
     * bottom bitmap of a different width is scaled to that width, keeping its aspect ratio.
     */
    public static Bitmap mergeBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {

        Bitmap mergedBitmap;
        int topHeight = topBitmap.getHeight();
        int width = topBitmap.getWidth();
        if (bottomBitmap.getWidth() != width) {
            // Integer arithmetic, truncated: a top 1080 px wide over a 540x900 bottom gives
            // 1080*900/540 = 1800, so the result is 1080 by topHeight+1800.
            int bottomHeight = width * bottomBitmap.getHeight() / bottomBitmap.getWidth();
            mergedBitmap = Bitmap.createBitmap(width, topHeight + bottomHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mergedBitmap);
            bottomBitmap = scaleBitmap(bottomBitmap, width, bottomHeight);
            canvas.drawBitmap(topBitmap, 0, 0, null);
            canvas.drawBitmap(bottomBitmap, 0, topHeight, null);
        } else {
            mergedBitmap = Bitmap.createBitmap(width, topHeight + bottomBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(topBitmap, 0, 0, null);
            canvas.drawBitmap(bottomBitmap, 0, topHeight, null);
        }

        return mergedBitmap;
    }

    /**
     * Scales origin to exactly newWidth by newHeight through a Matrix, with filtering on; for
     * example 540x900 to 1080x1800 uses factors 2.0 and 2.0.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

        return newBM;

    }


    /**
     * Builds one label/value row. msnString is the icon text for the message button, and
     * mobileString the icon text for the main button. The label, after padding, selects how the
     * row's buttons and click tags are set up, and every listener receives the card name through
     * setExtraInfo.
     */
    private void addPhoneItem(String type, String phoneNum, String msnString, String mobileString) {
        RelativeLayout phoneLayout = (RelativeLayout) (getBaseActivity()
                .getLayoutInflater().inflate(R.layout.personal_phone_item, null));
        TextView phoneName = phoneLayout.findViewById(R.id.tv_phone);
        TextView phoneNumber = phoneLayout.findViewById(R.id.phone_number);
        FontIcon mobileBar = phoneLayout.findViewById(R.id.img_mobile);
        FontIcon msnBar = phoneLayout.findViewById(R.id.img_msn);
        mobileBar.setTextColor(getResources().getColor(R.color.c_a_blue));
        msnBar.setTextColor(getResources().getColor(R.color.c_a_blue));
        // 电话类型含有中文,且为长度为2的字符串,在两个中文之间加入空格;类型为QQ的显示宽度要比两个汉字窄,所以加入4个空格
        if (!TextUtil.isNullText(type)) {
            StringBuilder phoneStr = new StringBuilder();
            // Padding happens before the label comparisons below, so a two-character label can
            // never match the four-character labels. For example, "QQ" becomes "Q", two
            // ideographic spaces, two ASCII spaces, then "Q".
            if (type.length() == 2) {
                if (type.equals("QQ")) {
                    phoneStr = phoneStr.append(type.substring(0, 1)).append("\u3000\u3000  ").append(type.substring(1, 2));
                    type = phoneStr.toString();

                } else {
                    phoneStr = phoneStr.append(type.substring(0, 1)).append("\u3000\u3000").append(type.substring(1, 2));
                    type = phoneStr.toString();
                }

            }
            phoneName.setText(type);
            // Only this label shows both the message and the dial buttons. Each button and the
            // whole bar carry the bare number as their tag.
            if (type.equals("工作手机")) {
                phoneNumber.setSingleLine(true);
                phoneNumber.setEllipsize(TextUtils.TruncateAt.END);
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                phoneLayout.findViewById(R.id.mobile_bar).setTag(phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
                msnBar.setText(msnString);
                msnBar.setTag(phoneNum);
                msnBar.setOnClickListener(contactSendClick);
                msnBar.setVisibility(View.VISIBLE);
                mobileBar.setVisibility(View.VISIBLE);
                mobileBar.setTag(phoneNum);
                mobileBar.setText(mobileString);
                mobileBar.setOnClickListener(contactSendClick);
            } else if (type.equals("办公电话")) {
                phoneNumber.setSingleLine(true);
                phoneNumber.setEllipsize(TextUtils.TruncateAt.END);
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                phoneLayout.findViewById(R.id.mobile_bar).setTag(phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
                msnBar.setVisibility(View.GONE);
                mobileBar.setVisibility(View.VISIBLE);
                mobileBar.setTag(phoneNum);
                mobileBar.setText(mobileString);
                mobileBar.setOnClickListener(contactSendClick);
            } else if (type.equals("私人电话")) {
                phoneNumber.setSingleLine(true);
                phoneNumber.setEllipsize(TextUtils.TruncateAt.END);
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                phoneLayout.findViewById(R.id.mobile_bar).setTag(phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
                msnBar.setVisibility(View.GONE);
                mobileBar.setVisibility(View.VISIBLE);
                mobileBar.setTag(phoneNum);
                mobileBar.setText(mobileString);
                mobileBar.setOnClickListener(contactSendClick);
            } else if (type.equals("住宅电话")) {
                phoneNumber.setSingleLine(true);
                phoneNumber.setEllipsize(TextUtils.TruncateAt.END);
                mobileBar.setVisibility(View.INVISIBLE);
                msnBar.setVisibility(View.GONE);
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                // These rows tag the whole bar with "nomsn*" before the number, while the phone
                // rows above tag the bare number. The shared RolodexContactClickListener receives
                // whichever tag is set.
                phoneLayout.findViewById(R.id.mobile_bar).setTag("nomsn*" + phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
            } else if (type.equals("其他电话")) {
                phoneNumber.setSingleLine(true);
                phoneNumber.setEllipsize(TextUtils.TruncateAt.END);
                mobileBar.setVisibility(View.INVISIBLE);
                msnBar.setVisibility(View.GONE);
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                phoneLayout.findViewById(R.id.mobile_bar).setTag("nomsn*" + phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
            } else {
                // Any other label gets a bar tagged "copy*" plus the number. A mail button appears
                // only when mobileString is the mail icon, which bindInfo passes only for email
                // rows.
                RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
                contactSendClick.setExtraInfo(rolodexInfo.getName());
                phoneLayout.findViewById(R.id.mobile_bar).setTag("copy*" + phoneNum);
                phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                        contactSendClick);
                msnBar.setVisibility(View.GONE);
                if (getString(R.string.icon_font_fayoujian).equals(mobileString)) {
                    mobileBar.setVisibility(View.VISIBLE);
                    mobileBar.setTag(phoneNum);
                    mobileBar.setText(mobileString);
                    mobileBar.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            DotClickReporter.report(CodeTable.CARD_SHARE_MAIL);
                            // Looks up the "mail" router service on every click; when none is
                            // registered, the click does nothing beyond the report. The address
                            // comes from the button's tag, not from a captured variable.
                            MailApi mailApi = Router.getService(MailApi.class, "mail");
                            if (mailApi != null)
                                mailApi.startMailWriteActivity(getBaseActivity(), rolodexInfo.getName(), view.getTag().toString());
                        }
                    });
                } else {
                    mobileBar.setVisibility(View.GONE);
                }
            }
        } else {
            // A blank label still produces a row, with four ideographic spaces as placeholder
            // text, no icons, and a "copy*" tag on the bar.
            phoneName.setText("\u3000\u3000\u3000\u3000");
            msnBar.setVisibility(View.GONE);
            mobileBar.setVisibility(View.GONE);
            RolodexContactClickListener contactSendClick = new RolodexContactClickListener(getBaseActivity());
            contactSendClick.setExtraInfo(rolodexInfo.getName());
            phoneLayout.findViewById(R.id.mobile_bar).setTag("copy*" + phoneNum);
            phoneLayout.findViewById(R.id.mobile_bar).setOnClickListener(
                    contactSendClick);

        }
        // A blank value leaves the number view with the text from the layout.
        if (!TextUtil.isNullText(phoneNum)) {
            phoneNumber.setText(phoneNum);
        }
        contentLayout.addView(phoneLayout);
    }

    private void showSaveDate(String time) {
        rootView.findViewById(R.id.date).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.date)).setText(time);

    }

    private void hideSaveDate() {
        rootView.findViewById(R.id.date).setVisibility(View.GONE);
    }

    /**
     * Adds a white, full-width spacer whose height is given in dp and converted to pixels, so gaps
     * also come out white in the captured share image.
     */
    private void addSpace(int height) {
        int spaceHeight = RolodexInfoHelper.dpToPx(getBaseActivity(), height);
        View space = new View(getBaseActivity());
        space.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                spaceHeight);
        space.setLayoutParams(params);
        contentLayout.addView(space);
    }

    /**
     * info is the card id; onCreate reads it back from "INFO". The page index is stored under
     * "POSITION".
     */
    public static RolodexInfoFragment newInstance(String info, int pageIndex) {
        RolodexInfoFragment fragment = new RolodexInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INFO", info);
        bundle.putInt("POSITION", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the repository and the service again on every call. A blank cardId loads nothing and
     * leaves the current rows in place. The local lookup result decides the saved or unsaved path
     * in loadInfo.
     */
    private void reloadInfo() {
        repository = ServiceLocator.getInstance().getRolodexRepository();
        rolodexService = AppDataManager.getInstance().getRolodexSource();

        if (!TextUtil.isNullText(cardId)) {
            rolodexInfo = repository.findRolodexVoByCardId(cardId);
            //去除所有的子布局,并重新加载
            contentLayout.removeAllViews();
            loadInfo();
        }
    }

    public void shareAsMessage(SlideDialog dialog, View v) {
        DotClickReporter.report(UsageEvents.namecardDetailShareMessage);
        shareAsText(rolodexInfo);
        dialog.cancel();
    }

    /**
     * Sends the card to a chat the user picks: a forward message of type 7 with the card id, the
     * org name and the name as its content, built from the database form of the card.
     */
    public void shareAsChat(SlideDialog dialog, View v) {
        DotClickReporter.report(UsageEvents.namecardDetailShareChat);
        RolodexInfo db = RolodexInfoHelper.toDbInfo(rolodexInfo);
        CardVo card = new CardVo();
        card.setCardId(db.getCardId());
        card.setOrgName(db.getOrg());
        ForwardMessageVo message = new ForwardMessageVo();
        message.setContent(db.getName());
        message.setType(7);
        message.setCard(card);
        SelectChatActivity.startWithMessageAndSend(getBaseActivity(), message, false);
        dialog.cancel();
    }

    /**
     * Appends the QR footer and hides the change toggle so it stays out of the picture. The
     * capture waits 200 ms so the footer added just before can be laid out and drawn. The toggle
     * is restored at 500 ms, after the capture. Both delayed tasks do nothing once the activity is
     * gone or finishing, and the footer is removed by the dialog's dismiss listener.
     */
    public void shareAsImage(SlideDialog dialog, View v) {
        addShareCode();
        boolean isChange = false;
        if (changeView.getVisibility() == View.VISIBLE) {
            isChange = true;
            changeView.setVisibility(View.INVISIBLE);
        }
        final boolean finalIsChange = isChange;
        ThreadUtils.postDelayed(() -> {
            if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                saveShareImage();
                dialog.cancel();
            }
        }, 200);
        if (finalIsChange) {
            ThreadUtils.postDelayed(() -> {
                if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                    changeView.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    /**
     * Builds one "[label]value" line each for the name and the org, then for the six item groups 1
     * to 6 parsed from the JSON content. The remarks follow unlabelled, then a newline and the
     * custom signature when the "msg_sign" preference is set. The text goes to an SMS with an
     * empty recipient.
     */
    public void shareAsText(RolodexInfoVo rolodexInfoVo) {
        JSONObject json = null;
        try {
            // The content and the remarks are read from the field, while name and org come from
            // the parameter; shareAsMessage passes the field itself. Content that is not valid
            // JSON leaves json null.
            json = new JSONObject(rolodexInfo.getContent());
        } catch (JSONException ignored) {
        }
        StringBuffer buffer = new StringBuffer();
        if (rolodexInfoVo.getName() != null && !TextUtil.isNullText(rolodexInfoVo.getName())) {
            buffer.append(String.format("[%s]%s\n", keyLabels.get("name"), rolodexInfoVo.getName()));
        }
        if (rolodexInfoVo.getOrg() != null && !TextUtil.isNullText(rolodexInfoVo.getOrg())) {
            buffer.append(String.format("[%s]%s\n", keyLabels.get("org"), rolodexInfoVo.getOrg()));
        }
        ArrayList<RolodexItemVo> phonelist = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 1, json);
        if (phonelist != null && !phonelist.isEmpty()) {
            for (RolodexItemVo item : phonelist) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }
        ArrayList<RolodexItemVo> emaillist = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 2, json);
        if (emaillist != null && !emaillist.isEmpty()) {
            for (RolodexItemVo item : emaillist) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }
        ArrayList<RolodexItemVo> companylist = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 3, json);
        if (companylist != null && !companylist.isEmpty()) {
            for (RolodexItemVo item : companylist) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }
        ArrayList<RolodexItemVo> addLlist = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 4, json);
        if (addLlist != null && !addLlist.isEmpty()) {
            for (RolodexItemVo item : addLlist) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }

        ArrayList<RolodexItemVo> urlList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 5, json);
        if (urlList != null && !urlList.isEmpty()) {
            for (RolodexItemVo item : urlList) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }
        ArrayList<RolodexItemVo> socialList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 6, json);
        if (socialList != null && !socialList.isEmpty()) {
            for (RolodexItemVo item : socialList) {
                buffer.append(String.format("[%s]%s\n", keyLabels.get(item.getKey()), item.getValue()));
            }
        }

        buffer.append(rolodexInfo.getRemarks());
        if (PrefsHelper.getInstance().getBoolean("msg_sign")) {
            buffer.append("\n");
            buffer.append(PrefsHelper.getInstance().getString("MsgSignCustom"));
        }
        String body = buffer.toString();
        AppUtils.sendSmsWithBody(getBaseActivity(), "", body);
    }

    /**
     * Writes the remarks both to the object and into the JSON content, under the last key of
     * rolodex_info_sort. If the content is not valid JSON, the stack trace is printed and the
     * content stays unchanged, while the remarks field is still updated.
     */
    public void updateRemarks(String remarks) {
        rolodexInfo.setRemarks(remarks);
        // 备注
        String[] sorts = getResources().getStringArray(R.array.rolodex_info_sort);
        try {
            JSONObject json = new JSONObject(rolodexInfo.getContent());
            json.put(sorts[sorts.length - 1], remarks);
            rolodexInfo.setContent(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the edit screen started from onClick. Result 200 closes the
        // host activity, and result 201 reloads with the card id returned in the "card_id" extra.
        if (requestCode == 100) {
            if (resultCode == 200) {
                getBaseActivity().finish();
            } else if (resultCode == 201) {//根据返回的名片id重新加载数据
                cardId = data.getStringExtra("card_id");
                reloadInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the change toggle, the avatar preview, edit and save on the activity's bars, and
        // share. Edit and share are refused with a toast for card type 2.
        switch (v.getId()) {
            case R.id.change:
                DotClickReporter.report(CodeTable.CARD_CHANGE);
                if (nameLayout.getVisibility() == View.VISIBLE) {
                    nameLayout.setVisibility(View.GONE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv:
                // The preview opens only while the name overlay is hidden and the card is loaded;
                // both dialog buttons just dismiss it.
                if (nameLayout.getVisibility() != View.VISIBLE) {
                    if (rolodexInfo != null) {
                        final CardPreviewDialog previewDialog = new CardPreviewDialog(getBaseActivity());
                        previewDialog.show();
                        String bigHeight = rolodexInfo == null ? "" : rolodexInfo.getHeadImagePath();
                        RolodexInfoHelper.loadImageWithFallback("", bigHeight, "/0/", previewDialog.cardImage);
                        previewDialog.setListener(new CardPreviewDialog.CardPreviewListener() {
                            @Override
                            public void onConfirm() {
                                previewDialog.dismiss();

                            }

                            @Override
                            public void onCancel() {
                                previewDialog.dismiss();

                            }
                        });
                    }
                }
                break;
            case R.id.edit:
                DotClickReporter.report(CodeTable.CARD_EDIT);
                if (rolodexInfo != null && rolodexInfo.getCardType() == 2) {
                    ToastUtils.showResToast(getBaseActivity(), R.string.rolodex_edit_error);
                    return;
                }
                ActCardEditActivity.startWithId(getBaseActivity(), rolodexInfo.getCardId(), 100);
                break;

            case R.id.savelocal:
                // The label set by bindInfo chooses the action. A saved card exports its name, six
                // item groups and remarks to device contacts. An unsaved card is saved to the
                // cloud for the current org.
                if (saveLocalText.getText().equals(getString(R.string.save_local))) {
                    DotClickReporter.report(CodeTable.CARD_SAVE_LOCAL);
                    DotClickReporter.report(UsageEvents.namecardDetailSave);
                    if (rolodexInfo == null) {
                        ToastUtils.showTextToast(getBaseActivity(), getString(R.string.RET_ERROR));
                        return;
                    }
                    CloudContactVo cloudContactVo = new CloudContactVo();
                    // 保存到本地通讯录
                    cloudContactVo.username = rolodexInfo.getName();
                    String name = rolodexInfo.getName();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(rolodexInfo.getContent());
                    } catch (JSONException ignored) {
                    }
                    ArrayList<RolodexItemVo> phoneList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 1, json);
                    ArrayList<RolodexItemVo> emailList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 2, json);
                    ArrayList<RolodexItemVo> workList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 3, json);
                    ArrayList<RolodexItemVo> addressList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 4, json);
                    ArrayList<RolodexItemVo> linkList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 5, json);
                    ArrayList<RolodexItemVo> socialList = RolodexInfoHelper.parseItemsByKey(getBaseActivity(), 6, json);
                    String remarks = rolodexInfo.getRemarks();
                    rolodexService.exportRolodex(getBaseActivity(), name, phoneList, emailList, workList, addressList, linkList, socialList, remarks, new DataCallback2<Boolean>(getBaseActivity()) {
                        @Override
                        protected void onDataSuccess(Boolean data) {
                            if (data) {
                                ToastUtils.showTextToast(getBaseActivity(), getString(R.string.save_success));

                            } else {
                                ToastUtils.showTextToast(getBaseActivity(), getString(R.string.save_failed));
                            }
                        }
                    });

                } else {
                    //保存云端
                    RolodexDetail detail = rolodexInfo.getRolodexForNet();
                    // The cloud save is called with an empty remote id and a final argument of 0.
                    // On success, cardId becomes the returned id and reloadInfo looks that id up
                    // in the repository and rebinds.
                    String remoteId = "";
                    long orgId = AccountManager.getInstance().getCurrentOrgId();
                    DisposableObserver<RolodexInfo> observer = new DisposableObserver<RolodexInfo>() {
                        @Override
                        public void onNext(RolodexInfo info) {
                            ToastUtils.showTextToast(getBaseActivity(), getString(R.string.save_success));
                            cardId = info.getCardId();
                            contentLayout.removeAllViews();
                            reloadInfo();
                        }

                        // A failed cloud save shows the error to the user.
                        @Override
                        public void onError(Throwable throwable) {
                            ErrorHandler.dispatchError(throwable, (code, msg) -> ToastUtils.showTextToast(getBaseActivity(), msg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    rolodexService.saveRolodex(remoteId, orgId, rolodexInfo.getGroupId(), rolodexInfo.getHeadAddress(), detail, 0).subscribe(observer);
                    disposables.add(observer);

                }
                break;
            case R.id.share:
                DotClickReporter.report(CodeTable.CARD_SHARE);
                if (rolodexInfo != null && rolodexInfo.getCardType() == 2) {
                    ToastUtils.showResToast(getBaseActivity(), R.string.rolodex_share_error);
                    return;
                }
                showShareDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Pairs rolodex_info_key and rolodex_info_values by index, so the values array must be at
     * least as long as the keys. A repeated key keeps the later value. The null check keeps an
     * existing map, whose entries are simply overwritten.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardId = getArguments().getString("INFO");
        String[] keys = getResources().getStringArray(R.array.rolodex_info_key);
        String[] values = getResources().getStringArray(R.array.rolodex_info_values);

        if (keyLabels == null) {
            keyLabels = new HashMap<String, String>();
        }
        for (int i = 0; i < keys.length; i++) {
            keyLabels.put(keys[i], values[i]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. initViews must precede reloadInfo, because binding writes to
        // the views it finds.
        rootView = inflater.inflate(R.layout.info_fragment, null);
        initViews(rootView);
        reloadInfo();
        return rootView;
    }

    // 分享弹窗的取消按钮
    static void cancelDialog(SlideDialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Needs a loaded card; otherwise it shows an error toast. Cancel, SMS and caiyun buttons are
     * always wired to their listener classes. The WeChat button is wired only when the "share"
     * router service exists, and is removed from the layout otherwise.
     */
    public void showShareDialog() {
        if (rolodexInfo == null) {
            ToastUtils.showTextToast(getBaseActivity(), getString(R.string.RET_ERROR));
            return;
        }
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.rolodex_share_dialog, null, false);
        final SlideDialog dialog = new SlideDialog(getBaseActivity(), view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CloseClickListener(dialog));
        view.findViewById(R.id.share_sms).setOnClickListener(new PositiveClickListener(this, dialog));
        view.findViewById(R.id.share_caiyun).setOnClickListener(new NegativeClickListener(this, dialog));
        ShareLauncher shareLauncher = Router.getService(ShareLauncher.class, "share");
        if (shareLauncher != null) {
            view.findViewById(R.id.share_wechat).setOnClickListener(new ConfirmClickListener(this, dialog));
        } else {
            view.findViewById(R.id.share_wechat).setVisibility(View.GONE);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Takes the QR footer from shareAsImage back out of contentLayout, so it does not
                // stay in the card view after sharing.
                if (shareCodeView != null) {
                    contentLayout.removeView(shareCodeView);
                }

            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Shows the freshly built dialog; the cancelable flags set just above let a back press or
        // an outside tap close it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
