/*
 * Defines the advertisement store: refreshing from the server, reading cached ads by location or
 * type, tracking shown ads, and reading Pandora configuration.
 */
package com.belrebex.qoffice.biz.advert.store;

import com.belrebex.base.core.db.generator.CustomAdvEntity;

import java.util.List;

public interface AdvRepository {

	void refreshAdvs();

	List<CustomAdvEntity> getUnshownAdvs(long locId);

	void markShown(CustomAdvEntity adv, int locId);

	List<CustomAdvEntity> getAdvsByType(int type);

	CustomAdvEntity getSplashAdv();

	CustomAdvEntity getPedometerBanner();

	//清除已展示广告的记录
	void clearShownRecords();

	io.reactivex.Completable syncPandoraConfigs();

	List<CustomAdvEntity> getAllAdvs();

	String getPandoraConfig(String configId);
}
