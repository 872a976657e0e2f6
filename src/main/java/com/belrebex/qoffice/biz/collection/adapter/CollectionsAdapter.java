/*
 * Lists collection items in a RecyclerView: one row per item, chosen by content type, plus a
 * trailing footer row. A null or empty list shows a single empty-state row instead.
 * getItemViewType maps content types to view types, and onCreateViewHolder inflates the matching
 * holder and attaches tap handlers. onBindViewHolder calls the holder's bind, which also tags the
 * row with its item for those handlers. A non-empty groupId means picking mode: a tap offers to
 * forward the item and returns it to the calling activity. Otherwise a tap opens a viewer and a
 * long press offers forward or delete.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.collection.CollectionDetailActivity;
import com.belrebex.qoffice.biz.collection.CollectionPresenter;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.MultiMsgActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.List;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CollectionVo> collections;
    /**
     * Receives sendToChat and deleteCollection from the long-press menu.
     */
    private CollectionPresenter listener;
    /**
     * Non-empty means picking mode. showForwardDialog also passes it as the target id, or parses
     * it as a numeric group id.
     */
    private String groupId;
    /**
     * Starts true, so the footer shows its progress bar until setFooterLoading(false) switches it
     * to the end-of-list text.
     */
    private boolean footerLoading = true;
    /**
     * 1 makes the forward dialog show a single avatar; 2 looks up the group named by groupId.
     * Other values open the dialog without either.
     */
    private int sourceType;
    private String sourceId;

    public CollectionsAdapter(Context context, List<CollectionVo> collections, CollectionPresenter listener, String
            groupId, int sourceType, String sourceId) {
        this.context = context;
        // The caller's list is kept by reference, so the caller's later changes appear once a
        // notify call rebinds.
        this.collections = collections;
        this.listener = listener;
        this.groupId = groupId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the empty-state view; otherwise one extra row
        // is added for the footer. Example: 4 items give 5 rows, and position 4 is the footer.
        if (CollectionUtils.isEmptyCollection(collections)) {
            return 1;
        }
        return collections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 1 footer, 2 empty state, 3 text, 4 audio, 5 picture, 6 link, 7 position, 8
        // multi-message, 9 video. They match the cases in onCreateViewHolder.
        if (CollectionUtils.isEmptyCollection(collections)) {
            return 2;
        }
        // Only position collections.size() reaches here, because getItemCount adds exactly one
        // row.
        if (position > collections.size() - 1) {
            return 1;
        }
        CollectionVo collection = collections.get(position);
        // Example: content type 26 returns 7, so onCreateViewHolder builds a PositionViewHolder.
        // Any unlisted content type falls back to the text row.
        switch (collection.getContentType()) {
            case 1:
                return 3;
            case 2:
                return 5;
            case 3:
                return 4;
            case 26:
                return 7;
            case 31:
                return 8;
            case 10:
                return 6;
            case 35:
                return 9;
            default:
                return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state row has no data to bind.
        if (CollectionUtils.isEmptyCollection(collections)) {
            return;
        }

        if (position > collections.size() - 1) {
            // The footer reads footerLoading on each bind, which is how setFooterLoading's refresh
            // reaches it.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).showLoading(footerLoading);
            }
            return;
        }
        CollectionVo collectionVo = collections.get(position);
        // Every item holder extends CommonViewHolder. Its bind is overridden per row type, and the
        // base part stores the item as the row's tag.
        if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).bind(collectionVo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Inflating with the parent but attachToRoot false keeps the layout's own size parameters;
        // RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 3:
                view = inflater.inflate(R.layout.item_collection_text, parent, false);
                holder = new TextViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_collection_audio, parent, false);
                holder = new AudioViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_collection_picture, parent, false);
                holder = new PictureViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.item_collection_position, parent, false);
                holder = new PositionViewHolder(view);
                break;
            case 8:
                view = inflater.inflate(R.layout.item_collection_multi, parent, false);
                holder = new MultiViewHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.item_collection_link, parent, false);
                holder = new LinkViewHolder(view);
                break;
            case 2:
                // Built in code with MATCH_PARENT both ways, so the empty state fills the whole
                // list area.
                StandardEmptyView emptyView = new StandardEmptyView(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                        .MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                emptyView.setLayoutParams(params);

                emptyView.setImageRes(R.drawable.empty_box);
                emptyView.setTitle(R.string.empty_collection_title);
                emptyView.setSubTitle(R.string.empty_collection_subtitle);
                emptyView.setMainButtonVisibility(View.GONE);
                // Returns before the handlers below are attached, so the empty-state row ignores
                // taps.
                return new EmptyViewHolder(emptyView);
            case 1:
                view = inflater.inflate(R.layout.item_collection_footer, parent, false);
                holder = new FooterViewHolder(view);
                // Also returns early, because the footer row carries no tagged item for the
                // handlers to read.
                return holder;
            case 9:
                view = inflater.inflate(R.layout.item_collection_vedio, parent, false);
                holder = new VedioViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_collection_text, parent, false);
                holder = new TextViewHolder(view);
                break;
        }
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Reads the item stored by the row's last bind, so a recycled row always reports
                // the item it shows now.
                CollectionVo collectionVo = (CollectionVo) view.getTag();
                if (!TextUtils.isEmpty(groupId)) {
                    DotClickReporter.report(EventIds.appCollectionCollectionListSureClick);
                    showForwardDialog(collectionVo);
                } else {
                    DotClickReporter.report(EventIds.myappCollectionCollectionListClick);
                    // The casts require context to be an Activity. Content types 1, 2, 3 and 35
                    // open the detail screen, and 10 opens the assistant URL only when
                    // getAssistantVo is non-null. Every launch uses request code 10001 except the
                    // multi-message screen, which is started without a result.
                    switch (collectionVo.getContentType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 35:
                            CollectionDetailActivity.start((Activity) context, collectionVo, 10001);
                            break;
                        case 10:
                            AssistantVo assistantVo = collectionVo.getAssistantVo();
                            if (assistantVo != null) {
                                CommonWebViewActivity.startForResultWithUniqueId((Activity) context, assistantVo
                                        .getUrl(), collectionVo.getUniqueId(), 10001);
                            }
                            break;
                        case 26:
                            PositionLookActivity.launchForResult((Activity) context, collectionVo, 10001);
                            break;
                        case 31:
                            MultiMsgActivity.start(context, collectionVo.getName(), collectionVo.getList());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Long press is attached only outside picking mode.
        if (TextUtils.isEmpty(groupId)) {
            // Returning true consumes the press even when the row has no tagged item, so no click
            // fires after it.
            view.setOnLongClickListener(view1 -> {
                CollectionVo collectionVo = (CollectionVo) view1.getTag();
                if (null != collectionVo) {
                    String[] items = new String[]{context.getResources().getString(R.string.forward), context
                            .getResources().getString(R.string.delete)};
                    ListDialog listDialog = new ListDialog(context, "", items);
                    // The menu holds forward at index 0 and delete at 1. Index 0 sends the item to
                    // a chat through the presenter; any other index deletes it.
                    listDialog.setItemClickListener((dialog, itemview, position, id) -> {
                        listDialog.dismiss();
                        if (position == 0) {
                            listener.sendToChat(context, collectionVo);
                        } else {
                            listener.deleteCollection(collectionVo);
                        }
                    });
                    listDialog.show();
                }
                return true;
            });
        }
        return holder;
    }

    /**
     * Shows both views first, because MultiViewHolder may have hidden them for an earlier item on
     * the same holder. The name gets a trailing colon. Message type 1 goes through emoji
     * formatting; every other type is turned into text by AppUtils.getConversationText.
     */
    private void bindMessage(TextView nameTv, TextView contentTv, MessageVo vo) {
        nameTv.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.VISIBLE);
        nameTv.setText(vo.name + ":");
        switch (vo.type) {
            case 1:
                contentTv.setText(EmojiTextUtils.formatText(AppContext.getApplication(), vo.content));
                break;
            default:
                contentTv.setText(AppUtils.getConversationText(vo.type, vo.content));
                break;
        }
    }

    /**
     * Confirming the dialog returns the item to the calling screen: it sets RESULT_OK with the
     * item under the extra "data" and finishes the host Activity. For sourceType 2, groupId must
     * parse as a long, or Long.valueOf throws NumberFormatException. If no group matches, the
     * dialog still opens, without an avatar.
     */
    private void showForwardDialog(CollectionVo collectionVo) {
        ForwardDialog forwardDialog = new ForwardDialog(context, () -> {
            Activity activity = (Activity) context;
            Intent data = new Intent();
            data.putExtra("data", collectionVo);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
        if (this.sourceType == 1) {//个人
            forwardDialog.showSingleAvatar(groupId, sourceId);
        } else if (this.sourceType == 2) {//群
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(Long.valueOf(groupId));
            if (groupVo != null) {
                forwardDialog.showGroupAvatar(groupVo.cid, sourceId);
            }
        }
        if (!forwardDialog.isShowing()) {
            forwardDialog.show();
        }
    }

    /**
     * Base for every item row: it binds the name, the collection time and either a user avatar or
     * a group avatar grid. It never calls ButterKnife.bind itself. Each subclass constructor does,
     * and the subclass's binding fills these four fields through its parent constructor.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.group_avatar)
        GroupAvatarItemView mGridView;


        public CommonViewHolder(View view) {
            super(view);

        }

        public void bind(CollectionVo collectionVo) {
            // The tag is what the click and long-press handlers in onCreateViewHolder read back to
            // find the item.
            itemView.setTag(collectionVo);
            nameTv.setText(collectionVo.getName());
            timeTv.setText(DateTimeUtils.formatShortDateTime(collectionVo.getCollectTime()));
            // uidType 1 treats the uid as a group id. Example: a numeric uid whose group has 3
            // members shows the grid and returns early. A non-numeric uid leaves cid at 0, skips
            // the lookup and shows the default avatar.
            if (collectionVo.getUidType() == 1) {
                long cid = 0;
                try {
                    cid = Long.parseLong(collectionVo.getUid());
                } catch (Throwable e) {

                }
                if (cid != 0) {
                    GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(cid);
                    // A group with one member, or with a null member list, falls through to the
                    // single default avatar.
                    if (group != null && group.members != null && group.members.size() > 1) {// 大于1,展示宫格头像
                        mGridView.setVisibility(View.VISIBLE);
                        avatarView.setVisibility(View.GONE);
                        mGridView.setAvatar(group);
                        return;
                    }
                }
                // Both visibilities are set on every path, because the holder is reused for rows
                // of the other kind.
                mGridView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setTextAvatar("a", R.drawable.xx_ic_head_default);
            } else {
                mGridView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setAvatarByUser(collectionVo.getName(), collectionVo.getUid());
            }
        }
    }

    class TextViewHolder extends CommonViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            // getTextVo is run through emoji formatting before display.
            contentTv.setText(EmojiTextUtils.formatText(AppContext.getApplication(), collectionVo.getTextVo()));
        }
    }


    class AudioViewHolder extends CommonViewHolder {
        @BindView(R.id.record_view)
        ChatPlayView recordView;

        public AudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            AudioVo audioVo = collectionVo.getAudioVo();
            // With no audio data the player is hidden. It is made visible again explicitly when a
            // later item has audio, since the holder is reused.
            if (audioVo != null) {
                recordView.setVisibility(View.VISIBLE);
                recordView.prepare(audioVo.getUrl(), audioVo.getDuration());
                recordView.setRecordBackground(R.drawable.xx_qp_other_grey);
            } else {
                recordView.setVisibility(View.GONE);
            }
        }
    }

    class PictureViewHolder extends CommonViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public PictureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            PictureVo pictureVo = collectionVo.getPictureVo();
            if (pictureVo != null && !TextUtils.isEmpty(pictureVo.getUrl())) {
                // The URL goes through AppUtils.appendAuthParams. An empty result leaves the view
                // unchanged.
                final String uri = AppUtils.appendAuthParams(pictureVo.getUrl());
                if (TextUtils.isEmpty(uri)) {
                    return;
                }
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(uri))
                        .build();
                // setAutoPlayAnimations(true) makes an animated image start playing as soon as it
                // has loaded.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();
                simpleDraweeView.setController(controller);
            }

        }
    }

    class VedioViewHolder extends CommonViewHolder {
        @BindView(R.id.vedio_image)
        SimpleDraweeView simpleDraweeView;

        @BindView(R.id.vedio_image_mask)
        View mask;

        @BindView(R.id.vedio_size)
        TextView sizeView;

        @BindView(R.id.vedio_duration)
        TextView durationView;

        public VedioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            // The mask is always hidden here. The duration is shown as minutes and seconds, with
            // seconds under 10 zero-padded: 7 gives "0:07", 42 gives "0:42" and 75 gives "1:15".
            mask.setVisibility(View.GONE);
            VedioVo vedioVo = collectionVo.getVedioVo();
            if (vedioVo != null) {
                sizeView.setText(FileHelper.formatFileSize(vedioVo.getSize()));
                if (vedioVo.getDuration() % 60 > 9) {
                    durationView.setText(vedioVo.getDuration() / 60 + ":" + vedioVo.getDuration() % 60);
                } else {
                    durationView.setText(vedioVo.getDuration() / 60 + ":0" + vedioVo.getDuration() % 60);
                }
                // Size and duration are set before this check, so they still show when the preview
                // URL comes back empty.
                final String uri = AppUtils.appendAuthParams(vedioVo.getPictureUrl());
                if (TextUtils.isEmpty(uri)) {
                    return;
                }

                // Fixes the preview at 230 by 130 dp converted to pixels, for example 460 by 260
                // px at a density of 2.
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                layoutParams.width = CommonUtils.dipToPx(context, 230);
                layoutParams.height = CommonUtils.dipToPx(context, 130);
                simpleDraweeView.setLayoutParams(layoutParams);
                simpleDraweeView.setImageURI(uri);
            }
        }
    }

    class PositionViewHolder extends CommonViewHolder {
        @BindView(R.id.pic_view)
        SimpleDraweeView picView;
        @BindView(R.id.position_title_tv)
        TextView positionTitleTv;
        @BindView(R.id.city_position_tv)
        TextView cityPositionTv;

        public PositionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            PositionVo positionVo = collectionVo.getPositionVo();
            // Title and address are set whenever position data exists, even with no picture URL.
            if (positionVo != null) {
                if (!TextUtils.isEmpty(positionVo.getUrl())) {
                    String url = AppUtils.appendFileTypeZero(positionVo.getUrl());
                    picView.setImageURI(url);
                }
                positionTitleTv.setText(positionVo.getTitle());
                cityPositionTv.setText(positionVo.getAddress());
            }
        }
    }

    class MultiViewHolder extends CommonViewHolder {
        @BindView(R.id.name1)
        TextView name1;

        @BindView(R.id.content1)
        TextView content1;
        @BindView(R.id.name2)
        TextView name2;

        @BindView(R.id.content2)
        TextView content2;

        public MultiViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            // Example: a list of five messages shows only the first two. One message hides the
            // second pair, and no messages hide all four views.
            if (collectionVo.getList() == null || collectionVo.getList().size() == 0) {
                name1.setVisibility(View.GONE);
                content1.setVisibility(View.GONE);
                name2.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                return;
            }
            if (collectionVo.getList().size() == 1) {
                name2.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                bindMessage(name1, content1, collectionVo.getList().get(0));
                return;
            }

            bindMessage(name1, content1, collectionVo.getList().get(0));
            bindMessage(name2, content2, collectionVo.getList().get(1));
        }
    }

    class LinkViewHolder extends CommonViewHolder {
        @BindView(R.id.pic_view)
        SimpleDraweeView picView;
        @BindView(R.id.link_title_tv)
        TextView linkTitleTv;

        public LinkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CollectionVo collectionVo) {
            super.bind(collectionVo);
            AssistantVo assistantVo = collectionVo.getAssistantVo();
            if (assistantVo != null) {
                // The title wins over the content; when both are empty, the text view is left
                // untouched.
                if (!TextUtils.isEmpty(assistantVo.getImage())) {
                    picView.setImageURI(assistantVo.getImage());
                }
                if (!TextUtils.isEmpty(assistantVo.getTitle())) {
                    linkTitleTv.setText(assistantVo.getTitle());
                } else if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    linkTitleTv.setText(assistantVo.getContent());
                }
            }
        }
    }

    /**
     * Holds the StandardEmptyView built in onCreateViewHolder; it has no bind step.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.no_more_tv)
        TextView noMoreTv;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * true shows the progress bar and hides the end-of-list text; false does the opposite.
         */
        public void showLoading(boolean show) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
                noMoreTv.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                noMoreTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer; that is how the new flag
     * reaches FooterViewHolder.showLoading.
     */
    public void setFooterLoading(boolean show) {
        this.footerLoading = show;
        notifyDataSetChanged();
    }

}
