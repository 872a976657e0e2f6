/*
 * Declares the report feature's data access as Observable-returning queries for paged report data,
 * departments for a report type, paged topic lists and report details. Paging works by passing the
 * id of the last item already received, not a page number.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * In the detail query's Triplet, the first part is a table of string rows, the second is a list of
 * chart values and the third is a string.
 */
public interface ReportRepository {
    /**
     * 分页查询报表数据
     *
     * @param deptId        部门ID
     * @param date          日期
     * @param reportType    报表类型
     * @param lastReportId  最后一条数据id
     */
    Observable<ReportDataListVo> queryReportData(long deptId, long date, int reportType, long lastReportId);

    /**
     * 查询报表部门
     */
    Observable<List<ReportDeptVo>> queryReportDepts(int reportType);

    /**
     * 分页获取主题列表
     */
    Observable<List<TopicData>> queryTopicList(long deptId, int reportType, long lastTopicId);

    /**
     * 查询明细数据
     */
    Observable<Triplet<List<List<String>>, List<ChartValue>, String>> queryReportDetail(long reportId, long orgId);
}
