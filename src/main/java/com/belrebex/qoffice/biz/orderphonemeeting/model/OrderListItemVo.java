/*
 * Pairs an order-phone record with an int type, as one entry of an order list.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.model;

public class OrderListItemVo {

    private OrderPhoneVo orderPhoneVo;

    private int type;

    public OrderListItemVo(OrderPhoneVo orderPhoneVo, int type) {
        this.orderPhoneVo = orderPhoneVo;
        this.type = type;
    }

    public OrderPhoneVo getOrderPhoneVo() {
        return orderPhoneVo;
    }

    public int getType() {
        return type;
    }

    public void setOrderPhoneVo(OrderPhoneVo orderPhoneVo) {
        this.orderPhoneVo = orderPhoneVo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves orderPhoneVo null, for list entries that carry only a type and no order.
     */
    public OrderListItemVo(int type) {
        this.type = type;
    }
}
