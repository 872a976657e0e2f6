/*
 * Lazily created singleton exposing the work page's remote calls as RxJava streams: loading and
 * saving org and user cards, common tools, the page configuration, work numbers, the announcement
 * switch and the current car order. Every method wraps one blocking client call in create, so
 * nothing runs until subscription, and each body proceeds only when the inherited
 * isThereInternetConnection check passes. Return code 0 means success and anything else is
 * reported as an AceException with that code. The two page loaders also compare versions so
 * callers can skip unchanged pages, and write the page's shortcuts into the local app info store
 * reached through ServiceLocator.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.annimon.stream.Optional;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.appcenter.CardCenterServiceClient;
import com.belrebex.protocol.entpay.CarOrderServiceClient;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.entpay.Response;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.SceneEditATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.homepage.WorkTabEditATO;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkCardRepository extends NetworkChecker {
    private static WorkCardRepository instance;

    private WorkCardRepository() {
    }

    /**
     * The inner null check inside the class lock keeps first callers that race each other from
     * making two instances.
     */
    public static WorkCardRepository getInstance() {
        if (instance == null) {
            synchronized (WorkCardRepository.class) {
                if (instance == null) {
                    instance = new WorkCardRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 加载应用编辑的工作页卡片
     *
     * @return observable
     */
    public Observable<ArrayList<CardATO>> loadAppEditCards(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> card = new ArrayList<>();
                // The client fills the list in place; it is emitted unmapped as CardATO objects.
                int ret = CardCenterServiceClient.get().getAppEditCardsV627(request, card);
                if (ret == 0) {
                    emitter.onNext(card);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载用于常用工具的企业卡片，供编辑使用
     *
     * @return observable
     */
    public Observable<List<CardATO>> loadOrgCommonUtilsCards(HRequestVo request) {
        // Org-level counterpart of HomeCardRepository's loadUserCommonUtilsCards; the filled list
        // is emitted without mapping.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> cards = new ArrayList<>();
                int ret = CardCenterServiceClient.get().getOrgCommonUtilsEditCardsV7(request, cards);
                if (ret == 0) {
                    emitter.onNext(cards);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载企业工作页卡片，供编辑使用
     */
    public Observable<SceneEditATO> loadOrgSceneEditCards(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                SceneEditATO cards = new SceneEditATO();
                // The client fills a single SceneEditATO rather than a list.
                int ret = CardCenterServiceClient.get().getOrgSceneEditCardsV628(request, cards);
                if (ret == 0) {
                    emitter.onNext(cards);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 获取工作数据的数字
     *
     * @param data 工作数据
     */
    public Observable<Integer> loadWorkNum(WorkData data) {
        // Pairs the data item's id with the org currently selected in AccountManager, read when
        // subscribed rather than when this method is called; loadNumText is the variant with both
        // ids passed in.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder num = new IntHolder();
                int ret = WorkNumClient.get().getNum(data.getDataId(), AccountManager.getInstance().getCurrentOrgId(), num);
                if (ret == 0) {
                    emitter.onNext(num.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载工作页配置，v7接口
     *
     * @return observable
     */
    public Observable<Optional<WorkPageATO>> loadWorkPage(HRequestVo request) {
        // Emits Optional.empty() when the server's page version equals the version the caller
        // sent, so the caller can keep what it already has. Example: hpVer 5 with page version 5
        // emits empty; page version 6 emits the page.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                WorkPageATO page = new WorkPageATO();
                int ret = CardCenterServiceClient.get().getWorkPageV7(request, page);
                if (ret == 0) {
                    if (request.getHpVer() != page.getVersion()) {
                        emitter.onNext(Optional.of(page));
                        emitter.onComplete();
                        //保存应用快捷
                        List<AppInfoEntity> shortcutsCommon = WorkMapper.INSTANCE.shortcutsToEntities(page.getAllShortcuts(), AccountManager.getInstance().getCurrentOrgIdOrDefault());
                        ServiceLocator.getInstance().getAppInfoManager().saveAppInfos(shortcutsCommon, 1);
                    } else {
                        // With an unchanged version no shortcut save happens.
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    }
                } else {
                    // A nonzero code skips both the version check and the shortcut save.
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载教育版工作页配置，v7接口
     *
     * @return observable
     */
    public Observable<Optional<WorkPageATO>> loadWorkPageEdu(HRequestVo request) {
        // Same version check and shortcut save as loadWorkPage, but the page comes from the
        // education client call.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                WorkPageATO page = new WorkPageATO();
                int ret = CardCenterServiceClient.get().getWorkPageEduV7(request, page);
                if (ret == 0) {
                    if (request.getHpVer() != page.getVersion()) {
                        emitter.onNext(Optional.of(page));
                        emitter.onComplete();
                        //保存应用快捷
                        List<AppInfoEntity> shortcutsCommon = WorkMapper.INSTANCE.shortcutsToEntities(page.getAllShortcuts(), AccountManager.getInstance().getCurrentOrgIdOrDefault());
                        ServiceLocator.getInstance().getAppInfoManager().saveAppInfos(shortcutsCommon, 1);
                    } else {
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<WorkTabEditATO> loadWorkTabEdit(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                WorkTabEditATO page = new WorkTabEditATO();
                // The client fills one WorkTabEditATO, which is emitted as is.
                int ret = CardCenterServiceClient.get().getWorkTabEditATOV627(request, page);
                if (ret == 0) {
                    emitter.onNext(page);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 获取指定数据的数字
     *
     * @param dataId 数据id
     * @param orgId  企业id
     */
    public Observable<Integer> loadNumText(int dataId, long orgId) {
        // Same client call as loadWorkNum, but both ids come from the caller, so the result does
        // not depend on AccountManager's current org.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder holder = new IntHolder();
                int ret = WorkNumClient.get().getNum(dataId, orgId, holder);
                if (ret == 0) {
                    emitter.onNext(holder.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 打开或关闭公告
     */
    public Observable<Boolean> setAnnounceOpen(HRequestVo request, boolean open) {
        // Emits true on success and never emits false; a failure arrives only as an AceException.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().openOrCloseAnnounceV627(request, open);
                if (ret == 0) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 获取当前用车订单
     */
    public Observable<CurrentCarOrderVO> loadCurrentCarOrder() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CurrentCarOrderVO currentCarOrderVO = new CurrentCarOrderVO();
                // Response is a second out-parameter the client fills alongside the order.
                Response response = new Response();
                int ret = CarOrderServiceClient.get().queryCurrentCarOrderAction(currentCarOrderVO, response);
                // Success needs both a zero return code and a successful Response. Example: ret 0
                // with getSuccess() false lands in the else branch and raises an AceException
                // built from 0.
                if (ret == 0 && response.getSuccess()) {
                    emitter.onNext(currentCarOrderVO);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 保存卡片中应用的可见设置
     */
    public Completable saveAppVisibleCards(HRequestVo request, ArrayList<CardATO> cards) {
        // Sends the visibility settings held inside the given cards; completes without a value on
        // 0.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveAppVisibleInCardsV627(request, cards);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }

        });
    }

    /**
     * 保存企业卡片，供编辑使用
     */
    public Completable saveOrgCard(HRequestVo request, CardATO card) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveOrgCardV627(request, card);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 保存用于常用工具的企业卡片，供编辑使用
     *
     * @return observable
     */
    public Completable saveOrgCommonUtils(HRequestVo request, ArrayList<ShortCutVo> cards) {
        // The shortcuts go to the client as the caller's own ArrayList, without the copy that
        // editCommonTools2 in HomeCardRepository makes.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveOrgCommonUtilsV627(request, cards);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });

    }

    /**
     * 保存企业工作页卡片及展示样式，供编辑使用
     */
    public Completable saveOrgSceneAndType(HRequestVo request, ArrayList<CardATO> cards, int showType) {
        // concat subscribes to the two saves one after the other: the show type is sent only after
        // the cards save completes, and a cards failure ends the chain with that error, so the
        // show type is then never sent. Both Completables are built here, but neither client call
        // runs until subscription.
        return Completable.concat(Arrays.asList(
                saveOrgSceneCards(request, cards),
                saveSceneShowType(request, showType)
        ));
    }

    /**
     * 保存企业工作页卡片，供编辑使用
     */
    public Completable saveOrgSceneCards(HRequestVo request, ArrayList<CardATO> cards) {
        // Also serves as the first step of saveOrgSceneAndType.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveOrgSceneCardsV627(request, cards);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 保存工作页展示样式
     */
    public Completable saveSceneShowType(HRequestVo request, int showType) {
        // Second step of saveOrgSceneAndType; it can also be called on its own.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveSceneShowTypeV628(request, showType);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 保存编辑后的快捷方式顺序
     *
     * @param shortCutVos 卡片信息
     */
    public Completable saveHyhShortcutSequence2(HRequestVo request, ArrayList<CardATO> shortCutVos) {
        // The list passed holds CardATO cards, not ShortCutVo objects, and is sent to the client
        // as given.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveHyhShortcutSequence(request, shortCutVos);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 删除企业卡片，供编辑使用
     */
    public Completable deleteOrgCard(HRequestVo request, long cardId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Deletes by card id alone; completes without a value on 0.
                int ret = CardCenterServiceClient.get().deleteOrgCardV627(request, cardId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

}
