/*
 * Keeps an editable row of mail recipients, where each address is shown as a coloured chip in a
 * flow layout placed ahead of a single auto-complete input that always stays the flow's last
 * child. Typed text becomes a chip on space, Enter or focus loss, and suggestions come from an
 * asynchronous recent-contact search. Backspace on an empty input first highlights the last chip
 * and then removes it. The add button opens a person or receiver picker with a mode-specific
 * request code. addressList and the chips stay index-aligned, and every add and remove path
 * updates both together.
 */
package com.belrebex.mail.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsck.k9.mail.Address;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.detail.adapter.RecentContactAdapter;
import com.belrebex.mail.extract.MailAddresses;
import com.belrebex.mail.manager.contact.RecentContactManager;
import com.belrebex.mail.util.AddressValidator;
import com.belrebex.mail.vo.RecentMailContactVo;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.launch.SelectReceiverRouter;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

public class ItemWriteMailContacts extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Holds one Address per chip, in chip order, so index i here matches flow child i. Selection,
     * deletion and revalidation all depend on that alignment.
     */
    private ArrayList<Address> addressList = new ArrayList<>();

    /**
     * Chips occupy indexes 0 to childCount-2 and the input is the last child, so loops stop at
     * childCount-1 and new chips go in at childCount-1.
     */
    private FlowLayout recipientFlow;
    private View addButton;
    private TextView titleView;
    private LinearLayout itemLayout;
    private View itemView;
    private AutoCompleteTextView addressInput;
    private LayoutInflater inflater;

    /**
     * Passed to the picker screens so their results can be routed back to this row; set by
     * setType.
     */
    private int requestCode;
    /**
     * Only turned on in setType, so it stays on if setType is later called with mode 2 or 3.
     */
    private boolean activityCallbackEnabled;
    /**
     * When true, validateAddress also marks addresses that MailAddresses reports as extracted as
     * invalid (type 2).
     */
    private boolean checkExit = false;
    /**
     * Cleared on every add and by resetChipStates; when set, deleteLast removes the last chip
     * straight away instead of highlighting it first.
     */
    private boolean pendingDelete;
    /**
     * Created on the first non-empty search result and then refilled with setContacts, so the
     * input keeps one adapter instance.
     */
    private RecentContactAdapter dropDownAdapter;


    public ItemWriteMailContacts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWriteMailContacts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(R.layout.item_write_mail, this);
        recipientFlow = (FlowLayout)itemView.findViewById(R.id.fl_mail_write_to);
        addButton = itemView.findViewById(R.id.tv_mail_write_add);
        titleView = (TextView)itemView.findViewById(R.id.tv_mail_write_title);
        itemLayout = (LinearLayout)itemView.findViewById(R.id.item_layout);

        // The flow is passed only for layout params and attachToRoot is false; setupInput adds the
        // input itself so that it becomes the first and thus last-staying child.
        addressInput = (AutoCompleteTextView)inflater.inflate(R.layout.item_mail_write_et_to, recipientFlow, false);

    }


    private void init(Context context) {
        this.context = context;
        initViews();
        setupInput();
    }

    private void setupInput() {
        bindListeners();
        // Must run before any chip is added, because chip insertion at childCount-1 assumes the
        // input is already the last child.
        recipientFlow.addView(addressInput);
        addressInput.setVisibility(GONE);
        addressInput.setDropDownBackgroundDrawable(null);
        // Positions the suggestion drop-down against the view carrying this component's id.
        addressInput.setDropDownAnchor(getId());
        addButton.setVisibility(INVISIBLE);
    }

    private void bindListeners() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // A trailing space commits the typed text as a chip; a text of only spaces is not
                // committed but still keeps the cursor shown.
                if (editable.toString().endsWith(" ")) {
                    if (!editable.toString().trim().equals("")) {
                        addAddressText(editable.toString());
                        // Clearing the text fires this watcher again with an empty Editable, which
                        // takes the final branch and dismisses the drop-down.
                        addressInput.setText("");
                    }
                    addressInput.setCursorVisible(true);
                } else if (editable.length() > 0) {
                    // Typing drops any chip highlight so a later backspace edits text instead of
                    // deleting a chip.
                    resetChipStates();
                    addressInput.setCursorVisible(true);
                    // The search answers through a callback, so the drop-down is filled later;
                    // empty or null results close it instead.
                    new RecentContactManager().searchRecentContacts(editable.toString(), new DataCallback2<List<RecentMailContactVo>>(context) {
                        @Override
                        public void onDataSuccess(List<RecentMailContactVo> recentMailContactVos) {
                            if (recentMailContactVos != null && recentMailContactVos.size() > 0) {
                                if (dropDownAdapter == null) {
                                    dropDownAdapter = new RecentContactAdapter(context, recentMailContactVos, editable.toString(), new RecentContactAdapter.ContactSelectListener() {
                                        @Override
                                        public void onContactSelected(RecentMailContactVo contact) {
                                            addressInput.dismissDropDown();
                                            // The picked contact keeps its display name, and
                                            // addAddress skips it if the same address string is
                                            // already listed.
                                            addAddress(new Address(contact.getAddress(), contact.getPersonal()));
                                            addressInput.setText("");
                                            resetChipStates();
                                        }
                                    });
                                } else {
                                    dropDownAdapter.setContacts(recentMailContactVos, editable.toString());
                                }

                                addressInput.setAdapter(dropDownAdapter);
                                addressInput.showDropDown();
                            } else {
                                addressInput.dismissDropDown();
                            }
                        }
                    });
                    addressInput.setCursorVisible(true);
                } else {
                    addressInput.dismissDropDown();
                }
            }
        };

        OnKeyListener keyListener = new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an empty input goes to deleteLast, where the first press highlights
                // the last chip and the second removes it; errors are only logged.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && addressInput.getText().toString().equals("")) {
                    try {
                        deleteLast();
                    } catch (Exception ex) {
                        LogUtils.logTrace("jdoe", "et_key" + ex.getMessage());
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter commits non-blank text the same way a trailing space does.
                    if (!addressInput.getText().toString().trim().equals("")) {
                        addAddressText(addressInput.getText().toString());
                        addressInput.setText("");
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With text present, backspace still removes a highlighted chip first, and
                    // returning true stops it from also deleting a character.
                    if (removeSelectedChip()) {
                        addressInput.setCursorVisible(true);
                        return true;
                    }
                }

               // Enter is always consumed so it never reaches the input's default handling; other
               // keys pass through.
               return keyCode == KeyEvent.KEYCODE_ENTER;

            }
        };

        OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the field commits whatever was typed, so an address is not lost when
                    // the user taps elsewhere.
                    addAddressText(addressInput.getText().toString());
                    addressInput.setText("");
                    addressInput.setVisibility(GONE);
                    addButton.setVisibility(INVISIBLE);
                    // Only the recipient row in mode 1 or the default mode (request code 112)
                    // notifies the host, which must then be a MailWriteActivity.
                    if (requestCode == 112) ((MailWriteActivity) context).onToInputFocusLost();
                } else {
                    addressInput.setVisibility(VISIBLE);
                    addButton.setVisibility(VISIBLE);
                    CommonUtils.showKeyboard(context, addressInput);
                    if (activityCallbackEnabled) {
                        ((MailWriteActivity) context).onToInputFocused();
                    }
                }
                resetChipStates();
            }
        };

        addressInput.setOnKeyListener(keyListener);
        addressInput.addTextChangedListener(textWatcher);
        addressInput.setOnFocusChangeListener(focusChangeListener);

        addressInput.setOnClickListener(this);
        addButton.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
    }

    /**
     * Removes chips from the highest chip index down to zero, so each index is still valid when it
     * is used and the input stays. Example: 3 children gives i=0 removing index 1 and then i=1
     * removing index 0.
     */
    public void clearAll() {
        addressList.clear();
        int count = recipientFlow.getChildCount();
        if (count > 1) {
            for (int i = 0; i < count - 1; i++) {
                recipientFlow.removeView(recipientFlow.getChildAt(count - i - 2));
            }
        }
    }

    /**
     * Does nothing when only the input is left. A highlighted chip is removed first; otherwise the
     * last chip is either deleted or highlighted, with the cursor hidden while a chip is
     * highlighted.
     */
    public void deleteLast() {
        if (recipientFlow.getChildCount() <= 1) {
            return;
        }

        if (removeSelectedChip()) {
            addressInput.setCursorVisible(true);
            return;
        }

        if (pendingDelete) {
            // Index childCount-2 is the last chip, which matches the last entry of addressList.
            recipientFlow.removeViewAt(recipientFlow.getChildCount() - 2);
            addressList.remove(addressList.size() - 1);
            pendingDelete = false;
            addressInput.setCursorVisible(true);
        } else {
            markLastChipForDelete();
            addressInput.setCursorVisible(false);
        }
    }

    public void showInput() {
        addressInput.setVisibility(VISIBLE);
        addressInput.setFocusable(true);
        addressInput.setFocusableInTouchMode(true);
        addressInput.requestFocus();
        CommonUtils.showKeyboard(context, addressInput);
    }

    /**
     * Undoes showSummary: restores the title, shows this row again and hides the given bar.
     */
    public void restoreHeader(View buttonBar) {
        titleView.setText(R.string.message_compose_quote_header_to);
        super.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.GONE);
        resetChipStates();
    }

    /**
     * Returns the live list rather than a copy when it exists, so callers see later additions.
     */
    public List<Address> getAllText() {
        return addressList == null ? new ArrayList<Address>() : addressList;
    }

    /**
     * 获取所有的邮箱地址列表
     */
    public List<String> getAllTextAddress() {
        List<String> strings = new ArrayList<>();
        if (addressList != null) {
            for (Address address : addressList) {
                strings.add(address.getAddress());
            }
        }
        return strings;
    }

    /**
     * Uses the same rule as getDisplayName, and gives an empty string when there are no
     * recipients.
     */
    public String getFirstText() {
        return addressList.size() > 0 ? getDisplayName(addressList.get(0)) : "";
    }

    /**
     * Ignores null or empty addresses and any address string already present, with the personal
     * name left out of the comparison. The chip is coloured by validateAddress at insertion time.
     */
    public void addAddress(Address address) {
        if (address != null && !TextUtils.isEmpty(address.getAddress())) {
            if (!containsAddress(address)) {
                recipientFlow.addView(createChip(getDisplayName(address) , validateAddress(address.getAddress())), recipientFlow.getChildCount() - 1);
                addressList.add(address);
                pendingDelete = false;
            }
        }
    }

    /**
     * Builds an Address with no personal name from trimmed free text. Duplicates are checked with
     * Address equality, unlike addAddress, which compares address strings only.
     */
    public void addAddressText(String addressText) {
        addressText = addressText.trim();
        if (!TextUtils.isEmpty(addressText)) {
            Address address = new Address(addressText, null);
            if (!addressList.contains(address)) {
                recipientFlow.addView(createChip(addressText, validateAddress(addressText)), recipientFlow.getChildCount() - 1);
                addressList.add(address);
                pendingDelete = false;
            }
        }
    }

    public boolean containsAddress(Address address) {
        for (Address existing : addressList) {
            if (existing.getAddress().equals(address.getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mail_write_add) {
            // Current recipients are handed to the receiver picker as preselected users with name
            // and email; with none, the plain person picker opens instead. Both use this row's
            // requestCode.
            if (addressList != null && addressList.size() > 0) {
                ArrayList<IUserVo> userVos = new ArrayList<>();
                for (Address address : addressList) {
                    IUserVo user = Router.getService(OrgApi.class, "app").newUserVo();
                    user.setName(getDisplayName(address));
                    user.setEmail(address.getAddress());
                   userVos.add(user);
                }
                SelectReceiverRouter.openSelectReceiverWithDefault((Activity) context, 4,
                        500, 0, 93, userVos, 0, requestCode);
            } else {
                SelectPersonRouter.openSelectPersonForResult((Activity) context, 4,
                        500, 0, 93, requestCode);
            }
            resetChipStates();
        } else if (id == R.id.item_layout) {
            showInput();
            resetChipStates();
        } else {
            resetChipStates();
        }
    }

    public void setAddress(Address address) {
        addAddress(address);
    }

    /**
     * Collapses the row into a one-line summary: header text plus chip texts joined by "、". The
     * count bar appears only for more than three recipients, e.g. 5 children give 4 recipients and
     * the bar reads 4.
     */
    public void showSummary(View buttonBar, TextView title, TextView bottomBar) {
        buttonBar.setVisibility(View.VISIBLE);
        super.setVisibility(View.GONE);

        if (recipientFlow.getChildCount() > 4) {
            title.setText(context.getString(R.string.message_compose_quote_header_to) + joinChipTexts(recipientFlow.getChildCount()));
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.setText(context.getString(R.string.message_compose_quote_header_to_size, recipientFlow.getChildCount() - 1));
        } else {
            title.setText(context.getString(R.string.message_compose_quote_header_to) + joinChipTexts(recipientFlow.getChildCount()));
            bottomBar.setVisibility(View.GONE);
        }
    }

    public void setAddress(Address[] addresses) {
        if (addresses != null) {
            for (Address address : addresses) {
                addAddress(address);
            }
        }
    }

    /**
     * Affects only chips validated after this call; existing chip colours are not recomputed
     * except for type 3 chips in resetChipStates.
     */
    public void setIsCheckExit(boolean checkExit) {
        this.checkExit = checkExit;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Modes 1 and any unknown value map to request code 112 with activity callbacks, 2 maps to 113
     * and 3 maps to 114.
     */
    public void setType(int composeMode) {
        switch (composeMode) {
            case 1:
                activityCallbackEnabled = true;
                requestCode = 112;
                break;
            case 2:
                requestCode = 113;
                break;
            case 3:
                requestCode = 114;
                break;
            default:
                activityCallbackEnabled = true;
                requestCode = 112;
                break;
        }
    }

    /**
     * Builds a chip whose plain tag stores its validation type and drives its colour. The separate
     * tag_id key marks the chip as highlighted for deletion.
     */
    private TextView createChip(final String address, final int type) {

        String name = address == null || address.isEmpty() ? address : address.replace("'", "").replace("'", "");
        final TextView textView = (TextView) inflater.inflate(R.layout.item_mail_write_tv, recipientFlow, false);
        textView.setTextColor(getChipColor(type));
        textView.setText(name);
        textView.setTag(type);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on a highlighted chip opens the person detail screen when the
                // address is valid, then clears that chip's highlight.
                if (textView.getTag(R.id.tag_id) != null) {
                    int index = 0;
                    // Takes the first highlighted chip's index to look up the address, since chip
                    // i maps to addressList[i].
                    for (int i = 0; i < recipientFlow.getChildCount() - 1; i++) {
                        final TextView child = (TextView) recipientFlow.getChildAt(i);
                        if (child.getTag(R.id.tag_id) != null) {
                            index = i;
                            break;
                        }
                    }

                    String addressString = addressList.get(index).getAddress();

                    if (validateAddress(addressString) == 1) {
                        String name = textView.getText().toString();
                        Router.getService(OrgApi.class, "app").startPersonDetailActivityForMail(
                                context,
                                addressList.get(index).getAddress(),
                                name);
                    }
                    textView.setTag(R.id.tag_id, null);
                    textView.setBackgroundResource(R.drawable.mail_item_background);
                    textView.setTextColor(getChipColor((Integer) textView.getTag()));

                    addressInput.setCursorVisible(true);
                } else {
                    resetChipStates();
                    // A first tap highlights only this chip, with white text on the delete
                    // background, after clearing all others. It then focuses the input so the next
                    // backspace removes the chip.
                    textView.setTag(R.id.tag_id, new Object());
                    textView.setBackgroundResource(R.drawable.mail_del_item_background);
                    textView.setTextColor(Color.WHITE);

                    addressInput.setVisibility(VISIBLE);
                    addressInput.setFocusable(true);
                    addressInput.setFocusableInTouchMode(true);
                    addressInput.requestFocus();
                    CommonUtils.showKeyboard(context, addressInput);

                    // The hidden cursor shows that backspace now acts on the chip and not on text.
                    addressInput.setCursorVisible(false);
                }
            }
        });

        return textView;
    }

    /**
     * Clears every highlight and restores each chip's colour from its type tag. Type 3 chips are
     * revalidated against their aligned addressList entry first.
     */
    private void resetChipStates() {
        for (int i = 0; i < recipientFlow.getChildCount() - 1; i++) {
            TextView textView = (TextView) recipientFlow.getChildAt(i);
            textView.setTag(R.id.tag_id, null);
            textView.setBackgroundResource(R.drawable.mail_item_background);
            if ((Integer) textView.getTag() == 3) {
                textView.setTag(validateAddress(addressList.get(i).getAddress()));
            }
            textView.setTextColor(getChipColor((Integer) textView.getTag()));
        }
        // Any pending direct delete is cancelled, so the next backspace on an empty input
        // highlights again.
        pendingDelete = false;
        addressInput.setCursorVisible(true);
    }

    private void markLastChipForDelete() {
        ViewGroup list = recipientFlow;
        // Read before resetChipStates; that call changes only chip styling, not the child order,
        // so the reference stays correct.
        final TextView textView = (TextView) list.getChildAt(list.getChildCount() - 2);
        resetChipStates();
        textView.setTag(R.id.tag_id, new Object());
        textView.setBackgroundResource(R.drawable.mail_del_item_background);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Removes only the first highlighted chip together with the address at the same index. Returns
     * false when no chip is highlighted.
     */
    public boolean removeSelectedChip() {
        for (int i = 0; i < recipientFlow.getChildCount() - 1; i++) {
            TextView textView = (TextView) recipientFlow.getChildAt(i);
            if (textView.getTag(R.id.tag_id) != null) {
                recipientFlow.removeView(textView);
                addressList.remove(i);
                if ((Integer)textView.getTag() == 3) {
                    pendingDelete = false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * childCount includes the input, so it joins children 0 to childCount-2 and leaves out the
     * separator after the last chip. Example: 3 children give "a、b".
     */
    private String joinChipTexts(int childCount) {
        String text = "";
        for (int i = 0; i < childCount - 1; i++) {
            TextView textView = (TextView) recipientFlow.getChildAt(i);
            if (i != childCount -2) {
                text = text + textView.getText() + "、";
            } else {
                text = text + textView.getText();
            }
        }

        return text;
    }

    /**
     * Prefers the personal name and falls back to the address when the name is null or empty.
     */
    public String getDisplayName(Address address) {
        if (address == null) {
            return "";
        }

        String name = address.getPersonal();
        if (TextUtils.isEmpty(name)) {
            name = address.getAddress();
        }
        return name;
    }

    /**
     * Returns 2 for an address that AddressValidator rejects, or that MailAddresses reports as
     * extracted while checkExit is on; otherwise it returns 1.
     */
    private int validateAddress(String address) {
        if (checkExit) {
            if (!AddressValidator.isValid(address)) {
                return 2;
            } else if (MailAddresses.isExtracted(address)) {
                return 2;
            } else {
                return 1;
            }
        } else if (!AddressValidator.isValid(address)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Type 3 is grey, 1 uses the dark theme colour, 2 and 4 are red, and any other value falls
     * back to blue.
     */
    public int getChipColor(int type) {
        switch (type) {
            case 3:
                return Color.GRAY;
            case 1:
                return context.getResources().getColor(R.color.c_dark);
            case 2:
            case 4:
                return Color.RED;
        }
        return Color.BLUE;
    }
}
