/*
 * Builds a themed list dialog. Builder.create inflates a container layout and adds one row per
 * Item2, showing its text and either a font icon, an image or no icon. A row click dismisses the
 * dialog and reports the row index to a DialogInterface listener. Touching the backdrop view or
 * outside the window also dismisses it.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.fonticon.FontIcon;

import java.util.List;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog window dismisses it; create sets the same flag again.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each create call makes a new dialog and views and replaces the builder's fields, so the
     * builder reflects only its latest dialog.
     */
    public static class Builder {
        protected  BaseDialog dialog;
        private DialogInterface.OnClickListener listener;
        private List<Item2> items;

        protected View contentView;
        protected ViewGroup contentLayout;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Rows go into the contentLayout field, which create assigns before calling. An empty list
         * adds no rows.
         */
        private void addItems(final BaseDialog dialog, ViewGroup contentLayout, Context context) {
            for (int i = 0; i < items.size(); i++) {
                // Copied to a final local so each row's click handler reports its own position.
                final int index = i;
                Item2 item = items.get(i);
                View deptItemView = LayoutInflater.from(context).inflate(R.layout.base_dialog_item, contentLayout, false);
                TextView nameTV = (TextView) deptItemView.findViewById(R.id.name_tv);
                FontIcon ficonTV = (FontIcon) deptItemView.findViewById(R.id.icon_tv);
                ImageView imgView = (ImageView) deptItemView.findViewById(R.id.image_view);
                nameTV.setText(item.text);

                // iconText takes precedence over iconResId. With neither, both icon views are
                // hidden and the row shows text alone.
                if (!TextUtils.isEmpty(item.iconText)) {
                    ficonTV.setVisibility(View.VISIBLE);
                    imgView.setVisibility(View.GONE);
                    ficonTV.setText(item.iconText);

                } else if (item.iconResId != 0) {
                    ficonTV.setVisibility(View.GONE);
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setImageResource(item.iconResId);
                } else {
                    ficonTV.setVisibility(View.GONE);
                    imgView.setVisibility(View.GONE);
                }


                deptItemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Dismisses the builder's current dialog before the listener runs. It then
                        // passes the dialog given to addItems and the row's index, for example 1
                        // for the second row.
                        Builder.this.dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, index);
                        }
                    }
                });

                View divider = deptItemView.findViewById(R.id.line);
                // Hides the divider under the last row only. With three items, indexes 0 and 1
                // keep it and index 2 hides it.
                divider.setVisibility(i == items.size() - 1 ? View.GONE : View.VISIBLE);
                this.contentLayout.addView(deptItemView);
            }
        }

        public BaseDialog create(List<Item2> items, DialogInterface.OnClickListener listener) {
            dialog = new BaseDialog(context, R.style.AppBaseTheme_Dialog);
            this.items = items;
            this.listener = listener;
            Context cont = dialog.getContext();
            // Inflated without a parent; the MATCH_PARENT by WRAP_CONTENT params below apply when
            // it is added to the dialog.
            contentView = LayoutInflater.from(cont).inflate(R.layout.base_dialog, null);
            contentLayout = (ViewGroup) contentView.findViewById(R.id.content_layout);
            // A tap on the backdrop view dismisses the dialog, just as a touch outside does.
            contentView.findViewById(R.id.dialog_bg).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dialog.dismiss();
                }
            });
            addItems(dialog, contentLayout, cont);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(contentView, params);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public static class Item2 {

            public String text;

            public int iconResId;
            public String iconText;

            /**
             * Leaves iconResId 0, so a null or empty iconText shows no icon.
             */
            public Item2(String text, String iconText) {
                this.text = text;
                this.iconText = iconText;
            }

            /**
             * Leaves iconText null, so the image branch is taken when iconId is nonzero.
             */
            public Item2(String text, int iconId) {
                this.text = text;
                this.iconResId = iconId;

            }

        }


    }

}
