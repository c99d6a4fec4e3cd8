/*
 * Gives the registry screen's tests their shared steps: building addresses, putting the device at
 * one, opening SORActivity, and reading back what the screen shows. The readers are layered: map
 * walks from the activity's fragment_frame screen through its childFragment to the map fragment,
 * markers and tapMarker build on map, and rows builds on list and texts. The waiting helpers poll
 * through AppTestSupport.waitFor, so a check runs only once asynchronous loading has produced the
 * expected markers or rows. Tests call placeDevice before open, so the location, the permission
 * and the geocoder answer are ready when the activity starts.
 */
package com.gw.som.msp.sor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** What the registry's tests share: the device's place, the screen's parts, and reading them. */
final class SorScreens
{
  private SorScreens() {}

  /**
   * Builds a US-locale address whose admin area is set to Michigan only when a city is given. For
   * example, address(null, "Larkspur Ln", null, null, 42.77, -84.58) carries a street and
   * coordinates and nothing else.
   */
  static Address address(String number, String street, String city, String zip, double lat, double lng)
  {
    Address address = new Address(Locale.US);
    address.setSubThoroughfare(number);
    address.setThoroughfare(street);
    address.setLocality(city);
    address.setAdminArea(city == null ? null : "Michigan");
    address.setPostalCode(zip);
    address.setLatitude(lat);
    address.setLongitude(lng);
    return address;
  }

  /** Puts the device at the address (its last location, with the permission granted). */
  static void placeDevice(Address address)
  {
    Application app = RuntimeEnvironment.getApplication();
    // Grants fine location on the application's shadow, so the app's permission checks for it
    // pass.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(address.getLatitude());
    location.setLongitude(address.getLongitude());
    location.setTime(System.currentTimeMillis());
    shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    // The geocoder shadow's address list is static and shared, so each call replaces whatever an
    // earlier test or step left there.
    AppTestSupport.DeviceGeocoder.addresses = Collections.singletonList(address);
  }

  static SORActivity open()
  {
    // setup() takes the activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(SORActivity.class, new Intent(RuntimeEnvironment.getApplication(), SORActivity.class))
                      .setup().get();
  }

  static Fragment child(Fragment parent, int id)
  {
    return parent.getChildFragmentManager().findFragmentById(id);
  }

  static Fragment screen(SORActivity activity)
  {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
  }

  static GoogleMap map(SORActivity activity)
  {
    // A one-element array lets the lambda store the map. The returned value is non-null only if
    // getMapAsync has run its callback before this method returns.
    GoogleMap[] map = new GoogleMap[1];
    ((SupportMapFragment) child(child(screen(activity), R.id.childFragment), R.id.map)).getMapAsync(m -> map[0] = m);
    return map[0];
  }

  static List<String> markers(SORActivity activity)
  {
    List<String> titles = new ArrayList<>();
    for (Marker marker : map(activity).getMarkers()) { titles.add(marker.getTitle()); }
    return titles;
  }

  static void waitForMarkers(SORActivity activity, String... titles) throws InterruptedException
  {
    List<String> expected = new ArrayList<>();
    Collections.addAll(expected, titles);
    // Compares whole lists, so order and count must match: titles A, B do not satisfy a wait for
    // B, A, nor a wait for A alone.
    AppTestSupport.waitFor("markers " + expected, () -> markers(activity).equals(expected));
  }

  static void tapMarker(SORActivity activity, String title)
  {
    for (Marker marker : map(activity).getMarkers())
    {
      // Calls the map's click listener directly with each marker of that title, rather than
      // simulating a touch.
      if (marker.getTitle().equals(title)) { map(activity).getOnMarkerClickListener().onMarkerClick(marker); }
    }
  }

  static RecyclerView list(SORActivity activity)
  {
    return activity.findViewById(R.id.recyclerView);
  }

  /** The names in the list's rows, once it holds the given count. */
  static List<String> rows(SORActivity activity, int count) throws InterruptedException
  {
    // Waits for the exact item count, then settles so the rows are laid out; a row's name is the
    // first shown non-empty text in its view.
    AppTestSupport.waitFor(count + " rows", () -> list(activity).getAdapter().getItemCount() == count);
    AppTestSupport.settle();
    List<String> names = new ArrayList<>();
    for (int i = 0; i < count; i++) { names.add(texts(list(activity).findViewHolderForAdapterPosition(i).itemView).get(0)); }
    return names;
  }

  /** Answers the search panel's Places pick with a place at the coordinates. */
  static void pick(Activity activity, View addressField, String name, double lat, double lng)
  {
    // The click starts the Places picker for a result and the shadow records that intent.
    // Answering it with RESULT_OK and a place holding only a name and coordinates hands the pick
    // back to the activity.
    addressField.performClick();
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    Place place = Place.builder().setName(name).setLatLng(new LatLng(lat, lng)).build();
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
  }

  /** The texts of the shown text views, in screen order. */
  static List<String> texts(View view)
  {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts)
  {
    // A hidden or gone view drops its whole subtree. The walk is depth-first, parent before
    // children, and it skips empty texts.
    if (view.getVisibility() != View.VISIBLE) { return; }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) { texts.add(((TextView) view).getText().toString()); }
    if (view instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { collect(((ViewGroup) view).getChildAt(i), texts); }
    }
  }

  static void assertShows(View view, String... expected)
  {
    List<String> texts = texts(view);
    for (String text : expected)
    {
      // Checks presence only, not order or repeats. It stops at the first missing text and puts
      // every shown text in the failure message.
      if (!texts.contains(text)) { fail("'" + text + "' not shown in " + texts); }
    }
  }

  /** The view under root of the type (and with the hint, if one is given). */
  static <T extends View> T find(View root, Class<T> type, String hint)
  {
    // Returns the first match depth-first, checking the root before its children, and unlike texts
    // it does not skip hidden views. A hint works only for TextView types, since the root is cast
    // to TextView, and a missing hint reads as the string "null".
    if (type.isInstance(root) && (hint == null || hint.equals(String.valueOf(((TextView) root).getHint())))) { return type.cast(root); }
    if (root instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
      {
        T found = find(((ViewGroup) root).getChildAt(i), type, hint);
        if (found != null) { return found; }
      }
    }
    return null;
  }

  /** The message of the latest toast (the app's toasts carry it in their own view). */
  static String toast()
  {
    Toast toast = ShadowToast.getLatestToast();
    // Returns null when no toast has been shown since the last reset; otherwise returns the text
    // of the message_text view inside the toast's own view.
    return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message_text)).getText().toString();
  }
}
