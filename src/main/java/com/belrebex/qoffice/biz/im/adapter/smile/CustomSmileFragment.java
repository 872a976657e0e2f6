/*
 * Fragment that shows one page of the user's custom smiles in a four-column grid of eight cells,
 * with an add button as the first cell of the first page. onCreate derives the cell size from the
 * height argument, and both onCreateView and onActivityResult build the adapter for this page.
 * Clicks are decoded from each cell's tag: "add" calls onAddCustomSmile, and a number selects that
 * smile from the list.
 */
package com.belrebex.qoffice.biz.im.adapter.smile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;
import java.util.List;

public class CustomSmileFragment extends BaseSmileFragment {

    /**
     * Callbacks for a picked smile and for the add cell.
     */
    public interface CustomSmileListener{
        void onCustomSmileSelected(CustomSmileEntity smileEntity);

        void onAddCustomSmile();
    }

    private RecyclerView recyclerView = null;
    private CustomSmileAdapter adapter = null;

    /**
     * Set in onCreate from the height argument and the screen width; onCreateViewHolder uses
     * cellWidth and cellHeight.
     */
    private int pageHeight = 0;
    private int pagePosition = 0;
    private int cellHeight = 0;
    private int cellWidth = 0;
    private int gap = 0;

    private CustomSmileListener listener = null;

    /**
     * Held by reference from newInstance and not stored in the arguments, so binds show whatever
     * the list holds at that time.
     */
    private List<CustomSmileEntity> smiles = null;

    public static CustomSmileFragment newInstance(int height, int position, List<CustomSmileEntity> smiles, CustomSmileListener listener) {
        CustomSmileFragment f = new CustomSmileFragment();
        f.smiles = smiles;
        Bundle bundle = new Bundle();
        bundle.putInt("height", height);
        bundle.putInt("position", position);
        f.setArguments(bundle);
        f.setListener(listener);
        return f;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    /** The add button and the smiles, eight cells a page. */
    @Override
    public int getPageCount() {
        // One extra cell for the add button, rounded up to pages of eight: 8 smiles give (9 + 7) /
        // 8 = 2 pages, and a null list still gives 1 page.
        int cells = (smiles == null ? 0 : smiles.size()) + 1;
        return (cells + 7) / 8;
    }

    @Override
    public int getSmileBarId() {
        return R.drawable.smile_bar_custom;
    }

    public void setListener(CustomSmileListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the adapter so the grid rebinds from the current list; getView() must be non-null,
     * so this needs the view to exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        recyclerView = (RecyclerView) getView().findViewById(R.id.view);
        adapter = new CustomSmileAdapter();
        adapter.pageIndex = pagePosition;
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageHeight = getArguments().getInt("height");
        pagePosition = getArguments().getInt("position");
        // Example: height 600 at density 2 leaves pageHeight 500, so gap is 20, cellWidth on a
        // 1080 px screen is (1080 - 80) / 4 = 250, and cellHeight is (500 - 20) / 2 = 240.
        pageHeight = pageHeight - CommonUtils.dipToPx(getContext(), 50.0F);
        gap = pageHeight / 25;

        cellWidth = (getContext().getResources().getDisplayMetrics().widthPixels - gap * 4) / 4;
        cellHeight = (pageHeight - gap) / 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customsmile, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.view);
        adapter = new CustomSmileAdapter();
        adapter.pageIndex = pagePosition;
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        return view;
    }

    private class CustomSmileAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        /**
         * Page shown by this adapter; cell indexes start at pageIndex * 8.
         */
        private int pageIndex = 0;

        @Override
        public int getItemCount() {
            // Eight cells a page; cells past the end of the list stay blank.
            return 8;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof CustomSmileViewHolder) {
                CustomSmileViewHolder h = (CustomSmileViewHolder)holder;
                // the first cell is the "add" button, smiles follow it
                int index = pageIndex * 8 + position;
                // Example: page 1, position 0 gives index 8, which after dropping the add cell is
                // the smile at index 7.
                if (index == 0) {
                    h.image.setVisibility(View.GONE);
                    h.icon.setVisibility(View.VISIBLE);
                    h.itemView.setTag("add");
                } else {
                    if (smiles != null) {
                        index -= 1;
                        if (index >= 0 && index < smiles.size()) {
                            h.image.setVisibility(View.VISIBLE);
                            h.icon.setVisibility(View.GONE);
                            CustomSmileEntity entity = smiles.get(index);
                            String url = entity.getUrl();
                            // A local copy that still exists on disk wins over the URL.
                            if (!TextUtils.isEmpty(entity.getPath()) && new File(entity.getPath()).exists()) {
                                url = "file://" + entity.getPath();
                            }
                            AppUtils.loadImage(url, entity.getIsGif(), h.image, false);
                            // The list index as a string, parsed back in onClick.
                            h.itemView.setTag(index + "");
                        } else {
                            h.image.setVisibility(View.GONE);
                            h.icon.setVisibility(View.GONE);
                            // Clearing the tag makes blank cells ignore taps, even when the holder
                            // was a smile or the add cell before.
                            h.itemView.setTag(null);
                        }
                    }else {
                        h.image.setVisibility(View.GONE);
                        h.icon.setVisibility(View.GONE);
                    }
                }

                // Every cell gets the listener; onClick decides from the tag what, if anything, to
                // do.
                h.itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            String index = "";
            // No tag means a blank cell, so nothing is reported.
            if (view != null && view.getTag() != null) {
                index = view.getTag().toString();
            } else {
                return;
            }
            if ("add".equals(index)) {
                listener.onAddCustomSmile();
            } else {
                int i = Integer.valueOf(index);
                // Checked again because the list may have changed since the cell was bound.
                if (i >= 0 && smiles != null && smiles.size() > i) {
                    listener.onCustomSmileSelected(smiles.get(i));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_item, parent, false);
            // Every cell takes the size computed in onCreate.
            view.setLayoutParams(new GridLayoutManager.LayoutParams(cellWidth, cellHeight));
            return new CustomSmileViewHolder(view);
        }

        private class CustomSmileViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView image;
            FontIcon icon;

            public CustomSmileViewHolder(View itemView) {
                super(itemView);
                image = (SimpleDraweeView)itemView.findViewById(R.id.image);
                icon = (FontIcon) itemView.findViewById(R.id.icon);
            }
        }
    }
}
