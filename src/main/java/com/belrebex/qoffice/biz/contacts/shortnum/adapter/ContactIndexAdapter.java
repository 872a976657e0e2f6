/*
 * Renders each row of a letter-indexed contact list with a name, an avatar, a call area and an
 * optional letter section header. The shared UserContactIndexer is queried by adapter position, so
 * it must be rebuilt whenever the item list changes or headers land on the wrong rows. Taps on the
 * call area report the user's uid, name and virtual cell phone through
 * ContactActionListener.onCall; taps on the rest of the row report the whole user through
 * onContentClick.
 */
package com.belrebex.qoffice.biz.contacts.shortnum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class ContactIndexAdapter extends BaseListAdapter<UserVo> {

    private UserContactIndexer indexer;
    private ContactActionListener listener;

    public ContactIndexAdapter(Context context, List<UserVo> items, UserContactIndexer indexer, ContactActionListener listener) {
        super(context, items);
        this.listener = listener;
        this.indexer = indexer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows keep their old visibility and listeners, so every step below sets its
        // state again rather than relying on the layout defaults.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
        }
        final UserVo user = items.get(position);

        ViewHolder.findView(view, R.id.short_number_tag).setVisibility(View.VISIBLE);
        ViewHolder.findView(view, R.id.short_call_layout).setVisibility(View.VISIBLE);
        // The click handler captures this position's user, so a recycled row always reports the
        // contact it currently shows.
        ViewHolder.findView(view, R.id.short_call_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onCall(user.getUid(), user.getName(), user.getVirtualCellPhone());
                }
            }
        });
        ViewHolder.findView(view, R.id.content_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onContentClick(user);
                }
            }
        });
        ViewHolder.findView(view, R.id.tv_sub_title).setVisibility(View.GONE);
        TextView tvName = (TextView) ViewHolder.findView(view, R.id.tv_title);
        AvatarImageView imgAvatar = (AvatarImageView) ViewHolder.findView(view, R.id.img_avatar);
        View group = ViewHolder.findView(view, R.id.section_layout);
        TextView tvTitle = (TextView) ViewHolder.findView(view, R.id.contacts_list_item_section_tv);

        // A non-negative session means this position starts a letter group, and that session
        // number picks the letter shown in the header; a negative one hides the header, which a
        // recycled row needs.
        int session = indexer.getAlphaSession(position);
        if (session >= 0) {
            group.setVisibility(View.VISIBLE);
            tvTitle.setText(indexer.getSessionAlpha(session));
        } else {
            group.setVisibility(View.GONE);
        }
        tvName.setText(user.name);
        imgAvatar.setAvatarByUser(user.name, user.getUid());

        return view;
    }

    /**
     * Receives row taps; the adapter skips the call when no listener was given.
     */
    public interface ContactActionListener {
        void onCall(String uid, String name, String shortNum);

        void onContentClick(UserVo user);
    }
}
