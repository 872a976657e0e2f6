package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.core.widget.tagview.NamedItem;

import java.io.Serializable;

/**
 * A piece of meeting equipment (projector, microphone...) that a room offers or a meeting needs.
 * Two devices are equal when their names are.
 */
public class Device implements NamedItem, Serializable {

    private long id;

    private String name;

    public Device() {
    }

    public Device(String name) {
        this.name = name;
    }

    public Device(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        String other = ((Device) o).name;
        return name != null ? name.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
