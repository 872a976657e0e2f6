/*
 * Shows one home card as a titled 4-column grid of shortcuts that can be reordered by dragging.
 * setHomeCard stores the card and refreshViews updates the title, the edit and delete icons and
 * the adapter. ShortcutAdapter reads the card's shortcut list directly, so moves, swipe dismissals
 * and delete taps change that list in place. Cards of type 23 get an extra add cell after the
 * shortcuts, visible rename and delete icons, and per-item delete icons. Clicks on these controls
 * are passed to the listeners the owner sets.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class WorkShortcutGroupView extends FrameLayout {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_fi)
    FontIcon editFi;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Passed to the rename dialog as its input check; it stays null if setEditNameRule is never
     * called.
     */
    private common.base.util.function.Validator<String> editNameRule;
    private OnClickListener addClickListener;
    private OnClickListener deleteClickListener;
    private OnClickListener itemDeleteListener;
    private OnClickListener visibleClickListener;

    private HomeCardVo homeCard;
    private ShortcutAdapter shortcutAdapter;
    private ItemTouchHelper itemTouchHelper;

    public WorkShortcutGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkShortcutGroupView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fields are usable only after inflate and ButterKnife.bind. The ItemTouchHelper uses a
     * DragItemCallback on the adapter, so drags end up in onItemMove. The final refreshViews hides
     * everything, because no card is set yet.
     */
    private void init() {
        inflate(getContext(), R.layout.group_work_recycler_view, this);
        ButterKnife.bind(this);

        shortcutAdapter = new ShortcutAdapter();
        recyclerView.setAdapter(shortcutAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ItemTouchHelper.Callback callback = new DragItemCallback(shortcutAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The edit icon is visible only when a type 23 card is set, so homeCard is non-null here.
        // The dialog is prefilled with the current name and limits input to 10 characters; it
        // passes a message saying only digits, letters and Chinese are supported. Confirming
        // renames the card in place and refreshes the title.
        editFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String title = getContext().getString(R.string.work_manager_input_group_title);
                String content = homeCard.getName();
                String hint = getContext().getString(R.string.work_manager_input_group_title_hint);
                String confirm = getContext().getString(R.string.work_manager_input_group_title);
                int maxInput = 10;
                DialogUtils.showEditTextDialog(getContext(), title, content, hint, confirm,
                        maxInput, editNameRule, (s) -> {
                            homeCard.setName(s);
                            refreshViews();
                        }, "", "仅支持包含数字，字母，中文", false);
            }
        });

        // After confirmation this only notifies deleteClickListener with deleteFi; the card and
        // its shortcuts are not changed here.
        deleteFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DialogUtils.showMessageWithCallback(getContext(),
                        getContext().getString(R.string.work_manager_delete_group_title), () -> {
                            if (deleteClickListener != null) {
                                deleteClickListener.onClick(deleteFi);
                            }
                        });
            }
        });

        refreshViews();
    }

    /**
     * With no card every part is hidden. Otherwise the grid is shown, the title appears only for a
     * non-empty name, and the edit and delete icons appear only for type 23.
     */
    private void refreshViews() {
        if (homeCard == null) {
            titleTv.setVisibility(GONE);
            editFi.setVisibility(GONE);
            deleteFi.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(homeCard.getName())) {
                titleTv.setVisibility(VISIBLE);
                titleTv.setText(homeCard.getName());
            } else {
                titleTv.setVisibility(GONE);
            }
            // type 23 is an editable group card
            if (homeCard.getType() == 23) {
                editFi.setVisibility(VISIBLE);
                deleteFi.setVisibility(VISIBLE);
            } else {
                editFi.setVisibility(GONE);
                deleteFi.setVisibility(GONE);
            }

            // Rebinds the whole grid, because the card, its type or its list may have changed.
            shortcutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-enables dragging on the grid; init already attaches once.
     */
    public void attachRecyclerView() {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Passing null detaches the helper, so drags stop until attachRecyclerView is called.
     */
    public void detachRecyclerView() {
        itemTouchHelper.attachToRecyclerView(null);
    }

    public void setHomeCard(HomeCardVo homeCard) {
        this.homeCard = homeCard;
        refreshViews();
    }

    public void setEditNameRule(common.base.util.function.Validator<String> editNameRule) {
        this.editNameRule = editNameRule;
    }

    /**
     * The listener is read on each click, so setting it after the cells exist still takes effect.
     */
    public void setOnAddClickListener(OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setOnDeleteClickListener(OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setOnItemDeleteListener(OnClickListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public void setOnVisibleClickListener(OnClickListener visibleClickListener) {
        this.visibleClickListener = visibleClickListener;
    }

    private class ShortcutAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

        /**
         * Moves the element in the card's own list before notifying, so the data order matches the
         * new on-screen order; returning true accepts the move.
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            CollectionUtils.moveItem(homeCard.getShortCuts(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // Removes the shortcut from the card's list itself, not from a copy held by the
            // adapter.
            homeCard.getShortCuts().remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Examples: a type 23 card with 3 shortcuts gives 4 (3 plus the add cell), and with a null
         * or empty list it gives 1. Any other type gives the list size, or 0.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            if (homeCard == null) {
                return count;
            }
            if (homeCard.getType() == 23) {
                count = 1;
                count = CollectionUtils.isEmptyCollection(homeCard.getShortCuts()) ? count
                        : count + homeCard.getShortCuts().size();
            } else {
                count = CollectionUtils.isEmptyCollection(homeCard.getShortCuts()) ? count
                        : homeCard.getShortCuts().size();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 is a shortcut and 0 is the add cell. For a type 23 card with 3
            // shortcuts, positions 0 to 2 are shortcuts and position 3 is the add cell. When the
            // count is 1, the test short-circuits before getShortCuts().size() is called.
            if (homeCard.getType() == 23) {
                if (getItemCount() != 1 && position < homeCard.getShortCuts().size()) {
                    //shortcut
                    return 1;
                }
                //add
                return 0;
            }
            //shortcut
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The add cell binds nothing. position indexes the shortcut list directly, which works
            // because the add cell comes after every shortcut.
            if (holder instanceof ShortcutViewHolder) {
                List<Shortcut> shortcuts = homeCard.getShortCuts();
                ((ShortcutViewHolder) holder).bindShortcut(shortcuts.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new ShortcutViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_manager_work_shortcut, parent, false));
            }
            //otherwise add
            return new AddViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_manager_work_shortcut_add, parent, false));
        }

    }

    /**
     * Holds one shortcut cell. bindShortcut stores the shortcut as the tag of the cell and of
     * desTv, and the click handlers read those tags.
     */
    private class ShortcutViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchViewHolder {
        View rootView;
        SimpleDraweeView iconView;
        TextView desTv;
        TextView nameTv;
        FontIcon deleteIcon;

        ShortcutViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_item);

            iconView = itemView.findViewById(R.id.icon_view);
            desTv = itemView.findViewById(R.id.des_tv);
            nameTv = itemView.findViewById(R.id.name_tv);
            deleteIcon = itemView.findViewById(R.id.delete_fi);
            deleteIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The tag set in bindShortcut identifies the shortcut, so the item removed is
                    // the one currently bound, even after drags have shifted positions.
                    Shortcut shortcut = (Shortcut) itemView.getTag();
                    homeCard.getShortCuts().remove(shortcut);
                    // The grid is fully rebound, then the listener and the usage report follow.
                    shortcutAdapter.notifyDataSetChanged();
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onClick(v);
                    }
                    DotClickReporter.report(UsageEvents.worktabOthergroupdeleteClick);
                }
            });
            // The view passed on carries the bound Shortcut as its tag.
            desTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (visibleClickListener != null) {
                        visibleClickListener.onClick(v);
                    }
                }
            });
        }

        void bindShortcut(Shortcut shortcut) {
            itemView.setTag(shortcut);
            desTv.setTag(shortcut);
            // An exception from loading the icon is ignored, so the name and visibility text still
            // bind.
            try {
                iconView.setImageURI(shortcut.getIcon());
            } catch (Exception e) {
            }
            nameTv.setText(shortcut.getName());
            VisibleVo visibleVo = shortcut.getVisibleSetting();
            // A null visibility setting counts as visible to all, which shows the blue text.
            if (visibleVo != null && visibleVo.partVisible()) {
                desTv.setText(R.string.work_manager_visiable_part);
                desTv.setTextColor(getContext().getResources().getColor(R.color.c_a_yellow));
            } else {
                desTv.setText(R.string.work_manager_visiable_all);
                desTv.setTextColor(getContext().getResources().getColor(R.color.c_a_blue));
            }
            // Per-item delete icons appear only on type 23 cards.
            if (homeCard != null && homeCard.getType() == 23) {
                deleteIcon.setVisibility(VISIBLE);
            } else {
                deleteIcon.setVisibility(GONE);
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * The whole add cell is clickable and forwards to addClickListener when one is set.
     */
    private class AddViewHolder extends RecyclerView.ViewHolder {

        AddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onClick(v);
                    }
                }
            });
        }
    }
}
