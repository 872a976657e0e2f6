package com.belrebex.qoffice.biz.webinvoice.model;

/**
 * One invoice of a batch lookup: the card and its encrypted code.
 */
public class WeixinSimpleInvoice {
    private String card_id;
    private String encrypt_code;
}
