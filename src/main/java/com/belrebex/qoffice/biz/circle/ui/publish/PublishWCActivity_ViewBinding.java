/*
 * Connects PublishWCActivity to its inflated layout. The constructor looks up each required view
 * in source by id and stores it in the matching activity field, then puts a debounced click
 * handler on the comment_smile view that calls target.onViewClicked(). unbind undoes both steps,
 * nulling every field it set and detaching that handler. The constructor needs the layout already
 * in place, and unbind may run only once per instance.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

/**
 * Holds the activity, and the one view that has a listener, from construction until unbind; a null
 * target marks the bindings as cleared.
 */
public class PublishWCActivity_ViewBinding implements Unbinder {
  private PublishWCActivity target;

  /**
   * Kept only so unbind can remove the click listener set on comment_smile; no activity field
   * holds this view.
   */
  private View commentSmileView;

  public PublishWCActivity_ViewBinding(final PublishWCActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws an IllegalStateException that quotes the description string
    // when the id is not in source, so a layout missing any of these ids fails here rather than
    // later with a null field.
    target.mRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    // The AsType variant also casts to the given class, and fails with the same description when
    // the view found is of another type.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.vShareUrlLayout = Utils.findRequiredView(source, R.id.cl_share_url_layout, "field 'vShareUrlLayout'");
    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", SimpleDraweeView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recycler_view, "field 'picRecyclerView'", RecyclerView.class);
    target.addressFi = Utils.findRequiredViewAsType(source, R.id.address_fi, "field 'addressFi'", FontIcon.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'departmentTv'", TextView.class);
    target.departmentFi = Utils.findRequiredViewAsType(source, R.id.department_fi, "field 'departmentFi'", FontIcon.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", RelativeLayout.class);
    target.remindHimLayout = Utils.findRequiredViewAsType(source, R.id.remind_him_layout, "field 'remindHimLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.mSelectMemberView = Utils.findRequiredViewAsType(source, R.id.add_member_view, "field 'mSelectMemberView'", SelectMemberView.class);
    target.mLlScanList = Utils.findRequiredViewAsType(source, R.id.ll_scan_list, "field 'mLlScanList'", LinearLayout.class);
    target.mSmvScanList = Utils.findRequiredViewAsType(source, R.id.smv_scan_list, "field 'mSmvScanList'", SelectMemberView.class);
    target.mBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'mBottomContainer'");
    target.chvEmoji = Utils.findRequiredViewAsType(source, R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
    target.rlSmile = Utils.findRequiredViewAsType(source, R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
    // The description names the bound method rather than a field, so a missing comment_smile view
    // is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.comment_smile, "method 'onViewClicked'");
    commentSmileView = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly;
    // onViewClicked takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishWCActivity target = this.target;
    // The field is read into a local and cleared before any activity field is touched, so a second
    // unbind fails fast with this exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.backFi = null;
    target.rightTv = null;
    target.contentEt = null;
    target.vShareUrlLayout = null;
    target.ivShareIcon = null;
    target.tvShareTitle = null;
    target.picRecyclerView = null;
    target.addressFi = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.departmentTv = null;
    target.departmentFi = null;
    target.departmentLayout = null;
    target.remindHimLayout = null;
    target.scrollView = null;
    target.mSelectMemberView = null;
    target.mLlScanList = null;
    target.mSmvScanList = null;
    target.mBottomContainer = null;
    target.chvEmoji = null;
    target.vpEmoji = null;
    target.rlSmile = null;

    // Detaching the listener drops the anonymous listener, which holds the activity through the
    // captured target.
    commentSmileView.setOnClickListener(null);
    commentSmileView = null;
  }
}
