/*
 * Lists the invoice titles handed over by the caller so that one can be selected. start stores the
 * list as a parcelable array list under "data" and launches the screen for a result. onCreate
 * reads the list back and gives it to SelectInvoiceAdapter inside a vertical RecyclerView.
 */
package com.belrebex.qoffice.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.invoice.adapter.SelectInvoiceAdapter;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class SelectInvoiceActivity extends AppBaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private SelectInvoiceAdapter adapter;
    private ArrayList<InvoiceVo> invoices;

    /**
     * Launched for a result, so the caller can match the reply by requestCode.
     */
    public static void start(Activity context, ArrayList<InvoiceVo> invoices, int requestCode) {
        Intent intent = new Intent(context, SelectInvoiceActivity.class);
        intent.putParcelableArrayListExtra("data", invoices);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets exactly the list read from the intent; a missing extra gives null.
        invoices = getIntent().getParcelableArrayListExtra("data");
        adapter = new SelectInvoiceAdapter(this, invoices);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }
}
