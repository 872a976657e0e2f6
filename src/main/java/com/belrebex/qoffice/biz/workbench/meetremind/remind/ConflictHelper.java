/*
 * Static hook taking a ConflictView2 and a flag; its body is empty.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

public final class ConflictHelper {

	// Intentionally does nothing.
	public static void handle(ConflictView2 view, boolean showSettings) {
	}
}
