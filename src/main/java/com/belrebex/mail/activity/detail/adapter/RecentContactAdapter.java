/*
 * Lists recent mail contacts, showing each contact's name and address with the keyword
 * highlighted. A divider is shown only above the first row. Tapping a row hands that contact to
 * the ContactSelectListener. setContacts swaps the list and the keyword together, and the Filter
 * it offers returns empty results and publishes nothing.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.List;

public class RecentContactAdapter extends BaseAdapter implements Filterable {

    private ContactSelectListener listener;
    private List<RecentMailContactVo> contacts;
    private String keyword;
    private LayoutInflater inflater;

    /**
     * The raw List must hold RecentMailContactVo items, since elements are read back as that type.
     */
    public RecentContactAdapter(Context context, List contacts, String keyword, ContactSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.keyword = keyword;
        this.listener = listener;
    }

    public RecentMailContactVo getItem(int position) {
        // A position past the end, or a null list, yields null rather than an exception.
        if (contacts != null && contacts.size() > position) {
            return contacts.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void setContacts(List contacts, String keyword) {
        this.contacts = contacts;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (contacts == null) {
            return 0;
        }
        return contacts.size();
    }

    @Override
    public Filter getFilter() {
        // This filter changes nothing: it returns empty results and leaves the list as it is.
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.recent_mail_contact_item_list, null);
        }
        TextView personal = (TextView) ViewHolder.findView(view, R.id.item_personal);
        TextView address = (TextView) ViewHolder.findView(view, R.id.item_address);
        View title_divider = ViewHolder.findView(view, R.id.title_divider);
        String mail_address = contacts.get(position).getAddress();
        String person_name = contacts.get(position).getPersonal();
        // Empty fields are cleared explicitly, because a recycled row would otherwise keep the
        // previous contact's text.
        if (!TextUtils.isEmpty(person_name)) {
            CommonUtils.highlightKeyword(personal, person_name, keyword, R.color.c_brand);
        } else {
            personal.setText("");
        }

        if (!TextUtils.isEmpty(mail_address)) {
            CommonUtils.highlightKeyword(address, mail_address, keyword, R.color.c_brand);
        } else {
            address.setText("");
        }
        // Only the first row shows title_divider. Later rows hide it, including recycled ones that
        // showed it before.
        if (position == 0) {
            title_divider.setVisibility(View.VISIBLE);
        } else {
            title_divider.setVisibility(View.GONE);
        }
        // The click looks up contacts at the bound position when it fires, so it sends whatever
        // item sits there then. The listener must not be null.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                listener.onContactSelected(contacts.get(position));
            }

        });
        return view;
    }

    public interface ContactSelectListener {
        void onContactSelected(RecentMailContactVo vo);
    }
}
