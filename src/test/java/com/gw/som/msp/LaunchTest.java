/*
 * Robolectric tests of plain and push launches of NewsActivity, the first-run intro, and the
 * navigation drawer. Each test begins from AppTestSupport.setUp with a fresh database. Started
 * activities are never run; assertStarted takes them one at a time from the application's
 * started-activity queue, so each check consumes exactly one start, and a later null means nothing
 * else was started. Drawer animation is driven by hand through frame, which moves the looper clock
 * and the drawer's slide together.
 */
package com.gw.som.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gw.som.msp.cold_case.ColdCaseActivity;
import com.gw.som.msp.content.ContentActivity;
import com.gw.som.msp.intro.IntroActivity;
import com.gw.som.msp.locations.LocationsActivity;
import com.gw.som.msp.most_wanted.MostWantedActivity;
import com.gw.som.msp.news.NewsActivity;
import com.gw.som.msp.news.fragment.NewsListFragment;
import com.gw.som.msp.settings.SettingsActivity;
import com.gw.som.msp.sor.SORActivity;
import com.gw.som.msp.thank_a_trooper.ThankATrooperActivity;
import com.gw.som.msp.tips.SubmitTipActivity;
import com.gw.som.msp.utility.Preferences;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start from the launcher, its first run, and the drawer that every top screen has. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
  private Application app;
  private Intent launcher;

  @Before public void setUp() throws Exception
  {
    // Runs before the application is read, so the database and providers belong to this test.
    AppTestSupport.setUp();
    app = RuntimeEnvironment.getApplication();
    // The same plain launch intent is reused to build NewsActivity in each test, as opposed to the
    // push intent used in launchFromPush.
    launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  @Test public void startSetsUpPushAndFirstRunOpensLocationsWithIntroOnTopOnce() throws Exception
  {
    // A new process start, with the topic, the channel and the upload cache in their old state.
    String channel = app.getString(R.string.default_notification_channel_id);
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // The channel and topic are removed first, so the checks after onCreate pass only if startup
    // recreates them.
    notifications.deleteNotificationChannel(channel);
    FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
    File uploads = new File(app.getCacheDir(), "uploads");
    // mkdirs must return true, so the folder is new for this test.
    assertTrue(new File(uploads, "left-over.png").getParentFile().mkdirs());
    assertTrue(new File(uploads, "left-over.png").createNewFile());
    // Robolectric already ran onCreate once before the test. Calling it again replays startup
    // against the state set up above.
    app.onCreate();
    assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
    assertNotNull(notifications.getNotificationChannel(channel));
    // The cache is cleared after onCreate returns, not during it, so the test runs the looper
    // until the folder is gone instead of asserting at once.
    AppTestSupport.waitFor("upload cache cleared", () -> !uploads.exists());

    NewsActivity news = Robolectric.buildActivity(NewsActivity.class, launcher).setup().get();
    assertEquals("News", news.getSupportActionBar().getTitle());
    assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof NewsListFragment);
    // The queue gives the newest start first, so the intro was started after Locations; that is
    // why it sits on top.
    assertStarted(IntroActivity.class);
    assertStarted(LocationsActivity.class);
    assertTrue(Preferences.getIntroSeen());

    // A second plain launch with the intro already seen starts neither the intro nor Locations
    // again.
    Robolectric.buildActivity(NewsActivity.class, launcher).setup();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test public void launchFromPushLeavesTheIntroForTheNextPlainLaunch()
  {
    Intent push = new Intent(app, NewsActivity.class)
      .putExtra(NewsActivity.ARTICLE_ID, "article-1")
      .putExtra(NewsActivity.ARTICLE_CATEGORY, "Weather");
    // A push launch carries an article id and category; it starts nothing and leaves the intro
    // flag unset.
    Robolectric.buildActivity(NewsActivity.class, push).setup();
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(Preferences.getIntroSeen());

    // The intro still appears on the first plain launch after a push.
    Robolectric.buildActivity(NewsActivity.class, launcher).setup();
    assertStarted(IntroActivity.class);
  }

  @Test public void menuIconOpensDrawerWhoseItemsAndFooterIconsOpenTheirTargets() throws Exception
  {
    // With the intro marked seen, the launch starts nothing, so the queue holds only what the
    // drawer starts.
    Preferences.setIntroSeen(true);
    NewsActivity news = Robolectric.buildActivity(NewsActivity.class, launcher).setup().get();
    DrawerLayout drawer = news.findViewById(R.id.drawer_layout);
    Toolbar toolbar = news.findViewById(R.id.toolbar);
    assertEquals(R.drawable.menu_yellow, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
    // The navigation button is found as an ImageButton child and clicked, without needing its view
    // id.
    for (int i = 0; i < toolbar.getChildCount(); i++)
    {
      if (toolbar.getChildAt(i) instanceof ImageButton) { toolbar.getChildAt(i).performClick(); }
    }
    // Up to 60 frames, about 960 ms of looper time, for the open animation to finish.
    for (int i = 0; i < 60 && !drawer.isDrawerOpen(GravityCompat.START); i++) { frame(drawer); }
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));

    NavigationView nav = news.findViewById(R.id.nav_view);
    // Each row is either a menu id with the activity it starts, or a menu id with the TITLE and
    // IDENTIFIER extras that ContentActivity receives.
    Object[][] screens = {
      {R.id.nav_news, NewsActivity.class}, {R.id.nav_most_wanted, MostWantedActivity.class},
      {R.id.nav_cold_cases, ColdCaseActivity.class}, {R.id.nav_thank_a_trooper, ThankATrooperActivity.class},
      {R.id.nav_submit_a_tip, SubmitTipActivity.class}, {R.id.nav_locations, LocationsActivity.class},
      {R.id.nav_sex_offender_registry, SORActivity.class}, {R.id.nav_settings, SettingsActivity.class},
      {R.id.nav_about, "About Us", "about-msp"}, {R.id.nav_missing_persons, "Missing Persons", "missing-persons"},
      {R.id.nav_roads_travel_weather, "Roads, Travel, and Weather", "roads-travel-weather"},
      {R.id.nav_ok2say, "OK 2 SAY", "report-school-violence"}, {R.id.nav_crash_report, "Crash Reports", "crash-reports"},
      {R.id.nav_other_services, "Other Services", "other-services"},
      {R.id.nav_criminal_history, "Criminal History Records", "criminal-history-record"},
      {R.id.nav_MSP_jobs, "MSP Jobs", "msp-jobs"}};
    for (Object[] screen : screens)
    {
      // performIdentifierAction returns true only when the item was handled.
      assertTrue(nav.getMenu().performIdentifierAction((Integer) screen[0], 0));
      if (screen[1] instanceof Class)
      {
        assertStarted((Class<?>) screen[1]);
      } else
      {
        // Content pages share one activity and differ only in these two extras.
        Intent page = assertStarted(ContentActivity.class);
        assertEquals(screen[1], page.getStringExtra("TITLE"));
        assertEquals(screen[2], page.getStringExtra("IDENTIFIER"));
      }
    }
    // The footer row itself routes nowhere.
    nav.getMenu().performIdentifierAction(R.id.nav_footer, 0);
    // Null here also shows that the loop above consumed every start it caused.
    assertNull(shadowOf(app).getNextStartedActivity());

    // The social icons live in the footer item's action view, not in the menu itself.
    View footer = nav.getMenu().findItem(R.id.nav_footer).getActionView();
    int[][] links = {
      {R.id.footer_facebook, R.string.msp_facebook_url}, {R.id.footer_twitter, R.string.msp_twitter_url},
      {R.id.footer_instagram, R.string.msp_instagram_url}, {R.id.footer_youtube, R.string.msp_youtube_url},
      {R.id.footer_linkedin, R.string.msp_linkedin_url}};
    for (int[] link : links)
    {
      // Each click must start exactly one ACTION_VIEW whose data is the URL string resource.
      // Reading it consumes it, so the next icon is checked against a clean queue.
      footer.findViewById(link[0]).performClick();
      Intent view = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(app.getString(link[1]), view.getDataString());
    }
    // isDrawerVisible stays true while any part of the drawer shows, so waiting until it is false
    // confirms the slide-out fully finished.
    for (int i = 0; i < 60 && drawer.isDrawerVisible(GravityCompat.START); i++) { frame(drawer); }
    assertFalse(drawer.isDrawerVisible(GravityCompat.START));
  }

  private Intent assertStarted(Class<?> activity)
  {
    // Consumes one start. If nothing was started, the message names the class that was expected.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("nothing started, expected " + activity.getSimpleName(), intent);
    // Only the class name is checked; callers check extras on the returned intent.
    assertEquals(activity.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** One display frame: the clock moves on and the drawer's slide advances as drawing would. */
  private static void frame(DrawerLayout drawer)
  {
    // 16 ms is about one 60 Hz frame. Nothing draws during the test, so without computeScroll the
    // drawer's offset would not move.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    drawer.computeScroll();
  }
}
