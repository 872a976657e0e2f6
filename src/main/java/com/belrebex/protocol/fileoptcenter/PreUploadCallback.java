/*
 * Decodes a return code and a list of FilePreUploadInfo entries from the response through
 * __unpackPreUpload, then passes both to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FilePreUploadInfo;

import java.util.ArrayList;

public abstract class PreUploadCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      // The empty list is given to the unpack call and then passed to process as the same
      // instance.
      ArrayList<FilePreUploadInfo> preUploadInfoS = new ArrayList<FilePreUploadInfo>();
      process(FileOptCenterClient.__unpackPreUpload(_r, preUploadInfoS), preUploadInfoS);
   }
   protected abstract void process(int retcode, ArrayList<FilePreUploadInfo> preUploadInfoS);
}
