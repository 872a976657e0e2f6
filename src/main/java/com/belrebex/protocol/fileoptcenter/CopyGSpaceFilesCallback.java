/*
 * Decodes via __unpackCopyGSpaceFiles into a return code and a map from long keys to file ids,
 * then gives both to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class CopyGSpaceFilesCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      // A TreeMap, so process sees its entries in ascending key order.
      TreeMap<Long, String> fileIdMaps_s = new TreeMap<Long, String>();
      process(FileOptCenterClient.__unpackCopyGSpaceFiles(_r, fileIdMaps_s), fileIdMaps_s);
   }
   protected abstract void process(int retcode, TreeMap<Long, String> fileIdMaps);
}
