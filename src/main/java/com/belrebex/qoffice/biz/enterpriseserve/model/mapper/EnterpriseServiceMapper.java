/*
 * Converts app and card data between protocol objects, view objects and database entities for the
 * enterprise-service screens. Service-group conversions tag each item with an app type code by
 * group: 3 for hot, 2 for ct and 5 for not-open-hot. This holds both when building view objects
 * from an EntServerInfo and when building entities from an EntServerInfoVO. The field-by-field
 * copies are declared abstract and come from the subclass that MapStruct's Mappers.getMapper
 * loads, while the concrete methods here add list handling, type tags, pinyin keys and badge
 * flags. List helpers return a new empty list instead of mapping when their input fails the
 * non-empty check.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model.mapper;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.ChinaMobileInfo;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.modem.CtResource;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.ChinaMobileInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class EnterpriseServiceMapper {

    /**
     * Resolved once when the class loads. Mappers.getMapper finds the implementation through the
     * Impl suffix naming convention, so renaming EnterpriseServiceMapperImpl breaks this lookup.
     */
    public static EnterpriseServiceMapper INSTANCE = Mappers.getMapper(EnterpriseServiceMapper.class);
    /**
     * Created on the first voToEntity call and reused afterwards, so every badge check made by
     * this mapper instance goes through one AppBadgeManager.
     */
    private AppBadgeManager mAppCenterManager;
    public abstract AppInfoVo appInfoToVO(ShortCutVo appInfo);

    public abstract CtResourceVO ctResourceToVO(CtResource ctResource);

    /**
     * Copies bill and flow directly and maps each app entry through appInfoToVO. info itself must
     * not be null, because its getters are called unconditionally. When the app list fails the
     * non-empty check, the result gets a new empty list, so this path never sets a null app list.
     */
    public ChinaMobileInfoVO chinaMobileToVO(ChinaMobileInfo info) {
        ChinaMobileInfoVO vo = new ChinaMobileInfoVO();
        List<AppInfoVo> voList = new ArrayList();
        vo.setBill(info.getBill());
        vo.setFlow(info.getFlow());
        vo.setAppInfo(CollectionUtils.isNotEmptyCollection(info.getAppInfo())
                ? Stream.of(info.getAppInfo()).map(t -> {
            return appInfoToVO(t);
        }).toList() : voList);
        return vo;
    }

    /**
     * Builds one flat entity list for orgId in a fixed order: hot entries, then ct entries, then
     * not-open-hot entries. Each entity gets its app type after voToEntity has filled in pinyin,
     * org and badge flags. For example, 2 hot, 1 ct and 0 not-open entries give three entities
     * with app types 3, 3, 2.
     */
    public List<AppInfoEntity> entServerInfoToEnter(EntServerInfoVO vo, long orgId) {
        List<AppInfoEntity> infoList = new ArrayList();
        List<AppInfoEntity> list1 = new ArrayList();
        List<AppInfoEntity> list2 = new ArrayList();

        List<AppInfoVo> hotServerInfo = vo.hotServerInfo;
        List<AppInfoVo> ctServerInfo = vo.ctServerInfo;
        List<AppInfoVo> notOpenhotServerInfo = vo.notOpenhotServerInfo;

        // When the hot group is empty, infoList stays the fresh ArrayList created above, and the
        // later addAll calls append to it.
        if(CollectionUtils.isNotEmptyCollection(hotServerInfo)){
             infoList = Stream.of(hotServerInfo).map(new Function<AppInfoVo, AppInfoEntity>() {
                @Override
                public AppInfoEntity apply(AppInfoVo o) {
                    AppInfoEntity entity = voToEntity(o, orgId);
                    entity.setAppType(3);
                    return entity;
                }
            }).toList();
        }

        list1 = CollectionUtils.isNotEmptyCollection(ctServerInfo)
                ? Stream.of(ctServerInfo).map(new Function<AppInfoVo, AppInfoEntity>() {
            @Override
            public AppInfoEntity apply(AppInfoVo o) {
                AppInfoEntity entity = voToEntity(o, orgId);
                entity.setAppType(2);
                return entity;
            }
        }).toList() : list1;

        list2 = CollectionUtils.isNotEmptyCollection(notOpenhotServerInfo)
                ? Stream.of(notOpenhotServerInfo).map(new Function<AppInfoVo, AppInfoEntity>() {
            @Override
            public AppInfoEntity apply(AppInfoVo o) {
                AppInfoEntity entity = voToEntity(o, orgId);
                entity.setAppType(5);
                return entity;
            }
        }).toList() : list2;

        // Appending after the hot list produces the hot, ct, not-open order; swapping these two
        // calls changes the order of the returned entities.
        infoList.addAll(list1);
        infoList.addAll(list2);
        return infoList;
    }

    /**
     * Mirrors entServerInfoToEnter in the other direction. Each protocol shortcut group is mapped
     * through appInfoToVO and stamped with the same type codes 3, 2 and 5, empty groups become new
     * empty lists, and the hot service URL is carried over as url. Unlike the entity path, the
     * three groups stay in separate lists.
     */
    public EntServerInfoVO entServerInfoToVO(EntServerInfo info) {
        EntServerInfoVO vo = new EntServerInfoVO();
        List<AppInfoVo> hotInfoList = new ArrayList();
        List<AppInfoVo> ctInfoList = new ArrayList();
        List<AppInfoVo> notOpenInfoList = new ArrayList();

        ArrayList<ShortCutVo> hotServerInfo = info.getHotServerInfo();
        ArrayList<ShortCutVo> ctServerInfo = info.getCtServerInfo();
        ArrayList<ShortCutVo> notOpenhotServerInfo = info.getNotOpenHotServerInfo();

        hotInfoList = CollectionUtils.isNotEmptyCollection(hotServerInfo)
                ? Stream.of(hotServerInfo).map(obj -> {
            AppInfoVo infoVo = appInfoToVO(obj);
            infoVo.setAppType(3);
            return infoVo;
        }).toList() : hotInfoList;

        ctInfoList = CollectionUtils.isNotEmptyCollection(ctServerInfo)
                ? Stream.of(ctServerInfo).map(obj -> {
            AppInfoVo infoVo = appInfoToVO(obj);
            infoVo.setAppType(2);
            return infoVo;
        }).toList() : ctInfoList;

        notOpenInfoList = CollectionUtils.isNotEmptyCollection(notOpenhotServerInfo)
                ? Stream.of(notOpenhotServerInfo).map(obj -> {
            AppInfoVo infoVo = appInfoToVO(obj);
            infoVo.setAppType(5);
            return infoVo;
        }).toList() : notOpenInfoList;

        vo.hotServerInfo = hotInfoList;
        vo.ctServerInfo = ctInfoList;
        vo.notOpenhotServerInfo = notOpenInfoList;
        vo.url = info.getHotServerUrl();

        return vo;
    }


    /**
     * Maps each entity with entityToVo, keeping order; an input that fails the non-empty check
     * yields a new empty list.
     */
    public List<AppInfoVo> entityToVos(List<AppInfoEntity> entities) {
        List<AppInfoVo> vos = new ArrayList();
        vos = CollectionUtils.isNotEmptyCollection(entities)
                ? Stream.of(entities).map(t -> entityToVo(t)).toList() : vos;
        return vos;
    }

    public abstract AppInfoVo entityToVo(AppInfoEntity entity);

    public abstract AppInfoVo appInfoToVo(AppInfoEntity entity);

    public abstract AppInfoEntity appInfovoToEntity(AppInfoVo appInfoVo);

    /**
     * Same pattern as entityToVos, applied to cards through mycardToVo.
     */
    public List<MyCardVO> mycardListToVo(List<CardATO> cardATOS){
        List<MyCardVO> vos = new ArrayList();
        vos = CollectionUtils.isNotEmptyCollection(cardATOS)
                ? Stream.of(cardATOS).map(t -> mycardToVo(t)).toList() : vos;
        return vos;
    }

    public MyCardVO mycardToVo(CardATO r){
        MyCardVO myCardVO = new MyCardVO();
        myCardVO.setName(r.getName());
        myCardVO.setType(r.getType());
        // Only an isShow value of exactly 1 counts as shown; 0 or any other number maps to false.
        myCardVO.setShow(r.getIsShow() == 1);
        myCardVO.setInToUrl(r.getInToUrl());

        // Each shortcut becomes an app entry whose app type is the card's own type, not one of the
        // service-group codes. When the card has no shortcuts, setAppList is never called and the
        // list keeps whatever MyCardVO starts with.
        if(CollectionUtils.isNotEmptyCollection(r.getShortCuts())){
            myCardVO.setAppList(Stream.of(r.getShortCuts()).map(t -> {
                AppInfoVo infoVo = WorkMapper.INSTANCE.shortcutToVO(t);
                infoVo.setAppType(r.getType());
                return infoVo;
            }).toList());
        }
        // Datas are handed to setDatas only when non-empty; otherwise the field is left untouched.
        if(CollectionUtils.isNotEmptyCollection(r.getDatas())){
            myCardVO.setDatas(r.getDatas());
        }
        return myCardVO;
    }


    /**
     * Copies fields with appInfovoToEntity, overrides orgId with the argument, and derives pinyin
     * search keys from the name. isHot becomes 1 only when the badge manager allows the hot badge
     * for this appId and the view object is marked hot. isNew becomes 1 only when the manager
     * allows the new badge and the view object is new, so if either condition is false the flag is
     * 0.
     */
    public AppInfoEntity voToEntity(AppInfoVo vo, long orgId) {
        if(mAppCenterManager == null){
            mAppCenterManager = new AppBadgeManager();
        }
        AppInfoEntity entity = appInfovoToEntity(vo);
        entity.setShortPinYin(PinyinMatcher.toShortPinyin(vo.getName()));
        entity.setPinYin(PinyinMatcher.toPinyin(vo.getName()));
        entity.setOrgId(orgId);
        entity.setIsHot((mAppCenterManager.shouldShowHot(vo.getAppId()) && vo.isHot()) ? 1 : 0);
        entity.setIsNew((!mAppCenterManager.shouldShowNew(vo.getAppId()) || !vo.isNew()) ? 0 : 1);
        return entity;
    }

    /**
     * General form of the per-group mappings above: every entity gets orgId and the
     * caller-supplied type, for example type 2 for ct entries.
     */
    public List<AppInfoEntity> voToEntitys(List<AppInfoVo> vos, long orgId, int type) {
        List<AppInfoEntity> infoEntities = new ArrayList();
        infoEntities = CollectionUtils.isNotEmptyCollection(vos)
                ? Stream.of(vos).map(new Function<AppInfoVo, AppInfoEntity>() {
            @Override
            public AppInfoEntity apply(AppInfoVo appInfoVo) {
                AppInfoEntity entity = voToEntity(appInfoVo, orgId);
                entity.setAppType(type);
                return entity;
            }
        }).toList() : infoEntities;
        return infoEntities;
    }

    /**
     * Single and list overloads share one name; the list form returns null for a null list rather
     * than an empty one.
     */
    public abstract AppInfoVo shortcutToVo(Shortcut shortcut);

    public abstract List<AppInfoVo> shortcutToVo(List<Shortcut> shortcuts);

}
