/*
 * Screen for writing a comment. It reads a CommentObject from the launching Intent and applies its
 * text, placeholder, length limit, existing files and function codes, which decide which picker
 * buttons appear. It has two editors, a compact one and a fullscreen one, and fullscreenMode picks
 * which one is read and focused. Attachments are kept in one list, and each entry is drawn twice,
 * as a full row and as a mini icon. Image and cloud-disk pickers report back through
 * onActivityResult, which adds entries and refreshes the send button. Sending has the presenter
 * upload the files and then returns the object as the result with a send flag of true; back
 * returns it with the flag false.
 */
package com.belrebex.qoffice.biz.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.watcher.SimpleTextWatcher;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.adapter.SmileGridPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;
import app.avatar.AppUtils;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCommentActivity extends AppBaseActivity<AddCommentPresenter> implements BaseView {

    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.fi_img)
    FontIcon mFiImg;
    @BindView(R.id.fi_disk)
    FontIcon mFiDisk;
    @BindView(R.id.fi_smile)
    FontIcon mFiSmile;
    @BindView(R.id.fi_at)
    FontIcon mFiAt;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_add_container)
    LinearLayout mLlAddContainer;
    @BindView(R.id.set_content)
    SmileEditText mSetContent;
    @BindView(R.id.btn_send)
    CustomizedButton mBtnSend;
    @BindView(R.id.rl_smile)
    View mRlSmile;
    @BindView(R.id.vp_emoji)
    ViewPager mVpEmoji;
    @BindView(R.id.ll_attachment_container)
    LinearLayout mLlAttachmentContainer;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.fl_container)
    FlowLayout mFlContainer;

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.rl_window_container)
    RelativeLayout mRlWindowContainer;
    @BindView(R.id.ll_fullscreen_container)
    LinearLayout mLlFullscreenContainer;
    @BindView(R.id.set_content_expand)
    SmileEditText mSetContentExpand;
    @BindView(R.id.fi_at_expand)
    FontIcon mFiAtExpand;
    @BindView(R.id.fi_img_expand)
    FontIcon mFiImgExpand;
    @BindView(R.id.fi_disk_expand)
    FontIcon mFiDiskExpand;
    @BindView(R.id.fi_smile_expand)
    FontIcon mFiSmileExpand;
    @BindView(R.id.ll_add_container_expand)
    LinearLayout mLlAddContainerExpand;
    @BindView(R.id.fi_expand)
    FontIcon mFiExpand;


    /**
     * Carrier for both the request and the result: filled from the Intent in initData, then
     * updated by finishWithResult and sent back in the result Intent.
     */
    private CommentObject commentObject;

    /**
     * Source 1 entries are local images and source 2 entries are cloud-disk files. New entries go
     * in at index 0, so the list runs newest first while their views are appended at the bottom.
     * It starts as the list returned by commentObject.getFiles(), or a new list once an add method
     * finds it null.
     */
    private List<AttachmentVO> attachments;

    /**
     * Only expand() changes it, and only to 1; getInputText and switchToKeyboard read it to pick
     * the editor.
     */
    private int fullscreenMode = 0; // 0 正常模式 1 全屏模式

    /**
     * Pixel sizes are worked out from dp once per instance: 35dp for the row icon, 40dp for the
     * mini icon, and 240dp for the open smile panel.
     */
    private final int thumbSize = CommonUtils.dpToPxDefault(35);
    private final int miniThumbSize = CommonUtils.dpToPxDefault(40);
    private final int smilePanelHeight = CommonUtils.dpToPxDefault(240);

    /**
     * One instance is attached to each editor, so typing in either one re-evaluates whether
     * sending is allowed.
     */
    private class ContentWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            refreshSendState();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    void back() {
        onBackPressed();
    }

    /**
     * Switches to fullscreen by hiding the windowed container and showing the fullscreen one.
     * Focus moves to the expanded editor, which takes a copy of the compact text with the caret at
     * its end. Both editors share the same length filter, so the copy is never cut short.
     */
    @OnClick(R.id.fi_expand)
    void expand() {
        fullscreenMode = 1;
        mRlWindowContainer.setVisibility(View.GONE);
        mLlFullscreenContainer.setVisibility(View.VISIBLE);
        mRlRoot.setBackgroundColor(getResources().getColor(R.color.c_white));

        mSetContent.clearFocus();
        mSetContentExpand.requestFocus();

        mSetContentExpand.setText(mSetContent.getText());
        mSetContentExpand.setSelection(mSetContent.getText().length());
    }

    /**
     * Builds the views for one attachment but does not add it to the list; callers add it to
     * attachments themselves, and initData uses this method to draw entries already in the list. A
     * row goes into mLlAttachmentContainer and a mini icon into mFlContainer. Both share one
     * delete listener and one open listener, so acting on either view affects the pair.
     */
    private void addAttachmentView(AttachmentVO attachment) {
        final View attachmentView = LayoutInflater.from(this).inflate(R.layout.item_comment_attachment,
                mLlAttachmentContainer, false);
        final View miniView = LayoutInflater.from(this).inflate(R.layout.item_comment_attachment_mini,
                mFlContainer, false);

        FileIcon fileType = attachmentView.findViewById(R.id.fileType);
        TextView name = attachmentView.findViewById(R.id.tv_title);
        TextView size = attachmentView.findViewById(R.id.tv_size);
        View delete = attachmentView.findViewById(R.id.fi_delete);

        FileIcon miniIcon = miniView.findViewById(R.id.fi_icon);
        View miniDelete = miniView.findViewById(R.id.fi_delete);

        if (attachment.getSource() == 1) {
            Uri uri = Uri.parse("file://" + attachment.getLocalPath());
            AppUtils.loadResizedImage(fileType, uri, thumbSize, thumbSize);
            AppUtils.loadResizedImage(miniIcon, uri, miniThumbSize, miniThumbSize);

            attachmentView.setTag(1);
        } else {
            FileIconUtils.setFileIcon(fileType, attachment.getName(), "");
            FileIconUtils.setFileIcon(miniIcon, attachment.getName(), "");
            attachmentView.setTag(2);
        }
        name.setText(attachment.getName());
        size.setText(FileHelper.formatFileSize(attachment.getFileSize()));

        mLlAttachmentContainer.addView(attachmentView);
        mFlContainer.addView(miniView);

        // Deleting removes both views and the list entry, then refreshes the send state, since the
        // list may now be empty.
        DebouncingOnClickListener deleteListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mLlAttachmentContainer.removeView(attachmentView);
                attachments.remove(attachment);
                mFlContainer.removeView(miniView);
                refreshSendState();
            }
        };
        delete.setOnClickListener(deleteListener);
        miniDelete.setOnClickListener(deleteListener);

        DebouncingOnClickListener openListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hideSoftInput();
                if (attachment.getSource() == 1) {
                    ArrayList<AttachmentVO> attachmentList = new ArrayList<>();
                    try {
                        AttachmentVO cloneVo = (AttachmentVO) attachment.clone();
                        cloneVo.setOriginalUrl("file://" + attachment.getLocalPath());

                        attachmentList.add(cloneVo);
                        ShowImageActivity.launchAttachments(AddCommentActivity.this, attachmentList, 0, 1);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.openAttachmentVo(AddCommentActivity.this, attachment);
                }
            }
        };
        attachmentView.setOnClickListener(openListener);
        miniView.setOnClickListener(openListener);

        // Shown as soon as any attachment view exists; refreshSendState is the only place that
        // hides it again.
        if (mViewDivider.getVisibility() == View.GONE) {
            mViewDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts entries by a linear scan. For example, with three images and two disk files, source 1
     * gives 3 and source 2 gives 2. The list must be non-null when this is called.
     */
    private int countAttachmentsBySource(int source) {
        int count = 0;
        for (AttachmentVO attachment : attachments) {
            if (attachment.getSource() == source) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads whichever editor is active and trims it, so input made only of spaces counts as empty:
     * "  " gives "" and leaves send disabled when there are no attachments.
     */
    private String getInputText() {
        if (fullscreenMode == 1) {
            return mSetContentExpand.getText().toString().trim();
        }
        return mSetContent.getText().toString().trim();
    }

    /**
     * Adds picked image paths, skipping any whose file name already matches a local image. Only
     * the name is compared, so /a/x.jpg followed by /b/x.jpg keeps only the first.
     */
    private void addLocalAttachments(String[] paths) {
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        for (String path : paths) {
            String name = FileIconUtils.getFileNameFromPath(path);
            boolean exist = false;
            for (AttachmentVO attachment : attachments) {
                if (attachment.getSource() == 1 && attachment.getName().equals(name)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                continue;
            }

            AttachmentVO attachment = new AttachmentVO();
            attachment.setName(name);
            // File.length() returns 0 for a path that does not exist, so a missing file is
            // recorded with size 0 rather than failing.
            attachment.setFileSize(new File(path).length());
            // The type is the text after the last dot: "photo.jpeg" gives "jpeg". A name with no
            // dot gives index -1 + 1 = 0 and so the whole name.
            attachment.setFileType(name.substring(name.lastIndexOf(".") + 1));
            attachment.setSource(1);
            attachment.setLocalPath(path);

            attachments.add(0, attachment);
            addAttachmentView(attachment);
        }
    }

    /**
     * At most five disk files are allowed. With three already attached, 5 - 3 = 2 > 0 and the
     * picker opens; with five, the limit toast shows. The picker also needs the
     * "firstasyncsuccess" preference to be true; otherwise a toast says the disk is still being
     * prepared. Its result comes back under request code 1001.
     */
    @OnClick({R.id.fi_disk, R.id.fi_disk_expand})
    void selectDisk() {
        int count = 5 - countAttachmentsBySource(2);
        if (count > 0) {
            if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                hideSoftInput();
                // 选择文件
                DiskSelectDirOrFileActivity.startSelectDirPicker(this, 1001);
            } else {
                showToastMessage(getResources().getString(R.string.disk_is_preparing));
            }

        } else {
            ToastUtils.showResToast(this, R.string.attachment_yc_invalid_count);
        }
    }

    /**
     * At most nine images are allowed, and the remaining number is passed to the picker as its
     * limit. With four images attached, it may return up to 9 - 4 = 5. The result comes back under
     * request code 10001.
     */
    @OnClick({R.id.fi_img, R.id.fi_img_expand})
    void selectImg() {
        int imageCount = 9 - countAttachmentsBySource(1);
        if (imageCount > 0) {
            hideSoftInput();
            // 选择图片
            MultiPictureSelectorActivity
                    .launchWithType(this, 0, imageCount, 5, 10001);

        } else {
            ToastUtils.showResToast(this, R.string.attachment_pic_invalid_count);
        }
    }

    @OnClick({R.id.fi_at, R.id.fi_at_expand})
    void selectAt(View view) {
        // 选择At

    }

    /**
     * Adds one picked disk file, named by the "content" string the picker returned. If a disk
     * entry with exactly that name already exists, it returns without adding anything. The disk
     * reference is serialised as CloudFileNew JSON into originalUrl, with the DiskVo user id used
     * for both uid and userId.
     */
    private void addDiskAttachment(DiskVo diskVo, String selectedFilePath) {
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        String name = selectedFilePath;
        for (AttachmentVO attachment : attachments) {
            if (attachment.getSource() == 2 && attachment.getName().equals(name)) {
                return;
            }
        }
        AttachmentVO attachment = new AttachmentVO();
        attachment.setName(name);
        attachment.setFileSize(diskVo.getFileSize());
        // Uses the same extension rule as local files: text after the last dot, or the whole name
        // when there is no dot.
        attachment.setFileType(name.substring(name.lastIndexOf(".") + 1));
        attachment.setSource(2);

        CloudFileNew cloudFileNew = new CloudFileNew();
        cloudFileNew.setNid(diskVo.getFileId());
        cloudFileNew.setUid(diskVo.getUserId());
        cloudFileNew.setUserId(diskVo.getUserId());
        cloudFileNew.setCode(diskVo.getCode());
        cloudFileNew.setOrgId(diskVo.getOrgId());
        cloudFileNew.setMd5(diskVo.getMd5());
        cloudFileNew.setType(diskVo.getType());
        attachment.setOriginalUrl(JsonUtils.toJson(cloudFileNew));

        attachments.add(0, attachment);
        addAttachmentView(attachment);
    }

    /**
     * If the smile panel is closed (height 0), the keyboard is reopened on returning from any
     * picker, whatever the result. After that, only RESULT_OK is handled. Code 10001 reads image
     * paths from "bitmapUrls", and code 1001 reads a DiskVo from "info" and the file name from
     * "content". The send state is refreshed in both cases, because the attachment count may have
     * changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRlSmile.getHeight() == 0) {
            switchToKeyboard();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String[] strings = data
                            .getStringArrayExtra("bitmapUrls");
                    if (strings != null && strings.length > 0) {
                        addLocalAttachments(strings);
                    }
                    refreshSendState();
                    break;
                case 1001:
                    DiskVo diskVo = data.getParcelableExtra("info");
                    addDiskAttachment(diskVo, data.getStringExtra("content"));
                    refreshSendState();
                    break;
                default:
                    break;
            }
        }
    }

    private void initEmojiPanel() {
        // Touching either editor closes the smile panel and brings the keyboard back. It returns
        // false so the editor still gets the touch to place the caret.
        View.OnTouchListener touchListener = (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switchToKeyboard();
            }
            return false;
        };

        mSetContent.setOnTouchListener(touchListener);
        mSetContentExpand.setOnTouchListener(touchListener);

        SmileGridPagerAdapter smileGridPagerAdapter = new SmileGridPagerAdapter(
                getSupportFragmentManager(), new SmilePanelFragment.OnSmileListener() {
            @Override
            public void onDeleteClick() {
                // One delete key event goes to both editors and each smile goes into both, so the
                // text stays the same whichever editor is showing.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mSetContent.dispatchKeyEvent(event);
                mSetContentExpand.dispatchKeyEvent(event);
            }

            @Override
            public void onSmileSelected(String smileEntity) {
                EmojiTextUtils.insertSmile(smileEntity, mSetContent);
                EmojiTextUtils.insertSmile(smileEntity, mSetContentExpand);
            }
        }, KeyboardUtil.getKeyboardHeight(this));
        // The offscreen limit equals the page count, so every smile page stays built and is not
        // recreated on swipe.
        mVpEmoji.setOffscreenPageLimit(smileGridPagerAdapter.getCount());
        mVpEmoji.setAdapter(smileGridPagerAdapter);
    }

    private void initData() {
        // Expects the Serializable "commentObject" extra that start() puts in the Intent.
        commentObject = (CommentObject) getIntent().getSerializableExtra("commentObject");

        int maxInputLen = commentObject.getTextLimited();
        String hint = commentObject.getPlaceholder();
        ArrayList<Integer> functions = commentObject.getFunctions();
        String content = commentObject.getContent();
        attachments = commentObject.getFiles();

        // One filter array is shared by both editors, so they have the same length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxInputLen)};
        mSetContent.setFilters(filters);
        mSetContentExpand.setFilters(filters);
        mSetContent.setHint(hint);
        mSetContentExpand.setHint(hint);
        // Function codes map to buttons: 1 is images, 2 is disk, 4 is smiles and 8 is at. An empty
        // or missing list hides the whole toolbar in both layouts.
        if (CollectionUtils.isEmptyCollection(functions)) {
            setVisibilityPair(mLlAddContainer, mLlAddContainerExpand, View.GONE);
        } else {
            setVisibilityPair(mLlAddContainer, mLlAddContainerExpand, View.VISIBLE);
            if (functions.contains(1)) {
                setVisibilityPair(mFiImg, mFiImgExpand, View.VISIBLE);
            } else {
                setVisibilityPair(mFiImg, mFiImgExpand, View.GONE);
            }
            if (functions.contains(2)) {
                setVisibilityPair(mFiDisk, mFiDiskExpand, View.VISIBLE);
            } else {
                setVisibilityPair(mFiDisk, mFiDiskExpand, View.GONE);
            }
            if (functions.contains(4)) {
                setVisibilityPair(mFiSmile, mFiSmileExpand, View.VISIBLE);
            } else {
                setVisibilityPair(mFiSmile, mFiSmileExpand, View.GONE);
            }
            if (functions.contains(8)) {
                setVisibilityPair(mFiAt, mFiAtExpand, View.VISIBLE);
            } else {
                setVisibilityPair(mFiAt, mFiAtExpand, View.GONE);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            mSetContent.setText(content);
            mSetContentExpand.setText(content);
        }

        // Existing files are only drawn here, because they are already in attachments.
        if (!CollectionUtils.isEmptyCollection(attachments)) {
            for (AttachmentVO attachment : attachments) {
                addAttachmentView(attachment);
            }
        }
        // The watchers are added after the initial setText calls, so those calls do not fire them;
        // the explicit refreshSendState below sets the first state instead.
        mSetContentExpand.addTextChangedListener(new ContentWatcher());
        mSetContent.addTextChangedListener(new ContentWatcher());

        initEmojiPanel();

        refreshSendState();
    }

    // 输入框内容和附件为空发送按钮为灰色不可点击，否则反之
    private void refreshSendState() {
        // Expects attachments to be non-null, since size() is called on it directly. The divider
        // is hidden only in the enabled branch, when there is text but no attachment. With no text
        // and no attachment, it stays as it was.
        if (getInputText().length() == 0 && attachments.size() == 0) {
            mBtnSend.setBtnType(2);
            mBtnSend.refresh();
            mBtnSend.setClickable(false);
            mTvSend.setTextColor(getResources().getColor(R.color.c_gray2));
            mTvSend.setClickable(false);
        } else {
            mBtnSend.setBtnType(0);
            mBtnSend.refresh();
            mBtnSend.setClickable(true);
            mTvSend.setTextColor(getResources().getColor(R.color.c_brand));
            mTvSend.setClickable(true);
            if (CollectionUtils.isEmptyCollection(attachments)){
                mViewDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the send flag and the trimmed text of the active editor on the object and sets it as
     * an OK result. It does not finish; the callers do that after this call.
     */
    private void finishWithResult(boolean sendComment) {
        commentObject.setSendComment(sendComment);
        String content = getInputText();
        commentObject.setContent(content);
        Intent intent = new Intent();
        intent.putExtra("commentObject", commentObject);
        setResult(Activity.RESULT_OK, intent);
    }


    // 设置表情面板占位，VISIBLE 时展开，否则高度为0隐藏
    private void setSmilePanelHeight(int hideHeight) {
        ViewGroup.LayoutParams layoutParams = mRlSmile.getLayoutParams();
        if (hideHeight == 0) {
            layoutParams.height = smilePanelHeight;
        } else {
            layoutParams.height = 0;
        }
        mRlSmile.setLayoutParams(layoutParams);
    }

    private void setVisibilityPair(View a, View b, int visibilityType) {
        a.setVisibility(visibilityType);
        b.setVisibility(visibilityType);
    }

    /**
     * ADJUST_RESIZE lets the layout shrink above the keyboard now that the panel is closed. The
     * keyboard then opens on the editor of the current mode.
     */
    private void switchToKeyboard() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setSmilePanelHeight(View.GONE);
        if (fullscreenMode == 0) {
            showKeyboard(this, mSetContent);
        } else {
            showKeyboard(this, mSetContentExpand);
        }
    }

    /**
     * The panel's laid-out height tells whether it is open. When opening it, ADJUST_NOTHING is set
     * first, so hiding the keyboard does not resize the window while the panel takes its place. A
     * second tap goes back to the keyboard.
     */
    @OnClick({R.id.fi_smile, R.id.fi_smile_expand})
    void selectSmile(View view) {
        if (mRlSmile.getHeight() == 0) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            setSmilePanelHeight(0);
            hideSoftInput();
        } else {
            switchToKeyboard();
        }
    }

    /**
     * Only reachable when refreshSendState has made a send control clickable. The loading dialog
     * stays until the presenter runs the callback. The callback then closes the dialog, sets the
     * result with the flag true, and finishes.
     */
    @OnClick({R.id.tv_send, R.id.btn_send})
    void send() {
        showLoadingDialog();
        getPresenter().uploadAttachments(commentObject.getFiles(), () -> {
            dismissLoadingDialog();
            finishWithResult(true);
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses the bound view fields, so it runs after super.onCreate.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setInterceptFlag(true);
    }

    @Override
    protected void onDestroy() {
        setInterceptFlag(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, so that the
        // caller receives the object with the flag false.
        finishWithResult(false);
        super.onBackPressed();
    }

    @Override
    public AddCommentPresenter createPresenter() {
        return new AddCommentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment_new;
    }

    /**
     * The caller gets the edited object back in its onActivityResult under the "commentObject"
     * extra, with the requestCode given here.
     */
    public static void start(Activity activity, CommentObject commentObject, int requestCode) {
        Intent intent = new Intent(activity, AddCommentActivity.class);
        intent.putExtra("commentObject", commentObject);
        activity.startActivityForResult(intent, requestCode);
    }
}
