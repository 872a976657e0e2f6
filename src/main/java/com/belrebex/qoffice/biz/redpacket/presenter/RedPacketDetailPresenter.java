/*
 * Serves the red-packet detail and records screens. It binds and loads the payment account the
 * same way AliAccountPresenter does, fetches one packet's detail together with list position
 * values from the caller, pages sent or received records, and loads the bind signature. Each
 * method subscribes to one RedPacketDataSource call and passes success to RedPacketDetailView and
 * errors to showMessage through ErrorHandler.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSource;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.common.AppDataManager;

public class RedPacketDetailPresenter extends RxPresenter<RedPacketDetailView> {
    private RedPacketDataSource repository = AppDataManager.getInstance().getRedPacketSource();

    public RedPacketDetailPresenter(){
    }


    public void bindAliAccount(String code){
        subscribeObservable(repository.bindAccount(code), new Callback2<AliInfoVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,(code1,msg)->getView().showMessage(msg));
            }

            @Override
            public void onSuccess(AliInfoVO aliInfoVO) {
                getView().showBindResult(aliInfoVO);
            }
        });
    }

    /**
     * Shows the locally held account info at once, then the server copy on success.
     */
    public void loadAliAccount() {
        AliInfoVO aliInfoVO = RedPacketUtils.getAliInfo();
        getView().showAliInfo(aliInfoVO);
        subscribeObservable(repository.getUserBindAccount(), new Callback2<AliInfoVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,(code, msg)-> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(AliInfoVO aliInfoVO) {
                getView().showAliInfo(aliInfoVO);
            }
        });

    }

    public void loadRedPacketDetail(long id,int index, int size) {
        subscribeObservable(repository.getRedPacketDetail(id), new Callback2<RedPacketDetailVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(RedPacketDetailVO detail) {
                // The requested id is written onto the returned detail, overwriting whatever id
                // the mapping produced; index and size are not used here and go straight to the
                // view.
                if(detail!=null){
                    detail.setId(id);
                }
                getView().showRedPacketDetailWithParams(detail,index,size);
            }
        });
    }

    public void loadRedPacketRecords(int type,long cursor,int pageSize,boolean isFirst){
        // Uses the flagged subscribe variant, which receives isFirst; type is the data source's
        // operator, so 1 loads sent records and any other value received records.
        subscribeObservableFlagged(repository.getRecordsList(type,cursor,pageSize), new Callback2<RedPacketRecordsDetailVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,(code,msg)->getView().showMessage(msg));
            }

            @Override
            public void onSuccess(RedPacketRecordsDetailVO recordsDetailVO) {
                // The view's first-page flag is cursor == 0, not isFirst: a call with cursor 0 and
                // isFirst false still tells the view it is the first page.
                getView().showRecords(type,recordsDetailVO,cursor==0);
            }
        },isFirst);
    }

    public void loadSignature() {
        subscribeObservable(repository.getBindSignature(), new Callback2<String>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,(code,msg)->getView().showMessage(msg));
            }

            @Override
            public void onSuccess(String signature) {
                getView().showSignature(signature);
            }
        });
    }
}
