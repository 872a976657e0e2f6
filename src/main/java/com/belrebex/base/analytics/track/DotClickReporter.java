/*
 * Sends analytics click events to the EventUploader that Router provides under the key "dotclick".
 * reportClick reads mid and eid from a URI and builds an event with an empty source and the count
 * as extra. That event goes through reportEvent, which track and report also call. sendEvent does
 * the actual hand-off, and upload and uploadToServer forward to the same service.
 */
package com.belrebex.base.analytics.track;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.router.service.EventUploader;

public class DotClickReporter {
    /**
     * 从uri中取出事件并上报
     * @param uri uri要包含 eid和mid
     */
    public static void reportClick(String uri, String cnt) {
        try {
            Uri u = Uri.parse(uri);
            String memberId = u.getQueryParameter("mid");
            String eventId = u.getQueryParameter("eid");
            // Both query parameters must be non-empty, or nothing is reported. A URI parse failure
            // is swallowed by the catch below.
            if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(eventId)) {
                DotEvent event = new DotEvent("", memberId, eventId);
                event.setExtra(cnt);
                reportEvent(event);
            }
        } catch (Exception e) {

        }
    }

    public static boolean reportEvent(DotEvent dotEvent) {
        // On the main thread the event is sent at once and the uploader's result is returned. On
        // any other thread it is handed to ThreadUtils.post, and true comes back without waiting
        // for the send.
        if(CommonUtils.isMainThread()) {
            return sendEvent(dotEvent, 0);
        } else {
            ThreadUtils.post(()->sendEvent(dotEvent, 0));
            return true;
        }
    }

    /** Another name of reportEvent that callers use. */
    public static boolean track(DotEvent dotEvent) {
        return reportEvent(dotEvent);
    }

    /** Another name of reportEvent that callers use. */
    public static boolean report(DotEvent dotEvent) {
        return reportEvent(dotEvent);
    }

    public static boolean sendEvent(DotEvent e, int nettype) {
        EventUploader c = Router.getService(EventUploader.class,"dotclick");
        // When no uploader is registered, nothing is sent but true is still returned, so a caller
        // cannot tell this from success.
        if(c != null) {
            return c.onEvent(e.source, e.memberId, e.eventId, e.extra, nettype);
        }
        return true;
    }

    public static void upload() {
        EventUploader c = Router.getService(EventUploader.class,"dotclick");
        if(c != null) {
            c.upload();
        }
    }

    public static void uploadToServer() {
        EventUploader c = Router.getService(EventUploader.class,"dotclick");
        if(c != null) {
            c.uploadToServer();
        }
    }
}
