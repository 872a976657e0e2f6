/*
 * Callback receiving bar names with their top offsets, plus unit.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import com.belrebex.qoffice.biz.reportform.model.ChartName;

import java.util.List;

public interface ChartNameListener {
    void onChartNamesReady(List<ChartName> chartNames, String unit);
}
