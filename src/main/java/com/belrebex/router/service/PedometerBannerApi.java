/*
 * Single query that returns the pedometer banner as a CustomizeInfo.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.CustomizeInfo;

public interface PedometerBannerApi {

    CustomizeInfo queryPedometerBanner();
}
