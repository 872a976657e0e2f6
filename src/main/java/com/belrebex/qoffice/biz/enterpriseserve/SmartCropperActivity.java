/*
 * Screen that shows an image from a fixed scan.jpg file in the app's image cache. onCreate sets
 * the layout, binds the image view and three buttons, and sets the file path. When a result with
 * request code 100 comes back OK and the file exists, the file is decoded and shown; the buttons
 * get no listeners here.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.sdcy.R;

import java.io.File;

public class SmartCropperActivity extends SwipeBackActivity {
    @BindView(R.id.iv_show)
    ImageView mIvShow;

    @BindView(R.id.button)
    Button mButton;

    @BindView(R.id.button_2)
    Button mButton2;

    @BindView(R.id.button_3)
    Button button_3;

    /**
     * Set in onCreate, so onActivityResult relies on onCreate having run first.
     */
    File scanFile = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            if (scanFile.exists()) {
                Bitmap image = BitmapFactory.decodeFile(scanFile.getPath());
                mIvShow.setImageBitmap(image);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper);
        ButterKnife.bind(this);
        scanFile = new File(FileUtils.getImageCachePath(this), "scan.jpg");
    }
}
