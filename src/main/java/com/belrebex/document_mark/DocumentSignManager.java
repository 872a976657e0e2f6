/*
 * Wraps two DocumentCommonClient calls, reading a user's last signature and saving a new one, as
 * cold RxJava Observables that run only when subscribed. Each call first passes its emitter to the
 * inherited connectivity check. A zero return code then becomes one value plus completion, and any
 * other code becomes an AceException holding that code.
 */
package com.belrebex.document_mark;

import android.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.documentcommon.DocumentCommonClient;

import io.reactivex.Observable;

public class DocumentSignManager extends NetworkChecker {
  private static DocumentSignManager instance;

  private DocumentSignManager() {

  }

  /**
   * The second null test, made under the class lock, keeps racing callers from building two
   * instances.
   */
  public static DocumentSignManager getInstance() {
    if (instance == null) {
      synchronized (DocumentSignManager.class) {
        if (instance == null) {
          instance = new DocumentSignManager();
        }
      }
    }
    return instance;
  }

  public Observable<Pair<StringHolder, StringHolder>> getUserLastSign2(Long uid) {
    return Observable.create(e -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      StringHolder right = new StringHolder();
      StringHolder bottom = new StringHolder();
      // The client fills right and bottom, and they are emitted together as one Pair only when ret
      // is zero.
      int ret = DocumentCommonClient.get().getUserLastSign(uid, right, bottom);
      if (ret == 0) {
        e.onNext(new Pair<>(right, bottom));
        e.onComplete();
      } else {
        e.onError(new AceException(ret));
      }
    });
  }

  public Observable<StringHolder> saveUserSign(Long uid, String sign) {
    return Observable.create(e -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      StringHolder signId = new StringHolder();

      int ret = DocumentCommonClient.get().svUserSign(uid, sign, signId);
      if (ret == 0) {
        e.onNext(signId);
        e.onComplete();
      } else {
        e.onError(new AceException(ret));
      }
    });
  }
}
