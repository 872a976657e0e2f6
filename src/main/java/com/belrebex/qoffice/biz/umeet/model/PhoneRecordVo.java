/*
 * Models one call-history entry: meeting id, sequence id, creator, call type, start time,
 * duration, display date and member list. A record is built from a server UserCallRecord or
 * restored from a PhoneRecord database row through setFromDb, and getFromDb writes it back.
 * Members live either as a parsed list or as the JSON text read from the database, and the member
 * getters parse that JSON lazily on first use. Records are equal when their meeting ids match and
 * sort newest first, and each row stores an MD5 tag over the member phones.
 */
package com.belrebex.qoffice.biz.umeet.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.PhoneRecord;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.belrebex.router.model.IPhoneMemberVo;
import com.belrebex.router.model.IPhoneRecordVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PhoneRecordVo implements Serializable,IPhoneRecordVo, Comparable<PhoneRecordVo> {

    public String meetId;
    public long seqId;
    public String createId;
    public int type;
    /**
     * Start time in milliseconds; the server constructor converts it from seconds.
     */
    public long time;
    public int duration;
    public String date;
    public String department = "";
    public int count;
    private String topic;

    /**
     * Parsed member list. It stays null until the server constructor or setUmeetMembers sets it,
     * or until memberJson is parsed.
     */
    private ArrayList<PhoneMemberVo> umeetMembers;
    /**
     * Member JSON as read from the database; setUmeetMembers clears it so the list takes over.
     */
    private String memberJson;

    /**
     * Digest over member phones. It is null when the record was made without a member list, and
     * getMD5Tag turns that null into "".
     */
    private String MD5Tag;

    public PhoneRecordVo() {
    }


    /**
     * Ascending bubble sort done in place, returning the same array it was given.
     */
    private long[] bubbleSort(long arr[]) {
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = 0; j < arr.length - 1 - i; j++) {
                if (arr[j] > arr[j + 1]) {
                    long tmp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = tmp;
                }
            }
        }
        return arr;
    }

    /**
     * The tag is the first member's phone followed by the sorted phones of the rest, so the same
     * members give the same tag whatever order the others arrive in. For example, with A first and
     * then 300 and 200, the array [0, 300, 200] sorts to [0, 200, 300] and the hashed string is
     * A0200300. Fewer than two members, or a null digest, yield "".
     */
    private String getMemberPhoneMD5(ArrayList<PhoneMemberVo> members) {
        if (members == null || members.size() < 2) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        String creater = members.get(0).getPhone();
        if (!TextUtils.isEmpty(creater)) {
            result.append(creater);
        }

        long[] phones = sortMemberByPhone(members);
        for (long phone : phones) {
            result.append(phone);
        }
        String md5 = Md5Utils.stringMd5(result.toString());

        return md5 != null ? md5 : "";
    }

    // The first member (the creator) is left out of the sort and stays 0
    private long[] sortMemberByPhone(ArrayList<PhoneMemberVo> members) {
        long[] phones = new long[members.size()];
        for (int i = 1; i < members.size(); i++) {
            try {
                // An empty phone falls back to the virtual cell phone; a null or non-numeric
                // number makes parseLong throw, and that slot becomes 0.
                String number = !TextUtils.isEmpty(members.get(i).getPhone()) ? members.get(i).getPhone() : members.get(i).getVirtualCellPhone();
                long phone = Long.parseLong(number);
                phones[i] = phone;
            } catch (Exception e) {
                phones[i] = 0;
            }
        }
        phones = bubbleSort(phones);
        return phones;
    }

    /**
     * Parses memberJson only while no list is held, so later calls reuse the parsed list; a null
     * or empty memberJson leaves umeetMembers null.
     */
    private void transformMembers() {
        if (umeetMembers == null && !TextUtils.isEmpty(memberJson)) {
            ArrayList<PhoneMemberVo> memberList = CommonUtils.fromJsonType(memberJson, new TypeToken<ArrayList<PhoneMemberVo>>() {
            });
            this.umeetMembers = memberList;

        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PhoneRecordVo.class != o.getClass()) return false;

        PhoneRecordVo that = (PhoneRecordVo) o;

        // equals and hashCode both use meetId alone, so records of the same meeting collapse
        // together in sets and maps.
        return meetId != null ? meetId.equals(that.meetId) : that.meetId == null;
    }

    public int getCount() {
        return count;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDate() {
        return date;
    }

    public String getDepartment() {
        return department;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Copies the record into a new database row; MD5Tag is stored in the numTag column.
     */
    public PhoneRecord getFromDb() {
        PhoneRecord record = new PhoneRecord();
        record.setTime(time);
        record.setType(type);
        record.setMeetId(meetId);
        record.setDuration(duration);
        record.setNumTag(MD5Tag);
        record.setDate(date);
        record.setTopic(topic);
        record.setDepartment(department);

        // A held list is serialized again so that edits to it are saved; otherwise the JSON read
        // earlier is stored unchanged.
        if (umeetMembers != null) {
            record.setMembers(CommonUtils.toJson(umeetMembers));
        } else {
            record.setMembers(this.memberJson);
        }
        record.setCreateId(createId);
        record.setSeqId(seqId);
        // A row is keyed by its record's seqId, so a record written again replaces its row.
        record.setId(seqId);
        return record;
    }

    public String getMD5Tag() {
        if (MD5Tag == null) return "";
        return MD5Tag;
    }

    @Override
    public String getMeetId() {
        return meetId;
    }

    /**
     * Joins display names, putting "、" only between items: members A, B and C give "A、B、C", and no
     * members give "".
     */
    public String getMembersName() {
        transformMembers();
        if (umeetMembers == null) return "";
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (PhoneMemberVo member : umeetMembers) {
            builder.append(member.getDisplayName());
            index++;
            if (index < umeetMembers.size()) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    /**
     * Returns the other side of a two-party call. If the current user created it, that is the
     * member at index 1, otherwise the member at index 0, which the code treats as the creator. It
     * returns null with fewer than two members or no createId.
     */
    public PhoneMemberVo getP2pMember() {
        transformMembers();
        if (umeetMembers == null || umeetMembers.size() < 2 || TextUtils.isEmpty(createId)) {
            return null;
        }
        if (createId.equals(UserSession.getInstance().getUserId())) {
            return umeetMembers.get(1);
        } else {
            return umeetMembers.get(0);
        }
    }

    @Override
    public IPhoneMemberVo getP2pMember2() {
        return getP2pMember();
    }

    public long getSeqId() {
        return seqId;
    }

    @Override
    public long getTime() {
        return time;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public ArrayList<PhoneMemberVo> getUmeetMembers() {
        transformMembers();
        return umeetMembers;
    }

    @Override
    public ArrayList<IPhoneMemberVo> getUmeetMembers2() {
        // Copies into a new list typed for the interface; an empty list, like a null one, gives
        // null.
        ArrayList<PhoneMemberVo> members = getUmeetMembers();
        if (CollectionUtils.isNotEmptyCollection(members)) {
            return new ArrayList<IPhoneMemberVo>(members);
        }
        return null;
    }

    @Override
    public boolean hasMember() {
        List<PhoneMemberVo> umeetMembers = getUmeetMembers();
        return umeetMembers != null && umeetMembers.size() > 0;
    }

    @Override
    public int hashCode() {
        return meetId != null ? meetId.hashCode() : 0;
    }

    @Override
    public boolean isGroupCall() {
        return 2 == type;
    }

    @Override
    public boolean isNormalCall() {
        return 4 == type;
    }

    @Override
    public boolean isSingleMeeting() {
        return 3 == type;
    }

    /**
     * Normal calls never count as unread; any other type is unread when another user created it
     * and its duration is zero or less.
     */
    public boolean isUnread() {
        if (this.isNormalCall()) return false;
        String userId = UserSession.getInstance().getUserId();
        return !this.createId.equals(userId) && duration <= 0;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Restores the scalar fields and keeps the members only as JSON, to be parsed on first access.
     */
    public void setFromDb(PhoneRecord dbModel) {
        this.meetId = dbModel.getMeetId();
        this.seqId = dbModel.getSeqId();
        this.createId = dbModel.getCreateId();
        this.type = dbModel.getType();
        this.time = dbModel.getTime();
        this.duration = dbModel.getDuration();
        this.MD5Tag = dbModel.getNumTag();
        this.date = dbModel.getDate();
        this.topic = dbModel.getTopic();
        this.department = dbModel.getDepartment();
        this.memberJson = dbModel.getMembers();
    }

    public void setMD5Tag(String MD5Tag) {
        this.MD5Tag = MD5Tag;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUmeetMembers(ArrayList<PhoneMemberVo> umeetMembers) {
        // Clearing memberJson makes the given list the only source for later reads and for
        // getFromDb.
        this.memberJson = "";
        this.umeetMembers = umeetMembers;
    }

    @Override
    public int compareTo(PhoneRecordVo another) {
        // The arguments are reversed so that larger times come first, giving newest-first order.
        return Long.compare(another.time, this.time);
    }

    public PhoneRecordVo(UserCallRecord vo) {
        this.seqId = vo.getSeqId();
        this.meetId = vo.getMeetingId();
        this.createId = vo.getPromoterUid();
        this.type = vo.getCallType();
        this.duration = vo.getDuration();
        // Converts seconds to milliseconds; the long literal keeps the product in long arithmetic.
        this.time = vo.getStartTime() * 1000L;
        if (vo.getMeetingUser() != null) {
            this.umeetMembers = new ArrayList<>(vo.getMeetingUser().size());
            for (CallUser user : vo.getMeetingUser()) {
                // Users without a mobile are dropped, so the list can be shorter than the server's
                // and the MD5 tag covers only users who have one.
                if (TextUtils.isEmpty(user.getMobile())) {
                    continue;
                }
                this.umeetMembers.add(new PhoneMemberVo(user));
            }

            this.MD5Tag = getMemberPhoneMD5(umeetMembers);
        }

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.time);
        // Calendar.MONTH counts from 0, hence the +1. Fields are not zero-padded, so month 3, day
        // 5 gives "-3-5" after the year, taken in the device's default time zone.
        this.date = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DATE);
    }
}
