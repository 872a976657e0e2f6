/*
 * Shows the signed-in user's business cards as swipeable pages, one per organisation the user
 * belongs to, and lets the user hide or show title, phone, mail and address before sharing the
 * visible card as an image. onCreate looks up the share launcher, builds the empty pager and its
 * listeners, then fills the pages from the contacts data source. pageViews and userList are filled
 * together, so the same index holds a page and the user drawn on it. One MyCardSettingVo in
 * cardSetting drives every card. The switches edit it in place, finish saves it to preferences and
 * cancel reloads it, and either one then redraws every page.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.qoffice.biz.contacts.adapter.ListPagerAdapter;
import com.belrebex.qoffice.biz.contacts.model.MyCardSettingVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.view.ScrollViewpager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMyCardActivity extends SwipeBackActivity {

    @BindView(R.id.page)
    ScrollViewpager          mPage;
    @BindView(R.id.chat_add_dot)
    ImageDotView             mDotView;
    @BindView(R.id.rlTitle)
    View                     mTitleRl;
    @BindView(R.id.tv_share_wx)
    TextView                 mshareWXTv;
    @BindView(R.id.tv_share_qq)
    TextView                 mshareQQTv;
    @BindView(R.id.private_setting_layout)
    View                     privateSettingLayout;
    @BindView(R.id.title_set_sbtn)
    SwitchButton             titleSetSbtn;
    @BindView(R.id.phone_set_sbtn)
    SwitchButton             phoneSetSbtn;
    @BindView(R.id.mail_set_sbtn)
    SwitchButton             mailSetSbtn;
    @BindView(R.id.address_set_sbtn)
    SwitchButton             addressSetSbtn;
    @BindView(R.id.private_cancel_tv)
    TextView                 privateCancelTv;
    @BindView(R.id.private_finish_tv)
    TextView                 privateFinishTv;

    private ListPagerAdapter pagerAdapter;
    private List<View>       pageViews;
    /**
     * Index last reported by onPageSelected; the switch listeners use it to redraw only that page.
     */
    private int              currentPage   = 0;
    /**
     * Null when no service is registered under "share", in which case the two share buttons stay
     * hidden.
     */
    private ShareLauncher shareService;
    private List<UserVo> userList;
    /**
     * Set in loadCards and replaced on cancel; switch changes mutate this object directly, so
     * bindCard sees them before they are saved.
     */
    private MyCardSettingVo cardSetting;
    /**
     * Keyed by organisation id; only the first user in each list becomes a card.
     */
    private Map<Long, List<UserVo>> userGroups;


    public static void start(Context context) {
        Intent intent = new Intent(context, NewMyCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before initViews, which hides the share buttons when this is null.
        shareService = Router.getService(ShareLauncher.class, "share");
        initBackButton();
        // initViews must run before loadCards because it creates the lists and the adapter that
        // loadCards fills.
        initViews();
        loadCards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_card_new;
    }

    /**
     * Builds one page per organisation key. For two organisations the loop adds two users and two
     * inflated card views, the dot indicator gets a count of 2, and the pager moves to
     * currentPage, which is still 0 on first load. Settings are read before the loop because
     * bindCard consults them for every card.
     */
    private void loadCards() {

        userGroups =  AppDataManager.getInstance().getContactsDataSource().getUsersGroupedByOrg(Long.valueOf(AccountManager.getInstance().getUid()));
        cardSetting = loadPrivateSetting();
        for (long orgId : userGroups.keySet()) {
            // The first user in the organisation's list is the card owner for that page.
            UserVo feedOrgInfo = userGroups.get(orgId).get(0);
            userList.add(feedOrgInfo);
            View view = getLayoutInflater().inflate(R.layout.card_content, null);
            bindCard(view, feedOrgInfo);
            pageViews.add(view);
        }

        mDotView.setImageCount(pageViews.size());
        // The adapter wraps this same pageViews list, so a notify is enough to show the pages
        // added above.
        pagerAdapter.notifyDataSetChanged();
        mPage.setCurrentItem(currentPage);

    }


    private void initViews() {
        // Creates the lists and gives the adapter pageViews itself, so later additions reach the
        // pager without a new adapter.
        userList = new ArrayList<>();
        pageViews = new ArrayList<>();
        pagerAdapter = new ListPagerAdapter(pageViews);
        mPage.setAdapter(pagerAdapter);
        mPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                currentPage = pageIndex;
                // Keeps the dot highlight in step with the swiped page.
                mDotView.setSelection(pageIndex);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        // Each switch writes one flag into cardSetting and redraws only the current page. The size
        // check keeps it from indexing into empty lists. The other pages are redrawn when the
        // panel is closed with finish or cancel.
        titleSetSbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            cardSetting.setTitleVisiable(b);
            if (pageViews.size() > 0 && userList.size() > 0) {
                bindCard(pageViews.get(currentPage), userList.get(currentPage));
            }
        });
        phoneSetSbtn.setOnCheckedChangeListener((compoundButton, b) -> {

            cardSetting.setPhoneVisiable(b);
            if (pageViews.size() > 0 && userList.size() > 0) {
                bindCard(pageViews.get(currentPage), userList.get(currentPage));
            }
        });
        mailSetSbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            cardSetting.setMailVisiable(b);
            if (pageViews.size() > 0 && userList.size() > 0) {
                bindCard(pageViews.get(currentPage), userList.get(currentPage));
            }
        });
        addressSetSbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            cardSetting.setAddressVisiable(b);
            if (pageViews.size() > 0 && userList.size() > 0) {
                bindCard(pageViews.get(currentPage), userList.get(currentPage));
            }
        });


        if (shareService == null) {
            mshareQQTv.setVisibility(View.GONE);
            mshareWXTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one card view from a user and the current cardSetting. Name, avatar and organisation
     * are always filled; phone, title and mail appear only when their flags are on, and title and
     * mail show placeholder strings when empty. It runs again on every settings change, so each
     * branch sets visibility explicitly rather than relying on the view's previous state.
     */
    private void bindCard(View view, UserVo userVo) {
        AvatarImageView userImg = view.findViewById(R.id.img_avatar);
        TextView mobileTv = view.findViewById(R.id.tv_mobile);
        TextView nameTv = view.findViewById(R.id.tv_name);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView emailTv = view.findViewById(R.id.tv_email);
        TextView orgTv = view.findViewById(R.id.tv_org);
        TextView addressTv = view.findViewById(R.id.tv_adress);
        View ccView = view.findViewById(R.id.cc_view);
        // Turning the drawing cache off discards any bitmap kept from an earlier
        // captureCardBitmap, so the next share captures the redrawn card.
        ccView.setDrawingCacheEnabled(false);

        userImg.setAvatarByUser(userVo.name, String.valueOf(userVo.uid));
        nameTv.setText(userVo.name);
        orgTv.setText(userVo.orgName);

        if (cardSetting.isPhoneVisiable()) {
            mobileTv.setVisibility(View.VISIBLE);
            mobileTv.setText(CommonUtils.formatPhoneNumber(userVo.mobile));
        } else {
            mobileTv.setVisibility(View.GONE);
        }

        if (cardSetting.isTitleVisiable()) {
            titleTv.setVisibility(View.VISIBLE);
            if (!TextUtil.isNullText(userVo.title)) {
                titleTv.setText(userVo.title);
            } else {
                titleTv.setText(R.string.info_title_blank);
            }
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (cardSetting.isMailVisiable()) {
            emailTv.setVisibility(View.VISIBLE);
            if (!TextUtil.isNullText(userVo.email)) {
                emailTv.setText(userVo.email);
            } else {
                emailTv.setText(R.string.info_mail_blank);
            }
        } else {
            emailTv.setVisibility(View.GONE);
        }
        // The organisation row is hidden whenever the name is empty, whatever the settings say.
        if (!TextUtil.isNullText(userVo.orgName)) {
            orgTv.setVisibility(View.VISIBLE);
        } else {
            orgTv.setVisibility(View.GONE);
        }

        // The address is fetched again on every bind and added to disposables. Its text arrives
        // later through onNext, while its visibility is set straight after this call. On error the
        // address text is left as it was.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().getOrgAddress(userVo.orgId)
                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String res) {
                        if (!TextUtil.isNullText(res)) {
                            addressTv.setText(res);
                        } else {
                            addressTv.setText(R.string.info_address_blank);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

        // Visibility follows the setting alone, whether or not the address has arrived yet.
        if (cardSetting.isAddressVisiable()) {
            addressTv.setVisibility(View.VISIBLE);
        } else {
            addressTv.setVisibility(View.GONE);
        }

    }

    /**
     * Returns to sharing mode: pager scrolling, the title bar and the dots come back, the share
     * buttons return only when a share service exists, and the settings panel is hidden.
     */
    private void showShareView() {
        mPage.setScanScroll(true);
        mTitleRl.setVisibility(View.VISIBLE);
        if (shareService != null) {
            mshareQQTv.setVisibility(View.VISIBLE);
            mshareWXTv.setVisibility(View.VISIBLE);
        }
        mDotView.setVisibility(View.VISIBLE);
        privateSettingLayout.setVisibility(View.GONE);
    }

    /**
     * Enters editing mode: calls setScanScroll(false), hides the sharing controls, and loads each
     * switch from cardSetting. The switches then redraw the page at currentPage.
     */
    private void showPrivateSetting() {
        mPage.setScanScroll(false);
        mTitleRl.setVisibility(View.GONE);
        mshareQQTv.setVisibility(View.GONE);
        mshareWXTv.setVisibility(View.GONE);
        mDotView.setVisibility(View.GONE);
        privateSettingLayout.setVisibility(View.VISIBLE);
        titleSetSbtn.setChecked(cardSetting.isTitleVisiable());
        phoneSetSbtn.setChecked(cardSetting.isPhoneVisiable());
        mailSetSbtn.setChecked(cardSetting.isMailVisiable());
        addressSetSbtn.setChecked(cardSetting.isAddressVisiable());
    }

    @OnClick(R.id.setting)
    public void privateSetting() {
        showPrivateSetting();
    }

    @OnClick(R.id.private_cancel_tv)
    public void private_cancel() {
        // Drops unsaved switch changes by rereading the stored settings. It then redraws every
        // page, which undoes what the switches drew on the current page.
        cardSetting = loadPrivateSetting();
        showShareView();
        for (int i = 0; i < pageViews.size(); i++) {
            bindCard(pageViews.get(i), userList.get(i));
        }
    }

    @OnClick(R.id.private_finish_tv)
    public void private_finish() {
        // Persists the edited settings, then redraws all pages so the pages other than the current
        // one also pick up the changes.
        savePrivateSetting(cardSetting);
        showShareView();
        for (int i = 0; i < pageViews.size(); i++) {
            bindCard(pageViews.get(i), userList.get(i));
        }
    }

    @OnClick(R.id.tv_share_qq)
    public void shareToqq() {
        // Nothing is shared when no card area can be captured.
        Bitmap cardBitmap = captureCardBitmap();
        // 捕捉card layout的bitmap
        if (cardBitmap == null) {
            return;
        }
        // 分享到QQ
        QqShareHelper.getInstance().shareImage(this,cardBitmap);
    }

    @OnClick(R.id.tv_share_wx)
    public void shareTowx() {
        Bitmap cardBitmap = captureCardBitmap();
        // 捕捉card layout的bitmap
        if (cardBitmap == null) {
            return;
        }
        // 分享到微信
        ImageShareUtil.getInstance().shareImage(this, true, cardBitmap);
    }

    /**
     * Captures the card area of the page the pager shows now, taken from mPage.getCurrentItem()
     * rather than currentPage. It returns null when that index is past the end of pageViews; with
     * no organisations, for example, the size is 0 and the item is 0. It also returns null when
     * the page lacks the card area. getDrawingCache only yields a bitmap once the cache is
     * enabled, hence the call before it.
     */
    private Bitmap captureCardBitmap() {
        if(pageViews.size() <= mPage.getCurrentItem()){
            return null;
        }
        View v = pageViews.get(mPage.getCurrentItem());
        if (v == null || v.findViewById(R.id.cc_view) == null) {
            return null;
        }
        View ccView = v.findViewById(R.id.cc_view);
        ccView.setDrawingCacheEnabled(true);
        return ccView.getDrawingCache();
    }

    /**
     * Reads the JSON stored under "card_private_setting". An empty value, or a parse that yields
     * null, falls back to a new default MyCardSettingVo, so callers always receive an object.
     */
    public static MyCardSettingVo loadPrivateSetting() {
        String settingJson = PrefsHelper.getInstance().getString(
                "card_private_setting");
        MyCardSettingVo setting = null;
        if (!TextUtils.isEmpty(settingJson)) {
            setting = CommonUtils.fromJsonClass(settingJson,
                    MyCardSettingVo.class);
        }
        if (setting == null) {
            setting = new MyCardSettingVo();
        }
        return setting;
    }

    /**
     * Serialises the whole settings object to JSON under the same key that loadPrivateSetting
     * reads.
     */
    public static void savePrivateSetting(MyCardSettingVo setting) {
        String settingJson = CommonUtils.toJson(setting);
        PrefsHelper.getInstance().putString2(
                "card_private_setting", settingJson);
    }
}
