/*
 * Screen for creating or editing a team schedule remark, made of the text and the leaders it
 * concerns. onCreate picks the mode from the intent: an existing TeamRemarkVo means edit,
 * otherwise a new remark is stamped with the passed time and the current team. Leader picks come
 * back through onActivityResult. Saving checks the text and the leaders, then calls the repository
 * to create or update, and on success returns the remark to the caller. Every request subscription
 * goes into one composite, which onDestroy disposes.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;

public class CreateScheduleRemarkActivity extends SwipeBackActivity {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.add_member_view)
    SelectMemberView addMemberView;
    @BindView(R.id.remarks_content)
    LimitEditText remarksContent;

    /**
     * Repository taken from AppDataManager in onCreate, which runs before any save can start.
     */
    private TeamScheduleRepository remarkService;

    /**
     * The remark being edited or created. Leader picking and saving change it in place, and it is
     * handed back to the caller on success.
     */
    private TeamRemarkVo remark;

    /**
     * True only when onCreate received an existing remark. It selects update over create and picks
     * the discard dialog wording.
     */
    private boolean isModify = false;

    /**
     * The current team. Its full member list is used when the picker reports that all members were
     * chosen.
     */
    private TeamMemberDetailVo teamDetail;

    private long teamId;

    /**
     * Holds every request subscription so that onDestroy can cancel them all in one call.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;


    /**
     * On success, the progress dialog shown by saveRemark is hidden and the result returned. On
     * failure, ErrorMessages.handleTeamRemindError supplies a code and message, and the dialog is
     * hidden and the message toasted only inside that callback.
     */
    private void createRemark() {
        disposables.add(remarkService.addTeamRemark(remark).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        finishWithResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleTeamRemindError(e, (code, msg) -> {
                            hideProgressDialog();
                            showToast(msg);
                        });
                    }
                }));
    }

    /**
     * Same flow as createRemark, but calls updateTeamRemark on an existing remark.
     */
    private void updateRemark() {
        disposables.add(remarkService.updateTeamRemark(remark).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        finishWithResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleTeamRemindError(e, (code, msg) -> {
                            hideProgressDialog();
                            showToast(msg);
                        });
                    }
                }));
    }

    /**
     * The extra key is the same one startEdit and onCreate use, so a caller reads the saved remark
     * the same way it passes one in.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("TeamRemarkVo", remark);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns early, with no request, when the text fails the LimitEditText checks or no leader is
     * selected. Content and creator are written to the remark before the leader check, so they
     * stay set even when the save stops there.
     */
    private void saveRemark() {
        String content = remarksContent.getContent();
        if (remarksContent.isContentEmpty(true) || remarksContent.isContentTooLong(true)) {
            return;
        }
        remark.setContent(content);
        MemberVo creator = new MemberVo();
        // The creator is set to the signed-in user in both create and edit mode.
        creator.setName(AccountManager.getInstance().getUserName());
        creator.setUid(AccountManager.getInstance().getUid());
        remark.setCreator(creator);
        // Leaders are re-read from the member view here, replacing any list stored by
        // onActivityResult.
        ArrayList<MemberVo> leaders = WorkbenchMapper.INSTANCE.userVotoMemberVos(addMemberView.getSelectMember());
        if (CollectionUtils.isEmptyCollection(leaders)) {
            ToastUtils.showResToast(this, R.string.teamremind_remind_leaders_empty);
            return;
        }
        remark.setLeaders(leaders);

        // The dialog stays up until one of the request callbacks hides it.
        showProgressDialog();
        if (isModify) {
            updateRemark();
        } else {
            createRemark();
        }
    }

    /**
     * The message depends on the mode. CommonDialog is given finish as its callback, so going
     * through the dialog closes the screen without saving.
     */
    private void showDiscardDialog() {
        TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (isModify) {
            view.setText(this.getText(R.string.not_finish_content));
        } else {
            view.setText(this.getText(R.string.dialog_cancel_create_teamremark));
        }

        CommonDialog dialog = new CommonDialog(this, this::finish);
        dialog.setCustomView(view);
        dialog.show();
    }

    /**
     * Opens in create mode. The time becomes the remark's show time, and onCreate falls back to -1
     * if the extra is absent.
     */
    public static void start(Activity activity, long time, int requestCOde) {
        Intent intent = new Intent(activity, CreateScheduleRemarkActivity.class);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, requestCOde);
    }

    /**
     * Opens in edit mode by passing the remark itself; its presence in the intent is what sets
     * isModify.
     */
    public static void startEdit(Activity activity, TeamRemarkVo remarkVo, int requestCOde) {
        Intent intent = new Intent(activity, CreateScheduleRemarkActivity.class);
        intent.putExtra("TeamRemarkVo", remarkVo);
        activity.startActivityForResult(intent, requestCOde);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // With ISALL set, every member of the current team is used and the all-selected label is
        // shown; otherwise the explicit memberVos list is used. Either way, allIn and leaders are
        // written to the remark, so reopening the picker starts from this selection.
        if (requestCode == SelectMemberActivity.requestCode) {
            boolean isAll = data.getBooleanExtra("ISALL", false);

            remark.setAllIn(isAll);

            ArrayList<MemberVo> members;

            if (isAll) {
                members = teamDetail.getMembers();
                addMemberView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(members));
                addMemberView.setCountTv(getString(R.string.teamremind_select_all_leader));
            } else {
                members = (ArrayList<MemberVo>) data.getSerializableExtra("memberVos");
                addMemberView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(members));
            }

            remark.setLeaders(members);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes at once only when the text is empty and no leader is picked; any input shows the
        // discard confirmation instead.
        if (remarksContent.isContentEmpty(false)
                && !addMemberView.hasSelectedMembers()) {
            finish();
        } else {
            showDiscardDialog();
        }
    }

    @OnClick({R.id.back, R.id.right_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                saveRemark();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule_remind);
        ButterKnife.bind(this);

        // The repository and composite are set up before anything that could start a request.
        remarkService = AppDataManager.getInstance().getTeamScheduleSource();
        disposables = RxUtils.ensureComposite(disposables);

        // teamId comes from the current team detail, so that detail must be set before this screen
        // opens, or the next line throws NullPointerException.
        teamDetail = WorkbenchScheduleUtils.getCurrentTeamDetail();

        teamId = teamDetail.getTeamId();

        // The listener reads remark when clicked, not now, so it sees the instance assigned below.
        // An empty leader list is passed to the picker as null.
        addMemberView.setOnClickListener(new DebouncingOnClickListener() {
                                             @Override
                                             public void doClick(View v) {
                                                 SelectMemberActivity.start(CreateScheduleRemarkActivity.this,
                                                         teamId,
                                                         CollectionUtils.isEmptyCollection(remark.getLeaders()) ? null : new ArrayList<>(remark.getLeaders()),
                                                         remark.isAllIn());
                                             }
                                         }
        );

        // Present only when the screen was started through startEdit.
        remark = (TeamRemarkVo) getIntent().getSerializableExtra("TeamRemarkVo");


        if (remark != null) {
            isModify = true;
            titleTv.setText(R.string.team_schedule_modify_remind);
            addMemberView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(remark.getLeaders()));
            if (remark.isAllIn()) {
                addMemberView.setCountTv(getString(R.string.teamremind_select_all_leader));
            }

            String contentStr = remark.getContent();
            if (!TextUtils.isEmpty(contentStr)) {
                remarksContent.setContent(contentStr);
                remarksContent.setSelection(contentStr.length());
            }
        } else {
            // -1 is used when the "time" extra is missing.
            long time = getIntent().getLongExtra("time", -1);
            remark = new TeamRemarkVo();
            remark.setShowTime(time);
            remark.setTeamId(teamId);
        }

        // Messages tied to the empty and too-long checks that saveRemark relies on.
        remarksContent.setTolongHint(R.string.teamremind_remark_content_too_long);
        remarksContent.setEmptyHint(R.string.teamremind_remark_content_empty);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending request callbacks from reaching the destroyed activity.
        RxUtils.disposeQuietly(disposables);
    }
}
