/*
 * Robolectric tests of the image detail screen. In the first test, a photo on a news article's
 * second tab opens with its caption, and Share hands out the downloaded file as a PNG stream. An
 * image whose download fails shows the error toast and starts nothing. An intent with no image
 * shows the same toast and finishes the screen. The first test waits for the image drawable before
 * it taps Share, while the failing test taps Share at once.
 */
package com.gw.som.msp.images;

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
import android.widget.ImageView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.images.model.GalleryImage;
import com.gw.som.msp.images.model.ImageUrl;
import com.gw.som.msp.news.NewsActivity;
import com.gw.som.msp.news.NewsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest
{
  @Before public void setUp() throws Exception
  {
    // Runs before each test. The second test also reads the backend's base URL from
    // AppTestSupport.backend().
    AppTestSupport.setUp();
  }

  @Test public void galleryPhotoOpensWithCaptionAndSharesTheDownloadedImage() throws Exception
  {
    NewsActivity news = NewsScreens.launch(6);
    // Opens the article by its title, then selects the tab at index 1, which is the second tab.
    NewsScreens.open(news, "Holiday weekend enforcement results");
    ((TabLayout) news.findViewById(R.id.tab_layout)).getTabAt(1).select();
    // The null check comes first because the recycler view may not be in the hierarchy right after
    // the tab is selected. The wait ends only when it is present and holds exactly three photos,
    // so row 1 is a real target.
    AppTestSupport.waitFor("photos", () -> news.findViewById(R.id.recyclerView) != null
      && ((RecyclerView) news.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
    NewsScreens.row(news.findViewById(R.id.recyclerView), 1).performClick();
    // The intent that the row click started is passed to buildActivity, so the detail screen gets
    // the same extras the app would give it.
    Intent opened = nextStarted();

    ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, opened).setup().get();
    assertEquals("News Release", detail.getSupportActionBar().getTitle());
    assertEquals("Teal placeholder photo", texts(detail.findViewById(R.id.fragment_frame)));
    ImageView image = detail.findViewById(R.id.imageView);
    // Share is tapped only once the image view has a drawable.
    AppTestSupport.waitFor("image", () -> image.getDrawable() != null);

    assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share));
    AppTestSupport.waitFor("share sheet", () -> shadowOf(detail).peekNextStartedActivity() != null);
    // The started intent is a chooser, and the actual send intent travels inside it as
    // EXTRA_INTENT.
    Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("image/png", share.getType());
    // The last segment of the stream URI is the shared file's name.
    assertEquals("gallery-teal.png", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
  }

  @Test public void failedDownloadSaysSoAndSharesNothing() throws Exception
  {
    // The URL points under the backend's files path at a name the test expects the backend not to
    // have.
    GalleryImage missing = new ImageUrl(AppTestSupport.backend().baseUrl() + "files/no-such-photo.png");
    ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class,
      ImageDetailActivity.newIntent(RuntimeEnvironment.getApplication(), missing, "Most Wanted")).setup().get();
    // Share is tapped straight away, without waiting for an image, so the failed download must
    // surface as a toast.
    assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share));
    AppTestSupport.waitFor("the error", () -> ShadowToast.getLatestToast() != null);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message),
                 texts(ShadowToast.getLatestToast().getView()));
    // With the download failed, no chooser or other activity may start.
    assertNull(shadowOf(detail).peekNextStartedActivity());
  }

  @Test public void withoutAnImageItSaysSoAndCloses() throws Exception
  {
    // An explicit intent with no image extra: the toast appears and the activity is finishing by
    // the end of setup().
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class);
    ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message),
                 texts(ShadowToast.getLatestToast().getView()));
    assertTrue(detail.isFinishing());
  }
}
