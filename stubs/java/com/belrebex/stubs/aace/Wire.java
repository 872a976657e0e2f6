/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): reads a call's arguments and
 * writes its reply in the shapes that the app's own protocol clients give. The shapes are not
 * listed anywhere here: they come from the clients themselves. A call Service.method is packed by
 * the client's static __packMethod(...) and its reply read by __unpackMethod(ResponseNode, out...),
 * so the arguments are read by the __pack method's parameter types and the reply written by the
 * __unpack method's out-parameter types (holders, lists, maps and structs alike).
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.ByteArrayHolder;
import com.belrebex.base.holder.ByteHolder;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.ShortHolder;
import com.belrebex.base.holder.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class Wire {
    /** The __pack and __unpack methods of every client, by "service.method" in lower case. */
    private static Map<String, Method> packs;
    private static Map<String, Method> unpacks;
    /** A client that shares its service name with the one the app calls (tasksrv.TaskSrvClient) and is never called. */
    private static final String UNCALLED = "com.belrebex.protocol.task.TaskSrvClient";

    private Wire() {
    }

    // ---- the clients' signatures ----

    private static synchronized void index() {
        if (packs != null) {
            return;
        }
        packs = new HashMap<String, Method>();
        unpacks = new HashMap<String, Method>();
        for (String name : clientClassNames()) {
            if (name.equals(UNCALLED)) {
                continue;
            }
            Class<?> client;
            try {
                client = Class.forName(name, false, Wire.class.getClassLoader());
            } catch (Throwable e) {
                continue;
            }
            if (!AaceInvoker.class.isAssignableFrom(client)) {
                continue;
            }
            String service = client.getSimpleName().replaceFirst("Client$", "").toLowerCase(Locale.ROOT);
            for (Method m : client.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                String n = m.getName();
                if (n.startsWith("__unpack")) {
                    keep(unpacks, service, n.substring(8), m);
                } else if (n.startsWith("__pack")) {
                    keep(packs, service, n.substring(6), m);
                }
            }
        }
    }

    /** Keeps m under service.method and, for calls whose service is named otherwise, under *.method. */
    private static void keep(Map<String, Method> map, String service, String method, Method m) {
        String key = method.toLowerCase(Locale.ROOT);
        for (String k : new String[] {service + "." + key, "*." + key}) {
            Method old = map.get(k);
            if (old == null || old.getParameterTypes().length < m.getParameterTypes().length) {
                map.put(k, m);
            }
        }
    }

    private static Method find(boolean pack, String service, String method) {
        index();
        Map<String, Method> map = pack ? packs : unpacks;
        String key = method.toLowerCase(Locale.ROOT);
        Method m = map.get(service.toLowerCase(Locale.ROOT) + "." + key);
        return m != null ? m : map.get("*." + key);
    }

    /** The names of the classes named *Client under com/belrebex, from directories or jars. */
    private static List<String> clientClassNames() {
        List<String> names = new ArrayList<String>();
        try {
            Enumeration<URL> roots = Wire.class.getClassLoader().getResources("com/belrebex");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File root = new File(url.toURI());
                    walk(root, "com.belrebex", names);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("com/belrebex/") && n.endsWith("Client.class")) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the calls are then answered with their return code only
        }
        return names;
    }

    private static void walk(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith("Client.class")) {
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }

    /** The types of a call's arguments as its client packs them; empty when no client packs it. */
    static Type[] argumentTypes(String service, String method) {
        Method m = find(true, service, method);
        return m == null ? new Type[0] : m.getGenericParameterTypes();
    }

    /** The types of a call's out-values as its client reads them, or null when no client reads it. */
    static Type[] replyTypes(String service, String method) {
        Method m = find(false, service, method);
        if (m == null) {
            return null;
        }
        List<Type> outs = new ArrayList<Type>();
        for (Type t : m.getGenericParameterTypes()) {
            if (t != ResponseNode.class) {
                outs.add(t);
            }
        }
        return outs.toArray(new Type[0]);
    }

    // ---- reading ----

    /** Reads an argument list (or a struct's fields): the field count, then each field. */
    static List<Object> readFields(PackBuffer in, Type[] declared) throws PackException {
        int count = in.getByte();
        List<Object> values = new ArrayList<Object>(count);
        for (int i = 0; i < count; i++) {
            byte[] types = in.getFieldType().types;
            values.add(read(in, types, 0, i < declared.length ? declared[i] : null));
        }
        return values;
    }

    private static Object read(PackBuffer in, byte[] types, int i, Type declared) throws PackException {
        switch (types[i]) {
            case 1:
                // a byte argument (a namespace or type) keeps its value; a boolean one is read as such
                return declared == byte.class || declared == Byte.class ? (Object) in.getByte() : in.getBoolean();
            case 2:
                return in.getLong();
            case 3:
                return in.getString();
            case 4: {
                int n = in.getInt();
                List<Object> list = new ArrayList<Object>(Math.max(0, Math.min(n, 1024)));
                for (int k = 0; k < n; k++) {
                    list.add(read(in, types, i + 1, typeArgument(declared, 0)));
                }
                return list;
            }
            case 5: {
                int n = in.getInt();
                int valueAt = skipType(types, i + 1);
                Map<Object, Object> map = new LinkedHashMap<Object, Object>();
                for (int k = 0; k < n; k++) {
                    Object key = read(in, types, i + 1, typeArgument(declared, 0));
                    map.put(key, read(in, types, valueAt, typeArgument(declared, 1)));
                }
                return map;
            }
            case 6: {
                Class<?> c = rawClass(declared);
                if (c != null && Packable.class.isAssignableFrom(c)) {
                    Packable struct = (Packable) newInstance(c);
                    struct.unpackData(in);
                    return struct;
                }
                return readFields(in, new Type[0]);
            }
            case 7:
                return in.getDouble();
            case 8: {
                int n = in.getInt();
                byte[] bytes = new byte[n];
                for (int k = 0; k < n; k++) {
                    bytes[k] = in.getByte();
                }
                return bytes;
            }
            default:
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    private static int skipType(byte[] types, int i) {
        if (types[i] == 4) {
            return skipType(types, i + 1);
        }
        if (types[i] == 5) {
            return skipType(types, skipType(types, i + 1));
        }
        return i + 1;
    }

    // ---- writing ----

    /**
     * A reply body: the return code, then (when the client reads out-values) their count and each
     * value with its type; a missing or null value goes out empty (0, "", false, an empty list or
     * map, a struct with its own defaults).
     */
    static byte[] reply(int code, Type[] outs, Object[] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putNumber(out, code);
        if ((code == 0 || (values != null && values.length > 0)) && outs != null && outs.length > 0) {
            out.write(outs.length);
            for (int i = 0; i < outs.length; i++) {
                Type t = outs[i];
                Object v = values != null && i < values.length ? values[i] : null;
                if (v == null && t == Object.class) {
                    t = String.class;
                } else if (t == Object.class) {
                    t = typeOf(v);
                }
                writeType(out, t);
                write(out, t, v);
            }
        }
        return out.toByteArray();
    }

    /** An argument list whose types follow the values (for pushes): Boolean, Number, String, byte[], lists, structs. */
    static byte[] fields(Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(values.length);
        for (Object v : values) {
            Type t = typeOf(v);
            writeType(out, t);
            write(out, t, v);
        }
        return out.toByteArray();
    }

    private static Type typeOf(Object v) {
        if (v instanceof List && !((List<?>) v).isEmpty()) {
            final Type element = typeOf(((List<?>) v).get(0));
            return new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[] {element};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            };
        }
        return v == null ? String.class : v.getClass();
    }

    private static int tag(Type t) {
        Class<?> c = rawClass(t);
        if (c == null) {
            return 3;
        }
        if (c == boolean.class || c == Boolean.class || c == BooleanHolder.class || c == byte.class
                || c == Byte.class || c == ByteHolder.class) {
            return 1;
        }
        if (c == String.class || c == StringHolder.class) {
            return 3;
        }
        if (c == double.class || c == Double.class || c == float.class || c == Float.class || c == DoubleHolder.class) {
            return 7;
        }
        if (c == byte[].class || c == ByteArrayHolder.class) {
            return 8;
        }
        if (Collection.class.isAssignableFrom(c)) {
            return 4;
        }
        if (Map.class.isAssignableFrom(c)) {
            return 5;
        }
        if (Packable.class.isAssignableFrom(c) || PackStruct.class.isAssignableFrom(c)) {
            return 6;
        }
        return 2;
    }

    private static void writeType(ByteArrayOutputStream out, Type t) {
        int tag = tag(t);
        out.write(tag);
        if (tag == 4) {
            writeType(out, typeArgument(t, 0));
        } else if (tag == 5) {
            writeType(out, typeArgument(t, 0));
            writeType(out, typeArgument(t, 1));
        }
    }

    private static void write(ByteArrayOutputStream out, Type t, Object v) {
        v = unwrap(v);
        PackBuffer buffer = new PackBuffer();
        byte[] bytes;
        switch (tag(t)) {
            case 1:
                out.write(v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v instanceof Number ? ((Number) v).intValue() : 0);
                return;
            case 3: {
                String s = v == null ? "" : v.toString();
                bytes = new byte[PackBuffer.sizeOfString(s)];
                buffer.setOutBuffer(bytes);
                buffer.putString(s);
                break;
            }
            case 7: {
                double d = v instanceof Number ? ((Number) v).doubleValue() : 0;
                bytes = new byte[PackBuffer.sizeOfDouble(d)];
                buffer.setOutBuffer(bytes);
                buffer.putDouble(d);
                break;
            }
            case 8: {
                byte[] b = v instanceof byte[] ? (byte[]) v : new byte[0];
                bytes = new byte[PackBuffer.sizeOfBytes(b)];
                buffer.setOutBuffer(bytes);
                buffer.putBytes(b);
                break;
            }
            case 4: {
                Collection<?> list = v instanceof Collection ? (Collection<?>) v : new ArrayList<Object>();
                putNumber(out, list.size());
                for (Object e : list) {
                    write(out, typeArgument(t, 0), e);
                }
                return;
            }
            case 5: {
                Map<?, ?> map = v instanceof Map ? (Map<?, ?>) v : new HashMap<Object, Object>();
                putNumber(out, map.size());
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    write(out, typeArgument(t, 0), e.getKey());
                    write(out, typeArgument(t, 1), e.getValue());
                }
                return;
            }
            case 6: {
                if (PackStruct.class.isAssignableFrom(rawClass(t))) {
                    // the phone contacts' struct, in the older packer's names (PackData is a PackBuffer)
                    PackStruct old = (PackStruct) (v != null ? v : newInstance(rawClass(t)));
                    PackData data = new PackData();
                    bytes = new byte[old.size()];
                    data.setOutBuffer(bytes);
                    old.packData(data);
                    break;
                }
                Packable struct = (Packable) (v != null ? v : newInstance(rawClass(t)));
                fillNulls(struct);
                bytes = new byte[struct.size()];
                buffer.setOutBuffer(bytes);
                struct.packData(buffer);
                break;
            }
            default:
                putNumber(out, v instanceof Number ? ((Number) v).longValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : 0);
                return;
        }
        out.write(bytes, 0, bytes.length);
    }

    private static void putNumber(ByteArrayOutputStream out, long v) {
        byte[] bytes = new byte[PackBuffer.sizeOfLong(v)];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(bytes);
        buffer.putLong(v);
        out.write(bytes, 0, bytes.length);
    }

    /** A holder's value (the handlers may hand back holders as well as plain values). */
    private static Object unwrap(Object v) {
        if (v instanceof StringHolder) {
            return ((StringHolder) v).getValue();
        } else if (v instanceof LongHolder) {
            return ((LongHolder) v).getValue();
        } else if (v instanceof IntHolder) {
            return ((IntHolder) v).getValue();
        } else if (v instanceof BooleanHolder) {
            return ((BooleanHolder) v).getValue();
        }
        return v;
    }

    /** Gives a struct's null fields (and its structs' ones) their empty value, as the wire has no null. */
    private static void fillNulls(Object struct) {
        for (Class<?> c = struct.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(struct);
                    Class<?> type = f.getType();
                    if (value == null) {
                        value = type == String.class ? "" : type == byte[].class ? new byte[0]
                                : type.isAssignableFrom(ArrayList.class) ? new ArrayList<Object>()
                                : type.isAssignableFrom(java.util.TreeMap.class) ? new java.util.TreeMap<Object, Object>()
                                : type.isAssignableFrom(HashMap.class) ? new HashMap<Object, Object>()
                                : Packable.class.isAssignableFrom(type) ? newInstance(type) : null;
                        f.set(struct, value);
                    }
                    if (value instanceof Packable) {
                        fillNulls(value);
                    } else if (value instanceof Collection) {
                        for (Object e : (Collection<?>) value) {
                            if (e instanceof Packable) {
                                fillNulls(e);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // a field that can't be set keeps its value
                }
            }
        }
    }

    // ---- types ----

    static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return null;
    }

    private static Type typeArgument(Type t, int i) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (i < args.length) {
                return args[i];
            }
        }
        return String.class;
    }

    static Object newInstance(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no empty " + c, e);
        }
    }
}
