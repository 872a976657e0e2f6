/*
 * Lets the user crop a photo and hands back the path of the saved result. onCreate reads the
 * launch extras and picks the output file, asks for camera and storage permission from Android 6
 * on, then calls openImageSource. openImageSource either decodes the given file at once or starts
 * a gallery pick or camera capture, whose bitmap arrives in onActivityResult. Every route decodes
 * in two passes, bounds first and then with a sample size from calculateSampleSize, and passes the
 * bitmap to the crop view. The OK button crops, saves a JPEG with saveBitmap, swaps in a
 * compressed copy and returns its path, while cancel, a failed save or a non-OK picker or camera
 * result ends with RESULT_CANCELED.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.sdcy.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.pqpo.smartcropperlib.view.CropImageView;

public class CropActivity extends AppBaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private static final int RESULT_LOAD_CAMERA = 100;
    private static final int RESULT_LOAD_IMAGE = 200;
    LinearLayout cancelButton;
    LinearLayout okButton;
    /**
     * Output file, named "c_" plus the source file name; set in onCreate once sourceFile is known.
     */
    File croppedFile;
    /**
     * File read from the "extra_cropped_file" extra: the image to decode directly, or the file the
     * camera writes into.
     */
    File sourceFile;
    /**
     * Value of the "type" extra; 2 puts the output in the app cropper directory, anything else in
     * the cropper directory.
     */
    int cropType;
    /**
     * Image source: 1 picks from the gallery, 2 decodes sourceFile directly, and any other value
     * launches the camera to write into sourceFile.
     */
    int fromAlbum;
    CropImageView cropImageView;

    /**
     * Picks a BitmapFactory sample size from bounds that a bounds-only decode must already have
     * filled in. Only images with a side over 1000 are shrunk, by dividing the longer side by 1000
     * with integer division: 3000 wide by 2000 high gives 3, 1500 by 800 gives 1, and 900 by 900
     * stays 1.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int largeHeight = options.outHeight;
        int largeWidth = options.outWidth;
        int sample = 1;
        if (largeHeight > 1000 || largeWidth > 1000) {
            if (largeHeight > largeWidth) {
                sample = largeHeight / 1000;
            } else {
                sample = largeWidth / 1000;
            }
        }
        if (sample < 1) {
            sample = 1;
        }

        return sample;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's path and returns its content
     * URI. If there is no row but the file exists, it returns the file's own URI (a media store row
     * can't be given its DATA path from Android 10 on).
     * Otherwise it returns null.
     */
    public static Uri getMediaUri(Context context, File file) {
        final String path = file.getAbsolutePath();
        final Cursor c = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[]{path}, null);

        // The cursor is closed on both the found and the not-found path before the method returns.
        if (c != null && c.moveToFirst()) {
            final int id = c.getInt(c
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            c.close();
            // Builds the content URI from the fixed external images prefix and the row id.
            return Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"), id + "");
        }
        if (c != null) {
            c.close();
        }
        if (file.exists()) {
            return Uri.fromFile(file);
        } else {
            return null;
        }
    }

    /**
     * Stores the extras under the keys onCreate reads. The file passed as croppedFile is read back
     * as sourceFile, the image to crop or the camera target, while the real output is a separate
     * "c_" file.
     */
    public static Intent newIntent(Context context, int fromAlbum, File croppedFile, int type) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("extra_from_album", fromAlbum);
        intent.putExtra("extra_cropped_file", croppedFile);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Overwrites the file with a quality-100 JPEG. On an error the stack trace is printed and the
     * file is deleted, so the caller can check that the file exists.
     */
    private void saveBitmap(Bitmap b, File file) {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            boolean written = b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // compress can report failure by returning false rather than throwing, so that case
            // also removes the file.
            if (!written) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Closes a non-null stream and prints any IOException instead of rethrowing it, so the decode
     * steps go on.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开图片源
     */
    private void openImageSource() {
        if (fromAlbum == 1) {
            // Gallery pick whose result reaches onActivityResult under RESULT_LOAD_IMAGE; if no
            // app handles ACTION_PICK, nothing is started.
            Intent photo = new Intent(Intent.ACTION_PICK);
            photo.setType("image/*");
            if (photo.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(photo, RESULT_LOAD_IMAGE);
            }
        } else if (fromAlbum == 2) {
            Bitmap bitmap = null;
            ContentResolver cr = getContentResolver();
            // Resolves sourceFile to its MediaStore content URI, or to its file URI when it has no
            // media row, so that either can be opened through the ContentResolver.
            Uri uri = getMediaUri(CropActivity.this, sourceFile);
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass reads only the image size; the stream is then reopened for the
                // real decode, because the bounds pass has consumed it.
                opts.inJustDecodeBounds = true;
                InputStream in = cr.openInputStream(uri);
                BitmapFactory.decodeStream(in, new Rect(), opts);
                closeQuietly(in);
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = calculateSampleSize(opts);
                in = cr.openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in, new Rect(), opts);
                closeQuietly(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                cropImageView.setImageToCrop(bitmap);
            }
        } else {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(
                        this, getApplication().getPackageName() + ".fileProvider",
                        sourceFile);
            } else {
                photoUri = Uri.fromFile(sourceFile);
            }
            // The camera writes its full-size image into sourceFile, which onActivityResult then
            // decodes by path.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (camera.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camera, RESULT_LOAD_CAMERA);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the camera or gallery, closes this screen with
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // 拍照
            Bitmap bitmap = null;
            // Camera result: the photo is in sourceFile, so it is decoded from its path with the
            // same bounds-then-sample passes.
            if (requestCode == RESULT_LOAD_CAMERA && sourceFile.exists()) {
                // 拿到photo路径
                BitmapFactory.Options opts1 = new BitmapFactory.Options();
                opts1.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(sourceFile.getPath(), opts1);
                opts1.inJustDecodeBounds = false;
                opts1.inSampleSize = calculateSampleSize(opts1);
                bitmap = BitmapFactory.decodeFile(sourceFile.getPath(), opts1);
            } else if (requestCode == RESULT_LOAD_IMAGE && data != null && data.getData() != null) {
                ContentResolver cr = getContentResolver();
                Uri uri = data.getData();

                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;

                    BitmapFactory.decodeStream(cr.openInputStream(uri), new Rect(), opts);
                    opts.inJustDecodeBounds = false;
                    opts.inSampleSize = calculateSampleSize(opts);
                    bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), new Rect(), opts);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // If decoding failed, the crop view is left without an image.
            if (bitmap != null) {
                cropImageView.setImageToCrop(bitmap);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_2);
        cropImageView = findViewById(R.id.iv_crop);

        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        cropType = getIntent().getIntExtra("type", 0);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });

        okButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // canRightCrop gates the crop; when it refuses, a toast is shown and the
                        // screen stays open.
                        if (cropImageView.canRightCrop()) {

                            Bitmap bitmap = cropImageView.crop();
                            if (bitmap != null) {
                                // If saving fails, saveBitmap has deleted croppedFile, so the
                                // exists check below cancels.
                                saveBitmap(bitmap, croppedFile);
                                if (!croppedFile.exists()) {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                    return;
                                }
                                // The compressed copy is named "c_" + source name + "1" under the
                                // cropper path. When both files exist, the crop is deleted and the
                                // copy renamed onto its name, so the returned path is still
                                // croppedFile's.
                                File compressFile = new File(FileUtils.getCropperPath(CropActivity.this) + File.separator, "c_" + sourceFile.getName() + "1");
                                compressFile = ImageUtils.compressToFile(CropActivity.this, croppedFile.getAbsolutePath(), compressFile.getAbsolutePath());
                                if (croppedFile.exists() && compressFile.exists()) {
                                    croppedFile.delete();
                                    compressFile.renameTo(croppedFile);
                                }

                                Intent intent = new Intent();
                                // The caller reads the final file path from the "a_path" extra.
                                intent.putExtra("a_path", croppedFile.getAbsolutePath());
                                setResult(RESULT_OK, intent);
                            } else {
                                setResult(RESULT_CANCELED);
                            }
                            finish();
                        } else {
                            Toast.makeText(CropActivity.this, "cannot crop correctly", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // A missing "extra_from_album" defaults to 2, which decodes sourceFile directly.
        fromAlbum = getIntent().getIntExtra("extra_from_album", 2);
        sourceFile = (File) getIntent().getSerializableExtra("extra_cropped_file");

        // Without a source file there is nothing to crop or capture into, so the screen cancels
        // before any output path is built.
        if (sourceFile == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        if (cropType == 2) {
            croppedFile = new File(FileUtils.getAppCropperPath(this) + File.separator, "c_" + sourceFile.getName());
        } else {
            croppedFile = new File(FileUtils.getCropperPath(this) + File.separator, "c_" + sourceFile.getName());
        }

        // From Android 6 camera and storage are runtime permissions. The image source is opened
        // only in the grant callback, with the intercept flag set while the request is pending. On
        // refusal a toast is shown and no source is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setInterceptFlag(true);
            CommonUtils.requestPermissions(this, "想获取您的相机、存储权限", "以便您可以正常的裁剪图片", new DataCallback() {
                @Override
                public void onDataReceived(Object o) {
                    setInterceptFlag(false);
                    openImageSource();
                }

                @Override
                public void onException(int i, String s) {
                    setInterceptFlag(false);
                    Toast.makeText(CropActivity.this, "请开启相机权限！", Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            openImageSource();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
