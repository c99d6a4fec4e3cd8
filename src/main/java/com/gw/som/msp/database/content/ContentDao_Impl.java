/*
 * Implements the abstract ContentDao on Room's database for content pages and their link, image
 * and icon rows, which are keyed by contentId. Writes follow one pattern: prepared adapters and
 * delete statements, with each write in its own transaction, and the store overrides wrap the
 * parent's logic in an outer transaction that nested writes join. observeInfoByIdentifier builds
 * one ContentInfo per matching content row and gives each row one empty list per child table. It
 * then fills those lists with one IN query per child table over all collected ids, all within a
 * single transaction. That query re-runs whenever any of the four tables changes.
 */
package com.gw.som.msp.database.content;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.gw.som.msp.database.SqlConverters;
import com.gw.som.msp.models.content.Content;
import com.gw.som.msp.models.content.ContentIcon;
import com.gw.som.msp.models.content.ContentImage;
import com.gw.som.msp.models.content.ContentInfo;
import com.gw.som.msp.models.content.ContentLink;
import com.gw.som.msp.models.json.JsonList;
import com.gw.som.msp.models.json.content.ContentJson;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * ContentDao backed by a RoomDatabase: content pages with their images, icons and links.
 */
@SuppressWarnings("unchecked")
public class ContentDao_Impl extends ContentDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE skips a conflicting content row instead of replacing it, so existing content
   * is changed only through updateContent.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContent;

  /**
   * Link, image and icon rows use INSERT OR REPLACE, so saving one with a conflicting key
   * overwrites the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContentLink;

  private final EntityInsertionAdapter __insertionAdapterOfContentImage;

  private final EntityInsertionAdapter __insertionAdapterOfContentIcon;

  /**
   * UPDATE OR ABORT matches the row by the id bound at position 8; an unknown id changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContent;

  /**
   * The three per-content deletes are compiled once and shared through acquire and release in
   * __delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentLinks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentIcons;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the order that __bindContent binds, which the update
        // reuses for its first seven positions.
        return "INSERT OR IGNORE INTO `content`(`id`,`identifier`,`title`,`html`,`createdAt`,`updatedAt`,`detailUpdatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        __bindContent(stmt, value);
      }
    };
    this.__insertionAdapterOfContentLink = new EntityInsertionAdapter<ContentLink>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_link`(`id`,`contentId`,`title`,`link`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentLink value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getContentId());
        __bindString(stmt, 3, value.getTitle());
        __bindString(stmt, 4, value.getLink());
        __bindString(stmt, 5, SqlConverters.dateToString(value.getCreatedAt()));
        __bindString(stmt, 6, SqlConverters.dateToString(value.getUpdatedAt()));
      }
    };
    this.__insertionAdapterOfContentImage = new EntityInsertionAdapter<ContentImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_image`(`id`,`contentId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentImage value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getContentId());
        __bindString(stmt, 3, value.getUrl());
        __bindString(stmt, 4, value.getDisplayName());
        __bindString(stmt, 5, value.getExtension());
        __bindString(stmt, 6, value.getMimeType());
        __bindString(stmt, 7, value.getCaption());
      }
    };
    this.__insertionAdapterOfContentIcon = new EntityInsertionAdapter<ContentIcon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_icon`(`id`,`contentId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentIcon value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getContentId());
        __bindString(stmt, 3, value.getUrl());
        __bindString(stmt, 4, value.getDisplayName());
        __bindString(stmt, 5, value.getExtension());
        __bindString(stmt, 6, value.getMimeType());
        __bindString(stmt, 7, value.getCaption());
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `content` SET `id` = ?,`identifier` = ?,`title` = ?,`html` = ?,`createdAt` = ?,`updatedAt` = ?,`detailUpdatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        __bindContent(stmt, value);
        // Positions 1 to 7 set every column, id included; position 8 is the WHERE id that picks
        // the row.
        __bindString(stmt, 8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteContentLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_link WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_image WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentIcons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_icon WHERE contentId = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the seven content columns at positions 1 to 7, as both the insert and the update read
   * them.
   */
  private static void __bindContent(SupportSQLiteStatement stmt, Content value) {
    __bindString(stmt, 1, value.getId());
    __bindString(stmt, 2, value.getIdentifier());
    __bindString(stmt, 3, value.getTitle());
    __bindString(stmt, 4, value.getHtml());
    __bindString(stmt, 5, SqlConverters.dateToString(value.getCreatedAt()));
    __bindString(stmt, 6, SqlConverters.dateToString(value.getUpdatedAt()));
    __bindString(stmt, 7, SqlConverters.dateToString(value.getDetailUpdatedAt()));
  }

  /**
   * SQLite's bindString rejects null, so a null field becomes SQL NULL through bindNull.
   */
  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected void saveContent(Content content) {
    // Called inside a store transaction, this nested transaction defers the commit to the outer
    // endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveContentLink(ContentLink contentLink) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentLink.insert(contentLink);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveContentImage(ContentImage contentImage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentImage.insert(contentImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveContentIcon(ContentIcon contentIcon) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentIcon.insert(contentIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateContent(Content content) {
    __db.beginTransaction();
    try {
      __updateAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wrapping the parent's store in one transaction makes a whole list commit together, or roll
   * back together if any nested write fails.
   */
  @Override
  public void store(final JsonList<ContentJson> jsonList) {
    __db.beginTransaction();
    try {
      super.store(jsonList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void store(final ContentJson json) {
    __db.beginTransaction();
    try {
      super.store(json);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteContentLinks(final String contentId) {
    __delete(__preparedStmtOfDeleteContentLinks, contentId);
  }

  @Override
  protected void deleteContentImages(final String contentId) {
    __delete(__preparedStmtOfDeleteContentImages, contentId);
  }

  @Override
  protected void deleteContentIcons(final String contentId) {
    __delete(__preparedStmtOfDeleteContentIcons, contentId);
  }

  /**
   * A null contentId binds NULL, and contentId = NULL matches no row, so nothing is deleted.
   */
  private void __delete(final SharedSQLiteStatement statement, final String contentId) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      __bindString(_stmt, 1, contentId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ContentInfo>> observeInfoByIdentifier(final String identifier) {
    // Several rows may share an identifier; each becomes its own ContentInfo, and no match gives
    // an empty list.
    final String _sql = "SELECT * FROM content WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, identifier);
    // Listing all four tables makes a change to any child table re-run the whole read, parents
    // included.
    return RxRoom.createFlowable(__db, new String[]{"content_image","content_icon","content_link","content"}, new Callable<List<ContentInfo>>() {
      @Override
      public List<ContentInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Keyed by content id, so two result rows with the same id share one list instance and
            // see the same children, which are added only once.
            final ArrayMap<String, ArrayList<ContentImage>> _collectionImages = new ArrayMap<String, ArrayList<ContentImage>>();
            final ArrayMap<String, ArrayList<ContentIcon>> _collectionIcons = new ArrayMap<String, ArrayList<ContentIcon>>();
            final ArrayMap<String, ArrayList<ContentLink>> _collectionLinks = new ArrayMap<String, ArrayList<ContentLink>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfDetailUpdatedAt = _cursor.getColumnIndexOrThrow("detailUpdatedAt");
            final List<ContentInfo> _result = new ArrayList<ContentInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ContentInfo _item;
              final Content _tmpContent;
              // A Content is built when any of its seven columns is non-null; only an all-null row
              // gives a ContentInfo holding null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDetailUpdatedAt))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpIdentifier;
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpHtml;
                _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                final Date _tmpCreatedAt;
                _tmpCreatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfCreatedAt));
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfUpdatedAt));
                final Date _tmpDetailUpdatedAt;
                _tmpDetailUpdatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfDetailUpdatedAt));
                _tmpContent = new Content(_tmpId,_tmpIdentifier,_tmpTitle,_tmpHtml,_tmpCreatedAt,_tmpUpdatedAt,_tmpDetailUpdatedAt);
              } else {
                _tmpContent = null;
              }
              _item = new ContentInfo(_tmpContent);
              // Each item holds the list that the relation fetches below fill in place.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<ContentImage> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<ContentImage>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
                _item.setImages(_tmpImagesCollection);
                ArrayList<ContentIcon> _tmpIconsCollection = _collectionIcons.get(_tmpKey);
                if (_tmpIconsCollection == null) {
                  _tmpIconsCollection = new ArrayList<ContentIcon>();
                  _collectionIcons.put(_tmpKey, _tmpIconsCollection);
                }
                _item.setIcons(_tmpIconsCollection);
                ArrayList<ContentLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
                if (_tmpLinksCollection == null) {
                  _tmpLinksCollection = new ArrayList<ContentLink>();
                  _collectionLinks.put(_tmpKey, _tmpLinksCollection);
                }
                _item.setLinks(_tmpLinksCollection);
              }
              _result.add(_item);
            }
            // The child fetches run after the loop, once every key is known, and inside the same
            // transaction, so parents and children come from one consistent state of the database.
            __fetchRelationshipcontentImageAscomGwSomMspModelsContentContentImage(_collectionImages);
            __fetchRelationshipcontentIconAscomGwSomMspModelsContentContentIcon(_collectionIcons);
            __fetchRelationshipcontentLinkAscomGwSomMspModelsContentContentLink(_collectionLinks);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs one "WHERE contentId IN (...)" query over the map's keys and returns its cursor, or null
   * when there are no keys. Callers split larger key sets into batches of 999, SQLite's bind
   * argument limit.
   */
  private Cursor __queryByContentIds(final String table, final String columns, final Set<String> keys) {
    if (keys.isEmpty()) {
      return null;
    }
    // For three keys against content_image this yields SELECT `id`,… FROM `content_image` WHERE
    // `contentId` IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ").append(columns).append(" FROM `").append(table).append("` WHERE `contentId` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(")");
    // The argument count equals the key count, and the keys are bound in the set's iteration order
    // starting at 1.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), keys.size());
    int _argIndex = 1;
    for (String _item : keys) {
      __bindString(_stmt, _argIndex, _item);
      _argIndex++;
    }
    return __db.query(_stmt);
  }

  /**
   * Returns false when the map fits in one query, leaving the caller to run it. Otherwise it feeds
   * consecutive chunks to fetch and returns true so the caller stops. With a limit of 999, 2100
   * keys run as batches of 999, 999 and 102.
   */
  private static <T> boolean __splitIntoBatches(final ArrayMap<String, ArrayList<T>> _map, final BatchFetch<T> fetch) {
    if (_map.size() <= RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      return false;
    }
    ArrayMap<String, ArrayList<T>> _tmpInnerMap = new ArrayMap<String, ArrayList<T>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
    for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
      // The chunk holds the caller's own list objects, so rows a batch adds land in the
      // ContentInfo items directly.
      _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
      if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        fetch.run(_tmpInnerMap);
        _tmpInnerMap = new ArrayMap<String, ArrayList<T>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      }
    }
    if (_tmpInnerMap.size() > 0) {
      fetch.run(_tmpInnerMap);
    }
    return true;
  }

  /**
   * Lets the generic splitter call back into each typed fetch method; every chunk is within the
   * limit, so the recursive call never splits again.
   */
  private interface BatchFetch<T> {
    void run(ArrayMap<String, ArrayList<T>> map);
  }

  private void __fetchRelationshipcontentImageAscomGwSomMspModelsContentContentImage(
      final ArrayMap<String, ArrayList<ContentImage>> _map) {
    if (__splitIntoBatches(_map, this::__fetchRelationshipcontentImageAscomGwSomMspModelsContentContentImage)) {
      return;
    }
    final Cursor _cursor = __queryByContentIds("content_image", "`id`,`contentId`,`url`,`displayName`,`extension`,`mimeType`,`caption`", _map.keySet());
    if (_cursor == null) {
      return;
    }
    try {
      while(_cursor.moveToNext()) {
        // Column 1 is contentId in the select list; rows with a null contentId or one outside this
        // batch's keys are skipped.
        final ArrayList<ContentImage> _tmpRelation = _cursor.isNull(1) ? null : _map.get(_cursor.getString(1));
        if (_tmpRelation != null) {
          // Columns 0 to 6 follow the select list order, which is also the ContentImage
          // constructor order.
          _tmpRelation.add(new ContentImage(_cursor.getString(0),_cursor.getString(1),_cursor.getString(2),_cursor.getString(3),_cursor.getString(4),_cursor.getString(5),_cursor.getString(6)));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipcontentIconAscomGwSomMspModelsContentContentIcon(
      final ArrayMap<String, ArrayList<ContentIcon>> _map) {
    if (__splitIntoBatches(_map, this::__fetchRelationshipcontentIconAscomGwSomMspModelsContentContentIcon)) {
      return;
    }
    final Cursor _cursor = __queryByContentIds("content_icon", "`id`,`contentId`,`url`,`displayName`,`extension`,`mimeType`,`caption`", _map.keySet());
    if (_cursor == null) {
      return;
    }
    try {
      while(_cursor.moveToNext()) {
        final ArrayList<ContentIcon> _tmpRelation = _cursor.isNull(1) ? null : _map.get(_cursor.getString(1));
        if (_tmpRelation != null) {
          _tmpRelation.add(new ContentIcon(_cursor.getString(0),_cursor.getString(1),_cursor.getString(2),_cursor.getString(3),_cursor.getString(4),_cursor.getString(5),_cursor.getString(6)));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipcontentLinkAscomGwSomMspModelsContentContentLink(
      final ArrayMap<String, ArrayList<ContentLink>> _map) {
    if (__splitIntoBatches(_map, this::__fetchRelationshipcontentLinkAscomGwSomMspModelsContentContentLink)) {
      return;
    }
    // Links select six columns, and createdAt and updatedAt sit at indexes 4 and 5.
    final Cursor _cursor = __queryByContentIds("content_link", "`id`,`contentId`,`title`,`link`,`createdAt`,`updatedAt`", _map.keySet());
    if (_cursor == null) {
      return;
    }
    try {
      while(_cursor.moveToNext()) {
        final ArrayList<ContentLink> _tmpRelation = _cursor.isNull(1) ? null : _map.get(_cursor.getString(1));
        if (_tmpRelation != null) {
          // Link dates are parsed back from their stored strings before the constructor call.
          final Date _tmpCreatedAt = SqlConverters.fromTimeStamp(_cursor.getString(4));
          final Date _tmpUpdatedAt = SqlConverters.fromTimeStamp(_cursor.getString(5));
          _tmpRelation.add(new ContentLink(_cursor.getString(0),_cursor.getString(1),_cursor.getString(2),_cursor.getString(3),_tmpCreatedAt,_tmpUpdatedAt));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
