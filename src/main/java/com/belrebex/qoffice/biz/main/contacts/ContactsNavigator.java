/*
 * Turns organization and department data into rows for a contacts screen, and opens the pages
 * those rows lead to. Each create method wraps its matching build method in an Observable that
 * joins the rows of every organization into one emitted list. Each build call returns an
 * organization row, its department rows and optional trailing rows, and records the organization's
 * icon view in the caller's map. The full variant also merges in frequent departments and may add
 * a personal info row. It also starts an admin lookup that later attaches click handlers to the
 * status icon and the manager button. The dialog methods lead from a problem report confirmation
 * to either a team exit confirmation or a problem page.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.widget.Space;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.view.SimpleItemView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.uban.UrlConfig;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the contacts list rows for organizations and their departments, and shows the dialogs for
 * leaving a team or reporting an organization problem. Everything is static. The exit team dialog
 * field holds the most recently created dialog so that its own confirm callback can dismiss it.
 */
public class ContactsNavigator {

    /**
     * Overwritten on every showExitTeamDialog call. The confirm callback reads this field when it
     * runs, not when it was created, so it dismisses whichever dialog was assigned last.
     */
    private static CommonDialog exitTeamDialog;

    /**
     * Builds the row that follows an organization's departments in buildOrgViews. The row's icon
     * and title come from the customer info. A click opens a web page that receives the person's
     * mobile, name and image as one JSON query value.
     */
    private static View buildPersonalInfoItem(
            Context context, CustomerInfoVO customerInfo) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied. The row's size therefore depends on the container it is added to.
        View v = LayoutInflater.from(context).inflate(R.layout.item_contact_portal, null);
        SimpleDraweeView iconImg = v.findViewById(R.id.icon);
        TextView titleTv = v.findViewById(R.id.title_tv);
        iconImg.setImageURI(customerInfo.getPersonalImg());
        titleTv.setText(customerInfo.getContent());
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // If any put fails, the click shows a toast and returns without opening the page,
                // so a half-filled JSON object is never sent.
                JSONObject params = new JSONObject();
                try {
                    params.put("mobile", customerInfo.getMobile());
                    params.put("name", customerInfo.getName());
                    params.put("personalImg", customerInfo.getPersonalImg());
                } catch (JSONException ex) {
                    ToastUtils.showTextToast(context, "数据错误");
                    ex.printStackTrace();
                    return;
                }
                // Uri.encode escapes the braces, quotes and commas of the JSON text, so the whole
                // object arrives as the single personalInfo parameter and is not split at the & or
                // = signs it may contain.
                CommonWebViewActivity.start(context, UrlConfig.extraUrl11 + "?personalInfo=" + Uri.encode(params.toString()));
            }
        });
        return v;
    }

    /**
     * Nothing is built until subscription, and no scheduler is applied here, so the rows are built
     * on whichever thread subscribes. The emitted list holds each organization's rows in input
     * order. An empty input emits an empty list and then completes. An exception from a build call
     * reaches the subscriber through onError.
     */
    public static Observable<List<View>> createSimpleOrgViews(
            Context context,
            TreeMap<Long, String> orgLogoMaps,
            Map<Long, SimpleDraweeView> iconMaps,
            List<OrgAndBranchVO> list,
            boolean showSpaceView) {
        return Observable.create(new ObservableOnSubscribe<List<View>>() {
            @Override
            public void subscribe(ObservableEmitter<List<View>> emitter) throws Exception {
                List<View> viewList = new ArrayList<>();
                for (OrgAndBranchVO vo : list) {
                    List<View> orgList = buildSimpleOrgViews(context, vo, orgLogoMaps, iconMaps, showSpaceView);
                    viewList.addAll(orgList);
                }
                emitter.onNext(viewList);
                emitter.onComplete();
            }
        });
    }

    /**
     * This lighter variant adds no verify status, no manager button, no department type label, no
     * frequent departments and no personal info row. Its clicks call OrgStructActivity.launch with
     * a final argument of 2. iconMaps must not be null, and an entry for the same orgId is
     * replaced.
     */
    public static List<View> buildSimpleOrgViews(
            Context context,
            OrgAndBranchVO orgAndBranchVO,
            TreeMap<Long, String> orgLogoMaps,
            Map<Long, SimpleDraweeView> iconMaps,
            boolean showSpaceView) {
        List<View> viewList = new ArrayList<>();

        // Both heights fall back to 50dp when the theme does not define the attribute. The
        // TypedArray must be recycled once the values are read, so the heights are copied into
        // locals first.
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(new int[] {R.attr.sContactItemHeightA, R.attr.sContactItemHeightB});
        int sItemHeightA = (int) typedArray.getDimension(0, CommonUtils.dipToPx(context, 50));
        int sItemHeightB = (int) typedArray.getDimension(1, CommonUtils.dipToPx(context, 50));
        typedArray.recycle();

        final long orgId = orgAndBranchVO.organizationVo.getId();
        final String orgName = orgAndBranchVO.organizationVo.getName();

        SimpleItemView orgView = new SimpleItemView(context);
        orgView.getTitleTv().setText(orgName);
        orgView.getTitleTv().getPaint().setFakeBoldText(true);
        orgView.getTitleTv().setTextColor(ContextCompat.getColor(context, R.color.c_black));

        orgView.getStatusImg().setVisibility(View.GONE);
        orgView.getLine().setVisibility(View.VISIBLE);
        orgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.companyClick);
                OrgStructActivity.launch(context, orgId, 0, orgName, 2);
            }
        });
        orgView.getOrgIcon().setVisibility(View.VISIBLE);
        // The icon stays visible and is put into iconMaps whether or not a logo URL was found.
        // When orgLogoMaps is null, no image is set here at all.
        if (orgLogoMaps != null) {

            String url = orgLogoMaps.get(orgId);

            orgView.getOrgIcon().setImageURI(url);
        }
        iconMaps.put(orgId, orgView.getOrgIcon());

        orgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sItemHeightA));
        viewList.add(orgView);

        // The double cast through List<?> reinterprets branchVos without checking its elements. A
        // wrong element type would only fail later, when the element is read. Copying keeps this
        // method from sharing the organization's own list.
        final List<BranchVo> branchList = new ArrayList<>((List<BranchVo>) (List<?>) orgAndBranchVO.branchVos);

        if (CollectionUtils.isNotEmptyCollection(branchList)) {
            orgView.getLine().setVisibility(View.VISIBLE);

            for (int i = 0; i < branchList.size(); i++) {
                final BranchVo branchVo = branchList.get(i);
                SimpleItemView branchView = new SimpleItemView(context);
                branchView.getTitleTv().setText(branchVo.name);
                branchView.getOrgIcon().setVisibility(View.GONE);
                branchView.getDeptIcon().setVisibility(View.VISIBLE);
                branchView.getTypeTv().setVisibility(View.GONE);
                branchView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(EventIds.departmentClick);
                        OrgStructActivity.launch(
                                context, orgId, branchVo.departmentId, branchVo.name, 2);
                    }
                });
                branchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sItemHeightB));
                viewList.add(branchView);

                // Only the last department row hides its divider and is followed by the optional
                // spacer. Example: with 3 departments the list is org, d0, d1, d2, space; d0 and
                // d1 show dividers and d2 does not.
                if (i == branchList.size() - 1) {
                    branchView.getLine().setVisibility(View.GONE);

                    if (showSpaceView) {
                        Space space = new Space(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(context, 10));
                        space.setLayoutParams(params);
                        viewList.add(space);
                    }

                } else {
                    branchView.getLine().setVisibility(View.VISIBLE);
                }

                // Looked up once per department. The group button is shown only when a group
                // exists for this orgId and departmentId, and it opens that group's chat by its
                // cid as a string.
                GroupVo groupVo =
                        AppDataManager.getInstance().getGroupSource().getGroupByBranch(orgId, branchVo.departmentId);
                if (groupVo != null) {
                    branchView.getGroupTv().setVisibility(View.VISIBLE);
                    branchView.getGroupTv().setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            DotClickReporter.report(EventIds.contactsDepartmentGroupClick);
                            ChatDetailActivity.openChat(context, String.valueOf(groupVo.cid), 2, false);
                        }
                    });
                } else {
                    branchView.getGroupTv().setVisibility(View.GONE);
                }
            }
        } else {
            // Without departments, the organization row drops its divider and the spacer follows
            // it directly. The returned list then holds one or two views.
            orgView.getLine().setVisibility(View.GONE);

            if (showSpaceView) {
                Space space = new Space(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(context, 10));
                space.setLayoutParams(params);
                viewList.add(space);
            }
        }
        return viewList;
    }

    /**
     * Called on each admin list delivered by loadAdminInfo, with verifyOrg set to the status icon
     * and adminOrg set to the manager button. It finds the current user's first entry that has
     * roles and makes the manager button open the screen its roles allow. It then gives the status
     * icon a click handler that depends on the org type and on the admin result.
     */
    private static void bindAdminEntry(
            Context context,
            long orgId,
            String orgName,
            List<AdminInfo> adminUsers,
            View verifyOrg,
            View adminOrg) {
        // Read once here and captured by the verify click handler. A type change after binding is
        // not seen until the next bind.
        int orgType = OrgTypeManager.getInstance().getOrgType(orgId);
        final boolean isRealOrg = orgType == OrgTypeManager.TYPE_ORG;

        boolean isAdmin = false;
        if (adminUsers != null && !adminUsers.isEmpty()) {
            for (AdminInfo adminVo : adminUsers) {
                if (CollectionUtils.isEmptyCollection(adminVo.getRoles())) {
                    continue;
                }
                // Only the first entry of the current user with roles is considered
                if (adminVo.getUid().equals(AccountManager.getInstance().getUid())) {
                    List<Integer> roles = adminVo.getRoles();
                    // Roles containing 1, 0 or 5 open AdminMainActivity. Otherwise role 2 opens
                    // the data page with the org cookie. With none of these, adminOrg is left as
                    // it was. Example: roles [1] opens the admin screen but leaves isAdmin false;
                    // roles [2, 5] takes the first branch and sets isAdmin true.
                    if (roles.contains(1) || roles.contains(0) || roles.contains(5)) {
                        adminOrg.setVisibility(View.GONE);
                        adminOrg.setVisibility(View.VISIBLE);
                        adminOrg.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                AdminMainActivity.launch(context, orgId, orgName);
                                DotClickReporter.report(EventIds.contactsManageClick);
                            }
                        });

                        // Role 1 alone grants the admin screen but not this flag, so for an
                        // organization that is not real, the verify page gets isAdmin=0.
                        isAdmin = roles.contains(0) || roles.contains(5);

                    } else if (roles.contains(2)) {
                        adminOrg.setVisibility(View.GONE);
                        adminOrg.setVisibility(View.VISIBLE);
                        adminOrg.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CommonWebViewActivity.startWithOrgCookie(context, UrlConfig.dataPageUrl, orgId);
                                DotClickReporter.report(EventIds.contactsManageClick);
                            }
                        });
                    }
                    // Stops after the current user's first entry with roles, even if neither role
                    // branch matched. A later entry for the same user is never looked at.
                    break;
                }
            }
        }

        // The anonymous listener can only capture an effectively final local, and isAdmin is
        // reassigned inside the loop above.
        final boolean isAdminCapture = isAdmin;
        verifyOrg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A real organization reports one event. Any other organization reports two: a
                // code table event and an event id.
                if (isRealOrg) {
                    DotClickReporter.report(EventIds.alreadyveriyicon);
                } else {
                    DotClickReporter.report(CodeTable.unverifiedIconClick);
                    DotClickReporter.report(EventIds.notverifyicon);
                }
                String url;
                if (isRealOrg) {
                    url = UrlConfig.rightsPageUrl;
                } else {
                    // The admin flag goes in as 1 or 0, and orgName is appended URL-encoded. For
                    // an admin of org "A", the query ends in isAdmin=1&orgName=A.
                    url =
                            "https://admin.workspace.example/htmls/authorize/index.html?isAdmin="
                                    + (isAdminCapture ? 1 : 0)
                                    + "&orgName="
                                    + Uri.encode(orgName);
                }

                // Both destinations open with the organization's cookie. Only the URL differs
                // between real and other organizations.
                CommonWebViewActivity.startWithOrgCookie(context, url, orgId);
            }
        });
    }

    /**
     * Same flow as createSimpleOrgViews, but it builds full rows. The personal info map passed in
     * is null, so these lists never contain a personal info row.
     */
    public static Observable<List<View>> createOrgViews(
            Context context,
            TreeMap<Long, String> orgLogoMaps,
            Map<Long, SimpleDraweeView> iconMaps,
            List<OrgAndBranchVO> list,
            boolean showSpaceView) {
        return Observable.create(new ObservableOnSubscribe<List<View>>() {
            @Override
            public void subscribe(ObservableEmitter<List<View>> emitter) throws Exception {
                List<View> viewList = new ArrayList<>();
                for (OrgAndBranchVO vo : list) {
                    List<View> orgList =
                            buildOrgViews(context, vo, orgLogoMaps, iconMaps, showSpaceView, null);
                    viewList.addAll(orgList);
                }
                emitter.onNext(viewList);
                emitter.onComplete();
            }
        });
    }

    /**
     * Produces the organization row with its verify status and manager button, then the own
     * department rows, then the frequent department rows of this organization. After the last
     * department come the optional personal info row and the spacer. Removing frequent entries
     * that duplicate own departments also changes stored state, through the data source and
     * preferences.
     */
    public static List<View> buildOrgViews(
            Context context,
            OrgAndBranchVO orgAndBranchVO,
            TreeMap<Long, String> orgLogoMaps,
            Map<Long, SimpleDraweeView> iconMaps,
            boolean showSpaceView,
            TreeMap<String, CustomerInfoVO> orgIdWithPersonalInfo) {
        List<View> viewList = new ArrayList<>();

        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(new int[] {R.attr.sContactItemHeightA, R.attr.sContactItemHeightB});
        int sItemHeightA = (int) typedArray.getDimension(0, CommonUtils.dipToPx(context, 50));
        int sItemHeightB = (int) typedArray.getDimension(1, CommonUtils.dipToPx(context, 50));
        typedArray.recycle();

        final long orgId = orgAndBranchVO.organizationVo.getId();
        CustomerInfoVO personalInfoVO = null;
        // The map is keyed by the organization id as a String, so a long key would never match. An
        // empty or null map leaves personalInfoVO null, and no personal info row is added.
        if (CollectionUtils.isNotEmptyMap(orgIdWithPersonalInfo)) {
            personalInfoVO = orgIdWithPersonalInfo.get(String.valueOf(orgId));
        }
        final String orgName = orgAndBranchVO.organizationVo.getName();

        SimpleItemView orgView = new SimpleItemView(context);
        orgView.getTitleTv().setText(orgName);
        orgView.getTitleTv().getPaint().setFakeBoldText(true);
        orgView.getTitleTv().setTextColor(ContextCompat.getColor(context, R.color.c_black));

        // Organizations whose getOrgType() is 3 hide both the status icon and the manager button
        // and skip the admin lookup. Their status icon therefore never gets a click handler.
        if (orgAndBranchVO.organizationVo.getOrgType() == 3) {
            orgView.getStatusImg().setVisibility(View.GONE);
            orgView.getManagerBtn().setVisibility(View.GONE);
        } else {
            boolean isReal = OrgTypeManager.getInstance().getOrgType(orgId) == OrgTypeManager.TYPE_ORG;

            orgView.getStatusImg().setVisibility(View.VISIBLE);
            orgView.getStatusImg().setImageResource(isReal ? R.drawable.txl_yrz : R.drawable.txl_wrz);

            // Returns at once. The status icon and manager button get their click handlers only
            // when the admin list arrives on the main thread, and a failed lookup leaves them
            // without handlers from here.
            loadAdminInfo(
                    context,
                    (OrganizationVo) orgAndBranchVO.organizationVo,
                    orgView.getStatusImg(),
                    orgView.getManagerBtn());
        }

        orgView.getLine().setVisibility(View.VISIBLE);
        orgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.companyClick);
                DotClickReporter.report(CodeTable.orgItemClick);
                OrgStructActivity.launchDefault(context, orgId, 0, orgName);
            }
        });
        orgView.getOrgIcon().setVisibility(View.VISIBLE);
        if (orgLogoMaps != null) {

            String url = orgLogoMaps.get(orgId);

            orgView.getOrgIcon().setImageURI(url);
        }
        iconMaps.put(orgId, orgView.getOrgIcon());

        orgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sItemHeightA));
        viewList.add(orgView);

        // A copy is needed here because frequent departments are appended below. Appending to
        // branchVos itself would make them show as own departments on later builds.
        final List<BranchVo> branchList = new ArrayList<>((List<BranchVo>) (List<?>) orgAndBranchVO.branchVos);

        List<BranchVo> frequentBranchList =
                AppDataManager.getInstance().getContactsDataSource().getFrequentDepartments();

        // Frequent departments that are already own departments are removed from the frequent list
        if (CollectionUtils.isNotEmptyCollection(frequentBranchList)) {
            for (int i = 0; i < branchList.size(); i++) {
                // contains and remove depend on BranchVo equality. Each own department found in
                // the frequent list is dropped locally and also removed through the data source
                // with false as the second argument.
                if (frequentBranchList.contains(branchList.get(i))) {
                    frequentBranchList.remove(branchList.get(i));
                    AppDataManager.getInstance()
                            .getContactsDataSource()
                            .removeFrequentDepartment(branchList.get(i), false, new DataCallback2<Long>(context) {

                                @Override
                                public void onDataSuccess(Long aLong) {
                                    // Defaults to 0 when no version is stored. The returned
                                    // version is written only when it differs from the stored one.
                                    long version = PrefsHelper.getInstance().getLongWithDefault("frequDepartment_version", 0L);
                                    if (version != aLong) {
                                        PrefsHelper.getInstance().putLong2("frequDepartment_version", aLong);
                                    }
                                }
                            });
                }
            }
        }

        // Only frequent departments of this organization are added, after all own departments, so
        // own rows always come first. Example: own [A, B] and frequent [B, C of this org, D of
        // another org] give the rows A, B, C, with C labelled frequent.
        if (CollectionUtils.isNotEmptyCollection(frequentBranchList)) {
            for (BranchVo branchVo : frequentBranchList) {
                if (branchVo.orgId == orgId) {
                    // The flag is set on the object returned by the data source, so it is already
                    // set on later builds too.
                    branchVo.isFrequent = true;
                    branchList.add(branchVo);
                }
            }
        }

        if (CollectionUtils.isNotEmptyCollection(branchList)) {
            orgView.getLine().setVisibility(View.VISIBLE);

            for (int i = 0; i < branchList.size(); i++) {
                final BranchVo branchVo = branchList.get(i);

                SimpleItemView branchView = new SimpleItemView(context);
                branchView.getTitleTv().setText(branchVo.name);
                branchView.getOrgIcon().setVisibility(View.GONE);
                branchView.getDeptIcon().setVisibility(View.VISIBLE);
                branchView.getTypeTv().setVisibility(View.VISIBLE);
                // Every department row in this variant shows a label. Frequent rows get the
                // frequent label, and own rows get the my department label.
                if (branchVo.isFrequent) {
                    branchView.getTypeTv().setText(R.string.frequent_department);
                } else {
                    branchView.getTypeTv().setText(R.string.my_department);
                }

                branchView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(EventIds.departmentClick);
                        DotClickReporter.report(CodeTable.deptItemClick);
                        OrgStructActivity.launchDefault(
                                context, orgId, branchVo.departmentId, branchVo.name);
                    }
                });
                branchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sItemHeightB));
                viewList.add(branchView);

                // The personal info row goes after the last department and before the spacer. It
                // is added at most once, because only the final iteration reaches this branch.
                if (i == branchList.size() - 1) {
                    branchView.getLine().setVisibility(View.GONE);

                    if (personalInfoVO != null) {
                        viewList.add(buildPersonalInfoItem(context, personalInfoVO));
                    }

                    if (showSpaceView) {
                        Space space = new Space(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(context, 10));
                        space.setLayoutParams(params);
                        viewList.add(space);
                    }

                } else {
                    branchView.getLine().setVisibility(View.VISIBLE);
                }

                GroupVo groupVo =
                        AppDataManager.getInstance().getGroupSource().getGroupByBranch(orgId, branchVo.departmentId);
                if (groupVo != null) {
                    branchView.getGroupTv().setVisibility(View.VISIBLE);
                    // The vertical line appears and disappears together with the group button, so
                    // it never shows without a button beside it.
                    branchView.getVLine().setVisibility(View.VISIBLE);
                    branchView.getGroupTv().setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            DotClickReporter.report(CodeTable.deptGroupClick);
                            DotClickReporter.report(EventIds.contactsDepartmentGroupClick);
                            ChatDetailActivity.openChat(context, String.valueOf(groupVo.cid), 2, false);
                        }
                    });
                } else {
                    branchView.getGroupTv().setVisibility(View.GONE);
                    branchView.getVLine().setVisibility(View.GONE);
                }
            }
        } else {
            // With no departments at all, not even frequent ones, the personal info row and the
            // spacer follow the organization row directly.
            orgView.getLine().setVisibility(View.GONE);

            if (personalInfoVO != null) {
                viewList.add(buildPersonalInfoItem(context, personalInfoVO));
            }

            if (showSpaceView) {
                Space space = new Space(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(context, 10));
                space.setLayoutParams(params);
                viewList.add(space);
            }
        }

        return viewList;
    }

    /**
     * Shows a confirmation with an empty title. On confirm it dismisses the dialog through the
     * static field and opens the quit page, with orgId substituted into chinaQuitOrgUrl by
     * String.format.
     */
    private static void showExitTeamDialog(Context context, long orgId) {
        exitTeamDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                exitTeamDialog.dismiss();
                CommonWebViewActivity.start(context, String.format(UrlConfig.chinaQuitOrgUrl, orgId));
            }
        });
        exitTeamDialog.setConfirmText(context.getString(R.string.confirm));
        exitTeamDialog.setCancelText(context.getString(R.string.cancel));
        exitTeamDialog.setTitleAndDesc("", context.getString(R.string.confirm_exit_team));
        exitTeamDialog.show();
    }

    /**
     * The admin list for org.id is fetched with RxSchedulers.applyIoMainObservable, so
     * bindAdminEntry runs when results are delivered. Each onNext rebinds the entries, and a later
     * list replaces the click listeners set by an earlier one.
     */
    private static void loadAdminInfo(
            final Context context,
            final OrganizationVo org,
            final View verifyOrg,
            final View adminOrg) {
        AppDataManager.getInstance()
                .getContactsDataSource()
                .getAdminInfos(org.id)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {
                    @Override
                    public void onNext(List<AdminInfo> adminUsers) {
                        ContactsNavigator.bindAdminEntry(
                                context, org.id, org.name, adminUsers, verifyOrg, adminOrg);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 管理员失败不做任何操作
                    }
                });
    }

    /**
     * Asks whether the user has a problem with the organization. The org type is checked at
     * confirm time: a team opens the exit team dialog, and any other type opens
     * OrgProblemActivity.
     */
    public static void showOrgProblemDialog(final Context context, final long orgId, final String orgName) {
        // The callback is created before the dialog exists, so a final one-element array carries
        // the dialog into it. The array is filled before show, so it is set by the time confirm
        // can be pressed.
        final CommonDialog[] dialogRef = new CommonDialog[1];
        CommonDialog orgProblemDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialogRef[0].dismiss();
                if (OrgTypeManager.getInstance().getOrgType(orgId) == OrgTypeManager.TYPE_TEAM) {
                    showExitTeamDialog(context, orgId);
                } else {
                    OrgProblemActivity.launch(context, orgId, orgName);
                }
            }
        });
        dialogRef[0] = orgProblemDialog;
        orgProblemDialog.setConfirmText(context.getString(R.string.confirm));
        orgProblemDialog.setCancelText(context.getString(R.string.cancel));
        orgProblemDialog.setTitleAndDesc(
                context.getString(R.string.connect_org_error_title), context.getString(R.string.connect_org_error, orgName));
        orgProblemDialog.show();
    }
}
