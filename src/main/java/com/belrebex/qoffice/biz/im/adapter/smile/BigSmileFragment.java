/*
 * Fragment that shows one page of a built-in big smile set as a two-row, four-column grid and
 * reports taps to a listener. newInstance picks the names and image ids for the given bar drawable
 * id, and stores position, height and bar id in the arguments. onCreate reads them back, reloads
 * the set if the instance was recreated without it, and loads md5 arrays for some bars.
 * onCreateView then builds a RecyclerView whose SmileAdapter shows only the slice of the set that
 * belongs to this page.
 */
package com.belrebex.qoffice.biz.im.adapter.smile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

public class BigSmileFragment extends BaseSmileFragment {

    /**
     * gifSize is 75 for smile_bar_8 and 0 for other bars; md5 values are empty strings when the
     * bar has no md5 arrays.
     */
    public interface SmileActionListener {
        void onSmileSelected(String smileName, String md5, String gifMd5, int gifSize);
    }
    // 每页行数
    private static int rowCount = 2;
    // 每页列数
    private static int columnCount = 4;
    // 表情图片id数组
    private int[] smileResIds;
    /**
     * Parallel to smileResIds: entry i of each array describes the same smile.
     */
    private String[] smileNames;
    private String[] smileMd5s;
    private String[] smileGifMd5s;

    /**
     * Drawable id of the smile bar, used as the key for every per-set choice below.
     */
    private int smileBarId;

    private SmileActionListener listener;

    /**
     * Names and image ids are set on the instance, not in the bundle; the bar id is kept in the
     * arguments with position and height so the set can be loaded again when recreated.
     */
    public static BigSmileFragment newInstance(int smileBarId, int position, SmileActionListener listener, int height) {
        BigSmileFragment f = new BigSmileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("height", height);
        bundle.putInt("smileBarId", smileBarId);

        loadSmileSet(f, smileBarId);
        f.setArguments(bundle);
        // The listener is kept only on this instance, not in the arguments; with none set, onClick
        // returns without reporting.
        f.setSmileActionListener(listener);
        return f;
    }

    /**
     * Maps a bar drawable id to its name array and image ids from EmojiTextUtils; an unknown id
     * leaves the data unset, so the page count and item count are 0.
     */
    private static void loadSmileSet(BigSmileFragment f, int smileBarId) {
        switch (smileBarId) {
            case R.drawable.smile_bar_2:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_1_name), EmojiTextUtils.smile1ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_3:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_2_name), EmojiTextUtils.smile2ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_4:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_3_name), EmojiTextUtils.smile3ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_5:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_4_name), EmojiTextUtils.smile4ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_6:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_5_name), EmojiTextUtils.smile5ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_7:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_6_name), EmojiTextUtils.smile6ResIds, smileBarId);
                break;
            case R.drawable.smile_bar_8:
                f.setSmileData(AppContext.getApplication().getResources().getStringArray(R.array.smile_7_name), EmojiTextUtils.smile7ResIds, smileBarId);
                break;
        }
    }

    @Override
    public int getPageCount() {
        int perPage = rowCount * columnCount;
        // Rounds up: 17 images at 8 a page give (17 + 7) / 8 = 3 pages.
        return smileResIds == null ? 0 : (smileResIds.length + perPage - 1) / perPage;
    }

    @Override
    public int getSmileBarId() {
        return smileBarId;
    }

    /**
     * Set in createPageView before the adapter is attached, since onCreateViewHolder inflates with
     * it.
     */
    private LayoutInflater inflater;
    int pagePosition;

    protected class SmileAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private int pageIndex;
        private int cellWidth;
        private int cellHeight;

        public SmileAdapter(int cellWidth, int cellHeight) {
            this.cellWidth = cellWidth;
            this.cellHeight = cellHeight;
        }

        @Override
        public int getItemCount() {
            int perPage = rowCount * columnCount;
            // Cells on this page: with 17 images, page 2 gets min(8, 17 - 16) = 1, and page 3 gets
            // max(0, -7) = 0.
            return smileResIds == null ? 0 : Math.max(0, Math.min(perPage, smileResIds.length - perPage * pageIndex));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(smileResIds != null && holder instanceof SmileViewHolder) {
                SmileViewHolder h = (SmileViewHolder)holder;

                    ViewGroup.LayoutParams params = h.image.getLayoutParams();
                    // Bar 8 images are 52 dp square; the rest are 60 dp square.
                    if (smileBarId == R.drawable.smile_bar_8){
                        params.width = CommonUtils.dipToPx(getContext(), 52.0F);
                    }else {
                        params.width = CommonUtils.dipToPx(getContext(), 60.0F);
                    }
                    params.height = params.width;

                    h.image.setOnClickListener(this);
                    // Global index in the set: page 1, position 3 gives 8 * 1 + 3 = 11.
                    int index = rowCount * columnCount * pageIndex + position;
                    if (smileResIds != null && index < smileResIds.length) {
                        h.image.setImageResource(smileResIds[index]);
                        // The keyed tag and the plain tag are separate slots: the keyed one holds
                        // the resource id, the plain one the index that onClick reads.
                        h.image.setTag(R.id.action_bar, smileResIds[index]);
                        h.text.setText(smileNames[index]);
                    }
                    h.image.setTag(index);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // Only bound images get this listener, and each gets an Integer tag first.
            int index = (int) v.getTag();
            if (index >= 0 && index < smileNames.length) {
                // Only bars 4 to 8 load md5 arrays in onCreate; for bars 2 and 3 these stay null
                // and empty strings are sent.
                String md5 = smileMd5s != null ? smileMd5s[index] : "";
                String md5Gif = smileGifMd5s != null ? smileGifMd5s[index] : "";
                int gifSize = smileBarId == R.drawable.smile_bar_8 ? 75 : 0;
                listener.onSmileSelected(smileNames[index], md5, md5Gif, gifSize);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_gridview_item, parent, false);
            // Fixes each cell to the size computed in createPageView.
            view.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellHeight));
            return new SmileViewHolder(view);
        }

        private class SmileViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView text;
            public SmileViewHolder(View itemView) {
                super(itemView);
                image = (ImageView)itemView.findViewById(R.id.big_smile_IV);
                text = (TextView)itemView.findViewById(R.id.big_smile_TV);
            }

        }
    }

    /**
     * Needs pageHeight from onCreate. Example: pageHeight 500 on a 1080 px screen gives gap 20,
     * cellWidth (1080 - 80) / 4 = 250 and cellHeight (500 - 20) / 2 = 240.
     */
    public RecyclerView createPageView(int position, Context context) {
        inflater = LayoutInflater.from(context);
        int gap = pageHeight / 25;
        int cellWidth = (context.getResources().getDisplayMetrics().widthPixels - gap * 4) / columnCount;
        int cellHeight = (pageHeight - gap) / rowCount;
        RecyclerView view = new RecyclerView(context);
        SmileAdapter adapter = new SmileAdapter(cellWidth, cellHeight);
        // Set before setAdapter so the first count and bind use this page's slice.
        adapter.pageIndex = position;
        view.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(context, columnCount);
        view.setLayoutManager(manager);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePosition = getArguments().getInt("position");
        pageHeight = getArguments().getInt("height");
        // Reserves 50 dp of the given height: at density 2, a height of 600 leaves 500 px for the
        // grid.
        pageHeight = pageHeight - CommonUtils.dipToPx(getContext(), 50.0F);
        // Names and image ids are not in the bundle, so a recreated fragment has none until the
        // set is reloaded from the saved bar id.
        if (smileResIds == null) {
            loadSmileSet(this, getArguments().getInt("smileBarId"));
        }

        // Must follow the reload above, since smileBarId is 0 on a recreated fragment until
        // loadSmileSet sets it.
        switch (smileBarId) {
            case R.drawable.smile_bar_4:
                smileMd5s = getContext().getResources().getStringArray(R.array.smile_1_md5);
                smileGifMd5s = getContext().getResources().getStringArray(R.array.smile_1_md5_gif);
                break;
            case R.drawable.smile_bar_5:
                smileMd5s = getContext().getResources().getStringArray(R.array.smile_2_md5);
                smileGifMd5s = getContext().getResources().getStringArray(R.array.smile_2_md5_gif);
                break;
            case R.drawable.smile_bar_6:
                smileMd5s = getContext().getResources().getStringArray(R.array.smile_5_md5);
                smileGifMd5s = getContext().getResources().getStringArray(R.array.smile_5_md5_gif);
                break;
            case R.drawable.smile_bar_7:
                smileMd5s = getContext().getResources().getStringArray(R.array.smile_6_md5);
                smileGifMd5s = getContext().getResources().getStringArray(R.array.smile_6_md5_gif);
                break;
            case R.drawable.smile_bar_8:
                smileMd5s = getContext().getResources().getStringArray(R.array.smile_7_md5);
                smileGifMd5s = getContext().getResources().getStringArray(R.array.smile_7_md5_gif);
                break;
        }

    }

    private int pageHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The given inflater and container are not used; the page is built in code.
        return createPageView(pagePosition, getContext());
    }

    public void setSmileData(String[] smileNames, int[] smileResIds,int smileBarId)
    {
        this.smileNames = smileNames;
        this.smileResIds = smileResIds;
        this.smileBarId = smileBarId;
    }

    public void setSmileActionListener(SmileActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getPageType() {
        // Pages are two rows of four columns.
        return 1;
    }
}
