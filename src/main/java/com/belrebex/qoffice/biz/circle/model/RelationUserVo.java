/*
 * Pairs a uid with a display name, both fixed at construction; the constructor takes uid first,
 * the reverse of the field order.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class RelationUserVo implements Serializable {
    private String name;
    private String uid;

    public RelationUserVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
