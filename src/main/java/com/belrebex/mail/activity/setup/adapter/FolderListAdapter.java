package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.LocalFolder;
import com.belrebex.mail.helper.MailHelper;

import java.util.List;

/**
 * Folder rows with a count that depends on the type: types 5 and 6 show all messages, 7 shows
 * flagged messages, and the others show unread.
 */
public class FolderListAdapter extends BaseListAdapter<LocalFolder> {
    private FolderClickListener listener;

    public FolderListAdapter(Context context, List<LocalFolder> folders, FolderClickListener listener,
                             Account account) {
        super(context, folders);
        this.listener = listener;

    }

    @Override
    public LocalFolder getItem(int position) {
        // An empty or null list yields null instead of throwing.
        if (items != null && items.size() > 0) {
            return items.get(position);
        }
        return null;
    }

    public void setFolders(List<LocalFolder> folders) {
        this.items = folders;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        // The item is read before anything else, so position must lie within items.
        final LocalFolder folder = items.get(position);
        if (view == null) {
            view = View.inflate(context, R.layout.mail_account_list_box_item, null);
        }
        TextView tvFolderName = ViewHolder.findView(view, R.id.tv_folder_name);
        TextView unrearCount = ViewHolder.findView(view, R.id.unread_count);
        LinearLayout topLayout = ViewHolder.findView(view, R.id.top_layout);
        LinearLayout bottomLayout = ViewHolder.findView(view, R.id.bottom_layout);
        View itemLayout = ViewHolder.findView(view, R.id.item_layout);
        FontIcon iconFolder = ViewHolder.findView(view, R.id.iv_folder);
        // A fresh listener is made on every bind, so a recycled row reports the folder it now
        // shows.
        itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onFolderClick(folder);
                }
            }
        });

        int count = 0;
        String folderName = folder.getName();
        int type = MailHelper.getFolderType(folderName);
        try {
            // Types 5 and 6 share the total count and differ only in text color.
            if (type == 6 || type == 5) {
                if (type == 5) {
                    unrearCount.setTextColor(context.getResources().getColor(R.color.s_text_sub_main_color));
                } else {
                    unrearCount.setTextColor(context.getResources().getColor(R.color.c_brand));
                }
                count = folder.getMessageCount();
            } else if (type == 7) {
                count = folder.getFlaggedMessageCount();
                unrearCount.setTextColor(context.getResources().getColor(R.color.s_text_sub_main_color));
            } else {
                count = folder.getUnreadMessageCount();
                unrearCount.setTextColor(context.getResources().getColor(R.color.s_text_sub_main_color));
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        unrearCount.setText(count == 0 ? "" : count + "");
        View line = ViewHolder.findView(view, R.id.line);

        MailHelper.setFolderName(tvFolderName, folder.getName());
        iconFolder.setText(MailHelper.getFolderIconRes(folderName));

        // A single row gets both blocks and no divider. Otherwise the first row gets the top
        // block, and the last row gets the bottom block without a divider.
        if (position == 0 && position == getCount() - 1) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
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

    public interface FolderClickListener {
        void onFolderClick(LocalFolder folder);
    }
}
