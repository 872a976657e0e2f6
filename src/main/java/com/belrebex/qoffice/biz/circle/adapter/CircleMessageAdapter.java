/*
 * Feeds a RecyclerView with rows of circle messages (likes, mentions and comments) and navigates
 * on taps. onCreateViewHolder inflates a row, and the ViewHolder binds its views and installs
 * click listeners once. onBindViewHolder hands each MessageVO to bindMessage, which stores it as
 * the row's tag. The listeners read that tag at click time, so a recycled holder always acts on
 * the message it currently shows.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.model.FeedBaseVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.ui.detail.CircleDetailActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class CircleMessageAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored by reference, not copied; rows are read from it by position on
     * each bind.
     */
    private List<MessageVO> messages;
    private Activity activity;

    public CircleMessageAdapter(Activity activity, List<MessageVO> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // A list that CollectionUtils reports as empty gives zero rows, so messages.get is never
        // reached for it.
        return CollectionUtils.isEmptyCollection(messages) ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only this adapter's ViewHolder is ever created, so the check just guards the cast.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bindMessage(messages.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets proper layout params. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_new_message, viewGroup, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.like_fi)
        FontIcon likeFi;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.drawee_view)
        SimpleDraweeView draweeView;
        @BindView( R.id.feed_content_tv )
        TextView feedContentTv;

        ViewHolder( View root ) {
            super( root );

            // Views must be bound before the avatar listener below is attached, or avatarView
            // would still be null.
            ButterKnife.bind( this, root );
            // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
            // opens one screen, not two.
            root.setOnClickListener( new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    MessageVO msg = (MessageVO) root.getTag();
                    if (msg != null) {
                        FeedVO vo = msg.getFeedVO();
                        // Messages without a feed do nothing on tap.
                        if (vo != null)
                            CircleDetailActivity.start(activity, vo.getFeedId());
                    }
                }
            } );

            avatarView.setOnClickListener( new DebouncingOnClickListener() {
                @Override
                public void doClick( View view ) {
                    MessageVO msg = (MessageVO) root.getTag();
                    if ( msg != null ) {
                        // Tapping the avatar opens the sender's circle rather than the feed,
                        // identified by the message's uid and name.
                        WorkCircleActivity.startForUser( activity, msg.getUid(), msg.getName() );
                    }
                }
            } );
        }

        void bindMessage(MessageVO data) {
            // The tag must be set here because both click listeners read the message from it.
            itemView.setTag(data);

            avatarView.setAvatarByUser( data.getName(), data.getUid() );
            nameTv.setText(data.getName());
            // type 1 shows the like icon, type 3 a mention, anything else the comment text
            if (data.getType() == 1) {
                likeFi.setVisibility(View.VISIBLE);
                commentTv.setVisibility(View.GONE);
            } else if (data.getType() == 3) {
                likeFi.setVisibility(View.GONE);
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(R.string.circle_remind_me);
            } else {
                likeFi.setVisibility(View.GONE);
                commentTv.setVisibility(View.VISIBLE);
                // For a comment message, existType 2 shows the deleted-comment string instead of
                // the text. For example, type 2 with existType 2 shows circle_comment_delete.
                if ( data.getExistType() == 2 ) {
                    commentTv.setText( R.string.circle_comment_delete );
                } else {
                    commentTv.setText( data.getText() );
                }
            }
            timeTv.setText(DateTimeUtils.formatShortDateTime(data.getTime()));

            // Both preview views are hidden first because a recycled row may still show the
            // previous message's image or text. Messages without a feed keep both hidden.
            draweeView.setVisibility(View.GONE);
            feedContentTv.setVisibility( View.GONE );
            FeedVO msgVO = data.getFeedVO();
            if (msgVO != null) {
                // The nested feed object is dereferenced without a null check, so a feed must
                // carry one.
                FeedBaseVO vo = msgVO.getFeedVO();
                // show the first image of the feed, or its text if it has none
                if( !CollectionUtils.isEmptyCollection( vo.getImages() ) ) {
                    draweeView.setVisibility(View.VISIBLE);
                    draweeView.setImageURI(((ImageVO) vo.getImages().get(0)).getUrl());
                }else{
                    feedContentTv.setVisibility( View.VISIBLE );
                    feedContentTv.setText( vo.getContent() );
                }
            }
        }
    }
}
