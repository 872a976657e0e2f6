/*
 * Shows a team remark's content and its leaders, with a "more" menu for editing or deleting the
 * remark. The remark arrives as a serializable extra. refreshDetail renders it on create and again
 * when the edit screen returns OK with an updated remark. Deletion goes through a confirm dialog
 * and the team schedule source, then finishes with RESULT_OK. Back also returns RESULT_OK once an
 * edit has been applied, so the caller can reload.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.MemberGridAdapter;
import com.belrebex.sdcy.R;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRemarkDetailActivity extends SwipeBackActivity {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.more)
    FontIcon more;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.leader_members_tv)
    TextView leaderMembersTv;
    @BindView(R.id.leader_members_gridview)
    NoScrollGridView leaderMembersGridview;

    private TeamRemarkVo remark;

    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    private TopRightPopupMenu moreMenu;
    private MemberGridAdapter leaderAdapter;

    /**
     * Set after an edit returns OK; back then reports RESULT_OK to the caller.
     */
    private boolean modified = false;

    private void dismissMoreMenu() {
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
    }

    /**
     * Runs on create and after each successful edit, and builds a new grid adapter each time, so
     * leaders from the previous remark are not carried over.
     */
    private void refreshDetail() {
        leaderAdapter = new MemberGridAdapter(this);
        leaderMembersGridview.setAdapter(leaderAdapter);
        leaderMembersGridview.setOnItemClickListener((parent, view, position, id) -> {
            MemberVo member = leaderAdapter.getItem(position);
            if (member != null) {
                PersonDetailActivity.startWithPhone(ScheduleRemarkDetailActivity.this,
                        member.getName(), member.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });

        // When all leaders are included, the text says so and the grid is hidden; otherwise the
        // text shows the leader count and the grid lists them.
        if (WorkbenchScheduleUtils.isAllLeadersIn(remark)) {
            leaderMembersTv.setText(getString(R.string.team_schedule_leaders_all));
            leaderMembersGridview.setVisibility(View.GONE);
        } else {
            final List<MemberVo> leaders = remark.getLeaders();
            leaderMembersTv.setText(getString(R.string.team_schedule_leaders_num, leaders.size()));
            leaderAdapter.setMembers(leaders);
            leaderMembersGridview.setVisibility(View.VISIBLE);
        }

        contentTv.setText(remark.getContent());
        // A long press copies the shown text to the clipboard. Returning false leaves the event
        // unconsumed, so the view's own long-click handling still runs.
        contentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = contentTv.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    DeviceUtils.copyToClipboard(content);
                    ToastUtils.showResToast(ScheduleRemarkDetailActivity.this, R.string.copy_remark_content);
                }
                return false;
            }
        });

        TeamMemberDetailVo teamMemberDetailVo = WorkbenchScheduleUtils.getTeamMemberDetail(remark.getTeamId());
        // A MemberVo holding only the current uid is the probe for the equals and contains checks
        // below, so those results depend on how MemberVo compares instances.
        MemberVo memberVo = new MemberVo();
        memberVo.setUid(AccountManager.getInstance().getUid());
        // The menu is shown to the creator, a secretary, or a member of the remark's team, and
        // hidden for anyone else. When the team lookup returns null, only the creator check can
        // show it.
        if (remark.getCreator().equals(memberVo)) {
            //权限为创建人，可编辑可删除
            more.setVisibility(View.VISIBLE);
        } else if (teamMemberDetailVo != null && teamMemberDetailVo.getSecretarys().contains(memberVo)) {
            //权限为秘书，可编辑可删除
            more.setVisibility(View.VISIBLE);
        } else if (teamMemberDetailVo != null && teamMemberDetailVo.getMembers().contains(memberVo)) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    private void showDeleteConfirm() {
        TextView contentView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        contentView.setText(getText(R.string.dialog_delete_team_remark));

        // delete is passed as the dialog's callback, so the removal is tied to the confirm dialog
        // rather than to the menu tap.
        CommonDialog dialog = new CommonDialog(this, this::delete);
        dialog.setCustomView(contentView);
        dialog.show();
    }

    private void onMoreClicked() {
        if (moreMenu != null && moreMenu.isShowing()) {
            dismissMoreMenu();
        } else {
            showMoreMenu(more);
        }
    }


    /**
     * The two entries are rebuilt before each show. The menu object is created once and holds this
     * same list, so refilling it keeps the menu in step. Index 0 is edit and index 1 is delete.
     */
    private void showMoreMenu(View view) {
        menuItems.clear();
        menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
        menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        // init menu
        initMoreMenu();
        moreMenu.showAlignedEnd(view, this);
    }

    /**
     * The remark travels as a serializable extra under "TeamRemarkVo", the key that onCreate and
     * onActivityResult read.
     */
    public static void start(Activity activity, TeamRemarkVo remark, int requestCode) {
        Intent intent = new Intent(activity, ScheduleRemarkDetailActivity.class);
        intent.putExtra("TeamRemarkVo", remark);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Deletes the remark by remark id and team id, with scheduling applied by
     * RxSchedulers.applyIoCompletable. On success it sets RESULT_OK and finishes so the caller can
     * drop the remark. On error, ErrorMessages supplies a message that is shown as a toast.
     */
    private void delete() {
        AppDataManager.getInstance().getTeamScheduleSource().deleteTeamRemark(remark.getRemarkId(), remark.getTeamId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleTeamRemindError(e, (code, error) -> {
                            hideProgressDialog();
                            showToast(error);
                        });
                    }
                });
    }

    /**
     * Created once, then reused. The listener reads the tapped entry's index from the view tag,
     * matches the entry by its label text, and closes the menu whatever was chosen.
     */
    public void initMoreMenu() {
        if (moreMenu == null) {
            moreMenu = new TopRightPopupMenu(this, menuItems, v -> {
                int index = (int) v.getTag();
                String content = menuItems.get(index).content;
                if (content.equals(getString(R.string.edit_meetinvite))) {
                    // 1001 is the request code; onActivityResult ignores it and treats any OK
                    // result as an edited remark.
                    CreateScheduleRemarkActivity.startEdit(ScheduleRemarkDetailActivity.this, remark, 1001);
                } else if (content.equals(getString(R.string.delete))) {
                    //删除
                    showDeleteConfirm();
                }
                dismissMoreMenu();
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Precondition: every OK result carries the edited remark under "TeamRemarkVo", because it
        // replaces the shown remark without a null check.
        if (resultCode == RESULT_OK) {
            TeamRemarkVo tmp = (TeamRemarkVo) data.getSerializableExtra("TeamRemarkVo");
            remark = tmp;
            refreshDetail();
            modified = true;
        }
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // OK is reported only when an edit was applied, so the caller refreshes only then.
                if(modified){
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.more:
                onMoreClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_remind_detail);
        butterknife.ButterKnife.bind(this);
        remark = (TeamRemarkVo) getIntent().getSerializableExtra("TeamRemarkVo");

        refreshDetail();
    }
}
