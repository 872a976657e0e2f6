/*
 * Header card for the signed-in account. The constructor binds the views and fills them at once
 * from AccountManager: avatar, name, short-number tag and the fragment's reserve banner. Taps on
 * the avatar, QR-code and info views reach onViewClicked, which reports a click event and then
 * opens the QR-code dialog, the personal center or the avatar flow. The avatar flow previews an
 * existing avatar or, when none can be shown, lets the user pick one. Subclasses supply
 * bindContent.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.MycenterActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;
import app.avatar.AvatarManager;

import java.util.ArrayList;

public abstract class UserInfoViewHolder extends CardViewHolder {
    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;
    @BindView(R.id.org_reserve)
    SimpleDraweeView org_reserve;
    @BindView(R.id.short_number_tag)
    View shortNumberTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    protected Context context = null;
    protected EnterpriseServiceFragment fragment = null;
    /**
     * True until the avatar view's first load callback, which passes it to
     * PersonDetailActions.loadAvatar and then clears it whether or not the image loaded.
     */
    private boolean firstLoad = true;

    public UserInfoViewHolder(EnterpriseServiceFragment enterpriseServiceFragment, View view) {
        super(view);
        this.context = enterpriseServiceFragment.getContext();
        this.fragment = enterpriseServiceFragment;
        // Views must be bound before bindUserInfo, which writes into them.
        ButterKnife.bind(this, view);
        bindUserInfo();
    }

    /**
     * Picks the image to preview: the current org's avatar first, else an account avatar URL built
     * from the file base URL and uid, but only if the header image loaded, else nothing. Example:
     * no org avatar and a header that failed to load give an empty string, so a picker branch runs
     * instead of the preview.
     */
    void previewOrPickAvatar() {
        String orgAvatar = AccountManager.getInstance().getOrgAvatar(AccountManager.getInstance().getCurrentOrgIdOrDefault());
        if (TextUtil.isNullText(orgAvatar)) {
            if (this.mAivHeader.isImageLoaded()) {
                orgAvatar = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + AccountManager.getInstance().getUid();
            } else {
                orgAvatar = "";
            }
        }
        if (!TextUtils.isEmpty(orgAvatar)) {
            ArrayList<PictureVo> arrayList = new ArrayList<>();
            PictureVo pictureVo = new PictureVo();
            pictureVo.setPath(orgAvatar);
            pictureVo.setUrl(orgAvatar);
            // The picture gets a fixed 600 by 800 size, not one read from the image.
            pictureVo.setWidth(600);
            pictureVo.setHeight(800);
            arrayList.add(pictureVo);
            ShowImageActivity.launchAvatar(this.context, arrayList, this.mAivHeader.isImageLoaded());
        } else if (CommonUtils.isHunanApp()) {
            // Used only when CommonUtils.isHunanApp() is true. The fragment's loading indicator
            // follows the dialog's progress and finish callbacks.
            AvatarManager.showAvatarPickerDialog(this.fragment.getHostActivity(), false, new AvatarManager.AvatarChangeListener() {
                @Override
                public void onAvatarReady(Uri uri) {
                }

                @Override
                public void onDefaultSelected() {
                }

                @Override
                public void onFinish() {
                    UserInfoViewHolder.this.fragment.hideLoading();
                }

                @Override
                public void onProgress(String text) {
                    UserInfoViewHolder.this.fragment.showLoading(text);
                }
            });
        } else {
            // Requires context to be an Activity, or the cast throws ClassCastException.
            MultiPictureSelectorActivity.launchWithMode((Activity) this.context, 123);
        }
    }

    protected void bindUserInfo() {
        // uid, org id and user name are read once here and captured by the load listener below.
        final String uid = AccountManager.getInstance().getUid();
        final long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        final String userName = AccountManager.getInstance().getUserName();
        this.mAivHeader.setOnImgLoadListener(new AvatarImageView.OnImgLoadListener() {
            @Override
            public void onImageLoaded(boolean loaded) {
                if (loaded) {
                    // Only a successful load triggers PersonDetailActions.loadAvatar, and
                    // Long.valueOf requires uid to be a numeric string or it throws
                    // NumberFormatException.
                    PersonDetailActions.loadAvatar(UserInfoViewHolder.this.context, UserInfoViewHolder.this.mAivHeader, UserInfoViewHolder.this.firstLoad, currentOrgId, userName, Long.valueOf(uid));
                }
                UserInfoViewHolder.this.firstLoad = false;
            }
        });
        this.mAivHeader.setRadius(0);
        this.mAivHeader.loadAvatarWithFlag(currentOrgId, userName, uid, false);
        this.tvName.setText(AccountManager.getInstance().getUserName());
        // The tag shows only when the user has a short (virtual) number and the build doesn't hide
        // the tag.
        if (ServiceLocator.getInstance().getContactsDbManager().findVirtualPhoneUser() != null && !CommonUtils.isShortNumberTagHidden()) {
            this.shortNumberTag.setVisibility(View.VISIBLE);
        } else {
            this.shortNumberTag.setVisibility(View.GONE);
        }
        // The banner loads into org_reserve only when a fragment is held.
        if (this.fragment != null) {
            this.fragment.loadReserveBanner(this.org_reserve);
        }
    }

    @OnClick({R.id.image_avatar, R.id.fi_ecode, R.id.linear_info})
    public void onViewClicked(View view) {
        // Each branch reports its click event before opening its screen; ids other than these
        // three do nothing.
        int id = view.getId();
        if (id == R.id.fi_ecode) {
            DotClickReporter.report(EventIds.CLICK_QR_CODE);
            ShowCodeDoalogActivity.start(this.context);
        } else if (id == R.id.image_avatar) {
            DotClickReporter.report(EventIds.CLICK_AVATAR);
            previewOrPickAvatar();
        } else if (id == R.id.linear_info) {
            DotClickReporter.report(EventIds.CLICK_MY_INFO);
            MycenterActivity.start(this.context);
        }
    }
}
