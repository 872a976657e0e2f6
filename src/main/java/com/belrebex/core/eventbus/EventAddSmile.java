package com.belrebex.core.eventbus;

import com.belrebex.base.core.db.entity.CustomSmileEntity;

import java.util.List;

/**
 * Posted when custom smiles were added (one entity), re-ordered (the entities) or moved to the
 * front (their icon ids).
 */
public class EventAddSmile {
    public CustomSmileEntity entity;
    public List<CustomSmileEntity> entities;
    public List<Long> iconIds;

    public EventAddSmile(CustomSmileEntity entity) {
        this.entity = entity;
    }

    public EventAddSmile(List<CustomSmileEntity> entities) {
        this.entities = entities;
    }

    public EventAddSmile(java.util.ArrayList<Long> iconIds) {
        this.iconIds = iconIds;
    }
}
