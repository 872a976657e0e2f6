/*
 * Settings screen for new-message alerts, message detail and a daily schedule reminder with a
 * chosen time. The switches are read from settingManager in refreshSettingState and written back,
 * with notifyTime, in saveSettingState. Changing the detail switch also sends a push type to the
 * push center, and the listeners tie the alert and detail switches together. When the activity is
 * destroyed, a stored on value for the schedule switch re-arms the daily notification.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.protocol.pushcenter.SetPushTypeCallback;
import com.belrebex.qoffice.biz.schedule.ScheduleNotifier;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.vote.view.PickerListener;
import com.belrebex.sdcy.R;

/**
 * 消息通知提醒
 */
public class NewMsgSettingActivity extends BasicSettingActivity {

	@BindView(R.id.switch_btn_new_msg_receive)
	SwitchButton btnNewMsgAlert;

	@BindView(R.id.switch_btn_new_msg_detail)
	SwitchButton btnNewMsgDetail;

	@BindView(R.id.schedule_notify_switch)
	SwitchButton mScheduleNotifySbtn;

	@BindView(R.id.schedule_time_layout)
	RelativeLayout mScheduleTimeLayout;

	@BindView(R.id.schedule_notify_time_select_dialog)
	ChooseType mNotifyTimeSelectDialog;

	@BindView(R.id.debug_schedule_notify_time_select_dialog)
	TimePicker mDebugNotifyTimeSelectDialog;

	@BindView(R.id.schedule_notify_time)
	TextView mScheduleNotifyTimeTv;
	/**
	 * The chosen reminder time as shown in the label. It starts from the stored value or from
	 * element 5 of the time array, changes on each pick, and is stored only by saveSettingState.
	 */
	private String notifyTime;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, NewMsgSettingActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void refreshSettingState() {
		btnNewMsgAlert.setChecked(settingManager.getBoolean("NewMsgAlert"));
		btnNewMsgDetail.setChecked(settingManager.getBoolean("NewMsgDetail"));
		// When the key is absent, the schedule switch defaults to on, unlike the other two
		// switches.
		if (!settingManager.contains("scheduleNotifySwitch")) {
			mScheduleNotifySbtn.setChecked(true);
		} else {
			mScheduleNotifySbtn.setChecked(settingManager.getBoolean("scheduleNotifySwitch"));
		}

		// On first run, while HasInit is not yet true, all three switches are forced on. HasInit
		// is written here rather than in saveSettingState.
		if (needsInit()) {
			btnNewMsgAlert.setChecked(true);
			btnNewMsgDetail.setChecked(true);
			mScheduleNotifySbtn.setChecked(true);
			settingManager.putBoolean2("HasInit", true);
		}
	}

	@Override
	protected void saveSettingState() {
		settingManager.putBoolean2("NewMsgAlert", btnNewMsgAlert.isChecked());
		settingManager.putBoolean2("NewMsgDetail", btnNewMsgDetail.isChecked());

		settingManager.putBoolean2("scheduleNotifySwitch", mScheduleNotifySbtn.isChecked());
		settingManager.putString2("scheduleNotifyTime", notifyTime);
	}

	/**
	 * True until HasInit has been stored as true.
	 */
	protected boolean needsInit() {
		return !settingManager.getBoolean("HasInit");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtils.applyPushAnimationTheme(this);
		super.onCreate(savedInstanceState);

		// This must run before the label and the picker below use notifyTime. The
		// schedule_daily_notify_time array needs at least six entries, or the fallback lookup of
		// element 5 throws ArrayIndexOutOfBoundsException.
		notifyTime = settingManager.getStringWithDefault("scheduleNotifyTime", getResources().getStringArray(R.array.schedule_daily_notify_time)[5]);

		initBackButton();

		mNotifyTimeSelectDialog.setTitle(getString(R.string.setting_schedule_notify_time));
		btnNewMsgAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Turning alerts off also turns detail off, which runs the detail listener and
				// sends push type 1; turning alerts on leaves detail as it was. Example: with both
				// on, the user turns alerts off, so detail goes off and 1 is sent; if the call
				// returns a nonzero code, detail goes back on while alerts stay off.
				if (!isChecked) {
					btnNewMsgDetail.setChecked(isChecked);
				}
			}
		});

		btnNewMsgDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
				DotClickReporter.report(CodeTable.NEW_MSG_DETAIL_SWITCH);
				// The push type is sent as 0 when details are on and 1 when they are off. On
				// success, turning details on also turns alerts on. On any nonzero code the switch
				// is reverted without sending another request.
				IosTokenClient.get().async_setPushType(isChecked ? 0 : 1, new SetPushTypeCallback() {
					@Override
					protected void process(int retCode) {
						if (retCode == 0) {
							if (isChecked) {
								btnNewMsgAlert.setChecked(isChecked);
							}
						} else {
							btnNewMsgDetail.setCheckedNoEvent(!isChecked);
						}
					}
				});
			}
		});
		mScheduleNotifySbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				DotClickReporter.report(CodeTable.SCHEDULE_NOTIFY_SWITCH);

				// The time row is shown only while the reminder switch is on.
				if (isChecked) {
					mScheduleTimeLayout.setVisibility(View.VISIBLE);
				} else {
					mScheduleTimeLayout.setVisibility(View.GONE);
				}
			}
		});

		mScheduleTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				DotClickReporter.report(CodeTable.SCHEDULE_NOTIFY_TIME_CLICK);
				mNotifyTimeSelectDialog.setVisibility(View.VISIBLE);
				// Opens the picker on the current value rather than on its first entry.
				mNotifyTimeSelectDialog.setSelected(notifyTime);
			}
		});

		mScheduleNotifyTimeTv.setText(notifyTime);

		mNotifyTimeSelectDialog.setData(getResources().getStringArray(R.array.schedule_daily_notify_time));
		mNotifyTimeSelectDialog.setPickerListener(new PickerListener() {
			@Override
			public void onPicked(String cont) {
				// Only the in-memory time and its label change here; the picked value is stored
				// when saveSettingState runs.
				notifyTime = cont;
				mScheduleNotifyTimeTv.setText(notifyTime);
			}
		});

		DotClickReporter.report(CodeTable.NEW_MSG_SETTING_ENTER);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reads the stored switch value, not the on-screen switch, so a change that has not been
		// saved does not count here.
		if (settingManager.getBoolean("scheduleNotifySwitch")) {
			ScheduleNotifier.getInstance().scheduleDailyNotify(this);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.new_msg_setting;
	}
}
