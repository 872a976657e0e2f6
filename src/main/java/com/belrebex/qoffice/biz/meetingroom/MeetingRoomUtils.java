/*
 * Builds the meeting room list's empty state, filter panel, status labels, room ordering and
 * dialogs, all as static helpers with no shared fields. The empty state asks getAdminRole for the
 * current user's role in the organisation and picks its buttons and title from it.
 * createFilterList builds four filters in a fixed order: time, head count, equipment and approval.
 * getTimeRange, getCheckListener and updateDateOffset find the time filter by type 1, while
 * hasFilterCondition and buildFilterCondition read it by position. The only state kept between
 * calls is the last remind time in preferences, which sendRemindPush uses to limit how often
 * reminders go out.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.PersonRegion;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MeetingRoomUtils {

    /**
     * 设置空视图
     */
    public static View setupEmptyView(final Activity activity, final long orgId, StandardEmptyView emptyView, RoleCallback roleCallback) {
        // Clears any earlier children so that calling this again on the same empty view does not
        // stack a second layout.
        emptyView.getContentView().removeAllViews();
        // Because a root is passed, inflate attaches the layout and returns that root, so the view
        // returned below is the container and the lookups search inside it.
        View emptyContentView = LayoutInflater.from(activity).inflate(R.layout.meeting_room_empty_view, emptyView.getContentView());
        int role = getAdminRole(orgId);
        TextView addMeetingRoomBtn = emptyContentView.findViewById(R.id.add_meeting_room);
        View remindBtn = emptyContentView.findViewById(R.id.remind_btn);
        View administrationBtn = emptyContentView.findViewById(R.id.administration_btn);
        emptyView.setSubTitle("");
        // These three listeners are set for every role, but the final branch below replaces the
        // add button's listener, so for that role only the remind push runs.
        addMeetingRoomBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddRoomActivity.startAdd(activity, orgId,false, 1000);
            }
        });
        remindBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens contact selection for the organisation with fixed arguments and request
                // code 111, which the calling activity handles in its result.
                SelectPersonActivity.launchForOrgCount(activity,orgId,16,1,1,1, 111);
            }
        });
        administrationBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showAdminConfirm(activity, orgId);
            }
        });
        // getAdminRole returns only 1, 2 or 4, so the 3 here never matches from that source and a
        // result of 4 falls to the else branch.
        if (role == 2 || role == 3) {
            addMeetingRoomBtn.setVisibility(View.VISIBLE);
            remindBtn.setVisibility(View.GONE);
            administrationBtn.setVisibility(View.GONE);
        } else if (role == 1) {
            addMeetingRoomBtn.setVisibility(View.GONE);
            remindBtn.setVisibility(View.VISIBLE);
            administrationBtn.setVisibility(View.VISIBLE);
        } else {
            // For roles other than 1, 2 and 3 the add button is reused: its text becomes the
            // remind tip and its click sends a reminder instead of adding a room.
            addMeetingRoomBtn.setText(R.string.list_empty_remind_tip);
            remindBtn.setVisibility(View.GONE);
            administrationBtn.setVisibility(View.GONE);
            addMeetingRoomBtn.setVisibility(View.VISIBLE);
            addMeetingRoomBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    sendRemindPush(activity, orgId);
                }
            });
        }
        emptyView.setTitle((role == 2 || role == 3) ? R.string.meeting_room_empty_title_for_admin : R.string.meeting_room_empty_title);
        // The callback runs after the view is fully set up, so a caller can adjust other UI for
        // the same role.
        if (roleCallback != null) {
            roleCallback.onRoleResolved(role);
        }
        return emptyContentView;
    }


    /**
     * 会议室筛选列表
     */
    public static List<FilterData> createFilterList(final Context context, long dateOffset) {
        // Later code reads these filters by index, so the order time, head count, equipment, other
        // must stay as added here.
        List<FilterData> filterList = new ArrayList<>();
        // Type 1 with the "HH:mm" style is how getTimeRange, getCheckListener and updateDateOffset
        // recognise the time filter.
        FilterData timeFilter = new FilterData(1, "HH:mm", "会议时间");
        FilterData.CheckTimeListener checkListener = new FilterData.CheckTimeListener() {
            @Override
            public boolean checkBeginTime(long beginTime, long endTime) {
                // A zero or negative end time means no end has been picked yet, so the order check
                // is skipped until both exist.
                if (endTime > 0 && beginTime > endTime) {
                    ToastUtils.showResToast(context, R.string.begin_time_bigger);
                    return false;
                }
                if (DateTimeUtils.isBeforeNow(beginTime)) {
                    ToastUtils.showResToast(context, R.string.begin_time_overdue);
                    return false;
                }
                return true;
            }

            @Override
            public boolean checkEndTime(long beginTime, long endTime) {
                if (beginTime > 0 && endTime < beginTime) {
                    ToastUtils.showResToast(context, R.string.end_time_smaller);
                    return false;
                }
                if (DateTimeUtils.isBeforeNow(endTime)) {
                    ToastUtils.showResToast(context, R.string.end_time_overdue);
                    return false;
                }
                return true;
            }

            @Override
            public boolean checkTimeLegal(List<FilterData> filterList) {
                long[] times = getTimeRange(filterList);
                long beginTime = times[0];
                long endTime = times[1];
                // No time chosen at all is valid, because the time filter is optional; choosing
                // only one end is rejected.
                if (beginTime <= 0 && endTime <= 0) {
                    return true;
                }
                if (beginTime <= 0) {
                    ToastUtils.showTextToast(context, "请选择开始时间");
                    return false;
                }
                if (endTime <= 0) {
                    ToastUtils.showTextToast(context, "请选择结束时间");
                    return false;
                }
                if (beginTime > endTime) {
                    ToastUtils.showResToast(context, R.string.begin_time_bigger);
                    return false;
                }
                // Only the start is checked against now here; an end that is before now cannot
                // pass once start is after now and start is not after end.
                if (DateTimeUtils.isBeforeNow(beginTime)) {
                    ToastUtils.showResToast(context, R.string.begin_time_overdue);
                    return false;
                }
                return true;
            }
        };
        timeFilter.setDateOffset(dateOffset);
        timeFilter.setCheckListener(checkListener);
        filterList.add(timeFilter);

        List<FilterData.FilterCell> headCounts = new ArrayList<>();
        headCounts.add(new FilterData.FilterCell("1-10", new Pair<Integer, Integer>(1, 10)));
        headCounts.add(new FilterData.FilterCell("11-20", new Pair<Integer, Integer>(11, 20)));
        headCounts.add(new FilterData.FilterCell("21-30", new Pair<Integer, Integer>(21, 30)));
        headCounts.add(new FilterData.FilterCell("31-40", new Pair<Integer, Integer>(31, 40)));
        headCounts.add(new FilterData.FilterCell("41-50", new Pair<Integer, Integer>(41, 50)));
        // The last range has 51 as its lower bound and -1 as its upper bound, and
        // buildFilterCondition passes both into PersonRegion unchanged.
        headCounts.add(new FilterData.FilterCell("50以上", new Pair<Integer, Integer>(51, -1)));
        FilterData headCountFilter = new FilterData(0, "参会人数", headCounts);
        filterList.add(headCountFilter);

        List<FilterData.FilterCell> equipments = new ArrayList<>();
        // These integer values are sent as equipment ids and must match the ids the server
        // expects.
        equipments.add(new FilterData.FilterCell("投影仪", 1));
        equipments.add(new FilterData.FilterCell("话筒", 2));
        equipments.add(new FilterData.FilterCell("白板", 3));
        equipments.add(new FilterData.FilterCell("激光笔", 4));
        equipments.add(new FilterData.FilterCell("转接头", 5));
        FilterData equipmentFilter = new FilterData(0, "设备配置", equipments);
        filterList.add(equipmentFilter);


        List<FilterData.FilterCell> others = new ArrayList<>();
        // 1 and 0 are sent as approval requirement values; selecting both sends both.
        others.add(new FilterData.FilterCell("需要审批", 1));
        others.add(new FilterData.FilterCell("不需审批", 0));
        FilterData otherFilter = new FilterData(0, "其他条件", others);
        filterList.add(otherFilter);
        return filterList;
    }

    /**
     * 获取时间的开始结束时间
     */
    public static long[] getTimeRange(List<FilterData> filterList) {
        // Defaults to {0, 0}, which callers read as "no time chosen", also returned for an empty
        // or null list.
        long[] times = new long[2];
        if (CollectionUtils.isEmptyCollection(filterList)) {
            return times;
        }
        // The loop does not stop at the first match, so if several type 1 filters exist the last
        // one wins.
        for (FilterData data : filterList) {
            if (data.getType() == 1) {
                times[0] = data.getBegTime();
                times[1] = data.getEndTime();
            }
        }
        return times;
    }

    /**
     * Returns the listener of the first type 1 filter, or null if there is none; the list must not
     * be null because the loop reads it directly.
     */
    public static FilterData.CheckTimeListener getCheckListener(List<FilterData> filterList) {
        for (FilterData data : filterList) {
            if (data.getType() == 1) {
                return data.getCheckListener();
            }
        }
        return null;
    }

    /**
     * 获取状态文字和色值 status 0 审批中 1 已通过 2 已拒绝 3 已撤销 其他 未提交
     */
    public static int[] getStatusResources(int status) {
        // Index 0 of the result is a color resource and index 1 a string resource; any status
        // outside 0 to 3 gets the not-submitted pair.
        if (status == 0) {
            return new int[]{R.color.c_a_orange, R.string.status_approving};
        } else if (status == 1) {
            return new int[]{R.color.c_success, R.string.status_pass};

        } else if (status == 2) {
            return new int[]{R.color.c_caution, R.string.status_reject};

        } else if (status == 3) {
            return new int[]{R.color.c_gray4, R.string.status_revoke};

        } else {
            return new int[]{R.color.c_caution, R.string.status_un_submit};

        }
    }

    /**
     * 格式化以逗号分割的文本
     */
    public static String formatSplitText(String src) {
        if (!TextUtils.isEmpty(src)) {
            // For example "a,b,c" becomes "a/b/c"; String.split drops trailing empty parts, so
            // "a,b," becomes "a/b".
            String[] srcArray = src.split(",");
            return TextUtils.join("/", srcArray);
        }
        return "";
    }


    /**
     * With capacity 10 and "X,Y" the result holds three entries: the size label first, then X and
     * Y. A capacity of zero or less adds no size entry.
     */
    public static List<Device> buildDeviceList(Context context, int capacity, String equipmentDesc) {
        List<Device> deviceList = new ArrayList<>();
        if (capacity > 0) {
            deviceList.add(new Device(context.getString(R.string.room_list_member_size, capacity)));
        }
        if (!TextUtils.isEmpty(equipmentDesc)) {
            String equipments[] = equipmentDesc.split(",");
            if (equipments.length > 0) {
                for (String equipment : equipments) {
                    deviceList.add(new Device(equipment));
                }
            }
        }
        return deviceList;
    }

    /**
     * 获取精确的筛选条件对象
     */
    public static FilterConditionVO buildFilterCondition(List<FilterData> filterList, long date) {
        FilterConditionVO filterConditionVO = new FilterConditionVO();
        // The date is always set, and when no filter is chosen the condition object is left unset
        // so the request carries only the date.
        filterConditionVO.setDate(date);
        if (!hasFilterCondition(filterList)) {
            return filterConditionVO;
        }
        // Fixed indexes 0 to 3 assume the layout from createFilterList; hasFilterCondition has
        // already checked there are at least four entries.
        long beginTime = filterList.get(0).getBegTime();
        long endTime = filterList.get(0).getEndTime();
        List<FilterData.FilterCell> headCounts = filterList.get(1).getSelectedItems();
        List<FilterData.FilterCell> equipments = filterList.get(2).getSelectedItems();
        List<FilterData.FilterCell> others = filterList.get(3).getSelectedItems();

        FilterCondition filterCondition = new FilterCondition();
        filterConditionVO.setFilterCondition(filterCondition);
        filterCondition.setBeginTime(beginTime);
        filterCondition.setEndTime(endTime);
        if (CollectionUtils.isNotEmptyCollection(headCounts)) {
            ArrayList<PersonRegion> personRegions = new ArrayList<>();
            filterCondition.setPersonRegions(personRegions);
            for (FilterData.FilterCell cell : headCounts) {
                PersonRegion region = new PersonRegion();
                // This cast holds only because head count cells are built with Pair values in
                // createFilterList.
                Pair<Integer, Integer> pair = (Pair<Integer, Integer>) cell.getValue();
                region.setMinNum(pair.first);
                region.setMaxNum(pair.second);
                personRegions.add(region);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(equipments)) {
            // TreeSet sorts the ids and drops duplicates, so selecting the same id twice sends it
            // once.
            TreeSet<Integer> equipmentIds = new TreeSet<>();
            filterCondition.setEquipmentIds(equipmentIds);
            for (FilterData.FilterCell cell : equipments) {
                equipmentIds.add((Integer) cell.getValue());
            }
        }
        if (CollectionUtils.isNotEmptyCollection(others)) {
            TreeSet<Integer> approvalRequirements = new TreeSet<>();
            filterCondition.setApprovalRequirements(approvalRequirements);
            for (FilterData.FilterCell cell : others) {
                approvalRequirements.add((Integer) cell.getValue());
            }
        }
        return filterConditionVO;
    }

    public interface RoleCallback {
        void onRoleResolved(int role);
    }


    /**
     * 根据当前用户在orgId中返回不同角色
     *
     * @param orgId 集团ID
     * @return 1：普通成员，2：当前用户拥有角色 0、5 或 9，4：其他成员拥有角色 9
     */
    public static int getAdminRole(long orgId) {
        String uid = AccountManager.getInstance().getUid();

        Map<String, List<AdminInfo>> orgAdminInfos = AccountManager.getInstance().getOrgAdminInfos();
        // A missing or empty admin map treats everyone as an ordinary member rather than failing.
        if (orgAdminInfos == null || orgAdminInfos.size() == 0) {
            return 1;
        }

        List<AdminInfo> adminInfos = orgAdminInfos.get(String.valueOf(orgId));

        if (CollectionUtils.isEmptyCollection(adminInfos)) {
            return 1;
        }
        AdminInfo cur = null;
        int roomSet = 0;
        for (AdminInfo adminInfo : adminInfos) {
            // uid is dereferenced here, so it must be non-null once admin data exists; if several
            // entries match, the last one is used.
            if (uid.equals(adminInfo.getUid())) {
                cur = adminInfo;
            }
            // The count also includes the current user's own entry when it holds role 9, but that
            // case already returns 2 first.
            if (!CollectionUtils.isEmptyCollection(adminInfo.getRoles()) && adminInfo.getRoles().contains(9)) {
                roomSet++;
            }
        }
        if (cur != null && !CollectionUtils.isEmptyCollection(cur.getRoles()) && (cur.getRoles().contains(0) || cur.getRoles().contains(5) || cur.getRoles().contains(9))) {
            return 2;
        } else if (roomSet != 0) {
            return 4;
        }
        return 1;
    }


    public static String formatTimeRange(long beginTime, long endTime) {
        String ganerTime = "";
        // On the same day this gives the day label and weekday, each followed by two spaces, then
        // the start and end hour and minute joined by a dash; otherwise both full date-times are
        // joined by " ～ ".
        if (DateUtils.isSameDay(beginTime, endTime)) {
            String startTimeStr = DateUtils.formatHourMinute(beginTime);
            String endTimeStr = DateUtils.formatHourMinute(endTime);
            ganerTime += DateTimeUtils.formatDayLabelWithDate(beginTime);
            ganerTime = ganerTime + "  " + DateTimeUtils.formatWeekday(beginTime);
            ganerTime = ganerTime + "  " + startTimeStr + "-" + endTimeStr;
        } else {
            ganerTime = DateUtils.formatDateTime(beginTime) + " ～ " + DateUtils.formatDateTime(endTime);
        }
        return ganerTime;
    }

    public static boolean hasFilterCondition(List<FilterData> filterList) {
        // Checking for at least four entries keeps the fixed index reads below from going out of
        // bounds.
        if (CollectionUtils.isEmptyCollection(filterList) || filterList.size()<4) {
            return false;
        }
        long beginTime = filterList.get(0).getBegTime();
        long endTime = filterList.get(0).getEndTime();
        List<FilterData.FilterCell> headCounts = filterList.get(1).getSelectedItems();
        List<FilterData.FilterCell> equipments = filterList.get(2).getSelectedItems();
        List<FilterData.FilterCell> others = filterList.get(3).getSelectedItems();

        // A single chosen bound or any selected cell in the other three filters counts as an
        // active filter.
        return beginTime > 0 || endTime > 0 || !CollectionUtils.isEmptyCollection(headCounts)
                || !CollectionUtils.isEmptyCollection(equipments) || !CollectionUtils.isEmptyCollection(others);
    }

    public static void sendRemindPush(Context context, long orgId) {
        // A default of 0 means a first send always passes the interval check.
        long lastPushTime = PrefsHelper.getInstance().getLongWithDefault("room_last_push_time", 0L);
        // 距上次提醒不足3分钟时不再发送
        if (System.currentTimeMillis() - lastPushTime < 180000) {
            ToastUtils.showTextToast(context, context.getString(R.string.remind_dialog_send_to_short));
            return;
        }
        AppDataManager.getInstance().getMeetingRoomSource().noticeAdminAddRoom(orgId).compose(RxSchedulers.applyIoCompletable()).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

            @Override
            public void onComplete() {
                // The send time is stored only on success, so a failed send does not start the
                // waiting period.
                PrefsHelper.getInstance().putLong2("room_last_push_time", System.currentTimeMillis());
                ToastUtils.showTextToast(context, context.getString(R.string.remind_dialog_send));
            }

            @Override
            public void onError(Throwable e) {
                // Server errors are mapped to a message by the shared handler, and only that
                // message is shown.
                ErrorMessages.handleMeetSignError(e, (errorCode, errorMessage) -> {
                    ToastUtils.showTextToast(context, errorMessage);
                });
            }
        });
    }

    public static void showAdminConfirm(Activity activity, long orgId) {
        CommonDialog commonDialog = new CommonDialog(activity, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Starts the add room screen with the flag set to true, whereas the empty view's
                // add button passes false.
                AddRoomActivity.startAdd(activity, orgId,true, 1000);
            }
        });
        commonDialog.setKeepOpenOnConfirm(false);
        commonDialog.setTitleAndDesc(activity.getString(R.string.remind_dialog_admin_title), activity.getString(R.string.remind_dialog_admin_description));
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
        commonDialog.show();
    }


    public static void showDisableDialog(Context context, RoomVo room) {
        // Returns without showing anything when the room has no disable info, so callers need not
        // check first.
        if (room == null || room.getDisableInfo() == null) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {

            }
        });
        commonDialog.setKeepOpenOnConfirm(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_suspend_dialog, null);
        TextView nameTv = view.findViewById(R.id.name_tv);
        nameTv.setText(room.getDisableInfo().getName());
        // An empty or null reason hides the whole reason row instead of showing a blank label.
        if (TextUtils.isEmpty(room.getDisableInfo().getReason())) {
            view.findViewById(R.id.reason_view).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.reason_view).setVisibility(View.VISIBLE);
            TextView reasonTv = view.findViewById(R.id.reason_tv);
            reasonTv.setText(room.getDisableInfo().getReason());
        }
        commonDialog.setCustomView(view);
        // With the cancel button hidden, the confirm button, labelled with the i_know string, is
        // the only one, and its callback does nothing.
        commonDialog.hideCancelButton();
        commonDialog.setConfirmText(context.getString(R.string.i_know));
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
        commonDialog.show();
    }

    public static void sortRooms(List<RoomVo> rooms) {
        if (CollectionUtils.isEmptyCollection(rooms)) {
            return;
        }
        // Enabled rooms come before disabled ones, and within each group higher room ids come
        // first; for example ids 3 (disabled), 5 and 7 sort as 7, 5, 3.
        Collections.sort(rooms, new Comparator<RoomVo>() {
            @Override
            public int compare(RoomVo o1, RoomVo o2) {
                // Both disabled or both enabled means same group, so ordering falls back to
                // descending roomId.
                if (o1.getIsDisabled() && o2.getIsDisabled() || !o1.getIsDisabled() && !o2.getIsDisabled()) {
                    return Long.compare(o2.getRoomId(), o1.getRoomId());
                } else if (o1.getIsDisabled() && !o2.getIsDisabled()) {
                    return 1;
                }
                return -1;
            }
        });
    }


    public static void updateDateOffset(List<FilterData> filters, long dateOffset) {
        if (CollectionUtils.isEmptyCollection(filters)) {
            return;
        }
        for (FilterData filterData : filters) {
            // Only the time filter built by createFilterList gets the new offset; other filters
            // are left unchanged.
            if (filterData.getType() == 1 && "HH:mm".equals(filterData.getTimeStyle())) {
                filterData.setDateOffset(dateOffset);
            }
        }
    }


}
