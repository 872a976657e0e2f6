package com.belrebex.core.widget.tagview;

/**
 * Data for one FlowLayoutTagView tag. The name is displayed and also used to match selections.
 */
public interface NamedItem {

    String getName();
}
