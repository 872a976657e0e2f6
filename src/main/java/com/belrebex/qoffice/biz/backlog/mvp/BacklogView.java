/*
 * Callbacks the backlog presenter uses to hand over sorted backlog items, their counts, and
 * approval success.
 */
package com.belrebex.qoffice.biz.backlog.mvp;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.worknum.BacklogInfo;

import java.util.List;
import java.util.TreeMap;

public interface BacklogView extends BaseView {

    void showBacklogs(List<BacklogInfo> backlogInfos);

    void showBacklogCounts(TreeMap<Long,Integer> counts);

    void onApproveSucceeded();
}
