/*
 * Stores wanted-person records and their addresses in two SQLite tables through Room, and reads
 * them back as MostWanted and Address objects. The constructor builds, for each table, one
 * insertion adapter and one update adapter, plus two shared delete statements, all bound to the
 * one RoomDatabase the class keeps. Each write method runs its single statement inside its own
 * transaction. upsert runs the inherited MostWantedDao logic inside one transaction, so everything
 * it writes commits or rolls back together. Reads look up cursor columns by name and convert date
 * columns through SqlConverters and the visible column from an integer. The two observe methods
 * return Flowables that rerun their query whenever most_wanted_table changes, so their pooled
 * query objects are held until the callable is finalized.
 */
package com.gw.som.msp.database.mostWanted;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.gw.som.msp.database.SqlConverters;
import com.gw.som.msp.models.json.mostWanted.MostWantedJsonModel;
import com.gw.som.msp.models.mostWanted.Address;
import com.gw.som.msp.models.mostWanted.MostWanted;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the database work behind the methods MostWantedDao declares, all through the one
 * RoomDatabase passed to the constructor. Every transaction opened here goes through that
 * database, so a call made while another transaction is already open nests inside it.
 */
public class MostWantedDao_Impl extends MostWantedDao {
  /**
   * The database that every transaction, query and adapter in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes a new most_wanted_table row from all 23 fields of a MostWanted, in the column order its
   * query lists.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMostWanted;

  /**
   * Writes a new address_table row from the 10 fields of an Address.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAddress;

  /**
   * Rewrites every column of the most_wanted_table row whose localId equals the entity's localId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMostWanted;

  /**
   * Rewrites every column of the address_table row whose localId equals the entity's localId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAddress;

  /**
   * Reusable statement that empties most_wanted_table; it leaves address_table untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that removes every address row carrying a given mostWantedId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMostWantedAddress;

  public MostWantedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the query from createQuery and calls bind once for each entity it
    // inserts.
    this.__insertionAdapterOfMostWanted = new EntityInsertionAdapter<MostWanted>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint violation stop this statement and raise an exception.
        // Because insert and insertAddress run inside a transaction, that exception skips
        // setTransactionSuccessful and the write is rolled back.
        return "INSERT OR ABORT INTO `most_wanted_table`(`localId`,`serverId`,`firstName`,`middleName`,`lastName`,`alias`,`offensesShort`,`offensesDetails`,`age`,`dateOfBirth`,`height`,`weight`,`hair`,`sex`,`race`,`eyes`,`scarsTattoos`,`vehicleDetails`,`notes`,`createdAt`,`updatedAt`,`visible`,`imageURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery exactly. Adding,
      // removing or reordering a column means changing the query and every index below, here and
      // in the update adapter, which repeats positions 1 to 23.
      @Override
      public void bind(SupportSQLiteStatement stmt, MostWanted value) {
        // Each nullable string is bound as SQL NULL when absent, because Android's bindString
        // rejects a null value with an exception.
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
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getOffensesShort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOffensesShort());
        }
        if (value.getOffensesDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOffensesDetails());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAge());
        }
        // Dates are stored as text produced by SqlConverters.dateToString. Whenever the converter
        // returns null, the column is written as NULL.
        final String _tmp;
        _tmp = SqlConverters.dateToString(value.getDateOfBirth());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getHeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWeight());
        }
        if (value.getHair() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHair());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getRace() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRace());
        }
        if (value.getEyes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEyes());
        }
        if (value.getScarsTattoos() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getScarsTattoos());
        }
        if (value.getVehicleDetails() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehicleDetails());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotes());
        }
        // createdAt and updatedAt go through the same converter as dateOfBirth. The read methods
        // must decode all three with fromTimeStamp for a stored date to come back unchanged.
        final String _tmp_1;
        _tmp_1 = SqlConverters.dateToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = SqlConverters.dateToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // visible has no null case: true is written as integer 1 and false as 0. The read methods
        // turn any nonzero value back into true.
        final int _tmp_3;
        _tmp_3 = value.isVisible() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        // imageURL is the 23rd and last placeholder, matching the last column named in the INSERT.
        if (value.getImageURL() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageURL());
        }
      }
    };
    // Inserts one address_table row per call, with the same null-to-NULL binding rule as the
    // MostWanted adapter.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation raises an exception, and the surrounding transaction in
        // insertAddress is then rolled back.
        return "INSERT OR ABORT INTO `address_table`(`localId`,`serverId`,`title`,`street`,`city`,`stateAbbr`,`zip`,`lat`,`lng`,`mostWantedId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column list in the INSERT above. The update adapter reuses
      // them and adds an 11th position for its key.
      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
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
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getStateAbbr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStateAbbr());
        }
        if (value.getZip() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZip());
        }
        // lat and lng are bound directly as doubles with no null branch, so an inserted row always
        // holds a number in both columns.
        stmt.bindDouble(8, value.getLat());
        stmt.bindDouble(9, value.getLng());
        // mostWantedId is the column deleteMostWantedAddress and getAddressByMostWantedId filter
        // on.
        if (value.getMostWantedId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMostWantedId());
        }
      }
    };
    // handle binds one entity, runs the UPDATE and reports how many rows changed.
    this.__updateAdapterOfMostWanted = new EntityDeletionOrUpdateAdapter<MostWanted>(__db) {
      @Override
      public String createQuery() {
        // Every column, localId included, is overwritten, and the row is chosen by the entity's
        // own localId. A record whose localId matches no row changes nothing and raises no error.
        // A null localId also matches nothing, because NULL = NULL is never true in SQL.
        return "UPDATE OR ABORT `most_wanted_table` SET `localId` = ?,`serverId` = ?,`firstName` = ?,`middleName` = ?,`lastName` = ?,`alias` = ?,`offensesShort` = ?,`offensesDetails` = ?,`age` = ?,`dateOfBirth` = ?,`height` = ?,`weight` = ?,`hair` = ?,`sex` = ?,`race` = ?,`eyes` = ?,`scarsTattoos` = ?,`vehicleDetails` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`visible` = ?,`imageURL` = ? WHERE `localId` = ?";
      }

      // Positions 1 to 23 mirror the insertion adapter one for one. Position 24 binds localId
      // again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MostWanted value) {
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
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getOffensesShort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOffensesShort());
        }
        if (value.getOffensesDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOffensesDetails());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAge());
        }
        final String _tmp;
        _tmp = SqlConverters.dateToString(value.getDateOfBirth());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getHeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWeight());
        }
        if (value.getHair() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHair());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getRace() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRace());
        }
        if (value.getEyes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEyes());
        }
        if (value.getScarsTattoos() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getScarsTattoos());
        }
        if (value.getVehicleDetails() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehicleDetails());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotes());
        }
        final String _tmp_1;
        _tmp_1 = SqlConverters.dateToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = SqlConverters.dateToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isVisible() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        if (value.getImageURL() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageURL());
        }
        // Binds the WHERE key. Position 1 sets localId to this same value, so this update never
        // moves a row to a different localId.
        if (value.getLocalId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLocalId());
        }
      }
    };
    // Updates address rows keyed by localId, with the same no-match and null-key behaviour as the
    // MostWanted update adapter.
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Ten SET placeholders followed by one WHERE placeholder, 11 in total, matching bind
        // below.
        return "UPDATE OR ABORT `address_table` SET `localId` = ?,`serverId` = ?,`title` = ?,`street` = ?,`city` = ?,`stateAbbr` = ?,`zip` = ?,`lat` = ?,`lng` = ?,`mostWantedId` = ? WHERE `localId` = ?";
      }

      // Positions 1 to 10 repeat the insertion adapter's order; position 11 is the localId key.
      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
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
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getStateAbbr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStateAbbr());
        }
        if (value.getZip() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZip());
        }
        // As in the insert, lat and lng are always written as numbers.
        stmt.bindDouble(8, value.getLat());
        stmt.bindDouble(9, value.getLng());
        if (value.getMostWantedId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMostWantedId());
        }
        // Binding the same localId used in SET keeps the row's key unchanged by this update.
        if (value.getLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocalId());
        }
      }
    };
    // A SharedSQLiteStatement hands out one reusable compiled statement. Each user must acquire it
    // and later release it, as deleteAll does in its finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every wanted-person row goes.
        final String _query = "DELETE FROM most_wanted_table";
        return _query;
      }
    };
    // Shared the same way as the delete-all statement; its single placeholder is bound on each
    // call.
    this.__preparedStmtOfDeleteMostWantedAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter is bound on each call in deleteMostWantedAddress, after acquire.
        final String _query = "DELETE FROM address_table WHERE mostWantedId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. setTransactionSuccessful is reached only if the
   * insert returns. An exception leaves the transaction unmarked, and endTransaction in finally
   * rolls it back. Called inside an outer transaction, the insert's outcome is decided by that
   * outer transaction.
   */
  @Override
  protected void insert(final MostWanted mostWanted) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMostWanted.insert(mostWanted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert: the address row is committed only if the insertion adapter
   * returns without throwing.
   */
  @Override
  protected void insertAddress(final Address address) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows it changed, and that count is dropped here. Updating a
   * record with no matching localId therefore completes silently.
   */
  @Override
  protected void update(final MostWanted mostWanted) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMostWanted.handle(mostWanted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same silent-on-no-match behaviour as update, applied to address_table.
   */
  @Override
  protected void updateAddress(final Address address) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited upsert in one transaction, so every write it makes through this database
   * commits together. An exception thrown from it skips setTransactionSuccessful and rolls all
   * those writes back. If it calls this class's other write methods, their own transactions nest
   * inside this one and commit only when this one does.
   */
  @Override
  public void upsert(final MostWantedJsonModel mostWanted) {
    __db.beginTransaction();
    try {
      super.upsert(mostWanted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties most_wanted_table in one transaction. Address rows remain and still carry their
   * mostWantedId values.
   */
  @Override
  protected void deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends. It therefore returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every address linked to mostWantedId, in one transaction, releasing the shared
   * statement afterwards.
   */
  @Override
  protected void deleteMostWantedAddress(final String mostWantedId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostWantedAddress.acquire();
    __db.beginTransaction();
    try {
      // The query has a single placeholder, so the argument index stays at 1.
      int _argIndex = 1;
      // A null id is bound as NULL, and mostWantedId = NULL matches no row. Passing null deletes
      // nothing; it does not remove addresses whose link is null.
      if (mostWantedId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mostWantedId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMostWantedAddress.release(_stmt);
    }
  }

  /**
   * Finds a record by serverId, not by the localId the update adapter keys on. Returns null when
   * no row matches. It runs once, so the pooled query is released in finally right after the
   * cursor closes.
   */
  @Override
  public MostWanted getById(final String id) {
    final String _sql = "SELECT * FROM most_wanted_table WHERE serverId = ?";
    // RoomSQLiteQuery.acquire hands out a pooled query object with room for one argument; the
    // release call in finally gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which equals nothing in SQL, so getById(null) always returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cursor must be closed before the query is released, which the finally block does in that
    // order.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the mapping does not depend on the order SELECT
      // * returns columns in. getColumnIndexOrThrow raises IllegalArgumentException if a column is
      // missing from the table.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfOffensesShort = _cursor.getColumnIndexOrThrow("offensesShort");
      final int _cursorIndexOfOffensesDetails = _cursor.getColumnIndexOrThrow("offensesDetails");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("hair");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race");
      final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("eyes");
      final int _cursorIndexOfScarsTattoos = _cursor.getColumnIndexOrThrow("scarsTattoos");
      final int _cursorIndexOfVehicleDetails = _cursor.getColumnIndexOrThrow("vehicleDetails");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final MostWanted _result;
      // Only the first row is mapped. If several rows share a serverId, the rest are ignored. With
      // no ORDER BY, the query text does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new MostWanted();
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setServerId(_cursor.getString(_cursorIndexOfServerId));
        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _result.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
        _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setOffensesShort(_cursor.getString(_cursorIndexOfOffensesShort));
        _result.setOffensesDetails(_cursor.getString(_cursorIndexOfOffensesDetails));
        _result.setAge(_cursor.getString(_cursorIndexOfAge));
        final String _tmp;
        // Dates come back as the text dateToString wrote and are turned back into dates by
        // SqlConverters.fromTimeStamp.
        _tmp = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(SqlConverters.fromTimeStamp(_tmp));
        _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
        _result.setWeight(_cursor.getString(_cursorIndexOfWeight));
        _result.setHair(_cursor.getString(_cursorIndexOfHair));
        _result.setSex(_cursor.getString(_cursorIndexOfSex));
        _result.setRace(_cursor.getString(_cursorIndexOfRace));
        _result.setEyes(_cursor.getString(_cursorIndexOfEyes));
        _result.setScarsTattoos(_cursor.getString(_cursorIndexOfScarsTattoos));
        _result.setVehicleDetails(_cursor.getString(_cursorIndexOfVehicleDetails));
        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(SqlConverters.fromTimeStamp(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(SqlConverters.fromTimeStamp(_tmp_2));
        final int _tmp_3;
        // Example: a stored 1 gives visible true and a stored 0 gives false; any other nonzero
        // integer also reads as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmp_3 != 0);
        _result.setImageURL(_cursor.getString(_cursorIndexOfImageURL));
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
   * Same lookup and row mapping as getById, wrapped in a Flowable. RxRoom reruns the callable
   * whenever most_wanted_table is invalidated.
   */
  @Override
  public Flowable<MostWanted> observeById(final String id) {
    final String _sql = "SELECT * FROM most_wanted_table WHERE serverId = ?";
    // Unlike getById, this query object is not released once the Flowable is built. The callable
    // reuses it on every rerun and gives it back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array lists the tables whose changes rerun the callable. Writes to
    // address_table do not trigger a rerun here.
    return RxRoom.createFlowable(__db, new String[]{"most_wanted_table"}, new Callable<MostWanted>() {
      @Override
      public MostWanted call() throws Exception {
        // Each run opens and closes its own cursor over the same bound query. Closing the cursor
        // in finally keeps reruns from piling up open cursors.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final int _cursorIndexOfOffensesShort = _cursor.getColumnIndexOrThrow("offensesShort");
          final int _cursorIndexOfOffensesDetails = _cursor.getColumnIndexOrThrow("offensesDetails");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("hair");
          final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race");
          final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("eyes");
          final int _cursorIndexOfScarsTattoos = _cursor.getColumnIndexOrThrow("scarsTattoos");
          final int _cursorIndexOfVehicleDetails = _cursor.getColumnIndexOrThrow("vehicleDetails");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final MostWanted _result;
          // A missing row yields null for that run, exactly as in getById.
          if(_cursor.moveToFirst()) {
            _result = new MostWanted();
            _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
            _result.setServerId(_cursor.getString(_cursorIndexOfServerId));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _result.setOffensesShort(_cursor.getString(_cursorIndexOfOffensesShort));
            _result.setOffensesDetails(_cursor.getString(_cursorIndexOfOffensesDetails));
            _result.setAge(_cursor.getString(_cursorIndexOfAge));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(SqlConverters.fromTimeStamp(_tmp));
            _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _result.setWeight(_cursor.getString(_cursorIndexOfWeight));
            _result.setHair(_cursor.getString(_cursorIndexOfHair));
            _result.setSex(_cursor.getString(_cursorIndexOfSex));
            _result.setRace(_cursor.getString(_cursorIndexOfRace));
            _result.setEyes(_cursor.getString(_cursorIndexOfEyes));
            _result.setScarsTattoos(_cursor.getString(_cursorIndexOfScarsTattoos));
            _result.setVehicleDetails(_cursor.getString(_cursorIndexOfVehicleDetails));
            _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(SqlConverters.fromTimeStamp(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(SqlConverters.fromTimeStamp(_tmp_2));
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
            _result.setVisible(_tmp_3 != 0);
            _result.setImageURL(_cursor.getString(_cursorIndexOfImageURL));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // Flowable may call it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the whole table as a list, rebuilt from scratch on every change to most_wanted_table.
   */
  @Override
  public Flowable<List<MostWanted>> observeAll() {
    // In SQLite, ascending order places NULL before any text. Example: last names Baker, NULL and
    // Adams come out as NULL, Adams, Baker.
    final String _sql = "SELECT * from most_wanted_table ORDER BY lastName ASC";
    // The query takes no parameters, so the object is acquired with zero argument slots and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"most_wanted_table"}, new Callable<List<MostWanted>>() {
      @Override
      public List<MostWanted> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final int _cursorIndexOfOffensesShort = _cursor.getColumnIndexOrThrow("offensesShort");
          final int _cursorIndexOfOffensesDetails = _cursor.getColumnIndexOrThrow("offensesDetails");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("hair");
          final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race");
          final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("eyes");
          final int _cursorIndexOfScarsTattoos = _cursor.getColumnIndexOrThrow("scarsTattoos");
          final int _cursorIndexOfVehicleDetails = _cursor.getColumnIndexOrThrow("vehicleDetails");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<MostWanted> _result = new ArrayList<MostWanted>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // the ORDER BY order.
          while(_cursor.moveToNext()) {
            final MostWanted _item;
            _item = new MostWanted();
            _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
            _item.setServerId(_cursor.getString(_cursorIndexOfServerId));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _item.setOffensesShort(_cursor.getString(_cursorIndexOfOffensesShort));
            _item.setOffensesDetails(_cursor.getString(_cursorIndexOfOffensesDetails));
            _item.setAge(_cursor.getString(_cursorIndexOfAge));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDateOfBirth);
            _item.setDateOfBirth(SqlConverters.fromTimeStamp(_tmp));
            _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _item.setWeight(_cursor.getString(_cursorIndexOfWeight));
            _item.setHair(_cursor.getString(_cursorIndexOfHair));
            _item.setSex(_cursor.getString(_cursorIndexOfSex));
            _item.setRace(_cursor.getString(_cursorIndexOfRace));
            _item.setEyes(_cursor.getString(_cursorIndexOfEyes));
            _item.setScarsTattoos(_cursor.getString(_cursorIndexOfScarsTattoos));
            _item.setVehicleDetails(_cursor.getString(_cursorIndexOfVehicleDetails));
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(SqlConverters.fromTimeStamp(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(SqlConverters.fromTimeStamp(_tmp_2));
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
            _item.setVisible(_tmp_3 != 0);
            _item.setImageURL(_cursor.getString(_cursorIndexOfImageURL));
            // Each row becomes a new MostWanted; no object is reused between rows or between
            // reruns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here for the same reason as in observeById: the query must stay valid for every
      // rerun of call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds an address by serverId and returns null when none matches. The query is released in
   * finally after the cursor closes.
   */
  @Override
  public Address getAddressById(final String id) {
    final String _sql = "SELECT * FROM address_table WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and can never match, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfMostWantedId = _cursor.getColumnIndexOrThrow("mostWantedId");
      final Address _result;
      // Only the first matching row is read; any other row with the same serverId is ignored.
      if(_cursor.moveToFirst()) {
        _result = new Address();
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setServerId(_cursor.getString(_cursorIndexOfServerId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setStateAbbr(_cursor.getString(_cursorIndexOfStateAbbr));
        _result.setZip(_cursor.getString(_cursorIndexOfZip));
        // lat and lng are read as doubles, matching the bindDouble calls in the adapters.
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _result.setMostWantedId(_cursor.getString(_cursorIndexOfMostWantedId));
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
   * Finds an address by localId, the same key both address adapters use, so this reads back the
   * row that updateAddress would change.
   */
  @Override
  public Address getAddressByLocalId(final String id) {
    final String _sql = "SELECT * FROM address_table WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localId binds NULL and matches nothing, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfMostWantedId = _cursor.getColumnIndexOrThrow("mostWantedId");
      final Address _result;
      // When no row matches, the result is null rather than an empty Address.
      if(_cursor.moveToFirst()) {
        _result = new Address();
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setServerId(_cursor.getString(_cursorIndexOfServerId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setStateAbbr(_cursor.getString(_cursorIndexOfStateAbbr));
        _result.setZip(_cursor.getString(_cursorIndexOfZip));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _result.setMostWantedId(_cursor.getString(_cursorIndexOfMostWantedId));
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
   * Returns a single address even though several rows may carry the same mostWantedId;
   * deleteMostWantedAddress removes all of them at once. Only the first row the query yields is
   * mapped.
   */
  @Override
  public Address getAddressByMostWantedId(final String mostWantedId) {
    final String _sql = "SELECT * FROM address_table WHERE mostWantedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument, the filter mostWantedId = NULL selects nothing and the method returns
    // null.
    if (mostWantedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mostWantedId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStateAbbr = _cursor.getColumnIndexOrThrow("stateAbbr");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfMostWantedId = _cursor.getColumnIndexOrThrow("mostWantedId");
      final Address _result;
      // With no ORDER BY, the query text does not fix which of several matching addresses lands
      // first.
      if(_cursor.moveToFirst()) {
        _result = new Address();
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setServerId(_cursor.getString(_cursorIndexOfServerId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setStateAbbr(_cursor.getString(_cursorIndexOfStateAbbr));
        _result.setZip(_cursor.getString(_cursorIndexOfZip));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _result.setMostWantedId(_cursor.getString(_cursorIndexOfMostWantedId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is handed back, the same order every one-shot
      // read in this class uses.
      _cursor.close();
      _statement.release();
    }
  }
}
