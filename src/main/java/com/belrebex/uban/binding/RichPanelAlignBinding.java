/*
 * Binds a panel of alignment, section and row-spacing controls whose layout is inflated straight
 * into a caller's container. inflate adds the layout's views to the given parent and then searches
 * that parent. So the twelve fields point into the parent's tree, and rootView is the parent
 * rather than a new root. bind fails with a NullPointerException naming the first ID it cannot
 * find.
 */
package com.belrebex.uban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

/**
 * A view binding class for the resource layout/rich_panel_align.xml.
 *
 * Rather than instantiating instances of this class directly,
 * use the static <code>inflate()</code> method {@link #inflate(LayoutInflater, ViewGroup)}.
 *
 * <p>
 * This class also contains the IDs for views in the layout that have
 * an ID attribute.  These are bound to the following fields:
 * <ul>
 *   <li>{@link #alignIcon1}</li>
 *   <li>{@link #alignIcon2}</li>
 *   <li>{@link #alignIcon3}</li>
 *   <li>{@link #sectionIcon1}</li>
 *   <li>{@link #sectionIcon2}</li>
 *   <li>{@link #sectionIcon3}</li>
 *   <li>{@link #sectionIcon4}</li>
 *   <li>{@link #rowSpacing1}</li>
 *   <li>{@link #rowSpacing2}</li>
 *   <li>{@link #rowSpacing3}</li>
 *   <li>{@link #rowSpacing4}</li>
 *   <li>{@link #rowSpacing5}</li>
 * </ul>
 */
public final class RichPanelAlignBinding {

    /**
     * Holds whatever view bind searched. After inflate, this is the container the panel was added
     * to.
     */
    private final View rootView;

    public final FontIcon alignIcon1;

    public final FontIcon alignIcon2;

    public final FontIcon alignIcon3;

    public final FontIcon sectionIcon1;

    public final FontIcon sectionIcon2;

    public final FontIcon sectionIcon3;

    public final FontIcon sectionIcon4;

    public final TextView rowSpacing1;

    public final TextView rowSpacing2;

    public final TextView rowSpacing3;

    public final TextView rowSpacing4;

    public final TextView rowSpacing5;

    private RichPanelAlignBinding(View rootView, FontIcon alignIcon1,
            FontIcon alignIcon2, FontIcon alignIcon3,
            FontIcon sectionIcon1, FontIcon sectionIcon2,
            FontIcon sectionIcon3, FontIcon sectionIcon4,
            TextView rowSpacing1, TextView rowSpacing2, TextView rowSpacing3,
            TextView rowSpacing4, TextView rowSpacing5) {
        this.rootView = rootView;
        this.alignIcon1 = alignIcon1;
        this.alignIcon2 = alignIcon2;
        this.alignIcon3 = alignIcon3;
        this.sectionIcon1 = sectionIcon1;
        this.sectionIcon2 = sectionIcon2;
        this.sectionIcon3 = sectionIcon3;
        this.sectionIcon4 = sectionIcon4;
        this.rowSpacing1 = rowSpacing1;
        this.rowSpacing2 = rowSpacing2;
        this.rowSpacing3 = rowSpacing3;
        this.rowSpacing4 = rowSpacing4;
        this.rowSpacing5 = rowSpacing5;
    }

    /**
     * parent is required because the layout's views are added straight into it. A null parent is
     * rejected before any inflation, with the message "parent".
     */
    public static RichPanelAlignBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, so its result is not
        // kept. The new views end up as parent's children.
        inflater.inflate(R.layout.rich_panel_align, parent);
        // Because the whole parent is searched, a view already in that container with one of these
        // IDs can be the one bound: findViewById returns the first match it reaches.
        return bind(parent);
    }

    public static RichPanelAlignBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. id keeps the failing ID for the
        // error below.
        missingId: {
            // Looks up the three alignment icons first, then the four section icons, then the five
            // row-spacing texts, matching the constructor's parameter order.
            id = R.id.fi_align_1;
            FontIcon alignIcon1 = rootView.findViewById(id);
            if (alignIcon1 == null) {
                break missingId;
            }

            id = R.id.fi_align_2;
            FontIcon alignIcon2 = rootView.findViewById(id);
            if (alignIcon2 == null) {
                break missingId;
            }

            id = R.id.fi_align_3;
            FontIcon alignIcon3 = rootView.findViewById(id);
            if (alignIcon3 == null) {
                break missingId;
            }

            id = R.id.fi_section_1;
            FontIcon sectionIcon1 = rootView.findViewById(id);
            if (sectionIcon1 == null) {
                break missingId;
            }

            id = R.id.fi_section_2;
            FontIcon sectionIcon2 = rootView.findViewById(id);
            if (sectionIcon2 == null) {
                break missingId;
            }

            id = R.id.fi_section_3;
            FontIcon sectionIcon3 = rootView.findViewById(id);
            if (sectionIcon3 == null) {
                break missingId;
            }

            id = R.id.fi_section_4;
            FontIcon sectionIcon4 = rootView.findViewById(id);
            if (sectionIcon4 == null) {
                break missingId;
            }

            id = R.id.tv_row_spacing_1;
            TextView rowSpacing1 = rootView.findViewById(id);
            if (rowSpacing1 == null) {
                break missingId;
            }

            id = R.id.tv_row_spacing_2;
            TextView rowSpacing2 = rootView.findViewById(id);
            if (rowSpacing2 == null) {
                break missingId;
            }

            id = R.id.tv_row_spacing_3;
            TextView rowSpacing3 = rootView.findViewById(id);
            if (rowSpacing3 == null) {
                break missingId;
            }

            id = R.id.tv_row_spacing_4;
            TextView rowSpacing4 = rootView.findViewById(id);
            if (rowSpacing4 == null) {
                break missingId;
            }

            id = R.id.tv_row_spacing_5;
            TextView rowSpacing5 = rootView.findViewById(id);
            if (rowSpacing5 == null) {
                break missingId;
            }

            // Reached only when all twelve views were found. No cast is needed, since rootView
            // stays a plain View.
            return new RichPanelAlignBinding(rootView, alignIcon1, alignIcon2, alignIcon3,
                    sectionIcon1, sectionIcon2, sectionIcon3, sectionIcon4, rowSpacing1, rowSpacing2,
                    rowSpacing3, rowSpacing4, rowSpacing5);
        }
        // The message carries the resource name of the missing ID. For example, if only the
        // fi_section_3 view is absent, it ends with id/fi_section_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
