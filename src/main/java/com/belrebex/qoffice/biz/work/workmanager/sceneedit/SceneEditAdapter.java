/*
 * Lays out the scene edit screen from rows of four kinds: a selected header, a selected list, an
 * unselected header and an unselected list. Each SceneEditItem's type picks the holder. For the
 * two list rows, the item's data is cast to a raw List and handed to the holder on bind. Both list
 * holders share the SceneEditListener, while the header holders get only the context.
 */
package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;

import java.util.List;

public class SceneEditAdapter extends RecyclerView.Adapter {

    private List<SceneEditItem> items;

    private Context context;

    private SceneEditListener listener;

    public SceneEditAdapter(List<SceneEditItem> items, Context context, SceneEditListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the item lookups below are never made on null.
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void setItems(List<SceneEditItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the list rows take data. The cast is unchecked, so the element type is fixed by
        // whoever builds the items.
        if (holder instanceof SelectedListHolder) {
            ((SelectedListHolder) holder).setItems((List) items.get(position).getData());
        } else if (holder instanceof UnSelectedListHolder) {
            ((UnSelectedListHolder) holder).setItems((List) items.get(position).getData());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            // Types 3 and 4 inflate the same list layout. Only the holder class separates selected
            // from unselected.
            return new SelectedListHolder(context, LayoutInflater.from(context).inflate(R.layout.item_scene_edit_list, parent, false), listener);

        } else if (viewType == 4) {
            return new UnSelectedListHolder(context, LayoutInflater.from(context).inflate(R.layout.item_scene_edit_list, parent, false), listener);

        } else if (viewType == 1) {
            return new SelectedHeadHolder(context, LayoutInflater.from(context).inflate(R.layout.item_scene_edit_header, parent, false));

        } else {
            // Every type other than 1, 3 and 4 gets an unselected header, so an unexpected type
            // still shows a header.
            return new UnSelectedHeadHolder(context, LayoutInflater.from(context).inflate(R.layout.item_scene_edit_header, parent, false));
        }
    }
}
