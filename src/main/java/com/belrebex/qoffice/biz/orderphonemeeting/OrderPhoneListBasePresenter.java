/*
 * Abstract base that ties list presenters to OrderPhoneListView through BasePresenter.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BasePresenter;

public abstract class OrderPhoneListBasePresenter extends BasePresenter<OrderPhoneListView> {

}
