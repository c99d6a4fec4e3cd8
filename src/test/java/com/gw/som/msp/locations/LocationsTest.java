/*
 * Robolectric tests of the locations screens. They cover the list grouped under region headers and
 * its re-sort by distance from a searched place or from the device's last known location. They
 * also cover following and unfollowing, with the messaging topic and news feed that depend on it,
 * the headquarters detail with its call, map and contact intents, and a location's own screen with
 * its news tab. Each test calls open first, which sets the shared activity and list fields that
 * every row helper reads. The helpers build rows from the list adapter instead of reading
 * on-screen children, so rows outside the screen count too. The addresses each test adds go into
 * the static list of the DeviceGeocoder shadow installed by @Config, while lastLocation and
 * answerPermission drive the device-location path.
 */
package com.gw.som.msp.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.news.NewsActivity;
import com.gw.som.msp.tips.TipsTestSupport;
import com.gw.som.msp.utility.Preferences;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The locations screens against the stand-in backend: the grouped list, nearest to a place or to
 * the device, following, headquarters' details and a location's own screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.DeviceGeocoder.class)
public class LocationsTest
{
  /**
   * Expected grouped order: each region header in its own case, followed by its locations in upper
   * case. Rows stored by a test come after these, which is why open checks with containsAll.
   */
  private static final List<String> GROUPED = Arrays.asList(
    "Headquarters", "DEPARTMENT HEADQUARTERS", "First District", "CAPITAL HEIGHTS POST", "BIRCH HAVEN POST",
    "Second District", "ORIOLE SPRINGS POST", "FERNWICK POST", "Third District", "KETTLE LAKE POST",
    "NORTHGATE FALLS POST");
  /**
   * The seven locations without headers, nearest first from 44.70, -85.60, the point used by every
   * device-location test here.
   */
  private static final List<String> NEAREST_TO_NORTHGATE_FALLS = Arrays.asList(
    "NORTHGATE FALLS POST", "CAPITAL HEIGHTS POST", "DEPARTMENT HEADQUARTERS", "ORIOLE SPRINGS POST", "BIRCH HAVEN POST",
    "FERNWICK POST", "KETTLE LAKE POST");

  private Application app;
  private LocationsActivity activity;
  private ListView list;

  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
    app = RuntimeEnvironment.getApplication();
    // The intro is marked seen before any activity is started.
    Preferences.setIntroSeen(true);
  }

  @Test public void job1_listGroupsLocationsUnderRegionHeaders() throws Exception
  {
    // Starts NewsActivity from the package's launch intent, as the launcher would, then reaches
    // the locations screen through the navigation drawer.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    NewsActivity news = Robolectric.buildActivity(NewsActivity.class, launch).setup().get();
    ((NavigationView) news.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_locations, 0);
    // The intent the drawer started is handed to open, so the locations activity is built from it.
    open(shadowOf(news).getNextStartedActivity());

    assertEquals("Locations", activity.getSupportActionBar().getTitle());
    assertEquals(GROUPED, rowNames());
    // Row 3 is CAPITAL HEIGHTS POST in GROUPED, and its city view shows the city in normal case.
    assertEquals("Capital Heights", ((TextView) row(3).findViewById(R.id.city)).getText());
    // Row 1 is DEPARTMENT HEADQUARTERS, whose star is invisible, while a post's star offers
    // Follow.
    assertEquals(View.INVISIBLE, row(1).findViewById(R.id.star_button).getVisibility());
    assertEquals("Follow Location", row(3).findViewById(R.id.star_button).getContentDescription());
  }

  @Test public void job2_placeSearchListsNearestFirstAndClearingRegroups() throws Exception
  {
    // The geocoder's answer for the place search; its coordinates decide the nearest order below.
    AppTestSupport.DeviceGeocoder.addresses.add(address("310", "Quarry Rd", "Fernwick", 42.703, -84.395));
    open(null);

    searchPlace("Fernwick", Activity.RESULT_OK);
    List<String> nearest = Arrays.asList("FERNWICK POST", "ORIOLE SPRINGS POST", "BIRCH HAVEN POST", "DEPARTMENT HEADQUARTERS",
                                         "CAPITAL HEIGHTS POST", "KETTLE LAKE POST", "NORTHGATE FALLS POST");
    // The re-sort arrives asynchronously, so the test waits for the exact flat order, with no
    // headers.
    AppTestSupport.waitFor("nearest list", () -> rowNames().equals(nearest));
    // After a place search the box shows the full address line, city included.
    assertEquals("310 Quarry Rd, Fernwick", searchInput().getText().toString());

    // The clear button must bring back the grouped list and empty the box.
    activity.findViewById(R.id.places_autocomplete_clear_button).performClick();
    AppTestSupport.waitFor("grouped list", () -> rowNames().equals(GROUPED));
    assertEquals("", searchInput().getText().toString());
  }

  @Test public void job3_nearMeAsksForPermissionAndListsNearestToDevice() throws Exception
  {
    AppTestSupport.DeviceGeocoder.addresses.add(address("77", "Cascade St", "Northgate Falls", 44.70, -85.60));
    // The device's last location is the same point as the geocoded address.
    lastLocation(44.70, -85.60);
    open(null);

    tapNearMe();
    // Near Me must ask for fine location before it uses the device's position.
    assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                 .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    answerPermission(true);

    AppTestSupport.waitFor("nearest list", () -> rowNames().equals(NEAREST_TO_NORTHGATE_FALLS));
    // For the device's location the box shows only the house number and street, unlike a place
    // search, which shows the full line.
    assertEquals("77 Cascade St", searchInput().getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.places_autocomplete_clear_button).getVisibility());
  }

  @Test public void job4_starFollowsAndUnfollowsAndNewsFollows() throws Exception
  {
    open(null);
    String road = "Road closure on County Line Road in Fernwick";

    // Finds the row's position by name, because row views are rebuilt for every lookup.
    row(rowNames().indexOf("FERNWICK POST")).findViewById(R.id.star_button).performClick();
    // Both the toast and the star's new description must appear before the test goes on.
    AppTestSupport.waitFor("follow toast and star", () -> "You have followed Fernwick Post".equals(toastText())
                                                       && "Un-Follow Location".equals(star("FERNWICK POST").getContentDescription()));
    assertTrue(FirebaseMessaging.getInstance().getTopics().contains("post-22"));

    // A news screen opened after the follow must include the followed location's article.
    NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
    RecyclerView newsList = news.findViewById(R.id.recyclerView);
    AppTestSupport.waitFor("followed location's news", () -> titles(newsList).contains(road));

    star("FERNWICK POST").performClick();
    AppTestSupport.waitFor("unfollow toast", () -> "You have unfollowed Fernwick Post".equals(toastText()));
    assertFalse(FirebaseMessaging.getInstance().getTopics().contains("post-22"));
    // After unfollowing, that article leaves the feed while a general article stays.
    AppTestSupport.waitFor("news without it", () -> !titles(newsList).contains(road));
    assertTrue(titles(newsList).contains("Spring traffic safety campaign begins"));
  }

  @Test public void job5_headquartersDetailShowsItsFactsAndActions() throws Exception
  {
    open(null);
    tapRow(rowNames().indexOf("DEPARTMENT HEADQUARTERS"));
    // The detail is complete once both contact rows have been added.
    AppTestSupport.waitFor("contacts", () -> contacts().getChildCount() == 2);

    assertEquals("Department Headquarters", text(R.id.postNameTextView));
    assertEquals("100 Commons Plaza", text(R.id.addressTextView));
    assertEquals("Capital Heights, MI 48906", text(R.id.cityAndOtherTextView));
    assertEquals("FAX: 555-0200", text(R.id.faxTextView));
    assertEquals("Lobby Hours: Mon-Fri 8:00 AM - 5:00 PM", text(R.id.lobbyHoursTextView));
    assertEquals("Counties: Ashgrove", text(R.id.countiesTextView));
    // Headquarters offers no follow button.
    assertEquals(View.GONE, activity.findViewById(R.id.followBtn).getVisibility());
    AppTestSupport.waitFor("image", () -> ((ImageView) activity.findViewById(R.id.imageView)).getDrawable() != null);

    assertEquals("tel:555-0100", started(activity.findViewById(R.id.phoneBtn)).getData().toString());
    // The directions URL carries the location's latitude and longitude as the destination address.
    assertEquals("http://maps.google.com/maps?daddr=42.759,-84.569", started(activity.findViewById(R.id.getDirBtn)).getData().toString());
    View director = contacts().getChildAt(0);
    // A contact's label is the title, a colon, a newline and then the name.
    assertEquals("Director: \nHarriet Quell", ((TextView) director.findViewById(R.id.contactNameTextView)).getText().toString());
    assertEquals("tel:555-0300", started(director.findViewById(R.id.callButton)).getData().toString());
    // The email button starts a chooser, and the mail intent is inside it; the part of its URI
    // after the scheme is the address.
    Intent email = started(director.findViewById(R.id.emailButton)).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("harriet.quell@example.org", email.getData().getSchemeSpecificPart());
  }

  @Test public void job6_locationScreenShowsDetailsFollowAndItsNews() throws Exception
  {
    open(null);
    tapRow(rowNames().indexOf("FERNWICK POST"));
    // The null check guards against the detail fragment not being attached yet when the wait first
    // polls.
    AppTestSupport.waitFor("details", () -> activity.findViewById(R.id.postNameTextView) != null
                                            && "Fernwick Post".equals(text(R.id.postNameTextView)));
    assertEquals("Counties: Pinebrook, Stonereach", text(R.id.countiesTextView));

    // The location screen's button reads "Unfollow Location", which differs from the list star's
    // "Un-Follow Location".
    activity.findViewById(R.id.followBtn).performClick();
    AppTestSupport.waitFor("follow label and toast", () -> "Unfollow Location".equals(text(R.id.followBtn))
                                                        && "You have followed Fernwick Post".equals(toastText()));
    assertTrue(FirebaseMessaging.getInstance().getTopics().contains("post-22"));

    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals("News", tabs.getTabAt(1).getText());
    // Tab 1 is News. Its recycler view appears only once the tab is selected, hence the null check
    // in the wait.
    tabs.getTabAt(1).select();
    AppTestSupport.waitFor("location news", () -> activity.findViewById(R.id.recyclerView) != null
                                                  && titles(activity.findViewById(R.id.recyclerView)).size() == 2);
    RecyclerView news = activity.findViewById(R.id.recyclerView);
    assertEquals(Arrays.asList("Help identify a suspect in a hardware store break-in",
                               "Road closure on County Line Road in Fernwick"), titles(news));
    // findViewHolderForAdapterPosition returns only holders that are laid out, so pending work is
    // settled before the click.
    AppTestSupport.settle();
    news.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Opening an article switches the action bar title to News Release.
    AppTestSupport.waitFor("article", () -> "News Release".equals(activity.getSupportActionBar().getTitle()));
  }

  // Rules and error paths ----------------------------------------------------------------------

  @Test public void unknownPlaceOrRefusedPermissionLeavesTheListAsItWas() throws Exception
  {
    // A null house number, used for the address-line case at the end of this test.
    AppTestSupport.DeviceGeocoder.addresses.add(address(null, "Cascade St", "Northgate Falls", 44.70, -85.60));
    lastLocation(44.70, -85.60);
    open(null);

    // A search the autocomplete answers with RESULT_ERROR must toast the query in quotes and leave
    // the grouped list unchanged.
    searchPlace("Atlantis", AutocompleteActivity.RESULT_ERROR);
    AppTestSupport.settle();
    assertTrue(toastText().contains("No place matches \"Atlantis\""));
    assertEquals(GROUPED, rowNames());

    tapNearMe();
    // A refusal leaves the list grouped and the box empty.
    answerPermission(false);
    AppTestSupport.settle();
    assertEquals(GROUPED, rowNames());
    assertEquals("", searchInput().getText().toString());

    // The waiting request is answered once the permission is given after all; an address
    // without a house number shows the street alone.
    answerPermission(true);
    // Seven rows means the flat nearest list: the seven locations with no headers.
    AppTestSupport.waitFor("nearest list", () -> rowNames().size() == 7);
    // With no house number, the box shows the street alone.
    assertEquals("Cascade St", searchInput().getText().toString());
  }

  @Test public void nearestRowsStoredBeforeTheFetchCompletesAreStillListedFlat() throws Exception
  {
    AppTestSupport.DeviceGeocoder.addresses.add(address("77", "Cascade St", "Northgate Falls", 44.70, -85.60));
    lastLocation(44.70, -85.60);
    // Permission is granted before open, so Near Me needs no answerPermission call in this test.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    open(null);

    // Streams made from here on reach the main thread 300 ms late, as on a busy phone. The list's
    // own subscription is older, so the stored rows come before the fetch's completion.
    RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(
      command -> Schedulers.io().scheduleDirect(() -> main.scheduleDirect(command), 300, TimeUnit.MILLISECONDS)));
    try
    {
      tapNearMe();
      AppTestSupport.waitFor("nearest list", () -> rowNames().equals(NEAREST_TO_NORTHGATE_FALLS));
    }
    finally
    {
      // Resetting in finally restores the normal main scheduler for later tests, even if the wait
      // fails.
      RxAndroidPlugins.reset();
    }
  }

  @Test public void failedNearestFetchLeavesTheListGrouped() throws Exception
  {
    AppTestSupport.DeviceGeocoder.addresses.add(address("77", "Cascade St", "Northgate Falls", 44.70, -85.60));
    lastLocation(44.70, -85.60);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    open(null);

    // refuseRequests returns the Runnable that undoes it, and that Runnable runs in finally. An
    // entry under the "HTTP" log tag marks the failed fetch.
    Runnable restore = TipsTestSupport.refuseRequests();
    try
    {
      tapNearMe();
      AppTestSupport.waitFor("failed fetch", () -> !ShadowLog.getLogsForTag("HTTP").isEmpty());
    }
    finally
    {
      restore.run();
    }
    // Following draws the list again, in the mode that the failed fetch left.
    star("FERNWICK POST").performClick();
    AppTestSupport.waitFor("followed star", () -> "Un-Follow Location".equals(star("FERNWICK POST").getContentDescription()));
    assertEquals(GROUPED, rowNames());
  }

  @Test public void headersFollowRegionChangesIgnoringCaseAndHeaderRowsDoNothing() throws Exception
  {
    // "Lakes" and " LAKES" differ in case and have a leading space, yet both must fall under one
    // header. Sort orders 101 to 103 place these rows after the served locations.
    storeLocation("local-1", "Lakes", 101, "Lakeside Annex", "lakes-1");
    storeLocation("local-2", " LAKES", 102, "Harbor Annex", "lakes-2");
    storeLocation("local-3", "Hills", 103, "Ridge Annex", "hills-1");
    open(null);
    // Five more rows: two headers and three locations.
    AppTestSupport.waitFor("stored rows", () -> rowNames().size() == GROUPED.size() + 5);

    assertEquals(Arrays.asList("Lakes", "LAKESIDE ANNEX", "HARBOR ANNEX", "Hills", "RIDGE ANNEX"),
                 rowNames().subList(GROUPED.size(), GROUPED.size() + 5));
    // Row 0 is the "Headquarters" header. Tapping it must leave the list fragment in the frame.
    tapRow(0);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof LocationsListFragment);
  }

  @Test public void locationTheBackendLacksShowsStoredFactsOnlyAndAFailedFollowSaysSo() throws Exception
  {
    // A location stored with the topic "bad topic"; the follow at the end of this test must end in
    // the failure toast.
    storeLocation("local-1", "Lakes", 101, "Lakeside Annex", "bad topic");
    open(null);
    AppTestSupport.waitFor("stored row", () -> rowNames().contains("LAKESIDE ANNEX"));
    tapRow(rowNames().indexOf("LAKESIDE ANNEX"));
    AppTestSupport.waitFor("details", () -> activity.findViewById(R.id.postNameTextView) != null
                                            && "Lakeside Annex".equals(text(R.id.postNameTextView)));
    // Settles pending work so that the visibility checks see the screen's final state.
    AppTestSupport.settle();

    // With only stored facts available, every one of these views is gone.
    for (int id : new int[] {R.id.addressTextView, R.id.phoneBtn, R.id.faxTextView, R.id.lobbyHoursTextView, R.id.countiesTextView})
    {
      assertEquals(View.GONE, activity.findViewById(id).getVisibility());
    }
    // The city comes from the stored row, which storeLocation always sets to "Annex City".
    assertEquals("Annex City", text(R.id.cityAndOtherTextView));
    activity.findViewById(R.id.followBtn).performClick();
    AppTestSupport.waitFor("failure toast", () -> "Failed to follow Lakeside Annex".equals(toastText()));
  }

  // Helpers -----------------------------------------------------------------------------------

  private void open(Intent intent) throws Exception
  {
    // Uses the given intent, or an explicit one for LocationsActivity when it is null.
    activity = Robolectric.buildActivity(LocationsActivity.class,
                                         intent != null ? intent : new Intent(app, LocationsActivity.class)).setup().get();
    list = activity.findViewById(R.id.list_view);
    // containsAll rather than equals, so rows stored by a test may follow the grouped ones.
    AppTestSupport.waitFor("grouped list", () -> rowNames().containsAll(GROUPED));
  }

  private View row(int position)
  {
    // A null convertView makes the adapter build a fresh row on each call, so callers look a row
    // up again to see changes, as star does.
    return list.getAdapter().getView(position, null, list);
  }

  private View star(String name)
  {
    return row(rowNames().indexOf(name)).findViewById(R.id.star_button);
  }

  /** The first text of each row: a region header or a location's name. */
  private List<String> rowNames()
  {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++)
    {
      View row = row(i);
      TextView name = row.findViewById(R.id.post_name);
      // Header rows have a district_name view instead of post_name.
      names.add((name != null ? name : (TextView) row.findViewById(R.id.district_name)).getText().toString());
    }
    return names;
  }

  private void tapRow(int position) throws Exception
  {
    // The row's position is passed as both the position and the id.
    list.performItemClick(row(position), position, position);
    AppTestSupport.settle();
  }

  private EditText searchInput()
  {
    return activity.findViewById(R.id.places_autocomplete_search_input);
  }

  /** Taps the search box, types the text into the place search and hands its answer back. */
  private void searchPlace(String text, int expectedResult) throws Exception
  {
    // Tapping the box starts the autocomplete activity. The test builds that activity from the
    // same request intent and drives it directly.
    searchInput().performClick();
    Intent request = shadowOf(activity).getNextStartedActivity();
    Activity search = Robolectric.buildActivity(AutocompleteActivity.class, request).setup().get();
    // The query field is the first child of the activity's content view.
    EditText query = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
    query.setText(text);
    // The search action makes the autocomplete finish with its result, and the code is checked
    // against the expected one.
    query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(expectedResult, shadowOf(search).getResultCode());
    // The result is handed back to the locations activity for the same request, as if the search
    // screen had closed.
    shadowOf(activity).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
  }

  private void tapNearMe() throws Exception
  {
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // true means the toolbar menu handled the Near Me item.
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_current_location, 0));
    AppTestSupport.settle();
  }

  /** The user's answer to the permission dialog. */
  private void answerPermission(boolean granted)
  {
    // The permission is granted before the callback, so that a check by the activity agrees with
    // the answer it receives.
    if (granted) { shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); }
    // Calls the activity's callback with request code 1 and the single fine-location permission.
    activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
  }

  private void lastLocation(double lat, double lng)
  {
    Location location = new Location("gps");
    location.setLatitude(lat);
    location.setLongitude(lng);
    // Stamped with the current time, so the last known location is recent.
    location.setTime(System.currentTimeMillis());
    shadowOf(app.getSystemService(android.location.LocationManager.class)).setLastKnownLocation("gps", location);
  }

  private static Address address(String number, String street, String city, double lat, double lng)
  {
    Address address = new Address(Locale.US);
    address.setSubThoroughfare(number);
    address.setThoroughfare(street);
    address.setLocality(city);
    // For example, "77", "Cascade St" and "Northgate Falls" give "77 Cascade St, Northgate Falls";
    // a null number gives "Cascade St, Northgate Falls".
    address.setAddressLine(0, (number == null ? "" : number + " ") + street + ", " + city);
    address.setLatitude(lat);
    address.setLongitude(lng);
    return address;
  }

  /** A location the backend does not serve, stored with a name, city, region and topic only. */
  private void storeLocation(String localId, String region, int sortOrder, String name, String topic)
  {
    // Writes straight to location_table, not through the app's data layer. The number is 0, the
    // row is not headquarters and not followed, the region number is 9, the server id is "server-"
    // plus localId and the city is "Annex City".
    MSPRoomDatabase.getDatabase(app).getOpenHelper().getWritableDatabase().execSQL(
      "INSERT INTO location_table (localId, serverId, name, number, isHeadquarters, regionName, regionNumber, topicName,"
        + " city, sortOrder, followed) VALUES (?, ?, ?, 0, 0, ?, 9, ?, ?, ?, 0)",
      new Object[] {localId, "server-" + localId, name, region, topic, "Annex City", sortOrder});
  }

  private ViewGroup contacts()
  {
    return activity.findViewById(R.id.contact_layout);
  }

  private String text(int id)
  {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private Intent started(View button)
  {
    button.performClick();
    // Asserting non-null makes a click that starts nothing fail here.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertNotNull(intent);
    return intent;
  }

  private static String toastText()
  {
    // Returns null while no toast has been shown; otherwise it reads message_text from the toast's
    // own view.
    return ShadowToast.getLatestToast() == null ? null
      : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_text)).getText().toString();
  }

  /** The titles that the news rows show, as the list's adapter binds them. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static List<String> titles(RecyclerView recyclerView)
  {
    List<String> titles = new ArrayList<>();
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++)
    {
      // Creates and binds a new holder for each position, so rows outside the screen are included.
      // Featured rows carry their title under textFeaturedArticleTitle instead.
      RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      TextView title = holder.itemView.findViewById(R.id.textArticleTitle);
      titles.add((title != null ? title : (TextView) holder.itemView.findViewById(R.id.textFeaturedArticleTitle)).getText().toString());
    }
    return titles;
  }
}
