package com.belrebex.qoffice.biz.enterpriseserve.repository;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.cmsskfsrv.CmssKfSrvClient;

import io.reactivex.Observable;

/**
 * Asks the customer service server for the page of online service, for users without an
 * organisation.
 */
public class EnterpriseServiceRemote extends NetworkChecker {

    private static final EnterpriseServiceRemote INSTANCE = new EnterpriseServiceRemote();

    public static EnterpriseServiceRemote getInstance() {
        return INSTANCE;
    }

    /** Emits the url that the server gives for this phone number; a non-zero result is an error. */
    public Observable<String> getKfUrl2(String phone) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder url = new StringHolder();
                int code = CmssKfSrvClient.get().getKfUrl(phone, url);
                if (code == 0) {
                    emitter.onNext(url.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
