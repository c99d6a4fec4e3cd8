package com.gw.som.msp.database;

import java.util.Date;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Room refuses to query on the main thread, which is the test thread under Robolectric, so reads and
 * writes run on an io thread.
 */
final class DaoTestSupport {
  private DaoTestSupport() {}

  static void write(Action action) {
    Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
  }

  static <T> T read(Callable<T> query) {
    return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
  }

  static Date daysFromNow(int days) {
    return new Date(System.currentTimeMillis() + days * 24L * 60 * 60 * 1000);
  }
}
