/*
 * Base activity that lets a screen collect up to nine attachments and shows each one as a row in
 * attachFileLayout. An attachment is either a local picture or a cloud-disk file. The subclass
 * owns the list through getAttachments and setAttachments, and this class edits that same list in
 * place, keeping the rows in step with it. The add control opens a menu that launches a picture
 * picker (request 10001) or a cloud-disk picker (request 500). onActivityResult turns the returned
 * data into AttachmentVO entries and inserts them at the head of both the list and the layout.
 * refreshAttachments rebuilds every row, while the add and delete paths patch single rows and
 * recolour the add control through refreshAddButton.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议纪要中添加附件的功能
 */
public abstract class BaseUploadAttachmentActivity<P extends BasePresenter> extends SwipeBackActivity<P> {

    /**
     * Must return the live list that this class mutates; it may be null or empty, and the readers
     * below check for that before iterating.
     */
    protected abstract List<AttachmentVO> getAttachments();

    /**
     * Called with a fresh ArrayList when getAttachments() returns null, just before the first
     * picked item is added. The code then adds straight to getAttachments(), so the subclass has
     * to hand back this same instance afterwards.
     */
    protected abstract void setAttachments(List attachments);

    /**
     * Created on the first add click and reused, so the menu entries are fixed by the conditions
     * at that first click.
     */
    private ListDialog attachMenuDialog;
    @BindView(R.id.attach_file_layout)
    protected LinearLayout attachFileLayout;
    @BindView(R.id.add_attach_tv)
    protected TextView addAttachTv;

    /**
     * Only read when a row is created, so a change affects new rows; refreshAttachments applies it
     * to the existing ones.
     */
    private boolean showDelete = true;

    /**
     * Inflates one row without attaching it (attachToRoot false), so the caller picks the insert
     * index: appended in refreshAttachments, position 0 in onActivityResult.
     */
    private View createAttachmentView(AttachmentVO attachmentVO) {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout,
                false);
        FileIcon fileType = view.findViewById(R.id.fileType);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSize = view.findViewById(R.id.tv_size);
        // This is the fi_delete control: showDelete sets its visibility, and its click removes the
        // attachment.
        View download = view.findViewById(R.id.fi_delete);
        if (showDelete) {
            download.setVisibility(View.VISIBLE);
        } else {
            download.setVisibility(View.GONE);
        }

        if (attachmentVO.getSource() == 1) {//本地图片
            AppUtils.loadResizedImage(fileType, !TextUtils.isEmpty(attachmentVO.getLocalPath()) ? Uri.parse("file://"+attachmentVO.getLocalPath()): Uri.parse(attachmentVO.getOriginalUrl()), CommonUtils.dipToPx(this, 35.0F), CommonUtils.dipToPx(this, 35.0F));
        } else {
            FileIconUtils.setFileIcon(fileType, attachmentVO.getName(), "");
        }
        tvTitle.setText(attachmentVO.getName());
        tvSize.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
        // Removes the same object from the list and its row from the layout so both stay aligned,
        // then recolours the add control, since the count may have dropped below nine.
        download.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                getAttachments().remove(attachmentVO);
                attachFileLayout.removeView(view);
                refreshAddButton();
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Inline images go to the picture preview with the full list and the tapped item;
                // every other attachment is handed to MeetRemindUtil.openAttachment.
                if (MeetRemindUtil.isInlineImageAttachment(attachmentVO)) {
                    MeetRemindUtil.showPicPreview(getAttachments(), attachmentVO, BaseUploadAttachmentActivity.this);
                } else {
                    MeetRemindUtil.openAttachment(BaseUploadAttachmentActivity.this, attachmentVO);
                }
            }
        });
        return view;
    }

    /**
     * Wires the add control; the subclass calls this after its views are bound.
     */
    protected void bindAddAttachClick() {
        setDebouncedClick(addAttachTv, view -> {
            hideKeyboard();
            // At nine or more attachments the click only shows a toast and returns, so the menu
            // never opens.
            if (!CollectionUtils.isEmptyCollection(getAttachments()) && getAttachments().size()>=9) {
                ToastUtils.showResToast(BaseUploadAttachmentActivity.this, R.string.meet_max_attachment);
                return;
            }

            if (null == attachMenuDialog) {
                List<String> menuList = new ArrayList<>();
                menuList.add(getString(R.string.mail_att_photo));
                // The cloud-disk entry is added only when app "1" is present and the user has org
                // ids; otherwise the menu has a single entry and case 1 cannot be reached.
                if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1") && !OrgTypeManager.getInstance().hasNoOrgIds()) {
                    menuList.add(getString(R.string.my_disk1));
                }
                String[] menus = new String[menuList.size()];
                menus = menuList.toArray(menus);
                attachMenuDialog = new ListDialog(this, menus, (adapterView, view1, i, l) -> {
                        switch (i) {
                            case 0:
                                // Remaining quota for the picker: with 3 attachments it gets 9 - 3
                                // = 6. 10001 is the request code matched in onActivityResult.
                                int attCount = 9 - (CollectionUtils.isEmptyCollection(getAttachments())? 0: getAttachments().size());//最多只能选择9张
                                MultiPictureSelectorActivity.launchWithType(this, 0, attCount, 5, 10001);
                                break;
                            case 1:
                                // The disk picker opens only once the "firstasyncsuccess" flag is
                                // true; before that a toast is shown instead. 500 is matched in
                                // onActivityResult.
                                if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                                    DiskSelectDirOrFileActivity.startSelectDirPicker(this, 500);
                                } else {
                                    showToast(getResources().getString(R.string.disk_is_preparing));
                                }
                                break;
                            default:
                                break;
                        }
                        // The dialog is dismissed after every choice, including unmatched indexes.
                        attachMenuDialog.dismiss();
                });
            }

            if (!attachMenuDialog.isShowing()) {
                attachMenuDialog.show();
            }
        });
    }

    protected void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Only the colour reflects the limit: link colour below nine, gray at nine or more. The click
     * handler enforces the limit on its own.
     */
    protected void refreshAddButton() {
        int attachCount = CollectionUtils.isEmptyCollection(getAttachments()) ? 0 : getAttachments().size();
        if (attachCount < 9) {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_link));
        } else {
            addAttachTv.setTextColor(getResources().getColor(R.color.c_gray3));
        }
    }

    /**
     * Full rebuild: the add colour is updated, every row is dropped, and one row is appended per
     * item in list order.
     */
    protected void refreshAttachments() {
        refreshAddButton();
        attachFileLayout.removeAllViews();
        if (!CollectionUtils.isEmptyCollection(getAttachments())) {
            for (AttachmentVO item : getAttachments()) {
                attachFileLayout.addView(createAttachmentView(item));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 500:
                    DiskVo fileInfo = data.getParcelableExtra("info");
                    String fileName = data.getStringExtra("content");
                    // The name comes from the "content" extra, and nothing is added without it;
                    // duplicates are matched by name among source 2 entries only, so a local
                    // picture with the same name does not block a cloud file.
                    if (fileName != null) {
                        boolean exists = false;
                        if (getAttachments() == null) {
                            setAttachments(new ArrayList<>());
                        }
                        for (AttachmentVO attachmentVO : getAttachments()) {
                            if (attachmentVO.getSource() == 2 && attachmentVO.getName().equals(fileName)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            // 云盘文件，附件地址为文件信息的JSON
                            AttachmentVO attachmentVO = new AttachmentVO();
                            attachmentVO.setName(fileName);
                            attachmentVO.setFileSize(fileInfo.getFileSize());
                            // The type is the text after the last dot: "report.pdf" gives "pdf".
                            // With no dot, lastIndexOf returns -1 and the whole name is kept.
                            attachmentVO.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                            attachmentVO.setSource(2);
                            // For source 2, originalUrl holds this CloudFileNew serialized to JSON
                            // rather than an address; the user id is copied into both uid and
                            // userId.
                            CloudFileNew fn = new CloudFileNew();
                            fn.setNid(fileInfo.getFileId());
                            fn.setUid(fileInfo.getUserId());
                            fn.setUserId(fileInfo.getUserId());
                            fn.setCode(fileInfo.getCode());
                            fn.setOrgId(fileInfo.getOrgId());
                            fn.setMd5(fileInfo.getMd5());
                            fn.setType(fileInfo.getType());
                            attachmentVO.setOriginalUrl(JsonUtils.toJson(fn));

                            // Inserting at index 0 in both the list and the layout keeps row order
                            // equal to list order without a rebuild.
                            getAttachments().add(0, attachmentVO);
                            View itemView = createAttachmentView(attachmentVO);
                            attachFileLayout.addView(itemView, 0);
                            refreshAddButton();
                        }
                    }
                    break;
                case 10001:
                    // Each returned path is checked against existing source 1 entries by file
                    // name, so two paths with the same name add only one attachment.
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    if (bitmapUrls != null && bitmapUrls.length > 0) {
                        if (getAttachments() == null) {
                            setAttachments(new ArrayList<>());
                        }
                        //添加到列表和布局中
                        for (String filePath : bitmapUrls) {
                            String name = FileIconUtils.getFileNameFromPath(filePath);
                            boolean exist = false;
                            for (AttachmentVO attachment : getAttachments()) {
                                if (attachment.getSource() == 1 && attachment.getName().equals(name)) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                AttachmentVO attachmentVO = new AttachmentVO();
                                attachmentVO.setName(name);
                                // The size is read from disk at pick time; File.length() yields 0
                                // for a path that does not exist.
                                attachmentVO.setFileSize(new File(filePath).length());
                                attachmentVO.setFileType(name.substring(name.lastIndexOf(".") + 1));
                                attachmentVO.setSource(1);
                                attachmentVO.setLocalPath(filePath);
                                getAttachments().add(0, attachmentVO);
                                View itemView = createAttachmentView(attachmentVO);
                                attachFileLayout.addView(itemView, 0);
                            }
                        }

                        // The add control is recoloured once, after all the picked images are
                        // added.
                        refreshAddButton();
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
