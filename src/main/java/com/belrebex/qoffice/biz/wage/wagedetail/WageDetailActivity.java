/*
 * Shows one wage record and lets the user delete it, save it as an image, or contact its
 * administrator. onCreate reads orgId and wageId from the intent, fills in the organization name,
 * and creates a WageDetailPresenter that loads the record and calls back through WageDetailView.
 * showDetail rebuilds the row list inside mLlWageDetail on every call. Delete goes through a
 * confirm dialog to the presenter, which reports back via onDeleteSuccess or showMessage.
 * onDestroy releases the presenter so late results are dropped.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.popup.ArrowPopup;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.salarynote.MoneyCo;
import com.belrebex.protocol.salarynote.MoneySet;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import app.core.service.locator.ServiceLocator;

public class WageDetailActivity extends SwipeBackActivity implements WageDetailView {

    @BindView(R.id.tv_real_wage)
    TextView mTvRealWage;
    @BindView(R.id.ll_wage_detail)
    LinearLayout mLlWageDetail;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(butterknife.R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_send_date)
    TextView mTvSendDate;
    @BindView(R.id.detail_title)
    TextView mDetailTitle;
    @BindView(R.id.wage_header_layout)
    View wageHeaderLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Missing intent extras give 0, because onCreate reads them with a default of 0.
     */
    private Long wageId;
    private Long orgId;
    private WageDetailPresenter presenter;
    /**
     * Set to this in onCreate and used as the inflater context. Rows cannot be built before
     * onCreate runs.
     */
    private Context context;

    private ArrowPopup popupMenu;

    /**
     * Comes from the last loaded detail. onViewClicked parses it with Long.valueOf, so it must
     * hold a decimal number when it is not empty.
     */
    private String adminUid;

    public static void start(Context context, Long orgId, Long wageId, String orgName) {
        Intent intent = new Intent(context, WageDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("wageId", wageId);
        intent.putExtra("title", orgName);
        context.startActivity(intent);
    }

    /**
     * Rows are added in a fixed order: pretax total, then each main set's title and items, with
     * the "others" list appended to the last main set, then the reminder tip.
     */
    @Override
    public void showDetail(SalaryDetailCo detailCo) {
        mTitle.setText(detailCo.getType());
        mDetailTitle.setText(detailCo.getTitle());

        adminUid = detailCo.getAdminUid();

        String total = detailCo.getTotal();
        String real = detailCo.getReal();
        String sendDate = DateUtils.formatDateAndTime(detailCo.getCreateMs());

        String startDate = DateUtils.formatDate(detailCo.getStartMs());
        String endDate = DateUtils.formatDate(detailCo.getEndMs());


        mTvRealWage.setText(getString(R.string.rmb_symbol, real));
        mTvSendDate.setText(getString(R.string.wage_send_time, sendDate));
        // Clearing first keeps a repeated call from duplicating rows.
        mLlWageDetail.removeAllViews();

        boolean hasMain = CollectionUtils.isNotEmptyCollection(detailCo.getMain());
        boolean hasOthers = CollectionUtils.isNotEmptyCollection(detailCo.getOthers());
        // The pretax row shows a divider only when no main set follows it.
        if (!TextUtils.isEmpty(total))
            addDetailItem(getString(R.string.pretax_wage), total, "", !hasMain);

        // For example, main sets A{a1,a2} and B{b1} with others {o1} give: title A, a1, a2, title
        // B, b1, o1. Dividers appear under a1 and b1 only, because the last row of each group has
        // none.
        if (hasMain) {
            int size = detailCo.getMain().size();
            for (int index = 0; index <= size - 1; index++) {
                MoneySet moneySet = detailCo.getMain().get(index);
                addItemTitle(moneySet);
                ArrayList<MoneyCo> moneyCos = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(moneySet.getItems()))
                    moneyCos.addAll(moneySet.getItems());
                // Merging others into the last set makes them share that group's divider rule,
                // with no separate title.
                if (index == size - 1 && hasOthers)
                    moneyCos.addAll(detailCo.getOthers());
                if (CollectionUtils.isNotEmptyCollection(moneyCos))
                    addMoneyItems(moneyCos);
            }
        } else if (hasOthers) {
            addMoneyItems(detailCo.getOthers());
        }

        if (!detailCo.getIfHideReminder()) {
            // The tip row is inflated against the list so its layout params apply, but not
            // attached until the addView call below.
            View tipsView = LayoutInflater.from(context).inflate(R.layout.wage_detail_item_tip, mLlWageDetail, false);
            TextView tv = tipsView.findViewById(R.id.context_tv);
            tv.setText(detailCo.getReminder());
            mLlWageDetail.addView(tipsView);
        }
    }

    private void addItemTitle(MoneySet moneySet) {
        View titleView = LayoutInflater.from(context).inflate(R.layout.wage_detail_item_title, null);
        TextView textTv = titleView.findViewById(R.id.text_tv);
        textTv.setText(moneySet.getType());
        mLlWageDetail.addView(titleView);
    }


    /**
     * The divider flag is true for every item except the last, so each group ends without a line.
     */
    private void addMoneyItems(ArrayList<MoneyCo> list) {
        if (CollectionUtils.isNotEmptyCollection(list)) {
            int size = list.size();
            for (int i = 0; i <= size - 1; i++) {
                MoneyCo other = list.get(i);
                addDetailItem(other.getType(), other.getMoney(), other.getRemark(), !(i == size - 1));
            }
        }
    }

    /**
     * Builds one name/value row and appends it to mLlWageDetail. An empty value is shown as blank,
     * and the gray color is set only for non-empty values. The remark icon appears and opens a
     * popup only when remark is non-empty.
     */
    private void addDetailItem(String title, String content, final String remark, boolean hasDivide) {
        LinearLayout detailItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.wage_detail_item, null);
        TextView tvName = (TextView) detailItem.findViewById(R.id.tv_detail_name);
        TextView tvDetail = (TextView) detailItem.findViewById(R.id.tv_detail_value);
        View remarkIcon = detailItem.findViewById(butterknife.R.id.icon);
        View line = detailItem.findViewById(R.id.line);

        tvName.setText(title);
        if (!TextUtils.isEmpty(content)) {
            tvDetail.setTextColor(getResources().getColor(R.color.c_gray4));
            tvDetail.setText(content);
        } else {
            tvDetail.setText("");
        }


        //备注信息
        if (!TextUtils.isEmpty(remark)) {
            remarkIcon.setVisibility(View.VISIBLE);
            remarkIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    showRemarkPopup(v, remark);
                }
            });
        } else {
            remarkIcon.setVisibility(View.GONE);
        }
        if (hasDivide) line.setVisibility(View.VISIBLE);
        else line.setVisibility(View.GONE);

        mLlWageDetail.addView(detailItem);
    }

    /**
     * Finishing right after the toast closes this screen once deletion succeeds.
     */
    @Override
    public void onDeleteSuccess() {
        showToastRes(R.string.wage_del_success);
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    /**
     * These three methods map the presenter's view callbacks onto the base activity's dialog and
     * toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_detail);
        ButterKnife.bind(this);

        context = this;
        wageId = getIntent().getLongExtra("wageId", 0);
        orgId = getIntent().getLongExtra("orgId", 0);

        initBackButton();
        // The presenter is created inside loadOrganization, and onDestroy relies on it existing.
        loadOrganization();

        DotClickReporter.report(CodeTable.WAGE_DETAIL_ENTER);
    }

    private void loadOrganization() {
        // The name comes from the local account cache. If the organization is not found, the label
        // keeps its layout text.
        OrganizationVo organizationVo = AccountManager.getInstance().findOrganization(orgId);
        if (organizationVo != null) {
            mTvOrgName.setText(organizationVo.name);
        }
        presenter = new WageDetailPresenter(orgId, wageId, this);
        presenter.loadDetail();
    }

    private void showDeleteDialog() {
        // The lambda runs when the user confirms. It records the confirm event and starts
        // deletion, whose result arrives through onDeleteSuccess or showMessage.
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            DotClickReporter.report(CodeTable.WAGE_DETAIL_DELETE_CONFIRM);
            presenter.deleteWage();
        });
        commonDialog.setTitleAndDesc(getString(R.string.wage_del), getString(R.string.wage_detail_del));
        commonDialog.setConfirmText(getString(R.string.confirm));
        commonDialog.setCancelText(getString(R.string.cancel));
        commonDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing disposes the detail load and clears the presenter's view, so callbacks
        // arriving after destruction are ignored.
        presenter.release();
    }

    @OnClick(R.id.del_layout)
    public void onDelClicked() {
        DotClickReporter.report(CodeTable.WAGE_DETAIL_DELETE);
        DotClickReporter.report(UsageEvents.WAGE_DELETE);
        showDeleteDialog();
    }

    @OnClick(R.id.download_pic)
    public void onDownloadPic() {
        DotClickReporter.report(CodeTable.WAGE_DETAIL_DOWNLOAD);
        DotClickReporter.report(UsageEvents.WAGE_DOWNLOAD);

        // The header and the scroll view's first child are captured at scale 1.0 and stacked
        // vertically. Capturing the child gets the whole content, not just the visible part of the
        // scroll view.
        try {
            Bitmap header = CommonUtils.captureView(wageHeaderLayout, 1.0f);
            Bitmap content = CommonUtils.captureView(scrollView.getChildAt(0), 1.0f);
            Bitmap bitmap = CommonUtils.mergeBitmapsVertically(header, content);
            String path = FileHelper.getAppDownloadDir();
            // A random UUID name means each save creates a new file instead of overwriting the
            // last one.
            String imgName = UUID.randomUUID().toString() + ".png";

            // try-with-resources closes the stream before the image is handed to insertImage. An
            // IOException from the write or from closing jumps to the failure toast.
            try (FileOutputStream fos = new FileOutputStream(path + File.separator + imgName)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            CommonUtils.insertImage(WageDetailActivity.this, path, imgName);

            ToastUtils.showResToast(WageDetailActivity.this, R.string.wage_save_image_success);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showResToast(WageDetailActivity.this, R.string.save_image_fail);
        }
    }

    @OnClick(R.id.admin_btn)
    public void onViewClicked() {
        DotClickReporter.report(CodeTable.WAGE_DETAIL_ADMIN);
        DotClickReporter.report(UsageEvents.WAGE_ADMIN);

        // With no admin uid the same toast is shown as when the admin is not in the organization.
        if (TextUtils.isEmpty(adminUid)) {
            showToastRes(R.string.wage_admin);
            return;
        }

        // The admin page opens only when the uid is found in the local contacts database for this
        // organization. A non-numeric uid would throw NumberFormatException from Long.valueOf.
        if (ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId, Long.valueOf(adminUid)) != null) {
            ContactAdminActivity.startWithUid(this, 4, orgId, adminUid);
        } else {
            showToastRes(R.string.wage_admin);
        }
    }

    /**
     * Hides the detail, whitens the background, and closes the screen after 1500 ms. The destroyed
     * check skips finish when the activity has already gone away during the delay.
     */
    @Override
    public void showNotFound() {
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_white));
        detailLayout.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActivityDestroyed())
                    finish();
            }
        }, 1500);
    }



    /**
     * Creates a new popup for each tap, sets the remark text, and shows it anchored to the tapped
     * icon with the left animation style.
     */
    private void showRemarkPopup(View v, String remark) {
        popupMenu = new ArrowPopup(this);
        popupMenu.setText3(remark);
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        popupMenu.setAnimationStyle(R.style.PopupMenu_left);
        popupMenu.showAtAnchor(v);
    }
}
