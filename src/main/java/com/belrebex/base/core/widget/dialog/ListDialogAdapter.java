/*
 * Renders ListDialog rows from a mixed list: String entries are shown as they are, and any other
 * entry is read as an IdTextItem. Every row uses one layout with one TextView. Its color is reset
 * to the main text color, and then the selection check recolors a matching row with the brand
 * color.
 */
package com.belrebex.base.core.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;

import java.util.List;

public class ListDialogAdapter extends BaseListAdapter<Object> {

    private LayoutInflater inflater2;
    private Context context2;

    private long selectedId = -1;
    private String selectedText;

    public ListDialogAdapter(Context context, List list, String selectedText, long selectedId) {
        super(context, list);
        inflater2 = LayoutInflater.from(context);
        this.context2 = context;
        this.selectedId = selectedId;
        this.selectedText = selectedText;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of indexing it.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 0 for String and 1 for everything else, matching the two view types reported above.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup container) {
        int viewType = getItemViewType(position);
        if (contentView == null) {
            contentView = inflater2.inflate(R.layout.item_dialog_list2, null);
        }
        TextView textView = (TextView) ViewHolder.findView(contentView, R.id.dialog_list_item_tv);

        String itemText = "";
        long itemId = -1;
        switch (viewType) {
            case 0:
                itemText = (String) items.get(position);
                break;
            case 1:
                IdTextItem idTextItem = (IdTextItem) items.get(position);
                itemText = idTextItem.getItemText();
                itemId = idTextItem.getItemId();
                break;
            default:
                break;
        }
        textView.setText(itemText);
        // The color is reset on every bind because a recycled row may still carry the brand color
        // from a selected item.
        textView.setTextColor(context2.getResources().getColor(R.color.s_text_main_color));
        // Example: selectedId 3 highlights IdTextItem(3, "A"). String rows keep itemId -1, so they
        // match only when their text equals selectedText.
        if ((selectedId != -1 && selectedId == itemId) || (!TextUtils.isEmpty(itemText) && itemText.equals(selectedText))) {
            textView.setTextColor(context2.getResources().getColor(R.color.c_brand));
        }
        return contentView;
    }

}
