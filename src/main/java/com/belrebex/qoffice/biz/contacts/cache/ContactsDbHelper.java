/*
 * Reads and writes the cached contact tables for users, departments and organizations through the
 * greenDAO session fetched from ServiceLocator on each call, and converts rows into UserVo,
 * BranchVo and OrganizationVo objects. Most methods run on the caller's thread and answer a
 * missing session with an empty collection, null, zero or true, depending on the method.
 * deleteUsersByDepartment and syncContacts instead post their work to a private HandlerThread,
 * which ensureThread creates lazily and stopThread tears down. Tasks posted there run one after
 * another in posting order. The save and delete methods that run on the caller's thread are
 * synchronized on this instance. Departments whose version is -1 are what isAllDepartmentsSynced,
 * getOrgIdsNeedingSync and getDepartmentIdsByOrg report as still waiting for sync.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.ShareDepartment;
import com.belrebex.base.core.db.entity.ShareOrganization;
import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.ShareDepartmentDao;
import com.belrebex.base.core.db.generator.ShareOrganizationDao;
import com.belrebex.base.core.db.generator.ShareUserDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.avatar.AppUtils;
import app.contacts.index.EntryManager;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class ContactsDbHelper {

    /**
     * Created lazily by ensureThread and set back to null by stopThread; null means no background
     * thread exists.
     */
    private HandlerThread handlerThread = null;
	/**
	 * Bound to handlerThread's looper, and always assigned or cleared together with it.
	 */
	private Handler handler;

	/**
	 * The handler argument is not stored; construction starts this class's own background thread
	 * right away.
	 */
	public ContactsDbHelper(Handler handler) {
        ensureThread();
    }

    /**
     * Double-checked creation, so concurrent callers start at most one thread, and the outer check
     * skips the lock once the thread exists. After stopThread both fields are null again, so the
     * next call starts a fresh thread.
     */
    private void ensureThread(){
	    if(handlerThread == null){
	        synchronized (this){
	            if(handlerThread == null){
	                handlerThread = new HandlerThread("contacts-db-thread");
	                handlerThread.start();
	                handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

	/**
	 * Returns an empty list when no account uid is available. Outside the Hunan build, a match
	 * must also share the current account's virtual code. In the Hunan build the number alone is
	 * matched.
	 */
	public List<UserVo> getUsersByVirtualCellPhone(String virtualCellPhone) {
		List<UserVo> users = new ArrayList<>();
		String uid = AccountManager.getInstance().getUid();
		if(TextUtils.isEmpty(uid)){
			return users;
		}
		if (!com.belrebex.base.core.utils.CommonUtils.isHunanApp()) {

			List<UserVo> myUsers = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.valueOf(uid));
			String virtualCode = null;

			// The first non-empty virtualCode among the current uid's own records wins. If no
			// record has one, virtualCode keeps the last record's empty value, and the check below
			// returns no users.
			for (UserVo userVo : myUsers) {
				virtualCode = userVo.virtualCode;
				if (!TextUtils.isEmpty(virtualCode))
				{
					break;
				}
			}

			if (TextUtils.isEmpty(virtualCode)) {
				return users;
			}

			// Both conditions are ANDed, so users with the same number but another virtual code
			// are left out.
			List<ShareUser> list = ServiceLocator.getInstance().getDaoSession().getShareUserDao().queryBuilder()
					.where(ShareUserDao.Properties.VirtualCellPhone.eq(virtualCellPhone),
							ShareUserDao.Properties.VirtualCode.eq(virtualCode)).build().list();
			if (list != null && list.size() > 0) {
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
			}
		} else {
			// No virtual-code filter here, so every row holding this virtual number is returned.
			List<ShareUser> list = ServiceLocator.getInstance().getDaoSession().getShareUserDao().queryBuilder()
					.where(ShareUserDao.Properties.VirtualCellPhone.eq(virtualCellPhone)).build().list();
			if (list != null && list.size() > 0) {
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
			}
		}
		return users;
	}

	/**
	 * Several rows can share a uid, and all of them are converted; the list is empty when there is
	 * no session.
	 */
	public List<UserVo> getUsersByUid(long uid) {
		List<UserVo> users = new ArrayList<>();
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if (session != null) {
			List<ShareUser> list = session.getShareUserDao().queryBuilder()
					.where(ShareUserDao.Properties.Uid.eq(uid)).build().list();
			if (list != null && list.size() > 0) {
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
			}
		}
		return users;
	}

	/**
	 * whereOr matches the number in either work phone column, so a user is found whichever slot
	 * holds it.
	 */
	public List<UserVo> getUsersByWorkPhone(String workPhone) {
		List<UserVo> users = new ArrayList<>();
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if (session != null) {
			List<ShareUser> list = ServiceLocator.getInstance().getDaoSession().getShareUserDao().queryBuilder()
					.whereOr(ShareUserDao.Properties.WorkPhone.eq(workPhone), ShareUserDao.Properties.WorkPhone2.eq(workPhone)).build().list();
			if (list != null && list.size() > 0) {
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
			}
		}
		return users;
	}

	/**
	 * Looper quit discards tasks that are queued but not yet run, and any exception from quit is
	 * swallowed. Clearing both fields lets ensureThread build a new thread on next use.
	 */
	public void stopThread(){
		if(handlerThread != null){
			try{
				handlerThread.quit();
			}catch (Throwable throwable){
				//no op
			}
		}
		handler = null;
		handlerThread = null;
	}

	/**
	 * Converts each BranchVo with getShareDeptFromDb and writes them all in one transaction,
	 * replacing rows that have the same key.
	 */
	public synchronized void saveDepartments(List<BranchVo> branchVos){
	    DaoSession session = ServiceLocator.getInstance().getDaoSession();
	    if(session != null){
	        List<ShareDepartment> departmentList = new ArrayList<>();
	        for(BranchVo branchVo : branchVos){
                departmentList.add(branchVo.getShareDeptFromDb());
            }
	        session.getShareDepartmentDao().insertOrReplaceInTx(departmentList);
        }
    }

    /**
     * insertOrReplace keeps a single row per organization key, overwriting any stored copy.
     */
    public synchronized void saveOrganization(ShareOrganization organization){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            session.getShareOrganizationDao().insertOrReplaceInTx(organization);
        }
    }

    /**
     * Deletes the listed departments of one organization together with every user row in them.
     * Lists longer than 500 ids are split by CommonUtils.splitList with 500 as the size, and each
     * group is deleted in turn, which keeps each IN clause under SQLite's limit on bound
     * parameters. A list of exactly 500 ids takes the single-statement branch.
     */
    public synchronized void deleteDepartmentsAndUsers(long orgId, List<Long> departmentIdList){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            if(departmentIdList.size() > 500){
                List<List<Long>> list = CommonUtils.splitList(departmentIdList, 500);
                for(int i = 0; i < list.size(); i++){
                    // Each delete is its own statement with no enclosing transaction here, so
                    // departments and then users are removed group by group.
                    // executeDeleteWithoutDetachingEntities deletes in SQL without clearing
                    // entities already held in the DAO identity scope.
                    session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
                            ShareDepartmentDao.Properties.DepartmentId.in(list.get(i))).buildDelete().executeDeleteWithoutDetachingEntities();
                    session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.OrgId.eq(orgId),
                            ShareUserDao.Properties.DepartmentId.in(list.get(i))).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }else{
                session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
                        ShareDepartmentDao.Properties.DepartmentId.in(departmentIdList)).buildDelete().executeDeleteWithoutDetachingEntities();
                session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.OrgId.eq(orgId),
                        ShareUserDao.Properties.DepartmentId.in(departmentIdList)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Removes the organization rows by primary key in one transaction, then deletes every
     * department and user row carrying each orgId. An empty list deletes nothing.
     */
    public synchronized void deleteOrganizations(List<Long> orgIds){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            session.getShareOrganizationDao().deleteByKeyInTx(orgIds);
            for(long orgId : orgIds){
                session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId)).buildDelete().executeDeleteWithoutDetachingEntities();
                session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.OrgId.eq(orgId)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

	/**
	 * Returns at once, and the delete runs later on the background thread, so a read made right
	 * after this call may still see the users. ensureThread comes first because stopThread may
	 * have cleared handler.
	 */
	public void deleteUsersByDepartment(final long orgId, final long departmentId){
	    ensureThread();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The session is fetched when the task runs, not when it is posted, and a null
				// session by then makes the task do nothing.
				DaoSession session = ServiceLocator.getInstance().getDaoSession();
				if(session != null){
					session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.OrgId.eq(orgId),
							ShareUserDao.Properties.DepartmentId.eq(departmentId)).buildDelete().executeDeleteWithoutDetachingEntities();
				}
			}
		});
	}

    /**
     * unique() throws when more than one row matches the org and department pair, so that pair is
     * expected to be unique. Returns null when nothing matches or there is no session.
     */
    public BranchVo getBranch(long orgId, long departmentId){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            ShareDepartment department = session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
                    ShareDepartmentDao.Properties.DepartmentId.eq(departmentId)).build().unique();
            if(department != null){
                BranchVo branchVo = new BranchVo();
                branchVo.setFromDb(department);
                return branchVo;
            }
        }
        return null;
    }

    /**
     * Unlike the other readers, a missing session raises an exception instead of an empty result,
     * and raw ShareUser entities are returned without conversion.
     */
    public List<ShareUser> getShareUsers(long orgId, long departmentId) throws Exception{
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session == null){
            throw new Exception("daosession is null!");
        }
        return session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.OrgId.eq(orgId),
                ShareUserDao.Properties.DepartmentId.eq(departmentId)).build().list();
    }

    /**
     * A single IN query with no splitting into groups, unlike deleteDepartmentsAndUsers. The
     * result is an empty list, never null.
     */
    public List<BranchVo> getBranches(long orgId, List<Long> departmentlist){
	    List<BranchVo> branchVos = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            List<ShareDepartment> list = session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
                    ShareDepartmentDao.Properties.DepartmentId.in(departmentlist)).build().list();
            if(CollectionUtils.isNotEmptyCollection(list)){
                for(ShareDepartment department : list){
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVos.add(branchVo);
                }
            }
        }
        return branchVos;
    }

    /**
     * Maps each departmentId of one organization to its stored version. If a departmentId appears
     * twice, the later row overwrites the earlier entry. The map is empty when there is no session
     * or no row.
     */
    public Map<Long,Long> getDepartmentVersions(long orgId){
        Map<Long,Long> map = new HashMap<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            List<ShareDepartment> list = session.getShareDepartmentDao().queryBuilder().where(ShareDepartmentDao.Properties.OrgId.eq(orgId)).build().list();
            if(list != null&& list.size()>0){
                for(ShareDepartment shareDepartment : list){
                    map.put(shareDepartment.getDepartmentId(),shareDepartment.getVersion());
                }
            }
        }
        return map;
    }

    /**
     * Same lookup as getOrganizationById: null when the id is absent or there is no session.
     */
    public OrganizationVo getOrganizationVo(long orgId){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            ShareOrganization organization = session.getShareOrganizationDao().queryBuilder().where(ShareOrganizationDao.Properties.Id.eq(orgId)).build().unique();
            if(organization != null){
                OrganizationVo organizationVo = new OrganizationVo();
                organizationVo.setFromDb(organization);
                return organizationVo;
            }
        }
        return null;
    }

    /**
     * Several rows can share a uid, and only the first returned is used. No ordering is set, so
     * the database decides which row that is.
     */
    public UserVo getUser(long uid){
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if(session != null){
            List<ShareUser> list = session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.Uid.eq(uid)).build().list();
            if(list != null && list.size() > 0){
                UserVo userVo = new UserVo();
                userVo.setFromDb(list.get(0));
                return userVo;
            }

        }
        return null;
    }

	/**
	 * A row must match an id in uidList and also an org in orgIdList. Returns null, not an empty
	 * list, when nothing matches or there is no session.
	 */
	public List<UserVo> getUsersByIds(List<Long> orgIdList,List<Long> uidList) {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session != null){
			List<ShareUser> list = session.getShareUserDao().queryBuilder().where(ShareUserDao.Properties.Uid.in(uidList),
					ShareUserDao.Properties.OrgId.in(orgIdList)).build().list();
			if(list != null && list.size() > 0){
				List<UserVo> users = new ArrayList<>();
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
				return users;
			}

		}
		return null;
	}


	/**
	 * Applies one organization's contact changes on the background thread and returns immediately.
	 * Inside the task the order is: update changed users, insert new users, delete removed users,
	 * refresh department versions, then pass every user collected in savedList to the search
	 * index. savedList is appended to on the background thread after this method has returned.
	 */
	public void syncContacts(final OrgVo orgVo, final ArrayList<ShareUser> updateList,
							 final ArrayList<ShareUser> savedList, final List<ShareUser> insertList, final List<ShareUser> deleteList,
							 final ArrayList<OrgDepartmentUser> deptList){
	    ensureThread();
		handler.post(new Runnable() {
			@Override
			public void run() {
				DaoSession session = null;
				session = ServiceLocator.getInstance().getDaoSession();
				if (session == null){
					return;
				}
				AbstractDao<ShareUser,Long> shareUserDao = session.getShareUserDao();
				// updateInTx runs in its own transaction, separate from the insert transaction
				// below.
				shareUserDao.updateInTx(updateList);
				// All inserts share one transaction. setTransactionSuccessful is reached only if
				// the loop finishes; otherwise endTransaction rolls every insert back and the
				// exception leaves the task.
				shareUserDao.getDatabase().beginTransaction();
				try {
					for (ShareUser u : insertList) {
						long recId;
						try {
							// A plain insert fails on a key conflict, and then insertOrReplace
							// overwrites the conflicting row instead. Because Throwable is caught,
							// any insert failure takes this path.
							recId = shareUserDao.insert(u);
						}catch (Throwable t){
							recId = shareUserDao.insertOrReplace(u);
						}
						// The row id from whichever insert succeeded is stored on the entity, so
						// entries added to savedList carry their database id.
						u.setId(recId);
						savedList.add(u);
					}
					shareUserDao.getDatabase().setTransactionSuccessful();
				} finally {
					shareUserDao.getDatabase().endTransaction();
				}
				// Deletion runs in its own transaction after the insert transaction has ended.
				shareUserDao.deleteInTx(deleteList);
				AbstractDao<ShareDepartment, Long> shareDepartmentDao = session.getShareDepartmentDao();
				List<ShareDepartment> list = new ArrayList<>();
				for (OrgDepartmentUser deptV : deptList) {
					long dptId = deptV.getId();
					long version = deptV.getVersion();
					// A department id of 0 is skipped and never looked up.
					if (dptId == 0) {
						continue;
					}
					// unique() throws if the org and department pair matches more than one row.
					ShareDepartment dpt = shareDepartmentDao.queryBuilder().where(
							ShareDepartmentDao.Properties.OrgId.eq(orgVo.getId()),
							ShareDepartmentDao.Properties.DepartmentId.eq(dptId)).unique();
					// Only departments already stored get the new version. Unknown ones are logged
					// and not created here.
					if (dpt != null) {
						dpt.setVersion(version);
						list.add(dpt);
					} else {
						LogUtils.warn("sync_contacts", "dept unexist orgId="+orgVo.getId()+", dpteId="+dptId);
					}
				}
				// All changed versions are written in one transaction, and an empty list writes
				// nothing.
				shareDepartmentDao.updateInTx(list);

				// The synced flag is handed to batchAdd and also decides whether the final log
				// line is written.
				boolean appSync = ServiceLocator.getInstance().getContactsDbManager().isContactsSynced();
				// More than 500 saved users counts as a batch: 501 does, 500 does not.
				boolean batch = savedList.size()>500;//是否为批量数据

				EntryManager.instance.getShareContactsEntry().batchAdd(
						savedList, batch, appSync);
				if(appSync == true){
					LogUtils.warn("sync_contacts", "sync_contacts db end");
				}
			}
		});
	}

	/**
	 * True when no department row has version -1. With no session it also reports true, so a
	 * missing database never shows as pending sync.
	 */
	public boolean isAllDepartmentsSynced() {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return true;
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.Version.eq(-1));
		long count = query.count();
		return count == 0;
	}

	/**
	 * Distinct orgIds of departments with version -1. Both empty cases return the immutable
	 * Collections.emptySet rather than a new HashSet.
	 */
	public Set<Long> getOrgIdsNeedingSync() {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return Collections.emptySet();
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.Version.eq(-1));
		List<ShareDepartment> departs = query.build().list();
		if(departs == null || departs.size() == 0){
			return Collections.emptySet();
		}
		Set<Long> orgIds = new HashSet<>();
		for(ShareDepartment depart : departs){
			orgIds.add(depart.getOrgId());
		}
		return orgIds;
	}

	/**
	 * Groups the ids of pending departments (version -1) by orgId. It first collects the distinct
	 * orgIds, then rescans all pending departments for each one. For example, rows (org 1, dept
	 * 5), (org 1, dept 6) and (org 2, dept 7) give {1: [5, 6], 2: [7]}.
	 */
	public Map<Long,List<Long>> getDepartmentIdsByOrg(){
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return Collections.emptyMap();
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.Version.eq(-1));
		List<ShareDepartment> departs = query.build().list();
		if(departs == null || departs.size() == 0){
			return Collections.emptyMap();
		}
		Map<Long,List<Long>> orgId_list = new HashMap<>();
		Set<Long> orgIds = new HashSet<>();
		for(ShareDepartment depart : departs){
			orgIds.add(depart.getOrgId());
		}

		for(long orgId : orgIds){
			List<Long> dptIds = new ArrayList<>();
			for(ShareDepartment department : departs){
				long org = department.getOrgId();
				if(org == orgId){
					dptIds.add(department.getDepartmentId());
				}
			}
			orgId_list.put(orgId,dptIds);
		}
		return orgId_list;
	}

	/**
	 * Direct children of parentId within one organization, ordered by Sequence ascending. Returns
	 * null rather than an empty list when there are none or no session.
	 */
	public List<BranchVo> getChildBranches(long orgId, long parentId) {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return null;
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
				ShareDepartmentDao.Properties.ParentId.eq(parentId)).orderAsc(ShareDepartmentDao.Properties.Sequence);
		List<ShareDepartment> departs = query.build().list();
		if(departs == null || departs.size() == 0){
			return null;
		}
		List<BranchVo> branches = new ArrayList<>();
		for (ShareDepartment d : departs) {
			BranchVo b = new BranchVo();
			b.setFromDb(d);
			branches.add(b);
		}
		return branches;
	}

	/**
	 * parentIds is matched against DepartmentId, so the departments with those ids are returned,
	 * ordered by Sequence. Returns null when none match.
	 */
	public List<BranchVo> getBranchesByIds(long orgId, List<Long> parentIds) {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return null;
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
				ShareDepartmentDao.Properties.DepartmentId.in(parentIds)).orderAsc(ShareDepartmentDao.Properties.Sequence);
		List<ShareDepartment> departs = query.build().list();
		if(departs == null || departs.size() == 0){
			return null;
		}
		List<BranchVo> branches = new ArrayList<>();
		for (ShareDepartment d : departs) {
			BranchVo b = new BranchVo();
			b.setFromDb(d);
			branches.add(b);
		}
		return branches;
	}

	/**
	 * Reads the department's parentIds column as a comma-separated id list and loads those
	 * departments from the same organization. Returns an empty list when there is no session, but
	 * null when the department is missing or has no parentIds. The result follows query order, not
	 * the order of the ids in the string.
	 */
	public List<ShareDepartment> getParentDepartments(long orgId, long dptId) {
		List<ShareDepartment>  parentBranches = new ArrayList<>();
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return parentBranches;
		}
		QueryBuilder<ShareDepartment> query = session.getShareDepartmentDao().queryBuilder();
		query.where(ShareDepartmentDao.Properties.DepartmentId.eq(dptId),
				ShareDepartmentDao.Properties.OrgId.eq(orgId));
		ShareDepartment department = query.build().unique();
		String[] parentIds = null;
		if(department != null&&!TextUtils.isEmpty(department.getParentIds())){
			// For example, "1,4,9" becomes ["1","4","9"], and these strings go into the IN clause
			// as they are. Trailing empty pieces are dropped by split.
			parentIds = department.getParentIds().split(",");
		}
		// A value such as "," splits into a zero-length array and also returns null.
		if(parentIds == null || parentIds.length == 0){
			return null;
		}
		QueryBuilder<ShareDepartment> queryBranches = session.getShareDepartmentDao().queryBuilder();
		queryBranches.where(ShareDepartmentDao.Properties.OrgId.eq(orgId),
				ShareDepartmentDao.Properties.DepartmentId.in(Arrays.asList(parentIds)));
		parentBranches = queryBranches.build().list();
		return parentBranches;
	}

	/**
	 * Every cached organization is converted, then ordered by AppUtils.sortOrganizations. Returns
	 * null when the table is empty or there is no session.
	 */
	public List<OrganizationVo> getOrganizations() {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return null;
		}

		QueryBuilder<ShareOrganization> query = session.getShareOrganizationDao().queryBuilder();
		List<ShareOrganization> orgs = query.build().list();
		if(orgs == null || orgs.size() == 0){
			return null;
		}

		List<OrganizationVo> organizationVos = new ArrayList<>();
		for (ShareOrganization org : orgs) {
			OrganizationVo organizationVo = new OrganizationVo();
			organizationVo.setFromDb(org);
			organizationVos.add(organizationVo);
		}

		return AppUtils.sortOrganizations(organizationVos);
	}

	public OrganizationVo getOrganizationById(long id) {
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if(session == null){
			return null;
		}

		QueryBuilder<ShareOrganization> query = session.getShareOrganizationDao().queryBuilder()
				.where(ShareOrganizationDao.Properties.Id.eq(id));
		ShareOrganization org = query.build().unique();
		if(org == null){
			return null;
		}

		OrganizationVo organizationVo = new OrganizationVo();
		organizationVo.setFromDb(org);
		return organizationVo;
	}

	/**
	 * Ids follow the sorted order from getOrganizations. The result is an empty list, never null.
	 */
	public List<Long> getOrgIds() {
		List<OrganizationVo> organizations = getOrganizations();
		List<Long> orgIds = new ArrayList<Long>();
		if (organizations != null && organizations.size() > 0) {
			for (OrganizationVo organizationVo : organizations) {
				orgIds.add(organizationVo.id);
			}
		}
		return orgIds;
	}

	/**
	 * Users of one department ordered by Sequence ascending. Returns null when there are none or
	 * no session.
	 */
	public List<UserVo> getUsersByDepartment(long id, long departmentId) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession == null){
			return null;
		}

		QueryBuilder<ShareUser> query = daoSession.getShareUserDao().queryBuilder()
				.where(ShareUserDao.Properties.OrgId.eq(id),
						ShareUserDao.Properties.DepartmentId.eq(departmentId)).orderAsc(ShareUserDao.Properties.Sequence);
		List<ShareUser> users = query.build().list();
		if (users == null || users.size() == 0){
			return null;
		}

		List<UserVo> userVos = new ArrayList<>();
		for (ShareUser u : users) {
			UserVo userVo = new UserVo();
			userVo.setFromDb(u);
			userVos.add(userVo);
		}
		return userVos;
	}

	/**
	 * Users with this email ordered by Name. Returns null when there are none or no session.
	 */
	public List<UserVo> getUsersByEmail(String email) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession == null){
			return null;
		}

		QueryBuilder<ShareUser> query = daoSession.getShareUserDao().queryBuilder()
				.where(ShareUserDao.Properties.Email.eq(email)).orderAsc(ShareUserDao.Properties.Name);
		List<ShareUser> users = query.build().list();
		if (users == null || users.size() == 0){
			return null;
		}

		List<UserVo> userVos = new ArrayList<>();
		for (ShareUser u : users) {
			UserVo userVo = new UserVo();
			userVo.setFromDb(u);
			userVos.add(userVo);
		}
		return userVos;
	}

	/**
	 * With isAll, raw SQL counts distinct uids, so a person with several rows counts once;
	 * otherwise every row counts. For example, one uid in two departments of the organization
	 * gives 1 with isAll and 2 without. In the distinct path a failing query is printed and yields
	 * 0.
	 */
	public long countUsers(long orgId, boolean isAll) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession == null) {
			return 0;
		}
		AbstractDao<ShareUser, Long> shareUserDao = daoSession.getShareUserDao();
		if (isAll) {
			Cursor cursor = null;
			int count = 0;
			try {
                // Only the column names come from the DAO properties. The table name SHARE_USER is
                // fixed in the string, and orgId is bound as a parameter.
                final String sql = "select count( DISTINCT " + ShareUserDao.Properties.Uid.columnName + " ) from "
                        + "SHARE_USER where " + ShareUserDao.Properties.OrgId.columnName + "=?";
                cursor = daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(orgId)});
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The cursor is closed in finally whether or not the query succeeded.
				if (null != cursor) {
					cursor.close();
				}
			}
			return count;
		} else {
			QueryBuilder<ShareUser> queryBuilder = shareUserDao.queryBuilder();
			queryBuilder.where(ShareUserDao.Properties.OrgId.eq(orgId));
			long count = queryBuilder.buildCount().count();
			return count;
		}
	}

	/**
	 * The number is matched against either the mobile column or the home phone column.
	 */
	public List<UserVo> getUsersByMobile(String mobile) {
		List<UserVo> users = new ArrayList<>();
		DaoSession session = ServiceLocator.getInstance().getDaoSession();
		if (session != null) {
			List<ShareUser> list = session.getShareUserDao().queryBuilder()
					.whereOr(ShareUserDao.Properties.Mobile.eq(mobile),
							ShareUserDao.Properties.HomePhone.eq(mobile)).build().list();
			if (list != null && list.size() > 0) {
				for (ShareUser shareUser : list) {
					UserVo userVo = new UserVo();
					userVo.setFromDb(shareUser);
					users.add(userVo);
				}
			}
		}
		return users;
	}
}
