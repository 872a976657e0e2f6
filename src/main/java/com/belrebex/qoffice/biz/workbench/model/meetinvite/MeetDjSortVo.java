/*
 * Groups a list of MeetDJDateVO under a long key named creatorName, ordered by that key in
 * descending order.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.util.ArrayList;

public class MeetDjSortVo implements Comparable<MeetDjSortVo> {
    private long creatorName;

    private ArrayList<MeetDJDateVO> createDateList;


    public ArrayList<MeetDJDateVO> getCreateDateList() {
        return createDateList;
    }

    public long getCreatorName() {
        return creatorName;
    }

    public void setCreateDateList(ArrayList<MeetDJDateVO> createDateList) {
        this.createDateList = createDateList;
    }

    public void setCreatorName(long creatorName) {
        this.creatorName = creatorName;

    }

    @Override
    public int compareTo(MeetDjSortVo another) {
        // Larger keys sort first: for 5 against 3 this returns -1. Any key that is not greater
        // returns 1, including an equal one, so this method never returns 0.
        if (this.creatorName > another.creatorName) {
            return -1;
        }
        return 1;
    }
}
