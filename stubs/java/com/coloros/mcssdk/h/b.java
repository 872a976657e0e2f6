/*
 * Stand-in for the OPPO push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls, under the short names the calls use: the device
 * never counts as supported, so nothing registers.
 */
package com.coloros.mcssdk.h;

/** A message of the push service. */
public class b {
}
