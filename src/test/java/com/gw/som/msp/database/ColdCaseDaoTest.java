/*
 * Robolectric tests of ColdCaseDao on the app's Room database. A reply parsed by the app's
 * converter is stored, then the case, its images and its attachments are read back. A list of
 * cases is stored to check which ones observeAll returns, in what order, and what lastUpdateDate
 * gives. A final test checks that deleteAll removes the child rows too. Writes go through
 * DaoTestSupport.write and reads through first(), and AppTestSupport closes the database after
 * each test.
 */
package com.gw.som.msp.database;

import static com.gw.som.msp.database.DaoTestSupport.daysFromNow;
import static com.gw.som.msp.database.DaoTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.database.cold_case.ColdCaseDao;
import com.gw.som.msp.models.cold_cases.ColdCase;
import com.gw.som.msp.models.cold_cases.ColdCaseAttachment;
import com.gw.som.msp.models.json.AttachmentJson;
import com.gw.som.msp.models.json.CoordinateJson;
import com.gw.som.msp.models.json.ImageJson;
import com.gw.som.msp.models.json.JsonList;
import com.gw.som.msp.models.json.cold_cases.ColdCaseJson;
import com.gw.som.msp.services.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ColdCaseDaoTest {
  private ColdCaseDao dao;

  @Before
  public void setUp() {
    dao = MSPRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).coldCases();
  }

  @After
  public void tearDown() throws Exception {
    AppTestSupport.closeDatabase();
  }

  /**
   * Each case gets two images and one attachment, with createdAt 30 days ago; sortBy is passed
   * twice, right after published, and updatedAt is set separately so lastUpdateDate can be checked
   * on its own.
   */
  private static ColdCaseJson coldCase(String id, boolean published, Date sortBy, Date updatedAt) {
    return new ColdCaseJson(id, "Case " + id, "<p>Details</p>", null, null, daysFromNow(-30),
        updatedAt, published, sortBy, sortBy, "1 Main St", "Lansing", "MI", "48906",
        new CoordinateJson("42.7", "-84.5"),
        Arrays.asList(new ImageJson("i1", "http://localhost/i1.jpg", "i1", ".jpg", "image/jpeg", "One"),
                      new ImageJson("i2", "http://localhost/i2.jpg", "i2", null, null, null)),
        Collections.singletonList(new AttachmentJson("a1", "http://localhost/a1.pdf", "Flyer",
                                                     ".pdf", "application/pdf", null)));
  }

  private static <T> List<T> first(Flowable<List<T>> flowable) {
    // blockingFirst takes only the first list from the observing Flowable, which would otherwise
    // keep emitting as the table changes.
    return flowable.subscribeOn(Schedulers.io()).blockingFirst();
  }

  /**
   * The reply goes through the app's own JSON converter, as ColdCaseHttpService receives it.
   */
  @Test
  public void storedReplyReadsBackWithImagesAndAttachments() throws Exception {
    String reply = "{\"id\":\"cc1\",\"title\":\"Case cc1\",\"html\":\"<p>Details</p>\","
        + "\"createdAt\":\"2019-05-01T12:00:00Z\",\"updatedAt\":\"2019-05-02T12:00:00.250Z\","
        + "\"published\":true,\"publishAt\":\"2019-05-01T12:00:00Z\",\"sortBy\":\"2019-05-01T12:00:00Z\","
        + "\"address\":\"1 Main St\",\"city\":\"Lansing\",\"stateAbbr\":\"MI\",\"postalCode\":\"48906\","
        + "\"coordinate\":{\"latitude\":\"42.7\",\"longitude\":\"-84.5\"},"
        + "\"galleryImages\":[{\"id\":\"i1\",\"url\":\"http://localhost/i1.jpg\",\"displayName\":\"i1\"},"
        + "{\"id\":\"i2\",\"url\":\"http://localhost/i2.jpg\",\"displayName\":\"i2\",\"caption\":\"Two\"}],"
        + "\"attachments\":[{\"id\":\"a1\",\"url\":\"http://localhost/a1.pdf\",\"displayName\":\"Flyer\","
        + "\"extension\":\".pdf\",\"mimeType\":\"application/pdf\"}]}";
    // Parsing with the converter that mspInstance supplies applies the same date handling and
    // field mapping as the real service.
    ColdCaseJson json = (ColdCaseJson) HttpClient.mspInstance()
        .responseBodyConverter(ColdCaseJson.class, new Annotation[0])
        .convert(ResponseBody.create(MediaType.parse("application/json"), reply));
    write(() -> dao.store(json));

    List<ColdCase> found = first(dao.observeById("cc1"));
    assertEquals(1, found.size());
    assertEquals("Case cc1", found.get(0).getTitle());
    assertEquals("MI", found.get(0).getState());
    assertEquals("42.7", found.get(0).getLatitude());
    // 1556798400250 ms is 2019-05-02T12:00:00.250Z, so the milliseconds in the reply survive
    // parsing and storage.
    assertEquals(new Date(1556798400250L), found.get(0).getUpdatedAt());
    // Both gallery images are stored, i1 without a caption and i2 with one.
    assertEquals(2, first(dao.observeColdCaseImages("cc1")).size());
    List<ColdCaseAttachment> attachments = first(dao.observeColdCaseAttachments("cc1"));
    assertEquals(1, attachments.size());
    assertEquals(".pdf", attachments.get(0).getExtension());
    assertEquals("application/pdf", attachments.get(0).getMimeType());
  }

  @Test
  public void listShowsOnlyPublishedCasesWhoseTimeHasComeNewestFirst() {
    Date newest = daysFromNow(-1);
    write(() -> dao.store(new JsonList<>(Arrays.asList(
        coldCase("old", true, daysFromNow(-9), daysFromNow(-9)),
        coldCase("hidden", false, daysFromNow(-5), daysFromNow(-5)),
        coldCase("later", true, daysFromNow(5), newest),
        coldCase("recent", true, daysFromNow(-2), daysFromNow(-2))), true)));

    // Of the four cases, 'hidden' is unpublished and 'later' has a sortBy five days ahead, so two
    // remain, newest sortBy first: recent (-2 days) before old (-9 days).
    List<ColdCase> list = first(dao.observeAll());
    assertEquals(2, list.size());
    assertEquals("recent", list.get(0).getId());
    assertEquals("old", list.get(1).getId());
    // lastUpdateDate equals the largest stored updatedAt, which belongs to 'later' (-1 day) even
    // though the list hides that case.
    assertEquals(newest, DaoTestSupport.read(dao::lastUpdateDate));
  }

  @Test
  public void deleteAllAlsoRemovesImagesAndAttachments() {
    write(() -> dao.store(coldCase("cc1", true, daysFromNow(-3), daysFromNow(-1))));
    // Only the parent case is deleted explicitly; the checks below expect its image and attachment
    // rows to be gone as well.
    write(() -> dao.deleteAll());

    assertTrue(first(dao.observeById("cc1")).isEmpty());
    assertTrue(first(dao.observeColdCaseImages("cc1")).isEmpty());
    assertTrue(first(dao.observeColdCaseAttachments("cc1")).isEmpty());
  }
}
