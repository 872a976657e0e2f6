/*
 * Shows a list of VoteUser as a five-column grid of avatars with names and opens a person's detail
 * screen on tap. setMembers replaces the contents of the fragment's own list, which the inner
 * adapter reads for its count and bindings. The adapter only exists after onCreateView, so members
 * set earlier are shown once the view is built. onCreate works out a square avatar size from the
 * screen width so five items fit in a row.
 */
package com.belrebex.qoffice.biz.vote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class VoteMemberFragment extends BaseFragment {
    /**
     * Owned by the fragment: setMembers copies entries into it, and the adapter reads it directly.
     */
    private List<VoteUser> voteUsers = new ArrayList<>();
    private VoteMemberAdapter adapter;
    /**
     * Side length in pixels of each square avatar, computed once in onCreate.
     */
    private int itemSize;
    public static VoteMemberFragment newInstance() {
        VoteMemberFragment fragment = new VoteMemberFragment();
        return fragment;
    }

    public RecyclerView createRecyclerView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);

        adapter = new VoteMemberAdapter();
        recyclerView.setAdapter(adapter);
        // The 5 columns must match the divisor 5 used for itemSize in onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        return recyclerView;
    }

    public void setMembers(List<VoteUser> voteUsers) {
        this.voteUsers.clear();
        this.voteUsers.addAll(voteUsers);
        // adapter is null until onCreateView runs; the copied data is kept and shown when the view
        // is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Screen width minus two outer margins minus padding on both sides of five items, split
        // five ways; with width 1080, margin 16 and padding 4 this gives (1080 - 32 - 40) / 5 =
        // 201 px after integer division.
        itemSize = (getActivity().getResources().getDisplayMetrics().widthPixels - 2
                * getActivity().getResources().getDimensionPixelSize(R.dimen.group_member_margin) - 2
                * 5
                * getActivity().getResources().getDimensionPixelSize(R.dimen.group_member_padding)) / 5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createRecyclerView(getActivity());
    }

    protected class VoteMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public VoteMemberAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemActionsView = LayoutInflater.from(getActivity()).inflate(R.layout.vote_member_item, parent, false);
            return new VoteMemberViewHolder(itemActionsView);
        }

        @Override
        public int getItemCount() {
            return voteUsers.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            AvatarImageView avatar = itemView.findViewById(R.id.group_member_avatar);
            TextView name = itemView.findViewById(R.id.group_member_name);

            // Both views are made visible on every bind because recycled holders are reused.
            name.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);

            VoteUser voteUser = voteUsers.get(position);
            // Resizes the avatar to an itemSize square so five fit across a row.
            ViewGroup.LayoutParams params = avatar.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            avatar.setLayoutParams(params);
            avatar.setAvatarByUser(voteUser.name, voteUser.uid);
            name.setText(voteUser.name);
            // The position is stored as the tag so the single shared click listener can find the
            // user.
            itemView.setTag(position);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int)v.getTag();
            // The bounds check covers a list that setMembers replaced with fewer entries after
            // this item was bound.
            if (position >= 0 && position < voteUsers.size()) {
                VoteUser voteUser = voteUsers.get(position);
                PersonDetailActivity.startWithPhone(getActivity(),
                        voteUser.name,
                        voteUser.uid,
                        "",
                        SourceEnum.SOURCE_NULL);
            }
        }

        /**
         * Holds no view references; onBindViewHolder looks views up by id on each bind.
         */
        class VoteMemberViewHolder extends RecyclerView.ViewHolder {
            public VoteMemberViewHolder(View itemActionsView) {
                super(itemActionsView);
            }
        }
    }
    
}
