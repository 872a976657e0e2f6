package com.belrebex.core.common.jsbridge;

import com.belrebex.protocol.cloudcert.CertFileInfo;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class SchemaController$48 implements Consumer<CertFileInfo> {
    final SchemaController this$0;
    final List val$certFileInfos;
    final CountDownLatch val$latch;

    SchemaController$48(SchemaController controller, List certFileInfos, CountDownLatch latch) {
        this.this$0 = controller;
        this.val$certFileInfos = certFileInfos;
        this.val$latch = latch;
    }

    /**
     * Each received certificate is added to the shared list and counts the latch down once.
     */
    public void accept(CertFileInfo certFileInfo) throws Exception {
        this.val$certFileInfos.add(certFileInfo);
        this.val$latch.countDown();
    }
}
