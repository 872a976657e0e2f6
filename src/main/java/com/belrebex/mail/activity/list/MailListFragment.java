/*
 * Shows one mail folder of an Account in a pull-to-refresh list, while the host MailListActivity
 * does the actual loading. onCreate reads the arguments set by newInstance, then onCreateView
 * binds the views, configures the list and builds the MessageListAdapter. Pull refresh, load-more
 * and Badge events call back into the activity, which pushes results in through refreshMessages,
 * addMessage, removeMessages and the selection methods. Select mode is shared with the activity;
 * it switches off pull-to-refresh and hides the to-top and search buttons. Many public methods
 * return early while the adapter is null, that is, before onCreateView.
 */
package com.belrebex.mail.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.event.Badge;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSearchActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.detail.adapter.MessageListAdapter;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.router.service.MailServiceApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the adapter's callback for clicks, long clicks, selection changes and the top menu,
 * and as a listener for activity results.
 */
public class MailListFragment extends BaseEventFragment implements MessageListAdapter.MessageListCallback, AppBaseActivity.ActivityResultListener {

    private Account account;
    private String folderName;
    /**
     * Picks the filter in filterMessages (2 keeps unseen, 3 keeps messages with attachments,
     * anything else keeps all). Pull-to-refresh is allowed only for 1, and the value is -1 when
     * the argument is missing.
     */
    private int folderType;
    @BindView(R2.id.msg_list)
    PullToRefreshListView refreshList;
    @BindView(R2.id.empty_view)
    LinearLayout emptyView;
    /**
     * Latest filtered list: refreshMessages replaces it, addMessage appends to it and re-sorts it,
     * and onMessageClick passes it on to the detail screen.
     */
    private List<MailMessage> messages = new ArrayList<>();
    private MessageListAdapter messageAdapter;
    private ListView listView;

    /**
     * Used only to post the delayed stop of the refresh spinner in requestRefresh.
     */
    private Handler handler = new Handler();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder2;

    /**
     * Must run after ButterKnife.bind, because it dereferences refreshList, and before the adapter
     * is set, because it assigns listView.
     */
    private void initRefreshList() {
        refreshList.setShowIndicator(false);
        refreshList.setDisableScrollingWhileRefreshing(false);
        refreshList.setNeedAutoSetSelection(false);
        refreshList.setOnRefreshListener(refreshListener);
        refreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires when scrolling settles with the last row visible and no
                // load-more pending. For example, with 40 rows shown, the account's current size
                // becomes 60 before the activity is asked to refresh.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !messageAdapter.isLoadingMore()) {
                        // While a pull refresh runs, load-more only shows a toast; refreshListener
                        // makes the matching check in the other direction.
                        if (refreshList.isRefreshing()) {
                            showToast(R.string.mail_loading);
                        } else {
                            account.setCurrentSize(messageAdapter.getCount() + 20);
                            messageAdapter.setLoadingMore(true);
                            requestRefresh(false);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback, so the to-top and search buttons follow whether
                // the first row has scrolled off.
                updateEditButtons(firstVisibleItem);
            }
        });
        updatePullToRefreshEnabled();
        listView = refreshList.getRefreshableView();
    }

    /**
     * All three arguments are stored as Serializable; onCreate reads type with getInt and
     * folderName with getString, which return the boxed Integer and the String put here.
     */
    public static MailListFragment newInstance(Account account, String folderName, int folderType) {
        MailListFragment fragment = new MailListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", folderType);
        bundle.putSerializable("Account", account);
        bundle.putSerializable("folderName", folderName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the message from the adapter first and destroys it only if the adapter held it; a
     * MessagingException is printed and otherwise ignored.
     */
    private void destroyDraft(String uid) {
        MailMessage message = messageAdapter.removeByUid(uid);
        if (message != null) {
            try {
                message.destroy();
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pull-to-refresh is enabled only when folderType is 1 and the folder name differs from the
     * mail_flag_box string; every other case disables it. Returns early before the views are
     * bound.
     */
    private void updatePullToRefreshEnabled() {

        if (refreshList == null) return;

        if (folderType == 1) {
            if (getString(R.string.mail_flag_box).equals(folderName)) {
                refreshList.setPullToRefreshEnabled(false);
            } else {
                refreshList.setPullToRefreshEnabled(true);
            }
        } else {
            refreshList.setPullToRefreshEnabled(false);
        }
    }

    /**
     * Matches drafts or outbox in any letter case; for those folders the adapter gets
     * onDataUpdate(false) once, when the view is created.
     */
    private void updateDraftState(String folderName) {
        if (folderName.toLowerCase().equals("drafts") || folderName.toLowerCase().equals("Outbox".toLowerCase())) {
            messageAdapter.onDataUpdate(false);
        }
    }

    /**
     * Hides the to-top and search buttons in select mode or when the first visible position is 0
     * or less, and shows both otherwise.
     */
    private void updateEditButtons(int firstVisibleItem) {
        if (messageAdapter.isSelectMode() || firstVisibleItem <= 0) {
            ((MailListActivity) getHostActivity()).setToTopVisible(false);
            ((MailListActivity) getHostActivity()).setSearchVisible(false);
        } else {
            ((MailListActivity) getHostActivity()).setToTopVisible(true);
            ((MailListActivity) getHostActivity()).setSearchVisible(true);
        }
    }

    /**
     * Asks the activity to refresh, then after 2000 ms stops any spinner still running, so the
     * indicator does not stay up indefinitely. The null check covers the view having been unbound
     * by then.
     */
    private void requestRefresh(final boolean backgroundSync) {
        ((MailListActivity) getHostActivity()).refreshMessages(backgroundSync);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshList != null && refreshList.isRefreshing()) {
                    refreshList.setRefreshing(false, true);
                }
            }
        }, 2000);
    }

    /**
     * 过滤消息
     */
    private List filterMessages(List<MailMessage> messages, int type) {
        // Builds a new list in input order, and a null input gives an empty list. For example,
        // with type 2 in a folder not named drafts, a read message is dropped and an unseen one
        // kept; in a drafts folder, type 2 keeps nothing.
        List mailMessages = new ArrayList();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                final MailMessage message = messages.get(i);
                if (type == 2) {
                    if (!folderName.toLowerCase().equals("drafts") && !message.isSet(Flag.SEEN)) {
                        mailMessages.add(message);
                    }
                } else if (type == 3) {
                    if (message.hasAttachments()) {
                        mailMessages.add(message);
                    }
                } else if (type == 1) {
                    mailMessages.add(message);
                } else {
                    mailMessages.add(message);
                }
            }
            return mailMessages;
        }
        return mailMessages;
    }

    /**
     * Returns the adapter's hasUnread result, or false before the adapter exists.
     */
    public boolean isLoading() {
        if (messageAdapter != null) {
            return messageAdapter.hasUnread();
        }
        return false;
    }

    public boolean isSelectMode() {
        if (messageAdapter == null) return false;
        return messageAdapter.isSelectMode();
    }

    /**
     * True when the selected map has as many entries as the adapter has rows; with zero rows and
     * nothing selected this is also true.
     */
    public boolean isAllSelected() {
        if (messageAdapter == null) return false;
        HashMap<String, MailMessage> selected = messageAdapter.getSelected();
        return messageAdapter.getCount() == selected.size();
    }

    /**
     * A long click toggles select mode through the activity, which also receives the pressed
     * message.
     */
    @Override
    public void onItemLongClick(MailMessage message, View... views) {
        ((MailListActivity) getHostActivity()).setEditMode(!messageAdapter.isSelectMode(), message);
    }

    public void stopRefreshing() {
        if (refreshList != null && refreshList.isRefreshing()) {
            refreshList.setRefreshing(false, true);
        }
    }

    /**
     * Load-more is turned off when size equals the adapter's row count and turned on otherwise.
     */
    public void updateSelectAllState(int size) {
        if (messageAdapter == null) return;
        if (messageAdapter.getCount() == size) {
            messageAdapter.setLoadMoreEnabled(false);
        } else {
            messageAdapter.setLoadMoreEnabled(true);
        }
    }

    @Override
    public void onTopMenuClick() {
        DotClickReporter.report(UsageEvents.emailListpageSearchbuttonClick);
        MailSearchActivity.start(this, account, folderName);
    }

    public void hideLoadMore() {
        if (messageAdapter != null) {
            messageAdapter.setLoadingMore(false);
        }
    }

    /**
     * Refuses a pull with a toast while load-more is pending, so a pull refresh cannot start on
     * top of it.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (messageAdapter.isLoadingMore()) {
                showToast(R.string.mail_loading);
            } else {
                requestRefresh(false);
            }
        }
    };

    /**
     * Appends, then re-sorts the whole list newest first by internal date before handing it to the
     * adapter, so the insertion point does not matter.
     */
    public void addMessage(MailMessage message) {
        messages.add(message);
        MailHelper.sortByInternalDateDesc(messages);
        if (messageAdapter != null) {
            messageAdapter.setItems(messages);
        }
        updateEmptyView(false);
    }

    /**
     * The flag says whether everything is currently selected: true clears the selection and false
     * selects all rows.
     */
    public void setSelectAll(boolean isSelectAll) {
        if (messageAdapter == null) return;
        if (isSelectAll) {
            messageAdapter.resetSelection();
        } else {
            messageAdapter.selectAll();
        }
    }

    /**
     * Replaces the list with the filtered result and asks the app's MailServiceApi to update its
     * mail conversation. It then stops the pull spinner and the load-more state, and the empty
     * view appears if no rows remain.
     */
    public void refreshMessages(List<MailMessage> messageList) {
        messages = filterMessages(messageList, folderType);
        Router.getService(MailServiceApi.class, "app").updateMailConversation();
        if (refreshList != null) {
            refreshList.setRefreshing(false, true);
        }
        if (messageAdapter != null) {
            messageAdapter.setLoadingMore(false);
            messageAdapter.setItems(messages);
        }
        updateEmptyView(false);
    }

    public void markAllRead() {
        if (messageAdapter != null) {
            messageAdapter.markAllRead();
        }
    }

    /**
     * Entering select mode always disables pull-to-refresh, and leaving it restores the folder's
     * rule; this reads listView, so it must follow onCreateView.
     */
    public void setEditMode(boolean isSelectMode, MailMessage message) {
        if (messageAdapter == null) return;
        if (isSelectMode) {
            messageAdapter.setSelectMode(true, message);
            refreshList.setPullToRefreshEnabled(false);
        } else {
            messageAdapter.setSelectMode(false);
            updatePullToRefreshEnabled();
        }
        updateEditButtons(listView.getFirstVisiblePosition());
    }

    public void removeMessages(List<MailMessage> deletedMessages) {
        if (messageAdapter != null) {
            messageAdapter.removeItems(deletedMessages);
        }
    }

    /**
     * isInit keeps the empty view hidden during a first load even with no rows, so the view only
     * appears once a result has arrived empty.
     */
    public void updateEmptyView(boolean isInit) {
        if (emptyView == null) return;
        if (messageAdapter != null && messageAdapter.getCount() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            if (isInit) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onMessageClick(MailMessage message) {
        // Messages in the account's drafts folder open in the writer as a draft reference; others
        // open the detail screen with the whole current list converted for switching between
        // messages.
        if (folderName.equals(account.getDraftsFolderName())) {
            MailWriteActivity.start(getHostActivity(), account, new MessageReference(account.getUuid(), account.getDraftsFolderName(), message.getUid(), Flag.DRAFT));
        } else {
            MailDetailActivity.start(getHostActivity(), account, message.getUid(),
                    message.getFolder().getName(),
                    MailHelper.toSwitchBeans(messages));
        }
    }

    @Override
    public void onSelectionChanged(HashMap<String, MailMessage> mails) {
        ((MailListActivity) getHostActivity()).updateSelection(mails);
    }

    /**
     * Marks load-more as pending and keeps the empty view hidden while the first load runs.
     */
    public void showLoadingState() {
        if (messageAdapter != null) {
            messageAdapter.setLoadingMore(true);
        }
        updateEmptyView(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act: request 1001 reloads through the activity, and request
        // 10000 removes the row whose uid came back in the intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                ((MailListActivity) getHostActivity()).startLoading();
            } else if (requestCode == 10000 && messageAdapter != null) {
                String uid = data.getStringExtra("uid");
                messageAdapter.removeByUid(uid);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, account and folderName stay null and folderType stays 0, not the -1
        // used below for a missing type.
        if (getArguments() == null) return;
        if (getArguments().getSerializable("Account") != null) {
            account = (Account) getArguments().getSerializable("Account");
        }
        folderName = getArguments().getString("folderName");
        folderType = getArguments().getInt("type", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mail_list_fragment, container, false);
        unbinder2 = ButterKnife.bind(this, view);
        initRefreshList();
        // Created with a null initial list; rows arrive later through refreshMessages or
        // addMessage.
        messageAdapter = new MessageListAdapter(getHostActivity(), null, this, account, folderName, folderType);
        listView.setAdapter(messageAdapter);
        updateDraftState(folderName);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the bindings nulls refreshList and emptyView, so the null checks in the other
        // methods then skip the views.
        if (unbinder2 != null) unbinder2.unbind();
    }

    /**
     * Dispatches on event.code, and codes not listed are ignored. Several branches depend on
     * whether this fragment shows the account's drafts folder: for 7 a draft is destroyed by the
     * uid in event.name, while other folders reload; for 4 other folders only redraw.
     */
    public void onEventMainThread(Badge event) {
        switch (event.code) {
            // Full reload, with load-more re-enabled and marked as pending.
            case 14:
                ((MailListActivity) getHostActivity()).startLoading();
                messageAdapter.setLoadMoreEnabled(true);
                messageAdapter.setLoadingMore(true);
                break;

            case 6:
                if (folderName.equals(account.getDraftsFolderName())) {
                    ((MailListActivity) getHostActivity()).startLoading();
                }
                break;

            // Codes 12, 1 and 15 update one row in place through the adapter without a reload; 1
            // marks it unseen and 15 marks it seen.
            case 12:
                messageAdapter.setFlagged(event.name, event.enabled);
                break;

            case 1:
                messageAdapter.setSeen(event.name, false);
                break;

            case 15:
                messageAdapter.setSeen(event.name, true);
                break;

            case 11:
                if (!folderName.equals(account.getDraftsFolderName())) {
                    ((MailListActivity) getHostActivity()).startLoading();
                }
                break;

            case 7:
                if (folderName.equals(account.getDraftsFolderName())) {
                    destroyDraft(event.name);
                } else {
                    ((MailListActivity) getHostActivity()).startLoading();
                }
                break;

            case 4:
                if (folderName.equals(account.getDraftsFolderName())) {
                    destroyDraft(event.name);
                } else {
                    messageAdapter.notifyDataSetChanged();
                }
                break;
            // Reloads through the activity but clears the load-more flag, unlike code 14.
            case 13:
                ((MailListActivity) getHostActivity()).startLoading();
                messageAdapter.setLoadingMore(false);
                break;
            default:
                break;
        }
    }

    public void scrollToTop() {
        // Smoothly scrolls row 0 to the top edge over 200 ms.
        listView.smoothScrollToPositionFromTop(0, 0, 200);
    }
}
