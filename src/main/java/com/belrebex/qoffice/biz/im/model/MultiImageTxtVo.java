/*
 * Carries an article count and a list of Articles across Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same order, the count first and then the typed list. CREATOR
 * hands each incoming Parcel to that constructor.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MultiImageTxtVo implements Parcelable {

    /**
     * Stored on its own rather than computed from articles, so it can differ from articles.size()
     * unless callers keep the two in step.
     */
    private int articleCount;
    private List<Articles> articles;

    public MultiImageTxtVo() {
    }

    public int getArticleCount() {
        return articleCount;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setArticles(List<Articles> articles) {
        this.articles = articles;
    }

    public static final Creator<MultiImageTxtVo> CREATOR = new Creator<MultiImageTxtVo>() {
        @Override
        public MultiImageTxtVo createFromParcel(Parcel in) {
            return new MultiImageTxtVo(in);
        }

        @Override
        public MultiImageTxtVo[] newArray(int size) {
            return new MultiImageTxtVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.articleCount);
        dest.writeTypedList(this.articles);
    }

    public MultiImageTxtVo(Parcel in) {
        this.articleCount = in.readInt();
        // Pairs with writeTypedList. A null list is written as a marker and comes back as null,
        // not as an empty list.
        this.articles = in.createTypedArrayList(Articles.CREATOR);
    }
}
