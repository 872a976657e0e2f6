/*
 * Shows the phone-meeting orders of a single status, chosen by the orderStatus extra, in a list
 * with a back button. onCreate reads the status, sets the title from it and asks the
 * OrderPhoneListPresenter for those orders. Results arrive through showOrdersByStatus, which
 * refills the orderList shared with OrderListAdapter. An OrderPhoneListUpdateEvent reloads the
 * same status, while a deletion removes the matching item locally without a reload.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.OrderPhoneListUpdateEvent;
import com.belrebex.qoffice.biz.orderphonemeeting.adapter.OrderListAdapter;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListItemVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderPhoneMoreListActivity extends SwipeBackActivity implements OrderPhoneListView {

    @BindView(R2.id.back)
    FontIcon backFi;
    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private OrderListAdapter adapter;
    private OrderPhoneListPresenter presenter;
    private List<OrderListItemVo> orderList = new ArrayList<>();
    /**
     * Read once in onCreate and reused for every reload; it defaults to 0 when the extra is
     * missing.
     */
    private int orderStatus;

    private void bindBackButton() {
        setDebouncedClick(backFi, view -> finish());
    }

    public static void start(Context context, int orderStatus) {
        Intent intent = new Intent(context, OrderPhoneMoreListActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        context.startActivity(intent);
    }

    @Override
    public void onMeetingJoined() {
        showToast(getString(R.string.order_phone_join_success));
    }

    @Override
    public void showListItems(List<OrderListItemVo> orderListItemVos) {

    }

    @Override
    public void showOrdersByStatus(List<OrderListItemVo> orderList) {
        recyclerView.setVisibility(View.VISIBLE);
        this.orderList.clear();
        if (!CollectionUtils.isEmpty(orderList)) {
            this.orderList.addAll(orderList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrgLeftTime(int leftTime) {

    }

    @Override
    public void showLoading() {
        this.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_phone_more_list);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        presenter = new OrderPhoneListPresenter();
        presenter.attachView(this);
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        adapter = new OrderListAdapter(this, orderList, presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.INVISIBLE);

        // Statuses 0 and 1 share the first title; any other value leaves the title as the layout
        // defines it.
        switch (orderStatus) {
            case 0:
            case 1:
                titleTv.setText(getString(R.string.order_phone_list_title_1));
                break;
            case 2:
                titleTv.setText(getString(R.string.order_phone_list_title_2));
                break;
            case 3:
                titleTv.setText(getString(R.string.order_phone_list_title_3));
                break;
        }

        bindBackButton();

        presenter.loadOrdersByStatus(orderStatus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * Delivered on the main thread by EventBus, and reloads with the status this screen was opened
     * for.
     */
    public void onEventMainThread(OrderPhoneListUpdateEvent event) {
        presenter.loadOrdersByStatus(orderStatus);
    }

    @Override
    public void onOrderDeleted(OrderPhoneVo orderPhoneVo) {
        Iterator<OrderListItemVo> it = orderList.iterator();
        while (it.hasNext()) {
            OrderListItemVo item = it.next();
            if (item.getOrderPhoneVo() != null && item.getOrderPhoneVo().equals(orderPhoneVo)) {
                it.remove();
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }
}
