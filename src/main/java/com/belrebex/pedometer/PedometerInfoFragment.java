/*
 * Shows the user's avatar and name, the pedometer profile (goal, sex, height, weight) and
 * cumulative calorie, day and distance totals cached in preferences. Tapping a row opens the goal
 * screen or a picker. For picker results, onResult sends the value to ProfileApi; on success it
 * updates the shared profile, caches the value in preferences and redraws. onCreate must set
 * pedometerRepository before onCreateView binds the views and loads the data.
 */
package com.belrebex.pedometer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.pedometer.counter.PedometerService;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.model.TotalInfo;
import com.belrebex.pedometer.model.TotalInfoVo;
import com.belrebex.router.service.ProfileApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PedometerInfoFragment extends BaseFragment implements PickerActivity.OnResultListener {
    private PedometerService pedometerRepository;

    private Unbinder unbinder4;

    @BindView(R2.id.iv_sender_avatar)
    AvatarImageView mIvSenderAvatar;
    @BindView(R2.id.txt_name)
    TextView mTxtName;

    @BindView(R2.id.txt_goal)
    TextView mTxtGoal;
    @BindView(R2.id.txt_gender)
    TextView mTxtGender;
    @BindView(R2.id.txt_height)
    TextView mTxtHeight;
    @BindView(R2.id.txt_weight)
    TextView mTxtWeight;

    @BindView(R2.id.txt_total_calorie)
    TextView mTxtTotalCalorie;
    @BindView(R2.id.txt_total_day)
    TextView mTxtTotalDay;
    @BindView(R2.id.txt_total_kilometer)
    TextView mTxtTotalKilometer;

    @BindView(R2.id.txt_kil_unit)
    TextView mTxtKilUnit;
    @BindView(R2.id.txt_cal_unit)
    TextView mTxtCalUnit;

    private PedometerProfile profile;

    /**
     * Needs pedometerRepository from onCreate and the views bound in onCreateView.
     */
    private void loadUserInfo() {
        UserSession userSession = UserSession.getInstance();
        mIvSenderAvatar.setAvatarByUser(userSession.getMyName(), userSession.getUserId());
        mTxtName.setText(userSession.getMyName());

        // onResult and updateGoal later change this object in place and redraw from it.
        profile = pedometerRepository.getProfile();

        showProfile();
        showTotalInfo();
    }

    private void showProfile() {
        mTxtGoal.setText(profile.getGoalDes());
        mTxtGender.setText(profile.getSexDes());
        mTxtHeight.setText(profile.getHeightDes());
        mTxtWeight.setText(profile.getWeightDes());
    }

    private void showTotalInfo() {
        // If nothing is cached under this key, the totals keep their layout text.
        TotalInfo totalInfo = PrefsHelper.getInstance().getJson("step_total_info", TotalInfo.class);
        if (totalInfo != null) {
            // Calories depend on weight and height and distance on height, which is why onResult
            // redraws the totals after either changes.
            TotalInfoVo totalInfoVo = totalInfo.getTotalCal(profile.getWeight(), profile.getHeight());
            mTxtTotalCalorie.setText(totalInfoVo.getShowData());
            mTxtCalUnit.setText(totalInfoVo.getUnit());
            // Concatenating with an empty string passes a String, so a numeric count is shown as
            // text rather than read as a resource id.
            mTxtTotalDay.setText(totalInfo.getTotalDay() + "");
            TotalInfoVo totalInfoVo2 = totalInfo.getTotalDistance(profile.getHeight());
            mTxtTotalKilometer.setText(totalInfoVo2.getShowData());
            mTxtKilUnit.setText(totalInfoVo2.getUnit());
        }
    }

    @OnClick({R2.id.back, R2.id.ll_goal, R2.id.ll_gender, R2.id.ll_height, R2.id.ll_weight})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            getHostActivity().finish();
        }  else if (v.getId() == R.id.ll_goal) {
            DotClickReporter.report(CodeTable.goalEntryClick);
            GoalActivity.start(getHostActivity());
        } else if (v.getId() == R.id.ll_gender) {
            // The codes 1, 2 and 3 sent to the picker are the type values onResult receives back,
            // with this fragment as the listener.
            PickerActivity.start(getHostActivity(), 1, this);
        } else if (v.getId() == R.id.ll_height) {
            DotClickReporter.report(UsageEvents.personalinforHeightClick);
            PickerActivity.start(getHostActivity(), 2, this);
        } else if (v.getId() == R.id.ll_weight) {
            DotClickReporter.report(UsageEvents.personalinforWeightClick);
            PickerActivity.start(getHostActivity(), 3, this);
        }
    }

    @Override
    public void onResult(String result, int type) {
        // 类型 1: 性别(男为2，女为1)，2: 身高，3: 体重
        int value = 2;
        if (type == 1) {
            if (result.equals("男")) {
                DotClickReporter.report(UsageEvents.personalinforMaleClick);
            } else {
                value = 1;
                DotClickReporter.report(UsageEvents.personalinforFemaleClick);
            }
        }
        else if (type == 2) {
            // A non-numeric result throws NumberFormatException before anything is sent. Example:
            // height "175" sends type 2 with value 175.
            value = Integer.parseInt(result);
            DotClickReporter.report(UsageEvents.personalinforHeightConfirmClick);
        }
        else if (type == 3) {
            value = Integer.parseInt(result);
            DotClickReporter.report(UsageEvents.personalinforWeightConfirmClick);
        }
        else {
            // For any other type, 0 is sent and on success nothing is written to preferences.
            value = 0;
        }

        // The request runs on an io thread and its result is handled on the main thread, where
        // views may be touched; the subscription is kept in disposables.
        disposables.add(Router.getService(ProfileApi.class, "app").setInfoByType(type, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    String key = null;
                    if (type == 1) {
                        key = "SEX2";
                        // The profile takes the integer the service returns, not the local value
                        // that was sent.
                        profile.setSex(integer);
                    }
                    else if (type == 2) {
                        key = "HEIGHT";
                        profile.setHeight(integer);
                        showTotalInfo();
                    }
                    else if (type == 3) {
                        key = "WEIGHT";
                        profile.setWeight(integer);
                        showTotalInfo();
                    }

                    if (key != null) {
                        // The same returned integer is written to preferences under its type's
                        // key.
                        PrefsHelper.getInstance().putInt2(key, integer);
                    }
                    showProfile();
                }, throwable -> ToastUtils.showResToast(getContext(), R.string.pedometer_set_value_error)));

    }

    public void updateGoal(int goal) {
        // Only the goal row is redrawn, since the totals do not use the goal.
        profile.setGoal(goal);
        mTxtGoal.setText(profile.getGoalDes());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView, where loadUserInfo reads the profile from it.
        pedometerRepository = StepCounterManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pedometer_info, container, false);
        unbinder4 = ButterKnife.bind(this, v);
        loadUserInfo();
        DotClickReporter.report(CodeTable.pedometerPageShow);
        return v;
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran; unbinding clears the bound views and the click
        // listeners.
        if (unbinder4 != null)
            unbinder4.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
