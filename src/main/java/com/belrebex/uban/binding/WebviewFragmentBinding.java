/*
 * Wraps the views of the root_webview_fragment layout, whose root must be a RelativeLayout, in an
 * object with twelve final child-view fields and a getRoot accessor. Both inflate overloads end in
 * bind, which looks up each id in order and either builds the binding or throws, naming the first
 * id with no view. Unlike the font panel binding, inflation here never attaches through
 * LayoutInflater itself; any attaching is done by hand afterwards.
 */
package com.belrebex.uban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.richtext.RichPanelAlign;
import com.belrebex.qoffice.biz.richtext.RichPanelFont;
import com.belrebex.qoffice.biz.richtext.RichPanelMore;
import com.belrebex.sdcy.R;

public final class WebviewFragmentBinding {
  /**
   * The inflated or bound root returned by getRoot; typed as RelativeLayout because bind casts to
   * it.
   */
  private final RelativeLayout rootView;

  public final FontIcon aitIcon;

  public final FontIcon alignIcon;

  public final FontIcon keyboardIcon;

  public final FontIcon moreIcon;

  public final FontIcon styleIcon;

  public final FrameLayout containerFrame;

  public final FrameLayout panelContainer;

  public final LinearLayout menuContainer;

  public final LinearLayout titleMenu;

  public final RichPanelAlign alignPanel;

  public final RichPanelFont fontPanel;

  public final RichPanelMore morePanel;

  private WebviewFragmentBinding(RelativeLayout rootView, FontIcon aitIcon,
      FontIcon alignIcon, FontIcon keyboardIcon, FontIcon moreIcon,
      FontIcon styleIcon, FrameLayout containerFrame,
      FrameLayout panelContainer, LinearLayout menuContainer,
      LinearLayout titleMenu, RichPanelAlign alignPanel,
      RichPanelFont fontPanel, RichPanelMore morePanel) {
    this.rootView = rootView;
    this.aitIcon = aitIcon;
    this.alignIcon = alignIcon;
    this.keyboardIcon = keyboardIcon;
    this.moreIcon = moreIcon;
    this.styleIcon = styleIcon;
    this.containerFrame = containerFrame;
    this.panelContainer = panelContainer;
    this.menuContainer = menuContainer;
    this.titleMenu = titleMenu;
    this.alignPanel = alignPanel;
    this.fontPanel = fontPanel;
    this.morePanel = morePanel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached view tree: with no parent, the root's layout params are not generated from a
   * parent and the view is added nowhere.
   */
  public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without adding the view; a null parent is accepted here.
    View root = inflater.inflate(R.layout.root_webview_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so callers
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve lookups run in the order the fields are declared; the first null ends the search
   * and leaves id pointing at that entry.
   */
  public static WebviewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fi_ait;
      FontIcon aitIcon = rootView.findViewById(id);
      if (aitIcon == null) {
        break missingId;
      }
      id = R.id.fi_align;
      FontIcon alignIcon = rootView.findViewById(id);
      if (alignIcon == null) {
        break missingId;
      }
      id = R.id.fi_keyboard;
      FontIcon keyboardIcon = rootView.findViewById(id);
      if (keyboardIcon == null) {
        break missingId;
      }
      id = R.id.fi_more;
      FontIcon moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }
      id = R.id.fi_style;
      FontIcon styleIcon = rootView.findViewById(id);
      if (styleIcon == null) {
        break missingId;
      }
      id = R.id.fl_container;
      FrameLayout containerFrame = rootView.findViewById(id);
      if (containerFrame == null) {
        break missingId;
      }
      id = R.id.fl_panel_container;
      FrameLayout panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }
      id = R.id.ll_menu_container;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }
      id = R.id.ll_title_menu;
      LinearLayout titleMenu = rootView.findViewById(id);
      if (titleMenu == null) {
        break missingId;
      }
      id = R.id.rich_panel_align;
      RichPanelAlign alignPanel = rootView.findViewById(id);
      if (alignPanel == null) {
        break missingId;
      }
      id = R.id.rich_panel_font;
      RichPanelFont fontPanel = rootView.findViewById(id);
      if (fontPanel == null) {
        break missingId;
      }
      id = R.id.rich_panel_more;
      RichPanelMore morePanel = rootView.findViewById(id);
      if (morePanel == null) {
        break missingId;
      }
      // The cast runs only after all twelve views were found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new WebviewFragmentBinding((RelativeLayout) rootView, aitIcon, alignIcon, keyboardIcon,
          moreIcon, styleIcon, containerFrame, panelContainer, menuContainer, titleMenu,
          alignPanel, fontPanel, morePanel);
    }
    // Reports the same way as the font panel binding: the numeric id is turned back into its
    // resource name, so a missing fl_panel_container yields a message ending in
    // id/fl_panel_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
