/*
 * Reads and writes cached advertisement entities through the greenDAO session from ServiceLocator.
 * When no session is available, each method either does nothing or returns null, so callers must
 * handle a null list. The constructor's Handler is not stored, and every operation runs on the
 * calling thread. Both queries select ads whose start time has passed and whose end time is in the
 * future or equals 0. queryValidAdvs also applies the period schedule filter shared with
 * CustomizeMapper.
 */
package com.belrebex.qoffice.biz.advert.store;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.db.generator.CustomAdvEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.advertise.Period;
import com.belrebex.qoffice.biz.advert.data.model.mapper.CustomizeMapper;

import java.util.Calendar;
import java.util.List;

import app.core.service.locator.ServiceLocator;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AdvDbHelper {
	public AdvDbHelper(Handler workerHandler) {

	}

	/**
	 * The delete runs as bulk SQL. Entities already loaded into the session's identity scope are
	 * not detached by it.
	 */
	public void deleteByOrgAndLoc(long orgId, long locId) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession != null) {
			daoSession.getCustomAdvEntityDao().queryBuilder()
					.where(CustomAdvEntityDao.Properties.OrgId.eq(orgId), CustomAdvEntityDao.Properties.LocId.eq(locId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		}
	}

	/**
	 * Clears every location for the organisation at once. refreshAdvs calls it just before
	 * inserting the fresh server list.
	 */
	public void deleteByOrg(long orgId) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession != null) {
			daoSession.getCustomAdvEntityDao().queryBuilder().where(CustomAdvEntityDao.Properties.OrgId.eq(orgId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		}
	}

	public List<CustomAdvEntity> queryValidAdvs(long locId, long orgId) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		long now = System.currentTimeMillis();
		if (daoSession != null) {
			QueryBuilder<CustomAdvEntity> queryBuilder = daoSession.getCustomAdvEntityDao().queryBuilder();
			// The where conditions are ANDed together, and the whereOr group is ANDed with them.
			// The result is locId, orgId, startTime <= now, and (endTime > now or endTime == 0).
			queryBuilder.where(CustomAdvEntityDao.Properties.LocId.eq(locId),
					CustomAdvEntityDao.Properties.OrgId.eq(orgId), CustomAdvEntityDao.Properties.StartTime.le(now))
					.whereOr(CustomAdvEntityDao.Properties.EndTime.gt(now), CustomAdvEntityDao.Properties.EndTime.eq(0));
			List<CustomAdvEntity> advs = queryBuilder.build().list();
			if (CollectionUtils.isNotEmptyCollection(advs)) {
				// Filters the query result in place. After a removal, i-- keeps the index on the
				// element that shifted into slot i. For example, removing index 2 from five items
				// moves the old index 3 into slot 2, which is checked next.
				for (int i = 0; i < advs.size(); i++) {
					Period period = JsonUtils.fromJson(advs.get(i).getPeriod(), Period.class);
					// When the period JSON does not parse to an object, the ad is kept without any
					// period check.
					if (period != null) {
						Calendar cal = DateUtils.getCalendar();
						String currentTime = CustomizeMapper.getCustomizeCheckValue(period.getType(), cal);
						// An empty key, which comes from a period type other than 1 or 2, keeps
						// the ad without the date or time checks.
						if (!TextUtils.isEmpty(currentTime)) {
							if (!period.getDate().contains(currentTime)) {
								advs.remove(i);
								i--;
								continue;
							}
							String currentDate = DateUtils.formatDateAndTime(cal.getTimeInMillis());
							// The string comparison relies on the period times using the same
							// format as formatDateAndTime.
							if (period.getStartTime().compareTo(currentDate) > 0
									|| period.getEndTime().compareTo(currentDate) < 0) {
								advs.remove(i);
								i--;
							}
						}
					}
				}
			}
			return advs;
		}
		return null;
	}

	/**
	 * Plain inserts in one transaction. saveAdvs uses insert-or-replace instead, which overwrites
	 * rows that share a key.
	 */
	public void insertAdvs(List<CustomAdvEntity> customAdvEntities) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession != null) {
			daoSession.getCustomAdvEntityDao().insertInTx(customAdvEntities);
		}
	}
	
	public void saveAdvs(List<CustomAdvEntity> customAdvEntities) {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		if (daoSession != null) {
			daoSession.getCustomAdvEntityDao().insertOrReplaceInTx(customAdvEntities);
		}
	}

	/**
	 * Ignores the organisation and the period schedule. It returns ads for location ids 2 and 3
	 * that fall within their time range.
	 */
	public List<CustomAdvEntity> queryAllValidAdvs() {
		DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
		long now = System.currentTimeMillis();
		if (daoSession != null) {
			QueryBuilder<CustomAdvEntity> queryBuilder = daoSession.getCustomAdvEntityDao().queryBuilder();
			queryBuilder.where(CustomAdvEntityDao.Properties.LocId.in(2, 3), CustomAdvEntityDao.Properties.StartTime.le(now))
					.whereOr(CustomAdvEntityDao.Properties.EndTime.gt(now), CustomAdvEntityDao.Properties.EndTime.eq(0));
			List<CustomAdvEntity> advs = queryBuilder.build().list();
			return advs;
		}
		return null;
	}
}
