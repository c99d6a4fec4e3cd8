/*
 * Reads and writes the location_follow, location_table and article tables of a Room database
 * through prepared SQLite statements. The constructor builds one insert adapter, two update
 * adapters and one shared delete statement, and the write methods each run theirs inside a
 * transaction that is marked successful only after the statement returns without throwing. The
 * read methods bind their one argument into a pooled RoomSQLiteQuery, map cursor columns by name
 * into LocationFollow, Location or Article objects, and close the cursor and release the query in
 * finally blocks. toggleFollow runs the superclass logic inside a transaction, so database work it
 * does on this same database commits or rolls back as one unit.
 */
package com.gw.som.msp.database.follow;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.gw.som.msp.database.SqlConverters;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.LocationFollow;
import com.gw.som.msp.models.news.Article;
import com.gw.som.msp.models.news.ArticleCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter fields are declared as raw types, so their typed insert and handle calls are
 * unchecked; the suppression covers those calls for the whole class.
 */
@SuppressWarnings("unchecked")
public class FollowDao_Impl extends FollowDao {
    /**
     * Database that every statement and query here runs against, and whose beginTransaction and
     * endTransaction calls bracket each write and the article read.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO; insert(follow) binds the four LocationFollow fields into the INSERT OR
     * IGNORE statement below and executes it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLocationFollow;

    /**
     * Built once per DAO; handle(article) binds an Article into the UPDATE below, which finds the
     * row to change by its id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfArticle;

    /**
     * Built once per DAO; handle(location) binds a Location into the UPDATE below, which finds the
     * row by localId, not by serverId.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocation;

    /**
     * One reusable DELETE statement; each use must pair acquire with release, as deleteFollow does
     * in its finally block, so the statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFollow;

    /**
     * Only creates the statement objects and runs no SQL; each adapter prepares its statement from
     * createQuery when it is first used.
     */
    public FollowDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationFollow = new EntityInsertionAdapter<LocationFollow>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means an insert that collides with a unique or primary-key constraint
                // on location_follow is skipped without an exception, so the existing row stays
                // unchanged and saveFollow still commits.
                return "INSERT OR IGNORE INTO `location_follow`(`uuid`,`synced`,`topicName`,`locationId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationFollow value) {
                // Bind positions follow the column list in the INSERT text: 1 uuid, 2 synced, 3
                // topicName, 4 locationId. Null strings are bound with bindNull because Android's
                // bindString rejects a null value with an exception.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // synced is stored as an integer, true as 1 and false as 0; getFollowedLocation
                // turns any nonzero value back into true.
                stmt.bindLong(2, value.getSynced() ? 1L : 0L);
                if (value.getTopicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTopicName());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocationId());
                }
            }
        };
        this.__updateAdapterOfArticle = new EntityDeletionOrUpdateAdapter<Article>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation throw and undo this statement;
                // inside updateArticle the transaction is then not marked successful, so
                // endTransaction rolls it back. The id appears both in SET and in WHERE, 17
                // placeholders in all.
                return "UPDATE OR ABORT `article` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`published` = ?,`publishAt` = ?,`sortBy` = ?,`featured` = ?,`category` = ?,`iconId` = ?,`iconUrl` = ?,`imageId` = ?,`imageUrl` = ?,`detailUpdatedAt` = ?,`followed` = ?,`hasLocations` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Article value) {
                // Position 1 is the SET value for id; position 17 at the end repeats the same id
                // for the WHERE clause.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                // Dates are stored as the strings SqlConverters.dateToString produces; when it
                // returns null the column is set to SQL NULL.
                _tmp = SqlConverters.dateToString(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = SqlConverters.dateToString(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                // published is written as 1 or 0, and fetchAllArticlesByLocation only returns rows
                // where it equals 1, so updating an article with published false removes it from
                // that list.
                stmt.bindLong(5, value.getPublished() ? 1L : 0L);
                final String _tmp_2;
                _tmp_2 = SqlConverters.dateToString(value.getPublishAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = SqlConverters.dateToString(value.getSortBy());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                stmt.bindLong(8, value.getFeatured() ? 1L : 0L);
                final String _tmp_4;
                // The category is stored as the string categoryToString returns, and
                // fetchAllArticlesByLocation turns it back into an ArticleCategory with
                // SqlConverters.fromString.
                _tmp_4 = SqlConverters.categoryToString(value.getCategory());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_4);
                }
                if (value.getIconId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIconId());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIconUrl());
                }
                if (value.getImageId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getImageId());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
                final String _tmp_5;
                _tmp_5 = SqlConverters.dateToString(value.getDetailUpdatedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
                stmt.bindLong(15, value.getFollowed() ? 1L : 0L);
                stmt.bindLong(16, value.getHasLocations() ? 1L : 0L);
                // Position 17 fills WHERE id = ? with the same id as position 1, so the id itself
                // never changes. If no row has this id, zero rows are updated and no error is
                // raised; updateArticle ignores the affected-row count that handle returns.
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId());
                }
            }
        };
        this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
            @Override
            public String createQuery() {
                // Twenty-two SET columns plus the WHERE localId placeholder give 23 bind
                // positions; the bind method below fills them in this exact order, so adding a
                // column means renumbering every later position.
                return "UPDATE OR ABORT `location_table` SET `localId` = ?,`serverId` = ?,`name` = ?,`number` = ?,`isHeadquarters` = ?,`regionName` = ?,`regionNumber` = ?,`topicName` = ?,`ori` = ?,`address` = ?,`city` = ?,`stateAbbr` = ?,`postalCode` = ?,`phoneNumber` = ?,`faxNumber` = ?,`hours` = ?,`latitude` = ?,`longitude` = ?,`imageURL` = ?,`regionId` = ?,`sortOrder` = ?,`followed` = ? WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Location value) {
                // Position 1 is the SET value for localId; position 23 repeats it for the WHERE
                // clause.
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
                // number, regionNumber and sortOrder are Java ints widened to long for binding, so
                // they are always written as numbers and never as NULL.
                stmt.bindLong(4, value.getNumber());
                stmt.bindLong(5, value.isHeadquarters() ? 1L : 0L);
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
                // Latitude and longitude are kept as strings and bound as text, not as numbers.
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
                stmt.bindLong(21, value.getSortOrder());
                stmt.bindLong(22, value.isFollowed() ? 1L : 0L);
                // Position 23 fills WHERE localId = ?; a Location whose localId matches no row
                // updates nothing and raises no error.
                if (value.getLocalId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLocalId());
                }
            }
        };
        this.__preparedStmtOfDeleteFollow = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null uuid binds NULL, and "uuid = NULL" is never true in SQL, so the delete
                // then removes no rows.
                final String _query = "DELETE FROM location_follow WHERE uuid = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the insert in a transaction; if insert throws, setTransactionSuccessful is skipped and
     * endTransaction in the finally block rolls the insert back.
     */
    @Override
    protected void saveFollow(LocationFollow follow) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocationFollow.insert(follow);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the article row whose id equals article's id, inside its own transaction that rolls
     * back if handle throws.
     */
    @Override
    protected void updateArticle(Article article) {
        __db.beginTransaction();
        try {
            __updateAdapterOfArticle.handle(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the location_table row whose localId equals location's localId, with the same
     * commit-only-on-success pattern as updateArticle.
     */
    @Override
    protected void updateLocation(Location location) {
        __db.beginTransaction();
        try {
            __updateAdapterOfLocation.handle(location);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the superclass toggleFollow inside one transaction. Transactions that the protected
     * write methods here open while it runs nest inside this one on Android's SQLite, so none of
     * that work is kept unless this outer transaction is marked successful.
     */
    @Override
    public void toggleFollow(String locationId) {
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful below is skipped and all writes made during
            // the call are rolled back.
            super.toggleFollow(locationId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes location_follow rows whose uuid equals the argument, in a transaction that commits
     * only if the delete runs without throwing.
     */
    @Override
    protected void deleteFollow(String uuid) {
        // The shared statement is acquired before the transaction opens and released after it
        // ends, both in this order, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollow.acquire();
        __db.beginTransaction();
        try {
            if (uuid == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, uuid);
            }
            // Returns the number of rows removed, which this method ignores; zero is not treated
            // as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFollow.release(_stmt);
        }
    }

    /**
     * Looks up one follow row by locationId and rebuilds a LocationFollow from its four columns.
     */
    @Override
    protected LocationFollow getFollowedLocation(String locationId) {
        // In SQLite, "==" means the same as "=". A null locationId binds NULL, which matches no
        // row, so the method returns null.
        final String _sql = "SELECT * FROM location_follow WHERE locationId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws if location_follow lacks one of these columns.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
            final LocationFollow _result;
            // Only the first row is used, so if several rows share this locationId the rest are
            // ignored, and the query has no ORDER BY to choose which comes first. No row gives a
            // null result.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                // Any nonzero stored value reads back as true, the reverse of the 1 or 0 written
                // by the insert adapter.
                _tmpSynced = _tmp != 0;
                final String _tmpTopicName;
                _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                final String _tmpLocationId;
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                _result = new LocationFollow(_tmpUuid,_tmpSynced,_tmpTopicName,_tmpLocationId);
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
     * Finds a location by serverId, while updateLocation matches rows by localId; a null serverId
     * binds NULL, matches nothing and yields null.
     */
    @Override
    public Location getById(String serverId) {
        final String _sql = "SELECT * FROM location_table WHERE serverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (serverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, serverId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // All 22 column indexes are resolved by name before reading; a missing column throws
            // instead of returning a partly filled Location.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfIsHeadquarters = _cursor.getColumnIndexOrThrow("isHeadquarters");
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
            // Uses only the first matching row when several share a serverId; with no match the
            // method returns null rather than an empty Location.
            if(_cursor.moveToFirst()) {
                // Location is built with its no-argument constructor and then filled through
                // setters, unlike LocationFollow and Article, which are built through their
                // constructors.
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHeadquarters);
                // isHeadquarters and followed are stored as integers, and any nonzero value
                // becomes true.
                _tmpIsHeadquarters = _tmp != 0;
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
                _tmpFollowed = _tmp_1 != 0;
                _result.setFollowed(_tmpFollowed);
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
     * Returns the published articles linked to a location through the article_location table, read
     * inside a transaction.
     */
    @Override
    public List<Article> fetchAllArticlesByLocation(String locationId) {
        // The IN subquery returns each linked article at most once, even when article_location
        // holds the same articleId twice for this location. Only rows with published equal to 1
        // qualify, and with no ORDER BY the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM article WHERE published = 1 AND id IN (SELECT articleId FROM article_location WHERE locationId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null locationId binds NULL, which the subquery's "locationId = ?" never matches, so
        // the result is an empty list.
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        // The query is run and every row is read into objects inside one transaction; it is marked
        // successful only after the last row is mapped.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                final int _cursorIndexOfPublished = _cursor.getColumnIndexOrThrow("published");
                final int _cursorIndexOfPublishAt = _cursor.getColumnIndexOrThrow("publishAt");
                final int _cursorIndexOfSortBy = _cursor.getColumnIndexOrThrow("sortBy");
                final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
                final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                final int _cursorIndexOfIconId = _cursor.getColumnIndexOrThrow("iconId");
                final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
                final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
                final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
                final int _cursorIndexOfDetailUpdatedAt = _cursor.getColumnIndexOrThrow("detailUpdatedAt");
                final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
                final int _cursorIndexOfHasLocations = _cursor.getColumnIndexOrThrow("hasLocations");
                // The list is sized to the cursor's row count, and when no rows match it is
                // returned empty, never null.
                final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Article _item;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final Date _tmpCreatedAt;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                    // Date columns are read as strings and turned back into Date objects by
                    // SqlConverters.fromTimeStamp, the reverse of the dateToString conversion used
                    // when writing.
                    _tmpCreatedAt = SqlConverters.fromTimeStamp(_tmp);
                    final Date _tmpUpdatedAt;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
                    _tmpUpdatedAt = SqlConverters.fromTimeStamp(_tmp_1);
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    final boolean _tmpPublished;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
                    _tmpPublished = _tmp_2 != 0;
                    final Date _tmpPublishAt;
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfPublishAt);
                    _tmpPublishAt = SqlConverters.fromTimeStamp(_tmp_3);
                    final Date _tmpSortBy;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSortBy);
                    _tmpSortBy = SqlConverters.fromTimeStamp(_tmp_4);
                    final boolean _tmpFeatured;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfFeatured);
                    _tmpFeatured = _tmp_5 != 0;
                    final ArticleCategory _tmpCategory;
                    final String _tmp_6;
                    _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
                    // The stored category string becomes an ArticleCategory through
                    // SqlConverters.fromString.
                    _tmpCategory = SqlConverters.fromString(_tmp_6);
                    final String _tmpIconId;
                    _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                    final String _tmpIconUrl;
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                    final String _tmpImageId;
                    _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                    final String _tmpImageUrl;
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    final Date _tmpDetailUpdatedAt;
                    final String _tmp_7;
                    _tmp_7 = _cursor.getString(_cursorIndexOfDetailUpdatedAt);
                    _tmpDetailUpdatedAt = SqlConverters.fromTimeStamp(_tmp_7);
                    final boolean _tmpFollowed_1;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfFollowed);
                    _tmpFollowed_1 = _tmp_8 != 0;
                    final boolean _tmpHasLocations;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfHasLocations);
                    _tmpHasLocations = _tmp_9 != 0;
                    // The arguments must follow the Article constructor's parameter order, which
                    // here matches the column order of the article table used by the update
                    // adapter.
                    _item = new Article(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpFeatured,_tmpCategory,_tmpIconId,_tmpIconUrl,_tmpImageId,_tmpImageUrl,_tmpDetailUpdatedAt,_tmpFollowed_1,_tmpHasLocations);
                    _result.add(_item);
                }
                // Reached only after every row is read; if reading a row throws, endTransaction in
                // the outer finally block ends the transaction without success.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction, whether the loop finished or threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }
}
