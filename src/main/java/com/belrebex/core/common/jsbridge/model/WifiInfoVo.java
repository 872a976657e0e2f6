/*
 * Holds an ssid and mac string, set only through the constructor.
 */
package com.belrebex.core.common.jsbridge.model;

public class WifiInfoVo {
    private String ssid;
    private String mac;

    public WifiInfoVo(String ssid, String mac) {
        this.ssid = ssid;
        this.mac = mac;
    }
}
