/*
 * Subscribes an observable through RxSchedulers.applyIoMainObservable() and forwards its events to
 * a Callback2. onComplete2 fires once when the stream ends either way: after onError3 on failure
 * or alone on completion. The subscription's disposable is not returned. A null callback makes
 * every event a no-op.
 */
package app.avatar;

import com.belrebex.base.core.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class RxUtils {
    public static <T> void subscribe(Observable<T> rxObservable, Callback2<T> callback) {
        rxObservable.compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new DisposableObserver<T>() {
                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onComplete2();
                        }

                    }

                    // 出错后同样回调 onComplete2
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // The error is reported first, then onComplete2, so callers can put
                            // shared cleanup in onComplete2 alone.
                            callback.onError3(e);
                            callback.onComplete2();
                        }

                    }

                    @Override
                    public void onNext(T t) {
                        if (callback != null) {
                            callback.onNext2(t);
                        }
                    }
                }
        );
    }

    /**
     * Method names differ from Observer's, so an implementation cannot be confused with an RxJava
     * observer.
     */
    public interface Callback2<T> {
        void onComplete2();

        void onNext2(T t);

        void onError3(Throwable e);
    }

}
