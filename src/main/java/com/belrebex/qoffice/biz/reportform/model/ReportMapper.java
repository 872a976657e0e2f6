/*
 * Turns chart-report protocol objects into view objects. Single-item conversions are abstract and
 * come from ReportMapperImpl, while this class builds list, paged-list, date and detail-map
 * conversions on top of them. A detail map becomes a table of rows, whose first row serves as
 * column headers. It also yields one ChartValue per later row, pairing each header with that row's
 * cell parsed to two decimals.
 */
package com.belrebex.qoffice.biz.reportform.model;

import android.text.TextUtils;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.ReportType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.mapstruct.factory.Mappers;

public abstract class ReportMapper {
    /**
     * Mappers.getMapper finds the implementation by the ReportMapperImpl name, so that class must
     * keep its name and package.
     */
    public static ReportMapper INSTANCE = Mappers.getMapper(ReportMapper.class);

    public abstract ReportTypeVo aceToVo(ReportType reportType);

    public abstract ReportDataVo aceToVo(ReportData reportData);

    public abstract ReportDeptVo aceToVo(ReportDept reportDept);

    public ReportDataListVo aceToVo(ReportDataList reportDataList){
        ReportDataListVo vo = new ReportDataListVo();
        vo.setListCount(reportDataList.getListCount());
        List<ReportData> list = reportDataList.getDateList();
        List<ReportDataVo> voList = reportDataToVos(list);
        vo.setReportDataVos(voList);
        return vo;
    }

    /**
     * Null input gives an empty list, and a null element passes through aceToVo as a null entry
     * rather than being skipped; reportDataToVos follows the same rules.
     */
    public List<ReportDeptVo> acesToVos(List<ReportDept> depts){
        List<ReportDeptVo> vos = new ArrayList<>();
        if(depts != null){
            for (ReportDept dept : depts){
                ReportDeptVo vo = aceToVo(dept);
                vos.add(vo);
            }
        }
        return vos;
    }

    public List<ReportDataVo> reportDataToVos(List<ReportData> reportDatas){
        List<ReportDataVo> vos = new ArrayList<>();
        if(reportDatas != null){
            for (ReportData data : reportDatas){
                ReportDataVo vo = aceToVo(data);
                vos.add(vo);
            }
        }
        return vos;
    }

    /**
     * 格式化时间
     */
    public String reportDateToFormat(long time){
        // time is epoch milliseconds, shown with DateUtils.DATE_FORMAT, the same formatter
        // DailyFormFragment uses for the picked date.
        Date date = new Date(time);
        return DateUtils.DATE_FORMAT.format(date);
    }

    /**
     * Returns contents (every row, header row included), one ChartValue per data row, and the map
     * title. Rows follow the map's iteration order, so which row acts as header depends on the Map
     * behind getDetailMap.
     */
    public Triplet<List<List<String>>, List<ChartValue>, String> aceToVo(ReportDetailMap reportDetailMap){
        List<List<String>> contents = new ArrayList<>();
        List<ChartValue> chartValues = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        int idx = 0;
        for (Map.Entry<String, ArrayList<String>> en : reportDetailMap.getDetailMap().entrySet()) {
            ArrayList<String> oneLine = en.getValue();
            contents.add(oneLine);
            if(idx == 0) headers = oneLine;
            else {
                ChartValue chartValue = new ChartValue();
                int idy = 0;
                for (String key : oneLine) {
                    if (idy == 0){
                        chartValue.setTitle(key);
                    } else {
                        // Column 0 is the series title, and each other cell pairs with the header
                        // in the same column. For example, headers [name, Mon, Tue] and row [A,
                        // 3.456, x] give title A with (Mon, 3.46) and (Tue, 0.0). A row longer
                        // than the header row throws IndexOutOfBoundsException.
                        FormData data = new FormData(headers.get(idy), strToDouble(oneLine.get(idy)));
                        chartValue.appedFormData(data);
                    }
                    idy ++;
                }
                chartValues.add(chartValue);
            }
            idx++;
        }
        return new Triplet<>(contents, chartValues, reportDetailMap.getTitle());
    }

    private double strToDouble(String str){
        double value = 0;
        if(! TextUtils.isEmpty(str)) {
            try{
                value = Double.parseDouble(str);
            } catch (Exception e){
                value = 0;
            }
        }
        // Locale.CHINA keeps the decimal separator a dot so Double.parseDouble can read the text
        // back; empty or unparsable input has already become 0.
        return Double.parseDouble(String.format(Locale.CHINA, "%.2f", value));
    }
}
