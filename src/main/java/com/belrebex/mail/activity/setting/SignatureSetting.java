/*
 * Edits mail signatures, either as one shared signature for all accounts or as one signature per
 * account, and saves them when the user leaves. loadSignatures rebuilds the editor rows for the
 * current mode and toggles the two check icons. Each row's SignatureTextWatcher records edits into
 * the signatures map, keyed by email or, for the shared row, by the all_account label.
 * onBackPressed, also reached from the back button, calls save, which writes the map into the
 * accounts or MailSettings and stores the chosen mode.
 */
package com.belrebex.mail.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureSetting extends MailBaseActivity {
    @BindView(R2.id.add_layout)
    LinearLayout addLayout;

    @BindView(R2.id.all_account_layout)
    LinearLayout allAccountLayout;

    @BindView(R2.id.one_account_layout)
    LinearLayout oneAccountLayout;

    @BindView(R2.id.select_iv)
    FontIcon selectIv;

    @BindView(R2.id.select_iv2)
    FontIcon selectIv2;

    /**
     * Current mode, read by save, so it must match the rows last shown by loadSignatures.
     */
    private boolean allAccountMode = false;
    private MailManager accountManager;
    /**
     * Trimmed text for each row key, kept across mode switches so edits survive toggling back and
     * forth.
     */
    private Map<String, String> signatures = new HashMap<>();

    class SignatureTextWatcher implements TextWatcher {

        private String email;

        SignatureTextWatcher(String email) {
            this.email = email;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including the setText in addSignatureView, so the map always
            // holds the row's current trimmed text.
            signatures.put(email, s.toString().trim());
        }
    }

    private void addSignatureView(String email, String signature) {
        // Inflated without a parent; addLayout.addView attaches it below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_signature_setting_header, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        EditText signatureEt = (EditText) view.findViewById(R.id.et_signature);
        // The watcher is attached before setText, so the initial text is also recorded in
        // signatures; for example, a stored signature of " Hi " lands in the map as "Hi".
        signatureEt.addTextChangedListener(new SignatureTextWatcher(email));
        title.setText(email);
        // Text already edited on this screen takes precedence over the stored signature
        if (!TextUtils.isEmpty(signatures.get(email))) {
            signatureEt.setText(signatures.get(email));
        } else {
            signatureEt.setText(signature);
        }
        // Places the cursor at the end of the loaded text.
        signatureEt.setSelection(signatureEt.getText().toString().length());
        addLayout.addView(view);
    }

    private void loadSignatures(boolean isAllAccount) {
        // Old rows are removed first so switching modes never stacks both sets of editors.
        addLayout.removeAllViews();
        if (isAllAccount) {
            selectIv.setVisibility(View.VISIBLE);
            selectIv2.setVisibility(View.GONE);
            String signature = MailSettings.getAllAccountSignature();
            // With no saved shared signature, the mail_from string is used as the default.
            if (signature == null) {
                signature = getString(R.string.mail_from);
            }
            addSignatureView(getString(R.string.all_account), signature);
        } else {
            selectIv.setVisibility(View.GONE);
            selectIv2.setVisibility(View.VISIBLE);
            List<Account> accounts = accountManager.getAccounts();
            // One editor per account, each seeded with that account's getSignature(false).
            for (int i = 0; i < accounts.size(); i++) {
                addSignatureView(accounts.get(i).getEmail(), accounts.get(i).getSignature(false));
            }
        }
    }

    public static void start(Activity context) {
        Intent it = new Intent(context, SignatureSetting.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_setting);
        ButterKnife.bind(this);
        accountManager = MailManager.getInstance();
        // The last saved mode decides which set of rows opens first.
        allAccountMode = MailSettings.isSignatureIsForAll();
        loadSignatures(allAccountMode);
    }

    @OnClick(R2.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R2.id.all_account_layout)
    void forAll() {
        allAccountMode = true;
        loadSignatures(true);
    }

    @OnClick(R2.id.one_account_layout)
    void forone() {
        allAccountMode = false;
        loadSignatures(false);
    }

    private void save() {
        List<Account> accounts = accountManager.getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            Account item = accounts.get(i);
            // Checked for each account, so every account ends up handled the same way for the
            // current mode.
            if (allAccountMode) {
                // In all-account mode the shared signature is stored separately
                item.setSignature(getString(R.string.mail_from));
                MailSettings.setAllAccountSignature(signatures.get(getString(R.string.all_account)));
            } else {
                // In per-account mode each account takes the text recorded under its own email.
                item.setSignature(signatures.get(item.getEmail()));
            }
        }
        // The modified accounts are handed back to the manager in one call after the loop.
        accountManager.setAccounts(accounts);
        MailSettings.setSignatureIsForAll(allAccountMode);
        showResToast(R.string.mail_save_success);
    }

    @Override
    public void onBackPressed() {
        // save runs before super.onBackPressed so the edits are stored before the activity
        // finishes.
        save();
        super.onBackPressed();
    }
}
