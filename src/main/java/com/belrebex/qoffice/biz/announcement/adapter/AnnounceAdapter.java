/*
 * Binds a list of announcement entities into RecyclerView rows that all use one layout. The caller
 * supplies the list and two listeners. Each row's root view holds its entity as a tag and uses
 * those shared listeners, so a listener learns which announcement was tapped from the view's tag.
 * Row styling switches on the entity's read type, and the content, attachment and image parts are
 * shown or hidden for each item.
 */
package com.belrebex.qoffice.biz.announcement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class AnnounceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor assigns the caller's list directly, so later changes to that list reach the
     * screen only after the usual RecyclerView notify calls.
     */
    private List<OrgAnnouEntity> announces;

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public AnnounceAdapter(Context context, List<OrgAnnouEntity> announces, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.context = context;
        this.announces = announces;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes, so every position
        // RecyclerView asks it to bind, from 0 to size minus one, is valid there.
        return !CollectionUtils.isEmptyCollection(announces) ? announces.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only builds AnnounceViewHolder, so this check passes for every holder
        // this adapter creates.
        if (viewHolder instanceof AnnounceViewHolder) {
            AnnounceViewHolder cViewHolder = (AnnounceViewHolder) viewHolder;
            OrgAnnouEntity item = announces.get(position);

            // The tag lets the shared click and long-click listeners recover the OrgAnnouEntity
            // from the clicked view, since the listener objects are not created for each row.
            cViewHolder.itemRoot.setTag(item);
            cViewHolder.itemRoot.setOnClickListener(clickListener);
            cViewHolder.itemRoot.setOnLongClickListener(longClickListener);

            // Both branches set every visibility and color they touch because a recycled holder
            // still carries the styling of the row it last showed. Setting only one branch's views
            // would carry that state into the next item.
            if (item.getReadType()) {
                cViewHolder.flagView.setVisibility(View.GONE);
                cViewHolder.arrowView.setVisibility(View.VISIBLE);
                cViewHolder.titlePressFlag.setVisibility(View.VISIBLE);
                cViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.c_gray3));
                cViewHolder.timeView.setTextColor(context.getResources().getColor(R.color.c_gray3));
                cViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.c_gray3));
                cViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.c_gray3));
                cViewHolder.attachmentCountView.setTextColor(context.getResources().getColor(R.color.c_gray3));
            } else {
                cViewHolder.flagView.setVisibility(View.VISIBLE);
                cViewHolder.titlePressFlag.setVisibility(View.GONE);
                cViewHolder.arrowView.setVisibility(View.GONE);
                cViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.c_dark));
                cViewHolder.timeView.setTextColor(context.getResources().getColor(R.color.c_gray4));
                cViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.c_gray4));
                cViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.c_dark));
                cViewHolder.attachmentCountView.setTextColor(context.getResources().getColor(R.color.c_gray4));
            }

            cViewHolder.titleView.setText(item.getTitle());
            cViewHolder.timeView.setText(DateTimeUtils.formatMonthDayTime(item.getTime()));
            cViewHolder.nameView.setText(item.getPublishUser());
            // Content is hidden when null or empty so the row collapses instead of keeping a blank
            // line, and the else branch sets VISIBLE again for recycled rows.
            if (TextUtils.isEmpty(item.getContent())) {
                cViewHolder.contentView.setVisibility(View.GONE);
            } else {
                cViewHolder.contentView.setVisibility(View.VISIBLE);
                cViewHolder.contentView.setText(item.getContent());
            }
            // The count string is parsed leniently. "3" parses to 3 and shows the icon with the
            // formatted text. "0", a negative value, or an unparsable "abc" (the exception is
            // swallowed and count stays 0) all hide both attachment views.
            int count = 0;
            if (!TextUtils.isEmpty(item.getCount())) {
                try {
                    count = Integer.parseInt(item.getCount());
                } catch (Throwable e) {
                }
                if (count > 0) {
                    cViewHolder.attachmentCountView.setVisibility(View.VISIBLE);
                    cViewHolder.attachmentIcon.setVisibility(View.VISIBLE);
                    // The displayed text is formatted from the raw count string, not from the
                    // parsed int.
                    cViewHolder.attachmentCountView.setText(context.getString(R.string.anno_attachment_count, item.getCount()));
                } else {
                    cViewHolder.attachmentCountView.setVisibility(View.GONE);
                    cViewHolder.attachmentIcon.setVisibility(View.GONE);
                }
            } else {
                cViewHolder.attachmentCountView.setVisibility(View.GONE);
                cViewHolder.attachmentIcon.setVisibility(View.GONE);
            }

            // An empty or null image URL falls back to the local ann_bg drawable. Otherwise the
            // drawee loads the URL, replacing whatever image the recycled view held.
            if (TextUtils.isEmpty(item.getImageUrl())) {
                cViewHolder.imageView.setImageResource(R.drawable.ann_bg);
            } else {
                cViewHolder.imageView.setImageURI(item.getImageUrl());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored because the adapter has a single row layout.
        return new AnnounceViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_item, null));
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById for every item.
     */
    class AnnounceViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        View flagView;
        TextView titleView;
        TextView timeView;
        TextView contentView;
        TextView nameView;
        View attachmentIcon;
        TextView attachmentCountView;
        SimpleDraweeView imageView;
        View titlePressFlag;
        View arrowView;

        public AnnounceViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_root);
            flagView = itemView.findViewById(R.id.flag);
            titleView = (TextView) itemView.findViewById(butterknife.R.id.title);
            timeView = (TextView) itemView.findViewById(butterknife.R.id.time);
            contentView = (TextView) itemView.findViewById(R.id.content);
            nameView = (TextView) itemView.findViewById(R.id.name);
            attachmentIcon = itemView.findViewById(R.id.attachment_icon);
            attachmentCountView = (TextView) itemView.findViewById(R.id.attachment_count);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            titlePressFlag = itemView.findViewById(R.id.title_image_pressflag);
            arrowView = itemView.findViewById(R.id.arrow_v);
        }
    }
}
