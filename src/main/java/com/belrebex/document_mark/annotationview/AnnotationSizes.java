/*
 * Pixel sizes for annotation drawing, converted from dp when the interface first initializes.
 */
package com.belrebex.document_mark.annotationview;

import com.belrebex.base.core.utils.CommonUtils;

public interface AnnotationSizes {
    int ITEM_SIZE = computeItemSize();
    int BORDER_WIDTH = CommonUtils.dpToPxDefault(5);
    int LINE_WIDTH = CommonUtils.dpToPxDefault(2);

    static  int computeItemSize() {
        int size = CommonUtils.dpToPxDefault(80);
        // Replaces the 80dp value, so only 60dp counts.
        size = CommonUtils.dpToPx(60.0F);
        return size;
    }
}
