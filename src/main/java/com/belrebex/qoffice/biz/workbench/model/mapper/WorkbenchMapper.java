/*
 * Converts workbench and team-schedule data between protocol detail objects, database entities and
 * view objects, and builds calendar summaries from items grouped by day. The abstract methods are
 * implemented by the MapStruct-generated subclass reached through INSTANCE. The concrete methods
 * loop over those single-item mappings or finish them by hand: member lists become JSON strings on
 * entities and are parsed back, and user lists are converted field by field. A typical flow runs
 * dbToMapVos, which groups entities into a day-keyed TreeMap, and then convertToMonthData,
 * convertToWeekData or toNoticeList. Those three read that map without changing it.
 */
package com.belrebex.qoffice.biz.workbench.model.mapper;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.calendar.WeekRange;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.DepartmentInfo;
import com.belrebex.protocol.teamschedule.DepartmentInfos;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchEvent;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class WorkbenchMapper {

    /**
     * Shared instance that Mappers.getMapper loads from the generated implementation. The class
     * keeps no per-call state, so every caller can use this one object.
     */
    public static WorkbenchMapper INSTANCE = Mappers.getMapper(WorkbenchMapper.class);

    public abstract WorkbenchDetailVo aceToVo(WorkBenchDetail workBenchDetail);

    /**
     * A null input list gives an empty list. Otherwise each element is mapped in the original
     * order.
     */
    public ArrayList<WorkbenchDetailVo> aceToVos(List<WorkBenchDetail> schedule) {
        ArrayList<WorkbenchDetailVo> list = new ArrayList<>();
        if (schedule != null) {
            for (WorkBenchDetail s : schedule) {
                WorkbenchDetailVo vo = aceToVo(s);
                list.add(vo);
            }
        }

        return list;
    }

    /**
     * Each map key is a timestamp for one day and each value holds that day's items. A day is
     * added to daySet when it has an item that is neither type 6 nor cancel status 1 or 2, and
     * only if that day falls in the given month. The month is compared with Calendar.MONTH, so it
     * is zero-based (January is 0).
     */
    public MonthData convertToMonthData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> map, int month) {
        Set<Integer> daySet = new HashSet<>();

        //月日程对应的任务缓存
        androidx.collection.ArrayMap<Integer, String> scheduleContentMap = new androidx.collection.ArrayMap<>();

        if (map != null) {
            // One Calendar is reused for every entry and reset from the entry key before each
            // read.
            Calendar calendar = DateUtils.getCalendar();
            for (Entry<Long, ArrayList<WorkbenchDetailVo>> entity : map.entrySet()) {

                int i = 0;
                for (WorkbenchDetailVo workbenchDetailVo : entity.getValue()) {
                    // Only the first item of a day can give the schedule text, and only when it is
                    // type 6. A type-6 item later in the list is ignored here. Example: for [type
                    // 6 "A", type 3 cancelled 1, type 3 cancelled 0], "A" is stored, the second
                    // item is skipped and the third marks the day.
                    if (i == 0 && workbenchDetailVo.getWorkbenchType() == 6) {
                        calendar.setTimeInMillis(entity.getKey());
                        // Schedule text is stored under the date key whatever the month, so days
                        // from neighbouring months can also appear in this map.
                        scheduleContentMap.put(WorkbenchScheduleUtils.getDateKey(calendar), workbenchDetailVo.getTitle());
                    }

                    int cancelStatus = workbenchDetailVo.getCancelStatus();
                    if (cancelStatus != 1 && cancelStatus != 2 && workbenchDetailVo.getWorkbenchType() != 6) {
                        calendar.setTimeInMillis(entity.getKey());
                        if (calendar.get(Calendar.MONTH) == month) {
                            daySet.add(calendar.get(Calendar.DAY_OF_MONTH));
                        }
                        // One qualifying item is enough to mark the day, so the scan of that day
                        // stops here.
                        break;
                    }
                    i++;
                }
            }
        }
        MonthData monthData = new MonthData(daySet, scheduleContentMap);
        // The input map is attached unchanged, including days outside the requested month.
        monthData.setSourceData(map);
        return monthData;
    }

    /**
     * Returns the first two characters of the duty name, for example "Night" gives "Ni". A null
     * info or an empty name gives "".
     */
    public String getDutyName(UserRosterInfo info) {
        if (info == null) {
            return "";
        }

        String dutyName = info.getDutyName();
        if (TextUtils.isEmpty(dutyName)) {
            return "";
        } else if (dutyName.length() <= 2) {
            return dutyName;
        } else {
            return dutyName.substring(0, 2);
        }
    }

    /**
     * The map must not be null. Entries with a null roster are skipped. Two timestamps that give
     * the same date key leave only the later one, because the result is a TreeMap that iterates
     * its keys in ascending order.
     */
    public Map<Integer, String> convertToMonthRoster(TreeMap<Long, UserRosterInfo> map) {
        Map<Integer, String> stringTreeMap = new TreeMap<>();
        for (Entry<Long, UserRosterInfo> entity : map.entrySet()) {
            if (entity.getValue() != null) {
                Calendar calendar = DateUtils.getCalendar();
                calendar.setTimeInMillis(entity.getKey());
                stringTreeMap.put(WorkbenchScheduleUtils.getDateKey(calendar), getDutyName(entity.getValue()));
            }
        }
        return stringTreeMap;
    }

    public Map<Integer, WorkbenchEvent> convertToWeekData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> map, WeekRange weekRange) {
        Map<Integer, WorkbenchEvent> workbenchEventMap = new TreeMap<>();
        int[] todoCountArray;
        int[] unFinishedTodoCountArray;
        long remindTime;
        WorkbenchEvent event;

        if (map != null) {
            for (Entry<Long, ArrayList<WorkbenchDetailVo>> entity : map.entrySet()) {
                todoCountArray = new int[3];
                unFinishedTodoCountArray = new int[3];
                boolean[] hasNewArray = new boolean[3];
                String scheduleContent = "";

                for (WorkbenchDetailVo workbenchDetailVo : entity.getValue()) {
                    // Despite its name, this holds the start time. It slots types 3, 7, 10, 11 and
                    // 999, while the other types are slotted by their remind time.
                    remindTime = workbenchDetailVo.getStartTime();

                    if (workbenchDetailVo.getWorkbenchType() == 3 || workbenchDetailVo.getWorkbenchType() == 7
                            || workbenchDetailVo.getWorkbenchType() == 10 || workbenchDetailVo.getWorkbenchType() == 11) { //过滤类型

                        //过滤状态
                        if (workbenchDetailVo.getCancelStatus() != 1 && workbenchDetailVo.getCancelStatus() != 2) {
                            unFinishedTodoCountArray[DateUtils.getTimeSlot(remindTime)] += 1;
                            if (workbenchDetailVo.getReadStatus() == 0) {
                                hasNewArray[DateUtils.getTimeSlot(remindTime)] = true;
                            }
                        }
                        todoCountArray[DateUtils.getTimeSlot(remindTime)] += 1;
                    } else {
                        // Type 999 always counts as unfinished, whatever its cancel or read
                        // status, and it never sets a new-flag.
                        if (workbenchDetailVo.getWorkbenchType() == 999) {
                            unFinishedTodoCountArray[DateUtils.getTimeSlot(remindTime)] += 1;
                            todoCountArray[DateUtils.getTimeSlot(remindTime)] += 1;
                        } else {
                            // A type-6 item only supplies the day's schedule text, and a later
                            // type-6 item replaces an earlier one. It skips the unfinished count
                            // but still reaches the total count below.
                            if (workbenchDetailVo.getWorkbenchType() == 6) {
                                scheduleContent = workbenchDetailVo.getTitle();
                            } else {
                                // For these types only cancel status 1 excludes an item, so status
                                // 2 still counts as unfinished. This differs from the filter used
                                // for types 3, 7, 10 and 11 above.
                                if (workbenchDetailVo.getCancelStatus() != 1) {
                                    unFinishedTodoCountArray[DateUtils.getTimeSlot(workbenchDetailVo.getRemindTime())] += 1;
                                    if (workbenchDetailVo.getReadStatus() == 0) {
                                        hasNewArray[DateUtils.getTimeSlot(workbenchDetailVo.getRemindTime())] = true;
                                    }
                                }
                            }
                            todoCountArray[DateUtils.getTimeSlot(workbenchDetailVo.getRemindTime())] += 1;
                        }
                    }
                }
                Calendar calendar = DateUtils.getCalendar();
                calendar.setTimeInMillis(entity.getKey());
                // The key is the index of the day-of-month in weekRange.days. A day missing from
                // the week gives -1, and all such days share that key, so the last one wins.
                int index = weekRange.days.indexOf(calendar.get(Calendar.DAY_OF_MONTH));
                event = new WorkbenchEvent(todoCountArray, unFinishedTodoCountArray, hasNewArray, scheduleContent);
                workbenchEventMap.put(index, event);
            }
        }

        return workbenchEventMap;
    }

    /**
     * Same as convertToMonthRoster, but keyed by the day's index in weekRange.days. The map must
     * not be null, and days outside the week all map to -1.
     */
    public Map<Integer, String> convertToWeekRoster(TreeMap<Long, UserRosterInfo> map, WeekRange weekRange) {
        Map<Integer, String> rosterInfoMap = new TreeMap<>();
        for (Entry<Long, UserRosterInfo> entity : map.entrySet()) {
            if (entity.getValue() != null) {
                Calendar calendar = DateUtils.getCalendar();
                calendar.setTimeInMillis(entity.getKey());
                rosterInfoMap.put(weekRange.days.indexOf(calendar.get(Calendar.DAY_OF_MONTH)), getDutyName(entity.getValue()));
            }
        }
        return rosterInfoMap;
    }

    public abstract WorkbenchDetailVo scheduleToVo(ContentDetail contentDetail);

    public abstract WorkbenchEntity voToDb(WorkbenchDetailVo vo);

    /**
     * For types 3, 7, 10 and 11, the stored remind time is overwritten with the start time.
     * Because of that, reading a remind time back from the database gives the start time for these
     * types.
     */
    public List<WorkbenchEntity> voToDbs(List<WorkbenchDetailVo> vo) {
        List<WorkbenchEntity> entityList = new ArrayList<>();
        if (vo != null) {
            for (WorkbenchDetailVo workbenchDetailVo : vo) {
                WorkbenchEntity entity = voToDb(workbenchDetailVo);
                if (entity.getWorkbenchType() == 3 || entity.getWorkbenchType() == 7 || entity
                        .getWorkbenchType() == 10 || entity.getWorkbenchType() == 11) {
                    entity.setRemindTime(entity.getStartTime());
                }
                entityList.add(entity);
            }
        }
        return entityList;
    }

    public abstract WorkbenchDetailVo dbToVo(WorkbenchEntity entity);

    public List<WorkbenchDetailVo> dbToVos(List<WorkbenchEntity> entityList) {
        List<WorkbenchDetailVo> vos = new ArrayList<>();
        if (entityList != null) {
            for (WorkbenchEntity entity : entityList) {
                WorkbenchDetailVo vo = dbToVo(entity);
                vos.add(vo);
            }
        }
        return vos;
    }

    /**
     * Groups entities by the start of their day into a TreeMap, so the days come out in ascending
     * order while items within a day keep their input order. The entities list must not be null.
     */
    public Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>> dbToMapVos(List<WorkbenchEntity> entities) {
        TreeMap<Long, ArrayList<WorkbenchDetailVo>> dataTreeMap = new TreeMap<>();
        Long dkey;
        for (WorkbenchEntity entity : entities) {
            // types 3 and 7 are grouped by start time, all others by remind time
            if (entity.getWorkbenchType() == 3 || entity.getWorkbenchType() == 7) {
                dkey = DateUtils.getDayStart(entity.getStartTime());
            } else {
                dkey = DateUtils.getDayStart(entity.getRemindTime());
            }
            if (dataTreeMap.containsKey(dkey)) {
                dataTreeMap.get(dkey).add(dbToVo(entity));
            } else {
                ArrayList<WorkbenchDetailVo> vos = new ArrayList<>();
                vos.add(dbToVo(entity));
                dataTreeMap.put(dkey, vos);
            }
        }

        // The second element of the pair is always null here.
        return new Pair<>(dataTreeMap, null);
    }

    /**
     * Serializes the member list to JSON with CommonUtils. jsonToMemberVos below reads that form
     * back.
     */
    public String leadersToJson(List<MemberVo> memberVos) {
        return CommonUtils.toJson(memberVos);
    }

    public List<MemberVo> jsonToMemberVos(String str) {
        return CommonUtils.fromJsonType(str, new TypeToken<List<MemberVo>>() {
        });
    }

    /**
     * Copies the scalar team fields and converts the creator, members and secretaries to MemberVo.
     * Only the department names are kept.
     */
    public TeamMemberDetailVo toTeamMemberDetailVo(TeamDataDetail teamDataDetail) {
        TeamMemberDetailVo vo = new TeamMemberDetailVo();
        vo.setTeamName(teamDataDetail.getTeamName());
        vo.setTeamId(teamDataDetail.getTeamId());
        vo.setCreateTime(teamDataDetail.getCreateTime());
        vo.setCreator(toMemberVo(teamDataDetail.getCreator()));
        vo.setMembers(toMemberVos(teamDataDetail.getMembers()));
        vo.setSecretarys(toMemberVos(teamDataDetail.getSecretarys()));
        vo.setDepartmentNames(toDepartments(teamDataDetail.getDepartments()));
        return vo;
    }

    /**
     * A null or empty list gives an empty list.
     */
    public ArrayList<MemberVo> toMemberVos(List<TeamScheduleUser> users) {
        ArrayList<MemberVo> memberVos = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (TeamScheduleUser user : users) {
                memberVos.add(toMemberVo(user));
            }
        }
        return memberVos;
    }

    /**
     * Serializes the protocol users directly as JSON, without converting them to MemberVo first.
     */
    public String joinersTpJson(List<TeamScheduleUser> joiner) {
        return CommonUtils.toJson(joiner);
    }


    /**
     * Runs the generated mapping first and then sets the creator and the three user lists. This
     * order lets these values replace anything the generated code put in those fields. The creator
     * is built from the view object's flat name and uid fields.
     */
    public TeamScheduleDetail toTeamScheduleDetail(TeamScheduleVo vo) {
        TeamScheduleDetail detail = toScheduleDetail(vo);
        TeamScheduleUser creator = new TeamScheduleUser();
        creator.setName(vo.getCreatorName());
        creator.setUid(vo.getCreatorUid());
        detail.setCreator(creator);
        detail.setMembers(toTeamScheduleUsers(vo.getMembers()));
        detail.setLeaders(toTeamScheduleUsers(vo.getLeaders()));
        detail.setForCreators(toTeamScheduleUsers(vo.getForCreators()));
        return detail;
    }

    public abstract TeamScheduleDetail toScheduleDetail(TeamScheduleVo vo);


    public abstract TeamRemarkVo remarkAceToVo(TeamRemarkDetail aceDetail);

    public abstract TeamRemarkDetail remarkVoToAce(TeamRemarkVo remarkVo);

    public abstract TeamRemarkEntity remarkVoToEntity(TeamRemarkVo remarkVo);

    public abstract TeamRemarkVo remarkEntityToVo(TeamRemarkEntity remarkEntity);

    /**
     * Each entity's index is set to its position (0, 1, 2 and so on), so the stored rows record
     * the list order. A null or empty list gives an empty list.
     */
    public List<TeamRemarkEntity> remarkVosToEntities(List<TeamRemarkVo> remarkVos) {
        List<TeamRemarkEntity> entities = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(remarkVos)) {
            int index = 0;
            for (TeamRemarkVo vo : remarkVos) {
                TeamRemarkEntity entity = remarkVoToEntity(vo);
                entity.setIndex(index);
                entities.add(entity);
                index++;
            }
        }
        return entities;
    }

    public List<TeamRemarkVo> remarkAcesToVos(List<TeamRemarkDetail> details) {
        List<TeamRemarkVo> vos = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(details)) {
            for (TeamRemarkDetail detail : details) {
                TeamRemarkVo vo = remarkAceToVo(detail);
                vos.add(vo);
            }
        }

        return vos;
    }

    public List<TeamRemarkVo> remarkEntityToVos(List<TeamRemarkEntity> entities) {
        List<TeamRemarkVo> vos = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(entities)) {
            for (TeamRemarkEntity entity : entities) {
                TeamRemarkVo vo = remarkEntityToVo(entity);
                vos.add(vo);
            }
        }
        return vos;
    }

    public abstract MemberVo toMemberVo(UserVo userVo);

    public ArrayList<MemberVo> userVotoMemberVos(List<UserVo> userVos) {
        ArrayList<MemberVo> memberVos = new ArrayList<>();
        if (userVos != null && userVos.size() > 0) {
            for (UserVo user : userVos) {
                memberVos.add(toMemberVo(user));
            }
        }
        return memberVos;
    }

    /**
     * Copies only the name and uid, and leaves every other UserVo field at its default. A null or
     * empty list returns an empty list at once.
     */
    public ArrayList<UserVo> memberVoToUserVos(List<MemberVo> memberVos) {
        ArrayList<UserVo> userVos = new ArrayList<>();
        if (CollectionUtils.isEmptyCollection(memberVos)) {
            return userVos;
        }
        for (MemberVo memberVo : memberVos) {
            UserVo userVo = new UserVo();
            userVo.setName(memberVo.getName());
            userVo.setUid(Long.valueOf(memberVo.getUid()));
            userVos.add(userVo);
        }
        return userVos;
    }

    public abstract TeamScheduleUser toTeamScheduleUser(UserVo memberVo);

    public abstract TeamScheduleUser toTeamScheduleUser(MemberVo memberVo);

    public abstract TeamScheduleUser toTeamScheduleUser(String name, String uid);

    public ArrayList<TeamScheduleUser> userVoToTeamScheduleUsers(List<UserVo> userVos) {
        ArrayList<TeamScheduleUser> users = new ArrayList<>();
        if (userVos != null && userVos.size() > 0) {
            for (UserVo user : userVos) {
                users.add(toTeamScheduleUser(user));
            }
        }
        return users;
    }

    public ArrayList<TeamScheduleUser> toTeamScheduleUsers(List<MemberVo> users) {
        ArrayList<TeamScheduleUser> teamScheduleUsers = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (MemberVo user : users) {
                teamScheduleUsers.add(toTeamScheduleUser(user));
            }
        }
        return teamScheduleUsers;
    }

    /**
     * The three user lists are read from info.getDetail(), so that detail must be non-null. They
     * are converted by hand after the generated mapping.
     */
    public TeamScheduleVo scheduleAce2Vo(TeamScheduleInfo info) {
        TeamScheduleVo scheduleVo = _scheduleAce2Vo(info);
        scheduleVo.setForCreators(toMemberVos(info.getDetail().getForCreators()));
        scheduleVo.setLeaders(toMemberVos(info.getDetail().getLeaders()));
        scheduleVo.setMembers(toMemberVos(info.getDetail().getMembers()));
        return scheduleVo;
    }

    protected abstract TeamScheduleVo _scheduleAce2Vo(TeamScheduleInfo info);


    /**
     * The entity stores the three member lists as JSON strings, and they are parsed back here.
     * scheduleVo2Db writes them in the same form.
     */
    public TeamScheduleVo scheduleDb2Vo(TeamScheduleEntity schedule) {
        TeamScheduleVo scheduleVo = _scheduleDb2Vo(schedule);
        scheduleVo.setForCreators(CommonUtils.fromJsonType(schedule.getForCreators(), new TypeToken<List<MemberVo>>() {
        }));
        scheduleVo.setLeaders(CommonUtils.fromJsonType(schedule.getLeaders(), new TypeToken<List<MemberVo>>() {
        }));
        scheduleVo.setMembers(CommonUtils.fromJsonType(schedule.getMembers(), new TypeToken<List<MemberVo>>() {
        }));
        return scheduleVo;
    }

    protected abstract TeamScheduleVo _scheduleDb2Vo(TeamScheduleEntity schedule);

    /**
     * Serializes the three member lists to JSON strings after the generated mapping, so that
     * scheduleDb2Vo can restore them.
     */
    public TeamScheduleEntity scheduleVo2Db(TeamScheduleVo vo) {
        TeamScheduleEntity schedule = _scheduleVo2Db(vo);
        schedule.setForCreators(CommonUtils.toJson(vo.getForCreators()));
        schedule.setLeaders(CommonUtils.toJson(vo.getLeaders()));
        schedule.setMembers(CommonUtils.toJson(vo.getMembers()));
        return schedule;
    }

    protected abstract TeamScheduleEntity _scheduleVo2Db(TeamScheduleVo vo);

    public ArrayList<TeamMemberDetailVo> toTeamMemberDetailVos(List<TeamDataDetail> details) {
        ArrayList<TeamMemberDetailVo> teamMemberDetailVos = new ArrayList<>();
        if (details != null && details.size() > 0) {
            for (TeamDataDetail detail : details) {
                teamMemberDetailVos.add(toTeamMemberDetailVo(detail));
            }
        }
        return teamMemberDetailVos;
    }

    /**
     * Builds the protocol detail field by field. Departments are not set, and the creator goes
     * through toTeamScheduleUser(MemberVo).
     */
    public TeamDataDetail toTeamDataDetail(TeamMemberDetailVo vo) {
        TeamDataDetail dataDetail = new TeamDataDetail();
        dataDetail.setTeamName(vo.getTeamName());
        dataDetail.setTeamId(vo.getTeamId());
        dataDetail.setCreateTime(vo.getCreateTime());
        dataDetail.setCreator(toTeamScheduleUser(vo.getCreator()));
        dataDetail.setMembers(toTeamScheduleUsers(vo.getMembers()));
        dataDetail.setSecretarys(toTeamScheduleUsers(vo.getSecretarys()));
        return dataDetail;
    }

    public abstract MemberVo toMemberVo(TeamScheduleUser user);

    /**
     * A null infos or an empty department list gives an empty list. Otherwise the department names
     * are returned in the order they are given.
     */
    public ArrayList<String> toDepartments(DepartmentInfos infos) {
        ArrayList<String> names = new ArrayList<>();
        if (infos == null || CollectionUtils.isEmptyCollection(infos.getDepaInfos())) {
            return names;
        }
        for (DepartmentInfo info : infos.getDepaInfos()) {
            names.add(info.getName());
        }
        return names;
    }

    /**
     * Both overloads give a JSON string. jsonToMemberVo reads the MemberVo form back.
     */
    public String creatorToJson(CreateUser user) {
        return CommonUtils.toJson(user);
    }

    public String creatorToJson(MemberVo memberVo) {
        return CommonUtils.toJson(memberVo);
    }

    public MemberVo jsonToMemberVo(String str) {
        return CommonUtils.fromJsonClass(str, MemberVo.class);
    }

    /**
     * Builds a flat list for display, with the newest day first. Inserting at the front while
     * going through the days in ascending order reverses the order. Each day's header, type 1
     * holding the formatted date and the timestamp, goes in after that day's items, so it lands
     * above them. Example: day1 [a, b] and day2 [c] give [H2, c, H1, b, a], so items within a day
     * also end up reversed.
     */
    public List<ScheduleListVo> toNoticeList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> schedules) {

        List<ScheduleListVo> list = new LinkedList<>();
        if (CollectionUtils.isEmptyMap(schedules)) {
            return list;
        }

        for (Entry<Long, ArrayList<WorkbenchDetailVo>> entity : schedules.entrySet()) {
            List<WorkbenchDetailVo> scheduleVos = entity.getValue();
            if (!CollectionUtils.isEmptyCollection(scheduleVos)) {
                for (WorkbenchDetailVo vo : scheduleVos) {
                    list.add(0, new ScheduleListVo(2, vo));
                }
            }
            // A header is added even when the day's list is null or empty.
            list.add(0, new ScheduleListVo(1, new Pair<>(WorkbenchScheduleUtils
                    .formatDate(entity.getKey()), entity.getKey())));
        }
        return list;
    }

}
