/*
 * Decodes a return code and a copied file id with __unpackCopyFileCDisk2GSpace and forwards both
 * to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CopyFileCDisk2GSpaceCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      LongHolder copyFileid_s = new LongHolder();
      // Argument order matters: the unpack call runs before getValue reads the holder.
      process(FileOptCenterClient.__unpackCopyFileCDisk2GSpace(_r, copyFileid_s), copyFileid_s.getValue());
   }
   protected abstract void process(int retcode, long copyFileid);
}
