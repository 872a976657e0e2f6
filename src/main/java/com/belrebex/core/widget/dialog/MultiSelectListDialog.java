/*
 * Checklist dialog over a list of strings. The dialog and its row holders share selectedItems.
 * Tapping a row toggles that string in the list and redraws the row's check icon. Confirm hands
 * the same list to callback.onConfirm, and cancel calls onCancel. Both buttons then dismiss. The
 * list passed to the constructor is edited in place, so the caller sees toggles even after a
 * cancel.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.MaxHeightListView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用于多项列表选择的对话框组建
 *
 */
public class MultiSelectListDialog extends Dialog {

    private Context context;
    private String title;
    private List<String> items;
    /**
     * Created lazily on the first toggle if null. Membership uses equals, so duplicate strings in
     * items share one checked state.
     */
    private List<String> selectedItems;
    private MaxHeightListView listView;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private SelectionCallback callback;
    private MultiSelectAdapter adapter;

    public MultiSelectListDialog(Context context, List<String> items, List<String> selectedItems, SelectionCallback callback) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_select_list_dialog);
        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.dialog_list);
        titleView = findViewById(R.id.dialog_title);
        confirmView = findViewById(R.id.confirm_tv);
        cancelView = findViewById(R.id.cancel_tv);
        adapter = new MultiSelectAdapter(context, items);
        listView.setAdapter(adapter);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        }

        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    // Receives the live selection list, not a copy.
                    callback.onConfirm(selectedItems);
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Inner class, so its holders can reach the dialog's selectedItems and context.
     */
    private class MultiSelectAdapter extends BaseListAdapter<String> {

        public MultiSelectAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_dialog_multi_list, parent, false);
                // The click listener is attached once per created view. Because bind updates the
                // holder's item, a recycled view toggles whichever string it currently shows.
                convertView.setTag(new MultiSelectItemHolder(convertView));
            }
            MultiSelectItemHolder holder = (MultiSelectItemHolder) convertView.getTag();
            String item = items.get(position);
            holder.bind(item);
            return convertView;
        }
    }

    private class MultiSelectItemHolder {

        private FontIcon checkIcon;
        private TextView contentText;
        private String item;

        MultiSelectItemHolder(View convertView) {
            checkIcon = convertView.findViewById(R.id.select_status_fi);
            contentText = convertView.findViewById(R.id.context_tv);

            convertView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The lazily created list is stored in the field, so a later confirm passes it
                    // instead of null.
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    // Example: with selection ["A"], tapping A gives [] and tapping B gives ["B"].
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                    } else {
                        selectedItems.add(item);
                    }
                    // Only this row is redrawn. That is enough, since each row's state depends
                    // only on its own string.
                    refresh();
                }
            });
        }

        private void refresh() {
            // A null or empty selection shows the row as unchecked.
            if (CollectionUtils.isEmptyCollection(selectedItems) || !selectedItems.contains(item)) {
                checkIcon.setTextColor(context.getResources().getColor(R.color.c_gray3));
                checkIcon.setText(R.string.icon_font_weixuanzhong);
            } else {
                checkIcon.setTextColor(context.getResources().getColor(R.color.c_brand));
                checkIcon.setText(R.string.icon_font_duigou11);
            }
            contentText.setText(item);
        }

        void bind(String item) {
            this.item = item;
            refresh();
        }
    }

    public interface SelectionCallback {
        void onConfirm(List<String> selectedItem);

        void onCancel();
    }
}
