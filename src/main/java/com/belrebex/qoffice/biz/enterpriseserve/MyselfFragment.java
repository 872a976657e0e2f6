/*
 * Profile tab showing the signed-in user's avatar and name from AccountManager, plus a settings
 * button whose red dot follows UpgradeUtils.isNewVersionAvailable. The dot is refreshed on resume
 * and on EventRedDotRemove, and the avatar on EventHeadChange. Tapping the avatar either opens a
 * viewer for the current avatar or, when there is nothing to show, starts a replacement flow that
 * runs through onActivityResult in two steps. First the picked image is cropped square into a new
 * cache file, then the crop result is resolved to a file path and uploaded through AvatarManager.
 * Other taps open the settings, code dialog and personal-centre screens.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.widget.recyclerview.layoutmanager.FastScrollLinearLayoutManager;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventRedDotRemove;
import com.belrebex.qoffice.appupdate.UpgradeUtils;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.MycenterActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import com.theartofdev.edmodo.cropper.CropImage;

import app.avatar.AvatarManager;

import java.io.File;
import java.util.ArrayList;

public class MyselfFragment extends BaseEventFragment implements AppBaseActivity.ActivityResultListener {

    /**
     * Crop output URI: set to a fresh cache file before cropping, replaced by the crop result, and
     * cleared after the upload call.
     */
    private Uri photoUri;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.setting_btn)
    FontIconTextView mFtvSetting;
    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;

    private void initLayoutManager() {
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(getContext());
        layoutManager.setScrollSpeed(2);
    }

    private void updateSettingIcon() {
        mFtvSetting.showRedDot(UpgradeUtils.isNewVersionAvailable());
    }

    /**
     * Called once from onCreateView. Later avatar changes arrive through the EventHeadChange
     * handler, which repeats only the avatar part.
     */
    private void updateUserInfo() {
        mAivHeader.setRadius(0);
        mAivHeader.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        tvName.setText(AccountManager.getInstance().getUserName());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Chooses between viewing and replacing the avatar. The current org's avatar URL is tried
     * first. If it is blank and the header has already loaded an image, the URL falls back to the
     * file server's sfs/avatar endpoint for the uid; if it is blank and nothing is loaded, the URL
     * stays empty.
     */
    void showAvatar() {
        String url = AccountManager.getInstance().getOrgAvatar(AccountManager.getInstance().getCurrentOrgIdOrDefault());
        if (TextUtil.isNullText(url)) {
            if (mAivHeader.isImageLoaded()) {
                String uid = AccountManager.getInstance().getUid();
                url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + uid;
            } else {
                url = "";
            }
        }

        // A non-empty URL opens the viewer with a single picture of fixed 600x800 size. An empty
        // one opens the picture selector, and the 123 passed there is the value onActivityResult
        // checks before cropping.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<PictureVo> list = new ArrayList<>();
            PictureVo vo = new PictureVo();
            vo.setPath(url);
            vo.setUrl(url);
            vo.setWidth(600);
            vo.setHeight(800);
            list.add(vo);
            ShowImageActivity.launchAvatar(getContext(), list, mAivHeader.isImageLoaded());
        } else {
            MultiPictureSelectorActivity.launch(getHostActivity(), 0, 123, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick or crop leaves the avatar
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                // Takes the first selected path from the bitmapUrls extra and crops it square into
                // a new image cache file held in photoUri.
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                Uri uri = Uri.fromFile(new File(bitmapUrls[0]));
                photoUri = Uri.fromFile(FileUtils.newImageCacheFile(getHostActivity()));

                CameraUtils.cropImageSquare(getHostActivity(), uri, photoUri);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop has finished: the result URI is resolved to a file path, and the file
                // is uploaded as the new avatar only when that path resolves.
                photoUri = CropImage.getActivityResult(data).getUri();
                if (photoUri != null) {
                    String realFilePath = ImageUtils.resolveFilePath(getHostActivity(), photoUri);
                    if (realFilePath != null) {
                        AvatarManager.uploadAvatar(getHostActivity(), realFilePath, null);
                    }
                    photoUri = null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myself, container, false);
        // Views must be bound before updateUserInfo writes to them.
        ButterKnife.bind(this, root);

        initLayoutManager();
        updateUserInfo();

        return root;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so the dot can be updated
     * directly.
     */
    public void onEventMainThread(EventRedDotRemove event) {
        updateSettingIcon();
    }

    @Override
    public void onResume() {
        // Refreshes the dot on every return to this tab, since an update check may have finished
        // while the tab was away.
        updateSettingIcon();
        super.onResume();
    }

    @OnClick(R.id.setting_btn)
    public void onSettingClicked() {
        DotClickReporter.report(UsageEvents.serviceSetClick);
        SettingActivity.start(getHostActivity());
    }

    @OnClick({R.id.fi_ecode, R.id.image_avatar, R.id.linear_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi_ecode:
                ShowCodeDoalogActivity.start(getContext());
                break;
            case R.id.image_avatar:
                showAvatar();
                break;
            case R.id.linear_info:
                MycenterActivity.start(getContext());
                break;
        }
    }

    /**
     * Redraws the avatar after it changes elsewhere, as updateUserInfo does, but leaves the name
     * untouched.
     */
    public void onEventMainThread(EventHeadChange event) {
        mAivHeader.setRadius(0);
        mAivHeader.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
    }
}
