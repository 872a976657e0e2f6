/*
 * Loads one page of topics for a department and report type. It passes the unmapped protocol topic
 * list to the view, or shows ErrorHandler's message on failure.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.data.ReportRepository;
import com.belrebex.qoffice.biz.reportform.data.ReportRepositoryImpl;

import java.util.List;

public class TopicListPresenter extends RxPresenter<TopicListView> {
    private ReportRepository repository;

    public TopicListPresenter() {
        repository = ReportRepositoryImpl.getInstance();
    }

    /**
     * 分页获取主题列表
     */
    public void loadTopics(long deptId, int reportType, long lastTopicId) {
        // The next page is requested by passing the id of the last topic already shown. Pages hold
        // up to 20 items, a limit set by the repository, and no list is kept here.
        subscribeObservable(repository.queryTopicList(deptId, reportType, lastTopicId), new Callback2<List<TopicData>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, message) -> {
                    getView().showMessage(message);
                });
            }

            @Override
            public void onSuccess(List<TopicData> topics) {
                getView().showTopics(topics);
            }
        });
    }
}
