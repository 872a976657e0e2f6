/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the business card server, the
 * HTTP endpoints under UrlConfig.cardServerUrl (FileServer's cardserver/). It keeps each user's
 * cards and card groups (the user is the one whose uid the "userId" header carries) and
 * answers from them:
 * - group/list: the groups [{"groupId","name"}]; group/create {"groupId"?, "name"}: a new group
 *   (or the named one renamed), answering its id; group/delete {"groupId"}: drops it, its cards go
 *   to the default group 0;
 * - card/getCard: the cards, newest first; card/getCard/ID: one card; card/saveCard (headers
 *   cardId, groupId, headAddress, cardType; the body is the card's content): keeps the card (a new
 *   one when cardId is empty or unknown) and answers its id; card/removeCard (header cardId),
 *   card/batchRemoveCard {"cardIds"}: drop cards; card/updateGroup {"groupId"?, "cardIds"}: moves
 *   cards to a group;
 * - card/resolve (a card's picture, headers cardId, groupId, cardType, isArtificial): keeps the
 *   picture at the file server's cardpics/ID (the card's addressUrl) and the card with it (no
 *   recognition: its content stays as the app last saved it, else empty) and answers the card;
 *   card/artificial (header cardIds): marks the cards as sent to hand recognition.
 * Lists and cards go out as gzip-compressed JSON (without a Content-Encoding header: the app
 * unpacks them itself), ids as plain text. A card: cardId, content (the JSON text the app saved),
 * groupId, cardType, type, isIdentify, headAddress, addressUrl, createDate, setDateOffset, remark.
 */
package com.belrebex.stubs.aace;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

public class CardService {
    /** Each user's cards by card id, in the order they were kept. */
    final Map<String, LinkedHashMap<String, JsonObject>> cards = new HashMap<String, LinkedHashMap<String, JsonObject>>();
    /** Each user's groups: id to name. */
    final Map<String, LinkedHashMap<Long, String>> groups = new HashMap<String, LinkedHashMap<Long, String>>();
    /** The server whose users the requests come from: the last one made. */
    private static AaceStubServer current;
    private static boolean routed;

    static void register(AaceStubServer server) {
        synchronized (CardService.class) {
            current = server;
            if (!routed) {
                routed = true;
                FileServer.shared().route("/cardserver/", CardService::serve);
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        AaceStubServer server;
        synchronized (CardService.class) {
            server = current;
        }
        String path = exchange.getRequestURI().getPath().substring("/cardserver/".length());
        byte[] body = FileServer.readAll(exchange.getRequestBody());
        Object answer;
        synchronized (server) {
            AaceStubServer.User user = server.userByUid(exchange.getRequestHeaders().getFirst("userId"));
            if (user == null) {
                FileServer.answer(exchange, 401, new byte[0]);
                return;
            }
            answer = server.state(CardService.class).answer(user.uid, path, exchange, body);
        }
        if (answer == null) {
            FileServer.answer(exchange, 404, new byte[0]);
        } else if (answer instanceof String) {
            FileServer.answer(exchange, 200, ((String) answer).getBytes(StandardCharsets.UTF_8));
        } else {
            FileServer.answer(exchange, 200, gzip(answer.toString()));
        }
    }

    /** The answer to a request: a String goes out as text, a JSON value gzipped; null: not found. */
    private Object answer(String uid, String path, HttpExchange exchange, byte[] body) {
        LinkedHashMap<String, JsonObject> mine = cards.computeIfAbsent(uid, k -> new LinkedHashMap<String, JsonObject>());
        LinkedHashMap<Long, String> myGroups = groups.computeIfAbsent(uid, k -> new LinkedHashMap<Long, String>());
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject json = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        switch (path) {
            case "group/list": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Long, String> group : myGroups.entrySet()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("groupId", group.getKey());
                    g.addProperty("name", group.getValue());
                    list.add(g);
                }
                return list;
            }
            case "group/create": {
                long id = json.has("groupId") ? json.get("groupId").getAsLong() : 0;
                if (!myGroups.containsKey(id)) {
                    id = 1;
                    while (myGroups.containsKey(id)) {
                        id++;
                    }
                }
                myGroups.put(id, json.get("name").getAsString());
                return String.valueOf(id);
            }
            case "group/delete": {
                long id = json.get("groupId").getAsLong();
                myGroups.remove(id);
                for (JsonObject card : mine.values()) {
                    if (card.get("groupId").getAsLong() == id) {
                        card.addProperty("groupId", 0L);
                    }
                }
                return "";
            }
            case "card/getCard": {
                List<JsonObject> newestFirst = new ArrayList<JsonObject>(mine.values());
                java.util.Collections.reverse(newestFirst);
                JsonArray list = new JsonArray();
                newestFirst.forEach(list::add);
                return list;
            }
            case "card/saveCard": {
                JsonObject card = keep(mine, header(exchange, "cardId"), header(exchange, "groupId"), header(exchange, "cardType"));
                card.addProperty("headAddress", header(exchange, "headAddress"));
                card.addProperty("content", text);
                card.addProperty("remark", json.has("remark") ? json.get("remark").getAsString() : "");
                return card.get("cardId").getAsString();
            }
            case "card/removeCard":
                mine.remove(header(exchange, "cardId"));
                return "";
            case "card/batchRemoveCard":
                for (JsonElement id : json.getAsJsonArray("cardIds")) {
                    mine.remove(id.getAsString());
                }
                return "";
            case "card/updateGroup": {
                long id = json.has("groupId") ? json.get("groupId").getAsLong() : 0;
                for (JsonElement cardId : json.getAsJsonArray("cardIds")) {
                    JsonObject card = mine.get(cardId.getAsString());
                    if (card != null) {
                        card.addProperty("groupId", id);
                    }
                }
                return "";
            }
            case "card/resolve": {
                JsonObject card = keep(mine, header(exchange, "cardId"), header(exchange, "groupId"), header(exchange, "cardType"));
                String picture = "cardpics/" + card.get("cardId").getAsString();
                FileServer.shared().put(picture, body);
                card.addProperty("addressUrl", FileServer.shared().url(picture));
                card.addProperty("type", "1".equals(header(exchange, "isArtificial")) ? 1 : 2);
                return card;
            }
            case "card/artificial":
                for (String id : header(exchange, "cardIds").split(",")) {
                    JsonObject card = mine.get(id);
                    if (card != null) {
                        card.addProperty("isIdentify", 1);
                        card.addProperty("type", 1);
                    }
                }
                return "";
            default:
                return path.startsWith("card/getCard/") ? mine.get(path.substring("card/getCard/".length())) : null;
        }
    }

    /**
     * The user's card of the id (a new one, under a new id, when the id is empty or unknown), with
     * the group and card type the request names (a new card: group 0, type 0).
     */
    private static JsonObject keep(LinkedHashMap<String, JsonObject> mine, String cardId, String groupId, String cardType) {
        JsonObject card = mine.get(cardId);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("cardId", cardId.isEmpty() ? UUID.randomUUID().toString() : cardId);
            card.addProperty("content", "");
            card.addProperty("type", 2);
            card.addProperty("isIdentify", 0);
            card.addProperty("headAddress", "");
            card.addProperty("addressUrl", "");
            card.addProperty("remark", "");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            card.addProperty("createDate", today);
            card.addProperty("groupId", 0L);
            card.addProperty("cardType", 0);
            mine.put(card.get("cardId").getAsString(), card);
        }
        if (!groupId.isEmpty()) {
            card.addProperty("groupId", Long.parseLong(groupId));
        }
        if (!cardType.isEmpty()) {
            card.addProperty("cardType", Integer.parseInt(cardType));
        }
        card.addProperty("setDateOffset", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return card;
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
