/*
 * Full-screen search over tool shortcuts, stacked on EditToolActivity. show passes copies of all
 * shortcuts and of the selected ones as arguments, and onCreate reads them back. Each edit of the
 * search box filters the full list by name into the adapter. Tapping a result toggles it in
 * selectedShortcuts, and when the view is destroyed, as after the cancel button's back press, that
 * selection is handed back to the activity, which then refreshes.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.circle.adapter.BaseLoadMoreAdapter;
import com.belrebex.qoffice.biz.circle.adapter.DataBindingAdapter;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;
import com.belrebex.uban.binding.ShortcutSelectBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchToolFragment extends BaseFragment<BasePresenter<MessageView>> {
    List<Shortcut> allShortcuts;
    List<Shortcut> selectedShortcuts;

    /**
     * Adds nothing if a fragment tagged with this class's simple name is already present, so
     * repeated calls open only one search screen. The back stack entry lets back remove it.
     */
    public static void show(EditToolActivity activity, List<Shortcut> all, List<Shortcut> selected) {
        String tagName = SearchToolFragment.class.getSimpleName();
        FragmentManager rootFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = rootFragmentManager.findFragmentByTag(tagName);

        if (fragment == null) {
            fragment = new SearchToolFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all", new ArrayList<>(all));
            bundle.putParcelableArrayList("data", new ArrayList<>(selected));
            fragment.setArguments(bundle);

            FragmentTransaction ft = rootFragmentManager.beginTransaction();
            ft.add(R.id.container, fragment, tagName);
            ft.addToBackStack(tagName);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, both lists stay null.
        if (bundle != null) {
            allShortcuts = bundle.getParcelableArrayList("all");
            selectedShortcuts = bundle.getParcelableArrayList("data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tool;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();

        // replaceSelected runs before refreshSelection, so the refresh sees the selection made
        // here.
        if (activity instanceof EditToolActivity) {
            ((EditToolActivity) activity).replaceSelected(selectedShortcuts);
            ((EditToolActivity) activity).refreshSelection();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            activity.onBackPressed();

        });

        SearchToolAdapter adapter = new SearchToolAdapter();
        EditText etSearchKey = (EditText) view.findViewById(R.id.search_key);


        etSearchKey.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   // An empty box shows no results rather than all
                                                   // shortcuts.
                                                   if (TextUtils.isEmpty(s.toString())) {
                                                       adapter.setItems(new ArrayList<>());
                                                   } else {
                                                       // Keeps shortcuts whose non-empty name contains the
                                                       // trimmed text, case-sensitively: "Mail" matches
                                                       // "Mailbox" but not "mailbox". Text made only of
                                                       // spaces trims to "", which matches every named
                                                       // shortcut.
                                                       List<Shortcut> response = com.annimon.stream.Stream.of(allShortcuts)
                                                               .filter((Shortcut shortcut) -> !TextUtils.isEmpty(shortcut.getName()) && shortcut.getName().contains(s.
                                                                       toString().trim()))
                                                               .toList();
                                                       adapter.setItems(response);
                                                   }
                                               }
                                           }
        );

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The list starts empty until the user types.
        adapter.appendItems(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }


    private class SearchToolAdapter extends DataBindingAdapter<Shortcut> {

        public SearchToolAdapter() {
            super(null);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(BaseLoadMoreAdapter.BaseViewHolder<Shortcut> holder, int position) {
            // The selected state is set on the binding before the base bind, from list membership
            // as decided by Shortcut.equals.
            if (holder instanceof DataBindingAdapter.BindingViewHolder) {
                ((ShortcutSelectBaseBinding) ((BindingViewHolder) holder).getBinding()).setSelected(selectedShortcuts.contains(getItem(position)));
            }
            super.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time, since the row may have moved since it was
                // bound.
                int adapterPosition = holder.getAdapterPosition();
                Shortcut shortcut = getItem(adapterPosition);
                if (selectedShortcuts.contains(shortcut)) {
                    selectedShortcuts.remove(shortcut);
                } else {
                    selectedShortcuts.add(shortcut);
                }

                // Rebinds just this row so its selected state shows the toggle.
                notifyItemChanged(adapterPosition);
            });
        }

        @Override
        protected int getViewType(int position) {
            // Every row uses the same item layout, whose resource id serves as the view type.
            return R.layout.fragment_search_tool_item;
        }
    }
}
