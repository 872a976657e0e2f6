/*
 * Lists the people who gave one impression tag. Position 0 is a header that shows the tag as "#
 * tag #", and each later position i shows users[i-1] with an avatar, a name and a recent-time
 * label. getItemViewType picks type 0 or 1 from the position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row after checking the holder's class. Tapping a
 * user's avatar or name opens that person's detail screen for the adapter's orgId.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class ImpressionDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LabelUserVo> users;
    private long orgId;
    /**
     * The empty default is always replaced by the constructor argument, which may itself be null.
     */
    private String tag = "";

    public ImpressionDetailAdapter(Context context, long orgId, String tag, List<LabelUserVo> users) {
        this.context = context;
        this.tag = tag;
        this.users = users;
        this.orgId = orgId;
    }

    // One header row followed by the users
    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the header always shows; for example,
        // three users give a count of 4.
        if (CollectionUtils.isNotEmptyCollection(users)) {
            return users.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This branch depends on the holder's class rather than on i, so it relies on
        // getItemViewType making position 0 the only header.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).impressionTv.setText(String.format("# %s #", tag));
        } else {
            // The index is shifted by one for the header: position 1 shows users.get(0), and the
            // last position, users.size(), shows the last user.
            LabelUserVo user = users.get(i - 1);

            // The avatar and the name share one listener that captures this row's user, so
            // rebinding a recycled holder replaces the listener with one for the new user.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonDetailActivity.start(context, orgId, user.uid, user.name,
                            "", SourceEnum.SOURCE_NULL, "");
                }
            };

            ViewHolder userHolder = (ViewHolder) holder;
            userHolder.avatarView.setAvatarByUser(user.name, user.uid);
            userHolder.avatarView.setOnClickListener(onClickListener);
            userHolder.nameTv.setText(user.name);
            userHolder.nameTv.setOnClickListener(onClickListener);
            userHolder.timeTv.setText(DateTimeUtils.formatRecentDateTime(user.getLabelTime()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Here i is the view type returned by getItemViewType, not a position, so any type other
        // than 0 gets a user row.
        if (i == 0) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_impression_detail_header, viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_impression_detail_user, viewGroup, false));
    }

    // Type 0 is the header, type 1 a user row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.impression_tv)
        TextView impressionTv;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
