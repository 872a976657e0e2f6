/*
 * Shows one image full screen, lets the user toggle an "origin" flag, open the graffiti editor and
 * return. launch passes the path as "url". onCreate stores it in imagePath, fills the views, then
 * loads the image in two passes and wires tap-to-toggle bars. An edit result replaces imagePath
 * and reloads the image. The complete button returns "isOrigin" and "editPath", which carries the
 * current path, edited or not.
 */
package com.belrebex.qoffice.biz.selector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.widget.photoview.PhotoView;
import com.belrebex.component.widget.photoview.PhotoViewAttacher;
import com.belrebex.sdcy.R;

import java.io.File;

/**
 * 单张照片展示
 */
public class SinglePictureActivity extends SwipeBackActivity {
    private String imagePath;
    private View titleBar;
    private TextView completeButton;
    private ImageView originCheckbox;
    /**
     * Starts false and changes only through the checkbox; it is returned as "isOrigin".
     */
    private boolean origin;
    /**
     * Set false only when the hide animation ends, and true as soon as showBars starts.
     */
    private boolean barsVisible = true;
    private PhotoView photoView;
    private PhotoViewAttacher photoAttacher;
    private View bottomBar;
    private TextView originText;

    private void hideBars() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(titleBar, "translationY", 0, -titleBar.getHeight());
        anim1.setDuration(300);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottomBar, "translationY", 0, bottomBar.getHeight());
        anim2.setDuration(300);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                barsVisible = false;
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        set.playTogether(anim1, anim2);
        set.start();
    }

    private void updateOriginCheckbox() {
        if (origin) {
            originCheckbox.setImageResource(R.drawable.contacts_select);
        } else {
            originCheckbox.setImageResource(R.drawable.contacts_unselect);
        }
    }

    private void initViews() {
        photoView = (PhotoView) findViewById(R.id.pv_single_pic);
        titleBar = findViewById(R.id.show_single_pic_title);
        completeButton = (TextView) findViewById(R.id.show_single_complete);
        completeButton.setOnClickListener(this);

        originCheckbox = (ImageView) findViewById(R.id.select_origin_checkbox);
        originCheckbox.setOnClickListener(this);
        findViewById(R.id.txt_graffiti).setOnClickListener(this);
        bottomBar = findViewById(R.id.bottom_view);
        originText = (TextView) findViewById(R.id.select_origin_text);
        // The size label is filled only when the path names an existing regular file; otherwise it
        // keeps its layout text.
        File file = new File(imagePath);
        if (file.exists() && file.isFile()) {
            long length = file.length();
            String size = FileUtils.convertFileSize(length);
            originText.setText(getString(R.string.origin_image2, size));
        }
    }

    private void loadImage() {
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 先加载小图，完成后再加载大图
        photoView.loadImage(imagePath, 300, null, new Runnable() {
            @Override
            public void run() {
                photoView.loadImage(imagePath, 1800, photoView.getDrawable(), null);
            }
        });
    }

    private void toggleOrigin() {
        origin = !origin;
        updateOriginCheckbox();
    }


    private void setupPhotoView() {
        loadImage();
        // The attacher wraps the view after loading has begun. Its tap listener flips the bars
        // according to barsVisible.
        photoAttacher = new PhotoViewAttacher(photoView);

        photoAttacher.setOnViewTapListener((view, x, y) -> {
            if (barsVisible) {
                hideBars();
            } else {
                showBars();
            }
        });
    }

    private void showBars() {
        barsVisible = true;
        AnimatorSet set = new AnimatorSet();
        // Mirrors hideBars: each bar slides back from its own measured height to its resting
        // place.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight(), 0);
        anim1.setDuration(300);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getHeight(), 0);
        anim2.setDuration(300);

        set.playTogether(anim1, anim2);
        set.start();
    }

    public static void launch(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, SinglePictureActivity.class);
        intent.putExtra("url", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.select_origin_checkbox:
                toggleOrigin();
                break;
            case R.id.show_single_complete:
                // The result carries the origin flag and the current image path.
                Intent data = new Intent();
                data.putExtra("isOrigin", origin);
                data.putExtra("editPath", imagePath);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.txt_graffiti:
                // Uses the same request code that onActivityResult checks.
                GraffitiActivity.start(this, imagePath, REQUEST_EDIT);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_picture);
        // A missing "url" becomes an empty string, so the File and loader calls never receive
        // null.
        imagePath = getIntent().getStringExtra("url") != null ? getIntent().getStringExtra("url") : "";
        initViews();
        setupPhotoView();
        initBackButton();
    }


    private static int REQUEST_EDIT = 10001;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT) {
                // The editor's "editPath" becomes the new imagePath and the image is reloaded. The
                // size label set in initViews is not recomputed.
                imagePath = data.getStringExtra("editPath");
                loadImage();
            }
        }
    }

}
