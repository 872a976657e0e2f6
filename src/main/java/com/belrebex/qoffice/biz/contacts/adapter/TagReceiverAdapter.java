/*
 * Lists tag groups in a RecyclerView for picking receivers. Each row shows a tag's name, its user
 * count and a checkbox; row and checkbox clicks are passed with the row's TagGroupVO to an
 * OnTagSelectListener. The caller's selectedIds decides which rows are checked, and selectMode
 * decides whether checkboxes appear at all. onCreateViewHolder returns a NormalViewHolder for
 * every view type.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.tag.AddOrEditTagActivity;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Set;

public class TagReceiverAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Compared only with 1, which hides the checkboxes; any other value shows them.
     */
    private int selectMode;
    private List<TagGroupVO> tagGroups;
    /**
     * Only read here: contains on a tag's getBId decides its checked state, and the adapter never
     * adds or removes ids.
     */
    private Set<Long> selectedIds;
    /**
     * May be null; both click handlers check it before calling.
     */
    private OnTagSelectListener listener;

    public interface OnTagSelectListener {
        void onItemClick(TagGroupVO tagGroup);
        void onCheckClick(TagGroupVO tagGroup);
    }

    public TagReceiverAdapter(Context context, List<TagGroupVO> tagGroups, Set<Long> selectedIds, int selectMode, OnTagSelectListener listener) {
        this.context = context;
        this.tagGroups = tagGroups;
        this.selectedIds = selectedIds;
        this.listener = listener;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmptyCollection(tagGroups)) {
            return 0;
        }
        return tagGroups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // NormalViewHolder rows get their tag group; any other holder is handled as an add-tag row
        // whose click opens AddOrEditTagActivity with a null second argument.
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bindData(tagGroups.get(position));
        } else {
            ((AddTagViewHolder) holder).itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AddOrEditTagActivity.start(context, null);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates select_tag_item with attachToRoot false, because RecyclerView
        // attaches the view itself.
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.select_tag_item, parent, false));
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.show_detail_layout)
        LinearLayout showDetailLayout;
        @BindView(R.id.item_layout)
        View itemLayout;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Removes any click listener and background from the detail area when the holder is
            // created.
            showDetailLayout.setOnClickListener(null);
            showDetailLayout.setBackground(null);
        }

        private void bindData(final TagGroupVO tagGroup) {
            // Kept in a local so the selection branch below can attach it again or leave the row
            // without it.
            final View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(tagGroup);
                    }
                }
            };
            // Attached unconditionally here; the selection branch below replaces or removes it, so
            // that branch decides the final behaviour.
            itemLayout.setOnClickListener(itemClickListener);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCheckClick(tagGroup);
                    }
                }
            });
            // The bound TagGroupVO is kept on the row view as its tag.
            itemView.setTag(tagGroup);
            // An already selected tag no longer reacts to clicks on the row
            if (CollectionUtils.isNotEmptyCollection(selectedIds) && selectedIds.contains(tagGroup.getBId())) {
                checkBox.setChecked(true);
                itemLayout.setOnClickListener(null);
            } else {
                checkBox.setChecked(false);
                itemLayout.setOnClickListener(itemClickListener);
            }
            nameTv.setText(tagGroup.getTagName());
            int c = 0;
            // The count is the size of getTagUsers, or 0 when that collection is empty; for
            // example three users show 3.
            if (CollectionUtils.isNotEmptyCollection(tagGroup.getTagUsers())) {
                c = tagGroup.getTagUsers().size();
            }
            countTv.setText(String.valueOf(c));

            if (selectMode == 1) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }

    static class AddTagViewHolder extends RecyclerView.ViewHolder {
        protected AddTagViewHolder() {
            super(null);
        }
    }
}
