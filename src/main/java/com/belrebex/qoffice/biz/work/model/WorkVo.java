/*
 * Work data with admins, cards and data entries, which WorkMapper.voToAce turns into a Work.
 * getDataCards pulls the data cards out of the card list.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkVo {

    /**
     * These match the type constants in WorkPageVo value for value.
     */
    public static final int TYPE_LOCAL = 1;//本地缓存
    public static final int TYPE_SERVER = 2;//服务器
    public static final int TYPE_CACHED = 3;//以前请求的数据，不同于本地缓存
    public static final int TYPE_ORG_EMPTY = 4;//没有团队的状态
    private int type;
    private long version;
    private List<WorkAdminVo> admins;
    private List<WorkCardVo> cards;
    private List<WorkData> datas;

    private List<Shortcut> allShortcuts;
    private List<String> tagNewAppIds;
    private int adminType;

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public List<String> getTagNewAppIds() {
        return tagNewAppIds;
    }

    public void setTagNewAppIds(List<String> tagNewAppIds) {
        this.tagNewAppIds = tagNewAppIds;
    }

    public List<Shortcut> getAllShortcuts() {
        return allShortcuts;
    }

    public void setAllShortcuts(List<Shortcut> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    /**
     * Builds a new list on each call, empty when cards is null or empty. Only cards of cardType 2
     * with a non-null data card count: types 2 with a card, 1, and 2 without one give a single
     * entry.
     */
    public List<DataCardVo> getDataCards() {
        List<DataCardVo> list = new ArrayList<>();
        if (CollectionUtils.isEmptyCollection(cards)) {
            return list;
        }
        for (WorkCardVo vo : cards) {
            if (vo.getCardType() == 2 && vo.getDatacard() != null) {
                list.add(vo.getDatacard());
            }
        }
        return list;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<WorkAdminVo> getAdmins() {
        return admins;
    }

    public void setAdmins(List<WorkAdminVo> admins) {
        this.admins = admins;
    }

    public List<WorkCardVo> getCards() {
        return cards;
    }

    public void setCards(List<WorkCardVo> cards) {
        this.cards = cards;
    }

    public List<WorkData> getDatas() {
        return datas;
    }

    public void setDatas(List<WorkData> datas) {
        this.datas = datas;
    }
}
