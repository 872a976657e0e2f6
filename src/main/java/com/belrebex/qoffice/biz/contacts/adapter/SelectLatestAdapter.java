/*
 * Lists recent receiver groups (RecentGroupVo) as rows that show a name and a receiver count, with
 * an empty-state row when there are none. When sourceType is 26 and the first group is not a
 * mobile group, a fixed hint row is added at the end. In that mode each group row also gets a
 * checkbox whose state is worked out from the selected user maps. Row clicks go to a shared
 * listener through the position tag, and checkbox taps go to OnItemCheckedListener.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectLatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecentGroupVo> groups;
    private View.OnClickListener itemClickListener;
    private OnItemCheckedListener itemCheckedListener;

    /**
     * sourceType, the user maps and checkType only change how rows look when sourceType is 26.
     */
    private int sourceType;
    private Map<String, IUserVo> userMap;
    private Map<String, IUserVo> extraUserMap;
    private int checkType;

    public SelectLatestAdapter(Context context, List<RecentGroupVo> groups, View.OnClickListener itemClick) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClick;
    }

    /**
     * The maps are read at bind time to decide whether a group's checkbox starts checked;
     * checkType is passed through to AppUtils.isUserInMap.
     */
    public void setUserMaps(Map<String, IUserVo> userMap, Map<String, IUserVo> extraUserMap, int checkType) {
        this.userMap = userMap;
        this.extraUserMap = extraUserMap;
        this.checkType = checkType;
    }

    @Override
    public int getItemCount() {
        int size = groups == null ? 0 : groups.size();

        // One extra item is added either for the empty row or for the trailing hint row; for
        // example, 3 groups with sourceType 26 and a non-mobile first group give 4. The empty
        // check comes first, so groups.get(0) is never reached on an empty list.
        if (size == 0 || (sourceType == 26 && !groups.get(0).isMobileGroup())) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        // Only the last position becomes the hint row, under the same condition that added it in
        // getItemCount; with 4 items that is position 3.
        if (position == getItemCount() - 1 && sourceType == 26 && !groups.get(0).isMobileGroup()) {
            return 2;
        }
        return 1;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder vh = (EmptyViewHolder) holder;
            vh.commonEmptyView.setTitle(R.string.latest_receiver_empty);
            vh.commonEmptyView.setSubTitle(R.string.latest_receiver_empty_desc);
            vh.commonEmptyView.setImageRes(R.drawable.empty_member);
            return;
        }
        // The hint row's holder is neither of these types, so binding it does nothing.
        if (holder instanceof NormalViewHolder) {
            final RecentGroupVo g = groups.get(position);
            if (g == null) {
                return;
            }
            NormalViewHolder vh = (NormalViewHolder) holder;
            List<UserVo> receives;
            // Null receivers are treated as an empty list, which gives a count of 0 and an empty
            // joined name.
            if (g.getReceivers() == null) {
                receives = new ArrayList<>();
            } else {
                receives = g.getReceivers();
            }
            // A non-mobile group without a group name is named by joining its receivers' names
            // with the separator; receivers A and B give A、B once the trailing separator is
            // dropped. A mobile group always shows getGroupName, even when it is empty.
            if (TextUtils.isEmpty(g.getGroupName()) && !g.isMobileGroup()) {
                StringBuilder sb = new StringBuilder("");
                for (UserVo u : receives) {
                    sb.append(u.name).append("、");
                }
                // drop the trailing separator
                String name = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                vh.name.setText(name);
            } else {
                vh.name.setText(g.getGroupName());
            }

            vh.count.setText(String.valueOf(receives.size()));

            vh.itemView.setOnClickListener(itemClickListener);
            vh.itemView.setTag(position);

            if (sourceType == 26) {
                CheckBox check = vh.check;
                check.setVisibility(View.VISIBLE);
                // A group with no receivers gets a disabled, unchecked box, since there is nobody
                // to select.
                if (CollectionUtils.isNotEmpty(g.getReceivers())) {
                    check.setEnabled(true);
                    check.setClickable(true);
                    // checked only when every receiver is already in one of the selected maps
                    boolean checked = true;
                    for (UserVo u : g.getReceivers()) {
                        if (!AppUtils.isUserInMap(userMap, u, this.checkType) && !AppUtils.isUserInMap(extraUserMap, u, this.checkType)) {
                            checked = false;
                            break;
                        }
                    }
                    check.setChecked(checked);
                    if (itemCheckedListener != null) {
                        // CheckBox toggles itself before its click listener runs, so isChecked
                        // here is the state after the tap.
                        check.setOnClickListener((v) -> itemCheckedListener.onItemChecked(g, check.isChecked()));
                    }
                } else {
                    check.setEnabled(false);
                    check.setChecked(false);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.mygroup_empty, parent, false);
            return new EmptyViewHolder(emptyView);
        } else if (viewType == 2) {
            // The hint row is built in code, 40 dp high with 16 dp of left padding and fixed text,
            // so it needs no binding.
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(40.0f)));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText("仅保留20组接收人");
            view.setTextColor(0xFF959BA3);
            view.setPadding(CommonUtils.dpToPx(16.0f), 0, 0, 0);
            view.setTextSize(14.0f);
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {

            };
            return holder;
        } else {
            View normalView = LayoutInflater.from(context).inflate(R.layout.latest_receiver_item, parent, false);
            return new NormalViewHolder(normalView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emptyview)
        StandardEmptyView commonEmptyView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_item_count)
        TextView count;
        @BindView(R.id.group_item_name)
        TextView name;
        @BindView(R.id.check_box)
        CheckBox check;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the group and its new checked state when the user taps a group's checkbox while
     * sourceType is 26.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(RecentGroupVo groupVo, boolean isChecked);
    }
}
