/*
 * Shows one page of the selection grid, at most columnCount × rowCount (4 × 2 = 8) TextAnchor
 * items cut from a shared list by the page index. The page and the total height come from
 * arguments set in newInstance; the item list and click listener must be given through setItems
 * before rows are bound. Each cell is sized from the screen width and the height argument, and its
 * tag holds the item's offset so the shared click listener can tell cells apart. The static column
 * and row counts are shared by every instance.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.sdcy.R;

import java.util.List;

public class SmileGridFragment extends Fragment {
    /**
     * Static and public, so a change affects every grid page and the item count of each page.
     */
    public static int columnCount = 4;
    public static int rowCount = 2;

    private int page;
    private List<TextAnchor> items;
    private View.OnClickListener clickListener;

    /**
     * The page goes under "position" and the height under "height"; onCreate reads the same keys.
     */
    public static SmileGridFragment newInstance(int page,int height) {
        SmileGridFragment fragment = new SmileGridFragment();

        Bundle data = new Bundle();
        data.putInt("position", page);
        data.putInt("height",height);
        fragment.setArguments(data);

        return fragment;
    }

    protected class SmileGridAdapter extends RecyclerView.Adapter {
        public SmileGridAdapter() {
        }

        @Override
        public int getItemCount() {
            // Items left after the earlier pages, capped at one page. Example: 19 items on page 2
            // gives 19 - 16 = 3; page 0 gives 19, capped to 8; a null list gives 0.
            int ct = columnCount * rowCount;
            int count = 0;
            if (items != null) {
                count = items.size() - columnCount * rowCount * page;
            }
            return count > ct ? ct : count;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof GridItemViewHolder) {
                GridItemViewHolder h = (GridItemViewHolder) holder;
                if (position >= 0 && position < items.size()) {
                    // Maps the cell to the shared list. Example: page 2, position 1 gives 2 × 4 ×
                    // 2 + 1 = 17.
                    int index = page * columnCount * rowCount + position;
                    TextAnchor item = items.get(index);

                    // Every cell is given the computed size on each bind, overriding the inflated
                    // layout's size.
                    final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
                    h.root.setLayoutParams(params1);

                    h.root.setOnClickListener(clickListener);
                    h.root.setTag(item.offset);
                    h.icon.setText(item.offset);

                    h.text.setText(item.text);

                    // Reset before the check because holders are reused for other items.
                    h.dotView.setVisibility(View.GONE);

                    // The dot shows only on this one icon and only while the "firstusebida"
                    // preference is true, which it is by default when unset.
                    if (item.offset == R.string.icon_font_huojianxiaoxi_fill
                            && PrefsHelper.getInstance().getBooleanWithDefault("firstusebida", true)) {
                        h.dotView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View v = inflater.inflate(R.layout.chat_select_item, null);
            return new GridItemViewHolder(v);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class GridItemViewHolder extends RecyclerView.ViewHolder {
            View root;
            FontIcon icon;
            TextView text;
            ImageView dotView;
            public GridItemViewHolder(View v) {
                super(v);

                root = v.findViewById(R.id.chat_add_root);
                icon = (FontIcon) v.findViewById(R.id.chat_select_image);
                text = (TextView) v.findViewById(R.id.chat_select_text);
                dotView = v.findViewById(R.id.dot_view);
            }
        }
    }

    private int itemWidth;
    private int itemHeight;
    private int height;
    /**
     * The local height of 100dp shadows the field, so itemHeight is the height argument minus
     * 100dp, split over the rows. Example: width 1080px at density 3 gives padding 48 and
     * itemWidth (1080 - 48) / 4 = 258; a height of 900 gives (900 - 300) / 2 = 300.
     */
    public RecyclerView createGridView(Context context) {
        int height = CommonUtils.dipToPx(getContext(),100);
        int padding = CommonUtils.dipToPx(getContext(),16);//左右两边共16dp padding

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        itemWidth = (width - padding) / columnCount;
        itemHeight = (this.height-height)/rowCount;


        RecyclerView grid = new RecyclerView(context);
        grid.setAdapter(new SmileGridAdapter());
        grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        grid.setVerticalScrollBarEnabled(false);
        grid.setLayoutManager(new GridLayoutManager(context,columnCount));
        return grid;
    }


    public void setItems(final List<TextAnchor> items, final View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the "position" argument from newInstance; a missing key fails when the null is
        // unboxed.
        this.page = (Integer) getArguments().get("position");
        this.height = getArguments().getInt("height");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = createGridView(getContext());
        return v;
    }
}
