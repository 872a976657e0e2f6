/*
 * Shows a grid of local images and media that the user can browse by album, tick up to a quota,
 * preview and return to the calling activity. onCreate reads the launch extras and builds the
 * views, then asks for storage permission. Only after permission is granted does it load items on
 * a background thread and hand them to the grid on the UI thread. The items list, selectedItems
 * list and each item's count field are shared state: the two click listeners, the album menu and
 * the preview result all change them, then call updateSelectionUi and refresh the adapter.
 * complete() returns selectedItems and the origin flag to the caller and closes the screen.
 */
package com.belrebex.qoffice.biz.selector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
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
import com.belrebex.qoffice.biz.selector.adapter.SelectedMediaAdapter;
import com.belrebex.qoffice.biz.selector.media.MediaLoader;
import com.belrebex.qoffice.biz.selector.support.ItemState;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiSelectorActivity extends SwipeBackActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Items shown in the grid, replaced in place by setMediaItems when the load finishes or the
     * album changes.
     */
    private ArrayList<MultiItem> items = new ArrayList<>();
    /**
     * Album menu entries, filled on the first showAlbumMenu call and then reused.
     */
    private List<ItemState> albums = new ArrayList<>();
    /**
     * Items the user has ticked; each one's count is kept at 1 while it is in here and reset to 0
     * when it leaves.
     */
    private ArrayList<MultiItem> selectedItems = new ArrayList<>();
    private SelectedMediaAdapter imageAdapter;
    private FolderMenuAdapter albumAdapter;
    /**
     * Id of the album picked in the menu; while it is 0, previewClickListener may drop the grid's
     * leading cell.
     */
    private long albumId;
    /**
     * Quota for this launch is maxCount - currentCount; currentCount is how many the caller
     * already holds.
     */
    private int maxCount;
    /**
     * Mode 1 makes a preview tap return that single item at once instead of opening the previewer.
     */
    private int mode;
    private int currentCount = 0;
    private boolean hasCamera = false;
    private boolean needVideo;
    private boolean isOrigin;
    // 单次只能选取一个视频
    private boolean singleVideoOnly;

    @BindView(R.id.picture_selector_save)
    CustomizedButton mCompleteBtn;
    @BindView(R.id.multi_title_layout)
    TitleTopBar multiTitleLayout;
    @BindView(R.id.multi_picture_select_albums)
    GridView mGridView;
    @BindView(R.id.multi_menu_bg)
    View mMenuBg;
    @BindView(R.id.multi_picture_select_listview)
    ListView mMenuListView;
    @BindView(R.id.multi_select)
    TextView mShowMenu;
    @BindView(R.id.select_origin_checkbox)
    TextView selectOriginCheckbox;
    @BindView(R.id.select_origin_text)
    TextView selectOriginText;
    @BindView(R.id.select_origin)
    LinearLayout selectOrigin;
    @BindView(R.id.multi_look)
    TextView mPreView;

    private View.OnClickListener previewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter stores the grid position in the view's tag.
            int position = (int) v.getTag();
            MultiItem item = items.get(position);
            if (mode == 1) {
                selectedItems.clear();
                selectedItems.add(item);
                complete();
            } else {
                ArrayList<MultiItem> list = new ArrayList<>(items);
                // When the grid starts with a placeholder cell (id 0 and empty title) or hasCamera
                // is set, and album 0 is shown, that cell is removed from the preview list and the
                // index shifted to match, e.g. tapping cell 3 opens the previewer at index 2.
                if ((items.get(0).getItemId() == 0 && TextUtils.isEmpty(items.get(0).getTitle())) || hasCamera) {
                    if (albumId == 0) {
                        position--;
                        list.remove(0);
                    }
                }
                ArrayList<String> selects = new ArrayList<>();
                for (MultiItem selected : selectedItems) {
                    selects.add(selected.getTitle());
                }
                // The result comes back through onActivityResult under request code 111, carrying
                // the remaining quota so the previewer can enforce it.
                ShowAlbumImageActivity.launch(MultiSelectorActivity.this, list, selects,
                        position, maxCount - currentCount, 4, isOrigin, 111);
            }
        }
    };

    private View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();
            MultiItem item = items.get(position);

            // A count of 0 means the item is not yet ticked, so this branch selects it; the else
            // branch unticks it.
            if (item.getCount() == 0) {
                // With maxCount 9 and currentCount 4, at most 5 items may be ticked here, and the
                // sixth tap only shows a toast.
                if (selectedItems.size() >= maxCount - currentCount) {
                    Toast.makeText(MultiSelectorActivity.this,
                            getResources().getString(R.string.multi_picture_selected_full),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Items with the selected flag set get two more checks: file size and the
                // single-item rule.
                if (item.selected) {
                    long videoSize = FileUtils.getFileSize(new File(item.getTitle()));
                    // 100 * 1024 * 1024 is 104857600 bytes; files of that size or larger are
                    // refused.
                    if (videoSize >= 100 * 1024 * 1024) {
                        ToastUtils.showTextToast(MultiSelectorActivity.this, getString(R.string.most_file_size));
                        return;
                    }
                    // The caller's currentCount also counts here, so in single mode anything
                    // already held, even from an earlier pick, blocks this item.
                    if (singleVideoOnly && (currentCount + selectedItems.size() > 0)) {
                        ToastUtils.showTextToast(MultiSelectorActivity.this, getString(R.string.circle_only_can_select_one_video));
                        return;
                    }
                }
                item.setCount(1);
                // 对图片进行缩放
                String localUrl = ImageUtils.localUrlFor(item.getTitle());
                // The cache file name is the MD5 of the item's local URL, so the same source
                // always maps to the same compressed file and is compressed only once.
                String dstFileName = Md5Utils.stringMd5(localUrl);
                File dstFile = new File(FileUtils.getImageCachePath(AppContext.getApplication()), dstFileName);
                if (!dstFile.exists()) {
                    // Compression runs in the background and is not awaited, so the item is added
                    // to the selection before its compressed copy exists.
                    BackgroundExecutor.execute(() -> {
                        ImageUtils.compressToFile(AppContext.getApplication(), item.getTitle(), dstFile.getAbsolutePath());
                    });
                }
                selectedItems.add(item);
                // In single mode a flagged item ends the screen as soon as it is picked.
                if (item.selected && singleVideoOnly) {
                    complete();
                }

            } else {
                item.setCount(0);
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                }
            }
            updateSelectionUi();
            imageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Refreshes the send button, the preview label and the origin checkbox from the selection
     * size. For example, 2 selected with maxCount 9 and currentCount 4 formats 2 and 5. With none
     * selected, both buttons are disabled and the button reads send(0/5).
     */
    private void updateSelectionUi() {
        int size = selectedItems.size();
        if (size > 0) {
            mCompleteBtn.setText(getString(R.string.multi_picture_selected_text,
                    size, maxCount - currentCount));
            mPreView.setText(getString(R.string.pre_view_desc, String.valueOf(size)));
            mCompleteBtn.setEnabled(true);
            mPreView.setEnabled(true);
        } else {
            mCompleteBtn.setText(getString(R.string.send) + "(0/" + (maxCount - currentCount) + ")");
            mPreView.setText(getString(R.string.pre_view));
            mCompleteBtn.setEnabled(false);
            mPreView.setEnabled(false);
        }

        updateOriginCheckbox();
    }

    /**
     * Slides the menu down by its own height while fading the backdrop from 0.7 to 0 over 300 ms.
     */
    private void hideAlbumMenu() {

        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator aa = ObjectAnimator.ofFloat(mMenuListView,
                "translationY", 0, mMenuListView.getHeight());
        aa.setDuration(300);
        ObjectAnimator bb = ObjectAnimator.ofFloat(mMenuBg, "alpha", 0.7f,
                0.0f);
        bb.setDuration(300);
        anim.playTogether(aa, bb);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding at the end, or on cancel, makes the menu GONE, which is the state
                // toggleAlbumMenu and onBackPressed test to decide whether it is open.
                mMenuListView.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mMenuListView.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
            }
        });
        anim.start();
    }

    /**
     * Called only from the permission success callback, so nothing is read from storage before
     * access is granted.
     */
    private void onStoragePermissionGranted() {
        updateSelectionUi();
        loadMediaItems();
    }

    private void initViews() {
        initBackButton();
        selectOrigin.setVisibility(View.VISIBLE);
        // The adapter receives both lists and both click listeners; each listener looks up items
        // by the position the adapter puts in the view tag.
        imageAdapter = new SelectedMediaAdapter(MultiSelectorActivity.this, items, selectedItems,
                checkClickListener, previewClickListener, mode);
        mGridView.setAdapter(imageAdapter);
        albumAdapter = new FolderMenuAdapter(MultiSelectorActivity.this, albums);
        mMenuListView.setAdapter(albumAdapter);
        mMenuListView.setOnItemClickListener(this);
        mShowMenu.setText(R.string.image_vedio);
        // In mode 1 a preview tap completes at once, so the send and preview buttons are hidden.
        if (mode == 1) {
            mCompleteBtn.setVisibility(View.GONE);
            mPreView.setVisibility(View.GONE);
        }
    }

    private void loadMediaItems() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MediaLoader loader = MediaLoader.getInstance();
                final List<MultiItem> loadedItems = loader.loadImages(MultiSelectorActivity.this, needVideo, hasCamera);

                // A null result leaves the grid as it was.
                if (loadedItems != null) {
                    // The loaded list is applied on the UI thread because setMediaItems touches
                    // the adapter.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setMediaItems(loadedItems);
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears and refills the same items list object rather than replacing it, then tells the
     * adapter to redraw.
     */
    private void setMediaItems(List<MultiItem> loadedItems) {
        items.clear();
        items.addAll(loadedItems);
        imageAdapter.notifyDataSetChanged();
    }

    private void toggleAlbumMenu() {
        if (mMenuListView.getVisibility() == View.GONE) {
            showAlbumMenu();
        } else {
            hideAlbumMenu();
        }
    }

    private void updateOriginCheckbox() {
        if (isOrigin) {
            selectOriginCheckbox.setTextColor(getResources().getColor(R.color.c_brand));
            selectOriginCheckbox.setText(R.string.icon_font_masheng89);
        } else {
            selectOriginCheckbox.setTextColor(getResources().getColor(R.color.c_white));
            selectOriginCheckbox.setText(R.string.icon_font_masheng90);
        }
    }

    private void showAlbumMenu() {
        // The album list is built only on the first open and kept for later opens.
        if (albums.size() == 0) {
            List<ItemState> temp = MediaLoader.getInstance().buildAlbums(true);
            albums.addAll(temp);
            albumAdapter.notifyDataSetChanged();
        }
        // Both views must be VISIBLE before animating, since hideAlbumMenu left them GONE.
        mMenuListView.setVisibility(View.VISIBLE);
        mMenuBg.setVisibility(View.VISIBLE);
        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator aa = ObjectAnimator.ofFloat(mMenuListView,
                "translationY", mMenuListView.getHeight(), 0);
        aa.setDuration(300);
        ObjectAnimator bb = ObjectAnimator.ofFloat(mMenuBg, "alpha", 0.0f,
                0.7f);
        bb.setDuration(300);
        anim.playTogether(aa, bb);
        anim.start();
    }

    /**
     * Starts MultiPictureSelectorActivity rather than this class, with video turned off and the
     * camera option passed through.
     */
    public static void startPictureSelectorForResult(Activity activity, int currentCount, int requestCode, int maxCount,
                                                     boolean hasCamera) {
        Intent intent = new Intent(activity, MultiPictureSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("need_video", false);
        intent.putExtra("has_camera", hasCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The extra keys here must match the ones onCreate reads; need_video is not set, so onCreate's
     * default of true applies.
     */
    public static void startSelector(Activity activity, int currentCount, int maxCount, boolean isOrigin, int requestCode) {
        Intent intent = new Intent(activity, MultiSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("isOrigin", isOrigin);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startSelector but sets isSingleVideo, which turns on single mode in
     * checkClickListener.
     */
    public static void startSingleVideoSelector(Activity activity, int currentCount, int maxCount, boolean isOrigin, int requestCode) {
        Intent intent = new Intent(activity, MultiSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("isOrigin", isOrigin);
        intent.putExtra("isSingleVideo", true);
        activity.startActivityForResult(intent, requestCode);
    }

    private void complete() {
        // Disabling the button first blocks a second tap while the activity finishes.
        mCompleteBtn.setEnabled(false);
        Intent data = new Intent();
        data.putParcelableArrayListExtra("bitmapUrls", selectedItems);
        // isOrigin is only written when true, so callers see their own default when it is false.
        if (isOrigin) {
            data.putExtra("isOrigin", true);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the previewer, started with request code 111 from both preview
        // paths.
        if (resultCode == RESULT_OK && requestCode == 111) {
            ArrayList<String> selects = data.getStringArrayListExtra("select");
            if (selects != null) {
                // The previewer's list replaces the current selection: old items are reset to
                // count 0, then each returned path is looked up again and set to count 1. Paths
                // MediaLoader no longer knows are skipped.
                if (selectedItems.size() > 0) {
                    for (MultiItem selected : selectedItems) {
                        selected.count = 0;
                    }
                    selectedItems.clear();
                }
                for (String s : selects) {
                    MultiItem item = MediaLoader.getInstance().getItemByPath(s);
                    if (item != null) {
                        item.count = 1;
                        selectedItems.add(item);
                    }
                }
            }
            boolean isFinish = data.getBooleanExtra("isFinish", false);
            // The origin flag is always overwritten by the previewer's value, which defaults to
            // false when absent.
            isOrigin = data.getBooleanExtra("isOrigin", false);
            if (isFinish) {
                complete();
            } else {
                updateSelectionUi();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open album menu first, and leaves the screen only when the menu is
        // hidden.
        if (mMenuListView.getVisibility() == View.VISIBLE) {
            toggleAlbumMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // Defaults when extras are missing: no items already held, quota 9, mode 0, video
        // included, origin off, single mode off, no camera.
        currentCount = i.getIntExtra("current_count", 0);
        maxCount = i.getIntExtra("max_count", 9);
        mode = i.getIntExtra("mode", 0);
        needVideo = i.getBooleanExtra("need_video", true);
        isOrigin = i.getBooleanExtra("isOrigin", false);
        singleVideoOnly = i.getBooleanExtra("isSingleVideo", false);
        hasCamera = i.getBooleanExtra("has_camera", false);
        initViews();
        // The lock check is skipped while the permission dialog is up, and turned back on in both
        // callbacks.
        setSkipLockCheck(true);

        CommonUtils.requestPermissions(this, "想获取您的存储权限",
                "以便您能将读取本地存储的图片和文件，或将聊天、应用内的图片或附件保存至本地",
                new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        setSkipLockCheck(false);
                        onStoragePermissionGranted();
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        // If storage access is refused, the screen closes without returning a
                        // result.
                        setSkipLockCheck(false);
                        finish();
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared loader and the Volley image cache so a later launch starts fresh.
        MediaLoader.getInstance().reset();
        if (VolleyManager.getInstance().getImageCache() != null) {
            VolleyManager.getInstance().getImageCache().clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id is used as the album id, both for albumId and for the bucket
        // lookup.
        albumId = id;
        // Exactly one album, the tapped one, is left enabled so the menu marks a single choice.
        for (ItemState state : albums) {
            state.enabled = false;
        }
        albums.get(position).enabled = true;
        mShowMenu.setText(albums.get(position).hint);
        albumAdapter.notifyDataSetChanged();
        toggleAlbumMenu();
        // The selection is not cleared on album change, so ticked items from other albums stay
        // selected.
        setMediaItems(MediaLoader.getInstance().getItemsByBucket(id));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware menu key so nothing else reacts to it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.multi_picture_selector;
    }

    @OnClick({R.id.select_origin, R.id.multi_look, R.id.multi_select_layout, R.id.multi_title_layout,
            R.id.picture_selector_save, R.id.multi_menu_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.multi_title_layout:
                // Tapping the title bar scrolls the grid back to the top.
                mGridView.setSelection(0);
                break;
            case R.id.picture_selector_save:
                complete();
                break;
            case R.id.select_origin:
                isOrigin = !isOrigin;
                updateOriginCheckbox();
                break;
            case R.id.multi_look:
                // 预览
                if (selectedItems.size() == 0) {
                    break;
                }
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<MultiItem> list = new ArrayList<>();
                for (MultiItem item : selectedItems) {
                    strings.add(item.getTitle());
                    list.add(item);
                }
                ShowAlbumImageActivity.launch(MultiSelectorActivity.this, list, strings,
                        0, maxCount - currentCount, 4, isOrigin, 111);
                break;
            case R.id.multi_select_layout:
            case R.id.multi_menu_bg:
                toggleAlbumMenu();
                break;
            default:
                break;
        }
    }
}
