/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): what a handler answers, a return
 * code and the out-values in the order that the client's __unpack method reads them. Values that
 * are left out or null go out empty, in the shape that the client reads.
 */
package com.belrebex.stubs.aace;

public final class Reply {
    final int code;
    final Object[] values;

    private Reply(int code, Object[] values) {
        this.code = code;
        this.values = values;
    }

    public static Reply ok(Object... values) {
        return new Reply(0, values);
    }

    public static Reply error(int code) {
        return new Reply(code, new Object[0]);
    }

    /** A refusal with out-values that the client reads all the same (the server's message). */
    public static Reply error(int code, Object... values) {
        return new Reply(code, values);
    }

    /** One call's handler; null answers code 0 with every out-value empty. */
    public interface Handler {
        Reply answer(Call call) throws Exception;
    }
}
