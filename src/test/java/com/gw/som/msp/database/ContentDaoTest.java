/*
 * Robolectric tests of the content DAO on the app's Room database. A page stored with a header
 * image, an icon and two links reads back by its identifier as one ContentInfo. Storing the same
 * page id again replaces the title, images and links rather than adding to them. The read helper
 * requires exactly one match for the identifier.
 */
package com.gw.som.msp.database;

import static com.gw.som.msp.database.DaoTestSupport.daysFromNow;
import static com.gw.som.msp.database.DaoTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gw.som.msp.AppTestSupport;
import com.gw.som.msp.models.content.ContentInfo;
import com.gw.som.msp.models.json.ImageJson;
import com.gw.som.msp.models.json.JsonList;
import com.gw.som.msp.models.json.content.ContentJson;
import com.gw.som.msp.models.json.content.ContentLinkJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ContentDaoTest {
  /**
   * Fixed instants shared by link() and the assertions, so the equality checks compare the same
   * values.
   */
  private final Date created = daysFromNow(-10);
  private final Date updated = daysFromNow(-2);
  private MSPRoomDatabase db;

  @Before
  public void setUp() {
    db = MSPRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
  }

  @After
  public void tearDown() throws Exception {
    AppTestSupport.closeDatabase();
  }

  private ImageJson image(String id) {
    return new ImageJson(id, "http://localhost/" + id + ".png", id, ".png", "image/png", null);
  }

  private ContentLinkJson link(String id) {
    return new ContentLinkJson(id, "Link " + id, "https://example.org/" + id, created, updated);
  }

  private ContentInfo read(String identifier) {
    // The query runs on an io thread and blocks for the first list it emits.
    List<ContentInfo> infos = db.content().observeInfoByIdentifier(identifier)
        .subscribeOn(Schedulers.io()).blockingFirst();
    assertEquals(1, infos.size());
    return infos.get(0);
  }

  @Test
  public void storedReplyReadsBackWithImageIconAndLinks() {
    ContentJson json = new ContentJson("c1", "about", "About", "<p>Hello</p>", created, updated,
        image("img1"), image("ico1"), Arrays.asList(link("l1"), link("l2")));
    write(() -> db.content().store(new JsonList<>(Collections.singletonList(json), true)));

    ContentInfo info = read("about");
    assertEquals("About", info.getContent().getTitle());
    // Both dates round-trip exactly through storage.
    assertEquals(created, info.getContent().getCreatedAt());
    assertEquals(updated, info.getContent().getUpdatedAt());
    assertEquals("img1", info.getImage().getId());
    assertEquals("http://localhost/img1.png", info.getImage().getUrl());
    assertEquals("ico1", info.getIcon().getId());
    assertEquals(2, info.getLinks().size());
    assertEquals("https://example.org/l2", info.getLinks().get(1).getLink());
    assertEquals(updated, info.getLinks().get(1).getUpdatedAt());
  }

  @Test
  public void storingAgainUpdatesThePageAndReplacesItsChildRows() {
    // First store of c1: the img1 header, the ico1 icon and links l1 and l2.
    write(() -> db.content().store(new ContentJson("c1", "about", "Old", "<p>1</p>", created,
        created, image("img1"), image("ico1"), Arrays.asList(link("l1"), link("l2")))));
    // Second store of the same id c1 with a new header, no icon and only link l3.
    write(() -> db.content().store(new ContentJson("c1", "about", "New", "<p>2</p>", created,
        updated, image("img2"), null, Collections.singletonList(link("l3")))));

    ContentInfo info = read("about");
    assertEquals("New", info.getContent().getTitle());
    // A single image row means img1 and ico1 were removed, not kept beside the new header.
    assertEquals(1, info.getImages().size());
    assertEquals("img2", info.getImage().getId());
    assertNull(info.getIcon());
    assertEquals(1, info.getLinks().size());
    assertEquals("l3", info.getLinks().get(0).getId());
  }
}
