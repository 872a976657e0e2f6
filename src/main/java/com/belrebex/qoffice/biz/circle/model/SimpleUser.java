/*
 * Identifies a user by id, with an optional display name; three constructors allow neither, only
 * the id, or both.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class SimpleUser implements Serializable {
    private String userId;
    private String name;

    public SimpleUser() {
    }

    public SimpleUser(String userId) {
        this.userId = userId;
    }

    public SimpleUser(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    /** Two users are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleUser)) {
            return false;
        }
        String other = ((SimpleUser) o).userId;
        // Names are ignored, so ("u1", "Ann") equals ("u1", "Bo"); two users whose ids are both
        // null are equal.
        return userId != null ? userId.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: every user with a null id hashes to 0, as they must all share one hash.
        return userId != null ? userId.hashCode() : 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the id changes equals and hashCode, so don't call this while the user is held in a
     * hash set or is a map key.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
