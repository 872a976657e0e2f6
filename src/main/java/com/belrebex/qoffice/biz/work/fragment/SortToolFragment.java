/*
 * Screen for reordering and deleting the chosen tool shortcuts, stacked on EditToolActivity. show
 * passes a copy of the list as arguments, onCreate reads it into shortcuts, and the adapter shows
 * the same entries. Drags started from a row's drag icon swap entries, and the delete icon removes
 * one. The adapter's items and shortcuts are edited together to keep them in step, and when the
 * view is destroyed, as after the OK button's back press, shortcuts is handed back to the
 * activity.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.MessageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.circle.adapter.BaseLoadMoreAdapter;
import com.belrebex.qoffice.biz.circle.adapter.DataBindingAdapter;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;
import com.belrebex.uban.binding.ShortcutActionBaseBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortToolFragment extends BaseFragment<BasePresenter<MessageView>> {
    List<Shortcut> shortcuts;
    ItemTouchHelper itemTouchHelper;

    /**
     * Only adds the fragment if none with this tag exists; the back stack entry lets back remove
     * it.
     */
    public static void show(EditToolActivity activity, List<Shortcut> shortcuts) {
        String tagName = SortToolFragment.class.getSimpleName();
        FragmentManager rootFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = rootFragmentManager.findFragmentByTag(tagName);

        if (fragment == null) {
            fragment = new SortToolFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>(shortcuts));
            fragment.setArguments(bundle);

            FragmentTransaction ft = rootFragmentManager.beginTransaction();
            ft.add(R.id.container, fragment, tagName);
            ft.addToBackStack(tagName);
            ft.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort_tool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shortcuts = bundle.getParcelableArrayList("data");
        }
        // Missing or empty arguments leave a fresh empty list, so later code can rely on shortcuts
        // not being null.
        if (CollectionUtils.isEmptyCollection(shortcuts)) shortcuts = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity instanceof EditToolActivity) {
            ((EditToolActivity) activity).replaceSelected(shortcuts);
            ((EditToolActivity) activity).refreshSelection();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> getActivity().onBackPressed());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        SortToolAdapter adapter = new SortToolAdapter();
        adapter.appendItems(shortcuts);
        recyclerView.setAdapter(adapter);

        // Long-press drag is off; drags start only from the drag icon's touch listener.
        DragItemCallback callback = new DragItemCallback(adapter) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    private class SortToolAdapter extends DataBindingAdapter<Shortcut> implements ItemTouchAdapter {

        public SortToolAdapter() {
            super(null);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swaps the same two indexes in shortcuts and in the adapter's items, so both keep one
            // order.
            Collections.swap(shortcuts, fromPosition, toPosition);
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(BaseLoadMoreAdapter.BaseViewHolder<Shortcut> holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof DataBindingAdapter.BindingViewHolder) {
                ShortcutActionBaseBinding binding = (ShortcutActionBaseBinding) ((BindingViewHolder) holder).getBinding();
                // Starts a drag as soon as the icon is pressed; returning false leaves the touch
                // event unconsumed.
                binding.dragIcon.setOnTouchListener((v, event) -> {
                    if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(holder);
                    }
                    return false;
                });

                binding.deleteIcon.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    // Ignores taps on a row that has no adapter position, such as one already
                    // being removed.
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    Shortcut item = getItem(adapterPosition);
                    // Removes by object from items but by index from shortcuts; both refer to the
                    // same entry only while the two lists stay in step.
                    items.remove(item);
                    shortcuts.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                });
            }
        }

        @Override
        protected int getViewType(int position) {
            return R.layout.fragment_sort_tool_item;
        }
    }
}
