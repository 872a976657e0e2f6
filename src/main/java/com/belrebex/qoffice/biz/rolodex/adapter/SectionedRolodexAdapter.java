/*
 * Groups RolodexInfo records into sections keyed by a pinyin key of each name and shows them as
 * one flat, section-ordered list with a SectionIndexer and a pinned header. rebuildSections runs
 * from the constructor and from updateItems. It buckets the records, sorts the keys and records
 * where each section starts. getItem, getSectionForPosition and getPositionForSection then map
 * flat positions through those start offsets. Name-to-key results are cached in a map owned by
 * RolodexMainActivity, which this adapter both reads and fills. getView binds card_list_item rows
 * and tags the phone icons for the shared click listener.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedRolodexAdapter extends BaseAdapter
        implements AbsListView.OnScrollListener, SectionIndexer {

    private RolodexMainActivity activity;

    /**
     * getCount uses the size of this list, which equals the total of all section sizes because
     * rebuildSections puts each record in exactly one section.
     */
    private List<RolodexInfo> items;
    /**
     * Keys in sorted order; a key's index in this list is its section number.
     */
    private List<String> sectionKeys = new ArrayList<>();
    private Map<String, List<RolodexInfo>> sectionItems = new HashMap<>();
    /**
     * Flat start position of each section, parallel to sectionKeys; e.g. sections of 3, 4 and 2
     * records give 0, 3, 7.
     */
    private List<Integer> sectionOffsets = new ArrayList<>();

    /**
     * Maps each key to its start offset; it is filled alongside sectionOffsets.
     */
    private Map<String, Integer> sectionIndexByKey = new HashMap<>();
    private View.OnClickListener clickListener;

    public SectionedRolodexAdapter(RolodexMainActivity activity, List<RolodexInfo> list, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.items = list;
        this.clickListener = onClickListener;
        rebuildSections();
    }

    /**
     * 根据position获取对应的item
     */
    @Override
    public RolodexInfo getItem(int position) {
        try {
            // Finds the section, then indexes into it by the distance from the section's start.
            // With offsets 0, 3, 7, position 5 is section 1, index 2. Any failure, e.g. an
            // out-of-range position giving section -1, returns null.
            int section = getSectionForPosition(position);
            String key = sectionKeys.get(section);
            List<RolodexInfo> infos = sectionItems.get(key);
            return infos.get(position - getPositionForSection(section));

        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void rebuildSections() {
        // The cache is shared with the activity, so keys added here last across rebuilds.
        Map<String, String> pinyinMap = activity.getPinyinMap();

        // All four structures are cleared together so no section from a previous list mixes in.
        sectionIndexByKey.clear();
        sectionItems.clear();
        sectionKeys.clear();
        sectionOffsets.clear();

        for (RolodexInfo info : items) {
            String name = info.getName();

            String nameKey;
            try {
                // Reuses a cached key, or computes one and caches it; if the conversion throws,
                // the name goes to "#".
                if (pinyinMap.containsKey(name)) {
                    nameKey = pinyinMap.get(name);
                } else {
                    nameKey = PinyinMatcher.getPinyinKey(name);
                    pinyinMap.put(name, nameKey);
                }
            } catch (Exception e) {
                // names that cannot be converted go to the "#" section
                nameKey = "#";
            }

            // A key starting with an ASCII letter, or a comma (the character class also admits
            // it), forms its own section, one per distinct key. Any other key shares the "#"
            // section.
            if (nameKey.matches("^[a-z,A-Z].*$")) {
                if (sectionKeys.contains(nameKey)) {
                    sectionItems.get(nameKey).add(info);
                } else {
                    sectionKeys.add(nameKey);
                    List<RolodexInfo> infos = new ArrayList<>();
                    infos.add(info);
                    sectionItems.put(nameKey, infos);
                }
            } else {
                if (sectionKeys.contains("#")) {
                    sectionItems.get("#").add(info);
                } else {
                    sectionKeys.add("#");
                    List<RolodexInfo> infos = new ArrayList<>();
                    infos.add(info);
                    sectionItems.put("#", infos);
                }
            }
        }

        // Natural string order puts "#" ahead of letters and uppercase ahead of lowercase. Offsets
        // are computed after this sort so they follow the shown order.
        Collections.sort(sectionKeys);

        // A running total of earlier section sizes gives each section's start; e.g. sizes 3, 4, 2
        // give 0, 3, 7.
        int offset = 0;
        for (int i = 0; i < sectionKeys.size(); i++) {
            sectionIndexByKey.put(sectionKeys.get(i), offset);
            sectionOffsets.add(offset);
            offset += sectionItems.get(sectionKeys.get(i)).size();
        }
    }

    /**
     * Rebuilds the sections for the new list but does not notify the list view.
     */
    public void updateItems(List<RolodexInfo> items) {
        this.items = items;
        rebuildSections();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections return -1.
        if (section >= 0 && section < sectionOffsets.size()) {
            return sectionOffsets.get(section);
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position >= 0 && position < getCount()) {
            // Arrays.binarySearch returns the index on an exact hit, or minus the insertion point
            // minus one otherwise, so -index-2 is the section that starts before position. With
            // offsets 0, 3, 7 and position 5 the search gives -3 and the result is 1. This needs
            // ascending offsets, which rebuildSections gives because no section is empty.
            int index = Arrays.binarySearch(sectionOffsets.toArray(), position);
            return index >= 0 ? index : -index - 2;
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        // The section labels are the sorted keys themselves.
        return sectionKeys.toArray();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.card_list_item, null);
        }

        // getItem returns null for positions it cannot map, and the row is then returned unbound.
        RolodexInfo info = getItem(position);
        if (info == null) {
            return convertView;
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView postView = (TextView) convertView.findViewById(R.id.post);
        TextView orgNameView = (TextView) convertView.findViewById(R.id.orgname);
        TextView mobileIcon = (FontIcon) convertView.findViewById(R.id.img_mobile);
        TextView msnIcon = (FontIcon) convertView.findViewById(R.id.img_msn);
        View orgTypeIcon = convertView.findViewById(R.id.org_type_icon);
        View cloudLayout = convertView.findViewById(R.id.cloud_layout);
        nameView.setText("");
        postView.setText("");
        orgNameView.setText("");

        String content = info.getContent();

        // A nonzero card type shows the org type icon, and type 1 shows the cloud layout.
        if (info.getCardType() != 0) {
            orgTypeIcon.setVisibility(View.VISIBLE);
        } else {
            orgTypeIcon.setVisibility(View.GONE);
        }

        if (info.getType() == 1 ) {
            cloudLayout.setVisibility(View.VISIBLE);
        } else {
            cloudLayout.setVisibility(View.GONE);
        }

        if (!TextUtil.isNullText(content)) {
            try {
                // The name is shortened before display, and the first phone entry is written back
                // onto the record.
                nameView.setText(RolodexInfoHelper.shortenName(RolodexInfoHelper.getJsonValue(content, "name")));
                List<RolodexItemVo> phoneList = RolodexInfoHelper.parseItemList(content, "phone");
                if (CollectionUtils.isNotEmptyCollection(phoneList)) {
                    info.setPhoneNum(phoneList.get(0).getValue());
                }
                List<RolodexItemVo> companyList = RolodexInfoHelper.parseItemList(content, "company");
                if (CollectionUtils.isNotEmptyCollection(companyList)) {
                    // Keeps the first org and the first title and stops when both are set, then
                    // hides either view that stayed empty.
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

                    orgNameView.setVisibility(orgNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    postView.setVisibility(postView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    orgNameView.setVisibility(View.GONE);
                    postView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String phoneNum = info.getPhoneNum();
        // The mobile icon is tagged "dialog*" plus the number and the message icon the bare
        // number, so one listener can tell the two actions apart.
        if (!TextUtil.isNullText(phoneNum)) {
            mobileIcon.setEnabled(true);
            msnIcon.setEnabled(true);
            mobileIcon.setTag("dialog*" + info.getPhoneNum());
            msnIcon.setTag(info.getPhoneNum());
            mobileIcon.setOnClickListener(clickListener);
            msnIcon.setOnClickListener(clickListener);
        } else {
            mobileIcon.setEnabled(false);
            msnIcon.setEnabled(false);
        }

         /*识别失败提示*/
        if (nameView.getText().length() == 0 && orgNameView.getText().length() == 0
                && postView.getText().length() == 0) {
            // Fallback text when name, organisation and post all stayed empty.
            nameView.setText(R.string.rolodex_recognize_failed);
        }

        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Header update failures are swallowed so scrolling is not interrupted.
        if (view instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
