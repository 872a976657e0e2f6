/*
 * Edits one cover record and saves it: either a fresh one with a default seven-day window, or one
 * passed in for editing. The cover field collects the title, link, timing switch and picked start
 * and end times as the user works. coverUri holds a newly picked and cropped local image that has
 * not yet been uploaded. On submit the inputs are checked and any pending image is uploaded first,
 * with its returned address stored on the cover. The cover is then sent through
 * AdvertManageRepository, and success returns RESULT_OK to the caller and closes.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.advert.AdvertManageRepository;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.work.workmanager.model.CoverMapper;
import com.belrebex.qoffice.biz.work.workmanager.model.WorkCover;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;

public class AddOrEditCoverActivity extends AppBaseActivity {

    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_url)
    EditText edtUrl;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    @BindView(R.id.rl_cover_container)
    RelativeLayout rlCoverContainer;
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdvCover;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.switch_timing)
    SwitchButton switchTiming;
    @BindView(R.id.ttb_title)
    TitleTopBar mTtbTitle;

    /**
     * Null until a crop succeeds and passes the size check. While it is null, submit keeps the
     * cover's existing imgUrl.
     */
    private Uri coverUri;
    private int coverType;
    /**
     * Starts empty for TYPE_ADD and is replaced by the intent's cover for TYPE_EDIT.
     */
    private WorkCover cover = new WorkCover();

    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    private void refreshTimeViews() {
        String startTime, endTime;

        // When both dates fall in one year, the short date format is used for both labels;
        // otherwise the full format is used for both.
        if (DateUtils.isSameYear(cover.getStartTime(), cover.getEndTime())) {
            startTime = DateUtils.formatShortDate(cover.getStartTime());
            endTime = DateUtils.formatShortDate(cover.getEndTime());
        } else {
            startTime = DateUtils.formatFullDate(cover.getStartTime());
            endTime = DateUtils.formatFullDate(cover.getEndTime());
        }

        String startWeekDay = DateTimeUtils.formatWeekday(cover.getStartTime());
        String endWeekDay = DateTimeUtils.formatWeekday(cover.getEndTime());

        // The title lines show the date plus the weekday. The lines below always show date and
        // time, whatever the year check decided.
        startTimeTitleTv.setText(getString(R.string.start_time_label, startTime + " " + startWeekDay));
        endTimeTitleTv.setText(getString(R.string.end_time_label, endTime + " " + endWeekDay));

        startTime = DateUtils.formatDateAndTime(cover.getStartTime());
        endTime = DateUtils.formatDateAndTime(cover.getEndTime());
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
    }

    /**
     * Fills the form from an existing cover. The upload prompt is swapped for the current image,
     * and the time rows are shown only when timing is on.
     */
    private void bindCover() {
        edtTitle.setText(cover.getTitle());
        llUpload.setVisibility(View.GONE);
        rlCoverContainer.setVisibility(View.VISIBLE);
        CommonUtils.setImagePath(sdvCover, cover.getImgUrl());
        edtUrl.setText(cover.getUrl());
        // Set without an event, so the switch listener does not run while the form is filled.
        switchTiming.setCheckedImmediatelyNoEvent(cover.isTiming());
        if (cover.isTiming()) {
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
    }

    private void submitCover() {
        // The cover is mapped to the request form and saved; the returned id list is not used.
        subscribeObservableWithOptions(AdvertManageRepository.getInstance().saveAdverts(CoverMapper.getInstance().voToAces(cover)),
                new RxPresenter.Callback2<ArrayList<Long>>() {
                    @Override
                    public void onSuccess(ArrayList<Long> ids) {
                        ToastUtils.showTextToast(AddOrEditCoverActivity.this, "发布成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Two specific error codes get their own fixed toast, and every other
                        // error goes to ErrorHandler.
                        if (e instanceof AceException && (((AceException) e).getCode() == -90101 || ((AceException) e).getCode() == 1)) {
                            ToastUtils.showTextToast(AddOrEditCoverActivity.this, "企业封面最多添加5个");
                        } else {
                            ErrorHandler.showError(e, AddOrEditCoverActivity.this);
                        }
                    }
                }, true);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_add_cover;
    }

    /**
     * Opens the screen in add mode with a blank cover.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        launchWithType(activity, TYPE_ADD, requestCode);
    }

    public static void launchWithType(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditCoverActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode needs the cover extra, which onCreate casts back to WorkCover.
     */
    public static void launchForEdit(Activity activity, WorkCover workCover, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditCoverActivity.class);
        intent.putExtra("type", TYPE_EDIT);
        intent.putExtra("workCover", workCover);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 123 is the request code given to the picture selector in onViewClicked. The first
            // chosen path is cropped to 345 by 130 into a new cache file, and coverUri is set from
            // the crop result.
            if (requestCode == 123) {
                String[] urls = data.getStringArrayExtra("bitmapUrls");
                CameraUtils.cropImage(this, Uri.fromFile(new File(urls[0])),
                        Uri.fromFile(FileUtils.newImageCacheFile(this)), 345, 130);
            } else if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(data);
                coverUri = result.getUri();
                if (coverUri != null) {
                    String path = ImageUtils.resolveFilePath(this, coverUri);
                    File imgFile = new File(path);
                    // 5 * 1024 * 1024 is 5,242,880 bytes. A larger crop is rejected and coverUri
                    // is cleared, so submit will not upload it.
                    if (imgFile.length() > 5 * 1024 * 1024) {
                        ToastUtils.showTextToast(this, "图片大小不得超过5M");
                        coverUri = null;
                        return;
                    }
                    llUpload.setVisibility(View.GONE);
                    rlCoverContainer.setVisibility(View.VISIBLE);
                    CommonUtils.setImageUri(sdvCover, coverUri);
                }
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type extra falls back to TYPE_ADD.
        coverType = getIntent().getIntExtra("type", TYPE_ADD);

        if (coverType == TYPE_ADD) {
            cover.setStartTime(System.currentTimeMillis());
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, so the default end is seven days after
            // the start. The time rows start hidden.
            cover.setEndTime(cover.getStartTime() + 7 * 24 * 60 * 60 * 1000L);
            timeLayout.setVisibility(View.GONE);
        } else if (coverType == TYPE_EDIT) {
            mTtbTitle.setTitle(R.string.edit_enterprise_cover);
            // Replaces the blank cover, so every later step works on the passed-in record.
            cover = (WorkCover) getIntent().getSerializableExtra("workCover");
            bindCover();
        }

        // Runs in both modes, so the labels show either the default window or the edited cover's
        // times.
        refreshTimeViews();


        // Keeps the time rows and the cover's timing flag in step with the switch; submit reads
        // that flag.
        switchTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            cover.setTiming(isChecked);
        });
    }

    @OnClick({R.id.ll_upload, R.id.ll_re_upload, R.id.end_time_layout, R.id.start_time_layout, R.id.bt_submit})
    public void onViewClicked(View view) {
        DateTimePickerDialog picker;
        switch (view.getId()) {
            case R.id.bt_submit:
                String title = edtTitle.getText().toString().trim();
                // An empty title leaves the cover's title as it was, so in edit mode clearing the
                // field keeps the old title.
                if (!TextUtils.isEmpty(title)) {
                    cover.setTitle(title);
                }

                String url = edtUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showTextToast(this, "请输入跳转链接");
                    return;
                }

                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    ToastUtils.showTextToast(this, "请输入正确的链接格式");
                    return;
                }

                // An image is required: either a newly cropped one or an imgUrl the cover already
                // has.
                if (coverUri == null && TextUtils.isEmpty(cover.getImgUrl())) {
                    ToastUtils.showTextToast(this, "请上传封面图");
                    return;
                }

                cover.setUrl(url);

                // With timing off, any picked times are overwritten: the start becomes now and the
                // end becomes CoverMapper.defaultEndTime.
                if (!cover.isTiming()) {
                    cover.setStartTime(System.currentTimeMillis());
                    cover.setEndTime(CoverMapper.defaultEndTime);
                }

                // A pending local image is uploaded first, and the returned string becomes imgUrl
                // before saving. On upload failure the cover is left unchanged, so submit can be
                // pressed again.
                if (coverUri != null) {
                    final String imgPath = ImageUtils.resolveFilePath(this, coverUri);
                    showLoading();

                    AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(imgPath, true, new DataCallback<String>() {
                        @Override public void onDataReceived(String data) {
                            cover.setImgUrl(data);
                            submitCover();
                        }

                        @Override public void onException(int errorCode, String emg) {
                            hideLoading();
                            ToastUtils.showTextToast(AddOrEditCoverActivity.this, "上传封面失败，请重试");
                        }
                    });
                } else {
                    submitCover();
                }

                break;
            case R.id.ll_re_upload:
            case R.id.ll_upload:
                // Both upload buttons open the picture selector with request code 123, which
                // onActivityResult handles.
                MultiPictureSelectorActivity.launchWithMode(this, 123);
                break;
            case R.id.start_time_layout:
                picker = new DateTimePickerDialog(this, value -> {
                    long time = DateUtils.parseDateTime(value);
                    // A start before the current moment is refused and nothing changes.
                    if (DateTimeUtils.isBeforeNow(time)) {
                        showToastMessage(getString(R.string.begin_time_overdue));
                        return;
                    }
                    cover.setStartTime(time);


                    // If the new start passes the end, the end is moved to the start plus seven
                    // days. For example, a start picked ten days after the old end gives an end
                    // seven days after that new start.
                    if (cover.getStartTime() > cover.getEndTime()) {
                        cover.setEndTime(cover.getStartTime() + 7 * 24 * 60 * 60 * 1000L);
                    }
                    refreshTimeViews();
                });

                picker.setOnDismissListener(dialog -> {
                    startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                });
                // Both start rows are shown in the brand color while the dialog is open, and the
                // dismiss listener restores their colors.
                startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
                picker.show();
                picker.setTime(cover.getStartTime());
                break;
            case R.id.end_time_layout:
                picker = new DateTimePickerDialog(this, value -> {
                    long time = DateUtils.parseDateTime(value);
                    if (DateTimeUtils.isBeforeNow(time)) {
                        showToastMessage(getString(R.string.end_time_overdue));
                        return;
                    }

                    // An end equal to the start is accepted; only an earlier end is refused.
                    if (time < cover.getStartTime()) {
                        showToastMessage(getString(R.string.end_time_smaller));
                        return;
                    }

                    cover.setEndTime(time);
                    refreshTimeViews();
                });


                picker.setOnDismissListener(dialog -> {
                    endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
                });
                // The end rows are highlighted the same way as the start rows while the dialog is
                // open.
                endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
                picker.show();
                picker.setTime(cover.getEndTime());
                break;
            default:
                break;
        }
    }
}
