package com.belrebex.core.common.jsbridge;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

class SchemaController$49 implements Consumer<Throwable> {
    final SchemaController this$0;
    final CountDownLatch val$latch;

    SchemaController$49(SchemaController controller, CountDownLatch latch) {
        this.this$0 = controller;
        this.val$latch = latch;
    }

    /**
     * Errors count the latch down too, so a failed item still lets the waiter finish.
     */
    public void accept(Throwable throwable) throws Exception {
        this.val$latch.countDown();
    }
}
