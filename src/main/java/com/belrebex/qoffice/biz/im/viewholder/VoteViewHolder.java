/*
 * Shows a received vote card with title, sender and deadline. createView inflates the layout and
 * caches the views. bindContent wires tap and long-click on the card root and fills each text line
 * through setTextOrGone, so a line with no value is hidden.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.sdcy.R;

public class VoteViewHolder extends ReceiveMessageHolder {

    private View voteRoot;
    private TextView voteTitleText;
    private TextView voteFromText;
    private TextView voteDateText;

    public VoteViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context,R.layout.chat_receive_vote, null);
        super.initViews(view);
        voteRoot = view.findViewById(R.id.message_receive_vote);
        voteTitleText = (TextView) view.findViewById(R.id.vote_title);
        voteFromText = (TextView) view.findViewById(R.id.vote_from);
        voteDateText = (TextView) view.findViewById(R.id.vote_date);
        return view;
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        if (message instanceof VoteMessageVo) {
            VoteMessageVo voteMessage = (VoteMessageVo) message;
            // The vote message is the tag so the click handlers can read it from the root view.
            voteRoot.setTag(voteMessage);
            voteRoot.setOnClickListener(this);
            voteRoot.setOnLongClickListener(longClickListener);
            voteRoot.setBackgroundResource(R.drawable.chat_bar_shape);

            // The title is the message content, not a field of ImVoteVo.
            setTextOrGone(voteTitleText, voteMessage.content);
            ImVoteVo imVoteVo = voteMessage.imVoteVo;
            if (imVoteVo != null) {
                setTextOrGone(voteFromText, imVoteVo.getSendName());
                
                // The deadline comes from the vote_deadline string resource with the vote time as
                // its format argument.
                String time = context.getString(R.string.vote_deadline, voteMessage.imVoteVo.getTime());
                setTextOrGone(voteDateText, time);
            } else {
                // With no ImVoteVo, both the sender and deadline lines are hidden, while the title
                // still shows.
                voteFromText.setVisibility(View.GONE);
                voteDateText.setVisibility(View.GONE);
            }
        }
    }
}
