/*
 * Callbacks a view implements to learn that a calendar entry was created or modified.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseView;

public interface CalendarAttachmentView extends BaseView {

    void onCalendarCreated();

    void onCalendarModified();
}
