/*
 * Stores phone-meeting state through static getter/setter pairs. Most values are written to and
 * read back from PrefsHelper under fixed string keys, and group members and recent contacts are
 * serialized to JSON through CommonUtils. The status event and the flag are held only in static
 * fields of the running process. Each getter reads the same key its setter writes, so renaming a
 * key on one side means renaming it on the other.
 */
package com.belrebex.qoffice.biz.umeet;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.PhoneStatusVoEvent;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneMeetCache {


    /**
     * Held in memory only, unlike the PrefsHelper-backed values, and null until setStatusEvent is
     * called.
     */
    private static PhoneStatusVoEvent statusEvent;

    private static boolean flag;


    public static List<PhoneMemberVo> getGroupMembers(String groupId) {
        if (TextUtil.isBlank(groupId)) {
            return Collections.emptyList();
        }

        // Only one group is stored at a time, because saveGroupMembers writes a single-entry map.
        // Asking for any other id gets null from map.get, while a null decoded map gives an empty
        // list.
        String jsonStr = PrefsHelper.getInstance().getString("groupPhoneMembers");
        Map<String, List<PhoneMemberVo>> map = CommonUtils.fromJsonType(jsonStr, new TypeToken<Map<String, List<PhoneMemberVo>>>() {
        });
        return null != map ? map.get(groupId) : Collections.emptyList();
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isPhoneInProgress() {
        return PrefsHelper.getInstance().getBooleanWithDefault("phoneInProgress", false);
    }

    public static List<PhoneMemberVo> getLatestMostContacts() {
        String jsonStr = PrefsHelper.getInstance().getString("phoneLastestMostContacts");
        List<PhoneMemberVo> result = CommonUtils.fromJsonType(jsonStr, new TypeToken<List<PhoneMemberVo>>() {
        });
        return null == result ? Collections.emptyList() : result;
    }

    public static String getPhoneMeetId() {
        return PrefsHelper.getInstance().getStringWithDefault("phonemeetid",null);
    }

    public static int getOrgLeftTime(long orgId) {
        // Keyed per organization, so org 42 reads "orgLeftTime_42"; -1 means nothing was stored
        // for that org.
        return PrefsHelper.getInstance().getIntWithDefault("orgLeftTime_" + orgId, -1);
    }


    public static PhoneStatusVoEvent getStatusEvent() {
        return statusEvent;
    }

    public static String getSelectedOrg(){
        return PrefsHelper.getInstance().getString("phoneSelectedOrg");
    }


    public static String getStartTime() {
        return PrefsHelper.getInstance().getStringWithDefault("phoneStartTime", null);
    }


    public static void setPhoneInProgress(boolean inProgress) {
        PrefsHelper.getInstance().putBoolean2("phoneInProgress", inProgress);
    }

    public static void setStartTime(String startTime) {
        PrefsHelper.getInstance().putString2("phoneStartTime", startTime);
    }


    public static void saveGroupMembers(String groupId, List<PhoneMemberVo> members) {
        if (TextUtil.isBlank(groupId) || CollectionUtils.isEmptyCollection(members)) {
            return;
        }
        // Replaces the whole stored map, so members saved earlier for a different group are
        // dropped. A blank id or an empty list returns early and leaves the old value in place.
        Map<String, List<PhoneMemberVo>> map = new HashMap<>(1);
        map.put(groupId, members);

        String jsonStr = CommonUtils.toJson(map);

        PrefsHelper.getInstance().putString2("groupPhoneMembers", jsonStr);
    }

    public static void setFlag(boolean flag) {
        PhoneMeetCache.flag = flag;
    }

    public static void saveLatestMostContacts(List<PhoneMemberVo> members) {
        // A null or empty list is still written, as an empty list, so the previous contacts are
        // cleared rather than kept.
        if (CollectionUtils.isEmptyCollection(members)) {
            members = new ArrayList<>();
        }
        String jsonStr = CommonUtils.toJson(members);
        PrefsHelper.getInstance().putString2("phoneLastestMostContacts", jsonStr);
    }


    public static void setPhoneMeetId(String phonemeetid){
        PrefsHelper.getInstance().putString2("phonemeetid", phonemeetid);
    }


    public static void setStatusEvent(PhoneStatusVoEvent statusEvent) {
        PhoneMeetCache.statusEvent = statusEvent;
    }

    public static void setSelectedOrg(String orgId){
        PrefsHelper.getInstance().putString2("phoneSelectedOrg", orgId);
    }


    public static void setOrgLeftTime(long orgId, int time) {
        PrefsHelper.getInstance().putInt2("orgLeftTime_" + orgId, time);
    }

}
