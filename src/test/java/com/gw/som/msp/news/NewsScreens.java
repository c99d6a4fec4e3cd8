package com.gw.som.msp.news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.utility.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the news tests do as a user: open the app, scroll and tap rows, read the screen. */
public final class NewsScreens
{
  private NewsScreens() {}

  /** The app from its launcher, past the first-run intro, with the list filled from the backend. */
  public static NewsActivity launch(int rows) throws Exception
  {
    Application app = RuntimeEnvironment.getApplication();
    Preferences.setIntroSeen(true);
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, launcher).setup().get();
    AppTestSupport.waitFor(rows + " news rows", () -> list(activity).getAdapter().getItemCount() == rows);
    return activity;
  }

  public static RecyclerView list(NewsActivity activity)
  {
    return activity.findViewById(R.id.recyclerView);
  }

  /** The laid-out row at the position, scrolled into view. */
  public static View row(RecyclerView list, int position)
  {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position, holder);
    return holder.itemView;
  }

  /** Taps the list row whose title holds the text, then waits until the detail shows the title. */
  public static void open(NewsActivity activity, String title) throws Exception
  {
    AppTestSupport.waitFor("news rows", () -> list(activity) != null && list(activity).getAdapter().getItemCount() > 0);
    RecyclerView list = list(activity);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++)
    {
      View row = row(list, i);
      if (texts(row).contains(title))
      {
        row.performClick();
        AppTestSupport.waitFor("detail of " + title,
                               () -> list(activity) == null && texts(frame(activity)).contains(title));
        return;
      }
    }
    throw new AssertionError("no row " + title);
  }

  public static View frame(NewsActivity activity)
  {
    return activity.findViewById(R.id.fragment_frame);
  }

  /** The texts of the shown TextViews, in screen order, joined by '|'. */
  public static String texts(View view)
  {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return String.join("|", out);
  }

  private static void collect(View view, List<String> out)
  {
    if (view.getVisibility() != View.VISIBLE) { return; }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0)
    {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { collect(((ViewGroup) view).getChildAt(i), out); }
    }
  }

  /** Follows a location as its screen would (FollowDao), once the app has stored the locations. */
  public static void follow(String locationId) throws Exception
  {
    MSPRoomDatabase db = MSPRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
    AppTestSupport.waitFor("location " + locationId, () -> inBackground(() -> db.followDao().getById(locationId) != null));
    inBackground(() -> { db.followDao().toggleFollow(locationId); return true; });
  }

  /** Runs database work off the main thread, as Room requires, and returns its answer. */
  public static <T> T inBackground(java.util.concurrent.Callable<T> work)
  {
    java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
    new Thread(task).start();
    try
    {
      return task.get();
    }
    catch (Exception e)
    {
      throw new AssertionError(e);
    }
  }

  /**
   * FileProvider keeps the folders of the first app that asked in a static cache, which outlives
   * a test's app and its folders here; a fresh app starts without it, as on a device.
   */
  public static Intent nextStarted()
  {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
