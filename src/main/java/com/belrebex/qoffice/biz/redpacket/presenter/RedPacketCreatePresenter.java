/*
 * Sends a red-packet creation through RedPacketDataSource.createRedPacket and passes the resulting
 * id, url and type to RedPacketCreateView, or the error message to showMessage.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSource;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.common.AppDataManager;

public class RedPacketCreatePresenter extends RxPresenter<RedPacketCreateView>{
    private RedPacketDataSource repository = AppDataManager.getInstance().getRedPacketSource();

    public RedPacketCreatePresenter() {
    }

    /**
     * payType becomes the remote call's type: 2 adds an "MD5" extension entry there, and the value
     * is echoed back in the CreateResultVO.
     */
    public void createRedPacket(RedPacketCreation redPacketCreation,int payType){
        subscribeObservable(repository.createRedPacket(redPacketCreation,payType), new Callback2<CreateResultVO>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,(code,msg)->getView().showMessage(msg));
            }

            @Override
            public void onSuccess(CreateResultVO resultVO) {
                getView().showCreateResult(resultVO);
            }
        });
    }
}
