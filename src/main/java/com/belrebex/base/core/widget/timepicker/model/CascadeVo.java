/*
 * A tree node holding a title and a list of child nodes of the same type, for cascading picker
 * levels. Two static helpers work on one level: one finds a node by exact title, the other turns
 * the level's nodes into their titles in the same order.
 */
package com.belrebex.base.core.widget.timepicker.model;

import android.text.TextUtils;

import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CascadeVo {

    private String title;
    private List<CascadeVo> subdata;

    /**
     * Scans in list order and returns the first node whose title equals the given one, so with
     * duplicate titles the earlier node wins. A null or empty list, an empty title or no match
     * gives null, so callers must check the result before reading its subdata.
     */
    public static CascadeVo getCascadeVo(List<CascadeVo> cascadeVos, String title) {
        if (CollectionUtils.isEmptyCollection(cascadeVos) || TextUtils.isEmpty(title)) {
            return null;
        }

        for (CascadeVo item : cascadeVos) {
            if (title.equals(item.getTitle())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Always returns a new list, never null, with one entry per node: an empty list for null or
     * empty input, and a null entry for a node whose title was never set.
     */
    public static List<String> transformCascadeText(List<CascadeVo> subdata) {
        if (CollectionUtils.isEmptyCollection(subdata)) {
            return new ArrayList<>();
        }

        List<String> temp = new ArrayList<>(subdata.size());
        for (CascadeVo vo : subdata) {
            temp.add(vo.getTitle());
        }

        return temp;
    }

    public List<CascadeVo> getSubdata() {
        return subdata;
    }

    public void setSubdata(List<CascadeVo> subdata) {
        this.subdata = subdata;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
