/*
 * Lists business cards, given either as RolodexInfo or as SearchResult wrapping one, in sections
 * keyed by the first letter of the card name, with a pinned header and a section index.
 * rebuildSections buckets the items into sectionItems under sorted sectionTitles and records each
 * section's first row in sectionOffsets. getItem, getSectionForPosition, getPositionForSection and
 * getPinnedState all read these, so rows appear in section order rather than in the order of
 * items. rebuildSections must run after every change to items, which the constructor and both
 * update methods do before the list is redrawn. getView fills a row from the card's JSON content
 * and reports taps to the ContactSelectListener.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.info.RolodexListFragment.ContactSelectListener;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedRolodexAdapter2 extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener, SectionIndexer {
    /**
     * Holds RolodexInfo or SearchResult elements; getCount uses its size, so it must equal the
     * total of all section buckets.
     */
    private List items;
    private List<String> highlightedCardIds;

    private List<String> sectionTitles = new ArrayList<String>();
    /**
     * Maps a section title to its items, kept in the order they appear in items.
     */
    private Map<String, List> sectionItems = new HashMap<String, List>();

    // 每个 section 的起始位置
    private List<Integer> sectionOffsets = new ArrayList<>();
    /**
     * Maps a title to its starting row; filled in the same pass as sectionOffsets.
     */
    private Map<String, Integer> sectionIndexByTitle = new HashMap<>();

    private Context context;
    private ContactSelectListener listener;

    public SectionedRolodexAdapter2(Context context, List<RolodexInfo> items, ContactSelectListener listener, boolean isAudio) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        rebuildSections();
    }

    /**
     * 实现PinnedHeaderAdapter.configurePinnedHeader
     */
    @Override
    public void configurePinnedHeader(View arg0, int arg1, int arg2) {
        Object item = getItem(arg1);
        RolodexInfo rolodex;
        if (item instanceof RolodexInfo) {
            rolodex = (RolodexInfo) item;
        } else if (item instanceof SearchResult) {
            rolodex = ((SearchResult) item).rolodexVo.getInfo();
        } else {
            rolodex = null;
        }
        if (rolodex != null) {
            // 计算首字母，但不设置到头部视图
            String first = rolodex.getName();
            String s = "#";
            try {
                s = PinyinMatcher.getFirstLetter(first);
            } catch (Exception e) {
            }
            s.matches("^[a-z,A-Z].*$");
        }
    }

    /**
     * 实现PinnedHeaderAdapter.getPinnedState
     */
    @Override
    public int getPinnedState(int arg0) {
        // Returns 0 outside the list, 2 for the last row of a section and 1 otherwise; e.g. with
        // offsets [0, 3, 7], row 2 is in section 0, the next section starts at 3, so the result is
        // 2.
        if (arg0 >= 0 && arg0 < getCount()) { // in the range
            // For the last section the next index is past the end and getPositionForSection
            // returns -1, so its rows get 1.
            int nextReal = getPositionForSection(getSectionForPosition(arg0) + 1);
            if (nextReal != -1 && arg0 == nextReal - 1) { // if next real row is close (must be a header one), then pushed up
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * 按首字母分组，并计算每个 section 的起始位置
     */
    public void rebuildSections() {
        // All four structures are cleared together so no title, bucket or offset from the previous
        // items survives.
        sectionIndexByTitle.clear();
        sectionItems.clear();
        sectionTitles.clear();
        sectionOffsets.clear();
        for (Object item : items) {
            RolodexInfo rolodex;
            if (item instanceof RolodexInfo) {
                rolodex = (RolodexInfo) item;
            } else if (item instanceof SearchResult) {
                rolodex = ((SearchResult) item).rolodexVo.getInfo();
            } else {
                // An item of any other type ends the rebuild here, leaving only the sections built
                // from earlier items and skipping the sort and offset pass.
                return;
            }

            String first = rolodex.getName();
            // Names whose first letter cannot be computed keep "#", which the else branch files
            // under the "#" section.
            String s = "#";
            try {
                s = PinyinMatcher.getFirstLetter(first);
            } catch (Exception e) {
            }
            // Titles matching the pattern get a section of their own; anything else, including
            // "#", goes under "#".
            if (s.matches("^[a-z,A-Z].*$")) {
                if (sectionTitles.contains(s)) {
                    sectionItems.get(s).add(item);
                } else {
                    sectionTitles.add(s);
                    List<Object> sectionList = new ArrayList<>();
                    sectionList.add(item);
                    sectionItems.put(s, sectionList);
                }
            } else {
                if (sectionTitles.contains("#")) {
                    sectionItems.get("#").add(item);
                } else {
                    sectionTitles.add("#");
                    List<Object> sectionList = new ArrayList<>();
                    sectionList.add(item);
                    sectionItems.put("#", sectionList);
                }
            }
        }
        // Sorting comes after bucketing, so the offsets follow the sorted title order; "#" sorts
        // before letters by character code.
        Collections.sort(sectionTitles);

        int sectionOffset = 0;
        for (int i = 0; i < sectionTitles.size(); i++) {
            sectionIndexByTitle.put(sectionTitles.get(i), sectionOffset);
            sectionOffsets.add(sectionOffset);
            // Each offset is the total size of the sections before it, e.g. section sizes 3, 4, 2
            // give offsets 0, 3, 7.
            sectionOffset += sectionItems.get(sectionTitles.get(i)).size();
        }
    }

    /**
     * 设置需要高亮的名片 id
     */
    public void setHighlightedCardIds(List<String> ids) {
        this.highlightedCardIds = ids;
    }

    /**
     * Replaces the list, rebuilds the sections and only then notifies, so the list view never
     * reads offsets computed for the old items.
     */
    public void updateItems(List items) {
        this.items = items;
        rebuildSections();
        notifyDataSetChanged();
    }

    public void updateItemsWithQuery(List items, String query) {
        this.items = items;
        rebuildSections();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        try {
            int section = getSectionForPosition(position);
            // Row position minus the section start is the index inside that bucket; e.g. with
            // offsets [0, 3, 7] row 5 is item 2 of section 1. An out-of-range row lands in the
            // catch and yields null.
            return sectionItems.get(sectionTitles.get(section)).get(position - getPositionForSection(section));
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    @Override
    public int getPositionForSection(int arg0) {
        if (arg0 >= 0 && arg0 < sectionOffsets.size()) {
            return sectionOffsets.get(arg0);
        } else {
            return -1;
        }
    }

    @Override
    public int getSectionForPosition(int arg0) {
        if (arg0 >= 0 && arg0 < getCount()) {
            int index = Arrays.binarySearch(sectionOffsets.toArray(), arg0);
            // A miss returns -(insertion point) - 1, and -index - 2 turns that into insertion
            // point - 1, the section that starts before the row; e.g. row 5 in [0, 3, 7] gives -3,
            // then 1.
            return index < 0 ? -index - 2 : index;
        } else {
            return -1;
        }
    }

    @Override
    public Object[] getSections() {
        // Titles come back in sorted order, matching the section indices used by
        // getPositionForSection.
        return sectionTitles.toArray();
    }


    @Override
    public View getView(int arg0, View arg1, ViewGroup parent) {
        RolodexInfo clicked = null;
        if (arg1 == null) {
            // Inflates only when there is no recycled row; the text fields are cleared below
            // because a reused row still holds the previous card's values.
            arg1 = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);
        }
        Object item = getItem(arg0);
        if (item == null){
            return arg1;
        } else if (item instanceof RolodexInfo) {
            clicked = (RolodexInfo) item;
        } else if (item instanceof SearchResult) {
            clicked = ((SearchResult) item).rolodexVo.getInfo();
        } else {
            return arg1;
        }

        if (clicked == null) {
            return arg1;
        }

        RelativeLayout info_layout = (RelativeLayout) arg1.findViewById(R.id.rolodex_content);
        TextView nameView = (TextView) arg1.findViewById(R.id.name);
        TextView postView = (TextView) arg1.findViewById(R.id.post);
        TextView orgView = (TextView) arg1.findViewById(R.id.orgname);
        TextView timeView = (TextView) arg1.findViewById(butterknife.R.id.time);
        nameView.setText("");
        postView.setText("");
        orgView.setText("");
        timeView.setText("");

        String jsonContent = clicked.getContent();

        String time = clicked.getCreateDate();
        // Keeps only the first 10 characters of the creation time; shorter strings are shown
        // unchanged.
        if (time != null && time.length() > 10) {
            time = time.substring(0, 10);
        }

        // Cards whose cardId is in the highlighted list get the rolodex_mainadapter_p background;
        // the else branch resets a recycled row to the normal one.
        if (null != highlightedCardIds && highlightedCardIds.contains(clicked.getCardId())) {
            info_layout.setBackgroundResource(R.drawable.rolodex_mainadapter_p);
        } else {
            info_layout.setBackgroundResource(R.drawable.rolodex_item);
        }
        timeView.setText(time);
        if (!TextUtil.isNullText(jsonContent)) {
            try {
                String name = RolodexInfoHelper.getJsonValue(jsonContent, "name");
                nameView.setText(name);
                List<RolodexItemVo> phones = RolodexInfoHelper.parseItemList(jsonContent, "phone");

                if (phones != null && phones.size() > 0) {
                    // Binding also writes the first phone value back onto the RolodexInfo, so the
                    // object handed to the listener on a tap carries it.
                    clicked.setPhoneNum(phones.get(0).getValue());
                }
                List<RolodexItemVo> companys = RolodexInfoHelper.parseItemList(jsonContent, "company");

                if (companys != null && companys.size() > 0) {
                    for (int i = 0; i < companys.size(); i++) {
                        final String key = companys.get(i).getKey();
                        String value = companys.get(i).getValue();
                        // Only the first org and the first title fill their views; the loop stops
                        // once both views have text.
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

                }
            } catch (Exception e) {
                // On a parse failure the row keeps whatever was set before the failure.
                e.printStackTrace();
            }
        }
        final RolodexInfo finalClicked = clicked;
        // Each bind installs a new debouncing listener that captures the card shown in this row at
        // that moment.
        arg1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                listener.onContactSelected(finalClicked, finalClicked.getCardId());
                // Redraws every row after the listener has run.
                SectionedRolodexAdapter2.this.notifyDataSetChanged();
            }
        });
        return arg1;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
        // Passes the first visible row to the pinned header list so it can place its header; any
        // exception from the update is swallowed.
        if (arg0 instanceof PinnedHeaderListView){
            try {
                ((PinnedHeaderListView) arg0).updatePinnedHeader(arg1);
            } catch (Exception e) {
            }
        }
    }
}
