/*
 * Callbacks the detail presenter calls on the success or error path of its repository requests,
 * one set per action on an order.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

public interface OrderPhoneDetailView extends BaseView {
    void onOrderDeleted(OrderPhoneVo orderPhone);
    void showOrderPhone(OrderPhoneVo orderPhone);
    void showErrorWithCode(int errorCode, String message);
    void onOrderRefused();
    void showCancelled();
}
