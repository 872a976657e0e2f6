/*
 * ListView adapter that shows PoiItems as title and address rows, marks one selected item with an
 * icon and highlights a search keyword in the titles. getView reuses rows through a
 * PoiItemViewHolder kept in the view's tag and binds each item with the current keyword and the
 * selected item's id. Callers change the keyword and selection through the setters and must
 * refresh the list themselves. If no selection has been set, getView selects the first item.
 */
package com.belrebex.qoffice.biz.navigation.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.openaccount.highlight.TextHighlighter;
import com.belrebex.sdcy.R;

import java.util.List;

public class PoiAdapter2 extends BaseAdapter {

  /**
   * The caller's list is kept as the same object, so changes to it show after a refresh.
   */
  private List<PoiItem> items;
  /**
   * The same listener is attached to every row view.
   */
  private View.OnClickListener clickListener;
  private String keyword;
  /**
   * Stays null until setSelectedItem is called or getView picks the first item.
   */
  private PoiItem selectedItem = null;

  public PoiAdapter2(Context context, View.OnClickListener clickListener, List<PoiItem> items) {
    this.items = items;
    this.clickListener = clickListener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public PoiItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they change when the list changes.
    return position;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setSelectedItem(PoiItem poiItem) {
    this.selectedItem = poiItem;
  }


  @Override
  public View getView(int position, View view, ViewGroup parent) {
    PoiItemViewHolder holder;
    // A new row creates a holder that stores itself in its view's tag. A reused row gets its
    // holder back from that tag.
    if (view == null) {
      holder = new PoiItemViewHolder(parent);
      view = holder.itemView;
    } else {
      holder = (PoiItemViewHolder) view.getTag();
    }
    PoiItem item = getItem(position);
    // getView only runs when getCount is above zero, so the first item exists when this default is
    // chosen.
    if (selectedItem == null) {
      selectedItem = items.get(0);
    }
    holder.bind(item, keyword, selectedItem.getPoiId());

    // The listener receives the row view, whose tag is the holder. The PoiItem itself is stored in
    // titleView's tag.
    view.setOnClickListener(clickListener);
    return view;
  }

  public static class PoiItemViewHolder {
    public View itemView;


    public FontIcon locationIcon;
    public TextView titleView;
    public TextView addressView;

    public PoiItemViewHolder(ViewGroup parent) {
      itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sendposition_item,
          parent, false);

      locationIcon = (FontIcon) itemView.findViewById(R.id.location_icon);
      titleView = (TextView) itemView.findViewById(R.id.location_title);
      addressView = (TextView) itemView.findViewById(R.id.location_address);


      itemView.setTag(this);
    }

    /**
     * The highlight runs after setText, so it works on the new title. Title and address are hidden
     * when TextUtil.isNullText reports their text as empty. The icon shows only when the item's
     * POI id equals selectID.
     */
    public void bind(PoiItem data, String keyword, String selectID) {
      titleView.setTag(data);
      if (null != data) {
        String title = data.getTitle();
        titleView.setText(title);

        if (null != keyword && !keyword.isEmpty()) {
          TextHighlighter.highlight(titleView.getContext(), titleView, keyword);
        }
        addressView.setText(data.getSnippet());
        titleView.setVisibility(TextUtil.isNullText(data.getTitle()) ? View.GONE : View.VISIBLE);
        addressView
            .setVisibility(TextUtil.isNullText(data.getSnippet()) ? View.GONE : View.VISIBLE);

        locationIcon
            .setVisibility(data.getPoiId().equals(selectID ) ? View.VISIBLE : View.GONE);
      }

    }

    /**
     * Tells whether this row is currently marked as selected. Returns false if the icon view was
     * not found.
     */
    public boolean isIconVisible() {
      return locationIcon != null ? locationIcon.getVisibility() == View.VISIBLE : false;
    }
  }

}
