/*
 * Shows a single-choice list of email addresses, built from each logged-in account's email plus
 * the address passed in, and binds the tapped address to an organization. start launches it for a
 * result with the email and an organization id. onCreate builds the list and preselects the passed
 * email. onItemClick marks the new choice and, when a real orgId was given, calls
 * OrgApi.modifyUserEmail on a background task. On success the chosen email and orgId are set as a
 * RESULT_OK result; on failure the selection reverts to the starting email.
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

import com.sankuai.waimai.router.Router;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setting.adapter.StringSelectAdapter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.router.service.OrgApi;

import java.util.ArrayList;
import java.util.List;

public class MailSelectActivity extends MailBaseActivity implements
        AdapterView.OnItemClickListener {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.select_list)
    ListView select_list;
    private StringSelectAdapter adapter;
    /**
     * Backing list for the adapter; it is filled once in onCreate and not changed afterwards.
     */
    private ArrayList<String> emails = new ArrayList<String>();
    private String email;
    /**
     * Last tapped address, kept as a field so the background task and onSuccess read the value set
     * in onItemClick.
     */
    private String selectedEmail = "";
    private MailManager accountManager;
    /**
     * Holds -1 when the launching intent carried no orgId, in which case a tap only changes the
     * highlighted row.
     */
    private long orgId;

    public static void start(Activity activity, String email, long orgId) {
        Intent intent = new Intent(activity, MailSelectActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("orgId", orgId);
        // Request code 10000 identifies this result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 10000);
    }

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
        title.setText(R.string.mail_select_org);
        accountManager = MailManager.getInstance();
        email = getIntent().getStringExtra("email");
        orgId = getIntent().getLongExtra("orgId", -1);
        List<Account> accounts = accountManager.getAccounts();
        // When getAccounts returns null, the list holds only the passed email, or nothing if that
        // email is empty.
        if (accounts != null) {
            for (int i = 0; i < accounts.size(); i++) {
                emails.add(accounts.get(i).getEmail());
            }
        }
        // The email passed in is offered even when no logged-in account has it
        if (!emails.contains(email) && !TextUtils.isEmpty(email)) {
            emails.add(email);
        }
        adapter = new StringSelectAdapter(this, emails);
        // Preselects the starting email so its row is highlighted before any tap.
        adapter.setSelected(email);
        select_list.setAdapter(adapter);
        select_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        StringSelectAdapter adapter = (StringSelectAdapter) parent.getAdapter();
        // Read from the parent's adapter, which is the same StringSelectAdapter set in onCreate.
        selectedEmail = adapter.getItem(position);
        adapter.setSelected(selectedEmail);
        // With no orgId there is nothing to bind, so the tap only moves the highlight.
        if (orgId != -1) {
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
                    // The OrgApi implementation is looked up under the key app on the background
                    // thread; if modifyUserEmail throws, control goes to onException.
                    OrgApi orgApi = Router.getService(OrgApi.class, "app");
                    orgApi.modifyUserEmail(orgId, selectedEmail);
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Void t) {
                    hideProgressDialog();
                    showResToast(R.string.MAIL_BIND_SUCCESS);
                    Intent intent = new Intent();
                    // The email is stored under the same extra key that SelectOrgForLoginActivity
                    // reads its email from.
                    intent.putExtra("com/fsck/k9/mail", selectedEmail);
                    intent.putExtra("orgId", orgId);
                    // setResult only records the result; the caller receives it once this activity
                    // finishes.
                    setResult(Activity.RESULT_OK, intent);
                }

                @Override
                public void onException(Throwable e) {
                    showResToast(R.string.MAIL_BIND_FAIL);
                    // Binding failed, so the selection goes back to the original email
                    MailSelectActivity.this.adapter.setSelected(email);
                }
            });
        }
    }
}
