/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the comments that the app keeps
 * through the comment service (a report form's comments: service id the report's, type 12).
 * - CommentSrv.addComment(serviceId, serviceType, objectId, comment): kept under the service id and
 *   type with a new id and the time; the comment back.
 * - CommentSrv.getCommentList(serviceId, serviceType, needDigest): those kept, in the order written.
 * - CommentSrv.delComment(serviceId, serviceType, commentId): deletes one (1003 when none such).
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentService {
    /** The comments by service id and type. */
    final Map<String, ArrayList<CommentInfo>> comments = new HashMap<String, ArrayList<CommentInfo>>();

    static void register(AaceStubServer server) {
        server.on("CommentSrv", "addComment", call -> {
            CommentInfo comment = call.struct(3);
            comment.setCommentId(call.server.nextId());
            comment.setCommentTime(System.currentTimeMillis());
            comments(call).add(comment);
            return Reply.ok(comment);
        });
        server.on("CommentSrv", "getCommentList", call -> Reply.ok(comments(call)));
        server.on("CommentSrv", "delComment", call -> comments(call).removeIf(comment -> comment.getCommentId() == call.num(2))
                ? Reply.ok() : Reply.error(WorkbenchService.DELETED));
    }

    private static ArrayList<CommentInfo> comments(Call call) {
        return call.server.state(CommentService.class).comments
                .computeIfAbsent(call.str(0) + "/" + call.num(1), k -> new ArrayList<CommentInfo>());
    }
}
