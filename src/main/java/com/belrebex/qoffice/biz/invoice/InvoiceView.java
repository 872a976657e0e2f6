/*
 * Callbacks the invoice screen implements to receive loaded invoice titles and the id of a deleted
 * title.
 */
package com.belrebex.qoffice.biz.invoice;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;

import java.util.List;

public interface InvoiceView extends BaseView {
    void showInvoices(List<InvoiceVo> invoices, int type);

    void onInvoiceDeleted(long titleId);
}
