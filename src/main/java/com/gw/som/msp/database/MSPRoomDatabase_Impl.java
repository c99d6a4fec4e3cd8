/*
 * Defines the on-disk SQLite schema for the app's local store and hands out the data-access
 * objects that work against it. When the file is new, the schema delegate creates twenty-two
 * tables with their indices and cascading foreign keys. On every open it turns on foreign-key
 * enforcement and starts change tracking, and after a migration it rebuilds the expected shape of
 * each table and compares it with what is on disk. The invalidation tracker watches the same
 * twenty-two tables, clearAllTables empties them in one transaction, and six lazily built DAOs are
 * each created with this database instance.
 */
package com.gw.som.msp.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.gw.som.msp.database.cold_case.ColdCaseDao;
import com.gw.som.msp.database.cold_case.ColdCaseDao_Impl;
import com.gw.som.msp.database.content.ContentDao;
import com.gw.som.msp.database.content.ContentDao_Impl;
import com.gw.som.msp.database.follow.FollowDao;
import com.gw.som.msp.database.follow.FollowDao_Impl;
import com.gw.som.msp.database.location.LocationDao;
import com.gw.som.msp.database.location.LocationDao_Impl;
import com.gw.som.msp.database.mostWanted.MostWantedDao;
import com.gw.som.msp.database.mostWanted.MostWantedDao_Impl;
import com.gw.som.msp.database.news.ArticleDao;
import com.gw.som.msp.database.news.ArticleDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Gives concrete bodies to the open helper, change tracker, table clearing and DAO lookups that
 * the abstract database type declares. Its own state is the six cached DAO fields; the delegate
 * also reads and writes mDatabase and mCallbacks, which the superclass holds.
 */
public class MSPRoomDatabase_Impl extends MSPRoomDatabase {
  /**
   * Cached DAO, null until locationDao() first runs. It is volatile so that a thread on the
   * unsynchronized fast path sees a fully constructed object, not one still being built by another
   * thread.
   */
  private volatile LocationDao _locationDao;

  /**
   * Lazy, volatile cache filled by followDao(), with the same publication rule as _locationDao.
   */
  private volatile FollowDao _followDao;

  /**
   * Lazy, volatile cache filled by mostWantedDao().
   */
  private volatile MostWantedDao _mostWantedDao;

  /**
   * Lazy, volatile cache filled by articles().
   */
  private volatile ArticleDao _articleDao;

  /**
   * Lazy, volatile cache filled by content().
   */
  private volatile ContentDao _contentDao;

  /**
   * Lazy, volatile cache filled by coldCases().
   */
  private volatile ColdCaseDao _coldCaseDao;

  /**
   * Builds the helper the superclass uses to open the database file. A RoomOpenHelper callback is
   * wrapped around the schema delegate below, and the configured factory then creates a helper
   * that runs that callback. Create, migrate, validate and open logic therefore all reach the file
   * through this one object.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 13 given to the delegate is the schema version the file is created at or migrated to.
    // The first trailing string is the same identity hash that createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored value with it on open, so any schema
    // change must update both copies together, along with the version. The second trailing string
    // is a further hash that RoomOpenHelper receives alongside it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs only for a new file and builds every table, index and foreign key in one pass. Parent
      // tables (location_table, most_wanted_table, article, content, cold_case) are created before
      // the children that reference them. Any change here must be mirrored in validateMigration,
      // dropAllTables, clearAllTables and the invalidation tracker list, or the five will
      // disagree.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the text localId. serverId is a separate NOT NULL column that is only
        // indexed, so it is not required to be unique. The flag-like isHeadquarters and followed
        // are INTEGER NOT NULL, so they always hold a number and never NULL. latitude and
        // longitude are stored as TEXT here, unlike the REAL lat and lng in address_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `name` TEXT, `number` INTEGER NOT NULL, `isHeadquarters` INTEGER NOT NULL, `regionName` TEXT, `regionNumber` INTEGER NOT NULL, `topicName` TEXT, `ori` TEXT, `address` TEXT, `city` TEXT, `stateAbbr` TEXT, `postalCode` TEXT, `phoneNumber` TEXT, `faxNumber` TEXT, `hours` TEXT, `latitude` TEXT, `longitude` TEXT, `imageURL` TEXT, `regionId` TEXT, `sortOrder` INTEGER NOT NULL, `followed` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // Both location indices are non-unique, so two rows may share a serverId or a sortOrder,
        // and nothing in the schema rejects such duplicates.
        _db.execSQL("CREATE  INDEX `index_location_table_serverId` ON `location_table` (`serverId`)");
        _db.execSQL("CREATE  INDEX `index_location_table_sortOrder` ON `location_table` (`sortOrder`)");
        // region_table has no foreign key, and location_table.regionId is a plain text column.
        // Deleting a region therefore leaves locations still holding its id, and no cascade runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region_table` (`localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `name` TEXT, `number` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // locationId is nullable, and SQLite does not check a NULL foreign key. A county with NULL
        // locationId belongs to no location and survives any location delete. When it holds a
        // value, deleting that location row also deletes the county through ON DELETE CASCADE, but
        // only after onOpen has enabled foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `county_table` (`localId` TEXT NOT NULL, `name` TEXT, `locationId` TEXT, PRIMARY KEY(`localId`), FOREIGN KEY(`locationId`) REFERENCES `location_table`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_county_table_locationId` ON `county_table` (`locationId`)");
        // Uses the same cascade as county_table: deleting location L1 removes every contact whose
        // locationId is L1. The three indices below serve lookup by serverId, lookup by owning
        // location, and ordering by sortOrder.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `name` TEXT, `title` TEXT, `email` TEXT, `phoneNumber` TEXT, `sortOrder` INTEGER NOT NULL, `imageURL` TEXT, `locationId` TEXT, PRIMARY KEY(`localId`), FOREIGN KEY(`locationId`) REFERENCES `location_table`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_contact_table_serverId` ON `contact_table` (`serverId`)");
        _db.execSQL("CREATE  INDEX `index_contact_table_locationId` ON `contact_table` (`locationId`)");
        _db.execSQL("CREATE  INDEX `index_contact_table_sortOrder` ON `contact_table` (`sortOrder`)");
        // Only localId, serverId and visible are NOT NULL. Every descriptive field, createdAt and
        // updatedAt included, may be NULL, unlike the article family, where the timestamps are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `most_wanted_table` (`localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `alias` TEXT, `offensesShort` TEXT, `offensesDetails` TEXT, `age` TEXT, `dateOfBirth` TEXT, `height` TEXT, `weight` TEXT, `hair` TEXT, `sex` TEXT, `race` TEXT, `eyes` TEXT, `scarsTattoos` TEXT, `vehicleDetails` TEXT, `notes` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `visible` INTEGER NOT NULL, `imageURL` TEXT, PRIMARY KEY(`localId`))");
        _db.execSQL("CREATE  INDEX `index_most_wanted_table_serverId` ON `most_wanted_table` (`serverId`)");
        // lat and lng are REAL NOT NULL, so an address without coordinates must still store a
        // number. Rows are cascade-deleted with the most_wanted_table row named by mostWantedId. A
        // NULL mostWantedId leaves the address unowned and untouched by such deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address_table` (`localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `title` TEXT, `street` TEXT, `city` TEXT, `stateAbbr` TEXT, `zip` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `mostWantedId` TEXT, PRIMARY KEY(`localId`), FOREIGN KEY(`mostWantedId`) REFERENCES `most_wanted_table`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_address_table_serverId` ON `address_table` (`serverId`)");
        _db.execSQL("CREATE  INDEX `index_address_table_mostWantedId` ON `address_table` (`mostWantedId`)");
        // Base row for the article family. news_release, event, missing_person and investigation
        // reuse its id as both primary key and foreign key, so each holds at most one row per
        // article. article_location, article_image and article_attachment hang many rows off
        // articleId. Deleting article a1 removes the a1 row in each subtype table and every child
        // row whose articleId is a1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `title` TEXT NOT NULL, `published` INTEGER NOT NULL, `publishAt` TEXT, `sortBy` TEXT, `featured` INTEGER NOT NULL, `category` TEXT NOT NULL, `iconId` TEXT, `iconUrl` TEXT, `imageId` TEXT, `imageUrl` TEXT, `detailUpdatedAt` TEXT NOT NULL, `followed` INTEGER NOT NULL, `hasLocations` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index on the nullable TEXT sortBy supports ordered lists. In ascending SQLite order,
        // rows with NULL sortBy come first.
        _db.execSQL("CREATE  INDEX `index_article_sortBy` ON `article` (`sortBy`)");
        // The foreign key sits on the primary key itself, so with enforcement on, a news_release
        // row can only be written once an article row with the same id exists. Insert the article
        // first, or the write is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_release` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `html` TEXT, `marketingName` TEXT, `marketingPhone` TEXT, `marketingEmail` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike investigation, event requires address, city, state, postalCode, latitude and
        // longitude as NOT NULL TEXT. startAt and endAt may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `html` TEXT, `marketingName` TEXT, `marketingPhone` TEXT, `marketingEmail` TEXT, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `startAt` TEXT, `endAt` TEXT, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Most descriptive columns here are NOT NULL, and located is an INTEGER flag. Only the six
        // text fields from identifyingMarks through detectivePhoneNumber are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `missing_person` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `age` TEXT NOT NULL, `gender` TEXT NOT NULL, `located` INTEGER NOT NULL, `lastSeen` TEXT NOT NULL, `height` TEXT NOT NULL, `weight` TEXT NOT NULL, `hairColor` TEXT NOT NULL, `eyeColor` TEXT NOT NULL, `race` TEXT NOT NULL, `clothing` TEXT NOT NULL, `identifyingMarks` TEXT, `vehicle` TEXT, `additionalInformation` TEXT, `investigatingAgency` TEXT, `updates` TEXT, `detectivePhoneNumber` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Every location field is optional here, so an investigation can be stored with no address
        // or coordinates at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `investigation` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `html` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT, `latitude` TEXT, `longitude` TEXT, `detectivePhoneNumber` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Links an article to a location by id, but only articleId is a foreign key. locationId is
        // NOT NULL yet unchecked against location_table, so deleting a location leaves these links
        // in place, while deleting the article removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_location` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `locationId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_article_location_articleId` ON `article_location` (`articleId`)");
        // Image rows allow NULL extension and mimeType. article_attachment below makes both NOT
        // NULL, so an insert that omits them works for images but fails for attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_image` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT, `mimeType` TEXT, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_article_image_articleId` ON `article_image` (`articleId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_attachment` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_article_attachment_articleId` ON `article_attachment` (`articleId`)");
        // Keyed by uuid, with no foreign key and no index. locationId is not tied to
        // location_table, so a follow outlives the location it names. synced is an INTEGER flag
        // that is always present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_follow` (`uuid` TEXT NOT NULL, `synced` INTEGER NOT NULL, `topicName` TEXT NOT NULL, `locationId` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // identifier has a non-unique index, so several content rows may share one identifier, and
        // a lookup by it can return more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `title` TEXT, `html` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `detailUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_content_identifier` ON `content` (`identifier`)");
        // content_link, content_image and content_icon each cascade from content.id through
        // contentId and each has its own contentId index. Deleting one content row clears its rows
        // in all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_link` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`contentId`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_content_link_contentId` ON `content_link` (`contentId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_image` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT, `mimeType` TEXT, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contentId`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_content_image_contentId` ON `content_image` (`contentId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_icon` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT, `mimeType` TEXT, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contentId`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_content_icon_contentId` ON `content_icon` (`contentId`)");
        // cold_case stands on its own rather than as an article subtype. It carries its own
        // published, publishAt, sortBy and address fields, and its children live in
        // cold_case_image and cold_case_attachment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cold_case` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `html` TEXT, `headerImageId` TEXT, `headerImageUrl` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `published` INTEGER NOT NULL, `publishAt` TEXT, `sortBy` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT, `latitude` TEXT, `longitude` TEXT, `detailUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_cold_case_sortBy` ON `cold_case` (`sortBy`)");
        // Like article_image and article_attachment, the two cold-case child tables differ only in
        // whether extension and mimeType may be NULL (allowed here, required in the attachment
        // table).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cold_case_image` (`id` TEXT NOT NULL, `coldCaseId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT, `mimeType` TEXT, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`coldCaseId`) REFERENCES `cold_case`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_cold_case_image_coldCaseId` ON `cold_case_image` (`coldCaseId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cold_case_attachment` (`id` TEXT NOT NULL, `coldCaseId` TEXT NOT NULL, `url` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `caption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`coldCaseId`) REFERENCES `cold_case`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_cold_case_attachment_coldCaseId` ON `cold_case_attachment` (`coldCaseId`)");
        // Holds the identity hash the open helper reads on later opens. It is absent from the
        // drop, clear and tracker lists, so it survives dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row under the fixed id, so rerunning creation overwrites the
        // stored hash instead of failing on the primary key. The value must equal the first hash
        // passed to RoomOpenHelper, or opening the file is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3353ecea4d44e742d5d0443169747952\")");
      }

      // Removes the twenty-two app tables, and SQLite drops each table's indices along with it. It
      // is used when the schema is rebuilt destructively, after which createAllTables runs again.
      // IF EXISTS lets it run on a file where some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Parents are dropped before their children. With foreign keys on, SQLite first deletes a
        // parent's rows when dropping it, and that delete cascades into child tables that are then
        // dropped in turn.
        _db.execSQL("DROP TABLE IF EXISTS `location_table`");
        _db.execSQL("DROP TABLE IF EXISTS `region_table`");
        _db.execSQL("DROP TABLE IF EXISTS `county_table`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_table`");
        _db.execSQL("DROP TABLE IF EXISTS `most_wanted_table`");
        _db.execSQL("DROP TABLE IF EXISTS `address_table`");
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        _db.execSQL("DROP TABLE IF EXISTS `news_release`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `missing_person`");
        _db.execSQL("DROP TABLE IF EXISTS `investigation`");
        _db.execSQL("DROP TABLE IF EXISTS `article_location`");
        _db.execSQL("DROP TABLE IF EXISTS `article_image`");
        _db.execSQL("DROP TABLE IF EXISTS `article_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `location_follow`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `content_link`");
        _db.execSQL("DROP TABLE IF EXISTS `content_image`");
        _db.execSQL("DROP TABLE IF EXISTS `content_icon`");
        _db.execSQL("DROP TABLE IF EXISTS `cold_case`");
        _db.execSQL("DROP TABLE IF EXISTS `cold_case_image`");
        _db.execSQL("DROP TABLE IF EXISTS `cold_case_attachment`");
      }

      // Runs after createAllTables on a new file and forwards to each builder-registered callback
      // in list order. mCallbacks is null when none were registered, which the check guards
      // against.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once, so a callback that appends to mCallbacks during this loop is
          // not called in the same pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration, and the order of steps matters.
      // mDatabase is set first so the superclass has a connection, and foreign keys are enabled
      // before anything writes. The tracker is then set up on this connection. Only after that do
      // user callbacks run, so they see cascades active and change tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's bookkeeping on this connection so that later writes to the
        // tracked tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // The callbacks run with a null check and a cached size, the same way as in onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied to an existing file. For each of the twenty-two
      // tables it builds the expected TableInfo (columns, foreign keys and indices) from the same
      // definitions createAllTables uses. It reads the actual shape with TableInfo.read and throws
      // on the first table that differs, so an incomplete migration stops the open before any DAO
      // meets a missing or mistyped column. Any edit to a CREATE statement needs the matching edit
      // here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 22 matches the number of columns put below. Each Column records the name, the
        // declared type, whether it is NOT NULL, and its position in the primary key (1 for the
        // key column, 0 for all others).
        final HashMap<String, TableInfo.Column> _columnsLocationTable = new HashMap<String, TableInfo.Column>(22);
        // Position 1 and NOT NULL here correspond to PRIMARY KEY(`localId`) and TEXT NOT NULL in
        // createAllTables. If a migration built the table with a different key, this entry would
        // not match.
        _columnsLocationTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsLocationTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0));
        _columnsLocationTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocationTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsLocationTable.put("isHeadquarters", new TableInfo.Column("isHeadquarters", "INTEGER", true, 0));
        _columnsLocationTable.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0));
        _columnsLocationTable.put("regionNumber", new TableInfo.Column("regionNumber", "INTEGER", true, 0));
        _columnsLocationTable.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0));
        _columnsLocationTable.put("ori", new TableInfo.Column("ori", "TEXT", false, 0));
        _columnsLocationTable.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsLocationTable.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsLocationTable.put("stateAbbr", new TableInfo.Column("stateAbbr", "TEXT", false, 0));
        _columnsLocationTable.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsLocationTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsLocationTable.put("faxNumber", new TableInfo.Column("faxNumber", "TEXT", false, 0));
        _columnsLocationTable.put("hours", new TableInfo.Column("hours", "TEXT", false, 0));
        _columnsLocationTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsLocationTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsLocationTable.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0));
        _columnsLocationTable.put("regionId", new TableInfo.Column("regionId", "TEXT", false, 0));
        _columnsLocationTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsLocationTable.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0));
        // An empty set means location_table must carry no foreign keys on disk. A migration that
        // added one would fail this check even with the columns right.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        // Index entries give the name, uniqueness (false for all indices in this schema) and the
        // indexed columns. The names must match the CREATE INDEX statements exactly.
        final HashSet<TableInfo.Index> _indicesLocationTable = new HashSet<TableInfo.Index>(2);
        _indicesLocationTable.add(new TableInfo.Index("index_location_table_serverId", false, Arrays.asList("serverId")));
        _indicesLocationTable.add(new TableInfo.Index("index_location_table_sortOrder", false, Arrays.asList("sortOrder")));
        // Worked case: if a migration forgot to add `followed`, TableInfo.read yields 21 columns
        // against the expected 22. equals is then false, and the exception prints both
        // descriptions, so the gap shows in the Found block.
        final TableInfo _infoLocationTable = new TableInfo("location_table", _columnsLocationTable, _foreignKeysLocationTable, _indicesLocationTable);
        final TableInfo _existingLocationTable = TableInfo.read(_db, "location_table");
        // The comparison runs against whatever is on disk. A table missing entirely reads back
        // with no columns and fails here too.
        if (! _infoLocationTable.equals(_existingLocationTable)) {
          // The message names the table and the model class it maps to, so the failing entity can
          // be located without reading the stack.
          throw new IllegalStateException("Migration didn't properly handle location_table(com.gw.som.msp.models.location.Location).\n"
                  + " Expected:\n" + _infoLocationTable + "\n"
                  + " Found:\n" + _existingLocationTable);
        }
        // region_table expects four columns, no foreign keys and no indices, matching its bare
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRegionTable = new HashMap<String, TableInfo.Column>(4);
        _columnsRegionTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsRegionTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0));
        _columnsRegionTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsRegionTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionTable = new TableInfo("region_table", _columnsRegionTable, _foreignKeysRegionTable, _indicesRegionTable);
        final TableInfo _existingRegionTable = TableInfo.read(_db, "region_table");
        if (! _infoRegionTable.equals(_existingRegionTable)) {
          throw new IllegalStateException("Migration didn't properly handle region_table(com.gw.som.msp.models.location.Region).\n"
                  + " Expected:\n" + _infoRegionTable + "\n"
                  + " Found:\n" + _existingRegionTable);
        }
        // county_table expects three columns, with locationId nullable (false) as in its DDL.
        final HashMap<String, TableInfo.Column> _columnsCountyTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCountyTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsCountyTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCountyTable.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountyTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. CASCADE and NO ACTION here mirror
        // the county_table DDL; a migration that wrote ON DELETE SET NULL would fail.
        _foreignKeysCountyTable.add(new TableInfo.ForeignKey("location_table", "CASCADE", "NO ACTION", Arrays.asList("locationId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesCountyTable = new HashSet<TableInfo.Index>(1);
        _indicesCountyTable.add(new TableInfo.Index("index_county_table_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoCountyTable = new TableInfo("county_table", _columnsCountyTable, _foreignKeysCountyTable, _indicesCountyTable);
        final TableInfo _existingCountyTable = TableInfo.read(_db, "county_table");
        if (! _infoCountyTable.equals(_existingCountyTable)) {
          throw new IllegalStateException("Migration didn't properly handle county_table(com.gw.som.msp.models.location.County).\n"
                  + " Expected:\n" + _infoCountyTable + "\n"
                  + " Found:\n" + _existingCountyTable);
        }
        // contact_table expects nine columns and three indices. A migration that creates the table
        // but skips one CREATE INDEX fails here.
        final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(9);
        _columnsContactTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsContactTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0));
        _columnsContactTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContactTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContactTable.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsContactTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsContactTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsContactTable.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0));
        _columnsContactTable.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactTable.add(new TableInfo.ForeignKey("location_table", "CASCADE", "NO ACTION", Arrays.asList("locationId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(3);
        _indicesContactTable.add(new TableInfo.Index("index_contact_table_serverId", false, Arrays.asList("serverId")));
        _indicesContactTable.add(new TableInfo.Index("index_contact_table_locationId", false, Arrays.asList("locationId")));
        _indicesContactTable.add(new TableInfo.Index("index_contact_table_sortOrder", false, Arrays.asList("sortOrder")));
        final TableInfo _infoContactTable = new TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final TableInfo _existingContactTable = TableInfo.read(_db, "contact_table");
        if (! _infoContactTable.equals(_existingContactTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_table(com.gw.som.msp.models.location.Contact).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        // most_wanted_table expects 23 columns, of which only localId, serverId and visible are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMostWantedTable = new HashMap<String, TableInfo.Column>(23);
        _columnsMostWantedTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsMostWantedTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0));
        _columnsMostWantedTable.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsMostWantedTable.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0));
        _columnsMostWantedTable.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsMostWantedTable.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsMostWantedTable.put("offensesShort", new TableInfo.Column("offensesShort", "TEXT", false, 0));
        _columnsMostWantedTable.put("offensesDetails", new TableInfo.Column("offensesDetails", "TEXT", false, 0));
        _columnsMostWantedTable.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsMostWantedTable.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsMostWantedTable.put("height", new TableInfo.Column("height", "TEXT", false, 0));
        _columnsMostWantedTable.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsMostWantedTable.put("hair", new TableInfo.Column("hair", "TEXT", false, 0));
        _columnsMostWantedTable.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsMostWantedTable.put("race", new TableInfo.Column("race", "TEXT", false, 0));
        _columnsMostWantedTable.put("eyes", new TableInfo.Column("eyes", "TEXT", false, 0));
        _columnsMostWantedTable.put("scarsTattoos", new TableInfo.Column("scarsTattoos", "TEXT", false, 0));
        _columnsMostWantedTable.put("vehicleDetails", new TableInfo.Column("vehicleDetails", "TEXT", false, 0));
        _columnsMostWantedTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsMostWantedTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsMostWantedTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsMostWantedTable.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0));
        _columnsMostWantedTable.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostWantedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMostWantedTable = new HashSet<TableInfo.Index>(1);
        _indicesMostWantedTable.add(new TableInfo.Index("index_most_wanted_table_serverId", false, Arrays.asList("serverId")));
        final TableInfo _infoMostWantedTable = new TableInfo("most_wanted_table", _columnsMostWantedTable, _foreignKeysMostWantedTable, _indicesMostWantedTable);
        final TableInfo _existingMostWantedTable = TableInfo.read(_db, "most_wanted_table");
        if (! _infoMostWantedTable.equals(_existingMostWantedTable)) {
          throw new IllegalStateException("Migration didn't properly handle most_wanted_table(com.gw.som.msp.models.mostWanted.MostWanted).\n"
                  + " Expected:\n" + _infoMostWantedTable + "\n"
                  + " Found:\n" + _existingMostWantedTable);
        }
        // address_table expects ten columns, one foreign key to most_wanted_table and two indices.
        final HashMap<String, TableInfo.Column> _columnsAddressTable = new HashMap<String, TableInfo.Column>(10);
        _columnsAddressTable.put("localId", new TableInfo.Column("localId", "TEXT", true, 1));
        _columnsAddressTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0));
        _columnsAddressTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAddressTable.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddressTable.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddressTable.put("stateAbbr", new TableInfo.Column("stateAbbr", "TEXT", false, 0));
        _columnsAddressTable.put("zip", new TableInfo.Column("zip", "TEXT", false, 0));
        // The declared type is compared as well, so lat created as TEXT or as nullable REAL fails
        // validation on this column alone.
        _columnsAddressTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsAddressTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsAddressTable.put("mostWantedId", new TableInfo.Column("mostWantedId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAddressTable.add(new TableInfo.ForeignKey("most_wanted_table", "CASCADE", "NO ACTION", Arrays.asList("mostWantedId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesAddressTable = new HashSet<TableInfo.Index>(2);
        _indicesAddressTable.add(new TableInfo.Index("index_address_table_serverId", false, Arrays.asList("serverId")));
        _indicesAddressTable.add(new TableInfo.Index("index_address_table_mostWantedId", false, Arrays.asList("mostWantedId")));
        final TableInfo _infoAddressTable = new TableInfo("address_table", _columnsAddressTable, _foreignKeysAddressTable, _indicesAddressTable);
        final TableInfo _existingAddressTable = TableInfo.read(_db, "address_table");
        if (! _infoAddressTable.equals(_existingAddressTable)) {
          throw new IllegalStateException("Migration didn't properly handle address_table(com.gw.som.msp.models.mostWanted.Address).\n"
                  + " Expected:\n" + _infoAddressTable + "\n"
                  + " Found:\n" + _existingAddressTable);
        }
        // article expects 16 columns and the single sortBy index, with no foreign keys of its own.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(16);
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsArticle.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsArticle.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsArticle.put("published", new TableInfo.Column("published", "INTEGER", true, 0));
        _columnsArticle.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0));
        _columnsArticle.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0));
        _columnsArticle.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        _columnsArticle.put("category", new TableInfo.Column("category", "TEXT", true, 0));
        _columnsArticle.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0));
        _columnsArticle.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsArticle.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0));
        _columnsArticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsArticle.put("detailUpdatedAt", new TableInfo.Column("detailUpdatedAt", "TEXT", true, 0));
        _columnsArticle.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0));
        _columnsArticle.put("hasLocations", new TableInfo.Column("hasLocations", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(1);
        _indicesArticle.add(new TableInfo.Index("index_article_sortBy", false, Arrays.asList("sortBy")));
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        if (! _infoArticle.equals(_existingArticle)) {
          throw new IllegalStateException("Migration didn't properly handle article(com.gw.som.msp.models.news.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // news_release expects seven columns. Only id and title are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNewsRelease = new HashMap<String, TableInfo.Column>(7);
        _columnsNewsRelease.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNewsRelease.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsNewsRelease.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsNewsRelease.put("html", new TableInfo.Column("html", "TEXT", false, 0));
        _columnsNewsRelease.put("marketingName", new TableInfo.Column("marketingName", "TEXT", false, 0));
        _columnsNewsRelease.put("marketingPhone", new TableInfo.Column("marketingPhone", "TEXT", false, 0));
        _columnsNewsRelease.put("marketingEmail", new TableInfo.Column("marketingEmail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsRelease = new HashSet<TableInfo.ForeignKey>(1);
        // Both the local and the referenced column are id, the one-to-one link to article
        // described at its CREATE statement.
        _foreignKeysNewsRelease.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNewsRelease = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsRelease = new TableInfo("news_release", _columnsNewsRelease, _foreignKeysNewsRelease, _indicesNewsRelease);
        final TableInfo _existingNewsRelease = TableInfo.read(_db, "news_release");
        if (! _infoNewsRelease.equals(_existingNewsRelease)) {
          throw new IllegalStateException("Migration didn't properly handle news_release(com.gw.som.msp.models.news.NewsRelease).\n"
                  + " Expected:\n" + _infoNewsRelease + "\n"
                  + " Found:\n" + _existingNewsRelease);
        }
        // event expects 14 columns. The address and coordinate fields are NOT NULL here, unlike in
        // investigation.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsEvent.put("html", new TableInfo.Column("html", "TEXT", false, 0));
        _columnsEvent.put("marketingName", new TableInfo.Column("marketingName", "TEXT", false, 0));
        _columnsEvent.put("marketingPhone", new TableInfo.Column("marketingPhone", "TEXT", false, 0));
        _columnsEvent.put("marketingEmail", new TableInfo.Column("marketingEmail", "TEXT", false, 0));
        _columnsEvent.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsEvent.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsEvent.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsEvent.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0));
        _columnsEvent.put("startAt", new TableInfo.Column("startAt", "TEXT", false, 0));
        _columnsEvent.put("endAt", new TableInfo.Column("endAt", "TEXT", false, 0));
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEvent.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          throw new IllegalStateException("Migration didn't properly handle event(com.gw.som.msp.models.news.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // missing_person expects 19 columns: 13 NOT NULL and the last six optional.
        final HashMap<String, TableInfo.Column> _columnsMissingPerson = new HashMap<String, TableInfo.Column>(19);
        _columnsMissingPerson.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMissingPerson.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsMissingPerson.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsMissingPerson.put("age", new TableInfo.Column("age", "TEXT", true, 0));
        _columnsMissingPerson.put("gender", new TableInfo.Column("gender", "TEXT", true, 0));
        _columnsMissingPerson.put("located", new TableInfo.Column("located", "INTEGER", true, 0));
        _columnsMissingPerson.put("lastSeen", new TableInfo.Column("lastSeen", "TEXT", true, 0));
        _columnsMissingPerson.put("height", new TableInfo.Column("height", "TEXT", true, 0));
        _columnsMissingPerson.put("weight", new TableInfo.Column("weight", "TEXT", true, 0));
        _columnsMissingPerson.put("hairColor", new TableInfo.Column("hairColor", "TEXT", true, 0));
        _columnsMissingPerson.put("eyeColor", new TableInfo.Column("eyeColor", "TEXT", true, 0));
        _columnsMissingPerson.put("race", new TableInfo.Column("race", "TEXT", true, 0));
        _columnsMissingPerson.put("clothing", new TableInfo.Column("clothing", "TEXT", true, 0));
        _columnsMissingPerson.put("identifyingMarks", new TableInfo.Column("identifyingMarks", "TEXT", false, 0));
        _columnsMissingPerson.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0));
        _columnsMissingPerson.put("additionalInformation", new TableInfo.Column("additionalInformation", "TEXT", false, 0));
        _columnsMissingPerson.put("investigatingAgency", new TableInfo.Column("investigatingAgency", "TEXT", false, 0));
        _columnsMissingPerson.put("updates", new TableInfo.Column("updates", "TEXT", false, 0));
        _columnsMissingPerson.put("detectivePhoneNumber", new TableInfo.Column("detectivePhoneNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissingPerson = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMissingPerson.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMissingPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissingPerson = new TableInfo("missing_person", _columnsMissingPerson, _foreignKeysMissingPerson, _indicesMissingPerson);
        final TableInfo _existingMissingPerson = TableInfo.read(_db, "missing_person");
        if (! _infoMissingPerson.equals(_existingMissingPerson)) {
          throw new IllegalStateException("Migration didn't properly handle missing_person(com.gw.som.msp.models.news.MissingPerson).\n"
                  + " Expected:\n" + _infoMissingPerson + "\n"
                  + " Found:\n" + _existingMissingPerson);
        }
        // investigation expects ten columns, all nullable except id and title.
        final HashMap<String, TableInfo.Column> _columnsInvestigation = new HashMap<String, TableInfo.Column>(10);
        _columnsInvestigation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInvestigation.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsInvestigation.put("html", new TableInfo.Column("html", "TEXT", false, 0));
        _columnsInvestigation.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsInvestigation.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsInvestigation.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsInvestigation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsInvestigation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsInvestigation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsInvestigation.put("detectivePhoneNumber", new TableInfo.Column("detectivePhoneNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestigation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInvestigation.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInvestigation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestigation = new TableInfo("investigation", _columnsInvestigation, _foreignKeysInvestigation, _indicesInvestigation);
        final TableInfo _existingInvestigation = TableInfo.read(_db, "investigation");
        if (! _infoInvestigation.equals(_existingInvestigation)) {
          throw new IllegalStateException("Migration didn't properly handle investigation(com.gw.som.msp.models.news.Investigation).\n"
                  + " Expected:\n" + _infoInvestigation + "\n"
                  + " Found:\n" + _existingInvestigation);
        }
        // article_location expects three columns, one foreign key and one index.
        final HashMap<String, TableInfo.Column> _columnsArticleLocation = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsArticleLocation.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0));
        // locationId is NOT NULL but has no foreign key, matching the DDL, so only articleId
        // appears in the key set below.
        _columnsArticleLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleLocation.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleLocation = new HashSet<TableInfo.Index>(1);
        _indicesArticleLocation.add(new TableInfo.Index("index_article_location_articleId", false, Arrays.asList("articleId")));
        final TableInfo _infoArticleLocation = new TableInfo("article_location", _columnsArticleLocation, _foreignKeysArticleLocation, _indicesArticleLocation);
        final TableInfo _existingArticleLocation = TableInfo.read(_db, "article_location");
        if (! _infoArticleLocation.equals(_existingArticleLocation)) {
          throw new IllegalStateException("Migration didn't properly handle article_location(com.gw.som.msp.models.news.ArticleLocation).\n"
                  + " Expected:\n" + _infoArticleLocation + "\n"
                  + " Found:\n" + _existingArticleLocation);
        }
        // article_image expects seven columns, with extension and mimeType nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleImage = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleImage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsArticleImage.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0));
        _columnsArticleImage.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsArticleImage.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsArticleImage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsArticleImage.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0));
        _columnsArticleImage.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleImage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleImage = new HashSet<TableInfo.Index>(1);
        _indicesArticleImage.add(new TableInfo.Index("index_article_image_articleId", false, Arrays.asList("articleId")));
        final TableInfo _infoArticleImage = new TableInfo("article_image", _columnsArticleImage, _foreignKeysArticleImage, _indicesArticleImage);
        final TableInfo _existingArticleImage = TableInfo.read(_db, "article_image");
        if (! _infoArticleImage.equals(_existingArticleImage)) {
          throw new IllegalStateException("Migration didn't properly handle article_image(com.gw.som.msp.models.news.ArticleImage).\n"
                  + " Expected:\n" + _infoArticleImage + "\n"
                  + " Found:\n" + _existingArticleImage);
        }
        // article_attachment has the same columns as article_image, but with stricter null rules.
        final HashMap<String, TableInfo.Column> _columnsArticleAttachment = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsArticleAttachment.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0));
        _columnsArticleAttachment.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsArticleAttachment.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        // extension and mimeType are NOT NULL for attachments but nullable for article images.
        // Keep the DDL and these flags aligned in both tables.
        _columnsArticleAttachment.put("extension", new TableInfo.Column("extension", "TEXT", true, 0));
        _columnsArticleAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0));
        _columnsArticleAttachment.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleAttachment.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleAttachment = new HashSet<TableInfo.Index>(1);
        _indicesArticleAttachment.add(new TableInfo.Index("index_article_attachment_articleId", false, Arrays.asList("articleId")));
        final TableInfo _infoArticleAttachment = new TableInfo("article_attachment", _columnsArticleAttachment, _foreignKeysArticleAttachment, _indicesArticleAttachment);
        final TableInfo _existingArticleAttachment = TableInfo.read(_db, "article_attachment");
        if (! _infoArticleAttachment.equals(_existingArticleAttachment)) {
          throw new IllegalStateException("Migration didn't properly handle article_attachment(com.gw.som.msp.models.news.ArticleAttachment).\n"
                  + " Expected:\n" + _infoArticleAttachment + "\n"
                  + " Found:\n" + _existingArticleAttachment);
        }
        // location_follow expects four NOT NULL columns and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsLocationFollow = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationFollow.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsLocationFollow.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
        _columnsLocationFollow.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0));
        _columnsLocationFollow.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationFollow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationFollow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationFollow = new TableInfo("location_follow", _columnsLocationFollow, _foreignKeysLocationFollow, _indicesLocationFollow);
        final TableInfo _existingLocationFollow = TableInfo.read(_db, "location_follow");
        if (! _infoLocationFollow.equals(_existingLocationFollow)) {
          throw new IllegalStateException("Migration didn't properly handle location_follow(com.gw.som.msp.models.location.LocationFollow).\n"
                  + " Expected:\n" + _infoLocationFollow + "\n"
                  + " Found:\n" + _existingLocationFollow);
        }
        // content expects seven columns and the non-unique identifier index. Only title may be
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(7);
        _columnsContent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsContent.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContent.put("html", new TableInfo.Column("html", "TEXT", true, 0));
        _columnsContent.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsContent.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
        _columnsContent.put("detailUpdatedAt", new TableInfo.Column("detailUpdatedAt", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(1);
        _indicesContent.add(new TableInfo.Index("index_content_identifier", false, Arrays.asList("identifier")));
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle content(com.gw.som.msp.models.content.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // content_link expects six NOT NULL columns and a cascade from content.
        final HashMap<String, TableInfo.Column> _columnsContentLink = new HashMap<String, TableInfo.Column>(6);
        _columnsContentLink.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsContentLink.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0));
        _columnsContentLink.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsContentLink.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        _columnsContentLink.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsContentLink.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentLink.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("contentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentLink = new HashSet<TableInfo.Index>(1);
        _indicesContentLink.add(new TableInfo.Index("index_content_link_contentId", false, Arrays.asList("contentId")));
        final TableInfo _infoContentLink = new TableInfo("content_link", _columnsContentLink, _foreignKeysContentLink, _indicesContentLink);
        final TableInfo _existingContentLink = TableInfo.read(_db, "content_link");
        if (! _infoContentLink.equals(_existingContentLink)) {
          throw new IllegalStateException("Migration didn't properly handle content_link(com.gw.som.msp.models.content.ContentLink).\n"
                  + " Expected:\n" + _infoContentLink + "\n"
                  + " Found:\n" + _existingContentLink);
        }
        // content_image expects seven columns, with extension, mimeType and caption nullable.
        final HashMap<String, TableInfo.Column> _columnsContentImage = new HashMap<String, TableInfo.Column>(7);
        _columnsContentImage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsContentImage.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0));
        _columnsContentImage.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsContentImage.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsContentImage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsContentImage.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0));
        _columnsContentImage.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentImage.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("contentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentImage = new HashSet<TableInfo.Index>(1);
        _indicesContentImage.add(new TableInfo.Index("index_content_image_contentId", false, Arrays.asList("contentId")));
        final TableInfo _infoContentImage = new TableInfo("content_image", _columnsContentImage, _foreignKeysContentImage, _indicesContentImage);
        final TableInfo _existingContentImage = TableInfo.read(_db, "content_image");
        if (! _infoContentImage.equals(_existingContentImage)) {
          throw new IllegalStateException("Migration didn't properly handle content_image(com.gw.som.msp.models.content.ContentImage).\n"
                  + " Expected:\n" + _infoContentImage + "\n"
                  + " Found:\n" + _existingContentImage);
        }
        // content_icon is checked with the same shape as content_image, but under its own table
        // and index names.
        final HashMap<String, TableInfo.Column> _columnsContentIcon = new HashMap<String, TableInfo.Column>(7);
        _columnsContentIcon.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsContentIcon.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0));
        _columnsContentIcon.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsContentIcon.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsContentIcon.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsContentIcon.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0));
        _columnsContentIcon.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentIcon = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentIcon.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("contentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentIcon = new HashSet<TableInfo.Index>(1);
        _indicesContentIcon.add(new TableInfo.Index("index_content_icon_contentId", false, Arrays.asList("contentId")));
        final TableInfo _infoContentIcon = new TableInfo("content_icon", _columnsContentIcon, _foreignKeysContentIcon, _indicesContentIcon);
        final TableInfo _existingContentIcon = TableInfo.read(_db, "content_icon");
        if (! _infoContentIcon.equals(_existingContentIcon)) {
          throw new IllegalStateException("Migration didn't properly handle content_icon(com.gw.som.msp.models.content.ContentIcon).\n"
                  + " Expected:\n" + _infoContentIcon + "\n"
                  + " Found:\n" + _existingContentIcon);
        }
        // cold_case expects 17 columns and the sortBy index, with no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsColdCase = new HashMap<String, TableInfo.Column>(17);
        _columnsColdCase.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsColdCase.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsColdCase.put("html", new TableInfo.Column("html", "TEXT", false, 0));
        _columnsColdCase.put("headerImageId", new TableInfo.Column("headerImageId", "TEXT", false, 0));
        _columnsColdCase.put("headerImageUrl", new TableInfo.Column("headerImageUrl", "TEXT", false, 0));
        _columnsColdCase.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsColdCase.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
        _columnsColdCase.put("published", new TableInfo.Column("published", "INTEGER", true, 0));
        _columnsColdCase.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0));
        _columnsColdCase.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0));
        _columnsColdCase.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsColdCase.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsColdCase.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsColdCase.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsColdCase.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsColdCase.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsColdCase.put("detailUpdatedAt", new TableInfo.Column("detailUpdatedAt", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColdCase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColdCase = new HashSet<TableInfo.Index>(1);
        _indicesColdCase.add(new TableInfo.Index("index_cold_case_sortBy", false, Arrays.asList("sortBy")));
        final TableInfo _infoColdCase = new TableInfo("cold_case", _columnsColdCase, _foreignKeysColdCase, _indicesColdCase);
        final TableInfo _existingColdCase = TableInfo.read(_db, "cold_case");
        if (! _infoColdCase.equals(_existingColdCase)) {
          throw new IllegalStateException("Migration didn't properly handle cold_case(com.gw.som.msp.models.cold_cases.ColdCase).\n"
                  + " Expected:\n" + _infoColdCase + "\n"
                  + " Found:\n" + _existingColdCase);
        }
        // cold_case_image expects seven columns and a cascade from cold_case through coldCaseId.
        final HashMap<String, TableInfo.Column> _columnsColdCaseImage = new HashMap<String, TableInfo.Column>(7);
        _columnsColdCaseImage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsColdCaseImage.put("coldCaseId", new TableInfo.Column("coldCaseId", "TEXT", true, 0));
        _columnsColdCaseImage.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsColdCaseImage.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsColdCaseImage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsColdCaseImage.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0));
        _columnsColdCaseImage.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColdCaseImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysColdCaseImage.add(new TableInfo.ForeignKey("cold_case", "CASCADE", "NO ACTION", Arrays.asList("coldCaseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesColdCaseImage = new HashSet<TableInfo.Index>(1);
        _indicesColdCaseImage.add(new TableInfo.Index("index_cold_case_image_coldCaseId", false, Arrays.asList("coldCaseId")));
        final TableInfo _infoColdCaseImage = new TableInfo("cold_case_image", _columnsColdCaseImage, _foreignKeysColdCaseImage, _indicesColdCaseImage);
        final TableInfo _existingColdCaseImage = TableInfo.read(_db, "cold_case_image");
        if (! _infoColdCaseImage.equals(_existingColdCaseImage)) {
          throw new IllegalStateException("Migration didn't properly handle cold_case_image(com.gw.som.msp.models.cold_cases.ColdCaseImage).\n"
                  + " Expected:\n" + _infoColdCaseImage + "\n"
                  + " Found:\n" + _existingColdCaseImage);
        }
        // This is the last check. Reaching the end without throwing means every table matched, and
        // the open goes on to onOpen.
        final HashMap<String, TableInfo.Column> _columnsColdCaseAttachment = new HashMap<String, TableInfo.Column>(7);
        _columnsColdCaseAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsColdCaseAttachment.put("coldCaseId", new TableInfo.Column("coldCaseId", "TEXT", true, 0));
        _columnsColdCaseAttachment.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsColdCaseAttachment.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsColdCaseAttachment.put("extension", new TableInfo.Column("extension", "TEXT", true, 0));
        _columnsColdCaseAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0));
        _columnsColdCaseAttachment.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColdCaseAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysColdCaseAttachment.add(new TableInfo.ForeignKey("cold_case", "CASCADE", "NO ACTION", Arrays.asList("coldCaseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesColdCaseAttachment = new HashSet<TableInfo.Index>(1);
        _indicesColdCaseAttachment.add(new TableInfo.Index("index_cold_case_attachment_coldCaseId", false, Arrays.asList("coldCaseId")));
        final TableInfo _infoColdCaseAttachment = new TableInfo("cold_case_attachment", _columnsColdCaseAttachment, _foreignKeysColdCaseAttachment, _indicesColdCaseAttachment);
        final TableInfo _existingColdCaseAttachment = TableInfo.read(_db, "cold_case_attachment");
        if (! _infoColdCaseAttachment.equals(_existingColdCaseAttachment)) {
          throw new IllegalStateException("Migration didn't properly handle cold_case_attachment(com.gw.som.msp.models.cold_cases.ColdCaseAttachment).\n"
                  + " Expected:\n" + _infoColdCaseAttachment + "\n"
                  + " Found:\n" + _existingColdCaseAttachment);
        }
      }
    }, "3353ecea4d44e742d5d0443169747952", "01e6da6f96544acac1f9a0e07ef5da47");
    // Bundles the application context, the file name and the RoomOpenHelper callback. The helper
    // built from this config runs creation, migration, validation and onOpen through that callback
    // when a connection is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the tables whose changes observers can be told about.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables listed here are tracked. A table added to createAllTables must also be added
    // here, or changes to it are never reported. The list matches the twenty-two app tables and
    // leaves out room_master_table.
    return new InvalidationTracker(this, "location_table","region_table","county_table","contact_table","most_wanted_table","address_table","article","news_release","event","missing_person","investigation","article_location","article_image","article_attachment","location_follow","content","content_link","content_image","content_icon","cold_case","cold_case_image","cold_case_attachment");
  }

  /**
   * Empties every app table in one transaction, keeping the schema and room_master_table, then
   * compacts the file. It must be called off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is treated as available from Lollipop (API 21) on. Older platforms
    // instead switch foreign keys off around the deletes.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // Runs before beginTransaction because SQLite ignores a change to foreign_keys while a
      // transaction is open, so switching it off later would have no effect.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share this transaction, so other connections see either the full contents or
      // empty tables, never a half-cleared state.
      super.beginTransaction();
      // Set after beginTransaction because SQLite resets defer_foreign_keys at each commit or
      // rollback. Deferring checks to commit lets tables be emptied in any order, since by then
      // every table is empty and no reference dangles.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parents are deleted before their children. With enforcement on, deleting location_table
      // rows already cascades into county_table and contact_table, so the explicit deletes that
      // follow find little left. They still clear rows with NULL or unlinked references, such as
      // counties with no locationId.
      _db.execSQL("DELETE FROM `location_table`");
      _db.execSQL("DELETE FROM `region_table`");
      _db.execSQL("DELETE FROM `county_table`");
      _db.execSQL("DELETE FROM `contact_table`");
      _db.execSQL("DELETE FROM `most_wanted_table`");
      _db.execSQL("DELETE FROM `address_table`");
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `news_release`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `missing_person`");
      _db.execSQL("DELETE FROM `investigation`");
      _db.execSQL("DELETE FROM `article_location`");
      _db.execSQL("DELETE FROM `article_image`");
      _db.execSQL("DELETE FROM `article_attachment`");
      // location_follow, region_table and the locationId side of article_location have no cascade
      // path, so only these explicit deletes empty them.
      _db.execSQL("DELETE FROM `location_follow`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `content_link`");
      _db.execSQL("DELETE FROM `content_image`");
      _db.execSQL("DELETE FROM `content_icon`");
      _db.execSQL("DELETE FROM `cold_case`");
      _db.execSQL("DELETE FROM `cold_case_image`");
      _db.execSQL("DELETE FROM `cold_case_attachment`");
      // Success is marked only after all 22 deletes. If any delete throws, endTransaction in the
      // finally block rolls everything back and no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and the cleanup below runs either way.
      super.endTransaction();
      // Restores enforcement on older platforms even when a delete threw, so the connection is not
      // left with foreign keys off.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the freed pages are in the main file before
      // VACUUM. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, the step is skipped and the file keeps its size until a later VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked lazy creation. The unsynchronized read returns an existing DAO without
   * locking. On first use the lock on this database instance is taken and the field rechecked, so
   * two threads racing on the first call both receive the same LocationDao_Impl.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      // The monitor is this database object, shared by all six getters, so only one DAO is being
      // constructed at a time.
      synchronized(this) {
        // The recheck matters: a thread that waited on the lock finds the DAO another thread just
        // built and returns that one instead of making a second.
        if(_locationDao == null) {
          // The DAO is built with this database instance and is cached for the instance's
          // lifetime.
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Same double-checked pattern as locationDao(), caching one FollowDao_Impl per database
   * instance.
   */
  @Override
  public FollowDao followDao() {
    if (_followDao != null) {
      return _followDao;
    } else {
      synchronized(this) {
        if(_followDao == null) {
          _followDao = new FollowDao_Impl(this);
        }
        return _followDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one MostWantedDao_Impl per database instance.
   */
  @Override
  public MostWantedDao mostWantedDao() {
    if (_mostWantedDao != null) {
      return _mostWantedDao;
    } else {
      synchronized(this) {
        if(_mostWantedDao == null) {
          _mostWantedDao = new MostWantedDao_Impl(this);
        }
        return _mostWantedDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one ArticleDao_Impl per database instance.
   */
  @Override
  public ArticleDao articles() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one ContentDao_Impl per database instance.
   */
  @Override
  public ContentDao content() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching one ColdCaseDao_Impl per database instance.
   */
  @Override
  public ColdCaseDao coldCases() {
    if (_coldCaseDao != null) {
      return _coldCaseDao;
    } else {
      synchronized(this) {
        if(_coldCaseDao == null) {
          _coldCaseDao = new ColdCaseDao_Impl(this);
        }
        return _coldCaseDao;
      }
    }
  }
}
