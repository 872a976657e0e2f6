package com.belrebex.qoffice.biz.im.adapter.smile;

import androidx.fragment.app.Fragment;

/**
 * Base for one page of the emoji panel; subclasses report their bar id and page layout type.
 */
public abstract class BaseSmileFragment extends Fragment {

    /**
     * 表情类型：smile_bar_...
     */
    public abstract int getSmileBarId();

    /**
     * 页面类型：1，两行四列
     */
    public abstract int getPageType();

    /** How many pages the panel takes in the smile pager. */
    public abstract int getPageCount();

}
