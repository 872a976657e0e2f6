/*
 * Shows the pending approval list for one organization inside ToDealAllActivity. A presenter loads
 * per-organization counts and backlog items and hands them back through showBacklogCounts and
 * showBacklogs. Picking another organization in SwitchOrgActivity (request 1001) updates the
 * header and flags a reload. Approvals that need a signature go through AutographActivity (request
 * 1002), after which the presenter's approve runs with the fields saved by submitWithSign. Data is
 * reloaded on first view setup, after each successful approval, on qualifying EventBus
 * conversation events, and on resume when needRefresh is set.
 */
package com.belrebex.qoffice.biz.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.document_mark.AutographActivity;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.activity.ToDealAllActivity;
import com.belrebex.qoffice.biz.backlog.SwitchOrgActivity;
import com.belrebex.qoffice.biz.backlog.adapter.BacklogListAdapter;
import com.belrebex.qoffice.biz.backlog.util.BadgeFormatter;
import com.belrebex.qoffice.biz.backlog.mvp.BacklogPresenter;
import com.belrebex.qoffice.biz.backlog.mvp.BacklogView;
import com.belrebex.qoffice.biz.backlog.model.ButtonBusiness;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @description:审批列表
 */

public class ApprovalFragment extends BaseFragment<BacklogPresenter> implements BacklogView, BacklogListAdapter.ActionListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.fi_arrow)
    FontIcon mFiSwitch;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.sev_empty)
    StandardEmptyView mEmptyView;
    @BindView(R.id.topbar)
    RelativeLayout topbar;

    private BacklogListAdapter adapter;
    private BacklogInfo backlogInfo;
    private ButtonBusiness buttonBusiness;
    private String businessName;

    /**
     * Maps organization id to pending count, as delivered by the presenter; the whole map is
     * replaced on each showBacklogCounts.
     */
    private TreeMap<Long, Integer> orgCounts = new TreeMap<>();
    /**
     * Stays 0 until an organization is picked; passed to loadBacklogs and used to look up the
     * header organization.
     */
    private long selectedOrgId = 0;
    /**
     * Set when leaving for a web page or after switching organization; onResume consumes it to
     * reload once.
     */
    private boolean needRefresh = false;
    /**
     * Makes the first count delivery only store the map without touching the header.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_backlog_list;
    }

    @Override
    public BacklogPresenter createPresenter() {
        return new BacklogPresenter();
    }

    public static ApprovalFragment newInstance() {
        return new ApprovalFragment();
    }

    private void updateTitleAndCount() {
        // The loading dialog is dismissed on both branches. That includes the early return when
        // orgCounts has no entry for the selected organization, in which case the count text keeps
        // its previous value.
        showDefaultLoading();
        OrganizationVo organizationVo = AccountManager.getInstance().findOrganization(selectedOrgId);
        if (organizationVo != null) {
            mTitle.setText(organizationVo.name);
            mTvCount.setVisibility(View.VISIBLE);
            Integer count = orgCounts.get(selectedOrgId);
            if (count == null) {
                dismissLoading();
                return;
            }
            mTvCount.setText(getString(R.string.org_number, BadgeFormatter.formatCount(count)));
            if ((ToDealAllActivity) getActivity() != null) {
                ((ToDealAllActivity) getActivity()).refreshTabTitles(count);
            }
        } else {
            // No organization matched, so the header shows the generic description and the sum of
            // all counts; for example, counts 3 and 4 give 7.
            mTitle.setText(getString(R.string.backlog_desc));
            Integer sumCount = 0;
            for (Map.Entry<Long, Integer> countEntry : orgCounts.entrySet()) {
                sumCount += countEntry.getValue();
            }
            mTvCount.setText(getString(R.string.org_number, BadgeFormatter.formatCount(sumCount)));
            if ((ToDealAllActivity) getActivity() != null) {
                ((ToDealAllActivity) getActivity()).refreshTabTitles(sumCount);
            }
        }
        dismissLoading();
    }

    @Override
    public void openUrl(String url) {
        // The web page may act on an item, so the list is reloaded when the fragment resumes.
        needRefresh = true;
        CommonWebViewActivity.start(getActivity(), url);
    }

    @Override
    public void showBacklogCounts(TreeMap<Long, Integer> orgCounts) {
        this.orgCounts = orgCounts;
        if (firstLoad) {
            firstLoad = false;
            return;
        }
        updateTitleAndCount();
    }

    public void openOrgSwitcher() {
        // The chosen id comes back in onActivityResult under request code 1001.
        SwitchOrgActivity.start(getActivity(), orgCounts, selectedOrgId, 1001);
    }

    @Override
    public void submitButton(int type, String content, String businessStr, String businessName) {
        // Approves directly, without the signature step used by submitWithSign.
        getPresenter().approve(type, content, businessStr, businessName);
    }

    @Override
    public void initViews() {
        super.initViews();
        hideTopbarAndReload();
    }

    /**
     * 隐藏标题栏并刷新数据
     */
    private void hideTopbarAndReload() {
        topbar.setVisibility(View.GONE);
        reloadBacklog();
    }

    private void reloadBacklog() {
        // Counts and items are requested together; the counts feed the header, and the item list
        // is filtered by selectedOrgId.
        getPresenter().loadBacklogCounts();
        getPresenter().loadBacklogs(selectedOrgId);
    }

    @Override
    public void onApproveSucceeded() {
        // Decrements the stored approval_num badge value, never below 0: 1 becomes 0 and 0 stays
        // 0.
        int count = PrefsHelper.getInstance().getIntWithDefault("approval_num", 0);
        if (count > 0) {
            count -= 1;
        } else {
            count = 0;
        }
        PrefsHelper.getInstance().putInt2("approval_num", count);
        reloadBacklog();
    }

    @Override
    public void showBacklogs(List<BacklogInfo> backlogInfos) {
        // An empty result only swaps visibility and leaves the adapter's old data in place.
        if (CollectionUtils.isEmptyCollection(backlogInfos)) {
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

        // The adapter and layout manager are set up once; later results are pushed into the same
        // adapter.
        if (adapter == null) {
            adapter = new BacklogListAdapter(backlogInfos, getActivity(), this);
            mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvList.setAdapter(adapter);
        } else {
            adapter.updateBacklogs(backlogInfos);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                long selectedOrgIdTemp = data.getLongExtra("selectedOrgId", 0);
                // Picking the organization already shown does nothing. Otherwise only the header
                // is updated here, and needRefresh lets onResume, which runs after this result,
                // reload the list.
                if (selectedOrgId != selectedOrgIdTemp) {
                    needRefresh = true;
                    selectedOrgId = selectedOrgIdTemp;
                    updateTitleAndCount();
                }
            } else if (requestCode == 1002) {
                // Relies on backlogInfo, buttonBusiness and businessName stored by submitWithSign.
                // The signature url is written into the button business, which is serialised back
                // into the item's business string before approving.
                Map map = (Map) data.getSerializableExtra("autographResult");
                buttonBusiness.setApprove_sign_url((String) map.get("url"));
                backlogInfo.setBusinessStr(JsonUtils.toJson(buttonBusiness));
                getPresenter().approve(backlogInfo.getType(), backlogInfo.getBusinessId(), backlogInfo.getBusinessStr(), businessName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here pairs with unregistering in onDetach, so events stop once the fragment
        // leaves its activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void onEventMainThread(EventConversationChange event) {
        // Reloads only for conversation changes with none of the four flags set.
        if (!event.backgrougChange && !event.isAutoFeedback && !event.isBackMask && !event.isModifyGag) {
            reloadBacklog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            reloadBacklog();
            needRefresh = false;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void submitWithSign(BacklogInfo backlogInfo, String businessName, ButtonBusiness buttonBusiness) {
        this.backlogInfo = backlogInfo;
        this.businessName = businessName;
        this.buttonBusiness = buttonBusiness;
        // The signature result arrives in onActivityResult under request code 1002.
        AutographActivity.start(getActivity(), 1002);
    }

}
