/*
 * Shows one NewToolGroupView per HomeCardVo card for the editing screen. Each card receives the
 * same shortcuts list and the adapter-wide mode. Add-button clicks from any group are forwarded to
 * one optional listener. The card list is fixed at construction, because no setter is shown.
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
import com.belrebex.qoffice.biz.work.ui.NewToolGroupView;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * Every row uses the item_new_group_tool layout. The RecyclerView view type is ignored.
 */
public class EditToolsAdapter extends RecyclerView.Adapter {

    private List<Shortcut> shortcuts;
    private List<HomeCardVo> cards;
    private View.OnClickListener addClickListener;
    private Activity activity;
    /**
     * This is a mode value for NewToolGroupView, not a RecyclerView view type. The parameter of
     * the same name in onCreateViewHolder hides it.
     */
    private int viewType;


    public EditToolsAdapter(Activity activity, int viewType, List<Shortcut> shortcuts, List<HomeCardVo> cards, View.OnClickListener clickListener) {
        this.activity = activity;
        this.viewType = viewType;
        this.shortcuts = shortcuts;
        this.cards = cards;
        this.addClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null card list shows as an empty list instead of failing.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindCard(cards.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_new_group_tool, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tool_group_view)
        NewToolGroupView toolGroupView;

        private void bindCard(HomeCardVo card) {
            itemView.setTag(card);
            // setData is called here, not the setDataWithDots call that AllToolGroupAdapter makes.
            // The shared shortcuts list goes to every group.
            toolGroupView.setData(card, "", viewType, shortcuts);
        }

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A null listener makes the add button do nothing, because the listener is checked on
            // each click.
            toolGroupView.setOnAddClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }
            });
        }
    }

}
