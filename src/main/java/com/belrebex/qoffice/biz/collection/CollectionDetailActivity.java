/*
 * Shows one saved collection item in full and lets the user send it to a chat or delete it.
 * onCreate reads the CollectionVo that start put under the "collectionVo" extra and fills the
 * header with avatar, name and collect time. It then shows one content view chosen by the content
 * type (text, picture, audio or video) and finishes on any other type. The @BindView fields are
 * filled by the companion binding class, which also sends clicks on back, more and the picture to
 * onClick. Menu actions go to a CollectionPresenter that answers through the CollectionView
 * callbacks; a finished delete returns RESULT_OK with the item's unique id under "delete".
 */
package com.belrebex.qoffice.biz.collection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;
import app.support.voice.VoiceManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionDetailActivity extends SwipeBackActivity implements CollectionView {

    /**
     * The item on screen, set once in onCreate from the intent; when it is null the activity
     * finishes before any view is touched.
     */
    private CollectionVo collectionVo;
    /**
     * Created first in onCreate so the long-press and menu handlers can use it; released in
     * onDestroy.
     */
    private CollectionPresenter presenter;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.text_tv)
    TextView textTv;
    @BindView(R.id.record_view)
    ChatPlayView recordView;
    @BindView(R.id.pic_view)
    SimpleDraweeView picView;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Holds the video cover, size and duration; it stays hidden unless the item is a video with a
     * non-null VedioVo.
     */
    @BindView(R.id.chat_vedio_layout)
    View vedioLayout;
    @BindView(R.id.vedio_image)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.vedio_image_mask)
    View mask;
    @BindView(R.id.vedio_size)
    TextView sizeView;
    @BindView(R.id.vedio_duration)
    TextView durationView;

    /**
     * Builds a two-entry popup anchored to the pressed view. The action is chosen by comparing the
     * clicked label with the two string resources, not by position, so the labels must stay
     * distinct.
     */
    private void showMoreMenu(View view) {
        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.send_coll)));
        items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete)));
        final TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                menu.dismiss();
                // The row view's tag must hold that row's index into items; the cast fails on any
                // other tag.
                int pos = (int) v.getTag();
                String content = items.get(pos).content;

                if (content.equals(getString(R.string.send_coll))) {
                    // The click is reported before the presenter opens the chat picker with this
                    // item as a forward message.
                    DotClickReporter.report(UsageEvents.myappCollectionMoreSendToChatClick);
                    presenter.sendToChat(CollectionDetailActivity.this,collectionVo);
                } else if (content.equals(getString(R.string.delete))) {
                    // The presenter shows the loading dialog, and a successful delete comes back
                    // through onCollectionDeleted.
                    presenter.deleteCollection(collectionVo);
                }
            }
        });
        menu.showAlignedEnd(view,this);
    }

    /**
     * Opens the detail screen for a result, so the caller can learn through the "delete" extra
     * that the item was removed.
     */
    public static void start(Activity activity, CollectionVo vo, int requestCode) {
        Intent intent = new Intent(activity,CollectionDetailActivity.class);
        intent.putExtra("collectionVo",vo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The view is made visible and sized before the URL check, so an empty URL leaves a correctly
     * sized but blank picture. The URL gets auth parameters appended, and animated images start
     * playing on their own.
     */
    private void showPicture(PictureVo pictureVo) {
        picView.setVisibility(View.VISIBLE);

        adjustPictureSize(pictureVo, picView);

        String url = AppUtils.appendAuthParams(pictureVo.getUrl());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        picView.setController(controller);
    }

    /**
     * The mask is hidden and the size and duration are filled first. If the cover URL is empty the
     * method returns before sizing the cover and before setting the click listener, so tapping the
     * cover then does nothing.
     */
    private void showVideo(final VedioVo video) {
        vedioLayout.setVisibility(View.VISIBLE);
        mask.setVisibility(View.GONE);
        if (video != null) {

            sizeView.setText(FileHelper.formatFileSize(video.getSize()));
            // The duration is shown as minutes and seconds, the seconds padded to two digits: 12
            // becomes "0:12", 5 becomes "0:05" and 75 becomes "1:15".
            if (video.getDuration() % 60 > 9) {
                durationView.setText(video.getDuration() / 60 + ":" + video.getDuration() % 60);
            } else {
                durationView.setText(video.getDuration() / 60 + ":0" + video.getDuration() % 60);
            }

            String url = AppUtils.appendAuthParams(video.getPictureUrl());
            if (TextUtils.isEmpty(url)) {
                return;
            }
            adjustImageSize(video.getWidth(), video.getHeight(), simpleDraweeView);
            simpleDraweeView.setImageURI(url);
            simpleDraweeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    VedioPlayActivity.launch(CollectionDetailActivity.this, video);
                }
            });
        }

    }

    /**
     * Stretches the view to the screen width minus 30 dp and keeps the source aspect ratio. For
     * example, on a 1080 px screen at density 3, maxSize is 1080 - 90 = 990; a 400×300 image gets
     * width 990 and height 300 / 400 × 990 = 742. A zero width or height leaves the layout params
     * as the layout set them.
     */
    protected void adjustImageSize(float width, float height, ImageView imageView) {
        if (width != 0 && height != 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int maxSize = displayMetrics.widthPixels - CommonUtils.dipToPx(this,15 * 2);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = maxSize;
            params.height = (int) (height / width * maxSize);
            imageView.setLayoutParams(params);
        }
    }

    /**
     * With a null picture the view keeps its layout size.
     */
    protected void adjustPictureSize(PictureVo pictureVo, ImageView view) {
        if (pictureVo == null) {
            return;
        }
        adjustImageSize(pictureVo.getWidth(), pictureVo.getHeight(), view);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    /**
     * The picture case always opens the viewer with a one-item list that starts at index 0.
     */
    @OnClick({R.id.back, R.id.more_fi, R.id.pic_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideSoftInput();
                finish();
                break;
            case R.id.more_fi:
                showMoreMenu(view);
                break;
            case R.id.pic_view:
                ArrayList<PictureVo> list = new ArrayList<>(1);
                PictureVo pictureVo = collectionVo.getPictureVo();
                list.add(pictureVo);
                ShowImageActivity.launchSecurePictures(CollectionDetailActivity.this, list, 0, false, true);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CollectionPresenter(this);
        // The key must match the one used in start.
        collectionVo = getIntent().getParcelableExtra("collectionVo");
        if (collectionVo == null) {
            finish();
            return;
        }
        // Long-pressing the text copies it to the clipboard. Returning true consumes the event, so
        // no plain click also fires.
        textTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(textTv.getText().toString());
            showToastMessage(getString(R.string.copy_success));
            return true;
        });

        titleTv.setText(R.string.details);
        avatarView.setAvatarByUser(collectionVo.getName(), collectionVo.getUid());
        nameTv.setText(collectionVo.getName());
        timeTv.setText(getString(R.string.collection_time, DateTimeUtils.formatRecentDateTime(collectionVo.getCollectTime())));

        // When the value object for a known type is null, no content view is shown and only the
        // header remains.
        int contentType = collectionVo.getContentType();
        switch (contentType) {
            // text
            case 1:
                textTv.setVisibility(View.VISIBLE);
                textTv.setText(EmojiTextUtils.getEmojiText(this,collectionVo.getTextVo()));
                TextLinkHelper.getInstance().linkifyText(this, textTv);
                break;
            // picture
            case 2:
                PictureVo pictureVo = collectionVo.getPictureVo();
                if (pictureVo != null) {
                    showPicture(pictureVo);
                }
                break;
            // audio
            case 3:
                AudioVo audioVo = collectionVo.getAudioVo();
                if (audioVo != null) {
                    recordView.setVisibility(View.VISIBLE);
                    recordView.prepare(audioVo.getUrl(), audioVo.getDuration());
                    recordView.setRecordBackground(R.drawable.xx_qp_other_white);
                }
                break;
            // video
            case 35:
                VedioVo vedio = collectionVo.getVedioVo();
                if (vedio != null) {
                    showVideo(vedio);
                }
                break;
            // This is the last case, so no return is needed after finish.
            default:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests and clears its view reference.
        presenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice note started from recordView when the screen leaves the foreground.
        VoiceManager.getInstance().stopPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_detail;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * The result carries only the unique id; the list screen matches it against its own items.
     */
    @Override
    public void onCollectionDeleted(CollectionVo vo) {
        Intent data = new Intent();
        data.putExtra("delete",vo.getUniqueId());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCollectionListLoaded(CollectionListVo collectionListVo, boolean clean) {

    }

    @Override
    public void onCollectionsLoaded(List<CollectionVo> collectionVos) {

    }
}
