/*
 * Shows a help screen for one organization, titled with its name, offering two actions: contacting
 * the organization's admin or calling a support number taken from a string resource.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class OrgProblemActivity extends SwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.connect_admin)
    TextView connectAdmin;
    @BindView(R.id.connect_service)
    TextView connectService;

    private  long orgId;
    private String orgName;

    /**
     * The extra keys written here must match those read in onCreate.
     */
    public static void launch(Context context, long orgId, String orgName ){
        Intent intent = new Intent(context, OrgProblemActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id of -1 is used when the extra is absent and is passed on unchanged to
        // ContactAdminActivity.
        orgId = getIntent().getLongExtra("orgId", -1);
        orgName = getIntent().getStringExtra("orgName");
        // The layout must be set before binding, because binding looks the views up in it.
        setContentView(R.layout.activity_org_problem);
        ButterKnife.bind(this);
        initBackButton();
        title.setText(orgName);


    }


    @OnClick({R.id.connect_admin, R.id.connect_service})
    public void onViewClicked(View view) {

        // Both ids come from the annotation above; any other view id falls through without action.
        switch (view.getId()) {
            case R.id.connect_admin:
                ContactAdminActivity.start(this, orgId);
                break;
            case R.id.connect_service:
                AppUtils.callPhoneDialog(OrgProblemActivity.this, getString(R.string.phone_num));
                break;
        }
    }
}
