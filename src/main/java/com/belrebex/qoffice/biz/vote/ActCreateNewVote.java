/*
 * Builds and submits a new vote, or an edited copy of an existing one, from a form screen.
 * onCreate reads the launch extras into one shared VoteVo and into the start and end times, then
 * initViews binds the widgets and fills them from it. The switches, pickers and option view write
 * back into that same object. Each edit calls onOptionTextChanged, which re-collects the form and
 * enables the finish button only when the form is complete. Finishing collects the data, uploads
 * local option images, checks times and selection limits, calls the vote service, and returns the
 * created vote as an activity result and an EventBus event.
 */
package com.belrebex.qoffice.biz.vote;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.qoffice.biz.vote.listener.VoteOptionListener;
import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.vote.view.PickerListener;
import com.belrebex.qoffice.biz.vote.view.VoteOptionView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;
import app.avatar.PictureLoader;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the VoteOptionListener of its VoteOptionView, so adding, deleting, editing or
 * picking an image for an option calls back into this activity.
 */
public class ActCreateNewVote extends MBaseActivity implements VoteOptionListener {
    @BindView(R.id.display_random)
    SwitchButton displayRandom;
    private VoteRemoteApi voteService;
    private TextView titleView;
    private TextView finishButton;
    private EditText subjectEdit;
    private RelativeLayout chooseMemberLayout;
    private SwitchButton seeResultSwitch;
    private SwitchButton seeNameSwitch;
    private SwitchButton publicResultTimeSwitch;
    private RelativeLayout chooseProLayout;
    private TextView proContentView;
    private VoteOptionView optionView;
    private RelativeLayout alarmTimeLayout;
    private TextView alarmTimeText;

    private ChooseType chooseTypePicker;
    private ArrayList<VoteUser> attenderList;
    /**
     * 0 means single choice and 1 means multiple choice; doCreateVote reads it to decide whether
     * the limit text views are parsed.
     */
    private int voteType = 0;
    /**
     * Set from the isFromIm extra; it hides the start-time row and is copied onto the vote before
     * it is sent.
     */
    private boolean fromIm = false;
    /**
     * Epoch milliseconds; onCreate gives it a default a fixed offset after now, and the end-time
     * picker replaces it only with a time that is not yet outdated.
     */
    private long endTime;
    /**
     * Single model shared by every listener; it must be assigned in onCreate before initViews,
     * because the listeners and initViews dereference it.
     */
    private VoteVo vote;
    /**
     * When true, a successful create also opens the detail screen for the new vote id.
     */
    private boolean toDetail = false;

    @BindView(R.id.tip_current_org)
    TextView tipCurrentOrg;

    @BindView(R.id.sms_remind_btn)
    SwitchButton smsRemindBtn;


    /**
     * Position of the option whose image is being picked or previewed; onActivityResult applies
     * the returned image to this position, because the result intent does not carry it.
     */
    private int selectedOptionIndex = 0;
    @BindView(R.id.org_vote_btn)
    SwitchButton orgVoteBtn;
    @BindView(R.id.vote_member_size)
    TextView tv_member_size;

    @BindView(R.id.limit_layout)
    LinearLayout limitLayout;
    @BindView(R.id.lower_limit_tv)
    TextView lowerLimitTv;
    @BindView(R.id.upper_limit_tv)
    TextView upperLimitTv;

    @BindView(R.id.start_time_item)
    View startTimeItem;
    @BindView(R.id.start_time_text_value)
    TextView startTimeTextValue;

    /**
     * Organisation the vote is created under; it defaults to the current account's organisation
     * when the launch intent has no orgId.
     */
    private long orgId;


    private View.OnClickListener chooseMemberClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DotClickReporter.report(EventIds.createVoteMemberClick);

            // The vote's current users are passed in so the picker can show them as preselected,
            // and the result returns under request code 111.
            SelectReceiverActivity.launchByAdminRole(ActCreateNewVote.this, orgId,1, 15000, 0, 115, vote.getVoteUsers(), 111);
        }
    };

    private CompoundButton.OnCheckedChangeListener publicResultListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DotClickReporter.report(EventIds.createVoteResultAfterVoteClick);
            vote.isRsltShownAtd = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener resultShownListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DotClickReporter.report(EventIds.createVoteResultShownClick);
            vote.isResultShown = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener anonymousListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DotClickReporter.report(EventIds.createVoteAnonymousClick);
            vote.isAnonymous = isChecked;
        }
    };
    /**
     * -1 means publish immediately; any other value is a future start time in epoch milliseconds.
     */
    private long beginTime = -1;


    private View.OnClickListener alarmTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DotClickReporter.report(EventIds.createVoteEndTimeClick);

            // A picked time that DateUtils treats as outdated is rejected with a toast and leaves
            // endTime unchanged; an accepted time also re-runs the finish-button check.
            DateTimePickerDialog dialog = new DateTimePickerDialog(ActCreateNewVote.this, timer -> {
                if (DateUtils.isOutdated(timer)) {
                    showToastText(getString(R.string.time_outdate));
                } else {
                    alarmTimeText.setText(DateUtils.formatDateTime(timer));
                    endTime = timer;
                    onOptionTextChanged();
                }
            }, "yyyy-MM-dd HH:mm");
            dialog.show();
            dialog.setTime(endTime);
        }
    };


    /**
     * Opens the shared ChooseType picker for single or multiple choice; the chosen label itself is
     * what decides the mode, since it is compared with the single-choice string.
     */
    class ChooseTypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DotClickReporter.report(EventIds.createVoteTypeClick);
            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.vote_single_choice));
            list.add(getString(R.string.vote_multiple_choice));
            chooseTypePicker.setTitle(R.string.vote_type);
            chooseTypePicker.setData(list);
            chooseTypePicker.setSelected(proContentView.getText().toString());
            chooseTypePicker.setVisibility(View.VISIBLE);
            chooseTypePicker.setPickerListener(new PickerListener() {
                @Override
                public void onPicked(String value) {
                    proContentView.setText(value);
                    if (value.equals(getString(R.string.vote_single_choice))) {
                        limitLayout.setVisibility(View.GONE);
                        voteType = 0;
                    } else {
                        // Switching to multiple choice shows the limit row and presets the upper
                        // limit to the current option count, e.g. 4 options gives the vote_opt
                        // text for 4.
                        limitLayout.setVisibility(View.VISIBLE);
                        voteType = 1;
                        upperLimitTv.setText(getString(R.string.vote_opt, optionView.getCount()));
                    }
                }
            });
        }
    }

    private View.OnClickListener finishClickListener = v -> {
        DotClickReporter.report(UsageEvents.voteCreatcompletedClick);
        DotClickReporter.report(EventIds.createVoteFinishClick);
        submitVote();
    };

    /**
     * Turning org mode on empties the attender list and shows a count of 0; turning it off only
     * shows the member row again, so members must be picked again.
     */
    private void applyOrgVoteMode(boolean isOrgVote) {
        if (isOrgVote) {
            chooseMemberLayout.setVisibility(View.GONE);
            tipCurrentOrg.setVisibility(View.VISIBLE);

            vote.attenders = new ArrayList<>();

            tv_member_size.setText(getString(R.string.vote_member_size, 0));
        } else {
            chooseMemberLayout.setVisibility(View.VISIBLE);
            tipCurrentOrg.setVisibility(View.GONE);
        }
    }

    private void enableFinishButton() {
        finishButton.setEnabled(true);
    }

    private void disableFinishButton() {
        finishButton.setEnabled(false);
    }

    @OnClick(R.id.upper_limit_tv)
    public void upperLimitClick() {
        chooseTypePicker.setTitle(R.string.vote_upper_limit);
        showOptionCountPicker(upperLimitTv);
    }

    @OnClick(R.id.lower_limit_tv)
    public void lowerLimitClick() {
        chooseTypePicker.setTitle(R.string.vote_lower_limit);
        showOptionCountPicker(lowerLimitTv);
    }

    /**
     * The parameter shadows the upperLimitTv field and is whichever limit view was tapped, so the
     * same code serves both limits.
     */
    private void showOptionCountPicker(TextView upperLimitTv) {
        ArrayList<String> items = new ArrayList<>();
        // Offers one entry per current option, numbered from 1, e.g. 3 options give entries for 1,
        // 2 and 3; the picked text is stored as shown and read back later by parseFirstNumber.
        for (int i = 0; i < optionView.getCount(); i++) {
            items.add(getString(R.string.vote_opt, (i + 1)));
        }
        chooseTypePicker.setData(items);
        chooseTypePicker.setSelected(upperLimitTv.getText().toString());
        chooseTypePicker.setVisibility(View.VISIBLE);
        chooseTypePicker.setPickerListener(new PickerListener() {
            @Override
            public void onPicked(String value) {
                upperLimitTv.setText(value);
            }
        });
    }

    private void initAlarmTimeViews() {
        alarmTimeLayout = (RelativeLayout) findViewById(R.id.rela_for_chose_alarm_time);
        alarmTimeText = (TextView) findViewById(R.id.time_text_value);
        alarmTimeLayout.setOnClickListener(alarmTimeClickListener);
        alarmTimeText.setText(DateUtils.formatDateTime(endTime));

        // A start time is shown only if it is still in the future; otherwise the row shows the
        // immediate-publish label, while beginTime itself is left as it is.
        if (beginTime > 0 && beginTime >= System.currentTimeMillis()) {
            startTimeTextValue.setText(DateUtils.formatDateTime(beginTime));
        } else {
            startTimeTextValue.setText("立即发布");
        }

    }


    /**
     * Needs ButterKnife.bind to have run and vote to be set, since the bound fields and the vote
     * are read here; it also fills vote.attenders, which onOptionTextChanged reads.
     */
    private void initViews() {
        optionView = (VoteOptionView) findViewById(R.id.voteOptionView);
        optionView.setOptionListener(this);

        titleView = (TextView) findViewById(butterknife.R.id.title);
        titleView.setText(getString(R.string.activity_create_vote_title));

        findViewById(R.id.back).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                tryExit();
            }
        });

        finishButton = (TextView) findViewById(R.id.btnRight);
        finishButton.setText(getString(R.string.finish));
        finishButton.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(finishClickListener);


        chooseMemberLayout = (RelativeLayout) findViewById(R.id.vote_jump_to_chose_mamber);
        chooseMemberLayout.setOnClickListener(chooseMemberClickListener);

        subjectEdit = (EditText) findViewById(R.id.editText_for_vote_title);
        // In edit mode the existing subject is restored and the cursor is placed at its end.
        if (!TextUtils.isEmpty(vote.getSubject())) {
            subjectEdit.setText(vote.getSubject());
            subjectEdit.setSelection(vote.getSubject().length());
        }
        subjectEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the subject re-collects the form and re-evaluates whether finish
                // can be pressed.
                onOptionTextChanged();
            }
        });

        seeResultSwitch = (SwitchButton) findViewById(R.id.vote_see_result);
        seeNameSwitch = (SwitchButton) findViewById(R.id.vote_see_name);
        publicResultTimeSwitch = (SwitchButton) findViewById(R.id.public_result_time);

        seeNameSwitch.setOnCheckedChangeListener(anonymousListener);
        seeResultSwitch.setOnCheckedChangeListener(resultShownListener);
        publicResultTimeSwitch.setOnCheckedChangeListener(publicResultListener);

        // The listeners are attached before these setChecked calls, so if SwitchButton notifies on
        // programmatic changes, the listeners' writes and reports happen here too.
        seeResultSwitch.setChecked(vote.isResultShown());
        seeNameSwitch.setChecked(vote.isAnonymous());
        publicResultTimeSwitch.setChecked(vote.isRsltShownAtd());

        // This switch is set before its listener is attached, so restoring the saved value does
        // not pass through the listener.
        displayRandom.setChecked(vote.isOptionDisplayedRandom());
        displayRandom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                vote.isOptionDisplayedRandom = b;
            }
        });

        boolean isOrgVote = vote.isOrgVote();
        // The listener is attached only after setChecked, so the initial mode is applied by the
        // explicit applyOrgVoteMode call instead.
        orgVoteBtn.setChecked(isOrgVote);
        applyOrgVoteMode(isOrgVote);

        orgVoteBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This check runs before the vote and layout are updated, but it reads
                // orgVoteBtn.isChecked(), which already holds the new state b.
                onOptionTextChanged();
                vote.setOrgVote(b);
                applyOrgVoteMode(b);
            }
        });

        tipCurrentOrg.setText("当前企业：" + AccountManager.getInstance().getCurrentOrgName());

        chooseProLayout = (RelativeLayout) findViewById(R.id.rela_to_chose_pro);
        chooseProLayout.setOnClickListener(new ChooseTypeClickListener());
        proContentView = (TextView) findViewById(R.id.pro_content);

        tv_member_size.setText(getString(R.string.vote_member_size, 0));
        // Attenders come from the IM launch list or from the edited vote; without either the vote
        // starts with an empty list, which keeps onOptionTextChanged from reading a null list.
        if (attenderList != null) {
            vote.attenders = attenderList;
            tv_member_size.setText(getString(R.string.vote_member_size, attenderList.size()));
        } else {
            vote.attenders = new ArrayList<>();
        }

        initAlarmTimeViews();

        chooseTypePicker = (ChooseType) findViewById(R.id.choose_Type);


        // Saved options are sorted using VoteOption's own ordering before they are shown.
        if (!CollectionUtils.isEmptyCollection(vote.getVoteOptions())) {
            Collections.sort(vote.getVoteOptions());
            optionView.setOption(vote.getVoteOptions());
        }
        String proContent = null;
        // The mode is inferred from the limits: only max 1 with min 1 counts as single choice, so
        // a vote with max 1 and min 0 would open as multiple choice.
        if (vote.optCanBeSelected == 1 && vote.minSelectCount == 1) {
            voteType = 0;
            proContent = getString(R.string.vote_single_choice);
        } else {
            voteType = 1;
            proContent = getString(R.string.vote_multiple_choice);
            limitLayout.setVisibility(View.VISIBLE);
            lowerLimitTv.setText(getString(R.string.vote_opt, vote.minSelectCount));
            upperLimitTv.setText(getString(R.string.vote_opt, vote.optCanBeSelected));
        }

        proContentView.setText(proContent);
        chooseTypePicker.setSelected(0);
        startTimeItem.setVisibility(fromIm ? View.GONE : View.VISIBLE);
    }

    /**
     * The finish button stays disabled until an upload or create error re-enables it, or until the
     * screen finishes.
     */
    private void submitVote() {
        showLoadingWithCancel(getString(R.string.at_create), false);
        disableFinishButton();
        collectVoteData();
        uploadOptionImages(() -> doCreateVote());
    }

    /**
     * Rebuilds vote.voteOptions from the option view each call; options with neither text nor
     * image are dropped, and each kept option gets optionId = its map key + 1, e.g. key 2 becomes
     * id 3.
     */
    private void collectVoteData() {
        vote.subject = subjectEdit.getText().toString();
        vote.setEndTime(endTime);
        // beginTime is copied as it is, so -1 reaches the vote when the vote is to publish
        // immediately.
        vote.setBeginTime(beginTime);
        vote.setIfSendSms(smsRemindBtn.isChecked());

        ArrayList<VoteOption> list = new ArrayList<>();
        Map<Integer, VoteOption> options = optionView.getoptionsMapValue();

        for (Integer i : options.keySet()) {
            String content = options.get(i).name;
            String imgUrl = options.get(i).imgUrl;
            if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(imgUrl)) {
                VoteOption opt = options.get(i);
                opt.optionId = i + 1;
                list.add(opt);
            }
        }
        vote.voteOptions = list;
    }

    /**
     * Asks before leaving with unsaved input; only the confirm callback closes the screen.
     */
    private void showExitConfirm() {
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
        view.setText(getText(R.string.vote_not_finish_content));
        CommonDialog commonDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {

            @Override
            public void onConfirm() {
                finish();
            }
        });
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * 新建投票
     *
     * @param activity
     */
    public static void startFromIm(Activity activity, int code, ArrayList<VoteUser> userList) {
        Intent intent = new Intent(activity, ActCreateNewVote.class);
        intent.putExtra("list", userList);
        intent.putExtra("isFromIm", true);
        activity.startActivityForResult(intent, code);
    }


    /**
     * 新建投票
     *
     * @param activity
     */
    public static void startForOrg(Activity activity, long orgId, boolean toDetail) {
        Intent intent = new Intent(activity, ActCreateNewVote.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("toDetail", toDetail);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Opens the form prefilled from an existing vote passed under the mvote key, with request code
     * 1000.
     */
    public static void startForEdit(Activity activity, VoteVo vote) {
        Intent intent = new Intent(activity, ActCreateNewVote.class);
        IntentWrapper.putExtra(intent, "mvote", vote);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Sets optType to 0 when no option has an image, else to 1; in the no-image case it goes
     * straight to doCreateVote and does not run the callback.
     */
    private void uploadOptionImages(final Runnable callback) {
        if (countOptionsWithImage() == 0) {
            vote.optType = 0;
            doCreateVote();
            return;
        }
        vote.optType = 1;
        final List tasks = new ArrayList<>();
        for (final VoteOption opt : vote.voteOptions) {
            // 图片选项，且未上传的
            if (!TextUtils.isEmpty(opt.getImgUrl()) && !opt.getImgUrl().toLowerCase().contains("http")) {
                tasks.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(opt.getImgUrl(), false)
                        .doOnNext(s -> {
                            ImageCacheHelper.copyIfNotInDiskCache(s, opt.getImgUrl(), ImageRequest.CacheChoice.DEFAULT);
                            opt.setImgUrl(s);
                        }).compose(RxSchedulers.applyIoSubscribe()));
            }
        }

        // 所有图片都是http链接
        if (tasks.size() == 0) {
            if (callback != null) {
                callback.run();
            }
            return;
        }

        // The raw task list is flattened with a concurrency limit equal to the task count, so all
        // uploads run at once; onComplete fires only after every upload has finished.
        disposables.add((io.reactivex.disposables.Disposable) io.reactivex.Observable.fromIterable(tasks)
                // 最大并发
                .flatMap(Functions.identity(), tasks.size())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {

                    @Override
                    public void onNext(String t) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any single upload failure ends the whole stream, and the user can press
                        // finish again.
                        ErrorMessages.handleMeetSignError(throwable, (errorCode, message) -> {
                            hideProgressDialog();
                            enableFinishButton();
                            showMessage(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }));
    }

    // 获取图片选项的数量
    private int countOptionsWithImage() {
        int count = 0;
        if (vote.voteOptions != null && vote.voteOptions.size() > 0) {
            for (VoteOption opt : vote.voteOptions) {
                if (!TextUtils.isEmpty(opt.getImgUrl())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reads times from the vote, so collectVoteData must have run first; the local endTime shadows
     * the field of the same name.
     */
    private void doCreateVote() {
        long now = System.currentTimeMillis();
        long endTime = vote.endTime;

        long startTime = vote.getBeginTime();
        // A start time is checked only when one is set; e.g. a start at 10:00 and an end at 09:00
        // is rejected before the end-in-the-past check.
        if (startTime > 0 && endTime < startTime) {
            showToastRes(R.string.time_need_after_start_time);
            dismissLoadingDialog();
            return;
        }

        if (now > endTime) {
            showToastRes(R.string.time_outdate);
            dismissLoadingDialog();
            return;
        }

        if (voteType == 0) {
            vote.optCanBeSelected = 1;
            vote.minSelectCount = 1;
        } else {
            // Limits are parsed from the displayed text; e.g. a lower of 3 and an upper of 2 are
            // rejected, while equal values are accepted.
            int upper = parseFirstNumber(upperLimitTv.getText().toString());
            int lower = parseFirstNumber(lowerLimitTv.getText().toString());
            if (lower > upper) {
                showToastRes(R.string.vote_lower_limit_error);
                dismissLoadingDialog();
                enableFinishButton();
                return;
            }
            vote.optCanBeSelected = upper;
            vote.minSelectCount = lower;
        }

        // The subject is trimmed here, so surrounding spaces do not reach the server.
        vote.subject = subjectEdit.getText().toString().trim();
        vote.setFromIm(fromIm);
        vote.setUserId(AccountManager.getInstance().getUid());
        vote.setUserName(AccountManager.getInstance().getUserName());

        voteService.createVote(orgId, vote)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.observers.DisposableObserver<RespCreateVote>() {
                    @Override
                    public void onNext(RespCreateVote respCreateVote) {
                        dismissLoadingDialog();

                        Intent result = new Intent();
                        // The server id is written onto the vote so the mvote extra, the event and
                        // the detail launch all carry it.
                        vote.voteId = respCreateVote.id;

                        ImVoteVo imVoteVo = new ImVoteVo();

                        // The IM card gets the id as a string plus the end time both as a raw
                        // timestamp and in vote display format.
                        imVoteVo.setVoteId("" + respCreateVote.id);
                        imVoteVo.setTimestamp(vote.endTime);
                        imVoteVo.setTime(DateUtils.formatVoteTime(vote.endTime));
                        imVoteVo.setSendName(AccountManager.getInstance().getUserName());

                        IntentWrapper.putExtra(result, "mvote", vote);
                        result.putExtra("vote", imVoteVo);
                        result.putExtra("content", vote.getSubject());

                        setResult(Activity.RESULT_OK, result);

                        EventVote eventVote = new EventVote();
                        eventVote.voteVo = vote;
                        // Posted in addition to the activity result, so EventBus subscribers also
                        // receive the created vote.
                        EventBus.getDefault().post(eventVote);

                        if (toDetail) {
                            ActVoteDetail.launch(ActCreateNewVote.this, Long.valueOf(vote.getVoteId()));
                        }

                        ActCreateNewVote.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the loading dialog closes and finish is re-enabled, so the
                        // user can retry.
                        ErrorMessages.handleVoteError(throwable, (errorCode, message) -> {
                            dismissLoadingDialog();
                            enableFinishButton();
                            showToastText(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onOptionTextChanged() {
        collectVoteData();
        if (TextUtils.isEmpty(subjectEdit.getText().toString()) ||
                //title长度至少2个字
                subjectEdit.getText().toString().trim().length() < 2 || TextUtils.isEmpty(subjectEdit.getText().toString()) ||
                vote.voteOptions == null || vote.voteOptions.size() < 2 ||
                optionView.getNotEmptyOptionsSize() != optionView.getCount() ||
                (vote.attenders.size() == 0 && !orgVoteBtn.isChecked())) {
            disableFinishButton();
        } else {
            enableFinishButton();
        }
    }

    @Override
    public void onOptionImageClick(int pos, String url) {
        selectedOptionIndex = pos;

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("file://")) {
                VoteShowImageActivity.startForResult(this, null, url, true);
            } else {
                VoteShowImageActivity.startForResult(this, url, null, true);
            }
        }
    }

    @Override
    public void onOptionAdded() {
        // In multiple-choice mode a change in the option count resets the limits to 1 and the new
        // count, e.g. adding a fourth option gives lower 1 and upper 4.
        if (voteType == 1) {
            lowerLimitTv.setText("1项");

            upperLimitTv.setText(optionView.getCount() + "项");
        }
        onOptionTextChanged();
    }

    @Override
    public void onOptionDeleted() {
        if (voteType == 1) {
            lowerLimitTv.setText("1项");

            upperLimitTv.setText(optionView.getCount() + "项");
        }
        onOptionTextChanged();

    }

    @Override
    public void onAddImageClick(int pos) {
        selectedOptionIndex = pos;
        // The picked pictures come back to onActivityResult under request code 123.
        MultiPictureSelectorActivity.launchWithMode(this, 123);
    }

    /**
     * Collects the form first so that vote.canExit sees the current input before it decides
     * between closing at once and asking first.
     */
    public void tryExit() {
        collectVoteData();
        if (vote.canExit()) {
            finish();
        } else {
            showExitConfirm();
        }
    }

    /**
     * Returns the first run of digits, e.g. "5项" gives 5; text with no digits, or digits too long
     * for an int, gives 1.
     */
    private int parseFirstNumber(String msg) {
        try {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(msg);
            if (matcher.find()) {
                return Integer.valueOf(matcher.group());
            } else {
                return 1;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // Each UserVo from the picker becomes a VoteUser with its uid as a string,
                // replacing the previous attenders; a missing list counts as empty.
                ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                ArrayList<VoteUser> members = new ArrayList<>();
                for (int i = 0; i < userList.size(); i++) {
                    VoteUser user = new VoteUser();
                    user.uid = userList.get(i).uid + "";
                    user.name = userList.get(i).name;
                    members.add(user);
                }
                vote.attenders = members;
                if (members.size() == 0) {
                    tv_member_size.setText(getString(R.string.vote_member_size, 0));
                } else {
                    tv_member_size.setText(getString(R.string.vote_member_size, members.size()));
                }
                onOptionTextChanged();
            } else if (requestCode == 123) {
                String[] selectedPictureUrls = data.getStringArrayExtra("bitmapUrls");
                // Only the first selected picture is used, after compression; for example a
                // compressed file of 6,000,000 bytes is over the 5 * 1024 * 1024 = 5,242,880-byte
                // limit and is rejected.
                if (selectedPictureUrls.length != 0) {
                    PictureVo pictureVo = PictureLoader.compressFile(ActCreateNewVote.this, selectedPictureUrls[0]);
                    File file = new File(pictureVo.getPath());
                    if (file.exists()) {
                        long length = file.length();
                        if (length > 5 * 1024 * 1024) {
                            showToastRes(R.string.vote_img_upload_too_big_error);
                        } else {
                            optionView.setOptionImage(selectedOptionIndex, pictureVo.getPath());
                        }
                    } else {
                        showToastRes(R.string.vote_img_select_error);
                    }
                }
            } else if (requestCode == 1001) {
                // Request code 1001 carries a type: 1 clears the option's image, and 2 replaces it
                // with the returned url.
                int type = data.getIntExtra("type", -1);
                if (type == 1) {
                    optionView.setOptionImage(selectedOptionIndex, "");
                } else if (type == 2) {
                    String url = data.getStringExtra("url");
                    optionView.setOptionImage(selectedOptionIndex, url);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_vote);

        // Must run before initViews, which reads the annotated fields such as orgVoteBtn,
        // displayRandom and tipCurrentOrg.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        this.orgId = intent.getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());

        voteService = AppDataManager.getInstance().getVoteDataSource();
        long now = System.currentTimeMillis();
        endTime = 87000000L + now;
        attenderList = (ArrayList<VoteUser>) intent.getSerializableExtra("list");
        fromIm = intent.getBooleanExtra("isFromIm", false);
        toDetail = intent.getBooleanExtra("toDetail", false);
        // In edit mode the saved end and start times are kept only if they are still in the
        // future; otherwise the default end time and immediate publishing are used.
        if (intent.hasExtra("mvote")) {
            vote = (VoteVo) IntentWrapper.getExtra(intent, "mvote");
            attenderList = vote.getAttenders();
            vote.getOptCanBeSelected();
            if (vote.getEndTime() > now) {
                endTime = vote.getEndTime();
            }
            if (vote.getBeginTime() > now) {
                beginTime = vote.getBeginTime();
            }
        } else {
            vote = new VoteVo();
        }
        initViews();
        // Runs once after setup so the finish button starts in the right state for the prefilled
        // form.
        onOptionTextChanged();
        DotClickReporter.report(EventIds.createVotePageShow);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key goes through the same exit check as the toolbar back button
            // and is consumed here.
            tryExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @OnClick(R.id.start_time_item)
    public void startTimeClick() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, timer -> {
            // A picked time that is already past is read as publish immediately and resets
            // beginTime to -1.
            if (System.currentTimeMillis() > timer) {
                beginTime = -1;
                startTimeTextValue.setText("立即发布");
            } else {
                beginTime = timer;
                startTimeTextValue.setText(DateUtils.formatDateTime(timer));
            }
        }, "yyyy-MM-dd HH:mm");

        dialog.show();

        // With no start time set, the picker opens at the current time.
        long time = beginTime == -1 ? System.currentTimeMillis() : beginTime;

        dialog.setTime(time);
    }


}
