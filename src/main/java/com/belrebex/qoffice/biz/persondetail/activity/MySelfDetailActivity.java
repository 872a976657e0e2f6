/*
 * Shows and edits the signed-in user's own profile: avatar, masked phone, gender, birthday,
 * display name, and per-organization details with labels. onCreate wires the views. It then calls
 * refreshContent, which builds one of three layouts: a plain name row when the user has no
 * organizations, a single PersonDetailFragment for exactly one organization, or one tab per
 * organization whose selection swaps in a new fragment and reloads its labels. Gender and birthday
 * are first shown from preferences and then overwritten by the server's answer. Edits go through
 * saveProfile. Custom field updates are kept in customUpdates, keyed by organization id, and
 * pushed into whichever fragment is current. Avatar picking, cropping and uploading run through
 * onActivityResult and avatarPickListener.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.ViewVisibilityUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.impression.ImpressionDetailActivity;
import com.belrebex.qoffice.biz.impression.LabelView;
import com.belrebex.qoffice.biz.impression.label.LabelRemoteSource;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.persondetail.fragment.PersonDetailFragment;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;
import app.avatar.AvatarManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * detailFragment and selectedTab are shared state. Both refreshContent and TabSwitchListener write
 * them, and onActivityResult and loadCustomUpdates read the fragment.
 */
public class MySelfDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * The fragment currently placed in R.id.sin_frame. A new instance replaces it on every tab
     * selection and rebuild. It stays null until an organization with users is shown, which is why
     * every reader checks for null first.
     */
    private PersonDetailFragment detailFragment;
    private TabLayout tabLayout;
    private AvatarImageView avatarView;
    private ChooseType sexPicker;
    /**
     * The crop target. Request 123 points it at a new cache file before cropping, request 203 sets
     * it to the cropped result, and it is cleared once the upload has been started.
     */
    private Uri cropUri;
    private ImageView redDot;
    /**
     * Obtained in onCreate before refreshContent runs, because refreshContent can reach
     * loadLabels, which subscribes through this source.
     */
    private LabelRemoteSource presenter;

    private TabSwitchListener tabListener;
    private View emptyView;
    private View labelLayout;
    private LabelView labelView;
    private View nameLayout;
    private View faceLayout;

    /**
     * Maps organization id to that organization's custom field updates. It starts empty, so
     * lookups return null until a load finishes, and each load replaces the whole map.
     */
    private HashMap<Long, ArrayList<CustomUpdateDo>> customUpdates = new HashMap<>();
    /**
     * The tab position kept across refreshContent calls, so a rebuilt tab row reselects the same
     * position when it still exists.
     */
    private int selectedTab = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, MySelfDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing true sets the right view to GONE, and false sets it to VISIBLE.
     */
    public void setRightVisible(boolean show) {
        findViewById(R.id.right).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Must run before refreshContent, which uses the fields assigned here (tabLayout, labelLayout,
     * nameLayout, avatarView).
     */
    public void initViews() {
        emptyView = findViewById(R.id.empty_view);
        labelLayout = findViewById(R.id.label_layout);
        labelView = findViewById(R.id.impression_list);
        nameLayout = findViewById(R.id.name_layout);

        faceLayout = findViewById(R.id.facelayout);
        // The debounced click picks one of two avatar dialogs by app flavor. Both get whether an
        // image is already loaded, and both report back through avatarPickListener.
        faceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (CommonUtils.isHunanApp()) {
                    AvatarManager.showAvatarPickerDialog(MySelfDetailActivity.this, avatarView.isImageLoaded(), avatarPickListener);
                } else {
                    AvatarManager.showChangeAvatarDialog(MySelfDetailActivity.this, avatarView.isImageLoaded(), avatarPickListener);
                }
            }
        });

        tabLayout = findViewById(R.id.tab_layout);
        tabListener = new TabSwitchListener();
        tabLayout.addOnTabSelectedListener(tabListener);

        findViewById(R.id.right).setOnClickListener(this);
        avatarView = findViewById(R.id.img_avatar);

        TextView tv = findViewById(R.id.phonenumber);
        tv.setText(AccountManager.getInstance().getMaskedPhone());

        findViewById(R.id.sex).setOnClickListener(this);
        findViewById(R.id.birthday).setOnClickListener(this);
        sexPicker = findViewById(R.id.choose_Type);
        redDot = findViewById(R.id.red_dot);
        // Restores the red dot's visibility from the state saved under this key.
        ViewVisibilityUtils.restoreVisibility(redDot, "red_dot_myselfdetail");
        findViewById(R.id.phone_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ChangePhoneActivity.start(MySelfDetailActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    String customName = data.getStringExtra("customName");
                    String customValue = data.getStringExtra("customValue");
                    // Observable.just reads the cached map right here on the main thread, but the
                    // assignment arrives later through the main scheduler. refreshContent on the
                    // next line therefore still sees the previous map.
                    disposables.add(Observable.just(AppDataManager.getInstance().getPersonDetailSource().getCustomUpdates()).compose(RxSchedulers.applyIoMainObservable()).subscribe(customs -> customUpdates = customs));
                    refreshContent();
                    break;
                case 123:
                    // Picked images come back as file paths, and only the first one is used. The
                    // crop output goes to a new cache file, and the cropped image returns through
                    // the CropImage result handled below.
                    String[] filePaths = data.getStringArrayExtra("bitmapUrls");
                    Uri uri = Uri.fromFile(new File(filePaths[0]));
                    cropUri = Uri.fromFile(FileUtils.newImageCacheFile(this));
                    CameraUtils.cropImageSquare(this, uri, cropUri);
                    break;
                case 203:
                    // Resolves the cropped Uri to a file path and uploads only when a path is
                    // found. cropUri is cleared afterwards so a later result cannot reuse it.
                    Uri uriCamera = CropImage.getActivityResult(data).getUri();
                    cropUri = uriCamera;
                    if (cropUri != null) {
                        String filePathCamera = ImageUtils.resolveFilePath(MySelfDetailActivity.this, cropUri);
                        if (filePathCamera != null) {
                            AvatarManager.uploadAvatar(MySelfDetailActivity.this, filePathCamera, avatarPickListener);
                        }
                        cropUri = null;
                    }
                    break;
            }
        }
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right:
                // Reports the click, then collects the organization id and the departmentId of
                // every user in the current fragment. With no fragment, InfoErrorActivity gets
                // orgId 0 and an empty list.
                DotClickReporter.reportEvent(EventIds.contactsDepartmentDeleteDepartmentClick);
                long orgId = 0;
                ArrayList<Long> ids = new ArrayList<>();
                if (detailFragment != null) {
                    orgId = detailFragment.getOrgId();

                    if (detailFragment.getUsers() != null && detailFragment.getUsers().size() > 0) {
                        for (int i = 0; i < detailFragment.getUsers().size(); i++) {
                            ids.add(detailFragment.getUsers().get(i).departmentId);
                        }
                    }
                }
                InfoErrorActivity.start(this, orgId, ids);
                break;
            case R.id.sex:
                DotClickReporter.reportEvent(EventIds.contactsPiSexClick);
                // The picker offers the two localized gender names. On a pick, the label is
                // updated, the name is turned into a code, and the code is stored and sent to the
                // server. Birthday is passed as null so it stays untouched, then the picker is
                // hidden.
                sexPicker.setVisibility(View.VISIBLE);
                sexPicker.setTitle(getString(R.string.gender));
                sexPicker.setData(new String[]{getString(R.string.male), getString(R.string.female)});
                sexPicker.setPickerListener(value -> {
                    DotClickReporter.reportEvent(EventIds.contactsPiSexConfirmClick);
                    TextView tv = findViewById(R.id.sex_text);
                    tv.setText(value);
                    saveProfile(PersonDetailActions.genderToCode(value), null, true);
                    sexPicker.setVisibility(View.GONE);
                });
                break;
            case R.id.birthday:
                DotClickReporter.reportEvent(EventIds.contactsPiBirthClick);
                Calendar selectedCalendar = Calendar.getInstance();
                TextView bitrhday_tv = findViewById(R.id.birthday_text);
                String birthday_text = bitrhday_tv.getText().toString();
                // Seeds the picker from the shown text by position: year from characters 0–3,
                // month from 5–6, day from 8–9. For example, "1990-03-07" gives year 1990, month
                // index 2 and day 7, so the displayed format must keep those positions. Empty text
                // falls back to January 1, 1980.
                if (!TextUtil.isNullText(birthday_text)) {
                    selectedCalendar.set(Calendar.YEAR, Integer.valueOf(birthday_text.substring(0, 4)).intValue());
                    selectedCalendar.set(Calendar.MONTH, Integer.valueOf(birthday_text.substring(5, 7)).intValue() - 1);
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(birthday_text.substring(8, 10)).intValue());
                } else {
                    selectedCalendar.set(Calendar.YEAR, 1980);
                    selectedCalendar.set(Calendar.MONTH, 0);
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                }
                // The picker returns "yyyy-MM-dd" strings. Years run from 1900 to the current year
                // minus 15, so if the current year is Y, the latest year offered is Y-15.
                DateTimePickerDialog dialog = new DateTimePickerDialog(this, "yyyy-MM-dd", new DateTimePickerDialog.FormattedCallback() {
                    @Override
                    public void onFormattedSelected(String dateTime) {
                        DotClickReporter.reportEvent(EventIds.contactsPiBirthConfirmClick);
                        try {
                            // Rebuilds the picked day at 1 a.m. and rejects any moment later than
                            // now with a toast. Otherwise it saves the birthday as epoch-millis
                            // text, with gender -1 so gender is left alone. Parsing failures are
                            // printed and swallowed.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, Integer.valueOf(dateTime.substring(0, 4)).intValue());
                            calendar.set(Calendar.MONTH, Integer.valueOf(dateTime.substring(5, 7)).intValue() - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateTime.substring(8, 10)).intValue());
                            calendar.set(Calendar.HOUR_OF_DAY, 1);
                            if (!calendar.after(Calendar.getInstance())) {
                                saveProfile(-1, calendar.getTimeInMillis() + "", true);
                                TextView tv = findViewById(R.id.birthday_text);
                                tv.setText(getString(R.string.birthday_format, dateTime.substring(0, 4), dateTime.substring(5, 7), dateTime.substring(8, 10)));
                            } else {
                                ToastUtils.showTextToast(MySelfDetailActivity.this, getString(R.string.birthday_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, selectedCalendar, 1900, Calendar.getInstance().get(Calendar.YEAR) - 15);

                dialog.show();
                break;
            // This id only gets this listener in refreshContent's no-organization branch.
            case R.id.name_layout:
                showEditNameDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate. The EventBus registration lets
        // EventHeadChange refresh the avatar. The presenter and views must exist before
        // refreshContent, which may load labels.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_detail);
        EventBus.getDefault().register(this);
        presenter = LabelRemoteSource.sharedInstance();

        initBackButton();
        initViews();
        refreshContent();
        loadProfileInfo();
        loadCustomUpdates();
    }


    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Turns tab selections into fragment swaps. The three collections come from refreshContent
     * through setData, and position i of tabNames must describe tab i, because the tab position
     * indexes that list.
     */
    class TabSwitchListener implements TabLayout.OnTabSelectedListener {

        private List<Pair<Long, String>> tabNames;
        private Map<Long, List<UserVo>> usersByTab;
        private String userId;

        public void setData(List<Pair<Long, String>> data, Map<Long, List<UserVo>> userdata, String uid) {
            this.tabNames = data;
            this.usersByTab = userdata;
            this.userId = uid;
        }


        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Does nothing until setData has supplied non-empty collections. refreshContent adds
            // and selects tabs before calling setData, so on the first build it installs the
            // fragment itself.
            if (CollectionUtils.isEmptyCollection(tabNames) || CollectionUtils.isEmptyMap(usersByTab)) {
                return;
            }
            // The tab position doubles as the tabNames index. The organization id found there
            // picks both the users and the custom fields.
            final long orgId = tabNames.get(tab.getPosition()).first;

            selectedTab = tab.getPosition();

            View customView = tab.getCustomView();
            if (customView != null && customView instanceof TextView) {
                ((TextView) customView).setTextColor(getResources().getColor(R.color.c_brand));
            }

            List<UserVo> users = usersByTab.get(orgId);
            detailFragment = PersonDetailFragment.newInstance();
            detailFragment.setUsers(users);
            // May be null if custom updates have not loaded yet. loadCustomUpdates pushes them in
            // later through detailFragment.
            detailFragment.setCustomFields(customUpdates.get(orgId));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.sin_frame, detailFragment);
            transaction.commit();
            loadLabels(orgId, userId);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the gray text color that onTabSelected replaced with the brand color.
            View customView = tab.getCustomView();
            if (customView != null && customView instanceof TextView) {
                ((TextView) customView).setTextColor(getResources().getColor(R.color.c_gray5));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    }

    /**
     * greenrobot EventBus delivers EventHeadChange to this method on the main thread.
     * showEditNameDialog posts it after a name change.
     */
    public void onEventMainThread(EventHeadChange event) {
        refreshAvatar();
    }

    private void loadCustomUpdates() {
        // Returns early when the account has no organizations. Otherwise concat emits the cached
        // map first and then the server's map. Each emission replaces customUpdates and refreshes
        // the current fragment's fields, so stale cached values are overwritten.
        ArrayList<Long> orgIds = new ArrayList<>();
        orgIds.addAll(AccountManager.getInstance().getOrgIdList());
        if (CollectionUtils.isEmptyCollection(orgIds)) {
            return;
        }
        disposables.add(Observable.concat(Observable.just(AppDataManager.getInstance().getPersonDetailSource().getCustomUpdates()), AppDataManager.getInstance().getPersonDetailSource().getCustomUpdatesByIds(orgIds)).compose(RxSchedulers.applyIoMainObservable()).subscribe(results -> {
            customUpdates = results;
            if (detailFragment != null) {
                long orgId = detailFragment.getOrgId();
                detailFragment.setCustomFields(customUpdates.get(orgId));
            }
        }, Throwable::printStackTrace));
    }

    private void loadProfileInfo() {
        // Preferences are shown first so the screen is filled before the server answers. Gender
        // defaults to 0, and birthday is stored as epoch-millis text, with an empty string meaning
        // none.
        int sex = PrefsHelper.getInstance().getIntWithDefault("SEX2", 0);
        FontIcon tv = findViewById(R.id.sex_text);
        tv.setText(PersonDetailActions.genderName(sex + ""));
        String birthday = PrefsHelper.getInstance().getStringWithDefault("BIRTHDAY", "");
        if (birthday.length() > 0) {
            try {
                tv = findViewById(R.id.birthday_text);
                tv.setText(formatBirthday(Long.valueOf(birthday)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The server answers with { birthday, gender }
        io.reactivex.observers.DisposableObserver<String[]> profileObserver = new io.reactivex.observers.DisposableObserver<String[]>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String[] info) {
                // Only a two-element answer is used. A birthday of "0" means none is set. Saving
                // with commit false updates preferences without sending the values back to the
                // server.
                if (info != null && info.length == 2) {
                    String birthday = info[0];
                    String gender = info[1];
                    if (!birthday.equals("0")) {
                        FontIcon tv = findViewById(R.id.birthday_text);
                        tv.setText(formatBirthday(Long.valueOf(birthday)));
                    }
                    FontIcon tv = findViewById(R.id.sex_text);
                    tv.setText(PersonDetailActions.genderName(gender));
                    saveProfile(Integer.valueOf(gender), birthday, false);
                }
            }
        };
        // The request runs on an io thread and is observed on the main thread. Adding the observer
        // to disposables lets it be disposed along with the activity's other subscriptions.
        AppDataManager.getInstance().getPersonDetailSource().getBirthdayAndSex().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(profileObserver);
        disposables.add(profileObserver);
    }

    /**
     * Tapping a label opens ImpressionDetailActivity for that organization and label name. Adding
     * labels from this screen does nothing.
     */
    private LabelView.LabelListener labelClickListener = new LabelView.LabelListener() {
        @Override
        public void onToggle(long orgId, boolean mark, LabelVo label) {
            ImpressionDetailActivity.start(MySelfDetailActivity.this, orgId, label.name);
        }

        @Override
        public void onAdd(long orgId, String orgUserId) {

        }
    };

    private void loadLabels(long orgId, String uid) {
        // On an error, or when the list is missing or empty, the empty view replaces the label
        // list. Only the pair's second element, the labels, is used.
        disposables.add(presenter.loadOrgUserLabels(orgId, uid).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new io.reactivex.observers.DisposableObserver<androidx.core.util.Pair<Integer, List<LabelVo>>>() {
            @Override
            public void onError(Throwable e) {
                emptyView.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(androidx.core.util.Pair<Integer, List<LabelVo>> data) {
                if (data != null && CollectionUtils.isNotEmptyCollection(data.second)) {
                    emptyView.setVisibility(View.GONE);
                    labelView.setVisibility(View.VISIBLE);
                    labelView.bindLabels(MySelfDetailActivity.this, orgId, uid, false, true, false, data.second, labelClickListener);
                } else {
                    labelView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Zero-pads month and day to two digits. For example, month index 2 becomes "03" and day 7
     * becomes "07"; the year is passed as is to birthday_format.
     */
    private String formatBirthday(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.valueOf(date));
        String month = (cal.get(Calendar.MONTH) + 1) < 10 ? "0" : "";
        String day = cal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "";
        return getString(R.string.birthday_format, cal.get(Calendar.YEAR) + "", month + (cal.get(Calendar.MONTH) + 1), day + cal.get(Calendar.DAY_OF_MONTH));
    }

    private void refreshContent() {
        // Without a uid nothing is drawn. With one, the avatar is always refreshed, and then the
        // layout is chosen by how many organizations the user has.
        final String uid = AccountManager.getInstance().getUid();
        if (TextUtil.isNullText(uid)) {
            return;
        }

        refreshAvatar();

        // The no-organization layout: tabs, the right action and labels are hidden. An editable
        // name row shows instead.
        if (OrgTypeManager.getInstance().hasNoOrgIds() || AccountManager.getInstance().getOrgNames() == null || AccountManager.getInstance().getOrgNames().size() == 0) {
            tabLayout.setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            TextView tv = findViewById(R.id.name_text);
            tv.setText(AccountManager.getInstance().getUserName());
            nameLayout.setOnClickListener(this);
            findViewById(R.id.right).setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            return;
        }


        labelLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.right).setVisibility(View.VISIBLE);
        nameLayout.setVisibility(View.GONE);

        // One entry per organization the user belongs to; several organizations get a tab each
        Map<Long, List<UserVo>> userVos = AppDataManager.getInstance().getContactsDataSource().getUsersGroupedByOrg(Long.valueOf(uid));
        // Null or empty groupings leave the fragment area unchanged. More than one entry builds
        // tabs, and exactly one entry goes to the else branch.
        if (userVos == null || userVos.size() != 1) {
            if (userVos != null && userVos.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.removeAllTabs();
                findViewById(R.id.line2).setVisibility(View.GONE);
                List<Pair<Long, String>> tabnames = new ArrayList<>();
                // Organizations with no users get no tab. The pair list is then reordered by
                // AppUtils.sortPairsWithCurrentOrg, and tab positions follow that order.
                for (Long orgId : userVos.keySet()) {
                    if (CollectionUtils.isNotEmptyCollection(userVos.get(orgId))) {
                        String name = AccountManager.getInstance().getOrgName(orgId);
                        tabnames.add(new Pair(orgId, name));
                    }
                }
                List<Pair<Long, String>> data = AppUtils.sortPairsWithCurrentOrg(tabnames);
                for (Pair<Long, String> str : data) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(str.second);
                    tabLayout.addTab(tab);
                }
                if (tabLayout.getTabCount() > 0) {
                    // Clamps a stale position. For example, if tab 2 was selected and the rebuild
                    // produces only two tabs, the selection resets to 0.
                    if (selectedTab >= tabLayout.getTabCount()) {
                        selectedTab = 0;
                    }
                    tabLayout.getTabAt(selectedTab).select();
                    if (data.size() > 0) {
                        // data has one entry per added tab in the same order, so
                        // data.get(selectedTab) is the organization of the selected tab.
                        final long orgId = data.get(selectedTab).first;
                        List<UserVo> users = userVos.get(orgId);
                        if (users != null && users.size() > 0) {
                            detailFragment = PersonDetailFragment.newInstance();
                            detailFragment.setUsers(users);
                            detailFragment.setCustomFields(customUpdates.get(orgId));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.sin_frame, detailFragment);
                            transaction.commit();
                            loadLabels(orgId, uid);
                        }
                    }

                    tabListener.setData(data, userVos, uid);
                }

            }

        } else {
            long currentOrgId = 0;
            List<String> orgs = new ArrayList<>();
            // Takes the single organization that has users. If its list is empty, currentOrgId
            // stays 0, and the lookup below decides whether a fragment is built.
            for (Long orgId : userVos.keySet()) {
                if (CollectionUtils.isNotEmptyCollection(userVos.get(orgId))) {
                    orgs.add(AccountManager.getInstance().getOrgName(orgId));
                    currentOrgId = orgId;
                }
            }
            tabLayout.setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);

            List<UserVo> users = null;
            if (userVos != null) {
                users = userVos.get(currentOrgId);
            }
            if (users != null && users.size() > 0) {
                detailFragment = PersonDetailFragment.newInstance();
                detailFragment.setUsers(users);
                detailFragment.setCustomFields(customUpdates.get(currentOrgId));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.sin_frame, detailFragment);
                transaction.commit();
                loadLabels(currentOrgId, uid);
            }

        }

    }


    // Stores gender and birthday locally; with commit set they are also sent to the server
    private void saveProfile(int gender, String birthday, boolean commit) {
        // A gender of -1 means "leave unchanged". Server writes run on an io thread without
        // reporting results, and errors are only printed.
        if (gender != -1) {
            PrefsHelper.getInstance().putInt2("SEX2", gender);
            if (commit) {
                disposables.add(AppDataManager.getInstance().getPersonDetailSource().setSex(gender).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(result -> {}, Throwable::printStackTrace));
            }
        }
        // A null birthday or "0" is skipped, so a missing birthday never overwrites a stored one.
        if (!(birthday == null || birthday.equals("0"))) {
            PrefsHelper.getInstance().putString2("BIRTHDAY", birthday);
            if (commit) {
                disposables.add(AppDataManager.getInstance().getPersonDetailSource().setBirthday(Long.valueOf(birthday)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> {}, Throwable::printStackTrace));
            }
        }
    }


    /**
     * Drives the avatar flows: progress messages show a loading dialog, a ready image replaces the
     * view's content, choosing the default restores the placeholder, and finishing hides the
     * dialog.
     */
    private AvatarManager.AvatarChangeListener avatarPickListener = new AvatarManager.AvatarChangeListener() {
        @Override
        public void onProgress(String message) {
            showLoadingMessage(message);
        }

        @Override
        public void onAvatarReady(Uri uri) {
            avatarView.setImageURI(uri);
        }

        @Override
        public void onDefaultSelected() {
            avatarView.setUserAvatar(getResources().getColor(R.color.c_gray2),
                    R.drawable.camera,
                    AccountManager.getInstance().getUid());
        }

        @Override
        public void onFinish() {
            hideProgressDialog();
        }
    };


    private void refreshAvatar() {
        // Uses the flavor-specific loader with the current organization and user name. Otherwise
        // it falls back to the placeholder-backed avatar for the uid.
        String uid = AccountManager.getInstance().getUid();
        if (CommonUtils.isHunanApp()) {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            String userName = AccountManager.getInstance().getUserName();
            avatarView.loadAvatarWithFlag(orgId, userName, uid, false);
        } else {
            avatarView.setUserAvatar(getResources().getColor(R.color.c_gray2), R.drawable.camera, uid);
        }
    }


    private void showEditNameDialog() {
        View editView = View.inflate(this, R.layout.dialog_create_dialog, null);
        final EditText nameInput = editView.findViewById(R.id.create_group_name);
        // Limits input to 10 characters and pre-fills the current name.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        nameInput.setText(AccountManager.getInstance().getUserName());
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Trims the text and then strips every space, so " Li Na " becomes "LiNa". Empty
                // names and names failing the letters-or-Chinese check show a toast and keep the
                // dialog open.
                String name = nameInput.getText().toString().trim();
                name = name.replaceAll(" ", "");
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showResToast(MySelfDetailActivity.this, R.string.name_not_null);
                    return;
                }

                if (!CommonUtils.isLettersOrChinese(name)) {
                    showToastText(getString(R.string.name_not_good));
                    return;
                }

                // Dismissed only after validation passes, because setKeepOpenOnConfirm keeps the
                // dialog open otherwise. On success, EventHeadChange refreshes the avatar and
                // refreshContent redraws the name row.
                dialog.dismiss();
                AppDataManager.getInstance().getContactsDataSource().modifyName(name, new DataCallback2<Void>(MySelfDetailActivity.this) {
                    @Override
                    public void onDataSuccess(Void result) {
                        EventBus.getDefault().post(new EventHeadChange());
                        refreshContent();
                    }
                });
            }
        });
        dialog.setKeepOpenOnConfirm(true);
        dialog.setTitleText(getString(R.string.modify_name));
        dialog.setCustomView(editView);
        dialog.show();
    }

}
