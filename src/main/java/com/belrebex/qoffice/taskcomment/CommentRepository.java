/*
 * Wraps blocking CommentSrvClient calls for adding, deleting and listing comments in Observables,
 * shared through one lazily created instance. Each call runs only when its Observable is
 * subscribed. It first checks the network through the inherited isThereInternetConnection. Status
 * 0 counts as success; any other status becomes an AceException carrying that code.
 */
package com.belrebex.qoffice.taskcomment;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.commentsrv.CommentSrvClient;
import com.belrebex.protocol.commentstruct.CommentInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentRepository extends NetworkChecker {

    private static CommentRepository instance;

    public static CommentRepository getInstance() {
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }

        return instance;
    }

    private CommentRepository(){}

    public Observable<CommentInfo> addComment2(final String serviceId, final int serviceType, final long objectId, final CommentInfo comment){
        return Observable.create(emitter -> {
            // When the network check returns false, this lambda emits nothing itself.
            if(isThereInternetConnection(emitter)){
                // The client fills this fresh CommentInfo as an output. Subscribers receive it,
                // not the comment that was passed in.
                CommentInfo commentInfo = new CommentInfo();
                int statusCode = CommentSrvClient.get().addComment(serviceId, serviceType, objectId, comment, commentInfo);
                if(statusCode == 0){
                    emitter.onNext(commentInfo);
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    public Observable<Integer> deleteComment(final String serviceId, int serviceType, long objectId){
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                int statusCode = CommentSrvClient.get().delComment(serviceId, serviceType, objectId);
                if(statusCode == 0){
                    // The value emitted is the status code, which is always 0 on this path.
                    emitter.onNext(statusCode);
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

    /**
     * needDigest goes straight to the client. A non-zero status errors with an AceException
     * carrying the code.
     */
    public Observable<List<CommentInfo>> getCommentList2(String serviceId, int serviceType, boolean needDigest){
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // The client fills this list; even an empty list is emitted when the status is 0.
                ArrayList<CommentInfo> commentList = new ArrayList<>();
                int statusCode = CommentSrvClient.get().getCommentList(serviceId, serviceType, needDigest, commentList);
                if(statusCode == 0){
                    emitter.onNext(commentList);
                    emitter.onComplete();
                }else {
                    emitter.onError(new AceException(statusCode));
                }
            }
        });
    }

}
