/*
 * Builds link previews from web pages. extractUrls finds URL-like substrings in text.
 * fetchLinkInfo wraps a connectivity check, fetchHtml and parseLinkInfo in an RxJava Observable
 * that emits one AvatarInfo or an error; fetchHtml folds every failure into an empty string, which
 * fetchLinkInfo treats as a download error. parseLinkInfo fills the preview from meta tags, with
 * fallbacks for title and URL, and buildDescription chooses its subtitle. getHost and isWeixinLink
 * classify a URL by its host.
 */
package app.avatar;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.core.utils.WifiUtils;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

public class LinkParser {

    /**
     * Picks the first non-empty value among the description, the author prefixed with "作者：", and
     * the url. A null info, or one with all three fields empty, gives "".
     */
    public static String buildDescription(AvatarInfo info) {
        if (info == null){
            return "";
        }

        if (!TextUtils.isEmpty(info.description)) {
            return info.description;
        } else if (!TextUtils.isEmpty(info.author)) {
            return "作者：" + info.author;
        } else if (!TextUtils.isEmpty(info.url)) {
            return info.url;
        }

        return "";
    }

    public static String getHost(String url) {
        String host = "";
        // Only strings starting with "http" are parsed, which also admits https; anything else
        // yields "".
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            host = uri.getHost();
        }
        return host;
    }

    public static String fetchHtml(String path) {
        byte[] data = null;
        String html = "";
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Both timeouts are 5000 ms. Any exception, including an HTTP error status thrown by
            // getInputStream, leaves html empty. The body is always decoded as UTF-8, whatever
            // charset the page declares.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            // 通过输入流获得html数据
            inputStream = conn.getInputStream();
            data = readStream(inputStream);
            html = new String(data, StandardCharsets.UTF_8);
        } catch (Exception ignored) {

        } finally {
            // readStream already closes the stream on success; this close covers reads that threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return html;
    }

    /**
     * The fetch blocks on whichever scheduler subscribes. With no network the observable fails at
     * once.
     */
    public static Observable<AvatarInfo> fetchLinkInfo(final Context context, final String url) {
        return Observable.create(emitter -> {
            if (WifiUtils.isNetworkConnected(context)) {
                String html = fetchHtml(url);
                // An empty body counts as a failed download, since fetchHtml returns "" on every
                // error.
                if (TextUtils.isEmpty(html)) {
                    emitter.onError(new Exception("下载html失败"));
                } else {
                    AvatarInfo m = parseLinkInfo(html, url);
                    emitter.onNext(m);
                    emitter.onComplete();
                }
            } else {
                emitter.onError(new Exception("无网络"));
            }
        });
    }

    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<>();
        String REGEX = "(http(s)?:\\/\\/)?(www\\.)?([-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-z]{2,6}|((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9][0-9]|[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9][0-9]|[0-9]))\\b([-a-zA-Z0-9@:%_+.~#?(&|)/=]*)";
        String url2 = "";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(input);
        while (m.find()) {
            int startPos = m.start();
            int endPos = m.end();
            url2 = input.subSequence(startPos, endPos).toString();
            result.add(url2);
        }
        return result;
    }


    /**
     * Each meta tag with both a property and a content is matched by substring, so one tag may set
     * several fields, and later tags overwrite earlier ones. Example: the property "og:image:url"
     * sets both image and url. Without a title meta, the first title element is used; without a
     * url meta, the requested url is kept.
     */
    public static AvatarInfo parseLinkInfo(String html, String url) {
        AvatarInfo info = new AvatarInfo();
        Source source = new Source(html);
        List<Element> elements = source.getAllElements("meta");
        for (Element element : elements) {
            String property = element.getAttributeValue("property");
            String content = element.getAttributeValue("content");
            if (property != null && content != null) {
                if (property.contains("title")) {
                    info.title = element.getAttributeValue("content").toString();
                }
                if (property.contains("image")) {
                    info.image = element.getAttributeValue("content").toString();
                }

                if (property.contains("url")) {
                    info.url = element.getAttributeValue("content").toString();
                }
                if (property.contains("description")) {
                    info.description = element.getAttributeValue("content").toString();
                }
                if (property.contains("author")) {
                    info.author = element.getAttributeValue("content").toString();
                }
            }
        }

        if (TextUtils.isEmpty(info.title)) {
            Element titleElement = source.getFirstElement("title");
            if (titleElement != null) {
                info.title = titleElement.getContent().toString();
            }
        }

        if (TextUtils.isEmpty(info.url)) {
            info.url = url;
        }

        return info;
    }

    public static boolean isWeixinLink(String url) {
        String domain = getHost(url);
        // Only the exact host matches; subdomains and other hosts give false.
        if (domain.equals("mp.weixin.qq.com")) {
            return true;
        }
        return false;
    }

    /**
     * Reads in 1024-byte chunks until the end of the stream, holds the whole body in memory, and
     * closes the input stream before returning.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        inStream.close();
        return outSteam.toByteArray();
    }


}
