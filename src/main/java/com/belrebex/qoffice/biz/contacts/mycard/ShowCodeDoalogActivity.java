/*
 * Shows the signed-in user's QR code on a dialog-style screen, with buttons to save a logo-stamped
 * copy to storage or to switch to the scanner. The on-screen code and the saved image are built
 * separately. onCreate renders one at the code_big_size dimension, while download renders a
 * 750-pixel code and draws a 160-pixel logo over its centre. Each button reports an analytics
 * event before acting, and onDestroy reports another when the screen closes.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ShowCodeDoalogActivity extends AppBaseActivity {

    @BindView(R.id.img_avatar)
    AvatarImageView mImgAvatar;
    
    @BindView(R.id.img_code)
    ImageView mImgCode;
    
    @BindView(R.id.name)
    TextView nameTv;
    
    @BindView(R.id.orgname)
    TextView orgnameTv;

    private Unbinder unbinder14;
    private Bitmap codeBitmap;

    public static void start(Context c) {
        Intent intent = new Intent(c, ShowCodeDoalogActivity.class);
        c.startActivity(intent);

    }

    /**
     * Draws the code onto a fresh bitmap of the same size and config, then draws the logo on top,
     * so the logo covers the centre. The file gets a random UUID name in the app download
     * directory, so earlier saves are not overwritten. Try-with-resources closes the stream before
     * insertImage runs. Any exception from drawing, writing or inserting ends in the failure toast
     * and leaves the screen open; success shows a toast and finishes.
     */
    private void saveCodeImage() {
        try {
            Bitmap spBitmap = CommonUtils.createQrCode(AppUtils.buildPersonDetailUrl(
                    AccountManager.getInstance().getUid(),
                    AccountManager.getInstance().getUserName()), 750);
            Bitmap logo = BitmapUtils.scaleToSize(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.logo), 160, 160);
            Bitmap coverBitmap = Bitmap.createBitmap(spBitmap.getWidth(), spBitmap.getHeight(), spBitmap.getConfig());
            Canvas canvas = new Canvas(coverBitmap);
            canvas.drawBitmap(spBitmap, new Matrix(), null);
            // logo centred on the 750px code: (750 - 160) / 2
            canvas.drawBitmap(logo, 295.0F, 295.0F, null);
            String path = FileHelper.getAppDownloadDir();
            String name = UUID.randomUUID() + ".png";
            try (FileOutputStream fos = new FileOutputStream(path + File.separator + name)) {
                coverBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            CommonUtils.insertImage(this, path,  name);
            ToastUtils.showResToast(this, R.string.save_image_success);
            finish();
        } catch (Exception e) {
            ToastUtils.showResToast(this, R.string.save_image_fail);
        }
    }

    @OnClick(R.id.download)
    void download() {
        DotClickReporter.report(EventIds.QRCODE_DOWNLOAD_CLICK);
        saveCodeImage();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodedialog);
        unbinder14 = ButterKnife.bind(this);
        // The displayed code uses the same URL as the saved one but is sized by the code_big_size
        // dimension instead of 750 pixels.
        codeBitmap = CommonUtils.createQrCode(AppUtils.buildPersonDetailUrl(AccountManager.getInstance().getUid(), 
                AccountManager.getInstance().getUserName()), getResources().getDimensionPixelSize(R.dimen.code_big_size));
        mImgCode.setImageBitmap(codeBitmap);
        mImgAvatar.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        nameTv.setText(AccountManager.getInstance().getUserName());
        orgnameTv.setText(AccountManager.getInstance().getCurrentOrgName());
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reported on every destroy, including when download or scan has just finished the screen.
        DotClickReporter.report(EventIds.QRCODE_DIALOG_CLOSE);
        if (unbinder14 != null) {
            unbinder14.unbind();
            unbinder14 = null;
        }
        if (codeBitmap != null) {
            codeBitmap.recycle();
            codeBitmap = null;
        }
    }

    @OnClick(R.id.scan)
    void scan() {
        DotClickReporter.report(EventIds.QRCODE_SCAN_CLICK);
        QrcodeActivity.openCameraWithPermission(ShowCodeDoalogActivity.this);
        // Finishing right after starting the scanner means going back from the scanner does not
        // return to this screen.
        ShowCodeDoalogActivity.this.finish();
    }
}
