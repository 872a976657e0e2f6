/*
 * Shows one org's cloud-disk recycle bin and lets the user delete, restore or clear its entries.
 * initViews resolves the org, builds the list and asks RecycleBinPresenter for the entries, which
 * come back through showRecycleList. A row's more button opens an option list whose listener asks
 * the presenter to delete or restore by row position. onFilesDeleted or onFilesRestored then drop
 * that row, and onRecycleCleared empties the list. recycleList is changed in place and never
 * reassigned, and each change is followed by notifyDataSetChanged and an empty-view update.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecycleBinPresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecycleBinView;
import com.belrebex.qoffice.biz.clouddisk.model.RecycleFileInfoVO;
import com.belrebex.qoffice.biz.clouddisk.ui.RecycleFileAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YunFileRecycleFragment extends BaseFragment<RecycleBinPresenter> implements RecycleBinView, RecycleFileAdapter.RecycleFileListener {

    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.tv_dsc_title)
    TextView dscTitle;
    @BindView(R.id.tv_clear_all_file)
    TextView clearAll;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    /**
     * The adapter is built from this list in initRecyclerView, so results are applied to it in
     * place rather than by swapping in a new list.
     */
    private List<CloudDiskRecycleInfo> recycleList = new ArrayList<>();
    private RecycleFileAdapter recycleAdapter;
    long orgId;
    /**
     * Read from the arguments; 0 means the org is forced to 0 in readArguments.
     */
    private int position;
    private CommonDialog confirmDialog;


    /**
     * Shows the empty view only when recycleList has no entries, so it must run after every change
     * to the list.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isNotEmptyCollection(recycleList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    private void initRecyclerView() {
        // Must run before loadRecycleList, so that recycleAdapter exists when the presenter's
        // result reaches showRecycleList.
        recycleAdapter = new RecycleFileAdapter(getHostActivity(), recycleList, this);
        rvList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvList.setAdapter(recycleAdapter);
    }

    private void loadRecycleList() {
        getPresenter().loadRecycleList(orgId);
    }

    /**
     * The current org is the default, and a nonzero orgId argument replaces it. A position of 0
     * then sets orgId to 0. For example, newInstance(42, 1) gives 42, newInstance(42, 0) gives 0,
     * and newInstance(0, 1) keeps the current org. With no arguments at all, the current org stays
     * and position stays 0.
     */
    private void readArguments() {
        orgId = AccountManager.getInstance().getCurrentOrgId();
        if (getArguments() != null) {
            long orgId1 = getArguments().getLong("orgId", 0);
            if (orgId1 != 0) {
                orgId = orgId1;
            }
            position = getArguments().getInt("position", 0);
            if (position == 0) {
                orgId = 0;
            }
        }
    }

    public static YunFileRecycleFragment newInstance(long orgId, int position) {
        YunFileRecycleFragment fragment = new YunFileRecycleFragment();
        Bundle b = new Bundle();
        b.putLong("orgId", orgId);
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onRecycleCleared() {
        // Setting the empty view visible directly and then calling updateEmptyView both leave it
        // visible, since the list is now empty.
        recycleList.clear();
        emptyView.setVisibility(View.VISIBLE);
        recycleAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onFilesRestored(int position) {
        ToastUtils.showTextToast(getContext(), "文件已还原");
        // The disk's lists (My files, the org's files) reload on it and show the file again.
        EventBus.getDefault().post(new EventFileEdit());
        // position is the row index captured when the option list opened. Removing row 2 of 5
        // leaves 4 rows; removing the last row makes updateEmptyView show the empty view.
        recycleList.remove(position);
        recycleAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void showRecycleList(ArrayList<CloudDiskRecycleInfo> cloudDiskRecycleInfos) {
        // The old entries are dropped before the new ones are added, so a null or empty result
        // leaves an empty list with the empty view shown.
        recycleList.clear();
        if (CollectionUtils.isNotEmptyCollection(cloudDiskRecycleInfos)) {
            emptyView.setVisibility(View.GONE);
            recycleList.addAll(cloudDiskRecycleInfos);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        recycleAdapter.notifyDataSetChanged();
    }

    @Override
    public RecycleBinPresenter createPresenter() {
        return new RecycleBinPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disk_recycle;
    }

    @Override
    public void onFilesDeleted(int position) {
        showToast(getResources().getString(R.string.disk_del_success));
        // Same index handling as onFilesRestored: the index travels from onMoreClick through
        // DeleteConfirmListener and the presenter back to here.
        recycleList.remove(position);
        recycleAdapter.notifyDataSetChanged();
        updateEmptyView();
    }


    @Override
    public void initViews() {
        // Order matters: readArguments sets orgId before the list is built and loaded with it.
        super.initViews();
        readArguments();
        initRecyclerView();
        loadRecycleList();
    }


    public void showClearAllDialog() {
        // The callback reads the confirmDialog field to dismiss it, which works because the field
        // is assigned before show is called.
        confirmDialog = new CommonDialog(getHostActivity(), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // The list is emptied only when the presenter answers through onRecycleCleared,
                // not here.
                getPresenter().clearRecycleFile(orgId);
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", getString(R.string.disk_clear_all));
        confirmDialog.show();
    }

    @OnClick({R.id.tv_clear_all_file})
    public void onClickView(View view) {
        final int id = view.getId();
        // Reached through the debouncing click listener set up in the view binding.
        if (id == R.id.tv_clear_all_file) {
            showClearAllDialog();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Package-visible so RecycleOptionClickListener can dismiss it; each onMoreClick replaces it
     * with a new dialog.
     */
    ListDialog optionDialog;

    @Override
    public void onItemClick(int position, CloudDiskRecycleInfo recycleInfo) {

    }

    @Override
    public void onMoreClick(int position, RecycleFileInfoVO info) {
        // The same array goes to the dialog and to the listener, so the clicked index maps back to
        // this text.
        String optionArray[] = {"彻底删除", "还原"};
        optionDialog = new ListDialog(getHostActivity(), optionArray, new RecycleOptionClickListener(this, optionArray, position, info));
        optionDialog.show();
    }

}
