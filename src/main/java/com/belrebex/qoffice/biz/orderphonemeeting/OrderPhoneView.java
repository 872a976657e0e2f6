/*
 * Callbacks a presenter uses to show one phone order and a list of disabled members, and to report
 * that an order was created, updated or ended.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import java.util.List;

public interface OrderPhoneView extends BaseView {
    void showOrderPhone(OrderPhoneVo orderPhoneVo);

    void showDisabledMembers(List<OrderMemberVo> members);

    void onOrderCreated();

    void onOrderUpdated();

    void onOrderEnded();
}
