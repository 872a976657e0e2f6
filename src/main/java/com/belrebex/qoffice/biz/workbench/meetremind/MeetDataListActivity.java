/*
 * Shows the meetings of the current organization for one calendar year, one page at a time, with
 * the year in the title. Year arrows, pull to refresh, a RESULT_OK from the create screen and an
 * EventWorkDataChanged event all restart at page 1. Scrolling to the end asks MeetDjPresenter for
 * the next page. Each request covers the whole chosen year; showMeetDates replaces the adapter's
 * list for page 1, or appends a later page and has the presenter sort and group the combined list.
 * The add button stays visible only for a user with permission in the organization and an admin
 * role there.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.utils.DateUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.main.adapter.MeetDateAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.MeetDjPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.MeetDjView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetDJDateVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;

public class MeetDataListActivity extends SwipeBackActivity<MeetDjPresenter> implements MeetDjView,
        SwipeRefreshLayout.OnRefreshListener,
        AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R.id.rl_title_layout)
    RelativeLayout           titleLayout;
    @BindView(R.id.tv_title)
    TextView                 title;
    @BindView(R.id.img_left)
    ImageView                lastYear;
    @BindView(R.id.img_right)
    ImageView                nextYear;
    @BindView(R.id.all_group_member_recyclerView)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.fab_add)
    FloatingActionButton     fabAdd;
    @BindView(R.id.srl_workbench)
    SwipeRefreshLayout       mRefreshLayout;

    private MeetDateAdapter meetDateAdapter;
    /**
     * The last page shown, starting at 1. Page 1 replaces the shown list, and any later page appends to it.
     */
    private int             pageNo          = 1;
    /**
     * Starts at the year of the device clock in initYear and moves by one per arrow click, with no
     * bounds.
     */
    private int             currentYear;
    /**
     * Taken from the signed-in account, then from the local contacts record when one exists; used
     * for the permission check and for every load.
     */
    private long            organizationId;

    @Override
    @OnClick({R.id.back,
            R.id.img_left,
            R.id.img_right,
            R.id.fab_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;

            case R.id.img_left:
                // For example, from year Y the title shows Y-1 and page 1 of Y-1 is requested; the
                // shown list is replaced only when that page arrives.
                currentYear--;
                title.setText(currentYear + "年");
                reloadFirstPage();
                break;
            case R.id.img_right:
                currentYear++;
                title.setText(currentYear + "年");
                reloadFirstPage();
                break;
            case R.id.fab_add:
                // Request code 1999 is the one onActivityResult checks before reloading.
                CreateOrEditMeetActivity.launchWithOrgAndBeginTime(MeetDataListActivity.this, organizationId, 0L, 1,
                        1999);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_date_list);
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initBack();
        // The order matters: initOrganization sets organizationId for initYear's permission check,
        // and initYear sets currentYear for the first load.
        initOrganization();
        initRecyclerView();
        initYear();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        pageNo = 1;
        loadMeetDates(pageNo);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
    }

    private void initOrganization() {
        organizationId = AccountManager.getInstance().getCurrentOrgId();
        OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(organizationId);
        if (organizationVo != null) {
            organizationId = organizationVo.id;
        } else {
            //否则隐藏FAB
            fabAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after initOrganization, so the FAB visibility chosen here is the one that stays:
     * visible only when the user has permission in the organization and getAdminRole returns
     * non-null.
     */
    private void initYear() {
        currentYear = DateUtils.getYear(System.currentTimeMillis());
        title.setText(currentYear + "年");
        ContactsRepository contactsRepository = AppDataManager.getInstance().getContactsDataSource();
        // 当前用户是否有该组织
        if (contactsRepository.hasOrgPermission(organizationId)) {
            if (contactsRepository.getAdminRole(organizationId) == null) {
                fabAdd.setVisibility(View.GONE);
            } else {
                fabAdd.setVisibility(View.VISIBLE);
            }
        } else {
            fabAdd.setVisibility(View.GONE);
        }
    }

    private void loadMeetDates(int page) {
        // The window spans currentYear from start to end as DateUtils computes it; page picks the
        // slice within that window.
        long beginTime = DateUtils.getYearStartMillis(currentYear);
        long endTime = DateUtils.getYearEndMillis(currentYear);
        getPresenter().loadMeetDates(organizationId, beginTime, endTime, page, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MeetDataListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MeetDjPresenter createPresenter() {
        return new MeetDjPresenter();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        mRecyclerView.setLoading(false);
    }

    @Override
    public void showMeetDates(ArrayList<MeetDJDateVO> dateVOs, long page) {
        // The page number reported back becomes pageNo, so the next load-more asks for the page
        // after it.
        pageNo = (int) page;
        if (pageNo == 1) {
            // The adapter is created on the first page 1; on later reloads its list is replaced
            // and it is attached again.
            if (meetDateAdapter == null) {
                meetDateAdapter = new MeetDateAdapter(MeetDataListActivity.this, 1, dateVOs);
                mRecyclerView.setAdapter(meetDateAdapter);
            } else {
                meetDateAdapter.setDateList(dateVOs);
                meetDateAdapter.notifyDataSetChanged();
                mRecyclerView.setAdapter(meetDateAdapter);
            }
        } else {
            // A later page is appended, then the whole list goes through sortAndGroup before the
            // refresh, so groups can span pages.
            meetDateAdapter.addDates(dateVOs);
            //对回来的数据重新进行分组排序
            getPresenter().sortAndGroup(meetDateAdapter.getDateList());
            //重新刷新适配器
            meetDateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onLoadMore() {
        // pageNo advances only when the page arrives (showMeetDates), so a failed page is asked again.
        loadMeetDates(pageNo + 1);
    }

    @Override
    public void onRefresh() {
        reloadFirstPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the create screen's request 1999 returning RESULT_OK triggers a reload.
        if(requestCode == 1999 && resultCode == RESULT_OK ) {
            reloadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers methods of this name on the main thread. The refresh waits 400 ms and then
     * takes the same path as pull to refresh.
     */
    public void onEventMainThread(EventWorkDataChanged eventWorkDataChanged) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 400L);
    }
}
