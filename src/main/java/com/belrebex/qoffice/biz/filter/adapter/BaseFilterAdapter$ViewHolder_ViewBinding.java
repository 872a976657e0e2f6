/*
 * Binds the five views of one BaseFilterAdapter row into its ViewHolder fields by id;
 * ButterKnife.bind in the ViewHolder constructor creates it. Unlike the activity binding it sets
 * no listeners, so unbind only clears the fields, and a second unbind throws
 * IllegalStateException. Each lookup throws if item_filter lacks the id.
 */
package com.belrebex.qoffice.biz.filter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class BaseFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BaseFilterAdapter.ViewHolder target;

    public BaseFilterAdapter$ViewHolder_ViewBinding(BaseFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
        target.linearFilterDatas = Utils.findRequiredViewAsType(source, R.id.linear_filter_datas, "field 'linearFilterDatas'", LinearLayout.class);
        target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.linearDateInput = Utils.findRequiredViewAsType(source, R.id.linear_date_input, "field 'linearDateInput'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseFilterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterTitle = null;
        target.linearFilterDatas = null;
        target.tvBeginDate = null;
        target.tvEndDate = null;
        target.linearDateInput = null;
    }
}
