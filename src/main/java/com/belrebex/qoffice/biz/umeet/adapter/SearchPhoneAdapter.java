/*
 * Lists SNSearchItem search results with an avatar, name, phone number highlighted by keyword, and
 * message and call icons. getView keeps one RecordHolder per row under the R.id.tag_id tag. bind
 * stores the row's item in itemView's tag, and the click listeners created once in the holder read
 * that tag, so they act on the current item after a row is reused. Tapping the row opens
 * PhoneSelectActivity with a member built from the item's name and phone. The icons route through
 * the OrgApi service to send a message or place a call. updateItems swaps the list and keyword and
 * refreshes.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.router.model.SNSearchItem;
import com.belrebex.router.service.OrgApi;

import java.util.List;

public class SearchPhoneAdapter extends BaseAdapter {
    protected Context context;
    private List<SNSearchItem> items;
    /**
     * The search text whose matches are highlighted in each phone number.
     */
    private String keyword = "";

    public SearchPhoneAdapter(List<SNSearchItem> items, Context context, String keyword) {
        this.items = items;
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public SNSearchItem getItem(int position) {
        // A null list gives null; an out-of-range position throws from the list.
        return items == null ? null : items.get(position);
    }

    public String getPhoneAt(int position) {
        SNSearchItem item = getItem(position);
        if (item == null) {
            // A missing item reads as an empty phone number rather than null.
            return "";
        }
        return item.getPhone();
    }

    public void updateItems(List<SNSearchItem> items, String keyword) {
        this.items = items;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_record, parent, false);
            holder = new RecordHolder(convertView);
            // Uses a keyed tag so the holder does not clash with any plain tag on the row view.
            convertView.setTag(R.id.tag_id, holder);
        } else {
            holder = (RecordHolder) convertView.getTag(R.id.tag_id);
        }

        // items is read directly, so this relies on getCount having returned a non-zero size from
        // a non-null list.
        holder.bind(items.get(position), position);

        return convertView;
    }

    class RecordHolder {

        @BindView(3134)
        View itemView;
        @BindView(2799)
        AvatarImageView avatarView;
        @BindView(3251)
        TextView nameTv;
        @BindView(3307)
        TextView phoneTv;
        @BindView(3230)
        FontIcon msgFi;
        @BindView(3301)
        FontIcon phoneFi;
        @BindView(2985)
        View dividerView;

        RecordHolder(View view) {
            // Fills the annotated fields before the listeners below are attached to them.
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The item comes from the tag set in bind, so a row that was never bound has
                    // nothing to act on.
                    SNSearchItem item = (SNSearchItem) itemView.getTag();
                    if (item != null) {
                        PhoneMemberVo member = new PhoneMemberVo();
                        member.setName(item.getName());
                        member.setPhone(item.getPhone());
                        PhoneSelectActivity.startWithMember(context, member);
                    }
                }
            });

            msgFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    SNSearchItem item = (SNSearchItem) itemView.getTag();
                    if (item != null) {
                        Router.getService(OrgApi.class, "app").doSendMsn(context, item.getPhone());
                    }
                }
            });

            phoneFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    SNSearchItem item = (SNSearchItem) itemView.getTag();
                    if (item != null) {
                        // context is cast to Activity here, so this adapter must be built with an
                        // Activity context, or a tap throws ClassCastException.
                        Router.getService(OrgApi.class, "app")
                                .doAPhoneCall((Activity) context, item.getPhone(), item.getName(), item.getUid());
                    }
                }
            });
        }

        void bind(SNSearchItem item, int position) {
            itemView.setTag(item);
            avatarView.setAvatarByUser(item.getName(), item.getUid());
            nameTv.setText(item.getName());
            // Highlights occurrences of keyword in the phone text using the brand color.
            CommonUtils.highlightKeyword(phoneTv, item.getPhone(), keyword, R.color.c_brand);

            // The last row hides its divider; every other row shows one.
            if (position == items.size() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }

        }
    }


}
