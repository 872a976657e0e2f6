/*
 * Maps four layout resources to their data-binding classes for the androidx data binding runtime.
 * A layout id is first turned into a small code through layoutCodes. getDataBinder then checks
 * that the view's tag names the expected layout variant and builds the matching binding, and
 * getLayoutId does the reverse lookup from tag to layout id. Each layout appears in layoutCodes,
 * the switch and LayoutTagMap, so adding or removing a layout means editing all three together.
 */
package com.belrebex.uban;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrebex.sdcy.R;
import com.belrebex.uban.binding.CommentItemBinding;
import com.belrebex.uban.binding.ShortcutEditItemBinding;
import com.belrebex.uban.binding.ShortcutIconBinding;
import com.belrebex.uban.binding.ShortcutSelectBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps each layout id to a code from 1 to 4. Code 0 is left free because SparseIntArray.get
     * returns 0 for a missing key.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(4);

    static {
        layoutCodes.put(R.layout.activity_edit_tool_select_item, 1);
        layoutCodes.put(R.layout.fragment_circle_status_list_item, 2);
        layoutCodes.put(R.layout.fragment_search_tool_item, 3);
        layoutCodes.put(R.layout.fragment_sort_tool_item, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the data binding library's base adapters mapper as a dependency, so its bindings
        // are looked up alongside these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {

        // An unknown layout id yields 0, which skips the whole block and ends in the null return.
        int code = layoutCodes.get(layoutId);
        if (code > 0) {
            final Object tag = view.getTag();
            // The tag carries the layout name and variant, so a view without a tag cannot be
            // matched and is rejected outright.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (code) {
                case 1: {
                    // Only the _0 variant of each layout is accepted, and an exact tag match
                    // decides whether a binding is built or an exception is thrown.
                    if ("layout/activity_edit_tool_select_item_0".equals(tag)) {
                        return new ShortcutIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_tool_select_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_circle_status_list_item_0".equals(tag)) {
                        return new CommentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_circle_status_list_item is invalid. Received: " + tag);
                }
                // Example: layoutId fragment_search_tool_item gives code 3, and only the tag
                // "layout/fragment_search_tool_item_0" builds a ShortcutSelectBinding. Any other
                // tag throws an IllegalArgumentException that names the tag received.
                case 3: {
                    if ("layout/fragment_search_tool_item_0".equals(tag)) {
                        return new ShortcutSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_tool_item is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_sort_tool_item_0".equals(tag)) {
                        return new ShortcutEditItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sort_tool_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts absent from layoutCodes.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] view, int layoutId) {

        //check if exist merge layout
        if (view != null && view.length != 0) {
            int code = layoutCodes.get(layoutId);
            if (code > 0) {
                // Checks only the first view's tag, and only for layouts in layoutCodes; a missing
                // tag throws.
                final Object tag = view[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // Every path returns null, so this mapper builds no binding from an array of root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // LayoutTagMap is a separate nested class, so its map is built only on the first
        // getLayoutId call that reaches it.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutTagMap {

        /**
         * Maps each tag to its layout id, the inverse of the tags tested in getDataBinder.
         */
        final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

        static {
            tagToLayoutId.put("layout/activity_edit_tool_select_item_0", R.layout.activity_edit_tool_select_item);
            tagToLayoutId.put("layout/fragment_circle_status_list_item_0", R.layout.fragment_circle_status_list_item);
            tagToLayoutId.put("layout/fragment_search_tool_item_0", R.layout.fragment_search_tool_item);
            tagToLayoutId.put("layout/fragment_sort_tool_item_0", R.layout.fragment_sort_tool_item);
        }
    }
}
