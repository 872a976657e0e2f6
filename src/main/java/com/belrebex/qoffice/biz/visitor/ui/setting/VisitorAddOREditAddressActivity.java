/*
 * Lets the user type a visitor address and returns it to the calling activity as a result. The
 * extras select one of three modes. Temporary mode returns the text without contacting the server.
 * An addressId of -1 adds a new address on the server and returns the id it assigns, and any other
 * id edits that address. The save button is enabled only while the input holds text, and the
 * trimmed text must still be non-empty to save.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

public class VisitorAddOREditAddressActivity extends SwipeBackActivity implements LimitEditText.TextEditListener {

    @BindView(R.id.content_et)
    LimitEditText contentEt;
    @BindView(R.id.save_btn)
    TextView saveBtn;

    @BindView(R.id.title)
    TextView titleTv;

    /**
     * -1 marks a new address. After a successful add it holds the id returned by the server.
     */
    private long addressId;
    private String address;
    /**
     * When true, the result carries only the address text and no server call is made.
     */
    private boolean temporary;
    private VisitRepository repository;

    /**
     * Pass -1 as addressId to add instead of edit. The screen starts for a result with request
     * code 1001, and the caller receives "addressId" and "address" in it.
     */
    public static void start(Activity activity, long addressId, String address) {
        Intent intent = new Intent(activity, VisitorAddOREditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Uses request code 1000 and stores the flag under the "istTemporary" key that onCreate reads
     * back. No addressId is passed, so it stays -1.
     */
    public static void startForTemporary(Activity activity, boolean isTemporary) {
        Intent intent = new Intent(activity, VisitorAddOREditAddressActivity.class);
        intent.putExtra("istTemporary", isTemporary);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor_address);
        // This screen sets its own layout and binds explicitly before reading the extras. Missing
        // extras give -1, null and false.
        ButterKnife.bind(this);
        initBack();
        repository = new VisitRepository();
        addressId = getIntent().getLongExtra("addressId", -1L);
        address = getIntent().getStringExtra("address");
        temporary = getIntent().getBooleanExtra("istTemporary", false);
        // Starts disabled. onTextEdited, registered at the end of onCreate, toggles it as the text
        // changes.
        saveBtn.setEnabled(false);
        if (!TextUtils.isEmpty(address)) {
            contentEt.setContent(address);
            contentEt.setSelection(address.length());
        }
        // Chooses the title from the extras: no id gives an add title (temporary or regular), and
        // any id gives the edit title.
        if (addressId == -1) {
            if (temporary)
                titleTv.setText(R.string.visitor_setting_add_temporary_address);
            else
                titleTv.setText(R.string.visitor_setting_add_address);
        } else {
            titleTv.setText(R.string.visitor_setting_edit_address);
        }

        contentEt.setMoreAction(this);
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // Nothing happens when checkContent returns false.
        if (contentEt.checkContent()) {
            address = contentEt.getContentEt().getText().toString().trim();
            // Text of only spaces passes the button check but not this one. For example, "  " has
            // length 2, trims to "" and is refused with a toast.
            if (TextUtils.isEmpty(address)) {
                showToastRes(R.string.visitor_add_address_empty);
                return;
            }
            // One result intent serves every branch and is filled in whichever callback finishes
            // the screen.
            Intent intent = new Intent();
            // Temporary addresses only go back to the caller, so no addressId is put in the
            // result.
            if (temporary) {
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // The id returned by the server replaces -1 before it goes into the result, so the
                // caller receives the new address's id.
                if (addressId == -1)
                    disposables.add(repository.addVisitAddress(address).compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(new io.reactivex.functions.Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    addressId = aLong;
                                    intent.putExtra("addressId", addressId);
                                    intent.putExtra("address", address);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ErrorMessages.handleVisitError(throwable,
                                            (c, m) -> showToast(m));
                                }
                            }));
                else {
                    // The edit is subscribed with a CompletableObserver, so its Disposable only
                    // becomes available in onSubscribe, where it is added to disposables.
                    repository.editVisitAddress(addressId, address).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(new io.reactivex.CompletableObserver() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onComplete() {
                                    // Returns the unchanged id with the trimmed address, then
                                    // finishes.
                                    hideLoading();
                                    intent.putExtra("addressId", addressId);
                                    intent.putExtra("address", address);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorMessages.handleVisitError(e,
                                            (c, m) -> showToast(m));
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onTextEdited(Editable s) {
        // Any non-empty text, including only spaces, enables saving. The trimmed check in
        // onViewClicked catches the spaces-only case.
        if (s != null && s.length() > 0) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }
}
