/*
 * Connects a ContactsTab to the views in its inflated layout and routes taps on six of them to the
 * tab's single click handler. The constructor looks each view up by id, casts it to the field's
 * declared type and stores it on the tab. For clickable views it also keeps the view itself, so
 * unbind can later detach the listener. unbind reverses all of this in one pass and may be called
 * only once per binding, after the constructor has completed.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.sdcy.R;

public class ContactsTab_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private ContactsTab target;

  /**
   * These six views are kept only so unbind can remove their listeners; three of them have no
   * field on the tab.
   */
  private View viewAllBtn;

  private View viewCollapseBtn;

  private View viewCallIcon;

  private View viewAddFriends;

  private View viewSearchLayout;

  private View viewTitleLayout;

  public ContactsTab_ViewBinding(final ContactsTab target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // using the quoted text to name the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vhl_viewpager, "field 'viewPager'", ViewPager.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", SimpleDraweeView.class);
    target.iconLayout = Utils.findRequiredView(source, R.id.icon_layout, "field 'iconLayout'");
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recycler_view, "field 'userRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the listener, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onViewClicked'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", TextView.class);
    viewAllBtn = view;
    // The debounced listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, which must tell the views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collapse_btn, "field 'collapseBtn' and method 'onViewClicked'");
    target.collapseBtn = Utils.castView(view, R.id.collapse_btn, "field 'collapseBtn'", LinearLayout.class);
    viewCollapseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arrowBtn = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowBtn'", FontIcon.class);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    target.gifBannerTv = Utils.findRequiredViewAsType(source, R.id.gif_banner_tv, "field 'gifBannerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'callIcon' and method 'onViewClicked'");
    target.callIcon = Utils.castView(view, R.id.call_icon, "field 'callIcon'", FontIconTextView.class);
    viewCallIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    // Only a listener is bound here; the tab has no field for this view.
    view = Utils.findRequiredView(source, R.id.add_friends, "method 'onViewClicked'");
    viewAddFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onViewClicked'");
    viewTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsTab target = this.target;
    // A second unbind fails fast rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the tab holding no view references after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
    target.titleIcon = null;
    target.iconLayout = null;
    target.userRecyclerView = null;
    target.allBtn = null;
    target.collapseBtn = null;
    target.arrowBtn = null;
    target.mTvSearchHint = null;
    target.bannerView = null;
    target.gifBannerTv = null;
    target.callIcon = null;
    target.tipsView = null;

    // Each listener captures the tab, so it is detached first; otherwise the view would keep the
    // tab reachable.
    viewAllBtn.setOnClickListener(null);
    viewAllBtn = null;
    viewCollapseBtn.setOnClickListener(null);
    viewCollapseBtn = null;
    viewCallIcon.setOnClickListener(null);
    viewCallIcon = null;
    viewAddFriends.setOnClickListener(null);
    viewAddFriends = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
  }
}
