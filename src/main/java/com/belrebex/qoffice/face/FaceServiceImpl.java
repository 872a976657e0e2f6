/*
 * Asks the face transfer server, once per subscription, whether the user's face is registered for
 * the account's org ids, and emits true only when the reply's status is exactly 1.
 */
package com.belrebex.qoffice.face;

import com.belrebex.protocol.facetransfer.ErrorMsg;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.facetransfer.FaceTransferClient;
import com.belrebex.protocol.facetransfer.ReqUserFaceStatusDTO;
import com.belrebex.protocol.facetransfer.RespUserFaceStatusDTO;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The user's face data on the server: getUserFaceStatus() tells whether a face is registered for
 * the user's organisations (status 1).
 */
public class FaceServiceImpl {

    public Observable<Boolean> getUserFaceStatus() {
        return Observable.create(emitter -> {
            ReqUserFaceStatusDTO request = new ReqUserFaceStatusDTO();
            // The org ids are copied into a fresh ArrayList, so the request carries its own list
            // rather than the one AccountManager returned.
            request.setOrgIds(new ArrayList<>(AccountManager.getInstance().getOrgIdList()));
            RespUserFaceStatusDTO response = new RespUserFaceStatusDTO();
            ErrorMsg errorMsg = new ErrorMsg();
            // The client fills response and errorMsg in place; only the returned code tells which
            // of the two to read.
            int code = FaceTransferClient.get().getUserFaceStatus(request, response, errorMsg);
            if (code == 0) {
                emitter.onNext(response.getStatus() == 1);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code, errorMsg.getMsg()));
            }
        });
    }
}
