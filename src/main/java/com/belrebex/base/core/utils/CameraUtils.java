/*
 * Starts the system camera to capture a photo into a given file path, and starts an image-crop
 * screen with a fixed aspect ratio. The camera launch runs inside a permission-request callback.
 * The activity's intercept flag is set before the request and cleared in both callback paths.
 */
package com.belrebex.base.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

public class CameraUtils {

    /**
     * Returns a file Uri for outPutPath, or null if any exception escapes the setup. The camera
     * itself is launched from the callback, using requestCode.
     */
    public static Uri openCamera(final Activity activity, String outPutPath, final int requestCode) {

        final File imageFile = new File(outPutPath);
        try {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setInterceptFlag(true);
            }
            // Both callback paths reset the intercept flag, so any new path added here must reset
            // it too.
            CommonUtils.requestPermissions(activity, activity.getString(R.string.app_name) + "想访问您的相机",
                    "以便您可以扫描二维码、通过拍照在聊天内发送图片、通过拍照添加日程图片附件等", new DataCallback() {
                        @Override
                        public void onDataReceived(Object obj) {
                            if (activity instanceof AppBaseActivity) {
                                ((AppBaseActivity) activity).setInterceptFlag(false);
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri outPutUri;
                            // From Android N on, the camera gets a content Uri from the
                            // FileProvider with authority packageName plus ".fileProvider", along
                            // with the read-grant flag. Older releases get a plain file Uri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                outPutUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", imageFile);
                            } else {
                                outPutUri = Uri.fromFile(imageFile);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
                            activity.startActivityForResult(intent, requestCode);
                        }

                        @Override
                        public void onException(int errorCode, String msg) {
                            if (activity instanceof AppBaseActivity) {
                                ((AppBaseActivity) activity).setInterceptFlag(false);
                            }
                        }
                    }, Manifest.permission.CAMERA);
            // This file Uri is built separately from the Uri handed to the camera, so on N and
            // above the two differ in scheme.
            return Uri.fromFile(imageFile);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Forces a 1:1 crop. The cropper library delivers the result to the activity's
     * onActivityResult.
     */
    public static void cropImageSquare(Activity activity, Uri uri, Uri cropUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setAspectRatio(1, 1);
        builder.start(activity);
    }

    public static void cropImage(Activity activity, Uri uri, Uri cropUri, int aspectX, int aspectY) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setAspectRatio(aspectX, aspectY);
        builder.start(activity);
    }
}
