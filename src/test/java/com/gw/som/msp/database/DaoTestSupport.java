package com.gw.som.msp.database;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Room refuses to query on the main thread, which is the test thread under Robolectric, so reads and
 * writes run on an io thread. MSPRoomDatabase keeps one instance per process; close() drops it so the
 * next test opens the file of its own application.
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

  static void close() throws Exception {
    Field instance = MSPRoomDatabase.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    MSPRoomDatabase db = (MSPRoomDatabase) instance.get(null);
    if (db != null) {
      db.close();
    }
    instance.set(null, null);
  }
}
