/*
 * Bottom-in list dialog built on DialogListAdapter. The many constructors funnel into two main
 * ones. One takes an Object list with a selected id and a click listener. The other takes
 * ClickableItem actions and copies their labels into the item list. onCreate styles the status
 * bar, builds the views in setupViews, and then shows or hides the title bar. selectedText,
 * dismissOnClick and the choice of click branch are read only when the views are built, so they
 * must be set before the dialog is first shown.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.dialog.ClickableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 类ListDialog的实现描述：自定义的ListDialog
 */
public class ListDialog extends Dialog {

    /**
     * Passed to the adapter, where -1 disables id highlighting. The String and List constructors
     * pass 0 instead.
     */
    private long selectedId = -1;
    private String selectedText;
    /**
     * Set only by the subtitle constructor. It makes the title and subtitle single-line with an
     * end ellipsis.
     */
    private boolean ellipsizeTitle = false;
    private String title;
    private String subTitle;
    private TextView titleView;
    private TextView subTitleView;
    private List<Object> items;
    private List<ClickableItem> actions;
    private Context context;
    /**
     * When true, each item click also closes the dialog.
     */
    private boolean dismissOnClick;

    /**
     * When set, runs before dismissal on a background tap or a tap on dis_tv.
     */
    private CancelListener cancelListener;

    /**
     * @param items 使用默认类型String 忽略选中的item
     */
    public ListDialog(Context context, String[] items) {
        this(context, items, null);
    }

    /**
     * @param items 使用默认类型String 忽略选中的item
     */
    public ListDialog(Context context, String[] items, AdapterView.OnItemClickListener itemListener) {
        this(context, null, items, itemListener);
    }

    /**
     * @param title    弹框标题
     * @param item_str 使用默认类型String 忽略选中的item
     */
    public ListDialog(Context context, String title, String[] item_str) {
        this(context, title, item_str, null);
    }


    /**
     * The delegated constructor has to run first, so the subtitle and the ellipsis flag are
     * assigned after it.
     */
    public ListDialog(Context context, String title, String subTitle, String[] item_str, AdapterView.OnItemClickListener itemListener) {
        this(context, title, item_str, null, itemListener);
        this.subTitle = subTitle;
        ellipsizeTitle = true;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public ListDialog(Context context, String title, String[] item_str, AdapterView.OnItemClickListener onItemListener) {
        this(context, title, item_str, null, onItemListener);
    }

    public ListDialog(Context context, String title, String[] item_str, String selectedText, AdapterView.OnItemClickListener onItemListener) {
        this(context, title, item_str, selectedText, false, onItemListener);
    }

    public ListDialog(Context context, String title, String[] item_str, String selectedText, boolean dismissOnClick, AdapterView.OnItemClickListener onItemListener) {
        // Converts the array into an Object list with selectedId 0. Example: (ctx, "T", {"A","B"},
        // "B", l) gives items ["A","B"], "B" highlighted and dismissOnClick false.
        this(context, title, com.annimon.stream.Stream.of(item_str).map(s -> (Object) s).toList(), 0, onItemListener);

        this.selectedText = selectedText;
        this.dismissOnClick = dismissOnClick;
    }

    public ListDialog(Context context, List items) {
        this(context, null, items);
    }

    /**
     * @param title 弹框标题
     */
    public ListDialog(Context context, String title, List items) {
        this(context, title, items, 0, null);
    }

    /**
     * 同时兼容Object类型list以及String类型
     *
     * @param title 弹框标题
     * @param items Object 类型
     */
    public ListDialog(Context context, String title, List<Object> items, long selectedId, AdapterView.OnItemClickListener itemListener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.itemClickListener = itemListener;
        this.items = items;
        this.title = title;
        this.selectedId = selectedId;
    }


    /**
     * Leaves itemClickListener null, which makes setupViews send clicks to the matching
     * ClickableItem. Labels are copied in order and null entries add no label.
     */
    public ListDialog(Context context, List<ClickableItem> items, boolean dismissOnClick) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.actions = items;
        this.itemClickListener = null;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.dismissOnClick = dismissOnClick;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    this.items.add(items.get(i).getLabel());
                }
            }
        }
    }

    /**
     * Both dialog_bg and dis_tv run the same path: notify the cancel listener if set, then
     * dismiss.
     */
    private void setupViews(String selectedText, long selectedId) {
        setContentView(R.layout.list_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.bottom_in_out_animation);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.dialog_bg).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        ListView list = findViewById(R.id.dialog_list);
        titleView = findViewById(R.id.dialog_title);
        subTitleView = findViewById(R.id.dialog_sub_title);
        findViewById(R.id.dis_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        // The last argument is true when a title or subtitle exists. In that case the adapter
        // keeps row 0 square, and the corner goes on row 0 only when no title bar sits above the
        // list.
        adapter = new DialogListAdapter(context, items, selectedText, selectedId, !TextUtils.isEmpty(title) || !TextUtils.isEmpty(subTitle));
        list.setAdapter(adapter);
        // The branch is fixed when the views are built. In this branch the lambda reads the field
        // on each click, so a later setItemClickListener call still changes the target.
        if (itemClickListener != null) {
            list.setOnItemClickListener((parent, view, position, id) -> {
                itemClickListener.onItemClick(parent, view, position, id);
                if (dismissOnClick) {
                    dismiss();
                }
            });
        } else {
            // Here the dialog is dismissed before the action runs. The row position indexes
            // actions directly, so actions and items must line up one to one.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (dismissOnClick) {
                    dismiss();
                }
                if (actions != null) {
                    actions.get(position).onClick();
                }
            });
        }
    }

    private void ellipsize(TextView textView) {
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * On Lollipop and later, the content is laid out behind a transparent status bar. Older
     * versions fall back to the translucent-status flag.
     */
    private void applyStatusBarStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener;
    private DialogListAdapter adapter;

    /**
     * Before onCreate this only stores the list. Afterwards it is also pushed to the adapter,
     * which redraws the rows.
     */
    public void setItems(List items) {
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * A null argument is ignored, so this cannot clear a listener.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * setupViews must run before the title logic, because it sets the content view and looks up
     * titleView and subTitleView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        setupViews(selectedText, selectedId);
        // The whole title bar is hidden only when both texts are empty. Otherwise each line is
        // shown or hidden by its own text.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setText(subTitle);
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            if (ellipsizeTitle) {
                ellipsize(titleView);
                ellipsize(subTitleView);
            }
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        }
    }

    public interface CancelListener {
        void onCancel();
    }

}
