/*
 * Callbacks through which ActivityOperatePresenter reports activity types, affected members and a
 * finished save to the create and edit screen.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import java.util.List;

/**
 * showActivityTypes receives null when loading the types fails.
 */
public interface ActivityOperateView extends BaseView {

    /**
     * activity types
     */
    void showActivityTypes(List<ActivityTypeVO> types);

    /**
     * members of activity
     */
    void showMembers(List<ActivityMemberVo> members);

    /**
     * the activity was created or modified
     */
    void onActivitySaved(ActivityVO activity);

}
