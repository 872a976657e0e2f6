/*
 * Shows branch search results for a keyword and reports a tapped branch on the default EventBus as
 * an EventSelectBranch with isNext false. setData refills branchList and records the full branch
 * list, keyword and mode. The adapter is built from those values in onCreateView, so setData
 * should come first; later calls only change branchList and need updateResultView to redraw.
 * updateResultView switches between the list and a no-result hint that highlights the keyword.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.BranchSelectAdapter;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchDepartmentFragment extends BaseFragment implements SelectPersonActivity.Refreshable,
    AdapterView.OnItemClickListener {

  @BindView(R.id.search_listview)
  ListView mListView;
  @BindView(R.id.no_result_view)
  View noResultView;
  @BindView(R.id.tv_no_result)
  TextView noResultTV;
  /**
   * The same list instance goes to the adapter, so setData refills it in place instead of
   * replacing it.
   */
  private List<IBranchVo> branchList = new ArrayList<>();
  private List<IBranchVo> allBranches;
  private BranchSelectAdapter adapter;
  private String keyword;
  private int mode;
  private Unbinder unbinder;


  public static SearchDepartmentFragment newInstance() {
    return new SearchDepartmentFragment();
  }

  public void updateResultView() {
    // The views are bound only after onCreateView, so earlier calls do nothing.
    if (noResultView == null || mListView == null) {
      return;
    }

    if (branchList.size() == 0) {
      noResultView.setVisibility(View.VISIBLE);
      mListView.setVisibility(View.GONE);
      int brandColor = getResources().getColor(R.color.c_brand);
      SpannableString spannableString = new SpannableString(
          getString(R.string.no_result_hint, keyword));
      // Colors keyword.length() characters starting at index 4 of the formatted hint; for example,
      // the keyword "sales" colors indices 4 to 8.
      spannableString.setSpan(new ForegroundColorSpan(brandColor), 4, keyword.length() + 4,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      noResultTV.setText(spannableString);
    } else {
      noResultView.setVisibility(View.GONE);
      mListView.setVisibility(View.VISIBLE);
      // The adapter's keyword is updated here so that a later search's term replaces the one it
      // was built with.
      if (null != adapter) {
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
      }
    }
  }

  public void setData(List<IBranchVo> allBranches, List<IBranchVo> locData,
      String key, int selectMode) {
    this.allBranches = allBranches;
    branchList.clear();
    if (locData != null) {
      branchList.addAll(locData);
    }

    // A null key keeps the previous keyword.
    if (key != null) {
      keyword = key;
    }
    mode = selectMode;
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
    // Inflated without a parent and bound by ButterKnife, which fills the three annotated fields.
    View view = inflater.inflate(R.layout.select_search, null);
    unbinder = ButterKnife.bind(this, view);
    adapter = new BranchSelectAdapter(getActivity(), branchList, allBranches, keyword, mode);
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener(this);
    updateResultView();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder stays null when the view was never created.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Ignores positions outside the current results.
    if (position >= 0 && position < branchList.size()) {
      EventSelectBranch eventSelectBranch = new EventSelectBranch();
      eventSelectBranch.branchVo = branchList.get(position);
      eventSelectBranch.isNext = false;
      EventBus.getDefault().post(eventSelectBranch);
    }
  }
}
