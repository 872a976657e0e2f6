/*
 * Describes one member of a group conversation and converts it between three forms: the
 * GroupMember database entity (getFromDb, setFromDb), a GroupUser from the network protocol
 * (setFromNet) and an Android Parcel. The setFrom methods overwrite fields on this instance and
 * return it, so calls can be chained onto a constructor.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.groupstruct.GroupUser;

public class GroupMemberVo implements Parcelable{

    public long cid;
    public String uid;
    public String name;
    public boolean isRead;
    public boolean isActive;
    public String pinyin;
    public String firstPinyin;
    public boolean isGag;
    public boolean isRobot;
    public String phone;

    /**
     * Builds a new GroupMember from cid, uid, name, isActive, pinyin and isGag. isRead, isRobot,
     * firstPinyin and phone are not carried over.
     */
    public GroupMember getFromDb() {
        GroupMember member = new GroupMember();
        member.setCid(this.cid);
        member.setUid(this.uid);
        member.setUserName(this.name);
        member.setIsActive(this.isActive);
        member.setPinyin(this.pinyin);
        member.setIsGag(this.isGag);

        return member;
    }

    public GroupMemberVo setFromDb(GroupMember member) {
        this.cid = member.getCid();
        this.uid = member.getUid();
        this.name = member.getUserName();
        this.isActive = member.getIsActive();
        this.pinyin = member.getPinyin();
        this.isGag = member.getIsGag();
        return this;
    }

    /**
     * cid comes from the argument rather than from user. pinyin is derived from the name with
     * PinyinMatcher.toPinyin instead of being copied from the server data.
     */
    public GroupMemberVo setFromNet(long cid, GroupUser user) {
        this.cid = cid;
        this.uid = user.getUserId();
        this.name = user.getUserName();
        this.isActive = user.getIsActivate();
        this.pinyin = PinyinMatcher.toPinyin(name);
        this.isGag = user.getIsGag();

        return this;
    }

    public static final Parcelable.Creator<GroupMemberVo> CREATOR = new Parcelable.Creator<GroupMemberVo>() {
        @Override
        public GroupMemberVo createFromParcel(Parcel source) {
            return new GroupMemberVo(source);
        }

        @Override
        public GroupMemberVo[] newArray(int size) {
            return new GroupMemberVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cid, uid, name, isRead, isActive, pinyin, isGag and isRobot, with each boolean as 1
     * or 0. The private Parcel constructor reads them in this same order, and firstPinyin and
     * phone are not parceled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cid);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeInt(this.isActive ? 1 : 0);
        dest.writeString(this.pinyin);
        dest.writeInt(this.isGag ? 1 : 0);
        dest.writeInt(this.isRobot ? 1 : 0);
    }

    public GroupMemberVo() {
    }

    /**
     * Private, so parceled instances can be rebuilt only through CREATOR.
     */
    private GroupMemberVo(Parcel in) {
        this.cid = in.readLong();
        this.uid = in.readString();
        this.name = in.readString();
        this.isRead = in.readInt() == 1;
        this.isActive = in.readInt() == 1;
        this.pinyin = in.readString();
        this.isGag = in.readInt() == 1;
        this.isRobot = in.readInt() == 1;
    }
}
