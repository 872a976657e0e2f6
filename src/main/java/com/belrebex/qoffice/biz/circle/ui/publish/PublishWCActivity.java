/*
 * Builds and sends a work-circle post held in one SpeakFreeVO draft. The draft comes from a
 * CircleShare passed as the "data" intent extra, or else from JSON saved in preferences. The user
 * edits it through the text field, the emoji panel, location, department and two member pickers,
 * and camera, video or image results. Each picker returns through onActivityResult under its own
 * request code; that method writes the result into the draft and refreshes the views. The send
 * button passes the draft to the SpeakFreePublisher presenter, and onDataRefreshed closes the
 * screen on success. Leaving with unsent, non-share content offers to save the draft back to
 * preferences.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.circle.adapter.PublishPicAdapter;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.Location;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.presenter.CircleHomeView;
import com.belrebex.qoffice.biz.circle.presenter.SpeakFreePublisher;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.SmileGridPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.selector.ShowAlbumImageActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.PageLauncher;
import com.belrebex.sdcy.R;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;
import app.avatar.PictureLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */

public class PublishWCActivity extends AppBaseActivity<SpeakFreePublisher> implements CircleHomeView
{
    /**
     * Set to true only by the smile button when it opens the panel, and back to false whenever the
     * panel is closed. While it is true, the scroll listener keeps the keyboard state and the
     * layout listener keeps the bottom container visible.
     */
    private boolean emojiShown;//emoji是否显示
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.pic_recycler_view)
    RecyclerView picRecyclerView;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.department_layout)
    RelativeLayout departmentLayout;
    @BindView(R.id.tv_dept_name)
    TextView departmentTv;
    @BindView(R.id.address_fi)
    FontIcon addressFi;
    @BindView(R.id.department_fi)
    FontIcon departmentFi;
    @BindView(R.id.remind_him_layout)
    LinearLayout remindHimLayout;
    @BindView(R.id.add_member_view)
    SelectMemberView mSelectMemberView;
    @BindView(R.id.ll_scan_list)
    LinearLayout mLlScanList;
    @BindView(R.id.smv_scan_list)
    SelectMemberView mSmvScanList;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.chv_emoji)
    CommonHintView chvEmoji;

    @BindView(R.id.cl_share_url_layout)
    View vShareUrlLayout;
    @BindView(R.id.iv_share_icon)
    SimpleDraweeView ivShareIcon;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.rl_root)
    View mRoot;
    @BindView(R.id.bottomContainer)
    View mBottomContainer;

    /**
     * Non-null only when the screen was started with a "data" extra. It switches the screen to
     * share mode: no saved draft is loaded, the share card replaces the picture grid, and the
     * stored draft is left untouched on send or back.
     */
    private CircleShare shareInfo;
    /**
     * The one post being edited; every listener and activity result writes into it. onCreate
     * assigns it before anything else reads it, either as a new object wrapping the share or
     * through loadDraft.
     */
    private SpeakFreeVO draft;
    /**
     * Set by openCamera, then read and reset to null by the request-10000 branch of
     * onActivityResult, so a later result cannot reuse a stale photo.
     */
    private Uri cameraUri;
    private PublishPicAdapter adapter;
    /**
     * Holds the captured photo between the camera result and the 20005 preview result. That branch
     * adds it to the draft and then empties it.
     */
    private ArrayList<MultiItem> selectedItems;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_publish_work_circle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.getAction();
        // A share always wins over a saved draft. The stored JSON stays in preferences for a later
        // plain launch.
        shareInfo = intent.getParcelableExtra("data");
        if (shareInfo != null)
        {
            draft = new SpeakFreeVO();
            draft.setCircleShare(shareInfo);
        }
        else
        {
            loadDraft();
        }
        // The adapter is built on the draft's current image list. If that list is null,
        // addMediaItems later creates one and hands it over with setImages.
        adapter = new PublishPicAdapter(this, draft.getImages());
        // A draft whose first media item is a video uses the 7-span grid where each cell spans 3,
        // so two items fit per row. Any other draft gets a plain 3-column grid.
        if (CollectionUtils.isNotEmptyCollection(draft.getImages()) &&
                draft.getImages().get(0).isVideo())
        {
            GridLayoutManager gridLayoutManager = createGridLayoutManager();
            picRecyclerView.setLayoutManager(gridLayoutManager);
        } else
        {
            picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        picRecyclerView.setAdapter(adapter);
        // Drag gestures on the grid are routed through DragItemCallback to the same adapter that
        // shows the draft's images.
        DragItemCallback callback = new DragItemCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(picRecyclerView);

        // Listeners are attached before refreshUi. As a result, refreshUi's setText fires
        // afterTextChanged, which writes the field's text straight back into draft content.
        initListeners();
        initEmojiPanel();
        // This runs after the draft is loaded, so a user department found here overwrites the
        // department saved in the draft.
        loadDepartment();
        refreshUi();
    }

    /**
     * Opens an empty editor for a result. onDataRefreshed returns RESULT_OK after a successful
     * send.
     */
    public static void start(Activity activity, int requestCode)
    {
        Intent intent = new Intent(activity, PublishWCActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null share or one reporting isEmpty only shows a toast. Otherwise the share travels as the
     * "data" extra read in onCreate. This launch is not for a result.
     */
    private static void startWithShare(Context context, final CircleShare share)
    {
        if (share == null || share.isEmpty())
        {
            showToast(context, "数据不完整", 0);
            return;
        }
        Intent intent = new Intent(context, PublishWCActivity.class);
        intent.putExtra("data", (Parcelable) share);
        context.startActivity(intent);
    }

    public static void startWithScheme(Context context, String title, String desc, String appSchemeName, Map<String, Object> params)
    {
        String originalUrl = new Uri.Builder()
                .scheme("native")
                .authority(appSchemeName)
                .appendQueryParameter("data", JsonUtils.toJson(params))
                .build()
                .toString();
        startWithShareInfo(context, title, originalUrl, desc);
    }

    public static void startWithParams(Context context, String title, String desc, Map<String, Object> params)
    {
        startWithScheme(context, title, desc, "openappwithtype", params);
    }

    /**
     * The desc argument goes into the share's image URL, not a text field, so callers' desc
     * becomes setImageUrl's value.
     */
    public static void startWithShareInfo(Context context, String title, String url, String desc)
    {
        CircleShare shareInfo = new CircleShare();
        shareInfo.setTitle(title);
        shareInfo.setUrl(url);
        shareInfo.setImageUrl(desc);
        startWithShare(context, shareInfo);
    }

    private void initListeners()
    {
        // Scrolling hides the soft keyboard only while the emoji panel is not requested.
        scrollView.setOnScrollListener(() -> {
            if (!emojiShown)
            {
                hideSoftInput();
            }
        });

        backFi.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                onBackPressed();
            }
        });

        // Send checks run in order. An empty draft only shows a toast. Content longer than 1000
        // characters opens a dialog with the limit, so 1000 characters pass and 1001 are rejected.
        // Only then is the draft sent. This check runs even though updateSendButton already makes
        // the button unclickable for empty drafts.
        rightTv.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                hideSoftInput();
                if (draft.isEmpty())
                {
                    ToastUtils.showTextToast(PublishWCActivity.this, getString(R.string.can_not_be_empty));
                    return;
                }
                if (!TextUtils.isEmpty(draft.getContent()))
                {
                    if (draft.getContent().length() > 1000)
                    {
                        DialogUtils.showMessage(PublishWCActivity.this, getString(R.string.circle_max_length, 1000));
                        return;
                    }
                }
                getPresenter().send(draft);
                DotClickReporter.report(EventIds.momenteditDeliverClick);
            }
        });

        contentEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit copies the whole current text into the draft, so the draft's content
                // always mirrors the field, including inserted smile text.
                draft.setContent(s.toString());
                updateSendButton();
            }
        });

        addressLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                hideSoftInput();
                // The result comes back under request code 20000, where latitude, longitude and
                // title are read from the returned intent.
                PositionSendActivity.startWithBizCode(PublishWCActivity.this, 1, 20000);
                DotClickReporter.report(EventIds.momenteditShowlocationClick);
            }
        });

        departmentLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                hideSoftInput();
                // An empty department name means the department is hidden. That choice is encoded
                // as id -1 before the current id is handed to the department selector under
                // request code 20001.
                if (TextUtils.isEmpty(draft.getDepartmentName()))
                {
                    draft.setDepartmentId(-1);//如果选择不显示部门，那么部门ID为-1
                }
                SelectMyDepartmentActivity.startSelectDepartment(PublishWCActivity.this, draft.getDepartmentId(), 20001);
                DotClickReporter.report(EventIds.momenteditShowdeptClick);
            }
        });

        remindHimLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                List<SimpleUser> simpleUsers = draft.getRemindUsers();
                // Remind users are limited by passing 20 as the picker count, with result code
                // 20002. The visibility list below passes 10000 with code 20003.
                selectMembers(simpleUsers, 20, 20002);
                DotClickReporter.report(EventIds.momenteditInterestremindClick);
            }
        });

        mLlScanList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                List<SimpleUser> simpleUsers = draft.getScanUsers();
                selectMembers(simpleUsers, 10000, 20003);
            }
        });

        /**
         * 增加layoutListener处理键盘显示
         */
        mRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Reacts only when the root's bottom edge moves down by more than 100 pixels, for
            // example from 1000 to 1800. The zero checks skip the first layout pass. The bottom
            // container is hidden only if the emoji panel is not requested.
            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 100))
            {
                if (!emojiShown) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the JSON stored under "_CIRCLE_SAVED". An empty value, which is what
     * clearDraftAndFinish writes, yields a fresh draft instead.
     */
    private void loadDraft()
    {
        String json = PrefsHelper.getInstance().getString("_CIRCLE_SAVED");
        if (!TextUtils.isEmpty(json))
        {
            draft = JsonUtils.fromJsonType(json, new TypeToken<SpeakFreeVO>()
            {
            }.getType());
        }
        else
        {
            draft = new SpeakFreeVO();
        }
    }

    /**
     * Serializes the whole draft, including media paths, location, department and user lists, then
     * closes the screen. The back dialog's save action calls it.
     */
    private void saveDraft()
    {
        String json = JsonUtils.toJson(draft);
        LogUtils.debug("Publish-json", "save:" + json);
        PrefsHelper.getInstance().putString2("_CIRCLE_SAVED", json);
        finish();
    }

    /**
     * Writes an empty string rather than removing the key; loadDraft treats that as having no
     * draft.
     */
    private void clearDraftAndFinish()
    {
        PrefsHelper.getInstance().putString2("_CIRCLE_SAVED", "");
        finish();
    }

    /**
     * With no previous selection, SelectPersonActivity opens. Otherwise the stored users are
     * converted to UserVo objects and passed to SelectReceiverActivity as the preselection.
     * Long.valueOf throws NumberFormatException if a stored user id is not numeric.
     */
    private void selectMembers(List<SimpleUser> simpleUsers, int count, int requestCode)
    {
        hideSoftInput();
        if (CollectionUtils.isEmptyCollection(simpleUsers))
        {
            SelectPersonActivity.launchForOrg(this, 1, count, 1,
                    AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(),
                    1, null, requestCode);
        }
        else
        {
            ArrayList<UserVo> userVos = new ArrayList<>();
            for (SimpleUser simpleUser : simpleUsers)
            {
                UserVo userVo = new UserVo();
                userVo.uid = Long.valueOf(simpleUser.getUserId());
                userVo.name = simpleUser.getName();
                userVos.add(userVo);
            }
            SelectReceiverActivity.launchForOrg(this, 1, count, 1,
                    AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(),
                    1, userVos, requestCode);
        }
    }

    private void initEmojiPanel()
    {
        // Touching the field closes the emoji panel and clears the flag. Returning false lets the
        // edit text still handle the touch for focus and cursor placement.
        contentEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                mBottomContainer.setVisibility(View.VISIBLE);
                emojiShown = false;
                rlSmile.setVisibility(View.GONE);
            }
            return false;
        });

        // Chosen smiles are inserted into the field through EmojiTextUtils. Delete sends a
        // KEYCODE_DEL key-down to the field, so it erases like the keyboard's backspace. The
        // stored keyboard height is passed to the adapter.
        SmileGridPagerAdapter adapter = new SmileGridPagerAdapter(getSupportFragmentManager(), new SmilePanelFragment.OnSmileListener()
        {
            @Override
            public void onSmileSelected(String smileText)
            {
                EmojiTextUtils.insertSmile(smileText, contentEt);
            }

            @Override
            public void onDeleteClick()
            {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                contentEt.dispatchKeyEvent(event);
            }
        }, KeyboardUtil.getKeyboardHeight(this));

        //创建小黑点
        chvEmoji.initView(4, 1);
        chvEmoji.setCurrent(0);

        // The offscreen limit equals the page count, so every emoji page stays alive once created.
        vpEmoji.setOffscreenPageLimit(adapter.getCount());
        vpEmoji.setAdapter(adapter);
        vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // The page indicator follows the selected page.
                chvEmoji.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        mBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Queries the user's departments for the current org and takes only the first one. A first
     * entry with departmentId 0 is ignored. For example, a saved draft with id -1 and a first
     * department of id 12 ends up with id 12 and that department's name. If the draft's id is
     * still 0 afterwards, the department row is hidden.
     */
    public void loadDepartment()
    {
        List<BranchVo> list = AppDataManager.getInstance().getContactsDataSource().
                queryMyDepartments(AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountManager.getInstance().getUid()));
        if (!CollectionUtils.isEmptyCollection(list))
        {
            BranchVo branchVo = list.get(0);
            if (branchVo.departmentId != 0)
            {
                draft.setDepartmentId(branchVo.departmentId);
                draft.setDepartmentName(branchVo.name);
            }
        }

        //如果部门ID为0的话，表示没有使用到部门。那么不显示部门
        if (draft.getDepartmentId() == 0)
        {
            departmentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading()
    {
        super.showLoadingWithFlag(false);
    }

    @Override
    public SpeakFreePublisher createPresenter()
    {
        return new SpeakFreePublisher();
    }

    @Override
    public void onDataRefreshed()
    {
        // On a successful send the caller gets RESULT_OK, the stored draft is cleared unless a
        // share was posted, and the custom locations are reset.
        setResult(RESULT_OK);
        if (shareInfo == null)
        {
            clearDraftAndFinish();
        }
        else
        {
            finish();
        }
        // finish only schedules the close, so this reset still runs on both paths.
        PositionSendActivity.clearCustomLocations();
    }

    /**
     * Skips the lock check before leaving for the camera. The returned Uri is kept so the
     * request-10000 result can read the photo.
     */
    public void openCamera()
    {
        setSkipLockCheck(true);
        cameraUri = com.belrebex.base.core.utils.CameraUtils.openCamera(this, FileHelper.createTempImagePath(), 10000);
    }

    /**
     * Uses the routed "videonew" launcher when CommonUtils.isMarshmallowDeviceMatch passes and the
     * service exists, and falls back to VedioActivity otherwise. Both paths return under 20004.
     */
    public void openVideoRecorder()
    {
        PageLauncher pageLauncher = Router.getService(PageLauncher.class, "videonew");
        if (CommonUtils.isMarshmallowDeviceMatch() && null != pageLauncher) {
            pageLauncher.launchPage(this, 20004);
        } else {
            VedioActivity.startWithPermissions(this, 20004);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch sits before the null-data check because it depends only on cameraUri and the
        // result code. It registers the photo, compresses it, and packs it as a MultiItem with
        // type holding the height, position the width and time the size. It then opens the preview
        // under 20005.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK && cameraUri != null)
        {
            CommonUtils.insertImageByPath(AppContext.getApplication(), cameraUri.getPath());
            PictureVo pictureVo = PictureLoader.compressUri(this, cameraUri);
            cameraUri = null;
            selectedItems = new ArrayList<>();
            MultiItem multiItem = new MultiItem();
            multiItem.setTitle(pictureVo.getPath());
            multiItem.type = pictureVo.getHeight();
            multiItem.position = pictureVo.getWidth();
            multiItem.setTime(pictureVo.getSize());
            selectedItems.add(multiItem);
            ArrayList<String> selectImages = new ArrayList<>();
            selectImages.add(pictureVo.getPath());
            ShowAlbumImageActivity.launch(this, selectedItems, selectImages, 0, 1, 20005, false, 20005);
        }

        // Every remaining case reads extras, so a result without an intent stops here. Apart from
        // 20005, the cases do not check resultCode.
        if (data == null)
        {
            return;
        }
        switch (requestCode)
        {
            case 20000: //位置layout
            {
                Location location = new Location();
                // Missing coordinates default to 0.
                location.setLatitude(data.getDoubleExtra("latitude", 0));
                location.setLongitude(data.getDoubleExtra("longitude", 0));
                location.setAddress(data.getStringExtra("title"));
                draft.setLocation(location);
                refreshUi();
            }
            break;
            case 20001:
            {
                // A missing id defaults to -1, the same value used for a hidden department.
                long departmentId = data.getLongExtra("departmentId", -1);
                String departmentName = data.getStringExtra("departmentName");
                draft.setDepartmentId(departmentId);
                draft.setDepartmentName(departmentName);
                refreshUi();
            }
            break;
            case 20002:
            {
                // The picker's list replaces the previous remind users entirely. The current user
                // is skipped by comparing the uid's decimal text with the account uid, so uid 42
                // is compared as "42".
                ArrayList<UserVo> userVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                mSelectMemberView.setSelectMember(userVos);
                //选择完人后将它们设置进来
                if (draft.getRemindUsers() == null)
                {
                    draft.setRemindUsers(new ArrayList<SimpleUser>());
                }
                List<SimpleUser> simpleUsers = draft.getRemindUsers();
                simpleUsers.clear();
                if (!CollectionUtils.isEmptyCollection(userVos))
                {
                    for (UserVo userVo : userVos)
                    {
                        if (("" + userVo.uid).equals(AccountManager.getInstance().getUid()))
                        {
                            continue;
                        }
                        SimpleUser simpleUser = new SimpleUser();
                        simpleUser.setUserId(String.valueOf(userVo.uid));
                        simpleUser.setName(userVo.getName());
                        simpleUsers.add(simpleUser);
                    }
                }
            }
            break;
            case 20003: {
                ArrayList<UserVo> userVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                // An empty visibility list shows the tip subtitle; any selection clears it.
                mSmvScanList.setSelectMember(userVos);
                if (CollectionUtils.isEmptyCollection(userVos)) {
                    mSmvScanList.setSubTitle(getString(R.string.who_can_scan_tips));
                } else {
                    mSmvScanList.setSubTitle("");
                }
                //选择完人后将它们设置进来
                if (draft.getScanUsers() == null) {
                    draft.setScanUsers(new ArrayList<SimpleUser>());
                }
                List<SimpleUser> simpleUsers = draft.getScanUsers();
                simpleUsers.clear();
                if (!CollectionUtils.isEmptyCollection(userVos)) {
                    for (UserVo userVo : userVos) {
                        if (("" + userVo.uid).equals(AccountManager.getInstance().getUid())) {
                            continue;
                        }
                        SimpleUser simpleUser = new SimpleUser();
                        simpleUser.setUserId(String.valueOf(userVo.uid));
                        simpleUser.setName(userVo.getName());
                        simpleUsers.add(simpleUser);
                    }
                }
                break;
            }
            // Image picker results are prepared asynchronously, and the items are added only in
            // onDataReceived. onException does nothing, so a failed preparation adds no images.
            case 10001: //图片选择返回
            {
                boolean original = data.getBooleanExtra("isOrigin", false);
                ArrayList bitmapUrls = data.getParcelableArrayListExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.size() > 0)
                {
                    AppUtils.prepareMultiItems(bitmapUrls, original, new DataCallback<Void>()
                    {
                        @Override
                        public void onDataReceived(Void param)
                        {
                            addMediaItems(bitmapUrls);
                        }

                        @Override
                        public void onException(int code, String errorMsg)
                        {
                        }
                    });
                }
            }
            break;
            // A recorded video becomes a MultiItem with selected set to true, which addMediaItems
            // treats as the video flag. The subtitle holds the thumbnail path, the title holds the
            // video path, and extra holds the duration.
            case 20004: {
                VedioVo vedioVo = new VedioVo();
                vedioVo.setPicturePath(data.getStringExtra("picturepath"));
                vedioVo.setDuration(data.getIntExtra("duration", 0));
                vedioVo.setWidth(data.getIntExtra("width", 0));
                vedioVo.setHeight(data.getIntExtra("height", 0));
                vedioVo.setSize(data.getLongExtra("size", 0));
                vedioVo.setVedioPath(data.getStringExtra("vediopath"));

                ArrayList<MultiItem> items = new ArrayList<>();
                MultiItem vedioItem = new MultiItem();
                vedioItem.selected = true;
                vedioItem.subtitle = vedioVo.getPicturePath();
                vedioItem.setTitle(vedioVo.getVedioPath());
                vedioItem.position = vedioVo.getWidth();
                vedioItem.type = vedioVo.getHeight();
                vedioItem.setExtra(vedioVo.getDuration());
                vedioItem.setTime(vedioVo.getSize());
                items.add(vedioItem);
                addMediaItems(items);
            }
            break;
            case 20005:
                // On RESULT_OK, the first returned path replaces the captured photo's path. On any
                // other result code with data, the original capture is still added.
                if (RESULT_OK == resultCode) {
                    ArrayList<String> selectUrls = data.getStringArrayListExtra("select");
                    if (selectUrls.size() > 0 && selectedItems.size() > 0) {
                        selectedItems.get(0).setTitle(selectUrls.get(0));

                    }
                }
                addMediaItems(selectedItems);
                selectedItems.clear();
                break;
        }
    }

    /**
     * Appends the items to the draft's image list, creating the list if needed. Duplicates are
     * skipped when a stored URL equals the item's title. For video items, selected is true, so the
     * URL is the thumbnail (subtitle) and the video URL is the title; for photos, the URL is the
     * title. Height, width and size come from type, position and time, matching how the MultiItems
     * were filled.
     */
    private void addMediaItems(ArrayList<MultiItem> items)
    {
        List<ImageVO> imageVOS = draft.getImages();
        if (imageVOS == null)
        {
            draft.setImages(imageVOS = new ArrayList<>());
            adapter.setImages(imageVOS);
        }
        for (MultiItem item : items)
        {
            boolean exist = false;
            for (ImageVO imageVO : imageVOS)
            {
                if (!TextUtils.isEmpty(imageVO.getUrl()) && imageVO.getUrl().equals(item.getTitle()))
                {
                    exist = true;
                    break;
                }
            }

            if (!exist)
            {
                ImageVO imageVO = new ImageVO();
                imageVO.setUrl(item.selected ? item.subtitle : item.getTitle());
                imageVO.setHeight(item.type);
                imageVO.setWidth(item.position);
                imageVO.setDuration(item.getExtra());
                imageVO.setSize(item.getTime());
                imageVO.setVideoUrl(item.selected ? item.getTitle() : null);
                imageVOS.add(imageVO);
            }
        }
        // The grid is chosen from the first item only. The 3-column manager is recreated only when
        // the current span count differs, so an existing 3-column grid keeps its manager.
        if (imageVOS.size() > 0 && imageVOS.get(0).isVideo()) {
            GridLayoutManager gridLayoutManager = createGridLayoutManager();
            picRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (picRecyclerView.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) picRecyclerView.getLayoutManager()).getSpanCount() != 3) {
            picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    /**
     * With 7 spans and every item spanning 3, a row holds two items (3 + 3 = 6). A third would
     * need 9 spans, so it wraps to the next row.
     */
    private GridLayoutManager createGridLayoutManager() {
        GridLayoutManager.SpanSizeLookup sizeLoopUp = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {};
        gridLayoutManager.setSpanSizeLookup(sizeLoopUp);
        return gridLayoutManager;
    }

    /**
     * Only the clickable flag changes here; the send handler still re-checks for an empty draft.
     */
    private void updateSendButton()
    {
        if (draft.isEmpty())
        {
            rightTv.setClickable(false);
        }
        else
        {
            rightTv.setClickable(true);
        }
    }

    /**
     * Empty values fall back to the "my position" and "don't show department" strings.
     */
    private void showLocationAndDept(SpeakFreeVO draft)
    {
        if (draft.getLocation() != null && !TextUtils.isEmpty(draft.getLocation().getAddress()))
        {
            addressTv.setText(draft.getLocation().getAddress());
        }
        else
        {
            addressTv.setText(R.string.circle_my_position);
        }

        if (!TextUtils.isEmpty(draft.getDepartmentName()))
        {
            departmentTv.setText(draft.getDepartmentName());
        }
        else
        {
            departmentTv.setText(R.string.no_show_dept);
        }
    }

    /**
     * A null draft hides the send button and the form. Text is set only when the content is
     * non-empty, and the cursor is moved to the end. In share mode the picture grid is hidden and
     * the share card is bound.
     */
    private void refreshUi()
    {
        if (draft == null)
        {
            rightTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            return;
        }

        rightTv.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        updateSendButton();
        if (!TextUtils.isEmpty(draft.getContent()))
        {
            contentEt.setText(EmojiTextUtils.parseSmile(this, draft.getContent()));
            contentEt.setSelection(contentEt.length());
        }
        adapter.notifyDataSetChanged();
        showLocationAndDept(draft);

        if (shareInfo != null)
        {
            vShareUrlLayout.setVisibility(View.VISIBLE);
            picRecyclerView.setVisibility(View.GONE);
            CircleHelper.bindShareImage(ivShareIcon, shareInfo, AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName());
            tvShareTitle.setText(shareInfo.getTitle());
        }
    }

    /**
     * A first back press closes an open emoji panel and the bottom container. After that, a
     * non-empty plain draft asks whether to save: the first callback saves, and the second,
     * labelled with the cancel string, clears storage and closes. A share just closes. An empty
     * draft clears storage and closes.
     */
    @Override
    public void onBackPressed()
    {
        if (rlSmile.isShown())
        {
            emojiShown = false;
            rlSmile.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.GONE);
        }
        else
        {
            if (!draft.isEmpty())
            {
                if (draft.getCircleShare() == null)
                {
                    DialogUtils.showDualButtonDialog(
                            this,
                            getString(R.string.circle_give_up_publish),
                            getString(R.string.circle_save),
                            getString(R.string.cancel),
                            this::saveDraft,
                            this::clearDraftAndFinish
                    );
                }
                else
                {
                    finish();
                }
            }
            else
            {
                clearDraftAndFinish();
            }
        }
    }

    /**
     * Toggles the emoji panel. Closing it clears the flag and shows the keyboard. Opening it sets
     * the flag and hides the keyboard, then shows the panel 50 ms later so it appears after the
     * hide request.
     */
    @OnClick(R.id.smile_btn)
    public void onViewClicked() {
        if (rlSmile.isShown()) {
            emojiShown = false;
            rlSmile.setVisibility(View.GONE);
            CommonUtils.showKeyboard(this, contentEt);
        } else {
            emojiShown = true;
            hideSoftInput();
            ThreadUtils.postDelayed(() -> {
                rlSmile.setVisibility(View.VISIBLE);
            }, 50);
        }
    }
}
