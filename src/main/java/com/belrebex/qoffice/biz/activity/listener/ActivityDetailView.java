/*
 * Callbacks through which ActivityDetailPresenter pushes activity data, comment pages, sign-in and
 * member results, exports and error states to the detail screen.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public interface ActivityDetailView extends BaseView {

    void showActivity(ActivityVO activity);

    void showDetail(ActivityVO activity, List<ActivityCommentListVo> comments, boolean isCommentEnd);

    void showComments(List<ActivityCommentListVo> comments, boolean append, boolean end);

    void onRegisterChanged(boolean register);

    void onCommentDeleted(int position);

    void onSignInInitiated();

    /**
     * memberList holds the everyone, registered and unregistered groups in that order, matching
     * titles by index.
     */
    void showMemberGroups(List<String> titles, List<List<MemberAble>> memberList, int selectIndex);

    void showSignResult(int cnt, long time);

    /**
     * size arrives already truncated to a whole number.
     */
    void showExportedFile(String path, String name, long size);

    void showUnauthorized();

    void onActivityCancelled();

    void onActivityDeleted();
}
