/*
 * Binds the first and then the third IntroViewModel page into one FragmentIntroBinding. After each
 * bind it checks the visible texts, the image's drawable resource and whether Get Started is
 * visible. Two recursive helpers walk the view tree depth-first: one collects the texts of
 * TextViews that are not buttons, and the other returns the first ImageView it finds.
 */
package com.gw.som.msp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.intro.viewmodel.IntroViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates fragment_intro through its binding class, as IntroFragment does, and checks that a
 * page's values reach the views.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentIntroBindingTest {

  @Test
  public void bindsIntroPageIntoViewsAndRebindsOnPageChange() {
    Application app = RuntimeEnvironment.getApplication();
    // The test uses indexes 0 and 2, so the view model must supply at least three pages.
    List<IntroViewModel.IntroPage> pages = new IntroViewModel(app).getPages();
    FragmentIntroBinding binding = FragmentIntroBinding.inflate(LayoutInflater.from(app));

    binding.setPage(pages.get(0));
    // executePendingBindings applies the bound values now rather than on the next frame, so the
    // checks see them.
    binding.executePendingBindings();

    List<String> texts = texts(binding.getRoot());
    assertTrue(texts.contains("Welcome"));
    assertTrue(texts.contains(pages.get(0).getText()));
    // The Robolectric shadow records which resource id the drawable came from.
    assertEquals(R.drawable.paper_icon, shadowOf(image(binding.getRoot()).getDrawable()).getCreatedFromResId());
    assertEquals(View.GONE, binding.buttonGetStarted.getVisibility());

    // The last page shows the button, and its HTML text is rendered rather than shown as markup.
    binding.setPage(pages.get(2));
    binding.executePendingBindings();

    texts = texts(binding.getRoot());
    assertTrue(texts.contains("Get Started"));
    // The page body is the last plain TextView in layout order.
    String body = texts.get(texts.size() - 1);
    assertTrue(body.startsWith("Choose locations to follow by clicking on the \u2605 next"));
    assertFalse(body.contains("<font"));
    assertEquals(R.drawable.location_point, shadowOf(image(binding.getRoot()).getDrawable()).getCreatedFromResId());
    assertEquals(View.VISIBLE, binding.buttonGetStarted.getVisibility());
  }

  /** The texts of the plain TextViews, in layout order. */
  private static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    // Button extends TextView, so buttons are excluded explicitly; the "Get Started" text found
    // above therefore comes from a plain TextView.
    if (view instanceof TextView && !(view instanceof Button)) {
      out.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  private static ImageView image(View view) {
    if (view instanceof ImageView) {
      return (ImageView) view;
    }
    // Depth-first search returns the first ImageView in layout order, or null when the tree has
    // none.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ImageView found = image(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
