/*
 * Binds the compose-mail screen's widgets to MailWriteActivity by resource id. These include the
 * To, Cc and Bcc contact rows, subject and body editors, signature, web view for quoted content,
 * and the attachment header and list. Nothing here attaches listeners, so unbind only has to null
 * the fields. The constructor must run after the activity's layout is inflated, because every
 * lookup is required and fails if its id is absent.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.textview.EolConvertingEditText;
import com.belrebex.mail.R;
import com.belrebex.mail.other.ItemWriteMailContacts;
import com.belrebex.mail.other.MailWebView;

public class MailWriteActivity_ViewBinding implements Unbinder {
    private MailWriteActivity target;

    /**
     * Each lookup goes through ButterKnife's required helpers, so one missing id or a view of the
     * wrong class aborts the whole bind with an exception that names the field. The activity is
     * then left partly bound.
     */
    public MailWriteActivity_ViewBinding(MailWriteActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.switchingAccount = Utils.findRequiredViewAsType(source, R.id.switching_account, "field 'switchingAccount'", ToggleButton.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
        target.itemMailWriteTo = Utils.findRequiredViewAsType(source, R.id.item_mail_write_to, "field 'itemMailWriteTo'", ItemWriteMailContacts.class);
        target.tvMailWriteCcBcc = Utils.findRequiredViewAsType(source, R.id.tv_mail_write_cc_bcc, "field 'tvMailWriteCcBcc'", TextView.class);
        // Bound as a plain View with no type check, so the layout may use any view class under
        // this id.
        target.tvMailWriteCcBccLayout = Utils.findRequiredView(source, R.id.layout_tv_mail_write_cc_bcc, "field 'tvMailWriteCcBccLayout'");
        target.ccbccPeopleSizeTv = Utils.findRequiredViewAsType(source, R.id.cc_bcc_people_size_tv, "field 'ccbccPeopleSizeTv'", TextView.class);
        target.itemMailWriteCc = Utils.findRequiredViewAsType(source, R.id.item_mail_write_cc, "field 'itemMailWriteCc'", ItemWriteMailContacts.class);
        target.itemMailWriteBcc = Utils.findRequiredViewAsType(source, R.id.item_mail_write_bcc, "field 'itemMailWriteBcc'", ItemWriteMailContacts.class);
        target.llMailWriteCcBcc = Utils.findRequiredViewAsType(source, R.id.ll_mail_write_cc_bcc, "field 'llMailWriteCcBcc'", LinearLayout.class);
        target.etMailWriteSubject = Utils.findRequiredViewAsType(source, R.id.et_mail_write_subject, "field 'etMailWriteSubject'", EditText.class);
        target.attachmentImg = Utils.findRequiredViewAsType(source, R.id.attachment_img, "field 'attachmentImg'", TextView.class);
        target.attachmentAdd = Utils.findRequiredViewAsType(source, R.id.attachment_add, "field 'attachmentAdd'", TextView.class);
        target.attachView = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_view, "field 'attachView'", LinearLayout.class);
        // The body and the signature must be the project's EolConvertingEditText. A plain EditText
        // in the layout under these ids would fail the typed lookup.
        target.etMailWriteContent = Utils.findRequiredViewAsType(source, R.id.et_mail_write_content, "field 'etMailWriteContent'", EolConvertingEditText.class);
        target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EolConvertingEditText.class);
        // MailWebView is a project widget. The layout must declare that exact class, or a subclass
        // of it, for the typed lookup to succeed.
        target.wvMailWrite = Utils.findRequiredViewAsType(source, R.id.wv_mail_write, "field 'wvMailWrite'", MailWebView.class);
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", LinearLayout.class);
        target.switchingAttachment = Utils.findRequiredViewAsType(source, R.id.switching_attachment, "field 'switchingAttachment'", CheckBox.class);
        target.attachmentsTitle = Utils.findRequiredViewAsType(source, R.id.attachments_title, "field 'attachmentsTitle'", RelativeLayout.class);
        target.attachments = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachments'", LinearLayout.class);
        target.attachmentCountTitle = Utils.findRequiredViewAsType(source, R.id.attachment_count_title, "field 'attachmentCountTitle'", TextView.class);
        target.tvItemMailWriteTo = Utils.findRequiredViewAsType(source, R.id.tv_item_mail_write_to, "field 'tvItemMailWriteTo'", TextView.class);
        target.layoutItemMailWriteTo = Utils.findRequiredView(source, R.id.layout_item_mail_write_to, "field 'layoutItemMailWriteTo'");
        target.peopleSizeTv = Utils.findRequiredViewAsType(source, R.id.people_size_tv, "field 'peopleSizeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MailWriteActivity target = this.target;
        // target doubles as the "still bound" flag. Clearing it before the fields makes a repeated
        // unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views so they can be
        // collected with the layout. Any field added to the constructor needs a matching line
        // here.
        target.title = null;
        target.switchingAccount = null;
        target.btnRight = null;
        target.topBar = null;
        target.itemMailWriteTo = null;
        target.tvMailWriteCcBcc = null;
        target.tvMailWriteCcBccLayout = null;
        target.ccbccPeopleSizeTv = null;
        target.itemMailWriteCc = null;
        target.itemMailWriteBcc = null;
        target.llMailWriteCcBcc = null;
        target.etMailWriteSubject = null;
        target.attachmentImg = null;
        target.attachmentAdd = null;
        target.attachView = null;
        target.etMailWriteContent = null;
        target.etSignature = null;
        target.wvMailWrite = null;
        target.reply = null;
        target.switchingAttachment = null;
        target.attachmentsTitle = null;
        target.attachments = null;
        target.attachmentCountTitle = null;
        target.tvItemMailWriteTo = null;
        target.layoutItemMailWriteTo = null;
        target.peopleSizeTv = null;
    }
}
