package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.MeetDetailAdapter;
import com.belrebex.qoffice.biz.workbench.meetremind.dialog.SignCodeDialog;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInviteView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeetRemindDetailActivity extends SwipeBackActivity implements
        MeetInviteView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.small_sign_tv)
    TextView smallSignTv;
    @BindView(R.id.sign_dialog_root_layout)
    LinearLayout signDialogRootLayout;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.rv_comments)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.big_sign_tv)
    TextView bigSignTv;
    @BindView(R.id.later_sign_tv)
    TextView laterSignTv;
    @BindView(R.id.ll_container)
    LinearLayout bottomContainer;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.force_remind_tv)
    TextView forceRemindTv;
    @BindView(R.id.refuse_tv)
    TextView refuseTv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.edit_vertical_line)
    View editVerticalLine;
    @BindView(R.id.force_remind_vertical_line)
    View forceRemindVerticalLine;
    @BindView(R.id.refuse_vertical_line)
    View refuseVerticalLine;
    @BindView(R.id.cancel_vertical_line)
    View cancelVerticalLine;
    @BindView(R.id.staff_mark_tv)
    View staffMarkTv;
    @BindView(R.id.bottom_top_line)
    View bottomTopLine;


    private MeetInvitePresenter presenter;
    private MeetDetailAdapter adapter;
    private SignCodeDialog signCodeDialog;
    private long meetingId;
    private int sighType;
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    private TopRightPopupMenu moreMenu;
    private MeetInviteVo meetInvite;
    private long bookRoomId;
    private Unbinder unbinder;
    private boolean dataChanged = false;

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void showError(String error) {
        refreshView();
        showToastMessage(error);
    }

    @Override
    public void showErrorResId(int m) {
        ToastUtils.show(this, m);
    }

    @Override
    public void showSignInfoFile(String link) {
        String fileName = Uri.parse(link).getQueryParameter("filename");
        DownloadFileActivity.startFromUrl(this, link,
                TextUtils.isEmpty(fileName) ? "" : fileName, 0L);
    }

    @Override
    public void showNumberCodeRefreshed() {
        showToastMessage("已生成新签到口令");
        refreshView();
    }

    @Override
    public void showSignError(String error, boolean dismiss) {
        if (meetInvite.getSignType() == 1) {
            if (signCodeDialog != null) {
                if (dismiss) {
                    signCodeDialog.dismiss();
                    showError(error);
                } else {
                    signCodeDialog.showHint(getString(R.string.meet_sign_code_error_hint), getResources().getColor(R.color.c_caution), true);
                    signCodeDialog.clearCode();
                }
            } else {
                showError(error);
            }
        } else {
            showError(error);
        }
    }

    @Override
    public void showSignSuccess() {
        if (meetInvite.getSignType() == 1) {
            if (signCodeDialog != null) {
                signCodeDialog.dismiss();
            }
        }
        refreshView();
        showToastMessage(getString(R.string.meet_sign_success));
    }

    @Override
    public void showRefuseSuccess() {
        dataChanged = true;
        refreshView();
    }

    @Override
    public void showDeleteSuccess() {
        Intent intent = new Intent();
        intent.putExtra("del_bookId", bookRoomId);
        setResult(RESULT_OK, intent);
        EventRoom room = new EventRoom();
        room.type = 6;
        room.bId = bookRoomId;
        EventBus.getDefault().post(room);
        finish();
    }

    @Override
    public void showMeetCancelled() {
        showToastMessage("取消成功");
        dataChanged = true;
        refreshView();
        EventRoom room = new EventRoom();
        room.type = 8;
        room.bId = bookRoomId;
        EventBus.getDefault().post(room);
        presenter.loadMeetInvite(meetInvite.getMeetingId());
    }

    @Override
    public void showSignOpened() {
        refreshView();
        if (adapter != null)
            adapter.scheduleHeaderRefresh();
        showToastMessage(getString(R.string.meet_sign_be_opened));
    }

    @Override
    public void showMeetWithComments(MeetInviteVo meetInviteVo, List<MeetCommentListVo> meetCommentLists, boolean hasMore) {
        meetInvite = meetInviteVo;
        if (!meetInviteVo.includeMe()) {
            if (!CollectionUtils.isEmpty(meetCommentLists)) {
                meetCommentLists.clear();
            }
        }
        // 1: let the creator pick a sign type and open sign-in, 2: go straight to signing in
        if (sighType == 1) {
            sighType = 0;
            if (meetInvite.isSignUnopen()) {
                ListDialog dialog = new ListDialog(this, getResources().getStringArray(R.array.meetSignType));
                dialog.setItemClickListener((parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailSignTypeQrcodeClick);
                            meetInvite.setSignType(2);
                            break;
                        case 1:
                            DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailSignTypeCodeClick);
                            meetInvite.setSignType(1);
                            break;
                    }
                    // more than a day before the start the user has to confirm first
                    if (meetInvite.getBeginTime() - AccountManager.getInstance().getServerTime() >= 86400000L) {
                        DialogUtils.showMessageWithCallback(this, getText(R.string.meet_open_sign_tip), () -> presenter.openSign(meetInvite));
                    } else {
                        dataChanged = true;
                        presenter.openSign(meetInvite);
                    }

                    dialog.dismiss();
                });
                dialog.show();
            }
        } else if (sighType == 2) {
            sighType = 0;
            onSign();
        }
        refreshView();
        adapter.setComments(meetCommentLists);
        recyclerView.setLoading(hasMore);
        if (!CollectionUtils.isEmpty(meetCommentLists)) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (meetInvite.belongMe()) {
            DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailView);
        }
    }

    @Override
    public void showMeet(MeetInviteVo meetInviteVo) {
        meetInvite = meetInviteVo;
        subType = meetInviteVo.getSubType();
        refreshView();
        if (adapter != null) {
            adapter.setMode(subType);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showComments(List<MeetCommentListVo> meetCommentLists, boolean refresh, boolean hasMore) {
        adapter.setComments(meetCommentLists);
        if (refresh && !CollectionUtils.isEmpty(meetCommentLists)) {
            recyclerView.scrollToPosition(1);
        }
        recyclerView.setLoading(hasMore);
    }

    @Override
    public void showMeetDeleted() {
        showDeleteSuccess();
    }

    @Override
    public void showCommentAdded() {
        commentObject = new CommentObject(1, 2, 4);
        presenter.signIn(meetingId, 1000, null);
    }

    @Override
    public void onCommentRemoved(int position) {
        meetInvite.setComments(meetInvite.getComments() - 1);
        adapter.removeItem(position);
    }

    @Override
    public void showRemindCancelled() {
        refreshView();
    }

    @Override
    public void showRemindSet() {
        refreshView();
    }

    public void ensureMoreMenu() {
        if (moreMenu == null) {
            moreMenu = new TopRightPopupMenu(this, menuItems, v -> {
                int position = (int) v.getTag();
                String content = menuItems.get(position).content;
                if (content.equals(getString(R.string.no_remind_meetinvite))) {
                    presenter.cancelRemind(meetInvite);
                    if (meetInvite.belongMe()) {
                        DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailMoreNoRemindClick);
                    } else {
                        DotClickReporter.report(UsageEvents.workbenchMeetinginviteMyreceivedDetailMoreNoRemindClick);
                    }
                } else if (content.equals(getString(R.string.remind_meetinvite))) {
                    presenter.setRemind(meetInvite);
                } else if (content.equals(getString(R.string.forward_meetinvite))) {
                    if (meetInvite != null) {
                        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                        ImScheduleVo scheduleVo = new ImScheduleVo();
                        scheduleVo.setUid(meetInvite.getCreatorUid());
                        scheduleVo.setName(meetInvite.getCreatorName());
                        scheduleVo.setTime(meetInvite.getCreateTime());
                        scheduleVo.setAudioUrl(meetInvite.getVoiceUrl());
                        scheduleVo.setDuration(meetInvite.getVoiceLength());
                        scheduleVo.setVoice(CollectionUtils.toArray(meetInvite.getVoiceWave()));
                        scheduleVo.setBizName(getString(R.string.invite_meeting));
                        scheduleVo.setAction(CommonUtils.buildOpenPageUrl(3, meetInvite.getMeetingId()));
                        scheduleVo.setColor("#4E9AFA");
                        scheduleVo.setTitle(meetInvite.getContent());
                        List<String> content1s = new ArrayList<>();
                        content1s.add(MeetRemindDetailActivity.this.getString(R.string.meet_time));
                        content1s.add(DateUtils.formatDateTime(meetInvite.getBeginTime()) + " - " + DateUtils.formatDateTime(meetInvite.getEndTime()));
                        scheduleVo.setContent(content1s);
                        forwardMessageVo.setContent("[" + getString(R.string.invite_meeting) + "]");
                        forwardMessageVo.setType(27);
                        forwardMessageVo.setScheduleVo(scheduleVo);
                        SelectChatActivity.startWithMessage(this, forwardMessageVo);
                        if (meetInvite.belongMe()) {
                            DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailMoreForwardClick);
                        } else {
                            DotClickReporter.report(UsageEvents.workbenchMeetinginviteMyreceivedDetailMoreForwardClick);
                        }
                    }
                } else if (content.equals(getString(R.string.copy_meetinvite))) {
                    dataChanged = true;
                    MeetInviteVo meetInviteVo = new MeetInviteVo();
                    meetInviteVo.setContent(meetInvite.getContent());
                    meetInviteVo.setVoiceUrl(meetInvite.getVoiceUrl());
                    meetInviteVo.setVoiceLength(meetInvite.getVoiceLength());
                    if (!CollectionUtils.isEmpty(meetInvite.getVoiceWave())) {
                        meetInviteVo.setVoiceWave(new ArrayList<>(meetInvite.getVoiceWave()));
                    }
                    meetInviteVo.setMembers(new ArrayList<>(meetInvite.getMembers()));
                    if (CollectionUtils.isNotEmpty(meetInvite.getRecorders())) {
                        meetInviteVo.setRecorders(new ArrayList<>(meetInvite.getRecorders()));
                    }
                    CreateOrEditMeetActivity.launchCreate(this, meetInviteVo, 20001);
                } else if (content.equals(getString(R.string.delete))) {
                    showDeleteDialog();
                    DotClickReporter.report(CodeTable.deleteMeetCode);
                } else if (content.equals(getString(R.string.start_approval))) {
                    MeetRemindUtil.openMeetingRoomApproval(this, meetingId, meetInvite.getRoomOrgId());
                } else if (content.equals(getString(R.string.scan_approve))) {
                    String openUrl = "https://api.office-portal.example/approve/1/index.html#/detail/" + meetInvite.getApproveId();
                    CommonWebViewActivity.startWithOrgCookie(this, openUrl, meetInvite.getRoomOrgId());
                } else if (content.equals(getString(R.string.remind_meetinvite_exp_sign_info))) {
                    presenter.exportSignInfo(meetingId);
                }
                dismissMoreMenu();
            });
        }
    }

    private void dismissMoreMenu() {
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
    }

    public static void startForResult(Activity activity, int subType, long meetingId, int code) {
        Intent intent = new Intent(activity, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("subType", subType);
        activity.startActivityForResult(intent, code);
    }

    public static void start(Context context, long meetingId) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        context.startActivity(intent);
    }

    public static void startWithBookRoom(Context context, long meetingId, long bookRoomId) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("bookRoomId", bookRoomId);
        context.startActivity(intent);
    }

    public static void startWithSignCode(Context context, long meetingId, String signCode, boolean isEncrypt) {
        Intent intent = new Intent(context, MeetRemindDetailActivity.class);
        String code = signCode;
        if (isEncrypt) {
            code = MeetRemindUtil.encrypt(String.valueOf(meetingId), signCode);
        }
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("signCode", code);
        context.startActivity(intent);
    }

    public static void startWithSignType(Activity activity, long meetingId, int signType) {
        Intent intent = new Intent(activity, MeetRemindDetailActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("sigh", signType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        DotClickReporter.report(CodeTable.pageEnterCode);
        setContentView(R.layout.activity_meetremind_detail);
        EventBus.getDefault().register(this);

        unbinder = ButterKnife.bind(this);
        presenter = new MeetInvitePresenter(this);
        subType = getIntent().getIntExtra("subType", 0);
        meetingId = getIntent().getLongExtra("meetingId", -1);
        bookRoomId = getIntent().getLongExtra("bookRoomId", -1);
        String signCode = getIntent().getStringExtra("signCode");
        sighType = getIntent().getIntExtra("sigh", 0);

        if (meetingId == -1) {
            showToastMessage(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        if (meetInvite == null) {
            meetInvite = new MeetInviteVo();
            presenter.loadMeetInvite(meetingId);
        }
        meetInvite.setMeetingId(meetingId);
        titleTv.setText(getString(R.string.meet_remind));

        moreFi.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MeetDetailAdapter(new ArrayList<>(), presenter, this, meetingId, subType);

        recyclerView.setAdapter(adapter);

        recyclerView.setLoadMoreListener(() -> {
            presenter.loadComments(meetingId, -1, false);
        });
        presenter.signIn(meetingId, 20, signCode);
        DotClickReporter.report(CodeTable.pageLoadedCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.updateHeader();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MeetChangeEvent event) {
        if (event.meetId != meetInvite.getMeetingId()) {
            return;
        }
        switch (event.status) {
            case 1:
                meetInvite.setRemindAgainTime(event.remindAgainTime);
                return;
            case 2:
                meetInvite.setSignModel(event.signModel);
                break;
            case 3:
                meetInvite.setSign(event.isSign);
                break;
            case 4:
                meetInvite.setSignCode(event.signCode);
                break;
            default:
                break;
        }
        refreshView();
    }

    public void onEventMainThread(EventWorkDataChanged eventDataChanged) {
        if (eventDataChanged != null) {
            if (eventDataChanged.getDataId() == 41) {
                presenter.loadMeetInvite(meetingId);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    commentObject = (CommentObject) data.getSerializableExtra("commentObject");
                    if (commentObject.isSendComment()) {
                        CommentVO comment = CommentMapper.INSTANCE.convertToMeetComment(commentObject);
                        comment.setTaskId(meetingId);
                        presenter.addComment(comment);
                    }
                    break;
                case 20003:
                    presenter.loadMeetInvite(meetingId);
                    break;
                case 1001:
                    presenter.loadMeetInvite(meetingId);
                    break;
                case 20000:
                    presenter.loadMeetInvite(meetingId);
                    dataChanged = true;
                    break;
                case 40001:
                    dataChanged = true;
                    presenter.loadMeetInvite(meetingId);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 20002:
                    MeetInviteVo meetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(data, "meetInviteVo");
                    if (meetInviteVo != null) {
                        meetInvite = meetInviteVo;
                        refreshView();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.later_sign_tv, R.id.more_fi, R.id.big_sign_tv,
            R.id.small_sign_tv, R.id.refuse_tv, R.id.cancel_tv, R.id.comment_tv,
            R.id.edit_tv, R.id.force_remind_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (dataChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.more_fi:
                toggleMoreMenu(v);
                break;
            case R.id.big_sign_tv:
                if (meetInvite.getSignType() == 1) {
                    if (signCodeDialog == null) {
                        signCodeDialog = new SignCodeDialog(this, code -> {
                            meetInvite.setSignCode(code);
                            presenter.signMeet(meetInvite);
                        }, () -> {
                            presenter.signUpBig(meetInvite);
                            smallSignTv.setVisibility(View.VISIBLE);
                        });
                    }
                    smallSignTv.setVisibility(View.GONE);
                    signDialogRootLayout.setVisibility(View.GONE);
                    signCodeDialog.show();
                    signCodeDialog.showHint(getString(R.string.meet_sign_code_hint), getResources().getColor(R.color.c_gray4), false);
                    signCodeDialog.clearCode();
                } else if (meetInvite.getSignType() == 2) {
                    QrcodeActivity.openCameraWithPermission(this);
                } else if (meetInvite.getSignType() == 0) {
                    DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailSignClick);
                    presenter.signMeet(meetInvite);
                }
                break;
            case R.id.small_sign_tv:
                onSign();
                break;
            case R.id.later_sign_tv:
                laterSign();
                break;
            case R.id.refuse_tv:
                if (getString(R.string.meet_cant_attend).equals(refuseTv.getText().toString())) {
                    showRefuseDialog();
                    DotClickReporter.report(CodeTable.refuseMeetCode);
                } else if (getString(R.string.refused_wait_approve).equals(refuseTv.getText().toString())) {
                    MeetRemindUtil.openApprovalDetail(MeetRemindDetailActivity.this, meetInvite.leaveApproveId(), meetInvite.getOrgId());
                } else if (getString(R.string.refused_success_approve).equals(refuseTv.getText().toString())) {
                    MeetRemindUtil.openApprovalDetail(MeetRemindDetailActivity.this, meetInvite.leaveApproveId(), meetInvite.getOrgId());
                }
                break;
            case R.id.cancel_tv:
                showCancelReasonDialog();
                DotClickReporter.report(CodeTable.cancelMeetCode);
                break;
            case R.id.comment_tv:
                if (meetInvite.getComments() >= 200) {
                    showToastMessage(getString(R.string.meet_max_attachment_hint));
                    return;
                }
                AddCommentActivity.start(this, commentObject, 1000);
                DotClickReporter.report(CodeTable.commentMeetCode);
                break;
            case R.id.edit_tv:
                CreateOrEditMeetActivity.launchEdit(this, meetInvite, subType, 20000);
                DotClickReporter.report(CodeTable.editMeetCode);
                break;
            case R.id.force_remind_tv:
                List<PinyinMemberAble> pinyinMemberAbles = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(meetInvite.getMembers())) {
                    for (MeetInviteMemberVo m : meetInvite.getMembers()) {
                        if (!m.isRefuse()) {
                            pinyinMemberAbles.add(m);
                        }
                    }
                }
                ForceRemindActivity.start(this, meetingId, pinyinMemberAbles, 0);
                DotClickReporter.report(CodeTable.forceRemindMeetCode);
                break;
        }
    }

    private void toggleMoreMenu(View v) {
        if (moreMenu != null && moreMenu.isShowing()) {
            dismissMoreMenu();
        } else {
            showMoreMenu(v);
        }

    }

    private void laterSign() {
        laterSignTv.setVisibility(View.INVISIBLE);
        MeetRemindUtil.animateToTarget(bigSignTv, smallSignTv, signDialogRootLayout);
        presenter.signUpBig(meetInvite);
    }


    private int subType = 0;
    private CommentObject commentObject = new CommentObject(1, 2, 4);

    private void showMoreMenu(View v) {
        menuItems.clear();

        if (!meetInvite.isSignUnopen() && meetInvite.belongMe()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.remind_meetinvite_exp_sign_info)));
        }

        if (meetInvite.showRemindOp()) {
            String text;
            if (meetInvite.isPersonRemind()) {
                text = getString(R.string.no_remind_meetinvite);
            } else {
                text = getString(R.string.remind_meetinvite);
            }
            menuItems.add(new TopRightPopupMenu.MenuItem("", text));
        }

        if (meetInvite.showForwardOp()) {
            String text = getString(R.string.forward_meetinvite);
            menuItems.add(new TopRightPopupMenu.MenuItem("", text));
        }

        if (meetInvite.showCopyOp()) {
            String text = getString(R.string.copy_meetinvite);
            menuItems.add(new TopRightPopupMenu.MenuItem("", text));
        }

        if (meetInvite.showDeleteOp()) {
            String text = getString(R.string.delete);
            menuItems.add(new TopRightPopupMenu.MenuItem("", text, getResources()
                    .getColor(R.color.c_a_red)));
        }
        if (meetInvite.getMeetRoomApproveStatus() == 0) {
            String text = getString(R.string.scan_approve);
            menuItems.add(new TopRightPopupMenu.MenuItem("", text));
        }

        if (meetInvite.getMeetRoomApproveStatus() == -2) {
            String text = getString(R.string.start_approval);
            menuItems.add(new TopRightPopupMenu.MenuItem("", text));
        }
        if (CollectionUtils.isNotEmpty(menuItems)) {
            ensureMoreMenu();
            moreMenu.showAsDropDown(v, this);
        } else {
            refreshView();
        }
    }

    private void showCancelReasonDialog() {
        DialogUtils.showEditDialogWithHint(this, getString(R.string.dialog_cancel_meet_invite), null,
                getString(R.string.meet_refuse_reason_dialog_hint), null, 50, content -> {
                    presenter.cancelMeet(meetInvite, content);
                    DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailMoreCancleClick);
                });
    }


    private void showRefuseDialog() {
        if (!meetInvite.getOpenLeaveApprove()) {
            DialogUtils.showEditDialogWithHint(this, getString(R.string.meet_refuse_reason_dialog_title), null, getString(R.string.meet_refuse_reason_dialog_hint),
                    null, 30, content -> {
                        presenter.refuseMeet(meetInvite, content);
                        DotClickReporter.report(UsageEvents.workbenchMeetinginviteMyreceivedDetailRefuseClick);
                    });

        } else {
            // with leave approval enabled the refusal goes through an approval flow
            DialogUtils.showEditDialogWithHint(this, getString(R.string.meet_refuse_reason_dialog_title_1), null, getString(R.string.meet_refuse_reason_dialog_hint_1),
                    getString(R.string.meet_refuse_reason_dialog_hint_1), 30, content -> {
                        MeetRemindUtil.openLeaveApproval(MeetRemindDetailActivity.this,
                                meetInvite.getMeetingId(), meetInvite.getOrgId(), content, 20003);
                        DotClickReporter.report(UsageEvents.workbenchMeetinginviteMyreceivedDetailRefuseClick);
                    });
        }
    }

    private void showDeleteDialog() {
        TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        contentView.setText(getText(R.string.dialog_delete_team_invite));
        CommonDialog dialog = new CommonDialog(this, () -> {
            presenter.removeSelf(meetInvite);
            if (meetInvite.belongMe()) {
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteMysentDetailMoreDeleteClick);
            } else {
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteMyreceivedDetailMoreDeleteClick);
            }
        });
        dialog.setCustomView(contentView);
        dialog.show();
    }


    // sign type 1: enter a sign code, 2: scan a QR code, 0: just confirm
    private void onSign() {
        if (meetInvite.getSignType() == 1) {
            if (signCodeDialog == null) {
                signCodeDialog = new SignCodeDialog(this, code -> {
                    meetInvite.setSignCode(code);
                    presenter.signMeet(meetInvite);
                }, () -> {
                    smallSignTv.setVisibility(View.VISIBLE);
                });
            }
            signCodeDialog.show();
            smallSignTv.setVisibility(View.GONE);
            signCodeDialog.showHint(getString(R.string.meet_sign_code_hint),
                    getResources().getColor(R.color.c_gray4), false);
            signCodeDialog.clearCode();
        } else if (meetInvite.getSignType() == 2) {
            QrcodeActivity.openCameraWithPermission(this);
        } else if (meetInvite.getSignType() == 0) {

            TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            contentView.setText(getText(R.string.meet_sign_confirm));
            CommonDialog dialog = new CommonDialog(this, () -> {
                DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailSignClick);
                presenter.signMeet(meetInvite);
            });
            dialog.setCustomView(contentView);
            dialog.show();
        }
    }


    private void refreshView() {
        if (TextUtil.isBlank(meetInvite.getContent())
                && TextUtil.isBlank(meetInvite.getVoiceUrl())) {
            staffMarkTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
        } else {
            if (meetInvite.isStaff()) {
                staffMarkTv.setVisibility(View.VISIBLE);
            } else {
                staffMarkTv.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setMeetInvite(meetInvite);
            updateSignViews();
            updateBottomButtons();
            if (meetInvite.showRemindOp() || meetInvite.showForwardOp() || meetInvite.showCopyOp() || meetInvite.showDeleteOp()) {
                moreFi.setVisibility(View.VISIBLE);
            } else {
                moreFi.setVisibility(View.GONE);
            }
        }
    }

    private void updateSignViews() {
        if (meetInvite.shouldShowBigSign() && sighType == 0) {
            smallSignTv.setVisibility(View.INVISIBLE);
            signDialogRootLayout.setVisibility(View.VISIBLE);
        } else {
            if (meetInvite.shouldShowSmallSign()) {
                smallSignTv.setVisibility(View.VISIBLE);
            } else {
                smallSignTv.setVisibility(View.GONE);
            }
            signDialogRootLayout.setVisibility(View.GONE);

        }
    }

    private void updateBottomButtons() {
        if (!meetInvite.includeMe()) {
            bottomContainer.setVisibility(View.GONE);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            commentTv.setVisibility(View.VISIBLE);

            if (meetInvite.isInMember()) {
                cancelTv.setVisibility(View.GONE);
                cancelVerticalLine.setVisibility(View.GONE);
                editTv.setVisibility(View.GONE);
                editVerticalLine.setVisibility(View.GONE);
                forceRemindTv.setVisibility(View.GONE);
                forceRemindVerticalLine.setVisibility(View.GONE);
                refuseTv.setVisibility(View.VISIBLE);
                refuseVerticalLine.setVisibility(View.VISIBLE);
                if (meetInvite.getOpenLeaveApprove()) {
                    if (meetInvite.isRefusedMeetApproveIng()) {
                        refuseTv.setText(R.string.refused_wait_approve);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark));
                        refuseTv.setClickable(true);
                    } else if (meetInvite.isRefusedMeetApproveSuccess()) {
                        refuseTv.setText(R.string.refused_success_approve);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark));
                        refuseTv.setClickable(true);
                    } else if (meetInvite.isCancel() || meetInvite.isSign() ||
                            (!meetInvite.notRefuseAndAccept() && !meetInvite.isRefusedMeetApproveRefused()
                                    && !meetInvite.isRefusedMeetApproveCancel())) {
                        refuseTv.setVisibility(View.GONE);
                        refuseVerticalLine.setVisibility(View.GONE);
                    } else {
                        refuseTv.setText(R.string.meet_cant_attend);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
                        refuseTv.setClickable(true);
                    }
                } else {
                    if (meetInvite.isRefusedMeetWithoutApply()) {
                        refuseTv.setText(R.string.refused);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                        refuseTv.setClickable(false);
                    } else if (meetInvite.isCancel() || !meetInvite.notDealWithoutApply()
                            || meetInvite.isSign()) {
                        refuseTv.setVisibility(View.GONE);
                        refuseVerticalLine.setVisibility(View.GONE);
                    } else {
                        refuseTv.setText(R.string.meet_cant_attend);
                        refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
                        refuseTv.setClickable(true);
                    }
                }

            } else {

                if (meetInvite.belongMe()) {
                    cancelTv.setVisibility(View.VISIBLE);
                    cancelVerticalLine.setVisibility(View.VISIBLE);
                    editTv.setVisibility(View.VISIBLE);
                    editVerticalLine.setVisibility(View.VISIBLE);
                    forceRemindTv.setVisibility(View.VISIBLE);
                    forceRemindVerticalLine.setVisibility(View.VISIBLE);
                    refuseTv.setVisibility(View.GONE);
                    refuseVerticalLine.setVisibility(View.GONE);
                    if (meetInvite.isPersonDelete() || meetInvite.getStatus() == 2
                            || DateTimeUtils.isBeforeNow(meetInvite.getBeginTime())) {
                        editTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                        editTv.setClickable(false);
                    } else {
                        editTv.setTextColor(getResources().getColor(R.color.c_dark));
                        editTv.setClickable(true);

                    }

                    if (meetInvite.isPersonDelete() || meetInvite.getStatus() == 2
                            || DateTimeUtils.isBeforeNow(meetInvite.getEndTime())) {
                        cancelTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                        cancelTv.setClickable(false);
                    } else {
                        cancelTv.setTextColor(getResources().getColor(R.color.c_dark));
                        cancelTv.setClickable(true);
                    }

                    if (meetInvite.isCancel() || !hasNonRefusedMember()) {
                        forceRemindTv.setTextColor(getResources().getColor(R.color.c_dark_50));
                        forceRemindTv.setClickable(false);
                    } else {
                        forceRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                        forceRemindTv.setClickable(true);
                    }
                }
            }
        }
    }

    private boolean hasNonRefusedMember() {
        if (CollectionUtils.isEmpty(meetInvite.getMembers())) {
            return false;
        }
        for (MeetInviteMemberVo m : meetInvite.getMembers()) {
            if (!m.isRefuse()) {
                return true;
            }
        }
        return false;
    }


}
