/*
 * Wraps a title as a list item that reports the disabled select type and uses the title itself as
 * its select id.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

/**
 * A section title in a selection list; it can't be picked.
 */
public class StringSelectable implements Selectable {
    private final String title;

    public StringSelectable(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getSelectType() {
        return TYPE_DISABLE;
    }

    @Override
    public String getSelectId() {
        return title;
    }

    /**
     * Two titles with the same text give the same UUID.
     */
    @Override
    public String getUUID() {
        return TYPE_DISABLE + title;
    }
}
