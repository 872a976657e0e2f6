/*
 * Base activity that ties a presenter, RxJava subscriptions, one loading dialog, the back button
 * and background requests to the activity lifecycle. onCreate creates and attaches the presenter,
 * prepares the disposables, sets the locale and status bar colour, and inflates and binds the
 * layout when getLayoutId is not -1. onDestroy detaches the presenter, unbinds views, disposes
 * subscriptions and runs Destroyable callbacks. onStop stores whether the app is still in the
 * foreground, and onResume reads that flag to open the gesture lock screen. The subscribe helpers
 * show loading, apply RxSchedulers and route errors to ErrorHandler.
 */
package com.belrebex.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.R;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model2.StringTriple;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.LoadingDialog;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.task.background.log.RequestLog;
import com.belrebex.component.util.RxUtils;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.EventUploader;
import com.belrebex.router.service.PageNavigator;
import com.belrebex.uban.UrlConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * P is the presenter type; subclasses supply it through createPresenter and their layout through
 * getLayoutId, and the activity itself is the click listener for the back view.
 */
public class AppBaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener, BaseView {

    /**
     * Null unless createPresenter returns one; attached in onCreate before the layout is inflated
     * and detached in onDestroy.
     */
    protected P presenter;
    protected View backButton;
    /**
     * Holds each subscription made through the subscribe helpers and addDisposable; it is set in
     * onCreate via ensureComposite, so those helpers must not run before onCreate, and it is
     * disposed in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Static, so one value is shared by every activity; written through setInterceptFlag.
     */
    public static boolean interceptFlag = false;
    /** 是否跳过手势解锁验证 */
    public static boolean skipLockCheck = false;
    /**
     * Set only when onCreate inflated a layout; onDestroy checks it for null before unbinding.
     */
    private Unbinder unbinder;

    /**
     * Callbacks run once by destroyListeners during onDestroy; the list is cleared afterwards.
     */
    private List<Destroyable> destroyables = new ArrayList<>();

    /**
     * Reaches the framework's private mActivityInfo by reflection and sets its orientation to
     * unspecified, so a fixed orientation from the manifest no longer applies; returns false when
     * the field cannot be read or written.
     */
    private boolean unlockOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 保存当前运行状态 onStop
     */
    private void saveForegroundState() {
        // setSkipLockCheck(true) suppresses this save for the next stop; checkGestureLock clears
        // the flag again on the following resume.
        if (skipLockCheck) {
            return;
        }
        // Splash and login screens are matched by exact fully qualified class name, so subclasses
        // of them do not match.
        boolean isSplashActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.SplashActivity");
        boolean isLoginActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.LoginActivity");
        if (isSplashActivity || isLoginActivity) {
            return;
        }
        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        // The flag is written only for a logged-in user with HasGesture set; otherwise the
        // previously stored value stays.
        if (accountApi.isLogin()) {
            if (PrefsHelper.getInstance().getBoolean("HasGesture")) {
                // Stored so the next onResume can tell whether the app had gone to the background
                // when this activity stopped.
                boolean isCurrentRunningForeground = CommonUtils.isAppInForeground(getApplicationContext());
                PrefsHelper.getInstance().putBoolean2("isCurrentRunningForeground", isCurrentRunningForeground);
            }
        }
    }

    /**
     * Runs on each resume. It first clears skipLockCheck so a skip lasts only until this resume,
     * then routes to the lock screen when a logged-in user with a gesture was not in the
     * foreground at the last stop.
     */
    private void checkGestureLock() {
        skipLockCheck = false;
        boolean isSplashActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.SplashActivity");
        boolean isLoginActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.LoginActivity");
        if (isSplashActivity || isLoginActivity) {
            return;
        }

        AccountApi accountApi = com.sankuai.waimai.router.Router.getService(AccountApi.class, "app");
        // Example: HasGesture true and a stored isCurrentRunningForeground of false start
        // /app/lockActivity with fromWhere=loading; a true stored value, no login or a null
        // account service skip it.
        if (accountApi != null && accountApi.isLogin() && PrefsHelper.getInstance().getBoolean("HasGesture") && !PrefsHelper.getInstance().getBoolean("isCurrentRunningForeground")) {
            com.sankuai.waimai.router.common.DefaultUriRequest builder = new com.sankuai.waimai.router.common.DefaultUriRequest(this, "/app/lockActivity");
            builder.putExtra("fromWhere", "loading");
            builder.start();

            // Refreshes the stored flag with the current state; while the app is in the foreground
            // it becomes true, which keeps later resumes from opening the lock screen again.
            boolean isCurrentRunningForeground = CommonUtils.isAppInForeground(getApplicationContext());
            PrefsHelper.getInstance().putBoolean2("isCurrentRunningForeground", isCurrentRunningForeground);
        }
    }

    /**
     * Loads the internal Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating by reflection to test this activity's theme; any
     * reflection failure is printed and reported as not translucent.
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getField("Window");
            int[] Window = (int[]) field.get(null);

            final TypedArray ta = obtainStyledAttributes(Window);

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (Boolean) method.invoke(null, ta);
            ta.recycle();

            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    /**
     * show Toast
     */
    public static void showToast(Context context, String message, int duration) {
        // Builds a new centred toast on each call, so messages queue instead of replacing one
        // another.
        Toast toast = Toast.makeText(context, message, duration);
        toast.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * One dialog per activity: created on the first show, reused while the field holds it, and set
     * to null only after dismissLoadingDialog dismisses a showing dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * hide loading diaog
     */
    public void dismissLoadingDialog() {
        // A dialog that exists but is not showing is kept, so the next show reuses it.
        if (!isActivityDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * This and the following short methods are alternate names that only forward to the main
     * loading, toast, keyboard and back-button methods.
     */
    public void hideProgressDialog() {
        dismissLoadingDialog();
    }

    public void showProgressDialog() {
        showLoadingDialog();
    }

    public void showLoadingDialog(String message) {
        showLoadingMessage(message);
    }

    public void showProgress(String message) {
        showLoadingMessage(message);
    }

    /**
     * True as soon as finish has been called, before onDestroy runs.
     */
    public boolean isActivityFinished() {
        return isFinishing() || isActivityDestroyed();
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    protected void initBack() {
        initBackButton();
    }

    public void showToast(String message) {
        showToastMessage(message);
    }

    /**
     * errorToast is false here, so ErrorHandler gets no callback and shows the error as a toast
     * itself.
     */
    public void subscribeCompletable(io.reactivex.Completable completable, RxPresenter.Callback2<Void> callback) {
        subscribeCompletableWithLoading(completable, callback, false);
    }

    /**
     * The name of errorToast reads in reverse: true passes failures to callback.onError2, false
     * makes ErrorHandler show a toast. On both paths the error consumer hides the loading dialog.
     */
    public void subscribeCompletableWithLoading(io.reactivex.Completable completable, RxPresenter.Callback2<Void> callback, boolean errorToast) {
        showLoading();
        // Adding the subscription to disposables lets onDestroy cancel a pending call, so neither
        // callback runs after destruction.
        disposables.add(completable.compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    hideLoading();
                    callback.onSuccess(null);
                }, ErrorHandler.errorConsumer(this, errorToast ? callback : null)));
    }

    public <T> void subscribeObservable(io.reactivex.Observable<T> observable, RxPresenter.Callback2<T> callback) {
        subscribeObservableFull(observable, true, callback, false);
    }

    public <T> void subscribeObservableWithOptions(io.reactivex.Observable<T> observable, RxPresenter.Callback2<T> callback, boolean errorToast) {
        subscribeObservableFull(observable, true, callback, errorToast);
    }

    /**
     * isShowLoading controls showing the dialog and hiding it on success; on failure ErrorHandler
     * hides it regardless.
     */
    public <T> void subscribeObservableFull(io.reactivex.Observable<T> observable, boolean isShowLoading, RxPresenter.Callback2<T> callback, boolean errorToast) {
        if (isShowLoading) {
            showLoading();
        }
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable())
                .subscribe(r -> {
                    if (isShowLoading) {
                        hideLoading();
                    }
                    callback.onSuccess(r);
                }, ErrorHandler.errorConsumer(this, errorToast ? callback : null)));
    }

    /**
     * Ties a subscriber's lifetime to this activity; usable only after onCreate has created the
     * container.
     */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * commit clicked back event
     */
    public void trackBack() {
        DotClickReporter.track(EventIds.CLICK_BACK);
    }

    public void logInfo(String log) {
        RequestLog.log(Log.VERBOSE, log);
    }

    /**
     * refresh status bar
     */
    public void refreshStatusBar() {
        applyTitleColor();
    }

    /**
     * Fully qualified class name; used as the tag of background requests and in the onDestroy log
     * entry.
     */
    public String getActivityName() {
        return getComponentName().getClassName();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Expects the layout to contain a view with id back; its clicks go to onClick, which tracks
     * the event and calls onBackPressed.
     */
    protected void initBackButton() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    /**
     * dispatch events to fragment
     */
    protected void dispatchActivityResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Only fragments implementing ActivityResultListener receive the result; any other
        // fragment is ignored.
        if (frag instanceof ActivityResultListener) {
            ((ActivityResultListener) frag).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * isDestroyed exists only from API 17, so older devices fall back to isFinishing.
     */
    public boolean isActivityDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        } else {
            return isFinishing();
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * Uses the loading string and, through showLoadingMessage, a cancelable dialog.
     */
    public void showLoadingDialog() {
        if (!isActivityDestroyed()) {
            showLoadingMessage(getString(R.string.loading));
        }
    }

    /**
     * Clearing after the loop keeps a second call from running the same callbacks twice.
     */
    public void destroyListeners() {
        for (Destroyable destroyable : destroyables) {
            destroyable.onDestroy();
        }
        destroyables.clear();
    }

    /**
     * Hides the keyboard after super.finish so it does not stay open once the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftInput();
    }

    /**
     * Implemented by fragments that want results passed on through dispatchActivityResult.
     */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * switch status bar backgrounnd color
     */
    public void applyTitleColor() {
        int color = getStatusBarColor();
        // 0 is the marker for no override, so an override cannot choose fully transparent black
        // (0x00000000); it gets title_background instead.
        color = color == 0 ? getResources().getColor(R.color.title_background) : color;
        CommonUtils.applyStatusBarStyle(this, color);
    }

    public void setFullScreenFlags() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showToastMessage(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Default 0 makes applyTitleColor use title_background.
     */
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * Skipped while finishing; the window attributes are written back only when the mode actually
     * changes.
     */
    protected void setSoftInputMode(int newMode) {
        if (!isFinishing()) {
            android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
            if (params.softInputMode != newMode) {
                params.softInputMode = newMode;
                getWindow().setAttributes(params);
            }
        }
    }

    /**
     * Writes the static field, so the value applies to every activity, not only this one.
     */
    public void setInterceptFlag(boolean flag) {
        this.interceptFlag = flag;
    }

    /**
     * Static as well; checkGestureLock resets it on the next resume, so it covers at most the
     * stops in between.
     */
    public void setSkipLockCheck(boolean force) {
        this.skipLockCheck = force;
    }

    /**
     * set debounce click events
     */
    protected void setDebouncedClick(View v, final View.OnClickListener listener) {
        // throttleFirst lets the first click through and drops further clicks for 500 ms. Example:
        // clicks at 0, 300 and 600 ms reach the listener at 0 and 600 ms.
        com.jakewharton.rxbinding2.view.RxView.clicks(v)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(r -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
    }

    /**
     * Default null, which onCreate treats as having no presenter.
     */
    public P createPresenter() {
        return null;
    }

    /**
     * Works on the current loadingDialog, so a show method must have created it first; it replaces
     * the cancel listener set in showProgressDialog and dismisses the dialog before calling back.
     */
    public void setCancelCallback(OnCancelCallback callback) {
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                callback.onCancel();
            }
        });
    }

    public interface OnCancelCallback {
        void onCancel();
    }

    public int getLayoutId() {
        return -1;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * On Android 8.0 (API 26) a translucent or floating activity ignores the request, as that
     * release rejects fixed orientations for such activities; every other case goes to the
     * framework.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            //ignore orientation fixed here on Android 8.0
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * show loading dialog
     */
    public void showLoadingMessage(String message) {
        // The dialog is always cancelable here; showLoadingWithCancel lets callers choose.
        if (!isActivityDestroyed()) {
            showLoadingWithCancel(message, true);
        }
    }

    /**
     * show loading dialog while cancel
     */
    public void showProgressDialog(String title, String message, boolean cancel) {
        if (!isActivityDestroyed()) {
            // No dialog yet: one is created and shown whose cancel listener dismisses it. Existing
            // but hidden: it is shown again with its old title and message. Already showing:
            // nothing happens, so a second call with new text does not change what is visible.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.createAndShowWithListener(this, title, message, true, cancel,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * show loading dialog
     */
    public void showLoadingWithCancel(String message, boolean cancelable) {
        // The title is empty; cancelable becomes the dialog's cancel flag.
        if (!isActivityDestroyed()) {
            showProgressDialog("", message, cancelable);
        }
    }

    /**
     * Only the back view is handled; subclasses that register this listener on other views must
     * override onClick.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back) {
            trackBack();
            onBackPressed();
        }
    }

    /**
     * The orientation is unlocked before super.onCreate, where Android 8.0 checks the orientation
     * of translucent activities.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            //ignore orientation fixed here on Android 8.0
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        // The presenter exists and is attached before the layout is set and views are bound.
        presenter = createPresenter();

        if (null != presenter) {
            presenter.attachView(this);
        }

        disposables = RxUtils.ensureComposite(disposables);
        CommonUtils.setAppLocale(UrlConfig.defaultLocale);

        // Runs before the layout is inflated, so getStatusBarColor overrides cannot rely on views.
        applyTitleColor();
        // -1 means the subclass sets its own content view; ButterKnife binding is then skipped and
        // unbinder stays null.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
    }

    /**
     * The presenter is detached before subscriptions are disposed, then Destroyable callbacks run,
     * and super.onDestroy comes last.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        hideSoftInput();

        RxUtils.disposeQuietly(disposables);
        RequestLog.log(Log.VERBOSE, getActivityName());
        destroyListeners();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventUploader eventUploader = com.sankuai.waimai.router.Router.getService(EventUploader.class, "dotclick");
        // The page navigator is bound while the activity is paused and unbound when it resumes;
        // both calls are skipped when the router returns no service.
        PageNavigator pageNavigator = com.sankuai.waimai.router.Router.getService(PageNavigator.class, "eguan");
        if (pageNavigator != null) {
            pageNavigator.bindActivity(this);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The gesture lock is checked before the notice so the lock screen is requested first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageNavigator pageNavigator = com.sankuai.waimai.router.Router.getService(PageNavigator.class, "eguan");
        if (pageNavigator != null) {
            pageNavigator.unbindActivity(this);
        }

        checkGestureLock();

        //显示公司公告
        boolean isSplashActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.SplashActivity");
        boolean isLoginActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.login.LoginActivity");
        boolean isLockActivity = this.getClass().getName().equals("com.belrebex.qoffice.biz.setting.handlock.LockActivity");
        // Splash, login and lock screens never show the notice; on other screens a stored
        // company_notice_bean is checked on each resume.
        if (!isSplashActivity && !isLoginActivity && !isLockActivity) {
            StringTriple noticeBean = PrefsHelper.getInstance().getJson("company_notice_bean", StringTriple.class);
            if (null != noticeBean) {
                CommonUtils.showCompanyNotice(noticeBean);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The foreground state is saved after super.onStop, so the check sees the app after this
     * activity stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveForegroundState();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * flag is the cancelable setting passed on to the dialog.
     */
    public void showLoadingWithFlag(boolean flag) {
        if (!isActivityDestroyed()) {
            showLoadingWithCancel(getString(R.string.loading), flag);
        }
    }

    /**
     * show soft input
     */
    public void showKeyboard(Activity activity, View v) {
        // Uses the given activity's input service; SHOW_FORCED keeps the keyboard open until it is
        // hidden explicitly.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**********************************    RequestExecutor   ***************************************/
    public <Result> BackgroundExecutor<Result> createRequestWithCode(String code, int requestCode, BackgroundTask<Result> requestTask) {
        // The task is given as both constructor arguments; the request is tagged with this
        // activity's name, marked not cancelable and started before it is returned.
        BackgroundExecutor<Result> requestExecutor = new BackgroundExecutor<>(requestTask, requestTask);
        requestExecutor.setCode(code);
        requestExecutor.setRequestCode(requestCode);
        requestExecutor.setTag(getActivityName());
        requestExecutor.setCancelable(false);
        requestExecutor.execute();
        return requestExecutor;
    }

    /**
     * The request code defaults to 0.
     */
    public <Result> BackgroundExecutor<Result> createRequest(String code, BackgroundTask<Result> requestTask) {
        return createRequestWithCode(code, 0, requestTask);
    }

    /**
     * Same steps as createRequestWithCode, except the tag comes from task instead of the activity
     * name.
     */
    public <Result> BackgroundExecutor<Result> createRequestWithTitle(String code, String task, int requestCode, BackgroundTask<Result> requestTask) {
        BackgroundExecutor<Result> requestExecutor = new BackgroundExecutor<>(requestTask, requestTask);
        requestExecutor.setCode(code);
        requestExecutor.setRequestCode(requestCode);
        requestExecutor.setTag(task);
        requestExecutor.setCancelable(false);
        requestExecutor.execute();
        return requestExecutor;
    }

    public <Result> BackgroundExecutor<Result> createRequestWithDefaults(String code, String task, BackgroundTask<Result> requestTask) {
        return createRequestWithTitle(code, task, 0, requestTask);
    }

    /**
     * The executor is started and not returned, so the caller cannot hold it.
     */
    public void runTask(String id, Runnable task) {
        BackgroundExecutor<Void> requestExecutor = BackgroundExecutor.fromRunnable(task);
        requestExecutor.setCode(id);
        requestExecutor.setTag(getActivityName());
        requestExecutor.setCancelable(false);
        requestExecutor.execute();
    }

    /**
     * show toast text
     */
    public void showToastRes(int resId) {
        // Goes through the static showToast, which creates a new toast on each call; MBaseActivity
        // overrides this to reuse one toast.
        showToast(this, this.getString(resId), Toast.LENGTH_SHORT);
    }

    public void showToastText(String message) {
        showToast(this, message, Toast.LENGTH_SHORT);
    }
}
