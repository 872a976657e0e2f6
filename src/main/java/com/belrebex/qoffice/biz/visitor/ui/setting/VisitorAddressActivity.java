/*
 * Shows the visitor address list in settings and lets the user add, edit and delete entries.
 * onCreate binds the views and attaches the adapter to the shared addresses list. It then loads
 * the addresses from the cached configuration, followed by the server list, and each non-empty
 * result replaces the list. The adapter calls back into onEditAddress and onDeleteAddress, and
 * added or edited entries come back through onActivityResult. Each local change to addresses is
 * followed by notifyDataSetChanged and by writing the whole list to the repository's cache, so the
 * cache follows what is shown.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;

public class VisitorAddressActivity extends SwipeBackActivity implements VisitorAddressAdapter.AddressActionListener {

    @BindView(R.id.address_list)
    RecyclerView      recyclerView;
    @BindView(R.id.add_btn)
    LinearLayout      addBtn;
    /**
     * Backing list shared by reference with the adapter; it is changed in place and never
     * reassigned, so the adapter keeps rendering this same instance.
     */
    private ArrayList<VisitAddress> addresses;
    private VisitorAddressAdapter   adapter;
    private VisitRepository                visitService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_address);
        ButterKnife.bind(this);
        initBack();
        visitService = new VisitRepository();

        addresses = new ArrayList<>();
        adapter = new VisitorAddressAdapter(this, addresses);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Cached configuration first, then the address list from the server
        disposables.add(Observable.concat(visitService.getCachedVisitConf().map(new Function<VisitConf, ArrayList<VisitAddress>>() {

            @Override
            public ArrayList<VisitAddress> apply(VisitConf visitConf) throws Exception {
                // A missing configuration or an empty address list maps to an empty list instead
                // of null, and the subscriber then skips it.
                return (visitConf == null || CollectionUtils.isEmptyCollection(visitConf.getAddressList()))
                        ? new ArrayList<VisitAddress>()
                        : visitConf.getAddressList();
            }
        }), visitService
                .getVisitAddressList())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(visitAddresses -> {
                    // concat subscribes to the server call only after the cache source completes,
                    // so cached addresses show first and the server list then overwrites them. An
                    // empty emission is ignored, so an empty server reply leaves the cached
                    // entries on screen.
                    if (CollectionUtils.isNotEmptyCollection(visitAddresses)) {
                        addresses.clear();
                        addresses.addAll(visitAddresses);
                        adapter.notifyDataSetChanged();
                    }

                }, throwable -> {
                    // An error from either source ends the whole stream; its message is shown as a
                    // toast.
                    ErrorMessages.handleVisitError(throwable, (errorCode, message) -> {
                        showToast(message);
                    });
                }));

        // Records an analytics event under the visitor address setting code each time the screen
        // is created.
        DotClickReporter.report(CodeTable.VISITOR_ADDRESS_SETTING);
    }




    @Override
    public void onEditAddress(VisitAddress visitAddress) {
        // Opens the editor with the entry's id and current text; the list itself is not changed
        // here.
        VisitorAddOREditAddressActivity.start(this, visitAddress.getAddressId(), visitAddress.getAddress());
    }

    @OnClick(R.id.add_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_btn) {
            VisitorAddOREditAddressActivity.startForTemporary(this, false);
        }
    }

    @Override
    public void onDeleteAddress(VisitAddress visitAddress) {
        // Deletion runs only after the user confirms in the dialog.
        CommonDialog dialog = new CommonDialog(this, () -> deleteAddress(visitAddress));
        dialog.setTitleText(getString(R.string.visitor_setting_address_del_confirm));
        dialog.show();
    }

    /**
     * Deletes on the server first; the local list and cache change only in onComplete, so a failed
     * call leaves the screen as it was.
     */
    private void deleteAddress(VisitAddress visitAddress) {
        showProgressDialog();
        visitService.delVisitAddress(visitAddress.getAddressId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        if (CollectionUtils.isNotEmptyCollection(addresses)) {
                            // remove relies on VisitAddress equality to drop the entry the adapter
                            // reported. The cache is then rewritten from the remaining list.
                            addresses.remove(visitAddress);
                            adapter.notifyDataSetChanged();
                            visitService.setCachedAddressList(addresses);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The progress dialog is hidden on both the success and the error path, so
                        // it does not stay up once the call ends.
                        hideProgressDialog();
                        ErrorMessages.handleVisitError(throwable, (errorCode, message) -> {
                            showToast(message);
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result without an addressId extra reads as -1.
            long addressId = data.getLongExtra("addressId", -1);
            String address = data.getStringExtra("address");
            // Request code 1000 is handled as an addition and 1001 as an edit; any other code is
            // ignored.
            if (requestCode == 1000) {
                addAddress(addressId, address);
            } else if (requestCode == 1001) {
                updateAddress(addressId, address);
            }

        }
    }

    private void addAddress(long addressId, String address) {
        VisitAddress visitAddress = new VisitAddress();
        visitAddress.setAddressId(addressId);
        visitAddress.setAddress(address);
        // New entries go to index 0, so the latest addition shows at the top. The id comes from
        // the editor's result, not from a server call made here.
        addresses.add(0,visitAddress);
        adapter.notifyDataSetChanged();
        visitService.setCachedAddressList(addresses);
    }

    private void updateAddress(long addressId, String address) {
        if (CollectionUtils.isNotEmptyCollection(addresses)) {
            // Matches by id and stops at the first match. If no entry has the id (for example, id
            // 5 when only 3 and 4 are listed), nothing changes, but the adapter is still refreshed
            // and the cache rewritten.
            for (VisitAddress visitAddress : addresses) {
                if (visitAddress.getAddressId() == addressId) {
                    visitAddress.setAddress(address);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        visitService.setCachedAddressList(addresses);
    }

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorAddressActivity.class);
        context.startActivity(intent);
    }
}
