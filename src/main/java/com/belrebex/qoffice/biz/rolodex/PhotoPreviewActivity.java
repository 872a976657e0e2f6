/*
 * Shows a swipeable preview of image paths passed in by the caller, starting at a given index,
 * with a "current/total" title that follows the visible page. The caller launches it for a result
 * through start or startSingle. The path list handed to the adapter is trimmed in place when a
 * photo is deleted, and that same list is what gets reported back. Which result code and extras
 * come back depends on how the screen is left and on the single-mode flag.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.camera.PhotoPreviewAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册预览
 */
public class PhotoPreviewActivity extends Activity implements View.OnClickListener {
    private View backButton;
    private TextView deleteButton, finishButton, titleNum;
    private ViewPager viewPager;
    private PhotoPreviewAdapter adapter;
    /**
     * Paths come from the "list" extra; deletions remove entries here, and finishing or going back
     * returns this list under "data_back".
     */
    private ArrayList<String> photoPaths;
    /**
     * Starting page from the "num" extra; it is -1 when the extra is absent, which makes the title
     * read "0/N".
     */
    private int position;
    /**
     * When true, leaving by back returns RESULT_CANCELED with no extras instead of the list and
     * position.
     */
    private boolean singleMode;

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_camera_photo_preview_list);
        titleNum = (TextView) findViewById(R.id.tv_title_num);
        deleteButton = (TextView) findViewById(R.id.tv_camera_delete);
        finishButton = (TextView) findViewById(R.id.tv_camera_finsh);
        backButton = findViewById(R.id.back);
    }

    private void initData() {
        deleteButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Intent intent = getIntent();

        position = intent.getIntExtra("num", -1);
        photoPaths = intent.getStringArrayListExtra("list");
        singleMode = intent.getBooleanExtra("isSingle", false);
        // The page listener is attached only after setCurrentItem, so the starting page never
        // reaches onPageSelected and the title must be set here.
        updateTitle(position);
        adapter = new PhotoPreviewAdapter(photoPaths, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or a ClassCastException is
     * thrown; single mode stays off.
     */
    public static void start(Activity activity, int num, List<String> list, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", num);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but also sets single mode from isSingle.
     */
    public static void startSingle(Activity activity, int num, List<String> list, int requestCode, boolean isSingle) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", num);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        intent.putExtra("isSingle", isSingle);
        activity.startActivityForResult(intent, requestCode);
    }

    public void updateTitle(int position) {
        // position + 1 is added as an int before string concatenation, so index 0 of 5 paths shows
        // "1/5".
        titleNum.setText(position + 1 + "/" + photoPaths.size());
    }

    @Override
    public void onBackPressed() {
        Intent back = getIntent();
        finishWithResult(back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo_list);
        initViews();
        initData();
    }

    @Override
    public void onClick(View view) {
        Intent back = getIntent();
        switch (view.getId()) {
            case R.id.back:
                finishWithResult(back);
                break;
            case R.id.tv_camera_delete://删除一张
                // With one photo left, its file is deleted and the screen closes with result code
                // 3 and the launching intent, without a "data_back" list.
                if (photoPaths.size() == 1) {
                    FileUtils.deleteFile(photoPaths.get(0));
                    setResult(3, back);
                    finish();
                } else {
                    // Otherwise the current file is deleted and its path removed. The pager is
                    // then set one page back from whatever getCurrentItem reports after the
                    // refresh, staying at 0 when already on the first page.
                    FileUtils.deleteFile(photoPaths.get(viewPager.getCurrentItem()));
                    photoPaths.remove(viewPager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? 0 : viewPager.getCurrentItem() - 1);
                    updateTitle(viewPager.getCurrentItem());
                }
                break;
            case R.id.tv_camera_finsh:
                // Finish returns result code 4 with the possibly trimmed list.
                back.putStringArrayListExtra("data_back", photoPaths);
                setResult(4, back);
                finish();
                break;
        }
    }

    private void finishWithResult(Intent back) {
        // The back key and the back button share this path; in normal mode they return RESULT_OK
        // with the list and the index of the page showing.
        if (!singleMode) {
            back.putStringArrayListExtra("data_back", photoPaths);
            back.putExtra("data_position", viewPager.getCurrentItem());
            setResult(RESULT_OK, back);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

}
