/*
 * Wraps the team schedule client's blocking calls in RxJava sources that check connectivity, turn
 * any non-zero result code into an AceException and, on success, mirror the result into local
 * storage. Preferences hold the current team id and a JSON map of team member details keyed by
 * team id, while schedules and remarks go to stores obtained from ServiceLocator. Each client call
 * fills out-parameters created by the caller (LongHolder, lists, maps, ConflictInfo), which are
 * read after the result code is checked. syncTeamDetails replaces the whole member map,
 * createTeam2 and modifyTeam merge single entries into it, and code 1003 from sync or modify
 * clears it.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleClient;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamRemarkDao;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchStore;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shared instance whose methods build cold Rx sources, so nothing reaches the network until
 * subscription and the work runs on whatever scheduler the subscriber chooses. Where the
 * one-argument connectivity check returns false, these methods emit nothing further themselves;
 * the no-argument form is followed by an explicit NetworkConnectionException.
 */
public class TeamScheduleRepository extends NetworkChecker {

    private static final String CURRENT_TEAM_SCHEDULE_ID_KEY = "current_team_schedule_id";
    private static final String TEAM_LIST_MAP_KEY = "team_list_MAP";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static TeamScheduleRepository instance;

    private TeamScheduleRepository() {
    }

    public static TeamScheduleRepository getInstance() {
        if (instance == null) {
            instance = new TeamScheduleRepository();
        }
        return instance;
    }

    /**
     * Backed by preferences, so the selected team survives restarts; it is independent of the
     * member map below.
     */
    public long getCurrentTeamScheduleId() {
        return PrefsHelper.getInstance().getLong(CURRENT_TEAM_SCHEDULE_ID_KEY);
    }

    public void setCurrentTeamScheduleId(long id) {
        PrefsHelper.getInstance().putLong2(CURRENT_TEAM_SCHEDULE_ID_KEY, id);
    }


    /**
     * Returns a fresh map on each call: an empty HashMap when nothing is stored, otherwise one
     * deserialized by Gson, whose TypeToken turns the JSON string keys back into Long team ids.
     * Changing the returned map changes nothing stored until it is written back, and callers still
     * null-check the Gson result.
     */
    public Map<Long, TeamMemberDetailVo> getTeamMemberMap() {
        Map<Long, TeamMemberDetailVo> map = new HashMap<>();
        String string = PrefsHelper.getInstance().getString(TEAM_LIST_MAP_KEY);
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            map = gson.fromJson(string, new TypeToken<Map<Long, TeamMemberDetailVo>>() {
            }.getType());
        }
        return map;
    }


    /**
     * Read-modify-write of the whole stored map: with {5:A} stored, saving a detail whose team id
     * is 7 gives {5:A, 7:B}, while saving one with team id 5 overwrites A.
     */
    private void saveTeamMemberDetail(TeamMemberDetailVo teamMemberDetail) {
        Map<Long, TeamMemberDetailVo> teamMemberMap = getTeamMemberMap();
        if (teamMemberMap == null) {
            teamMemberMap = new HashMap<>();
        }
        teamMemberMap.put(teamMemberDetail.getTeamId(), teamMemberDetail);
        PrefsHelper.getInstance().putString2(TEAM_LIST_MAP_KEY, JsonUtils.toJson(teamMemberMap));
    }

    /**
     * Replaces the stored map wholesale rather than merging. When two entries share a team id the
     * later one wins, and a null or empty list removes the key, so getTeamMemberMap then returns
     * an empty map.
     */
    private void saveTeamMemberList(ArrayList<TeamMemberDetailVo> team) {
        Map<Long, TeamMemberDetailVo> teamMemberMap = new HashMap<>();
        if (team != null && team.size() > 0) {
            for (TeamMemberDetailVo t : team) {
                teamMemberMap.put(t.getTeamId(), t);
            }
            PrefsHelper.getInstance().putString2(TEAM_LIST_MAP_KEY, JsonUtils.toJson(teamMemberMap));
        } else {
            PrefsHelper.getInstance().remove2(TEAM_LIST_MAP_KEY);
        }
    }


    /**
     * Returns null when no detail is cached for that team id.
     */
    public TeamMemberDetailVo getTeamMemberDetail(long teamScheduleId) {
        Map<Long, TeamMemberDetailVo> map = getTeamMemberMap();
        TeamMemberDetailVo userDetail = null;
        if (map != null) {
            userDetail = map.get(teamScheduleId);
        }
        return userDetail;
    }

    public Completable syncTeamDetails() {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e))
                return;
            ArrayList<TeamDataDetail> userDetail = new ArrayList<>();
            int res = TeamScheduleClient.get().getTeamDetails(userDetail);
            // The member map is written before EventGetTeamDetail is posted, so subscribers
            // reacting to the event read the new data through getTeamMemberMap.
            if (res == 0) {
                saveTeamMemberList(WorkbenchMapper.INSTANCE.toTeamMemberDetailVos(userDetail));
                //同步之后发出更新
                EventBus.getDefault().post(new EventGetTeamDetail());
                e.onComplete();
            } else {
                // On code 1003 the cached member map is dropped before the error reaches the
                // subscriber.
                if(res == 1003)
                {
                    PrefsHelper.getInstance().remove2(TEAM_LIST_MAP_KEY);
                }
                e.onError(new AceException(res));
            }
        });
    }


    /**
     * Three outcomes: onSuccess with the member list the client filled, onComplete once the new
     * team is cached, or onError for any other failure.
     */
    public Maybe<ArrayList<MemberVo>> createTeam2(final TeamMemberDetailVo vo) {
        return Maybe.create(e -> {
            if (isThereInternetConnection()) {
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                int type = UrlConfig.appType;
                LongHolder id = new LongHolder();
                ArrayList<TeamScheduleUser> list = new ArrayList<>();
                int res = TeamScheduleClient.get().createTeam(WorkbenchMapper.INSTANCE.toTeamDataDetail(vo), orgId, type, id, list);
                // The returned user list is checked before the result code, so a non-empty list is
                // emitted as success whatever the code is, and the team is then neither cached nor
                // given an id.
                if (list.size() > 0) {
                    e.onSuccess(WorkbenchMapper.INSTANCE.toMemberVos(list));
                } else {
                    if (res == 0) {
                        vo.setTeamId(id.getValue());
                        // Outside the GUANGXI app type the creator is added to the members when
                        // absent, before caching, so the stored entry includes them; the contains
                        // check depends on the member type's equals.
                        if (type != AppTypeEnum.GUANGXI.value() && !vo.getMembers().contains(vo.getCreator())) {
                            vo.getMembers().add(vo.getCreator());
                        }
                        saveTeamMemberDetail(vo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(res));
                    }
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }


    /**
     * Completes after the new schedule is stored locally, emits the filled ConflictInfo as success
     * on code 1009, and fails with AceException on any other code.
     */
    public Maybe<ConflictInfo> addTeamSchedule2(TeamScheduleVo vo, boolean force) {
        return Maybe.create(e -> {
            if (isThereInternetConnection()) {
                LongHolder id = new LongHolder();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                int type = UrlConfig.appType;
                ConflictInfo conflictInfo = new ConflictInfo();
                int res = TeamScheduleClient.get().addTeamSchedule(WorkbenchMapper.INSTANCE.toTeamScheduleDetail(vo), force, orgId, type, id, conflictInfo);
                if (res == 0) {
                    // The server-assigned id is set on the VO before mapping, so the locally
                    // stored entity carries it.
                    vo.setScheduleId(id.getValue());

                    TeamScheduleEntity entity = WorkbenchMapper.INSTANCE.scheduleVo2Db(vo);
                    ServiceLocator.getInstance().getTeamScheduleStore().addSchedule(entity);
                    e.onComplete();
                } else if (res == 1009) {
                    e.onSuccess(conflictInfo);
                } else {
                    e.onError(new AceException(res));
                }

            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * The current user's name and uid are sent along with the schedule. Unlike addTeamSchedule2,
     * every non-zero code here is emitted as a success carrying ConflictInfo rather than as an
     * error.
     */
    public Maybe<ConflictInfo> modifyTeamSchedule(TeamScheduleVo vo, boolean force) {
        return Maybe.create(e -> {
            if (isThereInternetConnection()) {
                ConflictInfo conflictInfo = new ConflictInfo();
                MemberVo memberVo = new MemberVo();
                memberVo.setName(AccountManager.getInstance().getUserName());
                memberVo.setUid(AccountManager.getInstance().getUid());
                int res = TeamScheduleClient.get().modTeamSchedule(WorkbenchMapper.INSTANCE.toTeamScheduleUser(memberVo), WorkbenchMapper.INSTANCE.toTeamScheduleDetail(vo), force, conflictInfo);
                if (res == 0) {

                    TeamScheduleEntity entity = WorkbenchMapper.INSTANCE.scheduleVo2Db(vo);

                    // The local copy is rewritten from the VO only after the server accepts the
                    // change.
                    ServiceLocator.getInstance().getTeamScheduleStore().saveSchedule(entity);
                    e.onComplete();
                } else {
                    e.onSuccess(conflictInfo);
                }

            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }


    /**
     * The remark id returned by the server is put on the VO before the local insert, so the stored
     * row matches the server record.
     */
    public Completable addTeamRemark2(TeamRemarkVo vo) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder id = new LongHolder();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                int type = UrlConfig.appType;
                int res = TeamScheduleClient.get().addTeamRemark(WorkbenchMapper.INSTANCE.remarkVoToAce(vo), orgId, type, id);
                if (res == 0) {
                    vo.setRemarkId(id.getValue());
                    ServiceLocator.getInstance().getTeamRemarkDao().insertRemark(WorkbenchMapper.INSTANCE.remarkVoToEntity(vo));
                    e.onComplete();
                } else {
                    e.onError(new AceException(res));
                }

            }
        });
    }

    public Completable modifyTeamRemark(TeamRemarkVo vo) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The local remark is updated only after the server reports success; on failure
                // the stored copy is left unchanged.
                int res = TeamScheduleClient.get().modTeamRemark(WorkbenchMapper.INSTANCE.remarkVoToAce(vo));
                if (res == 0) {
                    ServiceLocator.getInstance().getTeamRemarkDao().updateRemark(WorkbenchMapper.INSTANCE.remarkVoToEntity(vo));
                    e.onComplete();
                } else {
                    e.onError(new AceException(res));
                }

            }
        });
    }

    public Completable deleteTeamSchedule(long scheduleId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The local schedule row is deleted only after the server accepts the deletion.
                int res = TeamScheduleClient.get().delTeamSchedule(scheduleId);
                if (res == 0) {
                    ServiceLocator.getInstance().getTeamScheduleStore().deleteSchedule(scheduleId);
                    e.onComplete();
                } else {
                    e.onError(new AceException(res));
                }
            }
        });
    }


    public Completable deleteTeamRemark(long remarkId, long teamId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Both the remark id and the team id are passed to the server and to the local
                // delete, so they must identify the same remark in both places.
                int res = TeamScheduleClient.get().delTeamRemark(remarkId, teamId);
                if (res == 0) {
                    ServiceLocator.getInstance().getTeamRemarkDao().deleteRemark(remarkId, teamId);
                    e.onComplete();
                } else {
                    e.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the client-filled user list once and then completes, on code 0 or 1008. Only code 0
     * updates the cached member entry; 1008 still delivers the list but leaves the cache as it
     * was.
     */
    public Observable<List<TeamScheduleUser>> modifyTeam(TeamMemberDetailVo vo) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<TeamScheduleUser> list = new ArrayList<>();
                int res = TeamScheduleClient.get().modTeam(WorkbenchMapper.INSTANCE.toTeamDataDetail(vo), list);
                if (res == 0 || res == 1008) {
                    //新增和修改都要更新MAP值
                    if (res == 0) {
                        saveTeamMemberDetail(vo);
                    }
                    e.onNext(list);
                    e.onComplete();
                } else {
                    // Same handling of 1003 as in syncTeamDetails: the cached member map is
                    // cleared before the error is signalled.
                    if(res == 1003)
                    {
                        PrefsHelper.getInstance().remove2(TEAM_LIST_MAP_KEY);
                    }
                    e.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * 获取团队日程
     */
    public Observable<TeamScheduleList> getSchedules2(long date, long startTime, long endTime) {
        // The response goes to the subscriber first; the local workbench and remark caches are
        // then rebuilt on the same thread after onComplete, so they are not yet updated while the
        // subscriber handles onNext.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<Long, ArrayList<WorkBenchDetail>> map = new TreeMap<>();
                ArrayList<TeamRemarkDetail> remarks = new ArrayList<>();
                int res = TeamScheduleClient.get().getSchedules(date, startTime, endTime, map, remarks);
                if (res == 0) {
                    //移除低版本无法适配的日程类型
                    WorkbenchScheduleUtils.removeUnsupported(map);
                    WorkbenchMapper mapper = WorkbenchMapper.INSTANCE;
                    ArrayList<WorkbenchDetailVo> scheduleVoList = new ArrayList<>();
                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> scheduleMap = new TreeMap<>();
                    // Each day key keeps its converted list in ascending TreeMap order, while
                    // scheduleVoList flattens every day into one list for the local save.
                    for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : map.entrySet()) {
                        ArrayList<WorkbenchDetailVo> value = mapper.aceToVos(entry.getValue());
                        scheduleMap.put(entry.getKey(), value);
                        scheduleVoList.addAll(value);
                    }
                    List<TeamRemarkVo> remarkVos = mapper.remarkAcesToVos(remarks);
                    TeamScheduleList response = new TeamScheduleList(scheduleMap, remarkVos);

                    e.onNext(response);
                    e.onComplete();
                    WorkbenchStore scheduleStore = ServiceLocator.getInstance().getWorkbenchStore();
                    // The end bound is moved to the end of endTime's day, so rows on that last day
                    // are also cleared before the fresh list, tagged 1, is saved.
                    scheduleStore.deleteByRemindTime(startTime, DateUtils.getEndOfDay(endTime), 1);
                    scheduleStore.saveWorkbenches(mapper.voToDbs(scheduleVoList), 1);

                    TeamRemarkDao remarkDao = ServiceLocator.getInstance().getTeamRemarkDao();
                    // The remark range is also bounded by date, and the old remarks are deleted
                    // before the new ones are saved so that stale entries in the range do not
                    // remain.
                    remarkDao.deleteRemarksInRange(startTime, DateUtils.getEndOfDay(endTime), date);
                    remarkDao.saveRemarks(mapper.remarkVosToEntities(remarkVos));
                } else {
                    e.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * 获取团队日程
     */
    public Observable<TeamScheduleList> getSchedulesByUser2(long userId, String name, long startTime, long endTime) {
        // Performs the same filtering and conversion as getSchedules2 but writes nothing locally,
        // so results for another user's schedules only reach the subscriber.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<Long, ArrayList<WorkBenchDetail>> map = new TreeMap<>();
                ArrayList<TeamRemarkDetail> remarks = new ArrayList<>();
                int res = TeamScheduleClient.get().getSchedulesByUser(userId, name, startTime, endTime, map, remarks);
                if (res == 0) {
                    //移除低版本无法适配的日程类型
                    WorkbenchScheduleUtils.removeUnsupported(map);
                    WorkbenchMapper mapper = WorkbenchMapper.INSTANCE;
                    List<TeamRemarkVo> remarkVos = mapper.remarkAcesToVos(remarks);
                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> scheduleMap = new TreeMap<>();
                    for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : map.entrySet()) {
                        ArrayList<WorkbenchDetailVo> value = mapper.aceToVos(entry.getValue());
                        scheduleMap.put(entry.getKey(), value);
                    }
                    TeamScheduleList response = new TeamScheduleList(scheduleMap, remarkVos);
                    e.onNext(response);
                    e.onComplete();
                } else {
                    e.onError(new AceException(res));
                }
            }
        });
    }


    public Observable<TeamScheduleVo> getScheduleDetail2(long scheduleId) {
        return Observable.create(o -> {
            if (isThereInternetConnection(o)) {
                TeamScheduleInfo info = new TeamScheduleInfo();
                // Detail is fetched into a caller-created TeamScheduleInfo, then mapped to a VO
                // and saved to the team schedule store before it is emitted.
                int res = TeamScheduleClient.get().getScheduleDetail(scheduleId, info);
                if (res == 0) {
                    TeamScheduleVo scheduleVo = WorkbenchMapper.INSTANCE.scheduleAce2Vo(info);
                    TeamScheduleEntity entity = WorkbenchMapper.INSTANCE.scheduleVo2Db(scheduleVo);
                    ServiceLocator.getInstance().getTeamScheduleStore().saveSchedule(entity);
                    o.onNext(scheduleVo);
                    o.onComplete();
                    // EventWorkbenchRead carrying the schedule id is posted after onComplete, so
                    // subscribers have received the detail before the event goes out.
                    EventBus.getDefault().post(new EventWorkbenchRead(scheduleId));
                } else {
                    o.onError(new AceException(res));
                }
            }
        });
    }
}
