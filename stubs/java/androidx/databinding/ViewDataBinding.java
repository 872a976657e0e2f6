/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which Maven
 * Central does not serve. Own code, written from this project's generated bindings: a binding
 * holds the views of one inflated layout, found by their "binding_N" tags (the root by its
 * "layout/NAME_0" tag) or by id, and runs executeBindings on the next frame after a change.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the bindings now if any value changed since the last run. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for executeBindings on the next frame; repeated calls before then run it once. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    /** Nothing here observes the bindings' properties, so a change has no one to tell. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Lets DataBindingUtil.getBinding find this binding from its root view. */
    protected void setRootTag(View view) {
        view.setTag(R_ID_DATA_BINDING, this);
    }

    static final int R_ID_DATA_BINDING = 0x7f0c_f001;

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(R_ID_DATA_BINDING);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * The views of the layout by slot: slot 0 is the root, a view tagged "binding_N" takes slot N
     * and a view whose id viewsWithIds names takes the slot it gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            if (index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapChildren(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Layouts included in a binding's layout; none of this project's bindings has any. */
    protected static class IncludedLayouts {
    }
}
