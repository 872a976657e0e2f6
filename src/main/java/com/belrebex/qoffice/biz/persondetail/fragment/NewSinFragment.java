/*
 * Builds the contact page shown for one person inside a person-detail screen. The page is a
 * vertical list of rows filled from one or more records for that person, usually one per
 * organization. Arguments from the factory are read in onCreate, and onCreateView calls
 * refreshView. refreshView picks the organization and user id, clears the root layout and appends
 * rows: organization header, deduplicated phone and email rows, per-record department and phone
 * rows, then certificate photo, remark, work-circle preview and impression labels. Several rows
 * are filled later by Rx calls added to disposables. Results from the remark and label screens
 * come back through onActivityResult.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventPerson;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.model.FeedBaseVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.contacts.data.impl.OrganizationCache;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.impression.ImpressionActivity;
import com.belrebex.qoffice.biz.impression.LabelView;
import com.belrebex.qoffice.biz.impression.label.LabelRemoteSource;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonRemarkActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewSinFragment extends PersonDetailBaseFragment implements HeaderViewPage, AppBaseActivity.ActivityResultListener {

    /**
     * Vertical container that refreshView empties and refills on each rebuild; all rows below are
     * appended to it.
     */
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Background view whose visibility refreshView hands to AppUtils.setViewVisibleForAdmin, based
     * on the current orgId.
     */
    @BindView(R.id.water)
    ChatBgView water;

    /**
     * When true, the change-organization control in the header is hidden, so the user cannot
     * switch to another organization record.
     */
    private boolean isSingle;

    /**
     * Records for the person being shown. Contact rows are deduplicated across all of them, while
     * department, title, fixed-phone, fax and custom-field rows are repeated for each record.
     */
    private ArrayList<UserVo> userList;

    /**
     * Organization being displayed. When it is 0 or negative, refreshView takes it from the first
     * record.
     */
    private long orgId;
    private String userName = "";
    /**
     * Set from the record list in refreshView. Used as the key for the remark, certificate photo,
     * labels, work-circle feed and frequent-contact tracking.
     */
    private long uid;

    /**
     * Starts from the arguments, but addOrgInfo overwrites it with the organization's own flag
     * when that organization is found. While it is true, the certificate, remark, circle and
     * impression sections are skipped and clicks are not recorded as frequent contacts.
     */
    private boolean isShare;

    /**
     * Row for the first record's mobile number. Kept so showPhoneNumber can rebind it in place
     * once the full number may be shown.
     */
    private View mobileItemView;
    /**
     * View returned from onCreateView. canScrollUp measures scrolling against it.
     */
    private View rootContentView;
    Unbinder unbinder;

    private LayoutInflater inflater;
    private LabelRemoteSource impressionManager;
    /**
     * Same list instance that labelView is bound to. loadLabels clears and refills it, then asks
     * the view to refresh, so the list must not be replaced with a new one.
     */
    private List<LabelVo> labelList = new ArrayList<LabelVo>();
    private LabelView labelView;
    private View labelContainer;
    /**
     * Text view of the remark row. A result for request code 100 writes the edited remark into it,
     * and its current text is passed to the remark editor.
     */
    private TextView remarkView;
    /**
     * Filled by addOrgInfo. addContactItems then shows it as the department name for records whose
     * departmentId is 0, so addOrgInfo has to run first.
     */
    private String orgName = "";


    /**
     * Argument keys here must match the ones read in onCreate. The list is stored as Serializable,
     * so UserVo has to remain serializable.
     */
    public static NewSinFragment newInstance(long orgId, ArrayList<UserVo> userList, boolean isShare, boolean isSingle) {
        NewSinFragment fragment = new NewSinFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putSerializable("data", userList);
        bundle.putBoolean("isShare", isShare);
        bundle.putBoolean("isSingle", isSingle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the whole page from the current fields. It needs inflater and the bound views, so
     * it can only run after onCreateView has assigned them.
     */
    private void refreshView() {
        if (CollectionUtils.isNotEmptyCollection(userList)) {

            // Without a given org, the first user's org is taken
            for (UserVo vo : userList) {
                // uid and userName are overwritten on every pass. With a positive orgId the loop
                // runs to the end, so they come from the last record; for records A then B and
                // orgId 7, the uid is B's. With orgId 0 it stops after the first record and takes
                // that record's orgId, uid and name.
                uid = vo.uid;
                userName = vo.name;
                if (this.orgId > 0) {
                    continue;
                } else {
                    this.orgId = vo.orgId;
                    break;
                }
            }

        }

        // Lets the host screen show or hide its notice for the chosen organization before the rows
        // are rebuilt.
        if (getHostActivity() instanceof PersonDetailActivity) {
            ((PersonDetailActivity) getHostActivity()).showVirtualTips(this.orgId);
        }
        // Drops rows from any previous build so setData can be called repeatedly without
        // duplicating the list.
        rootView.removeAllViews();

        // The header comes first because it sets orgName and may change isShare, and
        // addContactItems and the trailing sections read both.
        addOrgInfo(rootView);
        addContactItems(rootView);

        AppUtils.setViewVisibleForAdmin(water, this.orgId);
    }

    /**
     * Inflates the organization header. When the organization is known to AccountManager, its name
     * is shown and its share flag replaces isShare. When it is unknown, the name stays empty and
     * isShare keeps its previous value.
     */
    private void addOrgInfo(ViewGroup parent) {
        View root = inflater.inflate(R.layout.person_info_header_org_info, parent, false);
        TextView tv_org_name = root.findViewById(R.id.org_name_tv);
        View change_org_layout = root.findViewById(R.id.change_org_layout);

        OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(orgId);
        if (organizationVo != null) {
            orgName = organizationVo.name;
            tv_org_name.setText(orgName);
            isShare = organizationVo.isShare;
        }

        // Multi-organization mode shows a control that reports the click and asks the host
        // PersonDetailActivity to let the user pick another organization. The host then supplies
        // new data, for example through setData.
        if (!isSingle) {
            change_org_layout.setVisibility(View.VISIBLE);
            change_org_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity() instanceof PersonDetailActivity) {
                        DotClickReporter.report(CodeTable.CLICK_CHANGE_ORG);
                        ((PersonDetailActivity) getHostActivity()).selectOrg();
                    }
                }
            });
        } else {
            change_org_layout.setVisibility(View.GONE);
        }
        parent.addView(root);
    }

    /**
     * Appends all contact and detail rows, then the trailing sections. An empty or null userList
     * stops here, so in that case certificate, remark, circle and labels are not added either.
     */
    private void addContactItems(ViewGroup parent) {
        if (CollectionUtils.isEmptyCollection(userList)) {
            return;
        }

        // One set per kind of value removes duplicates across records. If two records share the
        // same email, only one email row appears. The set named strings tracks home phones.
        Set<String> emails = new HashSet<String>();
        Set<String> vnums = new HashSet<String>();
        Set<String> comVnums = new HashSet<String>();
        Set<String> strings = new HashSet<String>();

        // Separate holders collect each kind of row during the loop. They are added after the
        // loop, so all virtual numbers come before all personal numbers, then home phones, then
        // emails, whatever the order of the records.
        LinearLayout phoneLayout = new LinearLayout(getHostActivity());
        LinearLayout vNumLayout = new LinearLayout(getHostActivity());
        LinearLayout comVNumLayout = new LinearLayout(getHostActivity());
        LinearLayout emailLayout = new LinearLayout(getHostActivity());

        phoneLayout.setOrientation(LinearLayout.VERTICAL);
        vNumLayout.setOrientation(LinearLayout.VERTICAL);
        comVNumLayout.setOrientation(LinearLayout.VERTICAL);
        emailLayout.setOrientation(LinearLayout.VERTICAL);

        // The mobile row is built only from the first record. Mobile numbers of later records are
        // not shown.
        UserVo workUserVo = userList.get(0);

        if (!TextUtil.isNullText(String.valueOf(workUserVo.mobile))) {
            // Whether the full number may be shown depends on the record's organization and uid.
            // Otherwise bindMobileItem shows a masked number with a reveal button.
            boolean isShowUserMobilePhone = AccountManager.getInstance().isShowPhone(workUserVo.orgId, String.valueOf(workUserVo.uid));
            mobileItemView = inflater.inflate(R.layout.person_info_item, parent, false);
            // bindMobileItem reads the record back from this tag, including when showPhoneNumber
            // rebinds the same view later.
            mobileItemView.setTag(workUserVo);
            bindMobileItem(isShowUserMobilePhone, mobileItemView);
            parent.addView(mobileItemView);
        }

        for (final UserVo userVo : userList) {
            // Virtual cell phone row. The message icon copies the number, the dial icon goes
            // through DialClickListener, and tapping the row opens the virtual-code call flow.
            if (!TextUtil.isNullText(userVo.virtualCellPhone) && !vnums.contains(userVo.virtualCellPhone)) {
                vnums.add(userVo.virtualCellPhone);

                View vNumView = createInfoItem(getString(R.string.virtual_cell_phone), userVo.virtualCellPhone);
                View message = vNumView.findViewById(R.id.img_msn);
                View mobile = vNumView.findViewById(R.id.img_mobile);
                View free_icon = vNumView.findViewById(R.id.free_icon);

                message.setVisibility(View.VISIBLE);
                message.setOnClickListener(new MessageClickListener(userVo.virtualCellPhone));

                mobile.setVisibility(View.VISIBLE);
                mobile.setOnClickListener(new DialClickListener(userVo.virtualCellPhone, userVo.uid, userVo.name));
                vNumView.setOnClickListener(new VirtualCodeListener(userVo.uid, userVo.name, userVo.virtualCode, userVo.virtualCellPhone));

                // Outside the special edition, a virtual code that the contacts source reports as
                // valid shows the free icon and hides the short-number tag; otherwise the tag is
                // shown instead. The special edition hides both markers.
                if (!CommonUtils.isSpecialEdition()) {
                    boolean isFreeVal = AppDataManager.getInstance().getContactsDataSource().isVirtualCodeValid(userVo.virtualCode);
                    if (isFreeVal) {
                        free_icon.setVisibility(View.VISIBLE);
                        vNumView.findViewById(R.id.short_number_tag).setVisibility(View.GONE);
                    } else {
                        free_icon.setVisibility(View.GONE);
                        vNumView.findViewById(R.id.short_number_tag).setVisibility(View.VISIBLE);

                    }
                } else {
                    free_icon.setVisibility(View.GONE);
                    vNumView.findViewById(R.id.short_number_tag).setVisibility(View.GONE);
                }
                vNumLayout.addView(vNumView);
            }

            // Personal cell phone row. It is labelled with the virtual-code string, has no message
            // icon, and tapping the row starts the virtual-network call dialog.
            if (!TextUtil.isNullText(userVo.personalCellPhone) && !comVnums.contains(userVo.personalCellPhone)) {
                comVnums.add(userVo.personalCellPhone);

                View vNumView = createInfoItem(getString(R.string.virtual_code), userVo.personalCellPhone);
                View message = vNumView.findViewById(R.id.img_msn);
                View mobile = vNumView.findViewById(R.id.img_mobile);

                message.setVisibility(View.GONE);

                mobile.setVisibility(View.VISIBLE);
                mobile.setOnClickListener(new DialClickListener(userVo.personalCellPhone, userVo.uid, userVo.name));

                vNumView.setOnClickListener(new VirtualNetCallListener(userVo.uid, userVo.name, userVo.personalCellPhone));

                comVNumLayout.addView(vNumView);
            }


            // Home phone row, labelled as a second work mobile. Tapping the row goes through
            // MobileCallListener, which chooses its options from the length of the number.
            if (!TextUtil.isNullText(userVo.homePhone) && !strings.contains(userVo.homePhone)) {
                strings.add(userVo.homePhone);

                View mobileView = createInfoItem(getString(R.string.work_mobile2), userVo.homePhone);
                View mobile = mobileView.findViewById(R.id.img_mobile);
                View message = mobileView.findViewById(R.id.img_msn);

                message.setVisibility(View.VISIBLE);
                message.setOnClickListener(new MessageClickListener(userVo.homePhone));

                mobile.setVisibility(View.VISIBLE);
                mobile.setOnClickListener(new DialClickListener(userVo.homePhone, userVo.uid, userVo.name));

                mobileView.setOnClickListener(new MobileCallListener(userVo.homePhone));
                phoneLayout.addView(mobileView);
            }

            // The record is copied into a final local so the click listener can use its name and
            // address to open the mail composer. Two analytics events are reported around the
            // call.
            if (!TextUtil.isNullText(userVo.email) && !emails.contains(userVo.email)) {
                emails.add(userVo.email);
                final UserVo finalUserVo = userVo;

                View mailView = createInfoItem(getString(R.string.email), userVo.email);
                View mail = mailView.findViewById(R.id.img_mail);
                mail.setVisibility(View.VISIBLE);
                mail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DotClickReporter.report(CodeTable.CLICK_SEND_EMAIL);
                        PersonDetailActions.composeMail(getHostActivity(), finalUserVo.getName(), finalUserVo.email);
                        DotClickReporter.report(UsageEvents.SEND_EMAIL);

                    }
                });

                emailLayout.addView(mailView);
            }
        }

        // Each group is added only when it received at least one row, so an empty group leaves no
        // blank space.
        if (vNumLayout.getChildCount() > 0) {
            parent.addView(vNumLayout);
        }

        if (comVNumLayout.getChildCount() > 0) {
            parent.addView(comVNumLayout);
        }

        if (phoneLayout.getChildCount() > 0) {
            parent.addView(phoneLayout);
        }

        if (emailLayout.getChildCount() > 0) {
            parent.addView(emailLayout);
        }

        // Per-record section. Each record starts with a separator line, and its rows are not
        // deduplicated, so two records can show the same title or fax.
        for (final UserVo userVo : userList) {
            View line = inflater.inflate(R.layout.person_info_item_line, parent, false);
            parent.addView(line);

            //部门
            if (!TextUtil.isNullText(userVo.departName) || userVo.departmentId == 0) {
                String nameStr = userVo.departName;
                if (userVo.departmentId == 0) {
                    nameStr = orgName;
                }
                View vNumView = createInfoItem(getString(R.string.department_info), nameStr);
                vNumView.findViewById(R.id.more_icon).setVisibility(View.VISIBLE);
                vNumView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DotClickReporter.report(CodeTable.CLICK_DEPARTMENT);
                        OrgStructActivity.launch(getHostActivity(), userVo.orgId, userVo.departmentId, userVo.departName, isShare ? 1 : 0);
                    }
                });
                parent.addView(vNumView);
            }

            if (!TextUtil.isNullText(userVo.title)) {
                parent.addView(createInfoItem(getString(R.string.department_title), userVo.title));
            }

            //固话
            if (!TextUtil.isNullText(userVo.workPhone)) {
                // Fixed-phone rows: the dial icon goes through DialClickListener, and tapping the
                // row opens the message action sheet for the number.
                View vNumView = createInfoItem(getString(R.string.fixed_phone), userVo.workPhone);
                vNumView.findViewById(R.id.img_mobile).setVisibility(View.VISIBLE);
                vNumView.findViewById(R.id.img_mobile).setOnClickListener(new DialClickListener(userVo.workPhone, userVo.uid, userVo.name));
                vNumView.setOnClickListener(new PhoneCallListener(userVo.workPhone));
                parent.addView(vNumView);
            }

            if (!TextUtil.isNullText(userVo.shortNum)) {
                parent.addView(createInfoItem(getString(R.string.short_num), userVo.shortNum));
            }

            if (!TextUtil.isNullText(userVo.workPhone2)) {
                View vNumView = createInfoItem(getString(R.string.fixed_phone2), userVo.workPhone2);
                vNumView.findViewById(R.id.img_mobile).setVisibility(View.VISIBLE);
                vNumView.findViewById(R.id.img_mobile).setOnClickListener(new DialClickListener(userVo.workPhone2, userVo.uid, userVo.name));
                vNumView.setOnClickListener(new PhoneCallListener(userVo.workPhone2));
                parent.addView(vNumView);
            }

            if (!TextUtil.isNullText(userVo.shortNum2)) {
                parent.addView(createInfoItem(getString(R.string.short_num2), userVo.shortNum2));
            }

            //传真
            if (!TextUtil.isNullText(userVo.fax)) {
                parent.addView(createInfoItem(getString(R.string.fax), userVo.fax));
            }

            //自定义字段
            try {
                // customField is parsed as a JSON object into a LinkedHashMap so rows keep the key
                // order of the JSON. Entries with a null entry, an empty key or an empty value are
                // skipped.
                Type mapType = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();
                LinkedHashMap<String, String> infoMap = JsonUtils.fromJsonType(userVo.customField, mapType);
                if (infoMap != null && infoMap.size() > 0) {

                    for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                        if (entry == null || TextUtil.isNullText(entry.getValue()) || TextUtil.isNullText(entry.getKey())) continue;

                        // The value is escaped before display. The escaped text is also what gets
                        // dialled or offered in the action sheet.
                        final String escapeVal = PersonDetailActions.escapeString(entry.getValue());
                        View customView = createInfoItem(entry.getKey(), escapeVal);
                        // A value counts as a phone number only when Android accepts it as a
                        // global number and it has at least 3 characters, so a two-digit value
                        // such as "12" gets no dial icon.
                        if (PhoneNumberUtils.isGlobalPhoneNumber(escapeVal) && escapeVal.length() >= 3) {
                            customView.findViewById(R.id.img_mobile).setVisibility(View.VISIBLE);
                            customView.findViewById(R.id.img_mobile).setOnClickListener(new DialClickListener(escapeVal, userVo.uid, userVo.name));
                            customView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showMessageActions(escapeVal, false);
                                }
                            });
                        }
                        parent.addView(customView);
                    }
                }
            } catch (Exception e) {

            }

        }

        // The trailing sections append directly to rootView rather than to parent. In refreshView
        // these are the same view.
        addCertificateItem();
        addRemarkItem();
        addCircleItem();
        addImpressionItem();
    }

    /**
     * Adds the ID-photo row when the page is not shared, the organization allows ID photos, and
     * the fragment is still attached. A placeholder hint and toast are set first, then the photo
     * is fetched asynchronously.
     */
    private void addCertificateItem() {
        if (isShare) {
            return;
        }
        if (!AccountManager.getInstance().isShowIdPhoto(orgId)) {
            return;
        }
        if (!isAdded() || getHostActivity() == null) {
            return;
        }
        View line = inflater.inflate(R.layout.person_info_item_line, rootView, false);
        rootView.addView(line);
        View remarkView = inflater.inflate(R.layout.person_remark, rootView, false);
        remarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showTextToast(getContext(), "暂无证件照");
            }
        });
        TextView title = remarkView.findViewById(R.id.title_tv);
        TextView remark = remarkView.findViewById(R.id.beizhu);
        SimpleDraweeView image = remarkView.findViewById(R.id.photo_view);
        title.setText("证件照");
        remark.setHint("暂无证件照");
        rootView.addView(remarkView);
        // The pair's first value is used as the thumbnail URI and its second as the full image URL
        // for the viewer. An empty or null pair keeps the placeholder, and errors are ignored,
        // leaving the placeholder row as it is.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().getEmployeePhotoUrl(orgId, String.valueOf(uid))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.functions.Consumer<Pair<String, String>>() {
                    @Override
                    public void accept(Pair<String, String> pair) throws Exception {
                        if (pair == null || TextUtils.isEmpty(pair.first) || TextUtils.isEmpty(pair.second)) {
                            remark.setHint("暂无证件照");
                            remarkView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showTextToast(getContext(), "暂无证件照");
                                }
                            });
                        } else {
                            remark.setVisibility(View.INVISIBLE);
                            image.setVisibility(View.VISIBLE);
                            image.setImageURI(pair.first);
                            remarkView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<ImageVO> imageVOList = new ArrayList<>();
                                    ImageVO imageVO = new ImageVO();
                                    imageVO.setUrl(pair.second);
                                    imageVOList.add(imageVO);
                                    ShowImageActivity.launchImageList(getContext(), imageVOList, 0);
                                }
                            });
                        }
                    }
                }, throwable -> {
                }));
    }

    /**
     * Adds the work-circle preview, which opens the user's circle when tapped. The first page of
     * feeds is then loaded to fill up to three thumbnails.
     */
    private void addCircleItem() {
        if (isShare) {
            return;
        }
        if (!isAdded() || getHostActivity() == null) {
            return;
        }
        View line = inflater.inflate(R.layout.person_info_item_line, rootView, false);
        rootView.addView(line);
        View remark = inflater.inflate(R.layout.person_circle, rootView, false);
        SimpleDraweeView imageView1 = remark.findViewById(R.id.item_person_work_circle_image1);
        SimpleDraweeView imageView2 = remark.findViewById(R.id.item_person_work_circle_image2);
        SimpleDraweeView imageView3 = remark.findViewById(R.id.item_person_work_circle_image3);
        View videoIcon1 = remark.findViewById(R.id.item_person_work_circle_video1);
        View videoIcon2 = remark.findViewById(R.id.item_person_work_circle_video2);
        View videoIcon3 = remark.findViewById(R.id.item_person_work_circle_video3);
        remark.setOnClickListener(v -> WorkCircleActivity.startForUser(getContext(), String.valueOf(uid), userName));
        rootView.addView(remark);
        // Page 0 of this user's feeds. A null result or empty feed list leaves the three
        // thumbnails blank, and load errors are ignored.
        disposables.add(CircleRepositoryImpl.getInstance().loadFeeds(String.valueOf(uid), 0)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(loadedFeeds -> {
                    if (loadedFeeds == null || !CollectionUtils.isNotEmptyCollection(loadedFeeds.getFeedVOS())) {
                        return;
                    }
                    List<FeedVO> feeds = loadedFeeds.getFeedVOS();
                    List<ImageVO> imageVOList = new ArrayList<>();
                    int count = CollectionUtils.isNotEmptyCollection(feeds) ? feeds.size() : 0;
                    for (int i = 0; i < count; i++) {
                        FeedVO feedVO = feeds.get(i);
                        if (feedVO == null) {
                            continue;
                        }
                        FeedBaseVO feedBaseVO = feedVO.getFeedVO();
                        if (feedBaseVO == null) {
                            continue;
                        }
                        List<ImageVO> images = feedBaseVO.getImages();
                        // Whole image lists are added, and the loop stops once at least three are
                        // collected, so more than three may be gathered. With feeds holding 2 and
                        // then 4 images the list reaches 6, the loop stops, and only the first
                        // three are shown below.
                        if (CollectionUtils.isNotEmptyCollection(images)) {
                            imageVOList.addAll(images);
                            if (imageVOList.size() >= 3) {
                                break;
                            }
                        }
                    }
                    // Each thumbnail slot is filled only if the list reaches it, and its video
                    // marker is shown when that item is a video.
                    if (imageVOList.size() > 0) {
                        ImageVO image = imageVOList.get(0);
                        imageView1.setImageURI(image.getUrl());
                        if (image.isVideo()) {
                            videoIcon1.setVisibility(View.VISIBLE);
                        }
                    }
                    if (imageVOList.size() > 1) {
                        ImageVO image = imageVOList.get(1);
                        imageView2.setImageURI(image.getUrl());
                        if (image.isVideo()) {
                            videoIcon2.setVisibility(View.VISIBLE);
                        }
                    }
                    if (imageVOList.size() > 2) {
                        ImageVO image = imageVOList.get(2);
                        imageView3.setImageURI(image.getUrl());
                        if (image.isVideo()) {
                            videoIcon3.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                }));
    }

    /**
     * Adds the remark row. The separator is added before the attach check, so a detached fragment
     * ends up with a separator and no remark row.
     */
    private void addRemarkItem() {
        if (isShare) {
            return;
        }

        View line = inflater.inflate(R.layout.person_info_item_line, rootView, false);
        rootView.addView(line);

        // The remark is read synchronously from the local remark store. A missing entry shows an
        // empty remark.
        RemarkEntity remarkEntity = ServiceLocator.getInstance().getRemarkStore().getRemark(orgId, String.valueOf(uid));
        if (!isAdded() || getHostActivity() == null) {
            return;
        }
        String remarkStr = remarkEntity == null ? "" : remarkEntity.getRemarkStr();
        View remarkView = inflater.inflate(R.layout.person_remark, rootView, false);
        remarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(CodeTable.CLICK_REMARK);
                // Opens the remark editor with request code 100 and the text currently shown.
                // onActivityResult writes the returned remark back into this same text view.
                PersonRemarkActivity.startForResult(NewSinFragment.this, 100, orgId, String.valueOf(uid), NewSinFragment.this.remarkView.getText().toString());
            }
        });

        // The local remarkView is the inflated row, and the field of the same name is its text
        // view. This assignment must happen before the row can be clicked, because the click
        // handler reads the field.
        NewSinFragment.this.remarkView = remarkView.findViewById(R.id.beizhu);
        NewSinFragment.this.remarkView.setText(remarkStr);

        rootView.addView(remarkView);
    }

    /**
     * Adds the impression-label row when attached and not shared. loadLabels is called even when
     * the fragment is detached.
     */
    private void addImpressionItem() {
        if (isShare) {
            return;
        }

        View line = inflater.inflate(R.layout.person_info_item_line, rootView, false);
        rootView.addView(line);
        if (isAdded() && getHostActivity() != null) {
            labelContainer = inflater.inflate(R.layout.person_label, rootView, false);
            labelView = labelContainer.findViewById(R.id.impression_list);
            // The view is bound to the shared labelList, so later changes made by loadLabels
            // appear after refreshItems. Tapping a label reports two events and opens that label's
            // impression page. Toggling does nothing here.
            labelView.bindLabels(getHostActivity(), orgId, String.valueOf(uid), true, true, false, labelList, new LabelView.LabelListener() {
                @Override
                public void onAdd(long labelId, String labelName) {
                    DotClickReporter.report(CodeTable.CLICK_IMPRESSION_LABEL);
                    DotClickReporter.report(UsageEvents.OPEN_IMPRESSION);
                    ImpressionActivity.start(getHostActivity(), labelId, labelName);
                }

                @Override
                public void onToggle(long labelId, boolean enable, LabelVo labelVo) {

                }
            });
            rootView.addView(labelContainer);
        }

        loadLabels();
    }

    /**
     * Fills the mobile row from the UserVo in its tag; a view without a tag is left untouched.
     * Calling it again on the same view replaces the listeners set earlier.
     */
    private void bindMobileItem(boolean isShowItem, View mobileView) {
        if (mobileView.getTag() == null) {
            return;
        }

        final UserVo phoneUserVo = (UserVo) mobileView.getTag();
        TextView title = mobileView.findViewById(R.id.title_tv);
        title.setText(getString(R.string.work_mobile));

        TextView value = mobileView.findViewById(R.id.value_tv);

        String mobile = phoneUserVo.mobile;
        // Visible mode shows the full number. Hidden mode shows DeviceUtils.maskPhone output and
        // only wires the reveal button.
        value.setText(isShowItem ? mobile : DeviceUtils.maskPhone(mobile));

        if (isShowItem) {
            mobileView.findViewById(R.id.showphone).setVisibility(View.GONE);
            final View message = mobileView.findViewById(R.id.img_msn);
            final View mobileOb = mobileView.findViewById(R.id.img_mobile);
            message.setVisibility(View.VISIBLE);
            // Debounced listeners ignore rapid repeat taps. The message icon records the contact
            // and copies the number.
            message.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_MOBILE_MESSAGE);
                    recordContactClick();
                    PersonDetailActions.copyText(getHostActivity(), phoneUserVo.mobile);
                }
            });

            mobileOb.setVisibility(View.VISIBLE);
            // The dial icon reports a dial event, records the contact and calls
            // PersonDetailActions.sendSms with an empty first argument.
            mobileOb.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_MOBILE_DIAL);
                    recordContactClick();
                    PersonDetailActions.sendSms(getHostActivity(), "", phoneUserVo.mobile
                            , phoneUserVo.name, String.valueOf(phoneUserVo.uid));
                }
            });

            // Tapping the row opens the call menu with every number the record has: mobile,
            // virtual code, virtual cell phone and personal cell phone. A long press opens the
            // copy dialog.
            mobileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_MOBILE_ITEM);
                    CallOptionDialogs.showCallMenu(getHostActivity(), phoneUserVo.name, String.valueOf(phoneUserVo.uid)
                            , phoneUserVo.mobile, phoneUserVo.virtualCode, phoneUserVo.virtualCellPhone, phoneUserVo.personalCellPhone, true);
                }
            });

            mobileView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CallOptionDialogs.showCopyDialog(getHostActivity(), phoneUserVo.mobile);
                    return true;
                }
            });
        } else {
            mobileView.findViewById(R.id.showphone).setVisibility(View.VISIBLE);
            mobileView.findViewById(R.id.showphone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reveal button asks the server through showPhoneNumber. On success the
                    // same row is rebound with the full number.
                    showPhoneNumber(String.valueOf(phoneUserVo.uid), phoneUserVo.mobile, phoneUserVo.getName());
                }
            });
        }
    }

    /**
     * Fetches this user's labels in this organization. The pair's first value decides visibility:
     * 0 hides the row, any other value shows it with the returned list. labelContainer is null
     * when the impression row was not built, and then the result is dropped. Errors are ignored.
     */
    private void loadLabels() {
        disposables.add(impressionManager.loadOrgUserLabels(orgId, String.valueOf(uid))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<androidx.core.util.Pair<Integer, List<LabelVo>>>() {
                    @Override
                    public void onNext(androidx.core.util.Pair<Integer, List<LabelVo>> pair) {
                        if (labelContainer != null) {
                            // The list is cleared before the null check, so a null pair leaves
                            // labelView refreshed with no labels.
                            labelList.clear();

                            if (pair != null) {
                                if (pair.first == 0) {
                                    labelContainer.setVisibility(View.GONE);
                                } else {
                                    labelContainer.setVisibility(View.VISIBLE);
                                    if (CollectionUtils.isNotEmptyCollection(pair.second)) {
                                        labelList.addAll(pair.second);
                                    }
                                }
                            }
                            if (labelView != null) {
                                labelView.refreshItems();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Builds a generic title/value row whose long press opens a copy dialog for the value. Callers
     * add icons and tap actions afterwards.
     */
    private View createInfoItem(String title, String value) {
        View item = inflater.inflate(R.layout.person_info_item, rootView, false);
        TextView title_tv = item.findViewById(R.id.title_tv);
        TextView value_tv = item.findViewById(R.id.value_tv);

        title_tv.setText(title);
        value_tv.setText(value);
        item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CallOptionDialogs.showCopyDialog(getHostActivity(), value);
                return true;
            }
        });

        return item;
    }

    /**
     * Adds the person to the frequent-contacts list when the page is not shared and uid is
     * positive. Every contact action below calls it before acting.
     */
    private void recordContactClick() {
        if (!isShare && uid > 0) {
            AppDataManager.getInstance().getFrequentUsersSource().addFrequentUser(String.valueOf(uid), userName);
        }
    }

    /**
     * Checks the mobile number against all real organization ids from OrganizationCache. On
     * success it posts an EventPerson with isShowPhone set, so other subscribers can react, and
     * then rebinds the mobile row. On failure ErrorHandler supplies the message shown in a toast.
     */
    public void showPhoneNumber(String uid, final String mobile, String userName) {
        disposables.add(AppDataManager.getInstance().getContactsDataSource().checkUserMobile(new ArrayList<>(OrganizationCache.getInstance().getRealOrgIds()), uid, mobile, userName)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        EventPerson eventPerson = new EventPerson();
                        eventPerson.isShowPhone = true;
                        EventBus.getDefault().post(eventPerson);
                        bindMobileItem(true, mobileItemView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.dispatchError(e, (error, message) -> {
                            ToastUtils.showTextToast(getHostActivity(), message);
                        });
                    }
                }));
    }

    /**
     * Used by the header pager to decide whether this page can still scroll at the given offset.
     */
    @Override
    public boolean canScrollUp(int scrollY) {
        return HeaderViewPageUtils.canScroll(rootContentView, scrollY);
    }

    /**
     * Replaces the organization and record list and rebuilds at once. It touches views, so it can
     * only be called after onCreateView.
     */
    public void setData(long orgId, ArrayList<UserVo> userList) {
        this.orgId = orgId;
        this.userList = userList;
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHostActivity();
        // Only successful results are handled. Code 100 carries the edited remark under the
        // "remark" extra, and code 1000 reloads labels when the label view exists.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String remark = data.getStringExtra("remark");
                    if (NewSinFragment.this.remarkView != null) {
                        NewSinFragment.this.remarkView.setText(remark);
                    }
                    break;
                case 1000:
                    if (labelView != null) {
                        loadLabels();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values stored by newInstance. Without arguments, orgId stays 0 and userList
        // stays null.
        if (getArguments() != null) {
            this.userList = (ArrayList<UserVo>) getArguments().getSerializable("data");
            isShare = getArguments().getBoolean("isShare");
            isSingle = getArguments().getBoolean("isSingle");
            orgId = getArguments().getLong("orgId");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflater is kept because every add method inflates rows with it. It has to be set
        // before refreshView runs below.
        this.inflater = inflater;
        rootContentView = inflater.inflate(R.layout.fragment_new_sin, null);
        unbinder = ButterKnife.bind(this, rootContentView);
        // The label source must be set before refreshView, because addImpressionItem calls
        // loadLabels, which uses it.
        impressionManager = LabelRemoteSource.sharedInstance();

        refreshView();

        return rootContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Click handler for dial icons. It records the contact, calls PersonDetailActions.sendSms with
     * the number, name and user id, then reports a dial event.
     */
    class DialClickListener implements View.OnClickListener {
        private String phone;
        private long userId;
        private String userName;

        public DialClickListener(String phone, long userId, String userName) {
            this.phone = phone;
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public void onClick(View v) {
            recordContactClick();
            PersonDetailActions.sendSms(getHostActivity(), "", phone
                    , userName, String.valueOf(userId));
            DotClickReporter.report(UsageEvents.PHONE_DIAL);

        }
    }

    /**
     * Row click for home phones. An 11-character number passes true as the third argument to
     * showPhoneActions, and any other length passes false.
     */
    class MobileCallListener implements View.OnClickListener {
        private String phone;

        public MobileCallListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {

            recordContactClick();
            if (phone.length() == 11) {
                showPhoneActions(phone, false, true);
            } else {
                showPhoneActions(phone, false, false);
            }
        }
    }

    /**
     * Row click for personal cell phones. It records the contact and opens the call dialog for
     * that number with a fixed label and an empty last argument.
     */
    class VirtualNetCallListener implements View.OnClickListener {
        private long userId;
        private String userName;
        private String phone;

        public VirtualNetCallListener(long userId, String userName, String phone) {
            this.userId = userId;
            this.userName = userName;
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            recordContactClick();
            CallOptionDialogs.show2cCall(getHostActivity(), userName, String.valueOf(userId), phone, "虚拟网拨打", "");

        }
    }

    /**
     * Row click for fixed phones. It records the contact and opens the message action sheet for
     * the number.
     */
    class PhoneCallListener implements View.OnClickListener {
        private String phone;

        public PhoneCallListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            recordContactClick();
            showMessageActions(phone, false);
        }
    }

    /**
     * Message icon handler. It records the contact and copies the number rather than opening a
     * messaging screen.
     */
    class MessageClickListener implements View.OnClickListener {
        private String phone;

        public MessageClickListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            recordContactClick();
            PersonDetailActions.copyText(getHostActivity(), phone);
        }
    }

    /**
     * Row click for virtual cell phones. It records the contact, passes the virtual code and cell
     * phone to callWithWirelessCheck, then reports a virtual-code call event.
     */
    class VirtualCodeListener implements View.OnClickListener {
        private long userId;
        private String userName;
        private String virtualCode;
        private String cellPhone;

        public VirtualCodeListener(long userId, String userName, String virtualCode, String cellPhone) {
            this.userId = userId;
            this.userName = userName;
            this.virtualCode = virtualCode;
            this.cellPhone = cellPhone;
        }

        @Override
        public void onClick(View v) {
            recordContactClick();
            CallOptionDialogs.callWithWirelessCheck(getHostActivity(), userName, String.valueOf(userId), virtualCode, cellPhone);
            DotClickReporter.report(UsageEvents.VIRTUAL_CODE_CALL);

        }
    }
}
