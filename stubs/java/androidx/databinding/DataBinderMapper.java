/*
 * Stand-in for the data binding runtime (not served, see ViewDataBinding): maps a layout to the
 * binding class made for it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one depends on, asked when this one knows no layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
