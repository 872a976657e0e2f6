/*
 * Submits feedback from one shared instance, wrapping the service call in an RxJava Completable
 * that completes on result 0 and otherwise errors with that code.
 */
package com.belrebex.qoffice.biz.setting.feedback;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.feedback.FeedbackServiceClient;
import com.belrebex.protocol.feedback.FeedbackVo;

import io.reactivex.Completable;

/**
 * 反馈Manager
 */
public class FeedbackManager extends NetworkChecker {

    private static FeedbackManager instance = null;

    private FeedbackManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null)
                    instance = new FeedbackManager();
            }
        }
        return instance;
    }

    /**
     * 提交反馈
     */
    public Completable submitFeedback(final FeedbackVo feedbackVo) {

        // Runs only on subscription; when the connectivity check fails, this code signals nothing
        // to the emitter itself.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = FeedbackServiceClient.get().addFeedback(feedbackVo);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }
}
