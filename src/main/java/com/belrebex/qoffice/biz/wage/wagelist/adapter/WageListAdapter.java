/*
 * Shows a list of salary notes in a RecyclerView, with one extra footer row of fixed height after
 * the last note. getItemCount adds the footer only when the list is non-empty, and getItemViewType
 * marks the position equal to the list size as the footer. onCreateViewHolder and onBindViewHolder
 * then branch on that type. Each row's colours follow its note's read flag, and row clicks are
 * throttled and passed to the Listener. emptyView is shown or hidden as a side effect of counting.
 */
package com.belrebex.qoffice.biz.wage.wagelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SalaryListCo> salaryList;
    private View emptyView;
    private Listener listener;

    /**
     * emptyView must not be null, because getItemCount sets its visibility on every call.
     */
    public WageListAdapter(Context context, List<SalaryListCo> salaryList, View emptyView,
                           Listener listener) {
        this.context = context;
        this.salaryList = salaryList;
        this.emptyView = emptyView;
        AccountManager.getInstance().getCurrentOrgId();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM gets a footer: a blank LinearLayout 46dp high that spans
        // the width.
        if (viewType == ITEM_TYPE.ITEM.ordinal()) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wage_list_item,
                    parent, false));
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, CommonUtils.dipToPx(context, 46.0f)));
        return new FooterViewHolder(linearLayout);
    }

    /**
     * Unread rows use the light background, c_gray1 text and the unread dashed line, while read
     * rows use wage_item, c_gray3 and the plain dashed line. Both branches set every styled view,
     * so a recycled holder never keeps the previous row's style.
     */
    private void updateItemStyle(ViewHolder holder, boolean isUnRead) {
        if (isUnRead) {
            holder.item.setBackgroundResource(R.drawable.wage_item_light);
            int textColor = context.getResources().getColor(R.color.c_gray1);
            holder.titleTv.setTextColor(textColor);
            holder.typeTv.setTextColor(textColor);
            holder.tvLock.setTextColor(textColor);
            holder.lineView.setBackground(ContextCompat.getDrawable(context, R
                    .drawable.dash_vertical_line_unread));

        } else {
            holder.item.setBackgroundResource(R.drawable.wage_item);
            int textColor = context.getResources().getColor(R.color.c_gray3);
            holder.titleTv.setTextColor(textColor);
            holder.typeTv.setTextColor(textColor);
            holder.tvLock.setTextColor(textColor);
            holder.lineView.setBackground(ContextCompat.getDrawable(context, R.drawable.dash_vertical_line));
        }
    }

    public enum ITEM_TYPE {
        ITEM,
        FOOTER
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 notes, positions 0 to 2 are items and position 3 is the footer, which matches the
        // count of 4 from getItemCount.
        if (salaryList != null && position == salaryList.size()) {
            return ITEM_TYPE.FOOTER.ordinal();
        }
        return ITEM_TYPE.ITEM.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder viewHolder = null;
        // Footer holders are left unbound. Any other holder is treated as an item holder, so pos
        // must be a valid index into salaryList.
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
        } else if (holder instanceof FooterViewHolder) {
            return;
        }
        SalaryListCo item = salaryList.get(pos);
        updateItemStyle(viewHolder, !item.getIsRead());
        viewHolder.typeTv.setText(item.getType());
        viewHolder.titleTv.setText(item.getTitle());
        // Clicks within 500 ms of the last accepted click are dropped, so a quick double tap opens
        // the note once. The lambda captures the note bound at this call.
        com.jakewharton.rxbinding2.view.RxView.clicks(viewHolder.item)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives a count of 0 with no footer, shows emptyView and calls
        // onEmpty. Since the RecyclerView may ask for the count many times, onEmpty can run
        // repeatedly. Otherwise the count is size + 1, the extra one being the footer.
        if (salaryList == null || salaryList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onEmpty();
            }
            return 0;
        } else {
            emptyView.setVisibility(View.GONE);
            return salaryList.size() + 1;
        }

    }

    /**
     * The given list replaces the stored reference as is. The full redraw also re-runs
     * getItemCount, which updates emptyView.
     */
    public void setSalaryList(List<SalaryListCo> salaryList) {
        this.salaryList = salaryList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.line_view)
        View lineView;

        /**
         * Binding the annotated fields here fills titleTv and the other views before
         * onBindViewHolder uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick receives the tapped note, and onEmpty runs whenever the adapter reports an empty
     * count.
     */
    public interface Listener {
        void onItemClick(SalaryListCo item);

        void onEmpty();
    }
}
