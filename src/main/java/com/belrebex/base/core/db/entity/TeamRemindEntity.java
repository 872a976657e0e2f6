/*
 * Plain mutable holder for one reminder record: text and voice content, timing, type codes,
 * creator and members, per-person state, settings for timed or repeated sending, and attachments.
 * Many fields use boxed Integer, Long and Boolean and so can be null, while the later fields are
 * primitives that default to 0 or false. Getters hand back exactly what was stored, and nothing is
 * computed, validated or kept consistent between fields.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the TEAM_REMIND_ENTITY table, keyed by remindId. Read and written through
 * TeamRemindEntityDao.
 */
public class TeamRemindEntity {

    /**
     * The key is a boxed Long, so a no-arg instance starts with it null until it is assigned.
     */
    private Long remindId;
    private String content;
    private String voiceUrl;
    /**
     * voiceLength is boxed, so getVoiceLength returns null when unset. Assigning that result to an
     * int unboxes it and throws NullPointerException.
     */
    private Integer voiceLength;
    private String voiceWave;
    /**
     * remindTime and createTime are boxed Longs, unlike sendTime further down, which is a
     * primitive long that reads 0 when unset.
     */
    private Long remindTime;
    private Long createTime;
    /**
     * remindType, type, fromSource, status and personStatus are Integer codes whose values are not
     * defined in this class, and each may be null.
     */
    private Integer remindType;
    private Integer type;
    private Integer fromSource;
    private String extra;
    private String creatorName;
    private String creatorUid;
    /**
     * members is a single String, and the class neither splits it nor checks it against
     * creatorUid.
     */
    private String members;
    private Integer status;
    private Integer personStatus;
    /**
     * personRemind and personDelete are Boolean objects with three states: true, false and null.
     * Code that tests them in an if must handle null first, because unboxing null throws
     * NullPointerException.
     */
    private Boolean personRemind;
    private Boolean personDelete;
    /**
     * From here on the flags are primitive booleans, so each reads false rather than null when it
     * was never set.
     */
    private boolean isVoiceRemind;
    private boolean isPushMail;
    /**
     * isTimingSend and sendTime are independent fields; setting one does not change the other.
     */
    private boolean isTimingSend;
    private long sendTime;
    /**
     * frequencyType, frequencyTime and dayInterval are stored as given, and no next occurrence is
     * computed here.
     */
    private int frequencyType;
    private String frequencyTime;
    private int dayInterval;
    private String attachments;

    public TeamRemindEntity() {
    }

    /**
     * A literal null passed for a boxed parameter compiles and is stored as null, but a literal
     * null cannot be passed for a primitive one such as sendTime or dayInterval. Because int and
     * Integer convert automatically, swapping, say, type and frequencyType still compiles.
     */
    public TeamRemindEntity(Long remindId, String content, String voiceUrl, Integer voiceLength, String voiceWave, Long remindTime, Long createTime, Integer remindType, Integer type, Integer fromSource, String extra, String creatorName, String creatorUid, String members, Integer status, Integer personStatus, Boolean personRemind, Boolean personDelete, boolean isVoiceRemind, boolean isPushMail, boolean isTimingSend, long sendTime, int frequencyType, String frequencyTime, int dayInterval, String attachments) {
        this.remindId = remindId;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.voiceWave = voiceWave;
        this.remindTime = remindTime;
        this.createTime = createTime;
        this.remindType = remindType;
        this.type = type;
        this.fromSource = fromSource;
        this.extra = extra;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.members = members;
        this.status = status;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.isVoiceRemind = isVoiceRemind;
        this.isPushMail = isPushMail;
        this.isTimingSend = isTimingSend;
        this.sendTime = sendTime;
        this.frequencyType = frequencyType;
        this.frequencyTime = frequencyTime;
        this.dayInterval = dayInterval;
        this.attachments = attachments;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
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

    public Integer getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceWave() {
        return voiceWave;
    }

    public void setVoiceWave(String voiceWave) {
        this.voiceWave = voiceWave;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFromSource() {
        return fromSource;
    }

    public void setFromSource(Integer fromSource) {
        this.fromSource = fromSource;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(Integer personStatus) {
        this.personStatus = personStatus;
    }

    public Boolean getPersonRemind() {
        return personRemind;
    }

    public void setPersonRemind(Boolean personRemind) {
        this.personRemind = personRemind;
    }

    public Boolean getPersonDelete() {
        return personDelete;
    }

    public void setPersonDelete(Boolean personDelete) {
        this.personDelete = personDelete;
    }

    /**
     * The three getIs accessors return primitives, and JavaBeans-style introspection names their
     * properties isVoiceRemind, isPushMail and isTimingSend.
     */
    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public boolean getIsPushMail() {
        return isPushMail;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail = isPushMail;
    }

    public boolean getIsTimingSend() {
        return isTimingSend;
    }

    public void setIsTimingSend(boolean isTimingSend) {
        this.isTimingSend = isTimingSend;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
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

    /**
     * attachments is returned as the stored String; no parsing into separate items happens here.
     */
    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }
}
