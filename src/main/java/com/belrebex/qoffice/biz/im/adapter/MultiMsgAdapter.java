/*
 * Shows a list of chat messages in a RecyclerView, picking one of six row layouts from each
 * message's numeric type. getItemViewType maps the type code to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands the message and its position
 * to the holder's bindMessage. Every holder extends CommonViewHolder, whose bindMessage fills the
 * sender header before each subclass fills its own content and click action. The holders are inner
 * classes sharing the adapter's context and list: the header looks at the previous message, and
 * the picture row scans the whole list for its gallery.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskShareFileMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.StepVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.viewholder.MessageViewHolder;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used to inflate rows, convert dp sizes and start activities from click handlers; the text
     * row casts it to Activity, so it must be one whenever text messages are shown.
     */
    private Context context;
    /**
     * The caller's own list, not a copy; item count, view type, binding, the previous-sender check
     * and the image gallery all read it, so every position the RecyclerView asks for must be a
     * valid index into it.
     */
    private List<MessageVo> messages;

    public MultiMsgAdapter(Context context, List<MessageVo> messages)
    {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Sizes the view to the source aspect ratio: the longer side is fixed at the 200 dp value and
     * the shorter side is scaled, but never below the 40 dp value. If dipToPx gives 400 and 80, a
     * 1000x100 image gets width 400 and height 100*400/1000 = 40, raised to 80. A 300x600 image
     * gets height 400 and width 300*400/600 = 200. Equal sides take the else branch and give a
     * square of the default size.
     */
    private void resizeImage(int width, int height, SimpleDraweeView simpleDraweeView)
    {
        // With a zero or negative dimension the layout params are left untouched, so a recycled
        // view keeps the size it had for the row it showed before.
        if (width > 0 && height > 0)
        {
            int defaultSize = CommonUtils.dipToPx(context, 200);
            int minSize = CommonUtils.dipToPx(context, 40);
            ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
            int targetWidth;
            int targetHeight;
            if (width > height)
            {
                targetWidth = defaultSize;
                targetHeight = height * defaultSize / width;
                if (targetHeight < minSize) targetHeight = minSize;
            }
            else
            {
                targetHeight = defaultSize;
                // Integer division truncates, so the scaled side is rounded down before the
                // minimum is applied.
                targetWidth = width * defaultSize / height;
                if (targetWidth < minSize) targetWidth = minSize;
            }

            lp.width = targetWidth;
            lp.height = targetHeight;
            // setLayoutParams is called even though lp was changed in place, because it also
            // requests a new layout with the new size.
            simpleDraweeView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount()
    {
        // One row per message, with no extra header or footer rows.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (CollectionUtils.isEmptyCollection(messages)) return 0;
        // view types: 1 text, 2 audio, 3 picture, 4 standard card, 5 video, 6 shared file
        int viewType;
        // Several message type codes share a layout: 2, 4, 12 and 30 all use the picture row. Any
        // code not listed falls to the standard card row, whose bindMessage picks the content by
        // the message's class rather than its code.
        switch (messages.get(position).type)
        {
            case 2:
                viewType = 3;
                break;
            case 3:
                viewType = 2;
                break;
            case 35:
                viewType = 5;
                break;
            // 4 and 12 go to the picture row, where bindMessage forces a 100 dp square and loads
            // them as smile or local emoji images.
            case 4:
            case 12:
            case 30:
                viewType = 3;
                break;
            // 45 and 46 both go to the shared-file row, which binds content only for
            // DiskShareFileMessageVo instances.
            case 45:
            case 46:
                viewType = 6;
                break;
            case 1:
                viewType = 1;
                break;
            default:
                viewType = 4;
                break;
        }
        return viewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (CollectionUtils.isEmptyCollection(messages)) return;
        MessageVo msg = messages.get(position);
        // Each holder built by onCreateViewHolder is a CommonViewHolder, and bindMessage is
        // overridden in each. This call therefore reaches the row-specific binder, which runs the
        // shared header code first through super.
        if (holder instanceof CommonViewHolder)
        {
            ((CommonViewHolder)holder).bindMessage(msg, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        CommonViewHolder holder = null;
        // Each view type pairs a layout with the holder whose bound ids that layout must contain;
        // the holder constructor looks the views up immediately and fails if one is missing.
        switch (viewType)
        {
            case 1:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself; parent is still passed so the layout's root params are resolved against
                // it.
                View view = inflater.inflate(R.layout.multi_msg_text, parent,false);
                holder = new TextViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.multi_msg_audio, parent,false);
                holder = new AudioViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.multi_msg_picture, parent,false);
                holder = new PictureViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.multi_msg_standard, parent,false);
                holder = new StandardViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.multi_msg_vedio, parent,false);
                holder = new VedioViewHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.multi_msg_share_file, parent,false);
                holder = new ShareFileViewHolder(view);
                break;
            default:
        }
        return holder;
    }

   /**
    * Base holder for the sender header. Its constructor does not call ButterKnife.bind; the header
    * fields are filled when a subclass binds, because each subclass binding extends the header
    * binding. This class is therefore only usable through a subclass.
    */
   class CommonViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public CommonViewHolder(View itemView)
        {
            super(itemView);
        }

        /**
         * Fills name, relative send time and avatar, then hides the avatar when the message
         * directly above came from the same sender, so a run of messages from one person shows one
         * avatar. With senders A, A, B at positions 0, 1 and 2, the avatar is visible at 0,
         * invisible at 1 and visible at 2.
         */
        public void bindMessage(MessageVo messageVo, int position)
        {
            nameTv.setText(messageVo.getName());
            timeTv.setText(DateTimeUtils.formatRecentDateTime(messageVo.sendTime));
            avatarView.setAvatarByUser(messageVo.getName(), messageVo.sendId);
            // Reset to visible first because a recycled holder may still carry INVISIBLE from an
            // earlier row.
            avatarView.setVisibility(View.VISIBLE);
            // Position 0 has no predecessor; the upper bound keeps the lookup inside the list.
            if (position > 0 && position < messages.size())
            {
                // equals is called on the previous message's sendId, so that id must not be null.
                if (messages.get(position - 1).sendId.equals(messageVo.sendId))
                {
                    // INVISIBLE rather than GONE keeps the avatar's space, so grouped messages
                    // stay aligned with the first one.
                    avatarView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Row for plain text messages, message code 1.
     */
    class TextViewHolder extends CommonViewHolder
    {

        @BindView(R.id.content_tv)
        TextView contentTv;

        public TextViewHolder(View itemView)
        {
            super(itemView);
            // Binding after super fills both the header fields and contentTv, since this class's
            // binding extends the header binding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            // content passes through EmojiTextUtils.getEmojiText before display, and
            // TextLinkHelper then linkifies the view; the (Activity) cast throws
            // ClassCastException if the adapter was built with a non-Activity context.
            contentTv.setText(EmojiTextUtils.getEmojiText(AppContext.getApplication(), messageVo.content));
            TextLinkHelper.getInstance().linkifyText((Activity)context, contentTv);
        }
    }

    /**
     * Row for message code 3, showing a record player view.
     */
    class AudioViewHolder extends CommonViewHolder
    {
        @BindView(R.id.record_view)
        ChatPlayView recordView;

        public AudioViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            // A message of another class leaves recordView exactly as the previous binding left
            // it.
            if(messageVo instanceof AudioMessageVo)
            {
                AudioMessageVo audioMessageVo = (AudioMessageVo) messageVo;
                AudioVo audio = audioMessageVo.audio;
                // Without audio data the player is hidden. With it, the player is made visible
                // again, since a recycled holder may have hidden it, and is then prepared with the
                // URL and duration.
                if (audio != null)
                {
                    recordView.setVisibility(View.VISIBLE);
                    recordView.prepare(audio.getUrl(), audio.getDuration());
                    // The same background drawable is used on every row, whoever sent the message.
                    recordView.setRecordBackground(R.drawable.xx_qp_other_grey);
                }else {
                    recordView.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Row for message codes 2, 4, 12 and 30; depending on the message's class and code it loads an
     * image, a smile image, a local emoji or a custom smile.
     */
    class PictureViewHolder extends CommonViewHolder
    {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public PictureViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            // Cleared first so a recycled holder does not keep the gallery click of the row it
            // showed before; only the ImageMessageVo branch sets it again.
            simpleDraweeView.setOnClickListener(null);
            if (messageVo instanceof ImageMessageVo)
            {
               ImageMessageVo imageMessage = (ImageMessageVo) messageVo;
                final PictureVo picture = imageMessage.picture;
                // Only a picture with a non-empty URL is loaded and made clickable.
                if (picture != null && !TextUtils.isEmpty(picture.getUrl()))
                {
                    String url = picture.getUrl();
                    String compressPath = AppUtils.appendAuthParams(url);
                    // When appendAuthParams returns empty, the method returns at once, which also
                    // skips the code 4/12 and CustomSmileMessageVo branches below.
                    if (TextUtils.isEmpty(compressPath))
                    {
                        return;
                    }
                    // Sized before the controller is set, using the picture's stored width and
                    // height rather than the loaded bitmap.
                    resizeImage(picture.getWidth(), picture.getHeight(), simpleDraweeView);
                    Uri uri = Uri.parse(compressPath);
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
                    // setAutoPlayAnimations makes animated images start playing as soon as they
                    // load.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                            .setAutoPlayAnimations(true)
                            .build();
                    simpleDraweeView.setController(controller);
                    simpleDraweeView.setOnClickListener(new DebouncingOnClickListener()
                    {
                        @Override
                        public void doClick(View v)
                        {
                            // Builds the gallery on each click from the current list. It takes
                            // every message with getType() 2 that is an ImageMessageVo and has a
                            // picture with a URL or a local path. current is the clicked message's
                            // index within that filtered list, matched by reference. For [image A,
                            // text, image B clicked, image C with no URL or path] the list is [A,
                            // B] and current is 1; if the clicked message is filtered out, current
                            // stays 0.
                            int current = 0;
                            int index = 0;
                            ArrayList<ImageMessageVo> list = new ArrayList<>();
                            for(MessageVo item : messages)
                            {
                                if (item.getType() == 2 && item instanceof ImageMessageVo)
                                {
                                    ImageMessageVo imageMessageVo = (ImageMessageVo) item;
                                    PictureVo curPicture = imageMessageVo.picture;
                                    // The negated conjunction keeps a picture when at least one of
                                    // URL and path is non-empty.
                                    if (curPicture != null && !(TextUtils.isEmpty(curPicture.getUrl()) && TextUtils.isEmpty(curPicture.getPath())))
                                    {
                                        list.add(imageMessageVo);
                                        if (messageVo == item)
                                            current = index;
                                        index++;
                                    }
                                }
                            }
                            ShowImageActivity.launchMessageImages(context, list, current, false, true);
                        }
                    });

                }
            }
            // Codes 4 and 12 get a fixed 100 dp square, overriding any size set by resizeImage
            // above. A SmileMessageVo is drawn by bindSmileImage; anything else has its content
            // treated as the local emoji to show.
            if (messageVo.type == 12 || messageVo.type == 4)
            {
                ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
                lp.width = CommonUtils.dipToPx(context, 100);
                lp.height = CommonUtils.dipToPx(context, 100);
                simpleDraweeView.setLayoutParams(lp);
                if (messageVo instanceof SmileMessageVo)
                {
                    SmileMessageVo smileMessageVo = (SmileMessageVo) messageVo;
                    MessageViewHolder.bindSmileImage(smileMessageVo, simpleDraweeView);
                }
                else
                {
                    MessageViewHolder.bindLocalEmoji(messageVo.content, simpleDraweeView);
                }
            }
            if (messageVo instanceof CustomSmileMessageVo)
            {
                CustomSmileMessageVo customSmileMessageVo = (CustomSmileMessageVo) messageVo;
                String compressPath = AppUtils.appendAuthParams(customSmileMessageVo.content);
                CustomSmileVo customSmileVo = customSmileMessageVo.customSmileVo;
                if (customSmileVo != null)
                {
                    // Size comes from customSmileVo; without it the view keeps its current size.
                    resizeImage(customSmileVo.getWidth(), customSmileMessageVo.customSmileVo.getHeight(), simpleDraweeView);
                    String localPath = customSmileMessageVo.customSmileVo.getPath();
                    if (!TextUtils.isEmpty(localPath) && new File(localPath).exists())
                    {
                        compressPath = "file://" + localPath;
                    }
                }
                Uri uri = Uri.parse(compressPath);
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                        .setAutoPlayAnimations(true)
                        .build();
                simpleDraweeView.setController(controller);
            }
        }

    }

    /**
     * Row for message code 35: a thumbnail that opens the player when clicked.
     */
    class VedioViewHolder extends CommonViewHolder
    {
        @BindView(R.id.vedio_image)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.vedio_image_mask)
        View mask;
        @BindView(R.id.vedio_size)
        TextView sizeView;
        @BindView(R.id.vedio_duration)
        TextView durationView;

        public VedioViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            // These three resets undo what an earlier binding of this recycled holder set, so a
            // row without usable video data shows no thumbnail and does nothing on click.
            mask.setVisibility(View.GONE);
            simpleDraweeView.setOnClickListener(null);
            // The cast picks the String overload of setImageURI; a bare null would be ambiguous
            // between it and the Uri overload.
            simpleDraweeView.setImageURI((String) null);
            if(messageVo instanceof VedioMessageVo)
            {
                VedioMessageVo vedioMessageVo = (VedioMessageVo) messageVo;
                final VedioVo vedio = vedioMessageVo.vedioVo;
                if (vedio != null)
                {
                    String url = vedio.getPictureUrl();
                    String compressPath = AppUtils.appendAuthParams(url);
                    // An empty thumbnail URL ends binding with the view left blank and without a
                    // click listener.
                    if (TextUtils.isEmpty(compressPath))
                        return;
                    // The stored video width and height set the thumbnail's aspect ratio.
                    resizeImage(vedio.getWidth(), vedio.getHeight(), simpleDraweeView);
                    simpleDraweeView.setImageURI(compressPath);
                    simpleDraweeView.setOnClickListener(new DebouncingOnClickListener()
                    {
                        @Override
                        public void doClick(View v)
                        {
                            // vedio is captured at bind time, and each rebind replaces the
                            // listener, so a click plays the video of the message this row was
                            // last bound to.
                            VedioPlayActivity.launch(context, vedio);
                        }
                    });
                }
            }

        }
    }

    /**
     * Generic card row for every message code not routed elsewhere. Each supported message class
     * fills a subset of the optional views and sets the click action. The checks are separate ifs
     * on the message's class, run in order.
     */
    class StandardViewHolder extends CommonViewHolder
    {
        @BindView(R.id.avatar_iv)
        AvatarImageView avatar;
        @BindView(R.id.pic_view)
        FileIcon picture;
        @BindView(R.id.icon_iv)
        FontIconWidget iconfont;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.content1)
        TextView content1;
        @BindView(R.id.standard_layout)
        View layout;


        public StandardViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            // Every optional part is hidden and the click removed first, since each branch below
            // turns on only what it uses and holders are reused. A message matched by no branch
            // shows just the header, with no content and no click.
            content1.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            iconfont.setVisibility(View.GONE);
            picture.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            layout.setOnClickListener(null);
            if (messageVo instanceof PositionMessageVo)
            {
                PositionMessageVo positionMessageVo = (PositionMessageVo) messageVo;
                final PositionVo positionVo = positionMessageVo.positionVo;
                if (positionVo != null)
                {
                    // The picture appears only when the location has a URL, which goes through
                    // appendFileTypeZero first; title and address are set through setTextOrGone.
                    if (!TextUtils.isEmpty(positionVo.getUrl()))
                    {
                        String compressPath = positionVo.getUrl();
                        compressPath = AppUtils.appendFileTypeZero(compressPath);
                        picture.setVisibility(View.VISIBLE);
                        picture.setImageURI(compressPath);
                    }
                    MessageViewHolder.setTextOrGone(title, positionVo.getTitle());
                    MessageViewHolder.setTextOrGone(content1, positionVo.getAddress());
                }
                // The click is set even if positionVo is null, and the whole message is passed to
                // PositionLookActivity.
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        PositionLookActivity.launchWithMessage(context, positionMessageVo);
                    }
                });
            }
            if (messageVo instanceof LogMessageVo)
            {
                LogMessageVo logMessageVo = (LogMessageVo) messageVo;
                final LogVo logVo = logMessageVo.logVo;
                if (logVo != null)
                {
                    // Title joins bizName and name with an underscore, so bizName "A" and name "B"
                    // give "A_B".
                    MessageViewHolder.setTextOrGone(title, logVo.getBizName() + "_" + logVo.getName());
                    MessageViewHolder.setTextOrGone(content1, logVo.getTitle());
                }
                // The icon is shown even when logVo is null; only the click checks for it.
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_yellow, R.string.icon_font_gongzuobaogao);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if (logVo != null) CommonRedirectActivity.start(context, logVo.getAction());
                    }
                });
            }
            if (messageVo instanceof AssistantMessageVo)
            {
                AssistantMessageVo assistantMessageVo = (AssistantMessageVo) messageVo;
                final AssistantVo assistantVo = assistantMessageVo.assistantVo;
                if (assistantVo != null)
                {
                    // Picture choice: the assistant's image URL if present, else a fixed drawable
                    // for message code 10, else the yellow font icon.
                    if (!TextUtils.isEmpty(assistantVo.getImage()))
                    {
                        String compressPath = assistantVo.getImage();
                        picture.setVisibility(View.VISIBLE);
                        picture.setImageURI(compressPath);
                    }else {
                        if (messageVo.type == 10){
                            picture.setVisibility(View.VISIBLE);
                            picture.setImageResource(R.drawable.xx_ic_lianj_mor);
                        }else {
                            iconfont.setVisibility(View.VISIBLE);
                            iconfont.setBackColorAndText(context.getResources().getColor(R.color.c_a_yellow), R.string.icon_font_gongzuobaogao);
                        }

                    }
                    MessageViewHolder.setTextOrGone(title, assistantVo.getTitle());
                    MessageViewHolder.setTextOrGone(content1, assistantVo.getContent());
                }
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        // Click prefers action over url: a non-empty action opens the redirect
                        // screen, otherwise a non-empty url opens in the web view, and with
                        // neither nothing happens.
                        if (assistantVo != null){
                        final String url = assistantVo.getUrl();
                            if (!TextUtils.isEmpty(assistantVo.getAction())){
                                CommonRedirectActivity.start(context, assistantVo.getAction());
                            }else if(!TextUtils.isEmpty(url)){
                                CommonWebViewActivity.start(context, url);
                            }
                        }
                    }
                });
            }
            if (messageVo instanceof DiskMessageVo)
            {
                // The file icon is picked from the file name in content. The size line appears
                // only when disk is present, formatted by FileHelper.formatFileSize. The click
                // always passes the whole message to AppUtils.openDiskMessage.
                picture.setVisibility(View.VISIBLE);
                final DiskMessageVo diskMessageVo = (DiskMessageVo) messageVo;
                final DiskVo disk = diskMessageVo.disk;
                MessageViewHolder.setTextOrGone(title, messageVo.content);
                FileIconUtils.setFileIcon(picture, messageVo.content, "");
                if (disk != null)
                {
                    MessageViewHolder.setTextOrGone(content1, FileHelper.formatFileSize(disk.getFileSize()));
                }

                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        AppUtils.openDiskMessage(context, diskMessageVo);
                    }
                });
            }

            if (messageVo instanceof CardMessageVo)
            {
                CardMessageVo cardMessageVo = (CardMessageVo) messageVo;
                final CardVo card = cardMessageVo.cardVo;
                // Title is a fixed prefix plus content and is set even without cardVo; the org
                // name line and the click both need the card.
                MessageViewHolder.setTextOrGone(title, "个人名片_" + messageVo.content);
                if (card != null)
                {
                    MessageViewHolder.setTextOrGone(content1, card.getOrgName());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_blue, R.string.icon_font_mingpianjia2);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if (card != null) RolodexInfoActivity.startWithCardId(context, card.getCardId());
                    }
                });
            }

            if (messageVo instanceof PersonalCardMessageVo)
            {
                PersonalCardMessageVo cardMessageVo = (PersonalCardMessageVo) messageVo;
                final PersonalCardVo card = cardMessageVo.cardVo;
                // Everything here depends on card: without it no text, avatar or click is set, so
                // the row shows only the header. This is the only branch that shows the card
                // avatar, built from the card's name and uid rather than the sender's.
                if (card != null)
                {
                    MessageViewHolder.setTextOrGone(content1, card.getOrgName());
                    MessageViewHolder.setTextOrGone(title, "个人名片_" + card.getName());
                    avatar.setVisibility(View.VISIBLE);
                    avatar.setAvatarByUser(card.getName(), card.getUid());
                    layout.setOnClickListener(new DebouncingOnClickListener()
                    {
                        @Override
                        public void doClick(View v)
                        {
                            PersonDetailActivity.startWithName( context, card.getName(), card.getUid());
                        }
                    });
                }
            }

            if (messageVo instanceof VoteMessageVo)
            {
                VoteMessageVo voteMessageVo = (VoteMessageVo) messageVo;
                final ImVoteVo vo = voteMessageVo.imVoteVo;
                // content fills the content line. The prefixed sender name becomes the title only
                // when imVoteVo is present, and only then does the click open the vote by id.
                MessageViewHolder.setTextOrGone(content1, messageVo.content);
                if(vo != null)
                   MessageViewHolder.setTextOrGone(title, "投票_"+vo.getSendName());
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_red,R.string.icon_font_toupiao);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if (vo != null) ActVoteDetail.launch(context, Long.valueOf(vo.getVoteId()));
                    }
                });
            }

            if(messageVo instanceof MailMessageVo){
                MailMessageVo mailMessageVo = (MailMessageVo) messageVo;
                final MailVo vo = mailMessageVo.mMailVo;
                // Title and content need mMailVo; the click opens its URL through
                // CommonWebViewActivity.startWithCookie.
                if(vo != null){
                    MessageViewHolder.setTextOrGone(title, "邮件_"+vo.getSender());
                    MessageViewHolder.setTextOrGone(content1, messageVo.getContent());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_blue,R.string.icon_font_youjian);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if(vo != null){
                            CommonWebViewActivity.startWithCookie(context, vo.getUrl(), false, false);
                        }
                    }
                });
            }

            if(messageVo instanceof ScheduleMessageVo){
                ScheduleMessageVo scheduleMessageVo = (ScheduleMessageVo) messageVo;
                final ImScheduleVo vo = scheduleMessageVo.scheduleVo;
                if(vo != null){
                    // The click redirects only when the schedule has a non-empty action; otherwise
                    // it does nothing.
                    MessageViewHolder.setTextOrGone(title, vo.getBizName() + "_"+vo.getName());
                    MessageViewHolder.setTextOrGone(content1, vo.getTitle());
                }
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if(vo != null){
                            final String action = vo.getAction();
                            if (!TextUtils.isEmpty(action)){
                                CommonRedirectActivity.start(context, action);
                            }
                        }
                    }
                });
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_red,R.string.icon_font_richeng2);
            }
            if(messageVo instanceof StepMessageVo){
                StepMessageVo stepMessageVo = (StepMessageVo) messageVo;
                final StepVo vo = stepMessageVo.mStepVo;
                // content goes to the content line, and the prefixed name goes to the title when
                // mStepVo is present; like the mail row, the click opens its URL through
                // startWithCookie.
                MessageViewHolder.setTextOrGone(content1, messageVo.content);
                if(vo != null){
                    MessageViewHolder.setTextOrGone(title, "计步器_"+vo.getName());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_yellow, R.string.icon_font_jibuqi);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if(vo != null){
                            CommonWebViewActivity.startWithCookie(context, vo.getUrl(), false, false);
                        }
                    }
                });
            }

            if(messageVo instanceof TrailMessageVo){
                TrailMessageVo trailMessageVo = (TrailMessageVo) messageVo;
                final ImTrailVo vo = trailMessageVo.mImTrailVo;
                if(vo != null){
                    // The content line joins two formatted strings with three spaces: the distance
                    // rounded by formatFloat to one decimal inside trail_distance_des, and the
                    // start time from DateUtils.formatDateTime inside trail_record_time.
                    MessageViewHolder.setTextOrGone(title, "工作轨迹");
                    String abstr = context.getString(R.string.trail_distance_des, CommonUtils.formatFloat(vo.getDistance(), 1)) + "   " + context.getString(R.string.trail_record_time, DateUtils.formatDateTime(vo.getStartTime()));

                    MessageViewHolder.setTextOrGone(content1, abstr);
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setBackColorAndText(R.color.c_a_green,R.string.icon_font_guiji_xiao);
                layout.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        if(vo != null){
                            RecordDetailActivity.start(context, vo.getRecordId(), 0);
                        }
                    }
                });
            }
        }

    }

    /**
     * Row for message codes 45 and 46; it fills content only for DiskShareFileMessageVo.
     */
    class ShareFileViewHolder extends CommonViewHolder
    {
        @BindView(R.id.message_receive_share_file)
        View root;
        @BindView(R.id.chat_disk_icon)
        FileIcon icon;
        @BindView(R.id.chat_disk_name)
        TextView title;
        @BindView(R.id.file_path)
        TextView filePath;

        public ShareFileViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindMessage(MessageVo messageVo, int position)
        {
            super.bindMessage(messageVo, position);
            if (messageVo instanceof DiskShareFileMessageVo)
            {
                DiskShareFileMessageVo shareFileMessageVo = (DiskShareFileMessageVo) messageVo;
                final DiskFileShareVo shareInfo = shareFileMessageVo.diskFileShareVo;
                if (shareInfo != null)
                {
                    // Name, icon and path line all come from the share info; the icon depends on
                    // the name, whether the entry is a directory, and the share type.
                    title.setText(shareInfo.getName());
                    FileIconUtils.setShareFileIcon(icon, shareInfo.getName(),shareInfo.isDir(), shareInfo.getShareType(), "");
                    // getPaths() is shown after a fixed prefix.
                    filePath.setText("来自云盘："+shareInfo.getPaths());
                }
                root.setTag(shareFileMessageVo);
                root.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Without share info a click does nothing.
                        if (shareInfo == null) return;
                        // A directory opens the file list at that share. A file is copied into a
                        // new DiskFileInfoVo with the share's hash, name, parent dir, id, org,
                        // share id, share type and size. The preview screen then receives that
                        // object along with org, share id and share type.
                        if (shareInfo.isDir())
                        {
                            FileListActivity.startFromContext(context, shareInfo.getName(), shareInfo.getOrgId(), shareInfo.getId(), shareInfo.getShareId(), shareInfo.getShareType());
                        }
                        else
                        {
                            DiskFileInfoVo vo = new DiskFileInfoVo();
                            vo.hashval = shareInfo.getHashval();
                            vo.name = shareInfo.getName();
                            vo.dirId = shareInfo.getParentDirId();
                            vo.id = shareInfo.getId();
                            vo.orgId = shareInfo.getOrgId();
                            vo.shareId = shareInfo.getShareId();
                            vo.shareType = shareInfo.getShareType();
                            vo.fileSize = shareInfo.getSize();
                            vo.shareFileUrl = true;
                            PreviewActivity.start(context,vo.getOrgId(),vo.getShareId(),vo.getShareType(),vo);
                        }
                    }
                });

            }
        }

    }
}
