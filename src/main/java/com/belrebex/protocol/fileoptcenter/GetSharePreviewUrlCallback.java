/*
 * Decodes a return code and a URL through __unpackGetSharePreviewUrl and forwards them to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetSharePreviewUrlCallback implements ResponseProcessor {
   @Override
   public void __process(ResponseNode _r) {
      StringHolder url_s = new StringHolder();
      // The holder is read only after the unpack call returns, because arguments evaluate left to
      // right.
      process(FileOptCenterClient.__unpackGetSharePreviewUrl(_r, url_s), url_s.getValue());
   }
   protected abstract void process(int retcode, String url);
}
