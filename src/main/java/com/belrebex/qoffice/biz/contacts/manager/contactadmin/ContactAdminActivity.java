/*
 * Shows the administrators of an organisation, a department or a specific duty as a swipeable row
 * of cards, each offering chat and a phone call, with a footer describing the administrator's
 * tasks. Callers open the screen through the static start methods, which put the organisation id
 * plus extras such as the admin list, department id, a mode number in info_error, a uid or preset
 * chat texts. onCreate reads those extras into fields, shapes the footer for the mode, and then
 * either shows the passed admins or loads them. Loading is a remote query answered through an Rx
 * observer, or in mode 4 a local database lookup. showAdmins builds a TubatuAdapter over the list,
 * and the adapter's click handlers read the activity's infoError and content fields.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.viewpager.BasePagerAdapter;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactAdminActivity extends SwipeBackActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.bt_recommend)
    TextView btRecommend;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(butterknife.R.id.title)
    TextView mTitle;
    @BindView(R.id.btn_service)
    TextView btnService;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.footer_tip_tv)
    TextView footerTipTv;

    @BindView(R.id.admin_context_layout)
    View adminContextLayout;

    /**
     * Admins handed in by the caller; when this is null, loadData fetches them instead.
     */
    private List<UserVo> deptAdmins;
    private long orgId;
    private long deptId;
    private String uid;
    /**
     * Mode chosen by the caller, -1 when absent. 1 loads the branch admins of deptIds, 2 and 3 run
     * role-based queries, 2 also gets the meeting room footer, 4 is the wage admin looked up by
     * uid, and 5 (set by startForGroup for mode 3) hides the footer. Any other value is the
     * ordinary organisation or department case.
     */
    private int infoError;
    private List<Long> deptIds;
    /**
     * Preset chat texts keyed by label. onCreate overwrites this with the content extra, so it is
     * null unless startWithContent opened the screen.
     */
    private HashMap<String, String> content = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_manager);
        ButterKnife.bind(this);

        deptId = getIntent().getLongExtra("deptId", 0);
        uid = getIntent().getStringExtra("uid");
        infoError = getIntent().getIntExtra("info_error", -1);
        deptIds = (List<Long>) getIntent().getSerializableExtra("deptIds");
        content = (HashMap<String, String>) getIntent().getSerializableExtra("content");
        setFooterByMode(infoError);

        // Every start method puts orgId, so a missing extra closes the screen without loading
        // anything.
        if (!getIntent().hasExtra("orgId")) {
            finish();
            return;
        }
        orgId = getIntent().getLongExtra("orgId", -1);
        deptAdmins = (List<UserVo>) getIntent().getSerializableExtra("dept_admins");
        // The department title replaces the layout's title only for a real department outside mode
        // 5; organisation-level screens keep the default.
        if (infoError != 5 && deptId != 0) {
            setTitle();
        }
        // A passed list is shown as it is, even when empty; only a missing list triggers loadData.
        if (deptAdmins != null) {
            showAdmins(deptAdmins);
        } else {
            loadData();
        }
        if (infoError == 4) {
            DotClickReporter.report(CodeTable.wageAdminEnter);
        }
    }

    private void setFooterByMode(final int mode) {
        if (mode == 5) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }

        FontIcon icon1 = findViewById(R.id.icon1);
        FontIcon icon2 = findViewById(R.id.icon2);
        FontIcon icon3 = findViewById(R.id.icon3);
        TextView name1 = findViewById(R.id.name1);
        TextView name2 = findViewById(R.id.name2);
        TextView name3 = findViewById(R.id.name3);
        View layout4 = findViewById(R.id.layout4);
        View layout5 = findViewById(R.id.layout5);

        if (mode == 2) {
            //会议室
            btRecommend.setVisibility(View.INVISIBLE);
            icon1.setText(R.string.icon_font_huiyishi_mian);
            icon2.setText(R.string.icon_font_shixiang);
            icon3.setText(R.string.icon_font_guanli);
            name1.setText(R.string.meeting_room_footer_create);
            name2.setText(R.string.meeting_room_footer_info);
            name3.setText(R.string.meeting_room_footer_manager);

            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            footerTipTv.setText(R.string.room_admin_duty);
        } else if (mode == 4) {
            //工资条
            currentTv.setVisibility(View.GONE);
            footerTipTv.setVisibility(View.VISIBLE);
            btRecommend.setVisibility(View.GONE);

            icon1.setText(R.string.icon_font_xinzihesuan);
            icon2.setText(R.string.icon_font_xinchoutiaozheng);
            icon3.setText(R.string.icon_font_hongbao);
            name1.setText(R.string.wage_footer_1);
            name2.setText(R.string.wage_footer_2);
            name3.setText(R.string.wage_footer_3);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);

        } else {
            btRecommend.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        showLoadingDialog();
        if (infoError == 4) {
            // Mode 4 relies on startWithUid: Long.valueOf throws if uid is null or not numeric.
            // The lookup is synchronous and local; if the user is not found, the dialog is
            // dismissed and no cards are shown.
            UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId, Long.valueOf(uid));
            List<UserVo> list = new ArrayList<>();
            if (userVo != null) {
                list.add(userVo);
            }
            dismissLoadingDialog();
            if (!CollectionUtils.isEmptyCollection(list)) {
                showAdmins(list);
            }

        } else {
            // Modes 1 to 3 are checked before the department check, so deptId only chooses between
            // organisation and branch admins in the other modes. For example, start(context,
            // orgId) leaves deptId at 0 and queries the organisation's admins.
            Observable<List<UserVo>> rxObservable = null;
            if (infoError == 1) {
                rxObservable = AppDataManager.getInstance().getContactsDataSource().queryAdminsOfBranches(orgId, deptIds, 10);
            } else if (infoError == 2) {
                rxObservable = AppDataManager.getInstance().getContactsDataSource().queryAdminsByRole(orgId, 9, false, 10);
            } else if (infoError == 3) {
                rxObservable = AppDataManager.getInstance().getContactsDataSource().queryAdminsByRole(orgId, 8, true, 10);
            } else if (deptId == 0) {
                rxObservable = AppDataManager.getInstance().getContactsDataSource().queryOrgAdmins(orgId, 10);
            } else {
                rxObservable = AppDataManager.getInstance().getContactsDataSource().queryBranchAdmins(orgId, deptId, 10);
            }

            DisposableObserver<List<UserVo>> observer = new DisposableObserver<List<UserVo>>() {
                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorHandler.showError(e, ContactAdminActivity.this);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(List<UserVo> userVos) {
                    hideProgressDialog();
                    // An empty result closes this screen and sends the user to apply as
                    // organisation admin instead.
                    if (!CollectionUtils.isEmptyCollection(userVos)) {
                        showAdmins(userVos);
                    } else {
                        finish();
                        ApplyAdminActivity.start(ContactAdminActivity.this, orgId);
                    }
                }
            };
            // The query runs on an IO thread and delivers results on the main thread. Adding the
            // observer to the disposables collection inherited from the base activity ties its
            // lifetime to that collection.
            rxObservable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        }

    }

    private void showAdmins(final List<UserVo> admins) {

        // the current user is one of the admins: show the admin entry instead of the tip
        if (infoError != 2 && infoError != 3 && infoError != 4) {
            // This check is skipped in modes 2, 3 and 4, where the footer tip stays whoever is
            // signed in; the loop stops at the first uid match.
            String selfUid = AccountManager.getInstance().getUid();
            for (UserVo userVo : admins) {
                if (userVo.getUid().equals(selfUid)) {
                    footerTipTv.setVisibility(View.GONE);
                    adminContextLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        viewpager.setPageTransformer(true, new PageScaleTransformer());
        viewpager.setAdapter(new TubatuAdapter(this, admins));
        // The counter is 1-based: it starts at 1/N, and onPageSelected rewrites it as position +
        // 1, so page index 2 of 5 shows 3/5.
        currentTv.setText("1" + "/" + admins.size());
        //限制缓存的页数
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTv.setText((position + 1) + "/" + admins.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }

    private void setTitle() {
        mTitle.setText(getString(R.string.contact_dept_admin_title));
    }


    /**
     * Opens with a ready admin list and a mode. Without deptId the title stays at its default, and
     * the recommend button applies for organisation admin.
     */
    public static void startWithAdmins(Context context, long orgId, List<UserVo> admins, int infoError) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dept_admins", (Serializable) admins);
        intent.putExtra("info_error", infoError);
        context.startActivity(intent);
    }

    /**
     * Used for mode 4: there is no admin list, so loadData looks up the single user uid in the
     * local contacts database.
     */
    public static void startWithUid(Context context, int infoError, long orgId, String uid) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("uid", uid);
        intent.putExtra("info_error", infoError);
        context.startActivity(intent);
    }

    /**
     * Minimal entry point: mode -1 and deptId 0, so loadData queries the organisation's admins.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    /**
     * Maps mode 3 to 5, which hides the footer and keeps the default title, and maps any other
     * mode to -1. The group id is read back only when the recommend button is pressed.
     */
    public static void startForGroup(Context context, long gid, long orgId, long deptId, List<UserVo> admins, int infoError) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("groupid", gid);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("dept_admins", (Serializable) admins);
        intent.putExtra("info_error", infoError == 3 ? 5 : -1);

        context.startActivity(intent);
    }

    public static void startForDept(Context context, long orgId, long deptId, List<UserVo> admins) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("dept_admins", (Serializable) admins);
        context.startActivity(intent);
    }

    /**
     * content drives the chat button: one entry opens the chat with its text directly, while more
     * than one shows a picker of its keys.
     */
    public static void startWithContent(Context context, long orgId, long deptId, List<UserVo> admins, LinkedHashMap<String, String> content) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("dept_admins", (Serializable) admins);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * For mode 1: the deptIds list feeds queryAdminsOfBranches in loadData.
     */
    public static void startWithDeptIds(Context context, long orgId, List<Long> deptIds, int infoError) {
        Intent intent = new Intent(context, ContactAdminActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptIds", (Serializable) deptIds);
        intent.putExtra("info_error", infoError);

        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Pager adapter with one card per admin, built over the very list it is given. Cards are
     * recycled through a view tag holding a ViewHolder. Click listeners are set again on every
     * bind, so they capture the card's current user.
     */
    public class TubatuAdapter extends BasePagerAdapter {
        private List<UserVo> items = new ArrayList<>();
        /**
         * Holds only the most recent chat picker. Each chat tap with several preset texts replaces
         * it, and item clicks dismiss whichever dialog is stored here.
         */
        private ListDialog dialog = null;

        private final Activity activity;

        public TubatuAdapter(Activity activity, List<UserVo> items) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UserVo user = items.get(position);
            ViewHolder holder;
            // A fresh card inflates the layout and stores a new holder as its tag. A recycled card
            // reuses its tag, so every field below must be reset for the new user.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.contacts_manager_card, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.imgAvatar.setAvatarByUser(user.name, user.uid + "");
            holder.tvName.setText(user.name);

            // Empty text is set explicitly so a recycled card never keeps the previous admin's
            // department or title.
            if (TextUtils.isEmpty(user.departName)) {
                holder.tvDepartment.setText("");
            } else {
                holder.tvDepartment.setText(user.departName);
            }

            if (TextUtils.isEmpty(user.title)) {
                holder.tvPosition.setText("");
            } else {
                holder.tvPosition.setText(user.title);
            }

            holder.chatLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // In mode 4 the wage events are reported and chatWithAdmin starts, which
                    // creates a group and opens it once the server returns. The one-to-one chat
                    // also opens right away, and preset texts are ignored.
                    if (infoError == 4) {
                        DotClickReporter.report(UsageEvents.contactsContactadminChatClick);
                        DotClickReporter.report(CodeTable.wageAdminChat);
                        chatWithAdmin(user);
                        ChatDetailActivity.openChatOrSingleBox(activity, user.uid + "", user.name, 1);
                        return;
                    }
                    DotClickReporter.report(UsageEvents.contactsContactadminChatClick);
                    DotClickReporter.report(CodeTable.contactAdminChat);

                    String[] tab = null;

                    // Example: content {Leave: A} opens the chat with text A straight away.
                    // {Leave: A, Salary: B} builds tab [Leave, Salary] in map order and shows a
                    // picker, where choosing Salary opens the chat with B. A null or empty map
                    // leaves tab null or empty, so the code falls through to a plain chat.
                    if (content != null) {
                        tab = new String[content.size()];
                        int i = 0;
                        for (Map.Entry<String, String> userVoEntry : content.entrySet()) {
                            if (content.size() == 1) {
                                ChatDetailActivity.openChatWithText(activity, user.uid + "", user.name, 1, userVoEntry.getValue());
                                return;
                            }
                            tab[i] = userVoEntry.getKey();
                            i++;
                        }
                    }

                    if (tab != null && tab.length > 0) {
                        List<ClickableItem> list = new ArrayList<>();
                        for (final String text : tab) {
                            list.add(new ClickableItem() {

                                @Override
                                public String getLabel() {
                                    return text;
                                }

                                @Override
                                public void onClick() {
                                    // The label doubles as the map key, so the text is fetched
                                    // back from content instead of being captured.
                                    String key = getLabel();
                                    String value = "";
                                    if (content != null) {
                                        value = content.get(key);
                                    }
                                    dialog.dismiss();
                                    ChatDetailActivity.openChatWithText(activity, user.uid + "", user.name, 1, value);
                                }

                            });
                        }

                        dialog = new ListDialog(activity, list, false);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    } else {
                        ChatDetailActivity.openChatOrSingleBox(activity, user.uid + "", user.name, 1);
                    }
                }
            });

            holder.callLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(UsageEvents.contactsContactadminRaClick);
                    // A missing mobile number shows an error toast instead of dialing. Otherwise
                    // the call goes through the permission-checking helper with the admin's name
                    // and uid.
                    if (TextUtils.isEmpty(user.mobile)) {
                        showToastRes(R.string.wage_call_admin_error);
                    } else {
                        AppUtils.callPhoneWithPermission(activity, user.mobile, user.name, String.valueOf(user.uid));
                    }
                }
            });

            // Only mode 4 swaps the chat icon and label; other modes keep the layout's defaults.
            if (infoError == 4) {
                holder.chatIcon.setImageResource(R.drawable.btn_chat_admin_security);
                holder.chatTv.setText(R.string.security_chat);
            }

            return convertView;
        }

        /**
         * Holds one card's views; ButterKnife.bind fills the fields by id through the matching
         * ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.img_avatar)
            AvatarImageView imgAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.department_tv)
            TextView tvDepartment;
            @BindView(R.id.position_tv)
            TextView tvPosition;
            @BindView(R.id.call_layout)
            LinearLayout callLayout;
            @BindView(R.id.chat_layout)
            LinearLayout chatLayout;
            @BindView(R.id.chat_icon)
            ImageView chatIcon;
            @BindView(R.id.chat_tv)
            TextView chatTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Creates a chat group titled with the signed-in user's name and the admin's name joined by &,
     * so users A and B give the title A&B, then opens it by the returned chat id. On failure the
     * base callback handles the error, and only the progress dialog is hidden here.
     */
    private void chatWithAdmin(UserVo userVo) {
        ArrayList<IUserVo> users = new ArrayList<>();
        users.add(userVo);
        showLoadingDialog();
        String title = AccountManager.getInstance().getUserName() +
                "&" + userVo.getName();
        AppDataManager.getInstance().getImDataSource().createGroup(users, title, 1, 0L, new DataCallback2<String>(this) {
            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                hideProgressDialog();
            }

            @Override
            public void onDataSuccess(String chatId) {
                hideProgressDialog();
                ChatDetailActivity.openChat(ContactAdminActivity.this, chatId, 2, false);
            }
        });
    }

    @OnClick(R.id.btn_admin_click)
    public void clickManager(View v) {
        // Opens the admin console for this organisation, passing the organisation name that
        // AccountManager reports for orgId.
        AdminMainActivity.launch(this, orgId, AccountManager.getInstance().getOrgName(orgId));
    }

    @Override
    @OnClick({R.id.bt_recommend, R.id.back, R.id.btn_service})
    public void onClick(View v) {
        // One handler serves three buttons, told apart by view id, each wired up by the activity's
        // view binding.
        int i = v.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.bt_recommend) {
            //申请部门管理员
            if (deptId > 0) {
                long gid = getIntent().getLongExtra("groupid", 0);
                if (gid > 0) {
                    ApplyAdminActivity.startGroup(this, gid, orgId, deptId);
                } else {
                    ApplyAdminActivity.startDept(this, orgId, deptId);
                }
            } else {
                //申请单位管理员
                ApplyAdminActivity.start(this, orgId);

                DotClickReporter.report(UsageEvents.contactsContactadminRaClick);
            }

        } else if (i == R.id.btn_service) {
            // The service line is called in every mode; only mode 4 also reports the wage event.
            AppUtils.callCaiyunPhone(this);
            if (4 == infoError) {
                DotClickReporter.report(CodeTable.wageAdminService);
            }
        }
    }


}
