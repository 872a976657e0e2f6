/*
 * Shows report topics grouped by department: it loads the department list once, shows the first
 * department, and lets the user switch to another through a list dialog or open topic search.
 * ButterKnife binds the views in onCreateView before initDeptData runs, because the load callbacks
 * write straight into those views. The departments are held in deptList, and the chosen one drives
 * showDept. showDept puts a new ReportTypePagerAdapter2 on the ViewPager for that department's
 * report types. The TabLayout is linked to the pager and is shown only when there is more than one
 * type to switch between.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.reportform.TopicSearchActivity;
import com.belrebex.qoffice.biz.reportform.adapter.ReportTypePagerAdapter2;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题首页
 */

public class TopicPageFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search)
    TextView mSearchView;
    @BindView(R.id.tv_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.ll_dept_switch)
    LinearLayout mDeptSwitch;
    @BindView(R.id.rl_top_container)
    View mRlTopContainer;
    /**
     * Placeholder that setEmptyState(1) shows, in place of the header, tabs and pager, when no
     * departments come back.
     */
    @BindView(R.id.sev_empty)
    View mEmptyView;

    /**
     * Null until the first non-empty load succeeds; the dialog's list order follows this list, so
     * a dialog position indexes it directly.
     */
    private List<ReportDeptVo> deptList;
    private ReportTypePagerAdapter2 deptPagerAdapter;

    public static TopicPageFragment newInstance() {
        return new TopicPageFragment();
    }

    /**
     * Needs the bound views, so it may only run after ButterKnife.bind. setOffscreenPageLimit(3)
     * keeps up to three pages on each side of the current one alive rather than recreating them on
     * swipes.
     */
    private void initDeptData() {
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(3);

        // Department query with argument 2; results reach the observer below, and the subscription
        // is kept in disposables.
        disposables.add(ReportRepositoryImpl.getInstance()
                .queryReportDepts(2)
                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<List<ReportDeptVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures only raise a toast with the dispatched message; visibility is
                        // left untouched and deptList keeps its previous value.
                        ErrorHandler.dispatchError(e, ((errorCode, errorMsg) -> ToastUtils.showTextToast(getHostActivity(), errorMsg)));
                    }

                    @Override
                    public void onNext(List<ReportDeptVo> deptVos) {
                        // A null or empty result shows the empty view and leaves deptList as it
                        // was, so the switch click has nothing to list until a later load.
                        if (deptVos == null || deptVos.size() <= 0) {
                            setEmptyState(1);
                            return;
                        }

                        // Must come before showDept: this makes the tabs visible, and showDept may
                        // then hide them again based on the type count.
                        setEmptyState(2);
                        deptList = deptVos;
                        ReportDeptVo deptVo = deptVos.get(0);
                        showDept(deptVo);

                        // One department leaves nothing to pick, so the arrow is hidden and the
                        // row stops taking clicks. With two or more, the dialog can open.
                        if (deptList.size() == 1) {
                            mFiArrow.setVisibility(View.GONE);
                            mDeptSwitch.setClickable(false);
                        } else {
                            mFiArrow.setVisibility(View.VISIBLE);
                            mDeptSwitch.setClickable(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * State 1 hides the content and shows the empty view; any other value, as the 2 passed on
     * success, does the reverse.
     */
    private void setEmptyState(int state) {
        if (state == 1) {
            mRlTopContainer.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);

            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRlTopContainer.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a fresh adapter, replacing every page with the chosen department's types.
     * For example, a department with a single type, or a null type list, hides the tab strip.
     */
    public void showDept(ReportDeptVo deptVo) {
        mTvDeptName.setText(deptVo.getDeptName());

        List<ReportTypeVo> typeList = deptVo.getTypeList();
        if (typeList != null && typeList.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

        // Uses the child fragment manager because the pages are fragments nested in this one.
        deptPagerAdapter = new ReportTypePagerAdapter2(getChildFragmentManager(), deptVo.getDeptId(), typeList);
        mViewPager.setAdapter(deptPagerAdapter);
    }

    @OnClick({R.id.ll_dept_switch, R.id.search})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dept_switch:
                // Guards clicks made before a successful load.
                if (CollectionUtils.isEmptyCollection(deptList)) {
                    return;
                }
                List<String> deptNames = new ArrayList<>();

                for (ReportDeptVo deptVo : deptList) {
                    deptNames.add(deptVo.getDeptName());
                }

                // Names are added in deptList order, so the clicked position maps back to the same
                // department.
                ListDialog dialog = new ListDialog(getHostActivity(), deptNames);
                dialog.setItemClickListener((parent, view1, position, id) -> {
                    dialog.dismiss();
                    ReportDeptVo deptVo = deptList.get(position);
                    mTvDeptName.setText(deptVo.getDeptName());
                    showDept(deptVo);
                });
                dialog.show();
                break;
            // Search opens a separate activity and does not touch this fragment's state.
            case R.id.search:
                // 搜索
                TopicSearchActivity.launch(getHostActivity());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate, bind, then load; swapping the last two would make initDeptData touch unbound
        // null views.
        View view = inflater.inflate(R.layout.fragment_topic_page, container, false);
        ButterKnife.bind(this, view);
        initDeptData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
