/*
 * Upload callback for one file that shares a latch and a path-keyed FileInfo map with its creator.
 * Success writes the returned string as that file's url, and failure removes the file's entry.
 * Both outcomes count the latch down once so a waiting thread can go on. Progress reports are
 * ignored.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.file.model.FileInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

class FileUploadCallback implements DataCallback<String> {
    final SchemaController controller;
    final Map fileInfoMap;
    final String filePath;
    final CountDownLatch latch;

    FileUploadCallback(SchemaController controller, Map fileInfoMap, String filePath, CountDownLatch latch) {
        this.controller = controller;
        this.fileInfoMap = fileInfoMap;
        this.filePath = filePath;
        this.latch = latch;
    }

    public void onDataReceived(String s) {
        FileInfo fileInfo = (FileInfo) this.fileInfoMap.get(this.filePath);
        if (fileInfo != null) {
            fileInfo.setUrl(s);
        }

        this.latch.countDown();
    }

    public void onProgress(Object o, int i) {
    }

    public void onException(int i, String s) {
        this.fileInfoMap.remove(this.filePath);
        this.latch.countDown();
    }
}
