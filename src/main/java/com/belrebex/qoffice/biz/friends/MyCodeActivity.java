/*
 * Shows a QR code card for the signed-in user or, when started with a nonzero group id, for a
 * group, and lets the user save or share a picture of that card. onCreate resolves the group, then
 * loadCodeView fills the name and avatar views and builds the QR bitmap inside a runTask job,
 * which hands it to the image view through ThreadUtils.runOnMain. The save button and the share
 * icons both go through prepareShareBitmap. That method does nothing until qrBitmap exists, then
 * captures the card view once into contentBitmap, so later saves and shares reuse that same
 * snapshot. onDestroy recycles both bitmaps.
 */
package com.belrebex.qoffice.biz.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import java.io.File;
import java.util.UUID;

/**
 * Implements the IconView click listener so that every share icon wired in loadCodeView reports to
 * onIconClick.
 */
public class MyCodeActivity extends SwipeBackActivity implements IconView.OnIconClickListener {

    /**
     * Writes the card snapshot as a JPEG with a random UUID name into DCIM/Camera under external
     * storage, then passes it to CommonUtils.insertImage. Success is reported only when the file
     * exists afterwards and insertImage returns non-null.
     */
    @OnClick(R.id.code_save)
    void saveClick() {
        // Nothing happens, not even a toast, until the QR code has been generated and the card
        // captured.
        if (!prepareShareBitmap()) {
            return;
        }
        boolean isSucc = true;
        String fileName = UUID.randomUUID().toString() + ".jpg";

        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        File dir = new File(cacheDir);
        // A missing directory is created, and if mkdirs fails the no_store_device toast is shown
        // and nothing is written.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                isSucc = false;
            }
        }
        if (!isSucc) {
            ToastUtils.showResToast(this, R.string.no_store_device);
            return;
        }
        // Saved at JPEG quality 100. Success is judged by the existence check and the insertImage
        // result that follow, not by this call's return value.
        BitmapUtils.saveJpeg(cacheDir + File.separator + fileName, contentBitmap, 100);
        File f = new File(cacheDir, fileName);
        if (!f.exists() || CommonUtils.insertImage(this, cacheDir, fileName) == null) {
            isSucc = false;
        }
        if (isSucc) {
            ToastUtils.showResToast(MyCodeActivity.this, R.string.save_image_success);
        } else {
            ToastUtils.showResToast(MyCodeActivity.this, R.string.save_image_fail);
        }
    }

    @BindView(R.id.my_code_image)
    ImageView mCodeView;
    @BindView(R.id.heand_name)
    TextView mNameView;
    @BindView(R.id.head_image)
    AvatarImageView mAvatarView;
    @BindView(R.id.share_uban)
    IconView ivUban;

    @BindView(R.id.share_wechat)
    IconView ivWeChat;

    @BindView(R.id.share_moment)
    IconView ivMoment;
    @BindView(R.id.share_qq)
    IconView ivQQ;
    @BindView(butterknife.R.id.title)
    TextView mTitleView;

    @BindView(R.id.code_group_avatar)
    GroupAvatarItemView mGridView;

    /**
     * Set inside the runTask job in loadCodeView and stays null until then, or for good if
     * createQrCode returns null, which keeps save and share as no-ops.
     */
    private Bitmap qrBitmap;
    /**
     * Snapshot of the code_content view, captured on the first save or share and reused
     * afterwards.
     */
    private Bitmap contentBitmap;
    /**
     * Null for the personal card; set in onCreate when a nonzero groupId resolves to a group.
     */
    private GroupVo group;

    /**
     * Looked up by Router under the key "share"; when it is null, loadCodeView hides the QQ,
     * WeChat and moment icons.
     */
    private ShareLauncher shareService;

    /**
     * Returns false while qrBitmap is null. Otherwise it captures code_content at scale 1f on the
     * first call and reports whether a snapshot exists. A failed capture stays null and is retried
     * on the next call.
     */
    private boolean prepareShareBitmap() {
        if (qrBitmap == null) {
            return false;
        }
        if (contentBitmap == null) {
            contentBitmap = CommonUtils.captureView(findViewById(R.id.code_content), 1f);
        }
        return contentBitmap != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_code;
    }

    /**
     * Group mode shows the grid avatar and "name(memberCount)", for example "Team(12)"; personal
     * mode shows the user avatar and the plain user name. uid is read in both modes because the
     * group QR URL also carries the current user's id.
     */
    private void loadCodeView() {
        String uid = AccountManager.getInstance().getUid();
        String name = AccountManager.getInstance().getUserName();


        if (group != null) {
            mGridView.setVisibility(View.VISIBLE);
            mAvatarView.setVisibility(View.GONE);
            mGridView.setAvatar(group);
            mNameView.setText(group.name + "(" + group.memberCount + ")");
        } else {
            mGridView.setVisibility(View.GONE);
            mAvatarView.setVisibility(View.VISIBLE);
            mAvatarView.setAvatarByUser(name, uid);
            mNameView.setText(name);
        }

        // QR generation happens inside runTask, and the image view is touched only through
        // ThreadUtils.runOnMain.
        runTask("code", () -> {
            if (group != null) {
                // The group URL is groupShareUrl + cid + "&userId=" + uid + "&token=" +
                // groupToken; for example, cid 42 and uid u1 give groupShareUrl followed by
                // "42&userId=u1&token=" and the token. Both QR variants are sized by
                // R.dimen.code_size in pixels.
                qrBitmap = CommonUtils.createQrCode(UrlConfig.groupShareUrl + group.cid + "&userId=" + uid + "&token=" + group.groupToken, getResources().getDimensionPixelSize(R.dimen.code_size));
            } else {
                qrBitmap = CommonUtils.createQrCode(AppUtils.buildPersonDetailUrl(uid, name), getResources().getDimensionPixelSize(R.dimen.code_size));
            }
            // A null QR leaves the image view empty.
            if (qrBitmap != null) {
                ThreadUtils.runOnMain(() -> mCodeView.setImageBitmap(qrBitmap));
            }
        });

        // The in-app share icon is wired regardless of shareService; only the third-party icons
        // depend on it.
        ivUban.setActionMode(2);
        ivUban.setIconClickListener(this);
        if (shareService == null) {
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

    }

    /**
     * Passing 0 as groupId gives the personal card, because onCreate treats 0 as no group.
     */
    public static void start(Context context, long groupId) {
        Intent intent = new Intent(context, MyCodeActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Dispatches by view id once a snapshot exists. Moment and WeChat both use ImageShareUtil and
     * differ only in the boolean flag passed.
     */
    @Override
    public void onIconClick(IconView v) {
        if (!prepareShareBitmap()) {
            return;
        }

        switch (v.getId()) {
            case R.id.share_moment:
                ImageShareUtil.getInstance().shareImage(this, false, contentBitmap);
                break;
            case R.id.share_qq:
                QqShareHelper.getInstance().shareImage(this, contentBitmap);
                break;
            case R.id.share_uban:
                // In-app share builds a PictureVo with the snapshot's size and writes a JPEG with
                // a random name into the image cache directory. The path is set only if saveJpeg
                // returns true. The picture is then forwarded as a type 2 message through
                // SelectChatActivity.
                PictureVo pictureVo = new PictureVo();
                pictureVo.setWidth(contentBitmap.getWidth());
                pictureVo.setHeight(contentBitmap.getHeight());

                File file = new File(FileUtils.getImageCachePath(this), UUID.randomUUID() + ".jpg");
                if (BitmapUtils.saveJpeg(file.getAbsolutePath(), contentBitmap, 100)) {
                    pictureVo.setPath(file.getAbsolutePath());
                }

                ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                forwardMessageVo.setPicture(pictureVo);
                forwardMessageVo.setType(2);

                SelectChatActivity.startWithMessage(this, forwardMessageVo);
                break;
            case R.id.share_wechat:
                ImageShareUtil.getInstance().shareImage(this, true, contentBitmap);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before loadCodeView, because that method decides the icon visibility from this
        // value.
        shareService = Router.getService(ShareLauncher.class, "share");

        // A missing extra defaults to 0, which means the personal card.
        long groupId = getIntent().getLongExtra("groupId", 0L);
        if (groupId != 0L) {
            group = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
            // An id that resolves to no group closes the screen before any view is filled.
            if (group == null) {
                finish();
                return;
            }
        }
        // title
        initBackButton();
        loadCodeView();
        // The title is replaced only in group mode; the personal card keeps the layout's title.
        if (group != null) {
            mTitleView.setText(getString(R.string.group_code));
        }


    }

    /**
     * Recycles and nulls both bitmaps so that neither is used after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        if (contentBitmap != null) {
            contentBitmap.recycle();
            contentBitmap = null;
        }
    }

}
