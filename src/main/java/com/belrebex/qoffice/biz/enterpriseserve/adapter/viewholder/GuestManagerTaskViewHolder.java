/*
 * Drives the manager task card, which shows either a login prompt or a task panel with a map page,
 * an app grid and three counters, chosen by the card's invalid flag. A ticket fetched over HTTP is
 * stored in a shared field and appended to the map and redirect addresses, so every action that
 * needs it runs as a callback of requestTicket. A ticket reply with a non-200 code marks the card
 * invalid and rebinds it, which switches to the login prompt. Links the map page tries to open go
 * through handleUrl, and handlers returned by bridge calls are kept for later events such as
 * location updates.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.jsbridge.CallbackHandler;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.ManagerLoginActivity;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.GuestAppAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.EnterpriseApiClient;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerAppResult;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerTicket;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GuestManagerTaskViewHolder extends CardViewHolder {

    /**
     * Redirect address for the search entry; it ends with an empty ticket parameter, and
     * openRedirect appends the fetched ticket there.
     */
    public static String groupListUrl = "http://portal.example:20520/rest/authorization/get_redirect?redirect=groupList&navibar=hide&ticket=";

    @BindView(R.id.app_recycler_view)
    RecyclerView appRecyclerView;

    @BindView(R.id.tv_target_number)
    TextView tvTarget;

    @BindView(R.id.tv_order_number)
    TextView tvOrder;

    @BindView(R.id.tv_warn_number)
    TextView tvWarn;

    @BindView(R.id.manager_task_layout)
    View taskLayout;

    @BindView(R.id.manager_login_layout)
    View loginLayout;

    @BindView(R.id.map_web_view)
    WebView mapWebView;

    Context context;
    private EnterpriseApiClient apiClient;

    /**
     * Map page address; like groupListUrl it takes the ticket appended at its end, and its host is
     * the only one handleUrl accepts bridge calls from.
     */
    private String mapUrl = "http://portal.example:20520/oauth2/authorization/get_redirect?redirect=groupMap&ticket=";
    /**
     * Set only by a successful ticket reply and read by the callbacks passed to requestTicket,
     * which are posted after it is assigned.
     */
    private String ticket;
    /**
     * Last bound card, kept so that a rejected ticket reply can flag it invalid and bind it again.
     */
    private MyCardVO card;
    /**
     * Time of the last accepted tap on the map, used to drop taps that follow within one second.
     */
    private long lastClickTime;

    // Fetches a ticket for the manager account and runs the callback on the UI thread once it is available
    private void requestTicket(Runnable runnable) {
        // When no ticket endpoint is configured, nothing is requested and the callback never runs.
        if (TextUtils.isEmpty(UrlConfig.extraUrl16)) {
            return;
        }
        Request request = EnterpriseApiClient.buildRequest(appendAccount(UrlConfig.extraUrl16));
        OkHttpClient client = new OkHttpClient();
        // enqueue delivers these callbacks off the main thread, which is why every view change
        // below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyTicketFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An unsuccessful HTTP status produces neither a toast nor the callback; the
                // response is only closed.
                if (response.isSuccessful()) {
                    try {
                        GuestManagerTicket result = JsonUtils.fromJson(response.body().string(), GuestManagerTicket.class);
                        if (result != null) {
                            // A reply code other than 200 clears the fragment-wide login flag and
                            // rebinds the card, so bindContent now takes its login-layout branch.
                            if (result.getCode() != 200) {
                                ThreadUtils.runOnUiThread(() -> {
                                    EnterpriseServiceFragment.managerLoggedIn = false;
                                    card.setManagerInvalid(true);
                                    bindContent(card);
                                });
                            } else if (!TextUtils.isEmpty(result.getData())) {
                                ticket = result.getData();
                                // The ticket is stored before the callback is posted, so the
                                // callback reads the new value.
                                ThreadUtils.runOnUiThread(() -> runnable.run());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        notifyTicketFailure();
                    }
                }
                response.close();
            }
        });
    }

    private void notifyTicketFailure() {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(context, "Network error, please try again", Toast.LENGTH_SHORT).show());
    }

    /**
     * Adds the stored manager account and token as query parameters to the ticket request address.
     */
    private String appendAccount(String urlString) {
        String result = CommonUtils.appendQueryParam(urlString, "mainAcct", PrefsHelper.getInstance().getString("manager_acct"));
        result = CommonUtils.appendQueryParam(result, "token", PrefsHelper.getInstance().getString("manager_token"));
        return result;
    }

    public GuestManagerTaskViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        apiClient = new EnterpriseApiClient();
        ButterKnife.bind(this, itemView);
        appRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(this.context, 4));
    }

    /**
     * Keyed by the lower-cased bridge host, so a later call to the same host replaces the earlier
     * handler; onEvent reads the getlocation entry.
     */
    protected Map<String, CallbackHandler> callbackHandlers = new HashMap<>();

    // Loads web links directly, otherwise dispatches the URL as a JS bridge schema call
    private void handleUrl(String url) {
        // Anything starting with http, including https, is loaded inside the map view itself; only
        // other schemes are treated as bridge calls.
        if (url.startsWith("http")) {
            mapWebView.loadUrl(url);
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) {
            return;
        }
        host = host.toLowerCase();

        // Bridge calls are honoured only while the map view shows a page on the same host as
        // mapUrl; a null current URL also stops here.
        String pageUrl = mapWebView.getUrl();
        if (pageUrl == null || !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(mapUrl).getHost())) {
            return;
        }

        // The context is cast to Activity, so bridge calls need this holder to have been built
        // with an Activity context.
        SchemaController schemaController = new SchemaController((Activity) context, new ProxyWebview(mapWebView));

        if (schemaController.contains(host)) {
            // A missing callback parameter becomes an empty string, while a missing data parameter
            // is passed on as null.
            String callback = uri.getQueryParameter("callback");
            callback = callback == null ? "" : callback;
            Object object = schemaController.onSchemaCall(callback, host, uri.getQueryParameter("data"));
            if (object instanceof CallbackHandler) {
                callbackHandlers.put(host, (CallbackHandler) object);
            }
        }
    }

    /**
     * Fetches a fresh ticket on every call and opens the address with that ticket appended.
     */
    final void openRedirect(String url) {
        requestTicket(() -> CommonRedirectActivity.start2(context, url + ticket));
    }

    @Override
    public void bindContent(MyCardVO card) {
        this.card = card;
        // An invalid manager gets only the login layout; no ticket, web page or data requests are
        // started.
        if (card.isManagerInvalid()) {
            taskLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            mapWebView.getSettings().setJavaScriptEnabled(true);
            mapWebView.getSettings().setDomStorageEnabled(true);
            // The map page loads only after a ticket arrives; if the request fails, the web view
            // keeps its previous content.
            requestTicket(() -> mapWebView.loadUrl(mapUrl + ticket));

            // Returning true consumes every touch, so the page never receives taps or scrolls
            // itself. An up event more than one second after the last accepted one opens the map
            // through openRedirect. For example, taps at 0 ms and 800 ms open it once, and a third
            // tap at 1500 ms opens it again.
            mapWebView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastClickTime > 1000l) {
                        lastClickTime = currentTimeMillis;
                        openRedirect(mapUrl);
                    }
                }
                return true;
            });
            // Both overloads send the URL to handleUrl and return true, so the web view never
            // navigates on its own; handleUrl decides what gets loaded.
            mapWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (url != null) {
                        handleUrl(url);
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null) {
                        handleUrl(url);
                    }
                    return true;
                }

            });
            taskLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            // The app grid is replaced only when data arrives; an empty or failed result leaves
            // the previous adapter in place.
            apiClient.fetchGuestManager((result) -> {
                if (result != null && CollectionUtils.isNotEmptyCollection(result.getData())) {
                    BaseRecyclerAdapter<GuestManagerAppResult.DataBean> guestRollingNewsAdapter = new GuestAppAdapter(context, R.layout.fragment_service_guest_manager_app_item, result.getData());
                    guestRollingNewsAdapter.setOnItemClickListener(new GuestAppClickListener(this));
                    appRecyclerView.setAdapter(guestRollingNewsAdapter);
                }
            });
            apiClient.fetchProfile((profile) -> {
                if (profile != null && profile.getData() != null) {
                    // Each count is concatenated with an empty string to make text; a missing
                    // profile leaves the previous numbers showing.
                    tvTarget.setText("" + profile.getData().getFrdUserCount());
                    tvOrder.setText("" + profile.getData().getCrtMthOrderCount());
                    tvWarn.setText("" + profile.getData().getPubMaterialCount());
                }
            });
        }
    }

    /**
     * Passes a location event to the handler stored for the getlocation bridge call; if none is
     * registered, the event is dropped.
     */
    public void onEvent(EventLocation eventLocation) {
        CallbackHandler callbackHandler = callbackHandlers.get("getlocation");
        if (callbackHandler != null) {
            callbackHandler.onCallback(eventLocation);
        }
    }

    @OnClick({R.id.cb_login, R.id.target_layout, R.id.order_layout, R.id.warn_layout, R.id.ll_search_container,
            R.id.tb_image, R.id.tb_image_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                ManagerLoginActivity.launch(context);
                break;
            case R.id.target_layout:
            case R.id.order_layout:
            case R.id.warn_layout:
                // All three counter tiles open the same configured address, without a ticket.
                CommonRedirectActivity.start2(context, UrlConfig.extraUrl12);
                break;
            case R.id.ll_search_container:
                // The search entry needs a ticket, so it goes through openRedirect; the other
                // entries open their configured addresses directly.
                openRedirect(groupListUrl);
                break;
            case R.id.tb_image:
            case R.id.tb_image_login:
                CommonRedirectActivity.start2(context, UrlConfig.extraUrl18);
                break;
        }
    }
}
