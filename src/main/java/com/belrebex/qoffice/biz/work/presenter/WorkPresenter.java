package com.belrebex.qoffice.biz.work.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the work page's presenters.
 */
public class WorkPresenter {

    private WorkPresenter() {
    }

    /**
     * Leaves in {@code first} the items of all four lists in order (first, second, left, right);
     * null lists add nothing.
     */
    @SuppressWarnings("unchecked")
    public static void mergeLists(List first, List second, List left, List right) {
        List merged = new ArrayList();
        for (List list : new List[]{first, second, left, right}) {
            if (list != null) {
                merged.addAll(list);
            }
        }
        first.clear();
        first.addAll(merged);
    }
}
