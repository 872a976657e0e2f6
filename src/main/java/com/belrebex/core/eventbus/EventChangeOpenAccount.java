/*
 * Event pairing an OpenAccountVo with a change type; the constants give 1 add, 2 delete, 3 update,
 * though the constructor accepts any int.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

public class EventChangeOpenAccount {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_UPDATE = 3;

    public int type;
    public OpenAccountVo vo;

    public EventChangeOpenAccount(int type, OpenAccountVo vo) {
        this.type = type;
        this.vo = vo;
    }
}
