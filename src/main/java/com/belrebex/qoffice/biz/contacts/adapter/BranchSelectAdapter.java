/*
 * Renders a list of IBranchVo rows, each showing the branch name with the search keyword
 * highlighted by AppUtils.setColoredText, plus a check box that is ticked when
 * AppUtils.containsBranch finds the branch in the selected-branches list. That list is kept as
 * given rather than copied, so changes made to it elsewhere appear the next time a row is bound. A
 * selectMode of 1 hides the check box.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class BranchSelectAdapter extends BaseListAdapter<IBranchVo> {

    //选中的部门列表
    private List<IBranchVo> selectedBranches;

    private LayoutInflater inflater;

    private String keyword; //搜索关键字

    /**
     * Read only in getView: 1 hides the check box, and any other value shows it ticked or unticked
     * from selectedBranches.
     */
    private int selectMode;

    public BranchSelectAdapter(Context context, List<IBranchVo> items, List<IBranchVo> selectedBranches, String keyword, int selectMode) {
        super(context, items);
        this.selectedBranches = selectedBranches;
        this.inflater = LayoutInflater.from(context);
        this.selectMode = selectMode;
        this.keyword = keyword;
    }

    /**
     * Only stores the value; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_search_branch_item, null);
        }

        IBranchVo vo = items.get(position);
        TextView titleView = (TextView) ViewHolder.get(convertView, R.id.tv_title);

        AppUtils.setColoredText(titleView, vo.getName(), keyword);
        CheckBox checkBox = (CheckBox) ViewHolder.get(convertView, R.id.check_box);
        // In mode 1 the check box is only hidden, and its checked state is not reset.
        if (selectMode == 1) {
            checkBox.setVisibility(View.GONE);
        } else {
            // Both outcomes set the state explicitly because a recycled row may still carry the
            // previous row's tick.
            if (AppUtils.containsBranch(selectedBranches, vo)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        return convertView;
    }
}
