/*
 * Reads a return code and a copied file id from the response via __unpackCopyFile2GSpace and
 * forwards both to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CopyFile2GSpaceCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      LongHolder copyFileid_s = new LongHolder();
      // The long is read from the holder only after the unpack call returns.
      process(FileOptCenterClient.__unpackCopyFile2GSpace(_r, copyFileid_s), copyFileid_s.getValue());
   }
   protected abstract void process(int retcode, long copyFileid);
}
