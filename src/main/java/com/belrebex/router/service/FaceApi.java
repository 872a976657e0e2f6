/*
 * The four face operations share one parameter list (context, org id, business id, id, name) and
 * report through ResultCallback<FaceResultData>. Its methods default to no-ops, so a callback that
 * overrides only onDataReceived silently drops errors.
 */
package com.belrebex.router.service;

import android.content.Context;

import com.belrebex.router.ResultCallback;
import com.belrebex.router.model.FaceResultData;

public interface FaceApi {

    void recognizeFace(Context activity, long orgId, int businessId, String id, String name, ResultCallback<FaceResultData> cb);

    void verifyFace(Context activity, long orgId, int businessId, String id, String name, ResultCallback<FaceResultData> cb);

    void compareFace(Context activity, long orgId, int businessId, String id, String name, ResultCallback<FaceResultData> cb);

    void liveCheck(Context activity, long orgId, int businessId, String id, String name, ResultCallback<FaceResultData> cb);

    String getToken();

    boolean isSupported();
}
