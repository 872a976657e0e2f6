/*
 * Shows the organisations linked to a phone number as an always-expanded list. launch() passes the
 * number in the "mobile" extra. onCreate strips its spaces, prepares the list view and then calls
 * loadOrgInfoByMobile. That method asks the login gateway for the organisations and, on a
 * non-empty answer, fills the list and opens every group. A loading dialog covers the request and
 * is dismissed on both success and error.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.imlogin.UidOrgInfo;
import com.belrebex.qoffice.biz.login.orgselect.NoPermissionAdapter;
import com.belrebex.qoffice.biz.login.session.LoginGateway;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class LoginnopremissonActivity extends SwipeBackActivity {

    /**
     * Number from the launch intent with all spaces removed; it is the key sent to loadUidOrgs.
     */
    private String mobile;
    private LoginGateway loginService;
    private NoPermissionAdapter groupAdapter;
    private ExpandableListView groupListView;

    /**
     * 加载手机所关联企业
     */
    private void loadOrgInfoByMobile() {

        // The gateway is looked up here, so the field stays null until the load starts.
        loginService = AppDataManager.getInstance().getLoginSource();

        showLoadingDialog();
        loginService.loadUidOrgs(mobile, new DataCallback2<ArrayList<UidOrgInfo>>(this) {
            @Override
            public void onDataSuccess(ArrayList<UidOrgInfo> uidOrgInfos) {
                dismissLoadingDialog();
                // A null or empty result leaves the list with no adapter, so the screen stays
                // blank once the dialog closes.
                if (uidOrgInfos != null && uidOrgInfos.size() != 0) {
                    groupAdapter = new NoPermissionAdapter(LoginnopremissonActivity.this, uidOrgInfos);
                    groupListView.setAdapter(groupAdapter);
                    // Each group is opened after the adapter is set; since group clicks are
                    // consumed, they stay open.
                    for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
                        groupListView.expandGroup(i);
                    }
                }

            }

            @Override
            public void onException(int code, String errorMsg) {
                // The base callback handles the error first; the dialog is then closed just as on
                // success.
                super.onException(code, errorMsg);
                dismissLoadingDialog();
            }
        });
    }

    private void initGroupListView() {

        groupListView = (ExpandableListView) findViewById(R.id.loginp_expandableListView);
        groupListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so a group is never collapsed or expanded by
                // the user.
                return true;
            }
        });
        groupListView.setVisibility(View.VISIBLE);
        // No indicator is drawn because groups cannot be toggled.
        groupListView.setGroupIndicator(null);
    }

    public static void launch(Context context, String mobile) {
        Intent intent = new Intent(context, LoginnopremissonActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginnopremisson);

        // launch must supply a non-null mobile, since replace on null throws NullPointerException;
        // spaces are stripped, so "123 4567" becomes "1234567".
        mobile = getIntent().getStringExtra("mobile");
        mobile = mobile.replace(" ", "");
        initBackButton();
        // The list view must exist before the load, because the success callback sets its adapter.
        initGroupListView();
        loadOrgInfoByMobile();

    }


}
