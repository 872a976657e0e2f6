/*
 * Holds one PHONE_RECORD row as a mutable bean whose twelve fields match the table's twelve
 * columns one to one. PhoneRecordDao builds instances through the all-argument constructor when it
 * reads a cursor, and it reads them back through the getters when it binds insert or update
 * statements. The constructor's argument order therefore has to match the DAO's column order.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the PHONE_RECORD table, keyed by id. Read and written through PhoneRecordDao.
 */
public class PhoneRecord {

    /**
     * Boxed so it can be null. A null id leaves the _id parameter unbound on insert, SQLite
     * assigns the row id, and PhoneRecordDao writes that id back here.
     */
    private Long id;
    /**
     * Like type, duration and seqId, this field is primitive, so it can never be null and maps to
     * a NOT NULL integer column. A fresh bean holds 0 in each of these.
     */
    private long time;
    private int type;
    /**
     * The text fields from meetId to createId may be null, which is stored as SQL NULL and read
     * back as null.
     */
    private String meetId;
    private int duration;
    private String numTag;
    private String date;
    private String topic;
    private String department;
    private String members;
    private String createId;
    private long seqId;

    public PhoneRecord() {
    }

    public PhoneRecord(Long id, long time, int type, String meetId, int duration, String numTag, String date, String topic, String department, String members, String createId, long seqId) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.meetId = meetId;
        this.duration = duration;
        this.numTag = numTag;
        this.date = date;
        this.topic = topic;
        this.department = department;
        this.members = members;
        this.createId = createId;
        this.seqId = seqId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNumTag() {
        return numTag;
    }

    public void setNumTag(String numTag) {
        this.numTag = numTag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }
}
