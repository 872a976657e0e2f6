/*
 * Supplies rows for a list of votes to an Android list view. Each row is inflated once and reused
 * through a ViewHolder stored in the view's tag, then filled from one VoteVo with title, creator,
 * end time, status label and avatar. Only the first row shows either a header or a history link,
 * chosen by showHeader. The status look comes from the code VoteStatusHelper returns. Taps, long
 * presses and history taps go to a VoteActionListener, and a tap also clears the row's unread
 * marker.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.status.VoteStatusHelper;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class VoteCenterAdapter extends BaseAdapter {
    private Context context;
    private List<VoteVo> votes;
    /**
     * True makes row 0 show the header; false makes row 0 show the history link instead.
     */
    private boolean showHeader;
    private VoteActionListener listener;

    public VoteCenterAdapter(Context context, boolean showHeader, List<VoteVo> votes,
                             VoteActionListener listener) {
        this.context = context;
        this.votes = votes;
        this.showHeader = showHeader;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        if (CollectionUtils.isEmptyCollection(votes)) {
            return 0;
        }
        return votes.size();
    }

    @Override
    public VoteVo getItem(int position) {
        // Positions at or past the end return null rather than throwing.
        if(position >= getCount()) return  null;
        return votes.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reads the list directly without getItem's check, so position must be below getCount().
        final VoteVo vote = votes.get(position);
        final ViewHolder holder;

        // A new view is inflated and its holder stored in the tag. A recycled view already carries
        // its holder there.
        if (view == null) {
            view = View.inflate(context, R.layout.vote_center_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Views are recycled, so every branch sets both header and history visibility. Otherwise a
        // view last used as row 0 would keep its header or link at another position.
        if(position == 0){
            if(showHeader) {
                holder.header.setVisibility(View.VISIBLE);
                holder.historyLayout.setVisibility(View.GONE);
            }else{
                holder.header.setVisibility(View.GONE);
                holder.historyLayout.setVisibility(View.VISIBLE);
                holder.historyLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onHistoryClick();
                        }
                    }
                });
            }
        }else{
            holder.header.setVisibility(View.GONE);
            holder.historyLayout.setVisibility(View.GONE);
        }

        // An optType of 0 shows the subject alone. Any other value puts the have_img string in
        // front of it.
        holder.title.setText(vote.getOptType() == 0 ? vote.getSubject() :
                context.getString(R.string.have_img) +
                        vote.getSubject());
        // getUid() is the receiver of equals, so it must not be null. A creator id equal to the
        // signed-in account shows the "created by me" text instead of the creator's name.
        if (AccountManager.getInstance().getUid().equals(vote.getUserId())) {
            holder.name.setText(R.string.vote_create_by_me);
        } else {
            holder.name.setText(TaskRemindUtils.abbreviateTitle(vote.getUserName()));
        }
        holder.endTime.setText(context.getString(R.string.vote_end_time1,
                DateUtils.formatDateTime(vote.getEndTime())));
        // Status codes as returned by VoteStatusHelper.getVoteStatusCode
        switch (VoteStatusHelper.getVoteStatusCode(vote)){
            // Only codes 1, 2, 3, 5, 6 and 7 are handled. For any other code, readStatus, the
            // background and the status text keep whatever this recycled view last showed.
            case 7:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                holder.status.setText(context.getString(R.string.vote_status_to_start));
                holder.status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;
            case 5:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                holder.status.setText(context.getString(R.string.vote_status_have_vote));
                holder.status.setTextColor(context.getResources().getColor(R.color.c_gray4));
                break;

            case 6:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                holder.status.setText(context.getString(R.string.vote_status_unvote));
                holder.status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;

            case 1:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                holder.status.setText(context.getString(R.string.vote_status_processing));
                holder.status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;

            case 3:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                holder.status.setText(context.getString(R.string.vote_status_over));
                holder.status.setTextColor(context.getResources().getColor(R.color.c_gray4));
                break;


            // Code 2 is the only case that shows the unread marker and the yellowish background.
            // Its label then depends on getVoteStatus: 1 gives the "over" text, and any other
            // value gives the "unvote" text.
            case 2:
                holder.readStatus.setVisibility(View.VISIBLE);
                holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yellowish_item_click));
                if(vote.getVoteStatus() == 1){
                    holder.status.setText(context.getString(R.string.vote_status_over));
                    holder.status.setTextColor(context.getResources().getColor(R.color.c_gray4));
                }else {
                    holder.status.setText(context.getString(R.string.vote_status_unvote));
                    holder.status.setTextColor(context.getResources().getColor(R.color.c_success));
                }
                break;
        }
        holder.avatar.setAvatarByUser(vote.getUserName(), vote.getUserId());

        // Listeners are set again on every bind, so the captured vote and holder always match the
        // row's current position.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (listener != null) {
                    listener.onVoteClick(vote);
                    // The unread marker is cleared only when a listener exists. The change touches
                    // the view alone, so the next bind redraws the marker from the status code.
                    if (holder.readStatus.getVisibility() == View.VISIBLE) {
                        holder.readStatus.setVisibility(View.GONE);
                        holder.haveVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
                    }
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onVoteLongClick(vote);
                }
                // Returning true consumes the long press even without a listener, so no normal tap
                // is fired after it.
                return true;
            }
        });
        return view;
    }

    /**
     * Holds the row's child views, filled by VoteCenterAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.read_status)
        ImageView readStatus;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.have_vote)
        LinearLayout haveVote;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.see_history_layout)
        View historyLayout;
        @BindView(R.id.header)
        View header;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives row taps, row long presses, and taps on the history link that only row 0 can show.
     */
    public interface VoteActionListener {
        void onVoteClick(VoteVo vote);

        void onVoteLongClick(VoteVo vote);

        void onHistoryClick();
    }
}
