package com.belrebex.qoffice.biz.orderphonemeeting.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's phone meeting orders by kind: not begun, cancelled and over.
 */
public class OrderListKindVo implements Serializable {
    public List<OrderPhoneVo> unbegin;
    public List<OrderPhoneVo> cancel;
    public List<OrderPhoneVo> over;

    public OrderListKindVo() {
    }

    public OrderListKindVo(List<OrderPhoneVo> unbegin, List<OrderPhoneVo> cancel, List<OrderPhoneVo> over) {
        this.unbegin = unbegin;
        this.cancel = cancel;
        this.over = over;
    }
}
