/*
 * Connects a ChatTopicActivity to its layout: it looks up the back button, title, attachment and
 * smiley panels with their pagers and page indicators, the switch panel, chat list, input bar,
 * location text and an icon, storing each in the activity's fields. Only the back view gets a
 * listener, which calls onBackClick. unbind may be called once; it nulls all thirteen fields and
 * detaches that listener.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.sdcy.R;

public class ChatTopicActivity_ViewBinding implements Unbinder {
  private ChatTopicActivity target;

  private View backView;

  public ChatTopicActivity_ViewBinding(final ChatTopicActivity target, View source) {
    this.target = target;

    View view;
    // The back view is used as a plain View field and as the click source, so one lookup fills
    // both and a separate reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackClick'");
    target.mBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // The title id is taken from butterknife.R rather than the app's R, so the layout must carry a
    // view with that id.
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
    target.mAddLayout = Utils.findRequiredView(source, R.id.chat_detail_gridview, "field 'mAddLayout'");
    target.mHintView = Utils.findRequiredViewAsType(source, R.id.chv_hint, "field 'mHintView'", CommonHintView.class);
    target.mAddViewPage = Utils.findRequiredViewAsType(source, R.id.chat_add_viewpage, "field 'mAddViewPage'", ViewPager.class);
    target.mFaceLayout = Utils.findRequiredView(source, R.id.chat_smile_layout, "field 'mFaceLayout'");
    target.mFaceViewPage = Utils.findRequiredViewAsType(source, R.id.chat_smile_viewpage, "field 'mFaceViewPage'", ViewPager.class);
    target.mHintSmile = Utils.findRequiredViewAsType(source, R.id.chv_smile, "field 'mHintSmile'", CommonHintView.class);
    target.mPanelLy = Utils.findRequiredViewAsType(source, R.id.cd_switchlayout, "field 'mPanelLy'", KPSwitchPanelLinearLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", ListView.class);
    target.mSmileBar = Utils.findRequiredViewAsType(source, R.id.smileBar, "field 'mSmileBar'", SmileBar.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Every lookup is required: a missing view, or one of a different type, stops binding with an
    // error naming the field.
    target.setIcon = Utils.findRequiredViewAsType(source, R.id.set_icon, "field 'setIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above instead of
    // nulling fields again.
    this.target = null;

    target.mBack = null;
    target.mTitleView = null;
    target.mAddLayout = null;
    target.mHintView = null;
    target.mAddViewPage = null;
    target.mFaceLayout = null;
    target.mFaceViewPage = null;
    target.mHintSmile = null;
    target.mPanelLy = null;
    target.mChatList = null;
    target.mSmileBar = null;
    target.mTvLocation = null;
    target.setIcon = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
