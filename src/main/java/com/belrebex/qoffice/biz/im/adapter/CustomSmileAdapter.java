/*
 * Feeds a RecyclerView grid of custom stickers whose cells all get a fixed height worked out from
 * the screen width. Outside edit mode it adds one trailing cell of view type 0 with its own layout
 * after the stickers. In edit mode (mode 1) only the stickers are shown, and each one shows a flag
 * when its entity is in the caller's selectedSmiles list. Both kinds of cell tag their view with
 * the adapter position and send taps to one shared click listener, which can read that tag and
 * isEditMode to tell what was tapped.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;
import java.util.List;

public class CustomSmileAdapter extends RecyclerView.Adapter {
    private int mode;
    private List<CustomSmileEntity> smiles;
    private List<CustomSmileEntity> selectedSmiles;
    private View.OnClickListener clickListener;

    private int itemSize = 0;

    public CustomSmileAdapter(Activity activity, List<CustomSmileEntity> smiles, List<CustomSmileEntity> selectedSmiles, View.OnClickListener clickListener) {
        this.smiles = smiles;
        this.selectedSmiles = selectedSmiles;
        this.clickListener = clickListener;
        // Cell height is the screen width minus 4dp, split four ways and truncated. For example, a
        // 1080px screen at 3x density gives (1080 - 12) / 4 = 267px.
        itemSize = (activity.getResources().getDisplayMetrics().widthPixels - CommonUtils.dipToPxTyped(activity, 4)) / 4;

    }

    @Override
    public int getItemCount() {
        // In edit mode smiles must be non-null; the null check below only guards the other mode.
        if (mode == 1) {
            return smiles.size();
        }
        // Outside edit mode the trailing extra cell always exists, so a null or empty list still
        // gives one item.
        if (smiles == null || smiles.size() == 0) {
            return 1;
        } else {
            return smiles.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == 1) {
            return 1;
        } else {
            // The last position is the extra cell. For example, 3 stickers give a count of 4, and
            // position 3 gets type 0.
            if (position == getItemCount() - 1) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public boolean isEditMode(){
        return mode == 1;
    }

    /**
     * Any value other than 1 behaves like the non-edit mode; notifyDataSetChanged rebinds every
     * cell and recomputes the count.
     */
    public void setEditMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SmileItemHolder) {
            SmileItemHolder sih = (SmileItemHolder) holder;
            // Only type-1 positions build this holder, so position stays below smiles.size() in
            // both modes.
            final CustomSmileEntity customSmileEntity = smiles.get(position);
            sih.itemView.setTag(position);
            sih.itemView.setOnClickListener(clickListener);

            String displayUrl = customSmileEntity.getUrl();
            // A local copy that still exists on disk is loaded as a file URI; otherwise the remote
            // url is used.
            if (!TextUtils.isEmpty(customSmileEntity.getPath()) && new File(customSmileEntity.getPath()).exists()) {
                displayUrl = "file://" + customSmileEntity.getPath();
            }

            AppUtils.loadImage(displayUrl, customSmileEntity.getIsGif(), sih.image, false);
            // Membership uses CustomSmileEntity's equals. The else branch also clears the flag on
            // recycled holders and hides it for selected items once edit mode ends.
            if (mode == 1 && selectedSmiles.contains(smiles.get(position))) {
                sih.flagView.setVisibility(View.VISIBLE);
            } else {
                sih.flagView.setVisibility(View.GONE);
            }
        }

        if (holder instanceof SmileTopHolder) {
            SmileTopHolder sh = (SmileTopHolder) holder;
            // The extra cell's tag is always smiles.size(), one past the last sticker index.
            sh.itemView.setTag(position);
            sh.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params must be set explicitly below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customsmile_edit_item, null);
        // The same params object, with the computed height, is applied to whichever view is
        // returned.
        GridLayoutManager.LayoutParams lp = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, itemSize);
        v.setLayoutParams(lp);

        if (viewType == 0) {//show
            View topItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.customsmile_show_top_item, null);
            topItem.setLayoutParams(lp);
            SmileTopHolder holder = new SmileTopHolder(topItem);
            return holder;
        }

        RecyclerView.ViewHolder holder = new SmileItemHolder(v);

        return holder;

    }


    private class SmileItemHolder extends RecyclerView.ViewHolder {
        public SmileItemHolder(View view) {
            super(view);
            image = (com.facebook.drawee.view.SimpleDraweeView) view.findViewById(R.id.image_item);
            flagView = (ImageView) view.findViewById(R.id.image_flag);
        }

        ImageView flagView;
        com.facebook.drawee.view.SimpleDraweeView image;
    }

    private class SmileTopHolder extends RecyclerView.ViewHolder {

        public SmileTopHolder(View itemView) {
            super(itemView);
        }

    }

}
