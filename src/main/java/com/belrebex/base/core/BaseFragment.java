/*
 * Base fragment that wires a layout, view binding and an optional presenter together when the view
 * is created. It also offers helpers for the loading dialog, toasts and the keyboard. onCreateView
 * calls the hooks beforeCreateView, getLayoutId, createPresenter and initViews in that order, so
 * subclasses override those instead of onCreateView. A single loading dialog field serves every
 * show and dismiss call. onDestroy releases the Rx subscriptions, the view binding and the
 * presenter.
 */
package com.belrebex.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.widget.LoadingDialog;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Set only when a layout was inflated through getLayoutId; released in onDestroy.
     */
    private Unbinder unbinder;

    protected P presenter;
    /**
     * Created on the first show and reused while it exists; dismissLoading sets it back to null,
     * so the next show builds a new dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Prepared in onCreate through RxUtils.ensureComposite and handed to RxUtils.disposeQuietly in
     * onDestroy.
     */
    protected CompositeDisposable disposables;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseFragment() {
        super();
    }

    private void logActivityName() {
        LogUtils.debug("getClassName", "@@@@ActivityName:" + getClass().getName());
    }

    /**
     * 显示加载等待view
     */
    protected void showLoadingDialog(boolean isCanCancel) {
        showDialog(getString(R.string.loading), isCanCancel);
    }

    protected void setSoftInputMode(int mode) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Writes the window attributes only when the requested mode differs from the current one.
        if (attrs.softInputMode != mode) {
            attrs.softInputMode = mode;
            window.setAttributes(attrs);
        }
    }

    /**
     * 关闭等待view
     */
    public void dismissLoading() {
        // Does nothing once the fragment has no activity or is detached. A dialog that is not
        // showing is left in the field and reused later.
        if (getActivity() == null || isDetached()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The activity that hosts this fragment, or null once detached.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Another name of getHostActivity that callers use. */
    public androidx.fragment.app.FragmentActivity getBaseActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null) return;
        ToastUtils.showTextToast(getContext(), message);
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // Takes the host activity's inflater, so this needs the fragment to be attached.
        return this.getActivity().getLayoutInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logActivityName();
        disposables = RxUtils.ensureComposite(disposables);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeCreateView();
        View view = null;
        // -1 is the default from getLayoutId and means no layout here. Nothing is inflated or
        // bound, and the superclass supplies the view, for example from the layout id passed to
        // the constructor.
        if (getLayoutId() != -1) {
            view = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        // Detaches a presenter left from an earlier view before creating a new one, so a recreated
        // view always gets a freshly attached presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs after binding and presenter setup, so subclasses can use both views and presenter
        // here.
        initViews();
        if (view != null) {
            return view;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void hideKeyboard() {
        // Needs an attached activity; nothing happens when no view in it has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    public void beforeCreateView() {
    }

    public int getLayoutId() {
        return -1;
    }

    public P createPresenter() {
        return null;
    }

    public void initViews() {
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    public void showLoadingMessage(String message) {
        if (getActivity() == null || isDetached()) {
            return;
        }

        showDialog(message, true);
    }

    protected void showDefaultLoading() {
        if (getActivity() == null || isDetached()) {
            return;
        }

        // Goes through showLoadingMessage, so this dialog can be cancelled by the user.
        showLoadingMessage(getString(R.string.loading));
    }

    public void showToast(String msg) {
        // 如果msg是空，直接返回
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // 如果fragment没有依附于activity，直接返回
        if (getActivity() == null || isDetached()) {
            return;
        }

        ToastUtils.showTextToast(getActivity(), msg);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes this fragment's subscriptions first, then unbinds views and detaches the
        // presenter, which also disposes the presenter's own subscriptions.
        RxUtils.disposeQuietly(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void setThrottledClickListener(View view, View.OnClickListener listener) {
        // throttleFirst passes the first click and drops any others within the next 500 ms. For
        // example, clicks at 0, 200 and 600 ms call the listener at 0 and 600.
        com.jakewharton.rxbinding2.view.RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    protected void showKeyboard() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();

        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
    }

    protected void showDialogWithTitle(String title, String message, boolean isCanCancel) {

        if (getActivity() == null || isDetached()) {
            return;
        }
        // An existing dialog is only shown again; it keeps the title, message and cancel flag it
        // was created with.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowWithListener(getActivity(), title, message, true,
                    isCanCancel, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling dismisses the dialog but keeps it in the field, so the
                            // next show reuses the same instance.
                            loadingDialog.dismiss();
                        }
                    });
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void showDialog(String message, boolean isCanCancel) {
        if (getActivity() == null || isDetached()) {
            return;
        }

        showDialogWithTitle("", message, isCanCancel);
    }
}
