/*
 * Exercises the news detail screen under Robolectric, the way a user would. Each test launches the
 * news list through NewsScreens and opens an article by tapping its row. It then reads the visible
 * text and taps views to check which intents the screen starts. nextStarted pops started intents
 * from one application-wide queue, oldest first, so each tap's intent is taken before the next
 * tap. Content loaded in the background is awaited with AppTestSupport.waitFor rather than read
 * once. Two private helpers read a row's icon resource and find the article's WebView.
 */
package com.gw.som.msp.news;

import static com.gw.som.msp.news.NewsScreens.frame;
import static com.gw.som.msp.news.NewsScreens.nextStarted;
import static com.gw.som.msp.news.NewsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.images.ImageDetailActivity;
import com.gw.som.msp.models.tip.TipInfo;
import com.gw.som.msp.models.tip.TipType;
import com.gw.som.msp.tips.SubmitTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest
{
  @Before public void setUp() throws Exception
  {
    AppTestSupport.setUp();
  }

  @Test public void articleDetailsShowHtmlLocationContactsAndTipForInvestigations() throws Exception
  {
    // launch returns only once the list holds exactly six rows, so the open calls below find rows
    // already bound.
    NewsActivity activity = NewsScreens.launch(6);
    NewsScreens.open(activity, "Child car seat check in Oriole Springs");
    assertEquals("Event", activity.getSupportActionBar().getTitle());
    // texts joins visible non-empty TextViews in screen order with '|'. The three tab labels must
    // come first, with the article title straight after them.
    assertTrue(texts(frame(activity)).startsWith("News Item|Photos|Files|Child car seat check in Oriole Springs|"));
    WebView web = findWebView(frame(activity));
    // The body goes into the WebView through loadDataWithBaseURL, and the shadow records the last
    // such call. This checks that the HTML body reached the web view.
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Certified technicians check"));
    // The tip button stays hidden for an event, while the investigation opened later shows it.
    assertEquals(View.GONE, activity.findViewById(R.id.buttonSubmitTip).getVisibility());
    activity.findViewById(R.id.viewLocation).performClick();
    // nextStarted pops the oldest started intent, so the map intent must be taken here, before any
    // later tap queues another.
    Intent map = nextStarted();
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    // The whole location is joined into the single destination query parameter, with spaces
    // between street, city, state and zip.
    assertEquals("8 Meadowlark Dr Oriole Springs MI 48823", map.getData().getQueryParameter("destination"));
    // Back returns to the list; open needs the list present to find the next row, and waits for it
    // to be gone once the detail shows.
    activity.onBackPressed();

    NewsScreens.open(activity, "Spring traffic safety campaign begins");
    // The media contact arrives after the article body, so the screen is polled until the whole
    // contact block shows.
    AppTestSupport.waitFor("the media contact",
                           () -> texts(frame(activity)).contains("Media Contact|Morgan Tilbury|555-0101|morgan.tilbury@example.org"));
    assertTrue(texts(frame(activity)).contains("Media Contact|Morgan Tilbury|555-0101|morgan.tilbury@example.org"));
    activity.findViewById(R.id.textMediaContactPhone).performClick();
    Intent dial = nextStarted();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // Only digits reach the dial URI: the shown 555-0101 becomes tel:5550101 with the dash
    // dropped.
    assertEquals(Uri.parse("tel:5550101"), dial.getData());
    activity.findViewById(R.id.textMediaContactEmail).performClick();
    assertEquals(Uri.parse("mailto:morgan.tilbury@example.org"), nextStarted().getData());
    activity.onBackPressed();

    NewsScreens.open(activity, "Tips sought in a hit-and-run on Shoreline Avenue");
    // The action bar title follows the article's category, as Event did for the first article.
    assertEquals("Investigation", activity.getSupportActionBar().getTitle());
    // The investigation's own row may reach the screen after the article's.
    AppTestSupport.waitFor("the detective's phone", () -> texts(frame(activity)).contains("555-0162"));
    activity.findViewById(R.id.textDetectivePhone).performClick();
    assertEquals(Uri.parse("tel:5550162"), nextStarted().getData());
    // The tip button starts SubmitTipActivity with a serializable TipInfo under "TIP_INFO". The
    // comparison with a freshly built TipInfo relies on TipInfo's equals.
    activity.findViewById(R.id.buttonSubmitTip).performClick();
    Intent tip = nextStarted();
    assertEquals(SubmitTipActivity.class.getName(), tip.getComponent().getClassName());
    // The related id is the investigation's own id, and the image URL points at the local test
    // server.
    assertEquals(new TipInfo(TipType.INVESTIGATION, "investigation-02", "Tips sought in a hit-and-run on Shoreline Avenue",
                             "http://localhost:8765/files/news-blue.png"), tip.getSerializableExtra("TIP_INFO"));
  }

  @Test public void missingPersonShowsPhotoDetailsAndTip() throws Exception
  {
    NewsActivity activity = NewsScreens.launch(6);
    // This article is tied to a location, so it only lists once that location is followed.
    // Following raises the row count from six to eight.
    NewsScreens.follow("loc-11");
    AppTestSupport.waitFor("followed articles", () -> NewsScreens.list(activity).getAdapter().getItemCount() == 8);
    NewsScreens.open(activity, "Missing teen: Talia Winterbourne");
    String shown = texts(frame(activity));
    // The shown text is passed as the assertion message, so a failure prints the whole screen.
    assertTrue(shown, shown.contains("Talia Winterbourne|Missing teen: Talia Winterbourne|AUG 14, 2024|Age: 15|Gender: Female"));
    assertTrue(shown, shown.contains("Last Seen: Aug 13, 2024 near the Capital Heights library"));
    // Neither the located banner nor a vehicle line shows for this person.
    assertTrue(shown, !shown.contains("LOCATED") && !shown.contains("Vehicle:"));

    // Tapping the photo starts ImageDetailActivity with a GalleryImage extra carrying the photo
    // URL.
    activity.findViewById(R.id.imageMissingPerson).performClick();
    Intent photo = nextStarted();
    assertEquals(ImageDetailActivity.class.getName(), photo.getComponent().getClassName());
    assertEquals("http://localhost:8765/files/news-orange.png",
                 ((com.gw.som.msp.images.model.GalleryImage) photo.getSerializableExtra("GALLERY_IMAGE")).getUrl());
    activity.findViewById(R.id.textDetectivePhone).performClick();
    assertEquals(Uri.parse("tel:5550122"), nextStarted().getData());
    activity.findViewById(R.id.buttonSubmitTip).performClick();
    TipInfo tip = (TipInfo) nextStarted().getSerializableExtra("TIP_INFO");
    assertEquals(TipType.MISSING_PERSON, tip.getTipType());
    assertEquals("missing-01", tip.getRelatedItemId());
    // For a missing person, the tip's description is the person's name rather than the article
    // title.
    assertEquals("Talia Winterbourne", tip.getItemDescription());
  }

  @Test public void attachmentTapDownloadsTheFileAndOpensTheShareSheet() throws Exception
  {
    NewsActivity activity = NewsScreens.launch(6);
    NewsScreens.follow("loc-22");
    AppTestSupport.waitFor("followed articles", () -> NewsScreens.list(activity).getAdapter().getItemCount() == 8);
    NewsScreens.open(activity, "Road closure on County Line Road in Fernwick");
    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
    AppTestSupport.waitFor("files", () -> texts(frame(activity)).endsWith("Files|Detour map|Closure schedule"));
    RecyclerView files = activity.findViewById(R.id.recyclerView);
    // iconOf compares the resource the drawable was created from. The icon is chosen by file type:
    // the image icon for row 0, the Word icon for row 1.
    assertEquals(R.drawable.image_doc, iconOf(NewsScreens.row(files, 0)));
    View schedule = NewsScreens.row(files, 1);
    assertEquals(R.drawable.word_doc, iconOf(schedule));

    schedule.performClick();
    // The file downloads in the background, so the test polls until an activity start is queued
    // before popping it.
    AppTestSupport.waitFor("share sheet", () -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the actual send intent in EXTRA_INTENT.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", share.getType());
    // The shared file is named after the attachment's title plus the .docx extension matching the
    // MIME type above.
    assertEquals("Closure schedule.docx", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
  }

  @Test public void photosAndFilesTabsSayWhenThereAreNone() throws Exception
  {
    NewsActivity activity = NewsScreens.launch(6);
    NewsScreens.open(activity, "Tips sought in a hit-and-run on Shoreline Avenue");
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    tabs.getTabAt(1).select();
    // With no images, the Photos tab shows only "No images" after the tab labels.
    AppTestSupport.waitFor("no photos", () -> texts(frame(activity)).endsWith("Files|No images"));
    tabs.getTabAt(2).select();
    AppTestSupport.waitFor("one file", () -> texts(frame(activity)).endsWith("Files|Vehicle description"));
    // A PDF attachment gets the PDF icon.
    assertEquals(R.drawable.pdf_doc, iconOf(NewsScreens.row(activity.findViewById(R.id.recyclerView), 0)));
    tabs.getTabAt(0).select();
    AppTestSupport.waitFor("article again", () -> texts(frame(activity)).contains("Submit a Tip"));
    // Switching tabs starts no activity, so the queue stays empty.
    assertNull(shadowOf(activity).peekNextStartedActivity());
  }

  /**
   * Robolectric's drawable shadow records the resource id the drawable was created from. That id
   * tells which type icon the row's image view was given.
   */
  private static int iconOf(View row)
  {
    return shadowOf(((ImageView) row.findViewById(R.id.imageType)).getDrawable()).getCreatedFromResId();
  }

  /**
   * Depth-first search of the view tree. It returns the first WebView found, or null when no
   * branch holds one.
   */
  private static WebView findWebView(View view)
  {
    if (view instanceof WebView) { return (WebView) view; }
    if (view instanceof android.view.ViewGroup)
    {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
      {
        WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) { return found; }
      }
    }
    return null;
  }
}
