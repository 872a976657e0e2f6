/*
 * Shared base for the selectable rows. It keeps the context, item list, rule and fragment data
 * handed in by the adapter, remembers the item bound last, and routes user actions to the
 * SelectCallback. Subclasses call bind first so that currentItem is set, and then call
 * updateCheckBox. That method stores selected for their click handlers and lets them style the
 * rest of the row through a callback.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.sdcy.R;

import com.annimon.stream.function.BiConsumer;

import java.util.List;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * These two views are looked up without a required check, so a layout that lacks them leaves
     * the fields null.
     */
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.bottom_space)
    View bottomSpace;

    protected Context context;
    protected SelectCallback fragment;
    protected List<SelectVO> items;
    protected SelectVO currentItem;
    protected SelectRuleVO ruleVo;
    protected SelectFragmentVO fragmentVo;
    /**
     * Selection state of the bound item, as last computed by updateCheckBox or a subclass; click
     * handlers send it so the receiver knows the state before the tap.
     */
    protected boolean selected;

    public BaseViewHolder(View itemView, Context context, List<SelectVO> items, SelectFragmentVO fragmentVo, SelectRuleVO ruleVo, SelectCallback fragment, SelectFragmentPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.items = items;
        this.fragmentVo = fragmentVo;
        this.ruleVo = ruleVo;
        this.fragment = fragment;
    }

    public void bind(SelectVO itemVO) {
        currentItem = itemVO;

        // Example: with three items, positions 0 and 1 show the divider line and position 2 shows
        // the bottom space; an empty or null list gives count 0, so the row gets the space.
        if (bottomLine != null && bottomSpace != null) {
            final int count = CollectionUtils.isEmptyCollection(items) ? 0 : items.size();
            if (getAdapterPosition() < count - 1) {
                bottomLine.setVisibility(View.VISIBLE);
                bottomSpace.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The request is dropped silently when no callback was given.
     */
    protected void dispatchCallback(SelectCallbackVo callbackVo) {
        if (fragment != null) {
            fragment.onCallback(callbackVo);
        }
    }

    /**
     * Must run after bind because it reads currentItem; the callback receives whether the item may
     * be selected and whether it already is.
     */
    void updateCheckBox(CheckBox checkBox, BiConsumer<Boolean, Boolean> onUpdateCheckBox) {
        selected = ruleVo.isSelect(currentItem);
        final boolean selectable = ruleVo.canSelect(currentItem, fragmentVo);
        checkBox.setAlpha(selectable ? 1.0F : 0.5F);
        checkBox.setChecked(selected);
        checkBox.setEnabled(selectable);

        onUpdateCheckBox.accept(selectable, selected);

        // In single choice the box is hidden, but selected is still set so that a row tap can send
        // it.
        if (ruleVo.isMultipleChoice()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
