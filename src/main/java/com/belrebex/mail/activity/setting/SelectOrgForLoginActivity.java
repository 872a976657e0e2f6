/*
 * Lets the user pick organizations from a list passed in the intent and binds one email to each
 * chosen organization. onCreate reads the email and the unBindOrgList list, shows the save button
 * and fills an OrganizationSelectAdapter. save runs a background task that calls
 * OrgApi.modifyUserEmail once for each selected organization id, and it closes the screen after
 * every call has returned.
 */
package com.belrebex.mail.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setting.adapter.OrganizationSelectAdapter;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.service.OrgApi;

import java.util.List;

public class SelectOrgForLoginActivity extends MailBaseActivity {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.save)
    TextView save;
    @BindView(R2.id.select_list)
    ListView select_list;
    private OrganizationSelectAdapter adapter;
    private List<IOrganizationVo> orgs;
    private String email;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_setting);
        ButterKnife.bind(this);
        initBack();
        // The save button is made visible because it is the only way to submit the selection on
        // this screen.
        save.setVisibility(View.VISIBLE);
        email = getIntent().getStringExtra("com/fsck/k9/mail");
        // This is an unchecked cast, so the extra must be a serialized List of IOrganizationVo;
        // when the extra is absent, the adapter receives null.
        orgs = (List<IOrganizationVo>) getIntent().getSerializableExtra("unBindOrgList");
        adapter = new OrganizationSelectAdapter(this, orgs);
        select_list.setAdapter(adapter);
    }

    @OnClick(R2.id.save)
    void save() {
        DotClickReporter.report(UsageEvents.emailBindingpageApplybuttonClick);
        createRequest("modifyUserEmail", new BackgroundTask<Void>() {

            @Override
            public void onPreExecute() {
                showProgressDialog();
                super.onPreExecute();
            }

            @Override
            public void onFinished() {
                hideProgressDialog();
                super.onFinished();
            }

            @Override
            public void onProgress(long taskId, long delayMillis, Object... data) {
                super.onProgress(taskId, delayMillis, data);
            }

            @Override
            public Void doInBackground() throws Exception {
                // Bind the email to every organization the user selected
                for (Long orgId : adapter.getSelectedMap().keySet()) {
                    // Each id comes from the keys of the adapter's selected map, so an
                    // organization is bound at most once; with nothing selected, no call is made
                    // and onSuccess still finishes the screen.
                    OrgApi orgApi = Router.getService(OrgApi.class, "app");
                    // A throw here stops the loop, leaving earlier organizations bound and later
                    // ones unbound, and the task reports through onException.
                    orgApi.modifyUserEmail(orgId, email);
                }
                return super.doInBackground();
            }

            @Override
            public void onSuccess(Void t) {
                hideProgressDialog();
                finish();

            }

            @Override
            public void onException(Throwable e) {
                // The screen stays open after a failure, so save can be tapped again.
                showResToast(R.string.MAIL_BIND_FAIL);
            }
        });
    }
}
