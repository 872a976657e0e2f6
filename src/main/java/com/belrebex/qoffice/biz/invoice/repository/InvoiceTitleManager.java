/*
 * Single entry point for invoice-title operations, used through a shared instance. Each request
 * passes the current organization's id as the uid. Loading also maps the protocol list to
 * InvoiceVo through InvoiceMapper. Each method builds a new InvoiceTitleApi, and the organization
 * id is read when the method is called, not when the returned Observable is subscribed.
 */
package com.belrebex.qoffice.biz.invoice.repository;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.qoffice.biz.invoice.model.InvoiceMapper;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.organization.CurrentOrganization;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceTitleManager {

    private static InvoiceTitleManager instance;

    private InvoiceTitleManager() {
    }

    public static InvoiceTitleManager getInstance() {
        if (instance == null) {
            synchronized (InvoiceTitleManager.class) {
                if (instance == null) {
                    instance = new InvoiceTitleManager();
                }
            }
        }
        return instance;
    }

    public Observable<List<InvoiceVo>> loadTitles() {
        return loadTitlesByUid(CurrentOrganization.getOrgId());
    }

    /**
     * Lets a caller load the titles of a uid other than the current organization's. The mapping
     * runs on whatever thread the list is emitted on.
     */
    public Observable<List<InvoiceVo>> loadTitlesByUid(long uid) {
        return new InvoiceTitleApi().getInvoiceTitleList2(uid)
                .map(invoiceTitleInfos -> InvoiceMapper.INSTANCE.acesToVos(invoiceTitleInfos));
    }

    public Observable<InvoiceTitleInfo> addTitle(InvoiceTitleInfo invoiceTitleInfo) {
        // Sets the new titleId on the given object on success.
        return new InvoiceTitleApi().addInvoiceTitle2(CurrentOrganization.getOrgId(), invoiceTitleInfo);
    }

    public Observable<Long> deleteTitle(long titleId) {
        return new InvoiceTitleApi().deleteInvoiceTitle2(CurrentOrganization.getOrgId(), titleId);
    }

    public Observable<InvoiceTitleInfo> editTitle(InvoiceTitleInfo newInvoiceTitle) {
        // The given object receives the new rqCode on success.
        return new InvoiceTitleApi().editInvoiceTitle2(CurrentOrganization.getOrgId(), newInvoiceTitle);
    }
}
