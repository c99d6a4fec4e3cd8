/*
 * Robolectric tests of the three-page intro pager. Next advances one page at a time while the
 * counter, image, title, body and button label change; on the last page Next reads Done and closes
 * the intro. Skip and the last page's Get Started button also close it. shownPage finds the
 * current page's fragment by the tag that FragmentPagerAdapter gives its fragments, so the
 * assertions read the page that is actually shown rather than a neighbour the pager keeps alive.
 */
package com.gw.som.msp.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro: three pages that Next walks through, and the three ways out of it. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest
{
  @Test public void nextWalksThreePagesWithCounterAndDoneOnTheLastCloses()
  {
    IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    TextView next = intro.findViewById(R.id.buttonNext);
    // Each row holds the counter, title, start of the body and Next button label for one page,
    // indexed 0 to 3 below.
    String[][] pages = {
      {"1 of 3", "Welcome", "Stay one step ahead", "Next"},
      {"2 of 3", "Notifications", "Receive important news", "Next"},
      {"3 of 3", "Get Started", "Choose locations to follow by clicking on the \u2605 next", "Done"}};
    // Drawable resources in page order, compared with the resource each page's image was created
    // from.
    int[] images = {R.drawable.paper_icon, R.drawable.large_icon, R.drawable.location_point};
    for (int i = 0; i < pages.length; i++)
    {
      // The first pass checks the page shown on launch, so there is nothing to click yet.
      if (i > 0) { next.performClick(); }
      // Pages bind their views on the next frame.
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(intro.isFinishing());
      assertEquals(pages[i][0], ((TextView) intro.findViewById(R.id.textPage)).getText().toString());
      assertEquals(pages[i][3], next.getText().toString());
      // Child 0 of the fragment's root is the page layout, whose children 0, 1 and 2 are the
      // image, the title and the body.
      ViewGroup page = (ViewGroup) shownPage(intro).getChildAt(0);
      assertEquals(images[i], shadowOf(((ImageView) page.getChildAt(0)).getDrawable()).getCreatedFromResId());
      assertEquals(pages[i][1], ((TextView) page.getChildAt(1)).getText().toString());
      // Only the start of the body is compared, so any text after it is not checked.
      assertTrue(((TextView) page.getChildAt(2)).getText().toString().startsWith(pages[i][2]));
      // Get Started must be visible on the third page (i == 2) and not visible on the first two.
      assertEquals(i == 2, shownPage(intro).findViewById(R.id.buttonGetStarted).getVisibility() == View.VISIBLE);
    }
    // This click is on Done, since the loop ends on the last page.
    next.performClick();
    assertTrue(intro.isFinishing());
  }

  @Test public void skipAndGetStartedCloseTheIntro()
  {
    IntroActivity skipped = Robolectric.buildActivity(IntroActivity.class).setup().get();
    skipped.findViewById(R.id.buttonSkip).performClick();
    assertTrue(skipped.isFinishing());

    IntroActivity started = Robolectric.buildActivity(IntroActivity.class).setup().get();
    ((ViewPager) started.findViewById(R.id.viewPager)).setCurrentItem(2, false);
    shownPage(started).findViewById(R.id.buttonGetStarted).performClick();
    assertTrue(started.isFinishing());
  }

  /** The root view of the page that the pager shows now. */
  private static ViewGroup shownPage(IntroActivity intro)
  {
    ViewPager pager = intro.findViewById(R.id.viewPager);
    // For example, with the pager on item 2 the tag is "android:switcher:" followed by the pager's
    // view id and ":2".
    String tag = "android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem();
    return (ViewGroup) intro.getSupportFragmentManager().findFragmentByTag(tag).getView();
  }
}
