/*
 * Holds one memo as a bean of thirteen data fields with a getter and setter each, plus a session
 * reference. The session reference has only a setter and is marked transient. The data accessors
 * just store and return values. The session field is filled only through __setDaoSession, so it
 * stays null on an entity built here until that call.
 */
package com.belrebex.base.core.db.entity;

import com.belrebex.base.core.db.generator.DaoSession;

/**
 * Row of the MEMO_ENTITY table, keyed by memoId. Read and written through MemoEntityDao.
 */
public class MemoEntity {

    /**
     * Nullable Long key; null until assigned.
     */
    private Long memoId;
    private int remindType;
    private boolean isVoiceRemind;
    /**
     * The only boxed field besides the key. It can hold null, and unboxing a null value into a
     * long throws NullPointerException, so callers must check it first.
     */
    private Long remindTime;
    private int fromSource;
    private String content;
    private String voiceUrl;
    private int duration;
    private String voiceBand;
    private String extra;
    private int frequencyType;
    private String frequencyTime;
    private int dayInterval;

    /** Set when a session loads or stores this entity. */
    private transient DaoSession daoSession;

    /**
     * Leaves memoId, remindTime and the Strings null, numbers 0 and isVoiceRemind false;
     * daoSession is also null.
     */
    public MemoEntity() {
    }

    /**
     * Takes the thirteen data fields in declaration order but no session, so an entity made this
     * way has a null daoSession. Several int neighbours (duration, frequencyType, dayInterval) can
     * be swapped without a compile error.
     */
    public MemoEntity(Long memoId, int remindType, boolean isVoiceRemind, Long remindTime, int fromSource, String content, String voiceUrl, int duration, String voiceBand, String extra, int frequencyType, String frequencyTime, int dayInterval) {
        this.memoId = memoId;
        this.remindType = remindType;
        this.isVoiceRemind = isVoiceRemind;
        this.remindTime = remindTime;
        this.fromSource = fromSource;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.voiceBand = voiceBand;
        this.extra = extra;
        this.frequencyType = frequencyType;
        this.frequencyTime = frequencyTime;
        this.dayInterval = dayInterval;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces any earlier session reference without a check; passing null clears it.
        this.daoSession = daoSession;
    }

    public Long getMemoId() {
        return memoId;
    }

    public void setMemoId(Long memoId) {
        this.memoId = memoId;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    /**
     * Boolean getter with the get prefix; bean introspection reports the property as
     * isVoiceRemind.
     */
    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVoiceBand() {
        return voiceBand;
    }

    public void setVoiceBand(String voiceBand) {
        this.voiceBand = voiceBand;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getFrequencyTime() {
        return frequencyTime;
    }

    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }
}
