/*
 * Dialog that lists items in a ListView, built from strings, an id/text list or ClickableItem
 * actions, depending on the constructor. onCreate calls setupList, which inflates the layout and
 * hands the items to ListDialogAdapter for rendering. Taps go to the caller's OnItemClickListener
 * when one was given. Otherwise the tapped position indexes the actions list and that action's
 * onClick runs, after a dismiss if dismissOnClick is set. A background tap dismisses, and the
 * title row appears only when the title text is non-empty.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialog extends Dialog {

    private List<ClickableItem> actions;

    private AdapterView.OnItemClickListener itemClickListener;
    private Context context;
    private List items;

    private View bgView;
    private ListView listView;
    /**
     * -1 means no id-based selection; the value is passed to the adapter for highlighting.
     */
    private long selectedId = -1;
    private TextView titleView;
    private String titleText;
    private String selectedText;

    private boolean dismissOnClick;

    public ListDialog(Context context, List items, long selectId) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.items = items;
        this.selectedId = selectId;
    }

    public ListDialog(Context context, String[] items, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.itemClickListener = onItemClickListener;
        this.items = Arrays.asList(items);
    }

    public ListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener itemClickListener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.items = Arrays.asList(items);
        this.titleText = title;
    }

    /**
     * A null listener is ignored, keeping any listener from the constructor. It takes effect only
     * before the first show, because setupList reads it once.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listener != null) {
            itemClickListener = listener;
        }
    }

    /**
     * Labels are collected into items in the same order as actions, skipping null entries.
     * itemClickListener stays null, so setupList installs the action dispatcher.
     */
    public ListDialog(Context context, List<ClickableItem> actions, boolean dismissOnClick) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.actions = actions;
        this.itemClickListener = null;
        if (items == null) {
            items = new ArrayList();

        }
        this.dismissOnClick = dismissOnClick;
        if (actions != null && actions.size() > 0) {
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i) != null) {
                    items.add(actions.get(i).getLabel());
                }
            }
        }

    }

    private void setupList(String selectedOption, long selectedId) {
        this.setContentView(R.layout.list_dialog);
        this.setCanceledOnTouchOutside(true);
        bgView = findViewById(R.id.dialog_bg);
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
        // dismiss twice.
        bgView.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public void doClick(View view) {
                                          dismiss();
                                      }
                                  }
        );
        listView = (ListView) findViewById(R.id.dialog_list);
        titleView = (TextView) findViewById(R.id.dialog_title);
        ListDialogAdapter adapter = new ListDialogAdapter(context, items, selectedOption, selectedId);
        listView.setAdapter(adapter);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dismiss is requested before the action runs; position is used directly
                    // as the index into actions.
                    if (dismissOnClick) {
                        ListDialog.this.dismiss();
                    }
                    actions.get(position).onClick();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupList must run first because it inflates the layout that titleView and layout_title
        // belong to; selectedText goes to the adapter for text-based highlighting.
        setupList(selectedText, selectedId);
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        }
    }
}
