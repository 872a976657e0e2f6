/*
 * Connects a ChatDetailActivity to its layout. The constructor finds each required child of the
 * source view by id, stores it in the matching activity field, and attaches click listeners that
 * call the activity's handler methods. Every view that gets a click listener is also kept in a
 * private field of this binding, so unbind can detach that listener later. unbind reverses the
 * work by nulling each activity field and each listener, and it may be called only once per
 * binding. Each lookup is required rather than optional, so the source view must contain every
 * listed id before construction.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.sdcy.R;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ChatDetailActivity target;

  /**
   * This field and the ones below hold each view that has a click listener, including views with
   * no activity field, so unbind can clear listeners without going through the activity.
   */
  private View viewSetIcon;

  private View viewBack;

  private View viewDetailRight;

  private View viewDetailPhone;

  private View viewDetailSecurity;

  private View viewUnreadSelect;

  private View viewNewMessageSelect;

  private View viewToBottomSelect;

  private View viewChatRefer;

  private View viewGoRank;

  private View viewReplyClose;

  private View viewNoticeClose;

  private View viewSendMail;

  private View viewShareCancel;

  private View viewNoticeTitleLayout;

  /**
   * Every lookup is required: a missing id makes Utils throw an IllegalStateException whose
   * message includes the quoted field or method description. A layout change that drops any listed
   * id therefore fails here, at construction.
   */
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw view between lookup, cast and listener
    // setup.
    View view;
    // The first group fills the voice-recording fields. None of them gets a listener here, so
    // unbind only nulls them.
    target.recordWave = Utils.findRequiredView(source, R.id.record_wave, "field 'recordWave'");
    // The AsType lookups also cast, and they throw when the view found is not of the given class;
    // for example, recorder_voice must be a ChatVoiceView.
    target.recorderVoice = Utils.findRequiredViewAsType(source, R.id.recorder_voice, "field 'recorderVoice'", ChatVoiceView.class);
    target.recorderTime = Utils.findRequiredViewAsType(source, R.id.recorder_time, "field 'recorderTime'", TextView.class);
    target.chatRecordBack = Utils.findRequiredViewAsType(source, R.id.chat_record_back, "field 'chatRecordBack'", FontIcon.class);
    target.recorderText = Utils.findRequiredViewAsType(source, R.id.recorder_text, "field 'recorderText'", TextView.class);
    target.chatRecordZhuan = Utils.findRequiredViewAsType(source, R.id.chat_record_zhuan, "field 'chatRecordZhuan'", FontIcon.class);
    target.recorderLayoutCenter = Utils.findRequiredViewAsType(source, R.id.recorder_layout_center, "field 'recorderLayoutCenter'", RelativeLayout.class);
    target.chatRecordCancel = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel, "field 'chatRecordCancel'", LinearLayout.class);
    target.chatRecordText = Utils.findRequiredViewAsType(source, R.id.chat_record_text, "field 'chatRecordText'", LinearLayout.class);
    target.chatRecordZhuanLayout = Utils.findRequiredViewAsType(source, R.id.chat_record_zhuan_layout, "field 'chatRecordZhuanLayout'", RelativeLayout.class);
    target.lingxiSupport = Utils.findRequiredViewAsType(source, R.id.lingxi_support, "field 'lingxiSupport'", TextView.class);
    target.recorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_layout, "field 'recorderLayout'", RelativeLayout.class);
    target.chatRecordCancelIcon = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel_icon, "field 'chatRecordCancelIcon'", FontIcon.class);
    target.chatRecordCancelText = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel_text, "field 'chatRecordCancelText'", TextView.class);
    target.chatRecordTextIcon = Utils.findRequiredViewAsType(source, R.id.chat_record_text_icon, "field 'chatRecordTextIcon'", FontIcon.class);
    target.chatRecordTextText = Utils.findRequiredViewAsType(source, R.id.chat_record_text_text, "field 'chatRecordTextText'", TextView.class);
    target.chatRecordOperatorLayout = Utils.findRequiredView(source, R.id.chat_record_operator_layout, "field 'chatRecordOperatorLayout'");
    // Click-bound views are found once and then cast with castView, so the same instance backs
    // both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.set_icon, "field 'setIcon' and method 'onViewClicked'");
    target.setIcon = Utils.castView(view, R.id.set_icon, "field 'setIcon'", ImageView.class);
    viewSetIcon = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after a previous one. Because that flag is shared, a fast tap on a second bound
    // view is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so while the view holds this listener it keeps
        // the activity reachable, until unbind clears it.
        target.onViewClicked();
      }
    });
    // For back only the plain View is stored, so mBack needs no cast and accepts any view type in
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackClick'");
    target.mBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
    target.mMiView = Utils.findRequiredView(source, R.id.chat_mi_image, "field 'mMiView'");
    target.mAddLayout = Utils.findRequiredView(source, R.id.chat_detail_gridview, "field 'mAddLayout'");
    // mHintView and mHintSmile are bound next to the two ViewPagers, mAddViewPage and
    // mFaceViewPage. The binding itself does not connect them, so any pairing happens in the
    // activity.
    target.mHintView = Utils.findRequiredViewAsType(source, R.id.chv_hint, "field 'mHintView'", CommonHintView.class);
    target.mAddViewPage = Utils.findRequiredViewAsType(source, R.id.chat_add_viewpage, "field 'mAddViewPage'", ViewPager.class);
    target.mFaceLayout = Utils.findRequiredView(source, R.id.chat_smile_layout, "field 'mFaceLayout'");
    target.mFaceViewPage = Utils.findRequiredViewAsType(source, R.id.chat_smile_viewpage, "field 'mFaceViewPage'", ViewPager.class);
    target.mHintSmile = Utils.findRequiredViewAsType(source, R.id.chv_smile, "field 'mHintSmile'", CommonHintView.class);
    target.ll_pic_shortcut = Utils.findRequiredViewAsType(source, R.id.ll_chat_detail_pic_shortcut, "field 'll_pic_shortcut'", LinearLayout.class);
    target.im_pic_shortcut = Utils.findRequiredViewAsType(source, R.id.im_chat_detail_pic_shortcut, "field 'im_pic_shortcut'", SimpleDraweeView.class);
    target.mPanelLy = Utils.findRequiredViewAsType(source, R.id.cd_switchlayout, "field 'mPanelLy'", KPSwitchPanelLinearLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    // Each handler view below follows the same order: find it, cast it into the activity field,
    // remember it in a private field, then attach a listener. The private field is what unbind
    // later uses to remove that listener.
    view = Utils.findRequiredView(source, R.id.chat_detail_right, "field 'mDetailView' and method 'clickRight'");
    target.mDetailView = Utils.castView(view, R.id.chat_detail_right, "field 'mDetailView'", FontIconTextView.class);
    viewDetailRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRight();
      }
    });
    // mPhoneView is the view ChatMemberLoader makes visible when it finds a user with a non-empty
    // mobile.
    view = Utils.findRequiredView(source, R.id.chat_detail_phone, "field 'mPhoneView' and method 'clickPhone'");
    target.mPhoneView = Utils.castView(view, R.id.chat_detail_phone, "field 'mPhoneView'", FontIconTextView.class);
    viewDetailPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_detail_security, "field 'mSecurityView' and method 'clickSecurity'");
    target.mSecurityView = Utils.castView(view, R.id.chat_detail_security, "field 'mSecurityView'", FontIconTextView.class);
    viewDetailSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSecurity();
      }
    });
    target.mSmileBar = Utils.findRequiredViewAsType(source, R.id.smileBar, "field 'mSmileBar'", SmileBar.class);
    // The three message-navigation views, unread_select, new_message_select and to_bottom_select,
    // must all be TextViews; a layout that changes their type fails the cast at construction.
    view = Utils.findRequiredView(source, R.id.unread_select, "field 'mNewChatTextView' and method 'clickUnread'");
    target.mNewChatTextView = Utils.castView(view, R.id.unread_select, "field 'mNewChatTextView'", TextView.class);
    viewUnreadSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnread();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_message_select, "field 'mNewBottomTextView' and method 'clickMsgBottom'");
    target.mNewBottomTextView = Utils.castView(view, R.id.new_message_select, "field 'mNewBottomTextView'", TextView.class);
    viewNewMessageSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMsgBottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bottom_select, "field 'mToBottomTextView' and method 'clickToBottom'");
    target.mToBottomTextView = Utils.castView(view, R.id.to_bottom_select, "field 'mToBottomTextView'", TextView.class);
    viewToBottomSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToBottom();
      }
    });
    // mChatRefer stays a plain View. It is the view AdminCheckCallback makes visible, and its
    // click goes to clickUnActive.
    view = Utils.findRequiredView(source, R.id.chat_refer, "field 'mChatRefer' and method 'clickUnActive'");
    target.mChatRefer = view;
    viewChatRefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnActive();
      }
    });
    // The mail views are bound here as fields, while the mail actions tv_send_mail and
    // tv_share_cancel are bound further down with only a click handler and no activity field.
    target.mailLayout = Utils.findRequiredView(source, R.id.mail_layout, "field 'mailLayout'");
    target.mailSubjectTV = Utils.findRequiredViewAsType(source, R.id.tv_mail_subject, "field 'mailSubjectTV'", TextView.class);
    target.mailContentTV = Utils.findRequiredViewAsType(source, R.id.tv_mail_content, "field 'mailContentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_rank, "field 'mBtnGoRank' and method 'goRank'");
    target.mBtnGoRank = Utils.castView(view, R.id.btn_go_rank, "field 'mBtnGoRank'", Button.class);
    viewGoRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goRank();
      }
    });
    target.mReplyLayout = Utils.findRequiredView(source, R.id.reply_layout, "field 'mReplyLayout'");
    target.mReplyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'mReplyText'", TextView.class);
    target.mReplyDivide = Utils.findRequiredView(source, R.id.reply_divide, "field 'mReplyDivide'");
    // mReplyClose must be a FontIconWidget, while mReplyLayout and mReplyDivide above are kept as
    // plain Views.
    view = Utils.findRequiredView(source, R.id.reply_close, "field 'mReplyClose' and method 'replyClose'");
    target.mReplyClose = Utils.castView(view, R.id.reply_close, "field 'mReplyClose'", FontIconWidget.class);
    viewReplyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyClose();
      }
    });
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.water, "field 'mMaskView'", ChatBgView.class);
    target.memberStatus = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'memberStatus'", TextView.class);
    target.mZanImage = Utils.findRequiredViewAsType(source, R.id.zan_image, "field 'mZanImage'", ImageView.class);
    target.mNoticeLayout = Utils.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout'");
    target.mNoticeTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mNoticeTitleContent'", TextView.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoticeIcon = Utils.findRequiredViewAsType(source, R.id.notice_icon, "field 'mNoticeIcon'", TextView.class);
    // The notice close view is cast to TextView into mNoticeCloce and wired to clickNoticeClose,
    // following the same find, cast, remember, listen order.
    view = Utils.findRequiredView(source, R.id.notice_close, "field 'mNoticeCloce' and method 'clickNoticeClose'");
    target.mNoticeCloce = Utils.castView(view, R.id.notice_close, "field 'mNoticeCloce'", TextView.class);
    viewNoticeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNoticeClose();
      }
    });
    target.mNoticeTitleIcon = Utils.findRequiredViewAsType(source, R.id.notice_title_icon, "field 'mNoticeTitleIcon'", TextView.class);
    target.mNoticeTitleName = Utils.findRequiredView(source, R.id.notice_title_name, "field 'mNoticeTitleName'");
    // Both animation views are required, so the layout must contain animation_view and
    // animation_birthday.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.birthAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_birthday, "field 'birthAnimationView'", LottieAnimationView.class);
    // Method-only binding: this view has no activity field, so viewSendMail is its only reference
    // in this class and the only way unbind can reach it. The same holds for the two bindings
    // below.
    view = Utils.findRequiredView(source, R.id.tv_send_mail, "method 'sendMail'");
    viewSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'cancleShareMail'");
    viewShareCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleShareMail();
      }
    });
    // notice_title_layout gets only a click handler; the notice title views mNoticeTitleIcon and
    // mNoticeTitleName are bound as fields above.
    view = Utils.findRequiredView(source, R.id.notice_title_layout, "method 'clickNoticeTitle'");
    viewNoticeTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNoticeTitle();
      }
    });
  }

  /**
   * Call this once, after the activity no longer needs its views. Any use of a bound field
   * afterwards sees null.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the nulling starts; the binding
    // then counts as unbound even if a later step throws.
    ChatDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field drops the activity's references to the view tree. Code that
    // touches these fields after unbind must check for null.
    target.recordWave = null;
    target.recorderVoice = null;
    target.recorderTime = null;
    target.chatRecordBack = null;
    target.recorderText = null;
    target.chatRecordZhuan = null;
    target.recorderLayoutCenter = null;
    target.chatRecordCancel = null;
    target.chatRecordText = null;
    target.chatRecordZhuanLayout = null;
    target.lingxiSupport = null;
    target.recorderLayout = null;
    target.chatRecordCancelIcon = null;
    target.chatRecordCancelText = null;
    target.chatRecordTextIcon = null;
    target.chatRecordTextText = null;
    target.chatRecordOperatorLayout = null;
    target.setIcon = null;
    target.mBack = null;
    target.mTitleView = null;
    target.mMiView = null;
    target.mAddLayout = null;
    target.mHintView = null;
    target.mAddViewPage = null;
    target.mFaceLayout = null;
    target.mFaceViewPage = null;
    target.mHintSmile = null;
    target.ll_pic_shortcut = null;
    target.im_pic_shortcut = null;
    target.mPanelLy = null;
    target.mPullRefreshListView = null;
    target.mDetailView = null;
    target.mPhoneView = null;
    target.mSecurityView = null;
    target.mSmileBar = null;
    target.mNewChatTextView = null;
    target.mNewBottomTextView = null;
    target.mToBottomTextView = null;
    target.mChatRefer = null;
    target.mailLayout = null;
    target.mailSubjectTV = null;
    target.mailContentTV = null;
    target.mBtnGoRank = null;
    target.mReplyLayout = null;
    target.mReplyText = null;
    target.mReplyDivide = null;
    target.mReplyClose = null;
    target.mMaskView = null;
    target.memberStatus = null;
    target.mZanImage = null;
    target.mNoticeLayout = null;
    target.mNoticeTitleContent = null;
    target.mNoticeContent = null;
    target.mNoticeIcon = null;
    target.mNoticeCloce = null;
    target.mNoticeTitleIcon = null;
    target.mNoticeTitleName = null;
    target.animationView = null;
    target.birthAnimationView = null;

    // Clearing each listener breaks the link from the view to its listener. Each anonymous
    // listener holds target, so without this step a view still held elsewhere would keep the
    // activity reachable.
    viewSetIcon.setOnClickListener(null);
    // Each private view field is nulled only after its listener is removed, because that removal
    // needs the reference.
    viewSetIcon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetailRight.setOnClickListener(null);
    viewDetailRight = null;
    viewDetailPhone.setOnClickListener(null);
    viewDetailPhone = null;
    viewDetailSecurity.setOnClickListener(null);
    viewDetailSecurity = null;
    viewUnreadSelect.setOnClickListener(null);
    viewUnreadSelect = null;
    viewNewMessageSelect.setOnClickListener(null);
    viewNewMessageSelect = null;
    viewToBottomSelect.setOnClickListener(null);
    viewToBottomSelect = null;
    viewChatRefer.setOnClickListener(null);
    viewChatRefer = null;
    viewGoRank.setOnClickListener(null);
    viewGoRank = null;
    viewReplyClose.setOnClickListener(null);
    viewReplyClose = null;
    viewNoticeClose.setOnClickListener(null);
    viewNoticeClose = null;
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
    viewShareCancel.setOnClickListener(null);
    viewShareCancel = null;
    // With this last pair cleared, the binding holds no views and no target, and all fifteen
    // listeners it set have been removed.
    viewNoticeTitleLayout.setOnClickListener(null);
    viewNoticeTitleLayout = null;
  }
}
