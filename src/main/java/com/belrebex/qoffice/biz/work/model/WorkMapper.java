/*
 * Converts work-page data between protocol types and the app's model types, mostly through
 * abstract methods that MapStruct implements. It also builds the flat list of typed items the work
 * page shows. generateWorkListData collects cards from a page's regions, maps each card type to a
 * list item type with getListType and adds fixed items around them. processWorkListData and
 * addSceneDivider then insert header and divider items, and only after that is the navigation
 * bar's index looked up. Along the way it reads and writes the "notice_switch" preference, reads
 * expand state from WorkCache and reads recent files from the cloud disk repository.
 */
package com.belrebex.qoffice.biz.work.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.DataCard;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.protocol.homepage.RegionATO;
import com.belrebex.protocol.homepage.ShortCutGroup;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.Work;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.protocol.homepage.WorkAdmin;
import com.belrebex.protocol.homepage.WorkCard;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.organnou.AnnouNewest;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkNotice;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.router.service.PedometerApi;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

import app.core.service.locator.ServiceLocator;

/**
 * @desc 工作台映射器
 */
public abstract class WorkMapper {

    /**
     * Shared instance from Mappers.getMapper; callers reach every mapping method through it.
     */
    public static WorkMapper INSTANCE = Mappers.getMapper(WorkMapper.class);

    public abstract WorkAdmin voToAce(WorkAdminVo workAdminVo);

    public abstract List<WorkAdmin> voToAce(List<WorkAdminVo> workAdmins);

    protected abstract ShortCutGroup _voGroupToAce(ShortcutGroup shortcutGroup);

    /**
     * Wraps the plain mapping and clamps a negative group id to 0, so -3 becomes 0. Ids of 0 or
     * more pass unchanged, and a null result is returned as is.
     */
    public ShortCutGroup voGroupToAce(ShortcutGroup shortcutGroup) {
        ShortCutGroup shortCutGroup = _voGroupToAce(shortcutGroup);
        if(shortCutGroup != null && shortCutGroup.getShortCutGroupId()<0){
            shortCutGroup.setShortCutGroupId(0);
        }
        return shortCutGroup;
    }

    public abstract DataCard dataCardVoToAce(DataCardVo dataCardVo);

    public abstract WorkCard _voToAce(WorkCardVo workCardVo);

    public abstract DataVo voDataToAce(WorkData workDataVo);

    public abstract List<DataVo> voDataToAce(List<WorkData> workDataVos);

    public abstract VisibleSetting voVisiableToAce(VisibleVo visibleVo);

    /**
     * Expects a non-null card, because workCardVo is read directly. The group and data card set by
     * _voToAce are overwritten so that the group goes through voGroupToAce and gets its id clamp.
     */
    public WorkCard voToAce(WorkCardVo workCardVo) {
        WorkCard workCard = _voToAce(workCardVo);
        workCard.setGroup(voGroupToAce(workCardVo.getGroup()));
        workCard.setDatacard(dataCardVoToAce(workCardVo.getDatacard()));
        return workCard;
    }

    /**
     * Returns null for a null list, unlike aceGroupToVo, which returns an empty one. Each card
     * goes through voToAce so every group id is clamped. The result is an ArrayList, which
     * voToAce(WorkVo) relies on when it casts.
     */
    public List<WorkCard> workCardvVoToAce(List<WorkCardVo> workCardVos) {
        if (workCardVos == null) {
            return null;
        }

        List<WorkCard> workCardEntities = new ArrayList<>();
        for (WorkCardVo workCardVo : workCardVos) {
            workCardEntities.add(voToAce(workCardVo));
        }

        return workCardEntities;
    }

    public abstract Shortcut appInfoToVo(AppInfoEntity appInfoEntity);

    public abstract Shortcut actShortcutToVo(ShortCutVo shortCutVo);

    public abstract List<Shortcut> actShortcutToVo(List<ShortCutVo> shortCutVos);

    public abstract CardATO voToAce(HomeCardVo homeCardVo);

    public abstract ArrayList<CardATO> vosToCards(List<HomeCardVo> homeCardVos);

    public abstract AppInfoVo shortcutToAppInfoVo(Shortcut shortcut);

    public abstract List<AppInfoVo> shortcutsToAppInfo(List<Shortcut> shortcuts);

    public abstract ShortCutVo voShortcutToAce(Shortcut shortcut);

    public abstract ArrayList<ShortCutVo> voShortcutToAce(List<Shortcut> shortcuts);

    protected abstract ShortcutGroup _aceGroupToVo(ShortCutGroup group);

    /**
     * A null input gives an empty list, never null. Each group is mapped with _aceGroupToVo,
     * without the id clamp that voGroupToAce applies.
     */
    public ArrayList<ShortcutGroup> aceGroupToVo(ArrayList<ShortCutGroup> groups) {
        if (groups == null) {
            return new ArrayList<>();
        } else {
            ArrayList<ShortcutGroup> groupVos = new ArrayList<>();
            for (ShortCutGroup group : groups) {
                groupVos.add(_aceGroupToVo(group));
            }

            return groupVos;
        }
    }

    /**
     * workVo must not be null. Each cast to ArrayList succeeds only if the list mapper returns an
     * ArrayList, otherwise it throws ClassCastException. A null source list stays null, since
     * casting null succeeds.
     */
    public Work voToAce(WorkVo workVo) {
        Work work = new Work();
        work.setAdmins((ArrayList<WorkAdmin>) voToAce(workVo.getAdmins()));
        work.setCards((ArrayList<WorkCard>) workCardvVoToAce(workVo.getCards()));
        work.setDatas((ArrayList<DataVo>) voDataToAce(workVo.getDatas()));
        work.setVersion(workVo.getVersion());
        return work;
    }

    public abstract List<WorkNotice> annousToVos(List<AnnouNewest> annouNewests);

    public abstract WorkNotice aceToVo(AnnouNewest announ);

    public abstract AppInfoVo shortcutToVO(ShortCutVo shortCutVo);

    public abstract AppInfoEntity shortcutToEntity(ShortCutVo shortCutVo);

    public abstract List<AppOrderVo> entitiesToVos(List<AppOrderEntity> orderEntities);

    public abstract AppOrderVo entityToVo(AppOrderEntity orderEntity);

    /**
     * Copies app id, org id, type and shortcut id from the click record and stores the given
     * position as the order.
     */
    public AppOrderEntity convertToOrder(AppClickEntity clickEntity, int position){
        return new AppOrderEntity(clickEntity.getAppId(), clickEntity.getOrgId(), clickEntity.getType(), clickEntity.getShortCutId(), position);
    }

    /**
     * 卡片类型转换为列表项类型，0 表示不显示
     */
    private int getListType(int type) {
        // Card types without a case give 0, and callers drop those items. For example, card type
        // 26 gives 30, card type 37 gives the list type 28 that becomes the cloud doc list, and
        // card type 8 gives 5, the item remembered as cloudData.
        switch (type) {
            case 0:
                return 3;
            case 1:
                return 4;
            case 2:
                return 7;
            case 3:
                return 8;
            case 4:
                return 9;
            case 5:
                return 10;
            case 6:
                return 11;
            case 7:
                return 13;
            case 8:
                return 5;
            case 21:
                return 16;
            case 23:
                return 17;
            case 24:
                return 18;
            case 25:
                return 19;
            case 26:
                return 30;
            case 27:
                return 21;
            case 31:
                return 23;
            case 32:
                return 24;
            case 34:
                return 25;
            case 35:
                return 26;
            case 36:
                return 27;
            case 37:
                return 28;
            case 38:
                return 32;
            case 40:
                return 33;
            case 44:
                return 34;
            default:
                return 0;
        }
    }

    public abstract VisibleVo aceVisiableToVo(VisibleSetting visibleSetting);

    /**
     * A null page gives an empty list, empty names and position -1. The three int arguments only
     * feed the personal header item, which is built only when showFlag is 0.
     */
    public GenWorkResult generateWorkListData(WorkPageVo param, int adminFlag, int addressBooksBadgeNum, int synergyBadgeNum) {
        List<WorkListData> datas = new ArrayList<>();
        if (param == null) {
            return new GenWorkResult(datas, new ArrayList<String>(), -1);
        }

        ArrayList<String> naviNames = new ArrayList<>();
        List<HomeCardVo> homeCards = new ArrayList<>();

        List<WorkRegionVo> regions = param.getWorkRegions();

        int navigationPos = -1;

        // Regions with showType 2 contribute only cards of type 23 or 26 that have shortcuts.
        // These get consecutive navigation indexes across all such regions, and their names form
        // naviNames in the same order; two qualifying cards in one region and one in the next get
        // 0, 1 and 2. Cards of other regions are added unfiltered and get no new index.
        if (CollectionUtils.isNotEmptyCollection(regions)) {
            int count = 0;
            for (WorkRegionVo workRegionVo : regions) {
                if (workRegionVo.getShowType() == 2) {
                    List<HomeCardVo> cards = workRegionVo.getCards();
                    if (CollectionUtils.isEmptyCollection(cards)) {
                        continue;
                    }

                    for (HomeCardVo homeCardVo : cards) {
                        if ((homeCardVo.getType() == 26 || homeCardVo
                                .getType() == 23) && CollectionUtils
                                .isNotEmptyCollection(homeCardVo.getShortCuts())) {
                            homeCardVo.setNaviIndex(count);
                            naviNames.add(homeCardVo.getName());
                            homeCardVo.setIsExpand(WorkCache.isWorkExpanded(homeCardVo.getCardId()));
                            homeCards.add(homeCardVo);
                            count++;
                        }
                    }
                    continue;
                }
                ArrayList<HomeCardVo> workRegions = workRegionVo.getCards();
                if (CollectionUtils.isNotEmptyCollection(workRegions)) {
                    homeCards.addAll(workRegions);
                }
            }
        }

        WorkListData cloudData = null;
        boolean hasWorkNoticeData = false;
        String workNoticeTitle = "";
        String workNoticeUrl = "";

        boolean hasWorkNotice = false;
        boolean hasNoticeCard = false;
        boolean notice_expand = true;
        // The standard layout starts with the personal header (type 1) and item 2.
        if (param.getShowFlag() == 0) {
            datas.add(getWorkPersonal(adminFlag, addressBooksBadgeNum, synergyBadgeNum));
            datas.add(new WorkListData(2));
            // After this layout runs, the stored switch equals whether a card of type 32 (list
            // type 24) appeared: it is set true when such a card is found and false at the end
            // when none was.
            notice_expand = PrefsHelper.getInstance().getBooleanWithDefault("notice_switch", true);
            boolean isHunanType = false;
            if (!CollectionUtils.isEmptyCollection(homeCards)) {
                // Only the first card decides isHunanType, which moves the 9999 item one slot
                // later.
                isHunanType = homeCards.get(0).getType() == 32;
                for (HomeCardVo vo : homeCards) {
                    // Type 23 or 26 cards from other regions are dropped here when they have no
                    // shortcuts, the same filter used for showType 2 regions.
                    if ((vo.getType() == 23 || vo.getType() == 26) && CollectionUtils.isEmptyCollection(vo.getShortCuts())) {
                        continue;
                    }
                    // Type 44 cards never become list items. Only their name (empty when blank),
                    // link and a found flag reach the result, and a later one overwrites an
                    // earlier one.
                    if (vo.getType() == 44) {
                        if (TextUtils.isEmpty(vo.getName())) {
                            workNoticeTitle = "";
                        } else workNoticeTitle = vo.getName();
                        workNoticeUrl = vo.getInToUrl();
                        hasWorkNoticeData = true;
                        continue;
                    }
                    // The navigation bar goes just before the card numbered 0. Its final index is
                    // looked up once the list is complete.
                    if (vo.getNaviIndex() == 0) {
                        WorkNaviVo navis = new WorkNaviVo();
                        navis.setNaviNames(naviNames);
                        datas.add(new WorkListData(navis, 29));
                    }

                    WorkListData work = new WorkListData(vo);
                    // Card type 7 maps to 13, 32 to 24 and 37 to 28, the three values checked
                    // next.
                    int t = getListType(vo.getType());
                    // A type 28 card is replaced by the cloud doc list and skips the branch below.
                    if (t == 13) {
                        hasWorkNotice = true;
                    } else if (t == 24) {
                        if (!notice_expand) {//消息列表展开状态改变
                            PrefsHelper.getInstance().putBoolean2("notice_switch", true);
                        }
                        hasNoticeCard = true;
                    } else if (t == 28) {
                        WorkCloudDoc workCloudDoc = new WorkCloudDoc(ServiceLocator.getInstance().getCloudDiskRepository().getRecentFiles());
                        datas.add(new WorkListData(workCloudDoc, t));
                        continue;
                    }
                    if (t != 0) {
                        // Only card types 3 and 5 (list types 8 and 10) on cached or server pages
                        // are flagged for a server request; other page types leave the flag as it
                        // was.
                        if ((param.getType() == WorkPageVo.TYPE_CACHED || param.getType() == WorkPageVo.TYPE_SERVER)
                                && (t == 8 || t == 10)) {
                            vo.setNeedReqServer(true);
                        }
                        // When several cards map to 5, the last one is kept.
                        if (t == 5) {
                            cloudData = work;
                        }
                        work.setType(t);
                        datas.add(work);
                    }
                }
                // The remembered type 5 card is shown only when a type 13 item was also added.
                // Card types 8 and 7 together give isShow 1; card type 8 alone gives 0.
                if (cloudData != null) {
                    if (hasWorkNotice) {
                        ((HomeCardVo)cloudData.getData()).setIsShow(1);
                    } else {
                        ((HomeCardVo)cloudData.getData()).setIsShow(0);
                    }
                }
            }

            if (param.getIsShowSceneEdit() == 1) {
                datas.add(new WorkListData(19));
            }

            datas.add(new WorkListData(6));
            if (isHunanType) {
                // Index 2 is right after the header and item 2. The Hunan layout uses index 3,
                // past the first entry the card loop added.
                datas.add(3, new WorkListData(9999));
            } else {
                datas.add(2, new WorkListData(9999));
            }

            if (!hasNoticeCard && notice_expand) {
                PrefsHelper.getInstance().putBoolean2("notice_switch", false);
            }
        } else {
            //暂未开通显示页面
            datas.add(new WorkListData(14));
            // This layout keeps type 23 and 26 cards without shortcuts and adds no navigation bar
            // or cloud doc list. It hides every type 5 item, and type 44 cards are recorded as in
            // the standard layout.
            if (!CollectionUtils.isEmptyCollection(homeCards)) {
                for (HomeCardVo vo : homeCards) {
                    if (vo.getType() == 44) {
                        if (TextUtils.isEmpty(vo.getName())) {
                            workNoticeTitle = "";
                        } else workNoticeTitle = vo.getName();
                        workNoticeUrl = vo.getInToUrl();
                        hasWorkNoticeData = true;
                        continue;
                    }
                    WorkListData work = new WorkListData(vo);
                    int t = getListType(vo.getType());
                    work.setType(t);
                    if (t == 5) {
                        ((HomeCardVo) (work.getData())).setIsShow(0);
                    }
                    if (t != 0) {
                        datas.add(work);
                    }

                }
            }

            if (param.getIsShowSceneEdit() == 1) {
                datas.add(new WorkListData(19));
            }
        }

        // Runs for both layouts and may insert items, so navigationPos is looked up afterwards.
        // It stays -1 when no navigation bar (type 29) was added.
        processWorkListData(datas);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getType() == 29) {
                navigationPos = i;
                break;
            }
        }

        return new GenWorkResult(datas, naviNames, navigationPos, hasWorkNoticeData,
                workNoticeTitle, workNoticeUrl);
    }

    /**
     * 重组工作场景
     * @param homeCards
     */
    private void processWorkListData(List<WorkListData> homeCards) {
        // Works in place in one pass. The first type 17 item is shown, and later ones are left as
        // they are. An item 22 goes before the first item of types 7 to 11. An item 20 goes before
        // the first type 18 that follows a type 17, and that insert ends the pass, so a scene
        // block after that 18 gets no 22.
        boolean notice = false;
        boolean scene = false;
        for (int i = 0; i < homeCards.size(); i++) {
            WorkListData data = homeCards.get(i);
            if (data.getType() == 17) {
                HomeCardVo vo = (HomeCardVo) data.getData();
                if (notice) {
                    continue;
                }
                vo.setIsShow(1);
                notice = true;
            } else if (data.getType() == 18) {
                if (notice) {
                    homeCards.add(i, new WorkListData(20));
                    break;
                }
            } else if (data.getType() >= 7
                    && data.getType() <= 11) {
                if (!scene) {
                    // Inserting at i shifts the scene item to i + 1, where the next iteration
                    // finds it; scene is already true then, so it is not headed twice.
                    homeCards.add(i, new WorkListData(22));
                    scene = true;
                    continue;
                }
            }
        }
        addSceneDivider(homeCards);
    }

    /**
     * 给scene加间距
     * @param homeCards
     */
    private void addSceneDivider(List<WorkListData> homeCards){
        // Inserts an item 31 before the first item that follows a run of types 7 to 11, then
        // stops, so 22, 7, 8, 6 becomes 22, 7, 8, 31, 6. Nothing is added when the list has no
        // scene item or ends with one.
        boolean hasApp = false;
        for (int i = 0; i < homeCards.size(); i++) {
            WorkListData data = homeCards.get(i);
            if(data.getType() >= 7 && data.getType() <= 11){
                hasApp = true;
            }else if(hasApp){
                homeCards.add(i,new WorkListData(31));
                return;
            }

        }
    }

    /**
     * Builds the type 1 header item. addressBooksBadgeNum goes to the backlog count,
     * synergyBadgeNum to the apply count, and the name is read from AccountManager at call time.
     */
    public WorkListData<WorkPersonal> getWorkPersonal(int adminFlag, int addressBooksBadgeNum, int synergyBadgeNum) {
        WorkPersonal data = new WorkPersonal();
        data.setAdminType(adminFlag);
        data.setBacklogCount(addressBooksBadgeNum);
        data.setApplyCount(synergyBadgeNum);
        data.setName(AccountManager.getInstance().getUserName());

        WorkListData<WorkPersonal> listData = new WorkListData<>();
        listData.setData(data);
        listData.setType(1);
        return listData;
    }

    /**
     * shortCutVos must not be null. Shortcuts with an empty name are skipped; each kept one gets
     * the org id, the full and short pinyin of its name, and app type 1.
     */
    public  List<AppInfoEntity> shortcutsToEntities(List<ShortCutVo> shortCutVos, long orgId) {
        List<AppInfoEntity> shortcut = new ArrayList<>();
        for (ShortCutVo vo : shortCutVos) {
            if (TextUtils.isEmpty(vo.getName())) {
                continue;
            }

            AppInfoEntity e = shortcutToEntity(vo);
            e.setOrgId(orgId);
            e.setPinYin(PinyinMatcher.toPinyin(vo.getName()));
            e.setShortPinYin(PinyinMatcher.toShortPinyin(vo.getName()));
            e.setAppType(1);

            shortcut.add(e);

            // 如果是步数则创建闹钟
            if (vo.getAppId() != null && vo.getAppId().equals("7")) {
                // Each shortcut with app id "7" looks up the "pedometer" service and, if one is
                // found, calls createAlarmManager, so two such shortcuts call it twice.
                PedometerApi pedometerApi = (PedometerApi) com.sankuai.waimai.router.Router.getService(PedometerApi.class, "pedometer");
                if (pedometerApi != null) {
                    pedometerApi.createAlarmManager();
                }
            }

            // The entity is already in the list, so replacing a null app id here also changes the
            // returned element.
            if (e.getAppId() == null) {
                e.setAppId("");
            }
        }

        return shortcut;
    }

    public abstract WorkCardVo aceToVo(WorkCard workCard);

    public abstract List<WorkCardVo> aceToVo(List<WorkCard> workCard);

    public abstract List<WorkData> aceDataToVo(List<DataVo> dataVo);

    public abstract WorkData aceDataToVo(DataVo dataVo);

    public abstract WorkPageVo aceToVo(WorkPageATO cardATOList);

    public abstract WorkRegionVo aceToVo(RegionATO region);

    public abstract WorkAdminVo aceToVo(WorkAdmin workAdmin);

    public abstract HomeCardVo aceToVo(CardATO homeCard);

    public abstract List<HomeCardVo> cardsToVos(List<CardATO> homeCard);

    public abstract DataCardVo aceToVo(DataCard dataCard);

    public abstract WorkVo aceToVo(Work work);

    public abstract HomeWorkVo aceToVo(WorkATO workATO);
}
