/*
 * Turns workbench items into display text, sort orders, conflict flags and filtered lists for the
 * schedule screens, and wraps a weather-forecast search in an Observable. Team data comes from the
 * cached team-member details that AppDataManager's team schedule source provides. Item JSON fields
 * such as the joiner list and creator are parsed on each call. Conflict marking goes from
 * markAllConflicts or markConflictsByRole to markConflictsInLists: the day lists are cloned,
 * filtered with removeFiltered and shouldRemove, then compared pair by pair in markConflict. That
 * last step writes the conflict flag onto the shared item objects. The time-type helpers rewrite
 * an item's timeType and end time in place, and later formatting and sorting read those values.
 */
package com.belrebex.qoffice.biz.workbench;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleOrder;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.uban.UrlConfig;
import com.belrebex.sdcy.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * Only static members; the one static field is the fixed type set below, which is filled once when
 * the class loads and never changed afterwards.
 */
public class WorkbenchScheduleUtils {
    //用于判断contentdetail的type是否存在与预设的type相同
    private static Set<Integer> workbenchTypes = new HashSet<Integer>() {
        {
            // isSupportedContent reads this set, and only these type values survive
            // removeUnsupported. Type 11 must also pass a source check there.
            add(1);
            add(2);
            add(3);
            add(4);
            add(5);
            add(6);
            add(7);
            add(8);
            add(10);
            add(11);
            add(999);
        }
    };


    /**
     * @desc 获取时间的相对表示
     */
    public static String formatRelativeDate(long timestamp) {
        // Cuts the time down to its day start, because getRelativeDayName matches exact instants
        // and would miss any other time of day.
        long dayStart = DateUtils.getDayStart(timestamp);
        String dayName = getRelativeDayName(dayStart);
        String result;
        if (!TextUtils.isEmpty(dayName)) {
            // Today shows date and time, other named days prefix the name, and any other day shows
            // date and time without a name.
            if (dayName.equals("今天")) {
                result = DateUtils.formatDateAndTime(timestamp);
            } else {
                result = dayName + " " + DateUtils.formatDateAndTime(timestamp);
            }
        } else {
            result = DateUtils.formatDateTime(timestamp);
        }
        return result;
    }

    /**
     * Builds a sort key for team items from the team order of the first two joiners. When every
     * member has joined, the key is ScheduleOrder(0) and the joiners are not examined.
     */
    public static ScheduleOrder getTeamJoinOrder(WorkbenchDetailVo model) {
        if (isAllMembersJoined(model)) {
            return new ScheduleOrder(0);
        }
        List<CreateUser> joiners = CommonUtils.fromJsonType(model.getTeamJoiners(), new TypeToken<List<CreateUser>>() {
        });
        List<MemberVo> members = null;
        // With no cached team detail, members stays null and both orders keep the 9999 default, so
        // such items fall to the end of the order comparison.
        TeamMemberDetailVo teamDetail = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(model.getTeamId());
        if (teamDetail != null) {
            members = teamDetail.getMembers();
        }

        // 9999 is also the value findMemberOrder returns for a uid that is not in the team, so
        // unknown and missing joiners rank alike. With one joiner, second stays 9999.
        int first = 9999, second = 9999;
        if (joiners != null && members != null) {
            if (joiners.size() > 0) {
                first = findMemberOrder(members, joiners.get(0).getUid());
            }
            if (joiners.size() > 1) {
                second = findMemberOrder(members, joiners.get(1).getUid());
            }
        }

        return new ScheduleOrder(first, second);
    }

    /**
     * @return 返回成员在团队成员中的排序值，如果成员不存在，返回最大值9999
     */
    private static int findMemberOrder(List<MemberVo> members, String uid) {
        // Linear scan that returns the order of the first member whose uid matches. A member with
        // a null uid would throw here.
        for (MemberVo vo : members) {
            if (vo.getUid().equals(uid)) {
                return vo.getOrder();
            }
        }
        return 9999;
    }

    /**
     * A null or empty list gives "". One member gives the last two characters of the name. Two
     * members give both shortened names joined by "、". Three or more give the first shortened name
     * followed by "...".
     */
    private static String joinMemberNames(List<MemberVo> members) {
        String result = "";
        if (members == null) return "";
        if (members.size() == 1) {
            result = lastTwoChars(members.get(0).getName());
        } else if (members.size() == 2) {
            for (int i = 0; i < 2; i++) {
                result = result + lastTwoChars(members.get(i).getName());
                if (i == 0) {
                    result = result + "、";
                }
            }
        } else if (members.size() > 2) {
            result = lastTwoChars(members.get(0).getName()) + "...";
        }
        return result;
    }

    /**
     * 计划的时间栏
     */
    public static String formatStartTime(WorkbenchDetailVo model) {
        // A type 999 item whose event starts and ends on the same day shows its start date and
        // time. A multi-day 999 item falls through to the day-boundary checks below.
        if (model.getWorkbenchType() == 999 && DateUtils.isSameDay(model.getEventStartTime(), model.getEventEndTime())) {
            return DateUtils.formatDateAndTime(model.getStartTime());
        }
        if (model.getWorkbenchType() == 7) {
            return DateUtils.formatDateAndTime(model.getStartTime());
        }

        // isBegin holds only when the start is exactly midnight, to the millisecond; one
        // millisecond later counts as a timed start.
        boolean isBegin = (model.getStartTime() == DateUtils.getDayStart(model.getStartTime()));
        boolean isEnded = DateUtils.isDayEnd(model.getEndTime());
        // Starting at midnight and ending at day end gives "全天", which getPeriodLabel also uses
        // for all day. Starting at midnight alone gives the over-one-day string resource.
        if (isBegin && isEnded) {
            return "全天";
        } else if (isBegin) {
            return AppContext.getApplication().getString(R.string.workbench_over_one_day);
        } else {
            return DateUtils.formatDateAndTime(model.getStartTime());
        }

    }

    /**
     * 计划的时间栏
     */
    public static String formatTimeRange(WorkbenchDetailVo model) {
        // Uses the same branches as formatStartTime, but each branch adds the end part. Type 7
        // still shows only its start.
        if (model.getWorkbenchType() == 999 && DateUtils.isSameDay(model.getEventStartTime(), model.getEventEndTime())) {
            return DateUtils.formatDateAndTime(model.getStartTime()) + "-" + AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime()));
        }
        if (model.getWorkbenchType() == 7) {
            return DateUtils.formatDateAndTime(model.getStartTime());
        }

        boolean isBegin = (model.getStartTime() == DateUtils.getDayStart(model.getStartTime()));
        boolean isEnded = DateUtils.isDayEnd(model.getEndTime());

        String dateText = null;
        if (isBegin && isEnded) {
            dateText = "全天";
        } else if (isBegin) {
            dateText = AppContext.getApplication().getString(R.string.workbench_over_one_day) + " - " + AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime()));
        } else {
            // For a timed start that runs to day end, the end part is the workbench_the_begin
            // resource instead of a formatted end time.
            if (isEnded) {
                dateText = DateUtils.formatDateAndTime(model.getStartTime()) + " - " + AppContext.getApplication().getString(R.string.workbench_the_begin);
            } else {
                dateText = DateUtils.formatDateAndTime(model.getStartTime()) + " - " + AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime()));
            }

        }

        return dateText;

    }

    public static TeamMemberDetailVo getTeamMemberDetail(long teamId) {
        return AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(teamId);
    }

    /**
     * Returns "全体" when isAllLeadersIn holds. Otherwise it uses the same one, two, or many name
     * shortening as joinMemberNames.
     */
    public static String getLeaderNames(TeamRemarkVo remark) {
        return isAllLeadersIn(remark)?"全体":joinMemberNames(remark.getLeaders());
    }

    /**
     * Team items (type 7) show "全体" or their shortened joiner names. Every other type shows its
     * type label from getTypeName, which may be "".
     */
    public static String getDisplayTarget(WorkbenchDetailVo model) {
        if (model.getWorkbenchType() == 7) {
            return isAllMembersJoined(model) ? "全体" : joinUserNames(CommonUtils.fromJsonType(model.getTeamJoiners(), new TypeToken<List<CreateUser>>() {
            }));
        } else {
            return getTypeName(model.getWorkbenchType());
        }
    }

    /**
     * Calendar.MONTH counts from zero, so 5 March gives 2 * 100 + 5 = 205. The year is not part of
     * the key, so the same date in two years gives the same number.
     */
    public static int getDateKey(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int dateInt = month * 100 + day;
        return dateInt;
    }


    /**
     * 获取排序的时间
     */
    public static long getSortTime(WorkbenchDetailVo vo) {
        // Meetings and types 999, 10 and 11 sort by start time. Type 7 uses its timeType. Every
        // other type sorts by its remind time.
        if (vo.getWorkbenchType() == 3 || vo.getWorkbenchType() == 999 ||
                vo.getWorkbenchType() == 10 || vo.getWorkbenchType() == 11) {
            return vo.getStartTime();
        } else if (vo.getWorkbenchType() == 7) {
            long h = 0;
            // For team items, timeType 5 sorts at 0, ahead of any positive time. A timeType other
            // than 0 or 5 sorts at start + 1. So at 09:00 an item with timeType 0 sorts before an
            // item with timeType 2 that also starts at 09:00.
            if (vo.getTimeType() == 0) {
                h = vo.getStartTime();
            } else if (vo.getTimeType() == 5) {
                h = 0;//全天事件
            } else {
                h = vo.getStartTime() + 1;
            }
            return h;
        } else {
            return vo.getRemindTime();
        }
    }

    public static boolean isJoiner(WorkbenchDetailVo vo) {
        // Parses the joiner JSON on every call and compares each uid with the logged-in user id.
        // An unparsable or missing list gives false.
        List<TeamScheduleUser> joiners = CommonUtils.fromJsonType(vo.getTeamJoiners(), new TypeToken<List<TeamScheduleUser>>() {
        });
        if (joiners != null) {
            for (TeamScheduleUser user : joiners) {
                if (user.getUid().equals(UserSession.getInstance().getUserId())) return true;
            }
        }
        return false;
    }

    /**
     * 判断团队成员是否全部参与
     */
    public static boolean isAllMembersJoined(WorkbenchDetailVo model) {
        // The item's own all-in flag short-circuits the count. Otherwise the joiner JSON is
        // compared with the cached team roster.
        if (model.isAllIn()) return true;

        List<CreateUser> teamJoiners = CommonUtils.fromJsonType(model.getTeamJoiners(), new TypeToken<List<CreateUser>>() {
        });
        if (teamJoiners == null) return false;

        TeamMemberDetailVo teamDetail = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(model.getTeamId());
        if (teamDetail == null) return false;

        List<MemberVo> teamMembers = teamDetail.getMembers();

        // Having fewer joiners than members is enough to return false without any uid matching.
        if (teamJoiners.size() < teamMembers.size()) {
            return false;
        } else {
            int numFound = 0;
            // For each member, every joiner entry with the same uid adds to numFound. The loop
            // stops at the first member with no match, so the final count can then no longer equal
            // the member count.
            for (MemberVo member : teamMembers) {
                boolean found = false;
                String uid = member.getUid();
                for (CreateUser u : teamJoiners) {
                    if (u.getUid().equals(uid)) {
                        found = true;
                        numFound++;
                    }
                }

                if (!found) {
                    break;
                }
            }

            if (numFound == teamMembers.size()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true on the remark's all-in flag. Otherwise the leader list must be at least as long
     * as the roster and every leader must be found in it. That lookup uses MemberVo's equals.
     */
    public static boolean isAllLeadersIn(TeamRemarkVo vo) {
        if (vo.isAllIn()) return true;

        List<MemberVo> remarkLeaders = vo.getLeaders();

        // With no cached detail for the remark's team, the result is false even if every leader is
        // listed.
        TeamMemberDetailVo teamDetail = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(vo.getTeamId());
        if (teamDetail == null) return false;
        List<MemberVo> teamMembers = teamDetail.getMembers();

        if (remarkLeaders.size() < teamMembers.size()) {
            return false;
        } else {
            for (MemberVo leader : remarkLeaders) {
                if (teamMembers.contains(leader)) {
                    continue;
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean isCreatedByMe(WorkbenchDetailVo vo) {
        // The creator is stored as a JSON string. A parse result of null means the item is treated
        // as not created by this user.
        CreateUser user = CommonUtils.fromJsonClass(vo.getFromUser(), CreateUser.class);
        if (user == null) return false;
        return UserSession.getInstance().getUserId().equals(user.getUid());
    }

    /**
     * 判断是否为来源是6、7、8的行程
     */
    public static boolean isFromSpecialSource(WorkbenchDetailVo vo) {
        // Same source test that isSupportedContent applies to raw content, here applied to an
        // already converted item.
        return vo.getWorkbenchType() == 11 && (vo.getFromSource() == 6 || vo.getFromSource() == 7 || vo.getFromSource() == 8);
    }

    /**
     * The team creator counts as a secretary. Otherwise the current uid must appear in the
     * secretary list. This detail comes from TeamScheduleRepository, not from the AppDataManager
     * source used elsewhere.
     */
    public static boolean isSecretary(TeamScheduleVo vo) {
        TeamMemberDetailVo teamDetail = TeamScheduleRepository.getInstance().getTeamMemberDetail(vo.getTeamId());
        if (teamDetail == null) return false;

        if (teamDetail.getCreator() != null
                && UserSession.getInstance().getUserId().equals(teamDetail.getCreator().getUid())) {
            return true;
        }

        if(CollectionUtils.isEmptyCollection(teamDetail.getSecretarys())) {
            return false;
        }else {
            // The probe member carries only the uid, so contains() matches only if MemberVo's
            // equals compares on that uid.
            MemberVo localMember = new MemberVo();
            localMember.setUid(AccountManager.getInstance().getUid());
            return teamDetail.getSecretarys().contains(localMember);
        }

    }

    /**
     * Derives the label from the start hour. At hour 0, an end hour of 12 means morning ("上午") and
     * any other end means all day. Hour 12 means afternoon and hour 18 means evening. Every other
     * start hour gives all day.
     */
    public static String getPeriodOfDay(long startTime, long endTime) {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(startTime);
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        if(startHour == 0) {
            calendar.setTimeInMillis(endTime);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            if(endHour == 12) return "上午";
            else return "全天";
        }else if(startHour == 12) return "下午";
        else if (startHour == 18) return "晚上";
        else return "全天";
    }

    /**
     * Type 1 derives the label from the times. Types 2, 3 and 4 map straight to morning, afternoon
     * and evening, which matches the timeType values normalizeTimeRange assigns. Any other type,
     * including 5, gives all day.
     */
    public static String getPeriodLabel(long startTime, long endTime, int type) {
        if(type == 1) {
            return getPeriodOfDay(startTime, endTime);
        }else if(type == 2) {
            return "上午";
        } else if (type == 3) {
            return "下午";
        } else if (type == 4) {
            return "晚上";
        } else {
            return "全天";
        }
    }


    /**
     * Keeps the last two characters, so a four-character name "abcd" becomes "cd". Strings of
     * length two or less come back unchanged. A null input throws InvalidParameterException.
     */
    public static String lastTwoChars(String str) {
        if (str == null) throw new InvalidParameterException("name must not null");

        int len = str.length();

        if (len <= 2) {
            return str;
        } else {
            return str.substring(len - 2, len);
        }

    }

    /**
     * Applies the formatTimeRange branches to two TextViews. For type 7, only the start view is
     * written and the end view keeps whatever text it had.
     */
    public static void setTimeViews(TextView startView, TextView endView, WorkbenchDetailVo model) {
        if (model.getWorkbenchType() == 999 && DateUtils.isSameDay(model.getEventStartTime(), model.getEventEndTime())) {
            startView.setText(DateUtils.formatDateAndTime(model.getStartTime()));
            endView.setText(AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime())));
            return;
        }

        if (model.getWorkbenchType() == 7) {
            startView.setText(DateUtils.formatDateAndTime(model.getStartTime()));
            return;
        }

        boolean isBegin = (model.getStartTime() == DateUtils.getDayStart(model.getStartTime()));//0点就算今天开始的
        boolean isEnded = DateUtils.isDayEnd(model.getEndTime());
        if (isBegin && isEnded) {

            // Only this branch changes visibility. A recycled end view hidden here stays GONE
            // unless the caller makes it visible again.
            endView.setVisibility(View.GONE);//全天的事件不显示结束时间
            startView.setText(R.string.workbench_full_day);
        } else if (isBegin) {
            startView.setText(AppContext.getApplication().getString(R.string.workbench_over_one_day));
            endView.setText(AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime())));
        } else {

            if (isEnded) {
                startView.setText(DateUtils.formatDateAndTime(model.getStartTime()));
                endView.setText(AppContext.getApplication().getString(R.string.workbench_the_begin));
            } else {
                startView.setText(DateUtils.formatDateAndTime(model.getStartTime()));
                endView.setText(AppContext.getApplication().getString(R.string.workbench_end_time, DateUtils.formatDateAndTime(model.getEndTime())));
            }

        }

    }

    /**
     * 是否是支持的类型的显示内容
     * 如果是类型是11（行程），并且fromsource是6，7，8 则支持
     */
    private static boolean isSupportedContent(ContentDetail content) {
        // Type 9, and any value not in workbenchTypes, is rejected outright. For type 11, only
        // sources 6, 7 and 8 pass.
        if (workbenchTypes.contains(content.getWorkBentchType())) {
            if (content.getWorkBentchType() == 11) {
                return content.getFromSource() == 6 || content.getFromSource() == 7 || content.getFromSource() == 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Ordering rules, each applied only when the earlier ones tie: type 6 first; all-day type 999
     * items next; ascending sort time; timeType 5 first; team items by joiner order; non-team
     * before team; then title. It returns 0 when either title is null.
     */
    public static Comparator<WorkbenchDetailVo> displayOrderComparator() {
        return (a, b) -> {
            if (a.getWorkbenchType() == 6 && b.getWorkbenchType() != 6) {
                return -1;
            } else if (b.getWorkbenchType() == 6 && a.getWorkbenchType() != 6) {
                return 1;
            }


            //全天的事件排在前面
            boolean aAllDay = a.getWorkbenchType() == 999 && a.getAllDay();
            boolean bAllDay = b.getWorkbenchType() == 999 && b.getAllDay();
            if (aAllDay && !bAllDay) {
                return -1;
            } else if (bAllDay && !aAllDay) {
                return 1;
            }

            //根据时间排序
            long ta = getSortTime(a);
            long tb = getSortTime(b);
            // Only the sign of the difference is used, so any unequal times return -1 or 1, never
            // the difference itself.
            if (ta != tb) {
                double result = ta - tb;
                if (result < 0) {
                    return -1;
                } else {
                    return 1;
                }
            }


            //全天事件排在前面
            if (a.getTimeType() == 5 && b.getTimeType() != 5) {
                return -1;
            } else if (a.getTimeType() != 5 && b.getTimeType() == 5) {
                return 1;
            }

            // Both team items are ranked first by the team order of their first joiner. The second
            // joiner breaks ties unless item a's ScheduleOrder reports all-in.
            if (a.getWorkbenchType() == 7 && b.getWorkbenchType() == 7) {
                ScheduleOrder orderA = getTeamJoinOrder(a);
                ScheduleOrder orderB = getTeamJoinOrder(b);
                if (orderA.getFirstOrder() != orderB.getFirstOrder()) {
                    return orderA.getFirstOrder() - orderB.getFirstOrder();
                } else if (!orderA.isAllIn()) {
                    return orderA.getSecondOrder() - orderB.getSecondOrder();
                }
            }

            //如果不是团队日程排在团队日程前面
            if (a.getWorkbenchType() != 7 && b.getWorkbenchType() == 7) {
                return -1;
            } else if (a.getWorkbenchType() == 7 && b.getWorkbenchType() != 7) {
                return 1;
            }


            //根据名字排序
            if ((a.getTitle() != null && b.getTitle() != null)) {
                return a.getTitle().compareTo(b.getTitle());
            }
            return 0;
        };
    }

    public static Comparator<WorkbenchDetailVo> displayOrderWithSourceComparator() {

        // Same ordering as displayOrderComparator, except that no team-joiner ordering is applied
        // and type 11 items from source 7 are moved back.
        return (a, b) -> {

            if (a.getWorkbenchType() == 6 && b.getWorkbenchType() != 6) {
                return -1;
            } else if (b.getWorkbenchType() == 6 && a.getWorkbenchType() != 6) {
                return 1;
            }


            //来源为7的行程往后排
            if (a.getWorkbenchType() == 11 && a.getFromSource() == 7) {
                return 1;
            } else if (b.getWorkbenchType() == 11 && b.getFromSource() == 7) {
                return -1;
            }


            //全天的事件排在前面
            boolean aAllDay = a.getWorkbenchType() == 999 && a.getAllDay();
            boolean bAllDay = b.getWorkbenchType() == 999 && b.getAllDay();
            if (aAllDay && !bAllDay) {
                return -1;
            } else if (bAllDay && !aAllDay) {
                return 1;
            }


            //根据时间排序
            long ta = getSortTime(a);
            long tb = getSortTime(b);

            if (ta != tb) {
                double result = ta - tb;
                if (result < 0) {
                    return -1;
                } else {
                    return 1;
                }
            }


            //全天事件排在前面
            if (a.getTimeType() == 5 && b.getTimeType() != 5) {
                return -1;
            } else if (a.getTimeType() != 5 && b.getTimeType() == 5) {
                return 1;
            }


            //根据标题排序
            if ((a.getTitle() != null && b.getTitle() != null)) {
                return a.getTitle().compareTo(b.getTitle());
            }

            return 0;
        };

    }


    /**
     * Sets the conflict flag on both items when their times collide. It never clears a flag. Type
     * 999 items are never marked. Types 7, 3, 10 and 11 use their start and end interval. All
     * other types are a single point at their remind time, shown by end = -1.
     */
    public static void markConflict(WorkbenchDetailVo thing1, WorkbenchDetailVo thing2) {
        if(thing1.getWorkbenchType()==999||thing2.getWorkbenchType()==999) return;

        long start1,end1,start2,end2;
        //end为-1表示无时间段
        if(thing1.getWorkbenchType()==7
                ||thing1.getWorkbenchType()==3
                ||thing1.getWorkbenchType()==10
                ||thing1.getWorkbenchType()==11){
            start1=thing1.getStartTime();
            end1=thing1.getEndTime();
        }else {
            start1=thing1.getRemindTime();
            end1=-1;
        }
        if(thing2.getWorkbenchType()==7
                ||thing2.getWorkbenchType()==3
                ||thing2.getWorkbenchType()==10
                ||thing2.getWorkbenchType()==11){
            start2=thing2.getStartTime();
            end2=thing2.getEndTime();
        }else {
            start2=thing2.getRemindTime();
            end2=-1;
        }


        //1.两个都是无时间段事件
        if(end1==-1&&end2==-1){
            // Two points conflict only when their times are exactly equal.
            if(start1==start2){
                thing1.setConflictStates(1);
                thing2.setConflictStates(1);
            }
            //2.1的开始时间在2的区间中
        }else if(end1==-1){
            // A point conflicts when it falls inside the interval from start up to, but not
            // including, end. With an interval of 10:00 to 11:00, a point at 10:00 conflicts and a
            // point at 11:00 does not.
            if(start1>=start2&&start1<end2){
                thing1.setConflictStates(1);
                thing2.setConflictStates(1);
            }
            //3.2的开始时间在1的区间中
        }else if(end2==-1){
            if(start2>=start1&&start2<end1){
                thing1.setConflictStates(1);
                thing2.setConflictStates(1);
            }
            //4.两个时间段
        }else {
            // Two intervals overlap when each one ends after the other starts. Intervals that only
            // touch, such as 09:00 to 10:00 and 10:00 to 11:00, are not marked.
            if(end1>start2&&end2>start1){
                thing1.setConflictStates(1);
                thing2.setConflictStates(1);
            }
        }

    }
    /**
     * 按筛选模式和当前用户在团队中的角色标记冲突
     */
    public static void markConflictsByRole(ArrayList<ArrayList<WorkbenchDetailVo>> dayLists, int filterMode, TeamMemberDetailVo teamDetail, String userId){
        // Mode 1 checks the logged-in user's own items with filter 0, which hides tasks, cancelled
        // items and team items the user created but did not join. The other modes need team data
        // and a team role.
        if(filterMode==1){
            // The lists are copied so that removeFiltered drops items only from the copies. The
            // clones are shallow, so conflict flags still land on the original item objects.
            List<List<WorkbenchDetailVo>>  copy=copyLists(dayLists);
            markConflictsInLists(copy,UserSession.getInstance().getUserId(),0);
            return;
        }
        if (teamDetail == null) {
            return;
        }
        int userRole=getCurrentUserRole(teamDetail);
        // Users who are neither members nor secretaries get no marking in modes 2 and 3.
        if(userRole==0) return;
        if(filterMode==3){
            // In mode 3, a secretary checks the team items joined by the given userId, while a
            // member checks their own. The userId parameter is used only in this case.
            if(userRole==2){
                List<List<WorkbenchDetailVo>>  copy=copyLists(dayLists);
                markConflictsInLists(copy, userId,1);
            }else {
                List<List<WorkbenchDetailVo>>  copy=copyLists(dayLists);
                markConflictsInLists(copy,UserSession.getInstance().getUserId(),1);
            }
        }else if(filterMode==2) {
            if (userRole == 1) {
                List<List<WorkbenchDetailVo>> copy = copyLists(dayLists);
                markConflictsInLists(copy, UserSession.getInstance().getUserId(), 1);
            } else {
                // In mode 2, a secretary marks conflicts for each member's joined team items in
                // turn, with fresh copies on each pass because removeFiltered shortens them.
                List<MemberVo> members = teamDetail.getMembers();
                for (MemberVo member : members) {
                    List<List<WorkbenchDetailVo>> copy = copyLists(dayLists);
                    markConflictsInLists(copy, member.getUid(), 1);
                }
            }
        }
    }

    /**
     * Marks conflicts across every day in the map with the personal filter (mode 0). It uses
     * AccountManager's uid, which isHiddenForMe does not read; that method reads UserSession
     * instead.
     */
    public static void markAllConflicts(TreeMap<Long,ArrayList<WorkbenchDetailVo>> days){
        String myUid= AccountManager.getInstance().getUid();
        List<List<WorkbenchDetailVo>> lists = new ArrayList<>();
        for (Map.Entry<Long,ArrayList<WorkbenchDetailVo>> entry : days.entrySet()) {
            ArrayList<WorkbenchDetailVo> clone = (ArrayList<WorkbenchDetailVo>) entry.getValue().clone();
            lists.add(clone);
        }
        markConflictsInLists(lists,myUid,0);
    }

    /**
     * Filters each day list in place, then compares every unordered pair once. For three items, j
     * + 1 runs over (0,1), (0,2) and (1,2). Lists with zero or one item are skipped. Callers pass
     * copies because items are removed.
     */
    public static void markConflictsInLists(List<List<WorkbenchDetailVo>> dayLists, String userId, int filterMode){
        removeFiltered(dayLists,userId,filterMode);
        for (List<WorkbenchDetailVo> dayList : dayLists) {
            int size = dayList.size();
            for (int i = 0; i < size-1; i++) {
                for (int j = i; j < size-1; j++) {
                    markConflict(dayList.get(i),dayList.get(j+1));
                }
            }
        }

    }

    /**
     * Returns 1 for a member, 2 for a secretary, or 0 for neither. Members are checked first, so a
     * user in both lists counts as a member.
     */
    public static int getCurrentUserRole(TeamMemberDetailVo teamDetail){
        String myUid = UserSession.getInstance().getUserId();
        List<MemberVo> members = teamDetail.getMembers();
        for (MemberVo member : members) {
            if(member.getUid().equals(myUid))
                return 1;
        }
        List<MemberVo> secretarys = teamDetail.getSecretarys();
        for (MemberVo secretary : secretarys) {
            if(secretary.getUid().equals(myUid))
                return 2;
        }
        return 0;
    }

    /**
     * Shallow clone of each day list. The item objects are shared with the source lists.
     */
    private  static  ArrayList<List<WorkbenchDetailVo>> copyLists(ArrayList<ArrayList<WorkbenchDetailVo>> dayLists) {
        ArrayList<List<WorkbenchDetailVo>> copy = new ArrayList<>();
        for (ArrayList<WorkbenchDetailVo> dayList : dayLists) {
            copy.add((ArrayList<WorkbenchDetailVo>) dayList.clone());
        }
        return copy;
    }

    /**
     * Assigns a timeType from the start hour and may move the end time; the caller's item is
     * changed. For start 00:00 and end 12:00, the end becomes 11:59:59 and the timeType 2. A start
     * at hour 0 with any other end gets timeType 5 and returns the start.
     */
    public static long normalizeTimeRange(WorkbenchDetailVo item) {
        long start = item.getStartTime();
        long end = item.getEndTime();
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(start);
        int startTimeType = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.setTimeInMillis(end);

        if (startTimeType == 0) {
            int endTimeType = calendar.get(Calendar.HOUR_OF_DAY);
            if (endTimeType == 12) {
                calendar.add(Calendar.SECOND,-1);
                item.setTimeType(2);

                item.setEndTime(calendar.getTimeInMillis());
                return item.getEndTime();
            } else {
                item.setTimeType(5);
                return start;
            }
        } else if (startTimeType == 12) {
            calendar.add(Calendar.SECOND,-1);
            item.setTimeType(3);
            item.setEndTime(calendar.getTimeInMillis());
            return item.getEndTime();
        } else if (startTimeType == 18) {
            calendar.add(Calendar.SECOND,59);
            item.setTimeType(4);
            start = calendar.getTimeInMillis();
        }
        // Any other start hour leaves timeType and end time unchanged and returns the start.
        return start;
    }

    /**
     * Items with timeType 1 are normalized from their hours. Types 2 and 3 are recomputed, and all
     * others are left as they are. The long value returned by normalizeTimeRange is discarded
     * here.
     */
    public static void normalizeTimeTypes(ArrayList<WorkbenchDetailVo> items) {
        for (WorkbenchDetailVo item : items) {
            if (item.getTimeType() == 1) {
                normalizeTimeRange(item);
            } else if (item.getTimeType() == 2 || item.getTimeType() == 3) {
                item.setTimeType(computeTimeType(item.getStartTime(), item.getEndTime(), item.getTimeType()));
            }
        }
    }

    /**
     * Only types 2 and 3 are recomputed. A start at hour 0 or 8 with an end in hour 11 gives 2, so
     * 08:00 to 11:30 becomes 2. A start at hour 0 or 8 with any other end gives 5. Any other start
     * gives 3.
     */
    public static int computeTimeType(long start, long end, int timeType) {
        if (timeType == 2 || timeType == 3) {
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(start);
            int startTimeType = calendar.get(Calendar.HOUR_OF_DAY);
            calendar.setTimeInMillis(end);
            int endTimeType = calendar.get(Calendar.HOUR_OF_DAY);
            if (startTimeType == 0 || startTimeType == 8) {

                if (endTimeType == 11) {
                    return 2;
                } else {
                    return 5;
                }
            } else {
                return 3;
            }
        }
        return timeType;

    }

    /**
     * Type 6 items are always dropped. Mode 0 applies the personal hiding rules. Any other mode
     * keeps only team items that userId has joined.
     */
    public static boolean shouldRemove(WorkbenchDetailVo o,int filterMode,String userId){
        if (o.getWorkbenchType() ==6)
            return true;
        else if(filterMode==0){
            return isHiddenForMe(o);
        }else {
            return isNotJoinedBy(o, userId);
        }
    }
    public static void removeFiltered(List<List<WorkbenchDetailVo>> dayLists,String userId,int filterMode){
        for (List<WorkbenchDetailVo> dayList : dayLists) {
            if (dayList == null) continue;
            // Stepping the index back after remove() keeps the element that slid into this slot
            // from being skipped. Null day lists are passed over.
            for (int index = 0; index < dayList.size(); index++) {
                WorkbenchDetailVo thing = dayList.get(index);
                if (shouldRemove(thing,filterMode,userId)) {
                    dayList.remove(index);
                    index--;
                }
            }
        }

    }

    /**
     * Removes unsupported entries from each day's list in place, using the same step-back loop.
     * The map keys remain even when a list ends up empty.
     */
    public static void removeUnsupported(TreeMap<Long, ArrayList<WorkBenchDetail>> thingLists) {
        Set<Map.Entry<Long, ArrayList<WorkBenchDetail>>> entrySet = thingLists.entrySet();
        for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : entrySet) {
            ArrayList<WorkBenchDetail> value = entry.getValue();
            if (value == null) continue;
            for (int index = 0; index < value.size(); index++) {
                WorkBenchDetail thing = value.get(index);
                if (!isSupportedContent(thing.getContentDetail())) {
                    value.remove(index);
                    index--;
                }
            }
        }
    }


    /**
     * 对当前用户是否应隐藏
     */
    private static boolean isHiddenForMe(WorkbenchDetailVo vo) {
        // Hidden from the personal view: type 4 items, items with cancel status 1 or 2, and team
        // items the user created without joining.
        if (vo.getWorkbenchType() == 4)
            return true;
        else if (vo.getCancelStatus() == 2 || vo.getCancelStatus() == 1) {
            return true;
        } else if (isCreatedBySelfNotJoiner(vo, UserSession.getInstance().getUserId())) {
            return true;
        }


        return false;
    }


    private static boolean isCreatedBySelfNotJoiner(WorkbenchDetailVo vo, String userId) {
        // Only team items are considered. A missing creator means the item is not hidden, and the
        // creator's joiner flag decides the rest.
        if (vo.getWorkbenchType() == 7) {
            CreateUser creator = CommonUtils.fromJsonClass(vo.getFromUser(), CreateUser.class);
            if (creator == null) return false;
            if (creator.getUid().equals(userId)) {
                return !vo.isCreatorJoiner();
            }
        }
        return false;
    }


    private static boolean isNotJoinedBy(WorkbenchDetailVo vo, String userId) {
        // Non-team items always count as not joined, so member-based filtering keeps team items
        // only. A missing joiner list also counts as not joined.
        if (vo.getWorkbenchType() != 7) return true;

        List<TeamScheduleUser> joiners = CommonUtils.fromJsonType(vo.getTeamJoiners(), new TypeToken<List<TeamScheduleUser>>() {
        });
        if (joiners != null) {
            for (TeamScheduleUser user : joiners) {
                if (user.getUid().equals(userId)) return false;
            }
        }
        return true;
    }

    /**
     * Returns the travel page URL from UrlConfig.
     */
    public static String getUbanAppKey() {
        return UrlConfig.travelPageUrl;

    }

    public static TeamMemberDetailVo getCurrentTeamDetail() {
        return AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
    }

    /**
     * Returns -1 when both calendars fall on the same date key. Otherwise it moves the caller's
     * first calendar to 09:00, 14:00 or 18:00 for reminderTime 0, 1 or anything else, and returns
     * that instant. Seconds and milliseconds are left as they were.
     */
    public static long nextReminderTime(Calendar first, Calendar second, int reminderTime) {
        boolean sameDay = DateUtils.formatDateKey(first.getTimeInMillis()).equals(DateUtils.formatDateKey(second.getTimeInMillis()));
        if (sameDay) return -1;

        if (reminderTime == 0) {
            //上午
            first.set(Calendar.HOUR_OF_DAY, 9);
        } else if (reminderTime == 1) {
            //下午
            first.set(Calendar.HOUR_OF_DAY, 14);
        } else {
            //晚上
            first.set(Calendar.HOUR_OF_DAY, 18);
        }

        first.set(Calendar.MINUTE, 0);
        return first.getTimeInMillis();
    }

    //获取城市的天气预报
    public static Observable<List<LocalDayWeatherForecast>> queryWeatherForecast(Context ctx, LocationParams params) {
        // Each subscription starts a new forecast search for the city in the params. The result
        // arrives through the listener on the search's own callback.
        return Observable.create(emitter -> {

            WeatherSearchQuery query = new WeatherSearchQuery(params.getCity(), WeatherSearchQuery.WEATHER_TYPE_FORECAST); // 检索参数为城市和天气类型，实时天气为1、天气预报为2
            WeatherSearch wsh = new WeatherSearch(ctx);
            wsh.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                    // Only a forecast query is issued, so a live-weather callback is reported as
                    // an error. After onError the create emitter ignores the onComplete that
                    // follows.
                    emitter.onError(new AceException(0));
                    emitter.onComplete();
                }


                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
                    // On success, the day-by-day forecast list is emitted once before completion.
                    // Any other code becomes an AceException(0).
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        //成功
                        emitter.onNext(localWeatherForecastResult.getForecastResult().getWeatherForecast());

                    } else {
                        //失败
                        emitter.onError(new AceException(0));
                    }
                    emitter.onComplete();
                }


            });
            wsh.setQuery(query);
            wsh.searchWeatherAsyn();
        });
    }

    /**
     * Walks the calendar from today to yesterday and the day before, then forward three days to
     * tomorrow and one more to the day after, comparing exact millisecond values. Any other
     * instant, including a time later in a named day, gives "".
     */
    public static String getRelativeDayName(long day) {

        Calendar calendar = DateUtils.getTodayCalendar();
        long today = calendar.getTimeInMillis();
        if(day==today){
            return "今天";
        }
        calendar.add(Calendar.DAY_OF_YEAR,-1);
        long yesterday = calendar.getTimeInMillis();
        if(day==yesterday){
            return "昨天";
        }
        calendar.add(Calendar.DAY_OF_YEAR,-1);
        long theDayBeforeYesterday = calendar.getTimeInMillis();
        if(day==theDayBeforeYesterday){
            return "前天";
        }

        calendar.add(Calendar.DAY_OF_YEAR,3);
        long tomorrow = calendar.getTimeInMillis();
        if(day==tomorrow){
            return "明天";
        }
        calendar.add(Calendar.DAY_OF_YEAR,1);
        long theDayAfterTomorrow = calendar.getTimeInMillis();
        if(day==theDayAfterTomorrow){
            return "后天";
        }
        return "";
    }

    public static String formatMonth(long timestamp) {

        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(timestamp);
        // Calendar months count from zero, so January prints as "1月".
        return  (calendar.get(Calendar.MONTH)+1)+"月";
    }

    public static String formatDate(long timestamp) {
        // The timestamp is compared as given, so only a value equal to a day start returned by the
        // today calendar gets a relative name. Other values fall back to the plain date.
        String dayName = getRelativeDayName(timestamp);

        if (!TextUtils.isEmpty(dayName)) {
            return dayName;
        } else {
            return DateUtils.formatDate(timestamp);
        }
    }

    /**
     * 根据前一天计算查询的时间区间
     */
    public static long[] getMonthRangeToPreviousDay(long time) {
        long[] range = new long[2];

        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        long dayBefore = calendar.getTimeInMillis();
        long startTime = DateUtils.getRangeStart(dayBefore);

        range[0] = startTime;
        if (DateUtils.isInSameRange(time, dayBefore)) {
            range[1] = DateUtils.getDayStart(dayBefore);

        } else {

            range[1] = DateUtils.getRangeEnd(dayBefore);
        }

        return range;
    }

    /**
     * Same shortening as joinMemberNames, applied to parsed joiner entries instead of team
     * members.
     */
    private static String joinUserNames(List<CreateUser> joiners) {
        String result = "";
        if (joiners == null) return "";
        if (joiners.size() == 1) {
            result = lastTwoChars(joiners.get(0).getName());
        } else if (joiners.size() == 2) {
            for (int i = 0; i < 2; i++) {
                result = result + lastTwoChars(joiners.get(i).getName());
                if (i == 0) {
                    result = result + "、";
                }
            }
        } else if (joiners.size() > 2) {
            result = lastTwoChars(joiners.get(0).getName()) + "...";
        }
        return result;
    }

    /**
     * Moves the time to noon of the same day with the milliseconds set to 2, so the result is two
     * milliseconds past 12:00:00.
     */
    public static long getNoonTime(long time) {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 2);
        return calendar.getTimeInMillis();
    }

    /**
     * Unlisted types, including 6 and 9, return "" because the final else replaces the "日程"
     * default.
     */
    public static String getTypeName(int workbenchType) {
        String target = "日程";
        if (workbenchType == 3) {
            target = "会议";
        } else if (workbenchType == 4) {
            target = "任务";
        } else if (workbenchType == 999 || workbenchType == 10) {
            target = "日程";
        } else if (workbenchType == 2) {
            target = "通知";
        } else if (workbenchType == 1 || workbenchType == 5) {
            target = "提醒";
        } else if (workbenchType == 7) {
            target = "团队";
        } else if (workbenchType == 8) {
            target = "电话会议";
        } else if (workbenchType == 11) {
            target = "行程";
        } else {
            target = "";
        }
        return target;
    }


}
