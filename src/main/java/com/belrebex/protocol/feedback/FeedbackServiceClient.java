/*
 * Client for FeedbackService.addFeedback: the FeedbackVo is packed to bytes, sent with the
 * inherited invoke, and the returned node is decoded into an int. get() lazily builds one shared
 * instance.
 */
package com.belrebex.protocol.feedback;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class FeedbackServiceClient extends AaceInvoker {
   private static ReentrantLock uniqLock_ = new ReentrantLock();

   /**
    * volatile lets the unlocked read in get() see a fully built instance.
    */
   private static volatile FeedbackServiceClient uniqInstance = null;

   public static byte[] __packAddFeedback(FeedbackVo feedback) {
      PackBuffer _c = new PackBuffer();
      // Two extra bytes hold the field count 1 and type tag 6, which are written ahead of the
      // struct.
      byte[] _ret = new byte[feedback.size() + 2];
      _c.setOutBuffer(_ret);
      _c.putByte((byte) 1);	//field size
      _c.putByte((byte) 6);
      feedback.packData(_c);
		return _ret;
   }

   public static int __unpackAddFeedback(ResponseNode _r) {
      int ret = _r.getRetcode();
      // A nonzero return code is passed back without reading the body.
      if (ret != 0) return ret;
      PackBuffer _c = new PackBuffer();
      _c.setInBuffer(_r.getRspdata());
      int _ret;
      try {
		_ret = _c.getInt();	
	} catch (PackException e) {
		// A body with no readable int maps to -90006.
		return -90006;
	}
	return _ret;
   }

   public static FeedbackServiceClient get() {
      if (uniqInstance != null) return uniqInstance;
      uniqLock_.lock();
      try {
          // Rechecked under the lock so that racing callers create only one instance.
          if (uniqInstance != null) return uniqInstance;
          uniqInstance = new FeedbackServiceClient();
      } finally {
          uniqLock_.unlock();
      }
      return uniqInstance;
   }

   public int addFeedback(FeedbackVo feedback) {
      return addFeedback(feedback, 10000, true);
   }

   public int addFeedback(FeedbackVo feedback, int timeoutMillis, boolean countTimemout) {
      return __unpackAddFeedback(invoke("FeedbackService", "addFeedback", __packAddFeedback(feedback), timeoutMillis, countTimemout));
   }
}
