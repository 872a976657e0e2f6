/*
 * Feeds a horizontal RecyclerView row of frequently called short-number contacts, each shown as an
 * avatar and a name at a fixed width. The caller owns the users list and changes it in place, then
 * calls notifyDataSetChanged. A tap on an item passes the contact's uid, name and short number to
 * ShortNumCallListener.
 */
package com.belrebex.qoffice.biz.contacts.shortnum.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.ShortNumUserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class FrequentShortNumAdapter extends RecyclerView.Adapter<FrequentShortNumAdapter.ViewHolder> {
    private Context context;
    private List<ShortNumUserVo> users;
    /**
     * Fixed pixel width of every item, computed once in the constructor from the screen width.
     */
    private int itemWidth = 0;
    private ShortNumCallListener listener;

    public FrequentShortNumAdapter(Context context, List<ShortNumUserVo> users, ShortNumCallListener listener) {
        this.users = users;
        this.context = context;
        this.listener = listener;
        DisplayMetrics dm = AppContext.getApplication().getResources().getDisplayMetrics();
        // A sixth of the screen width plus 3 dp in pixels; on a 1080-pixel screen where 3 dp is 9
        // px this is 180 + 9 = 189, so about 5.7 items fit across.
        itemWidth = (int) (dm.widthPixels / 6.0) + CommonUtils.dipToPx(context, 3);
    }

    @Override
    public int getItemCount() {
        // An empty or absent list reports zero items, so users.size() runs only on a list that has
        // entries.
        if (CollectionUtils.isEmptyCollection(users)) {
            return 0;
        }
        return users.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShortNumUserVo user = users.get(position);
        // Holders are recycled, so the avatar is shown and the add button hidden on every bind;
        // tvSize is left untouched.
        holder.imgAvatar.setVisibility(View.VISIBLE);
        holder.addBtn.setVisibility(View.GONE);
        holder.tvName.setText(user.name);
        holder.imgAvatar.setAvatarByUser(user.name, user.getUid());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the tap do nothing.
                if (listener != null) {
                    listener.onCall(user.getUid(), user.name, user.getShortNum());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.tab_item_frequent, parent, false);
        // The inflated root's width is replaced by the fixed itemWidth, with height wrapping the
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(params);
        return new ViewHolder(mView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        AvatarImageView imgAvatar;
        @BindView(R.id.add_btn)
        FontIcon addBtn;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.size_tv)
        TextView tvSize;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ShortNumCallListener {
        void onCall(String uid, String name, String shortNum);
    }

}
