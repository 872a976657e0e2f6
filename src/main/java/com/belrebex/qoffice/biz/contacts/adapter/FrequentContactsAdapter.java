/*
 * Feeds a row of frequent-contact tiles, one per FrequentUserVo, followed by an add tile and, when
 * there is at least one contact, a delete tile. Every row uses one layout, and onBindViewHolder
 * decides from the position and the list size which role a tile plays. Taps on the add and delete
 * tiles go to the ActionListener given to the constructor. A contact tile reports usage events and
 * opens PersonDetailActivity itself.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class FrequentContactsAdapter extends RecyclerView.Adapter<FrequentContactsAdapter.ViewHolder> {

    private List<FrequentUserVo> users;
    private Context context;
    private int itemWidth = 0;
    private ActionListener listener;

    public FrequentContactsAdapter(Context context, List<FrequentUserVo> users, ActionListener listener) {
        this.users = users;
        this.context = context;
        this.listener = listener;
        // Tile width is a sixth of the screen width, truncated to an int, plus what
        // CommonUtils.dipToPx returns for 3.0; on a 1080-pixel-wide screen the base part is 180.
        // It is fixed at construction, so a later width change is not picked up.
        itemWidth = (int) (((double) AppContext.get().getResources().getDisplayMetrics().widthPixels) / 6) + CommonUtils.dipToPx(context, 3.0f);
    }

    @Override
    public int getItemCount() {
        // With no contacts only the add tile is shown, so the count is 1. With n contacts the list
        // holds n tiles plus add and delete, so 3 contacts give 5 items.
        int count = 1;
        if (CollectionUtils.isEmpty(users)) {
            return 1;
        }
        count = users.size() + 2;
        return count;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The width is reapplied on every bind because holders are reused across positions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemLayout.setLayoutParams(params);
        // When contacts exist, the last position is the delete tile and the one before it is the
        // add tile; with 3 contacts those are positions 4 and 3.
        if (CollectionUtils.isNotEmpty(users) && position == getItemCount() - 1) {
            //删除常用联系人
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(R.string.icon_font_qun_yichu);
            holder.tvName.setText(R.string.contacts_tab_del_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClicked();
                    }
                }
            });
        } else if (CollectionUtils.isNotEmpty(users) && position == getItemCount() - 2) {
            //添加常用联系人
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(R.string.icon_font_tianjia);
            holder.tvName.setText(R.string.contacts_tab_add_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClicked();
                    }
                }
            });
        } else if (CollectionUtils.isEmpty(users) && position == getItemCount() - 1) {
            //添加常用联系人
            holder.imgAvatar.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.VISIBLE);
            holder.addBtn.setText(R.string.icon_font_tianjia);
            holder.tvName.setText(R.string.contacts_tab_add_user);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClicked();
                    }
                }
            });
        } else {
            // The remaining positions run from 0 to size-1 and index the list directly.
            final FrequentUserVo user = users.get(position);
            holder.imgAvatar.setVisibility(View.VISIBLE);
            holder.addBtn.setVisibility(View.GONE);

            // A blank name is replaced with the unknown-user string and written back into the
            // FrequentUserVo, so the avatar and later binds see the placeholder too.
            if (TextUtils.isEmpty(user.name)) {
                user.name = context.getString(R.string.contacts_unknown_user);
            }
            holder.tvName.setText(user.name);
            holder.imgAvatar.setAvatarByUser(user.name, user.uid);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One tap reports three separate usage events, and then the detail screen
                    // opens with the uid passed as text.
                    DotClickReporter.report(UsageEvents.commonConnectorClick);
                    DotClickReporter.report(UsageEvents.contactsCommonContactClick);
                    DotClickReporter.report(CodeTable.frequentContactClick);
                    PersonDetailActivity.startWithPhone(context, user.name, user.uid + "", user.mobile, SourceEnum.SOURCE_NULL);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent. There is no getItemViewType override, so all rows share this
        // layout and only binding tells them apart.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_frequent, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_btn)
        FontIcon addBtn;
        @BindView(R.id.img_avatar)
        AvatarImageView imgAvatar;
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

    /**
     * Receives taps on the add and delete tiles; with a null listener, tapping those tiles does
     * nothing.
     */
    public interface ActionListener {
        void onAddClicked();

        void onDeleteClicked();
    }
}
