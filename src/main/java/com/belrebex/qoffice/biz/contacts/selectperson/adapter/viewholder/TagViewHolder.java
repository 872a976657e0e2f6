/*
 * Shows a tag row with a checkbox and a drill-down control, and turns taps into requests sent
 * through dispatchCallback. A tap on the checkbox selects the current item, and a tap on the
 * drill-down control opens the item's next fragment. A tap on the row itself does one or the
 * other, depending on the selection rule. bind writes the name and lets updateCheckBox report a
 * status flag and a full flag, which together decide what stays enabled.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

import java.util.List;

public class TagViewHolder extends BaseViewHolder {
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.tag_layout)
    RelativeLayout tagLayout;
    @BindView(R.id.next_fi)
    FontIcon nextFi;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.next_layout)
    LinearLayout nextLayout;

    public TagViewHolder(View itemView, Context context, List<SelectVO> list, SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback, SelectFragmentPresenter presenter) {
        super(itemView, context, list, fragmentVO, ruleVO, callback, presenter);
        CommonUtils.setThrottledClickListener(selectCb, v -> dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected)));
        CommonUtils.setThrottledClickListener(tagLayout, v -> {
            // With multiple choice, or when users must be returned, a row tap drills into the tag
            // instead of selecting it, so selection then goes only through the checkbox. Otherwise
            // the row tap selects.
            if (ruleVO.isMultipleChoice() || ruleVO.shouldBackUsers()) {
                dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO()));
            } else {
                dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected));
            }
        });
        CommonUtils.setThrottledClickListener(nextLayout, v -> dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO())));
    }

    @Override
    public void bind(SelectVO selectVO) {
        super.bind(selectVO);
        tagTv.setText(selectVO.getName());
        // Both layouts are set on every branch, so a recycled holder never keeps the previous
        // row's enabled state or alpha.
        updateCheckBox(selectCb, (status, isFull) -> {
            if (status) {
                tagTv.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
                // When full, the row and the drill-down control are disabled and faded to 0.7,
                // even though the text keeps the main color.
                if (isFull) {
                    tagLayout.setEnabled(false);
                    nextLayout.setEnabled(false);
                    nextLayout.setAlpha(0.7f);
                } else {
                    tagLayout.setEnabled(true);
                    nextLayout.setEnabled(true);
                    nextLayout.setAlpha(1f);
                }
            } else {
                // A false status greys the text and disables both layouts.
                tagTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                tagLayout.setEnabled(false);
                nextLayout.setEnabled(false);
                nextLayout.setAlpha(0.7f);
            }
        });
    }
}
