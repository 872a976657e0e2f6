/*
 * Plain holder for one bottom menu entry: two int values, icon and text, plus the listener run
 * when the entry is tapped.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.view.View;

/**
 * 底部菜单
 */
public class BottomMenu {
    public int icon;
    public int text;
    public View.OnClickListener clickListener;
}
