/*
 * Serves inline images referenced by "cid:" URLs in an HTML mail shown in a WebView, and hands
 * every other link to an external viewer activity. The static factory picks a subclass by API
 * level, because older WebViews call the shouldInterceptRequest overload that takes a string URL
 * while Lollipop and later pass a WebResourceRequest; both overloads feed loadCidResource. That
 * method finds the MIME part whose Content-ID matches by walking the tree under the part given at
 * construction, opens its content through the ContentResolver, and records it in loadedAttachments
 * and cidUris. The two lists are per-instance state that grows with each cid request the WebView
 * makes.
 */
package com.belrebex.mail.other;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.provider.Browser;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPartFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Stack;

public abstract class InlineResourceWebViewClient extends WebViewClient {

    /**
     * Returning null from shouldInterceptRequest lets the WebView fetch the URL itself, which is
     * used for non-cid URLs; errorResponse carries no data stream and is returned when a cid
     * request cannot be served.
     */
    private static final WebResourceResponse nullResponse = null;
    private static final WebResourceResponse errorResponse = new WebResourceResponse(null, null, null);
    private final Part sourcePart;
    /**
     * loadedAttachments keeps one entry per distinct attachment URI, while cidUris gains an entry
     * on every lookup that produced an AttachmentInfo2, repeats included.
     */
    private ArrayList<AttachmentInfo2> loadedAttachments = new ArrayList<>();
    private ArrayList<Uri> cidUris = new ArrayList<>();

    /**
     * Pre-Lollipop devices get LegacyWebViewClient and all others LollipopWebViewClient; both add
     * the same intent flag and differ only in which interception overload they implement.
     */
    public static WebViewClient create(Part sourcePart) {
        if (Build.VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            return new LegacyWebViewClient(sourcePart);
        } else {
            return new LollipopWebViewClient(sourcePart);
        }
    }

    /**
     * Private, so only the nested subclasses can extend this class and the factory is the only way
     * to get an instance.
     */
    private InlineResourceWebViewClient(Part sourcePart) {
        this.sourcePart = sourcePart;
    }

    protected abstract void prepareIntent(Intent intent);

    /**
     * For "cid:logo123" the scheme-specific part "logo123" is matched against Content-IDs; a
     * non-cid URL yields null, and an empty id or an unmatched id yields errorResponse.
     */
    protected WebResourceResponse loadCidResource(WebView view, Uri uri) {
        if (!"cid".equals(uri.getScheme())) {
            return nullResponse;
        }

        String cid = uri.getSchemeSpecificPart();
        if (TextUtils.isEmpty(cid)) {
            return errorResponse;
        }

        Part part = findPartByCid(cid);
        if (part == null) {
            return errorResponse;
        }

        Context context = view.getContext();
        ContentResolver contentResolver = context.getContentResolver();

        try {
            AttachmentInfo2 attachment = AttachmentPartFactory.createAttachmentInfo(context, part);
            attachment.contentId = cid;
            String mimeType = attachment.mimeType;
            // The URI is recorded before the stream is opened, so it stays in cidUris even if
            // openInputStream then throws.
            cidUris.add(attachment.uri);
            InputStream is = contentResolver.openInputStream(attachment.uri);
            boolean contain = false;
            // Linear scan by URI equality, so a part requested several times is kept in
            // loadedAttachments only once.
            for (int i = 0; i < loadedAttachments.size(); i++) {
                Uri cur = loadedAttachments.get(i).uri;
                if (cur.equals(attachment.uri)) {
                    contain = true;
                }
            }
            if (!contain) {
                loadedAttachments.add(attachment);
            }
            // The encoding is left null; the WebView reads the stream as the body of the response.
            return new WebResourceResponse(mimeType, null, is);
        } catch (Exception e) {
            return errorResponse;
        }
    }

    /**
     * Returning false for cid links lets the WebView handle them; for other links true means an
     * activity took the URL, and false (no matching activity) lets the WebView load it itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        boolean inlineLink = "cid".equals(uri.getScheme());
        if (inlineLink) {
            return false;
        }

        Context context = view.getContext();
        Intent intent = createViewIntent(uri, context);
        prepareIntent(intent);

        boolean activityFound = true;
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activityFound = false;
        }

        return activityFound;
    }

    private Intent createViewIntent(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // BROWSABLE restricts the targets to activities that accept links; the application id
        // extra and the new-tab flag tell a browser how to place the page.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, true);

        return intent;
    }

    /**
     * Depth-first walk with an explicit stack: multipart containers are only expanded and never
     * matched themselves. Children are pushed in order, so the last child is examined first, and
     * the first leaf found in that order wins. Returns null when no leaf has the id.
     */
    private Part findPartByCid(String cid) {
        Stack<Part> partsToCheck = new Stack<>();
        partsToCheck.push(sourcePart);
        while (!partsToCheck.isEmpty()) {
            Part part = partsToCheck.pop();
            Body body = part.getBody();
            if (body instanceof Multipart) {
                Multipart multipart = (Multipart) body;
                for (Part bodyPart : multipart.getBodyParts()) {
                    partsToCheck.push(bodyPart);
                }
            } else if (cid.equals(part.getContentId())) {
                return part;
            }
        }

        return null;
    }


    /**
     * Implements the string-URL shouldInterceptRequest used on API levels before Lollipop.
     */
    private static class LegacyWebViewClient extends InlineResourceWebViewClient {
        protected LegacyWebViewClient(Part sourcePart) {
            super(sourcePart);
        }

        @Override
        protected void prepareIntent(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return loadCidResource(view, Uri.parse(url));
        }
    }

    /**
     * Implements the WebResourceRequest overload that WebView calls from Lollipop on.
     */
    @TargetApi(VERSION_CODES.LOLLIPOP)
    private static class LollipopWebViewClient extends InlineResourceWebViewClient {
        protected LollipopWebViewClient(Part sourcePart) {
            super(sourcePart);
        }

        @Override
        protected void prepareIntent(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return loadCidResource(view, request.getUrl());
        }
    }
}
