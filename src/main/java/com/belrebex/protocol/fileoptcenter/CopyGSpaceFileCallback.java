/*
 * Hands process the return code and file id that __unpackCopyGSpaceFile extracts from the
 * response.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class CopyGSpaceFileCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      StringHolder fileId_s = new StringHolder();
      // The holder is read after the unpack call, since arguments are evaluated left to right.
      process(FileOptCenterClient.__unpackCopyGSpaceFile(_r, fileId_s), fileId_s.getValue());
   }
   protected abstract void process(int retcode, String fileId);
}
