/*
 * Renders the personal header card of the work tab in one of two blocks chosen by admin type. Both
 * the admin block and the normal block have a greeting, an apply-count badge and role labels. The
 * constructor attaches click handlers once; each reports an analytics event, then opens app
 * management, the apply list in a web view, or organization admin. bindPersonal fills whichever
 * block it shows and hides the other.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.qoffice.biz.work.workmanager.WorkManagerActivity;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class PersonalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_hello_name)
    TextView mTvHelloName;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_parent)
    TextView mTvParent;
    @BindView(R.id.tv_app_manage)
    TextView mTvAppManage;
    @BindView(R.id.tv_my_apply_count)
    TextView mTvMyApplyCount;
    @BindView(R.id.btn_my_apply)
    LinearLayout mBtnMyApply;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.ll_edu_container)
    LinearLayout mLlEduContainer;
    @BindView(R.id.tv_hello_name_1)
    TextView mTvHelloName1;
    @BindView(R.id.tv_teacher_1)
    TextView mTvTeacher1;
    @BindView(R.id.tv_parent_1)
    TextView mTvParent1;
    @BindView(R.id.tv_org_manage)
    TextView mTvOrgManage;
    @BindView(R.id.tv_my_apply_count_1)
    TextView mTvMyApplyCount1;
    @BindView(R.id.btn_my_apply_1)
    RelativeLayout mBtnMyApply1;
    @BindView(R.id.tv_my_apply_count_2)
    TextView mTvMyApplyCount2;
    @BindView(R.id.btn_my_apply_2)
    LinearLayout mBtnMyApply2;
    @BindView(R.id.ll_admin)
    LinearLayout mLlAdmin;

    private Activity activity;

    public PersonalViewHolder(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        // Reports two events per tap, one before and one after launching app management.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.workAppManageClick);
                WorkManagerActivity.start(activity);
                DotClickReporter.report(UsageEvents.worktabAppManageClick);
            }
        };
        mTvAppManage.setOnClickListener(listener);
        DebouncingOnClickListener listener1 = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.workMyApplyClick);
                CommonWebViewActivity.start(PersonalViewHolder.this.activity, "https://api.office-portal.example/approve/1/index.html#/list/getFromMe");
            }
        };
        mBtnMyApply.setOnClickListener(listener1);
        // All three apply buttons share one listener and open the same apply list page.
        mBtnMyApply1.setOnClickListener(listener1);
        mBtnMyApply2.setOnClickListener(listener1);
        mTvOrgManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.workOrgManageClick);
                // The current org id and name are read at tap time, not at construction, so the
                // values used are those current when tapped.
                AdminMainActivity.launch(activity, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName());
            }
        });
    }

    /**
     * Only type 3 gets a personal greeting with the name shortened by truncateToFive; every other
     * type, including admin type 1, gets the fixed welcome string.
     */
    private void setGreeting(TextView tvGreeting, int type, String name) {
        if (type == 3) {
            tvGreeting.setText(activity.getString(R.string.hello_user, CommonUtils.truncateToFive(name)));
        } else {
            tvGreeting.setText(activity.getString(R.string.circle_manager_welcome));
        }
    }

    /**
     * Shows the badge only for positive counts and caps its text: 7 shows as 7, 120 shows as 99+,
     * and 0 or a negative count hides the view.
     */
    private void setApplyCount(int count, TextView textView) {
        if (count > 0) {
            textView.setText(count > 99 ? "99+" : count + "");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindPersonal(WorkPersonal personal) {
        // Admin type 1 selects the admin block; any other value selects the normal block.
        if (personal.getAdminType() == 1) {
            mLlNormal.setVisibility(View.GONE);
            mLlAdmin.setVisibility(View.VISIBLE);
            setGreeting(mTvHelloName1, personal.getAdminType(), personal.getName());
            setApplyCount(personal.getApplyCount(), mTvMyApplyCount1);
            setTeacherParentVisibility(mTvTeacher1, mTvParent1);
        } else {
            mLlNormal.setVisibility(View.VISIBLE);
            mLlAdmin.setVisibility(View.GONE);
            setGreeting(mTvHelloName, personal.getAdminType(), personal.getName());
            setApplyCount(personal.getApplyCount(), mTvMyApplyCount);
            // The normal block has two count views, and both get the same apply count.
            setApplyCount(personal.getApplyCount(), mTvMyApplyCount2);
            setTeacherParentVisibility(mTvTeacher, mTvParent);
        }
    }

    /**
     * Both labels start hidden and appear only if the current org's role list holds the matching
     * role; a null map, a missing org entry or an empty role list leaves them hidden. The returned
     * flag is true when either role is found, and bindPersonal does not read it.
     */
    public boolean setTeacherParentVisibility(TextView mTvTeacher, TextView mTvParent) {
        mTvTeacher.setVisibility(View.GONE);
        mTvParent.setVisibility(View.GONE);
        Map<Long, UserOrgRoleInfo> orgInfos = AccountManager.getInstance().loadUserOrgInfos();
        boolean isEducation = false;
        if (orgInfos != null) {
            // The map is keyed by org id; only the entry for the current org decides the labels.
            UserOrgRoleInfo info = orgInfos.get(AccountManager.getInstance().getCurrentOrgIdOrDefault());
            if (info != null && !CollectionUtils.isEmptyCollection(info.getRoles())) {
                List<Integer> roles = info.getRoles();
                // role 1: teacher, role 3: parent
                if (roles.contains(1)) {
                    // Roles [1, 3] show both labels, while [3] alone shows only the parent label
                    // and still returns true.
                    isEducation = true;
                    mTvTeacher.setVisibility(View.VISIBLE);
                }
                if (roles.contains(3)) {
                    isEducation = true;
                    mTvParent.setVisibility(View.VISIBLE);
                }
            }
        }
        return isEducation;
    }


}
