/*
 * Renders a branch row with a checkbox, a name and an arrow that opens the branch. Tapping the
 * checkbox sends a select request and the arrow always asks to open the next level. Tapping the
 * row opens the next level in multiple-choice or shouldBackUsers mode and selects the branch
 * otherwise. bind draws the name and, through updateCheckBox, grays out rows that cannot be
 * selected and blocks opening a branch that is already selected.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class BranchViewHolder extends BaseViewHolder {

    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.department_layout)
    RelativeLayout departmentLayout;
    @BindView(R.id.arrow_fi)
    FontIcon arrowFi;

    /**
     * No ButterKnife.bind call is needed here: the base constructor's call picks the binding class
     * from the runtime class, so these fields are already set.
     */
    public BranchViewHolder(View itemView, Context context, List<SelectVO> items, SelectFragmentVO fragmentVo, SelectRuleVO ruleVo, SelectCallback fragment, SelectFragmentPresenter presenter) {
        super(itemView, context, items, fragmentVo, ruleVo, fragment, presenter);

        CommonUtils.setThrottledClickListener(selectCb, v -> {
            dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected));
        });

        CommonUtils.setThrottledClickListener(departmentLayout, v -> {
            // Example: in single choice without shouldBackUsers, a row tap selects the branch; in
            // multiple choice it navigates, and selection goes through the checkbox.
            if (ruleVo.isMultipleChoice() || ruleVo.shouldBackUsers()) {
                dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO()));
            } else {
                dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected));
            }
        });

        CommonUtils.setThrottledClickListener(arrowFi, v -> {
            dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO()));
        });


    }

    @Override
    public void bind(SelectVO itemVO) {
        super.bind(itemVO);

        departmentTv.setText(itemVO.getName());
        // The lambda's selected parameter carries the same value that updateCheckBox has just
        // stored in the field.
        updateCheckBox(selectCb, (selectable, selected) -> {
            if (selectable) {
                departmentTv.setTextColor(context.getResources().getColor(R.color.s_text_main_color));

                // A selected branch cannot be tapped or opened, and its arrow is dimmed.
                if (selected) {
                    departmentLayout.setEnabled(false);
                    arrowFi.setEnabled(false);
                    arrowFi.setAlpha(0.7f);
                } else {
                    departmentLayout.setEnabled(true);
                    arrowFi.setEnabled(true);
                    arrowFi.setAlpha(1f);
                }
            } else {
                departmentTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                departmentLayout.setEnabled(false);
                arrowFi.setEnabled(false);
                arrowFi.setAlpha(0.7f);
            }
        });

        // This runs last so that AppUtils.setColoredText, given the item name and the fragment
        // title, replaces the plain name set above; it requires fragment type 12 and a non-empty
        // title.
        if (fragmentVo.getFragmentType() == 12 && !TextUtils.isEmpty(fragmentVo.getTitle())) {
            AppUtils.setColoredText(departmentTv, itemVO.getName(), fragmentVo.getTitle());
        }
    }
}
