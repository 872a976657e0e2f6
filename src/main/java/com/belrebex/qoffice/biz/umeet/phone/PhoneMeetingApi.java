/*
 * Declares the asynchronous operations on phone conference meetings: creating group meetings and
 * business calls, adding, removing, muting and unmuting members, setting roles, querying status,
 * finishing calls and closing meetings. Each operation reports its outcome through a DataCallback
 * instead of a return value. Most of them address the meeting by orgId and meetingId.
 */
package com.belrebex.qoffice.biz.umeet.phone;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.List;

public interface PhoneMeetingApi {

    void clearGroupPhoneStatus();

    void unmuteMembers(long orgId, String meetingId, ArrayList<String> mobiles, ArrayList<String> uids, DataCallback<ArrayList<String>> callback);

    void queryMeetingStatus(String meetingId, DataCallback<Integer> callback);

    /**
     * The result pairs the new meeting id with the member list the server returned.
     */
    void createGroupMeeting(long orgId, int groupNum, List<PhoneMemberVo> list, DataCallback<ValuePair<String, List<PhoneMemberVo>>> callback);

    void newBusinessCall(long orgId, String userName, String uid, String mobile, DataCallback<String> callback);

    void muteMembers(long orgId, String meetingId, ArrayList<String> mobiles, ArrayList<String> uids, DataCallback<ArrayList<String>> callback);

    void addMembers(long orgId, String meetingId, ArrayList<PhoneMemberVo> phoneMemberVos, DataCallback<List<PhoneMemberVo>> callback);

    void setMemberRole(long orgId, String meetingId, String phone, int role, String uid, DataCallback<Void> callback);

    /**
     * Unlike the other members, the callback here is a raw DataCallback with no result type.
     */
    void finishBusinessCall(long orgId, String meetingId, DataCallback callback);

    void removeMember(long orgId, String meetingId, String mobile, String uid, DataCallback<Void> callback);

    void closeMeeting(long orgId, String meetingId, DataCallback<Void> callback);
}
