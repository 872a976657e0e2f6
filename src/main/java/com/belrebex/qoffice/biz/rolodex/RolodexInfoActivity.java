/*
 * Shows saved business cards one per page in a swipeable pager, with save-local, edit and share
 * actions for the card on screen. Three launchers set the intent extras: start passes one card as
 * JSON, startWithList also passes a list and KEEPLIST to keep its order, and startWithCardId opens
 * a single page by card id. Otherwise the card list is either taken from the intent or loaded from
 * the data source, then sorted by pinyin name or newest date according to a preference. The list's
 * card ids become the pager pages, and the pager jumps to the card that was opened. Page changes
 * refresh an "n/total" hint and turn save and share on or off by whether the card has phone or
 * email items. Clicks and activity results are passed on to the current page's cached fragment.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexPagerAdapter;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.info.RolodexInfoFragment;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableObserver;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * rolodexList and cardIds are kept in the same order, so pager index i, rolodexList.get(i) and
 * cardIds.get(i) all refer to the same card.
 */
public class RolodexInfoActivity extends SwipeBackActivity {

    private ViewPager viewPager;
    private TextView notesView;
    private RolodexPagerAdapter pagerAdapter;
    private RolodexInfo rolodexInfo;
    private List<RolodexInfo> rolodexList;
    private List<String> cardIds;
    private String targetCardId = "";
    private boolean isSingle = false;

    private void initViews() {

        findViewById(R.id.savelocal).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // In SINGLE mode only CARDID is used, and INFO is absent. Gson returns null for a null
        // string, so rolodexInfo stays null.
        isSingle = getIntent().getBooleanExtra("SINGLE", false);
        String stringExtra = getIntent().getStringExtra("INFO");
        rolodexInfo = new Gson().fromJson(stringExtra, RolodexInfo.class);
        targetCardId = getIntent().getStringExtra("CARDID");
        rolodexList = (List<RolodexInfo>) IntentWrapper.getExtra(getIntent(), "ROLODEXLIST");
        notesView = findViewById(R.id.notes);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(R.string.rolodex_info);
        viewPager = findViewById(R.id.ar_viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                updateNoteHint();
                updateActionButtons(pageIndex);
            }
        });

        // In single mode there is one page built from targetCardId, with no list loading or
        // sorting and no position hint.
        if (isSingle) {
            notesView.setVisibility(View.GONE);
            cardIds = new ArrayList<>();
            cardIds.add(targetCardId);
            pagerAdapter = new RolodexPagerAdapter(getSupportFragmentManager(), cardIds);
            viewPager.setAdapter(pagerAdapter);
        } else {
            // A non-empty list passed by startWithList is used at once. Otherwise every card is
            // loaded asynchronously, and the pager gets its adapter only when onNext delivers a
            // non-null list.
            if (rolodexList != null && rolodexList.size() > 0) {
                loadAndSortCards();
            } else {
                DisposableObserver<List<RolodexInfo>> subscription
                        = new DisposableObserver<List<RolodexInfo>>() {

                    @Override
                    public void onNext(List<RolodexInfo> rolodexInfos) {
                        if (rolodexInfos != null) {
                            rolodexList = rolodexInfos;
                            loadAndSortCards();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
                // The subscription is kept in the inherited disposables container rather than
                // dropped.
                disposables.add(AppDataManager.getInstance().getRolodexSource().loadAllRolodex()
                        .subscribeWith(subscription));
            }
        }

    }

    /**
     * Does nothing when the list is missing or shorter than pageIndex, so in single mode the
     * buttons keep their layout state.
     */
    private void updateActionButtons(int pageIndex) {
        // 动态判断删选按钮的可点击性
        if (CollectionUtils.isNotEmptyCollection(rolodexList) && rolodexList.size() > pageIndex) {
            RolodexInfo info = rolodexList.get(pageIndex);
            // If the card content is not valid JSON, the exception is swallowed and null is passed
            // on to the parser.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(info.getContent());
            } catch (Exception e) {
            }
            // Keys 1 and 3 give the items held here as phone and email lists; the buttons are
            // disabled only when both are empty.
            ArrayList<RolodexItemVo> phoneList = RolodexInfoHelper
                    .parseItemsByKey(this, 1, jsonObject);
            ArrayList<RolodexItemVo> emailList = RolodexInfoHelper
                    .parseItemsByKey(this, 3, jsonObject);
            if (CollectionUtils.isEmptyCollection(phoneList) && CollectionUtils
                    .isEmptyCollection(emailList)) {
                setViewEnabledRecursive(findViewById(R.id.savelocal), false);
                setViewEnabledRecursive(findViewById(R.id.share), false);
            } else {
                setViewEnabledRecursive(findViewById(R.id.savelocal), true);
                setViewEnabledRecursive(findViewById(R.id.share), true);
            }
        }
    }

    /**
     * Goes only one level deep: it sets the view itself and its direct TextView children, but not
     * views inside nested groups.
     */
    private void setViewEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View grandChild = viewGroup.getChildAt(i);
                if (grandChild instanceof TextView) {
                    grandChild.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * NOTEFLAG is set true in onCreate, so the swipe hint shows once per opening, and only when
     * there is more than one card. Later calls show the 1-based position instead, e.g. index 2 of
     * 5 cards gives "3/5".
     */
    private void updateNoteHint() {
        if (PrefsHelper.getInstance().getBooleanWithDefault("NOTEFLAG", false)) {
            if (rolodexList != null && rolodexList.size() > 1) {
                PrefsHelper.getInstance().putBoolean2("NOTEFLAG", false);
                notesView.setVisibility(View.VISIBLE);
                notesView.setText(getString(R.string.left_right_look));
                return;
            }
        }
        if (!isSingle) {
            if (viewPager != null && cardIds != null && cardIds.size() > 0) {
                notesView.setVisibility(View.VISIBLE);
                notesView.setText((viewPager.getCurrentItem() + 1) + "/" + cardIds.size());
            }
        } else {
            notesView.setVisibility(View.GONE);
        }
    }

    private void loadAndSortCards() {
        // startWithList sets KEEPLIST, so a list passed by the caller keeps its order. Lists
        // loaded here are sorted.
        if (!getIntent().getBooleanExtra("KEEPLIST", false)) {
            //字母排序
            if (PrefsHelper.getInstance().getInt("Rolodex_list_type") == 1) {
                Collections.sort(rolodexList, new Comparator<RolodexInfo>() {

                    @Override
                    public int compare(RolodexInfo lhs, RolodexInfo rhs) {
                        // A name whose pinyin conversion throws keeps "#". A null or empty pinyin
                        // sorts before all others, and two such names count as equal.
                        String nameLeft = "#";
                        String nameRight = "#";
                        String leftName = lhs.getName();
                        String rightName = rhs.getName();
                        try {
                            nameLeft = PinyinMatcher.getPinyin(leftName);
                        } catch (Exception e) {
                        }
                        try {
                            nameRight = PinyinMatcher.getPinyin(rightName);
                        } catch (Exception e) {
                        }
                        if (TextUtil.isNullText(nameLeft) && TextUtil.isNullText(nameRight)) {
                            return 0;
                        }
                        if (TextUtil.isNullText(nameLeft)) {
                            return -1;
                        } else if (TextUtil.isNullText(nameRight)) {
                            return 1;
                        }
                        return nameLeft.compareTo(nameRight);
                    }

                });
            } else {
                //日期排序
                Collections.sort(rolodexList, new Comparator<RolodexInfo>() {

                    @Override
                    public int compare(RolodexInfo arg0, RolodexInfo arg1) {
                        // Arguments are swapped (arg1 before arg0), so create dates compared as
                        // text by the Collator give newest first.
                        return Collator.getInstance().compare(arg1.getCreateDate(), arg0.getCreateDate());
                    }

                });
            }
        }

        // Ids are rebuilt after sorting so the page order matches rolodexList.
        cardIds = new ArrayList<>();
        for (int i = 0; i < rolodexList.size(); i++) {
            cardIds.add(rolodexList.get(i).getCardId());
        }
        pagerAdapter = new RolodexPagerAdapter(getSupportFragmentManager(), cardIds);
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the card that was tapped. For index 0 the pager is already on that page, so
        // setCurrentItem does not fire onPageSelected, and the hint is refreshed by hand.
        if (rolodexInfo != null) {
            //点进来的对应页
            for (int i = 0; i < rolodexList.size(); i++) {
                if (rolodexInfo.getCardId().equals(rolodexList.get(i).getCardId())) {
                    viewPager.setCurrentItem(i);
                    updateActionButtons(i);
                    if (i == 0) {
                        updateNoteHint();
                    }
                }
            }
        }
        // Does the same jump when a card id was given instead of a card object.
        if (!TextUtil.isNullText(targetCardId)) {
            for (int i = 0; i < rolodexList.size(); i++) {
                if (targetCardId.equals(rolodexList.get(i).getCardId())) {
                    viewPager.setCurrentItem(i);
                    updateActionButtons(i);
                    updateNoteHint();
                    if (i == 0) {
                        updateNoteHint();
                    }
                }
            }
        }
    }

    /**
     * The list is loaded and sorted inside the activity, then the pager opens at this card.
     */
    public static void start(Context context, RolodexInfo rolodexInfo) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra("INFO", JsonUtils.toJson(rolodexInfo));
        context.startActivity(intent);
    }

    /**
     * The list goes through IntentWrapper rather than a plain extra. KEEPLIST keeps the caller's
     * order, so the page order matches the list the user came from.
     */
    public static void startWithList(Context context, RolodexInfo rolodexInfo,
            List<RolodexInfo> rolodexInfos) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra("INFO", JsonUtils.toJson(rolodexInfo));
        intent.putExtra("KEEPLIST", true);
        IntentWrapper.putExtra(intent, "ROLODEXLIST", rolodexInfos);
        context.startActivity(intent);
    }

    /**
     * SINGLE shows only this card id, with no list or position hint.
     */
    public static void startWithCardId(Context context, String cardId) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra("CARDID", cardId);
        intent.putExtra("SINGLE", true);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 200 closes the viewer. Any other result goes to the visible
        // page's fragment.
        if (requestCode == 100 && resultCode == 200) {
            finish();
        } else {
            if (pagerAdapter != null && viewPager != null && pagerAdapter.getCount() > viewPager.getCurrentItem()) {
                RolodexInfoFragment fragment = pagerAdapter
                        .getCachedFragment(viewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                // The current card is re-read from the repository by its id and replaced in the
                // list. Since onActivityResult runs before onResume, the button check in onResume
                // then sees the edited content.
                if (rolodexList != null && rolodexList.size() > viewPager.getCurrentItem()) {
                    String cardId = rolodexList.get(viewPager.getCurrentItem()).getCardId();
                    RolodexInfoVo mRolodexInfoVo = ServiceLocator.getInstance()
                            .getRolodexRepository().findRolodexVoByCardId(cardId);
                    rolodexList.set(viewPager.getCurrentItem(), RolodexInfoHelper.toDbInfo(mRolodexInfoVo));
                }
                pagerAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the three action buttons are sent to the current page's fragment, which owns the
        // card data. Every click, these included, still reaches super.onClick.
        if ((id == R.id.edit || id == R.id.savelocal || id == R.id.share) && pagerAdapter != null) {
            RolodexInfoFragment fragment = pagerAdapter
                    .getCachedFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onClick(view);
            }
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolodexinfo);
        // Sets the flag before initViews so the first hint shown in this opening can be the swipe
        // hint.
        PrefsHelper.getInstance().putBoolean2("NOTEFLAG", true);
        initBackButton();
        initViews();
        DotClickReporter.report(EventIds.ROLODEX_INFO_OPEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the buttons whenever the screen returns, e.g. after editing a card.
        if (viewPager != null) {
            updateActionButtons(viewPager.getCurrentItem());
        }
    }
}
