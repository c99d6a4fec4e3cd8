/*
 * Implements the abstract ColdCaseDao on Room's database for cold cases and the image and
 * attachment rows linked to them by coldCaseId. The constructor prepares the insert and update
 * adapters and the reusable delete statements once. Each write method then runs in its own
 * transaction. The overrides of store and deleteAll open a transaction around the parent's logic.
 * Android transactions nest, so writes made inside them join the outer one and all commit or roll
 * back together. Reads come back as Flowables that re-run their query whenever Room marks the
 * watched table as changed. Dates pass through SqlConverters as strings in both directions.
 */
package com.gw.som.msp.database.cold_case;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.gw.som.msp.database.SqlConverters;
import com.gw.som.msp.models.cold_cases.ColdCase;
import com.gw.som.msp.models.cold_cases.ColdCaseAttachment;
import com.gw.som.msp.models.cold_cases.ColdCaseImage;
import com.gw.som.msp.models.json.JsonList;
import com.gw.som.msp.models.json.cold_cases.ColdCaseJson;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ColdCaseDao backed by a RoomDatabase: cold cases with their gallery images and attachments.
 */
@SuppressWarnings("unchecked")
public class ColdCaseDao_Impl extends ColdCaseDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE silently skips a row that violates a unique or primary-key constraint, so
   * save never overwrites a stored case; changes to an existing case go through the update
   * adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfColdCase;

  /**
   * INSERT OR REPLACE deletes a conflicting row and inserts the new one, so re-saving an image
   * with the same key overwrites it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfColdCaseImage;

  private final EntityInsertionAdapter __insertionAdapterOfColdCaseAttachment;

  /**
   * Matches the row by the id bound at position 18; when no stored row has that id, nothing
   * changes and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfColdCase;

  /**
   * SharedSQLiteStatement compiles its SQL once and lends the statement out through acquire and
   * release, so the same compiled delete is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllColdCases;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachments;

  public ColdCaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColdCase = new EntityInsertionAdapter<ColdCase>(__db) {
      @Override
      public String createQuery() {
        // The seventeen placeholders follow the column order that __bindColdCase binds, so a new
        // column must be added in both places at the same position.
        return "INSERT OR IGNORE INTO `cold_case`(`id`,`title`,`html`,`headerImageId`,`headerImageUrl`,`createdAt`,`updatedAt`,`published`,`publishAt`,`sortBy`,`address`,`city`,`state`,`postalCode`,`latitude`,`longitude`,`detailUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColdCase value) {
        __bindColdCase(stmt, value);
      }
    };
    this.__insertionAdapterOfColdCaseImage = new EntityInsertionAdapter<ColdCaseImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cold_case_image`(`id`,`coldCaseId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColdCaseImage value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getColdCaseId());
        __bindString(stmt, 3, value.getUrl());
        __bindString(stmt, 4, value.getDisplayName());
        __bindString(stmt, 5, value.getExtension());
        __bindString(stmt, 6, value.getMimeType());
        __bindString(stmt, 7, value.getCaption());
      }
    };
    this.__insertionAdapterOfColdCaseAttachment = new EntityInsertionAdapter<ColdCaseAttachment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cold_case_attachment`(`id`,`coldCaseId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColdCaseAttachment value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getColdCaseId());
        __bindString(stmt, 3, value.getUrl());
        __bindString(stmt, 4, value.getDisplayName());
        __bindString(stmt, 5, value.getExtension());
        __bindString(stmt, 6, value.getMimeType());
        __bindString(stmt, 7, value.getCaption());
      }
    };
    this.__updateAdapterOfColdCase = new EntityDeletionOrUpdateAdapter<ColdCase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cold_case` SET `id` = ?,`title` = ?,`html` = ?,`headerImageId` = ?,`headerImageUrl` = ?,`createdAt` = ?,`updatedAt` = ?,`published` = ?,`publishAt` = ?,`sortBy` = ?,`address` = ?,`city` = ?,`state` = ?,`postalCode` = ?,`latitude` = ?,`longitude` = ?,`detailUpdatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColdCase value) {
        __bindColdCase(stmt, value);
        // Positions 1 to 17 set every column, including id to itself; position 18 is the WHERE id
        // that picks the row.
        __bindString(stmt, 18, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllColdCases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cold_case";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cold_case_image WHERE coldCaseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cold_case_attachment WHERE coldCaseId = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the seventeen cold_case columns at positions 1 to 17, as both the insert and the update
   * read them.
   */
  private static void __bindColdCase(SupportSQLiteStatement stmt, ColdCase value) {
    __bindString(stmt, 1, value.getId());
    __bindString(stmt, 2, value.getTitle());
    __bindString(stmt, 3, value.getHtml());
    __bindString(stmt, 4, value.getHeaderImageId());
    __bindString(stmt, 5, value.getHeaderImageUrl());
    __bindString(stmt, 6, SqlConverters.dateToString(value.getCreatedAt()));
    __bindString(stmt, 7, SqlConverters.dateToString(value.getUpdatedAt()));
    // Stored as 1 or 0; the queries filter on published = 1, and the reader turns any nonzero
    // value back into true.
    stmt.bindLong(8, value.getPublished() ? 1 : 0);
    __bindString(stmt, 9, SqlConverters.dateToString(value.getPublishAt()));
    __bindString(stmt, 10, SqlConverters.dateToString(value.getSortBy()));
    __bindString(stmt, 11, value.getAddress());
    __bindString(stmt, 12, value.getCity());
    __bindString(stmt, 13, value.getState());
    __bindString(stmt, 14, value.getPostalCode());
    __bindString(stmt, 15, value.getLatitude());
    __bindString(stmt, 16, value.getLongitude());
    __bindString(stmt, 17, SqlConverters.dateToString(value.getDetailUpdatedAt()));
  }

  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    // SQLite's bindString rejects null, so a null field is written as SQL NULL instead.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected void save(ColdCase coldCase) {
    // When this is called from inside store's transaction, the nested begin and end only mark this
    // part as successful, and the outer endTransaction decides the commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfColdCase.insert(coldCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveImage(ColdCaseImage coldCaseImage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfColdCaseImage.insert(coldCaseImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveAttachment(ColdCaseAttachment coldCaseAttachment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfColdCaseAttachment.insert(coldCaseAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(ColdCase coldCase) {
    __db.beginTransaction();
    try {
      __updateAdapterOfColdCase.handle(coldCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void store(final ColdCaseJson json) {
    __db.beginTransaction();
    try {
      super.store(json);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void store(final JsonList<ColdCaseJson> jsonList) {
    __db.beginTransaction();
    try {
      super.store(jsonList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.beginTransaction();
    try {
      super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAllColdCases() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllColdCases.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllColdCases.release(_stmt);
    }
  }

  @Override
  protected void deleteImages(final String coldCaseId) {
    __delete(__preparedStmtOfDeleteImages, coldCaseId);
  }

  @Override
  protected void deleteAttachments(final String coldCaseId) {
    __delete(__preparedStmtOfDeleteAttachments, coldCaseId);
  }

  /**
   * Both per-case deletes bind the case id at position 1. A null id binds NULL, and since
   * coldCaseId = NULL is never true in SQL, it deletes nothing.
   */
  private void __delete(final SharedSQLiteStatement statement, final String coldCaseId) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      __bindString(_stmt, 1, coldCaseId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public Date lastUpdateDate() {
    // The descending ORDER BY compares the stored text. On an empty table moveToFirst fails and
    // the result is null, and a NULL updatedAt in the top row also yields null.
    final String _sql = "SELECT updatedAt FROM cold_case ORDER BY updatedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Date _result;
      if(_cursor.moveToFirst()) {
        _result = SqlConverters.fromTimeStamp(_cursor.isNull(0) ? null : _cursor.getString(0));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ColdCase>> observeAll() {
    // SQLite's CURRENT_TIMESTAMP is UTC text of the form YYYY-MM-DD HH:MM:SS, and sortBy is
    // compared to it as text. Rows with a NULL sortBy never pass. Because the Flowable re-runs
    // only when cold_case changes, a case that becomes due later appears only after the next write
    // to that table.
    final String _sql = "SELECT * FROM cold_case WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP ORDER BY sortBy DESC";
    return __observeColdCases(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flowable<List<ColdCase>> observeById(final String id) {
    final String _sql = "SELECT * FROM cold_case WHERE id = ? AND published = 1 AND sortBy <= CURRENT_TIMESTAMP";
    // Emits an empty list when the id is unknown, unpublished or not yet due, and keeps emitting
    // as cold_case changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, id);
    return __observeColdCases(_statement);
  }

  /**
   * Both cold case queries are @Transaction, so each emission reads inside a transaction.
   */
  private Flowable<List<ColdCase>> __observeColdCases(final RoomSQLiteQuery _statement) {
    // Room calls this callable again on every invalidation of cold_case. The bound statement is
    // reused for each run and released only in finalize, once the callable is garbage-collected.
    return RxRoom.createFlowable(__db, new String[]{"cold_case"}, new Callable<List<ColdCase>>() {
      @Override
      public List<ColdCase> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Columns are looked up by name once per run, since SELECT * returns them in table
            // order; a column missing from the table throws here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
            final int _cursorIndexOfHeaderImageId = _cursor.getColumnIndexOrThrow("headerImageId");
            final int _cursorIndexOfHeaderImageUrl = _cursor.getColumnIndexOrThrow("headerImageUrl");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfPublished = _cursor.getColumnIndexOrThrow("published");
            final int _cursorIndexOfPublishAt = _cursor.getColumnIndexOrThrow("publishAt");
            final int _cursorIndexOfSortBy = _cursor.getColumnIndexOrThrow("sortBy");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfDetailUpdatedAt = _cursor.getColumnIndexOrThrow("detailUpdatedAt");
            // getCount sizes the list up front; zero rows return an empty list and not null.
            final List<ColdCase> _result = new ArrayList<ColdCase>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ColdCase _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpHtml;
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
              final String _tmpHeaderImageId;
              _tmpHeaderImageId = _cursor.getString(_cursorIndexOfHeaderImageId);
              final String _tmpHeaderImageUrl;
              _tmpHeaderImageUrl = _cursor.getString(_cursorIndexOfHeaderImageUrl);
              final Date _tmpCreatedAt;
              _tmpCreatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfCreatedAt));
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfUpdatedAt));
              final boolean _tmpPublished;
              _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0;
              final Date _tmpPublishAt;
              _tmpPublishAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfPublishAt));
              final Date _tmpSortBy;
              _tmpSortBy = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfSortBy));
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfState);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpLatitude;
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              final String _tmpLongitude;
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              final Date _tmpDetailUpdatedAt;
              _tmpDetailUpdatedAt = SqlConverters.fromTimeStamp(_cursor.getString(_cursorIndexOfDetailUpdatedAt));
              // The arguments must stay in the order of ColdCase's constructor, and most are
              // Strings, so a swap would compile and silently mix fields up.
              _item = new ColdCase(_tmpId,_tmpTitle,_tmpHtml,_tmpHeaderImageId,_tmpHeaderImageUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpLatitude,_tmpLongitude,_tmpDetailUpdatedAt);
              _result.add(_item);
            }
            // Success is marked only after every row has been read, so a failure partway through
            // ends the transaction without committing.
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

  @Override
  public Flowable<List<ColdCaseImage>> observeColdCaseImages(final String coldCaseId) {
    final String _sql = "SELECT * FROM cold_case_image WHERE coldCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, coldCaseId);
    // Image and attachment reads run without a transaction and watch only their own table, so a
    // change to the cold case row alone does not re-run them.
    return RxRoom.createFlowable(__db, new String[]{"cold_case_image"}, new Callable<List<ColdCaseImage>>() {
      @Override
      public List<ColdCaseImage> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<ColdCaseImage> _result = new ArrayList<ColdCaseImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String[] _tmp = __readFileRow(_cursor);
            _result.add(new ColdCaseImage(_tmp[0],_tmp[1],_tmp[2],_tmp[3],_tmp[4],_tmp[5],_tmp[6]));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ColdCaseAttachment>> observeColdCaseAttachments(final String coldCaseId) {
    final String _sql = "SELECT * FROM cold_case_attachment WHERE coldCaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, coldCaseId);
    return RxRoom.createFlowable(__db, new String[]{"cold_case_attachment"}, new Callable<List<ColdCaseAttachment>>() {
      @Override
      public List<ColdCaseAttachment> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<ColdCaseAttachment> _result = new ArrayList<ColdCaseAttachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String[] _tmp = __readFileRow(_cursor);
            _result.add(new ColdCaseAttachment(_tmp[0],_tmp[1],_tmp[2],_tmp[3],_tmp[4],_tmp[5],_tmp[6]));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the seven columns that cold_case_image and cold_case_attachment share, in constructor
   * order: id, coldCaseId, url, displayName, extension, mimeType, caption.
   */
  private static String[] __readFileRow(Cursor _cursor) {
    // Each row looks up the seven column indexes again by name. The array order must match the
    // ColdCaseImage and ColdCaseAttachment constructors, which both read _tmp[0] to _tmp[6]
    // positionally.
    final String[] _columns = {"id", "coldCaseId", "url", "displayName", "extension", "mimeType", "caption"};
    final String[] _values = new String[_columns.length];
    for (int _i = 0; _i < _columns.length; _i++) {
      _values[_i] = _cursor.getString(_cursor.getColumnIndexOrThrow(_columns[_i]));
    }
    return _values;
  }
}
