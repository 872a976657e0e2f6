/*
 * Runs a form screen that creates a new activity or edits an existing one, with every input
 * written into one shared ActivityVO. onCreate picks create or edit mode from the intent, fills
 * the form when editing, wires the pickers, and then asks the presenter for activity types, which
 * come back through showActivityTypes. Time, type and sign-in inputs update the model directly.
 * Departments, users, address and attachments open other screens, and their results are merged in
 * onActivityResult. submit checks the form and hands the model to the presenter to create or
 * modify it, and onActivitySaved reports the outcome to the caller and closes the screen.
 */
package com.belrebex.qoffice.biz.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.DeletableDateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.ActivityModifyEvent;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.listener.ActivityOperatePresenter;
import com.belrebex.qoffice.biz.activity.listener.ActivityOperateView;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.SelectAddressActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for ActivityOperatePresenter. The presenter calls back into showActivityTypes,
 * showMembers and onActivitySaved, while this class keeps all form state in activityVo and its
 * bound views.
 */
public class CreateOrEditActivityActivity extends SwipeBackActivity<ActivityOperatePresenter> implements ActivityOperateView {
    /**
     * Mode values read from the "type" extra. start() passes no extra, so a plain launch falls
     * back to CREATE.
     */
    private static final int CREATE = 1;
    private static final int EDITOR = 2;

    /**
     * Source tags stored on each AttachmentVO. They scope the duplicate checks in onActivityResult
     * and decide how createAttachmentView draws the icon.
     */
    private static final int SELECT_FROM_IMAGE = 1;
    private static final int SELECT_FROM_DISK = 2;

    /**
     * Request codes that onActivityResult switches on to tell which child screen returned.
     */
    private static final int SELECT_PICTURE_REQ_CODE = 10001;
    private static final int NEED_INFORM_USER_REQ_CODE = 30000;
    private static final int NEED_INFORM_DEPART_REQ_CODE = 30001;
    private static final int LOCATION_REQ_CODE = 30002;
    private static final int SELECT_DISK_REQ_CODE = 30003;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.type_title_tv)
    TextView typeTitleTv;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_arrow_iv)
    FontIcon typeArrowIv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.attach_file_layout)
    LinearLayout attachFileLayout;
    @BindView(R.id.add_attach_tv)
    TextView addAttachTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.sign_time_layout)
    LinearLayout signTimeLayout;
    @BindView(R.id.sign_time_tv)
    TextView signTimeTv;
    @BindView(R.id.department_layout)
    LinearLayout departmentLayout;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.department_num_tv)
    TextView departmentNumTv;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.location_layout)
    CommonItemView locationLayout;

    @BindView(R.id.location_sign_layout)
    RelativeLayout locationSignLayout;
    @BindView(R.id.location_sign_sbtn)
    SwitchButton locationSignSbtn;
    @BindView(R.id.person_limit_layout)
    LinearLayout personLimitLayout;
    @BindView(R.id.person_limit_et)
    EditText personLimitEt;


    /**
     * Holds CREATE or EDITOR for the whole life of the screen. It decides the title, whether the
     * type can change, which presenter call submit makes, and the result data.
     */
    private int activityType;
    /**
     * The single model that every picker, result handler and submit writes into. The presenter
     * receives this same object.
     */
    private ActivityVO activityVo;
    /**
     * Starts empty and is filled by showActivityTypes. The type picker does nothing until it holds
     * more than one entry.
     */
    private List<ActivityTypeVO> activityTypes;
    /**
     * Built lazily on the first type click, so its list of names is fixed at that moment.
     */
    private SingleStringPickerDialog typePicker;
    private ListDialog attachmentDialog;
    /**
     * Copies of the informed users and departments taken when editing starts. submit compares
     * against them to choose between a direct modify and a member check. In create mode they stay
     * null.
     */
    private List<ActivityMemberVo> originalUsers;
    private List<BranchVo> originalDepartments;

    /**
     * Opens the screen in create mode and expects a result for requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditActivityActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in edit mode. The ActivityVO travels as a serializable extra, and initData
     * reads it back under the same key.
     */
    public static void startEdit(Activity context, ActivityVO activityVO, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditActivityActivity.class);
        intent.putExtra("type", EDITOR);
        intent.putExtra("activityVO", activityVO);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData touches bound views such as locationSignSbtn and titleTv, so it runs after
        // super.onCreate. initListeners reads activityVo, so it must come after initData.
        super.onCreate(savedInstanceState);
        initData();
        initListeners();
        getPresenter().loadActivityTypes();
    }


    private void initData() {
        // A missing extra means CREATE.
        activityType = getIntent().getIntExtra("type", CREATE);
        // If EDITOR arrives without an activityVO extra, the else branch builds a blank model
        // while activityType stays EDITOR.
        if (activityType == EDITOR && getIntent().hasExtra("activityVO")) {
            activityVo = (ActivityVO) getIntent().getSerializableExtra("activityVO");
            // These are fresh lists rather than references. onActivityResult clears the model's
            // lists in place, so a shared reference would change the snapshot as well and hide any
            // edit from submit.
            originalUsers = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(activityVo.getInformedUsers())) {
                originalUsers.addAll(activityVo.getInformedUsers());
            }
            originalDepartments = new ArrayList<>();
            if (!CollectionUtils.isEmptyCollection(activityVo.getInformedDepartments())) {
                originalDepartments.addAll(activityVo.getInformedDepartments());
            }
            // A signWay of 1 means location sign-in. setCheckedNoEvent sets the switch without
            // firing a listener, and the listener is only attached later in initListeners.
            if (activityVo.getSignWay() == 1) {
                locationSignSbtn.setCheckedNoEvent(true);
            }
        } else {
            activityVo = new ActivityVO();
            // A new activity belongs to the current organisation. The department and person
            // selectors are scoped by this orgId.
            activityVo.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        }
        activityTypes = new ArrayList<>();
        // Forces a numeric keyboard for the limit field. submit still guards the parse.
        personLimitEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (activityType == EDITOR) {
            titleTv.setText(getString(R.string.activity_edit));
            fillEditData();
        } else {
            titleTv.setText(getString(R.string.activity_create));
        }
    }

    private void initListeners() {
        // Activity type picker. It does nothing when there is no real choice (fewer than two
        // types) or in edit mode, where the type stays fixed.
        setDebouncedClick(typeLayout, view -> {
            if (CollectionUtils.isEmptyCollection(activityTypes) || activityTypes.size() <= 1 || activityType == EDITOR) {
                return;
            }
            if (typePicker == null) {
                List<String> typeNames = new ArrayList<>();
                for (ActivityTypeVO activityTypeVO : activityTypes) {
                    typeNames.add(activityTypeVO.getName());
                }
                // Maps the chosen name back to an id by taking the first type with that name, so
                // duplicate names always resolve to the first. The name is stored even if no id
                // matched.
                typePicker = new SingleStringPickerDialog(this, typeNames, name -> {
                    for (ActivityTypeVO activityTypeVO : activityTypes) {
                        if (name.equals(activityTypeVO.getName())) {
                            activityVo.setTypeId(activityTypeVO.getId());
                            break;
                        }
                    }
                    activityVo.setTypeName(name);
                    typeTv.setText(name);
                });
            }
            typePicker.show();
            typePicker.setTitle(getString(R.string.activity_type));
            // Preselects the name currently shown in typeTv, so reopening the picker starts on the
            // current choice.
            typePicker.setSelectedValue(typeTv.getText().toString());
        });

        // Start time picker. It rejects times already past, and times later than a set end time.
        // An end time of 0 means none is set, so there is no upper bound. Example: with an end of
        // 10:00 today, choosing 11:00 shows begin_time_bigger and leaves begTime unchanged.
        setDebouncedClick(startTimeLayout, view -> {
            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this, strDate -> {
                long timestamp = DateUtils.parseDateTime(strDate);
                if (DateTimeUtils.isBeforeNow(timestamp)) {
                    showToast(getString(R.string.begin_time_overdue));
                    return;
                }
                if (activityVo.getEndTime() > 0 && timestamp > activityVo.getEndTime()) {
                    showToast(getString(R.string.begin_time_bigger));
                    return;
                }
                activityVo.setBegTime(timestamp);
                startTimeTv.setText(DateUtils.formatDateTime(timestamp));
            });
            dateTimePickerDialog.show();
            // The dialog opens on the current start time, or on now when none is set.
            dateTimePickerDialog.setTime(activityVo.getBegTime() > 0 ? activityVo.getBegTime() : System.currentTimeMillis());
        });

        setDebouncedClick(endTimeLayout, view -> {
            // The deletable variant adds a clear callback, which makes the end time optional. An
            // end time of 0 stands for no end.
            DateTimePickerDialog dateTimePickerDialog = new DeletableDateTimePickerDialog(this,
                strDate -> {
                    long timestamp = DateUtils.parseDateTime(strDate);
                    if (DateTimeUtils.isBeforeNow(timestamp)) {
                        showToast(getString(R.string.end_time_overdue));
                        return;
                    }
                    // When begTime is still 0, any future time passes this check, because every
                    // real timestamp is greater than 0.
                    if (timestamp < activityVo.getBegTime()) {
                        showToast(getString(R.string.end_time_smaller));
                        return;
                    }
                    activityVo.setEndTime(timestamp);
                    endTimeTv.setText(DateUtils.formatDateTime(timestamp));
                },
                () -> {
                    // Clearing goes back to the 0 sentinel, which fillEditData and the start time
                    // check both treat as no end time.
                    activityVo.setEndTime(0);
                    endTimeTv.setText("");
                });
            dateTimePickerDialog.show();
            dateTimePickerDialog.setTime(activityVo.getEndTime() > 0 ? activityVo.getEndTime() : System.currentTimeMillis());
        });

        // Registration deadline picker. Unlike the other two pickers, it stores whatever time is
        // chosen without comparing it to now or to the start time.
        setDebouncedClick(signTimeLayout, view -> {
            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this, strDate -> {
                long timestamp = DateUtils.parseDateTime(strDate);
                activityVo.setRegDeadline(timestamp);
                signTimeTv.setText(DateUtils.formatDateTime(timestamp));
            });
            dateTimePickerDialog.show();
            dateTimePickerDialog.setTime(activityVo.getRegDeadline() > 0 ? activityVo.getRegDeadline() : System.currentTimeMillis());
        });

        // The preselected departments are collected once, here, from whatever activityVo holds
        // when initListeners runs. Every department click passes this same list.
        ArrayList<BranchVo> informedDepartments = activityVo.getInformedDepartments();
        ArrayList<IBranchVo> selectedDepartments = new ArrayList<>();
        if (informedDepartments != null) {
            for (BranchVo branchVo : informedDepartments) {
                selectedDepartments.add(branchVo);
            }
        }
        setDebouncedClick(departmentLayout, view -> SelectDepartActivity.startWithSelected(this, activityVo.getOrgId(), selectedDepartments, 0, NEED_INFORM_DEPART_REQ_CODE));
        // With members already chosen, this opens the receiver picker with them preselected.
        // Otherwise it opens the person picker from scratch. Both return through
        // NEED_INFORM_USER_REQ_CODE.
        setDebouncedClick(recorderView, view -> {
            if (CollectionUtils.isNotEmptyCollection(recorderView.getSelectMember())) {
                SelectReceiverActivity.launchForOrg(this, 1, 2000, 0,
                        activityVo.getOrgId(), AccountManager.getInstance().getOrgName(activityVo.getOrgId()), 1,
                        recorderView.getSelectMember(), NEED_INFORM_USER_REQ_CODE);
            } else {
                SelectPersonActivity.launchForDepartmentSelected(this, activityVo.getOrgId(), AccountManager.getInstance().getOrgName(activityVo.getOrgId()),
                        null, 1, 2000, 0, 1, null, NEED_INFORM_USER_REQ_CODE);
            }
        });

        // Opens the address picker with the current address and a hint text. The result returns
        // through LOCATION_REQ_CODE.
        setDebouncedClick(locationLayout, view -> SelectAddressActivity.startWithHint(this, activityVo.getAddressVo(),
            getString(R.string.activity_toast_address), LOCATION_REQ_CODE));

        // Writes 1 for location sign-in and 0 otherwise. submit later rejects 1 unless the address
        // has coordinates.
        locationSignSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activityVo.setSignWay(1);
            } else {
                activityVo.setSignWay(0);
            }
        });
    }

    /**
     * Copies an existing activity into the views. Only edit mode calls it, from initData.
     */
    private void fillEditData() {
        typeTv.setText(activityVo.getTypeName());
        titleEt.setText(activityVo.getTheme());
        contentEt.setText(activityVo.getContent());
        if (!CollectionUtils.isEmptyCollection(activityVo.getAttachments())) {
            for (AttachmentVO attachmentVo : activityVo.getAttachments()) {
                // Rows are appended in list order. New picks in onActivityResult insert at index 0
                // of both the list and the layout, so the order stays in step.
                attachFileLayout.addView(createAttachmentView(attachmentVo));
            }
            updateAddAttachColor();
        }
        // Start time and deadline are formatted without a check, while the end time is shown only
        // when it is above 0, since 0 means no end.
        startTimeTv.setText(DateUtils.formatDateTime(activityVo.getBegTime()));
        if (activityVo.getEndTime() > 0) {
            endTimeTv.setText(DateUtils.formatDateTime(activityVo.getEndTime()));
        }
        signTimeTv.setText(DateUtils.formatDateTime(activityVo.getRegDeadline()));
        AddressVo addressVo = activityVo.getAddressVo();
        // Shows the address title, or the "none" text when there is no address or its title is
        // empty.
        if (addressVo != null && !TextUtils.isEmpty(addressVo.getTitle())) {
            locationLayout.setContent(addressVo.getTitle());
        } else {
            locationLayout.setContent(getString(R.string.calendar_no));
        }
        ArrayList<BranchVo> informedDepartments = activityVo.getInformedDepartments();
        // More than one department shows the names joined by commas plus a count, for example
        // "A,B,C" and a count of 3. One department shows only its name with the count gone. None
        // leaves the name INVISIBLE, so it keeps its space, and the count GONE.
        if (!CollectionUtils.isEmptyCollection(informedDepartments)) {
            if (informedDepartments.size() > 1) {
                StringBuilder departmentText = new StringBuilder();
                for (int i = 0; i < informedDepartments.size(); i++) {
                    departmentText.append(informedDepartments.get(i).name);
                    if (i < informedDepartments.size() - 1) {
                        departmentText.append(",");
                    }
                }
                departmentTv.setVisibility(View.VISIBLE);
                departmentNumTv.setVisibility(View.VISIBLE);
                departmentTv.setText(departmentText.toString());
                departmentNumTv.setText(getString(R.string.work_manager_depart_num,
                        informedDepartments.size()));
            } else {
                departmentTv.setText(informedDepartments.get(0).name);
                departmentTv.setVisibility(View.VISIBLE);
                departmentNumTv.setVisibility(View.GONE);
            }
        } else {
            departmentTv.setVisibility(View.INVISIBLE);
            departmentNumTv.setVisibility(View.GONE);
        }

        List<ActivityMemberVo> informedUsers = activityVo.getInformedUsers();
        if (!CollectionUtils.isEmptyCollection(informedUsers)) {
            // The member view works with UserVo, so each ActivityMemberVo is wrapped. The model's
            // own list is left as it is.
            List<UserVo> list = new ArrayList<>();
            for (ActivityMemberVo memberVo : informedUsers) {
                list.add(new UserVo(memberVo));
            }

            recorderView.setSelectMember(list);
        }
        // A limit of 0 shows an empty field. submit reads an empty field back as 0.
        personLimitEt.setText(activityVo.getUplimitCount() > 0 ? activityVo.getUplimitCount() + "" : "");
    }

    @Override
    public void onBackPressed() {
        // Closes at once only when the theme is blank and no departments or users are informed.
        // Other edits such as content, times or attachments still close without asking.
        if (TextUtil.isBlank(titleEt.getText().toString())
                && CollectionUtils.isEmptyCollection(activityVo.getInformedDepartments())
                && CollectionUtils.isEmptyCollection(activityVo.getInformedUsers())) {
            finish();
        } else {
            showCancelDialog();
        }
    }

    /**
     * Asks before discarding. The dialog's confirm callback finishes the screen, and the text
     * differs between create and edit mode.
     */
    private void showCancelDialog() {
        TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (activityType == EDITOR) {
            textView.setText(getText(R.string.activity_cancel_edit));
        } else {
            textView.setText(getText(R.string.activity_cancel_create));
        }
        CommonDialog commonDialog = new CommonDialog(this, this::finish);
        commonDialog.setCustomView(textView);
        commonDialog.show();
    }

    @Override
    public ActivityOperatePresenter createPresenter() {
        return new ActivityOperatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_activity;
    }

    /**
     * Presenter callback with the loaded types. An empty list shows a toast and closes the screen,
     * since an activity needs a type.
     */
    @Override
    public void showActivityTypes(List<ActivityTypeVO> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            showToast(getString(R.string.activity_get_type_fail));
            finish();
            return;
        }
        activityTypes.clear();
        activityTypes.addAll(list);
        // In create mode the first type is preselected. In edit mode the type is replaced only
        // when exactly one exists. Example: editing with three types keeps the name that
        // fillEditData put in typeTv.
        if (activityTypes.size() == 1 || activityType == CREATE) {
            activityVo.setTypeId(activityTypes.get(0).getId());
            activityVo.setTypeName(activityTypes.get(0).getName());
            typeTv.setText(activityTypes.get(0).getName());
        }
    }

    /**
     * Presenter callback after checkModifyMembers. An empty list modifies at once with
     * notification. Otherwise the members are named in a confirm dialog, and the modify only
     * happens on confirm.
     */
    @Override
    public void showMembers(List<ActivityMemberVo> list) {
        if (CollectionUtils.isEmptyCollection(list)) {
            getPresenter().uploadAndModify(activityVo, true);
            return;
        }

        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        StringBuffer sb = new StringBuffer();
        // Names are joined with "、". The loop breaks after appending index 5, so at most six names
        // appear, followed by the count text. Example: eight members give six names and then the
        // count formatted with 8. Exactly six members also get the count.
        for (int index = 0; index < list.size(); index++) {
            if (index != 0) {
                sb.append("、");
            }
            sb.append(list.get(index).getName());
            if (index >= 5) {
                sb.append(String.format(getString(R.string.activity_member_count), list.size()));
                break;
            }
        }

        tv.setText(String.format(getString(R.string.activity_delete_registed_member), sb.toString()));
        CommonDialog dialog = new CommonDialog(this, () -> {
            getPresenter().uploadAndModify(activityVo, true);
        });
        dialog.setCustomView(tv);
        dialog.show();
    }

    /**
     * In edit mode this posts an ActivityModifyEvent with the saved activity and returns the
     * form's model under "edit_activityVO". In create mode it returns RESULT_OK with no data. Both
     * paths close the screen.
     */
    @Override
    public void onActivitySaved(ActivityVO activityVO) {
        if (activityType == EDITOR) {
            EventBus.getDefault().post(new ActivityModifyEvent(activityVO));
            showToastRes(R.string.activity_toast_edit_success);
            Intent intent = new Intent();
            intent.putExtra("edit_activityVO", activityVo);
            setResult(Activity.RESULT_OK, intent);
        } else {
            showToastRes(R.string.activity_toast_create_success);
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before the
     * button is disabled. Required fields are theme, start time, registration deadline, an address
     * title and at least one recipient group.
     */
    private void submit() {
        if (TextUtil.isBlank(titleEt.getText().toString())) {
            showToastRes(R.string.activity_toast_theme);
            return;
        }

        if (activityVo.getBegTime() == 0) {
            showToastRes(R.string.activity_toast_start_time);
            return;
        }

        if (activityVo.getRegDeadline() == 0) {
            showToastRes(R.string.activity_toast_deadline_time);
            return;
        }

        // This check returns when the address is missing, so the sign-in check below can call
        // getIsCoordinate without its own null check.
        if (activityVo.getAddressVo() == null || TextUtils.isEmpty(activityVo.getAddressVo().getTitle())) {
            showToastRes(R.string.activity_toast_address);
            return;
        }

        // At least one of the two recipient lists must be non-empty.
        if (CollectionUtils.isEmptyCollection(activityVo.getInformedDepartments())
                && CollectionUtils.isEmptyCollection(activityVo.getInformedUsers())) {
            showToastRes(R.string.activity_toast_inform);
            return;
        }

        // location sign-in needs an address with coordinates
        if (activityVo.getSignWay() == 1 && activityVo.getAddressVo().getIsCoordinate() != 1) {
            showToastRes(R.string.activity_toast_location_sign);
            return;
        }

        // An empty field stays 0. Text that Long.valueOf rejects, such as a number too large for a
        // long, is swallowed and also leaves 0. Negatives are clamped to 0, which means no limit.
        long uplimitCount = 0;
        try {
            if (!TextUtils.isEmpty(personLimitEt.getText())) {
                uplimitCount = Long.valueOf(personLimitEt.getText().toString());
            }
        } catch (Exception ignored) {
        }
        if (uplimitCount < 0) {
            uplimitCount = 0;
        }
        // A set limit cannot fall below the number already registered. Example: a limit of 5 with
        // 7 registered is rejected, while a limit of 0 always passes.
        if (uplimitCount > 0 && uplimitCount < activityVo.getRegisterCount()) {
            showToastRes(R.string.activity_toast_register_count);
            return;
        }

        activityVo.setUplimitCount(uplimitCount);

        // The sponsor is reset to the current user on every submit, including edits.
        ActivityMemberVo sponsor = new ActivityMemberVo();
        sponsor.setUid(AccountManager.getInstance().getUserId());
        sponsor.setName(AccountManager.getInstance().getUserName());
        activityVo.setSponsor(sponsor);
        activityVo.setTheme(titleEt.getText().toString());
        activityVo.setContent(contentEt.getText().toString());

        if (activityType == CREATE) {
            DotClickReporter.report(UsageEvents.activityRelease);
            getPresenter().uploadAndCreate(activityVo);
        } else {
            DotClickReporter.report(UsageEvents.activityModifySave);
            // Notification is needed when either list differs from its snapshot, ignoring order.
            // Example: the same users in a new order give false, so the modify goes straight
            // through. Any change runs checkModifyMembers first, which leads to showMembers.
            boolean isNeedNotify = !(CollectionUtils.equalIgnoringOrder(originalUsers, activityVo.getInformedUsers())
                    && CollectionUtils.equalIgnoringOrder(originalDepartments, activityVo.getInformedDepartments()));
            if (isNeedNotify) {
                getPresenter().checkModifyMembers(activityVo);
            } else {
                getPresenter().uploadAndModify(activityVo, isNeedNotify);
            }
        }
        // prevent repeated submits for a short while
        rightTv.setClickable(false);
        // Re-enables the submit button after 2000 ms on the Volley handler. The destroyed check
        // skips touching the view once the screen has gone.
        VolleyManager.getInstance().getHandler().postDelayed(() -> {
            if (!isActivityDestroyed()) {
                rightTv.setClickable(true);
            }
        }, 2000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<BranchVo> departments;
        switch (requestCode) {
            case NEED_INFORM_USER_REQ_CODE:
                // Replaces the informed users with the returned list. If the list is null, the
                // model ends up empty while the member view keeps its old selection.
                List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (activityVo.getInformedUsers() == null) {
                    activityVo.setInformedUsers(new ArrayList<>());
                } else {
                    activityVo.getInformedUsers().clear();
                }
                if (userList != null) {
                    recorderView.setSelectMember(userList);
                    for (UserVo userVo : userList) {
                        activityVo.getInformedUsers().add(new ActivityMemberVo(userVo));
                    }
                }
                break;
            case NEED_INFORM_DEPART_REQ_CODE:
                // The department picker returns its list under the "userList" key as well. An
                // empty or null list clears the model and hides the labels.
                departments = (List<BranchVo>) IntentWrapper.getExtra(data, "userList");
                if (activityVo.getInformedDepartments() == null) {
                    activityVo.setInformedDepartments(new ArrayList<>());
                } else {
                    activityVo.getInformedDepartments().clear();
                }
                if (!CollectionUtils.isEmptyCollection(departments)) {
                    activityVo.getInformedDepartments().addAll(departments);
                    if (departments.size() > 1) {
                        StringBuilder departmentText = new StringBuilder();
                        for (int i = 0; i < departments.size(); i++) {
                            departmentText.append(departments.get(i).name);
                            if (i < departments.size() - 1) {
                                departmentText.append(",");
                            }
                        }
                        departmentTv.setVisibility(View.VISIBLE);
                        departmentNumTv.setVisibility(View.VISIBLE);
                        departmentTv.setText(departmentText.toString());
                        departmentNumTv.setText(getString(R.string.work_manager_depart_num,
                                departments.size()));
                    } else {
                        departmentTv.setText(departments.get(0).name);
                        departmentTv.setVisibility(View.VISIBLE);
                        departmentNumTv.setVisibility(View.GONE);
                    }
                } else {
                    departmentTv.setVisibility(View.INVISIBLE);
                    departmentNumTv.setVisibility(View.GONE);
                }
                break;
            case LOCATION_REQ_CODE:
                // The address is stored even when it is null or has no title. submit then demands
                // one again.
                AddressVo addressVo = (AddressVo) IntentWrapper.getExtra(data, "addressVo");
                if (addressVo != null && !TextUtils.isEmpty(addressVo.getTitle())) {
                    locationLayout.setContent(addressVo.getTitle());
                } else {
                    locationLayout.setContent(getString(R.string.calendar_no));
                }
                activityVo.setAddressVo(addressVo);
                break;

            case SELECT_PICTURE_REQ_CODE:
                String[] bitmaps = data.getStringArrayExtra("bitmapUrls");
                if (activityVo.getAttachments() == null) {
                    activityVo.setAttachments(new ArrayList<>());
                }
                // Each picked image is skipped if an image-source attachment already has the same
                // file name, so two paths ending in the same name count as one. Example: a.jpg
                // from another folder is dropped. The type is the text after the last dot, or the
                // whole name when there is no dot.
                if (bitmaps != null && bitmaps.length > 0) {
                    for (String image : bitmaps) {
                        String name = FileIconUtils.getFileNameFromPath(image);
                        boolean isAdd = false;
                        for (AttachmentVO attachmentVo : activityVo.getAttachments()) {
                            if (attachmentVo.getSource() == SELECT_FROM_IMAGE && attachmentVo.getName().equals(name)) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            File file = new File(image);
                            AttachmentVO attachmentVo = new AttachmentVO();
                            attachmentVo.setName(name);
                            attachmentVo.setFileSize(file.length());
                            attachmentVo.setFileType(name.substring(name.lastIndexOf(".") + 1));
                            attachmentVo.setSource(SELECT_FROM_IMAGE);
                            attachmentVo.setLocalPath(image);
                            // New items go to index 0 of both the model and the layout, so each
                            // row stays matched to its attachment.
                            activityVo.getAttachments().add(0, attachmentVo);
                            attachFileLayout.addView(createAttachmentView(attachmentVo), 0);
                        }
                    }
                    updateAddAttachColor();
                }
                break;
            case SELECT_DISK_REQ_CODE:
                DiskVo diskVo = data.getParcelableExtra("info");
                String path = data.getStringExtra("content");
                if (activityVo.getAttachments() == null) {
                    activityVo.setAttachments(new ArrayList<>());
                }
                // A disk file already attached under the same path leaves the whole handler
                // through return, skipping the rest. Otherwise its cloud identifiers are
                // serialised to JSON into originalUrl.
                if (path != null) {
                    for (AttachmentVO attachmentVo : activityVo.getAttachments()) {
                        if (attachmentVo.getSource() == SELECT_FROM_DISK &&
                                attachmentVo.getName().equals(path)) {
                            return;
                        }
                    }
                    AttachmentVO attachmentVo = new AttachmentVO();
                    attachmentVo.setName(path);
                    attachmentVo.setFileSize(diskVo.getFileSize());
                    attachmentVo.setFileType(path.substring(path.lastIndexOf(".") + 1));
                    attachmentVo.setSource(SELECT_FROM_DISK);
                    CloudFileNew cloudFileNew = new CloudFileNew();
                    cloudFileNew.setNid(diskVo.getFileId());
                    cloudFileNew.setUid(diskVo.getUserId());
                    cloudFileNew.setUserId(diskVo.getUserId());
                    cloudFileNew.setCode(diskVo.getCode());
                    cloudFileNew.setOrgId(diskVo.getOrgId());
                    cloudFileNew.setMd5(diskVo.getMd5());
                    cloudFileNew.setType(diskVo.getType());
                    attachmentVo.setOriginalUrl(JsonUtils.toJson(cloudFileNew));
                    activityVo.getAttachments().add(0, attachmentVo);
                    attachFileLayout.addView(createAttachmentView(attachmentVo), 0);
                    updateAddAttachColor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one attachment row. A gallery image draws from its local path, resized to a 35dp
     * square, or from originalUrl when there is no local path. Other files get an icon chosen by
     * name.
     */
    private View createAttachmentView(final AttachmentVO attachmentVo) {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);
        FileIcon fileType = (FileIcon) view.findViewById(R.id.fileType);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        View deleteView = view.findViewById(R.id.fi_delete);

        if (attachmentVo.getSource() == SELECT_FROM_IMAGE) {
            if (!TextUtil.isBlank(attachmentVo.getLocalPath())) {
                AppUtils.loadResizedImage(fileType,
                        Uri.parse("file://" + attachmentVo.getLocalPath()),
                        CommonUtils.dipToPx(this, 35.0F),
                        CommonUtils.dipToPx(this, 35.0F));
            } else {
                fileType.setImageURI(attachmentVo.getOriginalUrl());
            }
        } else {
            FileIconUtils.setFileIcon(fileType, attachmentVo.getName(), "");
        }
        tvTitle.setText(attachmentVo.getName());
        tvSize.setText(FileHelper.formatFileSize(attachmentVo.getFileSize()));
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Deleting removes this same object from the model and its row from the layout,
                // keeping the two in step, then refreshes the add button colour.
                activityVo.getAttachments().remove(attachmentVo);
                attachFileLayout.removeView(view);
                updateAddAttachColor();
            }
        });
        return view;
    }

    /**
     * Greys out the add button once nine attachments exist. This is the same limit that onClick
     * enforces and that the picture picker's remaining count is based on.
     */
    private void updateAddAttachColor() {
        int size = CollectionUtils.isEmptyCollection(activityVo.getAttachments()) ? 0 : activityVo.getAttachments().size();
        if (size < 9) {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_dark));
        } else {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_gray3));
        }
    }

    @Override
    @OnClick({R.id.back, R.id.right_tv, R.id.add_attach_tv})
    public void onClick(View v) {
        // Routes the back icon to the back-press check, the right text to submit, and the add text
        // to the attachment chooser. Submit and add hide the keyboard first.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                hideKeyboard();
                submit();
                break;
            case R.id.add_attach_tv:
                hideKeyboard();
                // Refuses more than nine attachments.
                if (!CollectionUtils.isEmptyCollection(activityVo.getAttachments()) && activityVo.getAttachments().size() >= 9) {
                    ToastUtils.showResToast(this, R.string.meet_max_attachment);
                    return;
                }
                // The chooser is built once. Its option list is fixed when it is first created.
                if (attachmentDialog == null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(getString(R.string.mail_att_photo));
                    // The disk option exists only when the app-badge source includes "1" and the
                    // disk is not hidden. Otherwise position 1 never occurs.
                    if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1") && !OrgTypeManager.getInstance().isDiskHidden()) {
                        list.add(getString(R.string.my_disk1));
                    }

                    String[] array = list.toArray(new String[list.size()]);
                    attachmentDialog = new ListDialog(CreateOrEditActivityActivity.this, array, (parent, view, position, id) -> {
                        switch (position) {
                            case 0:
                                // The photo picker may return at most nine minus the current
                                // count. Example: four attachments allow five more.
                                MultiPictureSelectorActivity.launchWithType(CreateOrEditActivityActivity.this, 0,
                                        9 - (CollectionUtils.isEmptyCollection(activityVo.getAttachments()) ? 0 : activityVo.getAttachments().size()),
                                        5, SELECT_PICTURE_REQ_CODE);
                                break;
                            case 1:
                                // The disk picker opens only once the "firstasyncsuccess"
                                // preference is true. Otherwise a toast says the disk is still
                                // preparing.
                                if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                                    DiskSelectDirOrFileActivity.startSelectDirPicker(CreateOrEditActivityActivity.this, SELECT_DISK_REQ_CODE);
                                } else {
                                    showToast(getResources().getString(R.string.disk_is_preparing));
                                }
                                break;
                        }
                        // The chooser is dismissed after any choice.
                        attachmentDialog.dismiss();
                    });
                }
                // Skips show() while the reused dialog is already on screen.
                if (!attachmentDialog.isShowing()) {
                    attachmentDialog.show();
                }
                break;
        }
    }
}
