/*
 * Sends data messages into the app's Firebase messaging service and finds the posted notification
 * by its body text. It then starts NewsActivity with the intent that notification would fire when
 * tapped. A recognised category opens the article detail directly, while an unrecognised one
 * leaves the user on the news list with no other activity started.
 */
package com.gw.som.msp.news;

import static com.gw.som.msp.news.NewsScreens.frame;
import static com.gw.som.msp.news.NewsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.utility.MSPFirebaseMessagingService;
import com.gw.som.msp.utility.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewsPushTest
{
  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
    // These tests build NewsActivity themselves instead of going through NewsScreens.launch, so
    // they set the intro flag here.
    Preferences.setIntroSeen(true);
  }

  @Test public void tappedNotificationOpensItsArticle() throws Exception
  {
    push("event-02", "Event");
    // A second notification is posted so that notificationIntent has to pick the right one by its
    // text, not just take the latest.
    push("missing-02", "Missing Person");
    Intent tapped = notificationIntent("event-02");
    // The article id travels in the intent under NewsActivity.ARTICLE_ID.
    assertEquals("event-02", tapped.getStringExtra(NewsActivity.ARTICLE_ID));
    NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, tapped).setup().get();
    AppTestSupport.waitFor("article", () -> texts(frame(activity)).contains("Child car seat check in Oriole Springs"));
    assertEquals("Event", activity.getSupportActionBar().getTitle());
    assertTrue(texts(frame(activity)).contains("8 Meadowlark Dr Oriole Springs MI 48823"));
  }

  @Test public void unknownCategoryLeavesTheNewsList() throws Exception
  {
    // The category carries the value ("Event"), not a label such as "News Release".
    NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, push("event-02", "News Release")).setup().get();
    // Falling back means the full six-row list shows under the News title.
    AppTestSupport.waitFor("news list", () -> NewsScreens.list(activity) != null
      && NewsScreens.list(activity).getAdapter().getItemCount() == 6);
    assertEquals("News", activity.getSupportActionBar().getTitle());
    assertNull(NewsScreens.nextStarted());
  }

  /** Hands the message to the app's messaging service and returns the intent its notification starts. */
  private static Intent push(String articleId, String category)
  {
    // The id and category go in the data payload. The notification body is also the id, which is
    // what notificationIntent matches on.
    Map<String, String> data = new HashMap<>();
    data.put("articleId", articleId);
    data.put("category", category);
    Robolectric.setupService(MSPFirebaseMessagingService.class)
               .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("News alert", articleId)));
    return notificationIntent(articleId);
  }

  private static Intent notificationIntent(String articleId)
  {
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                                                                          .getSystemService(Context.NOTIFICATION_SERVICE);
    // Each posted notification is matched on EXTRA_TEXT, which holds the article id sent as the
    // body; its title is checked once found.
    for (Notification posted : shadowOf(manager).getAllNotifications())
    {
      if (articleId.equals(posted.extras.getString(Notification.EXTRA_TEXT)))
      {
        assertEquals("News alert", posted.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's shadow hands back the Intent it wraps, which is what a tap would
        // start.
        return shadowOf(posted.contentIntent).getSavedIntent();
      }
    }
    // The test fails here when no posted notification carries the id.
    throw new AssertionError("no notification for " + articleId);
  }
}
