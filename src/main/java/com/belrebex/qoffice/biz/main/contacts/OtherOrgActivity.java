/*
 * Refreshes an organization container from the contacts data source and keeps org avatar images in
 * step with logo updates. loadOrgs runs on creation and again whenever a department, org-load or
 * org-update event arrives; it reads the org list and the logo map and clears the container when
 * the list is non-empty. A logo event replaces the stored map and shows or hides each avatar view
 * found for an org id.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventFreqDepart;
import com.belrebex.core.eventbus.EventOnGetOrgLogos;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OtherOrgActivity extends MBaseActivity {

    @BindView(R.id.org_layout)
    LinearLayout orgLayout;
    private TreeMap<Long, String> orgLogos;
    /**
     * Maps an org id to its avatar view; ids without an entry are skipped when logos arrive.
     */
    private Map<Long, SimpleDraweeView> orgAvatarViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_org);
        ButterKnife.bind(this);
        initBackButton();
        loadOrgs();

    }



    private void loadOrgs() {

        AccountManager.getInstance().getCurrentOrgId();
        List<OrgAndBranchVO> mOrgs = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();
        orgLogos = AccountManager.getInstance().getOrgLogos();
        // A null or empty list leaves the current views in place rather than clearing them.
        if (CollectionUtils.isNotEmptyCollection(mOrgs)) {

            orgLayout.removeAllViews();
            for (OrgAndBranchVO org : mOrgs) {
                org.organizationVo.getId();
            }
        }

    }

    public void onEventMainThread(EventOnGetOrgLogos eventOnGetOrgLogos) {
        orgLogos = eventOnGetOrgLogos.logoMap;

        // The incoming map may be null, in which case nothing changes.
        if (orgLogos != null && orgAvatarViews != null) {
            for (Long orgId : orgLogos.keySet()) {
                String orgLogo = orgLogos.get(orgId);
                SimpleDraweeView item = orgAvatarViews.get(orgId);
                if (item != null) {
                    // TextUtils.isEmpty treats null and empty URLs alike, so both hide the avatar.
                    if (!TextUtils.isEmpty(orgLogo)) {
                        item.setVisibility(View.VISIBLE);
                        item.setImageURI(orgLogo);
                    } else {
                        item.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void onEventMainThread(EventFreqDepart eventFreqDepart) {
        loadOrgs();
    }

    public void onEventMainThread(EventOrgLoaded eventOrgLoaded) {
        // A failed load is ignored and the existing views stay.
        if (eventOrgLoaded.isSuccess) {
            loadOrgs();
        }
    }

    public void onEventMainThread(EventOrgUpdated eventOrgUpdated) {
        loadOrgs();
    }
}
