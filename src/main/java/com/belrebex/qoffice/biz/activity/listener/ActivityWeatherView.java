/*
 * Display operations that ActivityWeatherPresenter calls for the weather header and its
 * team-schedule relays. getCalendar supplies the day whose cached forecast is shown and may return
 * null.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;

import java.util.Calendar;

public interface ActivityWeatherView extends BaseView {
    void setViewType(int mode);

    void refreshView();

    void showToast(String des);

    void setLoading(boolean b);

    void setViewSwitchState(boolean noScroll, int typeTitle);

    void showStep(int page);

    void showWeather(String weatherStr);

    Calendar getCalendar();

    void showState(int state);

    void dismissWeather();

    void hideProgress();
}
