/*
 * Wraps the views of the rich_panel_font layout in one object whose final fields hold 29 child
 * views found by id. inflate adds the layout's content to a caller-supplied parent and then hands
 * that same parent to bind, so the parent, not a newly inflated view, becomes the searched root.
 * bind looks up every id in a fixed order. It either builds the binding through the private
 * constructor or stops at the first id that has no view and throws. Once built, the fields never
 * change, so callers can keep the binding as long as the views live.
 */
package com.belrebex.uban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.richtext.ColorSelectItem;
import com.belrebex.sdcy.R;

public final class RichPanelFontBinding {
  /**
   * Holds the view that bind searched; after inflate this is the caller's parent.
   */
  private final View rootView;

  /**
   * Seven ColorSelectItem views found by csv_1 to csv_7; the number in each field name matches the
   * number in its id.
   */
  public final ColorSelectItem colorSelect1;

  public final ColorSelectItem colorSelect2;

  public final ColorSelectItem colorSelect3;

  public final ColorSelectItem colorSelect4;

  public final ColorSelectItem colorSelect5;

  public final ColorSelectItem colorSelect6;

  public final ColorSelectItem colorSelect7;

  /**
   * Five FontIcon views found by fi_style_1 to fi_style_5.
   */
  public final FontIcon styleIcon1;

  public final FontIcon styleIcon2;

  public final FontIcon styleIcon3;

  public final FontIcon styleIcon4;

  public final FontIcon styleIcon5;

  /**
   * Seven RelativeLayout views found by rl_color_1 to rl_color_7, numbered the same way as the
   * ColorSelectItem fields.
   */
  public final RelativeLayout colorLayout1;

  public final RelativeLayout colorLayout2;

  public final RelativeLayout colorLayout3;

  public final RelativeLayout colorLayout4;

  public final RelativeLayout colorLayout5;

  public final RelativeLayout colorLayout6;

  public final RelativeLayout colorLayout7;

  /**
   * Six TextView views found by tv_size_1 to tv_size_6.
   */
  public final TextView sizeText1;

  public final TextView sizeText2;

  public final TextView sizeText3;

  public final TextView sizeText4;

  public final TextView sizeText5;

  public final TextView sizeText6;

  /**
   * Four TextView views found by tv_title_1 to tv_title_4.
   */
  public final TextView titleText1;

  public final TextView titleText2;

  public final TextView titleText3;

  public final TextView titleText4;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a built binding is null.
   */
  private RichPanelFontBinding(View rootView, ColorSelectItem colorSelect1,
      ColorSelectItem colorSelect2, ColorSelectItem colorSelect3, ColorSelectItem colorSelect4,
      ColorSelectItem colorSelect5, ColorSelectItem colorSelect6, ColorSelectItem colorSelect7,
      FontIcon styleIcon1, FontIcon styleIcon2, FontIcon styleIcon3, FontIcon styleIcon4,
      FontIcon styleIcon5, RelativeLayout colorLayout1, RelativeLayout colorLayout2,
      RelativeLayout colorLayout3, RelativeLayout colorLayout4, RelativeLayout colorLayout5,
      RelativeLayout colorLayout6, RelativeLayout colorLayout7, TextView sizeText1,
      TextView sizeText2, TextView sizeText3, TextView sizeText4, TextView sizeText5,
      TextView sizeText6, TextView titleText1, TextView titleText2, TextView titleText3,
      TextView titleText4) {
    this.rootView = rootView;
    this.colorSelect1 = colorSelect1;
    this.colorSelect2 = colorSelect2;
    this.colorSelect3 = colorSelect3;
    this.colorSelect4 = colorSelect4;
    this.colorSelect5 = colorSelect5;
    this.colorSelect6 = colorSelect6;
    this.colorSelect7 = colorSelect7;
    this.styleIcon1 = styleIcon1;
    this.styleIcon2 = styleIcon2;
    this.styleIcon3 = styleIcon3;
    this.styleIcon4 = styleIcon4;
    this.styleIcon5 = styleIcon5;
    this.colorLayout1 = colorLayout1;
    this.colorLayout2 = colorLayout2;
    this.colorLayout3 = colorLayout3;
    this.colorLayout4 = colorLayout4;
    this.colorLayout5 = colorLayout5;
    this.colorLayout6 = colorLayout6;
    this.colorLayout7 = colorLayout7;
    this.sizeText1 = sizeText1;
    this.sizeText2 = sizeText2;
    this.sizeText3 = sizeText3;
    this.sizeText4 = sizeText4;
    this.sizeText5 = sizeText5;
    this.sizeText6 = sizeText6;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
  }

  /**
   * Requires a parent because the two-argument LayoutInflater.inflate attaches the inflated
   * content to it at once; the value that call returns is ignored and the whole parent is searched
   * instead.
   */
  public static RichPanelFontBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens, rather than
    // later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rich_panel_font, parent);
    // bind receives the parent, so the binding's root is that parent and every lookup covers the
    // parent's whole subtree, including views it held before this call.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds all 29 ids; the root's own type is never checked or
   * cast.
   */
  public static RichPanelFontBinding bind(View rootView) {
    // id is set just before each lookup, so when a lookup fails it still holds the id that was
    // missing and the code after the block can name it.
    int id;
    // Every null check breaks out of this labeled block, skipping the return; falling out of it
    // means some view was missing. Example: if csv_1 through csv_7, fi_style_1 and fi_style_2 are
    // found but fi_style_3 is not, the break at that check leaves id as R.id.fi_style_3 and no
    // later id is looked up.
    missingId: {
      id = R.id.csv_1;
      ColorSelectItem colorSelect1 = rootView.findViewById(id);
      if (colorSelect1 == null) {
        break missingId;
      }
      id = R.id.csv_2;
      ColorSelectItem colorSelect2 = rootView.findViewById(id);
      if (colorSelect2 == null) {
        break missingId;
      }
      id = R.id.csv_3;
      ColorSelectItem colorSelect3 = rootView.findViewById(id);
      if (colorSelect3 == null) {
        break missingId;
      }
      id = R.id.csv_4;
      ColorSelectItem colorSelect4 = rootView.findViewById(id);
      if (colorSelect4 == null) {
        break missingId;
      }
      id = R.id.csv_5;
      ColorSelectItem colorSelect5 = rootView.findViewById(id);
      if (colorSelect5 == null) {
        break missingId;
      }
      id = R.id.csv_6;
      ColorSelectItem colorSelect6 = rootView.findViewById(id);
      if (colorSelect6 == null) {
        break missingId;
      }
      id = R.id.csv_7;
      ColorSelectItem colorSelect7 = rootView.findViewById(id);
      if (colorSelect7 == null) {
        break missingId;
      }
      id = R.id.fi_style_1;
      FontIcon styleIcon1 = rootView.findViewById(id);
      if (styleIcon1 == null) {
        break missingId;
      }
      id = R.id.fi_style_2;
      FontIcon styleIcon2 = rootView.findViewById(id);
      if (styleIcon2 == null) {
        break missingId;
      }
      id = R.id.fi_style_3;
      FontIcon styleIcon3 = rootView.findViewById(id);
      if (styleIcon3 == null) {
        break missingId;
      }
      id = R.id.fi_style_4;
      FontIcon styleIcon4 = rootView.findViewById(id);
      if (styleIcon4 == null) {
        break missingId;
      }
      id = R.id.fi_style_5;
      FontIcon styleIcon5 = rootView.findViewById(id);
      if (styleIcon5 == null) {
        break missingId;
      }
      id = R.id.rl_color_1;
      RelativeLayout colorLayout1 = rootView.findViewById(id);
      if (colorLayout1 == null) {
        break missingId;
      }
      id = R.id.rl_color_2;
      RelativeLayout colorLayout2 = rootView.findViewById(id);
      if (colorLayout2 == null) {
        break missingId;
      }
      id = R.id.rl_color_3;
      RelativeLayout colorLayout3 = rootView.findViewById(id);
      if (colorLayout3 == null) {
        break missingId;
      }
      id = R.id.rl_color_4;
      RelativeLayout colorLayout4 = rootView.findViewById(id);
      if (colorLayout4 == null) {
        break missingId;
      }
      id = R.id.rl_color_5;
      RelativeLayout colorLayout5 = rootView.findViewById(id);
      if (colorLayout5 == null) {
        break missingId;
      }
      id = R.id.rl_color_6;
      RelativeLayout colorLayout6 = rootView.findViewById(id);
      if (colorLayout6 == null) {
        break missingId;
      }
      id = R.id.rl_color_7;
      RelativeLayout colorLayout7 = rootView.findViewById(id);
      if (colorLayout7 == null) {
        break missingId;
      }
      id = R.id.tv_size_1;
      TextView sizeText1 = rootView.findViewById(id);
      if (sizeText1 == null) {
        break missingId;
      }
      id = R.id.tv_size_2;
      TextView sizeText2 = rootView.findViewById(id);
      if (sizeText2 == null) {
        break missingId;
      }
      id = R.id.tv_size_3;
      TextView sizeText3 = rootView.findViewById(id);
      if (sizeText3 == null) {
        break missingId;
      }
      id = R.id.tv_size_4;
      TextView sizeText4 = rootView.findViewById(id);
      if (sizeText4 == null) {
        break missingId;
      }
      id = R.id.tv_size_5;
      TextView sizeText5 = rootView.findViewById(id);
      if (sizeText5 == null) {
        break missingId;
      }
      id = R.id.tv_size_6;
      TextView sizeText6 = rootView.findViewById(id);
      if (sizeText6 == null) {
        break missingId;
      }
      id = R.id.tv_title_1;
      TextView titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }
      id = R.id.tv_title_2;
      TextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }
      id = R.id.tv_title_3;
      TextView titleText3 = rootView.findViewById(id);
      if (titleText3 == null) {
        break missingId;
      }
      id = R.id.tv_title_4;
      TextView titleText4 = rootView.findViewById(id);
      if (titleText4 == null) {
        break missingId;
      }
      // Reached only when all 29 lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new RichPanelFontBinding(rootView, colorSelect1, colorSelect2, colorSelect3,
          colorSelect4, colorSelect5, colorSelect6, colorSelect7, styleIcon1, styleIcon2, styleIcon3,
          styleIcon4, styleIcon5, colorLayout1, colorLayout2, colorLayout3, colorLayout4,
          colorLayout5, colorLayout6, colorLayout7, sizeText1, sizeText2, sizeText3, sizeText4,
          sizeText5, sizeText6, titleText1, titleText2, titleText3, titleText4);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // a readable entry rather than a raw number; it uses rootView's resources to resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended, for example
    // ending in id/fi_style_3 for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
