/*
 * Renders a row with a department navigation path and a switch control, and turns taps on the
 * switch into a reload. The constructor's click handler flips the fragment's show-all-users flag,
 * records it through SelectPersonUtils and asks the presenter to reload. bind reads the same flag
 * back through the inherited fragmentVo to choose the switch's icon and label, and it resets the
 * navigation path from the item's organization or branch data.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.sdcy.R;

import java.util.List;

public class NavigationViewHolder extends BaseViewHolder {
    @BindView(R.id.navigation_view)
    DepartmentNavigation navigationView;
    @BindView(R.id.switch_fi)
    FontIcon switchFi;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.navigation_layout)
    LinearLayout navigationLayout;

    public NavigationViewHolder(View itemView, Context context, List<SelectVO> list, SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback, SelectFragmentPresenter presenter) {
        super(itemView, context, list, fragmentVO, ruleVO, callback, presenter);
        ButterKnife.bind(this, itemView);
        // Order matters here: the flag is flipped first, so setMember and loadData both receive
        // the new value rather than the old one.
        CommonUtils.setThrottledClickListener(switchLayout, v -> {
            fragmentVO.setShowAllUser(!fragmentVO.getShowAllUser());
            SelectPersonUtils.setMember(fragmentVO.getShowAllUser());
            presenter.loadData(fragmentVO, ruleVO);
        });
    }

    @Override
    public void bind(SelectVO selectVO) {
        super.bind(selectVO);
        // For organization data the switch is disabled and drawn in c_gray3, and the path is reset
        // to the organization with 0 passed as the department. The switch label is left as an
        // earlier bind set it.
        if (selectVO.getData() instanceof OrganizationVo) {
            switchLayout.setEnabled(false);
            switchFi.setTextColor(context.getResources().getColor(R.color.c_gray3));
            switchTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
            OrganizationVo org = (OrganizationVo) selectVO.getData();
            navigationView.resetNavigation(org.id, 0, org.name, 0);
        } else {
            switchLayout.setEnabled(true);
            switchFi.setTextColor(context.getResources().getColor(R.color.c_gray4));
            switchTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
            BranchVo branchVo = null;
            // Data that is not a branch leaves the navigation path unchanged.
            if (selectVO.getData() instanceof BranchVo) {
                branchVo = (BranchVo) selectVO.getData();
                navigationView.resetNavigation(branchVo.orgId, branchVo.departmentId, branchVo.name, 0);
            }
            // When all users are shown, the switch offers the department view; otherwise it offers
            // the contacts view. For example, one tap from false sets the flag to true, and the
            // department icon and text then appear.
            if (fragmentVo.getShowAllUser()) {
                switchFi.setText(R.string.icon_font_bumen1);
                switchTv.setText(R.string.department);
            } else {
                switchFi.setText(R.string.icon_font_haoyou);
                switchTv.setText(R.string.contact_search_tab);
            }
        }

    }
}
