/*
 * Minimal view contract with one callback signalling that data was refreshed.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;

public interface CircleHomeView extends BaseView {
    void onDataRefreshed();
}
