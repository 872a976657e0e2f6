/*
 * Decodes a return code and a long-to-long map of copied file ids via
 * __unpackCopyFilesCDisk2GSpace, then calls process with both.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class CopyFilesCDisk2GSpaceCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      // A fresh empty map per response, handed to the unpack call and then passed on as is.
      TreeMap<Long, Long> copyFileIdMap_s = new TreeMap<Long, Long>();
      process(FileOptCenterClient.__unpackCopyFilesCDisk2GSpace(_r, copyFileIdMap_s), copyFileIdMap_s);
   }
   protected abstract void process(int retcode, TreeMap<Long, Long> copyFileIdMap);
}
