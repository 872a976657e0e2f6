/*
 * Card payload holding a card id and an organization name, filled from JSON by CardMessageVo or
 * rebuilt from a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardVo implements Parcelable {
    private String cardId;
    private String orgName;

    public CardVo() {

    }

    public String getCardId() {
        return cardId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // cardId is written before orgName, and the Parcel constructor must read them in that same
        // order because both are strings and a swap would go unnoticed.
        parcel.writeString(cardId);
        parcel.writeString(orgName);
    }

    public CardVo(Parcel in) {
        // Mirrors the write order in writeToParcel.
        cardId = in.readString();
        orgName = in.readString();
    }

    public static final Parcelable.Creator<CardVo> CREATOR = new Parcelable.Creator<CardVo>() {
        public CardVo createFromParcel(Parcel in) {
            return new CardVo(in);
        }

        public CardVo[] newArray(int size) {
            return new CardVo[size];
        }
    };
}
