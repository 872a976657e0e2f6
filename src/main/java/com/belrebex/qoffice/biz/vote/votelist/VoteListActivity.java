/*
 * Shows an organisation's votes in a list, either the in-progress votes or, when opened through
 * startVoteHistory, the paged history votes, and lets the user open, create or delete them.
 * onCreate reads the org id and history flag from the intent, wires VoteCenterAdapter over the
 * shared voteList and starts the first loadVotes. Each onNext replaces or extends voteList, then
 * refreshes the adapter and the empty state. Pull-to-refresh reloads from the start, and scrolling
 * to the bottom of the history list fetches the next page, with canLoadMore keeping those page
 * requests from overlapping. Long clicks lead through a menu and a confirmation dialog to
 * deleteVote, and EventVote events insert, remove or reload entries.
 */
package com.belrebex.qoffice.biz.vote.votelist;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.vote.adapter.VoteCenterAdapter;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: VoteListActivity
 * @Description: 投票列表
 */

public class VoteListActivity extends MBaseActivity implements VoteCenterAdapter.VoteActionListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Footer row attached to the list in onCreate; made visible while a history page is loading
     * and hidden again when that load succeeds or fails.
     */
    private View loadMoreView;
    /**
     * Cleared when a next-page load starts and set back in both onNext and onError, so at most one
     * scroll-triggered page request runs at a time.
     */
    private boolean canLoadMore =  true;

    /**
     * Backing list handed to VoteCenterAdapter in onCreate; every change to it must be followed by
     * notifyDataSetChanged before the list shows it.
     */
    private List<VoteVo> voteList = new ArrayList<>();
    private VoteCenterAdapter voteAdapter;
    private VoteRemoteApi voteService;
    /**
     * Organisation whose votes are listed; falls back to the account's current organisation when
     * the intent has no "orgId" extra.
     */
    private long orgId;

    /**
     * Set from the "isHistor" extra; picks the history endpoint, enables paging on scroll and
     * hides the create and see-history controls.
     */
    private boolean isHistory;

    @BindView(R.id.back)
    FontIcon back;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.vote_lsit)
    ListView vote_lsit;
    @BindView(R.id.no_vote_emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.help_iv)
    FontIcon helpIV;
    @BindView(R.id.action_add)
    View actionAdd;
    @BindView(R.id.see_history_layout)
    View seeHistoryLayout;
    @BindView(R.id.top_bar_layout)
    TitleTopBar topBarLayout;
    @BindView(R.id.refreshable_view)
    SwipeRefreshLayout refreshable_view;

    /**
     * The empty view follows the adapter's row count, and the link to history appears only on an
     * empty in-progress screen, never on the history screen itself.
     */
    private void updateEmptyState() {
        if (voteAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            if (isHistory) {
                seeHistoryLayout.setVisibility(View.GONE);
            } else {
                seeHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            seeHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void deleteVote(final VoteVo vote) {
        showLoadingDialog(getString(R.string.vote_being_processed));

        // isAdmin is true only when the vote's creator id equals the signed-in uid; the flag is
        // passed through to deleteVoteRemote.
        boolean isAdmin = vote.getUserId().equals(AccountManager.getInstance().getUid());

        voteService.deleteVoteRemote(isAdmin, vote.getVoteId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        showToastRes(R.string.vote_delete_success);
                        //手动来删除缓存
                        removeVoteById(vote.getVoteId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showToastText(e.getMessage());
                        // An AceException with code 601 also drops the vote from the local list,
                        // even though the request failed and its message is shown.
                        if (e instanceof AceException && ((AceException) e).getCode() == 601) {
                            removeVoteById(vote.getVoteId());
                        }
                    }
                });
    }


    /**
     * isLoadNext appends a page instead of replacing the list, and isShow decides whether a
     * blocking loading dialog appears. For history the offset is the adapter's current row count,
     * so 20 loaded rows request offset 20 while a fresh load sends 0; in-progress votes come in a
     * single request without an offset.
     */
    private void loadVotes(final boolean isLoadNext, boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        }

        disposables.add((isHistory
                ? voteService.getHistoryVotes(orgId, isLoadNext ? voteAdapter.getCount() : 0)
                : voteService.getInProgressVotes(orgId))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<VoteVo>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Resetting canLoadMore after a failure lets the user retry by scrolling
                        // to the bottom again.
                        canLoadMore = true;
                        loadMoreView.setVisibility(View.INVISIBLE);
                        dismissLoadingDialog();
                        showToastText(e.getMessage());
                    }

                    @Override
                    public void onNext(List<VoteVo> voteVos) {
                        // Only a fresh load clears the list; a next-page result is added after the
                        // existing rows.
                        if (!isLoadNext) {
                            voteList.clear();
                        }
                        voteList.addAll(voteVos);
                        voteAdapter.notifyDataSetChanged();

                        canLoadMore = true;
                        loadMoreView.setVisibility(View.GONE);
                        dismissLoadingDialog();
                        updateEmptyState();
                    }

                }));
    }


    /**
     * The confirm listener is the only path from this dialog to deleteVote; the title is left
     * blank and only the description is shown.
     */
    private void confirmDeleteVote(VoteVo vote) {
        String desc = "确定删除当前投票吗？删除后将无法查看当前投票";
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(() -> {
            deleteVote(vote);
        });
        dialog.setTitleAndDesc("", desc);
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setCancelListener(null);
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.show();
    }

    /**
     * Builds the long-click menu from the long_click_delete array; only the item at position 0 is
     * handled, which closes the menu and moves on to the delete confirmation.
     */
    private void showVoteMenu(VoteVo vote){
        optionsDialog = new ListDialog(this,
                getResources().getStringArray(R.array.long_click_delete),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        if (position == 0) {
                            optionsDialog.dismiss();
                            if (vote != null) {
                                //删除当前投票
                                confirmDeleteVote(vote);
                            }
                        }
                    }
                });
        optionsDialog.show();
    }

    /**
     * Holds the current long-click menu so its own item listener can dismiss it.
     */
    ListDialog optionsDialog;

    /**
     * Opens the in-progress list; without the "isHistor" extra onCreate defaults isHistory to
     * false.
     */
    public static void startVoteList(Context context, long orgId) {
        Intent intent = new Intent(context, VoteListActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    /**
     * The "isHistor" key written here has to match the key read in onCreate, or the screen opens
     * in in-progress mode.
     */
    public static void startVoteHistory(Context context, long orgId) {
        Intent intent = new Intent(context, VoteListActivity.class);
        intent.putExtra("isHistor", true);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    public void onVoteLongClick(VoteVo voteVo) {
        if (null != voteVo) {
            showVoteMenu(voteVo);
        }
    }

    /**
     * Removes the first vote with the given id, then refreshes the adapter and the empty state; an
     * id that is not in the list changes nothing. Returning right after the removal stops the
     * index loop from walking a list that has just shrunk.
     */
    public void removeVoteById(long voteId) {
        for (int index = 0; index < voteList.size(); index++) {
            VoteVo vote = voteList.get(index);
            if (vote.getVoteId() == voteId) {
                voteList.remove(vote);
                voteAdapter.notifyDataSetChanged();
                updateEmptyState();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_center);
        ButterKnife.bind(this);

        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        isHistory = getIntent().getBooleanExtra("isHistor", false);

        voteService = AppDataManager.getInstance().getVoteDataSource();
        refreshable_view.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        refreshable_view.setOnRefreshListener(this);

        // The footer is inflated without a parent, starts hidden and is added before setAdapter so
        // it sits below the vote rows.
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.listview_load_more, null, false);
        voteAdapter = new VoteCenterAdapter(this, isHistory, voteList, this);
        loadMoreView.setVisibility(View.GONE);
        vote_lsit.addFooterView(loadMoreView);

        vote_lsit.setAdapter(voteAdapter);
        vote_lsit.setOnScrollListener(this);

        // History mode hides creation and the history link, shows the history title and hides the
        // help icon.
        if (isHistory) {
            emptyView.setMainButtonVisibility(View.GONE);
            actionAdd.setVisibility(View.GONE);
            seeHistoryLayout.setVisibility(View.GONE);
            title.setText(R.string.vote_history);
            topBarLayout.getHelpIv().setVisibility(View.GONE);
            DotClickReporter.report(EventIds.voteHistoryShow);
        } else {
            title.setText(R.string.vote_center);
            topBarLayout.getHelpIv().setVisibility(View.VISIBLE);
            DotClickReporter.report(EventIds.voteCenterShow);
        }

        // The empty view's main button opens the same create screen as action_add.
        emptyView.setMainButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(EventIds.voteEmptyCreateClick);
                ActCreateNewVote.startForOrg(VoteListActivity.this, orgId, true);
            }
        });

        loadVotes(false, true);
        ContactsRepository contactsSource = AppDataManager.getInstance().getContactsDataSource();
        // Decides the create controls: with org permission they show only when getAdminRole
        // returns a non-null role, and without org permission they always show.
        if (contactsSource.hasOrgPermission(orgId)) {
            if (contactsSource.getAdminRole(orgId) == null) {
                actionAdd.setVisibility(View.GONE);
                emptyView.setMainButtonVisibility(View.GONE);
                emptyView.setSubTitleVisable(View.GONE);
            } else {
                actionAdd.setVisibility(View.VISIBLE);
                emptyView.setMainButtonVisibility(View.VISIBLE);
                emptyView.setSubTitleVisable(View.VISIBLE);
            }
        } else {
            actionAdd.setVisibility(View.VISIBLE);
            emptyView.setMainButtonVisibility(View.VISIBLE);
            emptyView.setSubTitleVisable(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for EventVote. Types 1 and 2 are ignored, 5 puts the new vote at the
     * top of an in-progress list, 4 removes the vote with the matching id, and any other type
     * reloads the first page with a dialog.
     */
    public void onEventMainThread(EventVote eventVote) {
        switch (eventVote.type) {
            case 1:
            case 2:
                break;
            case 5:
                //历史投票过来的就不再插入数据了
                if (!isHistory) {
                    voteList.add(0, eventVote.voteVo);
                    voteAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                // Breaking right after the remove keeps the for-each loop from continuing over a
                // modified list, which would throw ConcurrentModificationException.
                if (!CollectionUtils.isEmptyCollection(voteList)) {
                    for (VoteVo voteItem : voteList) {
                        if (voteItem.getVoteId() == eventVote.voteId) {
                            voteList.remove(voteItem);
                            voteAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                updateEmptyState();
                break;
            default:
                loadVotes(false, true);
                break;
        }
    }

    /**
     * Reports two analytics events, then opens the create screen for this organisation.
     */
    @OnClick(R.id.action_add)
    void goCreate() {
        DotClickReporter.report(UsageEvents.voteCreatClick);
        DotClickReporter.report(EventIds.voteAddClick);
        ActCreateNewVote.startForOrg(this, orgId, true);
    }

    @OnClick(R.id.help_iv)
    void goHelpWebView() {
        // Opens the vote help page in a web view, titled with title_vote.
        DotClickReporter.report(EventIds.voteHelpClick);
        CommonWebViewActivity.startWithTitle(this, "https://statics.example/cdn/htmls/help/vote.html", getString(R.string.title_vote));
    }

    @OnClick(R.id.back)
    void gofinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Waits 400 ms, stops the refresh spinner, then reloads the first page without a dialog, so
     * the spinner is gone before the results arrive.
     */
    @Override
    public void onRefresh() {
        refreshable_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshable_view.isRefreshing()) {
                    refreshable_view.setRefreshing(false);
                }
                //刷新时默认第一页
                loadVotes(false, false);
            }
        }, 400);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Paging applies only to the history screen. A next page loads when scrolling stops with the
     * last row visible and more than 19 rows counted, footer included, and no refresh or other
     * page is in flight. With 20 votes plus the footer the count is 21 and paging starts; with 18
     * votes plus the footer it is 19 and nothing loads. Every other scroll state hides the footer.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isHistory) {
            // 判断是否滚动到底部
            if (view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() > 19 && scrollState == SCROLL_STATE_IDLE) {
                //加载更多工作
                if (!refreshable_view.isRefreshing() && canLoadMore) {
                    canLoadMore = false;
                    loadVotes(true, false);
                    loadMoreView.setVisibility(View.VISIBLE);
                }
            } else {
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onHistoryClick() {
        seeHistoryLayout();
    }

    @OnClick(R.id.see_history_layout)
    void seeHistoryLayout() {
        startVoteHistory(this, orgId);
    }

    /**
     * Opens the detail screen by vote id; a voteStatus of 0 and the history mode each report their
     * own click event first.
     */
    @Override
    public void onVoteClick(VoteVo voteVo) {
        if (null != voteVo) {
            if (voteVo.voteStatus == 0) {
                DotClickReporter.report(EventIds.voteUnfinishedClick);
            }
            if(isHistory){
                DotClickReporter.report(EventIds.voteHistoryItemClick);
            }
            ActVoteDetail.launch(this, voteVo.getVoteId());
        }
    }
}
