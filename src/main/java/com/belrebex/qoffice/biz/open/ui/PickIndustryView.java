/*
 * View contract that receives the top-level industry list to display.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.teamsrv.PIndustry;

import java.util.List;

public interface PickIndustryView extends BaseView{

    void showIndustries(List<PIndustry> industries);
}
