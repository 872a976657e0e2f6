/*
 * Lists the user's organizations from the OrgApi service. Tapping one opens MailSelectActivity
 * with that organization's mail address and id. Addresses that come back through onActivityResult
 * with request code 10000 are cached by organization id. A tap on a cached id opens at once;
 * otherwise the address is fetched in a BackgroundTask behind a progress dialog. A null
 * organization list is replaced by an empty one, so the screen still opens.
 */
package com.belrebex.mail.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setting.adapter.OrganizationAdapter;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.IOrganizationVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindOrgSelectActivity extends MailBaseActivity implements AdapterView.OnItemClickListener {

    private OrganizationAdapter orgAdapter;
    @BindView(R2.id.select_list)
    ListView select_list;
    @BindView(R2.id.title)
    TextView title;
    /**
     * Maps organization id to address. A null value counts as not cached, so an id stored with a
     * null address is fetched again on the next tap.
     */
    private Map<Long,String> orgEmails = new HashMap<>();
    public static void start(Activity activity) {
        DotClickReporter.report(UsageEvents.emailbindingenterpriseClick);
        Intent intent = new Intent(activity, BindOrgSelectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 10000 are cached. orgId falls back to -1 when that extra is
        // missing, and the address is read under the "com/fsck/k9/mail" key.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000){
            long orgId = data.getLongExtra("orgId", -1);
            String org = data.getStringExtra("com/fsck/k9/mail");
            orgEmails.put(orgId, org);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_org_setting);
        ButterKnife.bind(this);
        initBack();
        List<IOrganizationVo> orgInfos = com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getMyOrgInfo();
        if (orgInfos == null) {
            orgInfos = new ArrayList<>();
        }
        orgAdapter = new OrganizationAdapter(this, orgInfos);
        select_list.setAdapter(orgAdapter);
        select_list.setOnItemClickListener(this);
    }

    private void loadOrgEmailAndOpen(final long orgId){
        // onStart and onFinish wrap the request with the progress dialog; the OrgApi lookup runs
        // in doInBackground and its result goes to onSuccess.
        createRequest("", new BackgroundTask<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }

            @Override
            public String doInBackground() throws Exception {
                return com.sankuai.waimai.router.Router.getService(OrgApi.class, "app").getMyOrgEmail(orgId);
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty result is passed on as an empty string. The fetched address is
                // not put into orgEmails.
                MailSelectActivity.start(BindOrgSelectActivity.this, !TextUtils.isEmpty(result)?result:"", orgId);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrganizationAdapter adapter = (OrganizationAdapter) parent.getAdapter();
        IOrganizationVo item = adapter.getItem(position);
        final long orgId = item.getId();
        // The cache is keyed by the tapped item's organization id, the same id later passed to
        // MailSelectActivity.
        String org = orgEmails.get(item.getId());
        if (org == null){
            loadOrgEmailAndOpen(orgId);
        }else{
            MailSelectActivity.start(BindOrgSelectActivity.this, org, orgId);
        }
    }
}
