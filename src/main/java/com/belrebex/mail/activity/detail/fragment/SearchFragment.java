/*
 * A fragment that runs a folder search for its host activity and shows the matches through a
 * MessageListAdapter. newInstance stores the type, Account and folder name, and onCreate reads
 * them back. onCreateView builds the adapter and takes the host as the SearchCallback, so search
 * and the selection calls need the view to exist first. search queries MailManager, switches
 * between the list and a no-result hint, and passes the results to the adapter and the callback.
 * onSelectionChanged tells MailSearchActivity whether every row is selected.
 */
package com.belrebex.mail.activity.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSearchActivity;
import com.belrebex.mail.activity.detail.adapter.MessageListAdapter;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;

import java.util.HashMap;
import java.util.List;

public class SearchFragment extends BaseEventFragment implements MessageListAdapter.MessageListCallback {

    private SearchCallback callback;
    private Account account;
    private ListView listView;
    /**
     * Stays -1 until onCreate reads it. search fills the adapter only for types 1 to 4.
     */
    private int searchType = -1;
    private MessageListAdapter adapter;
    private Activity activity;
    private RelativeLayout noResultLayout;
    private TextView noResultText;
    private String folderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance.
        searchType = getArguments().getInt("type");
        account = (Account) getArguments().getSerializable("Account");
        // newInstance stores a String with putSerializable, so getString reads it back.
        folderName = getArguments().getString("folderName");
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with no items and with both load-more and the top menu turned off.
        adapter = new MessageListAdapter(activity, null, this, account, folderName);
        adapter.setLoadMoreEnabled(false);
        adapter.setShowTopMenu(false);
        // The host activity must implement SearchCallback, or this cast throws.
        callback = (SearchCallback) getActivity();
        View layout = inflater.inflate(R.layout.mail_search_fragment, null);
        noResultText = (TextView) layout.findViewById(R.id.tv_no_result);
        noResultLayout = (RelativeLayout) layout.findViewById(R.id.tv_no_result_layout);
        listView = (ListView) layout.findViewById(R.id.search_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state, such as starting or stopping a scroll, is reported
                // to the host.
                if (callback != null) {
                    callback.onListScrolled();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
        return layout;
    }

    /**
     * Searches the folder for the trimmed query and shows either the results
     * or a hint with the query highlighted.
     */
    public void search(String query) {
        List list;
        String key = query.trim();
        // A blank or whitespace-only query clears the adapter, reports null results and hides the
        // hint, all without querying.
        if (TextUtils.isEmpty(key)) {
            adapter.setItems(null);
            callback.updateResults(null);
            updateListBackground(null);
            noResultLayout.setVisibility(View.GONE);
            return;
        }
        // Every "%" is removed before searching, but the hint below shows the trimmed query with
        // them kept.
        String searchKey = key.replaceAll("%", "");
        list = MailManager.getInstance().searchFolder(account, searchKey, searchType, folderName);
        updateListBackground(list);

        if (list == null || list.size() == 0) {
            noResultLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            int color = getResources().getColor(R.color.c_brand);
            SpannableString text = new SpannableString(getString(R.string.no_result_hint, key));
            // Colors key.length() characters starting at offset 4 of the formatted hint. For the
            // key "abc", that is offsets 4 to 6.
            text.setSpan(new ForegroundColorSpan(color), 4, 4 + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noResultText.setText(text);

        } else {
            listView.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
        }
        // The four branches differ only in the type passed on. For any other type, the adapter and
        // the callback are not updated, even though the hint and visibility above already changed.
        switch (searchType) {
            case 1:
                adapter.setItemsWithKeyword(list, searchKey, 1);
                callback.updateResults(list);
                break;
            case 2:
                adapter.setItemsWithKeyword(list, searchKey, 2);
                callback.updateResults(list);
                break;
            case 3:
                adapter.setItemsWithKeyword(list, searchKey, 3);
                callback.updateResults(list);
                break;
            case 4:
                adapter.setItemsWithKeyword(list, searchKey, 4);
                callback.updateResults(list);
                break;
        }
    }

    private void updateListBackground(List results) {
    	// White behind results, transparent when there are none.
    	if (results != null && results.size() > 0) {
    		listView.setBackgroundColor(getResources().getColor(R.color.c_white));
    	} else {
    		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
    	}
    }

    public HashMap<String, MailMessage> getSelectedMails() {
        // Returns an empty map before onCreateView has built the adapter.
        return null == adapter ? new HashMap<String, MailMessage>() : adapter.getSelected();
    }

    public boolean isSelectMode() {
        // It needs onCreateView to have run.
        return adapter.isSelectMode();
    }

    public void setMultiSelect(boolean selectMode) {
        adapter.setSelectMode(selectMode);
    }

    public void removeMails(List<MailMessage> mails) {
        if (adapter != null) {
            adapter.removeItems(mails);
        }
    }

    /**
     * true means everything is already selected, so the selection is cleared; false selects every
     * row.
     */
    public void toggleSelectAll(boolean allSelected) {
        if (adapter != null) {
            if (allSelected) {
                adapter.resetSelection();
            } else {
                adapter.selectAll();
            }
        }
    }

    public void clearSelection() {
        if (adapter != null) {
            adapter.resetSelection();
        }
    }

    /**
     * Only these arguments let onCreate restore its state.
     */
    public static SearchFragment newInstance(Account account, String folderName, int type) {
        SearchFragment f = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("Account", account);
        args.putSerializable("folderName", folderName);
        f.setArguments(args);
        return f;
    }

    public interface SearchCallback {
        public void updateResults(List results);

        public void onListScrolled();
    }

    @Override
    public void onMessageClick(MailMessage mail) {
        // Opens the detail screen with every item now in the list, so the user can switch between
        // search results there.
        MailDetailActivity.start(activity, mail.getAccount(), mail.getUid(),
                mail.getFolder().getName(), MailHelper.toSwitchBeans(adapter.getItems()));
    }

    @Override
    public void onTopMenuClick() {
    }

    @Override
    public void onItemLongClick(MailMessage message, View... views) {
    }

    @Override
    public void onSelectionChanged(HashMap<String, MailMessage> selected) {
        // Counts as "all selected" when the sizes match, so an empty list with an empty selection
        // also gives true. The host must be a MailSearchActivity.
        boolean selectAll = selected.size() == adapter.getCount();
        ((MailSearchActivity) activity).updateSelectionState(selected, selectAll);
    }
    
}
