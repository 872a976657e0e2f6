package com.belrebex.mail.helper;

import java.util.regex.Pattern;

/** Facts about a message's HTML. */
public class HtmlUtils {
    private static final Pattern REMOTE_RESOURCE = Pattern.compile(
            "(?i)<(img|link|script|iframe|input|video|audio|source)\\b[^>]*\\b(src|href)\\s*=\\s*[\"']?\\s*(https?:)?//");

    /** True when the HTML loads images or other resources from the network. */
    public static boolean needsNetworkLoads(String html) {
        return html != null && REMOTE_RESOURCE.matcher(html).find();
    }
}
