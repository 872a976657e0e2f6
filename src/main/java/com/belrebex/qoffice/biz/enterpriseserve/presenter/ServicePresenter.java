/*
 * Connects ServiceView to its data: each load method subscribes to an observable from
 * EnterpriseServiceRepository or AppDataManager through the RxPresenter helpers. It then forwards
 * the result to a caller-supplied callback or to the view. Failures are handled per method:
 * loadWorkNum and loadHotActivity report null, loadMyCards routes through ErrorHandler and tells
 * the view, and loadCtResource and refresh leave errors unreported.
 */
package com.belrebex.qoffice.biz.enterpriseserve.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.cmmchotactive.HotActivityResponse;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.repository.EnterpriseServiceRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ServicePresenter extends RxPresenter<ServiceView> {

    private EnterpriseServiceRepository repository;

    /**
     * Attaches the view first so that getView() inside later callbacks returns it.
     */
    public ServicePresenter(ServiceView view) {
        attachView(view);
        repository = new EnterpriseServiceRepository();
    }

    /**
     * Reads adverts synchronously from AppDataManager's advert source rather than through an
     * observable, with operationType choosing which adverts.
     */
    public List<CustomAdvEntity> getAdverts(int operationType) {
        return AppDataManager.getInstance().getAdvertSource().getAdvsByType(operationType);
    }

    public void loadCtResource(CtResourceCallback callback) {
        subscribeObservable(repository.getCtResource(), new Callback2<CtResourceVO>() {
            @Override
            public void onSuccess(CtResourceVO result) {
                callback.onCtResource(result);
            }

            // The empty error handler means callback.onCtResource is never called when the fetch
            // fails.
            @Override
            public void onError2(Throwable e) {
            }
        });
    }

    public void loadCustomerInfo(CustomerInfoCallback callback) {
        subscribeObservable(AppDataManager.getInstance().getContactsDataSource().getCustomerInfos(), new Callback2<TreeMap<String, CustomerInfoVO>>() {
            @Override
            public void onSuccess(TreeMap<String, CustomerInfoVO> result) {
                // An empty result map gives the caller null instead of a lookup.
                if (CollectionUtils.isEmptyMap(result)) {
                    callback.onCustomerInfo(null);
                } else {
                    // Keys are strings, so the current org id is converted to its string form: an
                    // id of 1024 looks up the key "1024". A missing key makes TreeMap.get return
                    // null, so the callback can receive null either way.
                    callback.onCustomerInfo(result.get("" + AccountManager.getInstance().getCurrentOrgId()));
                }
            }
        });
    }

    public void loadWorkNum(ArrayList<Integer> ids, WorkNumCallback callback) {
        subscribeObservable(repository.getWorkNumTexts(ids), new Callback2<TreeMap<Integer, WorkNumText>>() {
            @Override
            public void onError2(Throwable e) {
                // A failure reaches the caller as null, so onWorkNum must accept a null map.
                callback.onWorkNum(null);
            }

            @Override
            public void onSuccess(TreeMap<Integer, WorkNumText> result) {
                callback.onWorkNum(result);
            }
        });
    }

    public void loadHotActivity(String js, HotActivityCallback callback) {
        subscribeObservable(repository.getHotActivity(js), new Callback2<HotActivityResponse>() {
            @Override
            public void onError2(Throwable e) {
                // As with the work numbers, an error is reported as a null response, so
                // onHotActivity must handle null.
                callback.onHotActivity(null);
            }

            @Override
            public void onSuccess(HotActivityResponse result) {
                callback.onHotActivity(result);
            }
        });
    }

    public void loadMyCards(final boolean refresh) {
        subscribeObservableAlt(repository.fetchMyCards(refresh), new Callback2<List<MyCardVO>>() {
            @Override
            public void onError2(Throwable e) {
                // ErrorHandler turns the throwable into a code and message. The message is shown
                // only when refresh is false, while onLoadFailed is called in both cases.
                ErrorHandler.dispatchError(e, (code, msg) -> {
                    if (!refresh) {
                        getView().showMessage(msg);
                    }
                    getView().onLoadFailed();
                });
            }

            @Override
            public void onSuccess(List<MyCardVO> result) {
                // The refresh flag is passed straight through as the view's showLoad argument.
                getView().showMyCards(result, refresh);
            }
        }, false);
    }

    public void refresh() {
        // Runs the repository's unread-count completable without passing anything on, and both
        // outcomes are ignored here.
        subscribeCompletableAlt(repository.getUnreadCountCompletable(), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    /**
     * Each callback interface carries a single result type, so callers can receive data without
     * implementing ServiceView.
     */
    public interface CustomerInfoCallback {
        void onCustomerInfo(CustomerInfoVO customer);
    }

    public interface WorkNumCallback {
        void onWorkNum(TreeMap<Integer, WorkNumText> workNumText);
    }

    public interface HotActivityCallback {
        void onHotActivity(HotActivityResponse result);
    }

    public interface CtResourceCallback {
        void onCtResource(CtResourceVO resource);
    }

}
