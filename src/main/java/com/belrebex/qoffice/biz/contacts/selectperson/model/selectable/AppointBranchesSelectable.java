/*
 * Holds a list of department ids as a selectable row that can't be picked; its select id is built
 * from the whole list, so two such rows are only told apart by their list contents.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

import java.util.List;

public class AppointBranchesSelectable implements Selectable {

    private List<Long> departList;

    public AppointBranchesSelectable(List<Long> departList) {
        this.departList = departList;
    }

    public List<Long> getDepartList() {
        return departList;
    }

    public void setDepartList(List<Long> departList) {
        this.departList = departList;
    }

    /** The appointed departments row can't be picked itself. */
    @Override
    public String getSelectType() {
        return TYPE_DISABLE;
    }

    @Override
    public String getSelectId() {
        // The id is the list's own string form, such as [3, 7] for an ArrayList of 3 and 7; a null
        // list gives the text null.
        return String.valueOf(departList);
    }
}
