/*
 * Drives the pedometer screen: a progress ring and scrolling number for today's steps against a
 * goal, a weekly histogram, a ranking percentage with a tiered hint, an optional banner image, and
 * a five-way share flow. Other code pushes steps, goal and week data in through updateSteps,
 * updateGoal and showWeekData. The fragment itself loads the org id and then the leaderboard when
 * its view is created, and event methods named onEventMainThread revise the percentage later.
 * currentSteps, resultPercent and myPosition are shared state, read again when share text is built
 * and a share link is requested. The host activity must implement EnabledListener, whose refresh
 * runs on every resume.
 */
package com.belrebex.pedometer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.dialog.ShareDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.data.FlagHolder;
import com.belrebex.pedometer.data.MeasureRecord;
import com.belrebex.pedometer.model.WeekData;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.pedometer.widget.PedometerProgress;
import com.belrebex.pedometer.widget.PedometerScrollTxt;
import com.belrebex.router.model.CustomizeInfo;
import com.belrebex.router.service.ImApi;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.service.PedometerBannerApi;
import com.belrebex.router.service.RedirectApi;
import com.belrebex.router.service.ShareApi;
import com.belrebex.uban.UrlConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SportFragment extends BaseFragment {

    /**
     * Set by loadCurrentOrgId and sent with the leaderboard request, so it has to be loaded before
     * loadStepData runs.
     */
    private long currentOrgId;
    /**
     * Starts at -1 so the first updateSteps call, even with 0 steps, differs from it and draws;
     * the value also fills share text and the share-link request.
     */
    private int currentSteps = -1;

    /**
     * Whole-number ranking percentage shown in txtResult; it picks the hint tier and is put into
     * every share text.
     */
    private int resultPercent;

    /**
     * Built once by getRotateAnimation and reused for each banner wobble.
     */
    private Animation rotateAnimation;
    /**
     * The host activity, cast in onAttach and asked to refresh in every onResume.
     */
    private EnabledListener enabledListener;

    @BindView(R2.id.histogram_view)
    PedometerHistogramView histogramView;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.icon_share)
    FontIcon iconShare;
    @BindView(R2.id.pedometer_progress)
    PedometerProgress pedometerProgress;
    @BindView(R2.id.tv_step_count)
    PedometerScrollTxt mStepCount;
    @BindView(R2.id.step_count)
    TextView mTextStepCount;
    @BindView(R2.id.tv_goal)
    TextView mTvGoal;
    @BindView(R2.id.ll_low_version)
    View mLowVersionView;
    @BindView(R2.id.target_layout)
    View mTargetLayout;
    @BindView(R2.id.tv_result)
    TextView txtResult;
    @BindView(R2.id.sdv_red_package)
    SimpleDraweeView mSdvRedPackage;

    /**
     * Rank taken from the leaderboard, overwritten by getSteps of a MeasureRecord event, and sent
     * when a share link is requested.
     */
    private int myPosition;
    /**
     * Returned by the bind call in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder5;

    /**
     * Attached to the banner controller; the wobble starts only after a final image arrives, and
     * null image info means there is nothing to animate.
     */
    ControllerListener<ImageInfo> imageListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (imageInfo == null) {
                return;
            }
            startRedPackageAnimation();
        }

    };

    private void startRedPackageAnimation() {
        mSdvRedPackage.startAnimation(getRotateAnimation());
    }

    /**
     * Both animators from animateProgress share this listener, so onAnimationEnd runs once per
     * animator; it writes currentSteps again so the number and ring end on the exact count. The
     * null check covers an animation that ends after unbind has cleared the views.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (mStepCount != null && pedometerProgress != null) {
                mStepCount.setText(StepCalculator.formatSteps(currentSteps));
                pedometerProgress.setProgress(currentSteps);
            }

        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }


        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Does nothing when steps equals currentSteps, or before the views are bound; in that case
     * currentSteps is left unchanged, so a later call with the same value still draws. With
     * useAnim, the ring and the number both count up from 0 over one second.
     */
    public void updateSteps(int steps, boolean useAnim) {
        if (currentSteps != steps) {
            if (pedometerProgress != null) {
                currentSteps = steps;
                if (useAnim) {
                    animateProgress(pedometerProgress, "progress", steps);
                    animateProgress(mStepCount, "step", steps);
                } else {
                    pedometerProgress.setProgress(steps);
                    mStepCount.setText(StepCalculator.formatSteps(steps));
                }

            }
        }
    }

    /**
     * Relabels the last entry as yesterday only when the list has two or more entries, e.g. seven
     * entries give index 6 the new name; a null list is ignored.
     */
    public void showWeekData(List<WeekData> list) {
        if (list != null && list.size() > 1)
            list.get(list.size() - 1).weekName = getBaseActivity().getString(R.string.yestoday);
        if (list != null)
            histogramView.setWeekData(list);
    }

    private void loadCurrentOrgId() {
        currentOrgId = Router.getService(OrgApi.class, "app").getCurrentOrgId();
    }

    /**
     * The same goal becomes the ring's maximum, the histogram goal and the goal label, e.g. 8000
     * shows as "8,000"; the views must already be bound.
     */
    public void updateGoal(int goal) {
        pedometerProgress.setMax(goal);
        histogramView.setGoal(goal, StepCalculator.formatSteps(goal));
    	mTvGoal.setText(StepCalculator.formatSteps(goal) + "");
    }


    /**
     * ObjectAnimator finds the setter by the property name, so the targets must offer setProgress
     * and setStep taking an int; the value runs from 0 to value in 1000 ms, once.
     */
    private void animateProgress(Object target, String propertyName, int value) {
        ObjectAnimator progressAnim =
                ObjectAnimator.ofInt(target,
                        propertyName, 0, value);
        progressAnim.addListener(animatorListener);
        progressAnim.setDuration(1000);
        progressAnim.setRepeatCount(0);
        progressAnim.start();
    }


    private void loadStepData() {
        StepCounterManager.getInstance().fetchLeaderboard(new DataCallback2<StepDataList>(getBaseActivity()) {
            @Override
            protected void onDataSuccess(StepDataList stepDataList) {
                // The reply can arrive after the fragment has left its activity; returning early
                // avoids getString on a detached fragment.
                if (getBaseActivity() == null) {
                    return;
                }
                myPosition = stepDataList.getMyPosition();
                // ROUND_DOWN truncates to two decimals before scaling, e.g. 0.5678 becomes 0.56,
                // then 56 percent.
                float percentage = new BigDecimal(stepDataList.getPercentage())
                        .setScale(2, BigDecimal.ROUND_DOWN).floatValue();
                resultPercent = (int) (percentage * 100);
                txtResult.setText(getString(R.string.label_pedometer_result, resultPercent));
                updateHint(resultPercent);
            }
        }, currentOrgId);
    }


    public interface EnabledListener {
        void refresh();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time rather than on the first onResume, which calls refresh on this
        // listener.
        if (!(activity instanceof EnabledListener)) {
            throw new RuntimeException(
                    activity.toString() + " must implement EnabledListener");
        }
        enabledListener = (EnabledListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport, container, false);
        // Binding comes first because every loader below writes into bound views.
        unbinder5 = ButterKnife.bind(this, view);
        // The org id must be read before loadStepData sends it.
        loadCurrentOrgId();
        loadStepData();

        showStepViews();
        // The preference defaults to true; when it is off, the ranking result stays hidden from
        // the start.
        if (!PrefsHelper.getInstance().getBooleanWithDefault("pedometerAddRank", true)) {
            txtResult.setVisibility(View.GONE);
        }
        loadRedPackage();

        DotClickReporter.report(CodeTable.PEDOMETER_ENTER);
        return view;
    }

    /**
     * If the banner service returns null, the view keeps its layout state. Otherwise the image is
     * shown, wobbles once it loads, and a debounced tap redirects using the banner's action.
     */
    private void loadRedPackage() {
        CustomizeInfo banner = Router.getService(PedometerBannerApi.class, "app").queryPedometerBanner();
        if (banner != null) {
            Uri uri = Uri.parse(banner.getImg_url());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(imageListener)
                    .setUri(uri).build();
            mSdvRedPackage.setVisibility(View.VISIBLE);
            mSdvRedPackage.setController(controller);
            mSdvRedPackage.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    Router.getService(RedirectApi.class, "app").commonRedirect(getContext(), banner.getAction());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // After this, the bound view fields are null, which is why the animator listener checks
        // them.
        if (unbinder5 != null)
            unbinder5.unbind();
        super.onDestroy();
    }

    /**
     * Uses getDistance as the percentage with the same truncation as the leaderboard, e.g. 0.5678
     * gives 56. The result is shown only when the rank preference is on, and the hint is updated
     * either way.
     */
    public void onEventMainThread(MeasureRecord gpsEvent) {
        float distance = new BigDecimal(gpsEvent.getDistance())
                .setScale(2, BigDecimal.ROUND_DOWN).floatValue();
        this.resultPercent = (int) (distance * 100);
        if (PrefsHelper.getInstance().getBooleanWithDefault("pedometerAddRank", true)) {
            txtResult.setVisibility(View.VISIBLE);
            txtResult.setText(getString(R.string.label_pedometer_result, resultPercent));
        } else {
            txtResult.setVisibility(View.GONE);
        }

        updateHint(resultPercent);
        myPosition = gpsEvent.getSteps();
    }

    /**
     * Callers pass the percentage. Tiers are inclusive upper bounds: 45 picks the 60 hint and,
     * being above 40, turns the hint orange, underlines it, shows the share icon and enables the
     * tap; 40 picks the 40 hint and stays gray and disabled.
     */
    private void updateHint(int steps) {
        if (steps <= 20) {
            tvHint.setText(getString(R.string.pedometer_sport_hint_20));
        } else if (steps <= 40) {
            tvHint.setText(getString(R.string.pedometer_sport_hint_40));
        } else if (steps <= 60) {
            tvHint.setText(getString(R.string.pedometer_sport_hint_60));
        } else if (steps <= 80) {
            tvHint.setText(getString(R.string.pedometer_sport_hint_80));
        } else {
            tvHint.setText(getString(R.string.pedometer_sport_hint_100));
        }
        if (steps > 40) {
            tvHint.setTextColor(getResources().getColor(R.color.c_a_orange));
            tvHint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvHint.getPaint().setAntiAlias(true);
            iconShare.setVisibility(View.VISIBLE);
            tvHint.setEnabled(true);
        } else {
            iconShare.setVisibility(View.GONE);
            tvHint.setTextColor(getResources().getColor(R.color.c_gray5));
            // default paint flags, without underline
            tvHint.getPaint().setFlags(1280);
            tvHint.setEnabled(false);
        }
    }

    /**
     * Reports the help click, then opens a fixed help web page through the redirect service.
     */
    @OnClick(R2.id.icon_help)
    void showHelp() {
        DotClickReporter.report(CodeTable.PEDOMETER_HELP);
        Router.getService(RedirectApi.class, "app").commonWebRedirect(getBaseActivity(), "https://statics.app.example/cdn/htmls/FAQ/pedometer.html");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the host can reload data each time the
        // screen returns.
        enabledListener.refresh();
    }


    /**
     * Shows the step views and hides the low-version view, fixing which layout state the screen
     * starts in.
     */
    private void showStepViews() {
        mTextStepCount.setVisibility(View.VISIBLE);
        mStepCount.setVisibility(View.VISIBLE);
        mTargetLayout.setVisibility(View.VISIBLE);
        mLowVersionView.setVisibility(View.GONE);
    }


    /**
     * Back closes the activity. The hint opens the share dialog, but updateHint enables the hint
     * only above 40 percent, and both share events are reported around it.
     */
    @OnClick({R2.id.back, R2.id.tv_hint})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            getBaseActivity().finish();
        } else if (i == R.id.tv_hint) {
            DotClickReporter.report(CodeTable.PEDOMETER_SHARE);
            showShareDialog();
            DotClickReporter.report(UsageEvents.campaignpageShareClick);

        }

    }


    @OnClick(R2.id.setting_btn)
    public void stepSetting() {
        // Reports the setting click before opening the pedometer settings screen.
        DotClickReporter.report(CodeTable.PEDOMETER_SETTING);
        PedometerSettingActivity.start(getContext());
    }

    /**
     * s is the share link from the server; the message carries currentSteps and resultPercent.
     */
    private void shareToIm(String s) {
        String content = getString(R.string.pedometer_share_paperwork, currentSteps, resultPercent);
        Router.getService(ImApi.class, "app").pedometerShareToIm(s, content, getBaseActivity());
    }

    private void shareToMoments(String s) {
        String content = getString(R.string.pedometer_share_paperwork, currentSteps, resultPercent);
        ImageShareUtil.getInstance().share(getBaseActivity(), false, content, "", getAvatarShareUrl(), s);
    }


    /**
     * type comes from onShareItemSelected and content is the share link: 1 IM, 2 QQ, 3 moments, 4
     * WeChat, 5 the system share sheet. Any other value shares nothing.
     */
    private void shareByType(int type, String content) {
        switch (type) {
            case 1:
                shareToIm(content);
                break;
            case 2:
                shareToQq(content);
                break;
            case 3:
                shareToMoments(content);
                break;
            case 4:
                shareToWechat(content);
                break;
            case 5:
                shareToNative(content);
                break;
            default:
                break;
        }

    }

    /**
     * Shares a web page titled with the app name, using the step text as its summary, the avatar
     * URL as its image (possibly empty) and content as its link.
     */
    private void shareToQq(String content) {
        String s = getString(R.string.pedometer_share_paperwork, currentSteps, resultPercent);
        String avatarShareUrl = getAvatarShareUrl();
        QqShareHelper.getInstance().shareWebPage(getBaseActivity(),
                getString(R.string.app_name),
                s,
                avatarShareUrl,
                content);
    }

    private void shareToWechat(String content) {
        String title = getString(R.string.app_name);
        String text = getString(R.string.pedometer_share_paperwork, currentSteps, resultPercent);
        ImageShareUtil.getInstance().share(getBaseActivity(), true, title, text, getAvatarShareUrl(), content);
    }

    /**
     * The link goes into the extras map under "url", tagged "pedometer", for the native share
     * service.
     */
    private void shareToNative(String content) {
        String text = getString(R.string.pedometer_share_paperwork, currentSteps, resultPercent);
        Map<String, Object> bundle = new ArrayMap<>();
        bundle.put("url", content);
        Router.getService(ShareApi.class, "app").shareWithNative(getBaseActivity(), text, "", "pedometer", bundle);
    }

    /**
     * Builds this user's avatar URL and returns an empty string instead when Fresco holds the
     * image neither in its bitmap memory cache nor in its disk cache.
     */
    private String getAvatarShareUrl() {
        String url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + UserSession.getInstance().getUserId() + "&fileType=0";
        Uri uri = Uri.parse(url);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<Boolean> dataSource = imagePipeline.isInDiskCache(uri);
        boolean isInDiskCacheSync = false;
        // A null result means the disk check has not finished, which counts as not cached; the
        // data source is closed either way.
        if (dataSource != null) {
            if (dataSource.getResult() != null) {
                isInDiskCacheSync = dataSource.getResult();
            }
            dataSource.close();
        }
        if (!imagePipeline.isInBitmapMemoryCache(uri) && !isInDiskCacheSync) {
            url = "";
        }
        return url;
    }


    /**
     * Swings from -30 to 30 degrees about the view centre, 100 ms per swing, reversing each time;
     * a repeat count of 8 gives nine swings, about 900 ms.
     */
    private Animation getRotateAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(-30, 30,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(100);
            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            rotateAnimation.setRepeatCount(8);
        }
        return rotateAnimation;
    }

    /**
     * Offers five items. onShareItemSelected tells them apart by their text resource, so a changed
     * label resource must also change there.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(getBaseActivity(), new ShareDialog.ShareActionListener() {

            @Override
            public void onItemClick(ShareDialog.ShareItem item) {
                onShareItemSelected(item);
            }

            @Override
            public void onItemCancel() {

            }
        });
        List<ShareDialog.ShareItem> shareItems = new ArrayList<>();
        ShareDialog.ShareItem shareItem = new ShareDialog.ShareItem(R.drawable.sz_ic_xx, R.string.app_name);
        shareItems.add(shareItem);


        ShareDialog.ShareItem shareItem2 = new ShareDialog.ShareItem(R.drawable.ic_sz_ic_circle_new,
                R.string.setting_share_circle);
        shareItems.add(shareItem2);

        ShareDialog.ShareItem shareItem3 = new ShareDialog.ShareItem(R.drawable.sz_ic_wx, R.string.setting_share_wechat);
        shareItems.add(shareItem3);

        ShareDialog.ShareItem shareItem4 = new ShareDialog.ShareItem(R.drawable.sz_ic_qq, R.string.setting_share_QQ);
        shareItems.add(shareItem4);

        ShareDialog.ShareItem shareItem5 = new ShareDialog.ShareItem(R.drawable.sz_ic_pyq, R.string.setting_share_moment);
        shareItems.add(shareItem5);

        shareDialog.setItems(shareItems);
        shareDialog.setHintText("");
        shareDialog.show();
    }

    /**
     * Maps the chosen item's text resource to a share type and reports the click. Type 5 asks the
     * server for a link of type 1, but the reply still goes to the type 5 path. An unmatched item
     * falls back to type 1 without a report.
     */
    public void onShareItemSelected(ShareDialog.ShareItem item) {
        int type = 1;
        if (item.textRes == R.string.setting_share_QQ) {
            type = 2;
            DotClickReporter.report(UsageEvents.shareQQClick);

        } else if (item.textRes == R.string.setting_share_wechat) {
            type = 4;
            DotClickReporter.report(UsageEvents.shareWechatClick);
        } else if (item.textRes == R.string.setting_share_moment) {
            type = 3;
            DotClickReporter.report(UsageEvents.shareMomentsClick);
        } else if (item.textRes == R.string.app_name) {
            type = 1;
            DotClickReporter.report(UsageEvents.SHARE_APP);
        } else if (item.textRes == R.string.setting_share_circle) {
            type = 5;
        }
        // The lambda below needs an effectively final copy of type.
        int finalType = type;
        //获取h5分享页链接
        disposables.add(StepCounterManager.getInstance().getShareStepUrl2(myPosition, currentSteps, type != 5 ? type : 1).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(s -> shareByType(finalType, s),
                        throwable -> ToastUtils.showTextToast(getContext(), "生成分享链接失败,请重试")));

    }

    /**
     * A false flag hides the ranking and resets the hint to its lowest, disabled tier, which hides
     * the share icon.
     */
    public void onEventMainThread(FlagHolder flagHolder) {
        if (!flagHolder.getFlag()) {
            txtResult.setVisibility(View.GONE);
            updateHint(0);
        }
    }
}
