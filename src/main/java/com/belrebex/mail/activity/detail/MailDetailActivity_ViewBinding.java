/*
 * Looks up the mail detail screen's views in a source view and stores them in MailDetailActivity's
 * fields, then nulls them again on unbind. The constructor fetches each id with
 * Utils.findRequiredView or findRequiredViewAsType, which fail when the view is missing or has
 * another type, and name the field in the error. unbind works once: it clears target first, so a
 * second call throws IllegalStateException instead of touching the activity again.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.ScrollListView;
import com.belrebex.mail.R;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.other.NonLockingScrollView;

public class MailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding. null means unbind has already run.
   */
  private MailDetailActivity target;

  /**
   * source must be the root that contains every id below. All of them are required, so a layout
   * lacking any one of them makes construction fail.
   */
  public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
    this.target = target;

    // Stored as a plain View with no cast, so its field can be any View type.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // Also checks that the found view is a ProgressBar before assigning it.
    target.progressMail = Utils.findRequiredViewAsType(source, R.id.progressMail, "field 'progressMail'", ProgressBar.class);
    target.tvMailDetailSubject = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_subject, "field 'tvMailDetailSubject'", TextView.class);
    target.tvMailDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_time, "field 'tvMailDetailTime'", TextView.class);
    target.tvMailDetailAttachmentTop = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_top, "field 'tvMailDetailAttachmentTop'", TextView.class);
    target.tvMailDetailAttachmentTopFont = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_top_font, "field 'tvMailDetailAttachmentTopFont'", FontIcon.class);
    target.tvMailDetailSend = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_send, "field 'tvMailDetailSend'", TextView.class);
    target.tvMailDetailAllPeople = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_all_people, "field 'tvMailDetailAllPeople'", TextView.class);
    // The web view is checked against the project's own MailWebView class, not the platform
    // WebView.
    target.mailDetailWebview = Utils.findRequiredViewAsType(source, R.id.mail_detail_webview, "field 'mailDetailWebview'", MailWebView.class);
    target.tvMailDetailAttachmentBottom = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_bottom, "field 'tvMailDetailAttachmentBottom'", TextView.class);
    target.lvMailDetailAttachment = Utils.findRequiredViewAsType(source, R.id.lv_mail_detail_attachment, "field 'lvMailDetailAttachment'", ScrollListView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.detailScrollview = Utils.findRequiredViewAsType(source, R.id.detail_scrollview, "field 'detailScrollview'", NonLockingScrollView.class);
    target.etMailDetailRestore = Utils.findRequiredViewAsType(source, R.id.et_mail_detail_restore, "field 'etMailDetailRestore'", EditText.class);
    target.quickSend = Utils.findRequiredViewAsType(source, R.id.quick_send, "field 'quickSend'", Button.class);
    // This view and the ones below, up to schedule_mail, are untyped lookups, so the layout may
    // use any widget for them.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.webViewDivider = Utils.findRequiredView(source, R.id.webview_divider, "field 'webViewDivider'");
    target.actionPhone = Utils.findRequiredView(source, R.id.action_phone, "field 'actionPhone'");
    target.actionChat = Utils.findRequiredView(source, R.id.action_chat, "field 'actionChat'");
    // The field name and its id are used exactly as the layout spells them.
    target.actionYouban = Utils.findRequiredView(source, R.id.action_youban, "field 'actionYouban'");
    target.barReplyQuick = Utils.findRequiredView(source, R.id.reply_quick, "field 'barReplyQuick'");
    target.barSetUnread = Utils.findRequiredView(source, R.id.set_unread, "field 'barSetUnread'");
    target.barReplyOrForward = Utils.findRequiredView(source, R.id.reply_or_forward, "field 'barReplyOrForward'");
    target.barDeleteMail = Utils.findRequiredView(source, R.id.delete_mail, "field 'barDeleteMail'");
    target.schedule_mail = Utils.findRequiredView(source, R.id.schedule_mail, "field 'schedule_mail'");
    // Must be an ImageView in the layout, even though its id reads like a text view's.
    target.tv_mail_detail_star = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_star, "field 'tv_mail_detail_star'", ImageView.class);
    // nextMail and fontMail both have to be FontIcon views.
    target.nextMail = Utils.findRequiredViewAsType(source, R.id.nextMail, "field 'nextMail'", FontIcon.class);
    target.fontMail = Utils.findRequiredViewAsType(source, R.id.fontMail, "field 'fontMail'", FontIcon.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field can be cleared before the activity's fields are.
    MailDetailActivity target = this.target;
    // Guards against a second unbind. After the first, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here lets the activity be collected once its own fields are cleared
    // below.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // in this list.
    target.topBar = null;
    target.progressMail = null;
    target.tvMailDetailSubject = null;
    target.tvMailDetailTime = null;
    target.tvMailDetailAttachmentTop = null;
    target.tvMailDetailAttachmentTopFont = null;
    target.tvMailDetailSend = null;
    target.tvMailDetailAllPeople = null;
    target.mailDetailWebview = null;
    target.tvMailDetailAttachmentBottom = null;
    target.lvMailDetailAttachment = null;
    target.llAttachment = null;
    target.detailScrollview = null;
    target.etMailDetailRestore = null;
    target.quickSend = null;
    target.bottomLine = null;
    target.webViewDivider = null;
    target.actionPhone = null;
    target.actionChat = null;
    target.actionYouban = null;
    target.barReplyQuick = null;
    target.barSetUnread = null;
    target.barReplyOrForward = null;
    target.barDeleteMail = null;
    target.schedule_mail = null;
    target.tv_mail_detail_star = null;
    target.nextMail = null;
    target.fontMail = null;
  }
}
