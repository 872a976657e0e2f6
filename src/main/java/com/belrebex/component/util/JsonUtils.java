package com.belrebex.component.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson in three setups: the plain one, one that writes null fields, and one that writes maps with
 * complex keys as arrays of [key, value] pairs so that they can be read back.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();
    private static final Gson nullsGson = new GsonBuilder().serializeNulls().create();
    private static final Gson complexKeyGson = new GsonBuilder().enableComplexMapKeySerialization().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    /**
     * Writes null fields too, as "name": null.
     */
    public static String toExposedJson(Object object) {
        return nullsGson.toJson(object);
    }

    public static String toJsonComplexKey(Object object) {
        return complexKeyGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonByType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonToken(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJsonExposed(String json, Class<T> classOfT) {
        return nullsGson.fromJson(json, classOfT);
    }

    /**
     * Reads what toJsonComplexKey wrote.
     */
    public static <T> T fromJsonComplexKey(String json, Type type) {
        return complexKeyGson.fromJson(json, type);
    }
}
