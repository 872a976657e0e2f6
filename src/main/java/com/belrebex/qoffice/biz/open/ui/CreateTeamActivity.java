/*
 * Collects a team's name, area, industry and members, then hands an OrgTeamInfo to
 * CreateTeamPresenter. Area and industry come back from picker activities as "name,code" strings,
 * whose codes are stored in mCityCode and mEnterpriseCode. Members come from a person picker. Each
 * change of these inputs, or of the name text, reruns updateCreateButton, which enables creation
 * only when all four are present; createTeam additionally requires two members. The presenter's
 * answer arrives in onTeamCreated, where -1 means failure.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.TeamMemberInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class CreateTeamActivity extends SwipeBackActivity<CreateTeamPresenter> implements CreateTeamView {
    /**
     * The request codes tell onActivityResult which picker returned.
     */
    private static final int REQUEST_CODE_REGION = 101;
    private static final int REQUEST_CODE_INDUSTRY = 102;
    private static final int REQUEST_CODE_MEMBER = 103;

    @BindView(R.id.edt_team_name)
    EditText mEdtTeamName;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.txt_industry)
    TextView mTxtIndustry;
    @BindView(R.id.smv_member)
    SelectMemberView mSelectMemberView;
    @BindView(R.id.btn_create_team)
    Button mBtnCreateTeam;

    /**
     * mCityCode and mEnterpriseCode are the code halves of the picker results and stay null until
     * a two-part result arrives, which keeps the create button disabled.
     */
    private String mCityCode;
    private String mEnterpriseCode;

    @Override
    protected void onCreate(Bundle arg0) {
        // Applied before super.onCreate so the theme is in place before the window's views are
        // created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(arg0);

        initBackButton();

        // With no members yet, the plain person picker opens; otherwise the receiver picker opens
        // with the current selection passed in. Both answer under REQUEST_CODE_MEMBER.
        mSelectMemberView.setMyOnClickListener(v -> {
            int requestTpye = CommonUtils.isChongqingApp() ? 199 : 19;
            if (CollectionUtils.isEmptyCollection(mSelectMemberView.getSelectMember())) {
                SelectPersonActivity.launchPlain(this, 2, requestTpye, 1, 53, REQUEST_CODE_MEMBER);
            } else {
                SelectReceiverActivity.launchSimple(this, 2, requestTpye, 1, 53, mSelectMemberView.getSelectMember(), REQUEST_CODE_MEMBER);
            }
        });
        mEdtTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the name is watched here; the other inputs update the button from
                // onActivityResult.
                updateCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setDebouncedClick(mBtnCreateTeam, view -> createTeam());
    }

    private void updateCreateButton() {
        String teamName = mEdtTeamName.getText().toString().trim();
        // The check uses the trimmed name, so a name of only spaces keeps the button disabled.
        if (TextUtils.isEmpty(mCityCode) || TextUtils.isEmpty(mEnterpriseCode) || TextUtils.isEmpty(teamName) || CollectionUtils.isEmptyCollection(mSelectMemberView.getSelectMember())) {
            mBtnCreateTeam.setEnabled(false);
        } else {
            mBtnCreateTeam.setEnabled(true);
        }
    }

    private void createTeam() {
        DotClickReporter.report(EventIds.creatpageCreatbuttonClick);
        // A team needs at least two selected members
        if (mSelectMemberView.getSelectMember().size() < 2) {
            // The message receives the number still missing; with one member selected that is 2 -
            // 1 = 1.
            ToastUtils.showTextToast(this, getString(R.string.create_member_count_error, 2 - mSelectMemberView.getSelectMember().size()));
            return;
        }

        OrgTeamInfo teamInfo = new OrgTeamInfo();
        teamInfo.setCity(mCityCode);
        teamInfo.setEnterprise(mEnterpriseCode);
        // The creator's phone comes from the signed-in account, not from the member list.
        teamInfo.setMobile(AccountManager.getInstance().getPhone());
        teamInfo.setTeamName(mEdtTeamName.getText().toString().trim());

        // Members are keyed by mobile, so two selections with the same mobile collapse into the
        // last one, and the map is ordered by the mobile string.
        TreeMap<String, TeamMemberInfo> memberInfoTreeMap = new TreeMap<>();

        for (UserVo userVo : mSelectMemberView.getSelectMember()) {
            TeamMemberInfo teamMemberInfo = new TeamMemberInfo();
            teamMemberInfo.setMobile(userVo.mobile);
            teamMemberInfo.setName(userVo.name);
            memberInfoTreeMap.put(userVo.mobile, teamMemberInfo);
        }
        teamInfo.setMembers(memberInfoTreeMap);
        // The presenter's reply lands in onTeamCreated.
        getPresenter().createTeam(teamInfo);
        DotClickReporter.report(EventIds.creatpageTeamnameInput);
    }

    @OnClick({R.id.ll_select_area, R.id.ll_select_industry})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_area:
                PickAreaActivity.start(this, REQUEST_CODE_REGION);
                break;
            case R.id.ll_select_industry:
                PickIndustryActivity.start(this, REQUEST_CODE_INDUSTRY);
                break;
        }
    }

    public static void start(Context context) {
        String adUrl = AppDataManager.getInstance().getAdvertSource().getPandoraConfig("1");

        // A configured page replaces the native create-team screen
        if (!TextUtils.isEmpty(adUrl)) {
            // Malformed JSON is swallowed and, like an empty url, falls through to the native
            // screen.
            try {
                JSONObject jsonObject = new JSONObject(adUrl);
                String url = jsonObject.optString("url");

                if (!TextUtils.isEmpty(url)) {
                    CommonWebViewActivity.startWithCookie(context, url, true, false);
                    return;
                }
            } catch (Throwable e) {
            }
        }

        // For the first app type, an account without create permission gets a toast instead of the
        // screen.
        if (CommonUtils.isFirstAppType() && !AccountManager.getInstance().canCreateTeam()) {
            ToastUtils.showTextToast(context, context.getString(R.string.create_team_invalid));
        } else {
            Intent intent = new Intent(context, CreateTeamActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public CreateTeamPresenter createPresenter() {
        return new CreateTeamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_team;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; after any OK result the button state is recomputed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    String areaInfo = data.getStringExtra("areaInfo");
                    // Expected form is "name,code"; for example, "CityA,100" sets the label to
                    // CityA and mCityCode to 100. Any other part count keeps the previous choice,
                    // though the pick is still reported.
                    String[] array = areaInfo.split(",");
                    if (array.length == 2) {
                        mCityCode = array[1];
                        mTxtArea.setText(array[0]);
                    }
                    DotClickReporter.report(EventIds.creatpageTameregionChoose);

                    break;
                case REQUEST_CODE_INDUSTRY:
                    String selectIndustry = data.getStringExtra("selectIndustry");
                    // Same "name,code" split as the area result, filling mEnterpriseCode.
                    String[] industryArray = selectIndustry.split(",");
                    if (industryArray.length == 2) {
                        mEnterpriseCode = industryArray[1];
                        mTxtIndustry.setText(industryArray[0]);
                    }
                    DotClickReporter.report(EventIds.creatpageIndustryChoose);

                    break;
                case REQUEST_CODE_MEMBER:
                    // Replaces the whole selection with the picker's list.
                    ArrayList<UserVo> selectMemberList = (ArrayList<UserVo>) IntentWrapper.getExtra
                            (data, "userList");
                    mSelectMemberView.setSelectMember(selectMemberList);
                    DotClickReporter.report(UsageEvents.creatpageTeammembersAdd);

                    break;
            }
            updateCreateButton();
        }
    }

    @Override
    public void onTeamCreated(long teamId) {
        // -1 marks failure; any other value is the new team's id.
        if (teamId != -1) {
            ToastUtils.showResToast(this, R.string.create_org_group_success);
            // The success page opens with cookies for the new team id, and then this screen
            // closes.
            CommonWebViewActivity.startWithOrgCookie(this, "https://portal.example/htmls/createorg/success.html", teamId);
            finish();
        } else {
            ToastUtils.showTextToast(this, getString(R.string.create_team_error));
        }
    }
}
