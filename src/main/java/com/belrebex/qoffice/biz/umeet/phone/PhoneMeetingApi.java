package com.belrebex.qoffice.biz.umeet.phone;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone meeting operations. Every method returns void and reports its result or error through the
 * DataCallback argument.
 */
public interface PhoneMeetingApi {

    void clearGroupPhoneStatus();

    void syncMembers(long meetingId, String numTag, ArrayList<String> addList, ArrayList<String> delList, DataCallback<ArrayList<String>> callback);

    void queryCount(String numTag, DataCallback<Integer> callback);

    /**
     * The result pairs a String with the matching member list. Members in ignoreList are passed
     * through to the query.
     */
    void queryMemberGroups(long queryTime, int maxCount, List<PhoneMemberVo> ignoreList, DataCallback<ValuePair<String, List<PhoneMemberVo>>> callback);

    void createMeeting(long meetId, String title, String numTag, String extra, DataCallback<String> callback);

    void editMembers(long meetId, String title, ArrayList<String> addList, ArrayList<String> delList, DataCallback<ArrayList<String>> callback);

    void queryMembers(long meetId, String numTag, ArrayList<PhoneMemberVo> members, DataCallback<List<PhoneMemberVo>> callback);

    void addMeetingPhone(long meetId, String numTag, String title, int publishType, String msgContent, DataCallback<Void> callback);

    /**
     * This callback is raw, so no result type is promised.
     */
    void cancelMeeting(long meetId, String msgContent, DataCallback callback);

    void updateMeetingInfo(long meetId, String title, String duration, String endTime, DataCallback<Void> callback);

    void deleteMeeting(long meetId, String reason, DataCallback<Void> callback);
}
