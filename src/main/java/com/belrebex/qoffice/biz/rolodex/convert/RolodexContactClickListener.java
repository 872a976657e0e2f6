/*
 * Handles taps on a business card's phone icon, message icon and phone bar, taking the number or
 * text to act on from the tapped view's tag. The two icon branches first report a usage event
 * chosen by the type of the host activity. They then either send through PersonDetailActions or
 * copy the text. The phone bar opens a CallOptionDialogs option list that also receives the extra
 * info set through setExtraInfo. Some tags start with a prefix that selects a confirmation dialog
 * or a shorter option list; the prefix and one separator character are stripped before the value
 * is used.
 */
package com.belrebex.qoffice.biz.rolodex.convert;

import android.app.Activity;
import android.view.View;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.sdcy.R;

/**
 * 名片联系人按钮点击事件
 * 
 */
public class RolodexContactClickListener implements View.OnClickListener {

    /**
     * Host screen; its type picks the analytics event, and every dialog and action started here
     * runs against it.
     */
    private Activity activity;
    /**
     * Passed as-is to sendSms and showOptionsDialog; it stays null until setExtraInfo is called,
     * so set it before the first click.
     */
    private String extraInfo;
    /**
     * Kept in a field so the cancel listener can dismiss its own dialog; each confirmation-style
     * click replaces it with a new dialog.
     */
    private CommonDialog confirmDialog;

    public RolodexContactClickListener(Activity activity) {
        this.activity = activity;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public void onClick(View v) {
        // A view without a tag carries no value to act on, so the click is ignored.
        if (v.getTag() == null) {
            return;
        }
        final Object tagObject = v.getTag();
        final String tag = tagObject.toString();
        switch (v.getId()) {
            case R.id.img_mobile:
                if (activity instanceof RolodexMainActivity) {
                    DotClickReporter.report(UsageEvents.namecardlistPhoneClick);
                    DotClickReporter.report(UsageEvents.workbenchIssuesMyreceivedDetailViewapprovalClick);
                } else if (activity instanceof RolodexInfoActivity) {
                    DotClickReporter.report(UsageEvents.workbenchPersonalreminderDetailTowritenoteClick);
                } else if (activity instanceof MainActivity) {
                    DotClickReporter.report(UsageEvents.trajectoryRecordClick);
                }

                // "dialog" prefixed tags ask for confirmation first; the number starts after the prefix and separator
                if (tag.startsWith("dialog")) {
                    confirmDialog = new CommonDialog(activity);
                    // For a tag such as "dialog_123", substring(7) gives "123", which is both
                    // shown in the dialog and sent on confirm; a tag of exactly "dialog" is too
                    // short and makes substring throw.
                    confirmDialog.setTitleAndDesc("", tag.substring(7));
                    confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                        }
                    });

                    confirmDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            PersonDetailActions.sendSms(activity, "", tag.substring(7), extraInfo, "");
                        }
                    });
                    confirmDialog.show();
                } else {
                    // Without the prefix, the whole tag is sent as the number.
                    PersonDetailActions.sendSms(activity, "", tag, extraInfo, "");
                }
                break;

            case R.id.img_msn:
                // The view's own context is checked before the stored activity, so the later
                // RolodexMainActivity branch only runs when the view's context is some other
                // object.
                if (v.getContext() instanceof RolodexMainActivity) {
                    DotClickReporter.report(UsageEvents.namecardlistMessageClick);
                } else if (activity instanceof RolodexMainActivity) {
                    DotClickReporter.report(UsageEvents.workbenchIssuesMyreceivedDetailViewemailClick);
                } else if (activity instanceof RolodexInfoActivity) {
                    DotClickReporter.report(UsageEvents.workbenchPersonalreminderWeeknoteClick);
                } else if (activity instanceof MainActivity) {
                    DotClickReporter.report(UsageEvents.trajectoryMyRecordShareClick);
                }
                // The full tag is copied; no prefix is stripped in this branch.
                PersonDetailActions.copyText(activity, tag);
                break;
            case R.id.mobile_bar:

                // "copy" is four characters, so substring(5) skips it plus one separator; these
                // tags offer only copy and cancel.
                if (tag.startsWith("copy")) {
                    final String[] _tags = new String[] { v.getContext().getString(R.string.copy), v.getContext().getString(R.string.dialog_cancle) };
                    CallOptionDialogs.showOptionsDialog(activity, _tags, tag.substring(5), "", false, extraInfo, v.getContext().getResources()
                            .getString(R.string.current_device_to_call));
                } else if (tag.startsWith("nomsn")) {
                    // "nomsn" is five characters, so substring(6) drops it and a separator; this
                    // list adds calling from this device but has no message option.
                    final String[] _tags = new String[] { v.getContext().getString(R.string.current_device_to_call), v.getContext().getString(R.string.copy), v.getContext().getString(R.string.dialog_cancle) };
                    CallOptionDialogs.showOptionsDialog(activity, _tags, tag.substring(6), "", false, extraInfo, v.getContext().getResources()
                            .getString(R.string.current_device_to_call));
                } else {
                    // Plain tags get the full list: call from this device, message, copy and
                    // cancel.
                    final String[] _cCalls = new String[] { v.getContext().getString(R.string.current_device_to_call), v.getContext().getString(R.string.guide_msg), v.getContext().getString(R.string.copy), v.getContext().getString(R.string.dialog_cancle) };
                    CallOptionDialogs.showOptionsDialog(activity, _cCalls, tag, "", false, extraInfo, v.getContext().getResources()
                            .getString(R.string.current_device_to_call));
                }

            default:
                break;
        }
    }
}
