/*
 * Shows one tag group as a list: an editable header row at position 0, then one row per member.
 * Positions from 1 upward map to member index position - 1. The header writes the trimmed tag name
 * straight into the shared TagGroupVO and reports whether it is non-empty. Tapping add sends the
 * listener a copy of the current members, and long-pressing a member row asks the listener to
 * remove that user. setTagGroup swaps the group and redraws every row.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class AddOREditTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with callers through getTagGroup; the header's text watcher mutates this object in
     * place.
     */
    private TagGroupVO tagGroup;

    private OnTagEditListener listener;

    public AddOREditTagAdapter(Context context, TagGroupVO tagGroup, OnTagEditListener listener) {
        this.context = context;
        this.tagGroup = tagGroup;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The header row is counted even with no group or no members, so the list never has zero
        // rows.
        if (tagGroup == null) {
            return 1;
        }
        if (CollectionUtils.isEmptyCollection(tagGroup.getTagUsers())) {
            return 1;
        }

        // One row per member plus the header, e.g. 3 members give 4 rows.
        return tagGroup.getTagUsers().size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder vh = (NormalViewHolder) holder;
            // Position 0 is the header, so position 1 reads member index 0 and position 4 reads
            // index 3.
            vh.bindUser(tagGroup.getTagUsers().get(position - 1));
        } else {
            AddViewHolder vh = (AddViewHolder) holder;
            vh.bindTag(tagGroup);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // Type 0 only comes from position 0 in getItemViewType, so exactly one header holder is
        // bound.
        if (viewType == 0) {
            vh = new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.add_or_edit_tag_header, parent, false));
        } else {
            vh = new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.simple_list_item_4, parent, false));
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.tv_title)
        TextView nameTv;

        NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindUser(UserVo user) {
            avatar.setAvatarByUser(user.name, String.valueOf(user.uid));
            nameTv.setText(user.name);

            // The listener is set again on each bind so a recycled holder reports the user it now
            // shows. Returning true consumes the long press.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onMemberRemove(user);
                    }

                    return true;
                }
            });
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_name_et)
        EditText tagNameEt;
        @BindView(R.id.member_layout)
        LinearLayout memberLayout;
        @BindView(R.id.add_layout)
        LinearLayout addLayout;

        AddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindTag(TagGroupVO tagGroup) {
            tagNameEt.setText(tagGroup.getTagName());
            // The cursor goes to the end of an existing name; an empty name leaves the selection
            // as it is.
            if (!TextUtils.isEmpty(tagGroup.getTagName())) {
                tagNameEt.setSelection(tagNameEt.getText().length());
            }
            // Repeated taps in quick succession are dropped by the debouncing listener.
            addLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        // The listener always receives a new list, empty rather than null when the
                        // group has no members.
                        ArrayList<UserVo> users = new ArrayList<>();
                        if (CollectionUtils.isNotEmptyCollection(tagGroup.getTagUsers())) {
                            users.addAll(tagGroup.getTagUsers());
                        }
                        listener.onMembersAdd(users);
                    }
                }
            });
            // The member section is shown only when the group has at least one member.
            if (CollectionUtils.isNotEmptyCollection(tagGroup.getTagUsers())) {
                memberLayout.setVisibility(View.VISIBLE);
            } else {
                memberLayout.setVisibility(View.GONE);
            }
            tagNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null) {
                        // The name is stored trimmed, so "  " becomes "" and is reported as
                        // invalid, while " a " is stored as "a" and is valid.
                        tagGroup.setTagName(editable.toString().trim());
                        if (listener != null) {
                            listener.onTagNameValidChanged(!TextUtils.isEmpty(tagGroup.getTagName()));
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns the same object the header edits, so it includes any name typed so far.
     */
    public TagGroupVO getTagGroup() {
        return tagGroup;
    }

    /**
     * Redraws every row, because the item count and the header contents can both change.
     */
    public void setTagGroup(TagGroupVO tagGroup) {
        this.tagGroup = tagGroup;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the host: name validity after each edit, a request to add members given the
     * current ones, and a request to remove one member.
     */
    public interface OnTagEditListener {
        void onTagNameValidChanged(boolean valid);

        void onMembersAdd(ArrayList<UserVo> list);

        void onMemberRemove(UserVo user);
    }
}
