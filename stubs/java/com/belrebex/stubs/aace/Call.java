/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): one call that the app made,
 * its arguments read as the app's client packed them, and the user signed in on its connection.
 */
package com.belrebex.stubs.aace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String service;
    public final String method;
    /** The arguments in the client's order: Boolean, Long, String, Double, byte[], List, Map or struct. */
    public final List<Object> args;
    /** The uid signed in on the connection, or null. */
    public final String uid;
    public final AaceStubServer server;
    /** The uid that this call signs in on its connection, if any. */
    String signedIn;
    /** What the server does once this call's reply has gone, if anything. */
    Runnable afterReply;
    /** The connection that the call came on (pushOthers leaves it out). */
    Object connection;

    Call(AaceStubServer server, String service, String method, List<Object> args, String uid) {
        this.server = server;
        this.service = service;
        this.method = method;
        this.args = args;
        this.uid = uid;
    }

    public Object arg(int i) {
        return i < args.size() ? args.get(i) : null;
    }

    public String str(int i) {
        Object v = arg(i);
        return v == null ? "" : v.toString();
    }

    public long num(int i) {
        Object v = arg(i);
        return v instanceof Number ? ((Number) v).longValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : 0;
    }

    public boolean bool(int i) {
        Object v = arg(i);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).longValue() != 0;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> list(int i) {
        Object v = arg(i);
        return v instanceof List ? (List<T>) v : new ArrayList<T>();
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> map(int i) {
        Object v = arg(i);
        return v instanceof Map ? (Map<K, V>) v : new java.util.LinkedHashMap<K, V>();
    }

    @SuppressWarnings("unchecked")
    public <T> T struct(int i) {
        return (T) arg(i);
    }

    /** Runs then once the reply has gone (a push that needs what the reply brings). */
    public void afterReply(Runnable then) {
        afterReply = then;
    }

    /** Signs uid in on the call's connection (pushes for uid then reach it). */
    public void signIn(String uid) {
        signedIn = uid;
    }

    /** The signed-in caller as the server keeps it, or null. */
    public AaceStubServer.User user() {
        return server.userByUid(uid);
    }
}
