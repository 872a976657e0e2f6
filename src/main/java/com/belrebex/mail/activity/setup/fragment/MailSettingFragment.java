/*
 * Builds a form for mail server settings. The factory packs the address, password, mode, an
 * optional existing account, a saved config and a validity listener into the arguments, and
 * onCreate reads them back. onCreateView binds the views and calls setupViews, which prefills
 * hosts, ports, SSL switches and user names. Edits to the required fields re-run validateInputs,
 * which reports to the listener. buildAccount reads the current form back into an Account with
 * store and transport URIs and a MailConfig, so it needs the views to still be bound.
 */
package com.belrebex.mail.activity.setup.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.vo.MailConfig;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

public class MailSettingFragment extends BaseEventFragment {
    @BindView(R.id.address)
    EditText addressEditView;
    @BindView(R.id.receive_server)
    EditText receiveServerEditView;
    @BindView(R.id.receive_user_name)
    EditText receiveUserNameEditView;
    @BindView(R.id.receive_password)
    EditText receivePasswordEditView;

    @BindView(R.id.receive_port)
    EditText receivePortEditView;

    @BindView(R.id.receive_ssl)
    SwitchButton receiveSslBtn;

    @BindView(R.id.send_server)
    EditText sendServerEditView;
    @BindView(R.id.send_user_name)
    EditText sendUserNameEditView;
    @BindView(R.id.send_password)
    EditText sendPasswordEditView;

    @BindView(R.id.send_port)
    EditText sendPortEditView;

    @BindView(R.id.send_ssl)
    SwitchButton sendSslBtn;

    @BindView(R.id.type_tv)
    TextView typeView;

    /**
     * Mode read from the arguments: in setupViews and buildAccount, 1 selects POP3 hosts, ports
     * and scheme, and any other value selects IMAP.
     */
    private int fragmentType;
    private String accountAddress;
    private String password;
    private Account account;
    /**
     * Host suggestions filled by setupViews or applyServerUris and then copied into the server
     * fields; empty until then.
     */
    private String receiveHost = "";
    private String sendHost = "";
    private MailConfig mailConfig = null;

    /**
     * Listener restored from the arguments; validateInputs calls it without a null check, so a
     * listener must be supplied.
     */
    private ValidityListener moreAction;
    private Unbinder unbinder3;

    /**
     * Extends Serializable because the factory stores the listener in the argument Bundle with
     * putSerializable.
     */
    public interface ValidityListener extends Serializable{

        void onValidityChanged(boolean validate);
    }

    /**
     * Shared by the required fields; only afterTextChanged acts, re-checking the whole form after
     * each edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            validateInputs();
        }
    };

    /**
     * Values are stored under the keys that onCreate reads back; account and mailConfig may be
     * null, and setupViews then falls back to provider data or to hosts guessed from the domain.
     */
    public static MailSettingFragment createSettingFragment(String accountAddress,
                                                            String password,
                                                            int fragmentType,
                                                            Account account,
                                                            MailConfig mailConfig,
                                                            ValidityListener listener){
        MailSettingFragment settingFragment = new MailSettingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", fragmentType);
        bundle.putSerializable("address", accountAddress);
        bundle.putSerializable("passWord", password);
        bundle.putSerializable("account", account);
        bundle.putSerializable("mailConfig", mailConfig);

        bundle.putSerializable("moreAction", listener);

        settingFragment.setArguments(bundle);

        return settingFragment;
    }

    /**
     * Scheme parts split on "+": index 1 decides SSL and index 2, if present, is the port. For
     * example "imap+ssl+993" checks receive SSL and sets the port to 993. A port in the address
     * itself ("imap://host:143") is the one shown.
     */
    private void applyServerUris(URI storeUri, URI transportUri) {
        receiveHost = storeUri.getHost();
        sendHost = transportUri.getHost();
        //类型相反
        if (fragmentType == 1) {
            // With fragmentType 1 a provider's "imap.example.com" becomes "pop.example.com", and
            // otherwise "pop" turns into "imap"; String.replace changes every occurrence, not just
            // the prefix.
            receiveHost = receiveHost.replace("imap", "pop");
        } else {
            receiveHost = receiveHost.replace("pop", "imap");
        }

        String[] sendProtocol = transportUri.getScheme().split("\\+");
        String[] receiveProtocol = storeUri.getScheme().split("\\+");

        // A scheme without "+" (such as plain "smtp") leaves the switch as it was, so the default
        // set in setupViews stays.
        if (sendProtocol.length > 1) {
            if (sendProtocol[1].equals("ssl")) {
                sendSslBtn.setChecked(true);
            } else {
                sendSslBtn.setChecked(false);
            }
        }
        if (receiveProtocol.length > 1) {
            if (receiveProtocol[1].equals("ssl")) {
                receiveSslBtn.setChecked(true);
            } else {
                receiveSslBtn.setChecked(false);
            }
        }

        if (sendProtocol.length > 2) {
            sendPortEditView.setText(sendProtocol[2]);
        }

        if (receiveProtocol.length > 2) {
            receivePortEditView.setText(receiveProtocol[2]);
        }
        // getPort returns -1 when the URI has no port, so only an explicit port replaces the one
        // taken from the scheme.
        if (transportUri.getPort() > 0) {
            sendPortEditView.setText(String.valueOf(transportUri.getPort()));
        }
        if (storeUri.getPort() > 0) {
            receivePortEditView.setText(String.valueOf(storeUri.getPort()));
        }
    }

    /**
     * Send user name and password are not required because buildAccount falls back to the receive
     * ones when they are empty; the address field is not checked either.
     */
    private void validateInputs() {
        if (isFieldFilled(receiveServerEditView) &&
                isFieldFilled(sendPortEditView) &&
                isFieldFilled(receivePortEditView) &&
                isFieldFilled(receivePasswordEditView) &&
                isFieldFilled(receiveUserNameEditView) &&
                isFieldFilled(sendServerEditView)) {
            moreAction.onValidityChanged(true);
        } else {
            moreAction.onValidityChanged(false);
        }
    }

    private boolean isFieldFilled(EditText field) {
        // Whitespace counts as filled, since only an empty string fails.
        return !TextUtils.isEmpty(field.getText().toString());
    }

    private void setupViews(){
      String email = accountAddress;
      String[] emailParts = MailHelper.splitEmailAddress(email);
      // Index 1 of the split is used as the domain for provider lookup and host guesses.
      String emailDomain = emailParts[1];
      String emailId = emailParts[0];

      addressEditView.setText(accountAddress);

      MailHelper.ProviderConfig providerConfig = MailHelper.findProviderConfig(getHostActivity(), emailDomain);

        // Each toggle overwrites the port with the default for the mode: SSL gives 995 for POP3
        // and 993 for IMAP, and plain gives 110 and 143.
        receiveSslBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if(b){
                   if(fragmentType == 1){
                       receivePortEditView.setText("995");
                   }else{
                       receivePortEditView.setText("993");
                   }
               }else{
                   if(fragmentType == 1){
                       receivePortEditView.setText("110");
                   }else{
                       receivePortEditView.setText("143");
                   }
               }
            }
        });

        sendSslBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    sendPortEditView.setText("465");
                }else{
                    sendPortEditView.setText("25");
                }
            }
        });
        // Set after the listeners are attached so these calls can fill the SSL ports;
        // applyServerUris or mailConfig may override them later.
        receiveSslBtn.setChecked(true);
        sendSslBtn.setChecked(true);

      if(providerConfig != null && account == null){
          applyServerUris(providerConfig.incomingUri, providerConfig.outgoingUri);
      }else if(account != null){
          try {
              applyServerUris(new URI(account.getStoreUri()), new URI(account.getTransportUri()));
          } catch (URISyntaxException e) {
              // On a malformed stored URI the hosts stay empty and both server fields start blank.
              e.printStackTrace();
          }
      }else{
          if(fragmentType == 1){
              receiveHost = "pop." + emailDomain;
              receiveServerEditView.setHint("pop.example.com");
          }else{
              receiveHost = "imap." + emailDomain;
              receiveServerEditView.setHint("imap.example.com");
          }
          sendHost = "smtp." + emailDomain;
      }

       // Watchers are attached after each initial setText, so prefilling these fields does not
       // notify the listener by itself.
       receiveServerEditView.setText(receiveHost);
       receiveServerEditView.addTextChangedListener(textWatcher);

       receivePasswordEditView.setText(password);
        receivePasswordEditView.addTextChangedListener(textWatcher);

       // Without provider data the full address is the user name; with it, the provider builds the
       // user name from the address.
       receiveUserNameEditView.setText(providerConfig == null ? accountAddress : providerConfig.buildIncomingUsername(email));
        receiveUserNameEditView.addTextChangedListener(textWatcher);

       sendUserNameEditView.setText(providerConfig == null ? accountAddress : providerConfig.buildOutgoingUsername(email));

       sendServerEditView.setText(sendHost);
       sendServerEditView.addTextChangedListener(textWatcher);
       sendPasswordEditView.setText(password);

       sendPortEditView.addTextChangedListener(textWatcher);
       receivePortEditView.addTextChangedListener(textWatcher);

       // Saved config comes last and wins over every earlier source; its setChecked calls may
       // refill ports through the switch listeners, which is why the explicit ports are set after
       // them, and since the port watchers are attached these updates call validateInputs.
       if(mailConfig!=null){
           receiveSslBtn.setChecked(mailConfig.inIsSsl);
           sendSslBtn.setChecked(mailConfig.outIsSsl);

           receiveServerEditView.setText(mailConfig.incoming);
           sendServerEditView.setText(mailConfig.outgoing);

           receivePortEditView.setText(String.valueOf(mailConfig.inPort));
           sendPortEditView.setText(String.valueOf(mailConfig.outPort));
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from createSettingFragment; a fragment created any other way has
        // nothing to read here.
        fragmentType = getArguments().getInt("type");
        accountAddress = getArguments().getString("address");
        password = getArguments().getString("passWord");
        account = (Account) getArguments().getSerializable("account");
        mailConfig = (MailConfig) getArguments().getSerializable("mailConfig");
        moreAction = (ValidityListener)getArguments().getSerializable("moreAction");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mail_setting, null);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder3 = ButterKnife.bind(this, view);

        if(fragmentType == 2){
            typeView.setText(getString(R.string.mail_login_receive_setting, "IMAP"));
        }else{
            typeView.setText(getString(R.string.mail_login_receive_setting, "POP3"));
        }

        setupViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so this must run once per onCreateView.
        unbinder3.unbind();
    }

    public Account buildAccount() {
        Account newAccount = new Account();
        newAccount.setEmail(addressEditView.getText().toString());

        URI sendUri = null;
        URI recUri = null;

        int inPort = 0;
        try {
            // An empty port becomes -1, which the URI constructor treats as no port.
            if (TextUtils.isEmpty(receivePortEditView.getText().toString())) {
                inPort = -1;
            } else {
                inPort = Integer.valueOf(receivePortEditView.getText().toString());
            }
            recUri = new URI(
                    (fragmentType == 1 ? "pop3" : "imap") + (receiveSslBtn.isChecked() ? "+ssl" : ""),
                    receiveUserNameEditView.getText().toString() + ":" +receivePasswordEditView.getText().toString(),
                    receiveServerEditView.getText().toString(),
                    inPort,
                    null,
                    null,
                    null
            );

        } catch (URISyntaxException e) {
            // On failure recUri stays null and the account stores an empty store URI.
            e.printStackTrace();
        }
        int outPort = -1;
        try {
            String sendUserName = sendUserNameEditView.getText().toString();
            // Empty send credentials fall back to the receive ones, matching validateInputs, which
            // only requires the latter.
            if (TextUtils.isEmpty(sendUserName)) {
                sendUserName = receiveUserNameEditView.getText().toString();
            }
            String sendPwd = sendPasswordEditView.getText().toString();
            if (TextUtils.isEmpty(sendPwd)) {
                sendPwd = receivePasswordEditView.getText().toString();
            }
            if (!TextUtils.isEmpty(sendPortEditView.getText().toString())) {
                outPort = Integer.valueOf(sendPortEditView.getText().toString());
            }
            sendUri = new URI(
                    "smtp" + (sendSslBtn.isChecked() ? "+ssl" : ""),
                    sendUserName + ":" + sendPwd,
                    sendServerEditView.getText().toString(),
                    outPort,
                    null,
                    null,
                    null
            );
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        newAccount.setStoreUri(recUri == null ? "" : recUri.toString());
        newAccount.setTransportUri(sendUri == null ? "" : sendUri.toString());

        MailHelper.setSpecialFolderNames(newAccount);

        MailConfig config=new MailConfig();
        newAccount.config = config;

        // The config keeps the raw form values, including a port of -1 when left empty, in the
        // same fields setupViews reads from a passed-in MailConfig.
        config.incoming = receiveServerEditView.getText().toString();
        config.outgoing = sendServerEditView.getText().toString();
        config.inIsSsl = receiveSslBtn.isChecked();
        config.outIsSsl = sendSslBtn.isChecked();
        config.inPort = inPort;
        config.outPort = outPort;
        config.nameIsMail = accountAddress.equals(sendUserNameEditView.getText().toString());
        config.setNameIsMail(accountAddress.contains("@"));

        return newAccount;
    }
}
