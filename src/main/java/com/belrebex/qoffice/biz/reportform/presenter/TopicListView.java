/*
 * View contract that receives each loaded page of topics as protocol objects.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.chartreport.TopicData;

import java.util.List;

public interface TopicListView extends BaseView {
    void showTopics(List<TopicData> topics);
}
