/*
 * Full-screen pager preview of album items. The user can select or deselect the current page,
 * toggle "original" mode, hide the bars with a tap, and open an editor. launch hands the item list
 * over through the static pendingItems field and everything else through intent extras; onCreate
 * copies the list and onDestroy clears and nulls it. Every handler updates selectedPaths, keyed by
 * item title, and the item's count (1 when selected, 0 when not), then updatePage redraws from
 * them. Back and the complete button both return "select", "isOrigin" and "isFinish" with
 * RESULT_OK, differing only in isFinish.
 */
package com.belrebex.qoffice.biz.selector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.selector.adapter.PreviewPagerAdapter;
import com.belrebex.qoffice.biz.selector.media.MediaLoader;
import com.belrebex.qoffice.biz.selector.preview.PhotoItemFragment;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片展示
 */
public class ShowAlbumImageActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Request code for GraffitiActivity, so onActivityResult can recognise the edited image.
     */
    private static int REQUEST_EDIT = 10001;

    private ViewPager pager;
    private TextView completeButton;
    private TextView countText;
    private View editButton;

    private List<MultiItem> items = new ArrayList<>();

    private PreviewPagerAdapter pagerAdapter;

    private int position;
    private int maxCount;
    /**
     * Read from the "type" extra. Types 1 and 2 use the disk-style button text. Type 4 shows edit
     * and origin controls only for items whose selected flag is false. Type 6 uses the finish text
     * and always shows edit. Type 20005 hides the checkbox.
     */
    private int type;

    /**
     * Order matters: a path's position in this list plus one is the number shown on its page.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Set false only when the hide animation ends, but true as soon as showBars starts.
     */
    private boolean barsVisible = true;

    private View titleBar;
    private View bottomBar;

    private TextView titleText;

    private TextView originCheckbox;


    private View originLayout;

    private boolean origin;

    /**
     * launch stores the caller's list here by reference, so the clear in onDestroy empties that
     * same list object.
     */
    public static List<MultiItem> pendingItems;

    /**
     * 更新完成键
     */
    private void updateCompleteButton() {
        // Example: type 6 with 2 selected and maxCount 9 fills the finish string with 2 and 9.
        // With nothing selected the button reads complete and is disabled.
        if (selectedPaths != null && selectedPaths.size() != 0) {
            if (type == 1 || type == 2) {
                completeButton.setText(getString(R.string.multi_disk_selected_text, String.valueOf(selectedPaths.size()), String.valueOf(maxCount)));
            } else if (type == 6) {
                completeButton.setText(getString(R.string.multi_picture_selected_text_finish, selectedPaths.size(), maxCount));
            } else {
                completeButton.setText(getString(R.string.multi_picture_selected_text, selectedPaths.size(), maxCount));
            }
            completeButton.setEnabled(true);
        } else {
            completeButton.setText(getString(R.string.complete));
            completeButton.setEnabled(false);
        }

    }

    private void hideBars() {
        AnimatorSet set = new AnimatorSet();
        // Each bar slides by its own measured height, the title bar up and the bottom bar down, so
        // both must already be laid out.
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

    private void updatePage() {
        // With an out-of-range position only the complete button is refreshed.
        if (position >= 0 && position < items.size()) {
            MultiItem item = items.get(position);
            // Example: position 2 of ten items shows "3/10".
            titleText.setText((position + 1) + "/" + items.size());

            if (item.getCount() == 1) {
                // Finds the 1-based rank of this item in selectedPaths; if it was picked second
                // the badge shows 2. An index of 0 means it was not found.
                int index = 0;
                for (int i = 0; i < selectedPaths.size(); i++) {
                    if (items.get(position).getTitle().equals(selectedPaths.get(i))) {
                        index = i + 1;
                        break;
                    }
                }
                if (index != 0) {
                    countText.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(index));
                }
            } else {
                countText.setVisibility(View.GONE);
            }

            if (type == 4) {
                if (item.selected) {
                    editButton.setVisibility(View.GONE);
                    originLayout.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    originLayout.setVisibility(View.VISIBLE);
                }
            } else if (type == 6) {
                editButton.setVisibility(View.VISIBLE);
                originLayout.setVisibility(View.GONE);
            } else if (type == 20005) {
                editButton.setVisibility(View.VISIBLE);
                findViewById(R.id.image_checkbox).setVisibility(View.GONE);
                findViewById(R.id.image_checkbox_text).setVisibility(View.GONE);
            }
        }

        updateCompleteButton();
    }

    private void updateOriginCheckbox() {
        // Repaints only when the checkbox is visible and the page is valid; otherwise the icon
        // keeps its previous look.
        if (originCheckbox != null && originCheckbox.getVisibility() == View.VISIBLE && position >= 0 && position < items.size()) {
            if (origin) {
                originCheckbox.setTextColor(getResources().getColor(R.color.c_brand));
                originCheckbox.setText(R.string.icon_font_masheng89);
            } else {
                originCheckbox.setTextColor(getResources().getColor(R.color.c_white));
                originCheckbox.setText(R.string.icon_font_masheng90);
            }
        }
    }

    private void initViews() {

        findViewById(R.id.back).setOnClickListener(this);

        titleBar = findViewById(R.id.show_album_title);
        bottomBar = findViewById(R.id.show_album_bottom);
        completeButton = (TextView) findViewById(R.id.show_album_complete);
        completeButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title);

        countText = (TextView) findViewById(R.id.image_count);
        pager = (ViewPager) findViewById(R.id.show_album_image_pageview);
        editButton = findViewById(R.id.edit);

        originCheckbox = (TextView) findViewById(R.id.select_origin_checkbox);
        originLayout = findViewById(R.id.select_origin);
        originLayout.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // A tap on any page toggles both bars.
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), items, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (barsVisible) {
                    hideBars();
                } else {
                    showBars();
                }
            }
        });
        pager.setAdapter(pagerAdapter);
        // Each page change stores the new position and redraws the count, title and type-specific
        // controls.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                position = arg0;
                updatePage();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // onCreate calls updatePage after initViews, so the first page is drawn whether or not
        // this call triggers onPageSelected.
        pager.setCurrentItem(position);
        findViewById(R.id.image_checkbox).setOnClickListener(this);
    }

    /**
     * 选择完成，传递回到上一个界面
     */
    private void finishWithResult(boolean isFinish) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select", selectedPaths);
        data.putExtra("isFinish", isFinish);
        data.putExtra("isOrigin", origin);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 点击方框添加和删除
     */
    private void toggleSelect() {
        if (position >= 0 && position < items.size()) {
            MultiItem item = items.get(position);
            // Count 0 means the item is not selected yet, so this branch adds it.
            if (item.getCount() == 0) {
                if (selectedPaths.size() >= maxCount) {
                    Toast.makeText(this, R.string.multi_picture_selected_full, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only items with the selected flag set are size-checked: files of 100 MiB
                    // (104,857,600 bytes) or more are refused with a toast.
                    if (item.selected) {
                        //文件大小需小于100M
                        if (FileUtils.getFileSize(new File(item.getTitle())) >= 100 * 1024 * 1024) {
                            ToastUtils.showTextToast(this, getString(R.string.most_file_size));
                            return;
                        }
                    }
                    item.setCount(1);
                    // The contains check keeps each path in selectedPaths only once.
                    if (!selectedPaths.contains(item.getTitle())) {
                        selectedPaths.add(item.getTitle());
                    }
                }
            } else {
                // Deselecting resets the count and drops the path, which moves later paths one
                // rank up.
                item.setCount(0);
                if (selectedPaths.contains(item.getTitle())) {
                    selectedPaths.remove(item.getTitle());
                }

            }
        }

        updateOriginCheckbox();
        updatePage();
    }

    /**
     * 点击查看原图和非原图
     */
    private void toggleOrigin() {
        // The flag flips even when the position is out of range.
        origin = !origin;
        if (position >= 0 && position < items.size()) {
            MultiItem item = items.get(position);
            // Turning origin on with nothing selected also selects the current page, so the caller
            // gets at least that path.
            if (origin && selectedPaths.size() == 0) {
                if (item.getCount() == 0) {
                    item.setCount(1);
                    if (!selectedPaths.contains(item.getTitle())) {
                        selectedPaths.add(item.getTitle());
                    }
                }
            }
        }
        updateOriginCheckbox();
        updatePage();
    }

    private void showBars() {
        barsVisible = true;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight(), 0);
        anim1.setDuration(300);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getHeight(), 0);
        anim2.setDuration(300);

        set.playTogether(anim1, anim2);
        set.start();

    }

    /**
     * 通过静态字段向当前activity传入List
     */
    public static void launch(Activity activity, ArrayList<MultiItem> items, ArrayList<String> selectPaths, int position, int maxCount, int type, boolean origin, int requestCode) {
        Intent intent = new Intent(activity, ShowAlbumImageActivity.class);
        // The item list goes through the static field; only the paths, position, limit, type and
        // origin flag go as extras.
        pendingItems = items;
        intent.putStringArrayListExtra("select", selectPaths);
        intent.putExtra("position", position);
        intent.putExtra("max", maxCount);
        intent.putExtra("type", type);
        intent.putExtra("isOrigin", origin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT) {
                // The edited path replaces the item's title. In selectedPaths the old path is
                // removed and the new one appended, so its shown rank can change.
                if (position >= 0 && position < items.size()) {
                    String editPath = data.getStringExtra("editPath");
                    MultiItem item = items.get(position);
                    String old = item.getTitle();
                    item.setTitle(editPath);
                    if (selectedPaths.contains(old)) {
                        selectedPaths.remove(old);
                        selectedPaths.add(editPath);
                    }
                    // The changed item is stored with MediaLoader. instantiateItem is used to
                    // reach this page's fragment so it can rebind the edited image.
                    MediaLoader.getInstance().putItem(item);
                    PhotoItemFragment fragment = (PhotoItemFragment) pagerAdapter.instantiateItem(pager, position);
                    fragment.bindItem(item);

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back still returns RESULT_OK with the current selection, only with isFinish false.
        finishWithResult(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_album_complete:
                finishWithResult(true);
                break;

            case R.id.image_checkbox:
                toggleSelect();
                break;

            case R.id.back:
                onBackPressed();
                break;

            case R.id.select_origin:
                toggleOrigin();
                break;
            case R.id.edit: {
                if (position >= 0 && position < items.size()) {
                    MultiItem item = items.get(position);
                    GraffitiActivity.start(this, item.getTitle(), REQUEST_EDIT);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no handed-over list there is nothing to show, so the screen closes before inflating
        // any layout.
        if (pendingItems == null || pendingItems.size() == 0) {
            finish();
            return;
        }
        items.clear();
        items.addAll(pendingItems);
        position = getIntent().getIntExtra("position", 0);
        // An out-of-range start position also closes the screen without a result.
        if (position >= 0 && position < items.size()) {
            ArrayList<String> initSelected = getIntent().getStringArrayListExtra("select");
            if (initSelected != null) {
                selectedPaths.addAll(initSelected);
            }

            maxCount = getIntent().getIntExtra("max", 0);
            type = getIntent().getIntExtra("type", 0);
            // The default is the field's current value, false.
            origin = getIntent().getBooleanExtra("isOrigin", origin);
            setContentView(R.layout.show_album_image);

            // The views must exist before updateOriginCheckbox and updatePage touch them.
            initViews();
            updateOriginCheckbox();
            updatePage();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the list is not kept after the screen closes.
        if (pendingItems != null) {
            pendingItems.clear();
            pendingItems = null;
        }
    }

}
