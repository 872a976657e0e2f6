/*
 * Daily report screen. Creating the view asks ReportDeptPresenter for departments; showDepts shows
 * the first one, and showDept builds a ReportTypePagerAdapter whose pages are that department's
 * report types. The date picker stores the chosen time, hands it to the current adapter and posts
 * EventFormDateChanged so live list pages reload. The department switcher instead clears the date
 * and rebuilds the adapter. The date field is shared by both paths and read each time an adapter
 * is built.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventFormDateChanged;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.reportform.adapter.ReportTypePagerAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDeptPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDeptView;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Desc: 日报页面
 */
public class DailyFormFragment extends BaseEventFragment implements ReportDeptView{

    @BindView(R.id.tab_layout_daily)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_daily)
    ViewPager mViewPager;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.ll_dept_switch)
    LinearLayout mDeptSwitch;

    @BindView(R.id.rl_top_container)
    View mRlTopContainer;
    @BindView(R.id.sev_empty)
    View mEmptyView;
    @BindView(R.id.fl_container)
    View mFlContainer;

    /**
     * Picked day in epoch milliseconds; 0 until a date is picked and again after each department
     * switch.
     */
    private long date = 0;

    private void initViewPager(){
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public static DailyFormFragment newInstance() {
        return new DailyFormFragment();
    }

    /**
     * Replaced on every showDept call and null until the first one, hence the null check in the
     * date callback.
     */
    private ReportTypePagerAdapter pagerAdapter;

    private ReportDeptPresenter presenter8;
    private List<ReportDeptVo> deptList;


    /**
     * 设置为空的状态
     */
    private void setEmptyState(int type) {
        // 1 hides all content and shows only the empty view, and any other value reverses that;
        // showDepts passes 1 for no departments and 2 otherwise.
        if (type == 1) {
            mRlTopContainer.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mFlContainer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRlTopContainer.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mFlContainer.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(getContext(), message);
    }

    @Override
    public void showDepts(List<ReportDeptVo> deptList) {
        this.deptList = deptList;
        if (CollectionUtils.isEmptyCollection(deptList)) {
            setEmptyState(1);
        } else {
            setEmptyState(2);
            ReportDeptVo deptVo = this.deptList.get(0);
            mTvDeptName.setText(deptVo.getDeptName());
            // A single department cannot be switched, so the arrow hides and the switch row
            // ignores clicks.
            if (this.deptList.size() == 1) {
                mFiArrow.setVisibility(View.GONE);
                mDeptSwitch.setClickable(false);
            } else {
                mFiArrow.setVisibility(View.VISIBLE);
                mDeptSwitch.setClickable(true);
            }
            // The first department opens by default with the stored date, which is 0 unless one
            // was picked before this answer arrived.
            showDept(deptVo);
        }
    }

    @OnClick({R.id.fi_select_date, R.id.ll_dept_switch})
    void onBtnClick(View v){
        switch (v.getId()){
            case R.id.fi_select_date:
                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(getBaseActivity(), millisecond -> {
                    date = millisecond;
                    String selectDate = DateUtils.DATE_FORMAT.format(new Date(millisecond));
                    mTvDate.setText(selectDate);
                    //传递日期变化事件
                    if (pagerAdapter != null) {
                        // setOwnerId receives the picked time for the current adapter; pages
                        // already alive reload through the event posted next, handled in
                        // FormListFragment.onEventMainThread.
                        pagerAdapter.setOwnerId(millisecond);
                    }
                    EventBus.getDefault().post(new EventFormDateChanged(millisecond));
                },  "yyyy-MM-dd");
                // The picker always opens on the current time, not on the date picked before.
                dateTimePickerDialog.setTime(System.currentTimeMillis());
                dateTimePickerDialog.show();
                break;
            case R.id.ll_dept_switch:
            {
                // Nothing to choose from until showDepts has stored a non-empty list.
                if (CollectionUtils.isEmptyCollection(deptList)) {
                    return;
                }
                List<String> nameList = new ArrayList<>();
                for (ReportDeptVo deptVo : deptList) {
                    nameList.add(deptVo.getDeptName());
                }
                ListDialog dialog = new ListDialog(getBaseActivity(), nameList);
                dialog.setItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    // A department switch drops the picked date, so the label clears and the new
                    // adapter gets date 0.
                    mTvDate.setText("");
                    date = 0;
                    // position indexes nameList, built from deptList in the same order, so it
                    // selects the matching department.
                    ReportDeptVo deptVo = deptList.get(position);
                    mTvDeptName.setText(deptVo.getDeptName());
                    showDept(deptVo);
                });
                dialog.show();
            }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_form, container, false);
        ButterKnife.bind(this, view);
        initViewPager();
        // A presenter is made per view and attached before loadDepts, whose answer arrives in
        // showDepts; onDestroyView detaches it.
        presenter8 = new ReportDeptPresenter();
        presenter8.attachView(this);
        presenter8.loadDepts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter8.detachView();
    }

    public void showDept(ReportDeptVo deptVo) {
        List<ReportTypeVo> typeList = deptVo.getTypeList();
        if (CollectionUtils.isEmptyCollection(typeList)) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // A new adapter replaces the previous one on every call, carrying the department id, its
        // report types and the stored date.
        pagerAdapter = new ReportTypePagerAdapter(getChildFragmentManager(), deptVo.getDeptId(),
                typeList, date);
        mViewPager.setAdapter(pagerAdapter);
    }
}
