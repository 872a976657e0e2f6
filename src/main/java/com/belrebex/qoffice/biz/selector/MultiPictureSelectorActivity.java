/*
 * Lets the user pick images from the device's media store in a grid, filter them by album through
 * a sliding drop-down list, preview them, or take a new photo, then returns the chosen file paths
 * to the caller. The static launch helpers put extras on the intent, and onCreate reads them, asks
 * for storage read permission, and only after it is granted builds the views and loads the images
 * on a background thread. selectedPaths holds the picks, and each item's count flag (0 or 1) is
 * kept in step with it by markSelected and the select listener. complete() packs selectedPaths
 * into the result intent and finishes; the preview, camera and compress screens report back
 * through onActivityResult.
 */
package com.belrebex.qoffice.biz.selector;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.selector.adapter.FolderMenuAdapter;
import com.belrebex.qoffice.biz.selector.adapter.SelectedPictureAdapter;
import com.belrebex.qoffice.biz.selector.media.MediaLoader;
import com.belrebex.qoffice.biz.selector.support.ItemState;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义图片选择，支持多选、预览
 */

public class MultiPictureSelectorActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private GridView albumGrid;
    private ListView albumListView;
    private View menuBg;
    private SelectedPictureAdapter gridAdapter;
    private FolderMenuAdapter albumAdapter;
    /**
     * Backs the grid adapter, which gets this same list at construction; setItems clears and
     * refills it in place rather than assigning a new list, so the adapter keeps seeing current
     * data.
     */
    private ArrayList<MultiItem> items = new ArrayList<>();
    /**
     * Filled lazily the first time the album list is shown; an album's enabled flag marks the one
     * last tapped.
     */
    private List<ItemState> albums = new ArrayList<>();
    /**
     * Chosen file paths (item titles) in the order they were picked, which is also the order of
     * the returned array; shared with the grid adapter and the preview screen.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * The number that can still be picked is maxCount - currentCount; for example max 9 with 3
     * already held by the caller leaves 6.
     */
    private int maxCount;
    private int currentCount = 0;
    private boolean hasAnimation = false;
    private boolean hasCamera = true;
    /**
     * Set only by launchWithSelected; then a camera shot is appended to the existing picks instead
     * of replacing them, and openCamera checks the quota first.
     */
    private boolean keepSelect = false;
    private TextView saveButton;
    private TextView selectText;
    private TextView previewButton;
    /**
     * mode 1 is single-pick: tapping an image returns it at once and the send and preview buttons
     * are hidden.
     */
    private int mode;
    private int type;
    /**
     * Set when the camera is opened and read back when request code 10000 returns.
     */
    private Uri cameraUri;
    /**
     * Id of the album row last tapped, 0 until one is tapped; the preview listener uses it to
     * decide whether the grid starts with the camera cell.
     */
    private long albumId;
    /**
     * Passed to and from the preview screen and put in the result only when true.
     */
    private boolean isOrigin;

    /**
     * Rewrites the send and preview labels from the current pick count. For types 1 and 2 the
     * counts go in as strings and otherwise as ints, so each format resource must accept that kind
     * of argument. Example: max 9, current 2 and 3 picked formats the label with 3 and 7. With no
     * picks the label shows "(0/max)" using maxCount itself, and both buttons are disabled.
     */
    private void updateSelectionUi() {
        int selectCount = selectedPaths.size();

        if (selectCount > 0) {
            if (type == 2 || type == 1) {
                saveButton.setText(getString(R.string.multi_disk_selected_text,
                        String.valueOf(selectCount),String.valueOf((maxCount-currentCount))));
            } else if (type == 6) {
                saveButton.setText(getString(R.string.multi_picture_selected_text_finish,
                        selectCount,
                        (maxCount-currentCount)));
            } else {
                saveButton.setText(getString(R.string.multi_picture_selected_text,
                        selectCount, (maxCount-currentCount)));
            }
            previewButton.setText(getString(R.string.pre_view_desc, String.valueOf(selectCount)));
            saveButton.setEnabled(true);
            previewButton.setEnabled(true);
        } else {
            if (type == 2 || type == 1) {
                saveButton.setText(getString(R.string.disk_upload2) + "(0/" + maxCount + ")");
            } else if (type == 6) {
                saveButton.setText(getString(R.string.finish) + "(0/" + maxCount + ")");
            } else {
                saveButton.setText(getString(R.string.send) + "(0/" + maxCount + ")");
            }
            previewButton.setText(getString(R.string.pre_view));
            saveButton.setEnabled(false);
            previewButton.setEnabled(false);
        }
    }

    /**
     * Slides the list down by its own height while fading the backdrop from 0.7 to 0 over 300 ms;
     * the views become GONE only when the animation ends or is cancelled, so they stay tappable
     * until then.
     */
    private void hideAlbumList() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator translate =
                ObjectAnimator.ofFloat(albumListView, "translationY", new float[]{0.0F,
                        (float) albumListView.getHeight()});
        translate.setDuration(300);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(menuBg, "alpha", new float[]{0.7F, 0.0F});
        alpha.setDuration(300);
        animatorSet.playTogether(new Animator[]{translate, alpha});
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                albumListView.setVisibility(View.GONE);
                menuBg.setVisibility(View.GONE);
            }

            public void onAnimationCancel(Animator animation) {
                albumListView.setVisibility(View.GONE);
                menuBg.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Called once the layout exists: sets the labels for any preselected paths, then starts the
     * background load.
     */
    private void refreshAll() {
        updateSelectionUi();
        loadImages();
    }

    /**
     * Needs setContentView to have run, so it is called only from the permission callback. The two
     * click listeners are fields initialised before onCreate, so the adapter never receives null
     * for them.
     */
    private void initViews() {
        initBackButton();
        findViewById(R.id.multi_title_layout).setOnClickListener(this);
        albumGrid = (GridView) findViewById(R.id.multi_picture_select_albums);
        gridAdapter = new SelectedPictureAdapter(MultiPictureSelectorActivity.this,
                items,
                selectedPaths,
                selectClickListener, previewClickListener,mode);
        albumGrid.setAdapter(gridAdapter);

        albumListView = (ListView) findViewById(R.id.multi_picture_select_listview);
        albumAdapter = new FolderMenuAdapter(MultiPictureSelectorActivity.this, albums);
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(this);

        menuBg = findViewById(R.id.multi_menu_bg);
        menuBg.setOnClickListener(this);
        saveButton = (TextView) findViewById(R.id.picture_selector_save);
        saveButton.setOnClickListener(this);
        selectText = (TextView) findViewById(R.id.multi_select);
        findViewById(R.id.multi_select_layout).setOnClickListener(this);
        previewButton = (TextView) findViewById(R.id.multi_look);
        previewButton.setOnClickListener(this);

        // 单选模式不显示发送和预览
        if (mode == 1) {
            saveButton.setVisibility(View.GONE);
            previewButton.setVisibility(View.GONE);
        }

        // Type 3 hides the whole bottom bar; in that type a picture is handled by tapping it (see
        // previewClickListener), not by sending a selection.
        if (type == 3) {
            findViewById(R.id.buttom).setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            previewButton.setVisibility(View.GONE);
            selectText.setVisibility(View.GONE);
        }
    }

    /**
     * Queries on a background thread and hands the list to setItems on the UI thread; a null
     * result leaves the grid as it was. The click handlers treat an item with id 0 at position 0
     * as the camera entry.
     */
    private void loadImages() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<MultiItem> bucketItems = MediaLoader.getInstance().loadImages(
                        MultiPictureSelectorActivity.this, false, hasCamera);
                if (bucketItems != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            setItems(bucketItems);
                        }
                    });
                }
            }
        });
    }

    private void openCamera() {
        // Only in keepSelect mode is the quota checked here against maxCount; otherwise the photo
        // replaces the whole selection, so there is nothing to exceed.
        if (keepSelect && selectedPaths != null) {
            if (selectedPaths.size() >= maxCount) {
                ToastUtils.showTextToast(MultiPictureSelectorActivity.this, getResources().getString(R.string.multi_picture_selected_full));
                return;
            }
        }

        setSkipLockCheck(true);
        // Uses request code 10000, which onActivityResult matches to add the photo and finish.
        cameraUri = CameraUtils.openCamera(MultiPictureSelectorActivity.this,
                FileHelper.createTempImagePath(),
                10000);
    }

    /**
     * markSelected runs before the items are added, so the adapter never draws the new list with
     * stale flags.
     */
    private void setItems(List<MultiItem> list) {
        items.clear();
        markSelected(list);
        items.addAll(list);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Sets each item's count to 1 if its title equals any selected path and to 0 otherwise, a
     * nested scan of items by paths. For example, with picks [a, c], items a, b, c get 1, 0, 1. It
     * also refreshes the labels, since the selection may have changed.
     */
    private void markSelected(List<MultiItem> items) {
        if (selectedPaths.size() > 0) {
            for (MultiItem item : items) {
                item.setCount(0);
                for (String imagePath : selectedPaths) {
                    if (item.getTitle().equals(imagePath)) {
                        item.setCount(1);
                    }
                }
            }
        } else {
            for (MultiItem item : items) {
                item.setCount(0);
            }
        }
        updateSelectionUi();
    }

    @TargetApi(16)
    private void toggleAlbumList() {
        // GONE means closed; the hide animation leaves the list VISIBLE until it ends, so a tap
        // during it counts as open.
        if (albumListView.getVisibility() == View.GONE) {
            showAlbumList();

        } else {
            hideAlbumList();
        }
    }

    private void showAlbumList() {
        // Albums are built once per activity; later openings reuse the same list and keep the
        // enabled flags.
        if (albums.size() == 0) {
            albums.addAll(MediaLoader.getInstance().buildAlbums(false));
            albumAdapter.notifyDataSetChanged();
        }
        albumListView.setVisibility(View.VISIBLE);
        menuBg.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();

        // Mirrors hideAlbumList: slides up from its own height to 0 and fades the backdrop to 0.7.
        ObjectAnimator translate =
                ObjectAnimator.ofFloat(albumListView, "translationY", new float[]{
                        (float) albumListView.getHeight(), 0.0F});
        translate.setDuration(300);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(menuBg, "alpha", new float[]{0.0F, 0.7F});
        alpha.setDuration(300);
        animatorSet.playTogether(new Animator[]{translate, alpha});
        animatorSet.start();
    }

    /**
     * Leaves type and mode at 0 and the camera cell on, the defaults read in onCreate.
     */
    public static void launch(Activity activity, int currentCount, int requestCode, int max) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Disables the save button first so a second tap cannot send the result twice. Both branches
     * below put one array holding every path in selection order; with nothing picked no bitmapUrls
     * extra is set, yet the result is still RESULT_OK.
     */
    private void complete() {
        saveButton.setEnabled(false);
        final int size = selectedPaths.size();
        Intent intent = new Intent();
        if (size > 1) {
            String[] urls = new String[size];
            for (int i = 0; i < size; i++) {
                urls[i] = selectedPaths.get(i);
            }
            intent.putExtra("bitmapUrls", urls);
        } else if (size == 1) {
            intent.putExtra("bitmapUrls", new String[]{
                    selectedPaths.get(0)
            });
        }
        // Put only when true, so callers reading it get false otherwise.
        if (isOrigin) {
            intent.putExtra("isOrigin", isOrigin);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    public static void launchWithType(Activity activity, int currentCount, int max, int type, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchWithCamera(Activity activity, int currentCount, int requestCode, int max,
                                        boolean hasCamera) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        intent.putExtra("has_camera", hasCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The given paths start out picked and keepSelect is on, so a camera shot adds to them.
     */
    public static void launchWithSelected(Activity activity, int currentCount, int requestCode, int max, boolean hasCamera,
                                          ArrayList<String> selected) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        intent.putExtra("has_camera", hasCamera);
        intent.putExtra("hasselect",selected);
        intent.putExtra("keepSelect", true);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Starts without a result; type 3 with mode 1 and no camera cell, so tapping a picture opens
     * the compress screen.
     */
    public static void launchFromContext(Context context) {
        Intent intent = new Intent(context, MultiPictureSelectorActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("mode", 1);
        intent.putExtra("has_camera", false);
        context.startActivity(intent);
    }

    public static void launchForDisk(Activity activity, int currentCount, int requestCode, int max) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Forces type 1; the slide-in is set right after starting, and finish plays the matching
     * slide-out when isAni was true.
     */
    public static void launchWithAnimation(Activity activity, int currentCount, int requestCode,
                                           int max, boolean isAnimation) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", max);
        intent.putExtra("type", 1);
        intent.putExtra("isAni", isAnimation);
        activity.startActivityForResult(intent, requestCode);
        if (isAnimation) activity.overridePendingTransition(R.anim.push_bottom_in,
                R.anim.push_bottom_out);
    }

    /**
     * Single-pick mode with default type, counts and camera cell.
     */
    public static void launchWithMode(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("mode", 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The exit transition must be set after super.finish to take effect for this close.
     */
    public void finish() {
        super.finish();
        if (hasAnimation) {
            overridePendingTransition(0, R.anim.push_bottom_out);
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled preview, camera or compress screen leaves all state
     * as it was. Code 1234 comes from the compress screen, 123 from the preview, 10000 from the
     * camera.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1234:
                    setResult(RESULT_OK, null);
                    finish();
                    break;
                case 123:
                    // Assumes the preview screen always returns data with this code; a missing
                    // list keeps the current picks.
                    ArrayList<String> resultSelctedPaths = data.getStringArrayListExtra("select");
                    if (resultSelctedPaths != null) {
                        selectedPaths.clear();
                        selectedPaths.addAll(resultSelctedPaths);
                    }

                    boolean isFinish = data.getBooleanExtra("isFinish", false);
                    isOrigin = data.getBooleanExtra("isOrigin", false);
                    // Finishing in the preview returns straight to the caller; otherwise the grid
                    // flags are recomputed from the picks it returned.
                    if (isFinish) {
                        complete();
                    } else {
                        markSelected(items);
                        gridAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10000:
                    // The photo is registered in the media store, made the sole pick (or added, in
                    // keepSelect mode) and returned at once, without showing it in the grid.
                    if (cameraUri != null) {
                        CommonUtils.insertImageByPath(AppContext.getApplication(), cameraUri.getPath());
                        if (selectedPaths == null)
                            selectedPaths = new ArrayList<>();
                        if (!keepSelect)
                            selectedPaths.clear();
                        selectedPaths.add(cameraUri.getPath());
                        complete();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // albumListView is null until permission is granted, hence the check; back first closes an
        // open album list.
        if (albumListView != null && albumListView.getVisibility() == View.VISIBLE) {
            toggleAlbumList();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.multi_title_layout:
                // A tap on the title scrolls the grid to the top.
                albumGrid.setSelection(0);
                break;
            case R.id.multi_menu_bg:
                toggleAlbumList();
                break;
            case R.id.multi_select_layout:
                toggleAlbumList();
                break;
            case R.id.picture_selector_save:
                complete();
                break;
            case R.id.multi_look:
                // Paths the loader cannot resolve are left out of the preview list, while
                // selectedPaths is passed whole; the preview starts at index 0 with the remaining
                // quota.
                if (selectedPaths.size() == 0)
                    return;
                ArrayList<MultiItem> MultiItems = new ArrayList<>();
                for (String path : selectedPaths) {
                    MultiItem MultiItem = MediaLoader.getInstance().getItemByPath(path);
                    if (MultiItem != null) {
                        MultiItems.add(MultiItem);
                    }
                }
                ShowAlbumImageActivity.launch(MultiPictureSelectorActivity.this, MultiItems, selectedPaths,
                        0,
                        maxCount - currentCount,
                        type,
                        isOrigin,
                        123);
                break;
        }
    }

    /**
     * Reads the launch extras with defaults of max 9, type 0, mode 0 and camera cell on. The
     * layout is set only after permission is granted, and denial finishes the activity, so view
     * fields may still be null when other callbacks run.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        currentCount = intent.getIntExtra("current_count", 0);
        maxCount = intent.getIntExtra("max_count", 9);
        mode = intent.getIntExtra("mode", 0);
        type = intent.getIntExtra("type", 0);
        isOrigin = intent.getBooleanExtra("isOrigin", false);
        hasAnimation = intent.getBooleanExtra("isAni", false);
        hasCamera = intent.getBooleanExtra("has_camera", true);
        ArrayList<String> hasSelectedPath = intent.getStringArrayListExtra("hasselect");
        keepSelect = intent.getBooleanExtra("keepSelect", false);
        if (hasSelectedPath != null && hasSelectedPath.size() > 0) {
            selectedPaths.addAll(hasSelectedPath);
        }

        // Turned on before the permission prompt and off again in both callbacks.
        setSkipLockCheck(true);
        CommonUtils.requestPermissions(MultiPictureSelectorActivity.this, "想获取您的存储权限", 
        		"以便您能将读取本地存储的图片和文件，或将聊天、应用内的图片或附件保存至本地", new DataCallback() {
            @Override
            public void onDataReceived(Object obj) {
                setSkipLockCheck(false);
                setContentView(R.layout.multi_picture_selector);
                initViews();
                refreshAll();
            }

            @Override
            public void onException(int code, String msg) {
            	setSkipLockCheck(false);
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Resets the shared MediaLoader instance and clears the image cache when this screen is
     * destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        MediaLoader.getInstance().reset();
        if (VolleyManager.getInstance().getImageCache() != null) {
            VolleyManager.getInstance().getImageCache().clear();

        }

    }

    /**
     * id is the row id the album adapter reports and is kept in albumId. Only the tapped album is
     * marked enabled, its hint becomes the header text, the list closes, and that album's items
     * load on the UI thread.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        albumId = id;
        for (ItemState item : albums) {
            item.enabled = false;
        }
        albums.get(position).enabled = true;
        selectText.setText(albums.get(position).hint);
        albumAdapter.notifyDataSetChanged();
        toggleAlbumList();
        setItems(MediaLoader.getInstance().getItemsByBucket(id));

    }

    /**
     * The view tag holds the grid position. The checks run in order: camera cell, then type 3
     * (compress screen), then single-pick (return at once), else open the full preview.
     */
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MultiItem item = items.get(position);
            if (item.getItemId() == 0 && position == 0) {
                openCamera();
                return;
            }
            if (type == 3) {
                CustomSmileImageCompressActivity.startForResult(MultiPictureSelectorActivity.this, item, 1234);
                return;
            }
            if (mode == 1) {
                selectedPaths.clear();
                selectedPaths.add(item.getTitle());
                complete();
                return;
            }
            ArrayList<MultiItem> itemList = new ArrayList<>();
            itemList.addAll(items);
            // 全部图片中第一项为拍照入口，预览时去掉
            if (((items.get(0).getItemId() == 0 && TextUtils.isEmpty(items.get(0).getTitle()))
                    || hasCamera) && albumId == 0) {
                position--;
                itemList.remove(0);
            }
            ShowAlbumImageActivity.launch(MultiPictureSelectorActivity.this, itemList, selectedPaths,
                    position,
                    maxCount - currentCount,
                    type,
                    isOrigin,
                    123);
        }
    };

    /**
     * Toggles the pick on the tapped item, or opens the camera from the camera cell.
     */
    private View.OnClickListener selectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MultiItem item = items.get(position);
            if (item.getItemId() == 0 && position == 0) {
                openCamera();
            } else {
                if (item.getCount() == 0) {
                    // Example: max 9, current 3 and 6 picked makes 6 >= 6, so the seventh pick is
                    // refused.
                    if (selectedPaths.size() >= (maxCount-currentCount)) {
                        Toast.makeText(MultiPictureSelectorActivity.this, getResources()
                                .getString(R.string.multi_picture_selected_full), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // 单个文件不超过100M
                    if (type == 5 && FileUtils.getFileSize(new File(item.getTitle())) >= 104857600L) {
                        ToastUtils.showTextToast(MultiPictureSelectorActivity.this, getString(R.string.most_file_size));
                        return;
                    }
                    item.setCount(1);
                    // A compressed copy is written in the background to the image cache under the
                    // MD5 of the item's local URL, only if that file is not there yet; the pick
                    // does not wait for it.
                    if (!selectedPaths.contains(item.getTitle())) {
                        final String key = Md5Utils.stringMd5(ImageUtils.localUrlFor(item.getTitle()));
                        final File cacheFile = new File(FileUtils.getImageCachePath(AppContext.getApplication()), key);
                        if (!cacheFile.exists()) {
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ImageUtils.compressToFile(AppContext.getApplication(), item.getTitle(), cacheFile.getAbsolutePath());
                                }
                            });
                        }
                        selectedPaths.add(item.getTitle());
                    }
                } else {
                    // Clears the flag and removes the path if present.
                    item.setCount(0);
                    if (selectedPaths.contains(item.getTitle())) {
                        selectedPaths.remove(item.getTitle());
                    }
                }
            }
            // Runs for every branch that does not return early, including the camera cell, to
            // refresh the labels and the grid.
            updateSelectionUi();
            gridAdapter.notifyDataSetChanged();

        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key is consumed so nothing opens from it.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
