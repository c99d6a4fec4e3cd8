/*
 * Tests the settings screen's two rows. The notifications row shows whether notifications are
 * enabled and opens the system's notification page for this app. Because the row is read again on
 * resume, a change made in the system while the screen was away shows up. The View Intro row
 * starts the intro followed by the locations screen. Started activities are read from the
 * application's queue in order, and each row's title and subtitle are joined by one space.
 */
package com.gw.som.msp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.intro.IntroActivity;
import com.gw.som.msp.locations.LocationsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings: the notifications row and its state, and the way back to the intro. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
  private Application app;

  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
    // Kept so each test reads the started-activity queue and system services of this test's
    // application.
    app = RuntimeEnvironment.getApplication();
  }

  @Test public void notificationsRowOpensSystemSettingsAndViewIntroOpensLocationsWithIntro() throws Exception
  {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    RecyclerView list = settings.findViewById(R.id.recyclerView);
    // getChildCount counts laid-out children, so waiting for two means both rows are bound.
    AppTestSupport.waitFor("two rows", () -> list.getChildCount() == 2);
    assertEquals("Settings", settings.getSupportActionBar().getTitle());
    assertEquals("Notifications Enabled", row(list, 0));
    // The trailing space comes from row joining title and subtitle, with this row's subtitle
    // empty.
    assertEquals("View Intro ", row(list, 1));

    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent system = shadowOf(app).getNextStartedActivity();
    // The package goes in the app-package extra, so the system settings open this app's
    // notification page.
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
    assertEquals(app.getPackageName(), system.getStringExtra("android.provider.extra.APP_PACKAGE"));

    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    // View Intro starts two activities, IntroActivity first, then LocationsActivity, and they are
    // popped in that order.
    assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertEquals(LocationsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void notificationsRowReadsDisabledAndIsReadAgainOnReturn() throws Exception
  {
    ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    RecyclerView list = controller.get().findViewById(R.id.recyclerView);
    // endsWith matches the subtitle, which comes after the title and carries the enabled state.
    AppTestSupport.waitFor("enabled", () -> list.getChildCount() == 2 && row(list, 0).endsWith("Enabled"));

    // Turned off in the system's settings while the screen is away.
    controller.pause();
    // The setting changes between pause and resume, so the row shows Disabled only if the state is
    // read again on resume.
    shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    controller.resume();
    AppTestSupport.waitFor("disabled", () -> row(list, 0).equals("Notifications Disabled"));
  }

  /** A row's title and subtitle as the user reads them. */
  private static String row(RecyclerView list, int position)
  {
    // linearText's first two children are taken as TextViews: title, then subtitle.
    ViewGroup text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearText);
    return ((TextView) text.getChildAt(0)).getText() + " " + ((TextView) text.getChildAt(1)).getText();
  }
}
