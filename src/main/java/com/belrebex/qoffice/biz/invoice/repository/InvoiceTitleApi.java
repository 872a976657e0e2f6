/*
 * Wraps the blocking InvoiceTitleClient calls for adding, deleting, editing and listing invoice
 * titles in RxJava Observables. Each call runs only on subscription, on the subscribing thread,
 * because Observable.create sets no scheduler. A return code of 0 emits one value and completes.
 * Any other code is sent to onError as an AceException carrying that code.
 */
package com.belrebex.qoffice.biz.invoice.repository;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.invoicetitle.InvoiceTitleClient;
import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

import io.reactivex.Observable;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class InvoiceTitleApi extends NetworkChecker {

    // 创建发票抬头
    public Observable<InvoiceTitleInfo> addInvoiceTitle2(final long uid, final InvoiceTitleInfo invoiceTitle){
            return  Observable.create(emitter -> {
            // Out-parameter that the client fills with the new title's id.
            LongHolder titleId =new LongHolder();

            int r = InvoiceTitleClient.get().addInvoiceTitle(uid,invoiceTitle, titleId);
            if (r==0) {
                // The caller's object is changed in place and emitted as the same instance.
                invoiceTitle.setTitleId(titleId.getValue());
                emitter.onNext(invoiceTitle);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(r));
            }
        });
    }

    public Observable<Long> deleteInvoiceTitle2(final long uid, final long titleId) {
        return Observable.create(emitter -> {
            int r=InvoiceTitleClient.get().deleteInvoiceTitle(uid,titleId);
            if (r==0) {
                // Emits the id that was passed in, since the client returns only a status code.
                emitter.onNext(titleId);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(r));
            }
        });
    }

    public Observable<InvoiceTitleInfo> editInvoiceTitle2(final long uid, final InvoiceTitleInfo newInvoiceTitle) {
        return Observable.create(emitter -> {
            StringHolder rqCode =new StringHolder();
            // rqCode is an out-parameter that receives the title's code as a String.
            int r=InvoiceTitleClient.get().editInvoiceTitle(uid,newInvoiceTitle,rqCode);
            if (r==0) {
                // Re-encoded as GBK bytes, matching how InvoiceMapper decodes rqCode. The caller's
                // object is updated in place.
                newInvoiceTitle.setRqCode(rqCode.getValue().getBytes(Charset.forName("gbk")));
                emitter.onNext(newInvoiceTitle);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(r));
            }
        });
    }

    public Observable<List<InvoiceTitleInfo>> getInvoiceTitleList2(final long uid) {
        return Observable.create(emitter -> {
            // The client fills this out-list, and it is emitted even when empty.
            ArrayList<InvoiceTitleInfo> invoiceTitleList = new ArrayList<>();
            int r=InvoiceTitleClient.get().getInvoiceTitleList(uid, invoiceTitleList);

            if (r==0) {
                emitter.onNext(invoiceTitleList);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(r));
            }
        });
    }
}
