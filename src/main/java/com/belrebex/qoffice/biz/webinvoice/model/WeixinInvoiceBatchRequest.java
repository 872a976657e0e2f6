/*
 * Carries a list of WeixinSimpleInvoice entries for one batch request, exposed through a plain
 * getter and setter.
 */
package com.belrebex.qoffice.biz.webinvoice.model;

import java.util.List;

public class WeixinInvoiceBatchRequest {

    private List<WeixinSimpleInvoice> item_list;

    public List<WeixinSimpleInvoice> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<WeixinSimpleInvoice> item_list) {
        this.item_list = item_list;
    }
}
