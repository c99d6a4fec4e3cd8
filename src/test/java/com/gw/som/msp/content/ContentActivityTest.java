/*
 * Tests ContentActivity started from ContentActivity.newIntent with a screen title and a page
 * identifier. The first test checks, once the page loads, the action bar title, the icon caption,
 * the WebView HTML, both images, and that each link button starts an ACTION_VIEW intent for its
 * URL. The second test checks an identifier the backend does not have and an intent with no
 * identifier at all.
 */
package com.gw.som.msp.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A content page fetched by its identifier: its header, HTML and link buttons, or the error. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest
{
  private Application app;

  @Before public void setUp() throws Exception
  {
    // The returned backend is not needed here; the call prepares the data the pages load from.
    AppTestSupport.setUp();
    app = RuntimeEnvironment.getApplication();
  }

  @Test public void pageShowsImageIconTitleHtmlAndOneButtonPerLinkThatOpensIt() throws Exception
  {
    ContentActivity page = Robolectric
      .buildActivity(ContentActivity.class, ContentActivity.newIntent(app, "About Us", "about-msp")).setup().get();
    ViewGroup buttons = page.findViewById(R.id.linearButtons);
    // Two link buttons appearing is the signal that the page has loaded, so the checks below run
    // after it.
    AppTestSupport.waitFor("link buttons", () -> buttons.getChildCount() == 2);
    assertEquals("About Us", page.getSupportActionBar().getTitle());
    ImageView icon = page.findViewById(R.id.imageIcon);
    // The caption is found by position, as the second child of the icon's parent.
    assertEquals("About the Department", ((TextView) ((ViewGroup) icon.getParent()).getChildAt(1)).getText().toString());
    WebView html = page.findViewById(R.id.webViewArticle);
    assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("<p>The Department keeps the roads"));
    // The header image is found by position, as the first child of the WebView's parent.
    ImageView header = (ImageView) ((ViewGroup) html.getParent()).getChildAt(0);
    // Picasso hands its decoded images over after a short delay on its own clock.
    AppTestSupport.waitFor("header image and icon", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return header.getDrawable() != null && icon.getDrawable() != null;
    });

    // Each pair is a button label and the URL it should open, in the page's link order.
    String[][] links = {
      {"Our history", "https://www.example.org/department/history"},
      {"Annual report (PDF)", "http://localhost:8765/files/notice.pdf"}};
    for (int i = 0; i < links.length; i++)
    {
      Button button = (Button) buttons.getChildAt(i);
      assertEquals(links[i][0], button.getText().toString());
      button.performClick();
      // Each click starts one intent, and getNextStartedActivity takes it, so the next pass reads
      // the next button's intent.
      Intent open = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, open.getAction());
      assertEquals(links[i][1], open.getDataString());
    }
  }

  @Test public void unknownOrMissingIdentifierShowsTheErrorAndCloses() throws Exception
  {
    ContentActivity unknown = Robolectric
      .buildActivity(ContentActivity.class, ContentActivity.newIntent(app, "Gone", "no-such-page")).setup().get();
    // The unknown identifier fails only after the fetch, so the test waits for the activity to
    // finish.
    AppTestSupport.waitFor("screen closed", unknown::isFinishing);
    TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message_text);
    assertEquals(app.getString(R.string.error_message), message.getText().toString());

    // reset clears the earlier toast, so the check below sees only a toast from the second launch.
    ShadowToast.reset();
    ContentActivity missing = Robolectric
      .buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)).setup().get();
    // With no identifier in the intent, the activity is already finishing when setup() returns,
    // without any wait.
    assertTrue(missing.isFinishing());
    assertNotNull(ShadowToast.getLatestToast());
  }
}
