/*
 * Builds alphabet sections for a contact list, implementing SectionIndexer. On construction and on
 * updateIndexer, init asks the subclass to sort the list and then reads each item's first name. It
 * starts a new section each time the first character differs from the previous section's letter,
 * recording that letter and its start position in two parallel lists. The lookups map between list
 * positions and section indexes through those lists.
 */
package com.belrebex.core.widget.letter;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactIndexer<T> implements SectionIndexer{
    protected List<String>  mSections      = new ArrayList<>();
    protected List<Integer> mPositions     = new ArrayList<>();
    /**
     * Shared with subclasses, which sort it and annotate its items in place.
     */
    protected List<T>     mContactList;
    private int             mCount;

    public ContactIndexer(List<T> list) {
        mContactList = list;
        init();
    }

    /**
     * Runs from the super constructor, before a subclass constructor body, so sort and
     * getFirstName can rely only on mContactList at that point.
     */
    private void init() {
        if (null != mContactList && mContactList.size() > 0) {
            sort();

            mCount = mContactList.size();
            String firstName;
            String lastFirstChar = null;
            for (int i = 0; i < mCount; i++) {
                firstName = getFirstName(i);
                // Only the first character names a section. Empty first names are skipped and do
                // not reset lastFirstChar, and letters stay unique only because sorting groups
                // equal letters together.
                if (firstName.length() > 1)
                    firstName = firstName.substring(0, 1);
                if(!TextUtils.isEmpty(firstName) && !firstName.equals(lastFirstChar)) {
                    mSections.add(firstName);
                    mPositions.add(i);
                    lastFirstChar = firstName;
                }
            }
        }
    }
    public void clearIndexr(){
        mSections.clear();
        mPositions.clear();
        mCount=0;
    }
    public abstract void sort();

    /**
     * Returns a section index only when position is exactly the start of a section, and -1
     * otherwise.
     */
    public int getAlphaSession(int position){
        if (!(position >= 0 && position < mCount)) {
            return -1;
        }else{
            return mPositions.indexOf(position);
        }
    }

    @Override
    public int getPositionForSection(int section) {
        if(section >= 0 && section < mSections.size()){
            return mPositions.get(section);
        }
        return -1;
    }
    public int getSectionForItem(String string){
        return mSections.indexOf(string);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (!(position >= 0 && position < mCount)) {
            return -1;
        }

        // Scans back to the last section that starts at or before position: with starts [0, 5, 9],
        // position 7 gives 1. A position before the first start falls through to 0.
        for (int i = mPositions.size() - 1; i >= 0; i--) {
                if (position >= mPositions.get(i)) {
                    return i;
                }
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    protected abstract String getFirstName(int position);

    public String getSessionAlpha(int session){
        if(session >= 0 && session < mSections.size()){
            return mSections.get(session);
        }
        return "";
    }

    /**
     * Returns the live section list itself, so it changes when the indexer is rebuilt.
     */
    public List<String> getSessions(){
        return mSections;
    }
    public void updateIndexer(){
        clearIndexr();
        init();
    }
    /**
     * A null list becomes an empty one, so init builds no sections and mCount stays at the 0 set
     * by clearIndexr.
     */
    public void updateIndexer(List<T> list){
        this.mContactList = list;
        if(null == list){
            mContactList = new ArrayList<T>();
        }
        updateIndexer();
    }
}
