/*
 * A RecyclerView that lays label chips out in wrapping rows with FlexboxLayoutManager. bindLabels
 * stores the owner, the display flags and the listener, then installs an MAdapter over the
 * caller's list. Callers change that list and call refreshItems to redraw it. With hasAddItem an
 * add chip takes position 0 and the labels move down by one. Tapping a label first tells the
 * listener the new state and only then flips the label's myselfSet.
 */
package com.belrebex.qoffice.biz.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 标签
 */
public class LabelView extends RecyclerView {

    private MAdapter adapter;
    //标签归属者
    private long orgId;
    private String targetUid;
    /**
     * The adapter reads these flags each time it binds a row, so a change only shows after the
     * rows are redrawn.
     */
    private boolean hasAddItem = false;
    private boolean showCount = true;
    private boolean toggleable = true;
    private LabelListener listener;

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new FlexboxLayoutManager(context));
        // 15 dp is converted to pixels and applied to the top and right edges only.
        int padding = CommonUtils.dipToPx(context, 15);
        setPadding(0, padding, padding, 0);
    }

    /**
     * Does nothing before bindLabels, since no adapter exists yet.
     */
    public void refreshItems() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is kept by reference, so later changes by the caller show after refreshItems. Each
     * call replaces the adapter.
     */
    public void bindLabels(Context ctx, long aOrgId, String aTargetUid, boolean aHasAdItem, boolean aShowCount, boolean aToggle, List<LabelVo> labels, LabelListener aListener) {
        orgId = aOrgId;
        targetUid = aTargetUid;
        toggleable = aToggle;
        hasAddItem = aHasAdItem;
        showCount = aShowCount;
        listener = aListener;
        adapter = new MAdapter(ctx, labels);
        setAdapter(adapter);
    }


    class MAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<LabelVo> labels = new ArrayList<>();
        private Context context;

        public MAdapter(Context ctx, List<LabelVo> labels) {
            // The caller's list replaces the empty one created at the field.
            this.labels = labels;
            this.context = ctx;
        }

        @Override
        public int getItemCount() {
            if (labels == null) {
                // With a null list, only the add chip, if any, is shown.
                return hasAddItem ? 1 : 0;
            }
            // For example, 3 labels with the add item give 4 rows, and without it 3.
            return hasAddItem ? labels.size() + 1 : labels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the add chip and type 1 a label chip; onCreateViewHolder picks the holder
            // by these same numbers.
            if (hasAddItem && position == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MViewHolder) {
                MViewHolder viewHolder = (((MViewHolder) holder));
                // With the add item, adapter position 1 maps to labels index 0.
                LabelVo label = labels.get(hasAddItem ? position - 1 : position);
                viewHolder.nameTv.setText(label.name);
                int num = label.count;
                // A count is shown only when it is above 1: a count of 1 hides it, 5 shows "5" and
                // 1200 shows "999+".
                if (showCount && num > 0 && num > 1) {
                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setText(num > 999 ? "999+" : String.valueOf(num));
                } else {
                    viewHolder.countTv.setVisibility(View.GONE);
                }

                // The filled blue style appears only when toggling is on and the current user has
                // set the label; every other label gets the pale style.
                if (toggleable && label.myselfSet) {
                    viewHolder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_a_blue));
                    viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.c_white));
                } else {
                    viewHolder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_a_blue_15));
                    viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.c_gray5));
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener receives the state the label is about to take, before
                            // myselfSet changes; ImpressionActivity relies on this order to undo
                            // the change.
                            listener.onToggle(orgId, !label.myselfSet, label);
                        }
                        label.myselfSet = !label.myselfSet;
                        // When toggling is off the flag still flips, but the row is not redrawn,
                        // and its colours would not change anyway.
                        if (toggleable) {
                            notifyItemChanged(position);
                        }
                    }
                });

            } else {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The add chip only reports the owner; what happens next is up to the
                            // listener.
                            listener.onAdd(orgId, targetUid);
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder groupHeaderViewHolder;
            // Both row types inflate label_item; AddViewHolder then restyles it as the add chip.
            View view = LayoutInflater.from(context).inflate(R.layout.label_item, parent, false);
            if (viewType == 0) {
                groupHeaderViewHolder = new AddViewHolder(view);
            } else {
                groupHeaderViewHolder = new MViewHolder(view);
            }
            return groupHeaderViewHolder;
        }

        class MViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.count_tv)
            TextView countTv;
            @BindView(R.id.root_layout)
            LinearLayout rootLayout;

            public MViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ButterKnife.bind(itemView);
                nameTv = itemView.findViewById(R.id.name_tv);
            }
        }

        class AddViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.root_layout)
            LinearLayout rootLayout;

            public AddViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // context is the adapter's, set when bindLabels created it.
                rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_gray1));
                nameTv.setText(R.string.impression_add);
                nameTv.setTextColor(ContextCompat.getColor(context, R.color.c_a_blue));
            }
        }
    }


    /**
     * Receives taps from LabelView rows; orgId is the owner org stored by bindLabels.
     */
    public interface LabelListener {

        /**
         *
         * @param orgId 标签归属的工作圈id
         * @param toSet 是否设置标签
         * @param vo 发生改变的标签
         */
        void onToggle(long orgId, boolean toSet, LabelVo vo);

        /**
         *
         * @param orgId 标签归属的工作圈id
         * @param uid 标签归属人
         */
        void onAdd(long orgId, String uid);
    }
}
