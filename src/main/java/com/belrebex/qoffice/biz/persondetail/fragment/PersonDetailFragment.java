/*
 * Builds a person's detail screen as a vertical LinearLayout of label and value rows, drawn from
 * the UserVo records given to setUsers. onCreateView creates the container and refreshViews clears
 * it; each then adds the name and phone rows from addPhoneItems, which in turn calls
 * addDetailItems for one block of rows per record, adds a spacer, and sets the host's right button
 * from the first record's organization. setCustomFields sorts field definitions into a local map
 * (id <= 0) and a server map, both keyed by name, and redraws. Rows built by createItemView look
 * these maps up on click to open CustomFieldActivity with the field's id and edit permission.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.qoffice.biz.contacts.ContactLongClickListener;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.CustomFieldActivity;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonDetailFragment extends BaseFragment implements AppBaseActivity.ActivityResultListener{
    /**
     * Several records of one person are merged: the name comes from the first record with one,
     * phones are deduplicated across records, and each record gets its own detail block.
     */
    private List<UserVo> users;
    /**
     * Overwritten for each non-null record in addDetailItems, so it ends as the orgId of the last
     * such record; the department-name fallback reads it right after it is set.
     */
    private long orgId;
    private LayoutInflater inflater;
    /**
     * Created only in onCreateView, so addPhoneItems and refreshViews do nothing before the view
     * exists.
     */
    private LinearLayout container;
    /**
     * Definitions with a positive custom id, keyed by name; used only to resolve clicks on
     * built-in rows.
     */
    private Map<String, CustomUpdateDo> serverFields = new LinkedHashMap<>();
    /**
     * Definitions with id <= 0, in insertion order; each one becomes an extra row in every
     * record's block, in this order.
     */
    private Map<String, CustomUpdateDo> localFields = new LinkedHashMap<>();

    public static PersonDetailFragment newInstance() {
        return new PersonDetailFragment();
    }

    /**
     * Adds one name row, then virtual and home phone rows. Virtual phones are added at once, while
     * home phones are held in pwlist and appended after all of them; e.g. records A (virtual 1,
     * home 2) and B (virtual 3, home 2) give name, 1, 3, 2. Ends by adding the detail blocks.
     */
    private void addPhoneItems() {
        // Both stay null until onCreateView runs.
        if(inflater == null || container == null){
            return;
        }
        // Shared by the virtual and home checks, so a number held in both fields is shown once,
        // under the label met first.
        Set<String> phonSet = new HashSet<String>();
        List<View> pwlist = new ArrayList<>();
        if (users == null || users.size() <= 0)
            return;
        // Only the first record with a non-blank name adds a name row, and that row is clickable
        // because createItemView builds it.
        boolean nameSet = false;
        for (int i = 0; i < users.size(); i++) {
            UserVo vo = users.get(i);
            if (vo == null)
                continue;
            if (!TextUtil.isNullText(vo.name) && !nameSet) {
                View view = createItemView(inflater, getString(R.string.name), vo.name, vo, false);
                container.addView(view);
                nameSet = true;
            }
            if (!TextUtil.isNullText(vo.virtualCellPhone) && !phonSet.contains(vo.virtualCellPhone)) {
                phonSet.add(vo.virtualCellPhone);
                // Phone rows get only the long-press listener, with no click handler and no icon,
                // unlike rows from createItemView.
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_phone = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView tv_phone_number = (TextView) view
                        .findViewById(R.id.phone_number);
                tv_phone.setText(getString(R.string.virture_phone));
                tv_phone_number.setText(vo.virtualCellPhone);
                view.setOnLongClickListener(new ContactLongClickListener(tv_phone_number, getHostActivity()));
                container.addView(view);
                View divider_phone = view.findViewById(R.id.divider);
                divider_phone.setVisibility(View.VISIBLE);
            }
            if (!TextUtil.isNullText(vo.homePhone) && !phonSet.contains(vo.homePhone)) {
                phonSet.add(vo.homePhone);
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_phone = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView tv_phone_number = (TextView) view
                        .findViewById(R.id.phone_number);
                tv_phone.setText(getString(R.string.work_mobile2));
                tv_phone_number.setText(vo.homePhone);
                view.setOnLongClickListener(new ContactLongClickListener(tv_phone_number, getHostActivity()));
                View divider_phone = view.findViewById(R.id.divider);
                divider_phone.setVisibility(View.VISIBLE);
                // Held back so that home phones follow every virtual phone.
                pwlist.add(view);
            }
        }
        if (CollectionUtils.isNotEmptyCollection(pwlist)) {
            for (View view : pwlist) {
                container.addView(view);
            }
        }
        // Runs even when no phone rows were added.
        addDetailItems(inflater);
    }

    /**
     * For each non-null record that has any of the listed fields, adds a spacer and then
     * department, title, mail, fixed phone, short number, second fixed phone, second short number,
     * fax and custom rows, in that order. Mail, fixed phone and short number rows are added even
     * when their values are empty, and they come from createItemView, so they stay clickable.
     */
    private void addDetailItems(LayoutInflater inflater) {
        // users is not null-checked here; addPhoneItems has already returned for a null or empty
        // list.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i) == null)
                continue;
            orgId = users.get(i).orgId;
            UserVo vo = users.get(i);
            // A record with none of these fields gets no block; departmentId alone does not count.
            if (TextUtils.isEmpty(vo.departName) && TextUtils.isEmpty(vo.title)
                    && TextUtils.isEmpty(vo.workPhone) && TextUtils.isEmpty(vo.workPhone2) && TextUtils.isEmpty(vo.shortNum) && TextUtils.isEmpty(vo.shortNum2) && TextUtils.isEmpty(vo.fax) && TextUtils.isEmpty(vo.email)
                    && TextUtils.isEmpty(vo.customField))
                continue;
            View spacer = PersonDetailActions.createSpacerView(getHostActivity(), CommonUtils.dipToPxTyped(getHostActivity(), 10));
            container.addView(spacer);
            View view = null;
            // Set once a department or title row is added above, so the title and mail rows show
            // their divider only when a row precedes them.
            boolean needShowDivider = false;
            if (TextUtils.isEmpty(vo.departName) && vo.departmentId != 0) {
                // 无部门名但有部门ID时不显示部门行
            } else {
                String departName = "";
                if (!TextUtils.isEmpty(vo.departName)) {
                    departName = vo.departName;
                } else {
                    // Reached only when departmentId is 0, so the organization's name is shown as
                    // the department.
                    departName = AccountManager.getInstance().getOrgName(orgId);
                }
                view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_department = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_department_content = (TextView) view.findViewById(R.id.phone_number);
                tv_department.setText(getString(R.string.department));
                tv_department_content.setText(departName);
                view.setOnLongClickListener(new ContactLongClickListener(tv_department_content, getHostActivity()));
                container.addView(view);
                needShowDivider = true;
            }

            if (!TextUtils.isEmpty(vo.title)) {
                view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_title_content = (TextView) view.findViewById(R.id.phone_number);
                tv_title.setText(getString(R.string.department_title));
                tv_title_content.setText(vo.title);
                view.setOnLongClickListener(new ContactLongClickListener(tv_title_content, getHostActivity()));
                container.addView(view);
                if (needShowDivider) {
                    View divider_depart = view.findViewById(R.id.divider);
                    divider_depart.setVisibility(View.VISIBLE);
                }
                needShowDivider = true;
            }

            view = createItemView(inflater, getString(R.string.mail_box), vo.email, vo, false);
            container.addView(view);
            if (needShowDivider) {
                View divider_mail = view.findViewById(R.id.divider);
                divider_mail.setVisibility(View.VISIBLE);
            }

            // 固定电话只取workPhone，workPhone2 在短号之后单独显示
            view = createItemView(inflater, getString(R.string.fixed_phone), vo.workPhone, vo, false);
            container.addView(view);
            // From here on each divider is shown unconditionally, because the mail row always
            // comes before these rows.
            View divider_fixed = view.findViewById(R.id.divider);
            divider_fixed.setVisibility(View.VISIBLE);

            view = createItemView(inflater, getString(R.string.short_num), vo.shortNum, vo, false);
            container.addView(view);
            View divider_short = view.findViewById(R.id.divider);
            divider_short.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(vo.workPhone2)) {
                view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_fixed = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_fixed_content = (TextView) view.findViewById(R.id.phone_number);
                tv_fixed.setText(getString(R.string.fixed_phone2));
                tv_fixed_content.setText(vo.workPhone2);
                view.setOnLongClickListener(new ContactLongClickListener(tv_fixed_content, getHostActivity()));
                container.addView(view);

                View divider_fixed2 = view.findViewById(R.id.divider);
                divider_fixed2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(vo.shortNum2)) {
                view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_short = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_short_content = (TextView) view.findViewById(R.id.phone_number);
                tv_short.setText(getString(R.string.short_num2));
                tv_short_content.setText(vo.shortNum2);
                view.setOnLongClickListener(new ContactLongClickListener(tv_short_content, getHostActivity()));
                container.addView(view);

                View divider_short2 = view.findViewById(R.id.divider);
                divider_short2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(vo.fax)) {
                view = inflater.inflate(R.layout.myself_item, null);
                TextView tv_fax = (TextView) view.findViewById(R.id.tv_phone);
                TextView tv_fax_content = (TextView) view.findViewById(R.id.phone_number);
                tv_fax.setText(getString(R.string.fax));
                tv_fax_content.setText(vo.fax);
                view.setOnLongClickListener(new ContactLongClickListener(tv_fax_content, getHostActivity()));
                container.addView(view);

                View divider_fax = view.findViewById(R.id.divider);
                divider_fax.setVisibility(View.VISIBLE);
            }

            // A malformed customField JSON or any other failure skips the rest of this record's
            // custom rows only; the loop goes on to the next record.
            try {
                if (CollectionUtils.isNotEmptyMap(localFields)) {
                    LinkedHashMap<String, String> content = null;
                    if(!TextUtil.isNullText(vo.customField)) {
                        Gson gson = new Gson();
                        // Reads customField as a JSON object mapping field name to string value,
                        // e.g. {"Floor":"3"} gives Floor -> 3.
                        content = gson.fromJson(vo.customField, new TypeToken<LinkedHashMap<String, String>>() {
                        }.getType());
                    }
                    for (CustomUpdateDo cud : localFields.values()) {
                        // localFields holds only ids <= 0, as filled by setCustomFields, so every
                        // entry passes this check.
                        if (cud.getCustomId() <= 0) {
                            String fieldKey = cud.getCustomName();
                            String fieldValue = "";
                            if(content != null) {
                                // A field absent from the JSON gives null, which is passed to
                                // escapeString as is.
                                fieldValue = content.get(fieldKey);
                            }
                            // isCustom true makes a click resolve the definition in localFields
                            // under this name.
                            view = createItemView(inflater, fieldKey, PersonDetailActions.escapeString(fieldValue), vo, true);
                            container.addView(view);
                            View divider_custom = view.findViewById(R.id.divider);
                            divider_custom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a row with its icon shown. A click resolves a field definition and opens
     * CustomFieldActivity for this user's org and department with the shown key and value; when
     * nothing matches, id 0 and no modify permission are passed.
     */
    private View createItemView(LayoutInflater inflater, String key, String value, UserVo user, boolean isCustom){
        View view = inflater.inflate(R.layout.myself_item, null);
        TextView tv_field = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_field_content = (TextView) view.findViewById(R.id.phone_number);
        tv_field.setText(key);
        tv_field_content.setText(value);
        view.findViewById(butterknife.R.id.icon).setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomUpdateDo cud;
                if(isCustom){
                    cud = localFields.get(key);
                } else if(!TextUtils.isEmpty(key) && key.equals(getString(R.string.fixed_phone))){
                    cud = serverFields.get("固话");
                } else {
                    cud = serverFields.get(key);
                }
                if(cud == null){
                    CustomFieldActivity.launch(getHostActivity(), user.orgId, user.departmentId, key, value, 0, false);
                }else {
                    CustomFieldActivity.launch(getHostActivity(), user.orgId, user.departmentId, key, value, cud.getCustomId(), cud.getCanModify());
                }
            }
        });
        view.setOnLongClickListener(new ContactLongClickListener(tv_field_content, getHostActivity()));
        return view;
    }

    /**
     * Rebuilds every row from the current users and field maps, in the same order as onCreateView.
     */
    private void refreshViews() {
        if(container == null){
            return;
        }
        container.removeAllViews();
        addPhoneItems();
        View spacer = PersonDetailActions.createSpacerView(getHostActivity(), CommonUtils.dipToPxTyped(getHostActivity(), 10));
        container.addView(spacer);
        // Only the first record's organization counts: industryType 1 shows the host's right
        // button, and any other type or an unknown org hides it. The host must be a
        // MySelfDetailActivity for this cast.
        if(CollectionUtils.isNotEmptyCollection(users) && getHostActivity() != null){
            OrganizationVo orgVo = AccountManager.getInstance().findOrganization(users.get(0).orgId);
            boolean isCompany = orgVo != null && orgVo.industryType == 1;
            ((MySelfDetailActivity)getHostActivity()).setRightVisible(isCompany);
        }
    }

    public long getOrgId() {
        return orgId;
    }

    public List<UserVo> getUsers() {
        return users;
    }

    /**
     * Merges definitions into the maps by name, so a later entry with the same name replaces an
     * earlier one and entries missing from the list are kept. Only a null or empty list clears
     * both maps. Redraws in every case.
     */
    public void setCustomFields(ArrayList<CustomUpdateDo> fields) {
        if(CollectionUtils.isNotEmptyCollection(fields)){
            for(CustomUpdateDo cud : fields){
                if(cud.getCustomId() <= 0) {
                    localFields.put(cud.getCustomName(), cud);
                }else {
                    serverFields.put(cud.getCustomName(), cud);
                }
            }
        }else {
            localFields.clear();
            serverFields.clear();
        }
        refreshViews();
    }

    /**
     * Does not redraw; the list is read next when onCreateView or setCustomFields builds rows.
     */
    public void setUsers(List<UserVo> users){
        this.users = users;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        // A new container each time the view is created; the parent passed in is not used as it.
        this.container = new LinearLayout(getHostActivity());
        this.container.setOrientation(LinearLayout.VERTICAL);
        // No clearing is needed because the container is new.
        addPhoneItems();
        View spacer = PersonDetailActions.createSpacerView(getHostActivity(), CommonUtils.dipToPxTyped(getHostActivity(), 10));
        this.container.addView(spacer);
        if(CollectionUtils.isNotEmptyCollection(users) && getHostActivity() != null){
            OrganizationVo orgVo = AccountManager.getInstance().findOrganization(users.get(0).orgId);
            boolean isCompany = orgVo != null && orgVo.industryType == 1;
            ((MySelfDetailActivity)getHostActivity()).setRightVisible(isCompany);
        }
        return this.container;
    }
}
