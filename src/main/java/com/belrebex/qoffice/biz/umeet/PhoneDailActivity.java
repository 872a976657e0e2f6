/*
 * A dial-pad screen that builds a phone number from key presses, clipboard digits or a tapped
 * search result, shows it, and asks PhoneSearchPresenter for matching entries after every change.
 * The number lives in the phoneNumber builder, which is capped at 15 characters before each
 * display and search. Search results arrive through showSearchResults and are kept only while they
 * match the current number. Pressing call turns the number into an SNSearchItem, taking the name
 * and uid from a matching result when there is one, and hands it to the OrgApi service to place
 * the call.
 */
package com.belrebex.qoffice.biz.umeet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.qoffice.biz.umeet.adapter.DialAdapter;
import com.belrebex.qoffice.biz.umeet.adapter.SearchPhoneAdapter;
import com.belrebex.router.model.SNSearchItem;
import com.belrebex.router.service.OrgApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Desc:通过电话号码拨打电话
 */
public class PhoneDailActivity extends SwipeBackActivity implements PhoneSearchView {
    @BindView(R2.id.back)
    FontIcon back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.lv_record)
    ListView lvRecord;
    @BindView(R2.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R2.id.gv_dial)
    GridView gvDial;
    @BindView(R2.id.fiw_call)
    FontIconWidget fiwCall;

    /**
     * Created and attached in onCreate and detached in onDestroy. It reports back through
     * showSearchResults and showMessage.
     */
    PhoneSearchPresenter presenter;

    private Unbinder unbinder;
    private DialAdapter dialAdapter;
    private SearchPhoneAdapter searchPhoneAdapter;
    /**
     * The latest accepted search results. currentSearchItem looks up the dialed number here.
     */
    private List<SNSearchItem> searchItems;
    

    /**
     * Holds the dialed number. edtPhoneNumber only displays it after each change.
     */
    StringBuilder phoneNumber = new StringBuilder();
    /**
     * Set by a long press on the delete key, so the click that follows that press removes no
     * digit.
     */
    boolean deleteHeld = false;

    /**
     * Truncates the given builder in place, so the caller's number is shortened too: 17 digits
     * become their first 15. A second call in a row changes nothing, because it finds a length of
     * 15.
     */
    final String limitPhoneNumber(StringBuilder phoneNumber) {
        if (phoneNumber.length() > 15) {
            phoneNumber.setLength(15);
        }
        return phoneNumber.toString();
    }

    /**
     * 获取当前应该被呼叫的Item
     */
    private SNSearchItem currentSearchItem() {
        String currentPhone = phoneNumber.toString();
        SNSearchItem currenSearchItem = null;
        // Each match overwrites the previous one, so when phones are duplicated the last matching
        // item wins.
        if (!CollectionUtils.isEmptyCollection(searchItems)) {
            for (SNSearchItem item : searchItems) {
                if (item.getPhone().equals(currentPhone)) {
                    currenSearchItem = item;
                }
            }
        }
        // When nothing matches, or there are no results yet, the item has only its phone set and
        // its name and uid are left unset.
        if (currenSearchItem == null) {
            currenSearchItem = new SNSearchItem();
            currenSearchItem.setPhone(currentPhone);
        }
        return currenSearchItem;
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, PhoneDailActivity.class));
    }

    @Override
    public void showSearchResults(List<SNSearchItem> items, String searchFor) {
        // Results for an older query are dropped. If "13" was searched and then "138" typed, a
        // late reply for "13" does not replace the list.
        if (searchFor.equals(phoneNumber.toString())) {
            searchItems = items;
            // The adapter is created on the first accepted reply and reused after that.
            if (searchPhoneAdapter == null) {
                searchPhoneAdapter = new SearchPhoneAdapter(items, this, searchFor);
                lvRecord.setAdapter(searchPhoneAdapter);
            } else {
                searchPhoneAdapter.updateItems(items, searchFor);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick(R2.id.back)
    public void back() {
        hideKeyboard();
        finish();
    }

    @OnClick(R2.id.fiw_call)
    public void callByPhone() {
        // An empty number places no call.
        if (TextUtils.isEmpty(phoneNumber.toString())) {
            return;
        }
        SNSearchItem searchItem = currentSearchItem();

        OrgApi orgService = Router.getService(OrgApi.class, "app");
        orgService.doAPhoneCall(this,searchItem.getPhone(), searchItem.getName(), searchItem.getUid());

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial);
        unbinder = ButterKnife.bind(this);
        presenter = new PhoneSearchPresenter();
        presenter.attachView(this);
        dialAdapter = new DialAdapter(this);
        gvDial.setAdapter(dialAdapter);
        gvDial.setOnItemClickListener((parent, view, position, id) -> {
            // Grid position 9 pastes. Only the digits of the clipboard text are appended, and
            // nothing changes when the clipboard or its digits are empty.
            if (position == 9) {
                CharSequence clipy = DeviceUtils.getClipboardText();
                if (TextUtils.isEmpty(clipy)) {
                    return;
                }
                String s = CommonUtils.extractDigits(clipy.toString());
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                phoneNumber.append(s);
            } else if (position == 11) {
                // Position 11 is delete. If a long press has just set deleteHeld, the click that
                // follows only clears the flag.
                if (deleteHeld) {
                    deleteHeld = false;
                    return;
                }

                // On an empty number, delete returns before the display and the search are
                // refreshed.
                if (phoneNumber.length() > 0) {
                    phoneNumber.deleteCharAt(phoneNumber.length() - 1);
                } else {
                    return;
                }
            } else {
                // Any other position appends that key's value from the adapter.
                phoneNumber.append(dialAdapter.getItem(position));
            }
            // Both calls trim the builder to 15 characters. A paste that makes the number longer
            // is cut once, then shown and searched at that length.
            edtPhoneNumber.setText(limitPhoneNumber(phoneNumber));
            presenter.searchPhone2(limitPhoneNumber(phoneNumber));
        });
        gvDial.setOnItemLongClickListener((parent, view, position, id) -> {

            if (position == 11) {
                deleteHeld = true;
                // keeps deleting digits every 100 ms while the delete key is held
                Flowable<Long> deleteTick = Flowable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true);

                BackspaceSubscriber subscriber = new BackspaceSubscriber(this);
                deleteTick.subscribe(subscriber);
                disposables.add(subscriber);
            }
            // Returning false leaves the event unconsumed, so the grid can still deliver a click,
            // which deleteHeld then skips.
            return false;
        });
        lvRecord.setOnItemClickListener((parent, view, position, id) -> {
            // A tapped search result replaces the whole number instead of being appended to it.
            phoneNumber.setLength(0);
            phoneNumber.append(searchPhoneAdapter.getPhoneAt(position));
            edtPhoneNumber.setText(limitPhoneNumber(phoneNumber));
            presenter.searchPhone2(limitPhoneNumber(phoneNumber));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

}
