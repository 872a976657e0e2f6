/*
 * Screen for creating or editing a personal memo: its text, an optional voice recording, the
 * remind time, the repeat frequency, and the SMS and voice remind toggles. Every widget writes
 * into one MemoVO, taken from the intent or newly created, and refreshView pushes that memo back
 * into the widgets. MemoEditPresenter, built with the memo id, is asked for the mode through
 * refreshMode, and showCreateMode or showEditMode prepares the screen. Saving goes through
 * saveMemo, and onSaveSuccess finishes with a result. The frequency is chosen in
 * RemindFrequencyActivity and comes back through onActivityResult.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.avatar.EmojiTextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.sdcy.R;

import java.util.Calendar;

public class CreateOrEditMemoActivity extends SwipeBackActivity implements MemoEditView {

    /**
     * Marks the frequency picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_FREQUENCY_REMIND = 10001;

    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.scroll_view)
    CustomScrollView mScrollView;

    @BindView(R.id.content_et)
    SmileEditText mContentEt;

    @BindView(R.id.remind_time_tv)
    TextView mRemindTimeTv;

    @BindView(R.id.remind_frequency_tv)
    TextView remindFrequencyTv;

    @BindView(R.id.record_view)
    RecordProgressView mRecordView;

    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.text_count)
    TextView mTextCount;

    @BindView(R.id.rl_count_hint)
    LinearLayout rlCountHint;

    @BindView(R.id.remind_frequency_layout)
    RelativeLayout remindFrequencyLayout;
    @BindView(R.id.remind_frequency_title_tv)
    TextView remindFrequencyTitleTv;

    /**
     * Built on the first tap of the remind time and reused afterwards.
     */
    private DateTimePickerDialog timePicker;

    /**
     * Stays 0 until a save is requested. While it is 0, finishWithResult falls back to the
     * intent's "type" extra.
     */
    private int resultType;

    /**
     * Working copy that every widget writes into. It is never null after onCreate.
     */
    private MemoVO memo;

    private MemoEditPresenter memoPresenter;


    /**
     * Only "memo" is put here, and it may be null; onCreate then starts from an empty MemoVO. No
     * "type" extra is set, so finishWithResult sets no result unless resultType is already
     * non-zero.
     */
    public static Intent createIntent(Context context, final MemoVO memo) {
        Intent intent = new Intent(context, CreateOrEditMemoActivity.class);
        intent.putExtra("memo", memo);
        return intent;
    }

    private void bindListeners() {
        // Clearing all three voice fields makes the back and save checks treat the memo as having
        // no recording.
        mRecordView.setDeleteClickListener(() -> {
            memo.setVoiceUrl(null);
            memo.setDuration(0);
            memo.setVoiceBand(null);
        });

        mContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 1000-character limit matches the check in clickRightBtn. Above it the
                // counter switches to the caution color, but typing is not blocked.
                if (s.length() > 1000) {
                    mTextCount.setTextColor(getResources().getColor(R.color.c_caution));
                } else {
                    mTextCount.setTextColor(getResources().getColor(R.color.c_dark));
                }
                mTextCount.setText("" + s.length());
                // Content is copied into the memo on every change, including the setText done by
                // refreshView.
                memo.setContent(s.toString());
                // show the counter once the text gets close to the limit
                if (s.length() < 970) {
                    rlCountHint.setVisibility(View.GONE);
                } else {
                    rlCountHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.msg_remind_tv, R.id.phone_remind_tv, R.id.app_remind_tv, R.id.remind_frequency_layout})
    public void onClick(View v) {
        // Each toggle flips the memo field and restyles its button with the same color and
        // background pairs that refreshView uses. The app remind button only shows a hint and
        // changes nothing.
        switch (v.getId()) {
            case R.id.msg_remind_tv:
                if (memo.getRemindType() == 1) { // 取消短信提醒
                    memo.setRemindType(0);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else { // 设为短信提醒
                    memo.setRemindType(1);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;

            case R.id.phone_remind_tv:
                if (memo.getIsVoiceRemind()) { // 取消语音提醒
                    memo.setIsVoiceRemind(false);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else { // 设为语音提醒
                    memo.setIsVoiceRemind(true);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;

            case R.id.app_remind_tv:
                showToast(getString(R.string.meet_app_remind_hint));
                break;


            case R.id.remind_frequency_layout:
                // Opens the picker with the current type and interval. The choice comes back in
                // onActivityResult.
                RemindFrequencyActivity.start(this, memo.getFrequencyType(), memo.getDayInterval(), REQUEST_CODE_FREQUENCY_REMIND);
                break;
        }
    }

    /**
     * The title is hidden first and shown again only in the default branch. Every repeating case
     * puts the formatted remind time and a repeat phrase into memo_time_repeat. The weekly,
     * monthly and yearly phrases come from the remind time itself, so this must run again whenever
     * that time changes. For example, a monthly memo due on the 15th fills memo_each_month with
     * 15.
     */
    private void updateFrequencyText() {
        remindFrequencyTitleTv.setVisibility(View.GONE);
        switch (memo.getFrequencyType()) { // 0.不重复 1.每天 2.按周 3.按月 4.每个工作日 5.按年 6.按天
            case 1:
                String everyday = getString(R.string.memo_repeat_everyday);
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), everyday));
                break;
            case 2:
                String eachWeek = getString(R.string.memo_each_week, DateTimeUtils.formatWeekday(memo.getRemindTime()));
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), eachWeek));

                break;
            case 3:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(memo.getRemindTime());
                String eachMonth = getString(R.string.memo_each_month, calendar.get(Calendar.DATE));
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), eachMonth));
                break;
            case 4:
                String workday = getString(R.string.memo_each_weekday);
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), workday));
                break;
            case 5:
                String eachYear = getString(R.string.memo_each_year, DateUtils.formatMonthDay(memo.getRemindTime()));
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), eachYear));
                break;
            case 6:
                String dayInterval = getString(R.string.memo_day_interval, memo.getDayInterval());
                remindFrequencyTv.setText(getString(R.string.memo_time_repeat, DateUtils.formatDateAndTime(memo.getRemindTime()), dayInterval));
                break;
            default:
                // The default branch covers type 0 and any value not listed above.
                remindFrequencyTv.setText(R.string.memo_never_repeat);
                remindFrequencyTitleTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The voice view is made visible here but never hidden, and text is replaced only when the
     * memo has content. Setting the text fires the TextWatcher, which updates the counter and
     * writes the same content back.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(memo.getVoiceUrl())) {
            mRecordView.setVisibility(View.VISIBLE);
            mRecordView.setVoiceData(memo.getVoiceUrl(), memo.getDuration(), memo.getVoiceBand());
        }
        if (!TextUtils.isEmpty(memo.getContent())) {
            mContentEt.setText(EmojiTextUtils.toEmojiText(this, memo.getContent()));
            mContentEt.setSelection(memo.getContent().length());
        }

        mRemindTimeTv.setText(DateUtils.formatDateTime(memo.getRemindTime()));


        updateFrequencyText();

        if (memo.getRemindType() == 1) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (memo.getIsVoiceRemind()) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }
    }

    /**
     * The first tap builds the dialog and seeds it with the memo's time; later taps reshow the
     * same dialog as last left. A picked time in the past only shows a toast. Otherwise the label
     * and memo are updated when the text is non-empty, and the frequency text is refreshed because
     * its phrase depends on the time.
     */
    @OnClick(R.id.remind_time_tv)
    public void clickRemindTime() {
        if (null == timePicker) {
            timePicker = new DateTimePickerDialog(this, dateText -> {
                long timeInMillis = DateUtils.parseDateTime(dateText);
                if (DateTimeUtils.isBeforeNow(timeInMillis)) {
                    showToast(getString(R.string.remind_time_error));
                    return;
                } else {
                    if (!TextUtils.isEmpty(dateText)) {
                        mRemindTimeTv.setText(dateText);
                        memo.setRemindTime(timeInMillis);
                    }
                }

                updateFrequencyText();
            });
            timePicker.show();
            // The initial time is applied after show(), and only when the dialog is first created.
            timePicker.setTime(memo.getRemindTime());
        } else {
            timePicker.show();
        }
    }

    /**
     * Each preset replaces any typed text with its own template and sets a frequency: 5 here, 2
     * for the weekly preset, and 3 for the three monthly presets. Each preset reports its click
     * first.
     */
    @OnClick(R.id.birth_memo)
    public void birthMemo() {
        DotClickReporter.report(UsageEvents.workbenchPersonalreminderBirthdayClick);
        memo.setContent(getString(R.string.remind_birth_memo));
        memo.setFrequencyType(5);
        refreshView();
    }

    @OnClick(R.id.week_pay)
    public void weekPay() {
        DotClickReporter.report(UsageEvents.workbenchPersonalreminderWeeknoteClick);
        memo.setContent(getString(R.string.remind_week_pay));
        memo.setFrequencyType(2);
        refreshView();
    }

    @OnClick(R.id.month_pay)
    public void monthPay() {
        DotClickReporter.report(UsageEvents.workbenchPersonalreminderLoanClick);
        memo.setContent(getString(R.string.remind_month_pay));
        memo.setFrequencyType(3);
        refreshView();
    }

    @OnClick(R.id.card_pay)
    public void cardPay() {
        DotClickReporter.report(UsageEvents.workbenchPersonalreminderCreditcardClick);
        memo.setContent(getString(R.string.remind_card_pay));
        memo.setFrequencyType(3);
        refreshView();
    }

    @OnClick(R.id.water_pay)
    public void waterPay() {
        DotClickReporter.report(UsageEvents.workbenchPersonalreminderExpenseClick);
        memo.setContent(getString(R.string.remind_water_pay));
        memo.setFrequencyType(3);
        refreshView();
    }

    @OnClick(R.id.back)
    public void clickBack() {
        // Plain isEmpty is used here, so whitespace-only text still opens the confirmation, while
        // the save check treats it as empty.
        if (TextUtils.isEmpty(mContentEt.getText().toString())
                && TextUtils.isEmpty(memo.getVoiceUrl())) {
            finishWithResult(false);
        } else {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
            // A positive memoId marks an existing memo, which picks the unfinished-edit wording
            // over the cancel-creation wording.
            if (memo.getMemoId() > 0) {
                textView.setText(getText(R.string.not_finish_content));
            } else {
                textView.setText(getText(R.string.dialog_cancel_create_memo));
            }

            // Confirming leaves without saving, with isComplete false.
            CommonDialog commonDialog = new CommonDialog(CreateOrEditMemoActivity.this, () -> finishWithResult(false));
            commonDialog.setCustomView(textView);
            commonDialog.show();
        }
    }

    /**
     * A result is set only when resultType or the intent's "type" extra is non-zero. It always
     * carries the remind time as createTime, adds memoId only for type 2, and stores succ as
     * isComplete. For example, backing out of a new memo opened without "type" finishes with no
     * result set.
     */
    private void finishWithResult(boolean succ) {
        hideSoftInput();
        if (resultType == 0) {
            resultType = getIntent().getIntExtra("type", 0);
        }
        if (resultType != 0) {
            Intent intent = new Intent();
            intent.putExtra("createTime", memo.getRemindTime());
            if (resultType == 2) {
                intent.putExtra("memoId", memo.getMemoId());
            }

            intent.putExtra("isComplete", succ);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @OnClick(R.id.right_layout)
    public void clickRightBtn() {
        // Validation order: no text and no recording, then over 1000 characters, then a past
        // remind time. Each failure shows a toast and stops.
        if (TextUtil.isBlank(mContentEt.getText().toString())
                && TextUtil.isBlank(memo.getVoiceUrl())) {
            showToast(getString(R.string.content_empty));
            return;
        }

        if (mContentEt.getText().length() > 1000) {
            showToast(getString(R.string.memo_content_exceed));
            return;
        }

        if (DateTimeUtils.isBeforeNow(memo.getRemindTime())) {
            showToast(getString(R.string.remind_time_error));
            return;
        }

        // 2: edit an existing memo, 1: create a new one
        if (memo.getMemoId() > 0) {
            resultType = 2;
            DotClickReporter.report(UsageEvents.workbenchPersonalreminderSubmitClick);
            memoPresenter.saveMemo(memo, 2);
        } else {
            memoPresenter.saveMemo(memo, 1);
            resultType = 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the data intent is read directly. A missing extra defaults to 0, which
        // means no repeat.
        if (requestCode == REQUEST_CODE_FREQUENCY_REMIND && resultCode == RESULT_OK) {
            int frequencyType = data.getIntExtra("frequencyType", 0);
            int dayInterval = data.getIntExtra("dayInterval", 0);
            memo.setFrequencyType(frequencyType);
            memo.setDayInterval(dayInterval);
            updateFrequencyText();
        }
    }

    @Override
    protected void onCreate(Bundle saved) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(saved);
        setContentView(R.layout.activity_create_memo);
        // Views must be bound before bindListeners and the presenter's mode callbacks touch them.
        ButterKnife.bind(this);

        memo = (MemoVO) getIntent().getSerializableExtra("memo");
        if (memo == null) {
            memo = new MemoVO();
        }

        bindListeners();
        // The memo must be resolved first because the presenter is built from its id. Listeners
        // are bound before refreshMode, so text set by the mode callbacks also flows through the
        // TextWatcher.
        memoPresenter = new MemoEditPresenter(this, memo.getMemoId());
        memoPresenter.refreshMode();
    }

    /**
     * Creation always resets the frequency to 0, whatever frequency the incoming memo carried.
     */
    @Override
    public void showCreateMode() {
        mTitleTv.setText(R.string.title_create_memo);
        mRightTv.setText(R.string.finish);

        // 1: the memo comes from a mail
        if (memo.getFromSource() == 1) {
            memo.setContent(getString(R.string.label_from_mail, memo.getContent()));
        }
        long remindTime = memo.getRemindTime();
        // A positive remind time passed in is kept. For example, a time of 0 is replaced by
        // DateUtils.getDefaultTime().
        if (remindTime > 0) {
            memo.setRemindTime(remindTime);
        } else {
            remindTime = DateUtils.getDefaultTime();
            memo.setRemindTime(remindTime);
        }

        memo.setFrequencyType(0);

        refreshView();
    }

    /**
     * Edit mode keeps the memo's own frequency, toggles and remind time.
     */
    @Override
    public void showEditMode() {
        mTitleTv.setText(R.string.title_edit_memo);
        mRightTv.setText(R.string.save);
        refreshView();
    }

    /**
     * Finishing with true puts isComplete true into the result when resultType is non-zero.
     */
    @Override
    public void onSaveSuccess() {
        if (resultType == 2) {
            showToast(getString(R.string.edit_success));
        } else {
            showToast(getString(R.string.create_success));
        }

        finishWithResult(true);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recording view is stopped only when it is on screen and has a record path.
        if (mRecordView.isShown()
                && !TextUtil.isBlank(mRecordView.getmRecordPath())) {
            mRecordView.stop();
        }
    }
}
