package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.collection.model.CollectionVo;

/**
 * Posted once a collection is added and stored, so that open lists show it.
 */
public class EventAddCollection {
    public CollectionVo collectionVo;

    public EventAddCollection(CollectionVo collectionVo) {
        this.collectionVo = collectionVo;
    }
}
