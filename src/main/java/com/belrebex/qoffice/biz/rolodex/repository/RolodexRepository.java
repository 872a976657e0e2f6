/*
 * Implements the rolodex service against a card server over OkHttp and a local store reached
 * through ServiceLocator. Each method wraps one blocking HTTP call in an RxJava Observable or
 * Completable. Most first check connectivity through the inherited isThereInternetConnection and
 * apply RxSchedulers.applyIoMainObservable for threading. Most requests start from the shared
 * session headers, and most failed statuses close the response and error with an AceException
 * carrying the HTTP code. On success, writes mirror the server change into the local store, and
 * several post an EventRolodex on the default EventBus. Loads emit the stored list before a
 * network fetch that refreshes the store, while contact export is handed to a background executor.
 */
package com.belrebex.qoffice.biz.rolodex.repository;

import android.content.Context;
import android.text.TextUtils;

import framework.util.result.ResultUtil;
import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.GzipUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexDetail;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexJsonParser;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: Coordinates data sources; caches results and notifies
 * interested parties of changes.
 */
public class RolodexRepository extends NetworkChecker implements RolodexService {
    /**
     * Media type for non-empty POST bodies in executePost; an empty body is sent with no media
     * type instead.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");

    /**
     * Starts a request with the session headers that every call here except uploadCard and
     * requestArtificialRecognition uses: token and userId from AccountManager plus the current org
     * id as text. Callers add per-call headers afterwards; addHeader appends, so replacing orgId
     * needs header(), as saveRolodex does.
     */
    private Request.Builder buildRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "text/plain");
        builder.addHeader("token",
                AccountManager.getInstance().getToken());
        builder.addHeader("userId",
                AccountManager.getInstance().getUserId());
        builder.addHeader("orgId",
                String.valueOf(AccountManager.getInstance().getCurrentOrgId()));
        return builder;
    }

    /**
     * Runs a blocking GET on a fresh OkHttpClient and returns the open response; the caller must
     * read or close its body. Because execute() blocks, it is only called inside the Observable
     * bodies.
     */
    private Response executeGet(String url, Request.Builder requsetBuilder) throws Exception {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = requsetBuilder.url(url).get().build();
        return okHttpClient.newCall(request).execute();
    }

    /**
     * Blocking POST like executeGet. A null or empty json yields a zero-length body with no media
     * type, which is what the card/removeCard calls send by passing ""; any other text is sent as
     * application/json.
     */
    private Response executePost(String url, Request.Builder requsetBuilder,String json) throws Exception {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body;
        if (TextUtils.isEmpty(json)) {
            body = RequestBody.create(null, "");
        } else {
            body = RequestBody.create(JSON_MEDIA_TYPE, json);
        }
        Request request = requsetBuilder.url(url).post(body).build();
        return okHttpClient.newCall(request).execute();
    }

    /**
     * Emits the locally stored groups once and completes; a null result from the store becomes an
     * empty list, so subscribers never see null.
     */
    private Observable<List<RolodexGroupEntity>> loadGroupsFromDb() {
        return Observable.create(emitter -> {
            List<RolodexGroupEntity> list = ServiceLocator.getInstance().getRolodexRepository().getAllGroups();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Fetches groups from group/list. The body is gzip-decompressed and parsed as a JSON array of
     * objects with groupId and name; for [{"groupId":3,"name":"A"}] one entity (null, 3, "A") is
     * built.
     */
    private Observable<List<RolodexGroupEntity>> loadGroupsFromNetwork() {
        return Observable.create(emitter -> {
            // When offline the method returns here without emitting on its own; what the
            // subscriber sees depends on what isThereInternetConnection does with the emitter.
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            List<RolodexGroupEntity> list = new ArrayList<>();
            try {
                Request.Builder builder = buildRequestBuilder();
                Response response = executeGet(UrlConfig.cardServerUrl + "group/list", builder);
                if (response.isSuccessful()) {
                    byte[] bytes = response.body().bytes();
                    String result = GzipUtils.decompressGzip(bytes);
                    if (!TextUtils.isEmpty(result)) {
                        JSONArray array = new JSONArray(result);
                        // The local groups are replaced only when the server returned at least
                        // one; an empty array or blank reply emits an empty list and leaves the
                        // store untouched.
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                long groupId = jsonObject.getLong("groupId");
                                String name = jsonObject.getString("name");
                                list.add(new RolodexGroupEntity(null, groupId, name));
                            }
                            ServiceLocator.getInstance().getRolodexRepository().replaceAllGroups(list);
                        }
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    // On a non-success status the body is never read, so it is closed here and the
                    // status code becomes the AceException.
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                // Network, gzip and JSON errors all end here, including a missing groupId or name
                // key.
                emitter.onError(e);
            }
        });
    }

    /**
     * Fetches all cards from card/getCard with type and isArtificial set to "1" on top of the
     * session headers, parses them with RolodexJsonParser and emits them.
     */
    private Observable<List<RolodexInfo>> loadCardsFromNetwork() {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Request.Builder builder = buildRequestBuilder();
            builder.addHeader("type", "1");
            builder.addHeader("isArtificial", "1");
            try {
                Response response = executeGet(UrlConfig.cardServerUrl + "card/getCard", builder);
                if (response.isSuccessful()) {
                    String result;
                    byte[] bytes = response.body().bytes();
                    List<RolodexInfo> list = null;
                    result = GzipUtils.decompressGzip(bytes);
                    if (!TextUtils.isEmpty(result)) {
                        list = RolodexJsonParser.parseRolodexList(result);
                        // As with groups, the local cards are replaced only for a non-empty parse;
                        // a null parse is emitted as an empty list.
                        if (list != null && list.size() > 0) {
                            ServiceLocator.getInstance().getRolodexRepository().replaceAllRolodexInfos(list);
                        }
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable<List<RolodexGroupEntity>> loadAllGroups() {
        // concat subscribes to the network source only after the database source completes.
        // Subscribers get the stored list first and the refreshed list second, and a network
        // failure still arrives after the stored list.
        return Observable.concat(loadGroupsFromDb(), loadGroupsFromNetwork())
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<List<RolodexInfo>> loadCachedRolodex() {
        // Same two-step order as loadAllGroups: stored cards from loadAllRolodex, then the server
        // copy, which also replaces the store.
        return Observable.concat(loadAllRolodex(), loadCardsFromNetwork())
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<List<RolodexInfo>> loadAllRolodex() {
        // Carries no scheduler of its own, so called directly it reads the store on the
        // subscribing thread; inside loadCachedRolodex it runs under applyIoMainObservable. A null
        // result becomes an empty list.
        return Observable.create(emitter -> {
            List<RolodexInfo> list = ServiceLocator.getInstance().getRolodexRepository().getAllRolodexInfos();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    @Override
    public Observable deleteGroupById(long groupId) {
        // Deletes on the server first and touches the local store only after a success status, so
        // a failed request leaves local data as it was.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            // The id goes in as a string value: groupId 5 is put as "5" before JsonUtils
            // serialises the map.
            params.put("groupId", String.valueOf(groupId));
            String json = JsonUtils.toJson(params);
            try {
                Request.Builder builder = buildRequestBuilder();
                Response response = executePost(UrlConfig.cardServerUrl + "group/delete", builder,json);
                if (response.isSuccessful()) {
                    ServiceLocator.getInstance().getRolodexRepository().deleteGroup(groupId);
                    // Listeners learn of the deletion through an EventRolodex carrying only
                    // deleteGroupId.
                    EventRolodex eventRolodex = new EventRolodex();
                    eventRolodex.deleteGroupId = groupId;
                    EventBus.getDefault().post(eventRolodex);
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable deleteCardById(String uuId) {
        // Removes one card: the id travels in the cardId header and the POST body is empty. The
        // local row is deleted by card id only after the server succeeds.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Request.Builder builder = buildRequestBuilder();
            builder.addHeader("cardId", uuId);
            try {
                Response response = executePost(UrlConfig.cardServerUrl + "card/removeCard", builder, "");
                if (response.isSuccessful()) {
                    ServiceLocator.getInstance().getRolodexRepository().deleteRolodexByCardId(uuId);
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable deleteCards(List<String> cards) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            // Batch removal sends the ids as a list under cardIds in the JSON body, then deletes
            // the same ids locally once the server succeeds.
            Map<String, List<String>> params = new HashMap<>();
            params.put("cardIds", cards);
            String json = JsonUtils.toJson(params);
            try {
                Response response = executePost(UrlConfig.cardServerUrl + "card/batchRemoveCard",
                        buildRequestBuilder(), json);
                if (response.isSuccessful()) {
                    ServiceLocator.getInstance().getRolodexRepository().deleteRolodexByCardIds(cards);
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable deleteCardInfo(BCradInfo info) {
        // Uses the same card/removeCard endpoint as deleteCardById, but the local removal goes
        // through deleteCard with the whole BCradInfo rather than its id.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Request.Builder builder = buildRequestBuilder();
            builder.addHeader("cardId", info.getUuId());
            try {
                Response response = executePost(UrlConfig.cardServerUrl + "card/removeCard", builder, "");
                if (response.isSuccessful()) {
                    ServiceLocator.getInstance().getRolodexRepository().deleteCard(info);
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable createGroup(long groupId, String name) {
        // Creates a group on the server and emits the id it returns as the response text.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            // A negative groupId leaves the key out of the request, so only ids of zero or more
            // are sent.
            if (groupId >= 0) {
                params.put("groupId", String.valueOf(groupId));
            }
            params.put("name", name);
            String json = JsonUtils.toJson(params);
            try {
                Response response = executePost(UrlConfig.cardServerUrl + "group/create",
                        buildRequestBuilder(), json);
                if (response.isSuccessful()) {
                    String result = new String(response.body().bytes(), "UTF-8");
                    if (!TextUtils.isEmpty(result)) {
                        // The body must be a bare decimal number: "12" stores group 12 locally and
                        // emits 12L. Non-numeric text makes Long.valueOf throw, and the catch
                        // reports it.
                        ServiceLocator.getInstance().getRolodexRepository().insertGroup(Long.valueOf(result), name);
                        emitter.onNext(Long.valueOf(result));
                    } else {
                        // An empty body emits the boxed int 0, an Integer rather than the Long of
                        // the other branch, and stores nothing locally.
                        emitter.onNext(0);
                    }
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable moveCardsToGroup(long groupId, List<String> cardIds) {
        // Moves cards to a group on the server, then updates their group id in the local store and
        // posts an EventRolodex with selectIds and groupId.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // As in createGroup, a negative groupId is left out of the request, yet it is still
            // passed unchanged to the local update and the event.
            if (groupId >= 0) {
                params.put("groupId", String.valueOf(groupId));
            }
            params.put("cardIds", cardIds);
            String json = JsonUtils.toJson(params);
            try {
                Response response = executePost(UrlConfig.cardServerUrl + "card/updateGroup",
                        buildRequestBuilder(), json);
                if (response.isSuccessful()) {
                    // Decoded with the platform default charset, unlike the explicit UTF-8 used
                    // elsewhere here, and emitted as it is.
                    String result = new String(response.body().bytes());
                    ServiceLocator.getInstance().getRolodexRepository().updateGroupIdByCardIds(cardIds, groupId);
                    EventRolodex eventRolodex = new EventRolodex();
                    eventRolodex.selectIds = cardIds;
                    eventRolodex.groupId = groupId;
                    EventBus.getDefault().post(eventRolodex);
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable requestArtificialRecognition(List<String> cardIds) {
        // Asks the server for manual recognition of the given cards. This Completable checks no
        // connectivity and applies no scheduler, so the blocking call runs on whatever thread the
        // subscriber uses.
        return Completable.create(emitter -> {
            // comma-separated card ids for the request header
            StringBuffer stringBuffer = new StringBuffer();
            // Joins ids with commas: ["a","b","c"] gives "a,b,c", and an empty list gives an empty
            // header.
            for (int i = 0; i < cardIds.size(); i++) {
                if (i == 0) {
                    stringBuffer.append(cardIds.get(i));
                } else {
                    stringBuffer.append("," + cardIds.get(i));
                }
            }
            // Builds its headers by hand with token and userId only, without orgId.
            Request.Builder builder = new Request.Builder();
            builder.addHeader("Content-Type", "application/octet-stream");
            builder.addHeader("token",
                    AccountManager.getInstance().getToken());
            builder.addHeader("userId",
                    AccountManager.getInstance().getUserId());
            builder.addHeader("cardIds", stringBuffer.toString());
            // No method is set, so OkHttp's builder sends a GET.
            Request request = builder.url(UrlConfig.cardServerUrl + "card/artificial").build();
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                Response response = okHttpClient.newCall(request).execute();
                // The body is never used, so the response is closed at once; isSuccessful reads
                // only the status code, which stays available after closing.
                response.close();
                if (response.isSuccessful()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable uploadCard(BCradInfo cradInfo, long orgId, int cardType, boolean isArtificial) {
        // Uploads a card photo and tracks progress in the local card record. The record is saved
        // as upload before sending, as upload_succeed after a success status, and as upload_failed
        // on any error thrown in the try block. No connectivity check is made first.
        return Observable.create(emitter -> {
            cradInfo.setDate(DateUtils.formatDate(new Date().getTime()));
            cradInfo.setStatus(UploadState.upload.toString());
            ServiceLocator.getInstance().getRolodexRepository().saveCard(cradInfo);

            // The picture path must point to a readable file; the body streams its bytes as
            // application/octet-stream.
            File file = new File(cradInfo.getPicPath());

            Request.Builder builder = new Request.Builder();
            builder.addHeader("Content-Type", "application/octet-stream");
            builder.addHeader("token",
                    AccountManager.getInstance().getToken());
            builder.addHeader("userId",
                    AccountManager.getInstance().getUserId());
            builder.addHeader("isArtificial", isArtificial ? "1" : "0");
            builder.addHeader("orgId", String.valueOf(orgId));
            builder.addHeader("cardId", cradInfo.getUuId());
            // A card with no group id sends groupId "0".
            builder.addHeader("groupId", String.valueOf(cradInfo.getGroupId() == null ? 0 : cradInfo.getGroupId()));
            builder.addHeader("cardType", String.valueOf(cardType));

            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            Request request = builder.url(UrlConfig.cardServerUrl + "card/resolve").post(body).build();

            try {
                // A dedicated client with 30-second connect, read and write timeouts, since the
                // whole image is sent in one request.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    // The reply is gzip-decompressed and emitted as a string; if decompression
                    // throws, the card is still marked upload_failed even though the server
                    // accepted it.
                    String result = GzipUtils.decompressGzip(response.body().bytes());
                    cradInfo.setStatus(UploadState.upload_succeed.toString());
                    ServiceLocator.getInstance().getRolodexRepository().saveCard(cradInfo);
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    response.close();
                    // Throwing here instead of calling onError sends a bad status through the
                    // catch below, so it is also recorded as upload_failed.
                    throw new AceException(response.code());
                }
            } catch (Throwable e) {
                cradInfo.setStatus(UploadState.upload_failed.toString());
                ServiceLocator.getInstance().getRolodexRepository().saveCard(cradInfo);
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable submitRolodex(RolodexInfoVo rolodexInfo, RolodexDetail detail) {
        // Updates an existing card on the server from the edited detail, identified by the cardId,
        // groupId and headAddress headers.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Request.Builder builder = buildRequestBuilder();
            builder.addHeader("cardId", rolodexInfo.getCardId());
            builder.addHeader("groupId", String.valueOf(rolodexInfo.getGroupId()));
            builder.addHeader("headAddress", rolodexInfo.getHeadAddress());
            try {
                String json = new String(detail.toJson().getBytes(), "utf-8");
                Response response = executePost(UrlConfig.cardServerUrl + "card/saveCard", builder,json);
                if (response.isSuccessful()) {
                    String result = new String(response.body().bytes(), "UTF-8");
                    // The stored content is set from the detail only after the server accepts.
                    // fillInfoFromJson then copies fields from that content into the RolodexInfo
                    // that is saved and posted as editRolodex.
                    rolodexInfo.setContent(detail.toJson());
                    String content = rolodexInfo.getContent();
                    RolodexInfo info = rolodexInfo.RolodexInfoFromDb();
                    RolodexInfoHelper.fillInfoFromJson(new JSONObject(content), info);
                    ServiceLocator.getInstance().getRolodexRepository().saveRolodexInfo(info);
                    EventRolodex eventRolodex = new EventRolodex();
                    eventRolodex.editRolodex = info;
                    EventBus.getDefault().post(eventRolodex);
                    // Subscribers get the raw response text, while the value saved and posted is
                    // the RolodexInfo rebuilt locally.
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable loadRolodexVo(String cardId) {
        // Fetches one card by id from card/getCard/{cardId} and emits it converted to a view
        // object.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            try {
                Request.Builder builder = buildRequestBuilder();
                Response response = executeGet(UrlConfig.cardServerUrl + "card/getCard/" + cardId, builder);
                if (response.isSuccessful()) {
                    byte[] bytes = response.body().bytes();
                    String result = GzipUtils.decompressGzip(bytes);
                    RolodexInfo info = RolodexInfoHelper.parseInfoJson(result);
                    if (info != null) {
                        emitter.onNext(RolodexInfoHelper.toVo(info));
                        emitter.onComplete();
                        return;
                    }
                }
                // Reached both on a non-success status and on a reply that parses to null. Both
                // end in the same AceException with code -1 and a fixed message, so the HTTP
                // status is not passed on.
                response.close();
                emitter.onError(new AceException(-1, "名片获取失败"));
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable saveRolodex(String cardId, long orgId, long groupId, String headAddress, RolodexDetail detail, int cardType) {
        // Creates a new card on the server from the detail and mirrors it locally under the id the
        // server returns.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Request.Builder builder = buildRequestBuilder();
            builder.addHeader("cardId", cardId);
            builder.addHeader("groupId", groupId + "");
            builder.addHeader("headAddress", headAddress);
            // header() replaces the orgId that buildRequestBuilder added, so the caller's orgId is
            // sent instead of the session's current org.
            builder.header("orgId", orgId + "");
            builder.addHeader("isArtificial", "1");
            builder.addHeader("cardType", String.valueOf(cardType));
            try {
                String json = new String(detail.toJson().getBytes(), "utf-8");
                Response response = executePost(UrlConfig.cardServerUrl + "card/saveCard", builder, json);
                if (response.isSuccessful()) {
                    String result = new String(response.body().bytes(), "UTF-8");
                    // The response text is taken as the new card's uuid without checks. That id,
                    // headAddress, the detail JSON, groupId and cardType build the local record,
                    // which is saved, posted as newRolodex and emitted.
                    String uuId = result;
                    final RolodexInfo info = RolodexInfoHelper.createLocalInfo(
                            uuId,
                            headAddress,
                            detail.toJson(),
                            groupId, cardType);
                    ServiceLocator.getInstance().getRolodexRepository().saveRolodexInfo(info);
                    EventRolodex eventRolodex = new EventRolodex();
                    eventRolodex.newRolodex = info;
                    EventBus.getDefault().post(eventRolodex);
                    emitter.onNext(info);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }


    @Override
    public void exportRolodex(Context context,
                              String contactName,
                              ArrayList<RolodexItemVo> phones,
                              ArrayList<RolodexItemVo> emails,
                              ArrayList<RolodexItemVo> organizations,
                              ArrayList<RolodexItemVo> autos,
                              ArrayList<RolodexItemVo> websites,
                              ArrayList<RolodexItemVo> imAccounts,
                              String note,
                              DataCallback<Boolean> callback) {
        // Returns at once; SaveContactsRunnable writes the contact on a background thread and
        // reports true or false through the callback later.
        BackgroundExecutor.execute(new SaveContactsRunnable(this, context, contactName, phones, emails, organizations, websites, imAccounts, note, callback));
    }
}
