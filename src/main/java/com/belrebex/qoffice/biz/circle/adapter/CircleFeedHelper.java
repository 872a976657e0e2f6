/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package com.belrebex.qoffice.biz.circle.adapter;

public final class CircleFeedHelper {

    public static void bindFeedListener(CircleFeedAdapter.FeedActionListener callback, boolean isManager) {
    }
}
