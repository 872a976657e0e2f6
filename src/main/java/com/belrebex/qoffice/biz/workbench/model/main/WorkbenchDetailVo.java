/*
 * Display model for one schedule entry, with lazily parsed JSON views of its creator, approval
 * state and travel booking. fromUser is parsed on each call to decide ownership; extendedData is
 * parsed once into a cached ApproveStatusVO, and for travel sources the title string is parsed
 * once into a hotel, air or train TravelVO. The setters for extendedData and title drop the
 * matching cache so the next read parses the new text. clone copies the object and its approval
 * cache but shares the travel cache.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;

/**
 * 日程详情，用来展示的model
 */
public class WorkbenchDetailVo implements Cloneable {

    private long bid;
    private long startTime;
    private long endTime;
    private String title;
    private int timeType;             // 0 闹铃  1 无 2 闪铃
    private long remindTime;
    /**
     * Starts at -1, as do updateStatus and cancelStatus, until a setter assigns a value.
     */
    private int readStatus = -1;
    private int updateStatus = -1;
    private boolean allDay;
    private String extra;
    private long teamId;
    private int contentType;
    private String teamJoiners;    //所属群所有群成员uid集合 格式xxx,xxxx,xxx,xxx
    private String fromUser;          //创建者json
    private boolean isAllIn;           // 工作日全都在群日程中
    private int conflictStates;        // 冲突状态 0-主动冲突，1-被动冲突 2 正常数据
    private int workbenchType;         //日程类型 0：普通会议日程，1:值班日程
    private boolean isCreatorJoiner;   //是否是创建者
    private int fromSource;            // 1 会管会v4 2 会议系统 7 酒店 8 机票 6 火车
    private String extendedData;      //继更新后的审批状态用到
    /**
     * getApproveStatus hides the approval state when this holds APPROVE_STATUS_AGREE or
     * APPROVE_STATUS_REFUSE.
     */
    private int cancelStatus = -1; // 点击撤销时，之前的状态
    private long eventStartTime; // 日程开始时间
    private long eventEndTime; // 日程结束时间

    /**
     * Parsed from extendedData on demand and cleared by setExtendedData.
     */
    private ApproveStatusVO approveStatusVO;// 最后一次审批状态
    /**
     * Parsed from title on demand for travel sources and cleared by setTitle.
     */
    private TravelVO travelVO;// 最后一次出差办公信息

    public static final int FROM_SOURCE_TRAIN = 6; //差旅火车
    public static final int FROM_SOURCE_HOTEL = 7; //差旅酒店
    public static final int FROM_SOURCE_AIR = 8; //差旅机票

    public static final int SYSTEM_CALENDAR = 999;//系统日程

    /**
     * Parses fromUser as a CreateUser on every call and compares its uid with the session user's
     * id; a null parse result gives false.
     */
    public boolean belongMe() {
        CreateUser createUser = CommonUtils.fromJsonClass(fromUser, CreateUser.class);
        return createUser != null && UserSession.getInstance().getUserId().equals(createUser.getUid());
    }

    public boolean getAllDay() {
        return allDay;
    }

    /**
     * Returns -1 for entries not created by the current user and for entries whose cancelStatus is
     * already agree or refuse; otherwise it returns the status from the cached ApproveStatusVO,
     * parsing extendedData the first time. A failed parse is not cached, so later calls parse
     * again, and also yields -1. Example: an own entry with cancelStatus -1 and extendedData that
     * parses to a status of 0 returns 0 (in approval).
     */
    public int getApproveStatus() {
        if (!belongMe()) {
            return -1;
        }

        if (cancelStatus == ApproveStatusVO.APPROVE_STATUS_AGREE || cancelStatus == ApproveStatusVO.APPROVE_STATUS_REFUSE) {//已属于审批同意或被拒绝
            return -1;
        }

        if (approveStatusVO != null) {
            return approveStatusVO.getMeetRoomApproveStatus();
        }
        approveStatusVO = CommonUtils.fromJsonClass(extendedData, ApproveStatusVO.class);
        if (approveStatusVO != null) {
            return approveStatusVO.getMeetRoomApproveStatus();
        }

        return -1;
    }

    public long getBid() {
        return bid;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public int getConflictStates() {
        return conflictStates;
    }


    public int getContentType() {
        return contentType;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public String getExtra() {
        return extra;
    }

    public int getFromSource() {
        return fromSource;
    }

    public String getFromUser() {
        return fromUser;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamJoiners() {
        return teamJoiners;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getTitle() {
        // For travel entries whose booking parses, the title comes from TravelVO.showTitle, such
        // as the hotel name for hotel bookings; otherwise the raw title field is returned
        // unchanged.
        if (WorkbenchScheduleUtils.isFromSpecialSource(this)) {
            TravelVO vo = getTravelVO();
            if (vo != null) {
                return vo.showTitle();
            }
        }
        return title;
    }

    /**
     * Parses title as JSON into the subclass matching fromSource (7 hotel, 8 air, 6 train) and
     * caches it; other sources give null. A null parse result leaves the cache empty, so the next
     * call parses again.
     */
    public TravelVO getTravelVO() {
        if (travelVO != null) {
            return travelVO;
        }
        if (fromSource == WorkbenchDetailVo.FROM_SOURCE_HOTEL) {
            travelVO = CommonUtils.fromJsonClass(title, HotelTravelVO.class);
            return travelVO;
        }

        if (fromSource == WorkbenchDetailVo.FROM_SOURCE_AIR) {
            travelVO = CommonUtils.fromJsonClass(title, AirTravelVO.class);
            return travelVO;
        }

        if (fromSource == WorkbenchDetailVo.FROM_SOURCE_TRAIN) {
            travelVO = CommonUtils.fromJsonClass(title, TrainTravelVO.class);
            return travelVO;
        }

        travelVO = null;
        return travelVO;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getWorkbenchType() {
        return workbenchType;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public boolean isCreatorJoiner() {
        return isCreatorJoiner;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setAllIn(boolean allIn) {
        isAllIn = allIn;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setConflictStates(int conflictStates) {
        this.conflictStates = conflictStates;
    }


    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatorJoiner(boolean creatorJoiner) {
        isCreatorJoiner = creatorJoiner;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setExtendedData(String extendedData) {
        // Drops the cached approval state so getApproveStatus re-parses the new text.
        approveStatusVO = null;
        this.extendedData = extendedData;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamJoiners(String teamJoiners) {
        this.teamJoiners = teamJoiners;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTitle(String title) {
        this.title = title;
        // Dropping the cache makes getTravelVO re-parse from the new title.
        travelVO = null;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setWorkbenchType(int workbenchType) {
        this.workbenchType = workbenchType;
    }

    /**
     * travelDesc, travelIconURl and travelLocation each return an empty string when getTravelVO
     * yields null, otherwise the TravelVO's text.
     */
    public String travelDesc() {
        TravelVO vo = getTravelVO();
        if (vo != null) {
            return vo.showDesc();
        }
        return "";
    }

    public String travelIconURl() {
        TravelVO vo = getTravelVO();
        if (vo != null) {
            return vo.getIcon();
        }
        return "";
    }

    public String travelLocation() {
        TravelVO vo = getTravelVO();
        if (vo != null) {
            return vo.showLocation();
        }
        return "";
    }

    @Override
    public WorkbenchDetailVo clone() {
        try {
            WorkbenchDetailVo cloneVo = (WorkbenchDetailVo) (super.clone());

            if (approveStatusVO != null) {
                cloneVo.approveStatusVO = approveStatusVO.clone();
            } else {
                cloneVo.approveStatusVO = null;
            }
            return cloneVo;
        } catch (Exception e) {
            return this;
        }
    }
}
