package com.belrebex.core.widget.tagview;

/**
 * Data for one FlowLayoutIconView entry; a blank icon hides the image.
 */
public interface IconTextItem {

    String getName();

    String getIcon();
}
