/*
 * Shows one image in a zoomable Fresco view, closes the hosting activity on tap, and opens a
 * long-press menu. The menu can forward the image to a chat, save it to the phone or the cloud
 * disk, or act on a QR code found in the image. The URL is set as an argument by newInstance, read
 * into a field in onCreate, and used by every later step. QR decoding runs asynchronously through
 * QrDecodeSubscriber, QrDecodeTask and QrResultCallback, and a result extends the menu that is
 * already showing. The image size is fetched into imageWidth and imageHeight only when forwarding.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseFragment {
  private ZoomableDraweeView zoomImageView;
  private SubsamplingScaleImageView originImageView;
  private String url;
  private ProgressBar progressBar;
  /**
   * The QR menu item relies on this helper having been set through setQrCodeHelper.
   */
  private QrcodeScanHandler qrCodeHelper;
  /**
   * Text from the last successful QR decode; it stays set across later long presses.
   */
  private String qrCodeText;
  /**
   * Stays zero until loadImageSize receives a bitmap, and is forwarded as it is.
   */
  private int imageWidth;
  private int imageHeight;

  /**
   * Finishes the hosting activity unless there is none or it is already finishing.
   */
  private View.OnClickListener closeClickListener = view -> {
    if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
      getBaseActivity().finish();
    }
  };

  /**
   * Builds a fresh menu list on each long press.
   */
  private View.OnLongClickListener longClickListener = view -> {
      final List<String> menuList = new ArrayList<>();
      menuList.add(getString(R.string.send_to_chat));
      menuList.add(getString(R.string.save_to_phone));
      // Saving to the disk is offered only when the app badge source reports app "1".
      boolean access = AppDataManager.getInstance().getAppBadgeSource().hasApp("1");
      if (access) {
        menuList.add(getString(R.string.save_to_disk));
      }

      // The menu is shown right away below. If decoding later finds QR text, this callback stores
      // it, appends the QR item and calls showMenu again, which swaps in the items of the still
      // open dialog.
      decodeQrCode(new DataCallback<String>() {
        @Override public void onDataReceived(String result) {
          qrCodeText = result;
          menuList.add(getString(R.string.image_qrcode));
            showMenu(menuList);
        }

        // QrDecodeSubscriber never calls this, so a failed decode just leaves the menu without a
        // QR item.
        @Override public void onException(int errCode, String errMsg) {

        }
      });

      showMenu(menuList);

      // Returning false leaves the long-click event unconsumed.
      return false;
  };

  /**
   * Fetches only when either dimension is still zero. The fields are filled later, when the
   * pipeline delivers a non-null bitmap, and are left unchanged on failure.
   */
  private void loadImageSize() {
    if (imageWidth == 0 || imageHeight == 0) {
      Uri url = Uri.parse(this.url);
      if (url == null) {
        return;
      }

      ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(url)
          .setProgressiveRenderingEnabled(true)
          .build();

      DataSource<CloseableReference<CloseableImage>> dataSource =
          Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
      BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
        @Override public void onNewResultImpl(Bitmap bitmap) {
          if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
          }
        }

        @Override public void onFailureImpl(DataSource dataSource) {
        }
      };
      // CallerThreadExecutor runs the subscriber on whichever thread delivers the result.
      dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    }
  }

  /**
   * Packs the URL and the currently known size into a picture message of type 2 and opens chat
   * selection; the URL also serves as the message content.
   */
  private void forwardToChat() {
    ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
    PictureVo pictureVo = new PictureVo();
    pictureVo.setHeight(imageHeight);
    pictureVo.setWidth(imageWidth);
    pictureVo.setUrl(url);
    forwardMessageVo.setPicture(pictureVo);
    forwardMessageVo.setContent(url);
    forwardMessageVo.setType(2);
    SelectChatActivity.startWithMessage(getBaseActivity(), forwardMessageVo);
  }

  /**
   * Dispatches on the localized title, so titles must equal the strings put into the menu. Forward
   * and send-to-chat take one path, and save-to-album and save-to-phone take another.
   */
  private void onMenuItemSelected(String title) {
    if (title.equals(getString(R.string.forward)) || title.equals(
        getString(R.string.send_to_chat))) {
      loadImageSize();
      forwardToChat();
    } else if (title.equals(getString(R.string.save_to_album)) || title.equals(
        getString(R.string.save_to_phone))) {
      saveToPhone();
    } else if (title.equals(getString(R.string.save_to_disk))) {
      // Disk saving waits until the preference flag firstasyncsuccess is true; until then only a
      // toast is shown.
      if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
        saveToDisk();
      } else {
        ToastUtils.showTextToast(getBaseActivity(), getResources().getString(R.string.disk_is_preparing));
      }
    } else if (title.equals(getString(R.string.image_qrcode))) {
      // Acts only once a decode has produced text.
      if (!TextUtils.isEmpty(qrCodeText)) {
        qrCodeHelper.handleScanResult(qrCodeText, false);
      }
    }
  }

  /**
   * The "url" key must match the key read in onCreate.
   */
  public static ImageFragment newInstance(String url) {
    ImageFragment fragment = new ImageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing bundle or key yields an empty string, so url is never null for later calls such as
    // startsWith.
    url = getArguments() != null ? getArguments().getString("url") : "";
    if (url == null) {
      url = "";
    }
  }

  /**
   * Fetches the decoded bitmap for the same URL and hands it to QrDecodeSubscriber.
   * callback.onDataReceived then runs on the UI thread, and only when QR text is found.
   */
  private void decodeQrCode(DataCallback<String> callback) {
    Uri url = Uri.parse(this.url);
    if (url == null) {
      return;
    }

    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(url)
        .setProgressiveRenderingEnabled(true)
        .build();
    DataSource<CloseableReference<CloseableImage>> dataSource =
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
    BaseBitmapDataSubscriber subscriber = new QrDecodeSubscriber(this, callback);
    dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
  }

  private void saveToDisk() {
    // 1000 is the request code passed to the destination picker.
    DiskSelectDirOrFileActivity.startSelectShareDest(getBaseActivity(), 1000);
  }

  private void saveToPhone() {
    Uri path;
    if (!url.startsWith("http")) {
      path = Uri.parse("file://" + url);
    } else {
      path = Uri.parse(AppUtils.appendAuthParams(url));
    }

    // Requests the encoded bytes rather than a decoded bitmap, so the bytes that are saved are the
    // image as fetched.
    ImageRequest imageRequest = ImageRequest.fromUri(path);
    DataSource<CloseableReference<PooledByteBuffer>> dataSource =
        Fresco.getImagePipeline().fetchEncodedImage(imageRequest, getBaseActivity());
    // Callbacks run on the UI thread; failures and progress are ignored.
    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
      @Override protected void onNewResultImpl(
          DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        try {
          CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
          if (imageReference == null) {
            return;
          }

          // Copies the pooled buffer into a plain array before saving. The inner finally always
          // closes the reference, and the outer finally closes the data source even when there was
          // no result.
          try {
            PooledByteBuffer buffer = imageReference.get();
            int length = buffer.size();
            byte[] b = new byte[length];
            buffer.read(0, b, 0, length);

            AppUtils.saveBytesAsImage(getBaseActivity(), b);
          } catch (Exception e) {
            e.printStackTrace();
          } finally {
            CloseableReference.closeSafely(imageReference);
          }
        } finally {
          dataSource.close();
        }
      }

      @Override protected void onFailureImpl(
          DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
      }

      @Override public void onProgressUpdate(
          DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
      }
    }, UiThreadImmediateExecutorService.getInstance());
  }

  private ListDialog optionsDialog;

  /**
   * Creates the dialog only once, from the first list it receives, and the click listener keeps
   * that list to map positions to titles. Later calls replace the items while the dialog is
   * showing; otherwise they show it with the items it already holds.
   */
  private void showMenu(List<String> menus) {
    if (optionsDialog == null) {
      optionsDialog = new ListDialog(getBaseActivity(), menus);
      optionsDialog.setItemClickListener((parent, view, position, id) -> {
        onMenuItemSelected(menus.get(position));
        optionsDialog.dismiss();
      });
    }

    if (optionsDialog.isShowing()) {
      optionsDialog.setItems(menus);
    } else {
      optionsDialog.show();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates the layout and wires the zoomable view to a controller for url.
    View imageView = inflater.inflate(R.layout.show_goods_image_item, container, false);
    zoomImageView = (ZoomableDraweeView) imageView.findViewById(R.id.show_goods_image);
    originImageView = (SubsamplingScaleImageView) imageView.findViewById(R.id.show_goods_image_origin);
    progressBar = (ProgressBar) imageView.findViewById(R.id.progressBar);

    // Only the Drawee view displays the image; the subsampling view is hidden.
    originImageView.setVisibility(View.GONE);
    // Reuses the view's previous controller and autoplays animated images.
    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
        .setUri(Uri.parse(url))
        .setOldController(zoomImageView.getController())
        .setAutoPlayAnimations(true);
    // Hides the progress bar on the final image or on any failure. Intermediate and final failures
    // also show a toast.
    AbstractDraweeController draweeController = controller.setControllerListener(new ControllerListener<ImageInfo>() {
      @Override public void onSubmit(String id, Object callerContext) {
      }

      @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        progressBar.setVisibility(View.GONE);
      }

      @Override public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
      }

      @Override public void onIntermediateImageFailed(String id, Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showResToast(ImageFragment.this.getBaseActivity(), R.string.request_attachment_image_failed);
      }

      @Override public void onFailure(String id, Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showResToast(ImageFragment.this.getBaseActivity(), R.string.request_attachment_image_failed);
      }

      @Override public void onRelease(String id) {
      }
    }).build();

    // FIT_CENTER keeps the whole image visible inside the view.
    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
    builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    zoomImageView.setHierarchy(builder.build());

    zoomImageView.setController(draweeController);
    // Tap closes the screen and long press opens the menu.
    zoomImageView.setClickListeners(closeClickListener, longClickListener);

    return imageView;
  }

  public void setQrCodeHelper(QrcodeScanHandler qrCodeHelper) {
    this.qrCodeHelper = qrCodeHelper;
  }
}
