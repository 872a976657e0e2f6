/*
 * Receives each activity page from ActivityListPresenter, with flags for the last and first page.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import java.util.List;

public interface ActivityListView extends BaseView {

    void showActivities(List<ActivityVO> activities, boolean isEnd, boolean isFirst);
}
