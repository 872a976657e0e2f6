/*
 * Shows invoice titles in a RecyclerView and hands the tapped one back to the caller. Tapping a
 * row's container puts its InvoiceVo into a result Intent, sets RESULT_OK on the hosting activity
 * and finishes it. The activity also supplies the inflater, the elevation and the text colors. The
 * list reference is kept as given and read at bind time, and a null list shows no rows.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectInvoiceAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<InvoiceVo> invoices;


    public SelectInvoiceAdapter(Activity activity, List<InvoiceVo> invoices) {
        this.activity = activity;
        this.invoices = invoices;
    }


    class InvoiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_tax_number)
        TextView mTxtTaxNumber;
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.ll_container)
        View mContainer;

        InvoiceHolder(View itemView) {
            super(itemView);
            // Elevation is set once when the holder is created, not on each bind, so recycled rows
            // keep it.
            ViewCompat.setElevation(itemView, activity.getResources().getDimensionPixelSize(R.dimen.invoice_elevation));
            ButterKnife.bind(this, itemView);
        }
    }

    private int invoiceCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return invoices == null ? 0 : invoices.size();
    }

    @Override
    public int getItemCount() {
        return invoiceCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever returns InvoiceHolder, so this check just guards the cast.
        if (viewHolder instanceof InvoiceHolder) {
            InvoiceHolder holder = (InvoiceHolder) viewHolder;

            final InvoiceVo invoice = invoices.get(i);
            holder.mTxtTitle.setText(invoice.getOrgName());
            // A null or empty tax number hides the view with GONE, so it takes no space. VISIBLE
            // is set again in the other branch because a recycled holder may still be hidden from
            // an earlier item.
            if (TextUtils.isEmpty(invoice.getTaxNumber())) {
                holder.mTxtTaxNumber.setVisibility(View.GONE);
            } else {
                holder.mTxtTaxNumber.setVisibility(View.VISIBLE);
                holder.mTxtTaxNumber.setText(invoice.getTaxNumber());
            }

            // Personal titles get one fixed label in yellow, all others a second fixed label in
            // blue.
            if (invoice.getIsPersonal()) {
                holder.mTxtType.setText("个人私用");
                holder.mTxtType.setTextColor(activity.getResources().getColor(R.color.c_a_yellow));
            } else {
                holder.mTxtType.setText("单位公用");
                holder.mTxtType.setTextColor(activity.getResources().getColor(R.color.c_a_blue));
            }

            // The listener is replaced on each bind so it captures this row's invoice. The
            // debouncing listener ignores repeat clicks in quick succession.
            holder.mContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Intent intent = new Intent();
                    // The receiving screen reads the title under paramInvoice. It travels as a
                    // Parcelable, so codeBitmap does not arrive.
                    intent.putExtra("paramInvoice", invoice);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false so RecyclerView can attach the row itself while the parent still
        // supplies the layout params.
        return new InvoiceHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_invoice, viewGroup, false));
    }
}
