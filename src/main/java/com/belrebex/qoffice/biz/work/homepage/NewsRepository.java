/*
 * Lazily created singleton that fetches news from NewsClient as an Observable; the call runs on
 * each subscription and only when the inherited isThereInternetConnection check passes.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.mobilenews.NewsClient;

import io.reactivex.Observable;

public class NewsRepository extends NetworkChecker {
    private static NewsRepository instance;

    private NewsRepository() {
    }

    public static NewsRepository getInstance() {
        if (instance == null) {
            synchronized (NewsRepository.class) {
                if (instance == null) {
                    instance = new NewsRepository();
                }
            }
        }
        return instance;
    }

    public Observable<StringHolder> loadNews() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder news = new StringHolder();
                // The client writes the news into the StringHolder; return 0 emits the holder and
                // completes, while any other code becomes an AceException carrying that code.
                int ret = NewsClient.get().list(news);
                if (ret == 0) {
                    emitter.onNext(news);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });


    }
}
