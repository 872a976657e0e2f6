/*
 * Consumes a stream of CertFileInfo items. Each item is appended to the list shared with the
 * caller and releases one count of the latch, so a thread waiting on the latch resumes once as
 * many items have arrived as the latch was created with.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.protocol.cloudcert.CertFileInfo;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class CertFileReceivedConsumer implements Consumer<CertFileInfo> {
    final SchemaController controller;
    final List certFileInfos;
    final CountDownLatch latch;

    CertFileReceivedConsumer(SchemaController controller, List certFileInfos, CountDownLatch latch) {
        this.controller = controller;
        this.certFileInfos = certFileInfos;
        this.latch = latch;
    }

    /**
     * Each received certificate is added to the shared list and counts the latch down once.
     */
    public void accept(CertFileInfo certFileInfo) throws Exception {
        this.certFileInfos.add(certFileInfo);
        this.latch.countDown();
    }
}
