/*
 * Ignores notifyHwToken, so subclasses override it only when they need the token.
 */
package com.belrebex.protocol.imlogin;

import java.util.ArrayList;

/**
 * 具体实现类，各回调默认不做处理
 */
public class IMLoginImpl extends IMLoginInterface {

    @Override
    public void notifyHwToken(String hwToken, ArrayList<String> longList) {
    }
}
