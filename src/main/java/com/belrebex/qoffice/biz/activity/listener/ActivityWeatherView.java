package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;

import java.util.Calendar;

public interface ActivityWeatherView extends BaseView {
    void setProgress(int mode);

    void refreshView();

    void showToast(String des);

    void setLoading(boolean b);

    void updateLoadState(boolean showProgress, int errorCode);

    void showStep(int page);

    void showWeather(String weatherStr);

    /**
     * May return null; the presenter then uses the current time.
     */
    Calendar getCalendar();

    void showState(int state);

    void dismissWeather();

    void hideProgress();
}
