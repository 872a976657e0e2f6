/*
 * Pager screen listing invoice titles, with one page per title plus a trailing empty page for
 * adding. onCreate asks the presenter for admin permission, and setAdmin triggers the first load.
 * The presenter's results arrive through showInvoices and onInvoiceDeleted, which refresh the
 * adapter, page indicator, total and scan button. Adding goes to AddOrEditInvoiceActivity with
 * request code 10001, and successful results reload the list. The selected page's invoice is
 * published in the static currentInvoice until the activity is destroyed.
 */
package com.belrebex.qoffice.biz.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.invoice.adapter.InvoicePagerAdapter;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends AppBaseActivity<InvoicePresenter> implements InvoiceView,
        InvoicePagerAdapter.OnDeleteListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.tv_page_total)
    TextView mTvPageTotal;
    @BindView(R.id.fi_scan)
    View mFiScan;
    private InvoicePagerAdapter pagerAdapter;
    /**
     * The list last given to showInvoices, including the trailing add page, indexed like the pager
     * positions.
     */
    private List<InvoiceVo> invoices;
    private int currentPage;

    /**
     * Static, so it can be read without a reference to this activity; it follows the selected page
     * and holds the blank InvoiceVo when the add page is showing.
     */
    public static InvoiceVo currentInvoice;
    /**
     * Boxed so that null means the permission answer has not arrived; setAdmin treats null as a
     * change.
     */
    private Boolean admin;

    public static void start(Context startingContext) {
        Intent intent = new Intent(startingContext, InvoiceListActivity.class);
        startingContext.startActivity(intent);
    }

    /**
     * Reloads from page 0 only on the first answer or when the value changes, so a repeated
     * identical answer does not refetch.
     */
    private void setAdmin(boolean admin) {
        if (this.admin == null || !this.admin.equals(admin)) {
            this.admin = admin;
            getPresenter().loadInvoices(0);
        }
    }

    /**
     * Shows a 1-based position: index 0 displays as "1".
     */
    private void updatePageIndicator() {
        StringBuilder sb = new StringBuilder();
        sb.append(currentPage + 1);
        mTvPage.setText(sb.toString());
    }

    private void updatePageTotal(int pageTotal) {
        StringBuilder sb = new StringBuilder();
        sb.append("/").append(pageTotal);
        mTvPageTotal.setText(sb.toString());
    }

    @Override
    public void showInvoices(List<InvoiceVo> data, int page) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // trailing empty item is the page for adding a new invoice
        data.add(new InvoiceVo());
        invoices = data;
        // The adapter, transformer and page listener are created on the first call only. admin is
        // captured at that point, so a later admin change does not reach the existing adapter.
        // Later calls re-set the adapter so the pager rebuilds its pages from the new data.
        if (pagerAdapter == null) {
            mViewPager.setPageTransformer(true, new InvoicePageTransformer());
            pagerAdapter = new InvoicePagerAdapter(this, data, this, admin);
            mViewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side alive, so neighbouring cards stay laid out for
            // the transformer.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    updatePageIndicator();
                    updateScanButton(position, pagerAdapter.getCount());
                    currentInvoice = invoices.get(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            pagerAdapter.updateInvoices(data);
            mViewPager.setAdapter(pagerAdapter);
        }

        // A non-zero page is scrolled to; page 0 only resets the index, leaving the pager on
        // whatever item it already shows.
        if (page != 0) {
            currentPage = page;
            mViewPager.setCurrentItem(page);
        } else {
            currentPage = 0;
        }
        updatePageIndicator();
        // The total counts the add page too: three invoices show "/4".
        updatePageTotal(data.size());
        updateScanButton(currentPage, data.size());
        currentInvoice = invoices.get(currentPage);
    }

    /**
     * Hidden only on the last page, the add page, and shown on every invoice page.
     */
    private void updateScanButton(int position, int pageCount) {
        mFiScan.setVisibility(position == pageCount - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    public void onInvoiceDeleted(long id) {
        pagerAdapter.removeInvoice(id);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentPage);
        updatePageTotal(pagerAdapter.getCount());
        invoices.remove(new InvoiceVo(id));
        currentInvoice = invoices.get(currentPage);
    }

    @OnClick({R.id.fi_add, R.id.fi_scan})
    void btnClick(View v) {
        switch (v.getId()) {
            case R.id.fi_add:
                // Before the permission answer arrives, admin is null and the form opens as
                // non-admin.
                AddOrEditInvoiceActivity.startForAdmin(this, admin != null ? admin : false, 10001);
                break;
            case R.id.fi_scan:
                QrcodeActivity.openCameraWithPermission(this);
                break;
            default:
        }
    }

    @Override
    public void delete(long id) {
        getPresenter().deleteInvoice(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reload: 10001, from the add form, goes back to the first page,
        // and 10002 reloads the page being viewed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                getPresenter().loadInvoices(0);
            } else if (requestCode == 10002) {
                getPresenter().loadInvoices(currentPage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // A failed permission check counts as non-admin, which still triggers the first load
        // through setAdmin.
        disposables.add(getPresenter().hasAdminPermission()
                .subscribe(this::setAdmin, throwable -> setAdmin(false)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive this screen.
        currentInvoice = null;
    }
}
