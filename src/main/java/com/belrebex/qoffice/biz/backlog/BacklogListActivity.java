/*
 * Shows the account's pending backlog items for one chosen organization or for all of them, along
 * with per-organization counts. Each refresh asks BacklogPresenter for the counts and for the
 * items of selectedOrgId, and the presenter answers through showBacklogCounts and showBacklogs.
 * Switching organization goes through SwitchOrgActivity with request code 1001. Signing goes
 * through AutographActivity with request code 1002, and its result is passed on to the presenter's
 * approve call. needsRefresh defers reloading to onResume, so coming back from the web view or the
 * switch page reloads the list once.
 */
package com.belrebex.qoffice.biz.backlog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.document_mark.AutographActivity;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.backlog.adapter.BacklogListAdapter;
import com.belrebex.qoffice.biz.backlog.model.ButtonBusiness;
import com.belrebex.qoffice.biz.backlog.mvp.BacklogPresenter;
import com.belrebex.qoffice.biz.backlog.mvp.BacklogView;
import com.belrebex.qoffice.biz.backlog.util.BadgeFormatter;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BacklogListActivity extends SwipeBackActivity<BacklogPresenter>
        implements BacklogView, BacklogListAdapter.ActionListener {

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

    //待办事项列表
    private BacklogListAdapter adapter;
    //用于记录各个组织待办数量
    private TreeMap<Long, Integer> orgNumMap = new TreeMap<>();
    //用于标注选中的组织 默认为全部(orgId为0代表全部)
    private long selectedOrgId = 0;

    //三个在签批中临时使用的对象
    private BacklogInfo selectedBacklog;
    /**
     * Button name of the action waiting for a signature; it is sent as the result argument of
     * approve once AutographActivity returns.
     */
    private String pendingSignKey;
    private ButtonBusiness signBusiness;

    /**
     * Starts true so the first onResume loads the data; openUrl and an organization change set it
     * again, and onResume clears it after each reload.
     */
    private boolean needsRefresh = true;


    @Override
    public BacklogPresenter createPresenter() {
        return new BacklogPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_backlog_list;
    }

    /**
     * The arrow and the click handler are set up only when the account has more than one
     * organization; with just one, tapping the title row does nothing. The handler reads orgNumMap
     * and selectedOrgId at click time, so the switch page gets the latest counts and the current
     * selection.
     */
    private void setupOrgSwitch() {
        if(AccountManager.getInstance().getOrganizations().size() > 1){
            mFiSwitch.setVisibility(View.VISIBLE);
            mLlSwitch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    SwitchOrgActivity.start(BacklogListActivity.this, orgNumMap, selectedOrgId, 1001);
                }
            });
        }
    }


    /**
     * Called from onResume when needsRefresh is set, and after each successful approve.
     */
    private void refreshBacklog() {
        //分别获取orgId及其待办数量，并更新视图显示
        getPresenter().loadBacklogCounts();
        //获取该orgId的待办事项，并更新视图显示
        getPresenter().loadBacklogs(selectedOrgId);
    }

    /**
     * 按照orgId更新标题头，并更新计数显示
     */
    private void updateTitleAndCount() {
        // When an organization is found for the id, its own name and count are shown; otherwise
        // the generic backlog title and the total over all organizations are shown.
        OrganizationVo orgVo = AccountManager.getInstance().findOrganization(selectedOrgId);
        if (orgVo != null) {
            mTitle.setText(orgVo.name);
            mTvCount.setVisibility(View.VISIBLE);
            Integer integer = orgNumMap.get(selectedOrgId);
            if (integer == null) {
                // With no count recorded for this organization, the count text keeps whatever it
                // showed before.
                return;
            }
            mTvCount.setText(getString(R.string.org_number, BadgeFormatter.formatCount(integer)));
        } else {
            mTitle.setText(getString(R.string.backlog_desc));
            Integer sum=0;
            // Adds up every organization's count; for example {1=3, 2=4} gives 7, which
            // BadgeFormatter turns into the displayed text.
            for (Map.Entry<Long, Integer> longIntegerEntry : orgNumMap.entrySet()) {
                sum += longIntegerEntry.getValue();
            }
            mTvCount.setText(getString(R.string.org_number, BadgeFormatter.formatCount(sum)));
        }
    }

    @Override
    public void showLoading() {
        showLoadingWithFlag(false);
    }

    @Override
    public void showBacklogCounts(TreeMap<Long, Integer> orgNums) {
        // The presenter's map replaces the old one, so the title and the switch page use only the
        // latest counts.
        orgNumMap = orgNums;
        updateTitleAndCount();
    }

    @Override
    public void showBacklogs(List<BacklogInfo> backlogs) {
        // An empty result hides the list and shows the empty view; the adapter keeps its previous
        // items, but they are not visible.
        if (CollectionUtils.isEmptyCollection(backlogs)) {
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // The adapter and layout manager are created only on the first non-empty result; later
            // results go through updateBacklogs, so the RecyclerView keeps the same adapter.
            if (adapter == null) {
                adapter = new BacklogListAdapter(backlogs, this, this);
                mRvList.setLayoutManager(new LinearLayoutManager(this));
                mRvList.setAdapter(adapter);
            } else {
                adapter.updateBacklogs(backlogs);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a sign flow that is backed out of submits
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                //切换组织的结果回调
                long selectedOrgId = data.getLongExtra("selectedOrgId", 0);
                // Picking the same organization again changes nothing, and a missing extra reads
                // as 0, the all-organizations value. A new id sets needsRefresh, and onResume,
                // which follows this callback on return, reloads the list and counts for that id.
                // The title is updated at once from the counts already held.
                if (this.selectedOrgId != selectedOrgId) {
                    //当重新选择的orgID改变了
                    needsRefresh = true;
                    //更新当前的orgID
                    this.selectedOrgId = selectedOrgId;
                    //更新ui
                    updateTitleAndCount();
                }
            } else if (requestCode == 1002) {
                //签批页面处理结束后，临时参数再次提交
                Map map = (Map) data.getSerializableExtra("autographResult");
                //签批的结果
                signBusiness.setApprove_sign_url((String) map.get("url"));
                // Relies on selectedBacklog, signBusiness and pendingSignKey, which submitWithSign
                // set before starting AutographActivity. The signature URL under the result map's
                // "url" key is stored in the button data. That data is serialized to JSON and
                // becomes the business string sent to approve.
                selectedBacklog.setBusinessStr(JsonUtils.toJson(signBusiness));
                //再次调用服务端接口，把签批结果等上传给后台
                getPresenter().approve(selectedBacklog.getType(), selectedBacklog.getBusinessId(), selectedBacklog.getBusinessStr(), pendingSignKey);
            }
        }
    }

    @Override
    public void onApproveSucceeded() {
        //重新刷新列表
        refreshBacklog();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.back)
    void back() {
        // The hardware back key takes this same path through onBackPressed, so the caller always
        // gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void openUrl(String url) {
        //打开URL，返回时刷新列表
        needsRefresh = true;
        CommonWebViewActivity.start(this, url);
    }

    @Override
    public void submitWithSign(BacklogInfo backlog, String buttonName, ButtonBusiness buttonBusiness) {
        //记住当前出现动作临时参数，进入签批
        this.selectedBacklog = backlog;
        this.pendingSignKey = buttonName;
        this.signBusiness = buttonBusiness;
        // Request code 1002 sends the signature back to onActivityResult, which finishes the
        // approval.
        AutographActivity.start(this, 1002);
    }

    @Override
    public void submitButton(int type, String businessId, String businessStr, String result) {
        //提交审批操作
        getPresenter().approve(type, businessId, businessStr, result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupOrgSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needsRefresh){
            //需要时刷新列表页面
            refreshBacklog();
            // Cleared after the reload starts, so later resumes skip the reload until something
            // sets the flag again.
            needsRefresh= false;
        }
    }

}
