/*
 * Builds an admin action menu for an organization or one of its departments inside a LinearLayout
 * whose rows are inflated at runtime. setData stores the organization, department, name, role,
 * refresh callback and mode, then refreshItems rebuilds the rows. Add member and add department
 * are always offered, set admin only at the root for some roles, and edit and delete only inside a
 * department. Rows are clickable only when vip is true; otherwise they are shown grayed out with
 * no listener. Delete goes through a confirm dialog and then an asynchronous server call, and
 * notifies the refresh callback when it succeeds.
 */
package com.belrebex.qoffice.biz.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.admin.ui.AddOrEditDeptmentActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.view.ContactsAdminHeaderMenu;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContactsAdminMenu extends LinearLayout {

    @BindView(R.id.menu_layout)
    View menuLayout;
    @BindView(R.id.menu_item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.line)
    View line;

    /**
     * Kept from the constructor and used for string lookups, inflating rows and starting
     * activities.
     */
    private Context context;

    private long orgId;

    /**
     * A value of 0 selects the organization-level menu; any other value is looked up as a
     * department in the local contacts store.
     */
    private long deptId;

    /**
     * Only 2 and 3 make setData rebuild the rows; 3 also keeps the delete row out of an empty
     * department's menu.
     */
    private int mode;

    private String deptName;
    /**
     * Only compared with 2 and 0, which together with a root deptId unlock the set-admin row.
     */
    private int adminRole;
    /**
     * May be null; it is called only after a department delete succeeds.
     */
    private ContactsAdminHeaderMenu.AdminHeaderCallback refreshCallback;

    public ContactsAdminMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the parent attaches the menu layout directly, and bind fills
     * menuLayout, itemLayout and line, which setData and setVisibility use, so the binding must
     * run first.
     */
    public ContactsAdminMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_contacts_admin_menu, this);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    /**
     * When vip is false the row is still shown but does nothing; when it is true, a click reports
     * the event and asks for confirmation instead of deleting at once.
     */
    private void addDeleteItem(boolean vip) {
        itemLayout.addView(createItemView(vip, context.getString(R.string.admin_delete_from_dept), R.string.icon_font_shanchu2,
                vip ? new OnClickListener() {
                    public void onClick(View v) {
                        DotClickReporter.report(UsageEvents.ADMIN_DELETE_FROM_DEPT);
                        confirmDelete();
                    }
                } : null));
    }

    /**
     * Opens the department editor with true as the last argument, where the add-department row
     * passes false.
     */
    private void addEditItem(boolean vip) {
        itemLayout.addView(createItemView(vip, context.getString(R.string.admin_edit_dept), R.string.icon_font_shezhi2_line,
                vip ? new OnClickListener() {
                    public void onClick(View v) {
                        AddOrEditDeptmentActivity.start(context, orgId, deptId, deptName, true);
                        DotClickReporter.report(UsageEvents.ADMIN_EDIT_DEPT);
                    }
                } : null));
    }

    /**
     * Each add row reports a generic event plus one chosen by deptId, so on the root (deptId 0)
     * adding a member reports ADMIN_ADD_MEMBER_TO_ORG, and in department 42 it reports
     * ADMIN_ADD_MEMBER_TO_DEPT.
     */
    private void addAdminItems(boolean vip) {
        itemLayout.addView(createItemView(vip, context.getString(R.string.admin_add_member), R.string.icon_font_tianjia1,
                vip ? new OnClickListener() {
                    public void onClick(View v) {
                        DotClickReporter.report(CodeTable.ADMIN_ADD_MEMBER);
                        if (deptId > 0) {
                            DotClickReporter.report(UsageEvents.ADMIN_ADD_MEMBER_TO_DEPT);
                        } else {
                            DotClickReporter.report(UsageEvents.ADMIN_ADD_MEMBER_TO_ORG);
                        }
                        AddUserActivity.start(context, orgId, deptId, deptName);
                    }
                } : null));
        itemLayout.addView(createItemView(vip, context.getString(R.string.admin_add_dept), R.string.icon_font_zuzhijiagouxiaji_line,
                vip ? new OnClickListener() {
                    public void onClick(View v) {
                        DotClickReporter.report(CodeTable.ADMIN_ADD_DEPT);
                        if (deptId > 0) {
                            DotClickReporter.report(UsageEvents.ADMIN_ADD_SUB_DEPT);
                        } else {
                            DotClickReporter.report(UsageEvents.ADMIN_ADD_DEPT_TO_ORG);
                        }
                        AddOrEditDeptmentActivity.start(context, orgId, deptId, deptName, false);
                    }
                } : null));

        // Setting admins is only offered at the organization root
        if ((this.adminRole == 2 || this.adminRole == 0) && deptId == 0) {
            // adminRole must also be 2 or 0, so a root menu with role 1 shows just the two add
            // rows. The page is opened with the cookie for orgId.
            itemLayout.addView(createItemView(vip, context.getString(R.string.admin_set_admin), R.string.icon_font_ren_fuzeren_line,
                    vip ? new OnClickListener() {
                        public void onClick(View v) {
                            DotClickReporter.report(CodeTable.ADMIN_SET_ADMIN);
                            CommonWebViewActivity.startWithOrgCookie(context, "https://admin.portal.example/htmls/admin-role/admin/index.html",
                                    orgId);
                        }
                    } : null));
        }
    }

    private void refreshItems(boolean vip) {
        // Clearing first keeps repeated setData calls from stacking duplicate rows.
        itemLayout.removeAllViews();

        if (deptId == 0) {
            addAdminItems(vip);
        } else {
            // A branch missing from the local store yields null and is treated as deletable in the
            // check below.
            BranchVo branchVo = ServiceLocator.getInstance().getContactsDbStore().getBranch(orgId, deptId);
            List<BranchVo> branchs = ServiceLocator.getInstance().getContactsDbStore().getChildBranches(orgId, deptId);
            // Only a department without members and sub-departments can be deleted
            if (branchVo == null || (branchVo.userCounts <= 0 && !CollectionUtils.isNotEmptyCollection(branchs))) {
                addAdminItems(vip);
                addEditItem(vip);
                // Mode 3 never gets a delete row, even for an empty department.
                if (mode != 3) {
                    addDeleteItem(vip);
                }
            } else {
                addAdminItems(vip);
                addEditItem(vip);
            }
        }
    }

    /**
     * text is the string resource of the icon glyph, and content is the label. The row is inflated
     * without attaching so the caller adds it, and only rows with a listener get the pressed
     * background, so inert rows give no touch feedback.
     */
    private View createItemView(boolean vip, String content, int text, OnClickListener onClickListener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_contacts_admin_menu_item, itemLayout, false);
        FontIcon fontIcon = view.findViewById(R.id.menu_icon);
        TextView menuTv = view.findViewById(R.id.menu_tv);
        menuTv.setText(content);
        menuTv.setTextColor(vip ? ContextCompat.getColor(this.context, R.color.c_666666) : ContextCompat.getColor(this.context,  R.color.c_gray3));
        fontIcon.setTextColor(vip ? ContextCompat.getColor(this.context, R.color.c_vip) : ContextCompat.getColor(this.context,  R.color.c_gray3));
        fontIcon.setText(text);
        view.setOnClickListener(onClickListener);
        view.setBackground(onClickListener == null ? null : getResources().getDrawable(R.drawable.white_item_click));
        return view;
    }

    private void deleteDept() {
        OrgSyncRepository orgSyncRepository = new OrgSyncRepository();
        // The delete runs on the io scheduler and its result is handled on the main thread, so the
        // callback and the toast touch the UI safely.
        orgSyncRepository.deleteDept(orgId, deptId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            public void onSubscribe(Disposable d) {

            }

            public void onComplete() {
                if (refreshCallback != null) {
                    refreshCallback.onAdminRefresh();
                }
            }

            public void onError(Throwable e) {
                // handleCommonError passes a code and a message; the message is shown as a toast,
                // swapped for a local string when it contains the server text below.
                ErrorMessages.handleCommonError(e, (code, msg) -> {
                    // The server rejects deleting a department that still has members
                    if (msg.contains("请删除部门下面的人员")) {
                        msg = context.getString(R.string.admin_del_dept_error);
                    }
                    ToastUtils.showTextToast(context, msg);
                });
            }
        });
    }

    /**
     * The dialog has an empty title and a description formatted with deptName; only confirming
     * reports the event and starts the delete, and cancel has no extra action.
     */
    private void confirmDelete() {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setConfirmListener(() -> {
            DotClickReporter.report(UsageEvents.ADMIN_DELETE_DEPT_CONFIRM);
            deleteDept();
        });
        dialog.setTitleAndDesc("", context.getString(R.string.admin_del_dept_confirm, deptName));
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.setCancelListener(null);
        dialog.setConfirmText(context.getString(R.string.delete));
        dialog.show();
    }


    /**
     * Fields are stored before refreshItems because the row builders and their listeners read
     * them. With any mode other than 2 or 3, the values are kept but the rows stay as they were
     * and the divider stays visible.
     */
    public void setData(long orgId, String orgName, long deptId, String deptName, int adminRole, ContactsAdminHeaderMenu.AdminHeaderCallback callback, int mode) {
        menuLayout.setVisibility(VISIBLE);
        this.orgId = orgId;
        this.deptId = deptId;
        this.mode = mode;
        this.deptName = deptName;
        this.refreshCallback = callback;
        this.adminRole = adminRole;

        if (mode == 2 || mode == 3) {
            line.setVisibility(View.GONE);
            if (mode == 2) {
                refreshItems(true);
            } else if (mode == 3) {
                refreshItems(false);
            }
        }
    }

    /**
     * Applies visibility to the inner menu layout rather than this view, and super is not called,
     * so the outer LinearLayout keeps its own state.
     */
    @Override
    public void setVisibility(int visibility) {
        menuLayout.setVisibility(visibility);

    }
}
