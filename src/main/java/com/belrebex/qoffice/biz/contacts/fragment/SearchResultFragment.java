/*
 * Shows contact search results in a list and turns taps on them into selection events through
 * postSelectEvent. A caller hands results, keyword and selected keys to setSearchResults, then
 * calls updateEmptyState or refreshView to redraw. initViews builds the adapter from the fields as
 * they are when the view is created, so results set earlier are shown right away. Each tap is
 * routed by the result's numeric type: it posts a person, a group id or a "search more" request.
 * Scrolling while a finger is on the list hides the soft keyboard.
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
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.ContactSearchAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchResultFragment extends SelectPersonBaseFragment implements AdapterView.OnItemClickListener {
    private ContactSearchAdapter resultAdapter;
    private ListView resultList;
    private View emptyView;
    private TextView emptyHint;
    private String keyword;
    /**
     * Cleared and refilled by setSearchResults but never reassigned, so the list object handed to
     * the adapter in initViews stays the one holding the current results.
     */
    private List<SearchResult> results = new ArrayList<>();
    private Set<String> selectedKeys;
    /**
     * True between ACTION_DOWN and ACTION_UP on the list, so the scroll listener can tell a
     * finger-driven scroll from other onScroll callbacks.
     */
    private boolean isTouching;

    /**
     * Sets exactly one flag for a known type code, e.g. type 14 sets only searchMoreRolodex. An
     * unlisted code still posts an event, with no flag set.
     */
    private void openSearchMore(int type) {
        EventSelectPerson cev = new EventSelectPerson();
        if (type == 5) {
            cev.searchMoreUser = true;
        } else if (type == 4) {
            cev.searchMoreMobile = true;
        } else if (type == 14) {
            cev.searchMoreRolodex = true;
        } else if (type == 3) {
            cev.searchMoreTrib = true;
        } else if (type == 19) {
            cev.searchMoreFriend = true;
        } else if (type == 16) {
            cev.searchMoreDept = true;
        } else if (type == 22) {
            cev.searchMoreShareUser = true;
        }
        postSelectEvent(cev);
    }

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    private void initViews(View layout) {
        emptyView = layout.findViewById(R.id.no_result_view);
        emptyHint = (TextView) layout.findViewById(R.id.tv_no_result);
        resultList = (ListView) layout.findViewById(R.id.search_listview);
        // The adapter gets the keyword and selectedKeys as they are at this moment; later keywords
        // reach it through setKeyword in updateEmptyState.
        resultAdapter = new ContactSearchAdapter(
                getHostActivity(),
                keyword,
                results, selectedUsers, disabledUsers,
                selectMode, ownerId, scope, selectedKeys,
                callback);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                if (isTouching) {
                    ((AppBaseActivity) getHostActivity()).hideSoftInput();
                }
            }
        });

        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // handles item clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouching = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouching = false;
                }
                return false;
            }
        });
        // Run once here so results set before the view existed are reflected at creation.
        updateEmptyState();
    }

    public void updateEmptyState() {
        // May be called before onCreateView; until initViews has run there are no views to update.
        if (emptyView == null || resultList == null) {
            return;
        }

        if (results.size() == 0) {
            // With no results and an empty keyword, the empty view keeps its previous visibility
            // and only the list is hidden.
            if (!TextUtils.isEmpty(keyword)) {
                emptyView.setVisibility(View.VISIBLE);
                int resultId = R.color.c_brand;
                int color = getResources().getColor(resultId);
                String text = getString(R.string.no_result_hint, keyword);
                SpannableString spannableString = new SpannableString(text);
                // Colors the keyword starting at character 4 of the formatted hint, so the hint
                // text must place the keyword at that offset; for keyword "ann" the span covers
                // indices 4 to 6.
                spannableString.setSpan(new ForegroundColorSpan(color), 4, 4 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                emptyHint.setText(spannableString);
            }
            resultList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }

        // The keyword is pushed into the adapter before the redraw so row rendering uses the
        // latest search term.
        if (resultAdapter != null) {
            resultAdapter.setKeyword(keyword);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces results without redrawing; the caller follows with updateEmptyState or refreshView.
     * A null or empty list leaves results empty.
     */
    public void setSearchResults(List<SearchResult> searchResults, String keyword, Set<String> keys) {
        this.keyword = keyword;
        results.clear();

        if (searchResults != null && searchResults.size() > 0) {
            // Only under the hasFlag4 owner setting: each type-18 result gets the first non-empty
            // email among local contact records with the same uid. The caller's result objects are
            // modified in place.
            if (AppUtils.hasFlag4(ownerId)) {
                for (SearchResult result : searchResults) {
                    if (result.type == 18) {
                        List<UserVo> rolodexs = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(result.userVo.uid);
                        if (rolodexs != null && rolodexs.size() > 0) {
                            for (UserVo userVo : rolodexs) {
                                if (!TextUtils.isEmpty(userVo.email)) {
                                    result.userVo.email = userVo.email;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
            results.addAll(searchResults);
        }

        selectedKeys = keys;
    }

    @Override
    public void refreshView() {
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.select_search, container, false);
        initViews(layout);
        return layout;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items that are not SearchResult instances are ignored.
        Object item = resultAdapter.getItem(position);
        if (item instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) resultAdapter.getItem(position);
            // Types 1, 8, 9, 18 and 21 select the row's user, the listed "more" codes open a wider
            // search, and 7 selects a group by its cid. Any other type does nothing.
            switch (searchResult.type) {
                case 1:
                case 8:
                case 9:
                case 18:
                case 21:
                    postSelectEvent(new EventSelectPerson(searchResult.userVo));
                    break;
                case 14:
                case 16:
                case 3:
                case 4:
                case 5:
                case 19:
                case 22:
                    openSearchMore(searchResult.type);
                    break;
                case 7:
                    EventSelectPerson cev = new EventSelectPerson();
                    cev.groupId = ((SearchResult) item).groupVo.cid;
                    postSelectEvent(cev);
                    break;
            }

        }
    }
}
