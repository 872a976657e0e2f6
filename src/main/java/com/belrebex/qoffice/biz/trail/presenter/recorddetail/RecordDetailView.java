/*
 * Callback contract through which the presenter delivers a loaded trail record.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

public interface RecordDetailView extends BaseView {
    /**
     * 显示轨迹详情
     */
    void showRecord(TrailRecord record);
}
