/*
 * Base type for presenters that drive an OrderPhoneView; it adds nothing to BasePresenter.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.BasePresenter;

public abstract class OrderPhonePresenter extends BasePresenter<OrderPhoneView> {
}
