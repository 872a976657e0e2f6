/*
 * Renders a group row with an avatar, a name, a checkbox and a next section, and works like the
 * branch row. The checkbox sends a select request and the next section always asks to open the
 * next level. A tap on the row opens the next level in multiple-choice or shouldBackUsers mode and
 * selects the group otherwise. bind draws the avatar from the item's GroupVo data and lets
 * updateCheckBox decide which parts are dimmed or disabled.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupViewHolder extends BaseViewHolder {

    @BindView(R.id.group_avatar)
    GroupAvatarItemView groupAvatar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;
    @BindView(R.id.next_fi)
    FontIcon nextFi;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.next_layout)
    LinearLayout nextLayout;


    public GroupViewHolder(View itemView, Context context, List<SelectVO> items, SelectFragmentVO fragmentVo, SelectRuleVO ruleVo, SelectCallback fragment, SelectFragmentPresenter presenter) {
        super(itemView, context, items, fragmentVo, ruleVo, fragment, presenter);

        // selected is the value that updateCheckBox stored during the last bind.
        CommonUtils.setThrottledClickListener(selectCb, v -> {
            dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected));
        });

        CommonUtils.setThrottledClickListener(groupLayout, v -> {
            if (ruleVo.isMultipleChoice() || ruleVo.shouldBackUsers()) {
                dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO()));
            } else {
                dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected));
            }
        });

        CommonUtils.setThrottledClickListener(nextLayout, v -> {
            dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO()));
        });
    }

    @Override
    public void bind(SelectVO itemVO) {
        super.bind(itemVO);

        // The avatar is updated only when the item carries GroupVo data; otherwise the view keeps
        // what it showed before.
        GroupVo groupVo = itemVO.getData(GroupVo.class);
        if (groupVo != null) {
            groupAvatar.setAvatar(groupVo);
        }
        nameTv.setText(itemVO.getName());
        // Example: a selectable group that is already selected keeps full avatar alpha and main
        // text color but cannot be tapped or opened. A group that cannot be selected has its
        // avatar dimmed to 0.7 and its text grayed, and it is fully disabled.
        updateCheckBox(selectCb, (selectable, selected) -> {
            if (selectable) {
                groupAvatar.setAlpha(1f);
                nameTv.setTextColor(context.getResources().getColor(R.color.s_text_main_color));

                if (selected) {
                    groupLayout.setEnabled(false);
                    nextLayout.setEnabled(false);
                    nextLayout.setAlpha(0.7f);
                } else {
                    groupLayout.setEnabled(true);
                    nextLayout.setEnabled(true);
                    nextLayout.setAlpha(1f);
                }
            } else {
                groupAvatar.setAlpha(0.7f);
                nameTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                groupLayout.setEnabled(false);
                nextLayout.setEnabled(false);
                nextLayout.setAlpha(0.7f);
            }
        });
    }
}
