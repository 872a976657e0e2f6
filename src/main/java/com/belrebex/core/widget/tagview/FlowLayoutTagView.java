/*
 * Shows named items as selectable bordered text tags in a FlowLayout, with multi-select and an
 * optional exclusive tag. selectedTags maps tag index to item and holds the selection. renderTags
 * rebuilds one TextView per tag from tags and selectedTags, and each click handler updates both
 * the map and the views' selected state before notifying OnTagClickListener. When an exclusive tag
 * is set, it is selected alone and comes back on its own when the last other tag is deselected.
 * setEnabled stores a flag that renderTags applies, so it takes effect on the next data setter
 * call.
 */
package com.belrebex.core.widget.tagview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有边框的标签列表视图
 * <p>
 */
public class FlowLayoutTagView<T extends NamedItem> extends FlowLayout {

    protected Context context;

    protected List<T> tags = new ArrayList<>();
    /**
     * Keyed by position in tags, not by item, so selections refer to indexes; setData replaces
     * tags without clearing this map, so earlier selections keep their indexes.
     */
    private Map<Integer, T> selectedTags = new HashMap<>();

    private int tagPadding;
    private boolean enabled = true;
    /**
     * -1 means no exclusive tag; any other value must be a valid index into tags, because click
     * handling calls tagViews.get(exclusiveIndex).
     */
    private int exclusiveIndex = - 1;

    private OnTagClickListener tagListener;
    private Resources resources;
    /**
     * Parallel to tags: view i shows tag i, which lets click handlers reach the exclusive tag's
     * view by index.
     */
    private List<TextView> tagViews;

    public FlowLayoutTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        CommonUtils.dipToPx(context, 6);
        tagPadding = CommonUtils.dipToPx(this.context, 3);
        resources = this.context.getResources();
        tagViews = new ArrayList<>();
    }

    /**
     * 渲染标签
     */
    private void renderTags() {
        removeAllViews();
        tagViews.clear();

        if (CollectionUtils.isEmptyCollection(tags)) {
            return;
        }

        // The 10dp horizontal padding also serves as each tag's right margin, and 60dp is the
        // minimum tag width.
        int padding = CommonUtils.dipToPx(context, 10);
        int minTagSize = CommonUtils.dipToPx(context, 60);
        for (int index = 0; index < tags.size(); ++index) {
            TextView tv = new TextView(context);
            tv.setId(R.id.add_room_tag_view_name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setTextColor(resources.getColor(R.color.c_dark));
            tv.setPadding(padding, tagPadding, padding, tagPadding);
            MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, CommonUtils.dipToPx(context, 5), padding, 0);
            tv.setLayoutParams(layoutParams);
            tv.setMinWidth(minTagSize);
            String name = tags.get(index).getName();
            tv.setBackgroundDrawable(DrawableUtils.createStateListDrawableRes(context
                    ,3, - 1, R.color.c_gray1,  R.color.c_gray1,
                    R.color.c_gray1,  R.color.c_gray1,
                    R.color.c_brand,  R.color.c_brand));
            tv.setText(name);
            // The initial selected look comes from selectedTags, so selections set before
            // rendering show up.
            setTagSelected(tv, isTagSelected(index));

            final int position = index;
            tv.setOnClickListener(v -> {
                // Clicking the exclusive tag selects it alone and clears every other view, even if
                // it was already selected; the listener still gets onTagSelected.
                if (exclusiveIndex == position) { // 点击独占标签
                    selectedTags.clear();
                    selectedTags.put(exclusiveIndex, tags.get(exclusiveIndex));
                    for (TextView tagView : tagViews) {
                        setTagSelected(tagView, false);
                    }
                    setTagSelected((TextView) tv, true);
                    if (tagListener != null) {
                        tagListener.onTagSelected(position);
                    }
                } else {
                    boolean isSelected = isTagSelected(position);
                    setTagSelected((TextView) tv, !isSelected);
                    // Deselect path. Example with tags A, B, C and exclusiveIndex 0: the selection
                    // is {B}; tapping B removes 1, the map becomes empty, so A's view and entry 0
                    // are restored before onTagDeselected(1).
                    if (isSelected) {
                        selectedTags.remove(position);
                        if (exclusiveIndex >= 0 && CollectionUtils.isEmptyMap(selectedTags)) { // 点击最后一个标签，回到选中默认的独占标签上
                            setTagSelected(tagViews.get(exclusiveIndex), true);
                            selectedTags.put(exclusiveIndex, tags.get(exclusiveIndex));
                        }
                        if (tagListener != null) {
                            tagListener.onTagDeselected(position);
                        }
                    } else {
                        // Selecting a normal tag drops the exclusive one first; with
                        // exclusiveIndex -1 the remove finds no key and the view step is skipped.
                        // Example: selection {A} with A exclusive; tapping C leaves {C}.
                        selectedTags.remove(exclusiveIndex);
                        if (exclusiveIndex >= 0) {
                            setTagSelected(tagViews.get(exclusiveIndex), false);
                        }
                        selectedTags.put(position, tags.get(position));
                        if(tagListener != null) {
                            tagListener.onTagSelected(position);
                        }
                    }
                }
            });
            // Uses the enabled flag stored at render time; setEnabled does not touch views that
            // are already added.
            tv.setEnabled(enabled);
            addView(tv);
            tagViews.add(tv);
        }
    }

    /**
     * A tag counts as selected when the map holds a non-null entry for its index.
     */
    private boolean isTagSelected(int index) {
        return selectedTags.get(index) != null;
    }

    /**
     * Keeps the view's selected state, which the state-list background reads, in step with its
     * text color.
     */
    private void setTagSelected(TextView tv, boolean isSelected) {
        tv.setSelected(isSelected);
        if (isSelected) {
            tv.setTextColor(resources.getColor(R.color.c_white));
        } else {
            tv.setTextColor(resources.getColor(R.color.c_dark));
        }
    }

    /**
     * 获取选中的标签
     * @return
     */
    public List<T> getData() {
        // Walks indexes in tag order, so the result follows display order rather than click order;
        // entries whose indexes lie beyond the current tags list are left out.
        List<T> data = new ArrayList<>();
        for (int index = 0; index < tags.size(); ++index) {
            if (selectedTags.get(index) != null) {
                data.add(selectedTags.get(index));
            }
        }
        return data;
    }

    

    
    /**
     * 设置多个标签数据
     * @param allTags
     */
    public void setDataWithSelection(List<T> allTags, List<T> selectTags) {
        // Replaces both the tag list and the selection, then renders once.
        tags.clear();
        if (CollectionUtils.isNotEmptyCollection(allTags)) {
            tags.addAll(allTags);
        }

        selectedTags.clear();
        // Matches by name, so a tag counts as selected when any item in selectTags has an equal,
        // non-blank name; duplicate names in allTags are all selected.
        if (!CollectionUtils.isEmptyCollection(selectTags)) {
            for (int index = 0; index < allTags.size(); ++index) {
                for(T tag : selectTags) {
                    if (!TextUtil.isBlank(tag.getName())
                            && tag.getName().equals(allTags.get(index).getName())) {
                        selectedTags.put(index, allTags.get(index));
                    }
                }
            }
        }
        renderTags();
    }


    /**
     * 设置多个标签数据
     * @param tags
     */
    public void setData(List<T> tags) {
        this.tags.clear();
        if (CollectionUtils.isNotEmptyCollection(tags)) {
            this.tags.addAll(tags);
        }
        renderTags();
    }

    /**
     * 设置独占的标签 如无标签独占则默认无独占项
     */
    public void setExclusiveIndex(int index) {
        // Read at click time, not at render time, so changing it needs no re-render; -1 turns
        // exclusive behavior off.
        exclusiveIndex = index;
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the flag for the next renderTags; the view's own enabled state is not
        // changed.
        this.enabled = enabled;
    }

    public interface OnTagClickListener {
        void onTagDeselected(int position);
        void onTagSelected(int position);

    }
    /**
     * tags 待选择数据
     * @param selectMap 选择数据
     */
    public void setSelectMap(List<T> selectMap) {
        // Adds to the existing selection instead of replacing it, matching names against the
        // current tags, then re-renders; null or empty input does nothing.
        if (CollectionUtils.isEmptyCollection(selectMap)) {
            return;
        }
        for (int index = 0; index < tags.size(); ++index) {
            for(T map : selectMap) {
                if (map.getName().equals(tags.get(index).getName())) {
                    selectedTags.put(index,tags.get(index));
                }
            }
        }
        renderTags();
    }



    public void setOnItemClickListener(OnTagClickListener tagListener) {
        this.tagListener = tagListener;
    }
}
