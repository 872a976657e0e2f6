/*
 * Shows the organization's phone-meeting orders in a list, with the remaining call time and
 * buttons for help, the rights page, an immediate call and a new order. onCreate binds the views,
 * attaches an OrderPhoneListPresenter that the list adapter also receives, and asks it for the
 * list. Results come back through the OrderPhoneListView callbacks, and showListItems refills the
 * one orderList that the adapter reads. The list is reloaded on an OrderPhoneListUpdateEvent from
 * the EventBus and in onOrderDeleted, and the remaining time is requested on every onStart.
 * EventBus registration and the presenter are set up in onCreate and released in onDestroy.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.qoffice.biz.login.session.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.OrderPhoneListUpdateEvent;
import com.belrebex.qoffice.biz.orderphonemeeting.adapter.OrderListAdapter;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListItemVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.biz.umeet.PhoneMeetCache;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneListActivity extends SwipeBackActivity implements OrderPhoneListView {

    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.help_iv)
    FontIcon moreFi;
    @BindView(R2.id.left_time_tv)
    TextView leftTimeTv;
    @BindView(R2.id.left_time_layout)
    LinearLayout leftTimeLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.start_phone_tv)
    CustomizedButton startPhoneTv;
    @BindView(R2.id.order_phone_tv)
    CustomizedButton orderPhoneTv;
    private Unbinder unbinder;

    private OrderListAdapter adapter;
    private OrderPhoneListPresenter presenter;
    /**
     * The same list instance is handed to OrderListAdapter, so it must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<OrderListItemVo> orderList = new ArrayList<>();

    /**
     * Each of the four handlers first reports its own CodeTable click event, then opens its target
     * screen.
     */
    private void bindClickListeners() {
        setDebouncedClick(moreFi, view -> {
            DotClickReporter.report(CodeTable.ORDER_PHONE_HELP_CLICK);
            OrderPhoneHelper.openOrderPhoneByNo(this, "https://static.app.example/cdn/htmls/help/telconference.html", getString(R.string.multi_call));
        });
        setDebouncedClick(leftTimeLayout, view -> {
            DotClickReporter.report(CodeTable.ORDER_PHONE_LEFT_TIME_CLICK);
            // The rights page is opened for the same org id that updateLeftTime reads the cached
            // time for.
            OrderPhoneHelper.openOrderPhone(this, UrlConfig.rightsPageUrl, OrderPhoneHelper.getCurrentOrgId2());
        });

        setDebouncedClick(startPhoneTv, view -> {
            DotClickReporter.report(CodeTable.ORDER_PHONE_START_CLICK);
            // Starts an immediate call by opening the person picker; this activity does not
            // override onActivityResult, so it never reads the picker's result.
            SelectPersonRouter.openSelectPerson(this, 25, 128, 20, 2, CommonUtils.getAppCode());
        });

        setDebouncedClick(orderPhoneTv, view -> {
            DotClickReporter.report(CodeTable.ORDER_PHONE_CREATE_CLICK);
            CreateOrEditOrderPhoneActivity.startCreate(this);
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderPhoneListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the cached value for the current org, not the number passed to showOrgLeftTime.
     * Negative values are shown as 0: a cached -1 displays 0, and 25 displays 25.
     */
    private void updateLeftTime() {
        int leftTime = PhoneMeetCache.getOrgLeftTime(OrderPhoneHelper.getCurrentOrgId2());
        if (leftTime < 0) {
            leftTimeTv.setText(getString(R.string.org_left_call_2, 0));
        } else {
            leftTimeTv.setText(getString(R.string.org_left_call_2, leftTime));
        }
    }

    @Override
    public void onMeetingJoined() {
        showToast(getString(R.string.order_phone_join_success));
    }

    @Override
    public void showListItems(List<OrderListItemVo> orderListItemVos) {
        recyclerView.setVisibility(View.VISIBLE);
        orderList.clear();
        if (!CollectionUtils.isEmpty(orderListItemVos)) {
            orderList.addAll(orderListItemVos);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * This screen fills only from showListItems, so status-filtered results delivered here are
     * dropped.
     */
    @Override
    public void showOrdersByStatus(List<OrderListItemVo> orderListItemVos) {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * The left time itself is ignored. The callback only triggers a re-read of the remaining time.
     */
    @Override
    public void showOrgLeftTime(int leftTime) {
        updateLeftTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_phone_list);
        // Registering before the first load means an OrderPhoneListUpdateEvent posted from this
        // point on already triggers a reload.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        // The presenter must exist before the adapter is built, because the adapter receives it.
        // It reports back through this activity once attached.
        presenter = new OrderPhoneListPresenter();
        presenter.attachView(this);
        adapter = new OrderListAdapter(this, orderList, presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stays invisible until showListItems delivers the first result, so an empty list is not
        // shown while loading.
        recyclerView.setVisibility(View.INVISIBLE);
        bindClickListeners();

        // The help icon is shown only for these two app types and is removed from the layout
        // otherwise.
        if (CommonUtils.isFirstAppType() || CommonUtils.isHunanApp()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }

        // Shows the cached time at once, before the onStart request for it has run.
        updateLeftTime();
        presenter.loadListKinds();
        DotClickReporter.report(CodeTable.ORDER_PHONE_LIST_ENTER);
        initBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind clears every bound view field; a second unbind would throw IllegalStateException.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name; any update
     * event reloads the whole list.
     */
    public void onEventMainThread(OrderPhoneListUpdateEvent event) {
        presenter.loadListKinds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the remaining time is
        // requested again each time the list becomes visible.
        presenter.loadOrgLeftTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onOrderDeleted(OrderPhoneVo orderPhoneVo) {
        presenter.loadListKinds();
    }
}
