/*
 * Lists phone number options in a dialog, each row showing a type label and a number, with a check
 * mark on the row whose number matches selectedPhone. Each option is a tuple of (type, number,
 * action). Tapping a row runs its action, if any, and then dismisses the dialog passed in, so the
 * caller owns both the dialog and whatever a choice does. Each row keeps its last bound option in
 * a field that the click listener reads at tap time.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Dialog dialog;
    private String selectedPhone;
    private List<ThreeTuple<String, String, Runnable>> options;

    public OptionAdapter(Context context, Dialog dialog, String selectedPhone, List<ThreeTuple<String, String, Runnable>> options) {
        this.context = context;
        this.dialog = dialog;
        // Read only in bindOption to place the check mark; it never changes here, since a tap
        // closes the dialog.
        this.selectedPhone = selectedPhone;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmptyCollection(options) ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindOption(options.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_bottom_list_dialog_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.type_tv)
        TextView typeTv;
        @BindView(R2.id.phone_tv)
        TextView phoneTv;
        @BindView(R2.id.check_fi)
        FontIcon checkFi;
        @BindView(R2.id.line_view)
        View lineView;

        /**
         * Stays null until the first bindOption, so a tap before binding does nothing.
         */
        private ThreeTuple<String, String, Runnable> option;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The option is read when the tap happens, not when the listener is set, so a recycled
            // row acts on its current option.
            CommonUtils.setThrottledClickListener(itemView, v -> {
                if (option != null) {
                    Runnable listener = option.getThird();
                    if (listener != null) {
                        listener.run();
                    }
                    // Dismissed even when the option carries no action.
                    dialog.dismiss();
                }
            });
        }

        public void bindOption(ThreeTuple<String, String, Runnable> item) {
            option = item;
            typeTv.setText(item.getFirst());
            phoneTv.setText(item.getSecond());
            // The match is on the number, the tuple's second element, using TextUtil.isSameText.
            if (TextUtil.isSameText(selectedPhone, item.getSecond())) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }

            // No divider below the last item
            if (getAdapterPosition() >= (getItemCount() - 1)) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
