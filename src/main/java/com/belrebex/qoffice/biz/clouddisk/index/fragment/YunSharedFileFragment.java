/*
 * Lists an organization's shared spaces loaded from CloudDiskService, sorts them by time or by
 * name, and lets the user open, create, leave or inspect a share. initViews reads the arguments,
 * creates the repository and builds the adapter over shareList, and onResume and onHiddenChanged
 * then reload the list. The adapter displays shareList itself, so every load, sort, removal and
 * rename edits that list in place and then calls notifyDataSetChanged. Screens started from here
 * report back through onActivityResult, keyed by request code. Each result adds, removes or
 * renames an entry, or passes a selection on to the host activity.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.FileAttributesActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListAdapter;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YunSharedFileFragment extends BaseFragment
  implements ShareFileListAdapter.ItemActionListener {

  @BindView(R.id.empty_view)
  StandardEmptyView emptyView;
  @BindView(R.id.recycler_view)
  RecyclerView rvList;

  private long orgId;
  private String groupToken;
  private long groupId;
  private int selectType;
  /**
   * Passed on unchanged to the file selection screen when selectType is positive.
   */
  private ArrayList<DiskFileInfoVo> diskFileInfoVos;

  private List<CloudDiskSpaceVo> shareList = new ArrayList<>();
  private ShareFileListAdapter adapter;
  private CloudDiskService dataManager;
  private CommonDialog quitDialog;
  private ListDialog menuDialog;

  /**
   * 0 orders by time, newest first, and 1 orders by pinyin. showSortMenu sets it, and the
   * comparator in sortList reads it on every call.
   */
  private int sortType = 0;

  public static YunSharedFileFragment newInstance(long orgId,
                                                  String groupToken,
                                                  long groupId,
                                                  int selectType,
                                                  ArrayList<DiskFileInfoVo> infoVos) {
    // The values go into the arguments bundle so they are kept when the fragment is re-created.
    // readArguments reads them back during initViews.
    Bundle bundle = new Bundle();
    bundle.putLong("orgId", orgId);
    bundle.putString("groupToken", groupToken);
    bundle.putLong("groupId", groupId);
    bundle.putInt("selectType", selectType);
    bundle.putSerializable("diskFileInfoVos", infoVos);

    YunSharedFileFragment fragment = new YunSharedFileFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * showQuitDialog calls this with isDelete false. On success, the share with shareId is removed
   * from the local list without a reload. On failure, the error's message is shown as a toast.
   */
  private void quitShare(boolean isDelete, final long shareId) {
    io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
      @Override
      public void onComplete() {
        hideLoading();
        updateShareItem(true, shareId, "");
      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        ErrorMessages.handleDiskError(e, (code, msg) -> ToastUtils.showTextToast(getHostActivity(), msg));
      }
    };
    dataManager.deleteOrQuitShare(isDelete, orgId, shareId).compose(RxSchedulers.applyIoCompletable())
        .subscribe(observer);
    // Registered in the fragment's disposables so the request can be disposed together with the
    // fragment's other subscriptions.
    disposables.add((io.reactivex.disposables.Disposable) observer);
  }

  @Override
  public void initViews() {
    super.initViews();
    // Order matters here. initAdapter reads selectType and orgId, so the arguments must be read
    // first, and the repository must exist before onResume calls loadShareList.
    readArguments();
    initDataManager();
    initAdapter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled; any other result code changes nothing.
    if (Activity.RESULT_OK == resultCode) {
      if (997 == requestCode) {
        CloudDiskSpaceVo diskSpaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
        shareList.add(diskSpaceVo);
        adapter.notifyDataSetChanged();

        updateEmptyView();
      } else if (999 == requestCode) {
        // A value of -1 means the extra is absent. In that case a returned diskSpaceVo, if
        // present, is applied as a rename of that share.
        long shareId = data.getLongExtra("del_share_id", -1);
        if (shareId != -1) {
          updateShareItem(true, shareId, "");
        } else if (data.hasExtra("diskSpaceVo")) {
          CloudDiskSpaceVo spaceVo = (CloudDiskSpaceVo) data.getSerializableExtra("diskSpaceVo");
          updateShareItem(false, spaceVo.shareId, spaceVo.name);
        }
      } else if (1000 == requestCode) {
        // Request 1000 is the code onItemOpen uses for file selection. The selection is handed
        // unchanged to the host activity, which then closes.
        getHostActivity().setResult(Activity.RESULT_OK, data);
        getHostActivity().finish();
      }
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reloads every time the fragment becomes visible again, in addition to the reload in
    // onResume.
    if (!hidden) {
      loadShareList();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    loadShareList();
  }

  @OnClick(R.id.btn_more)
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.btn_more:
      CreateOrRenameActivity.startShare(getHostActivity(), orgId, 4, 0L, 0L, true);
      break;
    default:
    }
  }

  @Override
  public void onItemOpen(CloudDiskSpaceVo spaceVo) {
    // A positive selectType means this screen is picking files for a caller. Opening a share then
    // starts a selection screen whose result returns as request 1000; otherwise the share is
    // opened for browsing by its name.
    if (selectType > 0) {
      DiskSelectDirOrFileActivity.startSelectFileForResult(getHostActivity(),
          selectType,
          orgId,
          groupToken,
          groupId,
          4,
          spaceVo.getShareId(),
          -1L,
          diskFileInfoVos,
          1000);
    } else {
      FileListActivity.startNamed(getHostActivity(),
          spaceVo.getName(),
          orgId,
          0L,
          spaceVo.getShareId(),
          4);
    }
  }

  public void showQuitDialog(final long shareId) {
    quitDialog = new CommonDialog(getHostActivity(), new CommonDialog.ConfirmCallback() {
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

  public void showSortMenu(View view) {
    final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
    // The menu offers only the order that is not in use. When sorting by name (1) it shows the
    // by-time entry; for any other value it shows the by-name entry.
    if (sortType == 1) {
      TopRightPopupMenu.MenuItem item =
          new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_time));
      items.add(item);
    } else {
      TopRightPopupMenu.MenuItem item =
          new TopRightPopupMenu.MenuItem("", getString(R.string.disk_sort_by_name));
      items.add(item);
    }
    TopRightPopupMenu menu = new TopRightPopupMenu(getHostActivity(), items);
    menu.setItemClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tag holds the clicked item's index in items. The choice is recognised by its visible
        // text, so these strings must match the ones used to build the menu.
        int i = (Integer) v.getTag();
        String name = items.get(i).content;
        if (name.equals(getString(R.string.disk_sort_by_time))) {
          sortType = 0;
        } else if (name.equals(getString(R.string.disk_sort_by_name))) {
          sortType = 1;
        }
        sortList();
        refreshAdapter();
        menu.dismiss();
      }
    });
    menu.showAsDropDown(view, (AppBaseActivity) getHostActivity());
  }

  @Override
  public void onItemMore(CloudDiskSpaceVo spaceVo) {
    showItemMenu(spaceVo.shareId, spaceVo.settingType, spaceVo);
  }

  public void sortList() {
    // Sorts shareList in place; an empty list is left untouched.
    if (CollectionUtils.isNotEmptyCollection(shareList)) {
      Collections.sort(shareList, new Comparator<CloudDiskSpaceVo>() {
        @Override
        public int compare(CloudDiskSpaceVo o1, CloudDiskSpaceVo o2) {
          if (sortType == 0) {
            Long time1 = new Long(o1.time);
            Long time2 = new Long(o2.time);
            // Descending order: with times 5 and 9, the entry with 9 comes first.
            return time2.compareTo(time1);
          } else {
            // An empty pinyin sorts after a non-empty one because Boolean.compare(true, false) is
            // 1. Two empty values compare as equal.
            if (TextUtils.isEmpty(o1.pinyin) || TextUtils.isEmpty(o2.pinyin)) {
              return Boolean.compare(TextUtils.isEmpty(o1.pinyin), TextUtils.isEmpty(o2.pinyin));
            }
            return o1.pinyin.compareTo(o2.pinyin);
          }
        }
      });
    }
  }

  public void refreshAdapter() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  // settingType 0 offers leaving the share, 1 opens the share's attributes
  private void showItemMenu(final long shareId, final int settingType,
                            final CloudDiskSpaceVo vo) {
    String[] items = null;
    switch (settingType) {
    case 0:
      items = new String[] { getString(R.string.disk_file_attributes_exit) };
      break;
    case 1:
      items = new String[] { getString(R.string.disk_file_setting) };
      break;
    default:
      break;
    }
    menuDialog = new ListDialog(getHostActivity(), "", items, new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position,
                              long l) {
        // Each known settingType builds a menu with exactly one entry, so the branch follows
        // settingType. For type 0 the leave confirmation opens only for position 0.
        switch (settingType) {
        case 0:
          if (position == 0) {
            showQuitDialog(shareId);
          }
          break;
        case 1:
          FileAttributesActivity.start(getHostActivity(),
              orgId,
              vo.getShareId(),
              vo.getName(),
              vo.getOptType());
          break;
        default:
          break;
        }
        menuDialog.dismiss();
      }
    });
    menuDialog.show();
  }

  private void loadShareList() {
    io.reactivex.observers.DisposableObserver<List<CloudDiskSpaceVo>> observer =
        new io.reactivex.observers.DisposableObserver<List<CloudDiskSpaceVo>>() {
          @Override
          public void onNext(List<CloudDiskSpaceVo> vos) {
            // The list is replaced, not merged. It is cleared even when the server returns
            // nothing, and it is sorted only when entries arrive.
            shareList.clear();
            if (CollectionUtils.isNotEmptyCollection(vos)) {
              shareList.addAll(vos);
              sortList();
            }
            adapter.notifyDataSetChanged();
            updateEmptyView();
          }

          @Override
          public void onError(Throwable e) {
            // On failure the previous entries stay, and only the empty view is updated to match
            // them.
            updateEmptyView();
          }

          @Override
          public void onComplete() {

          }
        };
    dataManager.getSpaceList(orgId).compose(RxSchedulers.applyIoMainObservable())
        .subscribe(observer);
    disposables.add((io.reactivex.disposables.Disposable) observer);
  }

  private void updateEmptyView() {
    // The empty view is visible whenever shareList holds no entries and hidden otherwise.
    emptyView.setVisibility(CollectionUtils.isNotEmptyCollection(shareList) ? View.GONE : View.VISIBLE);
  }

  private void updateShareItem(boolean isRemove, long shareId, String shareName) {
    if (CollectionUtils.isNotEmptyCollection(shareList)) {
      // Only the first entry with a matching shareId is changed. The break right after the removal
      // ends the for-each loop before its iterator can see the modified list.
      for (CloudDiskSpaceVo item : shareList) {
        if (item.getShareId() == shareId) {
          if (isRemove) {
            shareList.remove(item);
            updateEmptyView();
          } else {
            item.name = shareName;
          }
          break;
        }
      }
      // Refreshes even when no entry matched. An empty list skips both the search and the refresh.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_yunpan_shared_file;
  }

  private void initAdapter() {
    // The adapter receives shareList itself, so later edits to the list appear once
    // notifyDataSetChanged runs.
    adapter = new ShareFileListAdapter(getHostActivity(), this, selectType, orgId, shareList);
    rvList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    rvList.setAdapter(adapter);
  }

  private void readArguments() {
    if (getArguments() != null) {
      long id = getArguments().getLong("orgId", 0);
      // A zero orgId in the arguments leaves the field as it was.
      if (id != 0)
        orgId = id;
      groupToken = getArguments().getString("groupToken");
      groupId = getArguments().getLong("groupId", 0);
      selectType = getArguments().getInt("selectType", 0);
      diskFileInfoVos = (ArrayList<DiskFileInfoVo>) getArguments().getSerializable("diskFileInfoVos");
    }
  }

  private void initDataManager() {
    dataManager = new CloudDiskRepositoryImpl();
  }
}
