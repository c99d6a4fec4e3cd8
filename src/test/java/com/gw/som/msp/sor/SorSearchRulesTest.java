/*
 * Checks the registry search's rules against the running activity in Robolectric, with the device
 * geocoder shadowed. Most tests start through openAtCapitalHeights, which places the device at a
 * fixed address, waits for three markers, switches to the second tab and opens the search panel.
 * They then type names, pick places or call the search view model directly, and read the outcome
 * from toasts, markers and list rows. One test checks the OWAddressSearch request built from an
 * address, with no screen at all.
 */
package com.gw.som.msp.sor;

import static com.gw.som.msp.sor.SorScreens.address;
import static com.gw.som.msp.sor.SorScreens.find;
import static com.gw.som.msp.sor.SorScreens.markers;
import static com.gw.som.msp.sor.SorScreens.open;
import static com.gw.som.msp.sor.SorScreens.pick;
import static com.gw.som.msp.sor.SorScreens.placeDevice;
import static com.gw.som.msp.sor.SorScreens.rows;
import static com.gw.som.msp.sor.SorScreens.toast;
import static com.gw.som.msp.sor.SorScreens.waitForMarkers;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.post.OWAddressSearch;
import com.gw.som.msp.models.view.SORSearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.reactivex.Single;

/** The rules, branches and error paths that the registry's search rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.DeviceGeocoder.class)
public class SorSearchRulesTest
{
  /**
   * Name searches report no results with this text; address and current-location searches use the
   * next one.
   */
  static final String NO_NAME_RESULTS = "No results found. Please try a new search.";
  static final String NO_ADDRESS_RESULTS = "No results found. Please search a more specific address.";

  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
  }

  private SORActivity openAtCapitalHeights() throws InterruptedException
  {
    // The device is placed before open, so the search at start-up runs from this address.
    placeDevice(address("210", "Larkspur Ln", "Capital Heights", "48906", 42.7712, -84.5801));
    SORActivity activity = open();
    waitForMarkers(activity, "Nina Faye Corrowell", "Jonas Edwin Plumtree", "Carla Ambersmith");
    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
    shadowOf(activity).clickMenuItem(R.id.action_search);
    // Lets the panel's opening work finish before the test uses it.
    AppTestSupport.settle();
    return activity;
  }

  /** Longer than the name fields' debounce and a request to the local backend. */
  private static void pause() throws InterruptedException
  {
    // Sleeps for a fixed second, then settles to run whatever the delayed work posted.
    Thread.sleep(1000);
    AppTestSupport.settle();
  }

  @Test public void disclaimerShowsOnTheFirstOpenOnly() throws Exception
  {
    SORActivity first = openAtCapitalHeights();
    ShadowDialog.getLatestDialog().findViewById(R.id.buttonDismiss).performClick();
    first.finish();
    // Clears the recorded dialogs, so the null check would see any dialog shown by the second
    // open.
    ShadowDialog.reset();
    open();
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test public void nameIsSentOnlyWhenItChangedAndHasText() throws Exception
  {
    SORActivity activity = openAtCapitalHeights();
    View panel = activity.findViewById(R.id.extraFragment);
    // The panel's second tab holds the name fields.
    find(panel, TabLayout.class, null).getTabAt(1).select();
    EditText last = find(panel, EditText.class, "Last name");

    last.setText("Zzz");
    // The first non-blank name is sent and finds nothing, which shows the name no-result toast.
    AppTestSupport.waitFor("no-result toast", () -> NO_NAME_RESULTS.equals(toast()));

    ShadowToast.reset();
    // Typing Zz then Zzz within the debounce leaves the text equal to the name already sent, and
    // blank text is never sent, so no request runs and no toast follows.
    last.setText("Zz");
    last.setText("Zzz");
    pause();
    last.setText("   ");
    pause();
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test public void failedSearchShowsTheNoResultToastOfItsType() throws Exception
  {
    SORActivity activity = openAtCapitalHeights();
    SORSearchViewModel search = ViewModelProviders.of(activity).get(SORSearchViewModel.class);
    // A failed Single gives the no-result toast of whichever search type is passed in: NAME and
    // CURRENT_LOCATION each give a different text.
    search.runSearch(Single.error(new IOException("offline")), SORSearchViewModel.SearchType.NAME);
    assertEquals(NO_NAME_RESULTS, toast());
    search.runSearch(Single.error(new IOException("offline")), SORSearchViewModel.SearchType.CURRENT_LOCATION);
    assertEquals(NO_ADDRESS_RESULTS, toast());
  }

  @Test public void addressSearchLeavesOutWhatTheAddressLacks()
  {
    // The missing number, city and zip stay null in the request rather than being filled in, and
    // the 5 passes through unchanged.
    OWAddressSearch bare = new OWAddressSearch(address(null, "Larkspur Ln", null, null, 42.77, -84.58), 5);
    assertEquals(new OWAddressSearch("Larkspur Ln", null, null, null, 5), bare);
  }

  @Test public void currentLocationInAnUnlistedTownFindsNothing() throws Exception
  {
    // The device is in a town with no listed entries, so the start-up search ends with the address
    // no-result toast and shows no markers.
    placeDevice(address("1", "Elm St", "Nowhere", "49999", 42.3, -84.2));
    SORActivity activity = open();
    AppTestSupport.waitFor("no-result toast", () -> NO_ADDRESS_RESULTS.equals(toast()));
    assertTrue(markers(activity).isEmpty());
  }

  @Test public void placeWithoutCityOrStateKeepsTheAddressSearchWorking() throws Exception
  {
    SORActivity activity = openAtCapitalHeights();
    EditText addressField = find(activity.findViewById(R.id.extraFragment), EditText.class, "Address");

    // The geocoder answer is set before each pick, so the picked place resolves to that address.
    AppTestSupport.DeviceGeocoder.addresses = asList(address(null, "County Road", null, null, 43.1, -84.9));
    pick(activity, addressField, "County Road", 43.1, -84.9);
    // A place with no city or state finds nothing, yet the next pick must still search and find
    // exactly one row.
    AppTestSupport.waitFor("no-result toast", () -> NO_ADDRESS_RESULTS.equals(toast()));

    AppTestSupport.DeviceGeocoder.addresses = asList(address("9", "Heron Way", "Kettle Lake", "49201", 42.248, -84.41));
    pick(activity, addressField, "9 Heron Way", 42.248, -84.41);
    assertEquals(asList("Victor Lane Hollowell Jr."), rows(activity, 1));

    addressField.performClick();
    // Cancelling the picker clears the address field.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    AppTestSupport.waitFor("the cleared address", () -> addressField.getText().toString().isEmpty());
    assertEquals("", addressField.getText().toString());
  }
}
