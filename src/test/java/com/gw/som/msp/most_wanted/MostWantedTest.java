/*
 * Robolectric tests of the Most Wanted list and detail, run against the backend that
 * AppTestSupport sets up. They cover rows sorted by last name with photos, the full detail record
 * and the full-screen head shot, tips tied to the person, hiding of empty sections, a refresh
 * dropping a stored person the backend no longer has, times stored in UTC, and an unknown id.
 * setUp starts the activity and waits for four rows. The helpers read whatever fragment is in
 * fragment_frame at that moment, so they follow the list-to-detail switch. submitTip is public and
 * static and takes the backend as a parameter, so it needs no test instance.
 */
package com.gw.som.msp.most_wanted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.images.ImageDetailActivity;
import com.gw.som.msp.images.model.GalleryImage;
import com.gw.som.msp.stub.BackendServer;
import com.gw.som.msp.tips.SubmitTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MostWantedTest
{
  private BackendServer backend;
  private ActivityController<MostWantedActivity> controller;
  private MostWantedActivity activity;
  private ListView list;

  @Before public void setUp() throws Exception
  {
    // setUp returns the backend, which the tip tests read posted tips from.
    backend = AppTestSupport.setUp();
    // The controller is kept so that a test can pause and resume the activity later.
    controller = Robolectric.buildActivity(MostWantedActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MostWantedActivity.class)).setup();
    activity = controller.get();
    list = activity.findViewById(R.id.list_view);
    AppTestSupport.waitFor("the list", () -> list.getAdapter().getCount() == 4);
  }

  /** Types the details into the tip form that the intent opens, submits it and returns the posted tip. */
  public static Map<String, Object> submitTip(BackendServer backend, Intent tipIntent) throws Exception
  {
    assertEquals(SubmitTipActivity.class.getName(), tipIntent.getComponent().getClassName());
    SubmitTipActivity form = Robolectric.buildActivity(SubmitTipActivity.class, tipIntent).setup().get();
    AppTestSupport.settle();
    // The tip count before submitting, so the new tip is the one at that index once the count
    // grows.
    int before = backend.tips().size();
    ((TextView) form.findViewById(R.id.textDetails)).setText("Seen near the bus station");
    form.findViewById(R.id.buttonSubmitTip).performClick();
    AppTestSupport.waitFor("the tip", () -> backend.tips().size() > before);
    return backend.tips().get(before);
  }

  private View screen()
  {
    // The fragment currently in fragment_frame; the waits check for null in case none is attached
    // yet.
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).getView();
  }

  private String text(int id)
  {
    return ((TextView) screen().findViewById(id)).getText().toString();
  }

  private boolean shown(int id)
  {
    return screen().findViewById(id).getVisibility() == View.VISIBLE;
  }

  private void openDetail(String id, String name) throws Exception
  {
    // Calls the activity's selection method directly rather than tapping a row.
    activity.mostWantedSelected(id);
    // The wait ends only when the detail views exist, the name matches and the age section is
    // visible.
    AppTestSupport.waitFor(name, () -> screen() != null && screen().findViewById(R.id.age_textView) != null
                                       && text(R.id.name).equals(name) && shown(R.id.age_content));
  }

  private Intent nextStarted()
  {
    // Reads the application's queue of started activities rather than a single activity's queue.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test public void listShowsPersonsByLastNameWithPhotoAndTapOpensDetail() throws Exception
  {
    // Each row shows an image, the placeholder until Picasso brings the person's photo.
    AppTestSupport.waitFor("the photos", () -> {
      boolean fetched = false;
      for (int i = 0; i < list.getChildCount(); i++)
      {
        Drawable photo = ((ImageView) list.getChildAt(i).findViewById(R.id.head_shot_imageView)).getDrawable();
        if (photo == null) return false;
        // Any null drawable restarts the wait. fetched turns true once at least one row shows a
        // Picasso drawable.
        fetched |= photo.getClass().getSimpleName().equals("PicassoDrawable");
      }
      return fetched && list.getChildCount() == 4;
    });
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++)
    {
      View row = list.getChildAt(i);
      rows.add(((TextView) row.findViewById(R.id.name)).getText() + " / " + ((TextView) row.findViewById(R.id.offense)).getText());
    }
    // Sorted by last name: Crumhorn, Pettibone, Quarrington, Tallowmere.
    assertEquals(Arrays.asList("Lena Crumhorn / Fraud", "Mavis June Pettibone / Arson",
                               "Silas Peregrine Quarrington / Escape", "Rex Alden Tallowmere / Armed robbery"), rows);

    // Child 3 is Tallowmere, the person whose detail the wait below expects.
    list.performItemClick(list.getChildAt(3), 3, 3);
    AppTestSupport.waitFor("the detail", () -> screen() != null && screen().findViewById(R.id.wanted_for_textView) != null
                                               && text(R.id.name).equals("Rex Alden Tallowmere"));
  }

  @Test public void detailShowsRecordAndHeadShotOpensFullScreen() throws Exception
  {
    openDetail("mostwanted-1", "Rex Alden Tallowmere");
    int[] ids = {R.id.aliases, R.id.age_textView, R.id.sex_textView, R.id.race_textView, R.id.height_textView,
                 R.id.weight_textView, R.id.hair_textView, R.id.eyes_textView, R.id.marks_textView,
                 R.id.wanted_for_textView, R.id.vehicle_details_textView, R.id.additional_details_textView,
                 R.id.address_title_textView, R.id.address_textView, R.id.city_state_textView};
    List<String> shownTexts = new ArrayList<>();
    for (int id : ids)
    {
      shownTexts.add(text(id));
    }
    // Expected texts, in the same order as ids above.
    assertEquals(Arrays.asList("\"Tally\"", "43", "Male", "White", "6' 1\"", "205 lbs", "Black", "Brown",
                               "Tattoo of a compass on right forearm",
                               "Wanted for two armed robberies of gas stations in Capital Heights and Birch Haven.",
                               "Red 2015 pickup truck", "Considered armed. Do not approach.", "Last known address",
                               "58 Orchard Ct", "Capital Heights, MI 48906"), shownTexts);

    screen().findViewById(R.id.head_shot_image).performClick();
    Intent full = nextStarted();
    assertEquals(ImageDetailActivity.class.getName(), full.getComponent().getClassName());
    // The head shot opens the image screen with the person's photo URL in the GALLERY_IMAGE extra.
    assertEquals(backend.baseUrl() + "files/person.png", ((GalleryImage) full.getSerializableExtra("GALLERY_IMAGE")).getUrl());
  }

  @Test public void submittedTipCarriesThePerson() throws Exception
  {
    openDetail("mostwanted-2", "Lena Crumhorn");
    screen().findViewById(R.id.submit_a_tip_btn).performClick();

    Map<String, Object> tip = submitTip(backend, nextStarted());
    // The tip carries the person's type and id alongside the typed details.
    assertEquals("Most Wanted", tip.get("relatedItemType"));
    assertEquals("mostwanted-2", tip.get("relatedItemId"));
    assertEquals("Seen near the bus station", tip.get("details"));
  }

  /** An empty value hides its section; no address, or one without a street, hides the address block. */
  @Test public void sectionsWithoutValueAreHidden() throws Exception
  {
    openDetail("mostwanted-4", "Mavis June Pettibone");
    // The person with id mostwanted-4 has vehicle details but no additional details and no
    // address.
    assertTrue(shown(R.id.vehicle_details_content));
    assertEquals(Arrays.asList(false, false, false), Arrays.asList(shown(R.id.additional_details_header),
        shown(R.id.additional_details_content), shown(R.id.last_know_address_content)));

    // Back leaves the first detail before the next one is opened.
    activity.onBackPressed();
    openDetail("mostwanted-3", "Silas Peregrine Quarrington");
    // The person with id mostwanted-3 has additional details, but the address header and content
    // are both hidden.
    assertEquals(Arrays.asList(true, false, false), Arrays.asList(shown(R.id.additional_details_content),
        shown(R.id.last_know_address_header), shown(R.id.last_know_address_content)));
  }

  /** Each refresh replaces the stored persons, so one that the backend no longer lists goes. */
  @Test public void refreshDropsPersonsTheBackendNoLongerLists() throws Exception
  {
    MSPRoomDatabase db = MSPRoomDatabase.getDatabase(activity);
    // A row written in raw SQL whose last name, Aardvark, would sort first if it were listed.
    db.getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO most_wanted_table (localId, serverId, firstName, lastName, visible) VALUES ('l', 'gone', 'Old', 'Aardvark', 1)");
    // The raw insert bypasses Room's own writes, so the invalidation tracker is asked to refresh
    // and the list then shows the fifth row.
    db.getInvalidationTracker().refreshVersionsAsync();
    AppTestSupport.waitFor("the stale person", () -> list.getAdapter().getCount() == 5);

    // Pause then resume triggers the refresh. Checking child 0 confirms that Aardvark, who would
    // sort first, is gone.
    controller.pause().resume();
    AppTestSupport.waitFor("the refresh", () -> list.getAdapter().getCount() == 4
        && !((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString().contains("Aardvark"));
  }

  /** The backend's UTC times keep their instant on a device in another zone. */
  @Test public void recordTimesAreReadAsUtcInAnyZone() throws Exception
  {
    SupportSQLiteDatabase db = MSPRoomDatabase.getDatabase(activity).getOpenHelper().getWritableDatabase();
    List<String> times = new ArrayList<>();
    TimeZone zone = TimeZone.getDefault();
    // The device zone is set to America/Detroit, and the original zone is restored in finally.
    TimeZone.setDefault(TimeZone.getTimeZone("America/Detroit"));
    try
    {
      // The table is emptied so that only the fetch below can fill it.
      db.execSQL("DELETE FROM most_wanted_table");
      activity.getMostWantedHttpService().getAll().subscribe();
      AppTestSupport.waitFor("the stored person", () -> {
        try (Cursor row = db.query("SELECT dateOfBirth, createdAt, updatedAt FROM most_wanted_table WHERE serverId = 'mostwanted-1'"))
        {
          // addAll returns true once the three values are added, so the wait ends as soon as the
          // row can be read.
          return row.moveToFirst() && times.addAll(Arrays.asList(row.getString(0), row.getString(1), row.getString(2)));
        }
      });
    }
    finally
    {
      TimeZone.setDefault(zone);
    }
    // The stored strings match the backend's UTC times, not times shifted to Detroit.
    assertEquals(Arrays.asList("1981-02-17 00:00:00.000", "2024-02-01 12:00:00.000", "2024-05-03 08:30:00.000"), times);
  }

  /** An id that the backend does not know leaves the detail empty, and its tip button starts nothing. */
  @Test public void unknownPersonShowsNothing() throws Exception
  {
    activity.mostWantedSelected("no-such-person");
    AppTestSupport.settle();
    AppTestSupport.settle();
    // The name stays empty for an id the backend does not know.
    assertEquals("", text(R.id.name));
    screen().findViewById(R.id.submit_a_tip_btn).performClick();
    // With no person loaded, the tip button starts no activity.
    assertNull(nextStarted());
  }
}
