/*
 * Drives a sectioned organisation list whose rows are OrgViewItem entries that getView handles by
 * an integer type from 0 to 4: a title, a department, a contact, an inviting-people row and a
 * member-count row. A section is a run of consecutive rows of the same type. buildSections records
 * each run's start position and title in two parallel lists, and getPositionForSection,
 * getSectionForPosition, getSections and getPinnedState read those lists. The constructor,
 * setItems and setHideInviting each rebuild the sections before the view is refreshed. The adapter
 * also serves as the scroll listener that passes the first visible position to a
 * PinnedHeaderListView.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrgListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener, SectionIndexer {

    private LayoutInflater inflater;

    private List<OrgViewItem> items;

    private Context context;

    private Activity activity;
    /**
     * When true, the last type-3 row is removed from the current list in setHideInviting and from
     * any list passed to setItems.
     */
    private boolean hideInviting = false;

    public OrgListAdapter(Context context, Activity activity, List<OrgViewItem> items) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        // Sections are built immediately so the index methods work before setItems is ever called.
        buildSections();
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        String text = ((RolodexInfo) getItem(position)).getName();
        try {
            PinyinMatcher.toPinyin(text);
        } catch (Exception e) {
        }
    }

    /**
     * Treats its argument as a row position. It returns 0 when the position is out of range, 2
     * when the row is the last one before the next section starts, and 1 otherwise. For example,
     * with section starts [0, 3], position 2 is in section 0 and the next start is 3, so 2 == 3 -
     * 1 and it returns 2. Position 1 returns 1. Position 4 is in the last section, so the lookup
     * for the next section gives -1 and it returns 1.
     */
    @Override
    public int getPinnedState(int section) {
        if (section >= 0 && section < getCount()) {
            // 判断当前和下一个是否为同一组
            int nextSectionPosition = getPositionForSection(getSectionForPosition(section) + 1);
            if (nextSectionPosition != -1 && section == nextSectionPosition - 1) {
                return 2;
            }
            // normal state
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Removal changes the current list in place, so setting the flag back to false leaves that
     * list as it is.
     */
    public void setHideInviting(boolean hideInviting) {
        this.hideInviting = hideInviting;
        removeInvitingItem(items);
        buildSections();
        notifyDataSetChanged();
    }

    public void setItems(List<OrgViewItem> items, boolean isOnlyMyOrg) {
        // The list passed in is itself changed before the adapter keeps it, so the caller's list
        // object loses the row as well.
        removeInvitingItem(items);

        this.items = items;
        buildSections();
        notifyDataSetChanged();
    }

    /**
     * Scans from the end and removes at most one type-3 row, the last one. Returns without change
     * when hideInviting is not set or CollectionUtils reports the list empty.
     */
    private void removeInvitingItem(List<OrgViewItem> items) {
        if (!hideInviting || !CollectionUtils.isNotEmptyCollection(items))
            return;
        for (int i = items.size() - 1; i >= 0; i--) {
            OrgViewItem item = items.get(i);
            if (item.type == 3) {
                items.remove(item);
                break;
            }
        }
    }


    /**
     * Passed to every contact row's bind in getView; it stays null until setLetterView is called.
     */
    private ContactIndexer letterView;

    public void setLetterView(ContactIndexer letterView) {
        this.letterView = letterView;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row's type field is used directly as the view type, so it has to stay within 0 to 4 to
     * fit below getViewTypeCount's 5.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * A row starts a section at position 0 or where its type differs from the row before. For
     * example, types [0, 1, 1, 2, 2, 4] give starts 0, 1, 3 and 5. getView also uses this test to
     * decide whether to show spacing.
     */
    private boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }
        return getItemViewType(position) != getItemViewType(position - 1);
    }

    /**
     * Returns -1 for an out-of-range section index, and getPinnedState relies on this for the last
     * section.
     */
    @Override public int getPositionForSection(int sectionIndex) {
        if (sectionIndex >= 0 && sectionIndex < sectionPositions.size()) {
            return sectionPositions.get(sectionIndex);
        }
        return -1;
    }

    @Override public int getSectionForPosition(int position) {
        if (position >= 0 && position < getCount()) {
            // Binary search needs ascending positions, which buildSections guarantees. A miss
            // returns -(insertion point) - 1, so -index - 2 is the last start at or before the
            // position. For example, with starts [0, 1, 3, 5], position 4 gives -4, and -(-4) - 2
            // = 2, which is the section starting at 3.
            int index = Arrays.binarySearch(sectionPositions.toArray(), position);
            return index < 0 ? -index - 2 : index;
        }
        return -1;
    }

    /**
     * sectionTitles and sectionPositions are parallel, and the same index describes one section in
     * both.
     */
    private List<String> sectionTitles = new ArrayList<String>();
    private List<Integer> sectionPositions = new ArrayList<Integer>();

    /**
     * Both lists are cleared and refilled from the current items. This must run after every change
     * to the rows, because the index methods read only these cached lists.
     */
    private void buildSections() {
        sectionTitles.clear();
        sectionPositions.clear();
        for (int i = 0; i < getCount(); i++) {
            if (isSectionStart(i)) {
                // A null title becomes an empty string, so getSections still holds exactly one
                // entry per section.
                sectionTitles.add(items.get(i).title == null ? "" : String.valueOf(items.get(i).title));
                sectionPositions.add(i);
            }
        }
    }

    @Override public Object[] getSections() {
        return sectionTitles.toArray();
    }

    /**
     * Views and holders are created per type only when no recycled view is supplied. ListView
     * hands back recycled views of the same view type, so the tag cast in the second switch
     * matches the holder that was created.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        if (convertView == null) {
            switch (itemType) {
                case 0:
                    convertView = inflater.inflate(R.layout.title_item, null);
                    convertView.setTag(new TitleViewHolder2(convertView));
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.department_item, null);
                    convertView.setTag(new DepartmentViewHolder(convertView));
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.simple_list_item_4, null);
                    convertView.setTag(new ContactItemHolder(convertView));
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.simple_list_item_inviting_people, null);
                    convertView.setTag(new BaseViewHolder(context, convertView));
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.org_member_size_item, null);
                    convertView.setTag(new BaseViewHolder(context, convertView));
                    break;
            }
        }
        switch (itemType) {
            case 0: {
                TitleViewHolder2 holder = (TitleViewHolder2) convertView.getTag();
                // A null title hides the text view instead of showing an empty line.
                if (items.get(position).title != null) {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(items.get(position).title);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }
                break;
            }
            // Type-3 rows are shown as inflated, with no per-row data bound.
            case 3: {
                BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
                break;
            }
            case 4: {
                BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
                TextView memberCount = null;
                int size = items.get(position).size;
                // A size of -1 hides the count with INVISIBLE, which keeps its space. Any other
                // value, including zero, is formatted through the member_count string resource.
                if (size == -1) {
                    memberCount = (TextView) holder.findView(R.id.member_count);
                    memberCount.setVisibility(View.INVISIBLE);
                } else {
                    memberCount = (TextView) holder.findView(R.id.member_count);
                    memberCount
                            .setText(context.getResources().getString(R.string.member_count, items.get(position).size));
                    memberCount.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                DepartmentViewHolder holder = (DepartmentViewHolder) convertView.getTag();
                BranchVo branchVo = items.get(position).branchVo;
                holder.nameView.setText(branchVo.name);
                // Concatenation produces a String, so setText shows the count as text.
                holder.userCountView.setText(branchVo.userCounts + "");
                holder.line.setVisibility(View.VISIBLE);
                // The spacer appears only on the first department row of a run, which separates
                // the run from the rows above.
                if (isSectionStart(position)) {
                    holder.space.setVisibility(View.VISIBLE);
                } else {
                    holder.space.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                ContactItemHolder contactHolder = (ContactItemHolder) convertView.getTag();
                UserVo userVo = items.get(position).userVo;
                contactHolder.bind(activity, letterView, userVo, position);
                // As for departments, only the first contact row of a run shows the header spacer.
                if (isSectionStart(position)) {
                    contactHolder.headerSpace.setVisibility(View.VISIBLE);
                } else {
                    contactHolder.headerSpace.setVisibility(View.GONE);
                }
                break;
            }
        }
        return convertView;
    }

    /**
     * Only a PinnedHeaderListView receives the first visible position; other list types are
     * ignored.
     */
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
            } catch (Exception e) {

            }
        }
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Holds the title view of a type-0 row, looked up once when the row is inflated.
     */
    class TitleViewHolder2 {
        TextView titleView;

        TitleViewHolder2(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the four child views of a type-1 row so getView avoids repeated findViewById calls.
     */
    class DepartmentViewHolder {

        TextView nameView;
        TextView userCountView;
        View line;
        View space;

        DepartmentViewHolder(View view) {
            line = view.findViewById(R.id.line);
            space = view.findViewById(R.id.space);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            userCountView = (TextView) view.findViewById(R.id.tv_user_count);
        }
    }

    /**
     * Scans from the end and writes the size into the last type-4 row only. Sections are not
     * rebuilt because no type changes. When CollectionUtils reports the list empty, nothing is
     * written and no refresh happens.
     */
    public void setMemberCount(int size) {
        if (CollectionUtils.isNotEmptyCollection(items)) {
            int index = items.size() - 1;
            for (int i = index; i >= 0; i--) {
                if (items.get(i).type == 4) {
                    items.get(i).size = size;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
}
