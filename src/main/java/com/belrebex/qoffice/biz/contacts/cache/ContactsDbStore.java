/*
 * Reads and writes the local contacts cache of organizations, departments and user rows through
 * the greenDAO session from ServiceLocator, converting between database entities and the contacts
 * view objects. Methods that touch the database fetch the session on each call; when it is null
 * they skip the work and return null, an empty collection or zero. Queries run synchronously on
 * the caller's thread. saveOrgTree first clears an organization's cached rows with
 * deleteOrganizations, then rewrites them through saveOrganization, saveBranches and saveUsers.
 * saveOrganization, deleteOrganizations and saveBranches are synchronized on the store.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.EDUDepartment;
import com.belrebex.base.core.db.generator.EDUDepartmentDao;
import com.belrebex.base.core.db.generator.EDUOrganization;
import com.belrebex.base.core.db.generator.EDUOrganizationDao;
import com.belrebex.base.core.db.generator.EDUUser;
import com.belrebex.base.core.db.generator.EDUUserDao;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.contacts.User;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IBranchVo;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.internal.SqlUtils;

public class ContactsDbStore {
    /**
     * Created on demand by ensureThread and cleared by quitThread; ensureThread starts a new one
     * whenever this is null.
     */
    private HandlerThread handlerThread;

    public ContactsDbStore(Handler handler) {
        ensureThread();
    }

    /**
     * Double-checked start of the background thread: the outer null check avoids locking once the
     * thread exists, and the inner check under the lock stops two concurrent callers from both
     * starting one.
     */
    private void ensureThread() {
        if (handlerThread == null) {
            synchronized (this) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("contacts-db-thread");
                    handlerThread.start();
                    new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    /**
     * Stores one organization row built from the view object, replacing any row with the same key.
     */
    public synchronized void saveOrganization(final OrganizationVo organizationVo) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            final  EDUOrganization eduOrganization=organizationVo.getEDUOrgFromDb();
            final EDUOrganization org= session.getEDUOrganizationDao().queryBuilder()
                    .where(EDUOrganizationDao.Properties.Id.eq(organizationVo.id))
                    .build().unique();
            // A cached row whose name differs from the incoming one means a rename, so the
            // organization name copied into every user row of that organization is rewritten
            // first; a new organization with no cached row skips this.
            if (org!=null&&!org.getName().equals(eduOrganization.getName())){
                updateOrgName(eduOrganization.getId(),eduOrganization.getName());
            }
            // insertOrReplace inside one transaction overwrites the row with the same key or
            // inserts it.
            session.getEDUOrganizationDao().insertOrReplaceInTx(eduOrganization);
        }

    }

    /**
     * Removes each organization row by key, then, per id, its department and user rows, so no rows
     * stay behind for a deleted organization; only the organization deletion runs as one
     * transaction, the per-id deletes are separate statements.
     */
    public synchronized void deleteOrganizations(List<Long> orgIds) {

        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getEDUOrganizationDao().deleteByKeyInTx(orgIds);
            for (Long orgId : orgIds) {
                ServiceLocator.getInstance().getDaoSession().getEDUDepartmentDao().queryBuilder()
                        .where(EDUDepartmentDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                ServiceLocator.getInstance().getDaoSession().getEDUUserDao().queryBuilder()
                        .where(EDUUserDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Returns the department row matching both ids as a BranchVo, or null when none matches;
     * greenDAO's unique() throws if more than one row matches.
     */
    public BranchVo getBranch(long orgId, long deptId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            EDUDepartment eduDept = session.getEDUDepartmentDao().queryBuilder()
                    .where(EDUDepartmentDao.Properties.OrgId.eq(orgId), EDUDepartmentDao.Properties.DepartmentId.eq(deptId))
                    .build()
                    .unique();
            if (eduDept != null) {
                BranchVo branch = new BranchVo();
                branch.setFromDb(eduDept);
                return branch;
            }
        }
        return null;
    }

        /**
         * Returns the raw entity matching organization, department and uid together; a uid can
         * have several rows, so all three keys are needed to narrow it to one.
         */
        public EDUUser getUser(long orgId, long deptId, long uid){
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session!=null){
              return  session.getEDUUserDao().queryBuilder()
                        .where(EDUUserDao.Properties.OrgId.eq(orgId),EDUUserDao.Properties.DepartmentId.eq(deptId),EDUUserDao.Properties.Uid.eq(uid))
                        .build().unique();
            }
            return null;
        }
    /**
     * Picks the first row for the uid that has a non-empty mobile, else the first row; e.g. rows
     * [A without mobile, B with mobile] give B, and [A, C] both without mobile give A.
     */
    public UserVo getUserByUid(long uid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUUser> eduUsers = session.getEDUUserDao().queryBuilder()
                    .where(EDUUserDao.Properties.Uid.eq(uid))
                    .build().list();
            if (eduUsers != null && eduUsers.size() > 0) {
                UserVo user = null;
                for (EDUUser eduUser : eduUsers) {
                    if (!TextUtils.isEmpty(eduUser.getMobile())) {
                        user = new UserVo();
                        user.setFromDb(eduUser);
                        break;
                    }
                }
                if (user == null) {
                    user = new UserVo();
                    user.setFromDb(eduUsers.get(0));
                }
                return user;
            }
        }
        return null;
    }


    /**
     * Takes the first row for the uid in this organization and then fills in department details
     * from the branch cache.
     */
    public UserVo getUserInOrg(long orgId, long uid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUUser> eduUsers = session.getEDUUserDao().queryBuilder()
                    .where(EDUUserDao.Properties.OrgId.eq(orgId), EDUUserDao.Properties.Uid.eq(uid))
                    .list();
            if (eduUsers != null && eduUsers.size() > 0) {
                UserVo user = new UserVo();
                EDUUser eduUser = eduUsers.get(0);
                user.setFromDb(eduUser);
                // When the branch is found, its department id and name replace the values copied
                // from the user row; otherwise the row's own values stay.
                BranchVo departmentVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, Long.valueOf(user.departmentId));
                if (departmentVo != null) {
                    user.departmentId = departmentVo.departmentId;
                    user.departName = departmentVo.name;
                }
                return user;
            }
        }
        return null;
    }

    /**
     * Direct children of deptId within the organization, ordered by Sequence ascending; returns
     * null, not an empty list, when there are none.
     */
    public List<BranchVo> getChildBranches(long orgId, long deptId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUDepartment> eduDepts = session.getEDUDepartmentDao().queryBuilder()
                    .where(EDUDepartmentDao.Properties.OrgId.eq(orgId), EDUDepartmentDao.Properties.ParentId.eq(deptId))
                    .orderAsc(EDUDepartmentDao.Properties.Sequence)
                    .build()
                    .list();
            if (eduDepts != null && eduDepts.size() > 0) {
                List<BranchVo> branches = new ArrayList<>();
                for (EDUDepartment eduDept : eduDepts) {
                    branches.add(new BranchVo().setFromDb(eduDept));
                }
                return branches;
            }
        }
        return null;
    }

    /**
     * Same lookup as getBranch, but takes the first of possibly several matches instead of
     * requiring exactly one.
     */
    public BranchVo getBranchesByDept(long orgId, long deptId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUDepartment> eduDepts = session.getEDUDepartmentDao().queryBuilder()
                    .where(EDUDepartmentDao.Properties.OrgId.eq(orgId), EDUDepartmentDao.Properties.DepartmentId.eq(deptId))
                    .build()
                    .list();
            if (eduDepts != null && eduDepts.size() > 0) {
                BranchVo branch = new BranchVo();
                EDUDepartment eduDept = eduDepts.get(0);
                branch.setFromDb(eduDept);
                return branch;
            }
        }
        return null;
    }

    /**
     * Resolves the comma-separated parentIds path of a department into department rows in path
     * order.
     */
    public List<EDUDepartment> getParentDepartments(long orgId, long departmentId) {
        List<EDUDepartment> parentDepartmentVos = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            EDUDepartment eduDepartment = session.getEDUDepartmentDao().queryBuilder()
                    .where(EDUDepartmentDao.Properties.DepartmentId.eq(departmentId),
                            EDUDepartmentDao.Properties.OrgId.eq(orgId))
                    .build()
                    .unique();
            String[] split = null;
            if (eduDepartment != null && !TextUtils.isEmpty(eduDepartment.getParentIds())) {
                split = eduDepartment.getParentIds().split(",");

            }
            // Null here means the department is missing or has no parent path; later the IN query
            // can still match nothing and yield an empty list, so callers face both null and
            // empty.
            if (split == null || split.length == 0) {
                return null;
            }
            // One IN query fetches all ancestors at once; the ids stay as the strings produced by
            // the split.
            List<EDUDepartment> eduDepts = session.getEDUDepartmentDao().queryBuilder()
                    .where(EDUDepartmentDao.Properties.OrgId.eq(orgId),EDUDepartmentDao.Properties.DepartmentId.in(Arrays.asList(split)))
                    .build()
                    .list();
            if (eduDepts != null && eduDepts.size() > 0) {
                // keep the order given by the parent id path
                for (String s : split) {
                    // Example: path "1,5,9" with rows only for 9 and 1 yields [1, 9]; ids without
                    // a row are skipped.
                    for (EDUDepartment eduDepartment1 : eduDepts) {
                        if (s.equals(String.valueOf(eduDepartment1.getDepartmentId()))) {
                            parentDepartmentVos.add(eduDepartment1);
                            break;
                        }
                    }
                }
            }
        }
        return parentDepartmentVos;
    }
    /**
     * Builds one entry per cached organization that has users, paired with the departments its
     * users belong to.
     */
    public List<OrgAndBranchVO> getOrgAndBranches() {
        List<OrgAndBranchVO> orgAndBranchVOS = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            EDUUserDao eduUserDao = session.getEDUUserDao();
            EDUOrganizationDao eduOrganizationDao = session.getEDUOrganizationDao();
            EDUDepartmentDao eduDepartmentDao = session.getEDUDepartmentDao();
            List<EDUOrganization> eduOrganizations = eduOrganizationDao.queryBuilder().build().list();
            if (CollectionUtils.isNotEmptyCollection(eduOrganizations)) {
                for (EDUOrganization eduOrganization : eduOrganizations) {
                    // Organizations without any user rows are left out of the result entirely.
                    List<EDUUser> eduUsers = eduUserDao.queryBuilder().where(EDUUserDao.Properties.OrgId.eq(eduOrganization.getId())).build().list();
                    if (CollectionUtils.isNotEmptyCollection(eduUsers)) {
                        OrgAndBranchVO orgAndBranchVO = new OrgAndBranchVO();
                        OrganizationVo organizationVo = new OrganizationVo();
                        organizationVo.setFromDb(eduOrganization);
                        orgAndBranchVO.organizationVo = organizationVo;
                        List<IBranchVo> branchVos = new ArrayList<>();

                        // The set keeps one id per department however many users it holds; the
                        // final order comes from the Sequence ordering of the query below, not
                        // from this set.
                        Set<Long> ids = new LinkedHashSet<>();
                        for (EDUUser eduUser : eduUsers) {
                            ids.add(eduUser.getDepartmentId());
                        }
                        if (ids.size() > 0) {
                            // Only departments that directly hold users are listed; a parent
                            // department with no users of its own does not appear.
                            List<EDUDepartment> eduDepartments = eduDepartmentDao.queryBuilder()
                                    .where(EDUDepartmentDao.Properties.OrgId.eq(eduOrganization.getId()), EDUDepartmentDao.Properties.DepartmentId.in(ids))
                                    .orderAsc(EDUDepartmentDao.Properties.Sequence).build().list();
                            if (CollectionUtils.isNotEmptyCollection(eduDepartments)) {
                                for (EDUDepartment eduDepartment : eduDepartments) {
                                    BranchVo branchVo = new BranchVo();
                                    branchVo.setFromDb(eduDepartment);
                                    branchVos.add(branchVo);
                                }
                            }
                        }
                        // branchVos may be empty when none of the users' department ids has a
                        // department row.
                        orgAndBranchVO.branchVos = branchVos;
                        orgAndBranchVOS.add(orgAndBranchVO);
                    }
                }
            }
        }
        return orgAndBranchVOS;
    }

    /**
     * Returns null when no organizations are cached; otherwise the list is passed through
     * AppUtils.sortOrganizations before returning.
     */
    public List<OrganizationVo> getOrganizations() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUOrganization> eduOrgs = session.getEDUOrganizationDao().queryBuilder().build().list();
            if (eduOrgs != null && eduOrgs.size() > 0) {
                List<OrganizationVo> organizationVos = new ArrayList<>();
                for (EDUOrganization eduOrg : eduOrgs) {
                    organizationVos.add(new OrganizationVo().setFromDb(eduOrg));
                }
                return AppUtils.sortOrganizations(organizationVos);
            }
        }
        return null;
    }

    public OrganizationVo getOrganization(long orgId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            EDUOrganization eduOrg = session.getEDUOrganizationDao().queryBuilder()
                    .where(EDUOrganizationDao.Properties.Id.eq(orgId))
                    .build()
                    .unique();
            if (eduOrg != null) {
                return new OrganizationVo().setFromDb(eduOrg);
            }
        }
        return null;
    }

    /**
     * Never returns null; an empty set means no organizations are cached or there is no session.
     */
    public Set<Long> getOrganizationIds() {
        List<OrganizationVo> organizationVos = getOrganizations();
        Set<Long> ids = new HashSet<>();
        if (organizationVos != null && organizationVos.size() > 0) {
            for (OrganizationVo organizationVo : organizationVos) {
                ids.add(organizationVo.id);
            }
        }
        return ids;
    }

    /**
     * Users of one department ordered by Sequence ascending; null when the department has none.
     */
    public List<UserVo> getUsersByDept(long orgId, long deptId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUUser> eduUsers = session.getEDUUserDao().queryBuilder()
                    .where(EDUUserDao.Properties.OrgId.eq(orgId), EDUUserDao.Properties.DepartmentId.eq(deptId))
                    .orderAsc(EDUUserDao.Properties.Sequence)
                    .build()
                    .list();
            if (eduUsers != null && eduUsers.size() > 0) {
                List<UserVo> users = new ArrayList<>();
                for (EDUUser eduUser : eduUsers) {
                    users.add(new UserVo().setFromDb(eduUser));
                }
                return users;
            }
        }
        return null;
    }

    /**
     * With sameUser the count is of distinct uids, otherwise of user rows; e.g. one person in two
     * departments of the organization counts 1 and 2 respectively.
     */
    public long countUsers(long orgId, boolean sameUser) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        long result = 0;
        if (session != null) {
            EDUUserDao eduUserDao = session.getEDUUserDao();
            if (sameUser) {
                // counts distinct uids instead of user rows
                Cursor cursor = null;
                // The organization id is bound as a parameter; only DAO column names are
                // concatenated into the SQL.
                String sql = "select count( DISTINCT " + EDUUserDao.Properties.Uid.columnName + " ) from EDUUSER where " + EDUUserDao.Properties.OrgId.columnName + "=?";
                try {
                    cursor = session.getDatabase().rawQuery(sql, new String[]{String.valueOf(orgId)});
                    if (cursor != null && cursor.moveToFirst()) {
                        // Read with getInt, so the count passes through int before it is widened
                        // to long.
                        result = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            } else {
                result = eduUserDao.queryBuilder().where(EDUUserDao.Properties.OrgId.eq(orgId)).buildCount().count();
            }
        }
        return result;
    }

    /**
     * Returns one UserVo per row of the uid across all organizations, each with the parent path of
     * its department; never null.
     */
    public List<UserVo> getUsersWithDepts(long uid) {
        List<UserVo> userVos = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUUser> eduUsers = session.getEDUUserDao().queryBuilder()
                    .where(EDUUserDao.Properties.Uid.eq(uid))
                    .build()
                    .list();
            if (eduUsers != null && eduUsers.size() > 0) {
                for (EDUUser eduUser : eduUsers) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(eduUser);
                    BranchVo branch = getBranch(eduUser.getOrgId(), eduUser.getDepartmentId());
                    if (branch != null) {
                        // departmentIds comes from the branch's parent id list and stays unset
                        // when the department row is missing.
                        userVo.departmentIds = branch.getParentIdList();
                    }
                    userVos.add(userVo);
                }
            }
        }
        return userVos;
    }

    /**
     * Quit errors are swallowed and the field is cleared either way, so a later updateOrgName
     * starts a fresh thread through ensureThread.
     */
    public void quitThread() {
        if (handlerThread != null) {
            try {
                handlerThread.quit();
            } catch (Throwable ignored) {
            }
        }
        handlerThread = null;
    }

    /**
     * Replaces everything cached for one organization with the tree received from the network.
     */
    public void saveOrgTree(OrgVo org, List<DepartmentVo> departments, ArrayList<User> users) {
        // Deleting first drops departments and users the new tree no longer contains; it also
        // removes the organization row, so saveOrganization below finds no cached row and never
        // takes its rename path.
        deleteOrganizations(Arrays.asList(org.getId()));

        OrganizationVo organizationVo = new OrganizationVo();
        organizationVo.setFromNet(org);
        saveOrganization(organizationVo);

        if (departments != null && departments.size() > 0) {
            List<BranchVo> branchVos = new ArrayList<>();
            for (DepartmentVo departmentVo : departments) {
                BranchVo branchVo = new BranchVo();
                branchVo.setFromNet(org, departmentVo);
                // Every branch saved from this tree is stored with version -1.
                branchVo.version = -1L;
                branchVos.add(branchVo);
            }
            saveBranches(branchVos);
        }

        if (CollectionUtils.isNotEmptyCollection(users)) {
            ArrayList<EDUUser> eduUsers = new ArrayList<>();
            for (User user : users) {
                UserVo userVo = new UserVo();
                userVo.setFromNet(org, user);
                // Users are converted to entities here and written together in one transaction by
                // saveUsers.
                eduUsers.add(userVo.getEDUUserFromDb());
            }
            saveUsers(eduUsers);
        }

    }

    /**
     * Converts all branches first, then writes them in a single insert-or-replace transaction.
     */
    public synchronized void saveBranches(List<BranchVo> branches) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EDUDepartment> eduDepartments = new ArrayList<>();
            for (BranchVo branch : branches) {
                eduDepartments.add(branch.getEDUDeptFromDb());
            }
            session.getEDUDepartmentDao().insertOrReplaceInTx(eduDepartments);
        }
    }

    /**
     * Insert-or-replace in one transaction; unlike saveBranches this is not synchronized on the
     * store.
     */
    public void saveUsers(final ArrayList<EDUUser> users) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getEDUUserDao().insertOrReplaceInTx(users);
        }
    }



    /**
     * Rewrites the organization name in every user row of orgId with one UPDATE; createSqlUpdate
     * puts the first column array in SET and the second in WHERE, so the bind arguments go name
     * first, then id.
     */
    public void updateOrgName(long orgId, String orgName) {
        ensureThread();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            EDUUserDao orgNameUpdateDao = session.getEDUUserDao();
            String updateSql = SqlUtils.createSqlUpdate("EDUUSER",
                    new String[]{EDUUserDao.Properties.OrgName.columnName}, new String[]{EDUUserDao.Properties.OrgId.columnName});
            orgNameUpdateDao.getDatabase().execSQL(updateSql, new String[]{orgName, orgId + ""});
        }
    }
}
