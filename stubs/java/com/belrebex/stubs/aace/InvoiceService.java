/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the InvoiceTitle calls, answered
 * from the invoice titles that each user adds.
 * - addInvoiceTitle(uid, info): keeps the title under a new id, with its code (the QR code's text:
 *   the title's fields, one a line) and answers the id.
 * - editInvoiceTitle(uid, info): replaces the user's title of info's id and answers its new code;
 *   1003 for an id that the user doesn't keep.
 * - deleteInvoiceTitle(uid, titleId): drops it.
 * - getInvoiceTitleList(uid): the user's titles, oldest first.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvoiceService {
    /** Each user's titles by id. */
    final Map<String, LinkedHashMap<Long, InvoiceTitleInfo>> titles = new HashMap<String, LinkedHashMap<Long, InvoiceTitleInfo>>();

    static void register(AaceStubServer server) {
        server.on("InvoiceTitle", "addInvoiceTitle", call -> {
            InvoiceTitleInfo info = call.struct(1);
            info.setTitleId(call.server.nextId());
            keep(call, info);
            return Reply.ok(info.getTitleId());
        });
        server.on("InvoiceTitle", "editInvoiceTitle", call -> {
            InvoiceTitleInfo info = call.struct(1);
            if (!mine(call).containsKey(info.getTitleId())) {
                return Reply.error(1003);
            }
            return Reply.ok(keep(call, info));
        });
        server.on("InvoiceTitle", "deleteInvoiceTitle", call -> {
            mine(call).remove(call.num(1));
            return Reply.ok();
        });
        server.on("InvoiceTitle", "getInvoiceTitleList", call -> Reply.ok(new ArrayList<InvoiceTitleInfo>(mine(call).values())));
    }

    private static Map<Long, InvoiceTitleInfo> mine(Call call) {
        return call.server.state(InvoiceService.class).titles.computeIfAbsent(call.uid, uid -> new LinkedHashMap<Long, InvoiceTitleInfo>());
    }

    /** Keeps info for the caller with its code; answers the code. */
    private static String keep(Call call, InvoiceTitleInfo info) {
        String code = String.join("\n", text(info.getOrgName()), text(info.getTaxNumber()), text(info.getAddress()),
                text(info.getMobile()), text(info.getBankName()), text(info.getBankAccount()));
        info.setUid(call.uid);
        info.setRqCode(code.getBytes(Charset.forName("gbk")));
        mine(call).put(info.getTitleId(), info);
        return code;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
