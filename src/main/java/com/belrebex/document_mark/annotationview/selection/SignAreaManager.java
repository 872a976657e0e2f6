/*
 * Holds the sign areas built from a list of rects and tracks which one is selected, with the first
 * area selected at the start. onTouch maps a touch from screen to content coordinates through the
 * viewport and selects the first area whose bounds contain it. A miss clears the selection unless
 * multiSelect is set. setViewport must be called before onTouch or any drawing, since it lays out
 * every area and provides the coordinate mapping. Both draw passes paint the selected area last so
 * it sits on top.
 */
package com.belrebex.document_mark.annotationview.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.document_mark.annotationview.ZoomPanState;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SignAreaManager {
    private SignArea2 selectedArea;
    private List<SignArea2> areas = new ArrayList<>();
    private ZoomPanState viewport;
    /**
     * Also passed to each area as its fixed flag.
     */
    private boolean multiSelect;

    public SignAreaManager(Context context, List<RectF> list, boolean multiSelect) {
        this.multiSelect = multiSelect;
        for (int i = 0; i < list.size(); i++) {
            RectF rect = list.get(i);
            SignArea2 area = new SignArea2(context, rect, multiSelect);
            if (i == 0) {
                area.setSelected(true);
                selectedArea = area;
            }
            areas.add(area);
        }
    }

    /**
     * Returns true only on a hit and returns false at once for an empty list, without touching the
     * viewport. Touching the area that is already selected deselects it and then selects it again,
     * so it stays selected.
     */
    public boolean onTouch(MotionEvent e) {
        if (CollectionUtils.isEmptyCollection(areas)) {
            return false;
        }
        float x = e.getX();
        float y = e.getY();

        PointF pointF = viewport.screenToContent(x, y);
        String message = "~~~~ downSelect pointF x:" + pointF.x + " y:" + pointF.y;


        // Areas are tested in list order, so where two overlap, the earlier one wins.
        for (int i = 0; i < areas.size(); i++) {
            SignArea2 area = areas.get(i);
            if (area.getBounds().contains(pointF.x, pointF.y)) {
                if (selectedArea != null) {
                    selectedArea.setSelected(false);
                }
                selectedArea = area;
                area.setSelected(true);
                return true;
            }
        }
        // With multiSelect a miss keeps the current selection; without it, nothing stays selected.
        if (!multiSelect) {
            if (selectedArea != null) {
                selectedArea.setSelected(false);
            }
            selectedArea = null;
        }
        return false;
    }

    /**
     * Punches out each area's fill, holding back the first selected area found and drawing it
     * after all the others.
     */
    public void drawAreas(Canvas canvas) {
        SignArea2 selected = null;
        for (SignArea2 area : areas) {
            if (selected == null && area.isSelected()) {
                selected = area;
                continue;
            }
            area.drawFill(canvas);
        }
        if (selected != null) {
            selected.drawFill(canvas);
        }
    }

    /**
     * Same order for outlines and labels, so the selected area's tab is drawn over any neighbor it
     * overlaps.
     */
    public void drawAreaContents(Canvas canvas) {
        SignArea2 selected = null;
        for (SignArea2 area : areas) {
            if (selected == null && area.isSelected()) {
                selected = area;
                continue;
            }
            area.draw(canvas);
        }
        if (selected != null) {
            selected.draw(canvas);
        }
    }

    /**
     * Null when nothing is selected; otherwise the area's own list, so changes go straight into
     * it.
     */
    public LinkedList<StrokeGroup> getSelectedStrokes() {
        if (selectedArea != null) {
            return selectedArea.getStrokes();
        }
        return null;
    }

    public SignArea2 getSelectedArea() {
        return selectedArea;
    }

    /**
     * Membership uses List.contains, which compares by equals.
     */
    public SignArea2 findAreaOf(StrokeGroup hw) {
        for (SignArea2 area : areas) {
            if (area.getStrokes().contains(hw)) {
                return area;
            }
        }
        return null;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Every area is laid out again on each call because its drawn rect depends on the viewport
     * margins.
     */
    public void setViewport(ZoomPanState viewport) {
        this.viewport = viewport;
        for (SignArea2 area : areas) {
            area.layout(viewport);
        }
    }
}
