/*
 * Stand-in for the data binding runtime (not served, see ViewDataBinding): binds an inflated
 * layout through the app's mapper, androidx.databinding.DataBinderMapperImpl, which the data
 * binding build step writes for the app and which the runtime loads by that name.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** The binding of a layout root that carries its "layout/NAME_0" tag, made once per view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        for (DataBinderMapper mapper : getMappers()) {
            int layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                return (T) mapper.getDataBinder(null, root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    private static synchronized List<DataBinderMapper> getMappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                addMapper((DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // no layouts of the app use data binding
            }
        }
        return mappers;
    }

    private static void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }
}
