/*
 * Lists the sources a friend request can come from, each with a label read from string resources.
 */
package com.belrebex.qoffice.biz.friends.data;

import com.belrebex.component.AppContext;
import com.belrebex.sdcy.R;

/**
 * The labels are read through AppContext's application when the enum is first used, so that must
 * be set up before then; SOURCE_NULL's label is empty.
 */
public enum SourceEnum {
    SOURCE_MOBILE(AppContext.getApplication().getString(R.string.mobile_list)),
    SOURCE_CONTACTS(AppContext.getApplication().getString(R.string.contacts_tab)),
    SOURCE_NET(AppContext.getApplication().getString(R.string.source_net)),
    SOURCE_SCAN(AppContext.getApplication().getString(R.string.source_scan)),
    SOURCE_TRIB(AppContext.getApplication().getString(R.string.source_trib)),
    SOURCE_NULL("")

    ;


    private String source;

    SourceEnum(String s) {
        this.source = s;
    }

    public String getSource() {
        return source;
    }

}
