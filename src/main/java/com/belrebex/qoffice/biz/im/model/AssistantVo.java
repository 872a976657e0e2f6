/*
 * Moves a shared card between Android components through a Parcel. writeToParcel flattens seven
 * strings, a long, two ints and a boolean, and the Parcel constructor reads them back in the same
 * order. CREATOR hands the platform that constructor. Most fields have a getter and setter, but
 * orgId and isShare have getters only, so in this class they are set only by unparceling.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shared card (link, article, app message): title, content, image, the url or action it opens,
 * where it comes from, and its state (0 unread, 1 read).
 */
public class AssistantVo implements Parcelable {
    private String title;
    private String content;
    private String image;
    private String url;
    private String action;
    private String from;
    private String fromIcon;
    private long orgId;
    private int state;
    private int isShare;
    private boolean analysisUrlSuccess;

    public AssistantVo() {
    }

    public AssistantVo(Parcel in) {
        title = in.readString();
        content = in.readString();
        image = in.readString();
        url = in.readString();
        action = in.readString();
        from = in.readString();
        fromIcon = in.readString();
        // orgId is a long, while state and isShare are ints. Reading any of them with a different
        // width here than in writeToParcel would shift every value after it.
        orgId = in.readLong();
        state = in.readInt();
        isShare = in.readInt();
        // No boolean is read here, so the flag travels as a byte. True is written as 1, any
        // non-zero byte reads back as true, and 0 reads back as false.
        analysisUrlSuccess = in.readByte() != 0;
    }

    public static final Creator<AssistantVo> CREATOR = new Creator<AssistantVo>() {
        @Override
        public AssistantVo createFromParcel(Parcel in) {
            return new AssistantVo(in);
        }

        @Override
        public AssistantVo[] newArray(int size) {
            return new AssistantVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(action);
        dest.writeString(from);
        dest.writeString(fromIcon);
        dest.writeLong(orgId);
        dest.writeInt(state);
        dest.writeInt(isShare);
        // Mirrors the read in the constructor: 1 for true, 0 for false, as the last value in the
        // parcel.
        dest.writeByte((byte) (analysisUrlSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsShare() {
        return isShare;
    }

    public boolean isAnalysisUrlSuccess() {
        return analysisUrlSuccess;
    }

    public void setAnalysisUrlSuccess(boolean analysisUrlSuccess) {
        this.analysisUrlSuccess = analysisUrlSuccess;
    }
}
