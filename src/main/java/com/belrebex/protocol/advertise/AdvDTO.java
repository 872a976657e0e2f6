/*
 * Holds one advertisement record and converts it to and from a PackBuffer as a one-byte field
 * count followed by type-tagged fields. packData writes the fields in the order that names() lists
 * them, and size adds up the bytes of that same output by repeating every decision packData makes,
 * so a change to one needs the same change in the other. Both derive the field count from one
 * chain of default checks, which drops trailing fields while they and every field after them still
 * hold defaults. unpackData reads the count, requires at least the thirteen fields that are always
 * written, fills later fields only when the count includes them, and skips any beyond twenty-six.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Fields are protected, and each public setter stores the given value or reference as is, with no
 * checks.
 */
public class AdvDTO implements Packable{
    protected long id_;
    //名称
    protected String name_;
    //描述
    protected String descr_;
    protected long locId_;
    protected String words_;
    //图片url
    protected String imgUrl_;
    protected String icon_;
    //跳转地址
    protected String action_;
    //跳转类型
    protected int actionType_;
    //开始时间
    protected long startTime_;
    //过期时间
    protected long endTime_;
    //添加人
    protected String creator_;
    protected String uid_;
    //添加时间
    protected long gmtCreate_;
    //修改时间
    protected long gmtModified_;
    //状态
    protected int status_;
    //来源
    protected int source_;
    protected int target_;
    //标志位
    protected int flag_;
    //排序
    protected int sort_;
    /**
     * Created by the constructor, so a fresh object always writes this nested value; a null cover
     * counts as default in the field count, and unpackData creates an instance before reading into
     * it.
     */
    protected Cover cover_;
    /**
     * Handled the same way as cover_: created by the constructor, counted as default when null,
     * and recreated by unpackData if it is null.
     */
    protected Period period_;
    /**
     * Null until it is set, or until a packed list with at least one entry is read; null counts as
     * default in the field count and is packed with no elements.
     */
    protected ArrayList<Condition> condition_;
    /**
     * Only the empty string counts as default in the field count; null does not.
     */
    protected String bidId_;
    /**
     * Zero counts as default in the field count.
     */
    protected int showTime_;
    /**
     * Starts at 1, the only value counted as default; any other value forces all 26 fields to be
     * written.
     */
    protected long isAlways_;
    /**
     * String fields other than bidId_ start null, and so does condition_. With these defaults
     * packData writes 22 fields, ending at period: showTime_, bidId_ and condition_ are trimmed,
     * and the non-null period_ stops the trimming.
     */
    public AdvDTO()
    {
        id_ = 0;
        locId_ = 0;
        actionType_ = 0;
        startTime_ = 0;
        endTime_ = 0;
        gmtCreate_ = 0;
        gmtModified_ = 0;
        status_ = 0;
        source_ = 0;
        target_ = 0;
        flag_ = 0;
        sort_ = 0;
        cover_ = new Cover();
        period_ = new Period();
        bidId_ = "";
        showTime_ = 0;
        isAlways_ = 1;
    }
    /**
     * Lists the 26 wire names in the exact order packData writes the fields, so position i in the
     * list is the i-th packed field. A new field belongs at the end of this list and at the end of
     * the pack, size and unpack chains.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(26);
        list.add("id");
        list.add("name");
        list.add("descr");
        list.add("locId");
        list.add("words");
        list.add("imgUrl");
        list.add("icon");
        list.add("action");
        list.add("actionType");
        list.add("startTime");
        list.add("endTime");
        list.add("creator");
        list.add("uid");
        list.add("gmtCreate");
        list.add("gmtModified");
        list.add("status");
        list.add("source");
        list.add("target");
        list.add("flag");
        list.add("sort");
        list.add("cover");
        list.add("period");
        list.add("condition");
        list.add("bidId");
        list.add("showTime");
        list.add("isAlways");
        return list;
    }
    public String getAction() {
        return action_;
    }
    public int getActionType() {
        return actionType_;
    }
    public String getBidId() {
        return bidId_;
    }
    /**
     * Returns the held list itself, which may be null.
     */
    public ArrayList<Condition> getCondition() {
        return condition_;
    }
    public Cover getCover() {
        return cover_;
    }
    public String getCreator() {
        return creator_;
    }
    public String getDescr() {
        return descr_;
    }
    public long getEndTime() {
        return endTime_;
    }
    public int getFlag() {
        return flag_;
    }
    public long getGmtCreate() {
        return gmtCreate_;
    }
    public long getGmtModified() {
        return gmtModified_;
    }
    public String getIcon() {
        return icon_;
    }
    public long getId() {
        return id_;
    }
    public String getImgUrl() {
        return imgUrl_;
    }
    public long getIsAlways() {
        return isAlways_;
    }
    public long getLocId() {
        return locId_;
    }
    public String getName() {
        return name_;
    }
    public Period getPeriod() {
        return period_;
    }
    public int getShowTime() {
        return showTime_;
    }
    public int getSort() {
        return sort_;
    }
    public int getSource() {
        return source_;
    }
    public long getStartTime() {
        return startTime_;
    }
    public int getStatus() {
        return status_;
    }
    public int getTarget() {
        return target_;
    }
    public String getUid() {
        return uid_;
    }
    public String getWords() {
        return words_;
    }
    /**
     * Writes the field count, then each field as a type byte followed by its value: 2 precedes
     * every int and long, 3 every string, 6 each nested object, and the condition list gets 4 then
     * 6. The first thirteen fields are always written; later ones are written only while the count
     * allows.
     */
    @Override
    public void packData(PackBuffer p){
        // trailing fields still at their defaults are left out of the packed data
        byte len = 25;
        // isAlways_ is the last field, so a non-default value there means all 26 fields must be
        // sent, whatever the others hold.
        if(this.isAlways_ != 1) {
            len = 26;
        }
        else {
            // Each nested test runs only if every later field was default, and each pass drops one
            // more trailing field, so the first non-default value stops the count. Example: a
            // nonzero sort_ with default showTime_, bidId_ and condition_ and null period_ and
            // cover_ goes 24, 23, 22, 21, 20 and stops, so writing ends right after sort_. The
            // lowest possible count is 13.
            if(this.showTime_ == 0) {
                len--;
                if("".equals(this.bidId_)) {
                    len--;
                    if(this.condition_ == null){
                        len--;
                        if(this.period_ == null){
                            len--;
                            if(this.cover_ == null){
                                len--;
                                if(this.sort_ == 0){
                                    len--;
                                    if(this.flag_ == 0){
                                        len--;
                                        if(this.target_ == 0){
                                            len--;
                                            if(this.source_ == 0){
                                                len--;
                                                if(this.status_ == 0){
                                                    len--;
                                                    if(this.gmtModified_ == 0){
                                                        len--;
                                                        if(this.gmtCreate_ == 0){
                                                            len--;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count goes first so that a reader knows how many fields follow.
        p.putByte((byte)len);
        p.putByte((byte)2);
        p.putLong(id_);
        p.putByte((byte)3);
        p.putString(name_);
        p.putByte((byte)3);
        p.putString(descr_);
        p.putByte((byte)2);
        p.putLong(locId_);
        p.putByte((byte)3);
        p.putString(words_);
        p.putByte((byte)3);
        p.putString(imgUrl_);
        p.putByte((byte)3);
        p.putString(icon_);
        p.putByte((byte)3);
        p.putString(action_);
        p.putByte((byte)2);
        p.putInt(actionType_);
        p.putByte((byte)2);
        p.putLong(startTime_);
        p.putByte((byte)2);
        p.putLong(endTime_);
        p.putByte((byte)3);
        p.putString(creator_);
        p.putByte((byte)3);
        p.putString(uid_);
        // Each nested check stops writing once the count chosen above is used up. The thresholds
        // 13 to 25 match the decrement steps, so the number of fields written always equals len.
        if(len!=13) {
            p.putByte((byte)2);
            p.putLong(gmtCreate_);
            if(len != 14) {
                p.putByte((byte)2);
                p.putLong(gmtModified_);
                if(len != 15) {
                    p.putByte((byte)2);
                    p.putInt(status_);
                    if(len!=16) {
                        p.putByte((byte)2);
                        p.putInt(source_);
                        if(len!=17) {
                            p.putByte((byte)2);
                            p.putInt(target_);
                            if(len!=18) {
                                p.putByte((byte)2);
                                p.putInt(flag_);
                                if(len!=19) {
                                    p.putByte((byte)2);
                                    p.putInt(sort_);
                                    if(len!=20) {
                                        // Nested objects are written by their own packData
                                        // directly after the tag byte.
                                        p.putByte((byte)6);
                                        cover_.packData(p);
                                        if(len!=21) {
                                            p.putByte((byte)6);
                                            period_.packData(p);
                                            if(len!=22) {
                                                // The list is marked by 4, then by the same 6 used
                                                // for nested objects, then by the element count.
                                                p.putByte((byte)4);
                                                p.putByte((byte)6);
                                                // A null list is written as a single zero byte in
                                                // place of the element count, so no elements follow.
                                                if(this.condition_ == null) {
                                                    p.putByte((byte)0);
                                                }
                                                else {
                                                    p.putInt(condition_.size());
                                                    // Each element is packed in list order with no tag
                                                    // byte of its own.
                                                    for(int i = 0; i < condition_.size(); i++) {
                                                        condition_.get(i).packData(p);
                                                    }
                                                }
                                                if(len!=23) {
                                                    p.putByte((byte)3);
                                                    p.putString(bidId_);
                                                    if(len!=24) {
                                                        p.putByte((byte)2);
                                                        p.putInt(showTime_);
                                                        // isAlways_ is written only when len is 26, which
                                                        // happens only when it differs from 1.
                                                        if(len!=25) {
                                                            p.putByte((byte)2);
                                                            p.putLong(isAlways_);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    public void setAction(String action) {
        action_ = action;
    }
    public void setActionType(int actionType) {
        actionType_ = actionType;
    }
    /**
     * Passing null instead of "" keeps the field count at 24 or more, because only the empty
     * string counts as default.
     */
    public void setBidId(String bidId) {
        bidId_ = bidId;
    }
    public void setCondition(ArrayList<Condition> condition) {
        condition_ = condition;
    }
    public void setCover(Cover cover) {
        cover_ = cover;
    }
    public void setCreator(String creator) {
        creator_ = creator;
    }
    public void setDescr(String descr) {
        descr_ = descr;
    }
    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }
    public void setFlag(int flag) {
        flag_ = flag;
    }
    public void setGmtCreate(long gmtCreate) {
        gmtCreate_ = gmtCreate;
    }
    public void setGmtModified(long gmtModified) {
        gmtModified_ = gmtModified;
    }
    public void setIcon(String icon) {
        icon_ = icon;
    }
    public void setId(long id) {
        id_ = id;
    }
    public void setImgUrl(String imgUrl) {
        imgUrl_ = imgUrl;
    }
    /**
     * Any value other than 1 makes packData send all 26 fields.
     */
    public void setIsAlways(long isAlways) {
        isAlways_ = isAlways;
    }
    public void setLocId(long locId) {
        locId_ = locId;
    }
    public void setName(String name) {
        name_ = name;
    }
    public void setPeriod(Period period) {
        period_ = period;
    }
    public void setShowTime(int showTime) {
        showTime_ = showTime;
    }
    public void setSort(int sort) {
        sort_ = sort;
    }
    public void setSource(int source) {
        source_ = source;
    }
    public void setStartTime(long startTime) {
        startTime_ = startTime;
    }
    public void setStatus(int status) {
        status_ = status;
    }
    public void setTarget(int target) {
        target_ = target;
    }
    public void setUid(String uid) {
        uid_ = uid;
    }
    public void setWords(String words) {
        words_ = words;
    }
    /**
     * Returns the byte count packData would write: one byte for the count, then one tag byte plus
     * the encoded value for each field, using the same trimming so that both stay in step.
     */
    @Override
    public int size(){
        // Same default chain as packData; any change there has to be repeated here.
        byte len = 25;
        if(this.isAlways_ != 1) {
            len = 26;
        }
        else {
            if(this.showTime_ == 0) {
                len--;
                if("".equals(this.bidId_)) {
                    len--;
                    if(this.condition_ == null){
                        len--;
                        if(this.period_ == null){
                            len--;
                            if(this.cover_ == null){
                                len--;
                                if(this.sort_ == 0){
                                    len--;
                                    if(this.flag_ == 0){
                                        len--;
                                        if(this.target_ == 0){
                                            len--;
                                            if(this.source_ == 0){
                                                len--;
                                                if(this.status_ == 0){
                                                    len--;
                                                    if(this.gmtModified_ == 0){
                                                        len--;
                                                        if(this.gmtCreate_ == 0){
                                                            len--;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Starts at 1 for the count byte.
        int size = 1;
        // Each field adds 1 for its type byte plus the value size reported by PackBuffer.
        size += 1 + PackBuffer.longSize(this.id_);
        size += 1 + PackBuffer.stringSize(this.name_);
        size += 1 + PackBuffer.stringSize(this.descr_);
        size += 1 + PackBuffer.longSize(this.locId_);
        size += 1 + PackBuffer.stringSize(this.words_);
        size += 1 + PackBuffer.stringSize(this.imgUrl_);
        size += 1 + PackBuffer.stringSize(this.icon_);
        size += 1 + PackBuffer.stringSize(this.action_);
        size += 1 + PackBuffer.intSize(this.actionType_);
        size += 1 + PackBuffer.longSize(this.startTime_);
        size += 1 + PackBuffer.longSize(this.endTime_);
        size += 1 + PackBuffer.stringSize(this.creator_);
        size += 1 + PackBuffer.stringSize(this.uid_);
        if(len!=13) {
            size += 1 + PackBuffer.longSize(this.gmtCreate_);
            if(len!=14) {
                size += 1 + PackBuffer.longSize(this.gmtModified_);
                if(len!=15) {
                    size += 1 + PackBuffer.intSize(this.status_);
                    if(len!=16) {
                        size += 1 + PackBuffer.intSize(this.source_);
                        if(len!=17) {
                            size += 1 + PackBuffer.intSize(this.target_);
                            if(len!=18) {
                                size += 1 + PackBuffer.intSize(this.flag_);
                                if(len!=19) {
                                    size += 1 + PackBuffer.intSize(this.sort_);
                                    if(len!=20) {
                                        // Nested sizes come from the objects' own size methods.
                                        size += 1 + cover_.size();
                                        if(len!=21) {
                                            size += 1 + period_.size();
                                            if(len!=22) {
                                                // The 2 covers the 4 and 6 tag bytes in front of the
                                                // list.
                                                size += 2;
                                                if(this.condition_ == null) {
                                                    // The single zero byte packData writes for a null
                                                    // list.
                                                    size += 1;
                                                }
                                                else {
                                                    // The element count size plus each element's own
                                                    // size; elements carry no tag bytes.
                                                    size += PackBuffer.intSize(this.condition_.size());
                                                    for(int i = 0; i < this.condition_.size(); i++) {
                                                        size += this.condition_.get(i).size();
                                                    }
                                                }
                                                if(len!=23) {
                                                    size += 1 + PackBuffer.stringSize(this.bidId_);
                                                    if(len!=24) {
                                                        size += 1 + PackBuffer.intSize(this.showTime_);
                                                        if(len!=25) {
                                                            size += 1 + PackBuffer.longSize(this.isAlways_);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return size;
    }
    /**
     * Reads the fields back in packed order, checking each type byte before its value. It throws
     * PackException with code 5 on a type mismatch and code 3 on a bad field count or list length.
     * Fields beyond the received count keep whatever this object already holds, which equals the
     * constructor defaults only on a fresh object.
     */
    @Override
    public void unpackData(PackBuffer p)throws PackException{
        // The field count as written by packData.
        byte len = p.getByte();
        // Thirteen is the number of fields packData always writes, so a smaller count cannot be
        // valid.
        if(len < 13) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each type tag is checked before its value is read, in the same order packData writes
        // them.
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = p.getLong();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.descr_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.locId_ = p.getLong();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.words_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.imgUrl_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.icon_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.action_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.actionType_ = p.getInt();
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.startTime_ = p.getLong();
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.endTime_ = p.getLong();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.creator_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = p.getString();
        // Each deeper block runs only if the sender's count includes that field; a count of 14,
        // for example, stops reading after gmtCreate_.
        if(len>=14) {
            if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.gmtCreate_ = p.getLong();
            if(len>=15) {
                if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.gmtModified_ = p.getLong();
                if(len >= 16) {
                    if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.status_ = p.getInt();
                    if (len >= 17) {
                        if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.source_ = p.getInt();
                        if (len >= 18) {
                            if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            this.target_ = p.getInt();
                            if (len >= 19) {
                                if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                this.flag_ = p.getInt();
                                if (len >= 20) {
                                    if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    this.sort_ = p.getInt();
                                    if (len >= 21) {
                                        if (!PackBuffer.matchType(p.getField().type, (byte)6)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        // cover_ can be null after setCover(null), so an instance
                                        // is created before reading into it.
                                        if (this.cover_ == null) {
                                            this.cover_ = new Cover();
                                        }
                                        this.cover_.unpackData(p);
                                        if (len >= 22) {
                                            if (!PackBuffer.matchType(p.getField().type, (byte)6)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }
                                            // Same guard as for cover_, since setPeriod(null) can
                                            // leave this null.
                                            if (this.period_ == null) {
                                                this.period_ = new Period();
                                            }
                                            this.period_.unpackData(p);
                                            if (len >= 23) {
                                                if (!PackBuffer.matchType(p.getField().type, (byte)4)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }
                                                // The element count of the condition list.
                                                int length = p.getInt();
                                                // Counts below zero or above 10485760 are rejected
                                                // before any list is allocated.
                                                if (length < 0 || length > 10485760) {
                                                    throw new PackException(3, "PACK_LENGTH_ERROR");
                                                }
                                                // A zero count leaves condition_ as it was, which
                                                // may be null or a list from before.
                                                if (length > 0) {
                                                    // A new list replaces any existing one, so the read
                                                    // elements are not added to old entries.
                                                    condition_ = new ArrayList<Condition>(length);
                                                }
                                                for (int i = 0; i < length; i++) {
                                                    Condition tmpCondition = new Condition();
                                                    // Each element is read by its own unpackData with no
                                                    // tag byte before it, matching the pack side.
                                                    tmpCondition.unpackData(p);
                                                    condition_.add(tmpCondition);
                                                }
                                                if (len >= 24) {
                                                    if (!PackBuffer.matchType(p.getField().type, (byte)3)) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    }
                                                    this.bidId_ = p.getString();
                                                    if (len >= 25) {
                                                        if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                        }
                                                        this.showTime_ = p.getInt();
                                                        if (len >= 26) {
                                                            if (!PackBuffer.matchType(p.getField().type, (byte)2)) {
                                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                            }
                                                            this.isAlways_ = p.getLong();
                                                        }
                                                    }
                                                }

                                            }

                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // skip fields unknown to this version
        for(int i = 26; i < len; i++) {
            // Extra fields past the 26 known ones are consumed one at a time, so reading carries
            // on after this object's data.
            p.skipField();
        }
    }
}
