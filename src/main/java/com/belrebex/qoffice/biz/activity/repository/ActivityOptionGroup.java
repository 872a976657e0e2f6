/*
 * Holds one serializable filter group: a type code, a title, the options it offers, the options
 * chosen from them, and an optional long range. The selected list is created lazily, so every
 * mutator and getSelected first makes sure it exists. Callers read the selection back as typed
 * lists, which keep only the values whose runtime type matches. getSelected falls back to the
 * first option when nothing is chosen, and that choice is written into the selection. After such a
 * call, isSelectionEmpty returns false.
 */
package com.belrebex.qoffice.biz.activity.repository;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.tagview.NamedItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityOptionGroup implements Serializable {
    private int           type;
    private String        title;
    private List<Option>  options;
    /**
     * Options in their selection order. Stays null until a method first touches it, and may hold
     * the same option more than once.
     */
    private List<Option>  selected;
    
    /**
     * A plain pair of range values that nothing in this class sets or checks apart from its
     * accessors. Both start at 0.
     */
    private long          rangeStart;
    private long          rangeEnd;
    
    /**
     * A display name paired with a value of any type. Option does not override equals, so
     * comparisons such as List.remove match by identity.
     */
    public static class Option implements NamedItem, Serializable {
        private String name;
        private Object value;
        
        public Option(String name, Object value) {
            this.name = name;
            this.value = value;
        }
        
        public Object getValue() {
            return value;
        }
        
        @Override
        public String getName() {
            return name;
        }
    }
    
    public ActivityOptionGroup(int type, String title, List<Option> options) {
        this.type = type;
        this.title = title;
        this.options = options;
    }
    
    /**
     * Appends the option at idx to the selection. An index at or past the end of options, or a
     * null or empty options list, leaves the selection unchanged. Earlier choices are kept, so
     * calling this twice with the same idx adds that option twice.
     */
    public void selectByIndex(int idx) {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        
        if (!CollectionUtils.isEmptyCollection(options) && options.size() > idx) {
            selected.add(options.get(idx));
        }
    }
    
    /**
     * Appends without checking for duplicates or whether opt belongs to this group's options.
     */
    public void addSelected(Option opt) {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        
        selected.add(opt);
    }
    
    public void clearSelected() {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        
        selected.clear();
    }
    
    public long getRangeStart() {
        return rangeStart;
    }
    
    public long getRangeEnd() {
        return rangeEnd;
    }
    
    public List<Option> getOptions() {
        return options;
    }
    
    /**
     * Builds a new list on each call from the selected values that are Integer instances. For
     * example, with options of values 3 and 5L both selected, this returns [3], and
     * getSelectedLongs returns [5].
     */
    public ArrayList<Integer> getSelectedIntegers() {
        ArrayList<Integer> result = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(selected)) {
            for (Option o: selected) {
                if (o.getValue() instanceof Integer) {
                    result.add((Integer) o.getValue());
                }
            }
        }
        
        return result;
    }
    
    /**
     * When the selection is empty and options has entries, the first option is added to the
     * selection and stays there. The returned list is the live selection, not a copy.
     */
    public List<Option> getSelected() {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        
        if (CollectionUtils.isEmptyCollection(selected) && options.size()>0) {
            selected.add(options.get(0));
        }
        
        return selected;
    }
    
    public ArrayList<Long> getSelectedLongs() {
        ArrayList<Long> result = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(selected)) {
            for (Option o: selected) {
                if (o.getValue() instanceof Long) {
                    result.add((Long) o.getValue());
                }
            }
        }
        
        return result;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * This does not apply the first-option default, so it can return true before getSelected is
     * called and false after.
     */
    public boolean isSelectionEmpty() {
        return CollectionUtils.isEmptyCollection(selected);
    }
    
    /**
     * Removes only the first occurrence of that exact Option instance. An option that is not
     * selected leaves the list as it is.
     */
    public void removeSelected(Option opt) {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        
        selected.remove(opt);
    }
    
    public void setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
    }
    
    public void setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }
}
