/*
 * Holds one labelling user's id, name and label time. The fields are public and also wrapped by
 * getters and setters, which UserLabelMapperImpl uses to fill it.
 */
package com.belrebex.qoffice.biz.impression.model;

import java.io.Serializable;

/**
 * A user who gave a label, and when.
 */
public class LabelUserVo implements Serializable {
    public String uid;
    public String name;
    public long labelTime;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getLabelTime() { return labelTime; }
    public void setLabelTime(long labelTime) { this.labelTime = labelTime; }
}
