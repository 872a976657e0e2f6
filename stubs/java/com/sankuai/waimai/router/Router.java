/*
 * Stand-in for the routing library com.sankuai.waimai.router, which no registry here serves.
 * Own code, written from this project's calls: a registry of services by interface and key, and
 * of pages by path. The library fills its registry from generated code; here the program
 * registers its services and pages itself (registerService, registerPage) when it starts.
 */
package com.sankuai.waimai.router;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Router {
    private static final Map<String, Class<?>> serviceClasses = new ConcurrentHashMap<>();
    private static final Map<String, Object> serviceInstances = new ConcurrentHashMap<>();
    private static final Map<String, Class<?>> pages = new ConcurrentHashMap<>();

    private Router() {
    }

    private static String serviceKey(Class<?> api, String key) {
        return api.getName() + "#" + key;
    }

    /** Registers the class that implements api under key; it is created on first use. */
    public static <I> void registerService(Class<I> api, String key, Class<? extends I> implementation) {
        serviceClasses.put(serviceKey(api, key), implementation);
        serviceInstances.remove(serviceKey(api, key));
    }

    /** The one instance of the service registered for api under key, or null if there is none. */
    public static <I> I getService(Class<I> api, String key) {
        String id = serviceKey(api, key);
        Object service = serviceInstances.get(id);
        if (service == null) {
            Class<?> implementation = serviceClasses.get(id);
            if (implementation == null) {
                return null;
            }
            synchronized (Router.class) {
                service = serviceInstances.get(id);
                if (service == null) {
                    try {
                        service = implementation.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + implementation.getName(), e);
                    }
                    serviceInstances.put(id, service);
                }
            }
        }
        return api.cast(service);
    }

    /** Registers the activity that opens for path, such as "/app/personDetail". */
    public static void registerPage(String path, Class<?> activity) {
        pages.put(path, activity);
    }

    /** The activity registered for path, or null. */
    public static Class<?> getPage(String path) {
        return pages.get(path);
    }
}
