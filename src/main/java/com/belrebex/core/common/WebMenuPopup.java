/*
 * Builds and shows a top-right popup menu for a web page and reports the chosen entry to a
 * listener as a string. The items are rebuilt from scratch on every show or setMenus call. With no
 * page-supplied menus, a built-in set of entries is shown and a tap reports the tapped item's
 * content. Otherwise there is one entry per WebMenu, and a tap reports that menu's action. The
 * action field decides both the delete-or-collect entry in the built-in set and which page menu is
 * preselected.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class WebMenuPopup {

    private Context context;
    private TopRightPopupMenu popup;
    private OnActionListener listener;
    private List<WebMenu> menus;
    //通过action传进来的菜单需要做默认选中的处理
    private String action;

    public WebMenuPopup(Context context, List<WebMenu> menus, String action, OnActionListener listener) {
        this.context = context;
        this.menus = menus;
        this.action = action;
        this.listener = listener;
    }

    /**
     * Replaces any earlier popup with a new one built from the current menus and action; show and
     * setMenus both call it first.
     */
    private void buildMenu() {
        List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
        // Stays -1, meaning no preselection, for the built-in menu and whenever no page menu name
        // equals action.
        int index = -1;
        // Null or empty page menus fall back to the built-in entries; their order matters because
        // the click handler maps the tapped position back into menuItems.
        if (menus == null || menus.size() == 0) {
            // The two send entries are added only for a logged-in account.
            if (AccountManager.getInstance().isLoggedIn()) {
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_wo2), context.getString(R.string.webview_send)));
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_gongzuoquan_fill), context.getString(R.string.webview_send_circle)));
            }
            // The two share entries are added only when a ShareLauncher service is registered
            // under the key "share".
            if (com.sankuai.waimai.router.Router.getService(ShareLauncher.class, "share") != null) {
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_pengyouquan), context.getString(R.string.webview_pengyouquan)));
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_weixin), context.getString(R.string.webview_weixin)));
            }

            // A non-empty action swaps the collect entry for a delete entry.
            if (!TextUtils.isEmpty(action)) {
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_yishanchu), context.getString(R.string.delete)));
            } else {
                menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_shoucang), context.getString(R.string.webview_collect)));
            }
            menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_liulanqi), context.getString(R.string.webview_open)));
            menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_lianjie), context.getString(R.string.webview_copy)));
            menuItems.add(new TopRightPopupMenu.MenuItem(context.getString(R.string.icon_font_shuaxin), context.getString(R.string.refresh)));
        } else {
            // Page menus keep their list order, so a tapped position indexes menus directly; only
            // content is set on each item, with no icon.
            int count = menus.size();
            for (int i = 0; i < count; i++) {
                WebMenu menu = menus.get(i);
                TopRightPopupMenu.MenuItem menuItem = new TopRightPopupMenu.MenuItem();
                menuItem.content = menu.getName();
                menuItems.add(menuItem);

                // If several names equal action, the last match wins, e.g. names [A, B, A] with
                // action A give index 2.
                if (!TextUtils.isEmpty(action) && menu.getName().equals(action)) {
                    index = i;
                }
            }
        }


        // The lambda reads popup, which is assigned by the time any tap arrives; it dismisses
        // first, then reports.
        popup = new TopRightPopupMenu(context, menuItems, v -> {
            popup.dismiss();
            // The view tag is treated as the tapped item's position in menuItems, which lines up
            // with its position in menus.
            int i = (int) v.getTag();
            // Repeats the null-or-empty test used while building, evaluated on menus as they are
            // at tap time.
            if (menus != null && menus.size() > 0) {
                WebMenu menu = menus.get(i);
                // A page menu with no action, or a missing listener, makes the tap only close the
                // popup.
                if (TextUtils.isEmpty(menu.getAction()) || listener == null) {
                    return;
                }
                listener.onMenuSelected(menu.getAction());
            } else {
                TopRightPopupMenu.MenuItem item = menuItems.get(i);
                if (listener != null) {
                    listener.onMenuSelected(item.content);
                }
            }
        });
        popup.setSelectedIndex(index);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        if (popup != null) {
            return popup.isShowing();
        }
        return false;
    }

    /**
     * Rebuilds the popup right away but does not show it.
     */
    public void setMenus(List<WebMenu> menus) {
        this.menus = menus;
        buildMenu();
    }

    /**
     * Only stores the value; it affects the menu at the next rebuild, e.g. via show or setMenus.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Rebuilding on every show rereads login state, share availability and action each time.
     */
    public void show(View anchor) {
        buildMenu();
        if (popup != null) {
            // context must be an AppBaseActivity here, or the cast throws ClassCastException.
            popup.showAlignedEnd(anchor, (AppBaseActivity) context);
        }
    }

    /**
     * Receives the menu's action for page menus, or the item content for built-in entries.
     */
    public interface OnActionListener {
        void onMenuSelected(String action);
    }

}
