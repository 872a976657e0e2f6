/*
 * Shows a list of photo paths in a ViewPager, starting at the page given by the "num" extra, and
 * lets the user delete photos. Back and the back view both go through returnResult, which returns
 * the remaining paths and the current page with RESULT_OK unless "isSingle" is set. Delete asks
 * for confirmation, then passes the current path to FileUtils.deleteFile and drops it from
 * photoPaths. Deleting the last photo ends the screen with result code 3.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.CropperPagerAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class CropperPhotoPreviewActivity extends Activity implements View.OnClickListener {
    private ArrayList<String> photoPaths;
    private ViewPager viewPager;
    private CropperPagerAdapter photoAdapter;
    private TextView deleteButton;
    /**
     * Read from the "isSingle" extra and false if absent; when true, leaving the screen returns
     * RESULT_CANCELED with no data.
     */
    private boolean isSingle;
    private View backButton;
    private int position;

    /**
     * Puts the paths under "data_back" and the current page under "data_position" into the intent
     * that launched this activity, then returns it as the result.
     */
    private void returnResult(Intent intent) {
        if (!isSingle) {
            intent.putStringArrayListExtra("data_back", photoPaths);
            intent.putExtra("data_position", viewPager.getCurrentItem());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void initData() {
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Starting page, -1 if the extra is absent.
        position = intent.getIntExtra("num", -1);
        photoPaths = intent.getStringArrayListExtra("list");
        isSingle = intent.getBooleanExtra("isSingle", false);
        photoAdapter = new CropperPagerAdapter(photoPaths, this);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

    }

    private void initViews() {
        viewPager = findViewById(R.id.vp_camera_photo_preview_list);
        deleteButton = findViewById(R.id.tv_camera_delete);
        backButton = findViewById(R.id.back);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList, whose elements are read
     * back as path strings; any other List type throws ClassCastException.
     */
    public static void start(Activity activity, int position, List photoPaths, int requestCode) {
        Intent i = new Intent(activity, CropperPhotoPreviewActivity.class);
        i.putExtra("num", position);
        i.putStringArrayListExtra("list", (ArrayList<String>) photoPaths);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        returnResult(intent);
    }

    @Override
    public void onClick(View view) {

        Intent intent = getIntent();
        switch (view.getId()) {
            case R.id.tv_camera_finsh:// 完成,将数据返回
                intent.putStringArrayListExtra("data_back", photoPaths);
                // Finish returns the current paths with result code 4.
                setResult(4, intent);
                finish();
                return;
            case R.id.tv_camera_delete:// 删除,更新
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setDescText("您确定要删除吗?");
                commonDialog.setConfirmListener(() -> {
                    // With one photo left, deleting it ends the screen with result code 3 instead
                    // of leaving an empty pager.
                    if (photoPaths.size() == 1) {
                        FileUtils.deleteFile(photoPaths.get(0));
                        setResult(3, intent);
                        finish();
                    } else {
                        FileUtils.deleteFile(photoPaths.get(viewPager.getCurrentItem()));
                        // The path is removed by index, then the adapter is refreshed and the
                        // pager steps one page back, or stays at 0 when it is already on the first
                        // page.
                        photoPaths.remove(viewPager.getCurrentItem());
                        // 更新
                        photoAdapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(viewPager.getCurrentItem() != 0 ? viewPager.getCurrentItem() - 1 : 0);// 下标从0开始
                    }
                });
                commonDialog.show();
                return;
            case R.id.back:// 返回
                returnResult(intent);
                return;

        }
    }

    /**
     * initViews must run first, because initData attaches listeners to the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper_camera_photo_list);
        initViews();
        initData();
    }

}
