/*
 * Shows picked picture paths in a RecyclerView grid followed by an add button, capped at eight
 * cells. getItemCount and getItemViewType together decide the layout: with fewer than eight
 * pictures one extra cell at the end is the add button, and with eight or more only the first
 * eight pictures show and no add button appears. One click listener serves both the add button and
 * every delete icon, whose tag holds the picture path. setPics only swaps the array and does not
 * notify the adapter itself.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.sdcy.R;

public class PicAdapter extends RecyclerView.Adapter {
    private Context context = null;
    private String[] picUrls = null;
    private int itemSize = 0;
    private View.OnClickListener clickListener = null;

    public PicAdapter(String[] picUrls, int itemSize, View.OnClickListener onClickListener) {
        this.picUrls = picUrls;
        this.itemSize = itemSize;
        this.clickListener = onClickListener;
    }

    // 1: add button, 2: picture
    @Override
    public int getItemViewType(int position) {
        // Example: 3 pictures give 4 cells and position 3 is the add button; with 8 pictures the
        // length equals the count, so every cell is a picture; a null or empty array gives a
        // single add cell.
        if (null == picUrls || picUrls.length == 0 || (picUrls.length < getItemCount() && position >= getItemCount() - 1)) {
            return 1;
        }
        return 2;
    }

    public void setPics(String[] picUrls) {
        this.picUrls = picUrls;
    }

    @Override
    public int getItemCount() {
        int count;
        if (null != picUrls) {
            if (picUrls.length < 8) {
                count = picUrls.length + 1;
            } else {
                // Caps the grid at eight cells, so pictures past the eighth are never shown.
                count = 8;
            }
        } else {
            count = 1;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PicViewHolder) {
            PicViewHolder holder = (PicViewHolder) viewHolder;
            if (getItemViewType(position) == 1) {
                holder.picDeleteView.setVisibility(View.GONE);
                holder.picView.setVisibility(View.GONE);
                holder.picAddView.setVisibility(View.VISIBLE);
                holder.picAddView.setOnClickListener(clickListener);
            } else if (getItemViewType(position) == 2) {
                holder.picDeleteView.setVisibility(View.VISIBLE);
                holder.picView.setVisibility(View.VISIBLE);
                holder.picAddView.setVisibility(View.GONE);

                // context is filled in onCreateViewHolder, which runs before any holder is bound,
                // so it is set by the time this line runs.
                holder.picView.setLocalImage(picUrls[position], 300, context.getResources().getDrawable(R.drawable.xx_ic_slt), null);
                // The tag carries the path so the shared listener can tell which picture a delete
                // click belongs to.
                holder.picDeleteView.setTag(picUrls[position]);
                holder.picDeleteView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_pic_item, null);

        // Each cell is a square of itemSize pixels on each side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        context = parent.getContext();
        view.setLayoutParams(params);
        return new PicViewHolder(view);
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        MagicImageView picView;
        ImageView picDeleteView;
        FontIcon picAddView;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (MagicImageView) itemView.findViewById(R.id.pic_view);
            picDeleteView = (ImageView) itemView.findViewById(R.id.pic_delete);
            picAddView = (FontIcon) itemView.findViewById(R.id.pic_add_view);
        }
    }
}
