/*
 * Decodes a return code, a file id and a URL from the response with __unpackUploadPreSuc and
 * forwards all three to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class UploadPreSucCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      StringHolder fileId_s = new StringHolder();
      StringHolder url_s = new StringHolder();
      // Both holders are read only after the unpack call returns.
      process(FileOptCenterClient.__unpackUploadPreSuc(_r, fileId_s, url_s), fileId_s.getValue(), url_s.getValue());
   }
   protected abstract void process(int retcode, String fileId, String url);
}
