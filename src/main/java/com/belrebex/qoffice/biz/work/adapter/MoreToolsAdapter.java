/*
 * Lists tool cards, one ToolGroupView per card. Before display, every shortcut already in the
 * selected list is removed from each card, and cards left empty are dropped. The selected list and
 * the mode go to every bound view, so setMode redraws all rows. Long presses are posted to
 * EventBus, and add taps are forwarded to the supplied click listener.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.core.eventbus.EventOnLongClick;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreToolsAdapter extends RecyclerView.Adapter {

    private Activity activity;

    /**
     * The selected shortcuts. The filter matches against them with contains, which uses equals,
     * and each bound view also receives them.
     */
    private List<Shortcut> shortcuts;

    private List<HomeCardVo> cards;

    private View.OnClickListener addClickListener;

    /**
     * Display mode handed to each ToolGroupView; it stays 0 until setMode is called.
     */
    private int mode = 0;

    public MoreToolsAdapter(Activity activity, List<Shortcut> shortcuts, List<HomeCardVo> cards,
                            View.OnClickListener addClickListener) {
        this.activity = activity;
        this.shortcuts = shortcuts;
        this.cards = this.filterShortcuts(cards);
        this.addClickListener = addClickListener;
    }

    // drops already selected shortcuts from each card, and cards left without shortcuts
    private List<HomeCardVo> filterShortcuts(List<HomeCardVo> cards) {
        // Copying the outer list keeps card removals off the caller's list. Shortcut removals act
        // on whatever list each card's getShortCuts returns.
        List<HomeCardVo> result = new ArrayList(cards);

        for (int i = 0; i < result.size(); i++) {
            // Null cards, and cards with a null shortcut list, are kept unchanged.
            if (result.get(i) == null || result.get(i).getShortCuts() == null) {
                continue;
            }

            List<Shortcut> list = result.get(i).getShortCuts();
            for (int j = 0; j < list.size(); j++) {
                if (shortcuts.contains(list.get(j))) {
                    list.remove(j);
                    // Steps back after a removal so the element shifted into slot j is checked.
                    // For [a, b] with a selected, a is removed at j = 0, and the next pass reads b
                    // at 0.
                    j--;
                }
            }

            if (list.size() == 0) {
                result.remove(i);
                // Same step-back for cards, so the card that moves into slot i is not skipped.
                i--;
            }
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }


    public void setCards(List<HomeCardVo> cards) {
        // Filters again against the current selection on every call.
        this.cards = this.filterShortcuts(cards);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = (DataHolder) holder;
        dataHolder.bind(cards.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DataHolder(LayoutInflater.from(activity).inflate(R.layout.item_group_tool, parent, false));
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tool_group_view)
        ToolGroupView toolGroupView;

        private void bind(HomeCardVo data) {
            itemView.setTag(data);
            // The empty string is passed as the second argument; the mode and the selected
            // shortcuts come from the adapter's fields.
            toolGroupView.setDataWithDots(data, "", mode, shortcuts);
        }

        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            toolGroupView.setOnLongClickListener(v -> {
                EventBus.getDefault().post(new EventOnLongClick());
                // Posts the event, then returns false, so the long click is reported as not
                // consumed.
                return false;
            });
            toolGroupView.setOnAddClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }
            });
        }

    }

}
