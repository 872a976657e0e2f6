/*
 * Implements the report repository on top of the remote data source. Each query fills a
 * ReportDataQuery or passes ids through, calls the remote source, and where needed maps protocol
 * objects to view objects through ReportMapper. Data, department and topic queries take the org id
 * from the current account session, while detail queries take it from the caller. Department
 * results are changed so that every department's type list starts with an extra entry whose type
 * id is 0.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportMapper;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ReportRepositoryImpl implements ReportRepository {
    /**
     * Lazily created shared instance, set up by getInstance with the same double-checked pattern
     * as the remote source.
     */
    private static ReportRepositoryImpl instance;

    private ReportRepositoryImpl() {
    }

    public static ReportRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (ReportRepositoryImpl.class) {
                if (instance == null) {
                    instance = new ReportRepositoryImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 分页查询报表数据
     *
     * @param deptId       部门ID
     * @param date         日期
     * @param reportType   报表类型
     * @param lastReportId 最后一条数据id
     */
    @Override
    public Observable<ReportDataListVo> queryReportData(long deptId, long date, int reportType, long lastReportId) {
        // The org id is read here, when the observable is built, not when it is subscribed.
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        ReportDataQuery query = new ReportDataQuery();
        query.setOrgId(currentOrgId);
        query.setDeptId(deptId);
        query.setLastReportId(lastReportId);
        // Fixed page size of 20. For example, after receiving reports whose last id is 540,
        // passing 540 as lastReportId asks for the next 20.
        query.setPageSize(20);
        query.setReportDate(date);
        query.setReportType(reportType);
        return ReportRemoteDataSource.getInstance().queryReportData(query).map(dataList -> ReportMapper.INSTANCE.aceToVo(dataList));
    }

    /**
     * 查询报表部门
     */
    @Override
    public Observable<List<ReportDeptVo>> queryReportDepts(int reportType) {
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        return ReportRemoteDataSource.getInstance().queryReportDepts(currentOrgId, reportType).map(reportDeptList -> {
            List<ReportDeptVo> voList = ReportMapper.INSTANCE.acesToVos(reportDeptList);
            // 每个部门的类型列表最前面加入“全部报表”
            for (ReportDeptVo vo : voList) {
                // A null type list is replaced with an empty one so the insertion below cannot
                // fail.
                if (vo.getTypeList() == null) {
                    vo.setTypeList(new ArrayList<>());
                }
                // Index 0 puts this type id 0 entry first, so in each mapped result every
                // department gets exactly one such entry ahead of its own types.
                vo.getTypeList().add(0, new ReportTypeVo(0, "全部报表"));
            }
            return voList;
        });
    }

    /**
     * 分页获取主题列表
     */
    @Override
    public Observable<List<TopicData>> queryTopicList(long deptId,
                                               int reportType,
                                               long lastTopicId) {
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        ReportDataQuery query = new ReportDataQuery();
        query.setOrgId(currentOrgId);
        query.setDeptId(deptId);
        // Topic queries reuse the report query type, so the last topic id travels in the
        // lastReportId field, and no report date is set.
        query.setLastReportId(lastTopicId);
        query.setPageSize(20);
        query.setReportType(reportType);
        // Topics are returned as the protocol objects, without going through the mapper.
        return ReportRemoteDataSource.getInstance().queryTopicList(query);
    }

    /**
     * 查询明细数据
     */
    @Override
    public Observable<Triplet<List<List<String>>, List<ChartValue>, String>> queryReportDetail(long reportId,
                                                                                        long orgId) {
        // The mapper turns the detail map into the Triplet of rows, chart values and a string.
        return ReportRemoteDataSource.getInstance().queryReportDetail(reportId, orgId).map(detailMap -> ReportMapper.INSTANCE.aceToVo(detailMap));
    }
}
