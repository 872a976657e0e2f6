/* Stand-in for the X5 SDK's web view types (not served). */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebViewBase {
    class HitTestResult {
        private final int type;
        private final String extra;

        public HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }
}
