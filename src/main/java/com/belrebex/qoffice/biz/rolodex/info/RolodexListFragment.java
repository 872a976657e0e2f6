/*
 * Shows rolodex contacts in a list fragment in one of two modes: one group's contacts with
 * tap-to-select, or all contacts in a flat or letter-sectioned list chosen by the stored
 * "Rolodex_list_type" preference. onCreate reads the arguments set by newInstance or
 * newGroupInstance, onCreateView inflates the layout, and initViews starts an asynchronous load
 * whose results bindContacts places into an adapter. filterByKeyword either restores the full list
 * or sends the keyword to the rolodex search source, and showSearchResult swaps the matches into
 * the current adapter. The keyword, contactList and the adapters are shared across these steps; in
 * all-contacts mode the adapters exist only after bindContacts has run.
 */
package com.belrebex.qoffice.biz.rolodex.info;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexListAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.SectionedRolodexAdapter2;
import com.belrebex.qoffice.biz.rolodex.adapter.SelectableRolodexAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexNameSorter;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RolodexListFragment extends BaseFragment {

    /**
     * Passed to newInstance; any other type value stores false under rolodex_search_single.
     */
    public static int SINGLE_SELECT_MODE = 1;
    /**
     * Read from the arguments and forwarded only to the sectioned adapter.
     */
    private boolean searchSingle = false;
    private View emptyView;
    private View noResultView;
    private TextView noResultText;

    private PinnedHeaderListView listView;
    private SectionedRolodexAdapter2 letterAdapter;
    private RolodexListAdapter listAdapter;
    private RolodexNameSorter letterIndexer;
    private LetterView letterView;
    private TextView selectedLetterText;
    /**
     * Latest keyword given to filterByKeyword; showSearchResult compares against it to drop
     * results of an older query.
     */
    private String keyword = "";
    /**
     * -1 means all contacts; any other value limits bindContacts to entries with that group id and
     * switches to the selectable adapter.
     */
    private long groupId = -1;
    /**
     * In group mode this list is created in initViews and filled by bindContacts; in all-contacts
     * mode it is replaced by the loaded list. It is also the list searchKeyword searches.
     */
    private List<RolodexInfo> contactList;
    private SelectableRolodexAdapter contactAdapter = null;

    private ContactSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stand: not single, and groupId -1.
        if(getArguments() != null) {
            this.searchSingle = getArguments().getBoolean("rolodex_search_single");
            // newInstance never sets this key, so its fragments fall back to -1 and show all
            // contacts.
            this.groupId = getArguments().getLong("ROLODEX_GROUPID",-1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rolodex_fragment_layout, container, false);
        initViews(view);
        return view;
    }

    public void initViews(View view) {
        listView = (PinnedHeaderListView) view.findViewById(R.id.card_list);
        emptyView = view.findViewById(R.id.no_record_emptyview);
        noResultView = view.findViewById(R.id.no_result_view);
        noResultText = (TextView) view.findViewById(R.id.tv_no_result);

        // The empty view shows while the adapter has no rows; showSearchResult hides it and
        // filterByKeyword attaches it again.
        listView.setEmptyView(emptyView);

        selectedLetterText = (TextView) view.findViewById(R.id.selecttext);
        selectedLetterText.setVisibility(View.GONE);

        letterView = (LetterView) view.findViewById(R.id.citys_bladeview);

        contactList = new ArrayList<>();
        // The selectable adapter holds this same list object, so rows added to contactList in
        // group mode appear after notifyDataSetChanged.
        contactAdapter = new SelectableRolodexAdapter(getBaseActivity(), contactList);

        // The subscription is added to the inherited disposables; errors and completion are
        // ignored, so a failed load leaves the list as it was.
        disposables.add(AppDataManager.getInstance().getRolodexSource().loadAllRolodex()
                .subscribeWith(new DisposableObserver<List<RolodexInfo>>(){
                    @Override
                    public void onNext(List<RolodexInfo> rolodexInfos) {
                        // Null or empty emissions are skipped, so in all-contacts mode no adapter
                        // is created until a non-empty list arrives.
                        if(rolodexInfos != null && rolodexInfos.size() != 0) {
                            bindContacts(rolodexInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void bindContacts(List<RolodexInfo> list) {
        if(groupId != -1) {
            // Matching entries are appended to contactList, which is not cleared here, so each
            // emission adds its matches to those already held. Example: groupId 7 and entries in
            // groups 3, 7, 7 add two rows.
            for(int i = 0 ; i < list.size() ; i++) {
                RolodexInfo rolodexInfo = list.get(i);
                if(rolodexInfo != null && rolodexInfo.getGroupId() == groupId)
                    contactList.add(rolodexInfo);
            }

            listView.setAdapter(contactAdapter);
            contactAdapter.notifyDataSetChanged();

            // A tap toggles that row's selection in the adapter and reports the toggled entry and
            // its card id to the listener, if one is set.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(contactAdapter != null) {
                        RolodexInfo info = contactAdapter.toggleItemSelection(position);
                        if(listener != null) {
                            listener.onContactSelected(info,info.getCardId());
                        }
                    }
                }
            });
        } else {
            // All-contacts mode keeps a reference to the emitted list, not a copy; searchKeyword
            // later searches this list.
            contactList = list;
            // 0 gives the flat list and 1 the letter-sectioned list; any other value sets no
            // adapter.
            int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
            switch(value)
            {
                case 0:
                    // The adapters are built once and then refreshed with setItems or updateItems,
                    // so each receives the listener value held at its first build.
                    if(listAdapter == null) {
                        listAdapter = new RolodexListAdapter(getBaseActivity(), this.contactList,listener);
                    } else {
                        listAdapter.setItems(this.contactList);
                    }

                    listView.setAdapter(listAdapter);
                    letterView.setVisibility(View.GONE);
                    break;
                case 1:
                    if(letterAdapter == null) {
                        letterAdapter = new SectionedRolodexAdapter2(getBaseActivity(), this.contactList,listener,searchSingle);
                    } else {
                        letterAdapter.updateItems(this.contactList);
                    }

                    listView.setAdapter(letterAdapter);
                    // The sectioned adapter also receives the list's scroll events.
                    listView.setOnScrollListener(letterAdapter);
                    // The indexer is rebuilt from the current list so letter lookups match the
                    // rows shown.
                    letterIndexer = new RolodexNameSorter(this.contactList);
                    letterView.setLetterIndex(letterIndexer);

                    letterView.setVisibility(View.VISIBLE);
                    letterView.bindListView(listView, null);
                    letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                        @Override
                        public void onLetterChanged(String s) {
                            if (letterAdapter != null) {
                                // A letter with no section, or a section with no position, gives a
                                // negative value and the touch is ignored.
                                int section = letterIndexer.getSectionForItem(s);
                                if (section < 0) {
                                    return;
                                }

                                int position = letterIndexer.getPositionForSection(section);
                                if (position < 0) {
                                    return;
                                }

                                selectedLetterText.setVisibility(View.VISIBLE);
                                selectedLetterText.setText(s);
                                // List positions count header views first, so the header count is
                                // added; for example, one header and section position 12 select
                                // list position 13.
                                listView.setSelection(position + listView.getHeaderViewsCount());
                            }
                        }
                    });

                    letterView.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {
                        @Override
                        public void onFinish() {
                            // Hides the letter overlay when the touch on the index ends.
                            selectedLetterText.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * An empty keyword restores the full contactList and its letter index; any other keyword
     * starts an asynchronous search whose results are shown only if this keyword is still current
     * when they arrive.
     */
    public void filterByKeyword(String keyword) {
        this.keyword = keyword;
        if(TextUtils.isEmpty(keyword)) {
            // Clears any no-result message left by a previous search.
            noResultView.setVisibility(View.GONE);
            int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
            switch(value)
            {
                case 0:
                    letterView.setVisibility(View.GONE);
                    listAdapter.setItems(this.contactList);
                    // showSearchResult may have hidden the empty view, so it is attached again.
                    listView.setEmptyView(emptyView);
                    break;
                case 1:
                    letterAdapter.updateItems(this.contactList);
                    // Listeners are set again because the indexer object was replaced.
                    letterIndexer = new RolodexNameSorter(this.contactList);
                    letterView.setVisibility(View.VISIBLE);
                    letterView.setLetterIndex(letterIndexer);
                    letterView.bindListView(listView, null);
                    letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                        @Override
                        public void onLetterChanged(String s) {
                            if (letterAdapter != null) {
                                int section = letterIndexer.getSectionForItem(s);
                                if (section < 0) {
                                    return;
                                }

                                int position = letterIndexer.getPositionForSection(section);
                                if (position < 0) {
                                    return;
                                }
                                selectedLetterText.setVisibility(View.VISIBLE);
                                selectedLetterText.setText(s);
                                listView.setSelection(position + listView.getHeaderViewsCount());
                            }
                        }
                    });

                    letterView.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {
                        @Override
                        public void onFinish() {
                            // Unlike the bind path, this one also clears the overlay text.
                            selectedLetterText.setText("");
                            selectedLetterText.setVisibility(View.GONE);
                        }
                    });
                    listView.setEmptyView(emptyView);
                    break;
            }
            return;
        }

        searchKeyword(keyword);
    }

    private void searchKeyword(final String keyword) {
        // The search runs over the in-memory contactList; the keyword is captured so the callback
        // can check that it is still current.
        AppDataManager.getInstance().getRolodexSearchSource().searchRolodex(keyword, contactList, new DataCallback2<List<SearchResult>>(getBaseActivity()){
            @Override
            public void onDataSuccess(List<SearchResult> rolodexSortItems) {
                showSearchResult(rolodexSortItems, keyword);
            }
        });
    }

    private void showSearchResult(List<SearchResult> rolodexSortItems, String keyword) {
        // Drops late results: after typing "ab" and then "abc", results for "ab" arrive with
        // keyword "ab", which no longer equals this.keyword, and are discarded.
        if(TextUtils.isEmpty(keyword) || !keyword.equals(this.keyword))
            return;

        // With no matches, the list and its empty view are hidden and the no-result view shows the
        // keyword in the brand color.
        if(rolodexSortItems == null || rolodexSortItems.size() == 0) {
            if(listView.getEmptyView() != null) {
                listView.getEmptyView().setVisibility(View.INVISIBLE);
            }

            listView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            int color = getResources().getColor(R.color.c_brand);
            SpannableString out = new SpannableString(getString(R.string.no_result_hint, keyword));
            // Colors keyword.length characters starting at index 4 of the formatted hint; for
            // example, keyword "li" colors indices 4 and 5.
            out.setSpan(new ForegroundColorSpan(color), 4,
                    4 + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noResultText.setText(out);
            return;
        }

        // A non-empty result shows the list again, which the no-match path hid.
        listView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
        switch(value)
        {
            case 0:
                // Search results replace the flat list's items, and the letter index stays hidden
                // while a search is shown.
                letterView.setVisibility(View.GONE);
                listAdapter.setItems(rolodexSortItems);
                break;
            case 1:
                // The sectioned adapter also gets the keyword, and the letter index, which is
                // built from the full list, is hidden.
                letterAdapter.updateItemsWithQuery(rolodexSortItems, keyword);
                letterView.setVisibility(View.GONE);
                break;
        }

        return;
    }

    /**
     * Group-mode taps read this field when they happen; the adapters receive the value held when
     * they are first built.
     */
    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }

    public interface ContactSelectListener
    {
        /**
         * In group mode, item is the toggled RolodexInfo and id is its card id.
         */
        void onContactSelected(Object item,String id);
    }

    /**
     * Stores only the single-select flag; groupId stays -1, so the fragment shows all contacts.
     */
    public static RolodexListFragment newInstance(int type) {
        RolodexListFragment fragment = new RolodexListFragment();
        Bundle args = new Bundle();
        args.putBoolean("rolodex_search_single", type == SINGLE_SELECT_MODE);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Group mode always stores false for single select.
     */
    public static RolodexListFragment newGroupInstance(long groupId) {
        RolodexListFragment fragment = new RolodexListFragment();
        Bundle args = new Bundle();
        args.putLong("ROLODEX_GROUPID", groupId);
        args.putBoolean("rolodex_search_single", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the selected card ids into the adapter for the current list type; the null checks
     * cover the case where no non-empty load has created that adapter yet.
     */
    public void updateSelection(List<String> ids) {
        int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
        switch(value)
        {
            case 0:
                if (listAdapter != null) {
                    listAdapter.setSelectedCardIds(ids);
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (letterAdapter != null) {
                    letterAdapter.setHighlightedCardIds(ids);
                    letterAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
