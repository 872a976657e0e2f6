/*
 * Feeds a RecyclerView with one fixed header row that opens the add-tag screen, followed by one
 * row per tag group showing its name and member count. getItemViewType gives type 0 to position 0
 * and type 1 to every other position, and onCreateViewHolder inflates the header or item layout
 * from that type. onBindViewHolder shifts the position down by one to index tagGroups. Clicks and
 * long clicks on a tag row are reported and passed to the TagItemListener given at construction.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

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

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.tag.AddOrEditTagActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's own list rather than a copy, so the row count follows whatever that list
     * contains when the adapter is asked.
     */
    private List<TagGroupVO> tagGroups;

    private TagItemListener listener;

    public TagAdapter(Context context, List<TagGroupVO> tagGroups, TagItemListener listener) {
        this.context = context;
        this.tagGroups = tagGroups;
        this.listener = listener;
    }

    // One extra row at position 0 for the "add tag" header
    @Override
    public int getItemCount() {
        // With three tag groups this returns 4: the header plus one row each.
        if(CollectionUtils.isEmptyCollection(tagGroups)){
            return 1;
        }else{
            return tagGroups.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 2, for example, binds tagGroups.get(1), since the header occupies position 0.
        if(holder instanceof NormalViewHolder){
            ((NormalViewHolder) holder).bindData(tagGroups.get(position - 1));
        }else{
            ((AddViewHolder) holder).itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Reports the click, then starts AddOrEditTagActivity with no tag group.
                    DotClickReporter.report(CodeTable.CLICK_ADD_TAG);
                    AddOrEditTagActivity.start(context, null);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These type values must match getItemViewType: 0 only for the header, anything else for a
        // tag row.
        if(viewType == 0){
            return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.list_add_tag_header, parent, false));
        }else{
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.select_tag_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.add_layout)
        LinearLayout addLayout;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not static, unlike AddViewHolder, so its click handlers can reach the adapter's listener
     * field.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.show_detail_layout)
        LinearLayout showDetailLayout;

        NormalViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Clears the detail layout's background so that only the drawable set on the whole row
            // shows.
            showDetailLayout.setBackground(null);
            itemView.setBackgroundResource(R.drawable.white_item_click);
        }

        private void bindData(final TagGroupVO vo){
            checkBox.setVisibility(View.GONE);
            itemView.setTag(vo);

            nameTv.setText(vo.getTagName());

            // A tag group with no users, or an empty user list, shows 0.
            int count = CollectionUtils.isNotEmptyCollection(vo.getTagUsers()) ? vo.getTagUsers().size() : 0;
            countTv.setText(String.valueOf(count));

            checkBox.setVisibility(View.GONE);
            // Listeners are replaced on each bind, so a recycled row acts on the group it now
            // shows.
            itemView.setOnClickListener(v -> {
                DotClickReporter.report(CodeTable.CLICK_TAG_ITEM);
                // The listener may be null; the click is still reported but goes no further.
                if(listener != null){
                    listener.onTagClick(vo);
                }
            });

            itemView.setOnLongClickListener(v -> {
                if(listener != null){
                    listener.onTagLongClick(vo);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }


    public interface TagItemListener{
        void onTagClick(TagGroupVO tagGroup);

        void onTagLongClick(TagGroupVO tagGroup);
    }

}
