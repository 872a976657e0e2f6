/*
 * Feeds a settings list with one row per mail account, followed by a single footer row of settings
 * entries. getCount adds one to the account count, and getItemViewType and getView both treat the
 * last position as the footer, so with no accounts the list shows only the footer. Every clickable
 * view gets an ActionClickListener that carries a numeric action code. Its onClick turns that code
 * into one Callback2 call on the listener given to the constructor. The footer also reads the
 * current update frequency from MailSettings to label its update-time entry.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailSettings;

import java.util.List;

public class AccountListAdapter extends BaseListAdapter<Account> {
    protected Context context;
    /**
     * Labels for the footer's update-time entry, loaded once from a string array resource and
     * indexed by MailSettings.getUpdateFrequency(), so that value must stay within the array's
     * bounds.
     */
    private String[] updateTimeOptions;

    public AccountListAdapter(Context context, Callback2 listener, List<Account> accounts) {
        super(context, accounts);
        this.context = context;
        LayoutInflater.from(context);

        this.items = accounts;
        this.listener = listener;

        this.updateTimeOptions = context.getResources().getStringArray(R.array.updata_time_select);
    }

    private Callback2 listener;

    @Override
    public int getCount() {
        // A null list still yields one row, the footer; for example, three accounts give four
        // rows, with positions 0 to 2 for accounts and 3 for the footer.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The footer is of its own type, so the list never hands a recycled footer to an account row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == getCount() - 1 ? 1 : 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View convertView = view;

        if (convertView == null) {
            // When no recycled view is passed in, the account row layout is inflated; the footer
            // branch below builds its own view and does not use this one.
            convertView = View.inflate(context, R.layout.mail_add_item, null);
        }

        LinearLayout topLayout = (LinearLayout) ViewHolder.findView(convertView, R.id.top_layout);
        LinearLayout itemLayout = (LinearLayout) ViewHolder.findView(convertView, R.id.item_layout);
        ImageView appIcon = (ImageView) ViewHolder.findView(convertView, R.id.app_icon);
        TextView nameText = (TextView) ViewHolder.findView(convertView, R.id.name);


        if (position == getCount() - 1) {//最后一行为底部设置栏
            // The footer is inflated fresh on every call and returned in place of convertView, so
            // nothing in it is kept between calls.
            View foot = View.inflate(context, R.layout.mail_setting_item_foot, null);

            View add = ViewHolder.findView(foot, R.id.add_layout);

            add.setOnClickListener(new ActionClickListener("add", 1, null));

            TextView updateTimeText = (TextView) ViewHolder.findView(foot, R.id.tv_updata_setting);
            updateTimeText.setText(updateTimeOptions[MailSettings.getUpdateFrequency()]);

            View footLayout = ViewHolder.findView(foot, R.id.foot_layout);
            View signature_layout = ViewHolder.findView(foot, R.id.signature_layout);
            View bindLayout = ViewHolder.findView(foot, R.id.bind_layout);

            View footTopLayout = ViewHolder.findView(foot, R.id.foot_top_layout);
            View updateSettingLayout = ViewHolder.findView(foot, R.id.updata_setting_layout);
            // getCount() is 1 only when there are no accounts, so the signature entry appears only
            // once at least one account exists.
            if (getCount() == 1) {
                signature_layout.setVisibility(View.GONE);
            } else {
                signature_layout.setVisibility(View.VISIBLE);
            }
            // With no accounts, the footer's top part shows and its main part hides; with accounts
            // it is the other way round.
            if (items == null || items.size() == 0) {
                footTopLayout.setVisibility(View.VISIBLE);
                footLayout.setVisibility(View.GONE);
            } else {
                footTopLayout.setVisibility(View.GONE);
                footLayout.setVisibility(View.VISIBLE);
            }

            signature_layout.setOnClickListener(new ActionClickListener("signature_layout", 2, null));
            bindLayout.setOnClickListener(new ActionClickListener("bind_layout", 4, null));

            updateSettingLayout.setOnClickListener(new ActionClickListener("updata_layout", 5, null));
            return foot;
        } else {

            // Positions below getCount() - 1 index straight into items, so this branch runs only
            // when items holds at least one account.
            String email = items.get(position).getEmail();
            itemLayout.setOnClickListener(new ActionClickListener(email, 3, items.get(position)));

            nameText.setText(email);
            appIcon.setImageResource(MailHelper.getLoginIconRes(email));

            // Only the first account row shows the top layout; visibility is set on every bind
            // because the view may be recycled from another position.
            if (items != null && items.size() > 0 && position == 0) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * Receives the actions picked in the list; each click leads to at most one of these calls, and
     * to none while the listener is null.
     */
    public interface Callback2 {
        void onAddAccount();

        void onBindAccount();

        void onUpdateTimeSetting();

        void onAccountClick(Account account);

        void onSignatureSetting();
    }

    /**
     * Holds an action code and, for account rows only, the Account passed to onAccountClick; the
     * footer actions pass null.
     */
    class ActionClickListener implements View.OnClickListener {
        private int action;

        private Account account;

        ActionClickListener(String email, int action, Account account) {
            this.action = action;
            this.account = account;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Codes 1 to 5 map to add, signature, account click, bind and update time; any
                // other code does nothing.
                switch (action) {
                    case 1:
                        listener.onAddAccount();
                        break;
                    case 2:
                        listener.onSignatureSetting();
                        break;
                    case 3:
                        listener.onAccountClick(account);
                        break;
                    case 4:
                        listener.onBindAccount();
                        break;
                    case 5:
                        listener.onUpdateTimeSetting();
                        break;
                }
            }
        }
    }
}
