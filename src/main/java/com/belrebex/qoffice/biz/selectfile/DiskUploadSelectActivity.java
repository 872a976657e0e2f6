/*
 * Lets the user browse folders in one or two tabs and tick files, then returns the ticked absolute
 * paths in the "paths" array. Each tab keeps a stack of the folder fragments it has left. Opening
 * a folder pushes the current fragment and swaps in a new one, and back pops it or finishes when
 * the stack is empty. Ticking a file runs count and size checks that depend on the "type" extra,
 * then refreshes that row and the save button. The extras read in onCreate must be set before
 * initViews, which reads them.
 */
package com.belrebex.qoffice.biz.selectfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.adapter.FragmentTabAdapter;
import com.belrebex.qoffice.biz.selectfile.dirselect.UploadSelectDirFragment;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class DiskUploadSelectActivity extends MBaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener, UploadSelectDirFragment.OnFileSelectListener {
    /**
     * This is the cap startForKefu passes as "count".
     */
    private static final int MAX_COUNT = 9;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CustomizedButton saveButton;

    ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private boolean sdCardAvailable = true;

    /**
     * Stacks are indexed by tab: position 0 uses commonDirStack and position 1 uses
     * sdCardDirStack. onFileSelected and onBackPressed rely on that mapping.
     */
    private Stack<UploadSelectDirFragment> commonDirStack = new Stack<>();
    private Stack<UploadSelectDirFragment> sdCardDirStack = new Stack<>();

    private int uploadType; // 1.选择照片类 2.上传 3.邮箱
    private boolean isKefu = false; //是否是客服扫码

    private int maxCount;
    /**
     * Keyed by absolute path, so ticking the same file twice removes it. LinkedHashMap keeps the
     * tick order for the returned array.
     */
    private Map<String, File> selectedFiles;
    private FragmentManager fragmentManager;

    private void initViews(boolean sdCardAvailable) {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);


        saveButton = (CustomizedButton) findViewById(R.id.picture_selector_save);
        if (uploadType == 1) {
            //点击发送
            saveButton.setText(this.getString(R.string.send));
        }
        saveButton.setOnClickListener(this);
        saveButton.setEnabled(false);

        // In this mode there is a single tab, rooted at a fixed log folder, with the tab strip
        // hidden.
        if (uploadType == 1 && isKefu) {
            //客服扫码用户发文件
            if (sdCardAvailable) {
                String path = "/sdcard/logger/";
                UploadSelectDirFragment sdcardFragment=  UploadSelectDirFragment.newInstance(path, 1);
                fragments.add(sdcardFragment);
                tabLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.show(this, "您没有sd卡");
                finish();
                return;
            }
        } else {
            fragments.add(UploadSelectDirFragment.newInstance(null, 3));
            if (sdCardAvailable) {
                UploadSelectDirFragment sdcardFragment= UploadSelectDirFragment.newInstance(null, 1);
                fragments.add(sdcardFragment);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }

        // Two titles are always passed, even when only one fragment was added.
        pagerAdapter = new FragmentTabAdapter(fragmentManager,
                fragments, new String[]{getString(R.string.disk_common),
                getString(R.string.disk_memory_card)});

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows the fragment saved by the matching pushDirectory in the same tab slot.
     */
    private void popDirectory(Stack<UploadSelectDirFragment> stack, int position) {
        UploadSelectDirFragment fragment = stack.pop();
        pagerAdapter.replaceFragment(fragment, position);
    }

    /**
     * The current fragment is pushed before the swap so that back can restore it.
     */
    private void pushDirectory(Stack<UploadSelectDirFragment> stack,
            UploadSelectDirFragment current, File file, int position) {
        UploadSelectDirFragment newFragment = UploadSelectDirFragment.newInstance(
                file.getPath(), position);
        stack.push(current);
        pagerAdapter.replaceFragment(newFragment, position);
    }

    public static void startForKefu(Activity activity, boolean isKefu, int requestCode){
        Intent intent = new Intent(activity, DiskUploadSelectActivity.class);
        intent.putExtra("count", MAX_COUNT);
        intent.putExtra("type", 1);
        intent.putExtra("isKefu", isKefu);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The type depends on requestCode: 1000 gives 2 and 1001 gives 3. Any other code leaves type
     * 0, and no size limit then applies. A count of zero or less means no limit on the number of
     * files.
     */
    public static void startWithType(Activity activity, int parrentId, int requestCode) {
        Intent intent = new Intent(activity, DiskUploadSelectActivity.class);
        intent.putExtra("count", parrentId);
        if (requestCode == 1000) {
            intent.putExtra("type", 2);
        } else if (requestCode == 1001) {
            intent.putExtra("type", 3);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void toggleFileSelection(File file, int position) {
        // A null lookup means the file is not ticked yet, so this branch runs the checks and adds
        // it.
        if (selectedFiles.get(file.getAbsolutePath()) == null) {
            if (maxCount > 0 && selectedFiles.size() >= maxCount) {
                ToastUtils.show(DiskUploadSelectActivity.this, getString(R.string.most_file_choice, maxCount));
                return;
            }
            long fileSize = 0;
            // If the size can't be read, the file is left unticked with no message.
            try {
                fileSize = FileUtils.getFileSize(file);
            } catch (Exception e){
                selectedFiles.remove(file.getAbsolutePath());
                return;
            }

            if (fileSize == 0) {
                ToastUtils.show(DiskUploadSelectActivity.this, getString(R.string.most_file_not_empty));
                selectedFiles.remove(file.getAbsolutePath());
                return;
            }

            // 104857600 bytes is 100 × 1024 × 1024. For types 1 and 3 a file this size or larger
            // is refused with a type-specific message. For type 2 it falls through: a 200 MiB file
            // passes here and is checked against the larger limit below.
            if (fileSize >= 104857600L) {
                if (uploadType == 1 || uploadType == 3) {
                    if (uploadType == 1) {
                        ToastUtils.show(DiskUploadSelectActivity.this, getString(R.string.most_file_size));
                    } else if (uploadType == 3) {
                        ToastUtils.show(DiskUploadSelectActivity.this, getString(R.string.most_send_mail_file_size));
                    }
                    return; // do not add
                }
            }
            // 524288000 bytes is 500 × 1024 × 1024, so type 2 accepts files up to just under that
            // size.
            if (uploadType == 2) {
                if (fileSize >= 524288000L) {
                    ToastUtils.show(this, getString(R.string.disk_select_file_size_too_big));
                    return;
                }
            }
            selectedFiles.put(file.getAbsolutePath(), file);
        } else {
            selectedFiles.remove(file.getAbsolutePath());
        }

        // Refreshes the row in the fragment at the visible tab's index in the fragments list.
        int currentPosition = viewPager.getCurrentItem();
        ((UploadSelectDirFragment) fragments.get(currentPosition)).refreshItem(position);

        // Type 1 shows "selected of maxCount" and disables sending at zero. Other types show the
        // count against maxCount only when a cap exists, and a plain upload label otherwise.
        if (uploadType == 1) {
            if (selectedFiles.size() ==0) {
                saveButton.setText(this.getString(R.string.send));
                saveButton.setEnabled(false);
            } else {
                saveButton.setEnabled(true);
                saveButton.setText(this.getString(R.string.multi_picture_selected_text, selectedFiles.size(), maxCount));
            }
        } else {

            if (selectedFiles.size() > 0) {
                if (maxCount > 0) {
                    saveButton.setText(this.getString(R.string.selected, selectedFiles.size(), maxCount));
                } else {
                    saveButton.setText(this.getString(R.string.disk_upload, String.valueOf(selectedFiles.size())));
                }
                saveButton.setEnabled(true);
            } else {
                if (maxCount > 0) {
                    saveButton.setText(this.getString(R.string.selected, selectedFiles.size(), maxCount));
                } else {
                    saveButton.setText(this.getString(R.string.disk_upload2));
                }
                saveButton.setEnabled(false);
            }
        }
    }

    public boolean isFileSelected(File file) {
        return selectedFiles.get(file.getAbsolutePath()) != null;
    }

    @Override
    public void onFileSelected(UploadSelectDirFragment fragment, File fileItem, int index) {
        int currentPosition = viewPager.getCurrentItem();
        // A folder opens inside the current tab instead of being selected, and a file toggles its
        // selection.
        if (fileItem.isDirectory()) {
            switch (currentPosition) {
                case 0:
                    pushDirectory(commonDirStack, fragment, fileItem, currentPosition);
                    break;
                case 1:
                    pushDirectory(sdCardDirStack, fragment, fileItem, currentPosition);
                    break;
            }
        } else {
            toggleFileSelection(fileItem, index);
        }
    }

    @Override
    public void onBackPressed() {
        int currentPosition = viewPager.getCurrentItem();

        // Back first unwinds the visible tab's folder stack and only finishes once that tab is at
        // its root.
        switch (currentPosition) {
            case 0:
                if (!commonDirStack.isEmpty()) {
                    popDirectory(commonDirStack, currentPosition);
                } else {
                    finish();
                }
                break;
            case 1:
                if (!sdCardDirStack.isEmpty()) {
                    popDirectory(sdCardDirStack, currentPosition);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.picture_selector_save:
                // Paths follow the order in which files were ticked, and files unticked later are
                // gone from the map.
                String[] paths = new String[selectedFiles.size()];
                List<String> tmpPathList = new ArrayList<>();
                for (Map.Entry<String, File> entry : selectedFiles.entrySet()) {
                    tmpPathList.add(entry.getKey());
                }
                tmpPathList.toArray(paths);

                Intent intent = new Intent();
                intent.putExtra("paths", paths);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_select);
        selectedFiles = new LinkedHashMap<>();
        fragmentManager = this.getSupportFragmentManager();

        // Without the extra the type defaults to 0, giving no size caps and the non-send button
        // labels.
        uploadType = getIntent().getIntExtra("type", 0);
        maxCount = getIntent().getIntExtra("count", 0);
        isKefu = getIntent().getBooleanExtra("isKefu", false);
        findViewById(R.id.back).setOnClickListener(this);
        initViews(sdCardAvailable);
    }

    /**
     * Page changes do nothing, so each tab's folder stack is kept across swipes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
