package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;

/**
 * View for the meeting share screen.
 */
public interface MeetShareView extends BaseView {
    /**
     * Receives the string emitted by sendPrompt.
     */
    void showShareUrl(String url);
}
