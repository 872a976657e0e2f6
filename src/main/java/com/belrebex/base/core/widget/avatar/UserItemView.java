/*
 * A compound view that inflates the user_item layout into itself and keeps its avatar and name
 * views. setUser sends the name and uid to AvatarImageView.setAvatarByUser, which picks the avatar
 * URL and the initials, and puts the name in the text view.
 */
package com.belrebex.base.core.widget.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.R;

/**
 * 用户头像和名字的组合控件
 */

public class UserItemView extends RelativeLayout {

    private AvatarImageView avatarView;

    private TextView nameView;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public UserItemView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // Inflating with this view as the parent attaches the layout's views directly, so
        // findViewById on root searches this view's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.user_item, this);
        avatarView = root.findViewById(R.id.avatar);
        nameView = root.findViewById(R.id.name);
    }

    public void setUser(String name, String uid) {
        avatarView.setAvatarByUser(name, uid);
        nameView.setText(name);
    }
}
