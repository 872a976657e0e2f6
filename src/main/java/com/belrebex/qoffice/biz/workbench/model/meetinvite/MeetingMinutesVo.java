/*
 * Holds the minutes of one meeting: the text, the last update time, the attachments and the
 * recorder. isEmpty decides whether any minutes exist by looking only at the text and the
 * attachments. clone gives a copy whose attachment list can be edited without changing the
 * original list. MeetInviteMapper fills it through minutesAce2Vo and turns it back into protocol
 * form through minutesVo2Ace.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import android.text.TextUtils;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingMinutesVo implements Serializable, Cloneable{

    private String content;//会议纪要
    private long updateTime;//最后更新时间

    private List<AttachmentVO> files; //附件

    private MeetInviteMemberVo recorder;//会议纪要记录人

    public String getContent() {
        return content;
    }

    public List<AttachmentVO> getFiles() {
        return files;
    }

    public MeetInviteMemberVo getRecorder() {
        return recorder;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns true only when content is null or "" and files is empty. The recorder and updateTime
     * are not checked, so minutes with a recorder but no text or files still count as empty.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(content) && CollectionUtils.isEmptyCollection(files);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<AttachmentVO> files) {
        this.files = files;
    }

    public void setRecorder(MeetInviteMemberVo recorder) {
        this.recorder = recorder;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * super.clone makes a shallow copy, and then only a non-empty files list is copied with
     * ArrayList.clone. The AttachmentVO elements and the recorder stay shared with the original. A
     * null or empty files list is shared as well.
     */
    @Override
    public MeetingMinutesVo clone() {
        MeetingMinutesVo result = null;
        try {
            result = (MeetingMinutesVo) super.clone();

            if (!CollectionUtils.isEmptyCollection(files)) {
                // This cast requires files to be an ArrayList whenever it holds elements. The
                // class implements Cloneable, so super.clone does not throw here.
                result.files = (List<AttachmentVO>) ((ArrayList<AttachmentVO>) files).clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return result;
    }
}
