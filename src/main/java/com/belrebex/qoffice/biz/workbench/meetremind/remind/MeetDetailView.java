package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

public interface MeetDetailView extends BaseView {
    void showMeetInvite(MeetInviteVo vo);

    /**
     * Called only after deleteMinutes completes, just after loading is hidden.
     */
    void onMinutesDeleted();

      }
