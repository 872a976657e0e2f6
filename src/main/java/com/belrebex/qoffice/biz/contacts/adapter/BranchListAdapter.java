/*
 * Binds a list of IBranchVo entries to RecyclerView rows that show only the branch name.
 * onCreateViewHolder inflates select_branch_text_item and keeps its user_avatar TextView in
 * TitleViewHolder2, and onBindViewHolder writes the name into that view.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class BranchListAdapter extends RecyclerView.Adapter<TitleViewHolder2> {

    private Context context;

    private List<IBranchVo> branches;

    public BranchListAdapter(Context context, List<IBranchVo> branches) {
        this.context = context;
        this.branches = branches;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return branches.size();
    }

    @Override
    public void onBindViewHolder(TitleViewHolder2 holder, int position) {
        IBranchVo iBranchVo = branches.get(position);
        // A null entry leaves the holder's earlier text and alpha in place.
        if (iBranchVo != null) {
            holder.titleView.setText(iBranchVo.getName());
            holder.titleView.setAlpha(1.0f);
        }
    }

    @Override
    public TitleViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.select_branch_text_item, parent, false);
        TitleViewHolder2 holder = new TitleViewHolder2(v);
        holder.titleView = (TextView) v.findViewById(R.id.user_avatar);
        return holder;
    }
}
