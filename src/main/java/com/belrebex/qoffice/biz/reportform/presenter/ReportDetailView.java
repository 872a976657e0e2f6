/*
 * View contract for the report detail screen. It shows the detail triplet and comment lists, and
 * is told when a comment was submitted or deleted, including the deleted comment's position.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;

import java.util.List;

public interface ReportDetailView extends BaseView {
    void showReportDetail(Triplet<List<List<String>>, List<ChartValue>, String> detail);
    void showComments(List<CommentInfo> dataList, boolean isLoadMore);
    void onCommentSubmitted();

    void onCommentDeleted(int position, CommentInfo commentInfo);
}
