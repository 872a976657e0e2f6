/*
 * Holds one memo reminder while it moves between the server's PersonalRemind and the local
 * MemoEntity through MemoMapper. The repeat rule is an int code from the FREQUENCY_TYPE constants,
 * plus dayInterval when the code is CUSTOM. The frequencyTime label is rebuilt from frequencyType,
 * remindTime and dayInterval on every read. As a result, any value given to setFrequencyTime is
 * replaced the next time the getter runs.
 */
package com.belrebex.qoffice.biz.workbench.model.memo;

import com.belrebex.qoffice.biz.workbench.personalnote.RepeatLabelFormatter;

import java.io.Serializable;
import java.util.List;

public class MemoVO implements Serializable {


    /**
     * Codes for frequencyType. MemoMapper.aceToVO checks only for CUSTOM (6), when it parses
     * dayInterval. A missing frequency on the server side maps to 0, which is ONCE.
     */
    public static final int FREQUENCY_TYPE_ONCE = 0;
    public static final int FREQUENCY_TYPE_EVERYDAY = 1;
    public static final int FREQUENCY_TYPE_EVERYWEEK = 2;
    public static final int FREQUENCY_TYPE_EVERYMONTH = 3;
    public static final int FREQUENCY_TYPE_WEEKDAY = 4;
    public static final int FREQUENCY_TYPE_EVERYYEAR = 5;
    public static final int FREQUENCY_TYPE_CUSTOM = 6;
    public static final int FREQUENCY_TYPE_FADING = 7;
    /**
     * memo id
     */
    private long memoId;
    /**
     * 备忘类型
     */
    private Integer remindType = 0;

    /**
     * 提醒时间
     */
    private long remindTime;

    /**
     * 备忘来源
     */
    private int fromSource;
    /**
     * 内容
     */
    private String content;
    /**
     * 语音url
     */
    private String voiceUrl;
    /**
     * 语音时长
     */
    private int duration;
    /**
     * 备注
     */
    private String extra;
    /**
     * 频率 0 仅一次 1 每天 2 每周 3 每月 4 每周工作日 5 每年 6 自定义
     */
    private int frequencyType;

    /**
     * 频率时间
     */
    private String frequencyTime;
    /**
     * 是否语音提醒 true 有  false 无
     */
    private boolean isVoiceRemind = false;


    /**
     * Repeat gap in days for CUSTOM frequency. MemoMapper.aceToVO parses it from the first "-"
     * segment of the server's frequency time, so "3-..." gives 3. It stays 0 when unset or when
     * that parse fails.
     */
    private int dayInterval;

    /**
     * Stored in MemoEntity as a JSON string by MemoMapper. MemoMapper.voToAce casts it to
     * ArrayList, so it must be an ArrayList or null.
     */
    private List<Integer> voiceBand;

    public String getContent() {
        return content;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * This overwrites the field on each call, so what callers get is always a fresh
     * RepeatLabelFormatter label. Both mappers read through this getter, so the server and
     * database receive the computed label rather than a stored one.
     */
    public String getFrequencyTime() {

        frequencyTime = RepeatLabelFormatter.formatRepeatLabel(frequencyType, remindTime, dayInterval);
        return frequencyTime;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public int getFromSource() {
        return fromSource;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public long getMemoId() {
        return memoId;
    }

    public long getRemindTime() {
        return remindTime;
    }

    /**
     * This is boxed and may be set to null. Both mappers skip a null remindType and leave the
     * target's own default in place.
     */
    public Integer getRemindType() {
        return remindType;
    }

    public List<Integer> getVoiceBand() {
        return voiceBand;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The stored value lasts only until the next getFrequencyTime call, which replaces it.
     */
    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setVoiceBand(List<Integer> voiceBand) {
        this.voiceBand = voiceBand;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
