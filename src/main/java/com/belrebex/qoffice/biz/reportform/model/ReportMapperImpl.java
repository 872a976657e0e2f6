/*
 * Supplies ReportMapper's single-item conversions by copying fields into new view objects. A
 * department also converts its type list through reportTypeArrayListToReportTypeVoList, and a
 * report item's date becomes text through the inherited reportDateToFormat.
 */
package com.belrebex.qoffice.biz.reportform.model;

import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportType;

import java.util.ArrayList;
import java.util.List;

public class ReportMapperImpl extends ReportMapper {

    @Override
    public ReportDeptVo aceToVo(ReportDept reportDept) {
        // Null input maps to null in all three conversions; ReportMapper's list helpers keep such
        // nulls as entries.
        if ( reportDept == null ) {
            return null;
        }

        ReportDeptVo reportDeptVo = new ReportDeptVo();

        reportDeptVo.setDeptId( reportDept.getDeptId() );
        reportDeptVo.setDeptName( reportDept.getDeptName() );
        reportDeptVo.setTypeList( reportTypeArrayListToReportTypeVoList( reportDept.getTypeList() ) );

        return reportDeptVo;
    }

    /**
     * Unlike ReportMapper's list helpers, a null type list stays null, so a ReportDeptVo's type
     * list may be null.
     */
    protected List<ReportTypeVo> reportTypeArrayListToReportTypeVoList(ArrayList<ReportType> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        List<ReportTypeVo> list = new ArrayList<ReportTypeVo>( arrayList.size() );
        for ( ReportType reportType : arrayList ) {
            list.add( aceToVo( reportType ) );
        }

        return list;
    }

    @Override
    public ReportTypeVo aceToVo(ReportType reportType) {
        if ( reportType == null ) {
            return null;
        }

        ReportTypeVo reportTypeVo = new ReportTypeVo();

        reportTypeVo.setTypeId( reportType.getTypeId() );
        reportTypeVo.setTypeName( reportType.getTypeName() );

        return reportTypeVo;
    }

    @Override
    public ReportDataVo aceToVo(ReportData reportData) {
        if ( reportData == null ) {
            return null;
        }

        ReportDataVo reportDataVo = new ReportDataVo();

        reportDataVo.setId( reportData.getId() );
        reportDataVo.setTitle( reportData.getTitle() );
        // The millisecond date is formatted here, so ReportDataVo carries display text rather than
        // a timestamp.
        reportDataVo.setReportDate(reportDateToFormat(reportData.getReportDate()));
        reportDataVo.setReportId( reportData.getReportId() );

        return reportDataVo;
    }
}
