/*
 * Implements the advertisement store on top of AdvDbHelper, KeyValueStore and the preference
 * helpers. refreshAdvs downloads the current organisation's ads, replaces that organisation's rows
 * and posts EventCustomize(-1); the query methods then read those cached rows. Shown state is kept
 * in KeyValueStore under "locId_gmtModified" keys: markShown writes them, getUnshownAdvs reads
 * them and clearShownRecords removes them. Daily splash display is recorded in the preference
 * cache, keyed by image URL. Pandora configs are stored as one JSON map from organisation id to
 * config list, and key 0 serves as the fallback list.
 */
package com.belrebex.qoffice.biz.advert.store.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.storage.KeyValueStore;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.protocol.advertise.ClientParam;
import com.belrebex.protocol.pandora.PandoraClient;
import com.belrebex.protocol.pandora.PandoraReq;
import com.belrebex.protocol.pandora.PandoraResp;
import com.belrebex.qoffice.biz.advert.AdvertRepository;
import com.belrebex.qoffice.biz.advert.data.model.mapper.CustomAdvMapper;
import com.belrebex.qoffice.biz.advert.data.model.mapper.CustomizeMapper;
import com.belrebex.qoffice.biz.advert.store.AdvRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.service.locator.ServiceLocator;

public class AdvRepositoryImpl extends NetworkChecker implements AdvRepository {

	/**
	 * The key includes the ad's modification time. An edited ad therefore gets a new key and
	 * counts as unshown again.
	 */
	private boolean isShown(CustomAdvEntity adv, long locId) {
		return KeyValueStore.getInstance().getBoolean(locId + "_" + adv.getGmtModified(), false);
	}

	@Override
	public CustomAdvEntity getPedometerBanner() {
		List<CustomAdvEntity> dbList = ServiceLocator.getInstance().getAdvDbHelper().queryValidAdvs
				(5L, AccountManager.getInstance().getCurrentOrgId());
		// Returns the first valid ad for location id 5 in query order, or null when there is none.
		return CollectionUtils.isNotEmptyCollection(dbList) ? dbList.get(0) : null;
	}

	@Override
	public CustomAdvEntity getSplashAdv() {
		List<CustomAdvEntity> dbList = ServiceLocator.getInstance().getAdvDbHelper().queryValidAdvs(1L,
				AccountManager.getInstance().getCurrentOrgId());
		if (CollectionUtils.isNotEmptyCollection(dbList)) {
			List<CustomAdvEntity> singleAdvs = new ArrayList<>();
			// Ads without an image are skipped. Ads with isAlways != 0 are set aside. Any other ad
			// is returned as soon as one is found that has not been shown today.
			for (CustomAdvEntity adv : dbList) {
				String url_img = adv.getImgUrl();
				if (TextUtils.isEmpty(url_img))
					continue;
				//如果永久完整广告，存着到最后
				if (adv.getIsAlways() != 0) {
					singleAdvs.add(adv);
					continue;
				}
				
				// Holds the last date this image was shown. It is compared as text against today's
				// date formatted with the same DateUtils.dateFormat.
				String showDate = PrefsHelper.getCache().readString(url_img);
				//检查日期
				String currentDate = DateUtils.dateFormat.format(new Date(System.currentTimeMillis()));
				if (!TextUtils.isEmpty(showDate) && showDate.equals(currentDate))
					continue;

				//记录日期
				PrefsHelper.getCache().writeString(url_img, currentDate);

				return adv;
			}

			// Reached only when no daily ad qualifies. A single always-shown ad is returned
			// directly; with several, the index comes from CommonUtils.randomInt.
			if (CollectionUtils.isNotEmptyCollection(singleAdvs)) {
				if (singleAdvs.size() == 1)
					return singleAdvs.get(0);
				else
					return singleAdvs.get(CommonUtils.randomInt(singleAdvs.size() - 1));
			} else
				return null;
		} else {
			return null;
		}
	}

	@Override
	public String getPandoraConfig(String configId) {
		PrefsHelper mPrefs = PrefsHelper.getInstance();
		String jsonConfigsAll = mPrefs.getString("NEW_CONFIG_JSONs");

		if (!TextUtils.isEmpty(jsonConfigsAll)) {
			// The TypeToken keeps the generic type, so Gson rebuilds Long keys and PandoraResp
			// lists.
			Type mapType = new TypeToken<Map<Long, ArrayList<PandoraResp>>>() {
			}.getType();
			Map<Long, ArrayList<PandoraResp>> map = JsonUtils.fromJsonType(jsonConfigsAll, mapType);
			if (null != map) {
				long orgId = AccountManager.getInstance().getCurrentOrgId();
				if (orgId != 0) {
					List<PandoraResp> list0 = map.get(orgId);
					if (list0 != null) {
						for (PandoraResp pandoraRet : list0) {
							if (!TextUtils.isEmpty(pandoraRet.getId())
									&& configId.equals(pandoraRet.getId())) {
								return pandoraRet.getConfig();
							}
						}
					}
				}
				List<PandoraResp> list = map.get(0L);
				if(list != null){
					for (PandoraResp pandoraRet : list) {
						if(!TextUtils.isEmpty(pandoraRet.getId()) && configId.equals(pandoraRet.getId())){
							return pandoraRet.getConfig();
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public List<CustomAdvEntity> getAllAdvs() {
		CustomizeMapper customizeMapper = new CustomizeMapper();
		List<CustomAdvEntity> advs = ServiceLocator.getInstance().getAdvDbHelper().queryAllValidAdvs();
		return advs;
	}

	@Override
	public List<CustomAdvEntity> getAdvsByType(int type) {
		List<CustomAdvEntity> dbList = ServiceLocator.getInstance().getAdvDbHelper().queryValidAdvs(type, AccountManager.getInstance().getCurrentOrgId());

		try {
			if (type == 1 && dbList != null && dbList.size() > 0) {
				//只返回第一个今天还没展示过的广告
				List<CustomAdvEntity> singleAdv = new ArrayList<>();
				for (CustomAdvEntity adv : dbList) {
					String url_img = adv.getImgUrl();
					if (TextUtils.isEmpty(url_img))
						continue;

					String showDate = PrefsHelper.getCache().readString(url_img);
					//检查日期
					String currentDate = DateUtils.dateFormat.format(new Date(System.currentTimeMillis()));
					if (TextUtils.isEmpty(showDate) || !showDate.equals(currentDate)) {
						//记录日期
						singleAdv.add(adv);
						PrefsHelper.getCache().writeString(url_img, currentDate);
						break;
					}
				}
				return singleAdv;
			}
		} catch (Throwable e) {
		}
		return dbList;
	}

	@Override
	public io.reactivex.Completable syncPandoraConfigs() {
		return io.reactivex.Completable.create(e -> {
			if (!isThereInternetConnection(e)) {
				return;
			}
			PandoraReq req = new PandoraReq();
			List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
			ArrayList<Long> list = new ArrayList<>();
			// Requests organisation 0 along with each of the account's organisations. This matches
			// the key-0 fallback in getPandoraConfig.
			list.add(0L);

			if (orgIds != null) {
				for (Long id : orgIds) {
					long orgId = id;
					list.add(orgId);
				}
			}
			req.setUid(AccountManager.getInstance().getUid());
			req.setOs(2);
			req.setAppVer("2.1.0");
			req.setOrgIds(list);

			TreeMap<Long, ArrayList<PandoraResp>> ret = new TreeMap<>();
			// The client fills ret in place. The stored JSON is replaced only when the result code
			// is 0; otherwise the previous JSON stays. The Completable completes in both cases.
			int res = PandoraClient.get().get(req, ret);
			if (res == 0) {
				PrefsHelper mPrefs = PrefsHelper.getInstance();
				mPrefs.putString2("NEW_CONFIG_JSONs", JsonUtils.toJson(ret));
			}
			e.onComplete();
		});
	}

	@Override
	public void clearShownRecords() {
		KeyValueStore keyValueStore = KeyValueStore.getInstance();
		Map<String, Boolean> map = keyValueStore.getAll();
		if (!CollectionUtils.isEmptyMap(map)) {
			Set<String> keys = map.keySet();
			for (String key : keys) {
				// Removes keys starting with "0_" through "5_", so only shown records for location
				// ids 0 to 5 are cleared. Each removal is applied separately.
				for (int i = 0; i < 6; i++) {
					if (key.startsWith(i + "_")) {
						keyValueStore.edit().remove(key).apply();
					}
				}
			}
		}
		// Posts the same event that refreshAdvs sends after reloading, so listeners redraw.
		EventBus.getDefault().post(new EventCustomize(-1));
	}

	@Override
	public List<CustomAdvEntity> getUnshownAdvs(long locationId) {
		long orgId = AccountManager.getInstance().getCurrentOrgId();
		List<CustomAdvEntity> advs = ServiceLocator.getInstance().getAdvDbHelper().queryValidAdvs(locationId, orgId);

		List<CustomAdvEntity> unshownAdvs = new ArrayList<>();

		if (advs != null) {
			for (CustomAdvEntity adv : advs) {
				// The location test repeats the query condition. The real filter is the shown
				// record.
				if (adv.getLocId().longValue() == locationId && !isShown(adv, locationId))
					unshownAdvs.add(adv);
			}
		}
		return unshownAdvs;
	}

	@SuppressLint("CheckResult")
	@Override
	public void refreshAdvs() {
		long orgId = AccountManager.getInstance().getCurrentOrgId();
		String uid = AccountManager.getInstance().getUid();
		ClientParam clientParam = new ClientParam();
		clientParam.setOs(0);
		clientParam.setAppVer("2.1.0");
		clientParam.setOrgId(orgId);
		clientParam.setUid(uid);
		AdvertRepository.getInstance().getAdvertsByTarget(clientParam)
				.compose(RxSchedulers.applyIoMainObservable())
				.subscribe(resultPair -> {
					PrefsHelper.getInstance().putLong2("banner_update_time_" + uid, System.currentTimeMillis());
					// Old rows are deleted before inserting, so ads the server no longer returns
					// for this organisation disappear.
					ServiceLocator.getInstance().getAdvDbHelper().deleteByOrg(orgId);
					ServiceLocator.getInstance().getAdvDbHelper().insertAdvs(CustomAdvMapper.INSTANCE.acesToDbs(resultPair.first, orgId));
					EventBus.getDefault().post(new EventCustomize(-1));
				}, throwable -> {
				});

		PandoraReq req = new PandoraReq();
		req.setAppVer("2.1.0");
		ArrayList<Long> list = new ArrayList<>();
		list.add(orgId);
		req.setOrgIds(list);
		req.setOs(0);
		req.setUid(uid);
		PandoraConfigFetcher.getInstance().fetchConfigs(req)
				.compose(RxSchedulers.applyIoMainObservable())
				.subscribe(map -> {
					// Only the first TreeMap entry, the smallest organisation id, is examined.
					// Within it, the config whose id is "1" is saved under "search_config".
					if (CollectionUtils.isNotEmptyMap(map)) {
						// 只处理第一个组织的配置
						for (Map.Entry<Long, ArrayList<PandoraResp>> entry : map.entrySet()) {
							List<PandoraResp> ret = entry.getValue();
							if (CollectionUtils.isNotEmptyCollection(ret)) {
								for (PandoraResp pandoraRet : ret) {
									//搜索配置
									if ("1".equals(pandoraRet.getId())) {
										PrefsHelper mPrefs = PrefsHelper.getInstance();
										mPrefs.putString2("search_config", pandoraRet.getConfig());
									}
								}
							}
							break;
						}
					}
				}, throwable -> {
				});
	}

	@Override
	public void markShown(CustomAdvEntity adv, int locId) {
		// Builds the same key text as isShown, even though locId is an int here, so the records
		// match.
		KeyValueStore.getInstance().putBoolean(locId + "_" + adv.getGmtModified(), true);
	}
}
