/*
 * Builds the action list dialog for one cloud-disk entry, choosing which action labels appear from
 * the entry's state, whether it is a folder, the caller's role and the disk scene. buildMenuDialog
 * walks a decision tree and returns a ListDialog titled with the entry name and a creator
 * subtitle. buildShareMenuItems supplies the fuller action set used for manageable files in some
 * scenes. The dialog holds plain strings, so the click listener gets a position into exactly the
 * order built here.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class DiskFileMenus {

    /**
     * Returns a dialog whose items are resource strings in a fixed order. Manage rights come from
     * CloudDiskUtils.canManage on role and vo.uid. diskScene values 1, 2 and 4 are tested
     * specifically, and every other value follows the default branches.
     */
    public static ListDialog buildMenuDialog(DiskFileInfoVo vo, int role, int diskScene, boolean isPwdVerify,
                                             boolean onlyPublicFolder, Context context, AdapterView.OnItemClickListener listener) {
        String[] menuItems;
        // Any entry not in the FINISHED state gets only a delete item, whatever its type, role or
        // scene.
        if (vo.status != DiskFileState.FINISHED.value()) {
            menuItems = new String[]{context.getString(R.string.disk_menu_del)};
        } else {
            //正常状态的文件

            List<String> menuList = new ArrayList<>();
            if (vo.isDir) {
                // Folders get a share-link item in every scene except scene 1, and a collect or
                // uncollect toggle, chosen by isCollect, in every scene.
                if (diskScene != 1) {
                    menuList.add(context.getString(R.string.disk_file_share_url));
                }

                menuList.add(context.getString(vo.isCollect ? R.string.disk_rm_collection : R.string.disk_add_collection));

                // In scene 2, a user without manage rights whose entry is flagged isAdmin still
                // gets settings and rename, but not move or delete.
                if (diskScene == 2) {
                    if (CloudDiskUtils.canManage(role, vo.uid)) {
                        menuList.add(context.getString(R.string.disk_manager_setting));
                        menuList.add(context.getString(R.string.disk_menu_rename));
                        menuList.add(context.getString(R.string.disk_menu_move));
                        menuList.add(context.getString(R.string.disk_menu_del));
                    } else {
                        if (vo.isAdmin) {
                            menuList.add(context.getString(R.string.disk_manager_setting));
                            menuList.add(context.getString(R.string.disk_menu_rename));
                        }
                    }
                } else {
                    if (CloudDiskUtils.canManage(role, vo.uid)) {
                        menuList.add(context.getString(R.string.disk_menu_rename));
                        menuList.add(context.getString(R.string.disk_menu_move));
                        menuList.add(context.getString(R.string.disk_menu_del));
                    }
                }
            } else {
                // Files always start with the detail item, so position 0 is detail for every
                // finished file.
                menuList.add(context.getString(R.string.disk_menu_file_detail));
                if (CloudDiskUtils.canManage(role, vo.uid)) {
                    if (diskScene == 2) {
                        // With onlyPublicFolder set, a manageable file in scene 2 gets a fixed
                        // list with no safe-mode toggle.
                        if (onlyPublicFolder) {
                            menuList.add(context.getString(R.string.disk_file_share_url));
                            menuList.add(context.getString(vo.isCollect ? R.string.disk_rm_collection : R.string.disk_add_collection));
                            menuList.add(context.getString(R.string.disk_menu_rename));
                            menuList.add(context.getString(R.string.disk_menu_move));
                            menuList.add(context.getString(R.string.disk_menu_del));

                        } else {
                            if (vo.isSafe) {
                                menuList.add(context.getString(R.string.disk_safe_mode_off));
                            } else {
                                menuList.add(context.getString(R.string.disk_safe_mode_on));
                            }

                            // Share is inserted at index 1, between detail and the safe-mode
                            // toggle added just above. For example, a safe file with isCollect
                            // false gives detail, share link, safe mode off, add collection,
                            // rename, move, delete.
                            if (isPwdVerify || vo.isSafe) {
                                menuList.add(1, context.getString(R.string.disk_file_share_url));
                                menuList.add(context.getString(vo.isCollect ? R.string.disk_rm_collection : R.string.disk_add_collection));
                                menuList.add(context.getString(R.string.disk_menu_rename));
                                menuList.add(context.getString(R.string.disk_menu_move));
                                menuList.add(context.getString(R.string.disk_menu_del));
                            } else {
                                // Otherwise the full share set from buildShareMenuItems follows
                                // the safe-mode toggle.
                                menuList.addAll(DiskFileMenus.buildShareMenuItems(context, vo.shareType, vo.isCollect));
                            }
                        }

                    } else {
                        menuList.addAll(DiskFileMenus.buildShareMenuItems(context, vo.shareType, vo.isCollect));
                    }

                } else {
                    // Users without manage rights get the send-to-IM item only in two cases: in
                    // scene 2 when none of onlyPublicFolder, isPwdVerify and vo.isSafe holds, or
                    // in scene 4 when role is not 5. Share link and the collect toggle follow in
                    // every case.
                    if ((diskScene == 2 && !onlyPublicFolder && !isPwdVerify && !vo.isSafe)
                            || (diskScene == 4 && role != 5)) {
                        menuList.add(context.getString(R.string.disk_menu_send_im));
                    }

                    menuList.add(context.getString(R.string.disk_file_share_url));
                    menuList.add(context.getString(vo.isCollect ? R.string.disk_rm_collection : R.string.disk_add_collection));
                }
            }


            if (CollectionUtils.isNotEmptyCollection(menuList)) {
                // Online editing is appended last, only when all of these hold: one of these app
                // types, a non-folder entry that canWpsEdit reports editable, no password check,
                // safe mode off, and a user with manage rights.
                if ((CommonUtils.isHenanApp() || CommonUtils.isFirstAppType() || CommonUtils.isGuangxiApp() || CommonUtils.isJiangxiApp()) && !vo.isDir && vo.canWpsEdit() && !isPwdVerify
                        && !vo.isSafe && CloudDiskUtils.canManage(role, vo.uid))
                    menuList.add(context.getString(R.string.disk_edit_online));

                menuItems = new String[menuList.size()];
                menuList.toArray(menuItems);
            } else if (!vo.isDir) {
                menuItems = new String[]{context.getString(R.string.disk_menu_file_detail)};
            } else {
                menuItems = new String[0];
            }

        }
        // The subtitle is empty when userName is null or empty; otherwise it is a creator label
        // followed by the name.
        String userName = TextUtils.isEmpty(vo.userName) ? "" : "创建人：" + vo.userName;
        return new ListDialog(context, vo.name, userName, menuItems, listener);
    }


    /**
     * Builds the full share action list in a fixed order: send to IM, share link unless shareType
     * is 1, the collect toggle, send by mail, move, copy, rename and delete. With shareType 1 and
     * isCollect true that is seven items, starting with send to IM and then remove collection.
     */
    public static List<String> buildShareMenuItems(Context context, int shareType, boolean isCollect) {
        List<String> menuList = new ArrayList<>();
        menuList.add(context.getString(R.string.disk_menu_send_im));

        if (shareType != 1) {
            menuList.add(context.getString(R.string.disk_file_share_url));
        }
        menuList.add(context.getString(isCollect ? R.string.disk_rm_collection : R.string.disk_add_collection));
        menuList.add(context.getString(R.string.disk_menu_send_mail));
        menuList.add(context.getString(R.string.disk_menu_move));
        menuList.add(context.getString(R.string.disk_menu_copy));
        menuList.add(context.getString(R.string.disk_menu_rename));
        menuList.add(context.getString(R.string.disk_menu_del));
        return menuList;
    }
}
