/*
 * Runnable that passes a remark list, loaded by RemarkLoader, to that loader's callback through
 * onDataReceived.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import java.util.List;

class LoadResultDelivery implements Runnable {

    final RemarkLoader loader;
    final List remarks;

    LoadResultDelivery(RemarkLoader preloader, List remarks) {
        this.loader = preloader;
        this.remarks = remarks;
    }

    @Override
    public void run() {
        loader.callback.onDataReceived(remarks);
    }
}
