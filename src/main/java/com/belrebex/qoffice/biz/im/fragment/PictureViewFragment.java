/*
 * Shows one chat or vote image full screen and offers a long-press menu to forward it, collect it,
 * save it to the phone or cloud disk, or act on a QR code found in it. Ordinary images go to a
 * Fresco zoomable view, while large originals and heavy cached files go to a subsampling view. The
 * two factories set arguments that onCreate reads. The message list, position and QR handler come
 * from setPictureData and must be set before onCreateView, which uses them to find a downloaded
 * original. resolveImageUri picks the display source and may rewrite imageUrl, so later forwards,
 * cache keys and fetches see the rewritten value.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.avatar.AppUtils;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.DiskFileDownloader;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Packs every display option into the arguments bundle so it is restored with the fragment.
     * isMsgRead is stored under the "isSecurity" key, and when that flag is true onCreateView
     * attaches no long-press menu.
     */
    public static PictureViewFragment newInstance(String url, String path, int width, int height, boolean isMsgRead,
                                                  boolean needToken, boolean isGif, boolean canLongClick) {
        PictureViewFragment fragment = new PictureViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        bundle.putString("path", path);
        bundle.putBoolean("isSecurity", isMsgRead);
        bundle.putBoolean("needToken", needToken);
        bundle.putBoolean("isGif", isGif);
        bundle.putBoolean("canLongClick", canLongClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Vote variant: width and height are not stored, so onCreate reads them as 0 and forwarding
     * fetches the decoded size first. isSaveToPhone becomes the canLongClick flag, and security,
     * token and GIF handling are turned off.
     */
    public static PictureViewFragment newVoteInstance(String url, String path, boolean isSaveToPhone, boolean mIsForVote) {
        PictureViewFragment fragment = new PictureViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("path", path);
        bundle.putBoolean("isSecurity", false);
        bundle.putBoolean("needToken", false);
        bundle.putBoolean("isGif", false);
        bundle.putBoolean("mIsForVote", mIsForVote);
        bundle.putBoolean("canLongClick", isSaveToPhone);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ZoomableDraweeView zoomImageView;
    /**
     * Remote address or local file path. resolveImageUri may append a resize query to it, and that
     * rewritten value is what forwardPicture sends and loadImageFromCache hashes.
     */
    private String imageUrl;
    private String imagePath;
    private int imageWidth;
    private int imageHeight;

    /**
     * When true, no long-press menu is attached to either image view.
     */
    private boolean isSecurity;
    /**
     * Read with a default of true, so a missing key means auth params are added to remote urls in
     * resolveImageUri.
     */
    private boolean needToken;
    /**
     * Created on the first long press and reused for every later one.
     */
    private ListDialog menuDialog;
    private boolean isGif;
    private boolean isForVote = false;
    private boolean canLongClick = true;
    /**
     * Set only through setPictureData. It stays null for instances that never get it, which turns
     * off the original-image lookup and the list-based menu items.
     */
    private List<ImageMessageVo> pictureList;
    private int position;
    private QrcodeScanHandler forwardListener;
    /**
     * Text of a QR code decoded from the image. The decodeQrCode callback sets it, and
     * handleMenuAction reads it when the QR item is chosen.
     */
    private String qrCodeText;

    private ProgressBar progressBar;

    /**
     * Takes over from zoomImageView for originals and cached files above the size thresholds,
     * because it decodes the image in tiles instead of one full bitmap.
     */
    private SubsamplingScaleImageView originImageView;
    private TextView lookOriginView;
    private View originProgressLayout;
    private ProgressBar originProgressBar;
    private TextView originProgressText;
    /**
     * Byte size taken from the current PictureVo, or 0 when there is none. It drives the 300 KB
     * and 800 KB thresholds in showImageUri and the download progress text.
     */
    private long fileSize;

    /**
     * A tap on either image view or the background closes the host activity, unless it is already
     * finishing.
     */
    private View.OnClickListener clickListener = v -> {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    };
    /**
     * Builds the menu from the current state and shows it at once. It then starts a QR decode
     * that, if it finds text, adds the QR item to the same list and calls showMenuDialog again to
     * refresh the open dialog.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return false;
            }
            final List<String> menuItems = new ArrayList<>();
            // Sharing items appear only for remote images whose url starts with http.
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
                // With a message list, or in vote mode, the item is labelled forward; otherwise it
                // is labelled send to chat. Both labels lead to forwardWithImageSize.
                if (null != pictureList && pictureList.size() > 0 || isForVote) {
                    menuItems.add(getString(R.string.forward));
                } else {
                    menuItems.add(getString(R.string.send_to_chat));
                }
            }
            if (isForVote) {
                // Disk saving also needs position to fall inside pictureList, because
                // uploadOriginToDisk reads that entry.
                if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1")
                        && !OrgTypeManager.getInstance().hasNoOrgIds() &&
                        null != pictureList && pictureList.size() > position) {
                    menuItems.add(getString(R.string.save_to_disk));
                }
                menuItems.add(getString(R.string.save_to_phone));
            } else {
                // A chat image with a non-empty list gets collection and save to album; without a
                // list it gets only save to phone.
                if (null != pictureList && pictureList.size() > 0) {
                    menuItems.add(getString(R.string.collection));
                    menuItems.add(getString(R.string.save_to_album));
                } else {
                    menuItems.add(getString(R.string.save_to_phone));
                }

                // Unlike the vote branch, this branch does not check for org ids.
                if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1") &&
                        null != pictureList && pictureList.size() > position) {
                    menuItems.add(getString(R.string.save_to_disk));
                }
            }
            // Runs asynchronously. The callback fires only for non-empty decoded text, so an image
            // without a QR code keeps the menu built above.
            decodeQrCode(new DataCallback<String>() {
                @Override
                public void onDataReceived(String s) {
                    qrCodeText = s;
                    menuItems.add(getString(R.string.image_qrcode));
                    showMenuDialog(menuItems);
                }

                @Override
                public void onException(int error, String msg) {
                }
            });
            // Shown before the decode finishes. The callback's second showMenuDialog call swaps in
            // the longer list if the dialog is still open.
            showMenuDialog(menuItems);

            // Returning false leaves the long-press event unconsumed.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments() != null ? getArguments().getString("url") : "";
        imagePath = getArguments() != null ? getArguments().getString("path") : "";
        // Keys missing from the bundle read as 0, as width and height do for vote instances.
        imageWidth = getArguments().getInt("width");
        imageHeight = getArguments().getInt("height");
        isSecurity = getArguments().getBoolean("isSecurity", false);
        needToken = getArguments().getBoolean("needToken", true);
        isGif = getArguments().getBoolean("isGif", false);
        isForVote = getArguments().getBoolean("mIsForVote", false);
        canLongClick = getArguments().getBoolean("canLongClick", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_goods_image_item, container,
                false);

        zoomImageView = contentLayout.findViewById(R.id.show_goods_image);
        originImageView = contentLayout.findViewById(R.id.show_goods_image_origin);
        originImageView.setEnabled(true);
        progressBar = contentLayout.findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_image));
        lookOriginView = contentLayout.findViewById(R.id.look_origin);
        lookOriginView.setVisibility(View.GONE);
        originProgressLayout = contentLayout.findViewById(R.id.origin_progress_layout);
        originProgressBar = contentLayout.findViewById(R.id.origin_progress);
        // A maximum of 100 lets the download progress from DiskFileDownloader be shown as a
        // percentage.
        originProgressBar.setMax(100);
        originProgressText = contentLayout.findViewById(R.id.origin_progress_text);

        // This is null only when neither path nor url gives a source. The empty view is then added
        // and no click listeners are set, so taps do not close the screen.
        Uri uri = resolveImageUri();

        if (uri == null) {
            progressBar.setVisibility(View.GONE);
            View emptyView = inflater.inflate(R.layout.empty_vote_image_view, contentLayout, false);
            contentLayout.addView(emptyView);
            return contentLayout;
        }

        // Starts in the default state: Fresco view plus spinner. The original-image branch below
        // may switch to the subsampling view.
        progressBar.setVisibility(View.VISIBLE);
        zoomImageView.setVisibility(View.VISIBLE);
        originImageView.setVisibility(View.GONE);

        // Set when a local original is displayed, so the resolved uri is not loaded over it
        // afterwards.
        boolean imgLoaded = false;
        // Depends on setPictureData having run before the view is created.
        if (null != pictureList && pictureList.size() > position) {
            PictureVo pictureVo = pictureList.get(position).picture;
            if (pictureVo != null) {
                // fileSize stays 0 when there is no PictureVo, which leaves showImageUri's size
                // tests to the dimensions alone.
                fileSize = pictureVo.getSize();
                //本地大于800k的原图直接显示
                if (pictureVo.isOrigin()) {
                    File file;
                    // A recorded original path counts only if the file still exists. Otherwise
                    // file stays null and the look-original button is offered.
                    if (!TextUtils.isEmpty(pictureVo.getOriginPath())) {
                        file = new File(pictureVo.getOriginPath());
                        if (file.exists()) {
                            uri = Uri.fromFile(file);
                        } else {
                            file = null;
                        }
                    } else {
                        // Otherwise looks in the image cache for the MD5 of url + "origin", the
                        // name downloadOriginImage writes to. When found, the path is recorded on
                        // the PictureVo.
                        String originPath = FileUtils.getImageCachePath(getHostActivity()) + File.separator +
                                Md5Utils.stringMd5(pictureVo.getUrl() + "origin");
                        file = new File(originPath);
                        if (file.exists()) {
                            pictureVo.setOriginPath(originPath);
                        } else {
                            file = null;
                        }
                    }

                    // With no local original, shows the look-original button labelled with the
                    // formatted size from pictureVo.
                    if (file == null) {
                        lookOriginView.setVisibility(View.VISIBLE);
                        String size = FileUtils.convertFileSize(pictureVo.getSize());
                        lookOriginView.setText(getString(R.string.look_origin, size));
                        lookOriginView.setOnClickListener(this);
                    } else {
                        imgLoaded = true;
                        // Example: a 600 KB original of 1500x1800 goes to the Fresco view, while a
                        // 900 KB file or one 2400 px wide goes to the subsampling view.
                        if (file.length() < 800 * 1024 && pictureVo.getHeight() < 2000 &&
                                pictureVo.getWidth() < 2000) {
                            showImageUri(Uri.fromFile(file));
                        } else {
                            originImageView.setVisibility(View.VISIBLE);
                            zoomImageView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            originImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                        }
                    }
                }
            }
        }

        // Falls back to the resolved uri whenever no local original was shown, including when the
        // look-original button was offered.
        if (uri != null && !imgLoaded) {
            showImageUri(uri);
        }

        // Long press is wired only when canLongClick is set and the image is not marked secure;
        // originImageView follows the same rule below.
        zoomImageView.setClickListeners(clickListener,
                canLongClick && !isSecurity ? longClickListener : null);
        originImageView.setOnClickListener(clickListener);
        if (canLongClick && !isSecurity) {
            originImageView.setOnLongClickListener(longClickListener);
        } else {
            originImageView.setOnLongClickListener(null);
        }
        // Taps on empty space around the image close the screen too.
        contentLayout.setOnClickListener(clickListener);

        return contentLayout;
    }

    @Override
    public void onClick(View v) {
        // Only the look-original button uses this fragment as its click listener.
        if (v.getId() == R.id.look_origin) {
            DotClickReporter.report(CodeTable.CLICK_LOOK_ORIGIN);
            downloadOriginImage();
        }
    }

    /**
     * Plain setter; these values are not stored in the arguments. Call it before onCreateView
     * runs, because that method reads pictureList and position to find a downloaded original.
     */
    public void setPictureData(int position, List<ImageMessageVo> pictureList, QrcodeScanHandler
            forwardListener) {
        this.position = position;
        this.pictureList = pictureList;
        this.forwardListener = forwardListener;
    }

    private void downloadOriginImage() {
        // The label reads has_complete only after a successful download, so another click then
        // does nothing.
        if (lookOriginView.getText().toString().equals(getString(R.string.has_complete))) {    //已下载完成
            return;
        }

        // Reached only from the look-original button, which onCreateView shows only when
        // pictureList had an entry at position.
        ImageMessageVo messageVo = pictureList.get(position);
        PictureVo pictureVo = messageVo.picture;

        // Same cache name that onCreateView and the save and upload paths look for, so a finished
        // download is found there later.
        final String originPath = FileUtils.getImageCachePath(getHostActivity()) + File.separator +
                Md5Utils.stringMd5(pictureVo.getUrl() + "origin");

        // Swaps the button for a progress bar at 0 and a label of 0 over the formatted total size.
        lookOriginView.setVisibility(View.GONE);
        originProgressLayout.setVisibility(View.VISIBLE);
        originProgressBar.setProgress(0);
        originProgressText.setText("0/" + FileUtils.convertFileSize(fileSize));
        Observable.create(new DiskFileDownloader(AppUtils.appendFileTypeTwo(pictureVo.getUrl()),
                originPath)).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<DownLoadFileInfo>() {
            @Override
            public void onNext(DownLoadFileInfo downLoadFileInfo) {
                int progress = downLoadFileInfo.currentProgress;
                originProgressBar.setProgress(progress);
                originProgressText.setText(FileUtils.convertFileSize(downLoadFileInfo.currentSize) + "/" + FileUtils
                        .convertFileSize(fileSize));

            }

            @Override
            public void onComplete() {
                // The fragment may have left its activity while the download ran.
                if (getHostActivity() == null) return;
                File originFile = new File(originPath);
                originProgressLayout.setVisibility(View.GONE);
                // The stream can complete without producing a file. That case is reported as a
                // download error and the button is shown again.
                if (originFile.exists()) {
                    // Records the path on the message and passes the updated message to the
                    // conversation's updateMessage.
                    pictureVo.setOriginPath(originFile.getAbsolutePath());
                    ChatConversation conversation = (ChatConversation) AppDataManager.getInstance()
                            .getImDataSource().getConversation(messageVo.cid);
                    conversation.updateMessage(messageVo);
                    lookOriginView.setVisibility(View.VISIBLE);
                    lookOriginView.setText(getString(R.string.has_complete));
                    // The limits here are 800 KB and 1000 px per side, lower than the 2000 px used
                    // in onCreateView, so a 1500 px wide download opens in the subsampling view.
                    if (originFile.length() < 800 * 1024 && pictureVo.getHeight() < 1000 && pictureVo.getWidth() <
                            1000) {
                        showImageUri(Uri.fromFile(originFile));
                    } else {
                        originImageView.setVisibility(View.VISIBLE);
                        zoomImageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        originImageView.setImage(ImageSource.uri(Uri.fromFile(originFile)));
                    }
                    // The completion label stays for 2 seconds, then is hidden unless the fragment
                    // has been detached.
                    lookOriginView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDetached()) {
                                lookOriginView.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                } else {
                    ToastUtils.showTextToast(getHostActivity(), getHostActivity().getString(R.string.disk_download_error));
                    lookOriginView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Shows the button again so the download can be retried.
                if (getHostActivity() == null) return;
                ToastUtils.showTextToast(getHostActivity(), getHostActivity().getString(R.string.disk_download_error));
                lookOriginView.setVisibility(View.VISIBLE);
                originProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Width and height may still be 0 here if the size could not be fetched.
     */
    private void forwardPicture() {
        ForwardMessageVo messageVo = new ForwardMessageVo();

        PictureVo pictureVo = new PictureVo();
        pictureVo.setHeight(imageHeight);
        pictureVo.setWidth(imageWidth);
        // imageUrl may already carry the resize query that resolveImageUri added.
        pictureVo.setUrl(imageUrl);

        messageVo.setPicture(pictureVo);
        messageVo.setContent(imageUrl);
        messageVo.setType(2);
        SelectChatActivity.startWithMessage(getHostActivity(), messageVo);
    }

    /**
     * Uri of the encoded original: imageUrl as a local file or an authed http url; with no url,
     * resolveImageUri().
     */
    private Uri encodedImageUri() {
        if (TextUtils.isEmpty(imageUrl)) {
            return resolveImageUri();
        }
        // Unlike resolveImageUri, this adds auth params to every http url regardless of needToken
        // and appends no resize query of its own. imageUrl may still carry one from an earlier
        // resolveImageUri call.
        return imageUrl.startsWith("http") ? Uri.parse(AppUtils.appendAuthParams(imageUrl))
                : Uri.parse("file://" + imageUrl);
    }

    /**
     * Picks the display source in this order: an existing local imagePath, an existing local
     * imageUrl, then imageUrl as a remote address. It returns null only when imageUrl is empty and
     * imagePath gives no existing local file.
     */
    private Uri resolveImageUri() {
        Uri uri = null;
        if (!TextUtils.isEmpty(imagePath)) {
            // An http imagePath is ignored here; only files that exist count.
            if (!imagePath.startsWith("http")) {
                File f = new File(imagePath);
                if (f.exists()) {
                    uri = Uri.parse("file://" + imagePath);
                }
            }
        }
        if (uri == null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // A non-http imageUrl whose file is missing still falls through and is parsed as a
                // url below.
                if (!imageUrl.startsWith("http")) {
                    File f = new File(imageUrl);
                    if (f.exists()) {
                        uri = Uri.parse("file://" + imageUrl);
                    }
                }
                if (uri == null) {
                    // On this CDN, a side larger than the screen is capped at 1.5 times the
                    // screen, keeping the aspect ratio. Example: a 2160x1000 image on a 1080x1920
                    // screen gives width 1620 and height 1000*1620/2160 = 750.
                    if (imageUrl.contains("qiniucdn.com")) {
                        int width = imageWidth;
                        int height = imageHeight;
                        if (imageWidth > getHostActivity().getResources().getDisplayMetrics().widthPixels) {
                            width = (int) (getHostActivity().getResources().getDisplayMetrics().widthPixels * 1.5);
                            height = imageHeight * width / imageWidth;
                        }
                        // Compares the original imageHeight. When both sides exceed the screen,
                        // this step overwrites the width computed above, using the height cap
                        // instead.
                        if (imageHeight > getHostActivity().getResources().getDisplayMetrics().heightPixels) {
                            height = (int) (getHostActivity().getResources().getDisplayMetrics().heightPixels * 1.5);
                            width = imageWidth * height / imageHeight;
                        }
                        // Writes back into imageUrl. The "?" check stops later calls from
                        // appending the query twice and leaves urls that already have a query
                        // unchanged.
                        if (!imageUrl.contains("?")) {
                            imageUrl = imageUrl + "?imageView2/2/w/" + width + "/h/" + height + "/q/75";
                        }
                    }

                    if (needToken) {
                        uri = Uri.parse(AppUtils.appendAuthParams(imageUrl));
                    } else {
                        uri = Uri.parse(imageUrl);
                    }

                }
            }
        }

        return uri;
    }

    /**
     * Dispatches on the label text, so every menu string must be distinct and match what
     * longClickListener added.
     */
    private void handleMenuAction(String action) {
        if (action.equals(getString(R.string.forward)) ||
                action.equals(getString(R.string.send_to_chat))) {
            forwardWithImageSize();
        } else if (action.equals(getString(R.string.collection))) {
            prefetchImageSize();
            // collectPicture does not wait for the fetch that prefetchImageSize starts.
            collectPicture();
        } else if (action.equals(getString(R.string.save_to_album)) ||
                action.equals(getString(R.string.save_to_phone))) {
            saveOriginToPhone();
        } else if (action.equals(getString(R.string.save_to_disk))) {
            // Opens the disk picker only when this stored flag is true; otherwise it shows only
            // the disk_is_preparing toast.
            if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                openDiskSelector();
            } else {
                ToastUtils.showTextToast(getHostActivity(),
                        getResources().getString(R.string.disk_is_preparing));
            }
        } else if (action.equals(getString(R.string.image_qrcode))) {
            if (!TextUtils.isEmpty(qrCodeText)) {
                // Hands the text to the QR handler given in setPictureData.
                forwardListener.handleScanResult(qrCodeText, false);
            }
        }
    }

    // Fills in the image size from the decoded bitmap when it was not passed in
    private void prefetchImageSize() {
        // Skipped when both sizes are known or when no source resolves.
        if (imageWidth == 0 || imageHeight == 0) {
            Uri uri = resolveImageUri();
            if (uri != null) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setProgressiveRenderingEnabled(true)
                        .build();
                // The fetch is asynchronous and the caller continues at once. The size is updated
                // only if the result arrives before the collect uses it.
                Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageWidth = bitmap.getWidth();
                            imageHeight = bitmap.getHeight();
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, CallerThreadExecutor.getInstance());
            }
        }
    }

    // Forwards once the image size is known, fetching it first when it was not passed in
    private void forwardWithImageSize() {
        // Fetches only when a size is missing and a source resolves. Otherwise it forwards at once
        // with the sizes it has, which may be 0.
        Uri uri = (imageWidth == 0 || imageHeight == 0) ? resolveImageUri() : null;
        if (uri == null) {
            forwardPicture();
            return;
        }
        // Success and failure both forward, so a failed fetch still sends the picture with 0
        // sizes. The UI-thread executor makes forwardPicture start SelectChatActivity on the main
        // thread, and the host check skips it once the fragment has left.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageWidth = bitmap.getWidth();
                            imageHeight = bitmap.getHeight();
                        }
                        if (getHostActivity() != null) {
                            forwardPicture();
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        if (getHostActivity() != null) {
                            forwardPicture();
                        }
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }

    // Scales by the horizontal factor and sizes the parent rect to the scaled image height
    private static class HeightScaleType extends ScalingUtils.AbstractScaleType {
        int height;

        public HeightScaleType(int height) {
            this.height = height;
        }

        @Override
        public void getTransformImpl(Matrix outTransform, Rect parentRect, int parentWidth, int parentHeight,
                                     float childWidth, float childHeight, float scaleX, float scaleY) {
            // Example: a 1080 px wide parent showing a 3000x9000 image gives scaleX 0.36. The
            // image is drawn at 1080x3240 and parentRect.bottom becomes 3240.
            float dx = parentRect.left;
            float dy = parentRect.top;

            // Changes the rect passed in, using the height given to the constructor rather than
            // childHeight.
            parentRect.bottom = (int) (height * scaleX);
            outTransform.setScale(scaleX, scaleX);
            // Rounds the offset to whole pixels. Only the parent's left and top are added, so the
            // image is not centred vertically.
            outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }
    }

    /**
     * Uses integer division: 500x1600 gives 3 and selects HeightScaleType, while 500x1400 gives 2
     * and stays FIT_CENTER. A width of 0 also falls to FIT_CENTER.
     */
    private void applyScaleType(int width, int height) {
        GenericDraweeHierarchy hierarchy = zoomImageView.getHierarchy();
        if (width > 0 && (height / width) > 2) {

            hierarchy.setActualImageScaleType(new HeightScaleType(height));
        } else {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Picks a scale type from the known size, or hands tall, heavy or oversized remote images to
     * loadImageFromCache. Otherwise it binds uri to zoomImageView through a new controller.
     */
    private void showImageUri(Uri uri) {
        final GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        if (isGif) {
            // GIFs up to 720 px on each side are shown at natural size with CENTER; larger ones
            // are fitted.
            if (imageWidth <= 720 && imageHeight <= 720) {
                builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            } else {
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            }
        } else {
            // For images more than twice as tall as wide: above 800 KB or 2000 px on a side, with
            // a non-empty imageUrl, they go to the subsampling view through the cache. Otherwise
            // they fill the width with HeightScaleType.
            if (imageWidth > 0 && (imageHeight / imageWidth) > 2) {
                if ((fileSize > 800 * 1024 || imageWidth > 2000 || imageHeight > 2000) && !TextUtils.isEmpty
                        (imageUrl)) {
                    loadImageFromCache();
                    return;
                }
                builder.setActualImageScaleType(new HeightScaleType(imageHeight));
            } else {
                // A local file goes there only above 2000 px on a side.
                if ((fileSize > 300 * 1024 && !"file".equals(uri.getScheme()) || imageWidth > 2000
                        || imageHeight > 2000) && !TextUtils.isEmpty(imageUrl)) {
                    loadImageFromCache();
                    return;
                }
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            }
        }

        // Exceptions from building or binding the controller are caught and dropped, so the view
        // keeps what it showed before.
        try {
            // Passing the old controller lets Fresco reuse it, and auto-play starts animated
            // images.
            PipelineDraweeControllerBuilder ctrlBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(zoomImageView.getController())
                    .setAutoPlayAnimations(true);

            AbstractDraweeController ctrl = ctrlBuilder
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable
                                anim) {
                            // The spinner is hidden only when the final image is set; onFailure
                            // leaves it unchanged.
                            progressBar.setVisibility(View.GONE);
                            if (isForVote) {
                                // Vote images take their scale type from the decoded size, because
                                // vote instances start with width and height 0.
                                applyScaleType(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {

                        }
                    })
                    .build();

            // Reuses the image on screen as a centre-cropped placeholder, so switching to a new
            // uri does not show a blank view in between.
            if (zoomImageView.getDrawable() != null) {
                builder.setPlaceholderImage(zoomImageView.getDrawable());
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            zoomImageView.setHierarchy(builder.build());
            zoomImageView.setController(ctrl);
        } catch (Exception e) {
        }
    }

    /**
     * Looks for a cached copy named by the MD5 of imageUrl, which is a different name from the
     * original-image cache. It shows that copy in the subsampling view, downloading it into the
     * cache directory first if needed.
     */
    private void loadImageFromCache() {
        // imageUrl may already include the resize query, and that full text is what gets hashed.
        String fileName = com.belrebex.component.util.Md5Utils.stringMd5(imageUrl);
        final String cacheDirPath = FileUtils.getImageCachePath(getHostActivity());
        File file = new File(cacheDirPath, fileName);
        final String path = file.getAbsolutePath();
        if (file.exists()) {
            originImageView.setVisibility(View.VISIBLE);
            zoomImageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            originImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
        } else {
            DataCallback2<String> callback = new DataCallback2<String>(getHostActivity()) {
                @Override
                protected void onDataSuccess(String str) {
                    // Acts only when the reported path is the expected cache file, and then only
                    // if that file exists.
                    if (path.equals(str)) {
                        File file = new File(str);
                        if (file.exists()) {
                            originImageView.setVisibility(View.VISIBLE);
                            zoomImageView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            originImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                        }
                    }
                }
            };
            AppDataManager.getInstance().getFileTransferSource().downloadToDir(imageUrl, cacheDirPath, callback);
        }
    }

    /**
     * The dialog and its item listener are created on the first call. On later calls, an open
     * dialog gets the new items; a closed one is shown as it stands.
     */
    private void showMenuDialog(final List<String> menuItems) {
        if (null == menuDialog) {
            menuDialog = new ListDialog(getHostActivity(), menuItems);
            menuDialog.setItemClickListener((adapterView, view, i, l) -> {
                // Looks the label up in the list passed on the first call.
                handleMenuAction(menuItems.get(i));
                menuDialog.dismiss();
            });
        }
        if (menuDialog.isShowing()) {
            menuDialog.setItems(menuItems);
        } else {
            menuDialog.show();
        }
    }

    /**
     * Does nothing when there is no message list or the conversation is not found. Otherwise it
     * builds a CollectionVo from the message at position, adds it through the collection source,
     * and toasts success or the dispatched error message.
     */
    private void collectPicture() {
        final CollectionVo vo = new CollectionVo();
        if (null != pictureList && pictureList.size() > 0) {
            final ImageMessageVo pictureMsg = pictureList.get(position);
            String cid = pictureMsg.cid;
            ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation(cid);
            if (null != chatView) {
                // The unique id joins the conversation type and message id; type 2 and id abc give
                // "2_abc". Collecting the same message again therefore yields the same id.
                vo.setUniqueId(chatView.getConversationType() + "_" + pictureMsg.getMessageId());
                vo.setUid(pictureMsg.sendId);

                if (chatView.getConversationType() == 2) {
                    // Only conversations of type 2 get a name, formed as the sender name, a dash
                    // and the conversation name.
                    vo.setName(pictureMsg.name + " - " + chatView.getName());
                }
                vo.setCollectTime(AccountManager.getInstance().getServerTime());
                vo.setContentType(2);

                vo.setPictureVo(pictureMsg.picture);
                AppDataManager.getInstance().getCollectionDataSource().addCollection(vo).compose(RxSchedulers
                        .applyIoCompletable()).subscribe(
                        new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                showToast(getString(R.string.chat_collect_success));
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.dispatchError(e, (error, msg) -> showToast(msg));
                            }
                        });
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that openDiskSelector uses. The chosen folder arrives as a
        // serialized DiskFileInfoVo.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data.hasExtra("diskFileInfoVo")) {
                DiskFileInfoVo mDiskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                if (mDiskFileInfoVo != null) {
                    uploadOriginToDisk(mDiskFileInfoVo);
                }
            }
        }
    }

    /**
     * Uploads the local original when there is one. Otherwise it fetches the encoded image bytes,
     * writes them to a new cache file and uploads that file.
     */
    private void uploadOriginToDisk(DiskFileInfoVo mDiskFileInfoVo) {
        if (null != pictureList && pictureList.size() > position) {
            PictureVo pictureVo = pictureList.get(position).picture;
            ToastUtils.showResToast(getHostActivity(), R.string.file_uploading);
            String pathName = null;
            boolean fileExist = false;
            // When a recorded original path exists but its file is gone, pathName stays null and
            // the code goes on to the fetch.
            if (!TextUtils.isEmpty(pictureVo.getOriginPath())) {
                File file = new File(pictureVo.getOriginPath());
                if (file.exists()) {
                    pathName = pictureVo.getOriginPath();
                    fileExist = true;
                }
            } else {
                pathName = FileUtils.getImageCachePath(getHostActivity()) + File.separator +
                        Md5Utils.stringMd5(pictureVo.getUrl() + "origin");
                File file = new File(pathName);
                if (file.exists()) {
                    fileExist = true;
                }
            }
            String fileName = "";
            if (fileExist) {
                File file = new File(pathName);
                fileName = file.getName();
                // The cache file name has no extension, so .jpg is added for the disk entry.
                DiskTaskManager.getInstance().createAndUpload(mDiskFileInfoVo.orgId, mDiskFileInfoVo
                                .shareType, mDiskFileInfoVo.shareId, mDiskFileInfoVo.id, fileName + ".jpg",
                        pathName, mDiskFileInfoVo.isSafe);
                return;
            }

            // Returns quietly when no source can be resolved.
            Uri uri = encodedImageUri();
            if (uri == null) {
                return;
            }

            Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri),
                    getHostActivity()).subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    try {
                        // The byte reference and the data source are both closed in finally
                        // blocks, so pooled memory is released even if the write or upload throws.
                        CloseableReference<PooledByteBuffer> byteBufferRef = dataSource.getResult();
                        if (byteBufferRef != null) {
                            try {
                                PooledByteBuffer result = byteBufferRef.get();
                                int size = result.size();
                                byte[] bytes = new byte[size];
                                result.read(0, bytes, 0, size);
                                File file1 = FileUtils.newImageCacheFile(getHostActivity());
                                FileUtils.writeFile(bytes, file1);
                                // Uploaded with an empty name, unlike the local-original path
                                // above.
                                DiskTaskManager.getInstance().createAndUpload(mDiskFileInfoVo.orgId, mDiskFileInfoVo
                                            .shareType, mDiskFileInfoVo.shareId, mDiskFileInfoVo.id
                                            , "", file1.getAbsolutePath(), mDiskFileInfoVo.isSafe);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                CloseableReference.closeSafely(byteBufferRef);
                            }
                        }
                    } finally {
                        dataSource.close();
                    }
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                }

                @Override
                public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    private void openDiskSelector() {
        // 1000 must match the check in onActivityResult.
        DiskSelectDirOrFileActivity.startSelectFromFragment(PictureViewFragment.this, 1000);
    }

    /**
     * A downloaded original is saved straight from its file. Otherwise the encoded bytes from
     * encodedImageUri are fetched and saved, so the phone gets the bytes as fetched rather than a
     * re-encoded bitmap.
     */
    private void saveOriginToPhone() {
        if (null != pictureList && pictureList.size() > position) {
            PictureVo pictureVo = pictureList.get(position).picture;
            // Only pictures flagged as having an original use the local lookup.
            if (pictureVo.isOrigin()) {
                String originPath = "";
                boolean exists = false;
                if (!TextUtils.isEmpty(pictureVo.getOriginPath())) {
                    originPath = pictureVo.getOriginPath();
                    File file = new File(originPath);
                    if (file.exists()) {
                        exists = true;
                    }
                } else {
                    originPath = FileUtils.getImageCachePath(getHostActivity()) + File.separator +
                            Md5Utils.stringMd5(pictureVo.getUrl() + "origin");
                    File file = new File(originPath);
                    if (file.exists()) {
                        exists = true;
                    }
                }
                if (exists) {
                    AppUtils.saveFileAsImage(getHostActivity(), new File(originPath));
                    return;
                }
            }
        }

        Uri uri = encodedImageUri();
        if (uri == null) {
            return;
        }

        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri),
                getHostActivity()).subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                try {
                    CloseableReference<PooledByteBuffer> byteBufferRef = dataSource.getResult();
                    if (byteBufferRef != null) {
                        try {
                            PooledByteBuffer result = byteBufferRef.get();
                            int size = result.size();
                            byte[] bytes = new byte[size];
                            result.read(0, bytes, 0, size);
                            AppUtils.saveBytesAsImage(getHostActivity(),
                                    bytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            CloseableReference.closeSafely(byteBufferRef);
                        }
                    }
                } finally {
                    dataSource.close();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * No callback happens when no source resolves, the fetch fails, or no QR text is found.
     */
    private void decodeQrCode(final DataCallback<String> callback) {
        Uri uri = resolveImageUri();
        if (uri == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, this);

        // QrBitmapSubscriber copies the bitmap and QrDecodeRunnable decodes it on a background
        // executor. QrResultRunnable then passes the text to callback through ThreadUtils.post.
        BaseBitmapDataSubscriber bitmapDataSubscriber = new QrBitmapSubscriber(this, callback);

        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result; the
        // subscriber only copies the bitmap there and queues the decode.
        dataSource.subscribe(bitmapDataSubscriber, CallerThreadExecutor.getInstance());
    }
}
