/*
 * Renders each contact row for the address book list: name, number, avatar, an optional section
 * letter header and an optional short-call button. Section headers come from the shared
 * AddressContactsIndex. Search results highlight their matched keyword in the name or the number,
 * and taps on the short-call area are passed to a VirtualCallListener.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.contacts.model.AddressContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.sdcy.R;

import java.util.List;

public class ContactsAdapter extends BaseListAdapter<Contacts> {
    /**
     * Must be built over the same list as the adapter, since getView asks it about section starts
     * using the adapter's own positions.
     */
    AddressContactsIndex contactsIndex;

    private VirtualCallListener clickListener;

    public interface VirtualCallListener {
        void onVirtualPhoneClick(Contacts contacts);
    }

    public ContactsAdapter(Context context, List<Contacts> list, AddressContactsIndex contactsIndex, VirtualCallListener listener) {
        super(context, list);
        this.contactsIndex = contactsIndex;
        this.clickListener = listener;
    }

    /**
     * Colours only the first occurrence of keyword: content "13800001111" with keyword "0000"
     * gives start 3 and a span over indices 3 to 6, with end 7 exclusive. When keyword is absent
     * the plain text is set, which replaces any span left from an earlier binding.
     */
    private void highlightKeyword(TextView textView, String content, String keyword) {
        int start = content.indexOf(keyword);
        if (start < 0) {
            textView.setText(content);
            return;
        }
        int length = keyword.length();
        int color = context.getResources().getColor(R.color.highlighted_text_material_dark);
        SpannableString textSpan = new SpannableString(content);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        textSpan.setSpan(colorSpan, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(textSpan);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The ViewHolder is created once per inflated row and stored as the view's tag, so
        // recycled rows skip the findViewById calls.
        final Contacts contact = items.get(position);

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.subTitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
            holder.avatarView = (AvatarImageView)convertView.findViewById(R.id.img_avatar);
            holder.sectionLayout = convertView.findViewById(R.id.section_layout);
            holder.sectionTextView = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.shortNumberTag = convertView.findViewById(R.id.short_number_tag);
            holder.shortCallLayout = convertView.findViewById(R.id.short_call_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Search results never show a section header; in the normal list a header shows only when
        // the index returns a section for this position, meaning the row begins a new letter
        // group.
        if (contact.getSearchType() != Contacts.SearchType.NULL) {
            holder.sectionLayout.setVisibility(View.GONE);

        } else {
            int session = contactsIndex.getAlphaSession(position);
            if (session >= 0) {
                holder.sectionLayout.setVisibility(View.VISIBLE);
                // Every branch sets the header's visibility, because the row may be recycled from
                // a position in a different state.
                holder.sectionTextView.setText(contactsIndex.getSessionAlpha(session));
            } else {
                holder.sectionLayout.setVisibility(View.GONE);

            }

        }

        switch (contact.getSearchType()) {
            case Name:
                // For a name match the name is highlighted and the number shown plain; for a
                // number match it is the other way around; every case sets the avatar from the
                // name.
                highlightKeyword(holder.titleView, contact.getName(), contact.getMatchKeywords().toString());
                holder.subTitleView.setText(contact.getPhoneNumber());
                holder.avatarView.setAvatarByUser(contact.getName(), null);
                break;

            case Number:
                holder.titleView.setText(contact.getName());
                highlightKeyword(holder.subTitleView, contact.getPhoneNumber(), contact.getMatchKeywords().toString());
                holder.avatarView.setAvatarByUser(contact.getName(), null);
                break;

            default:
                holder.titleView.setText(contact.getName());
                holder.subTitleView.setText(contact.getPhoneNumber());
                holder.avatarView.setAvatarByUser(contact.getName(), null);
                break;
        }

        // The click listener is set or cleared on every bind, because a recycled row would
        // otherwise keep the previous contact in its handler; the handler captures this row's
        // contact.
        if (!TextUtils.isEmpty(contact.getVirtualCellPhone())) {
            holder.shortCallLayout.setVisibility(View.VISIBLE);
            holder.shortCallLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onVirtualPhoneClick(contact);
                    }
                }
            });
            holder.shortNumberTag.setVisibility(View.VISIBLE);
        } else {
            holder.shortCallLayout.setVisibility(View.GONE);
            holder.shortCallLayout.setOnClickListener(null);
            holder.shortNumberTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views, found once when the row is inflated.
     */
    static class ViewHolder {
        TextView titleView;
        TextView subTitleView;
        View sectionLayout;
        TextView sectionTextView;
        AvatarImageView avatarView;
        CheckBox checkBox;
        View shortNumberTag;
        View shortCallLayout;
    }
}
