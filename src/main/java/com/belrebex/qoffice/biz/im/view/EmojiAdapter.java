/*
 * Shows the emoji reactions on a message, one row per reaction, each with its icon and the names
 * of the users who reacted. The icon is found by mapping the reaction type to a drawable through
 * EmojiTextUtils. A tap maps that drawable back to a type, then reports the row position, the type
 * and a show flag to the EmojiSelectListener.
 */
package com.belrebex.qoffice.biz.im.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    private final List<MsgEmojiInfo> emojis;
    private final EmojiUserView.EmojiSelectListener listener;

    public EmojiAdapter(List<MsgEmojiInfo> emojis, EmojiUserView.EmojiSelectListener listener) {
        this.emojis = emojis;
        this.listener = listener;
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.flowlayout_emoji_item, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmojiViewHolder holder, final int position) {
        holder.emoji = emojis.get(position);
        final int iconResId = EmojiTextUtils.typeToDrawable.get(emojis.get(position).getType());
        holder.iconView.setImageResource(iconResId);

        final List<UserInfo> userInfos = holder.emoji.getUserInfos();
        // Example: users A, B and C give "A，B，C", with the full-width comma only between names. An
        // empty user list gives an empty label.
        String joinedNames = "";
        for (int i = 0; i < userInfos.size(); i++) {
            if (i != userInfos.size() - 1) {
                joinedNames += userInfos.get(i).getName() + "，";
            } else {
                joinedNames += userInfos.get(i).getName();
            }
        }
        holder.nameView.setText(joinedNames);
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                // show is true when the user list is empty, or when no user in it equals a newly
                // constructed UserInfo under UserInfo.equals.
                boolean show = !CollectionUtils.isNotEmptyCollection(userInfos) || !userInfos.contains(userInfo);
                // The reported type is looked up again from the drawable id; it is not read from
                // the bound reaction.
                int originType = EmojiTextUtils.drawableToType.get(iconResId);
                if (listener != null) {
                    listener.onEmojiSelected(position, originType, show);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that the helper reports as empty gives zero rows.
        if (CollectionUtils.isNotEmptyCollection(emojis)) {
            return emojis.size();
        }
        return 0;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ImageView iconView;
        public TextView nameView;
        /**
         * The reaction bound to this holder; it is replaced on every bind.
         */
        public MsgEmojiInfo emoji;

        public EmojiViewHolder(View view) {
            super(view);
            rootView = view;
            iconView = (ImageView) view.findViewById(R.id.emoji_icon);
            nameView = (TextView) view.findViewById(R.id.name_tv);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }
    }
}
