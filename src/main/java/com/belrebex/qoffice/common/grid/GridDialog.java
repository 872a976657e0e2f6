/*
 * A bottom-anchored dialog that shows a title, a four-column grid of icon-and-label cells and a
 * cancel button, and reports taps to a GridDialogListener. The fluent setters only store values.
 * refresh applies them by building a fresh adapter over the RecyclerView and filling it. It runs
 * from onCreate and again after each show, so values changed between shows are picked up.
 */
package com.belrebex.qoffice.common.grid;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class GridDialog extends Dialog {

    private TextView titleView;

    private RecyclerView recyclerView;

    private BaseRecyclerAdapter<GridItem> adapter;

    private TextView cancelView;

    private ArrayList<GridItem> items;

    /**
     * Public as well as set through setListener; every callback checks it for null, so with no
     * listener taps do nothing.
     */
    public GridDialogListener listener;

    private String title;

    private Context context;

    public GridDialog(Context context) {
        super(context, R.style.GridDialog);

        items = new ArrayList<>();
        this.context = context;
    }

    private void bindEvents() {
        // Only notifies the listener; the dialog does not dismiss itself here.
        cancelView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * With a null or empty item list the adapter gets no data and shows its single placeholder
     * cell; a blank title leaves the previous title text in place.
     */
    private void refresh() {
        setupGrid();
        if (!TextUtil.isBlank(title)) {
            titleView.setText(title);
        }
        if (items != null && items.size() > 0) {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupGrid() {
        // A new adapter replaces the previous one on every refresh, so the old adapter's click
        // lambdas go with it.
        adapter = new BaseRecyclerAdapter<GridItem>(R.layout.dialog_grid_item, false, false) {
            @Override
            public void convert(Holder holder, GridItem item) {
                // A blank title is turned into "", which setTextOrDefault then shows as "--".
                holder.setTextOrDefault(R.id.item_title, !TextUtil.isBlank(item.getTitle()) ? item.getTitle() : "");
                holder.setImage(R.id.item_image, context.getDrawable(item.getImageRes()));
                holder.itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        // With loadMore off and no header rows, the holder's adapter position
                        // equals the item's index in items.
                        listener.onItemClick(holder.getPosition());
                    }
                });
            }
        };
        adapter.attachTo(recyclerView, new GridLayoutManager(context, 4));
    }

    public GridDialog setItems(ArrayList<GridItem> items) {
        this.items = items;
        return this;
    }

    public GridDialog setListener(GridDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public GridDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grid);

        this.titleView = (TextView) findViewById(R.id.title_tv);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        this.cancelView = (TextView) findViewById(R.id.cancel);


        getWindow().setGravity(Gravity.BOTTOM);
        refresh();
        bindEvents();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, and onCreate looks up the views; calling
        // refresh before it would touch null views on that first show.
        super.show();
        refresh();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stretches the window to the full display width in pixels and keeps the height from its
        // current layout attributes.
        getWindow().setLayout(metrics.widthPixels, getWindow().getAttributes().height);
    }


    public interface GridDialogListener {
        void onItemClick(int position);

        void onCancel();
    }

    public static class GridItem {
        private int imageRes;
        private String title;

        public GridItem(int imageRes, String title) {
            this.imageRes = imageRes;
            this.title = title;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getTitle() {
            return title;
        }
    }
}
