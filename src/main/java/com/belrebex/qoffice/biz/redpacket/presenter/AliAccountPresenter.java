/*
 * Drives the payment-account screen: each public method subscribes to one RedPacketDataSource call
 * through RxPresenter.subscribeObservable and passes the result to the matching AliAccountView
 * method, or the error message to showMessage through ErrorHandler. loadAliAccount first shows the
 * locally held account info and then the server's answer when it arrives. Binding, account lookup,
 * red-packet detail and the bind signature are independent requests with no required order.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSource;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.common.AppDataManager;

public class AliAccountPresenter extends RxPresenter<AliAccountView> {

    /**
     * Assigned once when the presenter is constructed, so every call on this presenter uses the
     * same data source object.
     */
    private RedPacketDataSource repository = AppDataManager.getInstance().getRedPacketSource();

    public AliAccountPresenter() {
    }

    public void bindAliAccount(String code) {
        subscribeObservable(repository.bindAccount(code), new Callback2<AliInfoVO>() {
            @Override
            public void onError2(Throwable e) {
                // Only the message reaches the view and the error code is ignored; the lambda
                // parameter is named code1 because Java forbids a lambda parameter from reusing
                // the method parameter name code.
                ErrorHandler.dispatchError(e, (code1, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(AliInfoVO aliInfoVO) {
                getView().showBindResult(aliInfoVO);
            }
        });
    }

    public void loadAliAccount() {
        // The local copy is shown before the request is made, so on success showAliInfo is called
        // twice, first with RedPacketUtils.getAliInfo and then with the server copy.
        AliInfoVO aliInfoVO = RedPacketUtils.getAliInfo();
        getView().showAliInfo(aliInfoVO);
        subscribeObservable(repository.getUserBindAccount(), new Callback2<AliInfoVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(AliInfoVO aliInfoVO) {
                getView().showAliInfo(aliInfoVO);
            }
        });

    }

    public void loadRedPacketDetail(long id) {
        subscribeObservable(repository.getRedPacketDetail(id), new Callback2<RedPacketDetailVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(RedPacketDetailVO detail) {
                getView().showRedPacketDetail(detail);
            }
        });
    }

    public void loadSignature() {
        subscribeObservable(repository.getBindSignature(), new Callback2<String>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(String signature) {
                getView().showSignature(signature);
            }
        });
    }


}
