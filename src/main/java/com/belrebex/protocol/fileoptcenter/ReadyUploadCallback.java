/*
 * Decodes a response into a return code and six values (a flag, two URLs, a key, a size and a
 * token) using __unpackReadyUpload, then passes all seven to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

public abstract class ReadyUploadCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      // Each result gets its own fresh holder. The unpack call receives them in the same order in
      // which process receives their values.
      BooleanHolder needUpload_s = new BooleanHolder();
      StringHolder uploadUrl_s = new StringHolder();
      StringHolder downloadUrl_s = new StringHolder();
      StringHolder fileKey_s = new StringHolder();
      LongHolder fileSize_s = new LongHolder();
      StringHolder fileToken_s = new StringHolder();
      // Every getValue call runs after the unpack call, because Java evaluates arguments left to
      // right.
      process(FileOptCenterClient.__unpackReadyUpload(_r, needUpload_s, uploadUrl_s, downloadUrl_s, fileKey_s, fileSize_s, fileToken_s), needUpload_s.getValue(), uploadUrl_s.getValue(), downloadUrl_s.getValue(), fileKey_s.getValue(), fileSize_s.getValue(), fileToken_s.getValue());
   }
   protected abstract void process(int retcode, boolean needUpload, String uploadUrl, String downloadUrl, String fileKey, long fileSize, String fileToken);
}
