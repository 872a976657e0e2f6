/*
 * Pages an emoji picker in a ViewPager: each page is a new RecyclerView grid of columns by rows
 * cells, filled from EmojiTextUtils.emojiResIds starting at that page's offset. In collapsed mode
 * the last cell of every page is a collapse button and each page holds one emoji fewer;
 * setExpanded switches modes and redraws. A tapped emoji is reported to EmojiSelectListener as the
 * code mapped from its resource id, and the collapse cell reports onCollapseClick.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

public class PopupEmojiAdapter extends PagerAdapter {

    /**
     * Static, so the constructor overwrites one count shared by every instance; the caller must
     * pass enough pages for the emojis in the current mode.
     */
    public static int pageCount;
    public static int columns = 6;
    public static int rows = 4;
    private int[] emojiCodes = EmojiTextUtils.emojiResIds;
    private Context context;
    private EmojiSelectListener listener;
    private boolean expanded = false;

    public PopupEmojiAdapter(
            Context context,
            int pageCount,
            EmojiSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.pageCount = pageCount;
        CommonUtils.dpToPx(24.0F);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        // The page index is set before the adapter is attached so each grid computes its own
        // offset into the emoji array.
        RecycleAdapter adapter = new RecycleAdapter();
        adapter.page = position;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The RecyclerView is both the page view and the key object, which is why isViewFromObject
        // compares identity and destroyItem removes it directly.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    protected class RecycleAdapter extends RecyclerView.Adapter {
        private int page;

        public RecycleAdapter() {
        }

        @Override
        public int getItemCount() {
            // Every page has a fixed 24 cells (6 columns × 4 rows); cells past the end of the
            // emoji list are hidden in onBindViewHolder instead of removed.
            return PopupEmojiAdapter.columns * PopupEmojiAdapter.rows;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ImageView emojiIcon = ((ViewHolder) holder).emojiIcon;
                emojiIcon.setFocusable(false);
                emojiIcon.setFocusableInTouchMode(false);
                emojiIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // When collapsed, cell 23, the last one, becomes the collapse button.
                if (expanded || position != rows * columns - 1) {
                    // Collapsed pages hold 23 emojis, so one slot per earlier page is subtracted.
                    // For example, page 2, position 0 gives 24*2 + 0 - 2 = 46, which is 23*2;
                    // expanded, the same cell gives 48.
                    final int emojiIndex = rows * columns * page + position - (expanded ? 0 : page);
                    // Indices past the array leave an invisible cell with no background or
                    // listener, so the last page keeps its grid shape.
                    if (emojiIndex < emojiCodes.length) {
                        //Emoji数据
                        emojiIcon.setVisibility(View.VISIBLE);
                        emojiIcon.setImageResource(emojiCodes[emojiIndex]);
                        emojiIcon.setBackgroundResource(R.drawable.white_item_click_transparent);
                        emojiIcon.setOnClickListener(v -> {
                            if (listener != null) {
                                // The listener receives the emoji code looked up from the resource
                                // id, not the cell position.
                                int id = EmojiTextUtils.resIdToCode.get(emojiCodes[emojiIndex]);
                                listener.onEmojiSelected(id);
                            }
                        });
                    } else {
                        emojiIcon.setVisibility(View.INVISIBLE);
                        emojiIcon.setBackground(null);
                        emojiIcon.setOnClickListener(null);
                    }
                } else {
                    emojiIcon.setVisibility(View.VISIBLE);
                    emojiIcon.setImageResource(R.drawable.popup_collapse);
                    emojiIcon.setBackgroundResource(R.drawable.white_item_click_transparent);
                    emojiIcon.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onCollapseClick();
                        }
                    });
                }
                // Tag is the cell position within the page.
                emojiIcon.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji_view, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.emoji_icon)
            ImageView emojiIcon;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }

    public interface EmojiSelectListener {
        void onEmojiSelected(int position);

        void onCollapseClick();
    }
}
