/*
 * Decodes a return code, a file path and a file id via __unpackUploadSuc and forwards them to
 * process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class UploadSucCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      StringHolder filePath_s = new StringHolder();
      StringHolder fileId_s = new StringHolder();
      // Holder order is path then id, the same in the unpack call as in process.
      process(FileOptCenterClient.__unpackUploadSuc(_r, filePath_s, fileId_s), filePath_s.getValue(), fileId_s.getValue());
   }
   protected abstract void process(int retcode, String filePath, String fileId);
}
