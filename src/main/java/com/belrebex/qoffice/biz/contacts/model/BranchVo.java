/*
 * Holds one department of an organisation and moves it between forms. Server objects fill it
 * through setFromNet, and the Department, EDUDepartment and ShareDepartment rows are built by the
 * builder methods and read back by the setFromDb overloads. Android passes it between components
 * as a Parcelable. Identity is the pair orgId and departmentId, which equals, hashCode,
 * getSelectId and getTag build on. The ancestor chain is kept as a comma-separated string and
 * split on demand.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.db.entity.ShareDepartment;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.db.generator.EDUDepartment;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BranchVo implements Parcelable, Serializable, Selectable, IBranchVo {

    public long userCounts;
    @Expose
    public long orgId;
    @Expose
    public long departmentId;
    @Expose
    public String name;
    /**
     * Comma-separated ancestor ids such as "1,5,9", parsed by getParents and getParentIdList.
     */
    @Expose
    public String parentIds;
    public String description;
    @Expose
    public long parentId;
    public int sequence;
    public long version;
    public String orgName;
    /**
     * No conversion, setFromDb overload or parcel copies this field, so a parceled copy comes back
     * false.
     */
    public boolean isFrequent = false;
    /**
     * Copied to and from Department and EDUDepartment and taken from DepartmentVo, but not copied
     * to ShareDepartment or the parcel. A parceled copy comes back with the default 0.
     */
    public int type = 0;

    public BranchVo() {
    }

    /**
     * Builds a new Department row from every stored field, including type.
     */
    public Department getFromDb() {
        Department departmentDb = new Department();
        departmentDb.setName(name);
        departmentDb.setDescription(description);
        departmentDb.setOrgId(orgId);
        departmentDb.setDepartmentId(departmentId);
        departmentDb.setParentId(parentId);
        departmentDb.setParentIds(parentIds);
        departmentDb.setSequence(sequence);
        departmentDb.setUserCounts(userCounts);
        departmentDb.setOrgName(orgName);
        departmentDb.setVersion(version);
        departmentDb.setType(type);
        return departmentDb;
    }

    /**
     * Same field set as getFromDb, for the education department row.
     */
    public EDUDepartment getEDUDeptFromDb() {
        EDUDepartment departmentDb = new EDUDepartment();
        departmentDb.setName(name);
        departmentDb.setDescription(description);
        departmentDb.setOrgId(orgId);
        departmentDb.setDepartmentId(departmentId);
        departmentDb.setParentId(parentId);
        departmentDb.setParentIds(parentIds);
        departmentDb.setSequence(sequence);
        departmentDb.setUserCounts(userCounts);
        departmentDb.setOrgName(orgName);
        departmentDb.setVersion(version);
        departmentDb.setType(type);
        return departmentDb;
    }

    /**
     * Same as getFromDb, except that type is not copied.
     */
    public ShareDepartment getShareDeptFromDb() {
        ShareDepartment departmentDb = new ShareDepartment();
        departmentDb.setName(name);
        departmentDb.setDescription(description);
        departmentDb.setOrgId(orgId);
        departmentDb.setDepartmentId(departmentId);
        departmentDb.setParentId(parentId);
        departmentDb.setParentIds(parentIds);
        departmentDb.setSequence(sequence);
        departmentDb.setUserCounts(userCounts);
        departmentDb.setOrgName(orgName);
        departmentDb.setVersion(version);
        return departmentDb;
    }

    /**
     * Leaves every other field at its default, so parentIds is null and getParents returns null.
     */
    public BranchVo(long orgId, long departmentId, String name) {
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.name = name;
    }

    /**
     * Overwrites this object in place and returns it, so new BranchVo().setFromDb(row) can be
     * chained.
     */
    public BranchVo setFromDb(Department departmentDb) {
        name = departmentDb.getName();
        orgId = departmentDb.getOrgId();
        departmentId = departmentDb.getDepartmentId();
        description = departmentDb.getDescription();
        parentId = departmentDb.getParentId();
        sequence = departmentDb.getSequence();
        parentIds = departmentDb.getParentIds();
        userCounts = departmentDb.getUserCounts();
        orgName = departmentDb.getOrgName();
        version = departmentDb.getVersion();
        type = departmentDb.getType();
        return this;
    }

    public BranchVo setFromDb(EDUDepartment departmentDb) {
        name = departmentDb.getName();
        orgId = departmentDb.getOrgId();
        departmentId = departmentDb.getDepartmentId();
        description = departmentDb.getDescription();
        parentId = departmentDb.getParentId();
        sequence = departmentDb.getSequence();
        parentIds = departmentDb.getParentIds();
        userCounts = departmentDb.getUserCounts();
        orgName = departmentDb.getOrgName();
        version = departmentDb.getVersion();
        type = departmentDb.getType();
        return this;
    }

    /**
     * Reads the same fields as the other overloads except type, which keeps its current value.
     */
    public BranchVo setFromDb(ShareDepartment departmentDb) {
        name = departmentDb.getName();
        orgId = departmentDb.getOrgId();
        departmentId = departmentDb.getDepartmentId();
        description = departmentDb.getDescription();
        parentId = departmentDb.getParentId();
        sequence = departmentDb.getSequence();
        parentIds = departmentDb.getParentIds();
        userCounts = departmentDb.getUserCounts();
        orgName = departmentDb.getOrgName();
        version = departmentDb.getVersion();
        return this;
    }

    /**
     * Organisation id and name come from orgVo, and every department field comes from department.
     * description is read from getDescript.
     */
    public void setFromNet(OrgVo orgVo, DepartmentVo department) {
        orgId = orgVo.getId();
        orgName = orgVo.getName();
        departmentId = department.getId();
        description = department.getDescript();

        name = department.getName();
        parentId = department.getParentId();
        parentIds = department.getParentIds();
        sequence = department.getSequence();
        userCounts = department.getUserCounts();
        version = department.getVersion();
        type = department.getType();
    }

    /**
     * Same copy as the OrgVo overload, taking the organisation from an OrgBaseInfo.
     */
    public  void setFromNet(OrgBaseInfo orgVo, DepartmentVo department) {
        orgId = orgVo.getId();
        orgName = orgVo.getName();
        departmentId = department.getId();
        description = department.getDescript();

        name = department.getName();
        parentId = department.getParentId();
        parentIds = department.getParentIds();
        sequence = department.getSequence();
        userCounts = department.getUserCounts();
        version = department.getVersion();
        type = department.getType();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BranchVo) {
            BranchVo am = (BranchVo) o;
            return (am.orgId == orgId && am.departmentId == departmentId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (int) (orgId ^ (orgId >>> 32));
        result = 31 * result + (int) (departmentId ^ (departmentId >>> 32));
        return result;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Turns parentIds into numbers and skips empty pieces, so "1,5,,9" gives [1, 5, 9]. A null or
     * empty parentIds gives an empty list. A piece that is not a plain number, such as " 5",
     * throws NumberFormatException.
     */
    public List<Long> getParentIdList() {
        List<Long> parentIdList = new ArrayList<>();
        String[] parentIds = getParents();

        if (parentIds != null && parentIds.length > 0) {
            for (String id : parentIds) {
                if (!TextUtils.isEmpty(id)) {
                    parentIdList.add(Long.valueOf(Long.valueOf(id)));
                }
            }
        }
        return parentIdList;
    }

    /**
     * Returns null rather than an empty array when parentIds is null or empty, so callers must
     * check for null.
     */
    public String[] getParents() {
        if (TextUtils.isEmpty(parentIds)) {
            return null;
        }
        return parentIds.split(",");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orgId);
        dest.writeLong(this.departmentId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeLong(this.parentId);
        dest.writeInt(this.sequence);
        dest.writeString(this.parentIds);
        dest.writeLong(this.userCounts);
        dest.writeString(this.orgName);
        dest.writeLong(this.version);
    }

    protected BranchVo(Parcel in) {
        this.orgId = in.readLong();
        this.departmentId = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.parentId = in.readLong();
        this.sequence = in.readInt();
        this.parentIds = in.readString();
        this.userCounts = in.readLong();
        this.orgName = in.readString();
        this.version = in.readLong();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<BranchVo> CREATOR = new Creator<BranchVo>() {
        @Override
        public BranchVo createFromParcel(Parcel source) {
            return new BranchVo(source);
        }

        @Override
        public BranchVo[] newArray(int size) {
            return new BranchVo[size];
        }
    };

    @Override
    public String getSelectId() {
        return String.valueOf(orgId + "_" + departmentId);
    }

    @Override
    public String getSelectType() {
        return "branch";
    }



    @Override
    public String getTag() {
        return orgId + "-" + departmentId;
    }
}
