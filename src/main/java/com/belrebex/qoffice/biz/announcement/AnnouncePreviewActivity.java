/*
 * Shows a read-only preview of an announcement draft that another screen passes in the launching
 * intent. start packs the title, content, cover picture and attachment list into extras, and
 * onCreate reads them back under the same keys. fillViews then copies them into the bound views,
 * adding the current organization name, the user name and the current time. Each attachment
 * becomes an inflated row, and the cover view is resized from the picture's stored width and
 * height before its image is loaded.
 */
package com.belrebex.qoffice.biz.announcement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.sdcy.R;

import app.avatar.AvatarViewHolder;

import java.util.ArrayList;
import java.util.Date;

public class AnnouncePreviewActivity extends SwipeBackActivity {

    @BindView(R.id.ann_title)
    TextView mTitleView;
    @BindView(R.id.content)
    TextView mContentView;
    @BindView(R.id.time)
    TextView mTimeView;
    @BindView(R.id.company_name)
    TextView mCompanyView;
    @BindView(R.id.attach_file_layout)
    ViewGroup mAttachView;
    @BindView(R.id.image_divide)
    View mImageDivide;
    @BindView(R.id.cover_image)
    SimpleDraweeView mCoverImage;
    /**
     * Draft values read from the intent in onCreate; any of them is null when its extra is absent,
     * and fillViews handles that case for the attachments and the cover.
     */
    private String title;
    private String content;
    private ArrayList<AttachmentVO> attachments;
    private PictureVo coverPicture;


    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_announce;
    }

    /**
     * Builds one attachment row without attaching it; inflating with mAttachView as parent but
     * false gives the row that container's layout params, and fillViews adds the row afterwards.
     */
    private View createAttachmentView(AttachmentVO attachmentVO) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment,
                mAttachView, false);
        FileIcon fileIcon = view.findViewById(R.id.fileType);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSize = view.findViewById(R.id.tv_size);
        // The preview is read-only, so the row's delete control and divider are hidden.
        view.findViewById(R.id.fi_delete).setVisibility(View.GONE);
        view.findViewById(R.id.divide).setVisibility(View.GONE);
        // A source of 1 gets a thumbnail loaded from the local path as a file URI, resized to 35dp
        // on each side; any other source gets an icon chosen from the file name.
        if (attachmentVO.getSource() == 1) {
            int radius = CommonUtils.dipToPx(this, 35.0F);
            AvatarViewHolder.loadResizedImage(fileIcon, Uri.parse("file://" + attachmentVO.getLocalPath()), radius, radius);
        } else {
            FileIconUtils.setFileIcon(fileIcon, attachmentVO.getName(), "");
        }
        tvTitle.setText(attachmentVO.getName());
        tvSize.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
        return view;
    }

    /**
     * The extra keys must match those read in onCreate; the attachment ArrayList goes in as a
     * Serializable extra and the cover picture goes in under "coverPath".
     */
    public static void start(Context context, String title, String content, PictureVo coverPicture, ArrayList<AttachmentVO> attachments) {
        Intent intent = new Intent(context, AnnouncePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("coverPath", coverPicture);
        intent.putExtra("list", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        coverPicture = getIntent().getParcelableExtra("coverPath");
        // The cast is unchecked; a missing extra leaves attachments null, which fillViews treats
        // like an empty list.
        attachments = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra("list");
        // Runs last because it reads the fields that were just set.
        fillViews();
    }

    private void fillViews() {
        mTitleView.setText(title);
        mContentView.setText(content);
        // The company and author line come from the current session, and the timestamp is the
        // moment of previewing rather than a stored publish time.
        mCompanyView.setText(AccountManager.getInstance().getCurrentOrgName());
        mTimeView.setText(AccountManager.getInstance().getUserName() + "  " + DateUtils.dateFormat
                .format(new Date(System.currentTimeMillis())));
        // With no attachments the container is hidden; otherwise one row is appended per
        // attachment, in list order.
        if(attachments == null || attachments.size() == 0){
            mAttachView.setVisibility(View.GONE);
        } else {
            for (AttachmentVO attachmentVO : attachments) {
                mAttachView.addView(createAttachmentView(attachmentVO));
            }
        }
         // Without a cover picture, the cover image and its divider are left untouched.
         if (coverPicture != null){
            mCoverImage.setVisibility(View.VISIBLE);
            mImageDivide.setVisibility(View.VISIBLE);
            int width = coverPicture.getWidth();
            int height = coverPicture.getHeight();
            // maxWidth is the screen width minus the horizontal margin on both sides; minWidth is
            // 80dp converted to pixels.
            int maxWidth = getResources().getDisplayMetrics().widthPixels -  2 * getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            int minWidth = CommonUtils.dipToPx(this, 80.0F);
            ViewGroup.LayoutParams layoutParams = mCoverImage.getLayoutParams();
            // The longer side takes the content width, the shorter one is scaled but kept at least minWidth
            if (width > height){
                int viewWidth = maxWidth;
                int viewHeight = height * viewWidth / width;
                viewHeight = viewHeight < minWidth ? minWidth : viewHeight;
                layoutParams.width = viewWidth;
                layoutParams.height = viewHeight;
            } else {
                int viewHeight = maxWidth;
                int viewWidth = height == 0 ? viewHeight : width * viewHeight / height;
                viewWidth = viewWidth < minWidth ? minWidth : viewWidth;
                layoutParams.width = viewWidth;
                layoutParams.height = viewHeight;
            }
            mCoverImage.setLayoutParams(layoutParams);
            // A remote URL takes precedence over the local path.
            if (!TextUtils.isEmpty(coverPicture.getUrl())) {
                mCoverImage.setImageURI(coverPicture.getUrl());
            } else {
                mCoverImage.setImageURI(Uri.parse("file://" + coverPicture.getPath()));
            }
        }
    }
}
