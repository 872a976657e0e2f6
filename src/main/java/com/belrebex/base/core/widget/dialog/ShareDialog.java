/*
 * Share picker that shows ShareItem icons and labels in a grid. setItems copies entries in, and
 * show() adds seven built-in entries when the list is still empty, so the grid is never shown
 * empty. The first show runs onCreate, which inflates the layout, and initViews then binds the
 * adapter, the background and the title. Tapping an item dismisses the dialog and reports the item
 * through ShareActionListener; tapping the background reports a cancel and dismisses.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    private View bgView;

    /**
     * Owned by the dialog: setItems copies entries in rather than keeping the caller's list.
     */
    private List<ShareItem> items = new ArrayList<>();
    private TextView titleView;
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here; an empty hint later hides the title.
     */
    private String hintText = getContext().getResources().getString(R.string.setting_share_hint);

    private GridView gridView;
    private ShareAdapter adapter;
    private Context context;

    public ShareDialog(Context context, ShareActionListener listener) {
        this(context, R.style.AppBaseTheme_Dialog);
        this.context = context;
        this.listener = listener;
    }

    private ShareActionListener listener;

    private ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initViews() {
        bgView = findViewById(R.id.dialog_bg);
        gridView = (GridView) findViewById(R.id.dialog_content);
        adapter = new ShareAdapter();
        gridView.setAdapter(adapter);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemCancel();
                }
                dismiss();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        if (TextUtils.isEmpty(hintText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(hintText);
        }
    }

    /**
     * Replaces the contents in place; a null list fails in addAll. Passing an empty list before
     * show() makes show() add the defaults.
     */
    public void setItems(List<ShareItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Takes effect only before the first show, since initViews reads it once; null or empty hides
     * the title.
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share);
        initViews();
    }

    @Override
    public void show() {
        // The defaults go into the owned list, so they remain there for later shows.
        if (items.size() == 0) {
            items.add(new ShareItem(R.drawable.sz_ic_xx, R.string.send_coll));
            items.add(new ShareItem(R.drawable.sz_ic_wx, R.string.share_wechat));
            items.add(new ShareItem(R.drawable.sz_ic_pyq, R.string.share_moment));
            items.add(new ShareItem(R.drawable.sz_ic_qq, R.string.setting_share_QQ));
            items.add(new ShareItem(R.drawable.share_ic_copy, R.string.share_copy));
            items.add(new ShareItem(R.drawable.share_ic_browser, R.string.share_browser));
            items.add(new ShareItem(R.drawable.share_ic_collect, R.string.chat_collect));
        }
        super.show();
    }

    public interface ShareActionListener {
        void onItemClick(ShareItem item);

        void onItemCancel();
    }

    public static class ShareItem {
        public int iconRes;
        public int textRes;

        public ShareItem(int iconRes, int textRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
        }
    }

    class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.view_share_item, null);
            }
            final ShareItem item = items.get(position);
            ImageView imageView = (ImageView) ViewHolder.findView(convertView, R.id.share_image);
            imageView.setImageResource(item.iconRes);

            TextView textView = (TextView) ViewHolder.findView(convertView, R.id.share_text);
            textView.setText(item.textRes);
            // A new listener is set on every bind so that a recycled row reports its current item;
            // the dismiss runs before the listener is told.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            return convertView;
        }
    }
}
