/*
 * Presenter that loads and deletes invoice titles and checks the user's permission, passing
 * results to the attached InvoiceView. Load and delete go through subscribeObservable with a
 * callback. On failure the callback shows the dispatched error message, and on success it calls
 * the matching view method. The permission check instead returns an Observable for the caller to
 * subscribe to.
 */
package com.belrebex.qoffice.biz.invoice;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.organization.CurrentOrganization;
import com.belrebex.qoffice.biz.invoice.repository.InvoiceTitleManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.Observable;

import java.util.List;

public class InvoicePresenter extends RxPresenter<InvoiceView> {
    /**
     * The type argument plays no part in loading; it is only handed back with the loaded list to
     * showInvoices.
     */
    public void loadInvoices(int type) {
        subscribeObservable(InvoiceTitleManager.getInstance().loadTitles(), new Callback2<List<InvoiceVo>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (integer, s) -> getView().showMessage(s));
            }

            @Override
            public void onSuccess(List<InvoiceVo> o) {
                getView().showInvoices(o, type);
            }
        });
    }

    /**
     * On success the view receives the Long emitted by deleteTitle rather than the titleId
     * argument itself.
     */
    public void deleteInvoice(long titleId) {
        subscribeObservable(InvoiceTitleManager.getInstance().deleteTitle(titleId), new Callback2<Long>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (integer, s) -> getView().showMessage(s));
            }

            @Override
            public void onSuccess(Long o) {
                getView().onInvoiceDeleted(o);
            }
        });
    }

    /**
     * Emits true as soon as one admin entry belongs to the signed-in user and has a qualifying
     * role; an empty admin list or no match emits false.
     */
    public Observable<Boolean> hasAdminPermission() {
        long orgId = CurrentOrganization.getOrgId();
        return AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId)
                .compose(RxSchedulers.applyIoMainObservableCopy())
                .map(adminInfos -> {
                    for (AdminInfo adminInfo : adminInfos) {
                        // Entries with an empty role list are skipped before the uid comparison.
                        if (!CollectionUtils.isEmptyCollection(adminInfo.getRoles()) &&
                                adminInfo.getUid().equals(
                                        AccountManager.getInstance().getUid())) {
                            List<Integer> r = adminInfo.getRoles();
                            // roles 1, 0 and 5 may manage invoice titles
                            if (r.contains(1) ||
                                    r.contains(0) ||
                                    r.contains(5)) {
                                return true;
                            }
                        }
                    }
                    return false;
                });
    }
}
