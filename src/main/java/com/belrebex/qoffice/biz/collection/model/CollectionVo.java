/*
 * Holds one collected item: its owner and name, the collect time, a unique id, a numeric content
 * type and the item body as JSON text in content. The getter matching the content type parses
 * content lazily into a typed view and keeps it in its field. These views are text, picture,
 * audio, assistant, position, video and multi-message list. getContent goes the other way and
 * serializes the typed field when content is empty. Identity is the unique id alone, and the
 * object travels between Android components as a Parcelable.
 */
package com.belrebex.qoffice.biz.collection.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionVo implements Parcelable {
    private String uid;
    private String name;
    private long collectTime;
    private String uniqueId;
    private int contentType;
    private String content;
    private int uidType;

    /**
     * Typed caches of content. The getters only read or fill the one field that matches
     * contentType.
     */
    private String textVo;
    private PictureVo pictureVo;
    private AudioVo audioVo;
    private AssistantVo assistantVo;
    private PositionVo positionVo;
    private VedioVo vedioVo;
    private List<MessageVo> list;

    public CollectionVo() {}

    /**
     * Two items are equal when their unique ids match, whatever their content. uniqueId must be
     * non-null before equals or hashCode is called, since both dereference it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CollectionVo.class != o.getClass()) {
            return false;
        }
        CollectionVo vo = (CollectionVo) o;
        return this.uniqueId.equals(vo.uniqueId);
    }

    /**
     * Returns null unless contentType is 10. Otherwise it parses content once and reuses the
     * parsed object on later calls, so a later setContent does not refresh it.
     */
    public AssistantVo getAssistantVo() {
        if (contentType != 10) {
            return null;
        }
        if (assistantVo == null) {
            assistantVo = CommonUtils.fromJsonObject(content, AssistantVo.class);
        }
        return assistantVo;
    }

    public AudioVo getAudioVo() {
        if (contentType != 3) {
            return null;
        }
        if (audioVo == null) {
            audioVo = CommonUtils.fromJsonObject(content, AudioVo.class);
        }
        return audioVo;
    }

    public long getCollectTime() {
        return collectTime;
    }

    /**
     * A non-empty content is returned as is, even when a typed field was set after it. For an
     * unlisted type with empty content, that empty or null content is returned unchanged.
     */
    public String getContent() {
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        // build the serialized content from the typed value
        switch (contentType) {
            case 10:
                content = CommonUtils.toJsonWithNulls(assistantVo);
                break;
            case 3:
                content = CommonUtils.toJsonWithNulls(audioVo);
                break;
            case 2:
                content = CommonUtils.toJsonWithNulls(pictureVo);
                break;
            case 26:
                content = CommonUtils.toJsonWithNulls(positionVo);
                break;
            // Text is wrapped as an object with a single content key, the shape getTextVo unwraps;
            // for example, the text hi becomes {"content":"hi"}.
            case 1:
                Map<String, String> map = new HashMap<>();
                map.put("content", textVo);
                content = CommonUtils.toJson(map);
                break;
            case 35:
                content = CommonUtils.toJsonWithNulls(vedioVo);
                break;
            // The message list is turned into text by the multi-message helper, and getList uses
            // the same helper to read it back.
            case 31:
                content = com.belrebex.qoffice.biz.im.model.MultiMessageVo.getExtraData(list, true);
                break;
            default:
                break;
        }
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * When the list is not set, it is rebuilt from content. This is also how a parceled copy gets
     * its list back, since writeToParcel does not include the list.
     */
    public List<MessageVo> getList() {
        if (contentType != 31) {
            return null;
        }
        if (list == null) {
            list = MultiMessageVo.getList(content);
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public PictureVo getPictureVo() {
        if (contentType != 2) {
            return null;
        }
        if (pictureVo == null) {
            pictureVo = CommonUtils.fromJsonObject(content, PictureVo.class);
        }
        return pictureVo;
    }

    public PositionVo getPositionVo() {
        if (contentType != 26) {
            return null;
        }
        if (positionVo == null) {
            positionVo = CommonUtils.fromJsonObject(content, PositionVo.class);
        }
        return positionVo;
    }

    /**
     * Because the check uses isEmpty, an empty string also triggers parsing. If the parser returns
     * null, the raw content is taken as the text. Otherwise the content key is used, so
     * {"content":"hi"} gives hi.
     */
    public String getTextVo() {
        if (contentType != 1) {
            return null;
        }
        if (TextUtils.isEmpty(textVo)) {
            Map<String, String> map = CommonUtils.fromJsonType(content, new TypeToken<Map<String, String>>() {});
            if (map == null) {
                textVo = content;
            } else {
                textVo = map.get("content");
            }
        }
        return textVo;
    }

    public String getUid() {
        return uid;
    }

    public int getUidType() {
        return uidType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public VedioVo getVedioVo() {
        if (contentType != 35) {
            return null;
        }
        if (vedioVo == null) {
            vedioVo = CommonUtils.fromJsonObject(content, VedioVo.class);
        }
        return vedioVo;
    }

    /**
     * Matches equals: both depend only on uniqueId.
     */
    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    public void setAssistantVo(AssistantVo assistantVo) {
        this.assistantVo = assistantVo;
    }

    public void setAudioVo(AudioVo audioVo) {
        this.audioVo = audioVo;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setList(List<MessageVo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureVo(PictureVo pictureVo) {
        this.pictureVo = pictureVo;
    }

    public void setPositionVo(PositionVo positionVo) {
        this.positionVo = positionVo;
    }

    public void setTextVo(String textVo) {
        this.textVo = textVo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVedioVo(VedioVo vedioVo) {
        this.vedioVo = vedioVo;
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads the same fields in the
     * same order, so any change must be made in both places. The message list is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.uniqueId);
        dest.writeLong(this.collectTime);
        dest.writeInt(this.contentType);
        dest.writeString(this.content);
        dest.writeInt(this.uidType);
        // Nested values may be null; writeParcelable records this, and readParcelable then returns
        // null for them.
        dest.writeParcelable(this.audioVo, flags);
        dest.writeParcelable(this.pictureVo, flags);
        dest.writeParcelable(this.assistantVo, flags);
        dest.writeParcelable(this.positionVo, flags);
        dest.writeString(this.textVo);
        dest.writeParcelable(this.vedioVo, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; list stays null until getList
     * rebuilds it.
     */
    protected CollectionVo(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.uniqueId = in.readString();
        this.collectTime = in.readLong();
        this.contentType = in.readInt();
        this.content = in.readString();
        this.uidType = in.readInt();
        this.audioVo = in.readParcelable(AudioVo.class.getClassLoader());
        this.pictureVo = in.readParcelable(PictureVo.class.getClassLoader());
        this.assistantVo = in.readParcelable(AssistantVo.class.getClassLoader());
        this.positionVo = in.readParcelable(PositionVo.class.getClassLoader());
        this.textVo = in.readString();
        this.vedioVo = in.readParcelable(VedioVo.class.getClassLoader());
    }

    /**
     * Parcelable needs this so the platform can rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<CollectionVo> CREATOR = new Parcelable.Creator<CollectionVo>() {
        @Override
        public CollectionVo createFromParcel(Parcel source) {
            return new CollectionVo(source);
        }

        @Override
        public CollectionVo[] newArray(int size) {
            return new CollectionVo[size];
        }
    };
}
