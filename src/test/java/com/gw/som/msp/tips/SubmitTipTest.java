/*
 * Drives the Submit a Tip form in Robolectric against the local BackendServer, checking what the
 * form sends, how attachments upload and fail, and how upload tiles show progress. Most tests open
 * the form from the drawer, fill it with TipsTestSupport helpers, and compare the backend's
 * recorded tips and uploads with counts taken beforehand. Refused, held or specially answered
 * requests are switched on through TipsTestSupport and undone in finally blocks. Some tests build
 * the activity from SubmitTipActivity.newIntent instead, to set a related item or to control the
 * lifecycle, and one binds AttachmentUploadAdapter on its own without an activity.
 */
package com.gw.som.msp.tips;

import static com.gw.som.msp.tips.TipsTestSupport.address;
import static com.gw.som.msp.tips.TipsTestSupport.attach;
import static com.gw.som.msp.tips.TipsTestSupport.find;
import static com.gw.som.msp.tips.TipsTestSupport.image;
import static com.gw.som.msp.tips.TipsTestSupport.text;
import static com.gw.som.msp.tips.TipsTestSupport.toast;
import static com.gw.som.msp.tips.TipsTestSupport.type;
import static com.gw.som.msp.tips.TipsTestSupport.video;
import static com.gw.som.msp.tips.TipsTestSupport.waitForTiles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.images.adapter.AttachmentUploadAdapter;
import com.gw.som.msp.models.tip.TipInfo;
import com.gw.som.msp.models.tip.TipType;
import com.gw.som.msp.models.upload.AttachmentType;
import com.gw.som.msp.models.upload.AttachmentUpload;
import com.gw.som.msp.models.upload.UploadType;
import com.gw.som.msp.services.HttpClient;
import com.gw.som.msp.stub.BackendServer;
import com.gw.som.msp.tips.fragment.AttachmentUploadDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.DeviceGeocoder.class)
public class SubmitTipTest
{
  /**
   * Records the app's requests: tip bodies as maps, and uploaded files by id.
   */
  private BackendServer backend;

  @Before public void setUp() throws Exception { backend = AppTestSupport.setUp(); }

  private static SubmitTipActivity open() throws Exception
  {
    return TipsTestSupport.openFromDrawer(R.id.nav_submit_a_tip, SubmitTipActivity.class);
  }

  @Test public void formTakesTheTipperAndThePlace() throws Exception
  {
    SubmitTipActivity activity = open();
    View submit = activity.findViewById(R.id.buttonSubmitTip);
    assertEquals("Submit a Tip", activity.getSupportActionBar().getTitle());
    // With no related item, the header that holds imageInfo is gone.
    assertEquals("no header", View.GONE, ((View) activity.findViewById(R.id.imageInfo).getParent()).getVisibility());
    assertFalse(submit.isEnabled());
    type(activity, R.id.textDetails, "   ");
    AppTestSupport.settle();
    // Details made only of spaces keep submit disabled.
    assertFalse("blank details", submit.isEnabled());

    type(activity, R.id.textDetails, "A grey van parks by the school at night");
    type(activity, R.id.textFirstName, "Ann");
    type(activity, R.id.textLastName, "Lee");
    type(activity, R.id.textPhone, "5551234567");
    TipsTestSupport.deviceAt(address(null, "Main St", "Lansing", "48906"));
    activity.findViewById(R.id.buttonLocation).performClick();
    AppTestSupport.settle();
    assertTrue(submit.isEnabled());
    // The ten typed digits show as (555) 123-4567, and the location button fills in only the
    // street.
    assertEquals("(555) 123-4567", text(activity, R.id.textPhone));
    assertEquals("Main St", text(activity, R.id.textLocation));

    TipsTestSupport.pickPlace(activity, R.id.textLocation, address("210", "Larkspur Ln", "Capital Heights", "48910"));
    assertEquals("210 Larkspur Ln", text(activity, R.id.textLocation));
  }

  @Test public void submitPostsTheTipAndCloses() throws Exception
  {
    SubmitTipActivity activity = open();
    type(activity, R.id.textDetails, "A grey van parks by the school at night");
    type(activity, R.id.textPhone, "5551234567");
    TipsTestSupport.pickPlace(activity, R.id.textLocation, address("210", "Larkspur Ln", "Capital Heights", "48910"));
    View details = activity.findViewById(R.id.textDetails);
    int before = backend.tips().size();
    activity.findViewById(R.id.buttonSubmitTip).performClick();
    // Pending data bindings are run by hand, so the progress bar's visibility reflects the submit
    // before it is checked.
    DataBindingUtil.findBinding(details).executePendingBindings();
    assertEquals("progress", View.VISIBLE, find(details.getRootView(), ProgressBar.class).getVisibility());

    // Waits for both the recorded tip and the activity finishing after success.
    AppTestSupport.waitFor("the tip", () -> backend.tips().size() > before && activity.isFinishing());
    Map<String, Object> tip = backend.tips().get(before);
    assertEquals("A grey van parks by the school at night", tip.get("details"));
    assertEquals("555-123-4567", tip.get("phoneNumber"));
    // The picked place arrives split into number, street, city, state MI, county and zip.
    assertEquals(Arrays.asList("210", "Larkspur Ln", "Capital Heights", "MI", "Ingham", "48910"),
                 Arrays.asList(tip.get("streetNumber"), tip.get("streetName"), tip.get("city"), tip.get("state"),
                               tip.get("county"), tip.get("zipCode")));
    // A first name that was never typed reads as null in the tip.
    assertNull(tip.get("firstName"));
    assertEquals("Tip submitted successfully.", toast());
  }

  @Test public void attachmentsUploadAndGoWithTheTip() throws Exception
  {
    SubmitTipActivity activity = open();
    type(activity, R.id.textDetails, "Photos of the van");
    TipsTestSupport.selectTab(activity, 1);
    assertEquals("image/*", attach(activity, 0, image("van.jpg")).getType());
    waitForTiles(activity, 1);
    assertEquals("video/*", attach(activity, 1, video("van.mp4", 300_000)).getType());
    // Waits for both tiles; while any tile shows, the no-attachments text is gone.
    RecyclerView grid = waitForTiles(activity, 2);
    assertEquals(View.GONE, activity.findViewById(R.id.textNoAttachments).getVisibility());

    // A tile click puts the detail fragment in fragment_frame showing the image, and back returns
    // to the form.
    grid.getChildAt(0).performClick();
    AppTestSupport.settle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame)
               instanceof AttachmentUploadDetailFragment);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView).getVisibility());
    activity.onBackPressed();
    AppTestSupport.settle();

    int before = backend.tips().size();
    activity.findViewById(R.id.buttonSubmitTip).performClick();
    AppTestSupport.waitFor("the tip", () -> backend.tips().size() > before);
    List<?> ids = (List<?>) backend.tips().get(before).get("attachmentIds");
    // The first id is the image and the second is the video.
    assertEquals(2, ids.size());
    byte[] shrunk = Files.readAllBytes(backend.uploads().get(ids.get(0)));
    // The image arrives resized: the big-endian ints at bytes 16 and 20 of the stored file must
    // read 600 and 400.
    assertEquals("width", 600, ByteBuffer.wrap(shrunk).getInt(16));
    assertEquals("height", 400, ByteBuffer.wrap(shrunk).getInt(20));
    // The video goes up unchanged, as 300,000 zero bytes.
    assertArrayEquals(new byte[300_000], Files.readAllBytes(backend.uploads().get(ids.get(1))));
  }

  @Test public void headerNamesTheRelatedItem() throws Exception
  {
    // Two related items: a most-wanted entry, whose header shows the image, and a cold case, whose
    // header hides it.
    TipInfo mostWanted = new TipInfo(TipType.MOST_WANTED, "mostwanted-1", "Rex Alden Tallowmere", null);
    TipInfo coldCase = new TipInfo(TipType.COLD_CASE, "coldcase-1", "Missing since 1994: Harold Finchley", null);
    for (TipInfo info : Arrays.asList(mostWanted, coldCase))
    {
      SubmitTipActivity activity = Robolectric.buildActivity(SubmitTipActivity.class,
        SubmitTipActivity.newIntent(RuntimeEnvironment.getApplication(), info)).setup().get();
      AppTestSupport.settle();
      View image = activity.findViewById(R.id.imageInfo);
      ViewGroup header = (ViewGroup) image.getParent();
      // The header's second child holds the type's display name first and the item description
      // second.
      ViewGroup texts = (ViewGroup) header.getChildAt(1);
      assertEquals(View.VISIBLE, header.getVisibility());
      assertEquals(info == mostWanted ? View.VISIBLE : View.GONE, image.getVisibility());
      assertEquals(info.getTipType().getDisplay(), ((TextView) texts.getChildAt(0)).getText().toString());
      assertEquals(info.getItemDescription(), ((TextView) texts.getChildAt(1)).getText().toString());
    }
  }

  @Test public void failedSubmitKeepsTheForm() throws Exception
  {
    SubmitTipActivity activity = open();
    type(activity, R.id.textDetails, "A grey van");
    // Refusal stays on only inside the try, so the form's later checks run with requests working
    // again.
    Runnable restore = TipsTestSupport.refuseRequests();
    try
    {
      activity.findViewById(R.id.buttonSubmitTip).performClick();
      AppTestSupport.waitFor("the error", () -> toast() != null);
    }
    finally
    {
      restore.run();
    }
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message), toast());
    assertFalse(activity.isFinishing());
    assertEquals("A grey van", text(activity, R.id.textDetails));
    AppTestSupport.settle();
    // After the failure, submit is enabled again so the tip can be resent.
    assertTrue(activity.findViewById(R.id.buttonSubmitTip).isEnabled());
  }

  /** Leaving the form while a video is sending stops its upload. */
  @Test public void leavingTheFormStopsItsUpload() throws Exception
  {
    // Built directly with a null related item, so the test owns the lifecycle through the
    // controller.
    ActivityController<SubmitTipActivity> controller = Robolectric.buildActivity(SubmitTipActivity.class,
      SubmitTipActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup();
    TipsTestSupport.selectTab(controller.get(), 1);
    int uploads = backend.uploads().size();
    CountDownLatch sending = new CountDownLatch(1);
    Runnable release = TipsTestSupport.holdRequests(sending);
    try
    {
      attach(controller.get(), 1, video("left.mp4", 1000));
      AppTestSupport.waitFor("the upload", () -> sending.getCount() == 0);
      // The activity is torn down while the video's upload request is held.
      controller.pause().stop().destroy();
    }
    finally
    {
      release.run();
    }
    // After release, waits until the shared OkHttp client has no running calls, then expects no
    // new upload at the backend.
    Dispatcher calls = ((OkHttpClient) HttpClient.mspInstance().callFactory()).dispatcher();
    AppTestSupport.waitFor("the call's end", () -> calls.runningCallsCount() == 0);
    assertEquals(uploads, backend.uploads().size());
  }

  /**
   * A cancelled pick adds nothing; an unreadable file, a refused upload, an upload answered with no
   * JSON and a 2000 MB video leave with a toast, and the video's stream is closed.
   */
  @Test public void failedUploadsAreRemovedWithAToast() throws Exception
  {
    SubmitTipActivity activity = open();
    int uploads = backend.uploads().size();
    type(activity, R.id.textDetails, "A grey van");
    TipsTestSupport.selectTab(activity, 1);
    // A null result is a cancelled pick: it gives no toast and no tile.
    attach(activity, 0, null);
    AppTestSupport.settle();
    assertNull(toast());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.textNoAttachments).getVisibility());

    // The same image URI with its path pointed at a missing file, so the read fails and the tile
    // is removed.
    attach(activity, 0, image("gone.jpg").buildUpon().path("/nowhere/gone.jpg").build());
    AppTestSupport.waitFor("the read error", () -> toast() != null);
    waitForTiles(activity, 0);

    Runnable restore = TipsTestSupport.refuseRequests();
    try
    {
      attach(activity, 1, video("clip.mp4", 1000));
      AppTestSupport.waitFor("the refusal", () -> RuntimeEnvironment.getApplication().getString(R.string.error_message).equals(toast()));
    }
    finally
    {
      restore.run();
    }
    waitForTiles(activity, 0);

    // Uploads are now answered with the plain text Saved rather than JSON.
    restore = TipsTestSupport.answerRequests("Saved");
    try
    {
      // Both failures show the same error text, so the old toast is cleared first; otherwise the
      // wait would pass at once.
      ShadowToast.reset();
      attach(activity, 1, video("clip.mp4", 1000));
      AppTestSupport.waitFor("the answer's error", () -> RuntimeEnvironment.getApplication().getString(R.string.error_message).equals(toast()));
    }
    finally
    {
      restore.run();
    }
    waitForTiles(activity, 0);

    Uri big = Uri.parse("content://media.test/big.mp4");
    boolean[] closed = {false};
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(big, new InputStream()
    {
      // The stream yields 2000 × 1024 × 1024 = 2,097,152,000 zero bytes before reporting the end.
      private long left = 2000L * 1024 * 1024;

      @Override public void close() { closed[0] = true; }

      @Override public int read() { return left-- > 0 ? 0 : -1; }

      @Override public int read(byte[] buffer, int offset, int length)
      {
        // Bulk reads return at most what is left, and -1 once nothing is left, so a reader sees
        // exactly that many bytes.
        int n = (int) Math.min(length, left);
        left -= n;
        return n > 0 ? n : -1;
      }
    });
    attach(activity, 1, big);
    AppTestSupport.waitFor("the size refusal", () -> "Cannot upload files larger than 2GB".equals(toast()));
    // The refused video's stream must have been closed by the app.
    assertTrue("stream closed", closed[0]);
    waitForTiles(activity, 0);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.textNoAttachments).getVisibility());
    assertTrue(activity.findViewById(R.id.buttonSubmitTip).isEnabled());
    // None of the failed attachments reached the backend.
    assertEquals(uploads, backend.uploads().size());
  }

  @Test public void tileShowsItsUploadPercent()
  {
    // The adapter is built with a click handler that does nothing, and is bound on its own outside
    // any activity.
    AttachmentUploadAdapter adapter = new AttachmentUploadAdapter(upload -> {});
    AttachmentUpload upload = new AttachmentUpload(Uri.parse("file:///a.png"), AttachmentType.IMAGE,
                                                   UploadType.SUBMIT_A_TIP);
    upload.setProgress(40);
    adapter.setData(Arrays.asList(upload));
    // A bare FrameLayout serves as the parent for inflating the tile.
    AttachmentUploadAdapter.UploadViewHolder holder =
      adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    adapter.onBindViewHolder(holder, 0);
    // Data binding defers its updates, so they are run before the bar is read.
    DataBindingUtil.findBinding(holder.itemView).executePendingBindings();
    ProgressBar bar = find(holder.itemView, ProgressBar.class);
    assertEquals(View.VISIBLE, bar.getVisibility());
    // An upload progress of 40 shows as a visible bar at 40.
    assertEquals(40, bar.getProgress());
  }
}
