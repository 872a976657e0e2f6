/*
 * Stand-in for the routing library's service annotation (the library is not served). Own code,
 * written from this project's uses: it marks a class that implements a router service interface.
 * The library registers such classes from generated code; here the program registers them with
 * Router.registerService itself.
 */
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterService {
    /** The service interfaces that the class is registered for. */
    Class<?>[] interfaces() default {};

    /** The keys that the class is registered under. */
    String[] key() default {};
}
