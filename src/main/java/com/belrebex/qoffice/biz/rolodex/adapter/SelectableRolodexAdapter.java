/*
 * Shows business cards for multi-selection, sorted in descending order of their creation date
 * string. The cards are grouped into sections by the first 10 characters of that date, with a
 * pinned header per section. sortAndIndexItems sorts the given list in place and records each
 * section's first row in sectionStarts, which getSectionStart, getSectionIndex and getPinnedState
 * read. toggleItemSelection and toggleSelectAll change the shared selectedItems list, refresh the
 * action buttons of a hosting RolodexMainActivity and redraw the rows. SelectItemHolder.bind draws
 * each row's tick from that same list.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.sdcy.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectableRolodexAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {

    private Activity activity;
    /**
     * Sorted in place by sortAndIndexItems, so the list passed to the constructor is reordered as
     * well.
     */
    private List<RolodexInfo> items;
    /**
     * Index of the first row of each section, ascending, and starting at 0 whenever items is
     * non-empty.
     */
    private List<Integer> sectionStarts = new ArrayList<>();

    /**
     * Cards currently ticked. It is null until a toggle or a bind creates it. Membership uses
     * contains, so RolodexInfo equality decides what counts as selected.
     */
    private List<RolodexInfo> selectedItems;

    public SelectableRolodexAdapter(Activity activity, List<RolodexInfo> items) {
        this.items = items;
        this.activity = activity;
        sortAndIndexItems();
    }

    @Override
    public int getPinnedState(int i) {
        // Returns 0 outside the list, 2 on the last row of a section so its header is pushed up,
        // and 1 otherwise.
        if (i >= 0 && i < getCount()) { // in the range
            int nextReal = getSectionStart(getSectionIndex(i) + 1);
            if (nextReal != -1 && i == nextReal - 1) { // if next real row is close (must be a header one), then pushed up
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void configurePinnedHeader(View view, int i, int i1) {

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public RolodexInfo getItem(int i) {
        // Rows map straight onto items because sorting already put them in section order.
        return items.get(i);
    }

    public int getSectionStart(int section) {
        if (section >= 0 && section < sectionStarts.size()) {
            return sectionStarts.get(section);
        } else {
            return -1;
        }
    }

    public int getSectionIndex(int arg0) {
        if (arg0 >= 0 && arg0 < getCount()) {
            int index = Arrays.binarySearch(sectionStarts.toArray(), arg0);
            // A miss yields -(insertion point) - 1, and -index - 2 gives the section starting
            // before the row; e.g. row 4 with starts [0, 2, 5] gives -3, then 1.
            return index < 0 ? -index - 2 : index;
        } else {
            return -1;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SelectItemHolder holder;
        // Inflates and attaches a holder only for a new row; recycled rows reuse the holder stored
        // in their tag.
        if (view == null) {
            view = View.inflate(activity, R.layout.card_list_item_select, null);
            holder = new SelectItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (SelectItemHolder) view.getTag();
        }
        holder.bind(position);
        return view;
    }

    public List<RolodexInfo> getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelectAll() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // Equal counts mean all are selected, so e.g. 5 of 5 ticked clears everything while 4 of 5
        // selects all 5.
        if (selectedItems.size() == items.size()) {
            selectedItems.clear(); // 取消全选
        } else {
            selectedItems.clear(); // 先清空
            // Clearing first keeps cards that were already ticked from being added twice.
            selectedItems.addAll(items); // 再添加
        }
        // Buttons and rows both follow the new selection; toggleItemSelection ends the same way.
        updateSelectionButtons();
        notifyDataSetChanged();
    }

    public RolodexInfo toggleItemSelection(int position) {
        RolodexInfo item = getItem(position);
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // A ticked card is unticked and any other card is ticked; the card is returned so the
        // caller can act on the one just toggled.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        updateSelectionButtons();
        notifyDataSetChanged();
        return item;
    }

    public void updateSelectionButtons() {
        // Does nothing unless the host is a RolodexMainActivity whose layout contains the
        // select-all text view.
        if (activity != null && activity instanceof RolodexMainActivity && activity.findViewById(R.id.select_all_text) != null) {
            // 全选/取消
            if (selectedItems != null && selectedItems.size() == items.size()) {
                // 说明全选了,变成取消全选按钮
                ((TextView) activity.findViewById(R.id.select_all_text)).setText(R.string.rolodex_unselect_all);
            } else {
                ((TextView) activity.findViewById(R.id.select_all_text)).setText(R.string.rolodex_select_all);
            }
            // With nothing selected, the save, group and delete actions are disabled and greyed
            // out. Otherwise they are enabled, and delete takes the caution color.
            if (selectedItems == null || selectedItems.size() == 0) {
                // 说明还没有选择名片
                ((TextView) activity.findViewById(R.id.save_text)).setEnabled(false);
                ((TextView) activity.findViewById(R.id.select_group)).setEnabled(false);
                ((TextView) activity.findViewById(R.id.delete_text)).setEnabled(false);
                ((TextView) activity.findViewById(R.id.save_text)).setTextColor(activity.getResources().getColor(R.color.c_gray2));
                ((TextView) activity.findViewById(R.id.select_group)).setTextColor(activity.getResources().getColor(R.color.c_gray2));
                ((TextView) activity.findViewById(R.id.delete_text)).setTextColor(activity.getResources().getColor(R.color.c_gray2));
            } else {
                // 选择了名片
                ((TextView) activity.findViewById(R.id.save_text)).setEnabled(true);
                ((TextView) activity.findViewById(R.id.select_group)).setEnabled(true);
                ((TextView) activity.findViewById(R.id.delete_text)).setEnabled(true);
                ((TextView) activity.findViewById(R.id.save_text)).setTextColor(activity.getResources().getColor(R.color.c_dark));
                ((TextView) activity.findViewById(R.id.select_group)).setTextColor(activity.getResources().getColor(R.color.c_dark));
                ((TextView) activity.findViewById(R.id.delete_text)).setTextColor(activity.getResources().getColor(R.color.c_caution));
            }
        }
    }

    public void sortAndIndexItems() {
        Collections.sort(items, new Comparator<RolodexInfo>() {
            @Override
            public int compare(RolodexInfo rolodex1, RolodexInfo rolodex2) {
                Collator instance = Collator.getInstance();
                // The Collator compares the date strings, and the swapped arguments give
                // descending order.
                return (instance.compare(rolodex2.getCreateDate(), rolodex1.getCreateDate()));
            }
        });
        sectionStarts.clear();
        // Starting from "" makes row 0 always open the first section.
        String lastDate = "";
        for (int i = 0; i < items.size(); i++) {
            // Each createDate must be non-null and at least 10 characters long, or this line
            // throws.
            String currDate = items.get(i).getCreateDate().substring(0, 10);
            if (!lastDate.equals(currDate)) {
                // A new section begins wherever the 10-character prefix differs from the previous
                // row's, e.g. prefixes A, A, B, B, B give starts [0, 2].
                sectionStarts.add(i);
                lastDate = currDate;
            }
        }
    }

    /**
     * Keeps a row's child views so they are looked up once per inflated row rather than on every
     * bind.
     */
    class SelectItemHolder {
        View itemView;
        ImageView selectIcon;

        TextView nameView;
        TextView postView;
        TextView orgView;
        View orgTypeIcon;
        View cloudLayout;

        public SelectItemHolder(View view) {
            this.itemView = view;
            this.selectIcon = view.findViewById(R.id.select_id);
            this.nameView = view.findViewById(R.id.name);
            this.postView = view.findViewById(R.id.post);
            this.orgView = view.findViewById(R.id.orgname);
            this.orgTypeIcon = view.findViewById(R.id.org_type_icon);
            this.cloudLayout = view.findViewById(R.id.cloud_layout);
        }

        public void bind(int position) {
            RolodexInfo clicked = getItem(position);
            // Fields are cleared first because a recycled row still shows the previous card.
            nameView.setText("");
            postView.setText("");
            orgView.setText("");
            String jsonContent = clicked.getContent();

            int level = clicked.getCardType();
            // Card type 0 hides the organization icon; any other value shows it.
            if (level == 0) {
                orgTypeIcon.setVisibility(View.GONE);
            } else {
                orgTypeIcon.setVisibility(View.VISIBLE);
            }
            // Type 1 shows the cloud layout; getType is unboxed here, so it must not return null.
            if (clicked.getType().intValue() == 1) {
                cloudLayout.setVisibility(View.VISIBLE);
            } else {
                cloudLayout.setVisibility(View.GONE);
            }
            if (!TextUtil.isNullText(jsonContent)) {
                try {
                    String name = RolodexInfoHelper.getJsonValue(jsonContent, "name");
                    nameView.setText(RolodexInfoHelper.shortenName(name));
                    List<RolodexItemVo> phones = RolodexInfoHelper.parseItemList(jsonContent, "phone");

                    if (phones != null && phones.size() > 0) {
                        // The first phone is stored back on the card object, so the selected items
                        // carry it.
                        clicked.setPhoneNum(phones.get(0).getValue());
                    }
                    List<RolodexItemVo> companys = RolodexInfoHelper.parseItemList(jsonContent, "company");

                    if (companys != null && companys.size() > 0) {
                        for (int i = 0; i < companys.size(); i++) {
                            final String key = companys.get(i).getKey();
                            String value = companys.get(i).getValue();
                            // The first org and the first title win, and the loop stops once both
                            // views have text; views still empty afterwards are hidden.
                            if (key.equals("org") && orgView.getText().length() == 0) {
                                orgView.setText(value);
                            }
                            if (key.equals("title") && postView.getText().length() == 0) {
                                postView.setText(value);
                            }
                            if (orgView.getText().length() > 0 && postView.getText().length() > 0) {
                                break;
                            }
                        }
                        orgView.setVisibility(orgView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                        postView.setVisibility(postView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        orgView.setVisibility(View.GONE);
                        postView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When no name, org or title could be shown, the rolodex_recognize_failed text fills
            // the name view instead of leaving the row blank.
            if (nameView.getText().length() == 0 && orgView.getText().length() == 0 && postView.getText().length() == 0) {
                nameView.setText(R.string.rolodex_recognize_failed);
            }

            // Creates the selection list on first bind so the contains check below always has a
            // list.
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            // Resets the background on every bind, since a recycled row may carry a different one.
            itemView.setBackgroundResource(R.color.c_white);
            if (selectedItems.contains(clicked)) {
                selectIcon.setBackgroundResource(R.drawable.contacts_select);
            } else {
                selectIcon.setBackgroundResource(R.drawable.contacts_unselect);
            }
        }
    }
}
