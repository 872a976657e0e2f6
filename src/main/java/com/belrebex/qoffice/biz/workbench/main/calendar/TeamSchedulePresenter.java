/*
 * Drives the team schedule screen. It loads the user's own events grouped by day, can merge system
 * calendar events into them, sorts each day's list and shows the result; it also loads team
 * schedules and rosters and deletes several kinds of event. Own-event loads share loadedFrom,
 * answers and shownAnswer, so a result reaches the view only if it belongs to the latest window
 * start and is numbered after the last one shown. The day map from the repository is filled in
 * place by fetchAndGroup, sorted in place by sortAndShow, then handed to the view. Every
 * subscription is added to disposables.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import android.util.Pair;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.SystemCalendarRepository;
import com.belrebex.qoffice.biz.workbench.data.CalendarRepository;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import java.util.function.Consumer;
import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TeamSchedulePresenter extends BasePresenter<TeamScheduleView> {

    /**
     * Each repository is read from AppDataManager.getInstance() once, when the presenter is
     * created.
     */
    private WorkbenchRepository scheduleRepository = AppDataManager.getInstance().getWorkbenchPageSource();
    private TeamScheduleRepository teamScheduleRepository = AppDataManager.getInstance().getTeamScheduleSource();
    private TeamRemindRepository teamRemindRepository = AppDataManager.getInstance().getTeamRemindSource();
    private MemoRepository memoRepository = AppDataManager.getInstance().getMemoSource();
    private MeetingInviteApi meetingInviteApi = AppDataManager.getInstance().getMeetingInviteSource();
    private CalendarRepository calendarRepository = AppDataManager.getInstance().getCalendarSource();
    /**
     * Created lazily inside sortAndShow on its first run and reused for every later sort.
     */
    private Comparator<WorkbenchDetailVo> sorter;
    /**
     * The first day of the latest load: an earlier load's answer that comes after it is not shown.
     */
    private long loadedFrom;
    /**
     * Answers are numbered as they come (a load's cached days before its server's); one sorted
     * after a later one was shown is not shown over it.
     */
    private int answers;
    /**
     * Number of the last answer passed to showSchedules. It starts at 0, so the first answer,
     * numbered 1, always passes the answer check.
     */
    private int shownAnswer;

    /**
     * Adds system calendar events, from fromTime to the end of toTime's day, into the caller's
     * events map. Each event is keyed by the day start of its start time, and a new key is created
     * for any day the map lacked. whenDone runs after every emitted list, empty ones included, and
     * after an error, so a failed system load still lets the caller go on with the unmerged map.
     * It is not run on completion.
     */
    private void fetchAndGroup(long fromTime, long toTime, TreeMap<Long, ArrayList<WorkbenchDetailVo>> events, Runnable whenDone) {
        DisposableObserver<List<WorkbenchDetailVo>> observer = new DisposableObserver<List<WorkbenchDetailVo>>() {
            @Override
            public void onNext(List<WorkbenchDetailVo> t) {
                if (!t.isEmpty()) {
                    for (WorkbenchDetailVo event : t) {
                        // Example: events starting at 09:00 and 18:30 on the same day share one
                        // key and land in one list, appended after any events already there.
                        long dayKey = DateUtils.getDayStart(event.getStartTime());
                        //如果当天已经有了事之类，添加进去
                        if (events.get(dayKey) != null) {
                            events.get(dayKey).add(event);
                        } else {
                            ArrayList<WorkbenchDetailVo> newList = new ArrayList<>();
                            newList.add(event);
                            events.put(dayKey, newList);
                        }

                    }
                }
                if (whenDone != null) {
                    whenDone.run();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (whenDone != null) {
                    whenDone.run();
                }
            }

            @Override
            public void onComplete() {
            }
        };
        SystemCalendarRepository.getInstance().loadSystemEvents(fromTime, DateUtils.getDayEnd(toTime)).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Loads own calendar events as a pair of day-keyed event lists and day-keyed flags, and passes
     * each emitted pair to onSuccess. On error the message is shown only if a view is attached,
     * then onFailure runs. Either callback may be null.
     */
    private void fetchPairs(long fromTime, long toTime,
            Consumer<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> onSuccess, Runnable onFailure) {
        DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> observer =
                new DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>() {
                    @Override
                    public void onNext(Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>> t) {
                        if (onSuccess != null) {
                            onSuccess.accept(t);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, err) -> {
                            if (getView() != null) {
                                getView().showMessage(err);
                            }
                        });
                        if (onFailure != null) {
                            onFailure.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                };
        scheduleRepository.loadCalendarEvents(fromTime, toTime).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Shows the map only if the view is still attached, the load that started at fromTime is still
     * the latest, and this answer is newer than the last one shown. Example: two answers of one
     * load, numbered 1 and 2, finish sorting in the order 2, 1. Answer 2 is shown and sets
     * shownAnswer to 2; then answer 1 fails 1 > 2 and is dropped. If a later load changed
     * loadedFrom in the meantime, both are dropped.
     */
    private void sortAndShow(long fromTime, int answer, TreeMap<Long, ArrayList<WorkbenchDetailVo>> events, TreeMap<Long, Boolean> flags) {
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (getView() != null && fromTime == loadedFrom && answer > shownAnswer) {
                    shownAnswer = answer;
                    getView().showSchedules(events, flags, null);
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        Completable.create(emitter -> {
            if (sorter == null) {
                sorter = WorkbenchScheduleUtils.displayOrderComparator();
            }
            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : events.entrySet()) {
                // Both steps change each day's list in place; the same map objects are then passed
                // to showSchedules.
                WorkbenchScheduleUtils.normalizeTimeTypes(entry.getValue());
                Collections.sort(entry.getValue(), sorter);
            }
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Works the same way as fetchPairs, but reads the pair from getEventsAndFlags instead of
     * loadCalendarEvents.
     */
    private void fetchGroupedSchedules(long fromTime, long toTime,
            Consumer<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> onSuccess, Runnable onFailure) {
        DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> observer =
                new DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>() {
                    @Override
                    public void onNext(Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>> t) {
                        if (onSuccess != null) {
                            onSuccess.accept(t);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, err) -> {
                            if (getView() != null) {
                                getView().showMessage(err);
                            }
                        });
                        if (onFailure != null) {
                            onFailure.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                };
        scheduleRepository.getEventsAndFlags(fromTime, toTime).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Shared observer for the three team schedule queries. Each emitted list is shown with its
     * schedules and remarks and with null flags. It is not subject to the loadedFrom and answer
     * checks that guard own-event loads.
     */
    private DisposableObserver<TeamScheduleList> teamScheduleObserver() {
        return new DisposableObserver<TeamScheduleList>() {
            @Override
            public void onNext(TeamScheduleList t) {
                if (getView() != null) {
                    getView()
                            .showSchedules(t.getSchedules(), null, t.getRemarks());
                }
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, (code, err) -> {
                    if (getView() != null) {
                        getView().showMessage(err);
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Queries schedules for the given team and memberUid. loadTeamScheduleByTime and
     * loadFilteredTeamSchedule query by team and time through other repository methods.
     */
    public void loadTeamSchedule(long teamId, String memberUid, long fromTime,
            long toTime) {
        DisposableObserver<TeamScheduleList> observer = teamScheduleObserver();
        teamScheduleRepository.queryTeamSchedules(teamId, memberUid, fromTime, toTime).subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadTeamScheduleByTime(long teamId, long fromTime,
            long toTime) {
        DisposableObserver<TeamScheduleList> observer = teamScheduleObserver();
        teamScheduleRepository.queryTeamSchedulesInRange(teamId, fromTime, toTime).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * When mergeSystemEvents is true, system calendar events are merged into the first map before
     * sorting. The failure callback is empty, so a failed load only shows a message.
     */
    public void loadGroupedSchedules(long fromTime, long toTime, boolean mergeSystemEvents) {
        // loadedFrom is set before the request goes out, so an answer still in flight from an
        // earlier load with a different start is dropped by sortAndShow. An earlier load with the
        // same start is filtered only by answer number.
        loadedFrom = fromTime;
        fetchPairs(fromTime, toTime, reg -> {
            // The answer number is taken when the pair arrives, before any system merge. So
            // arrival order, not the order in which sorting finishes, decides which answer is
            // newer.
            int answer = ++answers;
            if (mergeSystemEvents) {
                // If the system load emits more than one list, sortAndShow runs once per list with
                // the same answer number. Only the first of those runs to finish can pass the
                // answer check.
                fetchAndGroup(fromTime, toTime, reg.first, () -> {
                    sortAndShow(fromTime, answer, reg.first, reg.second);
                });
            } else {
                sortAndShow(fromTime, answer, reg.first, reg.second);
            }
        }, () -> {
        });
    }

    /**
     * Saves the event without reporting success or failure to the view.
     */
    public void saveEvent(WorkbenchDetailVo event) {
        disposables.add(scheduleRepository.saveEvent(event)
                .compose(RxSchedulers.applyIoCompletable()).subscribe());
    }

    /**
     * The delete methods share one pattern. Each shows loading and runs the delete through the IO
     * transformer. On success it hides loading and asks the view to refresh; on failure the error
     * handler's callback hides loading and shows its message.
     */
    public void deleteMeetingInvite(long meetingId) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    getView().hideLoading();
                    getView().showMessage(err);
                }));
            }
        };
        meetingInviteApi.deleteInvite(meetingId).compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void deleteCalendar(long calendarId) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    // Error code -110 replaces the handler's message with a fixed text asking the
                    // user to cancel first; every other code shows err.
                    if (code == -110) {
                        getView().hideLoading();
                        getView().showMessage("请取消后删除");
                    } else {
                        getView().hideLoading();
                        getView().showMessage(err);
                    }
                }));
            }
        };
        calendarRepository.delete(calendarId).compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Passes the given time to the repository's deleteTeamRemind. deleteTeamRemind here makes the
     * same call with time 0L.
     */
    public void deleteEventRemind(long remindId, long remindTime) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    getView().hideLoading();
                    getView().showMessage(err);
                }));
            }
        };
        teamRemindRepository.deleteTeamRemind(remindId, remindTime)
                .compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void deleteMemo(long memoId, long remindTime) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    getView().hideLoading();
                    getView().showMessage(err);
                }));
            }
        };
        memoRepository.deleteMemo(memoId, remindTime)
                .compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void deleteBusinessCall(long orderId) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    getView().hideLoading();
                    getView().showMessage(err);
                }));
            }
        };
        // The phone call service is looked up from the router under the key "businesscall" on
        // every call.
        Router.getService(PhoneCallApi.class, "businesscall")
                .delete(orderId)
                .compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void deleteTeamRemind(long remindId) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetSignError(t, ((code, err) -> {
                    getView().hideLoading();
                    getView().showMessage(err);
                }));
            }
        };
        teamRemindRepository.deleteTeamRemind(remindId, 0L)
                .compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void deleteSchedule(long scheduleId) {
        getView().showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().refresh();
            }

            @Override
            public void onError(Throwable t) {
                // Team schedule deletes use the team remind error handler, not the meeting one
                // used by the other deletes.
                ErrorMessages.handleTeamRemindError(t, (code, err) -> {
                    getView().hideLoading();
                    // Code 1003 also removes the schedule from the local team schedule store and
                    // shows the no-schedule string instead of err. The entry is removed locally
                    // even though the delete reported an error.
                    if (code == 1003) {
                        err = AppContext.getApplication().getResources().getString(R.string.teamschedule_no_schedule);
                        ServiceLocator.getInstance().getTeamScheduleStore().deleteSchedule(scheduleId);
                        getView().showMessage(err);
                    } else {
                        getView().showMessage(err);
                    }
                });
            }
        };
        teamScheduleRepository.deleteTeamSchedule(scheduleId)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * A null event does nothing. Types 5, 2, 1, 10, 11 and 7 always ask to confirm the delete.
     * Types 4 and 999 always show a toast. An unlisted type does nothing.
     */
    public void requestDelete(WorkbenchDetailVo event) {
        if (event == null) {
            return;
        }
        // Every branch that asks to confirm the delete passes the workbench type, bid and remind
        // time.
        if (event.getWorkbenchType() == 5) {
            getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        }  else if (event.getWorkbenchType() == 2) {
            getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (event.getWorkbenchType() == 1) {
            getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (event.getWorkbenchType() == 10 || event
                .getWorkbenchType() == 11) {
            getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (event.getWorkbenchType() == 3) {
            //判断是否可以删除
            if (event.getCancelStatus() == 1
                    || !WorkbenchScheduleUtils.isCreatedByMe(event)
                    || DateTimeUtils.isBeforeNow(event.getStartTime()) || event.getApproveStatus() == 2 || event.getApproveStatus() == 3 || event.getApproveStatus() == -2) {
                // Type 3 asks to confirm when any one of these holds: it is cancelled, it was not
                // created by me, its start is already past, or its approve status is 2, 3 or -2.
                // Otherwise only a toast is shown.
                getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
            } else {
                // Example: an uncancelled type 3 event created by me, starting tomorrow, with
                // approve status 0 gets the tips_2 toast. With approve status 1 it gets the other
                // toast.
                if (event.getApproveStatus() == 0) {
                    getView().showToast(AppContext.getApplication().getString(R.string.delete_team_remind_tips_2));
                } else {
                    getView().showToast(AppContext.getApplication().getString(R.string.delete_team_remind_tips));
                }
            }
        } else if (event.getWorkbenchType() == 7) {
            getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (event.getWorkbenchType() == 4) {
            getView().showToast(AppContext.getApplication().getString(R.string.delete_task_remind_tips));
        } else if (event.getWorkbenchType() == 999) {
            getView().showToast(AppContext.getApplication().getString(R.string.delete_system_calendar_tips));
        } else if (event.getWorkbenchType() == 8) {
            if (event.getCancelStatus() == 1
                    || !WorkbenchScheduleUtils.isCreatedByMe(event)
                    || DateTimeUtils.isBeforeNow(event.getRemindTime())) {
                // Type 8 checks the remind time, not the start time, against now and has no
                // approval condition. Its fallback is always the same toast.
                getView().showDeleteConfirm(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
            } else {
                getView().showToast(AppContext.getApplication().getString(R.string.delete_team_remind_tips));
            }
        }
    }

    /**
     * Shows each emitted roster map; errors are ignored, so the view keeps any earlier roster.
     * Unlike the other loads, this one composes applyIoMainObservable.
     */
    public void loadRoster(long fromTime, long toTime) {
        DisposableObserver<TreeMap<Long, UserRosterInfo>> observer = new DisposableObserver<TreeMap<Long, UserRosterInfo>>() {

            @Override
            public void onNext(TreeMap<Long, UserRosterInfo> properties) {
                getView().showRoster(properties);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        scheduleRepository.getUserRosters(fromTime, toTime)
                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadFilteredTeamSchedule(long teamId,
            long fromTime,
            long toTime) {
        DisposableObserver<TeamScheduleList> observer = teamScheduleObserver();
        teamScheduleRepository.getTeamScheduleListByTime(teamId, fromTime, toTime).subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadDayItems(long fromTime, long toTime) {
        // Follows the same flow as loadGroupedSchedules with the system merge always on, but gets
        // the pair from getEventsAndFlags through fetchGroupedSchedules. It shares loadedFrom and
        // the answer counter with that method, so a call to either one supersedes an earlier call
        // to the other.
        loadedFrom = fromTime;
        fetchGroupedSchedules(fromTime, toTime, reg -> {
            int answer = ++answers;
            fetchAndGroup(fromTime, toTime, reg.first, () -> {
                sortAndShow(fromTime, answer, reg.first, reg.second);
            });
        }, () -> {
        });
    }
}
