/*
 * Full-screen image pager that can show several kinds of image lists. Each static launcher writes
 * an integer "type" extra into the Intent, along with "urls" or "message", "position" and flags.
 * onCreate builds a QrcodeScanHandler and then calls setupPager, which reads those extras,
 * converts them for one of four pager adapters, and finishes the activity when the list is empty.
 * Type 2 adds a caption bar that changes on every page change. Type 3 adds a change-avatar button;
 * its dialogs, together with the pick and crop results in onActivityResult, lead to an avatar
 * upload reported through pickCallback.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.circle.adapter.ImagePagerAdapter;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.adapter.PicturePagerAdapter;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.AttachmentPagerAdapter;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.avatar.AvatarManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends AppBaseActivity {
    @BindView(R.id.position)
    TextView positionTv;
    @BindView(R.id.option)
    TextView option;
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.size)
    TextView sizeTv;
    @BindView(R.id.show_image_pageview)
    ViewPager mViewPage;
    @BindView(R.id.show_image_root)
    ViewGroup root;
    private PicturePagerAdapter imageAdapter;
    private ImagePagerAdapter avatarAdapter;
    private AttachmentPagerAdapter urlAdapter;
    /**
     * Vote option of the page last shown by showVoteOption; it is only set in the type 2 branch.
     */
    private VoteOption currentOption;
    /**
     * Read from the type 3 Intent and passed on to whichever avatar dialog is shown.
     */
    private boolean hasAvatar;
    /**
     * Pictures behind the type 2, type 3 and default adapters; for type 2 the list is built from
     * the vote options' image URLs.
     */
    private ArrayList<PictureVo> pictures;
    /**
     * Chat message images from the "message" extra; null when the default branch was launched with
     * "urls" instead.
     */
    private ArrayList<ImageMessageVo> messageImages;
    /**
     * Output target of the square crop; the cropper's result replaces it, and it is cleared once
     * that result has been handled.
     */
    private Uri cropUri;
    private QrcodeScanHandler imageHelper;

    /**
     * Type 5 opens the default branch with saving turned off, since setupPager computes save as
     * type != 5.
     */
    public static void launchPictures(Context context, ArrayList<PictureVo> pictures, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("urls", pictures);
        intent.putExtra("position", position);
        intent.putExtra("type", 5);
        context.startActivity(intent);
    }

    /**
     * The caller picks the type; setupPager handles 1 as an attachment list read back with
     * getSerializableExtra.
     */
    public static void launchAttachments(Context context, ArrayList<AttachmentVO> infos, int position, int type) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("urls", infos);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Sets no type, so setupPager reads 0 and takes the default branch with saving on; isSecurity
     * also adds a ChatBgView to the root view.
     */
    public static void launchSecurePictures(Context context, ArrayList<PictureVo> pictures,
                                            int position, boolean isSecurity, boolean needToken) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("urls", pictures);
        intent.putExtra("position", position);
        intent.putExtra("isSecurity", isSecurity);
        intent.putExtra("needToken", needToken);
        context.startActivity(intent);
    }

    /**
     * Type 3 shows the pictures together with the change-avatar button.
     */
    public static void launchAvatar(Context context, ArrayList<PictureVo> picture, boolean hasAvatar) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("urls", picture);
        intent.putExtra("hasAvatar", hasAvatar);
        context.startActivity(intent);
    }

    /**
     * Type 4 goes to ImagePagerAdapter; the cast to Serializable means the list passed in must be
     * serializable at runtime or putExtra throws.
     */
    public static void launchImageList(Context context, List<ImageVO> imageVOList, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("urls", (Serializable) imageVOList);
        intent.putExtra("position", position);
        intent.putExtra("type", 4);
        context.startActivity(intent);
    }

    /**
     * Type 2 turns each option's image URL into one page, with the option's name, its 1-based
     * index and the option count shown in the action bar.
     */
    public static void launchVoteOptions(Context context, List<VoteOption> voteOptionVOList, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("urls", (Serializable) voteOptionVOList);
        intent.putExtra("position", position);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Uses the "message" key instead of "urls" and sets no type. The default branch keeps only
     * message pictures that have a URL or a local path, and it also hands the messages to the
     * adapter.
     */
    public static void launchMessageImages(Context context, ArrayList<ImageMessageVo> pictures,
                                           int position, boolean isSecurity, boolean needToken) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("message", pictures);
        intent.putExtra("position", position);
        intent.putExtra("isSecurity", isSecurity);
        intent.putExtra("needToken", needToken);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.show_goods_image;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, including a cancelled crop.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picked image, crop it next
                case 123:
                    // Only the first returned path is used; the crop is written into a fresh cache
                    // file.
                    String[] paths = data.getStringArrayExtra("bitmapUrls");
                    Uri inUri = Uri.fromFile(new File(paths[0]));
                    cropUri = Uri.fromFile(FileUtils.newImageCacheFile(this));
                    CameraUtils.cropImageSquare(this, inUri, cropUri);
                    break;

                // The cropper reports its own output URI, which replaces the one chosen above.
                // That URI is resolved to a file path before upload, and no upload starts if it
                // cannot be resolved.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                    cropUri = CropImage.getActivityResult(data).getUri();
                    if (cropUri != null) {
                        String path = ImageUtils.resolveFilePath(this, cropUri);
                        if (path != null) {
                            AvatarManager.uploadAvatar(this, path, pickCallback);
                        }
                        // Cleared whether or not the upload started, so the next pick begins with
                        // a new cache file.
                        cropUri = null;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int orientation = getResources().getConfiguration().orientation;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before setupPager, which installs it as the click or action
        // listener of the type 1, 2, 4 and default adapters.
        imageHelper = new QrcodeScanHandler(this);
        setupPager();
    }


    private void setupPager() {
        // The default of 0, like 5 or any unlisted value, falls through to the last branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            ArrayList<AttachmentVO> infos = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra("urls");
            // A missing or empty list closes the activity at once, before any adapter is set.
            if (infos == null || infos.size() == 0) {
                finish();
                return;
            }
            final int position = getIntent().getIntExtra("position", 0);
            urlAdapter = new AttachmentPagerAdapter(getSupportFragmentManager(), infos);
            urlAdapter.setListener(imageHelper);
            mViewPage.setAdapter(urlAdapter);
            // The pager already starts on page 0, so only other positions need an explicit jump.
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }
        } else if (type == 2) {
            actionBar.setVisibility(View.VISIBLE);
            // Each vote option becomes one PictureVo carrying only its image URL, so page i
            // matches options.get(i).
            pictures = new ArrayList<>();
            final List<VoteOption> options = (List<VoteOption>) getIntent().getSerializableExtra("urls");
            if (CollectionUtils.isEmptyCollection(options)) {
                finish();
                return;
            }

            for (VoteOption item : options) {
                PictureVo picture = new PictureVo();
                picture.setUrl(item.getImgUrl());
                pictures.add(picture);
            }

            final int position = getIntent().getIntExtra("position", 0);
            PicturePagerAdapter adapter = new PicturePagerAdapter(getSupportFragmentManager(), pictures, false, false, true);
            adapter.setActionListener(imageHelper);
            mViewPage.setAdapter(adapter);
            // Selecting the page that is already current fires no selection event, so
            // showVoteOption is also called directly below for the starting page.
            mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    showVoteOption(i, options);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mViewPage.setCurrentItem(position);
            showVoteOption(position, options);
            // sizeTv holds the total; with 5 options on the third page the bar reads 3 beside 5.
            sizeTv.setText(String.valueOf(options.size()));
        } else if (type == 3) {
            pictures = getIntent().getParcelableArrayListExtra("urls");
            hasAvatar = getIntent().getBooleanExtra("hasAvatar", false);
            imageAdapter = new PicturePagerAdapter(getSupportFragmentManager(), true, pictures, false, false);
            mViewPage.setAdapter(imageAdapter);
            // The change-header button is made visible only in this branch.
            View view = findViewById(R.id.change_header);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Both dialogs report through pickCallback; which one appears depends on
                    // CommonUtils.isHunanApp().
                    if (CommonUtils.isHunanApp()) {
                        AvatarManager.showAvatarPickerDialog(ShowImageActivity.this, hasAvatar, pickCallback);
                    }else {
                        AvatarManager.showChangeAvatarDialog(ShowImageActivity.this, hasAvatar, pickCallback);
                    }
                }
            });
        } else if (type == 4) {
            List<ImageVO> infos = (ArrayList<ImageVO>) getIntent().getSerializableExtra("urls");
            if (infos == null || infos.size() == 0) {
                finish();
                return;
            }
            final int position = getIntent().getIntExtra("position", 0);
            avatarAdapter = new ImagePagerAdapter(getSupportFragmentManager(), infos);
            avatarAdapter.setClickListener(imageHelper);
            mViewPage.setAdapter(avatarAdapter);
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }
        } else {
            // pictures starts as null, so a launch that has neither a "message" nor a "urls" extra
            // ends in finish below.
            pictures = null;
            messageImages = getIntent().getParcelableArrayListExtra("message");
            if (messageImages != null) {
                pictures = new ArrayList<>();
                for (ImageMessageVo item : messageImages) {
                    // Pictures with neither a URL nor a local path are dropped, so position
                    // indexes this filtered list, not messageImages.
                    if (!TextUtils.isEmpty(item.picture.getUrl()) || !TextUtils.isEmpty(item.picture.getPath())) {
                        pictures.add(item.picture);
                    }
                }
            } else {
                pictures = getIntent().getParcelableArrayListExtra("urls");
            }

            if (pictures == null || pictures.size() == 0) {
                finish();
                return;
            }

            final int position = getIntent().getIntExtra("position", 0);
            boolean isSecurity = getIntent().getBooleanExtra("isSecurity", false);
            boolean needToken = getIntent().getBooleanExtra("needToken", false);
            boolean save = type != 5;
            imageAdapter = new PicturePagerAdapter(getSupportFragmentManager(), save, pictures, isSecurity, needToken);
            // messageImages is null when the activity was launched with "urls".
            imageAdapter.setMessages(messageImages);
            imageAdapter.setActionListener(imageHelper);
            mViewPage.setAdapter(imageAdapter);
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }

            // In secure mode a ChatBgView is added as the last child of root.
            if (isSecurity) {
                ChatBgView chatBgView = new ChatBgView(this, 1);
                root.addView(chatBgView);
            }
        }
    }

    /**
     * Shared by the avatar dialogs and the crop upload. Progress text drives the loading dialog,
     * and both a newly set avatar and choosing the default close the viewer.
     */
    private AvatarManager.AvatarChangeListener pickCallback = new AvatarManager.AvatarChangeListener() {
        @Override
        public void onProgress(String process) {
            showLoadingMessage(process);
        }

        @Override
        public void onAvatarReady(Uri uri) {
            finish();
        }

        @Override
        public void onDefaultSelected() {
            finish();
        }

        @Override
        public void onFinish() {
            dismissLoadingDialog();
        }
    };

    /**
     * Shows option i's 1-based index and name, and uses the dark background when the option has no
     * image URL. i indexes options directly because the pages were built one per option.
     */
    private void showVoteOption(int i, List<VoteOption> options) {
        currentOption = options.get(i);
        positionTv.setText(String.valueOf((i + 1)));
        if (TextUtils.isEmpty(currentOption.getImgUrl())) {
            root.setBackgroundColor(getResources().getColor(R.color.c_dark));
        } else {
            root.setBackgroundColor(getResources().getColor(R.color.c_black));
        }
        option.setText(currentOption.getName());
    }

}
