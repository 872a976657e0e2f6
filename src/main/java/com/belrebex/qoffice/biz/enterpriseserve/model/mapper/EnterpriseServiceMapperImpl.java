/*
 * Hand-written field-by-field implementation of the abstract conversions in
 * EnterpriseServiceMapper, which MapStruct's lookup for that class returns. Every method returns
 * null for a null argument; otherwise it builds a new target object and copies matching properties
 * one setter at a time. The copied field sets differ: tag, orgId, appType, isNew and isHot each
 * appear in only some methods. That is why the concrete methods in the base class set app type and
 * badge flags after calling these. Adding a property to the app models means updating each method
 * here that should carry it.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model.mapper;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.modem.CtResource;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.ArrayList;
import java.util.List;

/**
 * EnterpriseServiceMapper 映射具体实现类
 */
public class EnterpriseServiceMapperImpl extends EnterpriseServiceMapper {
    /**
     * Maps a protocol shortcut to a view object without orgId or appType, which callers such as
     * entServerInfoToVO set afterwards. Tag is copied here and by no other method in this class.
     */
    @Override
    public AppInfoVo appInfoToVO(ShortCutVo appInfo) {
        if (appInfo == null) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType(appInfo.getTargetType());
        appInfoVo.setTarget(appInfo.getTarget());
        appInfoVo.setName(appInfo.getName());
        appInfoVo.setIcon(appInfo.getIcon());
        appInfoVo.setParentId(appInfo.getParentId());
        appInfoVo.setSequence(appInfo.getSequence());
        appInfoVo.setType(appInfo.getType());
        appInfoVo.setAppId(appInfo.getAppId());
        appInfoVo.setAppSrc(appInfo.getAppSrc());
        appInfoVo.setRGet(appInfo.getRGet());
        appInfoVo.setDesc(appInfo.getDesc());
        appInfoVo.setIsNew(appInfo.getIsNew());
        appInfoVo.setSiteId(appInfo.getSiteId());
        appInfoVo.setAccountId(appInfo.getAccountId());
        appInfoVo.setShortCutId(appInfo.getShortCutId());
        appInfoVo.setTokenType(appInfo.getTokenType());
        appInfoVo.setIsHot(appInfo.getIsHot());
        appInfoVo.setNeedUpdateApp(appInfo.getNeedUpdateApp());
        appInfoVo.setMessage(appInfo.getMessage());
        appInfoVo.setSearchConfig(appInfo.getSearchConfig());
        appInfoVo.setBubbleName(appInfo.getBubbleName());
        appInfoVo.setTag(appInfo.getTag());

        return appInfoVo;
    }

    /**
     * Copies the same properties in the same order as entityToVo, including orgId and appType but
     * not tag, so the two give the same result only while they are edited together.
     */
    @Override
    public AppInfoVo appInfoToVo(AppInfoEntity appInfoEntity) {
        if (appInfoEntity == null) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType(appInfoEntity.getTargetType());
        appInfoVo.setTarget(appInfoEntity.getTarget());
        appInfoVo.setName(appInfoEntity.getName());
        appInfoVo.setIcon(appInfoEntity.getIcon());
        appInfoVo.setParentId(appInfoEntity.getParentId());
        appInfoVo.setSequence(appInfoEntity.getSequence());
        appInfoVo.setType(appInfoEntity.getType());
        appInfoVo.setAppId(appInfoEntity.getAppId());
        appInfoVo.setAppSrc(appInfoEntity.getAppSrc());
        appInfoVo.setRGet(appInfoEntity.getRGet());
        appInfoVo.setDesc(appInfoEntity.getDesc());
        appInfoVo.setIsNew(appInfoEntity.getIsNew());
        appInfoVo.setSiteId(appInfoEntity.getSiteId());
        appInfoVo.setAccountId(appInfoEntity.getAccountId());
        appInfoVo.setShortCutId(appInfoEntity.getShortCutId());
        appInfoVo.setOrgId(appInfoEntity.getOrgId());
        appInfoVo.setTokenType(appInfoEntity.getTokenType());
        appInfoVo.setIsHot(appInfoEntity.getIsHot());
        appInfoVo.setNeedUpdateApp(appInfoEntity.getNeedUpdateApp());
        appInfoVo.setMessage(appInfoEntity.getMessage());
        appInfoVo.setSearchConfig(appInfoEntity.getSearchConfig());
        appInfoVo.setBubbleName(appInfoEntity.getBubbleName());
        appInfoVo.setAppType(appInfoEntity.getAppType());

        return appInfoVo;
    }

    /**
     * isNew, isHot and tag are not copied, so the entity keeps its own defaults for them;
     * voToEntity then fills in the two flags from the badge manager.
     */
    @Override
    public AppInfoEntity appInfovoToEntity(AppInfoVo appInfoVo) {
        if ( appInfoVo == null ) {
            return null;
        }
        AppInfoEntity appInfoEntity = new AppInfoEntity();

        // This orgId is replaced by voToEntity with its own orgId argument, so it only survives
        // when this method is called directly.
        appInfoEntity.setOrgId(appInfoVo.getOrgId());
        appInfoEntity.setTargetType(appInfoVo.getTargetType());
        appInfoEntity.setAppType(appInfoVo.getAppType());
        appInfoEntity.setTarget(appInfoVo.getTarget());
        appInfoEntity.setName(appInfoVo.getName());
        appInfoEntity.setIcon(appInfoVo.getIcon());
        appInfoEntity.setParentId(appInfoVo.getParentId());
        appInfoEntity.setSequence(appInfoVo.getSequence());
        appInfoEntity.setType(appInfoVo.getType());
        appInfoEntity.setAppId(appInfoVo.getAppId());
        appInfoEntity.setAppSrc(appInfoVo.getAppSrc());
        appInfoEntity.setRGet(appInfoVo.getRGet());
        appInfoEntity.setDesc(appInfoVo.getDesc());
        appInfoEntity.setSiteId(appInfoVo.getSiteId());
        appInfoEntity.setAccountId(appInfoVo.getAccountId());
        appInfoEntity.setShortCutId(appInfoVo.getShortCutId());
        appInfoEntity.setTokenType(appInfoVo.getTokenType());
        appInfoEntity.setNeedUpdateApp(appInfoVo.getNeedUpdateApp());
        appInfoEntity.setMessage(appInfoVo.getMessage());
        appInfoEntity.setSearchConfig(appInfoVo.getSearchConfig());
        appInfoEntity.setBubbleName(appInfoVo.getBubbleName());

        return appInfoEntity;
    }

    /**
     * Copies the four remaining-resource values (tel, flow, money, sms) unchanged.
     */
    @Override
    public CtResourceVO ctResourceToVO(CtResource ctResource) {
        if ( ctResource == null ) {
            return null;
        }

        CtResourceVO ctResourceVO = new CtResourceVO();

        ctResourceVO.setRemainTel(ctResource.getRemainTel());
        ctResourceVO.setRemainFlow(ctResource.getRemainFlow());
        ctResourceVO.setRemainMoney(ctResource.getRemainMoney());
        ctResourceVO.setRemainSms(ctResource.getRemainSms());

        return ctResourceVO;
    }

    /**
     * Produces the same output as appInfoToVo; entityToVos in the base class goes through this
     * one.
     */
    @Override
    public AppInfoVo entityToVo(AppInfoEntity appInfoEntity) {
        if(appInfoEntity == null){
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType(appInfoEntity.getTargetType());
        appInfoVo.setTarget(appInfoEntity.getTarget());
        appInfoVo.setName(appInfoEntity.getName());
        appInfoVo.setIcon(appInfoEntity.getIcon());
        appInfoVo.setParentId(appInfoEntity.getParentId());
        appInfoVo.setSequence(appInfoEntity.getSequence());
        appInfoVo.setType(appInfoEntity.getType());
        appInfoVo.setAppId(appInfoEntity.getAppId());
        appInfoVo.setAppSrc(appInfoEntity.getAppSrc());
        appInfoVo.setRGet(appInfoEntity.getRGet());
        appInfoVo.setDesc(appInfoEntity.getDesc());
        appInfoVo.setIsNew(appInfoEntity.getIsNew());
        appInfoVo.setSiteId(appInfoEntity.getSiteId());
        appInfoVo.setAccountId(appInfoEntity.getAccountId());
        appInfoVo.setShortCutId(appInfoEntity.getShortCutId());
        appInfoVo.setOrgId(appInfoEntity.getOrgId());
        appInfoVo.setTokenType(appInfoEntity.getTokenType());
        appInfoVo.setIsHot(appInfoEntity.getIsHot());
        appInfoVo.setNeedUpdateApp(appInfoEntity.getNeedUpdateApp());
        appInfoVo.setMessage(appInfoEntity.getMessage());
        appInfoVo.setSearchConfig(appInfoEntity.getSearchConfig());
        appInfoVo.setBubbleName(appInfoEntity.getBubbleName());
        appInfoVo.setAppType(appInfoEntity.getAppType());

        return appInfoVo;
    }

    /**
     * Omits bubbleName, tag, orgId and appType, so view objects built from shortcuts keep
     * AppInfoVo's defaults for those unless a caller sets them.
     */
    @Override
    public AppInfoVo shortcutToVo(Shortcut shortcut) {
        if ( shortcut == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType(shortcut.getTargetType());
        appInfoVo.setTarget(shortcut.getTarget());
        appInfoVo.setName(shortcut.getName());
        appInfoVo.setIcon(shortcut.getIcon());
        appInfoVo.setParentId(shortcut.getParentId());
        appInfoVo.setSequence(shortcut.getSequence());
        appInfoVo.setType(shortcut.getType());
        appInfoVo.setAppId(shortcut.getAppId());
        appInfoVo.setAppSrc(shortcut.getAppSrc());
        appInfoVo.setRGet(shortcut.getRGet());
        appInfoVo.setDesc(shortcut.getDesc());
        appInfoVo.setIsNew(shortcut.getIsNew());
        appInfoVo.setSiteId(shortcut.getSiteId());
        appInfoVo.setAccountId(shortcut.getAccountId());
        appInfoVo.setShortCutId(shortcut.getShortCutId());
        appInfoVo.setTokenType(shortcut.getTokenType());
        appInfoVo.setIsHot(shortcut.getIsHot());
        appInfoVo.setNeedUpdateApp(shortcut.getNeedUpdateApp());
        appInfoVo.setMessage(shortcut.getMessage());
        appInfoVo.setSearchConfig(shortcut.getSearchConfig());

        return appInfoVo;
    }

    /**
     * A null list yields null, unlike the base class list helpers, which return an empty list. The
     * result keeps the input's size and order, and a null element becomes a null entry because the
     * single-item overload returns null for it.
     */
    @Override
    public List<AppInfoVo> shortcutToVo(List<Shortcut> list) {
        if ( list == null ) {
            return null;
        }

        // Capacity is preset to the input size because exactly one entry is added per element.
        List<AppInfoVo> list1 = new ArrayList<>( list.size() );
        for ( Shortcut shortcut : list ) {
            list1.add( shortcutToVo( shortcut ) );
        }

        return list1;
    }
}
