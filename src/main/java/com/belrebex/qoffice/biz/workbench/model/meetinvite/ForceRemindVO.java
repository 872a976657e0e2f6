/*
 * Holds a reminder's text, channel and recipients, and converts them to the protocol MIReminder
 * via toAce. remindType packs two independent flags into one int: SMS (1), phone (2), both (3), or
 * neither (app only, 0). msgRemind and phoneRemind read one flag each. setMsgRemind and
 * setPhoneRemind flip one flag while keeping the other.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.meetinginvite.MIReminder;

import java.util.ArrayList;
import java.util.List;

public class ForceRemindVO {

    public static final int REMIND_APP = 0;
    public static final int REMIND_SMS = 1;
    public static final int REMIND_PHONE = 2;
    public static final int REMIND_SMS_PHONE = 3;

    private String warnContent;
    private int remindType = REMIND_APP;
    private List<PinyinMemberAble> warnMembers;

    public int getRemindType() {
        return remindType;
    }

    public String getWarnContent() {
        return warnContent;
    }

    public List<PinyinMemberAble> getWarnMembers() {
        return warnMembers;
    }

    /**
     * True for REMIND_SMS (1) and REMIND_SMS_PHONE (3), i.e. whenever the SMS flag is set
     * regardless of phone.
     */
    public boolean msgRemind() {
        return remindType == REMIND_SMS || remindType == REMIND_SMS_PHONE;
    }

    public boolean phoneRemind() {
        return remindType == REMIND_PHONE || remindType == REMIND_SMS_PHONE;
    }

    /**
     * Adds or removes the SMS flag while keeping phone: from REMIND_PHONE (2), true gives
     * REMIND_SMS_PHONE (3), and from 3, false gives 2. States already matching the request, and
     * values outside 0 to 3, are left unchanged.
     */
    public void setMsgRemind(boolean remind) {
        if (remind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_SMS;
                    break;
                case REMIND_PHONE:
                    remindType = REMIND_SMS_PHONE;
                default:
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_SMS:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_PHONE;
                default:
                    break;
            }
        }
    }

    /**
     * Mirror of setMsgRemind for the phone flag: from REMIND_SMS (1), true gives 3, and from 3,
     * false gives 1.
     */
    public void setPhoneRemind(boolean remind) {
        if (remind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_PHONE;
                    break;
                case REMIND_SMS:
                    remindType = REMIND_SMS_PHONE;
                default:
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_PHONE:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_SMS;
                default:
                    break;
            }
        }
    }

    /**
     * Accepts any int without checking; a value outside 0 to 3 makes msgRemind and phoneRemind
     * both false, and the two toggles then leave it as is.
     */
    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setWarnContent(String warnContent) {
        this.warnContent = warnContent;
    }

    public void setWarnMembers(List<PinyinMemberAble> warnMembers) {
        this.warnMembers = warnMembers;
    }

    public MIReminder toAce(){
        MIReminder miReminder = new MIReminder();
        miReminder.setWarnContent(warnContent);
        miReminder.setRemindtype(remindType);
        // With a null or empty warnMembers, setWarnMembers is never called on the MIReminder.
        if(CollectionUtils.isNotEmptyCollection(warnMembers)){
            miReminder.setWarnMembers(new ArrayList<String>());
            for (PinyinMemberAble memberAble : warnMembers) {
                // Only each member's uid is sent, appended in list order.
                miReminder.getWarnMembers().add(memberAble.getUid());
            }
        }
        return miReminder;
    }
}
