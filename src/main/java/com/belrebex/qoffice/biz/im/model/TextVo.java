/*
 * Holds the payload of a text message: reply target, mention lists, revoke text and time, optional
 * title and content, and a link flag. It also holds local state such as a translation, an
 * AssistantVo and progress and show flags. The @Expose fields form the JSON the message classes
 * read and write. The Parcel form carries a partly different set of fields, written by
 * writeToParcel and read back in the same order by the Parcel constructor.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class TextVo implements Parcelable {

    @Expose
    private ReplyVo  reply;
    @Expose
    private List<String>  atList;
    @Expose
    private boolean  atAll;
    @Expose
    private List<String> atNameList;
    @Expose
    private String revokeText;
    @Expose
    private long revokeTime;
    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private boolean isLinkMessage;
    private boolean atReadMe = true;
    private boolean isProgress;
    /**
     * Separate from the exposed atList of uid strings. This one holds MediaInfo items and travels
     * through the Parcel as a Serializable.
     */
    private ArrayList<MediaInfo> mAtList;
    private String translatedContent;
    private AssistantVo assistantVo;
    private boolean isShow;

    public TextVo() {
        super();
    }

    public List<String> getAtList() {
        return atList;
    }

    public List<String> getAtNameList() {
        return atNameList;
    }

    public String getContent() {
        return content;
    }

    public ReplyVo getReply() {
        return reply;
    }

    public String getRevokeText() {
        return revokeText;
    }

    public long getRevokeTime() {
        return revokeTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True when either title or content is non-empty. A null title with content "hi" gives true;
     * both null or empty gives false.
     */
    public boolean isRichMsg() {
        return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(content);
    }

    public void setAtList(List<String>  atList) {
        this.atList = atList;
    }

    public void setAtNameList(List<String> atNameList) {
        this.atNameList = atNameList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReply(ReplyVo reply) {
        this.reply = reply;
    }

    public void setRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public boolean isLinkMessage() {
        return isLinkMessage;
    }

    public void setLinkMessage(boolean linkMessage) {
        isLinkMessage = linkMessage;
    }

    public boolean isAtReadMe() {
        return atReadMe;
    }


    public void setAtReadMe(boolean atReadMe) {
        this.atReadMe = atReadMe;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    public ArrayList<MediaInfo> getAtVoList() {
        return mAtList;
    }

    public void setAtVoList(ArrayList<MediaInfo> atList) {
        this.mAtList = atList;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public AssistantVo getAssistantVo() {
        return assistantVo;
    }

    public void setAssistantVo(AssistantVo assistantVo) {
        this.assistantVo = assistantVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine fields are written, in the order the Parcel constructor reads them. isLinkMessage,
        // atReadMe, isProgress, translatedContent, assistantVo and isShow are not written, so a
        // read-back copy has isLinkMessage false and atReadMe true.
        dest.writeParcelable(this.reply, flags);
        dest.writeStringList(this.atList);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.atAll ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.atNameList);
        dest.writeString(this.revokeText);
        dest.writeLong(this.revokeTime);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeSerializable(this.mAtList);
    }

    protected TextVo(Parcel in) {
        this.reply = in.readParcelable(ReplyVo.class.getClassLoader());
        this.atList = in.createStringArrayList();
        this.atAll = in.readByte() != 0;
        this.atNameList = in.createStringArrayList();
        this.revokeText = in.readString();
        this.revokeTime = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        // readSerializable returns Object, which is cast back to the ArrayList written last by
        // writeToParcel. A null list comes back as null.
        this.mAtList = (ArrayList<MediaInfo>) in.readSerializable();
    }

    public static final Parcelable.Creator<TextVo> CREATOR = new Parcelable.Creator<TextVo>() {
        @Override
        public TextVo createFromParcel(Parcel source) {
            return new TextVo(source);
        }

        @Override
        public TextVo[] newArray(int size) {
            return new TextVo[size];
        }
    };
}
