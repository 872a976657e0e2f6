package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

/**
 * One option of a vote: its text, optional picture and vote count.
 */
public class VoteOption implements Serializable, Comparable<VoteOption> {
    public int optionId;
    public String name;
    public String imgUrl;
    public long counts;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCounts() {
        return counts;
    }

    public void setCounts(long counts) {
        this.counts = counts;
    }

    /** Options show in the order of their ids. */
    @Override
    public int compareTo(VoteOption other) {
        return Integer.compare(optionId, other.optionId);
    }
}
