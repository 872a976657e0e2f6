/*
 * Shows the list of pending deal messages read from the deal-message store, opens the chat a
 * tapped message came from, and lets the user mark items finished one at a time by long press or
 * several at once in batch mode. loadData reads the store on an IO thread and refills the
 * dealMessages list that the adapter was given. Item taps, the adapter's selection callback and
 * the click handler all branch on batchMode, and setBatchMode keeps the host's right button, the
 * bottom bar and selectedIds in step. A delete removes rows from the store first, then from
 * dealMessages, then refreshes the adapter. Every host-button update casts getActivity() to
 * ToDealAllActivity.
 */
package com.belrebex.qoffice.biz.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.activity.ToDealAllActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.adapter.DealMessageAdapter;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.mapper.MessageMapper;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 */
public class LaterDealFragment extends BaseFragment {

    @BindView(R.id.tv_select)
    CustomizedButton tvSelect;
    @BindView(R.id.tv_delete)
    CustomizedButton tvDelete;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout title;

    /**
     * Built once in initView but attached to the recycler only in loadData's onNext, so the empty
     * state appears only after a load has delivered its result.
     */
    private StandardEmptyView emptyView;

    /**
     * Handed to the adapter in initView and afterwards only changed in place (clear, addAll,
     * remove), each change followed by notifyDataSetChanged.
     */
    public List<DealMessageVo> dealMessages = new ArrayList<>();
    public DealMessageAdapter adapter;
    /**
     * Copy of the adapter's current selection, rebuilt on every selection callback and cleared
     * whenever batch mode is left. Values are matched against DealMessageVo.mid.
     */
    public List<Long> selectedIds = new ArrayList<>();
    public boolean batchMode = false;

    public static LaterDealFragment newInstance() {
        return new LaterDealFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_deal;
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
    }

    /**
     * Hides the fragment's own title bar, wires the adapter's tap, long-press and selection
     * callbacks, attaches a vertical list layout and starts the first load.
     */
    private void initView() {
        title.setVisibility(View.GONE);
        adapter = new DealMessageAdapter(getActivity(), dealMessages);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                final DealMessageVo dealMessage = (DealMessageVo) item;
                // In batch mode a tap only toggles that row's selection. Outside it, the tap opens
                // the conversation positioned at the message's send time.
                if (batchMode) {
                    adapter.toggleSelection(position, dealMessage);
                } else {
                    DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_ITEM);
                    // An empty groupName selects the one-to-one path: the message is looked up in
                    // the single-message store and the chat is opened with type 1 and the contact
                    // name. Otherwise the group store is used, with type 2 and the group name.
                    if (TextUtils.isEmpty(dealMessage.groupName)) {
                        final MessageVo vo = ServiceLocator.getInstance().getSingleMessageStore()
                                .getMessage(dealMessage.mid);
                        // A message that is missing, flagged deleted or of type 9 is not opened; a
                        // toast is shown instead.
                        if (vo == null || vo.isDelete || vo.getType() == 9) {
                            ToastUtils.showResToast(getActivity(), R.string.message_not_exist);
                        } else {
                            ChatDetailActivity.openChatWithTime(getActivity(), dealMessage.cid, dealMessage.name,
                                    1, dealMessage.sendTime, false);
                        }
                    } else {
                        final MessageVo vo = ServiceLocator.getInstance().getGroupMessageStore()
                                .findById(dealMessage.mid);
                        if (vo == null || vo.isDelete || vo.getType() == 9) {
                            ToastUtils.showResToast(getActivity(), R.string.message_not_exist);
                        } else {
                            ChatDetailActivity.openChatWithTime(getActivity(), dealMessage.cid, dealMessage.groupName,
                                    2, dealMessage.sendTime, false);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                // Outside batch mode a long press offers one "finish" entry, which leads to a
                // confirmation dialog rather than deleting at once.
                if (!batchMode) {
                    DotClickReporter.report(CodeTable.LONG_CLICK_LATER_DEAL_ITEM);
                    List<String> list = new ArrayList<>();
                    list.add(getString(R.string.deal_finish));
                    final ListDialog listDialog = new ListDialog(getActivity(), list);
                    listDialog.setItemClickListener((adapterView, view1, i, l) -> {
                        // position is captured when the menu opens; the id is read from
                        // dealMessages only when the entry is chosen.
                        confirmDeleteById(dealMessages.get(position).mid);
                        listDialog.dismiss();
                    });
                    listDialog.show();
                }
                return false;
            }
        });
        // Receives the adapter's whole current selection. Example with 5 rows: 0 selected disables
        // delete and shows "select all"; 3 selected enables delete and still shows "select all"; 5
        // selected shows the cancel label.
        adapter.setSelectionListener(selectedLaterDealIds -> {
            selectedIds.clear();
            if (CollectionUtils.isEmptyCollection(selectedLaterDealIds)) {
                ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.select_all);
                tvDelete.setEnabled(false);
            } else {
                selectedIds.addAll(selectedLaterDealIds);
                tvDelete.setEnabled(true);
                if (selectedLaterDealIds.size() < dealMessages.size()) {
                    ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.select_all);
                } else {
                    ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.phone_select_all_cancel);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The null check keeps the empty view from being rebuilt if initView runs again.
        if (emptyView == null) {
            emptyView = new StandardEmptyView(getActivity());
            emptyView.setImageRes(R.drawable.empty_box);
            emptyView.setTitle(R.string.deal_empty);
            emptyView.setMainButtonVisibility(View.GONE);
            recyclerView.setEmptyParentLevel(2);
        }
        loadData();
    }

    /**
     * Reads the store synchronously at subscription time, emits a single mapped list and
     * completes; loadData decides the threads.
     */
    private Observable<List<DealMessageVo>> loadDealMessages() {
        return Observable.create(emitter -> {
            List<DealMessage> ret = ServiceLocator.getInstance().getDealMessageStore().getDealMessages();
            emitter.onNext(MessageMapper.INSTANCE.dealDbListToVo(ret));
            emitter.onComplete();
        });
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.tv_select, R.id.tv_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                isLazyLoadEnabled();
                break;
            // Outside batch mode this enters batch mode, but only when there are rows. Inside it,
            // it selects all unless every row is already selected, in which case it clears the
            // selection.
            case R.id.tv_right:
                if (batchMode) {
                    if (selectedIds.size() < dealMessages.size()) {
                        //添加全选日志
                        DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_SELECT_ALL);
                        adapter.selectAll(true);
                    } else {
                        DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_UNSELECT_ALL);
                        adapter.selectAll(false);
                    }
                } else {
                    if (CollectionUtils.isNotEmptyCollection(dealMessages)) {
                        DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_BATCH);
                        setBatchMode(true);
                    }
                }
                break;
            case R.id.tv_select:
                DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_CANCEL);
                setBatchMode(false);
                break;
            // Pressing finish with nothing selected just leaves batch mode.
            case R.id.tv_delete:
                //日志埋点
                DotClickReporter.report(CodeTable.CLICK_LATER_DEAL_FINISH);
                if (CollectionUtils.isNotEmptyCollection(selectedIds)) {
                    showDeleteConfirm();
                } else {
                    setBatchMode(false);
                }
                break;
        }
    }

    /**
     * Deletes from the store first, then walks dealMessages from the end so each removal cannot
     * shift rows not yet visited. Each row is checked against every selected id. Leaving batch
     * mode afterwards also resets the host button and clears selectedIds.
     */
    private void deleteSelected() {
        ServiceLocator.getInstance().getDealMessageStore().deleteDealMessages(selectedIds);
        for (int i = dealMessages.size() - 1; i >= 0; i--) {
            DealMessageVo vo = dealMessages.get(i);
            for (Long selectedId : selectedIds) {
                if (selectedId.longValue() == vo.mid) {
                    dealMessages.remove(vo);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        setBatchMode(false);
        selectedIds.clear();
    }

    /**
     * Removes only the first row found from the end whose mid equals id. Reached from the
     * long-press path, where batch mode is already off, so setBatchMode(false) mainly refreshes
     * the host button's label, its visibility and the tab titles.
     */
    private void deleteById(long id) {
        ServiceLocator.getInstance().getDealMessageStore().deleteDealMessage(id);
        for (int i = dealMessages.size() - 1; i >= 0; i--) {
            DealMessageVo vo = dealMessages.get(i);
            if (id == vo.mid) {
                dealMessages.remove(vo);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        setBatchMode(false);
        selectedIds.clear();
    }

    /**
     * The delete runs only from the dialog's confirm listener; closing the dialog any other way
     * leaves the selection as it was.
     */
    private void showDeleteConfirm() {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setDescText(getString(R.string.deal_finish_confirm));
        commonDialog.setConfirmListener(() -> {
            deleteSelected();
        });
        commonDialog.show();
    }

    private void confirmDeleteById(long id) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setDescText(getString(R.string.deal_finish_confirm));
        commonDialog.setConfirmListener(() -> {
            deleteById(id);
        });
        commonDialog.show();
    }


    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * Entering disables delete until the selection callback enables it again. Leaving resets the
     * right button to the batch label, hides it when the list is empty and clears the selection.
     * In both cases the host's tab titles are refreshed with the stored "approval_num" count,
     * which defaults to 0.
     */
    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
        adapter.setSelectMode(batchMode);

        if (batchMode) {
            // Example: entering with nothing selected and 4 rows gives 0 < 4, so the button reads
            // "select all". An empty list would give 0 < 0 and the cancel label, but the tv_right
            // path enters batch mode only when rows exist.
            if (selectedIds.size() < dealMessages.size()) {
                ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.select_all);
            } else {
                ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.phone_select_all_cancel);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            tvDelete.setEnabled(false);
        } else {
            ((ToDealAllActivity) getActivity()).rightBtn.setText(R.string.deal_batch);
            if (CollectionUtils.isEmptyCollection(dealMessages)) {
                ((ToDealAllActivity) getActivity()).rightBtn.setVisibility(View.GONE);
            } else {
                ((ToDealAllActivity) getActivity()).rightBtn.setVisibility(View.VISIBLE);
            }

            bottomLayout.setVisibility(View.GONE);
            selectedIds.clear();
        }
        ((ToDealAllActivity) getActivity()).refreshTabTitles(
                PrefsHelper.getInstance().getIntWithDefault("approval_num", 0));
    }

    /**
     * Each time the page becomes visible, it reports the entry and refreshes the host's tab
     * titles.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //添加进入待办列表过的日志
            DotClickReporter.report(CodeTable.ENTER_LATER_DEAL);
            // The null check covers calls made before the fragment is attached to an activity.
            if ((ToDealAllActivity) getActivity() != null) {
                ((ToDealAllActivity) getActivity()).refreshTabTitles(
                        PrefsHelper.getInstance().getIntWithDefault("approval_num", 0));
            }
        }
    }

    /**
     * Results arrive on the main thread, and onNext replaces the list's contents. onError and
     * onComplete do nothing, so a failed read leaves the current rows as they were. The
     * subscription is added to the disposables field.
     */
    public void loadData() {
        disposables.add(loadDealMessages()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<DealMessageVo>>() {
                    @Override
                    public void onNext(List<DealMessageVo> laterDeals) {
                        // First place the empty view is attached, so it only reflects a finished
                        // load.
                        recyclerView.setEmptyView(emptyView);
                        dealMessages.clear();
                        // Rows are added only while the fragment still has an activity; otherwise
                        // the list stays cleared.
                        if (((ToDealAllActivity) getActivity()) != null
                                && !CollectionUtils.isEmptyCollection(laterDeals)) {
                            dealMessages.addAll(laterDeals);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
