/*
 * Assembles the work home page for the current organization and passes card, shortcut, badge,
 * advert and backlog requests on to other repositories. getWorkPage emits the locally cached page
 * first and then a network-loaded one. Each loaded page is mapped into a WorkPageVo and stamped
 * with a type code: 1 for cached, 2 for remote, 3 for an absent remote result, 4 for no
 * organization or role data. Cached and remote pages also refresh AppBadgeManager's app list.
 * getCachedShortcuts and saveShortcutOrder share the cachedPage field: the first loads the cached
 * page, and the second writes the saved shortcuts back into that same page and then clears it, so
 * they must run in that order.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import io.reactivex.functions.Function;

import com.annimon.stream.Optional;

import io.reactivex.Observable;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.advertise.ListParam;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.advert.AdvertManageRepository;
import com.belrebex.qoffice.biz.advert.data.model.mapper.CustomAdvMapper;
import com.belrebex.qoffice.biz.backlog.data.BacklogRepository;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;
import com.belrebex.qoffice.biz.work.model.WorkRegionVo;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.workmanager.model.CoverMapper;
import com.belrebex.qoffice.biz.work.workmanager.model.WorkCover;
import com.belrebex.qoffice.common.AppDataManager;



import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomepageRepository implements WorkDataSource {

    /**
     * Single shared instance, created on the first getInstance call; the cachedPage state below
     * lives on it.
     */
    private static HomepageRepository instance;

    /**
     * Set by getCachedShortcuts and consumed by saveShortcutOrder after a successful save; while
     * null, saveShortcutOrder leaves the local cache untouched.
     */
    private WorkPageVo cachedPage;

    private HomepageRepository() {
    }

    /**
     * The outer null check avoids taking the lock once the instance exists, and the inner check
     * stops two threads that both saw null from each building an instance.
     */
    public static HomepageRepository getInstance() {
        if (instance == null) {
            synchronized (HomepageRepository.class) {
                if (instance == null) {
                    instance = new HomepageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the remote page only to refresh the badge app list; the page is neither cached nor
     * passed on, because ignoreElements reduces the stream to completion or error. An absent
     * result leaves the badge list as it was.
     */
    public io.reactivex.Completable syncWorkPage() {
        HRequestVo requestVo = WorkCache.buildHomeRequest();
        return WorkCardRepository.getInstance()
                .loadWorkPage(requestVo)
                .map(resultUtil -> {
                    if (resultUtil.isPresent()) {
                        //缓存应用
                        WorkPageVo pageVo = WorkMapper.INSTANCE.aceToVo(resultUtil.get());
                        new AppBadgeManager().setAppList(WorkMapper.INSTANCE.shortcutsToAppInfo(pageVo.getAllShortcuts()));
                    }
                    return resultUtil;
                })
                .ignoreElements();
    }

    /**
     * Observable.create defers the cache read until subscription and emits one Optional: the
     * cached page marked type 1, or empty when nothing is cached. Badges are refreshed from the
     * cached shortcuts so they can show before any network answer.
     */
    private Observable<Optional<WorkPageVo>> loadLocalPage() {
        return Observable.create(e -> {
            WorkPageVo pageVo = WorkCache.getWorkPage();
            if (pageVo != null) {
                pageVo.setType(1);
                new AppBadgeManager().setAppList(WorkMapper.INSTANCE.shortcutsToAppInfo(pageVo.getAllShortcuts()));
            }

            e.onNext(Optional.ofNullable(pageVo));
            e.onComplete();
        });
    }

    /**
     * A present blank page of type 4 lets subscribers tell "nothing to load" apart from the empty
     * Optional that loadLocalPage emits when there is no cache.
     */
    private Observable<Optional<WorkPageVo>> emptyPage() {
        return Observable.create(e -> {
            WorkPageVo pageVo = new WorkPageVo();
            pageVo.setType(4);
            e.onNext(Optional.of(pageVo));
            e.onComplete();
        });
    }

    /**
     * concat subscribes to the network load only after the local read completes, so with a cache
     * and a successful load a subscriber sees a type 1 page and then a type 2 page.
     */
    @Override
    public Observable<Optional<WorkPageVo>> getWorkPage() {
        return Observable.concat(loadLocalPage(), getWorkPageData());
    }

    @Override
    public Observable<Optional<WorkPageVo>> getWorkPageData() {
        // The organization and role checks run when this method is called, not on subscription;
        // only the remote load itself is deferred.
        OrganizationVo vo = AccountManager.getInstance().getCurrentOrganization();
        if (vo == null) {
            return emptyPage();
        }

        HRequestVo requestVo = WorkCache.buildHomeRequest();
        // Orgs with industryType 1 get the education work page instead of the normal one. Both
        // paths are mapped and cached the same way.
        if (vo.industryType == 1) {
            // A null role map ends in a blank type 4 page, the same as a missing organization.
            Map<Long, UserOrgRoleInfo> orgRoleInfo = AccountManager.getInstance().loadUserOrgInfos();
            if (orgRoleInfo == null) {
                return emptyPage();
            }
            UserOrgRoleInfo info = orgRoleInfo.get(requestVo.getOrgId());
            // With role info for the org, the request's role ids are replaced by the list from
            // info.getRoles(), with 4 appended when the original request roles held 4. For
            // example, request roles [4] and info roles [1] become [1, 4]. Without role info for
            // the org, the roles become [0].
            if (info != null) {
                if (requestVo.getRoleIds().contains(4)) {
                    info.getRoles().add(4);
                }
                requestVo.setRoleIds(info.getRoles());
            } else {
                ArrayList<Integer> roles = new ArrayList<>();
                roles.add(0);
                requestVo.setRoleIds(roles);
            }
            return WorkCardRepository.getInstance()
                    .loadWorkPageEdu(requestVo)
                    .map(mapRemotePage(requestVo.getOrgId()));
        }

        return WorkCardRepository.getInstance()
                .loadWorkPage(requestVo)
                .map(mapRemotePage(requestVo.getOrgId()));
    }

    @Override
    public Observable<List<HomeCardVo>> getHomeCards() {
        return HomeCardRepository.getInstance().loadUserCommonUtilsCards(WorkCache.buildHomeRequest())
                .map(cards -> WorkMapper.INSTANCE.cardsToVos(cards));
    }

    @Override
    public Observable<List<HomeCardVo>> getEditCards() {
        return WorkCardRepository.getInstance().loadAppEditCards(WorkCache.buildHomeRequest())
                .map(cards -> WorkMapper.INSTANCE.cardsToVos(cards));
    }

    @Override
    public io.reactivex.Completable saveCards(List<HomeCardVo> homeCardVos) {
        return WorkCardRepository.getInstance().saveAppVisibleCards(WorkCache.buildHomeRequest(), WorkMapper.INSTANCE.vosToCards(homeCardVos));
    }

    /**
     * Shared by both remote loads. A present result is mapped, refreshes the badge list, is marked
     * type 2 and is cached under the org id captured when the request was built. An absent result
     * gives a blank type 3 page that is not cached, so the previously cached page stays in
     * WorkCache. The returned Optional is therefore present in both cases.
     */
    private Function<Optional<WorkPageATO>, Optional<WorkPageVo>> mapRemotePage(final long orgId) {
        return resultUtil -> {
            WorkPageVo pageVo;
            if (resultUtil.isPresent()) {
                //缓存应用
                pageVo = WorkMapper.INSTANCE.aceToVo(resultUtil.get());
                new AppBadgeManager().setAppList(WorkMapper.INSTANCE.shortcutsToAppInfo(pageVo.getAllShortcuts()));
                pageVo.setType(2);
                WorkCache.saveWorkPage(pageVo, orgId);
            } else {
                pageVo = new WorkPageVo();
                pageVo.setType(3);
            }
            return Optional.ofNullable(pageVo);
        };
    }

    @Override
    public Observable<List<Shortcut>> getShortcuts() {
        // A null mapping result is turned into an empty list, so subscribers never receive null.
        return HomeCardRepository.getInstance()
                .loadAllApps(WorkCache.buildHomeRequest())
                .map(list -> {
                    List<Shortcut> vos = WorkMapper.INSTANCE.actShortcutToVo(list);
                    if (vos == null) {
                        vos = new ArrayList<>();
                    }
                    return vos;
                });
    }


    @Override
    public io.reactivex.Completable saveShortcuts(List<Shortcut> shortcuts) {
        // Sends the shortcuts as given; unlike saveShortcutList and saveShortcutOrder, it does not
        // fill in missing visible settings.
        return HomeCardRepository.getInstance().editCommonTools2(WorkCache.buildHomeRequest(),
                WorkMapper.INSTANCE.voShortcutToAce(shortcuts));
    }

    public io.reactivex.Completable saveShortcutList(List<Shortcut> shortcuts) {
        // Every shortcut without a visible setting gets a blank VisibleVo before mapping; this
        // changes the caller's own Shortcut objects.
        for (Shortcut shortcut : shortcuts) {
            if (shortcut.getVisibleSetting() == null) {
                VisibleVo visibleVo = new VisibleVo();
                shortcut.setVisibleSetting(visibleVo);
            }
        }
        return HomeCardRepository.getInstance().editCommonTools2(WorkCache.buildHomeRequest(),
                WorkMapper.INSTANCE.voShortcutToAce(shortcuts));
    }

    @Override
    public Observable<Optional<WorkNumText>> getNumText(int dataId) {
        return BacklogRepository.getInstance().fetchWorkNumText(dataId);
    }

    @Override
    public io.reactivex.Completable loadVisibleSetting(Shortcut shortcut) {
        // Completes without emitting data; the fetched setting is written into the passed
        // shortcut, so callers read the result from that object after completion.
        ShortCutVo shortCutVo = WorkMapper.INSTANCE.voShortcutToAce(shortcut);
        return HomeCardRepository.getInstance().loadAppVisibleSetting(WorkCache.buildHomeRequest(), shortCutVo)
                .flatMapCompletable(visibleSetting -> {
                    shortcut.setVisibleSetting(WorkMapper.INSTANCE.aceVisiableToVo(visibleSetting));
                    return io.reactivex.Completable.complete();
                });
    }

    @Override
    public io.reactivex.Completable saveShortcutOrder(List<Shortcut> shortcuts) {
        for (Shortcut shortcut : shortcuts) {
            if (shortcut.getVisibleSetting() == null) {
                VisibleVo visibleVo = new VisibleVo();
                shortcut.setVisibleSetting(visibleVo);
            }
        }
        // Runs only after the remote save succeeds. In each region, the first card of type 1 or 21
        // has its shortcut list replaced by the saved list. The page is then cached under the
        // current org id, and cachedPage is cleared so a second call cannot write the same page
        // again. If getCachedShortcuts was not called first or found no cache, only the remote
        // save happens.
        return saveShortcuts(shortcuts).doOnComplete(() -> {
            if (cachedPage == null) {
                return;
            }
            if (cachedPage.getWorkRegions() == null) {
                return;
            }
            for (WorkRegionVo regionVo : cachedPage.getWorkRegions()) {
                List<HomeCardVo> cardVos = regionVo.getCards();
                if (CollectionUtils.isNotEmptyCollection(cardVos)) {
                    for (HomeCardVo cardVo : cardVos) {
                        // Unlike getCachedShortcuts, this also picks a type 1 or 21 card whose
                        // shortcut list is empty or null; a null list is replaced with a new one
                        // before being filled.
                        if (cardVo.getType() == 1 || cardVo.getType() == 21) {
                            if (cardVo.getShortCuts() == null) {
                                cardVo.setShortCuts(new ArrayList<>());
                            }
                            cardVo.getShortCuts().clear();
                            cardVo.getShortCuts().addAll(shortcuts);
                            break;
                        }
                    }
                }
            }
            WorkCache.saveWorkPage(cachedPage, AccountManager.getInstance().getCurrentOrgId());
            cachedPage = null;
        });
    }

    @Override
    public Observable<Integer> getBadgeCount() {
        // Queries the work count for the fixed data id 41.
        WorkData workData = new WorkData();
        workData.setDataId(41);
        return WorkCardRepository.getInstance().loadWorkNum(workData);
    }


    public io.reactivex.Completable scheduleOrderRefresh() {
        return io.reactivex.Completable.create(e -> {
            // A stored value of 0 skips the rebuild. Otherwise the rebuild runs when more than
            // 7*24*60*60*1000 = 604,800,000 ms have passed; that product fits in an int. Nothing
            // in this method writes the time back.
            long last = PrefsHelper.getCache().getInt("app_order_calculate_time");
            //最后刷新数据的时间不为0且距离上次刷新超过了一个星期
            if (last != 0 && System.currentTimeMillis() - last > 7 * 24 * 60 * 60 * 1000) {
                rebuildAppOrder();
            }
            e.onComplete();
        }).compose(RxSchedulers.applyNetworkCompletable());
    }

    /**
     * Deletes click records dated before today minus 60 days and clears all stored orders. It then
     * rebuilds, for each org of the account, one order entity per remaining click entity. Because
     * of the clear, an org with no clicks left ends with no orders.
     */
    private void rebuildAppOrder() {
        Calendar calendar = DateUtils.getCurrentCalendar();
        calendar.add(Calendar.DAY_OF_YEAR, -60);
        String date = DateUtils.formatDate(calendar.getTimeInMillis());
        ServiceLocator.getInstance().getAppClickManager().deleteClicksBefore(date);
        ServiceLocator.getInstance().getAppClickManager().clearAppOrders();

        List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
        for (long orgId : orgIds) {
            List<AppClickEntity> entities = ServiceLocator.getInstance().getAppClickManager().queryClickEntities(orgId);
            List<AppOrderEntity> orders = new ArrayList<>();

            for (int i = 0; i < entities.size(); i++) {
                // The position i in the query result becomes the stored order index, so order
                // follows the order queryClickEntities returns.
                orders.add(WorkMapper.INSTANCE.convertToOrder(entities.get(i), i));
            }
            ServiceLocator.getInstance().getAppClickManager().saveAppOrders(orders);
        }
    }

    private final static List<String> appIds = new ArrayList<>();

    static {
        appIds.add("4");
        appIds.add("5");
        appIds.add("19957641");
        appIds.add("1");
        appIds.add("2603492");
        appIds.add("2");
        appIds.add("8");
    }

    public io.reactivex.Completable deleteCover(long coverId) {
        return AdvertManageRepository.getInstance().deleteAdvert(coverId);
    }

    /**
     * cachedPage is reloaded from WorkCache on every call, so it matches the latest cached page.
     * Per region, the shortcuts of the first type 1 or 21 card with a non-empty list are appended.
     * For example, two regions with such cards of 3 and 2 shortcuts give 5. No cache or no regions
     * gives an empty list, and the loaded page stays in cachedPage for saveShortcutOrder.
     */
    public List<Shortcut> getCachedShortcuts() {
        cachedPage = null;
        List<Shortcut> shortcuts = new ArrayList<>();
        cachedPage = WorkCache.getWorkPage();
        if (cachedPage == null) {
            return shortcuts;
        }
        if (cachedPage.getWorkRegions() == null) {
            return shortcuts;
        }
        for (WorkRegionVo regionVo : cachedPage.getWorkRegions()) {
            List<HomeCardVo> cardVos = regionVo.getCards();
            if (CollectionUtils.isNotEmptyCollection(cardVos)) {
                for (HomeCardVo cardVo : cardVos) {
                    if (cardVo.getType() != 1 && cardVo.getType() != 21) {
                        continue;
                    }
                    if (CollectionUtils.isEmptyCollection(cardVo.getShortCuts())) {
                        continue;
                    }
                    shortcuts.addAll(cardVo.getShortCuts());
                    break;
                }
            }
        }
        return shortcuts;
    }

    /**
     * 获取管理员身份
     */
    public Observable<Integer> getAdminRole() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId).map(adminInfoList -> {
            // The default 3 applies when the user is not in the admin list or has no roles. Role 0
            // or 5 gives 1 and takes precedence over role 3, which gives 2; any other role gives 4.
            int roleId = 3;
            // Only the first entry that matches the user id and has a non-empty role list decides
            // the result, because of the break. Entries for the user with no roles are skipped,
            // leaving the default 3.
            for (AdminInfo adminInfo : adminInfoList) {
                if (CollectionUtils.isNotEmptyCollection(adminInfo.getRoles()) && AccountManager.getInstance().getUserId().equals(adminInfo.getUid())) {
                    List<Integer> roles = adminInfo.getRoles();

                    if (roles.contains(0) || roles.contains(5)) {
                        roleId = 1;
                    } else if (roles.contains(3)) {
                        roleId = 2;
                    } else {
                        roleId = 4;
                    }
                    break;
                }
            }
            return roleId;
        });
    }

    /**
     * Uses the same query as getCoverList (location 18, source 1, statuses "5,6"). It emits true
     * when the list in the result pair's second element is non-empty, without touching the local
     * advert table.
     */
    public Observable<Boolean> hasCustomAdvert() {
        ListParam param = new ListParam();
        param.setLocId(18L);
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setSource(1);
        param.setStatusList("5,6");
        return AdvertManageRepository.getInstance().getAdvertList(param)
                .map(advList -> CollectionUtils.isNotEmptyCollection(advList.second));

    }

    /**
     * Adds up the per-org counts returned for every org of the account; for example, {1: 3, 2: 4}
     * gives 7, and an empty map gives 0.
     */
    public Observable<Integer> getBacklogTotal() {
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIdList();
        return BacklogRepository.getInstance().fetchBacklogNums(orgIds)
                .map(extend -> {
                    Integer sum = 0;
                    Set<Map.Entry<Long, Integer>> set = extend.entrySet();
                    for (Map.Entry<Long, Integer> mapping : set) {
                        sum += mapping.getValue();
                    }
                    return sum;
                });
    }

    /**
     * On each successful load, the local advert rows for this org and location 18 are deleted
     * before the fresh list is inserted, so adverts missing from the response do not linger. The
     * same list is then mapped to WorkCover items for the caller.
     */
    public Observable<List<WorkCover>> getCoverList() {
        ListParam param = new ListParam();
        param.setLocId(18L);
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setSource(1);
        param.setStatusList("5,6");
        return AdvertManageRepository.getInstance().getAdvertList(param)
                .map(advList -> {
                    ServiceLocator.getInstance().getAdvDbHelper().deleteByOrgAndLoc(param.getOrgId(), 18L);
                    ServiceLocator.getInstance().getAdvDbHelper().insertAdvs(CustomAdvMapper.INSTANCE.acesToDbs(advList.second, param.getOrgId()));
                    return CoverMapper.getInstance().acesToVos(advList.second);
                });
    }

}
