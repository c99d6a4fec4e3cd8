/*
 * Persists locations and their regions, contacts and counties in SQLite through Room, and reads
 * them back as model objects. The constructor builds the adapters and shared statements once. Each
 * write method then opens its own transaction on the shared database, so a failure rolls that
 * change back. Reads bind their argument, run a query, and copy every cursor column into a new
 * model by column name. upsert and upsertDetail run the superclass logic inside a single
 * transaction. observeById and observeAll return Flowables that run their query again whenever
 * location_table changes.
 */
package com.gw.som.msp.database.location;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.gw.som.msp.models.json.location.LocationDetailJsonModel;
import com.gw.som.msp.models.json.location.LocationJsonModel;
import com.gw.som.msp.models.location.Contact;
import com.gw.som.msp.models.location.County;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.Region;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields are declared with raw types, so calling insert or handle on
 * them with model objects raises unchecked warnings, which this annotation silences for the class.
 */
@SuppressWarnings("unchecked")
public class LocationDao_Impl extends LocationDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and it
   * also supplies the begin, mark-successful and end calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Location into an INSERT on location_table. Its SQL and parameter bindings are fixed
   * in the constructor, and the same adapter serves every call to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocation;

  /**
   * Turns one Region into an INSERT on region_table, reused by every call to insertRegion.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRegion;

  /**
   * Turns one Contact into an INSERT on contact_table, reused by every call to insertContact.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContact;

  /**
   * Turns one County into an INSERT on county_table, reused by every call to insertCounty.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCounty;

  /**
   * Rewrites all columns of the location_table row whose localId equals the localId of the
   * Location passed to update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocation;

  /**
   * Rewrites all columns of the region_table row whose localId equals the localId of the Region
   * passed to updateRegion.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRegion;

  /**
   * Empties location_table. A SharedSQLiteStatement hands out one compiled statement through
   * acquire, and that statement must be returned through release after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes the contacts of one location. Its single parameter is bound again on each call,
   * because the compiled statement is shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocationContacts;

  /**
   * Deletes the counties of one location. Like the contacts statement, it is bound again on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocationCounties;

  /**
   * Only wires each adapter and statement to the given database. No SQL runs here; the queries are
   * handed over later, when the methods below first use them.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 22 placeholders must stay in the same order as bind positions 1
        // to 22 below. With OR ABORT, a constraint conflict makes this statement throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `location_table`(`localId`,`serverId`,`name`,`number`,`isHeadquarters`,`regionName`,`regionNumber`,`topicName`,`ori`,`address`,`city`,`stateAbbr`,`postalCode`,`phoneNumber`,`faxNumber`,`hours`,`latitude`,`longitude`,`imageURL`,`regionId`,`sortOrder`,`followed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // localId is also the key the update adapter uses to find this row again. A Location
        // inserted with a null localId cannot be found by that adapter, because localId = NULL
        // never matches.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // number is a primitive int and is bound directly, so this column always receives a value,
        // never NULL.
        stmt.bindLong(4, value.getNumber());
        final int _tmp;
        // SQLite has no boolean type, so the headquarters flag is stored as 1 or 0. Every reader
        // below turns any non-zero value back into true.
        _tmp = value.isHeadquarters() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRegionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegionName());
        }
        // regionNumber is a primitive int as well, so it is always bound as a number, 0 included.
        stmt.bindLong(7, value.getRegionNumber());
        if (value.getTopicName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTopicName());
        }
        if (value.getOri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOri());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getStateAbbr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStateAbbr());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPostalCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneNumber());
        }
        if (value.getFaxNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFaxNumber());
        }
        if (value.getHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHours());
        }
        // Latitude and longitude are bound as text, not as numbers. The row keeps exactly the
        // string the model held, and the readers return it unchanged through getString.
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLongitude());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImageURL());
        }
        // regionId is kept as a plain string in the location row. Nothing in this insert checks it
        // against region_table.
        if (value.getRegionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRegionId());
        }
        // sortOrder is the key observeAll orders by. Two locations with the same value have no
        // defined order relative to each other.
        stmt.bindLong(21, value.getSortOrder());
        final int _tmp_1;
        // The followed flag follows the same 1-or-0 encoding as isHeadquarters.
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
      }
    };
    this.__insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        // There are four columns here, in the same order as bind positions 1 to 4. OR ABORT again
        // turns a constraint conflict into an exception.
        return "INSERT OR ABORT INTO `region_table`(`localId`,`serverId`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getNumber());
      }
    };
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // locationId, at position 9, links a contact to its location. Both
        // deleteAllLocationContacts and getContactsByLocationId filter on this column.
        return "INSERT OR ABORT INTO `contact_table`(`localId`,`serverId`,`name`,`title`,`email`,`phoneNumber`,`sortOrder`,`imageURL`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        // Contact sortOrder decides the order of the list returned by getContactsByLocationId.
        stmt.bindLong(7, value.getSortOrder());
        if (value.getImageURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageURL());
        }
        // A contact stored with a null locationId is never returned or deleted by the
        // locationId-based methods here, because locationId = NULL is never true.
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
      }
    };
    this.__insertionAdapterOfCounty = new EntityInsertionAdapter<County>(__db) {
      @Override
      public String createQuery() {
        // A county row has no serverId, only localId, name and the locationId that links it to a
        // location.
        return "INSERT OR ABORT INTO `county_table`(`localId`,`name`,`locationId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, County value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The SET clause covers all 22 columns, localId included. The WHERE clause picks the row
        // by localId, so binding the same localId in both places leaves the key unchanged. OR
        // ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `location_table` SET `localId` = ?,`serverId` = ?,`name` = ?,`number` = ?,`isHeadquarters` = ?,`regionName` = ?,`regionNumber` = ?,`topicName` = ?,`ori` = ?,`address` = ?,`city` = ?,`stateAbbr` = ?,`postalCode` = ?,`phoneNumber` = ?,`faxNumber` = ?,`hours` = ?,`latitude` = ?,`longitude` = ?,`imageURL` = ?,`regionId` = ?,`sortOrder` = ?,`followed` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // As in the insert, the primitive number is bound directly at position 4.
        stmt.bindLong(4, value.getNumber());
        final int _tmp;
        _tmp = value.isHeadquarters() ? 1 : 0;
        // The flag is rewritten as 1 or 0, so updating a Location also overwrites the stored
        // headquarters value.
        stmt.bindLong(5, _tmp);
        if (value.getRegionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegionName());
        }
        stmt.bindLong(7, value.getRegionNumber());
        if (value.getTopicName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTopicName());
        }
        if (value.getOri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOri());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getStateAbbr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStateAbbr());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPostalCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneNumber());
        }
        if (value.getFaxNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFaxNumber());
        }
        if (value.getHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHours());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLongitude());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImageURL());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRegionId());
        }
        // sortOrder is rewritten by every update, so a Location loaded earlier and then updated
        // puts back whatever order value it carried.
        stmt.bindLong(21, value.getSortOrder());
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        // Position 23 binds localId again for the WHERE clause. When localId is null the
        // comparison is never true, so the update changes no row and does not throw.
        if (value.getLocalId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfRegion = new EntityDeletionOrUpdateAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        // Updates four columns and matches the row by localId. Here the WHERE argument is position
        // 5.
        return "UPDATE OR ABORT `region_table` SET `localId` = ?,`serverId` = ?,`name` = ?,`number` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getNumber());
        // localId is bound again for the WHERE clause. A null localId matches no row, so nothing
        // is changed.
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalId());
        }
      }
    };
    // The statement has no WHERE clause, so it removes every row of location_table. By itself it
    // touches no other table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLocationContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its only placeholder is the locationId to match. Contacts of other locations are left
        // untouched.
        final String _query = "DELETE FROM contact_table WHERE locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLocationCounties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its only placeholder is the locationId to match. Counties of other locations are left
        // untouched.
        final String _query = "DELETE FROM county_table WHERE locationId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction. If the adapter throws, for example on an OR ABORT
   * conflict, the success mark is skipped and endTransaction rolls the insert back.
   */
  @Override
  protected void insert(Location location) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(location);
      // The transaction is marked successful only after insert has returned. Reaching finally
      // without this mark means a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when insert throws, so the transaction is always closed. It
      // commits or rolls back depending on the success mark.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, applied to a single Region row.
   */
  @Override
  protected void insertRegion(Region region) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegion.insert(region);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, applied to a single Contact row.
   */
  @Override
  protected void insertContact(Contact contact) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, applied to a single County row.
   */
  @Override
  protected void insertCounty(County county) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCounty.insert(county);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates through the localId-keyed adapter. The row count that handle reports is discarded, so
   * a Location whose localId matches no row leaves the table unchanged without any error.
   */
  @Override
  protected void update(Location location) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLocation.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates a Region by localId within its own transaction. A Region whose localId matches no row
   * changes nothing.
   */
  @Override
  protected void updateRegion(Region region) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRegion.handle(region);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass upsert inside one transaction, passing data and sortOrder through
   * unchanged. Work it does on this database commits together, and if it throws, rolls back
   * together.
   */
  @Override
  public void upsert(LocationJsonModel data, int sortOrder) {
    __db.beginTransaction();
    try {
      // The transactions that this class's write methods open while this one is active nest inside
      // it, so their changes commit only when the outer transaction ends successfully.
      super.upsert(data, sortOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass upsertDetail inside one transaction, so the database writes it performs
   * either all commit or, if it throws, all roll back.
   */
  @Override
  public void upsertDetail(LocationDetailJsonModel data) {
    __db.beginTransaction();
    try {
      super.upsertDetail(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before the transaction starts and releases it in finally after
   * the transaction ends. The statement is returned even when the delete throws.
   */
  @Override
  protected void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not used here. On an
      // empty table it simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes every contact of one location. A null locationId is bound as NULL, which matches no
   * row, so nothing is deleted.
   */
  @Override
  protected void deleteAllLocationContacts(String locationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocationContacts.acquire();
    __db.beginTransaction();
    try {
      // The SQL has a single placeholder, so the index is always 1. It is bound again here because
      // an earlier call may have left another value bound to the shared statement.
      int _argIndex = 1;
      if (locationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, locationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfDeleteAllLocationContacts.release(_stmt);
    }
  }

  /**
   * Removes every county of one location. A null locationId deletes nothing, as in
   * deleteAllLocationContacts.
   */
  @Override
  protected void deleteAllLocationCounties(String locationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocationCounties.acquire();
    __db.beginTransaction();
    try {
      // Single placeholder, bound again on each call for the same reason as in
      // deleteAllLocationContacts.
      int _argIndex = 1;
      if (locationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, locationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocationCounties.release(_stmt);
    }
  }

  /**
   * Looks a location up by serverId, not localId. Returns a new Location built from the first
   * matching row, or null when nothing matches; a null id never matches. If several rows share the
   * same serverId, only the first row the cursor yields is used.
   */
  @Override
  public Location getById(String id) {
    final String _sql = "SELECT * FROM location_table WHERE serverId = ?";
    // Room pools these query objects. This one is sized for one argument and must go back to the
    // pool, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This read opens no transaction. The cursor returned here must be closed, which the finally
    // block does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter.
      // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfHeadquarters = _cursor.getColumnIndexOrThrow("isHeadquarters");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
      final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("regionNumber");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
      final int _cursorIndexOfOri = _cursor.getColumnIndexOrThrow("ori");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
      final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFaxNumber = _cursor.getColumnIndexOrThrow("faxNumber");
      final int _cursorIndexOfHours = _cursor.getColumnIndexOrThrow("hours");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
      final Location _result;
      // moveToFirst returns false on an empty result, and that is what leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final boolean _tmpIsHeadquarters;
        // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives false,
        // matching how the adapters write the flag.
        _tmpIsHeadquarters = _cursor.getInt(_cursorIndexOfHeadquarters) != 0;
        _result.setHeadquarters(_tmpIsHeadquarters);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        _result.setRegionName(_tmpRegionName);
        final int _tmpRegionNumber;
        _tmpRegionNumber = _cursor.getInt(_cursorIndexOfRegionNumber);
        _result.setRegionNumber(_tmpRegionNumber);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _result.setTopicName(_tmpTopicName);
        final String _tmpOri;
        _tmpOri = _cursor.getString(_cursorIndexOfOri);
        _result.setOri(_tmpOri);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpStateAbbr;
        _tmpStateAbbr = _cursor.getString(_cursorIndexOfStateAbbr);
        _result.setStateAbbr(_tmpStateAbbr);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpFaxNumber;
        _tmpFaxNumber = _cursor.getString(_cursorIndexOfFaxNumber);
        _result.setFaxNumber(_tmpFaxNumber);
        final String _tmpHours;
        _tmpHours = _cursor.getString(_cursorIndexOfHours);
        _result.setHours(_tmpHours);
        final String _tmpLatitude;
        // Coordinates come back as the same strings that were stored. No conversion to numbers
        // happens here.
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _result.setImageURL(_tmpImageURL);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        _result.setRegionId(_tmpRegionId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
        _result.setFollowed(_tmpFollowed);
      } else {
        _result = null;
      }
      // The result is set on both branches, so exactly one Location or null is returned.
      return _result;
    } finally {
      // The cursor is closed first, and the pooled statement is handed back afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that runs the serverId query when subscribed and again whenever Room
   * reports a write to location_table. Writes to other tables do not run it again.
   */
  @Override
  public Flowable<Location> observeById(String id) {
    final String _sql = "SELECT * FROM location_table WHERE serverId = ?";
    // The argument is bound once, here, and the same bound statement serves every run of the
    // query. That is why it cannot be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only location_table is listed. This array decides which writes trigger a fresh run of call.
    return RxRoom.createFlowable(__db, new String[]{"location_table"}, new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        // Each run opens a new cursor on the same bound statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
          final int _cursorIndexOfHeadquarters = _cursor.getColumnIndexOrThrow("isHeadquarters");
          final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
          final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("regionNumber");
          final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
          final int _cursorIndexOfOri = _cursor.getColumnIndexOrThrow("ori");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfFaxNumber = _cursor.getColumnIndexOrThrow("faxNumber");
          final int _cursorIndexOfHours = _cursor.getColumnIndexOrThrow("hours");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
          final Location _result;
          // Each run builds a fresh Location, so no object is shared between emissions.
          if(_cursor.moveToFirst()) {
            _result = new Location();
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _result.setServerId(_tmpServerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _result.setNumber(_tmpNumber);
            final boolean _tmpIsHeadquarters;
            _tmpIsHeadquarters = _cursor.getInt(_cursorIndexOfHeadquarters) != 0;
            _result.setHeadquarters(_tmpIsHeadquarters);
            final String _tmpRegionName;
            _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            _result.setRegionName(_tmpRegionName);
            final int _tmpRegionNumber;
            _tmpRegionNumber = _cursor.getInt(_cursorIndexOfRegionNumber);
            _result.setRegionNumber(_tmpRegionNumber);
            final String _tmpTopicName;
            _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            _result.setTopicName(_tmpTopicName);
            final String _tmpOri;
            _tmpOri = _cursor.getString(_cursorIndexOfOri);
            _result.setOri(_tmpOri);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpStateAbbr;
            _tmpStateAbbr = _cursor.getString(_cursorIndexOfStateAbbr);
            _result.setStateAbbr(_tmpStateAbbr);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _result.setPostalCode(_tmpPostalCode);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpFaxNumber;
            _tmpFaxNumber = _cursor.getString(_cursorIndexOfFaxNumber);
            _result.setFaxNumber(_tmpFaxNumber);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _result.setHours(_tmpHours);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _result.setImageURL(_tmpImageURL);
            final String _tmpRegionId;
            _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
            _result.setRegionId(_tmpRegionId);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            _result.setFollowed(_tmpFollowed);
          } else {
            // When no row has the serverId, call returns null instead of a Location.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound for the next run.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the garbage collector finalizes this Callable,
      // because every run of the query reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Location>> observeAll() {
    // Sorted by ascending sortOrder. Rows with equal sortOrder come back in no guaranteed order.
    final String _sql = "SELECT * from location_table ORDER BY sortOrder ASC";
    // The query has no arguments, so the statement is acquired for zero of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like observeById, this runs again on every write to location_table and emits the whole list
    // anew each time.
    return RxRoom.createFlowable(__db, new String[]{"location_table"}, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
          final int _cursorIndexOfHeadquarters = _cursor.getColumnIndexOrThrow("isHeadquarters");
          final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
          final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("regionNumber");
          final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
          final int _cursorIndexOfOri = _cursor.getColumnIndexOrThrow("ori");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfFaxNumber = _cursor.getColumnIndexOrThrow("faxNumber");
          final int _cursorIndexOfHours = _cursor.getColumnIndexOrThrow("hours");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
          // The list is presized to the cursor's row count. An empty table gives an empty list,
          // not null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // ORDER BY order.
          while(_cursor.moveToNext()) {
            final Location _item;
            _item = new Location();
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _item.setServerId(_tmpServerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final boolean _tmpIsHeadquarters;
            _tmpIsHeadquarters = _cursor.getInt(_cursorIndexOfHeadquarters) != 0;
            _item.setHeadquarters(_tmpIsHeadquarters);
            final String _tmpRegionName;
            _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            _item.setRegionName(_tmpRegionName);
            final int _tmpRegionNumber;
            _tmpRegionNumber = _cursor.getInt(_cursorIndexOfRegionNumber);
            _item.setRegionNumber(_tmpRegionNumber);
            final String _tmpTopicName;
            _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            _item.setTopicName(_tmpTopicName);
            final String _tmpOri;
            _tmpOri = _cursor.getString(_cursorIndexOfOri);
            _item.setOri(_tmpOri);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpStateAbbr;
            _tmpStateAbbr = _cursor.getString(_cursorIndexOfStateAbbr);
            _item.setStateAbbr(_tmpStateAbbr);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpFaxNumber;
            _tmpFaxNumber = _cursor.getString(_cursorIndexOfFaxNumber);
            _item.setFaxNumber(_tmpFaxNumber);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _item.setHours(_tmpHours);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.setImageURL(_tmpImageURL);
            final String _tmpRegionId;
            _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
            _item.setRegionId(_tmpRegionId);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            _item.setFollowed(_tmpFollowed);
            // Items are appended in cursor order, so the list keeps the sortOrder ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement lives until finalize.
          _cursor.close();
        }
      }

      // Hands the pooled statement back when the garbage collector finalizes this Callable, for
      // the same reason as in observeById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds a region by its serverId. Returns null when no row matches or when id is null, and uses
   * only the first row if several match.
   */
  @Override
  public Region getRegionById(String id) {
    final String _sql = "SELECT * FROM region_table WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final Region _result;
      // An empty cursor leads to null. Otherwise the four columns are copied into a new Region.
      if(_cursor.moveToFirst()) {
        _result = new Region();
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a region by localId, the same column the region update adapter matches on. A null
   * localId matches nothing and returns null.
   */
  @Override
  public Region getRegionByLocalId(String localId) {
    final String _sql = "SELECT * FROM region_table WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final Region _result;
      if(_cursor.moveToFirst()) {
        _result = new Region();
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the contacts of one location, ordered by ascending sortOrder. When nothing matches,
   * including when locationId is null, the list is empty, not null.
   */
  @Override
  public List<Contact> getContactsByLocationId(String locationId) {
    final String _sql = "SELECT * FROM contact_table WHERE locationId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      // Presized to the row count. Each row becomes one new Contact appended in sortOrder order.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _item.setImageURL(_tmpImageURL);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        _result.add(_item);
      }
      // The cursor and statement are released in finally whether or not the loop throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the counties of one location. There is no ORDER BY, so their order is whatever SQLite
   * produces. No match gives an empty list.
   */
  @Override
  public List<County> getCountiesByLocationId(String locationId) {
    final String _sql = "SELECT * FROM county_table WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final List<County> _result = new ArrayList<County>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final County _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        // County is built through its two-argument constructor from name and locationId. localId
        // is then set with its setter.
        _item = new County(_tmpName,_tmpLocationId);
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the locations whose serverId is among ids. Rows come back in database order, not in
   * list order, and an id listed twice still yields its row once. ids.size() is called directly,
   * so a null list throws NullPointerException.
   */
  @Override
  public List<Location> findByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM location_table WHERE serverId IN(");
    final int _inputSize = ids.size();
    // Adds one placeholder per id. For three ids the SQL ends in IN(?,?,?). An empty list gives
    // IN(), which SQLite accepts and which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is just the list size. For
    // three ids it is 3.
    final int _argCount = 0 + _inputSize;
    // Each id takes one SQLite host parameter, so a list longer than SQLite's limit on parameters
    // per statement makes the query fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids at positions 1 to n in list order. A null element is bound as NULL and matches
    // no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances to the position of the next placeholder. After n ids the index has reached n + 1.
      _argIndex ++;
    }
    // Unlike the other single-shot reads, this query and the copying of its rows run inside a
    // transaction. The transaction is marked successful only after every row has been copied.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
        final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
        final int _cursorIndexOfHeadquarters = _cursor.getColumnIndexOrThrow("isHeadquarters");
        final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
        final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("regionNumber");
        final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
        final int _cursorIndexOfOri = _cursor.getColumnIndexOrThrow("ori");
        final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
        final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
        final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
        final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
        final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
        final int _cursorIndexOfFaxNumber = _cursor.getColumnIndexOrThrow("faxNumber");
        final int _cursorIndexOfHours = _cursor.getColumnIndexOrThrow("hours");
        final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
        final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
        final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
        final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
        final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
        final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
        // Presized to the number of matched rows. This can be fewer than ids.size() when some ids
        // have no row.
        final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Location _item_1;
          _item_1 = new Location();
          final String _tmpLocalId;
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          _item_1.setLocalId(_tmpLocalId);
          final String _tmpServerId;
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1.setName(_tmpName);
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          _item_1.setNumber(_tmpNumber);
          final boolean _tmpIsHeadquarters;
          _tmpIsHeadquarters = _cursor.getInt(_cursorIndexOfHeadquarters) != 0;
          _item_1.setHeadquarters(_tmpIsHeadquarters);
          final String _tmpRegionName;
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
          _item_1.setRegionName(_tmpRegionName);
          final int _tmpRegionNumber;
          _tmpRegionNumber = _cursor.getInt(_cursorIndexOfRegionNumber);
          _item_1.setRegionNumber(_tmpRegionNumber);
          final String _tmpTopicName;
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
          _item_1.setTopicName(_tmpTopicName);
          final String _tmpOri;
          _tmpOri = _cursor.getString(_cursorIndexOfOri);
          _item_1.setOri(_tmpOri);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _item_1.setAddress(_tmpAddress);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          _item_1.setCity(_tmpCity);
          final String _tmpStateAbbr;
          _tmpStateAbbr = _cursor.getString(_cursorIndexOfStateAbbr);
          _item_1.setStateAbbr(_tmpStateAbbr);
          final String _tmpPostalCode;
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
          _item_1.setPostalCode(_tmpPostalCode);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          _item_1.setPhoneNumber(_tmpPhoneNumber);
          final String _tmpFaxNumber;
          _tmpFaxNumber = _cursor.getString(_cursorIndexOfFaxNumber);
          _item_1.setFaxNumber(_tmpFaxNumber);
          final String _tmpHours;
          _tmpHours = _cursor.getString(_cursorIndexOfHours);
          _item_1.setHours(_tmpHours);
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          _item_1.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _item_1.setLongitude(_tmpLongitude);
          final String _tmpImageURL;
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          _item_1.setImageURL(_tmpImageURL);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _item_1.setRegionId(_tmpRegionId);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _item_1.setSortOrder(_tmpSortOrder);
          final boolean _tmpFollowed;
          _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
          _item_1.setFollowed(_tmpFollowed);
          _result.add(_item_1);
        }
        // Reached only when the loop finished without throwing. An exception while copying skips
        // the mark, and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The inner finally closes the cursor and hands back the statement before the outer
        // finally ends the transaction.
        _statement.release();
      }
    } finally {
      // Always ends the transaction, whether the query, the copying or the statement release
      // failed or succeeded.
      __db.endTransaction();
    }
  }
}
