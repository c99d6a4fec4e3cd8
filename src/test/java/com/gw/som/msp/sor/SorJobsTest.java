/*
 * Drives SORActivity through each of its jobs as a user would: the first-run disclaimer, map
 * markers with their info bubble, the list tab, the about tab, the name and address search panel,
 * and the offender detail. A shadow geocoder from AppTestSupport places the device at a chosen
 * address. setUp places it before opening the activity, so the first search runs around that spot.
 * SorScreens helpers wait for markers, read list rows and return each view's texts as a list.
 */
package com.gw.som.msp.sor;

import static com.gw.som.msp.sor.SorScreens.address;
import static com.gw.som.msp.sor.SorScreens.assertShows;
import static com.gw.som.msp.sor.SorScreens.find;
import static com.gw.som.msp.sor.SorScreens.markers;
import static com.gw.som.msp.sor.SorScreens.open;
import static com.gw.som.msp.sor.SorScreens.pick;
import static com.gw.som.msp.sor.SorScreens.placeDevice;
import static com.gw.som.msp.sor.SorScreens.rows;
import static com.gw.som.msp.sor.SorScreens.screen;
import static com.gw.som.msp.sor.SorScreens.tapMarker;
import static com.gw.som.msp.sor.SorScreens.texts;
import static com.gw.som.msp.sor.SorScreens.waitForMarkers;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.images.ImageDetailActivity;
import com.gw.som.msp.images.model.GalleryImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The registry's jobs, each run from SORActivity's intent as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.DeviceGeocoder.class)
public class SorJobsTest
{
  /**
   * The registry page opened by both the disclaimer's website button and the detail's
   * additional-info text.
   */
  static final String REGISTRY_URL = "http://www.communitynotification.com/cap_main.php?office=55242";

  /**
   * Opened afresh in setUp for every test.
   */
  private SORActivity activity;

  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
    placeDevice(address("210", "Larkspur Ln", "Capital Heights", "48906", 42.7712, -84.5801));
    activity = open();
  }

  /**
   * Selects a tab by index and lets pending work settle before the screen is read. The tests use 0
   * for the map, 1 for the list and 2 for about.
   */
  private void tab(int position) throws InterruptedException
  {
    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
    AppTestSupport.settle();
  }

  @Test public void firstOpenShowsTheDisclaimerAndSearchesAroundTheDevice() throws Exception
  {
    // On first open, the disclaimer dialog is already up before anything is tapped.
    Dialog disclaimer = ShadowDialog.getLatestDialog();
    assertTrue(disclaimer.isShowing());
    disclaimer.findViewById(R.id.buttonWebsite).performClick();
    // The website button both dismisses the dialog and starts a view intent for the registry page.
    assertFalse(disclaimer.isShowing());
    Intent website = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, website.getAction());
    assertEquals(REGISTRY_URL, website.getDataString());

    // These three markers come from the search around the device's placed address.
    waitForMarkers(activity, "Nina Faye Corrowell", "Jonas Edwin Plumtree", "Carla Ambersmith");
    assertEquals("Sex Offender Registry", activity.getSupportActionBar().getTitle());
  }

  @Test public void mapMarkerShowsTheBubbleAndTheLocationButtonSearchesAgain() throws Exception
  {
    waitForMarkers(activity, "Nina Faye Corrowell", "Jonas Edwin Plumtree", "Carla Ambersmith");
    View bubble = activity.findViewById(R.id.layoutOffender);
    // Tapping a marker fills the bubble layout and makes it visible.
    tapMarker(activity, "Carla Ambersmith");
    AppTestSupport.waitFor("bubble", () -> bubble.getVisibility() == View.VISIBLE);
    // texts returns one entry per text view in screen order, keeping the line break inside the
    // address.
    assertEquals(asList("Carla Ambersmith", "14 Lilac St Apt 2\nCapital Heights MI 48906",
                        "CH-1002 Sample registrable offense, second degree", "Age: 38", "DOB: 1986-07-30",
                        "Height: 5' 5\"", "Hair: Black", "Eyes: Brown", "Close", "Details"), texts(bubble));

    activity.findViewById(R.id.buttonClose).performClick();
    // Close hides the bubble with GONE, not INVISIBLE.
    AppTestSupport.waitFor("bubble closed", () -> bubble.getVisibility() == View.GONE);

    tapMarker(activity, "Jonas Edwin Plumtree");
    // settle lets the bubble fill for the second marker before Details is tapped.
    AppTestSupport.settle();
    activity.findViewById(R.id.buttonDetails).performClick();
    // The sex field only appears in the detail view, so its text marks the detail as loaded.
    AppTestSupport.waitFor("detail", () -> texts(screen(activity).getView()).contains("Sex: Male"));
    assertShows(screen(activity).getView(), "Jonas Edwin Plumtree");

    activity.onBackPressed();
    AppTestSupport.settle();
    // After the device moves, the current-location button searches around the new position, which
    // finds a single offender.
    placeDevice(address("9", "Heron Way", "Kettle Lake", "49201", 42.248, -84.41));
    activity.findViewById(R.id.buttonCurrentLocation).performClick();
    waitForMarkers(activity, "Victor Lane Hollowell Jr.");
  }

  @Test public void listRowsOpenTheOffender() throws Exception
  {
    tab(1);
    // rows waits until the list holds three rows and returns their names in list order.
    assertEquals(asList("Nina Faye Corrowell", "Jonas Edwin Plumtree", "Carla Ambersmith"), rows(activity, 3));
    View carla = SorScreens.list(activity).findViewHolderForAdapterPosition(2).itemView;
    // A list row reads name, offense, address, a different order from the map bubble.
    assertEquals(asList("Carla Ambersmith", "CH-1002 Sample registrable offense, second degree",
                        "14 Lilac St Apt 2\nCapital Heights MI 48906"), texts(carla));

    carla.performClick();
    AppTestSupport.waitFor("detail", () -> texts(screen(activity).getView()).contains("Sex: Female"));
    assertShows(screen(activity).getView(), "Carla Ambersmith", "Age: 38");
  }

  @Test public void aboutTabShowsItsTextWithWorkingLinks() throws Exception
  {
    tab(2);
    TextView about = activity.findViewById(R.id.about_text);
    assertShows(screen(activity).getView(), "Welcome");
    assertTrue(about.getText().toString().startsWith("Stay one step ahead"));
    assertTrue(about.getMovementMethod() instanceof LinkMovementMethod);
  }

  @Test public void searchPanelFindsByNameAndByAddressForMapAndList() throws Exception
  {
    waitForMarkers(activity, "Nina Faye Corrowell", "Jonas Edwin Plumtree", "Carla Ambersmith");
    tab(1);
    // The search is opened from the list tab, so its results can be read as rows.
    shadowOf(activity).clickMenuItem(R.id.action_search);
    AppTestSupport.settle();
    View panel = activity.findViewById(R.id.extraFragment);
    // Panel tab 1 searches by name. find locates a view in the panel by type and hint, with null
    // matching any hint.
    find(panel, TabLayout.class, null).getTabAt(1).select();

    // A lowercase part of the surname matches both entries, so name matching ignores case and
    // needs only part of the name.
    find(panel, EditText.class, "Last name").setText("brindle");
    assertEquals(asList("Dale Brindlecombe", "Wanda Rose Brindlecombe"), rows(activity, 2));
    // Adding a first name narrows the two matches to one, so both fields must match.
    find(panel, EditText.class, "First name").setText("Wan");
    assertEquals(asList("Wanda Rose Brindlecombe"), rows(activity, 1));

    find(panel, TabLayout.class, null).getTabAt(0).select();
    Spinner within = find(panel, Spinner.class, null);
    within.setSelection(0);
    EditText addressField = find(panel, EditText.class, "Address");
    // The shadow geocoder returns this one address, so picking the suggestion resolves to these
    // coordinates.
    AppTestSupport.DeviceGeocoder.addresses = asList(address("45", "Quarry Rd", "Fernwick", "48864", 42.705, -84.392));
    pick(activity, addressField, "45 Quarry Rd", 42.705, -84.392);
    assertEquals(asList("Otto Marchbanks III"), rows(activity, 1));
    // After the pick, the field holds only the street line.
    assertEquals("45 Quarry Rd", addressField.getText().toString());

    // Spinner position 2 widens the search from one result to five, and the map shows the same
    // five as markers.
    within.setSelection(2);
    AppTestSupport.waitFor("five rows", () -> SorScreens.list(activity).getAdapter().getItemCount() == 5);
    tab(0);
    AppTestSupport.waitFor("five markers", () -> markers(activity).size() == 5);
  }

  @Test public void offenderDetailShowsDetailsAndAddresses() throws Exception
  {
    tab(1);
    // Waits for the three rows to be bound before tapping the third.
    rows(activity, 3);
    SorScreens.list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
    AppTestSupport.waitFor("detail", () -> texts(screen(activity).getView()).contains("Sex: Female"));
    assertShows(screen(activity).getView(), "Details", "Addresses", "Carla Ambersmith", "DOB: 1986-07-30", "Age: 38",
                "Race: Black", "Height: 5' 5\"", "Weight: 135", "Hair: Black", "Eyes: Brown");

    // The offender photo opens ImageDetailActivity with a GalleryImage whose URL ends in
    // person.png.
    activity.findViewById(R.id.imageOffender).performClick();
    Intent photo = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImageDetailActivity.class.getName(), photo.getComponent().getClassName());
    assertTrue(((GalleryImage) photo.getSerializableExtra("GALLERY_IMAGE")).getUrl().endsWith("/files/person.png"));
    activity.findViewById(R.id.textAdditionalInfo).performClick();
    assertEquals(REGISTRY_URL, shadowOf(activity).getNextStartedActivity().getDataString());

    // With the detail shown, tab index 1 is Addresses, whose list loads in the background.
    tab(1);
    AppTestSupport.waitFor("the addresses",
                           () -> texts(activity.findViewById(R.id.linearAddresses)).contains("5 Shoreline Ave\nKettle Lake MI 49201"));
    // Each address follows its type label in the addresses layout.
    assertEquals(asList("Residence", "14 Lilac St Apt 2\nCapital Heights MI 48906",
                        "Employment", "5 Shoreline Ave\nKettle Lake MI 49201"),
                 texts(activity.findViewById(R.id.linearAddresses)));
  }
}
