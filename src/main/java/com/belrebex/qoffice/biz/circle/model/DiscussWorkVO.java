/*
 * Body of a work-discussion feed, type 3, which CircleMapper fills from the content's title and
 * its at-users JSON.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

public class DiscussWorkVO extends FeedBaseVO {

    private String title;
    private List<SimpleUser> specialUsers;

    public List<SimpleUser> getSpecialUsers() {
        return specialUsers;
    }

    public String getTitle() {
        return title;
    }

    public void setSpecialUsers(List<SimpleUser> specialUsers) {
        this.specialUsers = specialUsers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
