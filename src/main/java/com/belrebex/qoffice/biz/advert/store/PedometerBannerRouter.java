/*
 * Exposes the pedometer banner to other modules through the router service interface. It reduces
 * the cached ad to its image URL and action.
 */
package com.belrebex.qoffice.biz.advert.store;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.CustomizeInfo;
import com.belrebex.router.service.PedometerBannerApi;

@RouterService(interfaces = PedometerBannerApi.class)
public class PedometerBannerRouter implements PedometerBannerApi {

    @Override
    public CustomizeInfo queryPedometerBanner() {
        CustomAdvEntity bean = AppDataManager.getInstance().getAdvertSource().getPedometerBanner();
        // Returns null when no valid banner is cached.
        return bean != null ? new CustomizeInfo(bean.getImgUrl(), bean.getAction()) : null;
    }
}
