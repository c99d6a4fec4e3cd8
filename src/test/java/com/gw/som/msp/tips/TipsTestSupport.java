package com.gw.som.msp.tips;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.news.NewsActivity;
import com.gw.som.msp.services.HttpClient;
import com.gw.som.msp.utility.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.UnaryOperator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/** What the tip and thank-a-trooper tests share: the device, the pickers and the screens' reads. */
public final class TipsTestSupport
{
  private TipsTestSupport() {}

  public static Address address(String number, String street, String city, String zip)
  {
    Address address = new Address(Locale.US);
    address.setSubThoroughfare(number);
    address.setThoroughfare(street);
    address.setLocality(city);
    address.setAdminArea("MI");
    address.setSubAdminArea("Ingham");
    address.setPostalCode(zip);
    return address;
  }

  /** Starts the launcher, taps the drawer entry and starts the screen it opens. */
  public static <T extends Activity> T openFromDrawer(int navItem, Class<T> type) throws Exception
  {
    Application app = RuntimeEnvironment.getApplication();
    Preferences.setIntroSeen(true);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    NewsActivity news = Robolectric.buildActivity(NewsActivity.class, launch).setup().get();
    ((NavigationView) news.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
    T activity = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
    AppTestSupport.settle();
    return activity;
  }

  /** The device is at a place whose geocoded address is the one given; location is allowed. */
  public static void deviceAt(Address address)
  {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(42.73);
    location.setLongitude(-84.55);
    shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    AppTestSupport.DeviceGeocoder.addresses = Collections.singletonList(address);
  }

  /** Taps the location field and picks a place in the Places screen that it opens. */
  public static void pickPlace(Activity activity, int field, Address address) throws Exception
  {
    activity.findViewById(field).performClick();
    Intent places = shadowOf(activity).getNextStartedActivityForResult().intent;
    AppTestSupport.DeviceGeocoder.addresses = Collections.singletonList(address);
    Place place = Place.builder().setName(address.getThoroughfare()).setLatLng(new LatLng(42.7, -84.5)).build();
    shadowOf(activity).receiveResult(places, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
    AppTestSupport.settle();
  }

  public static void selectTab(Activity activity, int index) throws Exception
  {
    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
    AppTestSupport.settle();
  }

  /** Taps +, picks the option (0 images, 1 videos), and answers the picker; returns its intent. */
  public static Intent attach(Activity activity, int option, Uri file) throws Exception
  {
    shadowOf(activity).clickMenuItem(R.id.action_add);
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(picker, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                                     file == null ? null : new Intent().setData(file));
    return picker;
  }

  public static Uri image(String name) throws Exception
  {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file))
    {
      Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return Uri.fromFile(file);
  }

  public static Uri video(String name, int bytes) throws Exception
  {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file))
    {
      out.write(new byte[bytes]);
    }
    return Uri.fromFile(file);
  }

  /** Waits until the grid shows this many tiles, none with its progress bar. */
  public static RecyclerView waitForTiles(Activity activity, int count) throws Exception
  {
    RecyclerView grid = activity.findViewById(R.id.recyclerView);
    AppTestSupport.waitFor(count + " finished tiles", () -> {
      if (grid.getChildCount() != count) { return false; }
      for (int i = 0; i < count; i++)
      {
        if (find(grid.getChildAt(i), ProgressBar.class).getVisibility() == View.VISIBLE) { return false; }
      }
      return true;
    });
    return grid;
  }

  public static String text(Activity activity, int id)
  {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  public static void type(Activity activity, int id, String text)
  {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  /** The text of the newest toast (the app's toasts are a custom view). */
  public static String toast()
  {
    Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message_text)).getText().toString();
  }

  public static <V extends View> V find(View root, Class<V> type)
  {
    if (type.isInstance(root)) { return type.cast(root); }
    if (root instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
      {
        V found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) { return found; }
      }
    }
    return null;
  }

  /**
   * Until the returned action runs, the app's requests go to paths that the backend refuses
   * (404), as a backend that turns them down would.
   */
  public static Runnable refuseRequests() throws Exception
  {
    return swapRetrofit(real -> real.newBuilder().baseUrl(real.baseUrl().resolve("refused/")).build());
  }

  /** Until the returned action runs, the app's requests wait unsent; each counts down arrived. */
  public static Runnable holdRequests(CountDownLatch arrived) throws Exception
  {
    CountDownLatch release = new CountDownLatch(1);
    Runnable restore = swapRetrofit(real -> real.newBuilder().client(
      ((OkHttpClient) real.callFactory()).newBuilder().addInterceptor(chain -> {
        arrived.countDown();
        try
        {
          release.await();
        }
        catch (InterruptedException e)
        {
          throw new InterruptedIOException();
        }
        return chain.proceed(chain.request());
      }).build()).build());
    return () -> {
      restore.run();
      release.countDown();
    };
  }

  /**
   * Until the returned action runs, the app's requests are answered 200 with this plain text and
   * reach no backend, as a server that answers them without JSON would.
   */
  public static Runnable answerRequests(String text) throws Exception
  {
    return swapRetrofit(real -> real.newBuilder().client(
      ((OkHttpClient) real.callFactory()).newBuilder().addInterceptor(chain -> new Response.Builder()
        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(ResponseBody.create(MediaType.parse("text/plain"), text)).build()).build()).build());
  }

  /** Until the returned action runs, the app's API client is the changed one. */
  @SuppressWarnings("unchecked")
  private static Runnable swapRetrofit(UnaryOperator<Retrofit> change) throws Exception
  {
    Field field = HttpClient.class.getDeclaredField("instances");
    field.setAccessible(true);
    Map<String, Retrofit> instances = (Map<String, Retrofit>) field.get(null);
    String url = RuntimeEnvironment.getApplication().getString(R.string.msp_api_base_url);
    Retrofit real = HttpClient.mspInstance();
    instances.put(url, change.apply(real));
    return () -> instances.put(url, real);
  }
}
