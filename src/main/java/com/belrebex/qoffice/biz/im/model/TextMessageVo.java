/*
 * Holds a message whose payload is a TextVo, parsed from the JSON extra of a network ImMessage or
 * a stored single or group row. Parsing also sets base-class state: the reply's topic id, isAtMe
 * when atAll is set or the AccountManager uid is in the at list, and the link flag. getExtraData
 * picks its JSON helper by destination. The Parcel form appends the TextVo after the base fields.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.List;

public class TextMessageVo extends MessageVo {

    public TextVo textVo;

    public TextMessageVo() {
        super();
    }

    @Override
    public void handleExtra(String extra) {
        // Any Throwable from parsing or from the mention check is caught and dropped. Fields set
        // before the failure stay set, and the rest keep their prior values.
        try {
            if (!TextUtils.isEmpty(extra)) {
                textVo = CommonUtils.fromJsonClass(extra, TextVo.class);
                if (null!=textVo){
                    if (textVo.getReply() != null){
                        this.topicId = textVo.getReply().getTopicId();
                    }
                    // isAtMe is only ever set to true here, never reset. For example, with atAll
                    // false, an atList of "u1","u2" and current uid "u2", it is set on the second
                    // pass and the loop stops.
                    if (textVo.isAtAll()){
                        isAtMe = true;
                    }
                    List<String> atList = textVo.getAtList();
                    if (atList !=null && atList.size() > 0){
                        for (String uid:atList){
                            if (uid.equals(AccountManager.getInstance().getUid())){
                                isAtMe = true;
                                break;
                            }
                        }
                    }
                    // The link flag is copied on every successful parse, so it follows the latest
                    // TextVo, including a false value.
                    setTextHasLink(textVo.isLinkMessage());
                }
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public String getExtraData(boolean isNetMessage) {
        if (textVo != null) {
            // Network payloads use CommonUtils.toJsonWithNulls and local ones use
            // JsonUtils.toJson. With no TextVo, the base class decides.
            if (isNetMessage) {
                return CommonUtils.toJsonWithNulls(textVo);
            } else {
                return JsonUtils.toJson(textVo);
            }
        }
        return super.getExtraData(isNetMessage);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (null!=message.getExtdata()){
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage messageInfo) {
        super.setGroupFromDb(messageInfo);
        handleExtra(messageInfo.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage messageInfo) {
        super.setSingleFromDb(messageInfo);
        handleExtra(messageInfo.getExtra());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then the TextVo, or null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(textVo, flags);
    }


    public TextMessageVo(Parcel in) {
        super(in);
        textVo = in.readParcelable(TextVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TextMessageVo> CREATOR = new Parcelable.Creator<TextMessageVo>() {
        @Override
        public TextMessageVo createFromParcel(Parcel source) {
            return new TextMessageVo(source);
        }

        @Override
        public TextMessageVo[] newArray(int size) {
            return new TextMessageVo[size];
        }
    };
}
