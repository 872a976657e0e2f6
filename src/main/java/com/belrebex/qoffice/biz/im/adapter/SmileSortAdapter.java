/*
 * Shows the user's smile sets in a reorderable list, each row holding the set's icon, its name and
 * a drag handle. Pressing the handle asks ItemDragListener to start a drag. Moves arriving through
 * ItemTouchAdapter reorder the backing list, notify the RecyclerView and save the new order
 * through EmojiTextUtils, while dismiss does nothing.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.component.widget.recyclerview.drag.ItemDragListener;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.List;

public class SmileSortAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    private List<SmileManagerVo> smiles;
    private Context context;
    private ItemDragListener dragListener;

    public SmileSortAdapter(Context context, List<SmileManagerVo> smiles, ItemDragListener dragListener) {
        this.context = context;
        this.smiles = smiles;
        this.dragListener = dragListener;
    }

    @Override
    public int getItemCount() {
        return smiles.size();
    }

    /**
     * The list is moved before notifying so adapter positions match the data. The order is saved
     * on every step, so a long drag saves several times and the saved order stays current.
     */
    @Override
    public boolean onItemMove(int v, int v1) {
        CollectionUtils.moveItem(smiles, v, v1);
        notifyItemMoved(v, v1);
        EmojiTextUtils.saveSmileOrder(smiles);
        return true;
    }

    @Override
    public void onItemDismiss(int index) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmileViewHolder viewHolder = (SmileViewHolder) holder;
        viewHolder.bind(smiles.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SmileViewHolder(inflater.inflate(R.layout.smile_sort_item, parent, false));
    }

    class SmileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.drag_fi)
        FontIcon dragFi;

        private SmileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Drag starts as soon as the handle is pressed (ACTION_DOWN); returning false leaves
            // the touch unconsumed for other handlers.
            dragFi.setOnTouchListener((v, event) -> {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        dragListener.onStartDrag(this);
                        break;
                }
                return false;
            });
        }

        private void bind(SmileManagerVo smile) {
            // The row is tagged with its smile so code holding the view can recover the item.
            itemView.setTag(smile);
            titleTv.setText(smile.name);
            image.setImageResource(EmojiTextUtils.getSmileIcon(smile.id, true));
        }
    }
}
