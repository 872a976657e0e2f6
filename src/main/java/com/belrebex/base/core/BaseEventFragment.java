/*
 * Adds an event-bus subscription that lasts from attach to detach. It also adds toast helpers that
 * still work after detach, and a state bundle kept on this fragment instance. When the view is
 * torn down or instance state is saved, subclasses fill the bundle through onSaveState. On the
 * next onActivityCreated, either onRestoreState or onInitData runs, never both.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.os.Bundle;

import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;

import de.greenrobot.event.EventBus;

public abstract class BaseEventFragment extends BaseFragment {
    /**
     * Lives only in this field and is never written into outState, so it lasts as long as this
     * fragment instance. Null until a save happens while a view exists.
     */
    Bundle savedState;

    public void showToast(int resId) {
        ToastUtils.showTextToast(getSafeContext(), getSafeContext().getString(resId));
    }

    public void showToastSafely(String msg) {
        try {
            ToastUtils.showTextToast(getSafeContext(), msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the host activity while attached, else the application context, so the toast helpers
     * keep working after detach.
     */
    private Context getSafeContext() {
        Context act = getActivity();
        if (act == null) {
            act = AppContext.getApplication();
        }
        return act;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: on first creation no bundle is saved yet, so onInitData runs. After the view is
        // destroyed and recreated with arguments set, onRestoreState runs instead.
        if (!tryRestoreState()) {
            onInitData();
        }
    }

    private void restoreState() {
        if (savedState != null) {
            onRestoreState(savedState);
        }
    }

    private boolean tryRestoreState() {
        // Without arguments, restoring is skipped and data is initialised again, even when a
        // bundle was saved.
        if (getArguments() == null) {
            return false;
        }

        if (savedState != null) {
            restoreState();
            return true;
        }

        return false;
    }

    protected void onInitData() {
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        saveState();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState();
    }

    private Bundle createSavedState() {
        Bundle savedState = new Bundle();
        onSaveState(savedState);
        return savedState;
    }

    protected void onSaveState(Bundle outState) {
    }

    private void saveState() {
        // Builds a fresh bundle only while getView() returns a view; otherwise the bundle from an
        // earlier save is kept.
        if(getView() != null) {
            savedState = createSavedState();

        }

        if (savedState != null) {
            getArguments();
        }
    }

    /**
     * Gives the registered fragment a handler method named by the bus's onEvent convention; the
     * body does nothing, so subclasses override it to react.
     */
    public void onEvent(Object object) {
    }
}
