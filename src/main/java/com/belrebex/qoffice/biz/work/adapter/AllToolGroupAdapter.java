/*
 * Shows one ToolGroupView per HomeCardVo card. Every card is handed the same shortcuts list and
 * the adapter-wide viewType, so all groups show in the same mode. setCards swaps the card list and
 * redraws everything. An optional listener receives the add-button clicks from any group.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * The RecyclerView item type is not used. Every row inflates the same item_group_tool layout.
 */
public class AllToolGroupAdapter extends RecyclerView.Adapter {

    private List<Shortcut> shortcuts;
    private List<HomeCardVo> cards;
    private View.OnClickListener addClickListener;
    private Activity activity;
    /**
     * This is a display mode passed on to every ToolGroupView. It is not a RecyclerView view type,
     * and the viewType parameter of onCreateViewHolder hides it there.
     */
    private int viewType;


    /**
     * addClickListener stays null with this constructor, so add buttons in the groups do nothing.
     */
    public AllToolGroupAdapter(Activity activity, int viewType, List<Shortcut> shortcuts, List<HomeCardVo> cards) {
        this.activity = activity;
        this.viewType = viewType;
        this.shortcuts = shortcuts;
        this.cards = cards;
    }

    public AllToolGroupAdapter(Activity activity, int viewType, List<Shortcut> shortcuts, List<HomeCardVo> cards, View.OnClickListener clickListener) {
        this.activity = activity;
        this.viewType = viewType;
        this.shortcuts = shortcuts;
        this.cards = cards;
        this.addClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    /**
     * The new list reference replaces the old one without a copy. notifyDataSetChanged then
     * rebinds every row.
     */
    public void setCards(List<HomeCardVo> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindCard(cards.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_group_tool, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tool_group_view)
        ToolGroupView toolGroupView;

        private void bindCard(HomeCardVo card) {
            itemView.setTag(card);
            // Each group receives the card, an empty string, the adapter's mode, and the shared
            // shortcuts list.
            toolGroupView.setDataWithDots(card,"", viewType, shortcuts);
        }

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read when a click happens, not when the holder is built. A null
            // listener makes the add button do nothing.
            toolGroupView.setOnAddClickListener(v -> {
                if(addClickListener!=null){
                    addClickListener.onClick(v);
                }
            });
        }
    }

}
