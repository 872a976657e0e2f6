/*
 * Binds each account in the list to a row view. A row is inflated only when no recycled view is
 * passed in. Its child views are cached in a ViewHolder stored as the row's tag, so recycled rows
 * skip the lookups. Each bind hides the section header and sets the account name and avatar.
 */
package com.belrebex.qoffice.biz.openaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 公众号列表适配器
 */
public class OpenAccountAdapter extends BaseListAdapter<OpenAccountVo> {

    private List<OpenAccountVo> accounts;
    private LayoutInflater inflater;

    public OpenAccountAdapter(Context context, List<OpenAccountVo> accounts) {
        super(context, accounts);
        // getView reads rows from this field, so positions match the list the adapter was created
        // with.
        this.accounts = accounts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View v = convertView;
        if (null == convertView) {
            holder = new ViewHolder();
            // Passing a null parent inflates the row without parent layout params, so the root's
            // layout_* attributes from the item layout are not applied.
            v = inflater.inflate(R.layout.item_openaccount, null);
            holder.icon = (AvatarImageView) v
                    .findViewById(R.id.is_icon);
            holder.nameText = (TextView) v.findViewById(R.id.is_name);
            holder.sectionLayout = v.findViewById(R.id.section_layout);
            holder.sectionText = (TextView) v
                    .findViewById(R.id.contacts_list_item_section_tv);
            holder.itemLayout = v.findViewById(R.id.is_item);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Every row hides the section header, so this list never shows grouped sections even
        // though the item layout has one.
        holder.sectionLayout.setVisibility(View.GONE);

        OpenAccountVo vo = accounts.get(position);

        holder.nameText.setText(vo.name);
        // The avatar gets both the name and the logo URL.
        holder.icon.setTextAndUrl(vo.name, vo.logoUrl);

        return v;
    }

    class ViewHolder {
        View itemLayout;
        AvatarImageView icon;
        TextView nameText;
        View sectionLayout;
        TextView sectionText;
    }

}
