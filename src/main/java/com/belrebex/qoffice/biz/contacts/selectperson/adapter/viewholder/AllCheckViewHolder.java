/*
 * Renders a select-all row. The constructor captures, through ruleVo.pureSet, the set of items the
 * row covers, and bind checks the box when ruleVo already contains every one of them. Tapping the
 * box sends a single select request for the whole set together with the current selected flag, so
 * the receiving callback can decide whether to add or remove them.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AllCheckViewHolder extends BaseViewHolder {

    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.all_check_layout)
    RelativeLayout allCheckLayout;

    private Set<SelectVO> selectedSet;


    public AllCheckViewHolder(View itemView, Context context, List<SelectVO> items, SelectFragmentVO fragmentVo, SelectRuleVO ruleVo, SelectCallback fragment, SelectFragmentPresenter presenter) {
        super(itemView, context, items, fragmentVo, ruleVo, fragment, presenter);
        ButterKnife.bind(this, itemView);

        // Computed once per holder from the list passed at construction; bind and the click
        // handler both read this same set.
        selectedSet = ruleVo.pureSet(items);

        CommonUtils.setThrottledClickListener(allCb, v -> {
            // The set is copied into a list because selectRequest takes a list here; selected is
            // the value bind last stored.
            ArrayList<SelectVO> list = new ArrayList<>(selectedSet);
            dispatchCallback(SelectCallbackVo.selectRequest(list, selected));
        });
    }

    @Override
    public void bind(SelectVO item) {
        super.bind(item);
        nameTv.setText(item.getName());

        // When the row covers nothing, the box is shown dimmed, unchecked and not clickable, and
        // selected keeps its previous value in this branch.
        if (CollectionUtils.isEmptyCollection(selectedSet)) {
            allCb.setEnabled(false);
            allCb.setChecked(false);
            allCb.setAlpha(0.5f);
        } else {
            allCb.setEnabled(true);
            // Example: with three covered items all contained in ruleVo, selected becomes true and
            // the box is checked; if one of them is missing, it is false.
            selected = ruleVo.containAll(selectedSet);
            allCb.setChecked(selected);
            allCb.setAlpha(1f);
        }
    }
}
