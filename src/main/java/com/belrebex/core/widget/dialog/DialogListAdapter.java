/*
 * Renders a mixed list of plain strings, organization and branch objects, TextVo entries and Pairs
 * as rows of a dialog list. getItemViewType maps each element's runtime type to one of six codes.
 * getView inflates a layout and holder for that code only when no recycled view is supplied, then
 * binds the row by the same code. Text rows go through bindItem, which paints a row in the brand
 * color when its id matches selectedId or its text matches selectedText. Row 0 gets a
 * rounded-corner background unless firstItemCorner is set.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IOrganizationVo;

import java.util.List;

public class DialogListAdapter extends BaseListAdapter<Object> {
    /**
     * The value -1 turns off id matching in bindItem. Any other value is compared with the id of
     * each organization or branch row.
     */
    private long selectedId = -1;
    /**
     * Compared by equals against each row's text. A row with empty text never matches it.
     */
    private String selectedText;
    private LayoutInflater inflater3;
    /**
     * When false, position 0 uses the corner background and all other rows use the plain selector.
     */
    private final boolean firstItemCorner;

    public DialogListAdapter(Context context, List<Object> items, String selectedText, long selectedId, boolean firstItemCorner) {
        super(context, items);
        inflater3 = LayoutInflater.from(context);
        this.selectedId = selectedId;
        this.selectedText = selectedText;
        this.firstItemCorner = firstItemCorner;

    }

    /**
     * The color is reset to the main text color first, because a recycled TextView may still carry
     * the brand color from an earlier row. Example: with selectedId 7, a branch row with id 7
     * turns brand-colored. With selectedText "A", a string row "A" (id -1) turns brand-colored
     * through the text test.
     */
    private void bindItem(TextView editText, String text, long id) {
        editText.setText(text);
        editText.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        if ((selectedId != -1 && selectedId == id) || (!TextUtils.isEmpty(text) && text.equals(selectedText))) {
            editText.setTextColor(context.getResources().getColor(R.color.c_brand));
        }
    }

    /**
     * Stores the given list itself and asks the list view to redraw every row from it.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list yields null. Otherwise the position must be within the list, or
        // List.get throws.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its content.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest code returned by getItemViewType, which uses 0 to 5.
        return 6;
    }

    /**
     * The checks run in this order, so an object that is both an IBranchVo and an IOrganizationVo
     * gets code 2. Anything that matches none of the tests falls to code 1.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position);
        if (data instanceof String) {
            return 0;
        }
        if (data instanceof IBranchVo) {
            return 2;
        }
        if (data instanceof TextVo) {
            return 3;
        }
        if (data instanceof IOrganizationVo) {
            return 4;
        }
        if (data instanceof Pair) {
            return 5;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // ListView only recycles a view into a row of the same view type, so a reused view already
        // holds the matching holder tag and the casts below line up. Every code except 3 shares
        // item_dialog_list2 with a ContactItemHolder.
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    convertView = inflater3.inflate(R.layout.item_dialog_list2, parent, false);

                    ContactItemHolder holder = new ContactItemHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = inflater3.inflate(R.layout.item_dialog_list2, parent, false);

                    ContactItemHolder holder1 = new ContactItemHolder(convertView);
                    convertView.setTag(holder1);
                    break;
                case 2:
                    convertView = inflater3.inflate(R.layout.item_dialog_list2, parent, false);

                    ContactItemHolder holder2 = new ContactItemHolder(convertView);
                    convertView.setTag(holder2);
                    break;
                case 3:
                    convertView = inflater3.inflate(R.layout.assistant_list_item, parent, false);
                    AssistantItemHolder holder3 = new AssistantItemHolder(convertView);
                    convertView.setTag(holder3);
                    break;
                case 4:
                case 5:
                    convertView = inflater3.inflate(R.layout.item_dialog_list2, parent, false);
                    ContactItemHolder holder4 = new ContactItemHolder(convertView);
                    convertView.setTag(holder4);
                    break;

                default:
                    break;
            }
        }

        switch (viewType) {
            case 0:
                ContactItemHolder holder = (ContactItemHolder) convertView.getTag();
                String text = (String) items.get(position);
                bindItem(holder.textView, text, -1);
                break;
            // Code 1 requires the element to be an OrgAndBranchVO. Its nested organizationVo
            // supplies both the name and the id used for highlighting.
            case 1:
                ContactItemHolder holder1 = (ContactItemHolder) convertView.getTag();
                OrgAndBranchVO orgAndBranchVO = (OrgAndBranchVO) items.get(position);
                String name = orgAndBranchVO.organizationVo.getName();
                long orgId = orgAndBranchVO.organizationVo.getId();
                bindItem(holder1.textView, name, orgId);
                break;
            case 2:
                ContactItemHolder holder2 = (ContactItemHolder) convertView.getTag();
                IBranchVo branchVo = (IBranchVo) items.get(position);
                String nameb = branchVo.getName();
                long bId = branchVo.getDepartmentId();
                bindItem(holder2.textView, nameb, bId);
                break;
            // Both the description line and the dot get their visibility set on every bind, so a
            // recycled row never keeps state from another entry.
            case 3:
                AssistantItemHolder holder3 = (AssistantItemHolder) convertView.getTag();
                TextVo textVo = (TextVo) items.get(position);
                holder3.phoneText.setText(textVo.getText());
                if (TextUtils.isEmpty(textVo.getDesc())) {
                    holder3.timeText.setVisibility(View.GONE);
                } else {
                    holder3.timeText.setVisibility(View.VISIBLE);
                    holder3.timeText.setText(textVo.getDesc());
                }
                if (textVo.isShowDot()) {
                    holder3.dotView.setVisibility(View.VISIBLE);
                } else {
                    holder3.dotView.setVisibility(View.GONE);
                }
                break;
            case 4:
                ContactItemHolder holder4 = (ContactItemHolder) convertView.getTag();
                IOrganizationVo organizationVo = (IOrganizationVo) items.get(position);
                String namea = organizationVo.getName();
                long aid = organizationVo.getId();
                bindItem(holder4.textView, namea, aid);
                break;
            // The Pair must hold a String and an Integer color. The color is applied after
            // bindItem, so it overrides both the main and the brand color.
            case 5:
                ContactItemHolder holder5 = (ContactItemHolder) convertView.getTag();
                Pair<String, Integer> item = (Pair<String, Integer>) items.get(position);
                bindItem(holder5.textView, item.first, -1);
                holder5.textView.setTextColor(item.second);
                break;
            default:
                break;
        }

        // The background is picked on every bind, because a view recycled away from position 0
        // must lose the corner shape.
        if (convertView != null) {
            if (!firstItemCorner && position == 0) {
                convertView.setBackgroundResource(R.drawable.dialog_list_item_selector_corner_10);
            } else {
                convertView.setBackgroundResource(R.drawable.dialog_list_item_selector);
            }
        }
        return convertView;
    }

    static class AssistantItemHolder {
        TextView phoneText;
        TextView timeText;
        View dotView;

        AssistantItemHolder(View view) {
            phoneText = view.findViewById(R.id.phone_tv);
            timeText = view.findViewById(R.id.time_tv);
            dotView = view.findViewById(R.id.kf_dot);
        }
    }

    static class ContactItemHolder {
        TextView textView;

        ContactItemHolder(View view) {
            textView = view.findViewById(R.id.dialog_list_item_tv);
        }
    }
}
