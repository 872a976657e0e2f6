/*
 * Lets the user pick videos from a grid and returns their paths to the caller as a string array
 * under "VideoUrls". onCreate reads the limit, mode and flags from the launching intent, and
 * initViews builds the adapter with its tap handlers. refreshState then sets the save button and
 * loads videos on a background executor, posting the list back through the handler. Selection
 * lives only in selectedUrls, keyed by each item's title, and the adapter reads it through
 * isSelected. The screen ends through complete, either from the save button or, in mode 1, from
 * the adapter's second listener.
 */
package com.belrebex.qoffice.biz.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.qoffice.biz.selector.adapter.VideoSelectAdapter;
import com.belrebex.qoffice.biz.selector.media.MediaLoader;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多视频选择
 */
public class MultiVideoSelectorActivity extends SwipeBackActivity implements View.OnClickListener, VideoSelectAdapter.SelectListener {
    private GridView gridView;
    private VideoSelectAdapter adapter;
    private TextView saveButton;
    /**
     * Read from the "mode" extra, default 0. Mode 0 gives the adapter no second listener; mode 1
     * makes that listener pick one video and finish at once.
     */
    private int mode;
    /**
     * Upper bound on selectedUrls, replaced in onCreate by the "max_count" extra, which also
     * defaults to 9.
     */
    private int maxCount = 9;
    /**
     * Read from "current_count" and used only in the button text, to show remaining slots as
     * maxCount minus this value.
     */
    private int currentCount = 0;

    /**
     * True only when launched through launchDiskSelector. It switches the button strings and adds
     * the file size check on selection.
     */
    private boolean fromDisk;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<MultiItem> items = new ArrayList<MultiItem>();
    /**
     * Selected video paths in tap order, matched by getTitle, so two items with the same title
     * share one selection.
     */
    private ArrayList<String> selectedUrls = new ArrayList<String>();

    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * 更新保存按钮文本
     */
    private void updateSaveButton() {
        // Example: with maxCount 9, currentCount 2 and 3 selected, the text shows 3 and 7. With
        // none selected it shows "(0/9)" and the button is disabled.
        int count = selectedUrls.size();
        if (count > 0) {
            if(fromDisk){
                saveButton.setText(getString(R.string.multi_disk_selected_text, String.valueOf(count), String.valueOf(maxCount - currentCount)));
            }else{
                saveButton.setText(getString(R.string.multi_picture_selected_text, count, maxCount - currentCount));
            }
            saveButton.setEnabled(true);
        } else {
            if(fromDisk){
                saveButton.setText(getString(R.string.disk_upload2) + "(0/" + maxCount + ")");
            }else{
                saveButton.setText(getString(R.string.send) + "(0/" + maxCount + ")");
            }

            saveButton.setEnabled(false);
        }
    }

    private void refreshState() {
        updateSaveButton();
        loadItems();
    }

    private void loadItems() {
        // The media query runs off the main thread. A null result leaves items untouched, so the
        // grid keeps what it showed before.
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                final List<MultiItem> videos = MediaLoader.getInstance().loadVideos(MultiVideoSelectorActivity.this);
                if (videos != null) {
                    // items and the adapter are changed only on the handler's thread, because the
                    // adapter reads items while drawing.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(videos);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }


    /**
     * 从网盘打开视频选择器
     */
    public static void launchDiskSelector(Activity activity, int code, int maxCount) {
        Intent intent = new Intent(activity, MultiVideoSelectorActivity.class);
        intent.putExtra("max_count", maxCount);
        // This extra is the only difference from launchPictureSelector; without it fromDisk falls
        // back to false and no size limit applies.
        intent.putExtra("from_disk", true);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 打开视频选择器
     */
    public static void launchPictureSelector(Activity activity, int code, int maxCount) {
        Intent intent = new Intent(activity, MultiVideoSelectorActivity.class);
        intent.putExtra("max_count", maxCount);
        activity.startActivityForResult(intent, code);
    }


    /**
     * 选择条目完成
     */
    private void complete() {
        // Disabling the button blocks further save taps while the activity finishes.
        saveButton.setEnabled(false);
        // 生成选择结果
        int s = selectedUrls.size();
        Intent intent = new Intent();
        // Both branches yield a String[] in selection order. With nothing selected no "VideoUrls"
        // extra is added, yet RESULT_OK is still returned.
        if (s > 1) {
            String[] urls = new String[s];
            for (int i = 0; i < s; i++) {
                urls[i] = selectedUrls.get(i);
            }
            intent.putExtra("VideoUrls", urls);
        } else if (s == 1) {
            intent.putExtra("VideoUrls", new String[]{selectedUrls.get(0)});
        }
        setResult(RESULT_OK, intent);
        finish();

    }

    public void initViews() {
        findViewById(R.id.multi_title_layout).setOnClickListener(this);
        saveButton = (TextView) findViewById(R.id.picture_selector_save);
        saveButton.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.multi_picture_select_albums);
        adapter = new VideoSelectAdapter(this, items, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter stores each cell's position as its view tag, so the index is only
                // valid while items matches what the grid last drew.
                int idx = (Integer) v.getTag();
                MultiItem item = items.get(idx);
                // Toggle: a selected title is removed; otherwise it is added, if the limit and the
                // disk size check allow.
                if (selectedUrls.contains(item.getTitle())) {
                    selectedUrls.remove(item.getTitle());
                } else {
                    // The limit counts only selections made on this screen, not currentCount.
                    if (selectedUrls.size() >= maxCount) {
                        Toast.makeText(MultiVideoSelectorActivity.this, getResources().getString(R.string.multi_picture_selected_full), Toast.LENGTH_SHORT).show();
                        return ;
                    } else {
                        if(fromDisk) {
                            // Disk picks over 500 MiB (524,288,000 bytes) are refused with a
                            // toast. File.length returns 0 for a missing file, so such a path
                            // passes.
                            if (new File(item.getTitle()).length() > 500 * 1024 * 1024) {
                                showToastRes(R.string.disk_select_file_size_too_big);
                            } else {
                                selectedUrls.add(item.getTitle());
                            }
                        }else{
                            selectedUrls.add(item.getTitle());
                        }
                    }
                }
                updateSaveButton();
                adapter.notifyDataSetChanged();
            }
        }, mode == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int idx = (Integer) v.getTag();
                MultiItem item = items.get(idx);
                // Replaces any earlier selection with just this item and returns it immediately.
                if (mode == 1) {
                    selectedUrls.clear();
                    selectedUrls.add(item.getTitle());
                    complete();
                }


            }
        }, mode);
        adapter.setSelectListener(this);
        gridView.setAdapter(adapter);

    }

    @Override
    public boolean isSelected(MultiItem item) {
        // The adapter asks this for each item, so the highlighted cells always match selectedUrls.
        return selectedUrls.contains(item.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.multi_title_layout:
                // Tapping the title bar scrolls the grid back to its first cell.
                gridView.setSelection(0);
                break;

            case R.id.picture_selector_save:
                complete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_video_selector);
        initBackButton();
        Intent intent = getIntent();
        // The extras must be read before initViews, because initViews uses mode to decide whether
        // to pass the second listener.
        maxCount = intent.getIntExtra("max_count", 9);
        mode = intent.getIntExtra("mode", 0);
        currentCount = intent.getIntExtra("current_count", 0);
        fromDisk = intent.getBooleanExtra("from_disk", false);
        // initViews must run first: updateSaveButton needs saveButton and loadItems needs the
        // adapter.
        initViews();
        refreshState();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On exit the image cache from VolleyManager is cleared, when one exists, and
        // MediaLoader.reset is called.
        if(VolleyManager.getInstance().getImageCache()!=null) {
            VolleyManager.getInstance().getImageCache().clear();
        }
        MediaLoader.getInstance().reset();
    }


}
