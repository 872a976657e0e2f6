/*
 * Shows a list of users who praised someone in a RecyclerView, one row per PraiseMeUser with
 * avatar, name and time. Tapping a row routes to a person detail page for that user. The adapter
 * keeps the list it is given without copying it; addItems appends to that same list and redraws
 * every row. The holder is an inner class, so its click listener reads the adapter's current items
 * and context when the row is tapped, not when the row is built.
 */
package com.belrebex.pedometer.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.model.PraiseMeUser;

import java.util.List;

public class PraiseMeAdapter extends RecyclerView.Adapter<PraiseMeAdapter.PraiseViewHolder> {

    private List<PraiseMeUser> items;
    private Context context;

    public PraiseMeAdapter(Context context, List<PraiseMeUser> items) {
        this.context = context;
        // The caller's list is kept as given, so it must support addAll for addItems to work, and
        // any outside change to it shows on the next redraw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<PraiseMeUser> list) {
        items.addAll(list);
        // Every row is redrawn, not just the appended range.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public void onBindViewHolder(PraiseViewHolder holder, int position) {
        PraiseMeUser praiseMeUser = items.get(position);
        holder.avatarView.setAvatarByUser(praiseMeUser.name, praiseMeUser.uid);
        holder.txtName.setText(praiseMeUser.name);
        holder.txtTime.setText(praiseMeUser.time);
    }

    @Override
    public PraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.praise_me_item, parent, false);
        return new PraiseViewHolder(view);
    }

    /**
     * Not static, so the click handler can read items and context from the adapter that created
     * it.
     */
    class PraiseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ai_avatar)
        AvatarImageView avatarView;
        @BindView(R2.id.txt_name)
        TextView txtName;
        @BindView(R2.id.txt_time)
        TextView txtTime;
        @BindView(R2.id.ll_container)
        LinearLayout llContainer;

        public PraiseViewHolder(View itemView) {
            super(itemView);
            // Must run before llContainer is used below, or the field is still null.
            ButterKnife.bind(this, itemView);
            // DebouncingOnClickListener drops a second tap that comes in before the first one has
            // been handled, which stops double navigation.
            llContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The position is read at tap time, so a row reused for another item routes to
                    // the item it shows now. It is NO_POSITION while the row is being removed, and
                    // that case is skipped so items.get is never called with -1.
                    int position = getAdapterPosition();
                    if (items != null && position != RecyclerView.NO_POSITION) {
                        PraiseMeUser praiseMeUser = items.get(position);
                        if (praiseMeUser != null) {
                            DefaultUriRequest request = new DefaultUriRequest(context, "/app/personDetail");
                            request.putExtra("name", praiseMeUser.name);
                            request.putExtra("uid", praiseMeUser.uid);
                            request.putExtra("isRouter", true);
                            request.start();
                        }
                    }
                }
            });
        }
    }

}
