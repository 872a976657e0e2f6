/*
 * Supplies the contacts screen's swipeable pages from an ordered list of (title, type) pairs. That
 * list gives the tab count and titles, and getItem turns each type number into a fragment. The
 * short-number tab (type 7) can be inserted at index 1 or removed at runtime. Because
 * getItemPosition reports every page as gone, the pager rebuilds its pages after each such change.
 * Titles of the highlighted friends tab and of the short-number tab (while its preference is on)
 * end in an image span, and getTabView adds a dot for positions flagged through setTabDot or
 * setShortcutDot.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.addressbook.AddressBookFragment;
import com.belrebex.qoffice.biz.contacts.publicservice.ServiceGroupFragment;
import com.belrebex.qoffice.biz.contacts.shortnum.fragment.ShortNumListFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.ContactsHeaderFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.GroupFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.MyFriendsFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.RolodexMainFragment;
import com.belrebex.qoffice.biz.tag.list.TagListFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

/**
 * Positions index into tabs, so any change to the list must be followed by notifyDataSetChanged
 * before the pager asks for pages again.
 */
public class ContactsPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Pair<String, Integer>> tabs;

    private Context context;
    private boolean friendHighlighted = false;
    private boolean shortNumFirst = false;
    /** Tab positions that show a red dot after their title. */
    private final SparseBooleanArray tabDots = new SparseBooleanArray();

    public ContactsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        tabs = new ArrayList<>();
        // Types are not in position order: the tag tab (type 6) sits at index 5 and the
        // public-service tab (type 5) at index 6.
        tabs.add(new Pair<>(context.getString(R.string.contacts_tab),
                0));
        tabs.add(new Pair<>(context.getString(
                R.string.contacts_tab_group), 1));
        tabs.add(new Pair<>(context.getString(
                R.string.contacts_tab_friend), 2));
        tabs.add(new Pair<>(context.getString(
                R.string.contacts_tab_address_book), 3));
        tabs.add(new Pair<>(context.getString(
                R.string.contacts_tab_card), 4));
        tabs.add(new Pair<>(context.getString(
                R.string.tag), 6));
        tabs.add(new Pair<>(context.getString(
                R.string.public_service_phone), 5));
        // Read once here; a stored value overrides the default of true, and later changes come
        // only through setShortNumFirst.
        shortNumFirst = PrefsHelper.getInstance().getBooleanWithDefault("short_num_list_first",
                true);
    }

    private boolean isShortNumFirst() {
        return shortNumFirst;
    }


    /**
     * androidx Pair.equals compares both members, so a fresh pair with the same title and type 7
     * matches the one already in the list. Showing inserts it at index 1, shifting every later tab
     * right by one; hiding removes it. Calls that don't change visibility, or come while the list
     * is empty, do nothing.
     */
    public void setShortNumVisible(boolean visible) {
        if (CollectionUtils.isNotEmptyCollection(tabs)) {
            Pair<String, Integer> shortNumTag = new Pair<>(
                    context.getString(R.string.contacts_tab_short_num), 7);
            tabs.contains(shortNumTag);
            if (!visible && tabs.contains(shortNumTag)) {
                tabs.remove(shortNumTag);
                notifyDataSetChanged();
            } else if (visible && !tabs.contains(shortNumTag)) {
                tabs.add(1, shortNumTag);
                notifyDataSetChanged();
            }
        }
    }

    public void setFriendHighlighted(boolean highlighted) {
        this.friendHighlighted = highlighted;
        notifyDataSetChanged();
    }

    /**
     * Only acts when position holds the short-number tab; any other position is ignored. The value
     * is persisted but no refresh is triggered, so the title icon follows on the next getPageTitle
     * call.
     */
    public void setShortNumFirst(int position, boolean shortNumFirst) {
        if (getTabType(position) == 7) {
            this.shortNumFirst = shortNumFirst;
            PrefsHelper.getInstance().putBoolean2("short_num_list_first",
                    shortNumFirst);
        }
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isNotEmptyCollection(tabs)) {
            return tabs.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The friends tab gets the icon while setFriendHighlighted(true) is in force; the
        // short-number tab gets it whenever the short-number preference is on.
        if (getTabType(position) == 2 && friendHighlighted) {
            return buildTitleWithIcon(position);
        }
        if (getTabType(position) == 7 && isShortNumFirst()) {
            return buildTitleWithIcon(position);
        }
        return tabs.get(position).first;
    }

    @Override
    public Fragment getItem(int position) {
        // The pair's type number, not the position, picks the fragment, so reordering tabs needs
        // no change here.
        int type = getTabType(position);
        switch (type) {
            case 0:
                return ContactsHeaderFragment.newInstance();
            case 1:
                return new GroupFragment();
            case 2:
                return new MyFriendsFragment();
            case 3:
                return new AddressBookFragment();
            case 4:
                return new RolodexMainFragment();
            case 5:
                return ServiceGroupFragment.newInstance();
            case 6:
                return TagListFragment.newInstance(false);
            case 7:
                return ShortNumListFragment.newInstance(false);
            // Unknown types fall back to the contacts home page.
            default:
                return ContactsHeaderFragment.newInstance();
        }
    }


    // POSITION_NONE, so pages are recreated whenever the tab list changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * The title gets one trailing space that the image span then covers. For "Friends" (length 7),
     * the text becomes "Friends " and the span covers index 7 to 8. The drawable is 8 dp wide and
     * 16 dp tall.
     */
    public SpannableString buildTitleWithIcon(int position) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.disk_share_tab);
        int contentHeight = CommonUtils.dipToPx(context, 8.0F);
        drawable.setBounds(0, 0, contentHeight, 2 * contentHeight);
        String title = tabs.get(position).first;
        SpannableString sysString = new SpannableString(title + " ");
        ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        sysString.setSpan(imgSpan, title.length(), title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sysString;
    }

    /**
     * Throws from ArrayList.get when position is outside 0 to getCount() - 1.
     */
    public int getTabType(int position) {
        return tabs.get(position).second;
    }

    /**
     * Dots are keyed by position, not type, so a flag stays at its index when setShortNumVisible
     * shifts the tabs. Nothing is redrawn here; only later getTabView calls see the change.
     */
    public void setTabDot(int position, boolean show) {
        tabDots.put(position, show);
    }

    /** The red dot of the contacts-home tab (type 0), which lists the shortcuts. */
    public void setShortcutDot(boolean show) {
        // Flags every position whose type is 0; in the constructor's list that is just index 0.
        for (int i = 0; i < getCount(); i++) {
            if (getTabType(i) == 0) {
                setTabDot(i, show);
            }
        }
    }

    /** The tab's own view: its title, followed by a red dot while one is set for the position. */
    public View getTabView(int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(getPageTitle(position));
        // Positions never set read as false and show no dot.
        if (tabDots.get(position)) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disk_share_tab, 0);
        }
        return view;
    }
}
