/*
 * Settings screen for the workbench calendar, with four switches and a clear-data action. Each
 * switch writes a boolean preference, and the remind switch and both hide switches also call the
 * ConflictPresenter. onResume redraws all switches from preferences. The system calendar switch
 * shows on only if its preference is set and calendar read permission is granted. onCreate asks
 * the presenter for the remind switch state, which comes back through showSwitchState. Clearing
 * runs a repository call after a confirm dialog and, on success, posts a schedule update event.
 */
package com.belrebex.qoffice.biz.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictView2;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;
import com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

public class WorkbenchSettingActivity extends SwipeBackActivity<ConflictPresenter> implements ConflictView2 {


    @BindView(R.id.system_calendar_sbtn)
    SwitchButton systemCalendarSbtn;
    @BindView(R.id.is_open_calendar_sbtn)
    SwitchButton isOpenCalendarSbtn;
    @BindView(R.id.is_hide_refuse_calendar)
    SwitchButton isHideRefuseCalendar;
    @BindView(R.id.is_hide_cancel_calendar)
    SwitchButton isHideCancelCalendar;


    /**
     * Holds the clear request so it is disposed in onDestroy, and its callbacks then no longer run
     * against the activity.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    public static void start(Context context) {
        Intent intent = new Intent(context, WorkbenchSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ConflictPresenter createPresenter() {
        return new ConflictPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbench_setting);
        // Binds the switch fields and the clear click. The fields are null until this runs, which
        // is why the listeners are attached only after it.
        ButterKnife.bind(this);

        initBackButton();
        systemCalendarSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The click is reported on every change, whether the switch is turned on or off.
            DotClickReporter.report(CodeTable.WORKBENCH_SETTING_SYSTEM_CALENDAR);
            //如果是开启，则获取系统日历
            if (isChecked) {
                // The preference is written as true before the permission prompt, so it stays true
                // even if the user denies. The next onResume still shows the switch off, because
                // the permission check fails.
                PrefsHelper.getInstance().putBoolean2("workbench_load_system_calendar", true);
                setInterceptFlag(true);
                CommonUtils.requestPermissions(this, getString(R.string.app_name) + "想获取您的日历权限",
                                               "以便帮您读取系统日历，快速调整日历信息", new CalendarAccessCallback(this),
                                               Manifest.permission.READ_CALENDAR);
            } else {
                PrefsHelper.getInstance().putBoolean2("workbench_load_system_calendar", false);
            }
        });
        // Saves the value and calls updateRemindSwitch only when it differs from the stored pref.
        // The default true must match the one used in onResume.
        isOpenCalendarSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PrefsHelper.getInstance().getBooleanWithDefault("workbench_open_calendar", true) != isChecked) {
                PrefsHelper.getInstance().putBoolean2("workbench_open_calendar", isChecked);
                getPresenter().updateRemindSwitch(isChecked);
            }
        });
        // Hide-refused uses filter type 2, and hide-cancelled below uses type 1. Both default to
        // false here and in onResume.
        isHideRefuseCalendar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_refuse_calendar", false) != isChecked) {
                PrefsHelper.getInstance().putBoolean2("workbench_hide_refuse_calendar", isChecked);
                getPresenter().updateFilterSwitch(2, isChecked);
            }
        });
        isHideCancelCalendar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_cancel_calendar", false) != isChecked) {
                PrefsHelper.getInstance().putBoolean2("workbench_hide_cancel_calendar", isChecked);
                getPresenter().updateFilterSwitch(1, isChecked);
            }
        });
        DotClickReporter.report(CodeTable.WORKBENCH_SETTING_ENTER);
        // The reply arrives in showSwitchState and may reset the remind switch that onResume set
        // from preferences.
        getPresenter().loadSwitchState();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a pending clear result is dropped while the activity
        // is still valid.
        RxUtils.disposeQuietly(disposables);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default here is true. So with no stored value and permission granted, the switch
        // shows on; with permission denied, it shows off whatever the preference says.
        boolean loadSystemCalendar = PrefsHelper.getInstance().getBooleanWithDefault("workbench_load_system_calendar", true);
        boolean hasCalendarPermission = CommonUtils.hasPermission(this, Manifest.permission.READ_CALENDAR);
        if (loadSystemCalendar && hasCalendarPermission) {
            systemCalendarSbtn.setCheckedImmediately(true);
        } else {
            systemCalendarSbtn.setCheckedImmediately(false);
        }
        // These defaults must match those in the onCreate listeners: true for the remind switch
        // and false for both hide switches.
        isOpenCalendarSbtn.setCheckedImmediately(PrefsHelper.getInstance().getBooleanWithDefault("workbench_open_calendar", true));
        isHideRefuseCalendar.setCheckedImmediately(PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_refuse_calendar", false));
        isHideCancelCalendar.setCheckedImmediately(PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_cancel_calendar", false));
    }

    @Override
    public void showConflict(ConflictVo conflictVo) {

    }

    @Override
    public void showSwitchState(boolean isOpen) {
        // Sets the remind switch from the presenter's result; the preference is touched only if
        // the switch's listener then sees a differing value.
        isOpenCalendarSbtn.setCheckedImmediately(isOpen);
    }

    @OnClick(R.id.rl_clear)
    void clear() {
        DotClickReporter.report(CodeTable.WORKBENCH_SETTING_CLEAR);
        // The dialog's confirm callback runs clearCalendarData. The text view is built separately
        // and set as the dialog's body.
        CommonDialog dialog = new CommonDialog(this, () -> clearCalendarData());
        TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        textView.setText(getString(R.string.wb_clear_tips));
        dialog.setCustomView(textView);
        dialog.show();
    }

    private void clearCalendarData() {
        showLoadingDialog();
        // applyIoMainObservable runs the request off the main thread and delivers results on it,
        // so the toasts and the loading dialog are touched on the UI thread.
        disposables.add(WorkbenchRepository.getInstance().clearWorkBench().compose(RxSchedulers.applyIoMainObservable()).subscribe((integer) -> {
            dismissLoadingDialog();
            // A result of 0 means success. Any other integer, such as 1, shows the same retry
            // toast as an error does.
            if (integer == 0) {
                ToastUtils.showTextToast(this, "清理成功");

                // Posts an EventUpdateSchedule carrying the ids 2, 3 and 5, so that subscribers
                // can refresh for those ids.
                HashSet<Integer> hashSet = new HashSet<>();
                hashSet.add(2);
                hashSet.add(3);
                hashSet.add(5);
                EventBus.getDefault().post(new EventUpdateSchedule(hashSet));
            } else {
                ToastUtils.showTextToast(this, "清理失败，请重试");
            }
        }, (throwable) -> {
            // Errors also dismiss the loading dialog, so it does not stay up after a failed call.
            dismissLoadingDialog();
            ToastUtils.showTextToast(this, "清理失败，请重试");
        }));
    }
}
