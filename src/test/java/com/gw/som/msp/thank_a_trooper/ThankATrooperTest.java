/*
 * Drives the Thank a Trooper form in Robolectric against the local BackendServer that
 * AppTestSupport.setUp returns. Tests open the form through the drawer, fill fields with
 * TipsTestSupport helpers, and submit through the terms dialog, where agree sends and cancel does
 * not. Results come from the backend's recorded thanks and uploads, counted before each action
 * because earlier requests may already be there, and from toasts and the activity's finishing
 * state. Refusing or holding requests is switched on through TipsTestSupport and undone in a
 * finally block, so a failed wait does not leave it on.
 */
package com.gw.som.msp.thank_a_trooper;

import static com.gw.som.msp.tips.TipsTestSupport.address;
import static com.gw.som.msp.tips.TipsTestSupport.attach;
import static com.gw.som.msp.tips.TipsTestSupport.text;
import static com.gw.som.msp.tips.TipsTestSupport.toast;
import static com.gw.som.msp.tips.TipsTestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.stub.BackendServer;
import com.gw.som.msp.tips.TipsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.DeviceGeocoder.class)
public class ThankATrooperTest
{
  /**
   * Records what the app sends: thanks bodies as maps, and uploaded files by id.
   */
  private BackendServer backend;

  @Before public void setUp() throws Exception { backend = AppTestSupport.setUp(); }

  private static ThankATrooperActivity open() throws Exception
  {
    return TipsTestSupport.openFromDrawer(R.id.nav_thank_a_trooper, ThankATrooperActivity.class);
  }

  private static Dialog submit(ThankATrooperActivity activity, int button) throws Exception
  {
    // The submit click must show the terms dialog, which is returned so the test can agree or
    // cancel.
    activity.findViewById(button).performClick();
    Dialog terms = ShadowDialog.getLatestDialog();
    assertTrue(terms.isShowing());
    return terms;
  }

  @Test public void titleIsThankATrooperFromTheStart()
  {
    // Only create() runs, so the title must already be set before start or resume.
    ActivityController<ThankATrooperActivity> controller = Robolectric.buildActivity(ThankATrooperActivity.class).create();
    assertEquals("Thank a Trooper", controller.get().getSupportActionBar().getTitle());
  }

  @Test public void formTakesTheMessageTheSenderAndThePlace() throws Exception
  {
    ThankATrooperActivity activity = open();
    View submit = activity.findViewById(R.id.submitButton);
    assertEquals("Thank a Trooper", activity.getSupportActionBar().getTitle());
    assertFalse(submit.isEnabled());
    // A message of a single space keeps submit disabled.
    type(activity, R.id.messageEditText, " ");
    AppTestSupport.settle();
    assertFalse("blank message", submit.isEnabled());

    type(activity, R.id.messageEditText, "Thank you for the jump start on I-96");
    type(activity, R.id.phoneEditText, "5551234567");
    TipsTestSupport.deviceAt(address(null, "Main St", "Lansing", "48906"));
    activity.findViewById(R.id.location_button).performClick();
    AppTestSupport.settle();
    assertTrue(submit.isEnabled());
    // The ten typed digits show as (555) 123-4567, and the location button fills in only the
    // street of the device's address.
    assertEquals("(555) 123-4567", text(activity, R.id.phoneEditText));
    assertEquals("Main St", text(activity, R.id.locationEditText));

    TipsTestSupport.pickPlace(activity, R.id.locationEditText, address("210", "Larkspur Ln", "Capital Heights", "48910"));
    // A picked place that has a number shows the number and street together.
    assertEquals("210 Larkspur Ln", text(activity, R.id.locationEditText));
  }

  @Test public void agreedTermsSendTheThanksAndClose() throws Exception
  {
    ThankATrooperActivity activity = open();
    int before = backend.thanks().size();
    type(activity, R.id.messageEditText, "Thank you for the jump start on I-96");
    type(activity, R.id.firstNameEditText, "Ann");
    type(activity, R.id.lastNameEditText, "Lee");
    type(activity, R.id.phoneEditText, "5551234567");
    type(activity, R.id.eMailEditText, "ann@example.com");
    TipsTestSupport.deviceAt(address(null, "Main St", "Lansing", "48906"));
    activity.findViewById(R.id.location_button).performClick();
    AppTestSupport.settle();

    Dialog terms = submit(activity, R.id.submitButton);
    // Cancelling the terms closes the dialog and sends nothing, so the count stays at before.
    terms.findViewById(R.id.cancel_button).performClick();
    AppTestSupport.settle();
    assertFalse(terms.isShowing());
    assertEquals(before, backend.thanks().size());

    submit(activity, R.id.submitButton).findViewById(R.id.agree_button).performClick();
    // Waits for both the recorded request and the activity finishing, since the form closes after
    // a successful send.
    AppTestSupport.waitFor("the thanks", () -> backend.thanks().size() > before && activity.isFinishing());
    Map<String, Object> thanks = backend.thanks().get(before);
    // The phone goes out as 555-123-4567, with dashes instead of the displayed format.
    assertEquals(Arrays.asList("Thank you for the jump start on I-96", "Ann", "Lee", "555-123-4567", "ann@example.com"),
                 Arrays.asList(thanks.get("message"), thanks.get("firstName"), thanks.get("lastName"),
                               thanks.get("phoneNumber"), thanks.get("email")));
    // The request carries the state as MI and a county, fields the form itself does not show.
    assertEquals(Arrays.asList("Main St", "Lansing", "MI", "Ingham", "48906"),
                 Arrays.asList(thanks.get("address"), thanks.get("city"), thanks.get("state"), thanks.get("county"),
                               thanks.get("postalCode")));
    assertEquals("Thank you for taking the time to share your gratitude!", toast());
    // The success toast's own view shows its star image.
    assertEquals(View.VISIBLE, ShadowToast.getLatestToast().getView().findViewById(R.id.star_image).getVisibility());
  }

  @Test public void refusedThanksShowsTheError() throws Exception
  {
    ThankATrooperActivity activity = open();
    type(activity, R.id.messageEditText, "Thank you");
    Runnable restore = TipsTestSupport.refuseRequests();
    try
    {
      // With requests refused, agreeing ends in an error toast instead of closing the form.
      submit(activity, R.id.submitButton).findViewById(R.id.agree_button).performClick();
      AppTestSupport.waitFor("the error", () -> toast() != null);
    }
    finally
    {
      restore.run();
    }
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message), toast());
    assertFalse(activity.isFinishing());
    // The typed message survives the failure.
    assertEquals("Thank you", text(activity, R.id.messageEditText));
  }

  /** Pick two, remove the first from its detail screen while it still uploads: the other goes alone. */
  @Test public void attachmentsUploadAndGoWithTheThanks() throws Exception
  {
    ThankATrooperActivity activity = open();
    type(activity, R.id.messageEditText, "Photos from the roadside");
    TipsTestSupport.selectTab(activity, 1);
    int received = backend.uploads().size();
    CountDownLatch sending = new CountDownLatch(1);
    // Requests are held until release runs. The latch reaches zero once a request is waiting, so
    // the upload is known to be in flight.
    Runnable release = TipsTestSupport.holdRequests(sending);
    try
    {
      assertEquals("image/jpeg", attach(activity, 0, TipsTestSupport.image("road.jpg")).getType());
      AppTestSupport.waitFor("the upload", () -> sending.getCount() == 0);
      ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
      AppTestSupport.settle();
      // The tile opens the detail screen, whose toolbar has no Add item but accepts Remove.
      Menu toolbar = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
      assertNull("no Add on the detail", toolbar.findItem(R.id.action_add));
      assertTrue("Remove taken", toolbar.performIdentifierAction(R.id.action_remove, 0));
    }
    finally
    {
      release.run();
    }
    // Even after the removal, the held upload reaches the backend once released, yet the list
    // shows no attachments.
    AppTestSupport.waitFor("the image sent", () -> backend.uploads().size() > received);
    AppTestSupport.settle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.textNoAttachments).getVisibility());

    assertEquals("video/mp4", attach(activity, 1, TipsTestSupport.video("road.mp4", 200_000)).getType());
    // Opening the video tile shows the video view and its play icon; back returns to the grid.
    TipsTestSupport.waitForTiles(activity, 1).getChildAt(0).performClick();
    AppTestSupport.settle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.videoView).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.imagePlay).getVisibility());
    activity.onBackPressed();
    AppTestSupport.settle();

    int before = backend.thanks().size();
    // This form's submit button is buttonSubmit, not submitButton.
    submit(activity, R.id.buttonSubmit).findViewById(R.id.agree_button).performClick();
    AppTestSupport.waitFor("the thanks", () -> backend.thanks().size() > before);
    List<?> ids = (List<?>) backend.thanks().get(before).get("attachmentIds");
    // Only the video's id is attached, and its stored file equals 200,000 zero bytes.
    assertEquals(1, ids.size());
    assertArrayEquals(new byte[200_000], Files.readAllBytes(backend.uploads().get(ids.get(0))));
  }
}
