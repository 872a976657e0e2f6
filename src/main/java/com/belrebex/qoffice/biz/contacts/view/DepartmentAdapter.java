/*
 * Binds breadcrumb entries, each a department id and name pair, into item_department_navigation
 * rows. Only the name is displayed.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.sdcy.R;

import java.util.List;

class DepartmentAdapter extends BaseRecyclerAdapter<Pair<Long, String>> {
    DepartmentAdapter(Context context, List<Pair<Long, String>> data) {
        super(context, R.layout.item_department_navigation, data);
    }
    @Override
    public void bindData(BaseViewHolder holder, Pair<Long, String> pair, int position) {

        View space = holder.findView(R.id.space);
        // Only the first row gets the leading spacer.
        if (position == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }

        View line = holder.findView(R.id.line);

        TextView name = (TextView) holder.findView(R.id.departmentName);
        // Every row except the last is enabled and followed by a separator. The last row, the
        // newest entry, is disabled and has none. A single item is both first and last.
        if (position != getItemCount() - 1) {
            name.setEnabled(true);
            line.setVisibility(View.VISIBLE);
        } else {
            name.setEnabled(false);
            line.setVisibility(View.GONE);
        }

        // A null pair leaves the name with whatever text the reused row already held.
        if (pair != null) {
            name.setText(pair.second);
        }
    }

    @Override
    protected void onBindItem(BaseViewHolder baseViewHolder, Pair<Long, String> pair) {

    }
}
