/*
 * Static fallbacks for Selectable members: a disabled select type, an empty id, and a UUID that
 * joins type and id with an underscore.
 */
package com.belrebex.router.model;

public final class SelectableDefaults {

    public static String getUUID(final Selectable self) {
        return self.getSelectType() + "_" + self.getSelectId();
    }

    public static String getSelectId(final Selectable self) {
        return "";
    }

    public static String getSelectType(final Selectable self) {
        return Selectable.TYPE_DISABLE;
    }
}
