/*
 * Binds a mixed list of PeopleListVo rows into a ListView. Rows of type 0 show a section title,
 * and rows of types 1 to 4 show a person with an avatar, a name, an email and a mail button.
 * Callers swap the list through setItems2 or setItemsWithKeyword. The stored keyword is
 * highlighted in the name and email on every bind. Row and button clicks go to the
 * PeopleActionListener, and each row's divider is hidden when that row ends the list or comes just
 * before a titled row.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.mail.R;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.router.model.IUserVo;

import java.util.List;

public class PeopleListAdapter extends BaseListAdapter<PeopleListVo> {

    private PeopleActionListener listener;
    private Context context;
    private LayoutInflater inflater;
    private String myEmail;
    /**
     * Only setItemsWithKeyword changes this, so a list set through setItems2 is still highlighted
     * with the last keyword given.
     */
    private String searchKeyword = "";

    public PeopleListAdapter(
            Context context, String myEmail, PeopleActionListener listener, List<PeopleListVo> items) {
        super(context, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.myEmail = myEmail;
    }

    /**
     * Replaces the whole list but leaves searchKeyword as it was.
     */
    public void setItems2(List<PeopleListVo> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setItemsWithKeyword(List<PeopleListVo> list, String searchKeyword) {
        this.items = list;
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above every value getType can return, because ListView requires each
        // getItemViewType result to be below this count.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so ListView only hands back a recycled row that
        // was built for the same layout and holder class.
        PeopleListVo item = items.get(position);
        return item.getType();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PeopleListVo item = items.get(position);
        int type = item.getType();
        View view = convertView;
        // Inflation and holder creation happen only for a fresh row. A recycled row already
        // carries the holder that matches its type, so the casts below are valid.
        if (view == null) {
            switch (type) {
                case 0:
                    view = inflater.inflate(R.layout.title_item, null);
                    TitleViewHolder titleViewHolder = new TitleViewHolder(view);
                    view.setTag(titleViewHolder);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    view = inflater.inflate(R.layout.item_people_list, null);
                    PeopleViewHolder peopleViewHolder = new PeopleViewHolder(view);
                    view.setTag(peopleViewHolder);
                    break;
            }
        }
        switch (type) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) view.getTag();
                titleViewHolder.titleView.setText(item.getTitle());
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                IUserVo userVo = item.getUserVo();
                PeopleViewHolder holder = (PeopleViewHolder) view.getTag();
                // Writes the email into the item itself when the name is empty, so the avatar
                // below and any later bind also see the email as the name.
                if (TextUtils.isEmpty(item.getName())) {
                    item.setName(item.getEmail());
                }

                // When a user record is attached, its name wins over the item's own name.
                String title = userVo == null ? item.getName() : userVo.getName();
                if (!TextUtils.isEmpty(title)) {
                    title = title.replace("\'", "");
                }

                // Appends the "myself" marker when the row is the current account. myEmail must
                // not be null here.
                if (myEmail.equals(item.getEmail())) {
                    title += context.getString(R.string.mail_myself);
                }

                // Empty titles and emails are shown as "", which keeps highlightKeyword from
                // getting a null text.
                CommonUtils.highlightKeyword(holder.titleView,
                        TextUtils.isEmpty(title) ? "" : title,
                        searchKeyword, R.color.c_brand);
                CommonUtils.highlightKeyword(holder.subTitleView,
                        TextUtils.isEmpty(item.getEmail()) ? "" : item.getEmail(),
                        searchKeyword, R.color.c_brand);

                // Listeners are set again on every bind so a recycled row reports its current
                // item. A row click calls onItemClick and the mail button calls onMailClick.
                holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }

                });

                holder.mailButton.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onMailClick(item);
                        }
                    }

                });

                // The avatar is built from the item's name, whatever title was shown, and it gets
                // the uid only when a user record exists.
                if (null == userVo) {
                    holder.avatarView.setAvatarByUser(item.getName(), null);
                } else {
                    holder.avatarView.setAvatarByUser(item.getName(), userVo.getUid());
                }

                // For the list [title, A, B, title, C], A keeps its divider, B loses it because
                // the next item has a title, and C loses it because it is the last row.
                if (position == getCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                if (position < getCount() - 1) {
                    PeopleListVo nextItem = items.get(position + 1);
                    if (nextItem != null && !TextUtils.isEmpty(nextItem.getTitle())) {
                        holder.divider.setVisibility(View.GONE);
                    }
                }
                break;
        }
        return view;
    }

    public interface PeopleActionListener {
        void onItemClick(PeopleListVo people);

        void onMailClick(PeopleListVo people);
    }

    /**
     * Caches the title text view of a type 0 row.
     */
    class TitleViewHolder {
        TextView titleView;

        TitleViewHolder(View main) {
            titleView = (TextView) main.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the views of a person row so a recycled row can be rebound without further lookups.
     */
    class PeopleViewHolder {
        TextView titleView;
        TextView subTitleView;
        View mailButton;
        View divider;
        RelativeLayout itemLayout;
        AvatarImageView avatarView;

        PeopleViewHolder(View main) {
            divider = main.findViewById(R.id.line);
            titleView = (TextView) main.findViewById(R.id.tv_title);
            subTitleView = (TextView) main.findViewById(R.id.tv_sub_title);
            mailButton = main.findViewById(R.id.im_people_list_mail);
            itemLayout = (RelativeLayout) main.findViewById(R.id.rl_people_list);
            avatarView = (AvatarImageView) main.findViewById(R.id.img_avatar);
        }
    }

}
