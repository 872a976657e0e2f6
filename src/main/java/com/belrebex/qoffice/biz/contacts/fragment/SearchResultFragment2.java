/*
 * Shows people search results for a keyword, or a hint naming the keyword in the brand colour when
 * nothing matched. A caller passes results in through setSearchResults and then calls
 * updateNoResult. That call switches between the list and the hint and passes the keyword on to
 * the adapter. Dragging the list hides the soft keyboard. The selection maps given to the adapter
 * belong to this fragment and start empty.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SearchResultAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment2 extends BaseFragment implements AdapterView.OnItemClickListener,
        OnPersonSelectListener, SelectPersonActivity.Refreshable {

    private ListView listView;
    private SearchResultAdapter adapter;
    private List<SearchResult> searchResults = new ArrayList<>();

    private View noResultView;
    private TextView noResultText;

    private String keyword;

    /**
     * True between a touch down and the matching up on the list.
     */
    private boolean scrolling;

    /**
     * Keyed by Long, unlike the String-keyed maps of SelectPersonBaseFragment.
     */
    private Map<Long, IUserVo> selectedUsers = new HashMap<>();
    private Map<Long, IBranchVo> selectedBranches = new HashMap<>();

    public static SearchResultFragment2 newInstance() {
        return new SearchResultFragment2();
    }

    private void initViews(View view) {
        noResultView = view.findViewById(R.id.no_result_view);
        noResultText = view.findViewById(R.id.tv_no_result);
        listView = view.findViewById(R.id.search_listview);
        adapter = new SearchResultAdapter(getHostActivity(), keyword, searchResults, selectedUsers, selectedBranches,
                this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires on layout and data changes; the flag limits keyboard hiding
                // to scrolls the user drives.
                if (scrolling) {
                    ((AppBaseActivity) getHostActivity()).hideSoftInput();
                }
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrolling = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrolling = false;
                }
                // Returning false leaves the event to the list, so scrolling and item clicks still
                // work.
                return false;
            }
        });

        updateNoResult();
    }

    public void updateNoResult() {
        // Does nothing before initViews has found the views; initViews calls it again once they
        // exist.
        if (noResultView == null || listView == null) {
            return;
        }
        if (searchResults.size() == 0) {
            // With an empty keyword the hint text is left unchanged and only the list is hidden.
            if (!TextUtils.isEmpty(keyword)) {
                noResultView.setVisibility(View.VISIBLE);
                int color = getResources().getColor(R.color.c_brand);
                String noResultKey = getString(R.string.no_result_hint, keyword);
                SpannableString spannableString = new SpannableString(noResultKey);
                // Colours keyword.length() characters starting at index 4, so the formatted hint
                // is expected to place the keyword at that index. For keyword "ab" the span covers
                // characters 4 to 6.
                spannableString.setSpan(new ForegroundColorSpan(color), 4, keyword.length() + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultText.setText(spannableString);
            }
            listView.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setKeyword(keyword);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the results in place without redrawing, so updateNoResult has to follow. Null or
     * empty results leave the list empty.
     */
    public void setSearchResults(List<SearchResult> results, String keyword) {
        this.keyword = keyword;
        searchResults.clear();
        if (results != null && results.size() > 0) {
            searchResults.addAll(results);
        }
    }

    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_search, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = adapter.getItem(position);
        // Rows that are not SearchResult objects are ignored.
        if (object instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) adapter.getItem(position);
            switch (searchResult.type) {
                case 1:
                    UserVo userVo = searchResult.userVo;
                    break;
                case 15:
                    EventSelectPerson event = new EventSelectPerson();
                    event.groupId = ((SearchResult) object).groupVo.cid;
                    break;
            }
        }
    }

    @Override
    public void onPersonSelect(EventSelectPerson event) {

    }
}
