/*
 * Adapter for a pinned-header list of cards whose backing list may hold RolodexInfo records or
 * SearchResult wrappers; getView unwraps the wrappers to their RolodexInfo. Each row shows the
 * name and the first org and title from the record's JSON content, plus the first ten characters
 * of its create date. A row gets a highlighted background when its card id is in the selected-id
 * list. A row click reports the record and its card id to the ContactSelectListener and then
 * redraws, so highlights follow the selection. As scroll listener it asks a PinnedHeaderListView
 * to update its header for the first visible item.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.info.RolodexListFragment.ContactSelectListener;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.sdcy.R;

import java.util.List;

public class RolodexListAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    /**
     * The list is raw because it may mix RolodexInfo and SearchResult; an element of any other
     * type leaves its row unfilled.
     */
    private List items;

    /**
     * Card ids whose rows get the highlighted background; null means no row is highlighted.
     */
    private List<String> selectedCardIds;

    private Context context;

    private ContactSelectListener callback;

    public RolodexListAdapter(Context context, List<RolodexInfo> list, ContactSelectListener contactSelectListener) {
        items = list;
        this.context = context;
        callback = contactSelectListener;
    }

    @Override
    public int getPinnedState(int section) {
        // Every in-range section reports pinned state 1 and anything else 0; e.g. with 5 items,
        // section 4 gives 1 and section 5 gives 0.
        if (section >= 0 && section < getCount()) {
            return 1;
        }

        return 0;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
    }

    /**
     * Only the reference is swapped; rows show the new selection the next time they are bound.
     */
    public void setSelectedCardIds(List<String> selectedCardIds) {
        this.selectedCardIds = selectedCardIds;
    }

    /**
     * Replaces the backing list, kept by reference, and redraws the list.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No view holder is used, so child views are looked up again on every call.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);

        Object item = getItem(position);

        // A null element, or one of another type, leaves the row as inflated or as it was last
        // bound.
        if (item == null) {
            return convertView;
        }

        RolodexInfo info = null;
        if (item instanceof RolodexInfo) {
            info = (RolodexInfo) item;
        } else if (item instanceof SearchResult) {
            SearchResult sr = (SearchResult) item;
            info = sr.rolodexVo.getInfo();
        }

        if (info == null) {
            return convertView;
        }

        RelativeLayout contentLayout = (RelativeLayout) convertView.findViewById(R.id.rolodex_content);

        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView postView = (TextView) convertView.findViewById(R.id.post);
        TextView orgNameView = (TextView) convertView.findViewById(R.id.orgname);
        TextView timeView = convertView.findViewById(butterknife.R.id.time);

        nameView.setText("");
        postView.setText("");
        orgNameView.setText("");
        timeView.setText("");

        final String content = info.getContent();
        String createDate = info.getCreateDate();
        // Keeps the first 10 characters of the create date; shorter strings are shown unchanged.
        if (createDate != null && createDate.length() > 10) {
            createDate = createDate.substring(0, 10);
        }

        // Rows whose card id is in the selected list get the highlighted background.
        if (selectedCardIds != null && selectedCardIds.contains(info.getCardId())) {
            contentLayout.setBackgroundResource(R.drawable.rolodex_mainadapter_p);
        } else {
            contentLayout.setBackgroundResource(R.drawable.rolodex_item);
        }

        timeView.setText(createDate);

        if (!TextUtil.isNullText(content)) {
            try {
                // The name is shown in full here, without the shortenName step the other adapters
                // apply.
                nameView.setText(RolodexInfoHelper.getJsonValue(content, "name"));
                List<RolodexItemVo> phoneList = RolodexInfoHelper.parseItemList(content, "phone");
                if (phoneList != null && phoneList.size() > 0) {
                    // The first phone entry is written back onto the record.
                    info.setPhoneNum(phoneList.get(0).getValue());
                }
                List<RolodexItemVo> companyList = RolodexInfoHelper.parseItemList(content, "company");
                if (companyList != null && companyList.size() > 0) {
                    // Fills org and post from the first matching company entries and stops once
                    // both are set.
                    for (int i = 0; i < companyList.size(); i++) {
                        String key = companyList.get(i).getKey();
                        String value = companyList.get(i).getValue();

                        if (key.equals("org") && orgNameView.getText().length() == 0) {
                            orgNameView.setText(value);
                        }
                        if (key.equals("title") && postView.getText().length() == 0) {
                            postView.setText(value);
                        }

                        if (orgNameView.getText().length() > 0 && postView.getText().length() > 0) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The click listener is replaced on every bind, so a click reports the record the row
        // currently shows.
        final RolodexInfo clicked = info;
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                callback.onContactSelected(clicked, clicked.getCardId());
                // The selected-id list is held by reference, so if the callback changed it, this
                // redraw updates the highlights.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Only a PinnedHeaderListView gets header updates; exceptions from the update are
        // swallowed so scrolling goes on.
        if (view instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
