package com.gw.som.msp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.stub.BackendServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the stand-in backend on the port that the app's base-URL setting
 * names, a fresh database for each test's application, and waiting for background work, whose
 * results the main looper then hands to the screens.
 */
public final class AppTestSupport
{
  private static BackendServer backend;
  private static FileLock portLock;

  private AppTestSupport() {}

  /** The device's geocoder (Robolectric's answers nothing): it answers from these addresses. */
  @Implements(Geocoder.class)
  public static class DeviceGeocoder
  {
    public static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max)
    {
      return addresses;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max)
    {
      List<Address> found = new ArrayList<>();
      for (Address address : addresses)
      {
        if (name.equalsIgnoreCase(address.getLocality())) { found.add(address); }
      }
      return found;
    }
  }

  /**
   * Readies a test of the app: the backend, a fresh database, and the library content providers
   * that Android would create from the merged manifest and Robolectric does not.
   */
  public static BackendServer setUp() throws Exception
  {
    closeDatabase();
    DeviceGeocoder.addresses = new ArrayList<>();
    // The view-model factory keeps the first test's application: open this test's database
    // before any view model does.
    MSPRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
    installProviders();
    // FileProvider keeps the first test's folders in a static cache.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
    return backend();
  }

  public static void installProviders()
  {
    Robolectric.setupContentProvider(PicassoProvider.class, "com.gw.som.msp.com.squareup.picasso");
  }

  /** The stand-in backend, started once for all tests. */
  public static synchronized BackendServer backend() throws Exception
  {
    if (backend == null)
    {
      // Test runs of several build folders on one machine take turns at the port; the lock
      // goes with this JVM.
      portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "msp-backend.lock"),
                       StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
      backend = BackendServer.start(BackendServer.DEFAULT_PORT);
    }
    return backend;
  }

  /** MSPRoomDatabase keeps one instance per process: drop it so the next test opens its own. */
  public static void closeDatabase() throws Exception
  {
    Field instance = MSPRoomDatabase.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    MSPRoomDatabase db = (MSPRoomDatabase) instance.get(null);
    if (db != null)
    {
      db.close();
    }
    instance.set(null, null);
  }

  /** A step of the looper clock, which delayed messages (Picasso's batches, debounces) wait for. */
  private static final Duration STEP = Duration.ofMillis(50);

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 10_000;
    while (true)
    {
      shadowOf(Looper.getMainLooper()).idleFor(STEP);
      if (condition.getAsBoolean())
      {
        return;
      }
      if (System.currentTimeMillis() > end)
      {
        fail("timed out waiting for " + what);
      }
      Thread.sleep(50);
    }
  }

  /** Runs the main looper for a while, for work that shows nothing to wait for. */
  public static void settle() throws InterruptedException
  {
    for (int i = 0; i < 10; i++)
    {
      shadowOf(Looper.getMainLooper()).idleFor(STEP);
      Thread.sleep(50);
    }
  }
}
