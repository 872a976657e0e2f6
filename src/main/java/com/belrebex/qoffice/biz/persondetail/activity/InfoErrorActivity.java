/*
 * Gives options for an org and a list of department ids: a phone call through AppUtils, opening
 * ContactAdminActivity for those departments, or applying for admin. onCreate reads the ids, then
 * calls AdminHelper.checkDeptAdmin. A true result fills the roll pager with three labelled
 * buttons; a false result finishes this screen and opens ApplyAdminActivity. Each tap handled in
 * onClick reports an analytics event before it acts.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.RollPagerBtnView;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.main.admin.AdminHelper;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;

public class InfoErrorActivity extends SwipeBackActivity {
    private long        orgId;

    private RollPagerBtnView rollView;

    /**
     * This stays null if the intent has no DEPTIDS extra, and it is passed on unchanged to the
     * admin check and to ContactAdminActivity.
     */
    private ArrayList<Long> deptIds=null;

    /**
     * deptIds travels as a Serializable extra and is cast back to ArrayList in onCreate, so it
     * must be an ArrayList.
     */
    public static void start(Context context, long orgId, ArrayList<Long> deptIds) {
        Intent intent = new Intent(context,InfoErrorActivity.class);
        intent.putExtra("ORGID", orgId);
        intent.putExtra("DEPTIDS",deptIds);
        context.startActivity(intent);
    }

    /**
     * The binding routes taps on these three ids here. super.onClick runs first, so the base class
     * still sees every click.
     */
    @OnClick({R.id.ib_button2, R.id.ib_button, R.id.bt_recommend})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_button2:
                DotClickReporter.report(EventIds.contactsPiInforwrongServiceClick);
                AppUtils.callCaiyunPhone(this);
                break;

            case R.id.ib_button:
                DotClickReporter.report(EventIds.contactsPiInforwrongContactadminClick);
                ContactAdminActivity.startWithDeptIds(this,orgId,deptIds,1);
                break;
            case R.id.bt_recommend:
                DotClickReporter.report(EventIds.contactsPiInforwrongRaYesClick);
                ApplyAdminActivity.start(this,orgId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoerror);
        ButterKnife.bind(this);
        // A missing ORGID becomes -1, and that value is then used as it is in the admin check and
        // in every launch below.
        orgId = getIntent().getLongExtra("ORGID", -1);
        // The cast is unchecked; an extra of any other Serializable type would throw
        // ClassCastException here.
        deptIds = (ArrayList<Long>) getIntent().getSerializableExtra("DEPTIDS");
        initBackButton();
        // rollView is looked up by hand rather than bound, and it must be set before the callback
        // below can use it.
        rollView = (RollPagerBtnView) findViewById(R.id.roll_view);

        // Admins get the options pager; everyone else is sent to apply for admin
        AdminHelper.checkDeptAdmin(orgId, deptIds, new DataCallback<Boolean>() {
            @Override
            public void onDataReceived(Boolean data) {
                if (data) {
                    RollPagerBtnView.PagerData  pagerData = new RollPagerBtnView.PagerData();
                    pagerData.title = getString(R.string.contacts_info_error_title);
                    pagerData.footTip = getString(R.string.contact_admin_foot_tip);
                    ArrayList<RollPagerBtnView.PagerButtonItem> pagerButtonItems = new ArrayList<>();
                    pagerButtonItems.add(new RollPagerBtnView.PagerButtonItem(getString(R.string
                            .contact_admin_labe1), getString(R.string
                            .icon_font_yijianfankui), R.drawable.zlyw_xggrxx));
                    pagerButtonItems.add(new RollPagerBtnView.PagerButtonItem(getString(R.string
                            .contact_admin_labe2), getString(R.string
                            .icon_font_tiaohuan), R.drawable.zlyw_dhbm));
                    pagerButtonItems.add(new RollPagerBtnView.PagerButtonItem(getString(R.string
                            .contact_admin_labe3), getString(R.string
                            .icon_font_tiaopai), R.drawable.zlyw_tzpx));

                    pagerData.items = pagerButtonItems;
                    rollView.setData(pagerData);
                } else {
                    // Finishing before the new screen starts takes this screen off the back stack,
                    // so going back from the apply screen does not return here.
                    finish();
                    ApplyAdminActivity.startFrom(InfoErrorActivity.this, orgId,1);
                }
            }

            // Errors are ignored, so on failure the pager stays empty and the screen stays open.
            @Override
            public void onException(int errorId, String errorMsg) {
            }
        });
    }

}
