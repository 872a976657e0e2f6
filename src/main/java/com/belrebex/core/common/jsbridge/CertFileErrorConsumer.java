/*
 * RxJava error consumer that only counts down the shared latch, so a thread waiting on it is
 * released even when the observed work fails; the error itself is discarded.
 */
package com.belrebex.core.common.jsbridge;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

class CertFileErrorConsumer implements Consumer<Throwable> {
    final SchemaController controller;
    final CountDownLatch latch;

    CertFileErrorConsumer(SchemaController controller, CountDownLatch latch) {
        this.controller = controller;
        this.latch = latch;
    }

    public void accept(Throwable throwable) throws Exception {
        this.latch.countDown();
    }
}
