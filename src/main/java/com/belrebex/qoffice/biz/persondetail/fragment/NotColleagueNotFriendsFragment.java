/*
 * Shows a person who is neither a colleague nor a friend. The phone row offers SMS, copy, call
 * options and long-press copy, and the page shows either an add-friend button or a notice.
 * onCreateView inflates the layout, finds views, binds the phone actions, then decides the
 * add-friend state. With a uid, the button shows at once. With only a phone, the decision depends
 * on the first_match preference, the number's length and, for 11-character numbers, an
 * asynchronous registration check. A successful result with request code 10000 puts the button
 * into a disabled sent state.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.friends.VerificationActivity;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Map;

public class NotColleagueNotFriendsFragment extends PersonDetailBaseFragment {

    private TextView noCaiyunView;
    private View msnView;

    private View phoneLayout;
    /**
     * addFriendButton is found in onCreateView, not in initViews, but before any add-friend state
     * is set.
     */
    protected TextView mobileText, addFriendButton;
    private View mobileButton;

    private String uid;
    private String phone;

    private View buttonLayout;

    /**
     * Queries a single-entry list and reads the map back with the same key. "" + phone turns a
     * null into the text null instead of failing. Returns null when there is no map or no entry.
     */
    private PhoneContactState queryContactState(String phone) {
        ArrayList<String> phones = new ArrayList<>();
        phones.add("" + phone);

        Map<String, PhoneContactState> stateMap = AppDataManager.getInstance().getFriendsSource().getPhoneContactStates(phones);
        if (stateMap != null) {
            return stateMap.get("" + phone);
        }

        return null;
    }


    public static NotColleagueNotFriendsFragment newInstance(String uid, String phone) {
        NotColleagueNotFriendsFragment fragment = new NotColleagueNotFriendsFragment();
        Bundle params = new Bundle();
        params.putString("uid", uid);
        params.putString("phone", phone);
        fragment.setArguments(params);
        return fragment;
    }


    private void initViews(View view, LayoutInflater inflater) {
        noCaiyunView = (TextView) view.findViewById(R.id.person_nocaiyun);
        phoneLayout = (View) view.findViewById(R.id.phone_layout);
        mobileText = (TextView) view.findViewById(R.id.mobile_tv);
        mobileButton = (View) view.findViewById(R.id.img_mobile);
        msnView = view.findViewById(R.id.img_msn);
    }

    /**
     * true shows the button and hides the notice; false only shows the notice and leaves the
     * button layout as the layout file sets it.
     */
    private void updateAddFriendView(boolean isCaiYunFriend) {
        if (isCaiYunFriend) {
            setupAddFriendButton();
            noCaiyunView.setVisibility(View.GONE);
        } else {
            noCaiyunView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a phone, the phone row keeps its layout visibility and gets no listeners.
     */
    private void bindContactActions() {
        if (TextUtil.isNullText(phone))
            return;
        phoneLayout.setVisibility(View.VISIBLE);

        mobileText.setText(phone);
        mobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SMS is sent only when the host is PersonDetailActivity, which supplies the
                // display name.
                if (getBaseActivity() instanceof PersonDetailActivity) {
                    String name = ((PersonDetailActivity) getBaseActivity()).getName();
                    PersonDetailActions.sendSms(getBaseActivity(), "", phone, name, String.valueOf(uid));
                }
            }
        });

        phoneLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                CallOptionDialogs.showCopyDialog(getBaseActivity(), phone);
                return true;
            }
        });

        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An 11-character number opens the call options with the keyboard flag true, and
                // any other length with it false. For example, 13800000000 gets true and
                // +8613800000000 gets false.
                if (phone.length() == 11) {
                    showPhoneActions(phone, true, true);
                } else {
                    showPhoneActions(phone, true, false);
                }
            }
        });

        msnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailActions.copyText(getBaseActivity(), phone);
            }
        });
    }

    /**
     * Shows the button layout, with the contact state looked up using uid as the key. If the state
     * is Sended, the button turns gray, disabled and labelled as sent. Otherwise a debounced click
     * reports the analytics event and opens VerificationActivity.
     */
    protected void setupAddFriendButton() {
        buttonLayout.setVisibility(View.VISIBLE);
        PhoneContactState mContactState = queryContactState(uid);
        if (mContactState != null && mContactState == PhoneContactState.Sended) {
            addFriendButton.setText(getString(R.string.addfriend_succerr));
            addFriendButton.setTextColor(getResources().getColor(R.color.c_gray5));
            addFriendButton.setEnabled(false);
        } else {
            addFriendButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(EventIds.contactdetailsAddfriendClick);

                    String name = "";
                    SourceEnum source = null;
                    if (getBaseActivity() != null && getBaseActivity() instanceof PersonDetailActivity) {
                        name = ((PersonDetailActivity) getBaseActivity()).getTribeName();
                        source = ((PersonDetailActivity) getBaseActivity()).getSource();
                    }

                    // A missing source or SOURCE_CONTACTS is passed on as SOURCE_NULL. The name
                    // stays empty unless the host is PersonDetailActivity.
                    if (source == null || source == SourceEnum.SOURCE_CONTACTS) {
                        source = SourceEnum.SOURCE_NULL;
                    }

                    VerificationActivity.startFromFragment(NotColleagueNotFriendsFragment.this, uid, phone, source, name);
                }
            });
            addFriendButton.setEnabled(true);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // After success, the button gets the same text, gray color and disabled state as the
            // Sended case in setupAddFriendButton.
            if (requestCode == 10000) {
                addFriendButton.setText(getString(R.string.addfriend_succerr));
                addFriendButton.setTextColor(getResources().getColor(R.color.c_gray5));
                addFriendButton.setEnabled(false);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
            phone = getArguments().getString("phone");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View baseView = inflater.inflate(R.layout.fragment_notc_notf, null);
        initViews(baseView, inflater);

        buttonLayout = baseView.findViewById(R.id.fnn_buttom_text_layout);
        addFriendButton = (TextView) baseView.findViewById(R.id.fnn_buttom_text);
        // The notice is visible by default and hidden only when a branch below confirms the
        // person.
        noCaiyunView.setVisibility(View.VISIBLE);
        bindContactActions();
        // Any non-empty uid shows the button directly, with no lookup.
        if (!TextUtil.isNullText(uid)) {
            noCaiyunView.setVisibility(View.GONE);
            updateAddFriendView(true);
        } else if (!TextUtil.isNullText(phone)) {
            // When first_match is set, the local friends source decides, and a non-friend leaves
            // the notice showing. Otherwise, any length other than 11 counts as not registered,
            // and an 11-character number is checked asynchronously, with the callback choosing the
            // view.
            if (PrefsHelper.getInstance().getBoolean("first_match")) {
                if (AppDataManager.getInstance().getFriendsSource().isFriend(phone)) {
                    updateAddFriendView(true);
                }
            } else if (phone.length() != 11) {
                updateAddFriendView(false);
            } else {
                AppDataManager.getInstance().getFriendsSource().checkMobileRegistered(phone, new DataCallback2<Boolean>(getBaseActivity()) {

                    @Override
                    public void onDataSuccess(Boolean isCaIYunFriend) {
                        if (isCaIYunFriend) {
                            updateAddFriendView(true);
                        } else {
                            updateAddFriendView(false);
                        }
                    }
                });
            }
        }
        return baseView;
    }
}
