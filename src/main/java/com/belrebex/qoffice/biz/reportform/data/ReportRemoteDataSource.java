/*
 * Wraps four blocking chart report client calls as RxJava observables: report data lists, report
 * departments, report details and paged topic lists. When subscribed, each observable first runs
 * the inherited connectivity check. It then creates empty holders, lets the client fill them, and
 * either emits the filled holder and completes on status code 0 or emits an AceException built
 * from the code and the result's message. Observable.create does not switch threads, so the
 * blocking call runs on whatever thread subscribes.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.chartreport.ChartReportClient;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.ReportResult;
import com.belrebex.protocol.chartreport.TopicData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ReportRemoteDataSource extends NetworkChecker {
    /**
     * Lazily created shared instance; the class holds no other state.
     */
    private static ReportRemoteDataSource instance;

    private ReportRemoteDataSource() {
    }

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static ReportRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ReportRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ReportRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * 查询报表数据列表
     */
    public Observable<ReportDataList> queryReportData(ReportDataQuery query) {
        return Observable.create(emitter -> {
            // With no connection, this method emits nothing more; what the subscriber gets in that
            // case is left to isThereInternetConnection, which is given the emitter.
            if (isThereInternetConnection(emitter)) {
                ReportDataList list = new ReportDataList();
                ReportResult result = new ReportResult();
                // The client fills list and result in place and returns a status code, where 0
                // means success.
                int code = ChartReportClient.get().getReportDataList(query, list, result);
                if (code == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    // The error carries the client's status code together with the message the
                    // client wrote into result.
                    emitter.onError(new AceException(code, result.getErrorMsg()));
                }
            }
        });
    }

    /**
     * 查询报表部门
     */
    public Observable<List<ReportDept>> queryReportDepts(long orgId, int reportType) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ReportDept> list = new ArrayList<>();
                ReportResult result = new ReportResult();
                // Same flow as queryReportData, with department records collected into list.
                int code = ChartReportClient.get().getReportDept(orgId, reportType, list, result);
                if (code == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, result.getErrorMsg()));
                }
            }
        });
    }

    /**
     * 查询明细数据
     */
    public Observable<ReportDetailMap> queryReportDetail(long reportId, long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ReportDetailMap map = new ReportDetailMap();
                ReportResult result = new ReportResult();
                // Here the client fills a detail map instead of a list.
                int code = ChartReportClient.get().getReportDetail(reportId, orgId, map, result);
                if (code == 0) {
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, result.getErrorMsg()));
                }
            }
        });
    }

    /**
     * 分页获取主题列表
     */
    public Observable<List<TopicData>> queryTopicList(ReportDataQuery query) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<TopicData> list = new ArrayList<>();
                ReportResult result = new ReportResult();
                // Paging is carried by the query's last-id and page-size fields, which the caller
                // sets.
                int code = ChartReportClient.get().getTopicList(query, list, result);
                if (code == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, result.getErrorMsg()));
                }
            }
        });
    }
}
