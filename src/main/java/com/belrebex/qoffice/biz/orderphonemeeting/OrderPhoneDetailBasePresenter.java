/*
 * Abstract base that ties detail presenters to OrderPhoneDetailView through the generic
 * BasePresenter.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BasePresenter;

public abstract class OrderPhoneDetailBasePresenter extends BasePresenter<OrderPhoneDetailView> {

}
