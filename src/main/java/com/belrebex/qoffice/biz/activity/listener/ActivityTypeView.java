/*
 * Single callback through which ActivityTypePresenter hands the loaded activity types to the
 * screen.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;

import java.util.List;

public interface ActivityTypeView extends BaseView {

    /**
     * show types of activity
     */
    void showActivityTypes(List<ActivityTypeVO> types);
}
