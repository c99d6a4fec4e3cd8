/*
 * Robolectric tests drive ColdCaseActivity against the backend that AppTestSupport.setUp returns.
 * They check the list's order and UPDATED badges, the three detail tabs (content, photos, files),
 * tip submission, sharing a file and a failed download, and an unknown case. The helpers share the
 * activity field that open() sets, so open() must run, directly or through openDetail, before
 * tab() or any call on activity. One test runs ColdCaseHttpService and checks the database rows it
 * leaves behind. The last test checks ColdCase.getUpdated with dates counted from now, without any
 * UI.
 */
package com.gw.som.msp.cold_case;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.R;
import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.images.ImageDetailActivity;
import com.gw.som.msp.images.model.GalleryImage;
import com.gw.som.msp.models.cold_cases.ColdCase;
import com.gw.som.msp.most_wanted.MostWantedTest;
import com.gw.som.msp.services.ColdCaseHttpService;
import com.gw.som.msp.stub.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ColdCaseTest
{
  /**
   * The backend that AppTestSupport.setUp returns; its baseUrl() builds the file URLs that the
   * assertions expect.
   */
  private BackendServer backend;
  private Application app;
  /**
   * Null until open() runs, so tab() and every call on the activity depend on open() having run
   * first.
   */
  private ColdCaseActivity activity;

  @Before public void setUp() throws Exception
  {
    backend = AppTestSupport.setUp();
    app = RuntimeEnvironment.getApplication();
  }

  private RecyclerView open() throws Exception
  {
    // setup() takes the activity through create, start and resume before the test looks up its
    // views.
    activity = Robolectric.buildActivity(ColdCaseActivity.class, new Intent(app, ColdCaseActivity.class)).setup().get();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    // Four rows are expected, while refreshKeepsEveryPage finds five cases stored, so the list
    // leaves one stored case out; the first test reads exactly these four rows.
    AppTestSupport.waitFor("the list", () -> list.getAdapter().getItemCount() == 4);
    return list;
  }

  private static View row(RecyclerView list, int position)
  {
    // A RecyclerView binds holders only for rows in or near view, so scroll first and idle the
    // main looper to run the layout pass; otherwise findViewHolderForAdapterPosition can return
    // null.
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View in, int id)
  {
    return ((TextView) in.findViewById(id)).getText().toString();
  }

  /** The view of the open tab, once it holds the view with the given id. */
  private View tab(int index, int id) throws Exception
  {
    // The tab layout only exists once the detail fragment is in place, so wait for it before
    // selecting a tab.
    AppTestSupport.waitFor("the tabs", () -> activity.findViewById(R.id.tab_layout) != null);
    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
    // Selecting a tab puts that tab's view under childFragment; the test waits until the requested
    // id is there before reading from it.
    AppTestSupport.waitFor("tab " + index, () -> activity.findViewById(R.id.childFragment).findViewById(id) != null);
    return activity.findViewById(R.id.childFragment);
  }

  private View openDetail(String id, String title) throws Exception
  {
    open();
    // Selecting by id skips the list rows; the title check confirms that this case's detail, and
    // not an earlier one, is showing.
    activity.onColdCaseSelected(id);
    // The null check comes before text() because text() casts and dereferences the view it finds.
    AppTestSupport.waitFor(title, () -> activity.findViewById(R.id.textTitle) != null
                                        && text(activity.getWindow().getDecorView(), R.id.textTitle).equals(title));
    // Tab 0 holds the case's own content: title, location, article and tip button.
    return tab(0, R.id.textTitle);
  }

  private Intent nextStarted()
  {
    // Each call takes and removes one recorded startActivity intent, or returns null when none is
    // left.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test public void listShowsPublishedCasesNewestFirstAndTapOpensDetail() throws Exception
  {
    RecyclerView list = open();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < 4; i++)
    {
      View row = row(list, i);
      // The suffix records whether the badge view is visible, so one list comparison covers both
      // the order and which rows carry the badge.
      rows.add(text(row, R.id.textArticleTitle) + (row.findViewById(R.id.textArticleUpdated).getVisibility() == View.VISIBLE ? " UPDATED" : ""));
    }
    assertEquals(Arrays.asList("Fernwick hardware store fire, 2001 UPDATED", "Unidentified hiker, Northgate Falls trail, 2008",
                               "Birch Haven jewelry theft, 1999", "Missing since 1994: Harold Finchley"), rows);

    // Index 2 is the third row, Birch Haven; the click must show that title in fragment_frame.
    row(list, 2).performClick();
    AppTestSupport.waitFor("the detail", () -> activity.findViewById(R.id.textTitle) != null
        && text(activity.findViewById(R.id.fragment_frame), R.id.textTitle).equals("Birch Haven jewelry theft, 1999"));
  }

  @Test public void detailTabsShowCasePhotosAndFiles() throws Exception
  {
    // coldcase-2 is the Fernwick case, the only one with the badge in the list test, so
    // textUpdated must be visible here too.
    View details = openDetail("coldcase-2", "Fernwick hardware store fire, 2001");
    assertEquals(View.VISIBLE, details.findViewById(R.id.textUpdated).getVisibility());
    assertEquals("45 Quarry Rd Fernwick MI 48864", text(details, R.id.textLocation));
    // The article reaches the WebView through loadDataWithBaseURL, and the shadow keeps the last
    // data it was given.
    assertTrue(shadowOf((WebView) details.findViewById(R.id.webViewArticle)).getLastLoadDataWithBaseURL().data
                 .contains("<p>A fire destroyed a hardware store on Quarry Road"));
    AppTestSupport.waitFor("the header image", () -> ((ImageView) details.findViewById(R.id.imageHeader)).getDrawable() != null);

    // Tab 1 lists the photos; this case has one gallery image.
    RecyclerView photos = tab(1, R.id.recyclerView).findViewById(R.id.recyclerView);
    AppTestSupport.waitFor("the photos", () -> photos.getAdapter().getItemCount() == 1);
    row(photos, 0).performClick();
    // The photo click starts ImageDetailActivity and passes the GalleryImage as a serializable
    // extra; its URL is the backend base URL plus the file path.
    Intent full = nextStarted();
    assertEquals(ImageDetailActivity.class.getName(), full.getComponent().getClassName());
    assertEquals(backend.baseUrl() + "files/gallery-red.png", ((GalleryImage) full.getSerializableExtra("GALLERY_IMAGE")).getUrl());

    RecyclerView files = tab(2, R.id.recyclerView).findViewById(R.id.recyclerView);
    AppTestSupport.waitFor("the files", () -> files.getAdapter().getItemCount() == 2);
    assertEquals("Fire report summary", text(row(files, 0), R.id.textName));
    row(files, 0).performClick();
    // peekNextStartedActivity waits without taking the intent, so nextStarted can still read the
    // chooser afterwards.
    AppTestSupport.waitFor("the share sheet", () -> shadowOf(app).peekNextStartedActivity() != null);
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps an ACTION_SEND whose stream URI ends in the display name plus the .docx
    // extension.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("Fire report summary.docx", file.getLastPathSegment());
    // Opening the URI through the content resolver shows the shared file can be read.
    assertNotNull(app.getContentResolver().openInputStream(file));
  }

  @Test public void submittedTipCarriesTheCase() throws Exception
  {
    openDetail("coldcase-3", "Birch Haven jewelry theft, 1999").findViewById(R.id.buttonSubmitTip).performClick();

    // The intent that the tip button started goes to MostWantedTest.submitTip, and the returned
    // map must carry the case's type and id.
    Map<String, Object> tip = MostWantedTest.submitTip(backend, nextStarted());
    assertEquals("Cold Case", tip.get("relatedItemType"));
    assertEquals("coldcase-3", tip.get("relatedItemId"));
  }

  /** Every page of the search is kept, and a stored case that the backend no longer has goes. */
  @Test public void refreshKeepsEveryPage() throws Exception
  {
    MSPRoomDatabase db = MSPRoomDatabase.getDatabase(app);
    // Writes raw SQL past Room to add a case with id 'gone' that the backend does not return, so
    // the refresh must remove it.
    db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO cold_case (id, title, createdAt, updatedAt, published, "
        + "detailUpdatedAt) VALUES ('gone', 'Gone', '2020-01-01 00:00:00.000', '2020-01-01 00:00:00.000', 1, '2020-01-01 00:00:00.000')");
    // A one-element array lets the lambda set the flag; the callback runs only when get()
    // completes.
    boolean[] done = {false};
    new ColdCaseHttpService(app).get().subscribe(() -> done[0] = true);
    AppTestSupport.waitFor("the search", () -> done[0]);

    List<String> ids = new ArrayList<>();
    // ORDER BY id keeps the comparison independent of insert order; 'gone' must be absent and all
    // five backend ids present.
    try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT id FROM cold_case ORDER BY id"))
    {
      while (cursor.moveToNext()) ids.add(cursor.getString(0));
    }
    assertEquals(Arrays.asList("coldcase-1", "coldcase-2", "coldcase-3", "coldcase-4", "coldcase-5"), ids);
  }

  /** A file whose download fails says so and opens no share sheet. */
  @Test public void fileThatFailsToDownloadSaysSo() throws Exception
  {
    // open() runs first so that activity exists before onColdCaseSelected is called.
    open();
    SupportSQLiteDatabase db = MSPRoomDatabase.getDatabase(app).getOpenHelper().getWritableDatabase();
    // The case and its attachment go straight into the tables; the attachment URL names a file
    // that the test expects to fail to download.
    db.execSQL("INSERT INTO cold_case (id, title, createdAt, updatedAt, published, detailUpdatedAt) VALUES ('coldcase-gone',"
               + " 'Gone', '2020-01-01 00:00:00.000', '2020-01-01 00:00:00.000', 1, '2020-01-01 00:00:00.000')");
    db.execSQL(
      "INSERT INTO cold_case_attachment (id, coldCaseId, url, displayName, extension, mimeType) VALUES (?, ?, ?, ?, ?, ?)",
      new Object[] {"a-gone", "coldcase-gone", backend.baseUrl() + "files/no-such-report.pdf", "Old report", ".pdf", "application/pdf"});
    activity.onColdCaseSelected("coldcase-gone");
    RecyclerView files = tab(2, R.id.recyclerView).findViewById(R.id.recyclerView);
    // The only attachment is the one inserted above.
    AppTestSupport.waitFor("the file", () -> files.getAdapter().getItemCount() == 1);
    row(files, 0).performClick();
    AppTestSupport.waitFor("the error", () -> ShadowToast.getLatestToast() != null);
    // The toast uses a custom view, so its text is read from message_text.
    assertEquals(app.getString(R.string.error_message), text(ShadowToast.getLatestToast().getView(), R.id.message_text));
    // Null means no chooser or other activity started after the failure.
    assertNull(nextStarted());
  }

  /** An unknown case shows no content and no tip; its tabs say they hold nothing. */
  @Test public void unknownCaseShowsEmptyTabs() throws Exception
  {
    open();
    activity.onColdCaseSelected("no-such-case");
    // The wait targets buttonSubmitTip because it stays in the layout even when the content block
    // is hidden.
    View details = tab(0, R.id.buttonSubmitTip);
    // settle lets the pending load finish, so the visibility reflects the empty result and not the
    // initial layout.
    AppTestSupport.settle();
    // The title's grandparent is the content block, which is GONE when no case matches the id.
    assertEquals(View.GONE, ((View) details.findViewById(R.id.textTitle).getParent().getParent()).getVisibility());
    details.findViewById(R.id.buttonSubmitTip).performClick();
    // With no case loaded, the tip button starts nothing.
    assertNull(nextStarted());

    View photos = tab(1, R.id.textMessage);
    AppTestSupport.settle();
    assertEquals("No images", text(photos, R.id.textMessage));
    assertEquals(View.VISIBLE, photos.findViewById(R.id.textMessage).getVisibility());
    View files = tab(2, R.id.textMessage);
    AppTestSupport.settle();
    assertEquals("No attachments", text(files, R.id.textMessage));
    assertEquals(View.VISIBLE, files.findViewById(R.id.textMessage).getVisibility());
  }

  /** The UPDATED badge: only a re-sorted case (sortBy after publishAt), for three days from its sortBy. */
  @Test public void updatedOnlyForThreeDaysAfterAResort()
  {
    // A day in milliseconds is 86,400,000; the L suffix makes the product a long.
    long day = 24 * 3600 * 1000L;
    Date now = new Date();
    Date published = new Date(now.getTime() - 30 * day);
    // Published 30 days ago and re-sorted 2 days ago: sortBy is after publishAt and inside the
    // three-day window, so the badge shows.
    assertTrue(coldCase(published, new Date(now.getTime() - 2 * day)).getUpdated());
    // Re-sorted 4 days ago falls outside the three-day window.
    assertFalse(coldCase(published, new Date(now.getTime() - 4 * day)).getUpdated());
    // A sortBy one day ahead does not count as a re-sort that has already happened.
    assertFalse(coldCase(published, new Date(now.getTime() + day)).getUpdated());
    // sortBy equal to publishAt is not a re-sort.
    assertFalse(coldCase(published, published).getUpdated());
    // A null publishAt gives false.
    assertFalse(coldCase(null, new Date(now.getTime() - day)).getUpdated());
  }

  private static ColdCase coldCase(Date publishAt, Date sortBy)
  {
    Date now = new Date();
    // Only publishAt and sortBy, the ninth and tenth arguments, vary between calls; the other
    // fields are null, true or now.
    return new ColdCase("c", "Case", null, null, null, now, now, true, publishAt, sortBy,
                        null, null, null, null, null, null, now);
  }
}
