/*
 * Converts the homepage protocol objects (Work, WorkATO, WorkPageATO, CardATO, ShortCutVo, DataVo,
 * VisibleSetting and friends) into this package's view types and back, and turns app-info and
 * app-order entities into shortcut and order views. Each single-object method creates a new
 * target, copies fields one by one through getters and setters, and hands nested parts to the
 * other methods here. A WorkPageATO is walked from regions to cards to shortcuts and data items,
 * down to visibility settings. Every method returns null for null input, and every list method
 * keeps the input order and maps a null element to a null entry. No state is kept between calls,
 * so the methods can be called in any order, and the overloads of aceToVo and voToAce are picked
 * by the compile-time type of their argument.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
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
import com.belrebex.qoffice.biz.work.model.worklist.WorkNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, so one instance can serve any number of calls. Each call builds a
 * fresh top-level result. Nested values, except the lists rebuilt below, are passed on as the
 * source getters return them.
 */
public class WorkMapperImpl extends WorkMapper {

    /**
     * Maps a ShortCutGroup onto the ShortcutGroup view type; the two names differ only in the case
     * of the C. Group flags, ids, ordering and owner fields are copied as they are.
     */
    @Override
    protected ShortcutGroup _aceGroupToVo( ShortCutGroup shortCutGroup ) {
        // The null guard means callers can pass an absent nested group straight through and get
        // null back, without checking first.
        if ( shortCutGroup == null ) {
            return null;
        }

        ShortcutGroup shortcutGroup = new ShortcutGroup();

        shortcutGroup.setName( shortCutGroup.getName() );
        shortcutGroup.setIsRename( shortCutGroup.getIsRename() );
        shortcutGroup.setIsDelete( shortCutGroup.getIsDelete() );
        shortcutGroup.setIsEdit( shortCutGroup.getIsEdit() );
        // Shortcuts are rebuilt one by one through actShortcutToVo. A null list stays null and an
        // empty list gives a new empty ArrayList, so the view never shares the group's list
        // object.
        shortcutGroup.setShortCuts( shortCutVoArrayListToShortcutArrayList( shortCutGroup.getShortCuts() ) );
        shortcutGroup.setShortCutGroupId( shortCutGroup.getShortCutGroupId() );
        shortcutGroup.setSequence( shortCutGroup.getSequence() );
        shortcutGroup.setIsWhitePanel( shortCutGroup.getIsWhitePanel() );
        shortcutGroup.setType( shortCutGroup.getType() );
        shortcutGroup.setDeptId( shortCutGroup.getDeptId() );
        shortcutGroup.setUid( shortCutGroup.getUid() );
        shortcutGroup.setRoleId( shortCutGroup.getRoleId() );

        return shortcutGroup;
    }

    /**
     * Reverse of _aceGroupToVo, from the view group back to ShortCutGroup, with the shortcut list
     * going through the List overload of voShortcutToAce.
     */
    @Override
    protected ShortCutGroup _voGroupToAce( ShortcutGroup shortcutGroup ) {
        if ( shortcutGroup == null ) {
            return null;
        }

        ShortCutGroup shortCutGroup = new ShortCutGroup();

        shortCutGroup.setName( shortcutGroup.getName() );
        shortCutGroup.setIsRename( shortcutGroup.getIsRename() );
        shortCutGroup.setIsDelete( shortcutGroup.getIsDelete() );
        shortCutGroup.setIsEdit( shortcutGroup.getIsEdit() );
        // The List overload of voShortcutToAce returns an ArrayList of ShortCutVo, built element
        // by element, so each Shortcut gets its visibility rebuilt on the way back.
        shortCutGroup.setShortCuts( voShortcutToAce( shortcutGroup.getShortCuts() ) );
        shortCutGroup.setShortCutGroupId( shortcutGroup.getShortCutGroupId() );
        shortCutGroup.setSequence( shortcutGroup.getSequence() );
        shortCutGroup.setIsWhitePanel( shortcutGroup.getIsWhitePanel() );
        shortCutGroup.setType( shortcutGroup.getType() );
        shortCutGroup.setDeptId( shortcutGroup.getDeptId() );
        shortCutGroup.setUid( shortcutGroup.getUid() );
        // roleId is narrowed with an explicit int cast here, while _aceGroupToVo copies it without
        // one. Only values within the int range come through unchanged.
        shortCutGroup.setRoleId( (int) shortcutGroup.getRoleId() );

        return shortCutGroup;
    }

    /**
     * Only cardType is carried across. The group and data card that aceToVo(WorkCard) fills in are
     * not set on the WorkCard built here, so a card mapped there and back keeps just its type.
     */
    @Override
    public WorkCard _voToAce( WorkCardVo workCardVo ) {
        if ( workCardVo == null ) {
            return null;
        }

        WorkCard workCard = new WorkCard();

        workCard.setCardType( workCardVo.getCardType() );

        return workCard;
    }

    /**
     * Copies one DataVo's display, ordering and target fields into a WorkData and rebuilds its
     * visibility through aceVisiableToVo. isVisibleModified, which voDataToAce does write, is not
     * read in this direction.
     */
    @Override
    public WorkData aceDataToVo( DataVo dataVo ) {
        if ( dataVo == null ) {
            return null;
        }

        WorkData workData = new WorkData();

        workData.setDataId( dataVo.getDataId() );
        workData.setName( dataVo.getName() );
        workData.setIcon( dataVo.getIcon() );
        workData.setSrc( dataVo.getSrc() );
        workData.setSequence( dataVo.getSequence() );
        workData.setReferTo( dataVo.getReferTo() );
        workData.setViByAdmin( dataVo.getViByAdmin() );
        workData.setTargetType( dataVo.getTargetType() );
        workData.setTarget( dataVo.getTarget() );
        // A null visibility setting stays null. Otherwise the dept and uid lists are copied into
        // new lists, so editing the view's lists leaves the DataVo untouched.
        workData.setVisibleSetting( aceVisiableToVo( dataVo.getVisibleSetting() ) );
        workData.setClicked( dataVo.getClicked() );
        workData.setDeletable( dataVo.getDeletable() );
        workData.setMoreTarget( dataVo.getMoreTarget() );
        workData.setMoreTargetType( dataVo.getMoreTargetType() );
        workData.setMessage( dataVo.getMessage() );

        return workData;
    }

    /**
     * Builds the WorkVo for a whole Work. Cards, data items, admins and the full shortcut list
     * each go through their own mapper, and version is copied directly.
     */
    @Override
    public WorkVo aceToVo( Work work ) {
        if ( work == null ) {
            return null;
        }

        WorkVo workVo = new WorkVo();

        workVo.setCards( aceToVo( work.getCards() ) );
        workVo.setDatas( aceDataToVo( work.getDatas() ) );
        // Admins use the ArrayList helper, which produces a presized List of WorkAdminVo in the
        // same order as the Work's admins.
        workVo.setAdmins( workAdminArrayListToWorkAdminVoList( work.getAdmins() ) );
        workVo.setVersion( work.getVersion() );
        workVo.setAllShortcuts( actShortcutToVo( work.getAllShortcuts() ) );
        // The new-app id list is copied into a new ArrayList, so adding to or removing from the
        // view's list does not change the Work's list. Null stays null and does not become an
        // empty list.
        ArrayList<String> tagNewAppIds = work.getTagNewAppIds();
        if ( tagNewAppIds != null ) {
            workVo.setTagNewAppIds( new ArrayList<String>( tagNewAppIds ) );
        }
        else {
            workVo.setTagNewAppIds( null );
        }

        return workVo;
    }

    /**
     * Copies the visibility type and rebuilds both id lists. For example, deptIds [3, 7] gives a
     * separate list [3, 7], and uids that are null stay null.
     */
    @Override
    public VisibleVo aceVisiableToVo( VisibleSetting visibleSetting ) {
        if ( visibleSetting == null ) {
            return null;
        }

        VisibleVo visibleVo = new VisibleVo();

        visibleVo.setType( visibleSetting.getType() );
        ArrayList<Long> deptIds = visibleSetting.getDeptIds();
        if ( deptIds != null ) {
            visibleVo.setDeptIds( new ArrayList<Long>( deptIds ) );
        }
        else {
            visibleVo.setDeptIds( null );
        }
        ArrayList<String> uids = visibleSetting.getUids();
        if ( uids != null ) {
            visibleVo.setUids( new ArrayList<String>( uids ) );
        }
        else {
            visibleVo.setUids( null );
        }

        return visibleVo;
    }

    /**
     * Converts one ShortCutVo into a Shortcut, carrying its target, display, app, site, account,
     * token, colour, message, search and tag fields, and rebuilding visibility through
     * aceVisiableToVo. isVisibleModified is not read here, though voShortcutToAce writes it back.
     * This is the element mapper for both shortcut list helpers.
     */
    @Override
    public Shortcut actShortcutToVo( ShortCutVo shortCutVo ) {
        if ( shortCutVo == null ) {
            return null;
        }

        Shortcut shortcut = new Shortcut();

        shortcut.setType( shortCutVo.getType() );
        shortcut.setTargetType( shortCutVo.getTargetType() );
        shortcut.setTarget( shortCutVo.getTarget() );
        shortcut.setName( shortCutVo.getName() );
        shortcut.setIcon( shortCutVo.getIcon() );
        shortcut.setParentId( shortCutVo.getParentId() );
        shortcut.setSequence( shortCutVo.getSequence() );
        shortcut.setAppId( shortCutVo.getAppId() );
        shortcut.setAppSrc( shortCutVo.getAppSrc() );
        shortcut.setRGet( shortCutVo.getRGet() );
        shortcut.setShortCutId( shortCutVo.getShortCutId() );
        shortcut.setDesc( shortCutVo.getDesc() );
        shortcut.setIsNew( shortCutVo.getIsNew() );
        shortcut.setIsHot( shortCutVo.getIsHot() );
        shortcut.setSiteId( shortCutVo.getSiteId() );
        shortcut.setAccountId( shortCutVo.getAccountId() );
        shortcut.setVisibleSetting( aceVisiableToVo( shortCutVo.getVisibleSetting() ) );
        shortcut.setTokenType( shortCutVo.getTokenType() );
        shortcut.setGId( shortCutVo.getGId() );
        shortcut.setNeedUpdateApp( shortCutVo.getNeedUpdateApp() );
        shortcut.setBgColor( shortCutVo.getBgColor() );
        shortcut.setTokenParam( shortCutVo.getTokenParam() );
        shortcut.setMessage( shortCutVo.getMessage() );
        shortcut.setSearchConfig( shortCutVo.getSearchConfig() );
        shortcut.setXsTag( shortCutVo.getXsTag() );

        return shortcut;
    }

    /**
     * Turns a list of newest announcements into WorkNotice items through aceToVo(AnnouNewest). The
     * result is presized to the input length and keeps the same order.
     */
    @Override
    public List<WorkNotice> annousToVos( List<AnnouNewest> list ) {
        if ( list == null ) {
            return null;
        }

        List<WorkNotice> list1 = new ArrayList<WorkNotice>( list.size() );
        for ( AnnouNewest announ : list ) {
            list1.add( aceToVo( announ ) );
        }

        return list1;
    }

    /**
     * Builds a Shortcut straight from an app info entity. Visibility, gId and xsTag are never set,
     * so they keep whatever a new Shortcut starts with. needUpdateApp and bubbleName, which
     * shortcutToEntity writes onto the entity, are not carried back.
     */
    @Override
    public Shortcut appInfoToVo( AppInfoEntity appInfoEntity ) {
        if ( appInfoEntity == null ) {
            return null;
        }

        Shortcut shortcut = new Shortcut();

        shortcut.setType( appInfoEntity.getType() );
        shortcut.setTargetType( appInfoEntity.getTargetType() );
        shortcut.setTarget( appInfoEntity.getTarget() );
        shortcut.setName( appInfoEntity.getName() );
        shortcut.setIcon( appInfoEntity.getIcon() );
        shortcut.setParentId( appInfoEntity.getParentId() );
        shortcut.setSequence( appInfoEntity.getSequence() );
        shortcut.setAppId( appInfoEntity.getAppId() );
        shortcut.setAppSrc( appInfoEntity.getAppSrc() );
        shortcut.setRGet( appInfoEntity.getRGet() );
        shortcut.setShortCutId( appInfoEntity.getShortCutId() );
        shortcut.setDesc( appInfoEntity.getDesc() );
        shortcut.setIsNew( appInfoEntity.getIsNew() );
        shortcut.setIsHot( appInfoEntity.getIsHot() );
        shortcut.setSiteId( appInfoEntity.getSiteId() );
        shortcut.setAccountId( appInfoEntity.getAccountId() );
        shortcut.setTokenType( appInfoEntity.getTokenType() );
        shortcut.setBgColor( appInfoEntity.getBgColor() );
        shortcut.setTokenParam( appInfoEntity.getTokenParam() );
        shortcut.setMessage( appInfoEntity.getMessage() );
        shortcut.setSearchConfig( appInfoEntity.getSearchConfig() );

        return shortcut;
    }

    /**
     * ArrayList helper used for the cards of a WorkATO and of a RegionATO. Each card goes through
     * aceToVo(CardATO). Unlike cardsToVos, it returns an ArrayList built without a size hint.
     */
    protected ArrayList<HomeCardVo> cardATOArrayListToHomeCardVoArrayList( ArrayList<CardATO> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<HomeCardVo> arrayList1 = new ArrayList<HomeCardVo>();
        for ( CardATO cardATO : arrayList ) {
            arrayList1.add( aceToVo( cardATO ) );
        }

        return arrayList1;
    }

    /**
     * Same per-card mapping as the ArrayList helper above, but it accepts any List and presizes
     * the result. A list holding one null card gives a list holding one null entry.
     */
    @Override
    public List<HomeCardVo> cardsToVos( List<CardATO> list ) {
        if ( list == null ) {
            return null;
        }

        List<HomeCardVo> list1 = new ArrayList<HomeCardVo>( list.size() );
        for ( CardATO cardATO : list ) {
            list1.add( aceToVo( cardATO ) );
        }

        return list1;
    }

    /**
     * Copies the six data card fields: id, name, more action, click action, clicked state and
     * image URL. aceToVo(DataCard) copies the same six back, so a DataCard survives a round trip
     * through both methods.
     */
    @Override
    public DataCard dataCardVoToAce( DataCardVo dataCardVo ) {
        if ( dataCardVo == null ) {
            return null;
        }

        DataCard dataCard = new DataCard();

        dataCard.setCardId( dataCardVo.getCardId() );
        dataCard.setCardName( dataCardVo.getCardName() );
        dataCard.setMoreAction( dataCardVo.getMoreAction() );
        dataCard.setClickAction( dataCardVo.getClickAction() );
        dataCard.setClicked( dataCardVo.getClicked() );
        dataCard.setImgUrl( dataCardVo.getImgUrl() );

        return dataCard;
    }

    /**
     * ArrayList helper that rebuilds a card's data items through aceDataToVo. It is used only by
     * aceToVo(CardATO).
     */
    protected ArrayList<WorkData> dataVoArrayListToWorkDataArrayList( ArrayList<DataVo> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<WorkData> arrayList1 = new ArrayList<WorkData>();
        for ( DataVo dataVo : arrayList ) {
            arrayList1.add( aceDataToVo( dataVo ) );
        }

        return arrayList1;
    }

    /**
     * Maps stored app order rows to AppOrderVo through entityToVo, keeping their order and
     * presizing the result.
     */
    @Override
    public List<AppOrderVo> entitiesToVos( List<AppOrderEntity> list ) {
        if ( list == null ) {
            return null;
        }

        List<AppOrderVo> list1 = new ArrayList<AppOrderVo>( list.size() );
        for ( AppOrderEntity appOrderEntity : list ) {
            list1.add( entityToVo( appOrderEntity ) );
        }

        return list1;
    }

    /**
     * Copies app id, org id, type and shortcut id, the four fields an AppOrderVo is given here.
     */
    @Override
    public AppOrderVo entityToVo( AppOrderEntity appOrderEntity ) {
        if ( appOrderEntity == null ) {
            return null;
        }

        AppOrderVo appOrderVo = new AppOrderVo();

        appOrderVo.setAppId( appOrderEntity.getAppId() );
        appOrderVo.setOrgId( appOrderEntity.getOrgId() );
        appOrderVo.setType( appOrderEntity.getType() );
        appOrderVo.setShortCutId( appOrderEntity.getShortCutId() );

        return appOrderVo;
    }

    /**
     * Rebuilds regions through aceToVo(RegionATO). Its only caller is aceToVo(WorkPageATO), which
     * uses it for both the work regions and the user's own regions.
     */
    protected ArrayList<WorkRegionVo> regionATOArrayListToWorkRegionVoArrayList( ArrayList<RegionATO> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<WorkRegionVo> arrayList1 = new ArrayList<WorkRegionVo>();
        for ( RegionATO regionATO : arrayList ) {
            arrayList1.add( aceToVo( regionATO ) );
        }

        return arrayList1;
    }

    /**
     * ArrayList helper that turns each ShortCutVo into a Shortcut through actShortcutToVo. It
     * serves four callers: _aceGroupToVo, aceToVo(CardATO), aceToVo(WorkATO) and
     * aceToVo(WorkPageATO).
     */
    protected ArrayList<Shortcut> shortCutVoArrayListToShortcutArrayList( ArrayList<ShortCutVo> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<Shortcut> arrayList1 = new ArrayList<Shortcut>();
        for ( ShortCutVo shortCutVo : arrayList ) {
            arrayList1.add( actShortcutToVo( shortCutVo ) );
        }

        return arrayList1;
    }

    /**
     * Builds an AppInfoVo from a Shortcut view. Visibility, gId, bgColor, tokenParam and xsTag are
     * not copied. shortcutToVO does the same job from a ShortCutVo and also sets bubbleName and
     * tag.
     */
    @Override
    public AppInfoVo shortcutToAppInfoVo( Shortcut shortcut ) {
        if ( shortcut == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( shortcut.getTargetType() );
        appInfoVo.setTarget( shortcut.getTarget() );
        appInfoVo.setName( shortcut.getName() );
        appInfoVo.setIcon( shortcut.getIcon() );
        appInfoVo.setParentId( shortcut.getParentId() );
        appInfoVo.setSequence( shortcut.getSequence() );
        appInfoVo.setType( shortcut.getType() );
        appInfoVo.setAppId( shortcut.getAppId() );
        appInfoVo.setAppSrc( shortcut.getAppSrc() );
        appInfoVo.setRGet( shortcut.getRGet() );
        appInfoVo.setDesc( shortcut.getDesc() );
        appInfoVo.setIsNew( shortcut.getIsNew() );
        appInfoVo.setSiteId( shortcut.getSiteId() );
        appInfoVo.setAccountId( shortcut.getAccountId() );
        appInfoVo.setShortCutId( shortcut.getShortCutId() );
        appInfoVo.setTokenType( shortcut.getTokenType() );
        appInfoVo.setIsHot( shortcut.getIsHot() );
        appInfoVo.setNeedUpdateApp( shortcut.getNeedUpdateApp() );
        appInfoVo.setMessage( shortcut.getMessage() );
        appInfoVo.setSearchConfig( shortcut.getSearchConfig() );

        return appInfoVo;
    }

    /**
     * Builds the db entity for a ShortCutVo. It carries bgColor, tokenParam and bubbleName, which
     * the AppInfoVo mappers omit or handle differently, and it leaves out visibility, gId and
     * xsTag.
     */
    @Override
    public AppInfoEntity shortcutToEntity( ShortCutVo shortCutVo ) {
        if ( shortCutVo == null ) {
            return null;
        }

        AppInfoEntity appInfoEntity = new AppInfoEntity();

        appInfoEntity.setTargetType( shortCutVo.getTargetType() );
        appInfoEntity.setTarget( shortCutVo.getTarget() );
        appInfoEntity.setName( shortCutVo.getName() );
        appInfoEntity.setIcon( shortCutVo.getIcon() );
        appInfoEntity.setParentId( shortCutVo.getParentId() );
        appInfoEntity.setSequence( shortCutVo.getSequence() );
        appInfoEntity.setType( shortCutVo.getType() );
        appInfoEntity.setAppId( shortCutVo.getAppId() );
        appInfoEntity.setAppSrc( shortCutVo.getAppSrc() );
        appInfoEntity.setRGet( shortCutVo.getRGet() );
        appInfoEntity.setDesc( shortCutVo.getDesc() );
        appInfoEntity.setIsNew( shortCutVo.getIsNew() );
        appInfoEntity.setSiteId( shortCutVo.getSiteId() );
        appInfoEntity.setAccountId( shortCutVo.getAccountId() );
        appInfoEntity.setShortCutId( shortCutVo.getShortCutId() );
        appInfoEntity.setTokenType( shortCutVo.getTokenType() );
        appInfoEntity.setIsHot( shortCutVo.getIsHot() );
        appInfoEntity.setNeedUpdateApp( shortCutVo.getNeedUpdateApp() );
        appInfoEntity.setBgColor( shortCutVo.getBgColor() );
        appInfoEntity.setTokenParam( shortCutVo.getTokenParam() );
        appInfoEntity.setMessage( shortCutVo.getMessage() );
        appInfoEntity.setSearchConfig( shortCutVo.getSearchConfig() );
        // bubbleName is set on the entity here, but appInfoToVo does not read it when turning an
        // entity back into a Shortcut.
        appInfoEntity.setBubbleName( shortCutVo.getBubbleName() );

        return appInfoEntity;
    }

    /**
     * Like shortcutToAppInfoVo but read from a ShortCutVo. It adds bubbleName and tag, and it
     * leaves bgColor and tokenParam unset on the result.
     */
    @Override
    public AppInfoVo shortcutToVO( ShortCutVo shortCutVo ) {
        if ( shortCutVo == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( shortCutVo.getTargetType() );
        appInfoVo.setTarget( shortCutVo.getTarget() );
        appInfoVo.setName( shortCutVo.getName() );
        appInfoVo.setIcon( shortCutVo.getIcon() );
        appInfoVo.setParentId( shortCutVo.getParentId() );
        appInfoVo.setSequence( shortCutVo.getSequence() );
        appInfoVo.setType( shortCutVo.getType() );
        appInfoVo.setAppId( shortCutVo.getAppId() );
        appInfoVo.setAppSrc( shortCutVo.getAppSrc() );
        appInfoVo.setRGet( shortCutVo.getRGet() );
        appInfoVo.setDesc( shortCutVo.getDesc() );
        appInfoVo.setIsNew( shortCutVo.getIsNew() );
        appInfoVo.setSiteId( shortCutVo.getSiteId() );
        appInfoVo.setAccountId( shortCutVo.getAccountId() );
        appInfoVo.setShortCutId( shortCutVo.getShortCutId() );
        appInfoVo.setTokenType( shortCutVo.getTokenType() );
        appInfoVo.setIsHot( shortCutVo.getIsHot() );
        appInfoVo.setNeedUpdateApp( shortCutVo.getNeedUpdateApp() );
        appInfoVo.setMessage( shortCutVo.getMessage() );
        appInfoVo.setSearchConfig( shortCutVo.getSearchConfig() );
        appInfoVo.setBubbleName( shortCutVo.getBubbleName() );
        appInfoVo.setTag( shortCutVo.getTag() );

        return appInfoVo;
    }

    /**
     * Maps each Shortcut through shortcutToAppInfoVo into a presized list, in the same order. An
     * empty input gives an empty list.
     */
    @Override
    public List<AppInfoVo> shortcutsToAppInfo( List<Shortcut> list ) {
        if ( list == null ) {
            return null;
        }

        List<AppInfoVo> list1 = new ArrayList<AppInfoVo>( list.size() );
        for ( Shortcut shortcut : list ) {
            list1.add( shortcutToAppInfoVo( shortcut ) );
        }

        return list1;
    }

    /**
     * Reverse of aceDataToVo. It also carries isVisibleModified, so a change flag set on the view
     * reaches the DataVo, and visibility is rebuilt through voVisiableToAce.
     */
    @Override
    public DataVo voDataToAce( WorkData workData ) {
        if ( workData == null ) {
            return null;
        }

        DataVo dataVo = new DataVo();

        dataVo.setDataId( workData.getDataId() );
        dataVo.setName( workData.getName() );
        dataVo.setIcon( workData.getIcon() );
        dataVo.setSrc( workData.getSrc() );
        dataVo.setSequence( workData.getSequence() );
        dataVo.setReferTo( workData.getReferTo() );
        dataVo.setViByAdmin( workData.getViByAdmin() );
        dataVo.setTargetType( workData.getTargetType() );
        dataVo.setTarget( workData.getTarget() );
        dataVo.setVisibleSetting( voVisiableToAce( workData.getVisibleSetting() ) );
        dataVo.setIsVisibleModified( workData.getIsVisibleModified() );
        dataVo.setClicked( workData.getClicked() );
        dataVo.setDeletable( workData.getDeletable() );
        dataVo.setMoreTargetType( workData.getMoreTargetType() );
        dataVo.setMoreTarget( workData.getMoreTarget() );
        dataVo.setMessage( workData.getMessage() );

        return dataVo;
    }

    /**
     * Converts a Shortcut view back into a ShortCutVo, the inverse of actShortcutToVo. The
     * visibility setting is rebuilt with new lists.
     */
    @Override
    public ShortCutVo voShortcutToAce( Shortcut shortcut ) {
        if ( shortcut == null ) {
            return null;
        }

        ShortCutVo shortCutVo = new ShortCutVo();

        shortCutVo.setTargetType( shortcut.getTargetType() );
        shortCutVo.setTarget( shortcut.getTarget() );
        shortCutVo.setName( shortcut.getName() );
        shortCutVo.setIcon( shortcut.getIcon() );
        shortCutVo.setParentId( shortcut.getParentId() );
        shortCutVo.setSequence( shortcut.getSequence() );
        shortCutVo.setType( shortcut.getType() );
        shortCutVo.setAppId( shortcut.getAppId() );
        shortCutVo.setAppSrc( shortcut.getAppSrc() );
        shortCutVo.setRGet( shortcut.getRGet() );
        shortCutVo.setDesc( shortcut.getDesc() );
        shortCutVo.setIsNew( shortcut.getIsNew() );
        shortCutVo.setSiteId( shortcut.getSiteId() );
        shortCutVo.setAccountId( shortcut.getAccountId() );
        shortCutVo.setShortCutId( shortcut.getShortCutId() );
        shortCutVo.setTokenType( shortcut.getTokenType() );
        shortCutVo.setVisibleSetting( voVisiableToAce( shortcut.getVisibleSetting() ) );
        // isVisibleModified travels only in this direction. actShortcutToVo does not read it, so a
        // value set here is not seen again after mapping back to a Shortcut.
        shortCutVo.setIsVisibleModified( shortcut.getIsVisibleModified() );
        shortCutVo.setGId( shortcut.getGId() );
        shortCutVo.setNeedUpdateApp( shortcut.getNeedUpdateApp() );
        shortCutVo.setIsHot( shortcut.getIsHot() );
        shortCutVo.setBgColor( shortcut.getBgColor() );
        shortCutVo.setTokenParam( shortcut.getTokenParam() );
        shortCutVo.setMessage( shortcut.getMessage() );
        shortCutVo.setSearchConfig( shortcut.getSearchConfig() );
        shortCutVo.setXsTag( shortcut.getXsTag() );

        return shortCutVo;
    }

    /**
     * Copies the admin entry's id, click action, name and icon. aceToVo(WorkAdmin) copies the same
     * four fields the other way.
     */
    @Override
    public WorkAdmin voToAce( WorkAdminVo workAdminVo ) {
        if ( workAdminVo == null ) {
            return null;
        }

        WorkAdmin workAdmin = new WorkAdmin();

        workAdmin.setWorkAdminId( workAdminVo.getWorkAdminId() );
        workAdmin.setClickAction( workAdminVo.getClickAction() );
        workAdmin.setName( workAdminVo.getName() );
        workAdmin.setIcon( workAdminVo.getIcon() );

        return workAdmin;
    }

    /**
     * The view holds its ids as plain Lists, while VisibleSetting's getters return ArrayList. The
     * lists are therefore copied into new ArrayLists, and a null list stays null.
     */
    @Override
    public VisibleSetting voVisiableToAce( VisibleVo visibleVo ) {
        if ( visibleVo == null ) {
            return null;
        }

        VisibleSetting visibleSetting = new VisibleSetting();

        visibleSetting.setType( visibleVo.getType() );
        List<Long> deptIds = visibleVo.getDeptIds();
        if ( deptIds != null ) {
            visibleSetting.setDeptIds( new ArrayList<Long>( deptIds ) );
        }
        else {
            visibleSetting.setDeptIds( null );
        }
        List<String> uids = visibleVo.getUids();
        if ( uids != null ) {
            visibleSetting.setUids( new ArrayList<String>( uids ) );
        }
        else {
            visibleSetting.setUids( null );
        }

        return visibleSetting;
    }

    /**
     * Rebuilds the card list for sending out, converting each HomeCardVo through
     * voToAce(HomeCardVo). It returns an ArrayList built without a size hint.
     */
    @Override
    public ArrayList<CardATO> vosToCards( List<HomeCardVo> list ) {
        if ( list == null ) {
            return null;
        }

        ArrayList<CardATO> arrayList = new ArrayList<CardATO>();
        for ( HomeCardVo homeCardVo : list ) {
            arrayList.add( voToAce( homeCardVo ) );
        }

        return arrayList;
    }

    /**
     * Presized helper for the admins of a Work. It is called only from aceToVo(Work), and each
     * element goes through aceToVo(WorkAdmin).
     */
    protected List<WorkAdminVo> workAdminArrayListToWorkAdminVoList( ArrayList<WorkAdmin> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        List<WorkAdminVo> list = new ArrayList<WorkAdminVo>( arrayList.size() );
        for ( WorkAdmin workAdmin : arrayList ) {
            list.add( aceToVo( workAdmin ) );
        }

        return list;
    }

    /**
     * Turns a card's WorkData items back into DataVo through voDataToAce. It is called only from
     * voToAce(HomeCardVo).
     */
    protected ArrayList<DataVo> workDataArrayListToDataVoArrayList( ArrayList<WorkData> arrayList ) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<DataVo> arrayList1 = new ArrayList<DataVo>();
        for ( WorkData workData : arrayList ) {
            arrayList1.add( voDataToAce( workData ) );
        }

        return arrayList1;
    }

    /**
     * List overload of voToAce. The call inside the loop resolves to voToAce(WorkAdminVo) because
     * of the element type, not to this method again.
     */
    @Override
    public List<WorkAdmin> voToAce( List<WorkAdminVo> list ) {
        if ( list == null ) {
            return null;
        }

        List<WorkAdmin> list1 = new ArrayList<WorkAdmin>( list.size() );
        for ( WorkAdminVo workAdminVo : list ) {
            list1.add( voToAce( workAdminVo ) );
        }

        return list1;
    }

    /**
     * Reverse of aceToVo(CardATO), covering the same fourteen fields. Shortcuts go back through
     * the List overload of voShortcutToAce, and data items through the WorkData ArrayList helper.
     */
    @Override
    public CardATO voToAce( HomeCardVo homeCardVo ) {
        if ( homeCardVo == null ) {
            return null;
        }

        CardATO cardATO = new CardATO();

        cardATO.setName( homeCardVo.getName() );
        cardATO.setShortCuts( voShortcutToAce( homeCardVo.getShortCuts() ) );
        cardATO.setDatas( workDataArrayListToDataVoArrayList( homeCardVo.getDatas() ) );
        cardATO.setCardId( homeCardVo.getCardId() );
        cardATO.setIcon( homeCardVo.getIcon() );
        cardATO.setType( homeCardVo.getType() );
        cardATO.setInToUrl( homeCardVo.getInToUrl() );
        cardATO.setScope( homeCardVo.getScope() );
        cardATO.setDeptId( homeCardVo.getDeptId() );
        cardATO.setUid( homeCardVo.getUid() );
        cardATO.setRoleId( homeCardVo.getRoleId() );
        cardATO.setIsShow( homeCardVo.getIsShow() );
        cardATO.setXsTag( homeCardVo.getXsTag() );
        cardATO.setHorizontalIcon( homeCardVo.getHorizontalIcon() );

        return cardATO;
    }

    /**
     * Copies a DataCard into its view. It is used by aceToVo(WorkCard) for the card's data part.
     */
    @Override
    public DataCardVo aceToVo( DataCard dataCard ) {
        if ( dataCard == null ) {
            return null;
        }

        DataCardVo dataCardVo = new DataCardVo();

        dataCardVo.setCardId( dataCard.getCardId() );
        dataCardVo.setCardName( dataCard.getCardName() );
        dataCardVo.setMoreAction( dataCard.getMoreAction() );
        dataCardVo.setClickAction( dataCard.getClickAction() );
        dataCardVo.setClicked( dataCard.getClicked() );
        dataCardVo.setImgUrl( dataCard.getImgUrl() );

        return dataCardVo;
    }

    /**
     * List form of aceDataToVo. It presizes the result and maps each DataVo through the
     * single-item overload.
     */
    @Override
    public List<WorkData> aceDataToVo( List<DataVo> list ) {
        if ( list == null ) {
            return null;
        }

        List<WorkData> list1 = new ArrayList<WorkData>( list.size() );
        for ( DataVo dataVo : list ) {
            list1.add( aceDataToVo( dataVo ) );
        }

        return list1;
    }

    /**
     * Maps a work card's type and both of its nested parts. A card whose group or data card is
     * null gets null for that part, because the group goes through _aceGroupToVo and the data card
     * through aceToVo(DataCard), and both return null for null.
     */
    @Override
    public WorkCardVo aceToVo( WorkCard workCard ) {
        if ( workCard == null ) {
            return null;
        }

        WorkCardVo workCardVo = new WorkCardVo();

        workCardVo.setCardType( workCard.getCardType() );
        workCardVo.setGroup( _aceGroupToVo( workCard.getGroup() ) );
        workCardVo.setDatacard( aceToVo( workCard.getDatacard() ) );

        return workCardVo;
    }

    /**
     * List form of voDataToAce, presized and in the same order. Each element keeps its
     * isVisibleModified flag.
     */
    @Override
    public List<DataVo> voDataToAce( List<WorkData> list ) {
        if ( list == null ) {
            return null;
        }

        List<DataVo> list1 = new ArrayList<DataVo>( list.size() );
        for ( WorkData workData : list ) {
            list1.add( voDataToAce( workData ) );
        }

        return list1;
    }

    /**
     * Maps each WorkCard through aceToVo(WorkCard). This overload is told apart from the others
     * only by its List parameter type.
     */
    @Override
    public List<WorkCardVo> aceToVo( List<WorkCard> list ) {
        if ( list == null ) {
            return null;
        }

        List<WorkCardVo> list1 = new ArrayList<WorkCardVo>( list.size() );
        for ( WorkCard workCard : list ) {
            list1.add( aceToVo( workCard ) );
        }

        return list1;
    }

    /**
     * Copies the admin entry's id, click action, name and icon into the view.
     */
    @Override
    public WorkAdminVo aceToVo( WorkAdmin workAdmin ) {
        if ( workAdmin == null ) {
            return null;
        }

        WorkAdminVo workAdminVo = new WorkAdminVo();

        workAdminVo.setWorkAdminId( workAdmin.getWorkAdminId() );
        workAdminVo.setClickAction( workAdmin.getClickAction() );
        workAdminVo.setName( workAdmin.getName() );
        workAdminVo.setIcon( workAdmin.getIcon() );

        return workAdminVo;
    }

    /**
     * Presized List counterpart of shortCutVoArrayListToShortcutArrayList. It uses the same
     * per-element actShortcutToVo, so both give equal elements for equal input.
     */
    @Override
    public List<Shortcut> actShortcutToVo( List<ShortCutVo> list ) {
        if ( list == null ) {
            return null;
        }

        List<Shortcut> list1 = new ArrayList<Shortcut>( list.size() );
        for ( ShortCutVo shortCutVo : list ) {
            list1.add( actShortcutToVo( shortCutVo ) );
        }

        return list1;
    }

    /**
     * Returns an ArrayList rather than a plain List, which is the type passed to the ShortCutGroup
     * and CardATO shortcut setters where this method is called.
     */
    @Override
    public ArrayList<ShortCutVo> voShortcutToAce( List<Shortcut> list ) {
        if ( list == null ) {
            return null;
        }

        ArrayList<ShortCutVo> arrayList = new ArrayList<ShortCutVo>();
        for ( Shortcut shortcut : list ) {
            arrayList.add( voShortcutToAce( shortcut ) );
        }

        return arrayList;
    }

    /**
     * Maps one CardATO into a HomeCardVo. Shortcuts and data items are rebuilt through the
     * ArrayList helpers, so a card with no shortcut list still has null there and does not get an
     * empty list.
     */
    @Override
    public HomeCardVo aceToVo( CardATO cardATO ) {
        if ( cardATO == null ) {
            return null;
        }

        HomeCardVo homeCardVo = new HomeCardVo();

        homeCardVo.setName( cardATO.getName() );
        homeCardVo.setShortCuts( shortCutVoArrayListToShortcutArrayList( cardATO.getShortCuts() ) );
        homeCardVo.setDatas( dataVoArrayListToWorkDataArrayList( cardATO.getDatas() ) );
        homeCardVo.setCardId( cardATO.getCardId() );
        homeCardVo.setIcon( cardATO.getIcon() );
        homeCardVo.setType( cardATO.getType() );
        homeCardVo.setInToUrl( cardATO.getInToUrl() );
        homeCardVo.setScope( cardATO.getScope() );
        homeCardVo.setDeptId( cardATO.getDeptId() );
        homeCardVo.setUid( cardATO.getUid() );
        homeCardVo.setRoleId( cardATO.getRoleId() );
        homeCardVo.setIsShow( cardATO.getIsShow() );
        homeCardVo.setXsTag( cardATO.getXsTag() );
        homeCardVo.setHorizontalIcon( cardATO.getHorizontalIcon() );

        return homeCardVo;
    }

    /**
     * Builds the HomeWorkVo for a WorkATO. Cards and all shortcuts are rebuilt, the new-app id
     * list is copied, and the show, admin-update and scene-edit flags are copied directly.
     */
    @Override
    public HomeWorkVo aceToVo( WorkATO workATO ) {
        if ( workATO == null ) {
            return null;
        }

        HomeWorkVo homeWorkVo = new HomeWorkVo();

        homeWorkVo.setVersion( workATO.getVersion() );
        homeWorkVo.setCards( cardATOArrayListToHomeCardVoArrayList( workATO.getCards() ) );
        homeWorkVo.setAllShortcuts( shortCutVoArrayListToShortcutArrayList( workATO.getAllShortcuts() ) );
        ArrayList<String> tagNewAppIds = workATO.getTagNewAppIds();
        if ( tagNewAppIds != null ) {
            homeWorkVo.setTagNewAppIds( new ArrayList<String>( tagNewAppIds ) );
        }
        else {
            homeWorkVo.setTagNewAppIds( null );
        }
        homeWorkVo.setShowFlag( workATO.getShowFlag() );
        homeWorkVo.setIsAdminUpdate( workATO.getIsAdminUpdate() );
        homeWorkVo.setIsShowSceneEdit( workATO.getIsShowSceneEdit() );

        return homeWorkVo;
    }

    /**
     * Only the title and id reach the notice. Any other announcement fields are not read.
     */
    @Override
    public WorkNotice aceToVo( AnnouNewest announ ) {
        if ( announ == null ) {
            return null;
        }

        WorkNotice workNotice = new WorkNotice();

        workNotice.setTitle( announ.getTitle() );
        // String.valueOf gives the id's decimal text; an id of 1024, for example, becomes "1024".
        // If the getter returns a null object, the text is "null" rather than a null value.
        workNotice.setAnnouId( String.valueOf( announ.getAnnouId() ) );

        return workNotice;
    }

    /**
     * Copies the region id and show type, and rebuilds the region's cards through the CardATO
     * ArrayList helper.
     */
    @Override
    public WorkRegionVo aceToVo( RegionATO regionATO ) {
        if ( regionATO == null ) {
            return null;
        }

        WorkRegionVo workRegionVo = new WorkRegionVo();

        workRegionVo.setRegionId( regionATO.getRegionId() );
        workRegionVo.setShowType( regionATO.getShowType() );
        workRegionVo.setCards( cardATOArrayListToHomeCardVoArrayList( regionATO.getCards() ) );

        return workRegionVo;
    }

    /**
     * Builds the whole page view. Both region lists go through the same helper, each region's
     * cards go through the card helper, and the new-app ids are copied into a new list.
     */
    @Override
    public WorkPageVo aceToVo( WorkPageATO workPageATO ) {
        if ( workPageATO == null ) {
            return null;
        }

        WorkPageVo workPageVo = new WorkPageVo();

        workPageVo.setWorkRegions( regionATOArrayListToWorkRegionVoArrayList( workPageATO.getWorkRegions() ) );
        workPageVo.setMyRegions( regionATOArrayListToWorkRegionVoArrayList( workPageATO.getMyRegions() ) );
        workPageVo.setVersion( workPageATO.getVersion() );
        ArrayList<String> tagNewAppIds = workPageATO.getTagNewAppIds();
        if ( tagNewAppIds != null ) {
            workPageVo.setTagNewAppIds( new ArrayList<String>( tagNewAppIds ) );
        }
        else {
            workPageVo.setTagNewAppIds( null );
        }
        workPageVo.setShowFlag( workPageATO.getShowFlag() );
        workPageVo.setIsAdminUpdate( workPageATO.getIsAdminUpdate() );
        workPageVo.setIsShowSceneEdit( workPageATO.getIsShowSceneEdit() );
        // The page-wide shortcut list is mapped separately from the shortcuts inside each card.
        // The same shortcut can therefore appear in both places as two distinct Shortcut objects.
        workPageVo.setAllShortcuts( shortCutVoArrayListToShortcutArrayList( workPageATO.getAllShortcuts() ) );

        return workPageVo;
    }
}
