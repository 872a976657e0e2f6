/*
 * Asks for location permission, locates the device, queries a multi-day weather forecast, and
 * caches each day's forecast keyed by day. It then shows the entry for the view's calendar day as
 * one line of text. It also answers TeamScheduleCallback calls with the current team member, team
 * id, selected member uid and scope, relaying display requests to ActivityWeatherView. onRefresh
 * sets scope to 2 when a team member is set and 1 otherwise, while refreshView reloads the member
 * and always sets 2.
 */
package com.belrebex.qoffice.biz.activity.listener;

import android.Manifest;
import android.app.Activity;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.main.TeamScheduleCallback;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import android.util.LongSparseArray;

import java.util.Calendar;

/**
 * Presenter for the weather header. It also acts as the TeamScheduleCallback for the selected team
 * member, and reports the scope through getScope.
 */
public class ActivityWeatherPresenter extends RxPresenter<ActivityWeatherView> implements TeamScheduleCallback {
    /**
     * Starts at 1. setScope, refreshView and onRefresh change it, and getScope reports it.
     */
    private int scope = 1;
    private TeamMemberDetailVo teamMember;
    private Activity activity;
    private String cityName;
    private String address;
    private int viewType;
    private String memberUid;
    private String memberName;

    /**
     * Keys are the millis of getTodayCalendar advanced by whole days. loadWeather looks entries up
     * with DateUtils.getDayMillis, so both must yield the same value for a given day or the lookup
     * misses.
     */
    private LongSparseArray<LocalDayWeatherForecast> forecastCache = new LongSparseArray<>();

    /**
     * Only stored and returned within this class.
     */
    private int forecastDays = 1;

    /**
     * Keeps the Activity for the permission prompt, location lookup and string resources. It reads
     * the current team member from the team schedule source at construction.
     */
    public ActivityWeatherPresenter(Activity activity) {
        this.activity = activity;
        teamMember = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
    }

    @Override
    public void setViewMode(int mode) {
        getView().setViewType(mode);
    }

    public void setForecastDays(int forecastDays) {
        this.forecastDays = forecastDays;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTeamMember(TeamMemberDetailVo teamMember) {
        this.teamMember = teamMember;
    }

    @Override
    public void showTitle(String title) {
        getView().showToast(title);
    }

    @Override
    public void refreshView() {
        teamMember = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
        scope = 2;
        getView().showState(scope);
    }

    @Override
    public TeamMemberDetailVo getTeamMember() {
        return teamMember;
    }

    @Override
    public void setLoadState(boolean showProgress, int errorCode) {
        getView().setViewSwitchState(showProgress, errorCode);
    }

    @Override
    public void selectPage(int page) {
        getView().showStep(page);
    }

    @Override
    public void attachView(ActivityWeatherView view) {
        super.attachView(view);
    }

    @Override
    public int getScope() {
        return scope;
    }

    /**
     * Uses the view's calendar, or now when the view returns null. It shows an empty string when
     * that day has no cached forecast, for example before the first forecast arrives, and always
     * calls dismissWeather afterwards.
     */
    public void loadWeather() {
        Calendar calendar = getView().getCalendar();
        if (null == calendar) {
            calendar = DateUtils.getNowCalendar();
        }
        LocalDayWeatherForecast f = forecastCache.get(DateUtils.getDayMillis(calendar));
        if (f != null) {
            // Formats as day weather, night temperature, a slash and day temperature. Day weather
            // "Sunny" with temperatures 12 and 20 gives "Sunny 12/20°".
            String weatherStr = new StringBuilder().append(f.getDayWeather())
                    .append(" ").append(f.getNightTemp())
                    .append("/").append(f.getDayTemp()).append("°").toString();
            getView().showWeather(weatherStr);
        } else {
            getView().showWeather("");
        }
        getView().dismissWeather();
    }

    public int getForecastDays() {
        return forecastDays;
    }

    /**
     * The team schedule callback reads the selected member's uid here.
     */
    @Override
    public String getSelectedMemberUid() {
        return memberUid;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns 0 when no team member is set.
     */
    @Override
    public long getTeamId() {
        if (null != teamMember) {
            return teamMember.getTeamId();
        }
        return 0;
    }

    public String getLocationCity() {
        return cityName;
    }

    /**
     * Expanded exactly when there is no team member.
     */
    @Override
    public boolean isExpanded() {
        return teamMember == null;
    }

    @Override
    public void onRefresh() {
        if (null != teamMember) {
            scope = 2;
        } else {
            scope = 1;
        }
        getView().refreshView();
    }

    public void requestLocationPermission() {
        // Shows the cached or empty weather at once, before the permission prompt and location
        // lookup.
        loadWeather();
        getView().setLoading(true);
        io.reactivex.disposables.Disposable subscribe = CommonUtils.requestPermissionsRx(activity, activity.getString(R.string.app_name) + "想获取您的位置信息",
                "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位",
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .filter(aBoolean -> aBoolean)
                .flatMap((granted) -> {
                    // Loading is turned off as soon as permission is granted, before locating.
                    getView().setLoading(false);
                    return TrailLocationHelper.locateOnIoThread(activity);
                })
                .flatMap(locationParams -> WorkbenchScheduleUtils.queryWeatherForecast(activity, locationParams))
                .compose(RxSchedulers.applyIoMainObservableCopy())
                .subscribe(forecastList -> {
                    // An empty or null forecast list leaves the existing cache untouched.
                    if (!CollectionUtils.isEmptyCollection(forecastList)) {
                        forecastCache.clear();
                        // The first forecast is stored under today, and each following one a day
                        // later. Three entries fill today, tomorrow and the day after.
                        Calendar calendar = DateUtils.getTodayCalendar();
                        for (LocalDayWeatherForecast f : forecastList) {
                            forecastCache.put(calendar.getTimeInMillis(), f);
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                        }
                        // Redraws from the refreshed cache for the view's current day.
                        loadWeather();
                    }
                }, throwable -> getView().setLoading(false));

        // Registers the subscription with the presenter through addDisposable.
        addDisposable(subscribe);
    }

    @Override
    public void reload() {
        getView().hideProgress();
    }
}
