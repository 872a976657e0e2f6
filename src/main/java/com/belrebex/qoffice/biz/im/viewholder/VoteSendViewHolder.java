/*
 * Shows a sent vote message as a bubble with the content as its title, the sender name and a
 * deadline line. createView inflates the layout and finds the views, so it must run before
 * bindContent. bindContent reads a VoteMessageVo and makes the bubble send taps to this holder and
 * long presses to the shared listener, with the message as its tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.sdcy.R;

public class VoteSendViewHolder extends SendMessageHolder {
    private View voteLayout;
    private TextView voteTitle, voteDate, voteFrom;

    public VoteSendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        if(item instanceof VoteMessageVo){
            VoteMessageVo messageVo = (VoteMessageVo) item;

            voteLayout.setTag(messageVo);
            voteLayout.setOnClickListener(this);
            voteLayout.setOnLongClickListener(longClickListener);
            voteLayout.setBackgroundResource(R.drawable.chat_bar_shape);
            // The title comes from content and is set whether or not vote details exist.
            MessageViewHolder.setTextOrGone(voteTitle, messageVo.content);
            if (messageVo.imVoteVo != null) {
                MessageViewHolder.setTextOrGone(voteFrom, messageVo.imVoteVo.getSendName());
                // The deadline line is the vote_deadline string resource formatted with the vote
                // time.
                String str = context.getString(R.string.vote_deadline, messageVo.imVoteVo.getTime());
                MessageViewHolder.setTextOrGone(voteDate, str);
            } else {
                // Without vote details, the sender and deadline lines are hidden directly.
                voteFrom.setVisibility(View.GONE);
                voteDate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_vote, null);
        initViews(view);

        voteLayout = view.findViewById(R.id.message_send_vote);
        voteTitle = (TextView) view.findViewById(R.id.vote_title);
        voteFrom = (TextView) view.findViewById(R.id.vote_from);
        voteDate = (TextView) view.findViewById(R.id.vote_date);

        return view;
    }
}
