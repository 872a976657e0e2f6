/*
 * Empty type, used as a value by the painter and controller contracts.
 */
package com.belrebex.base.core.widget.graffitiview;

public class GraffitiLayer {
}
