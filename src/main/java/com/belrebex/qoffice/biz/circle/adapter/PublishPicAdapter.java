/*
 * Edits the media grid for a post. Picture cells can be dragged to reorder them or deleted, and a
 * trailing "add" cell opens a picker. When the first item is a video, the grid shows only that one
 * cell. Tapping a cell plays the video or opens the image viewer at the tapped picture. The add
 * cell offers album, camera and video recording through PublishWCActivity, which handles what
 * comes back. getItemCount and getItemViewType must agree on where the add cell is, since only
 * picture cells are bound from the list.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchMarker;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchViewHolder;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ItemTouchAdapter{

    private List<ImageVO> images;
    private Activity      activity;

    public PublishPicAdapter(Activity activity, List<ImageVO> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onItemDismiss(int position) {
        images.remove(position);
        notifyItemRemoved(position);
    }

    // An "add" item follows the pictures unless a video is chosen or nine pictures are shown
    @Override
    public int getItemCount() {
        // An empty or null list shows only the add cell.
        if(CollectionUtils.isEmptyCollection(images)) {
            return 1;
        } else if(images.get(0).isVideo()) {
            return 1;
        } else {
            // With 9 or more pictures only the first 9 are shown and there is no add cell; 4
            // pictures give 5 cells, the fifth being the add cell.
            if(images.size() >= 9) return 9;
            return images.size() + 1;
        }
    }

    /**
     * Type 0 is a picture cell and type 1 is the add cell; with 4 pictures, position 4 returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(CollectionUtils.isEmptyCollection(images)) return 1;
        if(images.get(0).isVideo()) {
            return 0;
        } else {
            if(images.size() >= 9) return 0;
            return position < images.size() ? 0 : 1;
        }

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The list is reordered first so that positions match what notifyItemMoved reports.
        CollectionUtils.moveItem(images, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * No notification is sent here; the caller must refresh the adapter.
     */
    public void setImages(List<ImageVO> images) {
        this.images = images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add cell is not bound, so only positions inside the list reach images.get.
        if (holder instanceof PicViewHolder) {
            ImageVO data = images.get(position);
            ((PicViewHolder) holder).bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PicViewHolder(LayoutInflater.from(activity).inflate(R.layout.publish_pic_item, parent, false));
            case 1:
                return new AddPicViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.publish_add_item, parent, false));
        }
        // A view type other than 0 or 1 returns null.
        return null;
    }

    private class PicViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        SimpleDraweeView picView;
        View videoIconView;
        View deleteView;

        PicViewHolder(View itemView) {
            super(itemView);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.drawee_view);
            videoIconView = itemView.findViewById(R.id.item_video_icon);
            deleteView = itemView.findViewById(R.id.delete_iv);

            picView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                    // The tag is the ImageVO set by bind, so the tap follows the currently bound
                    // item.
                    ImageVO imageVO = (ImageVO) itemView.getTag();

                    if(imageVO.isVideo()) {
                        VedioVo vedioVo = new VedioVo();
                        vedioVo.setHeight(imageVO.getHeight());
                        vedioVo.setWidth(imageVO.getWidth());
                        vedioVo.setDuration(imageVO.getDuration());
                        String videoUrl = imageVO.getVideoUrl();
                        // A valid URL is passed as a remote address; anything else is treated as a
                        // local file path. The cover image below is split the same way.
                        if (URLUtil.isValidUrl(videoUrl)) {
                            vedioVo.setVedioUrl(videoUrl);
                        } else {
                            vedioVo.setVedioPath(videoUrl);
                        }
                        String url = imageVO.getUrl();
                        if (URLUtil.isValidUrl(url)) {
                            vedioVo.setPictureUrl(url);
                        } else {
                            vedioVo.setPicturePath(url);
                        }

                        vedioVo.setSize(imageVO.getSize());
                        VedioPlayActivity.launch(activity, vedioVo);
                    } else {
                        ArrayList<AttachmentVO> pictureUrls = new ArrayList<>();
                        // The tapped picture is found by equals. The index stays 0 if nothing
                        // matches, and the last match wins if there are duplicates.
                        int index = 0;
                        for (int i = 0; i < images.size(); i++) {
                            ImageVO imageItem = images.get(i);
                            if (imageVO.equals(imageItem)) {
                                index = i;
                            }
                            AttachmentVO attachmentVO = new AttachmentVO();
                            if(imageItem.getUrl().startsWith("http")) {
                                attachmentVO.setOriginalUrl(imageItem.getUrl());
                            } else {
                                attachmentVO.setOriginalUrl("file://"+imageItem.getUrl());
                            }

                            pictureUrls.add(attachmentVO);
                        }
                        ShowImageActivity.launchAttachments(activity, pictureUrls, index, 1);
                    }

                }
            });

            deleteView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The current adapter position is used rather than the bound one, so deletes
                    // stay correct after drags and earlier removals.
                    int position = getAdapterPosition();
                    images.remove(position);
                    notifyItemRemoved(position);
                    // When the last item is removed, the grid with that view id in the Activity is
                    // switched to 3 columns, unless it is not a GridLayoutManager or already has 3
                    // columns.
                    if(images.size() == 0) {
                        RecyclerView recyclerView = activity.findViewById(R.id.pic_recycler_view);
                        if(!(recyclerView.getLayoutManager() instanceof GridLayoutManager) || ((GridLayoutManager)recyclerView.getLayoutManager()).getSpanCount() == 3) {
                            return;
                        }
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    }

                }
            });

        }

        /**
         * Enlarges and fades the cell while it is being dragged; onItemClear undoes it.
         */
        @Override
        public void onItemSelected() {
            itemView.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .alpha(0.8f)
                    .start();
        }

        @Override
        public void onItemClear() {
            itemView.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .start();
        }

        void bind(ImageVO imageVO) {
            itemView.setTag(imageVO);
            try {
                if(!TextUtils.isEmpty(imageVO.getUrl())) {
                    // Remote images go to Fresco directly, while local files are decoded at 75dp
                    // square to limit memory in the grid.
                    if(imageVO.getUrl().startsWith("http")) {
                        picView.setImageURI(imageVO.getUrl());
                    } else {
                        AppUtils.loadResizedImage(picView, Uri.parse("file://"+imageVO.getUrl()), CommonUtils
                                .dipToPx(activity, 75.0f), CommonUtils.dipToPx(activity, 75.0f));
                    }

                }
                // The ratio string puts height before width, so a 720-wide, 1280-high video gives
                // "w,1280:720"; pictures always get "w,1:1".
                if(imageVO.isVideo()) {
                    ((ConstraintLayout.LayoutParams)picView.getLayoutParams()).dimensionRatio =
                            "w," + imageVO.getHeight() + ":" + imageVO.getWidth();
                    picView.requestLayout();
                    videoIconView.setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout.LayoutParams)picView.getLayoutParams()).dimensionRatio = "w,1:1";
                    videoIconView.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }

        }
    }


    /**
     * 添加view
     */
    private class AddPicViewHolder extends RecyclerView.ViewHolder implements ItemTouchMarker {

        /**
         * The add cell implements ItemTouchMarker and has no bind step; it only opens the source
         * dialog.
         */
        AddPicViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // Once any media is present, the last option in the array is dropped, so the
                // remaining options keep indexes 0 and 1.
                String[] options = itemView.getContext().getResources().getStringArray(R.array.circle_select_picture);
                List<String> list = new ArrayList<>(Arrays.asList(options));
                if(!CollectionUtils.isEmptyCollection(images)) {
                    list.remove(list.size() - 1);
                }
                String[] items = new String[list.size()];
                list.toArray(items);
                ListDialog dialog = new ListDialog(itemView.getContext(), items);
                dialog.setItemClickListener((adapterView, view1, i, l) -> {
                    switch (i) {
                        case 0://拍摄相册
                            // Passes the current count and a limit of 9 along with request code
                            // 10001, which the Activity matches when the selection comes back.
                            MultiSelectorActivity.startSingleVideoSelector(
                                    activity,
                                    CollectionUtils.isEmptyCollection(images) ? 0 :  images.size(),
                                    9,
                                    false,
                                    10001
                            );

                            break;
                        case 1://拍照
                            ((PublishWCActivity)activity).openCamera();
                            break;
                        case 2://录视频
                            ((PublishWCActivity)activity).openVideoRecorder();
                            break;
                    }
                    // The dialog closes after any choice, including an index the switch does not
                    // handle.
                    dialog.dismiss();
                });
                dialog.show();
            });

        }
    }

}
