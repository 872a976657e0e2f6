/*
 * Feeds a mail folder list whose rows are derived from the account list rather than one per
 * element: for N accounts, rows 0 to N-1 are per-account inbox rows showing unread counts, row N
 * totals flagged inbox messages across accounts, row N+1 shows the outbox's unsent count from
 * MailManager, and rows N+2 to 2N+1 list each account's address. Counts are read from each
 * account's local store every time a row is drawn. Every row gets a click listener that reports
 * its account, null for the two summary rows, and a type code to the AccountActionListener.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.manager.MailManager;

import java.util.Collections;
import java.util.List;

public class AccountListAdapter extends BaseAdapter {

    private Context context;
    private List<Account> accounts;
    private AccountActionListener listener;
    private MailManager accountManager;
    public AccountListAdapter(Context context, List<Account> accounts, AccountActionListener listener,
                              MailManager accountManager) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
        this.accountManager = accountManager;
    }

    /**
     * The adapter keeps the given list itself, so later changes to it appear after the next
     * notifyDataSetChanged.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (accounts != null) {
            // Each account appears twice, once as an inbox row and once as an address row, plus
            // the two summary rows; for 3 accounts this gives 8.
            return 2 + 2 * accounts.size();
        }
        //星标汇总行和待发送行
        return 2;
    }

    /**
     * Rows are not identified through getItem or getItemId; the account reaches callers through
     * the click listener instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.mail_account_list_item, null);
        }
        TextView tvAccount = ViewHolder.findView(view, R.id.tv_account);
        TextView tvSize = ViewHolder.findView(view, R.id.tv_size);
        FontIcon icon = ViewHolder.findView(view, R.id.icon);
        View itemLayout = ViewHolder.findView(view, R.id.item_layout);
        LinearLayout emailLayout = ViewHolder.findView(view, R.id.email_layout);
        LinearLayout topLayout = ViewHolder.findView(view, R.id.top_layout);
        LinearLayout bottomLayout = ViewHolder.findView(view, R.id.bottom_layout);
        View line = ViewHolder.findView(view, R.id.line);
        // A null list draws only the two fixed rows, as getCount counts them.
        List<Account> accounts = this.accounts != null ? this.accounts : Collections.<Account>emptyList();

        // A recycled view may carry the previous row's visibility, so these are reset before the
        // branch for this position sets them again.
        bottomLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);

        // With 3 accounts, position 3 lands here, position 4 on the outbox branch, and positions 5
        // to 7 map to accounts 0 to 2 by subtracting 5. With a null list, positions 0 and 1 are
        // these two summary rows.
        if (position == accounts.size()) {
            tvAccount.setText(R.string.mail_all_flag);
            tvSize.setTextColor(Color.parseColor("#9D9C9D"));
            int unreadCount = 0;
            // Sums the flagged counts of each inbox; an account whose store throws is skipped
            // after its stack trace is printed, so the total can be partial. A total of zero shows
            // as empty text.
            for (int i = 0; i < accounts.size(); i++) {
                Account account = accounts.get(i);
                try {
                    unreadCount += account.getLocalStore().getFolder(account.getInboxFolderName()).getFlaggedMessageCount();
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
            }
            tvSize.setText(unreadCount == 0 ? "" : unreadCount + "");
            icon.setVisibility(View.VISIBLE);
            icon.setText(R.string.icon_font_xingbiao);
            itemLayout.setOnClickListener(new AccountClickListener(null, 4));
            emailLayout.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }else if(position == accounts.size()+1){
            tvAccount.setText(R.string.mail_wait_send);
            tvSize.setTextColor(context.getResources().getColor(R.color.c_brand));
            int count = accountManager.countOutboxUnsent();
            tvSize.setText(count == 0 ? "" : count + "");
            icon.setVisibility(View.VISIBLE);
            icon.setText(R.string.icon_font_daifasong);
            itemLayout.setOnClickListener(new AccountClickListener(null, 1));
            emailLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }else if(position > accounts.size()+1){
            Account account = accounts.get(position - accounts.size() - 2);
            itemLayout.setOnClickListener(new AccountClickListener(account, 2));
            tvAccount.setText(account.getEmail());
            tvSize.setText("");
        }else if (position < accounts.size()) {
            Account account = accounts.get(position);
            itemLayout.setOnClickListener(new AccountClickListener(account, 3));
            icon.setVisibility(View.VISIBLE);
            icon.setText(R.string.icon_font_fayoujian);
            int count = 0;
            try {
                count = account.getLocalStore().getFolder(account.getInboxFolderName()).getUnreadMessageCount();
            } catch (MessagingException e) {
                e.printStackTrace();
            }
            tvSize.setTextColor(Color.parseColor("#9D9C9D"));
            tvSize.setText(count == 0 ? "" : count + "");
            // Puts the part of the address before the first "@" into the inbox label; an address
            // without "@" is used whole.
            tvAccount.setText(context.getString(R.string.mail_receive_box, account.getEmail().split("@")[0]));
        }
        // The first row shows the top layout and the last row shows the bottom layout and hides
        // its divider; a single row would show both, though getCount never returns fewer than two.
        if (position == 0 && position == getCount() - 1) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
            if (position == getCount() - 1) {
                bottomLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Reads the adapter's listener at click time, so a null listener makes clicks do nothing;
     * account is null for the flagged and outbox rows.
     */
    class AccountClickListener implements View.OnClickListener {
        private Account account;
        private int type;
        AccountClickListener(Account account, int type) {
            this.account = account;
            this.type = type;
        }
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAccountAction(account, type);
            }
        }
    }
    // type: 1 待发送, 2 账号, 3 账号收件箱, 4 星标汇总
    public interface AccountActionListener {
        void onAccountAction(Account account, int type);
    }
}
