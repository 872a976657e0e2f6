package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

/**
 * Posted when a tag is changed or deleted.
 */
public class EventTagListChange {
    public TagGroupVO changeTag;
    public TagGroupVO delTag;
}
