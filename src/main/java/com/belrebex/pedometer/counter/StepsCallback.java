/*
 * Bridges a DataCallback2 result into an Rx emitter, so a callback-style request can back an
 * Observable that emits one integer and completes.
 */
package com.belrebex.pedometer.counter;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;

import io.reactivex.ObservableEmitter;

class StepsCallback extends DataCallback2<Integer> {
    final ObservableEmitter<Integer> emitter;

    StepsCallback(StepCounterManager stepCounterManager, Context context, ObservableEmitter<Integer> emitter) {
        super(context);
        this.emitter = emitter;
    }

    @Override
    protected void onDataSuccess(Integer integer) {
        // onNext must come before onComplete; a completed emitter ignores further items, so
        // reversing them would lose the value.
        emitter.onNext(integer);
        emitter.onComplete();
    }
}
