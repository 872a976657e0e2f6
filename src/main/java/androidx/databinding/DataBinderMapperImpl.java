package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The app's data binding mapper, which the data binding build step writes and DataBindingUtil
 * loads by this name: it hands every layout to the app module's own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.belrebex.uban.LayoutBinderMapper());
    }
}
