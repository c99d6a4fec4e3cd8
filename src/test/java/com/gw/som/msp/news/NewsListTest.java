/*
 * Checks what the news list shows and in what order. The first test reads the rows on launch. The
 * second follows and unfollows a location to see its articles appear with their city and then go
 * away. The third bypasses the UI: it writes two articles straight into the Room database under
 * two default time zones and reads the list query back. It checks that an article dated an hour
 * ago is listed and one dated an hour ahead is not.
 */
package com.gw.som.msp.news;

import static com.gw.som.msp.news.NewsScreens.inBackground;
import static com.gw.som.msp.news.NewsScreens.list;
import static com.gw.som.msp.news.NewsScreens.row;
import static com.gw.som.msp.news.NewsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.models.json.news.ArticleJson;
import com.gw.som.msp.models.news.ArticleListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest
{
  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
  }

  @Test public void launcherShowsNewestFeaturedArticleThenVisibleArticlesNewestFirst() throws Exception
  {
    // Three search pages; unpublished, scheduled and unfollowed-location articles stay out.
    NewsActivity activity = NewsScreens.launch(6);
    RecyclerView list = list(activity);
    assertEquals("News", activity.getSupportActionBar().getTitle());

    // Row 0 is the featured article, showing only its title. Its image loads asynchronously, so
    // the test waits for a drawable.
    View featured = row(list, 0);
    assertEquals("Troopers recognized for a lake rescue", texts(featured));
    ImageView image = featured.findViewById(R.id.imageFeaturedArticle);
    AppTestSupport.waitFor("featured image", () -> image.getDrawable() != null);

    View updated = row(list, 1);
    // A row reads badge, category, title and posting date; this is the only row expected to show
    // the UPDATED badge.
    assertEquals("UPDATED|News Release|Holiday weekend enforcement results|POSTED: SEP 3, 2024", texts(updated));
    ImageView icon = updated.findViewById(R.id.imageArticle);
    AppTestSupport.waitFor("row icon", () -> icon.getDrawable() != null);
    // The rows below the featured one follow posting date, newest first.
    assertEquals("Investigation|Located: Ansel Brightwater|POSTED: SEP 2, 2024", texts(row(list, 2)));
    assertEquals("Investigation|Tips sought in a hit-and-run on Shoreline Avenue|POSTED: JUL 9, 2024", texts(row(list, 3)));
    // Only the start of this row is pinned, since the text after its title isn't fixed by this
    // test.
    assertTrue(texts(row(list, 4)).startsWith("Event|Child car seat check in Oriole Springs|"));
    assertEquals("News Release|Spring traffic safety campaign begins|POSTED: FEB 2, 2024", texts(row(list, 5)));
  }

  @Test public void articleTiedToLocationsShowsWithItsCityWhileOneIsFollowed() throws Exception
  {
    NewsActivity activity = NewsScreens.launch(6);
    NewsScreens.follow("loc-22");
    // Following the location adds its two articles, taking the count from six to eight.
    AppTestSupport.waitFor("followed articles", () -> list(activity).getAdapter().getItemCount() == 8);
    NewsScreens.open(activity, "Road closure on County Line Road in Fernwick");
    activity.onBackPressed();
    // Storing the article's detail keeps it followed.
    AppTestSupport.waitFor("list again", () -> list(activity) != null && list(activity).getAdapter().getItemCount() == 8);
    RecyclerView list = list(activity);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < 8; i++) { rows.add(texts(row(list, i))); }
    // Location-tied rows carry the city between title and date. rows.toString() lists every row on
    // failure.
    assertTrue(rows.toString(), rows.contains("News Release|Road closure on County Line Road in Fernwick|Fernwick|POSTED: APR 3, 2024"));
    assertTrue(rows.toString(), rows.contains("Investigation|Help identify a suspect in a hardware store break-in|Fernwick|POSTED: JUN 1, 2024"));

    // follow toggles, so a second call unfollows and the count drops back to six.
    NewsScreens.follow("loc-22");
    AppTestSupport.waitFor("unfollowed", () -> list(activity).getAdapter().getItemCount() == 6);
  }

  @Test public void sortByHasPassedWhateverTheDeviceZone() throws Exception
  {
    // TimeZone.setDefault is JVM-wide, so the old zone is restored in finally; otherwise the
    // change would leak into later tests.
    TimeZone zone = TimeZone.getDefault();
    MSPRoomDatabase db = MSPRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
    try
    {
      // The two zones lie on opposite sides of UTC, each more than an hour away. A comparison
      // shifted by the zone offset would therefore list or drop an article an hour from now in at
      // least one of them.
      for (String id : new String[] {"Asia/Tokyo", "America/Detroit"})
      {
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        long now = System.currentTimeMillis();
        // Room rejects queries on the main thread, so storing and reading run through
        // inBackground.
        List<String> shown = inBackground(() -> {
          // Ids carry the zone name, so rows stored in the first pass can't satisfy the second
          // pass's checks.
          db.articles().store(article(id + "-past", new Date(now - 3_600_000)));
          db.articles().store(article(id + "-future", new Date(now + 3_600_000)));
          List<String> ids = new ArrayList<>();
          // blockingFirst takes the first list the observable query emits.
          for (ArticleListInfo info : db.articles().observeListInfo().blockingFirst()) { ids.add(info.getArticle().getId()); }
          return ids;
        });
        assertTrue(id + " " + shown, shown.contains(id + "-past") && !shown.contains(id + "-future"));
      }
    }
    finally
    {
      TimeZone.setDefault(zone);
    }
  }

  /**
   * All four date arguments are sortBy, so whichever date the list filters on sits on the same
   * side of now. The id fills both string slots that take it, and the trailing fields are null.
   */
  private static ArticleJson article(String id, Date sortBy)
  {
    return new ArticleJson(id, sortBy, sortBy, id, true, sortBy, sortBy, false, "Article", null, null, null, null,
                           null, null, null, null, null, null, null, null);
  }
}
