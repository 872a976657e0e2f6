/*
 * Describes a labelled group of shortcuts: its owner department, visible role, group type and
 * order, plus permission flags for delete, edit and rename. canDelete, canEdit and canRename turn
 * the int flags into booleans. Groups are identified by shortCutGroupId alone in equals and
 * hashCode, and clone copies the shortcut list element by element.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShortcutGroup implements Serializable, Cloneable {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_OP = 1;
    public static final int TYPE_TOOL = 2;
    public static final int TYPE_NORMAL = 3;
    public static final int TYPE_AD = 5;
    public static final int TYPE_TMP = 6; //临时允许快捷方式编辑
    public static final int TYPE_EDU = 7;
    /**
     * 快捷方式标签ID
     */
    private long shortCutGroupId;
    /**
     * 创建机构
     */
    private long deptId;
    /**
     * 可见角色id
     */
    private long roleId;
    /**
     * 类型：{@link #TYPE_ALL}, {@link #TYPE_OP}, {@link #TYPE_TOOL}
     */
    private int type;
    /**
     * 标签名称
     */
    private String name;
    /**
     * 标签内快捷方式
     */
    private ArrayList<Shortcut> shortCuts;
    /**
     * 是否能删除
     */
    private int isDelete;
    /**
     * 是否可编辑快捷方式
     */
    private int isEdit;
    /**
     * 是否可重命名
     */
    private int isRename;
    /**
     * 默认打开状态true
     */
    private boolean isExpand = true;
    /**
     * 排序
     */
    private int sequence;

    /**
     * uid defaults to an empty string and isExpand to true. The only constructor takes no
     * arguments, so every other field starts at 0 or null until it is set.
     */
    private String uid = "";

    private int isWhitePanel;


    /**
     * Only the value 1 grants the permission, while 0, 2 or any other value gives false. canEdit
     * and canRename follow the same rule.
     */
    public boolean canDelete() {
        return isDelete == 1;
    }

    public boolean canEdit() {
        return isEdit == 1;
    }

    public boolean canRename() {
        return isRename == 1;
    }

    /**
     * Compares shortCutGroupId only, after requiring the exact same class, so groups with the same
     * id but different names or contents are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShortcutGroup that = (ShortcutGroup) o;

        return shortCutGroupId == that.shortCutGroupId;

    }

    public long getDeptId() {
        return deptId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public int getIsRename() {
        return isRename;
    }

    public int getIsWhitePanel() {
        return isWhitePanel;
    }

    public String getName() {
        return name;
    }

    public long getRoleId() {
        return roleId;
    }

    public int getSequence() {
        return sequence;
    }

    public long getShortCutGroupId() {
        return shortCutGroupId;
    }

    public ArrayList<Shortcut> getShortCuts() {
        return shortCuts;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Folds the 64-bit id by XORing its high and low halves, consistent with equals. Example: id
     * 2^32 + 3 has high half 1 and low half 3, giving hash 2.
     */
    @Override
    public int hashCode() {
        return (int) (shortCutGroupId ^ (shortCutGroupId >>> 32));
    }

    /**
     * True only when type is TYPE_OP (1); TYPE_ALL, TYPE_TOOL and every other value give false.
     */
    public boolean isOrgCustom() {
        return type == TYPE_OP;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIsRename(int isRename) {
        this.isRename = isRename;
    }

    public void setIsWhitePanel(int isWhitePanel) {
        this.isWhitePanel = isWhitePanel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShortCutGroupId(long shortCutGroupId) {
        this.shortCutGroupId = shortCutGroupId;
    }

    public void setShortCuts(ArrayList<Shortcut> shortCuts) {
        this.shortCuts = shortCuts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Copies all fields shallowly, then replaces a non-empty shortCuts with a new list of cloned
     * Shortcut objects. A null or empty list stays shared, and null is returned if cloning throws.
     */
    @Override
    public ShortcutGroup clone() {
        try {
            ShortcutGroup group = (ShortcutGroup) super.clone();
            if (CollectionUtils.isNotEmptyCollection(shortCuts)) {
                group.shortCuts = new ArrayList<>();
                for (Shortcut shortcut : shortCuts) {
                    group.shortCuts.add(shortcut.clone());
                }
            }
            return group;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ShortcutGroup() {
    }

}
