/*
 * Lets the user compose an announcement, either blank or, when opened with an organization id and
 * an announcement id, filled in from the server, and then hands the draft to
 * AnnounceSettingActivity. Title, body, an optional cover picture and attachments are edited here.
 * The cover and attachment pickers report back through onActivityResult, which updates
 * coverPicture, the attachments list and the matching rows in mLayoutView. Receivers and the four
 * flags are only carried: they are filled from a loaded announcement and passed on unchanged by
 * next(). When the settings screen returns RESULT_OK, this screen returns RESULT_OK too and
 * closes.
 */
package com.belrebex.qoffice.biz.announcement;

import io.reactivex.observers.DisposableObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.AnnouMemberVo;
import com.belrebex.qoffice.biz.announcement.model.AnnounceModel;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.PictureLoader;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WriteAnnounceActivity extends SwipeBackActivity {

    /**
     * Receives one row per attachment; it is made visible when rows are added and hidden once the
     * attachments list becomes empty.
     */
    @BindView(R.id.content)
    ViewGroup mLayoutView;

    @BindView(R.id.write_announce_title)
    EditText mTitleView;

    @BindView(R.id.write_announce_content)
    EditText mContentView;

    /**
     * The cover image, its clear button and the add-cover placeholder are toggled together, so the
     * placeholder shows only while no cover is displayed.
     */
    @BindView(R.id.cover_image)
    SimpleDraweeView mCoverImageView;

    @BindView(R.id.image_clear)
    View mCoverClearView;

    @BindView(R.id.add_cover)
    View mAddCoverView;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Its Y position is the scroll target used when the content field is tapped or focused.
     */
    @BindView(R.id.layout_move)
    View mCView;

    /**
     * Enabled only while both the trimmed title and the trimmed content are non-empty; see
     * refreshNextButton.
     */
    @BindView(R.id.next_step)
    View mNextView;
    /**
     * Only orgSign starts true; the other three start false. In edit mode all four are replaced by
     * the loaded announcement's values, and next() forwards them.
     */
    protected boolean allSend, smsRemind, waterMark, orgSign = true;
    /**
     * Null means no cover. It is set from a picked and compressed local image or from a loaded
     * announcement's image address.
     */
    private PictureVo coverPicture;
    /**
     * Picked attachments are inserted at the front, and each entry has a row in mLayoutView made
     * by createAttachmentView. addAttach refuses to open a picker once nine are held.
     */
    private ArrayList<AttachmentVO> attachments = new ArrayList<>();
    /**
     * Filled only from a loaded announcement's members, with just uid and name set.
     */
    private ArrayList<UserVo> receivers = new ArrayList<>();
    /**
     * Both stay zero unless the activity was started through startForEdit; two non-zero values
     * switch onCreate to edit mode.
     */
    long announceId;
    long orgId;

    @OnClick({R.id.cover_image, R.id.add_cover})
    void addCover() {
        MultiPictureSelectorActivity.launch(this, 0, 10000, 1);
    }

    @OnClick(R.id.image_clear)
    void imageClear() {
        // Restores the placeholder and drops the cover, so next() forwards no cover and onBack no
        // longer counts a cover as unsaved input.
        mAddCoverView.setVisibility(View.VISIBLE);
        mCoverImageView.setVisibility(View.GONE);
        mCoverClearView.setVisibility(View.GONE);
        coverPicture = null;
    }

    @OnClick(R.id.next_step)
    void next() {
        // These checks repeat refreshNextButton's rule, so the settings screen is only reached
        // with a non-blank trimmed title and content.
        String title = mTitleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showTextToast(this, "标题不能为空");
            return;
        }

        String content = mContentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showTextToast(this, "内容不能为空");
            return;
        }

        // Request code 141 ties this launch to the case in onActivityResult that closes this
        // screen with RESULT_OK.
        AnnounceSettingActivity.start(this, coverPicture, title, content, attachments, receivers, allSend,
                smsRemind, waterMark, orgSign, announceId, orgId, 141);
    }

    @OnClick(R.id.add_attach_tv)
    void addAttach() {
        // Nine attachments at most. For example, with 7 held, remainCount is 2, and 2 is passed to
        // whichever picker is chosen.
        int remainCount = 9 - attachments.size();
        if (remainCount <= 0) {
            ToastUtils.showTextToast(this, "最多添加9个附件");
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.mail_att_photo));
        list.add(getString(R.string.single_file));

        final String[] selectArray = list.toArray(new String[list.size()]);
        ListDialog dialog = new ListDialog(this, selectArray);
        // Position 0 opens the image picker and position 1 the file picker, whose results arrive
        // in onActivityResult under 10001 and 111. The dialog closes after any choice.
        dialog.setItemClickListener((parent1, view1, position, id) -> {
            switch (position) {
                case 0:
                    MultiPictureSelectorActivity.launchWithType(WriteAnnounceActivity.this, 0, remainCount, 5, 10001);
                    break;
                case 1:
                    DiskUploadSelectActivity.startWithType(WriteAnnounceActivity.this, remainCount, 111);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Inflates one attachment row without attaching it, and the caller inserts it. Source 1 gets a
     * 35dp thumbnail from the local path; any other source gets an icon chosen from the file name.
     * The delete button removes both the list entry and the row, and hides the container once the
     * list is empty.
     */
    private View createAttachmentView(final AttachmentVO attachment) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, mLayoutView, false);
        FileIcon fileIcon = (FileIcon) view.findViewById(R.id.fileType);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        View fiDelete = view.findViewById(R.id.fi_delete);

        if (attachment.getSource() == 1) {
            AppUtils.loadResizedImage(fileIcon, Uri.parse("file://" + attachment.getLocalPath()), CommonUtils.dipToPx(this,
                    35.0F), CommonUtils.dipToPx(this, 35.0F));
        } else {
            FileIconUtils.setFileIcon(fileIcon, attachment.getName(), "");
        }
        tvTitle.setText(attachment.getName());
        tvSize.setText(FileHelper.formatFileSize(attachment.getFileSize()));

        // Debounced clicks keep a quick double tap from running the removal twice.
        fiDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                attachments.remove(attachment);
                mLayoutView.removeView(view);
                if (attachments.size() == 0) {
                    mLayoutView.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }


    /**
     * Closes at once when nothing was entered: a blank trimmed title and content, no cover and no
     * attachments. Otherwise it asks for confirmation first. Receivers and flags are not part of
     * this check.
     */
    @OnClick(R.id.back)
    void onBack() {
        String title = mTitleView.getText().toString().trim();

        String content = mContentView.getText().toString().trim();

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && coverPicture == null && CollectionUtils
                .isEmptyCollection(attachments)) {
            finish();
            return;
        }

        DialogUtils.showConfirm(this, getString(R.string.write_announce_close), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }


    /**
     * Routes the system back key through the same unsaved-input check instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_announce;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras default to 0, so startForResult opens an empty editor; both ids must be
        // non-zero to load an existing announcement.
        announceId = getIntent().getLongExtra("annouceId", 0l);
        orgId = getIntent().getLongExtra("orgId", 0l);
        if (announceId != 0 && orgId != 0) {
            // The subscription is added to disposables, which the base activity holds. A failed
            // load shows a toast and closes the screen rather than leaving an empty editor.
            disposables.add(AppDataManager.getInstance().getAnnouncementSource()
                    .fetchAnnounceDetail(orgId, announceId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<AnnounceModel>() {
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showTextToast(WriteAnnounceActivity.this, "公告加载失败");
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(AnnounceModel announce) {
                            // Setting text fires any registered text watchers, which recompute
                            // whether the next button is enabled.
                            mTitleView.setText(announce.getTitle());
                            mContentView.setText(announce.getContent());
                            allSend = announce.isAllSend();
                            smsRemind = announce.isSmsRemind();
                            waterMark = announce.isWaterMark();
                            orgSign = announce.isOrgSign();
                            // A cover address switches the cover views on at once, but
                            // coverPicture is set only when Fresco reports the load result to the
                            // listener.
                            if (!TextUtils.isEmpty(announce.getImgUrl())) {
                                mAddCoverView.setVisibility(View.GONE);
                                mCoverImageView.setVisibility(View.VISIBLE);
                                mCoverClearView.setVisibility(View.VISIBLE);
                                BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                                    @Override
                                    public void onFailure(String id, Throwable throwable) {
                                        throwable.printStackTrace();
                                        // the cover is kept by its address, its size unknown
                                        coverPicture = new PictureVo();
                                        coverPicture.setUrl(announce.getImgUrl());
                                    }

                                    @Override
                                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                                        if (imageInfo == null) {
                                            return;
                                        }

                                        coverPicture = new PictureVo();
                                        coverPicture.setUrl(announce.getImgUrl());
                                        coverPicture.setWidth(imageInfo.getWidth());
                                        coverPicture.setHeight(imageInfo.getHeight());
                                    }

                                    @Override
                                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                                    }
                                };
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setControllerListener(controllerListener)
                                        .setUri(Uri.parse(announce.getImgUrl()))
                                        .build();

                                mCoverImageView.setController(controller);
                            }
                            // Each server attachment gets name, size, type and remote address, is
                            // appended to the list, and its row is inserted at the index computed
                            // below.
                            if (announce.getAnnex() != null && announce.getAnnex().size() > 0) {
                                mLayoutView.setVisibility(View.VISIBLE);
                                for (AnnouDataAnnex announceAnnex : announce.getAnnex()) {
                                    AttachmentVO vo = new AttachmentVO();
                                    vo.setFileSize(announceAnnex.getFileSize());
                                    vo.setFileType(announceAnnex.getFileType());
                                    vo.setName(announceAnnex.getFileName());
                                    vo.setOriginalUrl(announceAnnex.getFileUrl());
                                    attachments.add(vo);

                                    View view = createAttachmentView(vo);
                                    // The index equals the number of children that are not
                                    // attachment rows, computed after the list grew. For example,
                                    // with 1 other child and 2 rows, the list now holds 3,
                                    // childCount is 3, and 3 - 3 + 1 = 1.
                                    mLayoutView.addView(view, mLayoutView.getChildCount() - attachments.size() + 1);
                                }
                            }

                            // Only the id and name of each member are copied into receivers, which
                            // next() forwards.
                            if (announce.getMemberVo() != null && announce.getMemberVo().size() > 0) {
                                for (AnnouMemberVo member : announce.getMemberVo()) {
                                    UserVo userVo = new UserVo();
                                    userVo.uid = member.getReceivId();
                                    userVo.name = member.getReceivName();
                                    receivers.add(userVo);
                                }
                            }
                        }
                    }));
        }

        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        // Click and focus both scroll to mCView's Y: the first tap on an unfocused field only
        // gives it focus, and later taps arrive as clicks.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int h = (int) WriteAnnounceActivity.this.mCView.getY();
                mScrollView.smoothScrollTo(0, h);
            }
        });

        mContentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int h = (int) WriteAnnounceActivity.this.mCView.getY();
                    mScrollView.smoothScrollTo(0, h);
                }
            }
        });

        // Both watchers re-run refreshNextButton after every change to the title or the content.
        mTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });

        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });

        // Starts disabled, since both fields are empty until typing or a loaded announcement fills
        // them.
        mNextView.setEnabled(false);
    }

    /**
     * Disables the button on the first blank field and enables it only when both pass. For
     * example, a title of three spaces trims to empty and keeps it disabled.
     */
    private void refreshNextButton() {
        if (TextUtils.isEmpty(mTitleView.getText().toString().trim())) {
            mNextView.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(mContentView.getText().toString().trim())) {
            mNextView.setEnabled(false);
            return;
        }
        mNextView.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or settings screen leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only the first returned image is used. It is compressed first, and a null result
            // keeps any previous cover.
            case 10000:
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    PictureVo picture = PictureLoader.compressFile(AppContext.getApplication(), bitmapUrls[0]);
                    if (picture != null) {
                        coverPicture = picture;
                        mAddCoverView.setVisibility(View.GONE);
                        mCoverImageView.setVisibility(View.VISIBLE);
                        mCoverClearView.setVisibility(View.VISIBLE);
                        mCoverImageView.setImageURI("file://" + picture.getPath());
                    }
                }
                break;

            case 111:
                // Each returned path is skipped if an attachment already has the same local path,
                // so picking a file again does not add it twice.
                String[] paths = data.getStringArrayExtra("paths");
                if (paths != null && paths.length > 0) {
                    mLayoutView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < paths.length; i++) {
                        String path = paths[i];
                        boolean isExist = false;
                        for (AttachmentVO vo : attachments) {
                            // attachments loaded from the server have no local path
                            if (path.equals(vo.getLocalPath())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            String name = FileUtils.getFileName(path);
                            AttachmentVO file = new AttachmentVO();
                            file.setName(name);
                            file.setFileSize(new File(path).length());
                            // The type is the text after the last dot: report.pdf gives pdf, and a
                            // name without a dot gives the whole name, since lastIndexOf returns
                            // -1.
                            file.setFileType(name.substring(name.lastIndexOf(".") + 1));
                            file.setLocalPath(path);
                            // Source 2 is not 1, so createAttachmentView shows this row with a
                            // name-based icon.
                            file.setSource(2);
                            // New entries go to the front of the list, and the row is placed by
                            // the same index formula used when loading.
                            attachments.add(0, file);
                            mLayoutView.addView(createAttachmentView(file), mLayoutView.getChildCount() - attachments
                                    .size() + 1);
                        }
                    }
                }

                break;

            case 10001:
                // Uses the same duplicate check and type rule as the file case, but the name comes
                // from FileIconUtils and source 1 gives the row an image thumbnail.
                String[] urls = data.getStringArrayExtra("bitmapUrls");
                if (urls != null && urls.length > 0) {
                    mLayoutView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < urls.length; i++) {
                        String path = urls[i];
                        boolean isExist = false;
                        for (AttachmentVO vo : attachments) {
                            if (path.equals(vo.getLocalPath())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            AttachmentVO file = new AttachmentVO();
                            String name = FileIconUtils.getFileNameFromPath(path);
                            file.setName(name);
                            file.setFileSize(new File(path).length());
                            file.setFileType(name.substring(name.lastIndexOf(".") + 1));
                            file.setSource(1);
                            file.setLocalPath(path);
                            attachments.add(0, file);
                            mLayoutView.addView(createAttachmentView(file), mLayoutView.getChildCount() - attachments
                                    .size() + 1);
                        }
                    }
                }
                break;
            case 141:
                // The settings step finished successfully, so the caller receives RESULT_OK and
                // this editor closes.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens an empty editor; no ids are put, so onCreate skips loading.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WriteAnnounceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The extra keys match those read in onCreate, and both ids must be non-zero for the
     * announcement to load.
     */
    public static void startForEdit(Activity activity, long orgId, long announceId, int requestCode) {
        Intent intent = new Intent(activity, WriteAnnounceActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("annouceId", announceId);
        activity.startActivityForResult(intent, requestCode);
    }
}
