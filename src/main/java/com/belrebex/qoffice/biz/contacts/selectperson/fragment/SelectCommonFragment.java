/*
 * Shows one list of SelectVO rows in a RecyclerView; the presenter fetches the data and pushes it
 * back through showItems. onCreateView wires a new adapter to the kept items list.
 * loadDataIfNeeded then asks the presenter for data only on the first view, or when the type-9
 * showAllUser flag has to flip; later view recreations just redraw the kept items. The fragment
 * also offers its RecyclerView as the scrollable view for a ScrollHelper header, and it shows or
 * hides waterView by fragment type.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.viewpagerheader.ScrollHelper;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.recycler.SelectPersonAdapter;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectPersonView;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCommonFragment extends BaseSelectFragment<SelectFragmentPresenter> implements ScrollHelper.ViewProvider, SelectPersonView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.water_view)
    ChatBgView waterView;

    /**
     * Kept across view recreations, so the adapter built in each onCreateView shows rows that were
     * already loaded.
     */
    protected List<SelectVO> items = new ArrayList<>();
    protected SelectPersonAdapter adapter;
    /**
     * Set only by loadDataIfNeeded; calling the public loadData does not set it.
     */
    protected boolean dataRequested = false;

    /**
     * Unlike getFragmentType, this reads fragmentVo directly, so it needs a non-null
     * SelectFragmentVO.
     */
    private boolean isType9() {
        return fragmentVo.getFragmentType() == 9;
    }

    public static SelectCommonFragment newInstance(SelectFragmentVO fragmentVo, SelectRuleVO ruleVO, SelectCallback callback) {
        SelectCommonFragment fragment = new SelectCommonFragment();
        fragment.setArguments(fragmentVo, ruleVO, callback);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void loadData() {
        getPresenter().loadData(fragmentVo, ruleVo);
    }

    @Override
    public void refreshData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showItems(List<SelectVO> vos) {
        // Changes items in place because this same list object was passed to SelectPersonAdapter;
        // a null or empty vos leaves the list cleared. Needs the adapter created in onCreateView.
        items.clear();
        if(CollectionUtils.isNotEmptyCollection(vos)) {
            items.addAll(vos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_common;
    }

    @Override
    public SelectFragmentPresenter createPresenter() {
        return new SelectFragmentPresenter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectPersonAdapter(getActivity(), items, fragmentVo, ruleVo, callback, getPresenter());
        recyclerView.setAdapter(adapter);
        if (isType12()) {
            // Returns false so the touch still reaches the RecyclerView for scrolling; the cast
            // assumes the host activity is an AppBaseActivity.
            recyclerView.setOnTouchListener((v, event) -> {
                if (getActivity() != null) {
                    ((AppBaseActivity) getActivity()).hideSoftInput();
                }
                return false;
            });
        }
        loadDataIfNeeded();
        // getRealData may yield null, and then the water view is hidden even for type 9.
        BranchVo branchVo = fragmentVo.getRealData(BranchVo.class);
        if (isType9() && branchVo != null) {
            AppUtils.setViewVisibleForAdmin(waterView, branchVo.orgId);
        } else {
            waterView.setVisibility(View.GONE);
        }
        return view;
    }

    protected void loadDataIfNeeded() {
        if (shouldRequestData()) {
            getPresenter().loadData(fragmentVo, ruleVo);
            dataRequested = true;
        } else {
            refreshData();
        }
    }

    /**
     * Worked example: for type 9 with viewType 4, if isMember() is true and showAllUser is false,
     * they differ, so showAllUser becomes true and a reload is forced. On the next call the two
     * match, and the result falls back to !dataRequested.
     */
    protected boolean shouldRequestData() {
        // 通讯录角色变化 需重请求数据
        if (fragmentVo.getFragmentType() == 9
                && SelectPersonUtils.isMember() != fragmentVo.getShowAllUser() && fragmentVo.getData() != null && fragmentVo.getData().getViewType() == 4) {
            fragmentVo.setShowAllUser(!fragmentVo.getShowAllUser());
            return true;
        }
        return !dataRequested;
    }
}
