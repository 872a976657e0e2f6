/*
 * Shows a paged list of activities that the user can filter and sort, asking the presenter for
 * each page and rendering the pages handed to showActivities. onCreate builds four filter groups
 * (role, time, status, type) and then triggers the first load by selecting order type 0.
 * Pull-to-refresh, load-more, sort changes, returns from the create and filter screens, and
 * ActivityListChangeEvent all go through loadActivities, which turns the current filter selections
 * and sort into request parameters. The offset field is shared state: a refresh resets it and a
 * load-more advances it by one page. ActivityModifyEvent replaces a matching item in place without
 * reloading.
 */
package com.belrebex.qoffice.biz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.ActivityListChangeEvent;
import com.belrebex.core.eventbus.ActivityModifyEvent;
import com.belrebex.qoffice.biz.activity.adapter.ActivityListAdapter;
import com.belrebex.qoffice.biz.activity.repository.ActivityGroupList;
import com.belrebex.qoffice.biz.activity.repository.ActivityOptionGroup;
import com.belrebex.qoffice.biz.activity.listener.ActivityListPresenter;
import com.belrebex.qoffice.biz.activity.listener.ActivityListView;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;

public class ActivityListActivity extends SwipeBackActivity<ActivityListPresenter> implements ActivityListView, SwipeRefreshLayout.OnRefreshListener,
        AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FontIcon add;
    @BindView(R.id.fi_order_arrow)
    FontIcon fiOrderArrow;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recycler_view_activity)
    AutoLoadRecyclerView recyclerViewActivity;
    @BindView(R.id.refresh_widget)
    SwipeRefreshLayout refreshWidget;
    @BindView(R.id.btn_create)
    CustomizedButton btnCreate;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.fi_order_time)
    FontIcon fiOrderTime;
    @BindView(R.id.tv_order_deadline)
    TextView tvOrderDeadline;
    @BindView(R.id.fi_order_deadline)
    FontIcon fiOrderDeadline;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    private ActivityListAdapter adapter;
    /**
     * This list is given to the adapter when the adapter is created; showActivities and the modify
     * handler change it and then call notifyDataSetChanged.
     */
    private List<ActivityVO> activityList = new ArrayList<>();

    //起始值和加载数量
    private int offset = 0;
    /**
     * Page size; offset moves in steps of this, so three loads give offsets 0, 30, 60.
     */
    private final int COUNT = 30;

    /**
     * Group order matters: index 0 is role, 1 time, 2 status, 3 type, and onActivityResult reads
     * the filter screen's result back by these positions.
     */
    private List<ActivityOptionGroup> filters;
    private ActivityOptionGroup sponsorFilter;
    private ActivityOptionGroup timeFilter;
    private ActivityOptionGroup statusFilter;
    private ActivityOptionGroup typeFilter;

    /**
     * Last parameters sent to the presenter, where -1 stands for no restriction.
     */
    private ArrayList<Integer> roleIds;
    private ArrayList<Long> typeIds;
    private ArrayList<Integer> statusIds;
    /**
     * The initial 1 is overwritten before any request, because onCreate calls setOrderType(0),
     * which loads the first page.
     */
    private int orderType = 1;

    /**
     * Builds one request from the current state. A refresh restarts at offset 0 and a load-more
     * moves on one page, e.g. refresh then two load-mores give 0, 30, 60. Each empty selection is
     * sent as the single-element list [-1], and a zero time bound as -1.
     */
    private void loadActivities(boolean isRefresh) {
        if (isRefresh) offset = 0;
        else offset = offset + COUNT;
        // sponsorFilter, statusFilter and timeFilter are used without a null check, so they must
        // be set before any load; only typeFilter is guarded.
        roleIds = sponsorFilter.getSelectedIntegers();
        statusIds = statusFilter.getSelectedIntegers();
        if (typeFilter != null) {
            typeIds = typeFilter.getSelectedLongs();
        } else {
            typeIds = new ArrayList<>();
        }
        if (CollectionUtils.isEmptyCollection(roleIds)) {
            roleIds.add(-1);   //-1代表全部
        }
        // The -1 is written back into timeFilter itself, so the group later passed to the filter
        // screen carries -1 instead of 0.
        if (timeFilter.getRangeStart() == 0L) {
            timeFilter.setRangeStart(-1L);
        }
        if (timeFilter.getRangeEnd() == 0L) {
            timeFilter.setRangeEnd(-1L);
        }
        if (CollectionUtils.isEmptyCollection(statusIds)) {
            statusIds.add(-1);   //-1代表全部
        }
        if (CollectionUtils.isEmptyCollection(typeIds)) {
            typeIds.add(-1L);   //-1代表全部
        }

        getPresenter().loadActivities(offset, COUNT,
                roleIds, timeFilter.getRangeStart(), timeFilter.getRangeEnd(),
                statusIds, typeIds, orderType);
    }

    /**
     * Case 0 highlights sort by time and case 1 by deadline; any other value changes no view. The
     * type is still stored, and the list always reloads from offset 0.
     */
    private void setOrderType(int type) {
        switch (type) {
            case 0:
                tvOrderTime.setTextColor(getResources().getColor(R.color.c_brand));
                tvOrderDeadline.setTextColor(getResources().getColor(R.color.c_dark));
                fiOrderTime.setVisibility(View.VISIBLE);
                fiOrderDeadline.setVisibility(View.GONE);
                tvOrder.setText(R.string.activity_order_time);
                break;
            case 1:
                tvOrderTime.setTextColor(getResources().getColor(R.color.c_dark));
                tvOrderDeadline.setTextColor(getResources().getColor(R.color.c_brand));
                fiOrderTime.setVisibility(View.GONE);
                fiOrderDeadline.setVisibility(View.VISIBLE);
                tvOrder.setText(R.string.activity_order_deadline);
                break;
        }
        orderType = type;
        loadActivities(true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter();
    }

    @Override
    public void onLoadMore() {
        loadActivities(false);
    }

    @Override
    public void onRefresh() {
        loadActivities(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_list;
    }

    /**
     * 20001 is the request code used to open the create screen, and 20002 the one used for the
     * filter screen; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20001:
                if (resultCode == RESULT_OK) {
                    loadActivities(true);
                }
                break;
            case 20002:
                if (resultCode == RESULT_OK && null != data) {
                    //刷新
                    ActivityGroupList groupList = (ActivityGroupList) data.getSerializableExtra("filter");
                    if (groupList != null) {
                        filters = groupList.getGroups();
                        if (filters.size() >= 1) {
                            sponsorFilter = filters.get(0);
                        }
                        if (filters.size() >= 2) {
                            timeFilter = filters.get(1);
                        }
                        if (filters.size() >= 3) {
                            statusFilter = filters.get(2);
                        }
                        if (filters.size() >= 4) {
                            typeFilter = filters.get(3);
                        }
                    }
                    // Reloads whenever the result is OK and data is present, even if the "filter"
                    // extra is missing.
                    loadActivities(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound views are used straight after super.onCreate. The EventBus registration made here is
     * undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        refreshWidget.setVisibility(View.VISIBLE);
        linearEmpty.setVisibility(View.GONE);
        adapter = new ActivityListAdapter(this, activityList);
        adapter.setListener(vo -> {
            DotClickReporter.report(EventIds.activityListItemClick);
            ActivityDetailActivity.start(this, vo.getActivityId());
        });
        refreshWidget.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        refreshWidget.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewActivity.setLayoutManager(layoutManager);
        recyclerViewActivity.setLoadMoreListener(this);
        recyclerViewActivity.setAdapter(adapter);
        linearOrder.setVisibility(View.GONE);
        // 初始化过滤条件选项数据代码 开始
        //角色的设置
        filters = new ArrayList<>();
        List<ActivityOptionGroup.Option> roleOptions = new ArrayList<>();
        roleOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_all), -1));
        roleOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_role_sponsor), 0));
        roleOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_role_inform), 1));
        roleOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_role_register), 8));
        sponsorFilter = new ActivityOptionGroup(0, getString(R.string.activity_filter_sponsor), roleOptions);
        filters.add(sponsorFilter);

        //时间的设置
        ArrayList<ActivityOptionGroup.Option> timeOptions = new ArrayList<>();
        // The time group starts with no options; loadActivities uses only its range start and end.
        timeFilter = new ActivityOptionGroup(1, getString(R.string.activity_filter_time), timeOptions);
        filters.add(timeFilter);

        //状态的设置
        List<ActivityOptionGroup.Option> statusOptions = new ArrayList<>();
        statusOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_all), -1));
        statusOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_status_registering), 0));
        statusOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_status_unregisterable), 1));
        statusOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_status_cancel), 2));
        statusOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_status_invalie), 3));

        statusFilter = new ActivityOptionGroup(0, getString(R.string.activity_filter_status), statusOptions);
        filters.add(statusFilter);

        //类型的设置
        List<ActivityOptionGroup.Option> typeOptions = new ArrayList<>();
        typeOptions.add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_all), -1));

        typeFilter = new ActivityOptionGroup(0, getString(R.string.activity_type), typeOptions);
        filters.add(typeFilter);

        // Must come after all four groups exist, because it calls loadActivities, which reads
        // them.
        setOrderType(0);
        DotClickReporter.report(EventIds.activityListEnter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any list change posted on the bus discards the loaded pages and refetches from offset 0.
     */
    public void onEventMainThread(ActivityListChangeEvent event) {
        loadActivities(true);
    }

    /**
     * tv_order opens the linearOrder sort panel, and tapping the panel itself closes it. Choosing
     * an order closes the panel and reloads only when that order is not already active.
     */
    @OnClick({R.id.back, R.id.add, R.id.btn_create, R.id.linear_order, R.id.tv_filter, R.id.tv_order, R.id.tv_order_time, R.id.tv_order_deadline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
            case R.id.btn_create:
                DotClickReporter.report(EventIds.activityListCreate);
                DotClickReporter.report(UsageEvents.activityNewbuilt);
                CreateOrEditActivityActivity.start(this, 20001);
                break;
            case R.id.tv_order:
                DotClickReporter.report(EventIds.activityListOrder);
                linearOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_order:
                linearOrder.setVisibility(View.GONE);
                break;
            case R.id.tv_order_time:
                linearOrder.setVisibility(View.GONE);
                if (orderType == 0) break;
                setOrderType(0);
                break;
            case R.id.tv_order_deadline:
                linearOrder.setVisibility(View.GONE);
                if (orderType == 1) break;
                setOrderType(1);
                break;
            case R.id.tv_filter:
                DotClickReporter.report(EventIds.activityListFilter);
                // Passes the current groups; the edited groups come back in onActivityResult under
                // 20002.
                FilterActivityActivity.startForResult(this, filters, 20002);
                break;
            default:
                break;
        }
    }

    /**
     * Stops both loading indicators first so neither spinner stays on. A refresh replaces the
     * list, while a later page is appended. When the combined list is empty, the empty view
     * replaces the list.
     */
    @Override
    public void showActivities(List<ActivityVO> infos, boolean hasMore, boolean isRefresh) {
        refreshWidget.setRefreshing(false);
        recyclerViewActivity.setLoading(false);
        if (isRefresh) {
            activityList.clear();
        }
        activityList.addAll(infos);

        if (CollectionUtils.isEmptyCollection(activityList)) {
            recyclerViewActivity.setVisibility(View.GONE);
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerViewActivity.setHasMore(!hasMore);
            adapter.notifyDataSetChanged();
            recyclerViewActivity.setVisibility(View.VISIBLE);
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces only the first loaded item whose id matches the event's activity; an activity not
     * among the loaded pages is ignored.
     */
    public void onEventMainThread(ActivityModifyEvent event) {
        if (CollectionUtils.isEmptyCollection(activityList)) return;
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getActivityId() == event.getActivity().getActivityId()) {
                activityList.set(i, event.getActivity());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
