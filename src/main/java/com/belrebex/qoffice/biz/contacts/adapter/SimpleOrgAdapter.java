/*
 * Draws a list of OrgViewItem entries as department rows (type 0) and person rows (type 1), each
 * with its own layout and holder class. Every clickable view reports to the single listener given
 * at construction. No selection state is bound here. The department checkbox only gets the
 * listener and a position tag, and a person row shows name, title line, avatar, admin badge and
 * status. Each clickable view stores its row position under the R.id.item tag so the listener can
 * read it back and call getItem.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class SimpleOrgAdapter extends BaseAdapter {

    private List<OrgViewItem> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public SimpleOrgAdapter(Context context, List<OrgViewItem> items, Map<Long, IUserVo> userMap, Map<Long, IBranchVo> branchMap, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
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
    public int getViewTypeCount() {
        // Two view types keep department and person rows in separate recycle pools, so the holder
        // cast on a reused row always matches its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type of each OrgViewItem has to be 0 or 1 to fit the two view types declared above.
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View rootView = convertView;
        switch (type) {
            case 0:
                if (convertView == null) {
                    rootView = inflater.inflate(R.layout.select_department_item2, null);
                    // The holder is attached once when the row is inflated, and a recycled row
                    // already carries one of the right kind.
                    rootView.setTag(new DepartmentHolder(rootView));
                } else {
                    rootView = convertView;
                }
                DepartmentHolder branchHolder = (DepartmentHolder) rootView.getTag();
                BranchVo branchVo = items.get(position).branchVo;
                branchHolder.nameView.setText(branchVo.name);
                // The next view and the checkbox both carry the position, so the listener learns
                // the department from the tag and the control from the view it receives.
                branchHolder.nextView.setTag(R.id.item, position);
                branchHolder.nextView.setOnClickListener(clickListener);
                branchHolder.checkBox.setOnClickListener(clickListener);
                branchHolder.checkBox.setTag(R.id.item, position);
                break;
            case 1:
                if (convertView == null) {
                    rootView = inflater.inflate(R.layout.person_select_item, null);
                    rootView.setTag(new PersonHolder(rootView));
                } else {
                    rootView = convertView;
                }
                PersonHolder holder = (PersonHolder) rootView.getTag();
                UserVo userVo = items.get(position).userVo;
                if (userVo != null) {
                    holder.nameView.setText(userVo.name);
                    // A non-null title is shown. With no title but a uid of zero or less, the
                    // mobile fills the line. Otherwise the line is hidden. For example, title null
                    // with uid 0 shows the mobile, and title null with uid 7 hides it.
                    if (userVo.title != null) {
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(userVo.title);
                    } else if (userVo.uid <= 0) {
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(userVo.mobile);
                    } else {
                        holder.titleView.setVisibility(View.GONE);
                    }
                    // The whole row is the click target for a person, tagged with its position
                    // like the department controls.
                    holder.itemView.setTag(R.id.item, position);
                    holder.itemView.setOnClickListener(clickListener);
                    // A positive uid goes to the avatar as its decimal string, so 42 becomes "42".
                    // Zero or less passes null.
                    holder.avatarView.setAvatar(userVo.orgId, userVo.name, userVo.uid > 0 ? String.valueOf(userVo.uid) : null);
                    // uid + "" gives the decimal string for any uid, so 0 becomes "0" here.
                    AppUtils.setAdminTag(holder.badgeView, userVo.orgId, userVo.uid + "");

                    AppUtils.setUserStatus(holder.avatarView, holder.statusView, userVo);

                }
                break;
        }
        return rootView;
    }

    /**
     * Caches the three department views found at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    class DepartmentHolder {
        TextView nameView;
        CheckBox checkBox;
        View nextView;

        DepartmentHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.department_tv);
            checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
            nextView = rootView.findViewById(R.id.department_next);
        }
    }

    /**
     * Caches the person views, where itemView is the row root that receives the click listener.
     */
    class PersonHolder {
        TextView nameView;
        TextView titleView;
        AvatarImageView avatarView;
        CheckBox checkBox;
        TextView statusView;
        View itemView;
        ImageView badgeView;

        PersonHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.tv_name);
            titleView = (TextView) rootView.findViewById(R.id.tv_title);
            avatarView = (AvatarImageView) rootView.findViewById(R.id.img_avatar);
            checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
            statusView = (TextView) rootView.findViewById(R.id.tv_status);
            badgeView = (ImageView) rootView.findViewById(R.id.img_badge);
            itemView = rootView;
        }
    }
}
