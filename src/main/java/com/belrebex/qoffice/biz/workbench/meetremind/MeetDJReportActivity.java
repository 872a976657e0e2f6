/*
 * Lets the user view or write the minutes of one meeting: a content text, a resolution text, three
 * member lists and attachments, all held in the single MeetReportInfoVo in reportInfo. In edit
 * mode the screen starts from an empty report that names the current user as recorder. Text
 * watchers copy every edit into reportInfo, and the submit button sends it through
 * MeetReportPresenter. In view mode the inputs cannot take focus and the submit and attach
 * controls are hidden. The report comes from the MeetInviteVo extra when that one already has a
 * recorder uid, otherwise from presenter.loadReportInfo, which answers through showReportInfo;
 * member lists are edited in ReportSelectActivity, whose returned report replaces reportInfo.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetReportPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetReportView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MeetDJReportActivity extends BaseUploadAttachmentActivity implements MeetReportView {

    @BindView(R.id.right_tv)
    TextView           rightView;
    @BindView(R.id.report_type_tv)
    TextView           reportTypeTv;
    @BindView(R.id.join_layout)
    SelectMemberView   joinLayout;
    @BindView(R.id.leave_layout)
    SelectMemberView   leaveLayout;
    @BindView(R.id.absent_layout)
    SelectMemberView   absentLayout;
    @BindView(R.id.tv_input_title)
    TextView           tvInputTitle;
    @BindView(R.id.input_layout)
    LinearLayout       inputLayout;
    @BindView(R.id.content_et)
    SmileEditText      contentEt;
    @BindView(R.id.text_limit_tv)
    TextView           textLimitTv;
    @BindView(R.id.tv_input_result_title)
    TextView           tvInputResultTitle;
    @BindView(R.id.input_result_layout)
    LinearLayout       inputResultLayout;
    @BindView(R.id.content_result_et)
    SmileEditText      contentResultEt;
    @BindView(R.id.text_limit_result_tv)
    TextView           textLimitResultTv;
    @BindView(R.id.add_attach_tv)
    TextView           addAttachTv;
    @BindView(R.id.attach_file_layout)
    LinearLayout       attachFileLayout;

    /**
     * Created in onCreate and detached in onDestroy.
     */
    private MeetReportPresenter presenter;
    private MeetInviteVo        meetInviteVo;
    private long                meetingId;
    /**
     * Read from the "canEdit" extra, false when absent; it chooses the editable or read-only
     * layout and is passed to setShowDelete.
     */
    private boolean             canEdit         = false;
    /**
     * The one report that the watchers, the attachment setter and submit all use; it is replaced
     * as a whole when a report is loaded or returned, so nothing should keep an older reference to
     * it.
     */
    private MeetReportInfoVo    reportInfo;
    private String              meetType        = "";
    /**
     * Returned by getAttachments; once a report with files is filled in, this points to that
     * report's own file list.
     */
    private ArrayList<AttachmentVO> attachments = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -3 is handled, and the request code is not checked. The report sent
        // back under "MeetReportInfoVo" replaces reportInfo, and initRecorder then refreshes the
        // three counts and sets the current user as recorder again.
        if (resultCode == -3) {
            reportInfo = (MeetReportInfoVo) data.getSerializableExtra("MeetReportInfoVo");
            initRecorder();
        }
    }

    @Override
    protected List<AttachmentVO> getAttachments() {
        return attachments;
    }

    @Override
    protected void setAttachments(List attachments) {
        // Writes into the current reportInfo only; the attachments field returned by
        // getAttachments is left as it is.
        reportInfo.setFiles(attachments);
    }



    @Override
    @OnClick({R.id.right_tv, R.id.join_layout, R.id.leave_layout, R.id.absent_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each member row opens ReportSelectActivity with the whole report and a different
            // third argument: 0 for join, 1 for leave, 2 for absent. The edit mode is passed on
            // through canEdit.
            case R.id.join_layout:
                ReportSelectActivity.launchForResult(this, reportInfo,
                        0,
                        canEdit, 0);
                break;
            case R.id.leave_layout:
                ReportSelectActivity.launchForResult(this, reportInfo,
                        1,
                        canEdit, 0);
                break;
            case R.id.absent_layout:
                ReportSelectActivity.launchForResult(this, reportInfo,
                        2,
                        canEdit, 0);
                break;

            case R.id.right_tv:
                // An empty list does not overwrite the files, so a report that already carried
                // files keeps them.
                if (CollectionUtils.isNotEmptyCollection(attachments)) {
                    reportInfo.setFiles(attachments);
                }
                // On success the presenter calls showSubmitSuccess.
                presenter.submitReport(meetingId, reportInfo);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_dj);
        ButterKnife.bind(this);

        presenter = new MeetReportPresenter(this);
        // Must run before the branch, because canEdit, meetingId and meetInviteVo decide
        // everything below.
        readIntentExtras();
        if (canEdit) {
            tvInputTitle.setVisibility(View.GONE);
            tvInputResultTitle.setVisibility(View.GONE);
            contentEt.setFocusable(true);
            contentEt.setFocusableInTouchMode(true);
            contentEt.requestFocus();
            // The fresh report must exist before initTextWatchers, because each watcher writes
            // into whatever reportInfo holds when the text changes.
            reportInfo = new MeetReportInfoVo();
            initRecorder();
            bindAddAttachClick();
            initTextWatchers();

        } else {
            tvInputTitle.setVisibility(View.VISIBLE);
            tvInputResultTitle.setVisibility(View.VISIBLE);
            contentEt.setFocusable(false);
            contentEt.setFocusableInTouchMode(false);
            contentEt.setHint("");
            contentResultEt.setFocusable(false);
            contentResultEt.setFocusableInTouchMode(false);
            contentResultEt.setHint("");
            rightView.setVisibility(View.GONE);
            addAttachTv.setVisibility(View.GONE);
        }
        setShowDelete(canEdit);
        // Loads from the server when any step of this chain is null or the recorder uid is empty.
        // Only a report that already names a recorder is shown straight from the extra.
        if (meetInviteVo == null
                || meetInviteVo.getMeetReportInfo() == null
                || meetInviteVo.getMeetReportInfo().getRecorder() == null
                || TextUtils.isEmpty(meetInviteVo.getMeetReportInfo().getRecorder().getUid())) {//未填写过会议纪要
            presenter.loadReportInfo(meetingId);
        } else {
            // Assigned before fillReportInfo so that its setText calls, which pass through the
            // watchers in edit mode, write into this same report.
            reportInfo = meetInviteVo.getMeetReportInfo();
            fillReportInfo(reportInfo);
        }
        showReportType();
    }

    /**
     * Each afterTextChanged reads the reportInfo field at the moment of the change, so the
     * watchers keep working after the field is replaced.
     */
    private void initTextWatchers() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportInfo.setContent(s.toString());
            }
        });
        contentResultEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportInfo.setResolution(s.toString());
            }
        });
    }

    private void readIntentExtras() {
        meetingId = getIntent().getLongExtra("meetingId", 0L);
        getIntent().getIntExtra("subType", 1);
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        meetType = getIntent().getStringExtra("meetType");
        meetInviteVo = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
    }

    /**
     * Counts are refreshed first. Every report an editing user may submit passes through here, so
     * it names the signed-in user as recorder even when it was loaded with another one.
     */
    private void initRecorder() {
        updateAttendCounts();
        MeetInviteMemberVo recorder = new MeetInviteMemberVo();
        recorder.setName(AccountManager.getInstance().getUserName());
        recorder.setUid(AccountManager.getInstance().getUid());
        reportInfo.setRecorder(recorder);
    }

    /**
     * The extra keys must match readIntentExtras, and chanel travels as "subType". After a
     * successful submit the caller gets RESULT_OK for reqCode.
     */
    public static void start(Activity activity, int chanel, long meetId, boolean canEdit, String meetType,
                             MeetInviteVo meetInviteVo, int reqCode) {
        Intent intent = new Intent(activity, MeetDJReportActivity.class);
        intent.putExtra("meetingId", meetId);
        intent.putExtra("subType", chanel);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("meetType", meetType);
        intent.putExtra("meetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, reqCode);
    }


    private void showReportType() {
        reportTypeTv.setText(meetType);
    }

    private void fillReportInfo(MeetReportInfoVo reportInfoVo) {
        // In edit mode the loaded report's recorder is replaced by the current user before its
        // texts are shown.
        if (canEdit) {
            initRecorder();
        }
        contentEt.setText(reportInfoVo.getContent());
        contentResultEt.setText(reportInfoVo.getResolution());
        if (CollectionUtils.isNotEmptyCollection(reportInfoVo.getFiles())) {
            setAttachments(reportInfoVo.getFiles());
            // From here on the attachments field and the report's files are the same list object.
            // When the recorder uid equals the signed-in uid, the base class's refreshAttachments
            // shows them; otherwise showAttachments lists them in attachFileLayout for viewing
            // only.
            attachments = (ArrayList<AttachmentVO>) reportInfoVo.getFiles();
            //如果是自己就是可以删除附件的  如果不是自己就只能查看附件 不能删除附件
            if(reportInfoVo.getRecorder().getUid().equals(AccountManager.getInstance().getUid())){
                refreshAttachments();
            }else{
                MeetRemindUtil.showAttachments(this, attachments, attachFileLayout);
            }

        }
        // Counts are taken from the report just filled in.
        updateAttendCounts();
    }


    /**
     * A null list and an empty list both show 0. For example, three attend users give "3" followed
     * by the "人" suffix, and likewise for the leave and absent rows.
     */
    private void updateAttendCounts() {
        joinLayout.setCountTv((CollectionUtils.isNotEmptyCollection(reportInfo.getAttendUsers())
                ? reportInfo.getAttendUsers().size() : 0) + "人");
        leaveLayout.setCountTv((CollectionUtils.isNotEmptyCollection(reportInfo.getLeaveUsers())
                ? reportInfo.getLeaveUsers().size() : 0) + "人");
        absentLayout.setCountTv((CollectionUtils.isNotEmptyCollection(reportInfo.getAbsentUsers())
                ? reportInfo.getAbsentUsers().size() : 0) + "人");
    }

    @Override
    public void showReportInfo(MeetReportInfoVo reportInfoVo) {
        this.reportInfo = reportInfoVo;
        fillReportInfo(reportInfoVo);
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showTextToast(this, "汇报完成");
        // RESULT_OK tells the activity that called start that a report was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate.
        presenter.detach();
    }

}
