/*
 * Launches the app under Robolectric and reports its final screen. launch starts from the
 * package's launch intent and builds each activity. It collects the intents each activity starts
 * and queues them behind the rest, so activities are set up in breadth-first order and the last
 * one built is taken as the top screen. It then prints the title, class and visible texts and
 * draws the decor view into a PNG. main runs this as a JUnit class and turns the result into the
 * exit code.
 */
package com.gw.som.msp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the app under Robolectric from its launcher, as Android would: the application, then the
 * manifest's MAIN/LAUNCHER activity and every activity it starts on top. It prints what the top
 * screen shows and writes a PNG of it (the path in -Dscreen, target/screen.png by default).
 * Start the stand-in backend first; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner
{
  public static void main(String[] args)
  {
    // Set before JUnitCore starts, because the Robolectric runner reads it when it initialises.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(AppRunner.class);
    // Failures go to stderr as full traces, and the exit code is 0 only when the run passed.
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception
  {
    Application app = RuntimeEnvironment.getApplication();
    // Providers go in before the first activity is built, as Android would have them already.
    AppTestSupport.installProviders();
    Deque<Intent> intents = new ArrayDeque<>();
    intents.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    Activity top = null;
    while (!intents.isEmpty())
    {
      Intent intent = intents.removeFirst();
      // Intents with no component, such as ACTION_VIEW links, name no class to build and are
      // skipped.
      if (intent.getComponent() == null) { continue; }
      Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup drives the activity through create, start and resume. top always ends as the last
      // activity built.
      top = Robolectric.buildActivity(type, intent).setup().get();
      settle();
      // Robolectric hands the started intents back newest first.
      Deque<Intent> started = new ArrayDeque<>();
      // For example, if an activity started A and then B, the shadow returns B then A, and
      // addFirst rebuilds [A, B]. Appending keeps start order behind the intents already queued.
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) { started.addFirst(next); }
      intents.addAll(started);
    }
    // Reached when every queued intent lacked a component.
    if (top == null) { throw new IllegalStateException("no launcher activity"); }

    if (top instanceof AppCompatActivity && ((AppCompatActivity) top).getSupportActionBar() != null)
    {
      System.out.println("Title: " + ((AppCompatActivity) top).getSupportActionBar().getTitle());
    }
    System.out.println("Screen: " + top.getClass().getSimpleName());
    View root = top.getWindow().getDecorView();
    printTexts(root);

    // Math.max keeps each side at least 1, since Bitmap.createBitmap rejects a zero width or
    // height.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                                        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String path = System.getProperty("screen", "target/screen.png");
    try (FileOutputStream out = new FileOutputStream(path))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("PNG: " + path);
  }

  /** Lets the background requests answer and the main thread handle their results. */
  private static void settle() throws InterruptedException
  {
    // Six rounds of AppTestSupport.settle, each ten 50 ms looper steps with 50 ms sleeps, give
    // about 3 s of looper time and at least 3 s of real time.
    for (int i = 0; i < 6; i++) { AppTestSupport.settle(); }
  }

  private static void printTexts(View view)
  {
    // A hidden view, or one with no on-screen area, is skipped along with its whole subtree.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) { return; }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0)
    {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup)
    {
      ViewGroup group = (ViewGroup) view;
      // Depth-first in child order, so texts print in layout order.
      for (int i = 0; i < group.getChildCount(); i++) { printTexts(group.getChildAt(i)); }
    }
  }
}
