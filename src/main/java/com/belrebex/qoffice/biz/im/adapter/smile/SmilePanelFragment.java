/*
 * Shows one page of a smile picker: a vertical grid of smile images from
 * EmojiTextUtils.SMILE_CODES, with a header row of recently used smiles and a delete button.
 * newInstance puts the page number and panel height into the arguments, and onCreate reads them
 * and loads the descriptions and the recent list from the "share_smile" preference. onCreateView
 * then reloads that data and builds both grids. Tapping a cell records the smile in the recent
 * list on a background thread and passes a string to OnSmileListener. loadSmiles,
 * onEventMainThread and saveRecentSmile all lock the fragment itself, and a RefleshSmileEvent
 * reloads the header from the preference.
 */
package com.belrebex.qoffice.biz.im.adapter.smile;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.eventbus.RefleshSmileEvent;
import com.belrebex.core.widget.xrecyclerview.XRecyclerView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.EmojiTextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmilePanelFragment extends BaseSmileFragment {

    /**
     * Drawable resource ids in grid order; index i pairs with smileDescriptions[i].
     */
    private int[] smileCodes = EmojiTextUtils.SMILE_CODES;
    private String[] smileDescriptions;
    private int screenWidth;
    private int panelHeight;
    private OnSmileListener listener;
    private RecentSmileAdapter recentAdapter;
    /**
     * Static, so every instance shares these values; the grid span, the cell count of columns*rows
     * (105 by default) and getPageCount all read them.
     */
    public static int columns = 7;
    public static int rows = 15;
    /**
     * List that the header adapter shows; loadSmiles and onEventMainThread replace it from the
     * preference, and saveRecentSmile does not touch it.
     */
    private ArrayList<String> storedSmiles;
    /**
     * Created in loadSmiles, so saveRecentSmile can only serialise after loadSmiles has run.
     */
    Gson gson;

    // Moves the smile to the front of the recent list (max 7 entries) and persists it
    private void saveRecentSmile(final String smile) {
        // Runs on AsyncTask's shared serial executor, off the main thread; the lock keeps it from
        // interleaving with loadSmiles or the event handler, which replace the same lists.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (SmilePanelFragment.this) {
                    for (String s : recentSmiles) {
                        if (s.equals(smile)) {
                            // Collections.swap exchanges the two slots rather than shifting them:
                            // with [a, b, c] and c tapped, the list becomes [c, b, a]. The return
                            // after saving ends the loop, and the size cap is not applied on this
                            // path.
                            Collections.swap(recentSmiles, recentSmiles.indexOf(s), 0);
                            PrefsHelper.getInstance().putString2("share_smile", gson.toJson(recentSmiles));
                            return;
                        }
                    }
                    // A new smile goes first; if that makes 8 entries, copying the first 7 drops
                    // the last one. The preference is written on every call, so the next
                    // loadSmiles sees the new order.
                    recentSmiles.add(0, smile);
                    if (recentSmiles.size() > 7) {
                        recentSmiles = Lists.newArrayList(recentSmiles.subList(0, 7));
                    }
                    PrefsHelper.getInstance().putString2("share_smile", gson.toJson(recentSmiles));
                }
            }
        });
    }

    /**
     * In-memory order of recently used smiles that is serialised to "share_smile"; it starts as a
     * copy of storedSmiles.
     */
    private ArrayList<String> recentSmiles;

    private void initViews(Context context, View rootView, int page){

        // Cell width always divides the screen width by 7, whatever columns holds; 1080 px gives
        // 154 px cells. Cell height is a quarter of the panel height that onCreate has already
        // reduced.
        int acturalWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenWidth = acturalWidth;
        int itemWidth = acturalWidth / 7;
        int itemHeight = panelHeight / 4;

        XRecyclerView gridView = rootView.findViewById(R.id.recyclerview);
        gridView.setPullRefreshEnabled(false);
        gridView.setLoadingMoreEnabled(false);
        SmileGridAdapter gridAdapter = new SmileGridAdapter(itemWidth, itemHeight);
        gridAdapter.page = page;
        // The grid puts columns cells in each row and scrolls vertically; pull-to-refresh and
        // load-more are off, so only the grid, its header and the empty footer show.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, columns);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        gridView.setLayoutManager(linearLayoutManager);
        gridView.setHasFixedSize(true);
        gridView.setAdapter(gridAdapter);
        gridView.setFootView(LayoutInflater.from(context).inflate(R.layout.fragment_foot_empty, null ,false));
        // The header layout holds a second grid for recent smiles, so it scrolls together with the
        // main grid.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_heder_smile, null ,false);
        gridView.addHeaderView(headerView);
        RecyclerView headerRecyclerView = headerView.findViewById(R.id.heder_recyclerview);
        LinearLayoutManager recentLayoutManager = new GridLayoutManager(context, columns);
        recentLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recentLayoutManager.scrollToPosition(0);
        headerRecyclerView.setLayoutManager(recentLayoutManager);
        headerRecyclerView.setHasFixedSize(true);
        RelativeLayout deleteButton = rootView.findViewById(R.id.delete);
        recentAdapter = new RecentSmileAdapter(itemWidth, itemHeight);
        headerRecyclerView.setAdapter(recentAdapter);
        // Delete only notifies the listener; nothing is removed here.
        deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick();
            }
        });
    }

    /**
     * The numbers go into the argument Bundle for onCreate; the listener is set directly on the
     * instance and is not part of the Bundle.
     */
    public static SmilePanelFragment newInstance(int position, OnSmileListener listener, int panelHeight) {
        SmilePanelFragment fragment = new SmilePanelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("height", panelHeight);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(OnSmileListener listener) {
        this.listener = listener;
    }

    @Override
    public int getPageCount() {
        // Two passes: first a page estimate, then that estimate is added to the code count before
        // dividing by the cell count. For example, 210 codes give 210/105+1 = 3, then 213/105+1 =
        // 3.
        int pageCount = smileCodes.length / (columns * rows) + 1;
        return (smileCodes.length + pageCount) / (columns * rows) + 1;
    }

    public View createPageView(LayoutInflater inflater, int position, Context context, ViewGroup container) {
        // onCreate already called loadSmiles, so each view creation rereads the descriptions and
        // the preference before the adapters are built.
        loadSmiles();
        View rootView = inflater.inflate(R.layout.fragment_smile, container, false);
        initViews(context, rootView, position);
        return rootView;
    }

    @Override
    public int getSmileBarId() {
        return R.drawable.smile_bar_1;
    }

    /** The small smile grid, not type 1 (two rows of four). */
    @Override
    public int getPageType() {
        return 0;
    }

    public synchronized void loadSmiles() {
        // Descriptions form an array parallel to smileCodes, looked up per code in
        // SMILE_DESCRIPTIONS; a code with no entry leaves null, and tapping its cell sends
        // nothing.
        smileDescriptions = new String[smileCodes.length];
        int i = 0;
        for(int code : smileCodes) {
            smileDescriptions[i] = EmojiTextUtils.SMILE_DESCRIPTIONS.get(code);
            i++;
        }

        String smileStr = PrefsHelper.getInstance().getString("share_smile");
        gson = new Gson();
        recentSmiles = new ArrayList<>();
        // A saved JSON list is used as stored; with no saved value the list is seeded with up to 7
        // keys of SMILE_MAP in that map's iteration order.
        if (!TextUtils.isEmpty(smileStr)) {
            Type type = new TypeToken<List<String>>(){}.getType();
            storedSmiles = gson.fromJson(smileStr, type);
        } else {
            storedSmiles = new ArrayList<>();
            for (String smile : EmojiTextUtils.SMILE_MAP.keySet()) {
                if (storedSmiles.size() >= 7) break;
                storedSmiles.add(smile);
            }
        }

        // recentSmiles gets its own copy of the entries, so saveRecentSmile's changes do not alter
        // what the header adapter reads.
        recentSmiles.addAll(storedSmiles);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the refresh event can reach the
        // fragment from creation to destruction.
        EventBus.getDefault().register(this);
        // Both keys from newInstance must be present; "position" is unboxed from an Integer.
        position = (Integer) getArguments().get("position");
        panelHeight = getArguments().getInt("height");
        // Takes 50 dp off the given height before cells are sized; 800 px at density 3 leaves 650
        // px, so each cell is 162 px tall.
        panelHeight = panelHeight - CommonUtils.dipToPx(getContext(), 50.0F);
        loadSmiles();
    }

    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createPageView(inflater, position, getContext(), container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. The reload runs only while
     * the stored list is non-empty; it rereads the preference that saveRecentSmile writes and then
     * redraws the header.
     */
    public synchronized void onEventMainThread(RefleshSmileEvent event) {
        if (!storedSmiles.isEmpty()) {
            storedSmiles.clear();
            recentSmiles.clear();
            String smileStr = PrefsHelper.getInstance().getString("share_smile");
            if (!TextUtils.isEmpty(smileStr)) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                storedSmiles = gson.fromJson(smileStr, type);
                recentSmiles.addAll(storedSmiles);
                recentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressWarnings("WeakerAccess")
    protected class SmileGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private int itemWidth;
        private int itemHeight;
        private int page;

        private class SmileViewHolder extends RecyclerView.ViewHolder {
            public SmileViewHolder(View itemView) {
                super(itemView);
            }
        }


        public SmileGridAdapter(int itemWidth, int itemHeight){
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView itemView = new ImageView(parent.getContext());
            SmileViewHolder viewHolder = new SmileViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each cell is a plain ImageView sized by layout params; cells past the end of
            // smileCodes stay blank and get no description tag, so their clicks do nothing.
            ImageView itemView = (ImageView) holder.itemView;
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setScaleType(ImageView.ScaleType.CENTER);
            itemView.setBackgroundResource(R.drawable.white_item_click_transparent);
            if(position < smileCodes.length){
                itemView.setImageResource(smileCodes[position]);
                itemView.setTag(R.id.action_bar, smileDescriptions[position]);
            }

            itemView.setTag(position);
            // The click stores the smile string from getSmileByCode in the recent list, while the
            // listener receives the description tag.
            itemView.setOnClickListener(v -> {
                if (position < smileCodes.length) {
                    String smile = EmojiTextUtils.getSmileByCode(smileCodes[position]);
                    saveRecentSmile(smile);
                }
                onClick(v);
            });

            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
            // positions.
            holder.setIsRecyclable(false);
        }

        @Override
        public int getItemCount() {
            // Always columns*rows cells (105 by default), however many codes exist.
            return columns*rows;
        }

        @Override
        public void onClick(View v) {
            if(listener == null){
                return;
            }

            // The listener gets the description tag set in onBindViewHolder; an empty or missing
            // tag is ignored.
            String des = (String) v.getTag(R.id.action_bar);
            if(!TextUtils.isEmpty(des)){
                listener.onSmileSelected(des);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected class RecentSmileAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private int itemWidth;
        private int itemHeight;

        private class RecentSmileViewHolder extends RecyclerView.ViewHolder {
            public RecentSmileViewHolder(View itemView) {
                super(itemView);
            }
        }

        public RecentSmileAdapter(int itemWidth, int itemHeight){
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView itemView = new ImageView(parent.getContext());
            RecentSmileViewHolder viewHolder = new RecentSmileViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView itemView = (ImageView) holder.itemView;
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setScaleType(ImageView.ScaleType.CENTER);
            itemView.setBackgroundResource(R.drawable.white_item_click_transparent);
            // Stored entries are mapped back to drawables with getSmileResId; the tag holds the
            // stored smile string itself, so the listener gets that string instead of a
            // description.
            if(position < smileCodes.length && storedSmiles.size() > 0){
                itemView.setImageResource(EmojiTextUtils.getSmileResId(storedSmiles.get(position)));
                itemView.setTag(R.id.action_bar, storedSmiles.get(position));
            }
            itemView.setTag(position);
            itemView.setOnClickListener(v -> {
                // Tapping a recent smile also records it again, which can reorder the saved list.
                saveRecentSmile(storedSmiles.get(position));
                onClick(v);
            });
            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            holder.setIsRecyclable(false);
        }

        @Override
        public int getItemCount() {
            // The count follows storedSmiles, so the header has one cell per saved entry, and 7 at
            // most when the list was seeded.
            return storedSmiles.size();
        }

        @Override
        public void onClick(View v) {
            if(listener == null){
                return;
            }

            String des = (String) v.getTag(R.id.action_bar);
            if(!TextUtils.isEmpty(des)){
                listener.onSmileSelected(des);
            }
        }
    }

    /**
     * Receives the string chosen in either grid, and the delete button press.
     */
    public interface OnSmileListener{
        void onSmileSelected(String smile);
        void onDeleteClick();
    }
}
