/*
 * Row announcing new circle messages. It shows the latest sender's avatar and a formatted count,
 * and tapping it opens CircleMessageActivity from the given activity, passing 1002.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.CircleMessageActivity;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.sdcy.R;

public class NewMessageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.aiv_message)
    AvatarImageView mAivMessage;
    @BindView(R.id.txt_new_message)
    TextView mTxtNewMessage;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    private Context context;

    public NewMessageHolder(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        // The listener depends only on the activity, so it is set once here rather than on every
        // bind.
        mLlContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CircleMessageActivity.start(activity, 1002);
            }
        });
        this.context = activity;
    }


    public void bindMessage(NewMessageVO vo) {
        // A null VO leaves whatever the row showed before, which for a recycled holder is the
        // previous content.
        if (vo == null) {
            return;
        }

        SimpleUser user = vo.getLastUser();
        mAivMessage.setAvatarByUser(user.getName(), user.getUserId());
        // The count is formatted into circle_new_message_count using the activity kept from
        // construction.
        mTxtNewMessage.setText(context.getString(R.string.circle_new_message_count, vo.getNewMsgCount()));
    }
}
