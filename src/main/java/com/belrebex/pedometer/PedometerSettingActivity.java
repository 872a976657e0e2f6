/*
 * Shows and edits whether the user is on the step leaderboard. The current flag is loaded behind a
 * loading dialog and shown in the switch without firing its listener. Leaving needs confirmation
 * in a dialog, while joining uploads at once. A failed upload flips the switch back. A successful
 * one posts a FlagHolder and caches the flag under "pedometerAddRank".
 */
package com.belrebex.pedometer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.data.FlagHolder;

import de.greenrobot.event.EventBus;

public class PedometerSettingActivity extends AppBaseActivity {
    @BindView(R.id.is_add_rank)
    SwitchButton mAddRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer_setting);
        ButterKnife.bind(this);
        initBackButton();
        // The dialog stays up until the leaderboard flag or an error arrives; both paths dismiss
        // it.
        showLoadingDialog();
        addDisposable(StepCounterManager.getInstance().fetchAddedToLeaderboard().compose(RxSchedulers.applyIoMainObservable()).subscribe(addedToRank -> {
            // setCheckedNoEvent keeps the change listener from firing, so showing the loaded flag
            // does not upload it back.
            mAddRank.setCheckedNoEvent(addedToRank);
            PrefsHelper.getInstance().putBoolean2("pedometerAddRank", addedToRank);
            dismissLoadingDialog();
        }, e -> {
            dismissLoadingDialog();
            ToastUtils.showTextToast(this, "请求数据失败，请检查网络后重试");
        }));

        // Cancelling the leave dialog restores the checked state without an event; confirming
        // shows a loading dialog and uploads false.
        mAddRank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                DotClickReporter.report(CodeTable.rankLeave);
                DialogUtils.showTextDialog(PedometerSettingActivity.this, "选择不加入排行榜，其他人将不会看到您的步数及排行", () -> {
                    showLoadingDialog();
                    uploadRankSetting(false);
                }, () -> mAddRank.setCheckedNoEvent(!isChecked));
            } else {
                DotClickReporter.report(CodeTable.rankJoin);
                uploadRankSetting(true);
            }
        });
    }

    /**
     * The server state 0 means success; any other state, or an error, sets the switch back to
     * !flag without firing the listener. The joining path never showed a loading dialog, so
     * dismissing it there has nothing to close.
     */
    private void uploadRankSetting(boolean flag) {
        addDisposable(StepCounterManager.getInstance().addToLeaderboard(flag).compose(RxSchedulers.applyIoMainObservable()).subscribe(state -> {
            dismissLoadingDialog();
            if (state == 0) {
                EventBus.getDefault().post(new FlagHolder(flag));
                PrefsHelper.getInstance().putBoolean2("pedometerAddRank", flag);
            } else {
                mAddRank.setCheckedNoEvent(!flag);
                ToastUtils.showTextToast(this, "设置失败，请检查网络后重试");
            }
        }, e -> {
            dismissLoadingDialog();
            mAddRank.setCheckedNoEvent(!flag);
            ToastUtils.showTextToast(this, "设置失败，请检查网络后重试");
        }));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PedometerSettingActivity.class);
        context.startActivity(intent);
    }
}
