/*
 * Shows the results of a phone-contact search for a keyword. List entries holding a Contacts
 * render a name and a phone number with the keyword highlighted. A null entry renders as a header
 * that shows the keyword formatted as a phone number. Two view types keep recycled rows of each
 * layout apart, and setContacts and setKeyword each replace their state and redraw the list.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class ContactsSearchAdapter extends BaseListAdapter<Contacts> {

	private String keyword;

	public ContactsSearchAdapter(Context context, List<Contacts> items, String keyword) {
		super(context, items);
		this.keyword = keyword;
	}

	/**
	 * Returns null for a null or empty list; otherwise the position must be in range.
	 */
	@Override
	public Contacts getItem(int position) {
		if (items == null || items.size() == 0) {
			return null;
		}
		return items.get(position);
	}

	public void setContacts(List<Contacts> contacts) {
		this.items = contacts;
		notifyDataSetChanged();
	}

	public void setKeyword(String keword) {
		this.keyword = keword;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (items == null || items.size() == 0) {
			return 0;
		}
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * A null entry marks the header row, so the list is expected to contain nulls; type 1 is the
	 * header and type 0 is a contact.
	 */
	@Override
	public int getItemViewType(int position) {
		Contacts contact = items.get(position);
		if (contact == null) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Groups digits as 3-4-rest: "13812345678" gives "138 1234 5678", "12345" gives "123 45", and
	 * three characters or fewer are returned unchanged. The input must be non-null.
	 */
	private String formatPhoneNumber(String original) {
		int length = original.length();
		if (length > 7) {
			return original.substring(0, 3) + " " + original.substring(3, 7) + " " + original.substring(7, original.length());
		} else if (length > 3) {
			return original.substring(0, 3) + " " + original.substring(3, original.length());
		} else {
			return original;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);
		final Contacts contact = items.get(position);

		// Inflates only for a fresh row; the view type guarantees that a recycled view already has
		// the matching layout.
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = View.inflate(context, R.layout.phone_list_item, null);
				break;
			case 1:
				convertView = View.inflate(context, R.layout.friends_search_header, null);
				break;
			}
		}

		switch (type) {
		case 0:

			TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
			TextView subTitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
			View sectionLayout = convertView.findViewById(R.id.section_layout);
			// Search rows never show a section header but always show the divider line.
			sectionLayout.setVisibility(View.GONE);
			convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);

			AvatarImageView avatar = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
			// The avatar is drawn from the name alone, since search contacts carry no uid here.
			avatar.setAvatarByUser(contact.getName(), null);

			titleView.setText(contact.getName());

			AppUtils.setColoredText(subTitleView, contact.getPhoneNumber(), keyword);

			break;
		case 1:

			TextView phoneView = (TextView) convertView.findViewById(R.id.tv_title);
			// The caption view belongs to the header layout and is looked up by id from the view
			// being bound.
			TextView titleTxv = (TextView) convertView.findViewById(butterknife.R.id.title);

			phoneView.setText(formatPhoneNumber(keyword));

			// A count of 1 means the header is the only row, so there are no matches and the
			// caption is hidden.
			if (getCount() == 1) {
				titleTxv.setVisibility(View.GONE);
			} else {
				titleTxv.setVisibility(View.VISIBLE);
			}

			break;
		}

		return convertView;
	}

}
