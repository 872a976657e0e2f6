/*
 * Shows scene cards as a reorderable list. Tapping a row toggles the card's isShow between 1 and
 * 2, and pressing the drag handle starts a drag through the supplied ItemDragListener. Moves
 * reported through ItemTouchAdapter swap entries in the shared items list. The caller's list
 * therefore holds both the new order and the toggled flags.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.drag.ItemDragListener;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

import java.util.Collections;
import java.util.List;

public class WorkSceneAdapter extends RecyclerView.Adapter<WorkSceneAdapter.SceneHolder> implements ItemTouchAdapter {

    /**
     * Shared with the caller; reorders and toggles write straight into it.
     */
    private List<HomeCardVo> items;

    private Context context;

    /**
     * May be null, in which case touching the handle starts no drag.
     */
    private ItemDragListener dragListener;

    public WorkSceneAdapter(Context context, List<HomeCardVo> items, ItemDragListener dragListener) {
        this.context = context;
        this.items = items;
        this.dragListener = dragListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps just the two entries: [A, B, C] with a move from 0 to 1 becomes [B, A, C]. The
        // view is then told that one item moved.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true reports the move as accepted.
        return true;
    }

    @Override
    public void onBindViewHolder(SceneHolder holder, int position) {
        SceneHolder dataHolder = holder;
        dataHolder.bind(items.get(position));
    }

    @Override
    public SceneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SceneHolder(LayoutInflater.from(context).inflate(R.layout.item_work_scene, parent, false));
    }

    class SceneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_bg)
        SimpleDraweeView mSdvBg;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.fi_select)
        FontIcon mFiSelect;

        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        @BindView(R.id.fi_drag)
        FontIcon mFiDrag;


        public SceneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks one of two font-icon strings for the shown and hidden states.
         */
        private void updateSelectIcon(boolean select) {
            if (select) {
                mFiSelect.setText(R.string.icon_font_xuanzhong1);
            } else {
                mFiSelect.setText(R.string.icon_font_masheng90);
            }
        }

        public void bind(HomeCardVo vo) {
            CommonUtils.setImagePath(mSdvBg, vo.getIcon());
            mTvName.setText(vo.getName());
            // isShow: 1 shown, 2 hidden
            updateSelectIcon(vo.getIsShow() == 1);


            // The listener is set again on each bind, so it captures the card this holder shows
            // now. Any value other than 1, for example 0, becomes 1 on a tap.
            mRlRoot.setOnClickListener(v -> {

                if (vo.getIsShow() == 1) {
                    vo.setIsShow(2);
                } else {
                    vo.setIsShow(1);
                }

                updateSelectIcon(vo.getIsShow() == 1);
            });

            mFiDrag.setOnTouchListener((view, motionEvent) -> {
                if (dragListener != null) {
                    // Only the press-down starts a drag. Returning false lets the touch event
                    // continue to other handlers.
                    if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                        dragListener.onStartDrag(this);
                    }
                }
                return false;
            });
        }
    }

}
