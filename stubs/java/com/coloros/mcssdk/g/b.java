/*
 * Stand-in for the OPPO push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls, under the short names the calls use: the device
 * never counts as supported, so nothing registers.
 */
package com.coloros.mcssdk.g;

import com.coloros.mcssdk.h.e_2;

import java.util.List;

/** The SDK's callbacks; n(code, registerId) reports the registration. */
public interface b {
    void a(int code, List<e_2> list);

    void b(int code);

    void c(int code, int status);

    void d(int code, int status);

    void e(int code, List<e_2> list);

    void f(int code, List<e_2> list);

    void g(int code, List<e_2> list);

    void h(int code, List<e_2> list);

    void i(int code, List<e_2> list);

    void j(int code, List<e_2> list);

    void k(int code, List<e_2> list);

    void l(int code, String value);

    void m(int code, List<e_2> list);

    void n(int code, String registerId);
}
