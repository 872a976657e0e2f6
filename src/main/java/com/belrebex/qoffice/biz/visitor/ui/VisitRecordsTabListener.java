/*
 * Reports an analytics click event for the visit-records tab the user selects, mapping tab
 * positions 0, 1 and 2 to their own event ids; unselecting or reselecting a tab reports nothing.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.designtablayout.TabLayout;

class VisitRecordsTabListener implements TabLayout.OnTabSelectedListener {
    final VisitRecordsActivity recordsActivity;

    VisitRecordsTabListener(VisitRecordsActivity recordsActivity) {
        this.recordsActivity = recordsActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the TabLayout, and any position other than 0, 1 or 2 reports no
        // event.
        if (tab.getPosition() == 0) {
            DotClickReporter.report(EventIds.VISIT_RECORDS_FIRST_TAB);
        } else if (tab.getPosition() == 1) {
            DotClickReporter.report(EventIds.VISIT_RECORDS_SECOND_TAB);
        } else if (tab.getPosition() == 2) {
            DotClickReporter.report(EventIds.VISIT_RECORDS_THIRD_TAB);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
