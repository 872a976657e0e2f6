/*
 * Serializable in-memory form of an open account that moves between the network model, the
 * database entity and the UI. setFromNet and setFromDb fill the fields, getEntity turns them back
 * into a database row, and equalSelf tells whether a fresh copy differs from a stored one. Menus
 * are kept as a typed list here but as JSON text in the entity and the network model.
 */
package com.belrebex.qoffice.biz.openaccount.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.OpenAccountEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.protocol.openaccount.OpenAccount;

import java.io.Serializable;
import java.util.List;

public class OpenAccountVo implements Serializable  {

    public String openId;
    public String name;
    /**
     * Becomes JSON text in getEntity and is parsed back from JSON in setFromDb and setFromNet.
     */
    public List<AccountMenu> menus;
    public String logoUrl;
    public int type;
    public long updateTime;//更新时间
    public String introduce;
    public String owner;
    public String serviceTelephone;//客服电话
    public String pinyin;
    public boolean isMute;
    public String address;//地址
    public int function;
    /**
     * Not set by setFromNet or setFromDb, not saved by getEntity and not compared in equalSelf;
     * only the accessors below reach it.
     */
    public List<PinyinUnit> mPinyinUnits;

    /**
     * Compares the persisted fields except pinyin and function. Two nulls count as equal for each
     * string, while null against a value does not. The cheap primitive checks run first.
     */
    public boolean equalSelf(OpenAccountVo vo) {
        if (vo == null) {
            return false;
        }
        if (this.type != vo.type) {
            return false;
        }
        if (this.updateTime != vo.updateTime) {
            return false;
        }
        if (this.isMute != vo.isMute) {
            return false;
        }
        if (this.openId == null && vo.openId != null) {
            return false;
        }
        if (this.openId != null && !this.openId.equals(vo.openId)) {
            return false;
        }
        if (this.name == null && vo.name != null) {
            return false;
        }
        if (this.name != null && !this.name.equals(vo.name)) {
            return false;
        }
        if (this.logoUrl == null && vo.logoUrl != null) {
            return false;
        }
        if (this.logoUrl != null && !this.logoUrl.equals(vo.logoUrl)) {
            return false;
        }

        if (this.introduce == null && vo.introduce != null) {
            return false;
        }
        if (this.introduce != null && !this.introduce.equals(vo.introduce)) {
            return false;
        }
        if (this.owner == null && vo.owner != null) {
            return false;
        }
        if (this.owner != null && !this.owner.equals(vo.owner)) {
            return false;
        }
        if (this.serviceTelephone == null && vo.serviceTelephone != null) {
            return false;
        }
        if (this.serviceTelephone != null && !this.serviceTelephone.equals(vo.serviceTelephone)) {
            return false;
        }
        if (this.address == null && vo.address != null) {
            return false;
        }
        if (this.address != null && !this.address.equals(vo.address)) {
            return false;
        }
        if (this.menus == null && vo.menus != null) {
            return false;
        }
        // Menus are compared by their JSON text, so two lists with the same items in a different
        // order count as different.
        if (this.menus != null && !CommonUtils.toJson(this.menus).equals(CommonUtils.toJson(vo.menus))) {
            return false;
        }
        return true;
    }

    /**
     * Copies every field except mPinyinUnits into a new entity, with menus stored as JSON.
     */
    public OpenAccountEntity getEntity() {
        OpenAccountEntity entity = new OpenAccountEntity();
        entity.setOpenId(openId);
        entity.setName(name);
        entity.setLogoUrl(logoUrl);
        entity.setMenus(CommonUtils.toJson(menus));
        entity.setType(type);
        entity.setUpdateTime(updateTime);
        entity.setIntroduce(introduce);
        entity.setOwner(owner);
        entity.setServiceTelephone(serviceTelephone);
        entity.setPinyin(pinyin);
        entity.setIsMute(isMute);
        entity.setAddress(address);
        entity.setFunction(function);
        return entity;
    }

    public List<PinyinUnit> getPinyinUnits() {
        return mPinyinUnits;
    }

    public void setPinyinUnits(List<PinyinUnit> mPinyinUnits) {
        this.mPinyinUnits = mPinyinUnits;
    }

    /**
     * The entity must not be null. This is the reverse of getEntity.
     */
    public void setFromDb(OpenAccountEntity entity) {
        this.openId = entity.getOpenId();
        this.name = entity.getName();
        this.logoUrl = entity.getLogoUrl();
        // The anonymous TypeToken subclass keeps the generic List<AccountMenu> type for Gson at
        // runtime.
        this.menus = CommonUtils.fromJsonType(entity.getMenus(), new TypeToken<List<AccountMenu>>() {
        });
        this.type = entity.getType();
        this.updateTime = entity.getUpdateTime();
        this.introduce = entity.getIntroduce();
        this.owner = entity.getOwner();
        this.serviceTelephone = entity.getServiceTelephone();
        this.pinyin = entity.getPinyin();
        this.isMute = entity.getIsMute();
        this.address = entity.getAddress();
        this.function = entity.getFunction();
    }

    /**
     * Overwrites every field from the server model. Menus are an exception: they change only when
     * the server sends non-empty JSON, so empty or null menus keep the current list.
     */
    public void setFromNet(OpenAccount account) {
        this.openId = account.getOpenId();
        this.name = account.getName();
        this.logoUrl = account.getLogoUrl();
        if (!TextUtils.isEmpty(account.getMenus())) {
            this.menus = CommonUtils.fromJsonType(account.getMenus(), new TypeToken<List<AccountMenu>>() {
            });
        }
        this.type = account.getType();
        this.updateTime = account.getUpdateTime();
        this.introduce = account.getIntroduce();
        this.owner = account.getOwner();
        this.serviceTelephone = account.getServiceTelephone();
        this.pinyin = account.getPinyin();
        // The server sends a number, and only 1 means muted, so 0 or 2 both give false.
        this.isMute = account.getIsMute() == 1;
        this.address = account.getAddress();
        this.function = account.getFunction();

    }
}
