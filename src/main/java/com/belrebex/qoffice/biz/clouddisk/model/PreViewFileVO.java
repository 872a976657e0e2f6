package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;

/**
 * Holds the codes listed beside each field. Nothing here enforces those ranges.
 */
public class PreViewFileVO implements Serializable {
    public int fileSafeOptType; //是否有相关权限 0:正常  1：不能操作
    public boolean openWater;   //是否开启水印
    public int optType;   //是否可下载 除默认情况，全部不可分享也不可下载
                          // 0默认（受其他设置影响；可分享的即可下载） 1可分享可下载 2可分享不可下载 3不可分享即不可下载
}
