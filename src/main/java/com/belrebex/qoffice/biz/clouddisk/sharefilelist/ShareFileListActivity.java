/*
 * Shows the organization's shared cloud-disk spaces as a list and lets the user sort them, quit
 * one, create one, or open one either to browse it or to pick files from it. onCreate reads the
 * launch extras and gives the adapter the shareList instance, and onResume reloads that list from
 * the disk service each time the screen is shown. Every change (load, sort, quit, rename, delete,
 * create) edits shareList in place and then refreshes the adapter and the empty view, since the
 * adapter reads the same list. In selection mode (selectType above zero) a completed pick is
 * handed back to the caller and the screen finishes.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareFileListActivity extends SwipeBackActivity implements ShareFileListAdapter.ItemActionListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.edit_line)
    View editLine;
    @BindView(R.id.create_dir_tv)
    TextView createDirTv;
    @BindView(R.id.emptyview)
    View emptyview;
    @BindView(R.id.tips_view)
    TipsView tipsView;
    @BindView(R.id.title_bar)
    TitleTopBar titleTopBar;
    private ShareFileListAdapter adapter;
    /**
     * Handed to the adapter as its data and only edited in place, never reassigned, so the adapter
     * always sees the current contents.
     */
    private List<CloudDiskSpaceVo> shareList = new ArrayList<>();
    private ArrayList<DiskFileInfoVo> selectedFiles;
    /**
     * Zero means plain browsing. Any positive value switches to selection mode, which changes both
     * onItemOpen and how the adapter draws rows.
     */
    private int selectType = 0;
    private String groupToken;
    private long groupId;
    private ListDialog exitMenu;

    private CommonDialog quitDialog;
    private long orgId;
    /**
     * 0 sorts by time, newest first; 1 sorts by pinyin. It survives reloads because onNext sorts
     * again with the current value.
     */
    private int sortType = 0;

    private CloudDiskService diskService;

    /**
     * The empty view is visible exactly when shareList has no items; callers run this after each
     * change to the list.
     */
    private void updateEmptyView() {
        emptyview.setVisibility(CollectionUtils.isNotEmptyCollection(shareList) ? View.GONE : View.VISIBLE);
    }

    /**
     * The menu has a single entry, index 0, which leads to the quit confirmation; the menu is
     * dismissed whichever row is tapped.
     */
    private void showExitMenu(final long shareId) {
        exitMenu = new ListDialog(this, "", new String[]{getString(R.string.disk_file_attributes_exit)}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    showQuitDialog(shareId);
                }
                exitMenu.dismiss();
            }
        });
        exitMenu.show();
    }

    /**
     * Fetches the share list for orgId on an IO thread and delivers it on the main thread, where
     * onNext replaces the list contents.
     */
    private void loadShares() {
        io.reactivex.observers.DisposableObserver<List<CloudDiskSpaceVo>> observer = new io.reactivex.observers.DisposableObserver<List<CloudDiskSpaceVo>>() {
            @Override
            public void onError(Throwable throwable) {
                // On failure the current list is kept, the empty view is refreshed and the error is shown.
                updateEmptyView();
                ErrorMessages.handleDiskError(throwable, (integer, s) -> showToastText(s));
            }

            @Override
            public void onNext(List<CloudDiskSpaceVo> spaceVos) {
                // Clearing first makes a reload replace the list rather than append to it; a null
                // or empty result leaves it empty and shows the empty view.
                shareList.clear();
                if (CollectionUtils.isNotEmptyCollection(spaceVos)) {
                    shareList.addAll(spaceVos);
                    // Sorting here keeps the order the user picked in showSortMenu across reloads.
                    sortShares();
                }
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };
        diskService.getSpaceList(orgId).compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
        // DisposableObserver is itself a Disposable, so the subscription can be kept in
        // disposables once subscribed.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * The hint appears only when the list holds exactly one share, the state right after a first
     * share is added in onActivityResult. The "disk_share_list" preference defaults to true and is
     * set to false when the hint is tapped, so it is shown until dismissed once.
     */
    private void showShareTips() {
        if (adapter.getItemCount() == 1) {
            if (PrefsHelper.getInstance().getBooleanWithDefault(
                    "disk_share_list", true)) {
                tipsView.setVisibility(View.VISIBLE);
                if (tipsView.getLlContainer() != null) {
                    tipsView.getLlContainer().setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            tipsView.setVisibility(View.GONE);
                            PrefsHelper.getInstance().putBoolean2(
                                    "disk_share_list", false);
                        }
                    });
                }
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * showQuitDialog passes isDelete false, so from this screen the call only quits a share. On
     * success the share is removed locally through updateShare instead of reloading; on failure
     * the list is left as it is and the error is shown as a toast.
     */
    private void quitShare(boolean isDelete, final long shareId) {
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                updateShare(true, shareId, "");
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorMessages.handleDiskError(e, (integer, s) -> showToastText(s));
            }
        };
        diskService.deleteOrQuitShare(isDelete, orgId, shareId).compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Acts on the first share whose id matches: with isDelete it removes it, otherwise it replaces
     * its name. If nothing matches, only the adapter refresh runs.
     */
    private void updateShare(boolean isDelete, long shareId, String name) {
        if (CollectionUtils.isNotEmptyCollection(shareList)) {
            for (CloudDiskSpaceVo vo : shareList) {
                if (vo.getShareId() == shareId) {
                    if (isDelete) {
                        shareList.remove(vo);
                        updateEmptyView();
                    } else {
                        vo.name = name;
                    }
                    // Leaving the loop right after remove matters: advancing the for-each iterator
                    // after the list changed would throw ConcurrentModificationException.
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Offers only the order not in use: with sortType 1 (by name) the single item is "by time",
     * otherwise it is "by name". Tapping it sets sortType by matching the item text against those
     * same strings, then re-sorts and refreshes.
     */
    private void showSortMenu(View view) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (sortType == 1) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time)));
        } else {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name)));
        }
        TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                int pos = (int) view.getTag();
                String content = items.get(pos).content;
                if (content.equals(getString(R.string.disk_sort_by_time))) {
                    sortType = 0;
                } else if (content.equals(getString(R.string.disk_sort_by_name))) {
                    sortType = 1;
                }
                sortShares();
                adapter.notifyDataSetChanged();
                menu.dismiss();
            }
        });
        menu.showAlignedEnd(view, this);
    }

    /**
     * Sorts shareList in place. With sortType 0, larger times come first, e.g. times 5 and 9 give
     * the order 9, 5. Otherwise pinyin strings compare lexicographically.
     */
    private void sortShares() {
        if (CollectionUtils.isNotEmptyCollection(shareList)) {
            Collections.sort(shareList, new Comparator<CloudDiskSpaceVo>() {
                @Override
                public int compare(CloudDiskSpaceVo o1, CloudDiskSpaceVo o2) {
                    if (sortType == 0) {
                        Long time1 = new Long(o1.time);
                        Long time2 = new Long(o2.time);
                        return time2.compareTo(time1);
                    } else {
                        if (TextUtils.isEmpty(o1.pinyin) || TextUtils.isEmpty(o2.pinyin)) {
                            // A share with null or empty pinyin sorts after any share that has
                            // one, e.g. o1 empty and o2 "ab" returns 1; two such shares compare
                            // equal.
                            return TextUtils.isEmpty(o1.pinyin) == TextUtils.isEmpty(o2.pinyin) ? 0 : (TextUtils.isEmpty(o1.pinyin) ? 1 : -1);
                        } else {
                            return o1.pinyin.compareTo(o2.pinyin);
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts this screen for a result, putting the extras under the keys onCreate reads back;
     * requestCode comes back to the caller's onActivityResult.
     */
    public static void startShareFileList(Activity activity, long orgId, String groupToken, long groupId, int selectType,
                                          int requestCode, ArrayList<DiskFileInfoVo> diskFileInfoVos) {
        Intent intent = new Intent(activity, ShareFileListActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("diskFileInfoVos", diskFileInfoVos);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemOpen(CloudDiskSpaceVo item) {
        if (selectType > 0) {
            // The last argument, 1000, is the request code onActivityResult matches to forward the
            // finished pick to this screen's caller.
            DiskSelectDirOrFileActivity.startSelectFileForResult(this, selectType, orgId, groupToken, groupId, 4, item.getShareId(), -1L, selectedFiles, 1000);
        } else
            NewDiskIndexNewActivity.startForResult(this, item.getName(), orgId, 0L, item.getShareId(), 4);
    }

    @Override
    public void onItemMore(CloudDiskSpaceVo item) {
        showExitMenu(item.shareId);
    }

    /**
     * Quitting runs only after the user confirms; the dialog is dismissed before the request
     * starts.
     */
    public void showQuitDialog(final long shareId) {

        quitDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                quitDialog.dismiss();
                quitShare(false, shareId);
            }
        });
        quitDialog.setConfirmText(getString(R.string.confirm));
        quitDialog.setCancelText(getString(R.string.cancel));
        quitDialog.setTitleAndDesc("", getString(R.string.disk_quit_share_dir));
        quitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            // 999 carries either a deleted share id or an edited share, 997 carries a share to
            // add, and 1000 is a completed file pick.
            switch (requestCode) {
                case 999:
                    // -1 means nothing was deleted; in that case an edited share, if present, has
                    // its name updated in place.
                    long shareId = data.getLongExtra("del_share_id", -1);
                    if (shareId != -1) {
                        updateShare(true, shareId, "");
                    } else {
                        if (data.hasExtra("diskSpaceVo")) {
                            CloudDiskSpaceVo vo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                            updateShare(false, vo.shareId, vo.name);
                        }

                    }
                    break;
                case 997:
                    CloudDiskSpaceVo vo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
                    // The new share is appended unsorted; it is placed in order when onResume runs
                    // loadShares after this result.
                    shareList.add(vo);
                    adapter.notifyDataSetChanged();
                    updateEmptyView();
                    showShareTips();
                    break;
                case 1000:
                    // The picked data is passed through unchanged to whoever started this screen.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_file_list);
        ButterKnife.bind(this);
        initBackButton();
        diskService = new CloudDiskRepositoryImpl();
        // Defaults when an extra is missing: orgId -1, groupId 0, selectType 0 (browse mode).
        orgId = getIntent().getLongExtra("orgId", -1);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        selectedFiles = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");
        // The adapter gets shareList itself, not a copy, so later in-place edits show after
        // notifyDataSetChanged.
        adapter = new ShareFileListAdapter(this, this, selectType, orgId, shareList);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The more action in the title bar opens the sort menu.
        setDebouncedClick(findViewById(R.id.action_more), new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showSortMenu(view);
            }
        });
        titleTopBar.setSubTitle(getString(R.string.disk_share_sub_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes after returning from screens started here, even
        // when they return no result.
        loadShares();
    }

    @OnClick(R.id.create_dir_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_dir_tv:
                CreateOrRenameActivity.startShare(this, orgId, 4, 0L, 0L, true);
                break;
        }
    }
}
