/*
 * Plain serializable holder of one data card, with a getter and setter per field and no logic.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

/**
 * A data card of the work page: its picture, and the actions of a click and of its more link.
 */
public class DataCardVo implements Serializable {
    /**
     * A long id, compared by value wherever cards are matched.
     */
    private long cardId;
    private String cardName;
    /**
     * Both action strings are kept exactly as received; nothing in this class parses or checks
     * them.
     */
    private String clickAction;
    /**
     * Kept as an int flag; this class gives its values no meaning.
     */
    private int clicked;
    private String imgUrl;
    private String moreAction;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }
}
