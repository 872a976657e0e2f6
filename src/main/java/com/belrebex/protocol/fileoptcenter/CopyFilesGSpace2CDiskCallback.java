/*
 * Turns the response into a return code using __unpackCopyFilesGSpace2CDisk and passes it to
 * process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CopyFilesGSpace2CDiskCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      process(FileOptCenterClient.__unpackCopyFilesGSpace2CDisk(_r));
   }
   protected abstract void process(int retcode);
}
