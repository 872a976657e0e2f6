/*
 * Callbacks the list presenter uses: rows for the grouped summary or for one state, the
 * organization's remaining time, and the results of a delete or a meeting join.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListItemVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import java.util.List;

public interface OrderPhoneListView extends BaseView{

    void showListItems(List<OrderListItemVo> list);

    void showOrgLeftTime(int leftTime);

    void onOrderDeleted(OrderPhoneVo orderPhone);

    void showOrdersByStatus(List<OrderListItemVo> items);

    void onMeetingJoined();

}
