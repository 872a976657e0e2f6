/*
 * Represents one card on the work page as either a shortcut group or a data card, tagged by
 * cardType. The two typed constructors set the kind and fill the unused slot with an empty object,
 * while the no-arg and int constructors leave both slots null. The group predicates, getName and
 * isValid all branch first on cardType and then read whichever slot it selects, and equals and
 * hashCode both use all three fields.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.qoffice.biz.work.cache.WorkCache;

public class WorkCardVo {

    /**
     * Card kinds stored in cardType; TYPE_DATA_AREA (999) sits apart from 1 to 3, and getName
     * gives it a fixed label without reading either slot.
     */
    public static final int TYPE_APP = 1;
    public static final int TYPE_DATA = 2;
    public static final int TYPE_OTHER = 3;

    public static final int TYPE_DATA_AREA = 999; // 数据看板大容器
    private int cardType;
    private ShortcutGroup group;
    private DataCardVo datacard;

    /**
     * Fills datacard with an empty DataCardVo so getDatacard does not return null for an app card
     * built here.
     */
    public WorkCardVo(ShortcutGroup group) {
        this.cardType = TYPE_APP;
        this.group = group;
        this.datacard = new DataCardVo();
    }

    public WorkCardVo(DataCardVo datacard) {
        this.cardType = TYPE_DATA;
        this.datacard = datacard;
        this.group = new ShortcutGroup();
    }

    /**
     * Leaves cardType at 0, which matches no TYPE_ constant, and both slots null until the setters
     * run.
     */
    public WorkCardVo() {
    }

    /**
     * Sets only the kind; with group and datacard null, every group predicate returns false and
     * getName returns "" unless the kind is TYPE_DATA_AREA.
     */
    public WorkCardVo(int type) {
        this.cardType = type;
    }

    /**
     * Returns false only for a data card whose card id WorkCache.isSpecialApp rejects; app, other
     * and area cards, and a data card with a null datacard, all pass.
     */
    public boolean isValid() {
        if (cardType == TYPE_DATA && datacard != null) {
            if (!WorkCache.isSpecialApp(datacard.getCardId())) {
                return false;
            }
        }
        return true;
    }

    //是否是常用工具项
    public boolean isCommonTool() {
        // Each group predicate needs both the matching cardType and a non-null group before it
        // compares the group type code.
        return cardType == TYPE_APP &&
                group != null &&
                group.getType() == 2;
    }

    //是否是广告Banner项
    public boolean isAd() {
        // Unlike the other group predicates this one requires TYPE_OTHER, so a type-5 group stored
        // under TYPE_APP does not match.
        return cardType == TYPE_OTHER &&
                group != null &&
                group.getType() == 5;
    }

    //是否是教育分组项
    public boolean isEduGroup() {
        return cardType == TYPE_APP &&
                group != null &&
                group.getType() == 7;
    }

    //是否是自定义空间
    public boolean isOrgCustom() {
        return cardType == TYPE_APP &&
                group != null &&
                group.getType() == 1;
    }


    /**
     * A TYPE_APP card with a null group or a TYPE_DATA card with a null datacard falls through to
     * the empty string, not null.
     */
    public String getName() {
        if (cardType == TYPE_APP && group != null) {
            return group.getName();
        }
        if (cardType == TYPE_DATA && datacard != null) {
            return datacard.getCardName();
        }
        if (cardType == TYPE_DATA_AREA) {
            return "数据看板";
        }
        return "";
    }

    public int getCardType() {
        return cardType;
    }

    public DataCardVo getDatacard() {
        return datacard;
    }

    public ShortcutGroup getGroup() {
        return group;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDatacard(DataCardVo datacard) {
        this.datacard = datacard;
    }

    public void setGroup(ShortcutGroup group) {
        this.group = group;
    }

    @Override
    public int hashCode() {
        // Example: a TYPE_APP card with both slots null gives 31*(31*1+0)+0 = 961; equal cards
        // hash alike as long as ShortcutGroup and DataCardVo keep their own equals and hashCode in
        // step.
        int result = cardType;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (datacard != null ? datacard.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass means a subclass instance is never equal to a plain WorkCardVo.
        if (o == null || getClass() != o.getClass())
            return false;

        WorkCardVo that = (WorkCardVo) o;

        if (cardType != that.cardType)
            return false;
        if (group != null ? !group.equals(that.group) : that.group != null)
            return false;
        return datacard != null ? datacard.equals(that.datacard) : that.datacard == null;

    }
}
