/*
 * Lets the user pick gender (type 1), height (type 2) or weight (type 3), with the type also used
 * as the request code. The list is prefilled from the StepCounterManager profile, and
 * selectedValue follows each scroll through onSelect. Confirm returns the value both as an
 * activity result extra "data" and through a static listener that start sets and onDestroy clears;
 * any other type closes at once.
 */
package com.belrebex.pedometer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.model.PedometerProfile;

import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends AppBaseActivity
        implements PickerView.OnSelectListener {
    @BindView(R.id.picker_view)
    PickerView pickerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PedometerProfile profile;
    /**
     * Stays null for gender when the profile reports "未设置"; confirming then returns null.
     */
    private String selectedValue;
    private int pickerType;

    private void closePicker() {
        finish();
        // Replaces the default close animation with a fade.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    private void setupPicker(int type) {
        pickerView.setOnSelectListener(this);

        switch (type) {
            case 1:
                tvTitle.setText(getString(R.string.gender));
                pickerView.setDataAndSelect(genderOptions);
                String sex = profile.getSexDes();
                // Preselects the profile's gender only when it is set.
                if (!sex.equals("未设置")) {
                    pickerView.setSelected(sex);
                    selectedValue = sex;
                }
                break;

            case 2:
                tvTitle.setText(getString(R.string.height));
                pickerView.setDataAndSelect(heightOptions);
                pickerView.setSelected(String.valueOf(profile.getHeight()));
                selectedValue = String.valueOf(profile.getHeight());
                break;

            case 3:
                tvTitle.setText(getString(R.string.weight));
                pickerView.setDataAndSelect(weightOptions);
                pickerView.setSelected(String.valueOf(profile.getWeight()));
                selectedValue = String.valueOf(profile.getWeight());
                break;

            default:
                closePicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picker);
        ButterKnife.bind(this);

        profile = StepCounterManager.getInstance().getProfile();
        // -1 when the extra is missing, which falls to the default case and closes.
        pickerType = getIntent().getIntExtra("type", -1);
        setupPicker(pickerType);
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        closePicker();
    }

    @OnClick(R.id.btnConfirm)
    void confirm() {
        // The result is sent by both channels, so a caller may use onActivityResult, the listener,
        // or both.
        final Intent data = new Intent();
        data.putExtra("data", selectedValue);
        setResult(RESULT_OK, data);
        if (resultListener != null) {
            resultListener.onResult(selectedValue, pickerType);
        }

        closePicker();
    }

    @Override
    public void onSelect(PickerView view, int selected, String text) {
        selectedValue = text;
    }

    /**
     * Built once in the static block: heights 60 to 230 (171 entries) and weights 25 to 205 (181
     * entries), as strings so they match String.valueOf of the profile values.
     */
    private static List<String> heightOptions;
    private static List<String> weightOptions;
    private static List<String> genderOptions;

    /**
     * The listener is static, so a later start replaces the earlier caller's listener.
     */
    public static void start(Activity activity, int type, OnResultListener listener) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, type);
        resultListener = listener;
    }

    static {
        heightOptions = new ArrayList<>();
        for (int i = 60; i <= 230; i++) {
            heightOptions.add(Integer.toString(i));
        }

        weightOptions = new ArrayList<>();
        for (int i = 25; i <= 205; i++) {
            weightOptions.add(Integer.toString(i));
        }

        // The double-brace form builds an anonymous ArrayList subclass holding the two gender
        // labels.
        genderOptions = new ArrayList<String>() {{
            add("男");
            add("女");
        }};
    }

    public interface OnResultListener{
        void onResult(String result, int type);
    }

    private static OnResultListener resultListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener on destroy drops the reference to the calling screen.
        resultListener = null;
    }
}
