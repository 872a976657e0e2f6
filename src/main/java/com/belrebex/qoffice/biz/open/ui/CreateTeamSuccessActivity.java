/*
 * Shown after a team is created. It reads the org id and name from its intent and offers two
 * exits: the admin screen, or a web authorization page scoped to the org by cookie. Each exit
 * finishes this screen.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

public class CreateTeamSuccessActivity extends SwipeBackActivity {
    @BindView(R.id.create_success_text)
    TextView text;

    private long mOrgId;
    private String mOrgName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_team_success);
        ButterKnife.bind(this);
        initBackButton();

        // A missing id defaults to 0 and a missing name to null; both are passed on unchanged.
        mOrgId = getIntent().getLongExtra("orgId", 0L);
        mOrgName = getIntent().getStringExtra("orgName");
        // The tip text embeds UrlConfig.adminUrl through the string resource's format argument.
        text.setText(getString(R.string.create_success_tips_1, UrlConfig.adminUrl));
    }

    @OnClick(R.id.btn_manage)
    void goManage() {
        AdminMainActivity.launch(this, mOrgId, mOrgName);
        finish();
        // finish() only schedules closing, so this report still runs.
        DotClickReporter.report(EventIds.creatpageMobilemanagementbuttonClick);

    }

    @OnClick(R.id.btn_auth)
    void goAuth() {
        // The org name is URL-encoded so spaces or & in it cannot break the query string.
        CommonWebViewActivity.startWithOrgCookie(this, "https://portal.example" + "/htmls/authorize/index.html?isAdmin=1&orgName="+ Uri.encode(mOrgName), mOrgId);
        finish();
    }
}
