/*
 * Activity shown as a bottom dialog that lists the address strings handed in by the caller and
 * returns the one picked as the "address" extra with RESULT_OK. Callers launch it through
 * startForResult, which stores the list under "addresses" and plays a slide-in animation. onCreate
 * reads that list back and hands it to the adapter, which reports taps to onAddressClick. Adding
 * an address opens another screen, and an OK result from it with request code 1000 is passed on as
 * this page's own result. Taps on the container or close icon and address picks all leave through
 * onBackPressed, which pairs finish with the slide-out animation.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.visitor.ui.adapter.AddressAdapter;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddOREditAddressActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class AddressListDialog extends AppBaseActivity
        implements AddressAdapter.OnAddressClickListener {

    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;
    private AddressAdapter adapter;
    /**
     * Starts empty but is replaced in onCreate by the list from the launching intent.
     */
    private List<String> addresses = new ArrayList<>();

    public static void startForResult(
            Activity from,
            int requestCode,
            ArrayList<String> addresses) {
        Intent intent = new Intent(from, AddressListDialog.class);
        // The list must stay an ArrayList because the extra is stored as a Serializable and read
        // back with the same key in onCreate.
        intent.putExtra("addresses", addresses);
        from.startActivityForResult(intent, requestCode);
        // An exit animation of 0 leaves the calling activity without any transition while this
        // page slides in.
        from.overridePendingTransition(R.anim.bottom_anim_dialog_in, 0);
    }

    @Override
    public void onAddressClick(String address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        // The result is set before leaving because the caller receives whatever was set when this
        // activity finishes.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @OnClick(R.id.tv_add_address)
    public void addAddress() {
        VisitorAddOREditAddressActivity.startForTemporary(this, true);
    }

    @OnClick(R.id.ll_container)
    public void closePage() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results from request code 1000 are forwarded, and each is copied into a fresh
            // intent under the same "address" key that onAddressClick uses.
            if (requestCode == 1000) {
                String address = data.getStringExtra("address");
                Intent intent = new Intent();
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                // Calls finish directly, so this path skips the slide-out animation that
                // onBackPressed adds.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must run after finish so the slide-out animation applies to this closing activity.
        overridePendingTransition(R.anim.bottom_anim_dialog_out, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A colour with zero alpha makes the window background fully transparent, so only the
        // inflated layout paints.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        getWindow().getDecorView().setBackgroundDrawable(null);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
        // Unchecked cast of the Serializable extra written by startForResult.
        addresses = (List<String>) getIntent().getSerializableExtra("addresses");

        adapter = new AddressAdapter(this, R.layout.address_item, addresses);
        adapter.setOnAddressClickListener(this);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.setAdapter(adapter);
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }
}
