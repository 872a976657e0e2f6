/*
 * Shows the details of one cloud-disk file. start packs orgId, shareType, shareId and fileId into
 * the launch intent. onCreate inflates the layout, binds the views, reads those extras back and
 * asks the presenter to load the detail, which comes back through showFileDetail. showFileDetail
 * fills the name, size, creator, modifier and time fields from the info part and the three
 * counters from the stats map, and leaves either group untouched when it is absent.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.FileDetailPresenter;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.FileDetailView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class YunFileDetailActivity extends SwipeBackActivity<FileDetailPresenter> implements FileDetailView {

    @BindView(butterknife.R.id.icon)
    FileIcon iconFlag;
    @BindView(R.id.tv_file_name)
    TextView subTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_create_name)
    TextView createName;
    @BindView(R.id.tv_create_time)
    TextView createTime;
    @BindView(R.id.tv_update_person)
    TextView upDatePerson;
    @BindView(R.id.tv_update_time)
    TextView updateTime;
    @BindView(R.id.tv_check_num)
    TextView checkNum;
    @BindView(R.id.tv_download_num)
    TextView downloadNum;
    @BindView(R.id.tv_forward_num)
    TextView forwardNum;

    @BindView(R.id.back)
    FontIcon back;

    private long orgId;
    /**
     * The default of 1 matches the fallback that readIntentParams uses when the extra is missing.
     */
    private int shareType = 1;
    private long shareId;
    private long fileId;

    private void readIntentParams() {
        // A missing orgId falls back to the current account's organization, and a missing shareId
        // or fileId reads as 0.
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        shareType = getIntent().getIntExtra("shareType", 1);
        shareId = getIntent().getLongExtra("shareId", 0);
        fileId = getIntent().getLongExtra("fileId", 0);
    }

    /**
     * The extra keys must match the ones read in readIntentParams, or the detail screen silently
     * gets the defaults.
     */
    public static void start(Activity context, long orgId, int shareType, long shareId, long fileId) {
        Intent intent = new Intent(context, YunFileDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }

    @Override
    public FileDetailPresenter createPresenter() {
        return new FileDetailPresenter();
    }

    @Override
    public void showFileDetail(CloudDiskFileDetail fileDetail) {
        // When info is null, the header fields keep whatever text the layout gave them.
        if (fileDetail.getInfo() != null) {
            CloudDiskFileInfo info = fileDetail.getInfo();
            FileIconUtils.setShareFileIcon(iconFlag, info.getName(), false, shareType, AppUtils.appendAuthParams(info.getThumbnailUrl()));
            subTitle.setText(info.getName());
            tvSize.setText(FileHelper.formatFileSize(info.getFileSize()));
            createName.setText(info.getUserName());
            // Creation and modification times both use a year/month/day 24-hour minute pattern.
            createTime.setText(DateUtils.formatTime(info.getCreateTime(), "yyyy/MM/dd HH:mm"));
            upDatePerson.setText(info.getModifier());
            updateTime.setText(DateUtils.formatTime(info.getTime(), "yyyy/MM/dd HH:mm"));
        }
        // Counters update only for a non-empty map; if a key is missing, string concatenation
        // shows the text "null" for that counter.
        if (CollectionUtils.isNotEmptyMap(fileDetail.getStats())) {
            // stats keys: 0 = views, 1 = downloads, 2 = forwards
            checkNum.setText("" + fileDetail.getStats().get(0));
            downloadNum.setText("" + fileDetail.getStats().get(1));
            forwardNum.setText("" + fileDetail.getStats().get(2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_detail);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        initBackButton();
        // The extras are read before loading, so the presenter receives the intent values and not
        // the field defaults.
        readIntentParams();
        getPresenter().loadFileDetail(orgId, shareType, shareId, fileId);
    }
}
