/*
 * Screen that creates a team from a name and a set of picked members. Request codes 1004 and 1005
 * are given to the member view, and onActivityResult handles both the same way. Saving checks the
 * input and passes a TeamMemberDetailVo to TeamScheduleConflictPresenter. The presenter reports
 * back through the TeamScheduleMembersView methods, and only showMembers acts on it here: an empty
 * list closes the screen with RESULT_OK, and a non-empty one is listed in a failure dialog.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends SwipeBackActivity implements TeamScheduleMembersView {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.team_name)
    EditText teamName;
    @BindView(R.id.add_member_view)
    SelectMemberView addMemberView;
    /**
     * Built in onCreate with this activity as its view, so results arrive through the interface
     * methods below.
     */
    private TeamScheduleConflictPresenter presenter;

    private CommonDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_create_team);
        ButterKnife.bind(this);
        presenter = new TeamScheduleConflictPresenter(this);

        // These request codes must match the ones checked in onActivityResult.
        addMemberView.setMemberClickAction(this, 1004,1005);

        // The maximum number of selectable members depends on the app type: 99 for HUNAN, 50 for
        // GUANGXI, 19 otherwise.
        if (UrlConfig.appType == AppTypeEnum.HUNAN.value()) {
            addMemberView.setCount(99);
        } else if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()) {
            addMemberView.setCount(50);
        } else {
            addMemberView.setCount(19);
        }

        // swallow the enter key so the team name stays on one line
        teamName.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    @OnClick({R.id.back, R.id.right_tv,R.id.team_name,R.id.add_member_view})
    @Override
    public void onClick(View view) {
        // team_name and add_member_view are also bound to this method, but they fall to the
        // default branch and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                DotClickReporter.report(EventIds.workbenchAssistantviewLaunchteamClick);
                submitCreate();
                break;
            default:
                break;
        }
    }

    /**
     * Rejects a blank name, then an empty selection, each with a toast and no request. Member uids
     * become strings in MemberVo. The creator is the signed-in user and is set apart from the
     * members list.
     */
    private void submitCreate() {
        TeamMemberDetailVo memberDetailVo = new TeamMemberDetailVo();
        String name = teamName.getText().toString();
        if (TextUtil.isBlank(name)) {
            ToastUtils.showResToast(this, R.string.teamremind_no_input_name);
            return;
        }
        memberDetailVo.setTeamName(name);
        memberDetailVo.setCreator(new MemberVo(String.valueOf(AccountManager.getInstance().getUid()), AccountManager.getInstance().getUserName()));
        List<UserVo> showList = addMemberView.getSelectMember();
        ArrayList<MemberVo> list = new ArrayList<>();
        if (showList != null && showList.size() > 0) {
            for (UserVo userVo : showList) {
                list.add(new MemberVo(String.valueOf(userVo.uid), userVo.getName()));
            }
        } else {
            ToastUtils.showResToast(this, R.string.teamremind_no_select_member);
            return;
        }
        memberDetailVo.setMembers(list);
        presenter.createTeam(memberDetailVo);
    }

    @Override
    public void showMembers(ArrayList<MemberVo> members) {
        // A non-empty list is treated as a failure and keeps the screen open; null or empty means
        // success.
        if (members != null && members.size() > 0) {
            showCreateFailure(members);
            return;

        }

        setResult(RESULT_OK);
        finish();
    }

    private void showCreateFailure(ArrayList<MemberVo> MemberVos) {
        errorDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {

            }
        });

        // Names are joined with a full-width comma and nothing after the last one: [A, B, C] gives
        // "A，B，C".
        String members = "";
        for (int i = 0; i < MemberVos.size(); i++) {
            if (i == MemberVos.size() - 1) {
                members += MemberVos.get(i).getName();
            } else {
                members += MemberVos.get(i).getName() + "，";
            }
        }
        // Only a confirm button labelled with i_know is shown, and its callback does nothing.
        errorDialog.hideCancelButton();
        errorDialog.setConfirmText(getString(R.string.i_know));
        errorDialog.setTitleAndDesc(getString(R.string.teamremind_create_team_error_title), getString(R.string.teamremind_can_not_create, members));
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }


    /**
     * Required by TeamScheduleMembersView; this and the other empty callbacks below do nothing on
     * this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showConflict(ConflictInfo info) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Both codes carry the picked users under "userList", and the result replaces the current
        // selection.
        if (requestCode == 1004) {
            List<UserVo> showList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            addMemberView.setSelectMember(showList);
        } else if (requestCode == 1005) {
            List<UserVo> showList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            addMemberView.setSelectMember(showList);
        }
    }

    @Override
    public void onScheduleNotFound() {

    }

    /**
     * The caller gets RESULT_OK with no extras when creation succeeds.
     */
    public static void start(Activity from, int requestCode) {
        Intent intent = new Intent(from, CreateTeamActivity.class);
        from.startActivityForResult(intent, requestCode);
    }
}
