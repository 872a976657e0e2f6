/*
 * Extends the shortcut grid with a title and a class label for an education card. bindCard sets
 * the title, then fills the label from the contacts store by department and role. Last, it builds
 * the grid with no long-press action.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.db.generator.EDUUser;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

public class EduShortcutHolder extends BaseShortcutHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_class)
    TextView mTvClass;

    public EduShortcutHolder(View itemView, Activity context, RecyclerView.Adapter adapter) {
        super(itemView, context, adapter);
    }

    /**
     * A null card is ignored. With a deptId of 0, the label keeps whatever an earlier bind left.
     * Otherwise it is first cleared and hidden, and shown again only if a lookup succeeds.
     */
    public void bindCard(HomeCardVo card) {
        if (card == null) return;

        mTvTitle.setText(card.getName());
        long orgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        if (card.getDeptId() != 0) {
            mTvClass.setText("");
            mTvClass.setVisibility(View.GONE);

            // roles 1 and 4 show the class as a teacher, others as a parent with the child's name
            if (card.getRoleId() == 1 ||
                    card.getRoleId() == 4) {
                // Teacher path: a branch found by org and department has its name truncated with a
                // limit of 10 and is shown in blue.
                BranchVo edu_class = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, card.getDeptId());
                if (edu_class != null) {
                    mTvClass.setText(CommonUtils.truncate(edu_class.name, 10));
                    mTvClass.setTextColor(activity.getResources().getColor(R.color.c_a_blue));
                    mTvClass.setBackground(activity.getResources().getDrawable(R.drawable.work_class_teacher_bg));
                    mTvClass.setVisibility(View.VISIBLE);
                }
            } else {
                BranchVo edu_class = ServiceLocator.getInstance().getContactsDbStore().getBranch(orgId, card.getDeptId());
                // Parent path: needs a non-empty uid. Long.valueOf throws NumberFormatException
                // when uid is not a decimal number.
                if (edu_class != null && !TextUtils.isEmpty(card.getUid())) {
                    EDUUser user = ServiceLocator.getInstance().getContactsDbStore().getUser(orgId, card.getDeptId(), Long.valueOf(card.getUid()));
                    if (user !=  null) {
                        // Two spaces separate class and user name, and the joined text is
                        // truncated with a limit of 15.
                        String className = edu_class.name + "  " + user.getName();
                        mTvClass.setText(CommonUtils.truncate(className, 15));
                        mTvClass.setTextColor(activity.getResources().getColor(R.color.c_a_green));
                        mTvClass.setBackground(activity.getResources().getDrawable(R.drawable.work_class_parent_bg));
                        mTvClass.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // With a null long-press action, every tile in this card has its long-press listener
        // removed.
        bindShortcuts(card.getShortCuts(), null);
    }
}
