/*
 * Connects WriteAnnounceActivity to its layout. The constructor looks up each required view by id
 * in source, stores it into the activity's fields with a cast where needed, and attaches debounced
 * click listeners that call the activity's handlers. Both the cover image and the add-cover
 * placeholder call addCover. Every view given a listener is also kept in a field here so unbind
 * can detach it. unbind clears the activity's view fields and listeners, and a second call throws.
 */
package com.belrebex.qoffice.biz.announcement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class WriteAnnounceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private WriteAnnounceActivity target;

  private View viewCoverImage;

  private View viewImageClear;

  private View viewNextStep;

  private View viewAddCover;

  private View viewBack;

  private View viewAddAttach;

  public WriteAnnounceActivity_ViewBinding(final WriteAnnounceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.mLayoutView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLayoutView'", ViewGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.write_announce_title, "field 'mTitleView'", EditText.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.write_announce_content, "field 'mContentView'", EditText.class);
    // Views with handlers are first found untyped and then cast, so the same reference serves as a
    // field and as a listener target.
    view = Utils.findRequiredView(source, R.id.cover_image, "field 'mCoverImageView' and method 'addCover'");
    target.mCoverImageView = Utils.castView(view, R.id.cover_image, "field 'mCoverImageView'", SimpleDraweeView.class);
    viewCoverImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'mCoverClearView' and method 'imageClear'");
    target.mCoverClearView = view;
    viewImageClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cover, "field 'mAddCoverView' and method 'addCover'");
    target.mAddCoverView = view;
    viewAddCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCover();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mCView = Utils.findRequiredView(source, R.id.layout_move, "field 'mCView'");
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextView' and method 'next'");
    target.mNextView = view;
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // back and add_attach_tv have no activity field, so the kept reference is the only way unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_attach_tv, "method 'addAttach'");
    viewAddAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttach();
      }
    });
  }

  @Override
  public void unbind() {
    WriteAnnounceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them by the activity
    // would hit null.
    target.mLayoutView = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mCoverImageView = null;
    target.mCoverClearView = null;
    target.mAddCoverView = null;
    target.mScrollView = null;
    target.mCView = null;
    target.mNextView = null;

    // Removing the listeners stops late clicks from calling back into the released activity.
    viewCoverImage.setOnClickListener(null);
    viewCoverImage = null;
    viewImageClear.setOnClickListener(null);
    viewImageClear = null;
    viewAddCover.setOnClickListener(null);
    viewAddCover = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddAttach.setOnClickListener(null);
    viewAddAttach = null;
  }
}
