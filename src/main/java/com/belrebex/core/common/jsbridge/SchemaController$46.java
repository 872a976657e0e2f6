package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.file.model.FileInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Handles one file upload. Each outcome counts the latch down exactly once, so a waiter is
 * released after every file reports.
 */
class SchemaController$46 implements DataCallback<String> {
    final SchemaController this$0;
    final Map val$fileInfoMap;
    final String val$filePath;
    final CountDownLatch val$latch;

    SchemaController$46(SchemaController controller, Map fileInfoMap, String filePath, CountDownLatch latch) {
        this.this$0 = controller;
        this.val$fileInfoMap = fileInfoMap;
        this.val$filePath = filePath;
        this.val$latch = latch;
    }

    public void onDataReceived(String s) {
        FileInfo fileInfo = (FileInfo) this.val$fileInfoMap.get(this.val$filePath);
        if (fileInfo != null) {
            fileInfo.setUrl(s);
        }

        this.val$latch.countDown();
    }

    public void onProgress(Object o, int i) {
    }

    /**
     * A failed file is removed from the map, so only uploaded files remain, each with its URL.
     */
    public void onException(int i, String s) {
        this.val$fileInfoMap.remove(this.val$filePath);
        this.val$latch.countDown();
    }
}
