/*
 * Compresses a picture picked as a custom smiley, previews it, and on confirmation adds it to the
 * custom smiley source. onCreate compresses the file named by the passed MultiItem. The sure
 * button then calls complete, which returns RESULT_OK to the caller that used startForResult.
 */
package com.belrebex.qoffice.biz.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.PictureLoader;

public class CustomSmileImageCompressActivity extends SwipeBackActivity {
    /**
     * Size limit passed to PictureLoader.compressFileToSize for still pictures; the GIF path does
     * not use it.
     */
    private int maxSize      = 600;
    /**
     * Set in onCreate and read by complete, so complete relies on onCreate having run first.
     */
    private PictureVo compressedPicture;
    private View sureButton;

    private SimpleDraweeView imageView;

    /**
     * The "imageitem" extra key must match the key read in onCreate.
     */
    public static void startForResult(Activity activity, MultiItem multiItem, int requestCode) {
        Intent intent = new Intent(activity, CustomSmileImageCompressActivity.class);
        intent.putExtra("imageitem", multiItem);
        activity.startActivityForResult(intent, requestCode);
    }


    public void complete() {
        // Disabling the button blocks a second add while one is pending. Only the failure path
        // enables it again, since success finishes the activity.
        sureButton.setEnabled(false);
        showLoadingDialog();
        AppDataManager.getInstance().getCustomSmileSource().addSmileFromPicture(compressedPicture, new DataCallback2<CustomSmileEntity>(this) {

            @Override
            protected void onDataSuccess(CustomSmileEntity customSmileEntity) {
                CustomSmileImageCompressActivity.this.hideProgressDialog();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                CustomSmileImageCompressActivity.this.finish();
            }

            @Override
            public void onException(int errorCode, String reason) {
                super.onException(errorCode, reason);
                CustomSmileImageCompressActivity.this.hideProgressDialog();
                sureButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure:
                complete();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customsmileimage_compress);
        initBackButton();
        MultiItem item = getIntent().getParcelableExtra("imageitem");
        sureButton = findViewById(R.id.sure);

        sureButton.setOnClickListener(this);
        imageView = findViewById(R.id.show_album_image);
        // The GIF test is a case-sensitive suffix check on the title, so a name ending in "GIF"
        // takes the still-picture path.
        boolean isGif = item.getTitle().endsWith("gif");
        if (!isGif) {
            compressedPicture = PictureLoader.compressFileToSize(this, item.getTitle(), maxSize);
        } else {
            compressedPicture = PictureLoader.compressGif(this, item.getTitle());
        }
        // The preview shows the compressed copy rather than the picked file, and passes the same
        // isGif flag to the loader.
        AppUtils.loadImage("file://" + compressedPicture.getPath(), isGif, imageView, true);
    }
}
