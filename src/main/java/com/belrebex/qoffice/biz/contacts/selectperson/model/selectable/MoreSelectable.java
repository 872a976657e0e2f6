/*
 * Represents a "more" row of one of two kinds, users or branches, with a display title; the row
 * itself can't be picked, and its id depends only on the kind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

public class MoreSelectable implements Selectable {
    public static final int TYPE_USER = 1;
    public static final int TYPE_BRANCH = 2;

    private int moreType;
    private String title;

    public MoreSelectable(int moreType, String title) {
        this.moreType = moreType;
        this.title = title;
    }

    public int getMoreType() {
        return moreType;
    }

    public String getTitle() {
        return title;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A "more" row can't be picked itself. */
    @Override
    public String getSelectType() {
        return TYPE_DISABLE;
    }

    @Override
    public String getSelectId() {
        // The title plays no part in the id, so TYPE_BRANCH always gives "more2" and two rows of
        // the same kind share an id.
        return "more" + moreType;
    }
}
