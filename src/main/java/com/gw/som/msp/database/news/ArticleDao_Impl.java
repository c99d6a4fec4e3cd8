/*
 * Persists news articles and their related records (news releases, events, investigations, missing
 * persons, gallery images, attachments and article-to-location links) in SQLite through Room, and
 * reads them back as plain objects or as RxJava Flowables. Writes go through insertion adapters,
 * one update adapter and reusable delete statements, each wrapped in its own transaction. Reads
 * for list and detail screens first map article rows into wrapper objects, registering an empty
 * relation list per article id in per-relation maps, and then fill those lists in place with
 * batched IN queries. The two store methods and observeArticles run the superclass logic inside a
 * transaction, so any nested save or delete calls made there commit or roll back together.
 */
package com.gw.som.msp.database.news;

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
import com.gw.som.msp.models.json.JsonList;
import com.gw.som.msp.models.json.news.ArticleJson;
import com.gw.som.msp.models.news.Article;
import com.gw.som.msp.models.news.ArticleAttachment;
import com.gw.som.msp.models.news.ArticleCategory;
import com.gw.som.msp.models.news.ArticleImage;
import com.gw.som.msp.models.news.ArticleInfo;
import com.gw.som.msp.models.news.ArticleListInfo;
import com.gw.som.msp.models.news.ArticleLocation;
import com.gw.som.msp.models.news.Event;
import com.gw.som.msp.models.news.Investigation;
import com.gw.som.msp.models.news.MissingPerson;
import com.gw.som.msp.models.news.NewsRelease;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract query and write methods of ArticleDao against one RoomDatabase, and
 * overrides its concrete store and observeArticles methods only to run them inside a transaction.
 */
public class ArticleDao_Impl extends ArticleDao {
  /**
   * The single database every adapter, shared statement and transaction in this class is bound to;
   * all begin/end pairs below run on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes article rows with INSERT OR IGNORE, unlike every other insertion adapter here, which
   * uses REPLACE; an existing article is therefore left untouched by a save.
   */
  private final EntityInsertionAdapter __insertionAdapterOfArticle;

  private final EntityInsertionAdapter __insertionAdapterOfNewsRelease;

  private final EntityInsertionAdapter __insertionAdapterOfEvent;

  private final EntityInsertionAdapter __insertionAdapterOfInvestigation;

  private final EntityInsertionAdapter __insertionAdapterOfMissingPerson;

  private final EntityInsertionAdapter __insertionAdapterOfArticleImage;

  private final EntityInsertionAdapter __insertionAdapterOfArticleAttachment;

  private final EntityInsertionAdapter __insertionAdapterOfArticleLocation;

  /**
   * Rewrites every column of an existing article row matched by its id; this is the only path here
   * that changes an article already stored.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfArticle;

  /**
   * Each delete statement is compiled once, borrowed with acquire() for a single execution and
   * handed back with release(), so one instance is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteArticle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsRelease;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInvestigation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMissingPerson;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGalleryImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteArticleLocations;

  /**
   * Only wires adapters and shared statements to the given database; the SQL strings they return
   * are executed later, inside the save, update and delete methods.
   */
  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose unique or primary key conflicts with an existing row is
        // skipped silently and no exception is raised, so changed fields of a known article are
        // lost unless updateArticle is called.
        return "INSERT OR IGNORE INTO `article`(`id`,`createdAt`,`updatedAt`,`title`,`published`,`publishAt`,`sortBy`,`featured`,`category`,`iconId`,`iconUrl`,`imageId`,`imageUrl`,`detailUpdatedAt`,`followed`,`hasLocations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // Placeholder numbers follow the column list in createQuery, 1 through 16; adding or
        // reordering a column means renumbering every bind call after it. A null id is bound as
        // SQL NULL instead of calling bindString with null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // Dates are stored as text through SqlConverters.dateToString; when the converter returns
        // null, for example for a missing date, NULL is bound rather than a string.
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
        final int _tmp_2;
        // Booleans have no SQL type of their own, so true is written as 1 and false as 0; the read
        // side turns any nonzero value back into true.
        _tmp_2 = value.getPublished() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3;
        _tmp_3 = SqlConverters.dateToString(value.getPublishAt());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = SqlConverters.dateToString(value.getSortBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getFeatured() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final String _tmp_6;
        // The category enum is written as the text SqlConverters.categoryToString returns, and is
        // read back through SqlConverters.fromString, so the two converters must stay inverse to
        // each other.
        _tmp_6 = SqlConverters.categoryToString(value.getCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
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
        final String _tmp_7;
        _tmp_7 = SqlConverters.dateToString(value.getDetailUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        // followed and hasLocations are what observeListInfo filters on, so their 1/0 encoding
        // here must match the literals in that query.
        final int _tmp_8;
        _tmp_8 = value.getFollowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHasLocations() ? 1 : 0;
        stmt.bindLong(16, _tmp_9);
      }
    };
    // OR REPLACE deletes any conflicting row and inserts the new one, so every column is
    // overwritten, including columns that are now null; the same holds for events, investigations,
    // missing persons, images, attachments and locations below.
    this.__insertionAdapterOfNewsRelease = new EntityInsertionAdapter<NewsRelease>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news_release`(`id`,`title`,`subtitle`,`html`,`marketingName`,`marketingPhone`,`marketingEmail`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRelease value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getHtml() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHtml());
        }
        if (value.getMarketingName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarketingName());
        }
        if (value.getMarketingPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarketingPhone());
        }
        if (value.getMarketingEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarketingEmail());
        }
      }
    };
    // Event rows keep the same id space as articles: the event relation fetch below looks events
    // up by article id, so an event is attached to the article whose id equals its own.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `event`(`id`,`title`,`html`,`marketingName`,`marketingPhone`,`marketingEmail`,`address`,`city`,`state`,`postalCode`,`startAt`,`endAt`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getHtml() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHtml());
        }
        if (value.getMarketingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMarketingName());
        }
        if (value.getMarketingPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarketingPhone());
        }
        if (value.getMarketingEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarketingEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostalCode());
        }
        // Start and end times go through the same date-to-text conversion as article dates, and
        // are read back with SqlConverters.fromTimeStamp.
        final String _tmp;
        _tmp = SqlConverters.dateToString(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = SqlConverters.dateToString(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Latitude and longitude are stored as text, not as numbers, so SQL comparisons on these
        // columns would be textual.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
      }
    };
    // Investigations, like events, are matched to an article by sharing its id in the relation
    // fetch further down.
    this.__insertionAdapterOfInvestigation = new EntityInsertionAdapter<Investigation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `investigation`(`id`,`title`,`html`,`address`,`city`,`state`,`postalCode`,`latitude`,`longitude`,`detectivePhoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Investigation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getHtml() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHtml());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostalCode());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        if (value.getDetectivePhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDetectivePhoneNumber());
        }
      }
    };
    // Nineteen placeholders in column order; only located is a boolean, everything else is
    // nullable text, including age, height and weight.
    this.__insertionAdapterOfMissingPerson = new EntityInsertionAdapter<MissingPerson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `missing_person`(`id`,`title`,`name`,`age`,`gender`,`located`,`lastSeen`,`height`,`weight`,`hairColor`,`eyeColor`,`race`,`clothing`,`identifyingMarks`,`vehicle`,`additionalInformation`,`investigatingAgency`,`updates`,`detectivePhoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissingPerson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        // located is stored as 1 or 0 and read back with != 0 in the missing-person relation
        // fetch.
        final int _tmp;
        _tmp = value.getLocated() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLastSeen() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastSeen());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeight());
        }
        if (value.getHairColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHairColor());
        }
        if (value.getEyeColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEyeColor());
        }
        if (value.getRace() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRace());
        }
        if (value.getClothing() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClothing());
        }
        if (value.getIdentifyingMarks() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdentifyingMarks());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVehicle());
        }
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdditionalInformation());
        }
        if (value.getInvestigatingAgency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvestigatingAgency());
        }
        if (value.getUpdates() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdates());
        }
        if (value.getDetectivePhoneNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDetectivePhoneNumber());
        }
      }
    };
    // Gallery images point to their article through articleId, which is what observeArticleGallery
    // and deleteGalleryImages filter on.
    this.__insertionAdapterOfArticleImage = new EntityInsertionAdapter<ArticleImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_image`(`id`,`articleId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleImage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMimeType());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
      }
    };
    // Same seven-column shape as images but a separate table; observeArticleAttachments and
    // deleteAttachments use articleId the same way.
    this.__insertionAdapterOfArticleAttachment = new EntityInsertionAdapter<ArticleAttachment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_attachment`(`id`,`articleId`,`url`,`displayName`,`extension`,`mimeType`,`caption`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleAttachment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMimeType());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
      }
    };
    // Link rows between an article and a location; observeLocationListInfo and the location
    // relation fetch both read articleId and locationId from this table.
    this.__insertionAdapterOfArticleLocation = new EntityInsertionAdapter<ArticleLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article_location`(`id`,`articleId`,`locationId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
      }
    };
    this.__updateAdapterOfArticle = new EntityDeletionOrUpdateAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the object's current id; OR ABORT makes a constraint
        // violation throw, which leaves the surrounding transaction without its success flag and
        // rolls it back.
        return "UPDATE OR ABORT `article` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`published` = ?,`publishAt` = ?,`sortBy` = ?,`featured` = ?,`category` = ?,`iconId` = ?,`iconUrl` = ?,`imageId` = ?,`imageUrl` = ?,`detailUpdatedAt` = ?,`followed` = ?,`hasLocations` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // Positions 1 to 16 mirror the insertion adapter exactly, so both bind methods must change
        // together when a column is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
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
        final int _tmp_2;
        _tmp_2 = value.getPublished() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3;
        _tmp_3 = SqlConverters.dateToString(value.getPublishAt());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = SqlConverters.dateToString(value.getSortBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getFeatured() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final String _tmp_6;
        _tmp_6 = SqlConverters.categoryToString(value.getCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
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
        final String _tmp_7;
        _tmp_7 = SqlConverters.dateToString(value.getDetailUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getFollowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHasLocations() ? 1 : 0;
        stmt.bindLong(16, _tmp_9);
        // The id is bound a second time at position 17 for the WHERE clause, so the row updated is
        // the one keyed by the object's own id; if no such row exists, nothing changes and no
        // error is raised.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Removes only the article row; its images, attachments and location links have their own
    // delete statements keyed by articleId and are not touched here.
    this.__preparedStmtOfDeleteArticle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNewsRelease = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news_release WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvestigation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM investigation WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMissingPerson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM missing_person WHERE id = ?";
        return _query;
      }
    };
    // Deletes every image whose articleId matches, so a gallery can be cleared before its images
    // are saved again.
    this.__preparedStmtOfDeleteGalleryImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article_image WHERE articleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article_attachment WHERE articleId = ?";
        return _query;
      }
    };
    // Clears all location links of one article; hasLocations on the article row is not changed by
    // this statement.
    this.__preparedStmtOfDeleteArticleLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article_location WHERE articleId = ?";
        return _query;
      }
    };
  }

  /**
   * Every save method follows the same pattern: begin, write, mark success, and end in finally; if
   * the insert throws, endTransaction runs without the success flag and the write is rolled back.
   */
  @Override
  protected void saveArticle(Article article) {
    __db.beginTransaction();
    try {
      // Because the article adapter ignores conflicts, this returns normally even when nothing was
      // inserted.
      __insertionAdapterOfArticle.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveNewsRelease(NewsRelease newsRelease) {
    __db.beginTransaction();
    try {
      // REPLACE semantics: saving a news release with an existing id replaces the whole stored
      // row.
      __insertionAdapterOfNewsRelease.insert(newsRelease);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveEvent(Event event) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveInvestigation(Investigation investigation) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvestigation.insert(investigation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveMissingPerson(MissingPerson missingPerson) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMissingPerson.insert(missingPerson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Images are upserted one at a time; callers that need the gallery to match a new list exactly
   * clear it first with deleteGalleryImages.
   */
  @Override
  protected void saveArticleImage(ArticleImage articleImage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleImage.insert(articleImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void saveAttachment(ArticleAttachment articleAttachment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleAttachment.insert(articleAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One link row per call; an article with several locations needs one call per location.
   */
  @Override
  protected void saveArticleLocation(ArticleLocation articleLocation) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleLocation.insert(articleLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle() runs the UPDATE built above; the number of rows it affects is not checked here.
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
   * Only the call to super.observeArticles runs inside this transaction; anything the returned
   * Flowable does later, when subscribed to, runs after endTransaction.
   */
  @Override
  public Flowable<List<ArticleListInfo>> observeArticles(final String locationId) {
    __db.beginTransaction();
    try {
      Flowable<List<ArticleListInfo>> _result = super.observeArticles(locationId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the whole super.store in one transaction; if it calls the save or delete methods of this
   * class, their own begin/end pairs nest inside this one, so a failure anywhere rolls back all of
   * its writes.
   */
  @Override
  public void store(final ArticleJson article) {
    __db.beginTransaction();
    try {
      super.store(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as the single-article store, but for a whole list, so a failure partway leaves
   * none of that list's writes in the database.
   */
  @Override
  public void store(final JsonList<ArticleJson> articles) {
    __db.beginTransaction();
    try {
      super.store(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in finally after
   * endTransaction, so it is handed back even when the delete throws.
   */
  @Override
  public void deleteArticle(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticle.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and since id = NULL is never true in SQL, a null id deletes nothing
      // rather than failing.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      // executeUpdateDelete returns the number of deleted rows, which is discarded; deleting an id
      // that does not exist is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticle.release(_stmt);
    }
  }

  @Override
  protected void deleteNewsRelease(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsRelease.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNewsRelease.release(_stmt);
    }
  }

  @Override
  protected void deleteEvent(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  @Override
  protected void deleteInvestigation(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvestigation.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvestigation.release(_stmt);
    }
  }

  @Override
  protected void deleteMissingPerson(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMissingPerson.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMissingPerson.release(_stmt);
    }
  }

  /**
   * Removes every image row carrying this articleId; a null articleId matches no rows, for the
   * same reason as in deleteArticle.
   */
  @Override
  protected void deleteGalleryImages(final String articleId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGalleryImages.acquire();
    __db.beginTransaction();
    try {
      if (articleId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, articleId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGalleryImages.release(_stmt);
    }
  }

  /**
   * Removes every attachment row carrying this articleId, in its own transaction.
   */
  @Override
  protected void deleteAttachments(final String articleId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachments.acquire();
    __db.beginTransaction();
    try {
      if (articleId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, articleId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttachments.release(_stmt);
    }
  }

  /**
   * Removes every location link of the article, which detaches it from observeLocationListInfo
   * results.
   */
  @Override
  protected void deleteArticleLocations(final String articleId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleLocations.acquire();
    __db.beginTransaction();
    try {
      if (articleId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, articleId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticleLocations.release(_stmt);
    }
  }

  /**
   * One-shot, blocking read of the largest stored updatedAt, with no transaction and no Flowable.
   */
  @Override
  public Date lastUpdateDate() {
    // Sorting happens on the stored text form of updatedAt, and SQLite orders NULL before any
    // value, so with DESC a null date only comes first when every row's updatedAt is null.
    final String _sql = "SELECT updatedAt FROM article ORDER BY updatedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Date _result;
      // An empty article table leaves moveToFirst false and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // A NULL column is passed on as a null string, so SqlConverters.fromTimeStamp decides what
        // a null timestamp becomes.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = SqlConverters.fromTimeStamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the home list of articles and re-emits whenever Room reports a change to any table named
   * in createFlowable.
   */
  @Override
  public Flowable<List<ArticleListInfo>> observeListInfo() {
    // Keeps only published rows whose sortBy is not in the future, and of those only articles that
    // are followed or have no locations; a row with followed = 0 and hasLocations = 1 is left out.
    // Since sortBy is compared with SQLite's CURRENT_TIMESTAMP, the filter depends on the text
    // form dateToString writes.
    final String _sql = "SELECT * FROM article WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP AND (followed == 1 OR hasLocations == 0) ORDER BY sortBy DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to event, article_location or article make the callable run again; a change to only
    // article_image or another table does not trigger a new emission.
    return RxRoom.createFlowable(__db, new String[]{"event","article_location","article"}, new Callable<List<ArticleListInfo>>() {
      @Override
      public List<ArticleListInfo> call() throws Exception {
        // The main query and both relation queries run in one transaction, so the article list and
        // its related rows are read from the same database state.
        __db.beginTransaction();
        try {
          // The same bound query object is executed again on every emission, which is why it is
          // only released in finalize below.
          final Cursor _cursor = __db.query(_statement);
          try {
            // Both maps are keyed by article id; their values are the same list objects handed to
            // the wrappers, so filling them later fills the wrappers too.
            final ArrayMap<String, ArrayList<Event>> _collectionEvent = new ArrayMap<String, ArrayList<Event>>();
            final ArrayMap<String, ArrayList<String>> _collectionLocations = new ArrayMap<String, ArrayList<String>>();
            // Column positions are looked up by name once per run; getColumnIndexOrThrow fails
            // fast if a column is missing from SELECT *.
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
            // Pre-sizes the result to the row count; every row, including an all-NULL one, adds
            // one wrapper.
            final List<ArticleListInfo> _result = new ArrayList<ArticleListInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleListInfo _item;
              final Article _tmpArticle;
              // The Article is null only when every one of its sixteen columns is NULL; if any
              // single column has a value, a full Article is built and the NULL columns go through
              // the converters.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishAt) && _cursor.isNull(_cursorIndexOfSortBy) && _cursor.isNull(_cursorIndexOfFeatured) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDetailUpdatedAt) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfHasLocations)) {
                _tmpArticle = null;
              } else {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Date _tmpCreatedAt;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = SqlConverters.fromTimeStamp(_tmp);
                final Date _tmpUpdatedAt;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = SqlConverters.fromTimeStamp(_tmp_1);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpPublished;
                final int _tmp_2;
                // Any nonzero stored value reads as true, so a stored 2 becomes true and only 0
                // becomes false; a NULL column reads as 0 through getInt on Android cursors.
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
                // Turns the stored category text back into the enum through the converter paired
                // with categoryToString.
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
                final boolean _tmpFollowed;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfFollowed);
                _tmpFollowed = _tmp_8 != 0;
                final boolean _tmpHasLocations;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasLocations);
                _tmpHasLocations = _tmp_9 != 0;
                _tmpArticle = new Article(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpFeatured,_tmpCategory,_tmpIconId,_tmpIconUrl,_tmpImageId,_tmpImageUrl,_tmpDetailUpdatedAt,_tmpFollowed,_tmpHasLocations);
              }
              // The wrapper is created even when the Article is null; its relation lists are only
              // set when the row has an id.
              _item = new ArticleListInfo(_tmpArticle);
              // Rows without an id get no events list at all. Rows sharing an id share one list,
              // which is still empty here and is filled after the loop.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Event> _tmpEventsCollection = _collectionEvent.get(_tmpKey);
                if (_tmpEventsCollection == null) {
                  _tmpEventsCollection = new ArrayList<Event>();
                  _collectionEvent.put(_tmpKey, _tmpEventsCollection);
                }
                _item.setEvents(_tmpEventsCollection);
              }
              // Location ids use the same keyed-list scheme, in a separate map so each relation
              // query stays independent.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<String> _tmpLocationsCollection = _collectionLocations.get(_tmpKey_1);
                if (_tmpLocationsCollection == null) {
                  _tmpLocationsCollection = new ArrayList<String>();
                  _collectionLocations.put(_tmpKey_1, _tmpLocationsCollection);
                }
                _item.setLocationIds(_tmpLocationsCollection);
              }
              _result.add(_item);
            }
            // The relation fetches must run after the loop, once every article id has its list in
            // the maps, because they only append to lists already present.
            __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_collectionEvent);
            __fetchRelationshiparticleLocationAsjavaLangString(_collectionLocations);
            // The success flag is set before returning; the inner finally then closes the cursor
            // and the outer finally commits the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is shared by every run of this callable, so it can only be returned to
      // the pool when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same list shape as observeListInfo, but limited to articles linked to one location and without
   * the followed/hasLocations condition.
   */
  @Override
  public Flowable<List<ArticleListInfo>> observeLocationListInfo(final String locationId) {
    // The subquery picks article ids from article_location, so an article only appears here while
    // at least one link row with this locationId exists.
    final String _sql = "SELECT * FROM article WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP AND id IN (SELECT articleId FROM article_location WHERE locationId = ?) ORDER BY sortBy DESC";
    // locationId is bound once, when the Flowable is built; showing another location needs a new
    // Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null locationId binds NULL, which matches no link rows, so the Flowable emits empty lists.
    if (locationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationId);
    }
    // Watches the same three tables as observeListInfo, so adding or removing a location link
    // re-runs this query.
    return RxRoom.createFlowable(__db, new String[]{"event","article_location","article"}, new Callable<List<ArticleListInfo>>() {
      @Override
      public List<ArticleListInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<String, ArrayList<Event>> _collectionEvent = new ArrayMap<String, ArrayList<Event>>();
            final ArrayMap<String, ArrayList<String>> _collectionLocations = new ArrayMap<String, ArrayList<String>>();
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
            // Row mapping from here to the end of the loop is the same as in observeListInfo, so a
            // column change must be made in both places.
            final List<ArticleListInfo> _result = new ArrayList<ArticleListInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleListInfo _item;
              final Article _tmpArticle;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishAt) && _cursor.isNull(_cursorIndexOfSortBy) && _cursor.isNull(_cursorIndexOfFeatured) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDetailUpdatedAt) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfHasLocations)) {
                _tmpArticle = null;
              } else {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Date _tmpCreatedAt;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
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
                final boolean _tmpFollowed;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfFollowed);
                _tmpFollowed = _tmp_8 != 0;
                final boolean _tmpHasLocations;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasLocations);
                _tmpHasLocations = _tmp_9 != 0;
                _tmpArticle = new Article(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpFeatured,_tmpCategory,_tmpIconId,_tmpIconUrl,_tmpImageId,_tmpImageUrl,_tmpDetailUpdatedAt,_tmpFollowed,_tmpHasLocations);
              }
              _item = new ArticleListInfo(_tmpArticle);
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Event> _tmpEventsCollection = _collectionEvent.get(_tmpKey);
                if (_tmpEventsCollection == null) {
                  _tmpEventsCollection = new ArrayList<Event>();
                  _collectionEvent.put(_tmpKey, _tmpEventsCollection);
                }
                _item.setEvents(_tmpEventsCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<String> _tmpLocationsCollection = _collectionLocations.get(_tmpKey_1);
                if (_tmpLocationsCollection == null) {
                  _tmpLocationsCollection = new ArrayList<String>();
                  _collectionLocations.put(_tmpKey_1, _tmpLocationsCollection);
                }
                _item.setLocationIds(_tmpLocationsCollection);
              }
              _result.add(_item);
            }
            // Events and location ids are loaded only after every wrapper of this run has
            // registered its lists.
            __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_collectionEvent);
            __fetchRelationshiparticleLocationAsjavaLangString(_collectionLocations);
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
   * Blocking read of the most recent featured, published article whose sortBy is not in the
   * future; returns null when none qualifies.
   */
  @Override
  public ArticleListInfo featuredArticleListInfo() {
    final String _sql = "SELECT * FROM article WHERE featured = 1 AND published = 1 AND sortBy <= CURRENT_TIMESTAMP ORDER BY sortBy DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The transaction starts after the query object is acquired; the inner finally releases it
    // before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<String, ArrayList<Event>> _collectionEvent = new ArrayMap<String, ArrayList<Event>>();
        final ArrayMap<String, ArrayList<String>> _collectionLocations = new ArrayMap<String, ArrayList<String>>();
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
        final ArticleListInfo _result;
        // LIMIT 1 means at most one row, so only moveToFirst is needed instead of a loop.
        if(_cursor.moveToFirst()) {
          final ArticleListInfo _item;
          final Article _tmpArticle;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishAt) && _cursor.isNull(_cursorIndexOfSortBy) && _cursor.isNull(_cursorIndexOfFeatured) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDetailUpdatedAt) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfHasLocations)) {
            _tmpArticle = null;
          } else {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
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
            final boolean _tmpFollowed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp_8 != 0;
            final boolean _tmpHasLocations;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasLocations);
            _tmpHasLocations = _tmp_9 != 0;
            _tmpArticle = new Article(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpFeatured,_tmpCategory,_tmpIconId,_tmpIconUrl,_tmpImageId,_tmpImageUrl,_tmpDetailUpdatedAt,_tmpFollowed,_tmpHasLocations);
          }
          _item = new ArticleListInfo(_tmpArticle);
          // Even a single wrapper gets its lists through the maps, so the shared relation fetch
          // methods can fill it the same way as the list queries.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Event> _tmpEventsCollection = _collectionEvent.get(_tmpKey);
            if (_tmpEventsCollection == null) {
              _tmpEventsCollection = new ArrayList<Event>();
              _collectionEvent.put(_tmpKey, _tmpEventsCollection);
            }
            _item.setEvents(_tmpEventsCollection);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<String> _tmpLocationsCollection = _collectionLocations.get(_tmpKey_1);
            if (_tmpLocationsCollection == null) {
              _tmpLocationsCollection = new ArrayList<String>();
              _collectionLocations.put(_tmpKey_1, _tmpLocationsCollection);
            }
            _item.setLocationIds(_tmpLocationsCollection);
          }
          _result = _item;
        } else {
          _result = null;
        }
        // These run even when no row was found; with empty maps both fetch methods return at once
        // without querying.
        __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_collectionEvent);
        __fetchRelationshiparticleLocationAsjavaLangString(_collectionLocations);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the detail record for one article as a list, which stays empty while the article is
   * missing, unpublished or scheduled for later.
   */
  @Override
  public Flowable<List<ArticleInfo>> observeInfoById(final String articleId) {
    // Uses the same published and sortBy rules as the list queries, so the detail view hides
    // exactly what the lists hide.
    final String _sql = "SELECT * FROM article WHERE id = ? AND published = 1 AND sortBy <= CURRENT_TIMESTAMP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (articleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, articleId);
    }
    // Also watches news_release, investigation and missing_person, because the detail wrapper
    // carries those relations; image and attachment changes are observed through their own
    // Flowables instead.
    return RxRoom.createFlowable(__db, new String[]{"event","news_release","investigation","missing_person","article_location","article"}, new Callable<List<ArticleInfo>>() {
      @Override
      public List<ArticleInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Five maps, one per relation, all keyed by the article id and each filled by its own
            // fetch method after the loop.
            final ArrayMap<String, ArrayList<Event>> _collectionEvent = new ArrayMap<String, ArrayList<Event>>();
            final ArrayMap<String, ArrayList<NewsRelease>> _collectionNewsRelease = new ArrayMap<String, ArrayList<NewsRelease>>();
            final ArrayMap<String, ArrayList<Investigation>> _collectionInvestigation = new ArrayMap<String, ArrayList<Investigation>>();
            final ArrayMap<String, ArrayList<MissingPerson>> _collectionMissingPerson = new ArrayMap<String, ArrayList<MissingPerson>>();
            final ArrayMap<String, ArrayList<String>> _collectionLocations = new ArrayMap<String, ArrayList<String>>();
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
            final List<ArticleInfo> _result = new ArrayList<ArticleInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleInfo _item;
              final Article _tmpArticle;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishAt) && _cursor.isNull(_cursorIndexOfSortBy) && _cursor.isNull(_cursorIndexOfFeatured) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDetailUpdatedAt) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfHasLocations)) {
                _tmpArticle = null;
              } else {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Date _tmpCreatedAt;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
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
                final boolean _tmpFollowed;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfFollowed);
                _tmpFollowed = _tmp_8 != 0;
                final boolean _tmpHasLocations;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasLocations);
                _tmpHasLocations = _tmp_9 != 0;
                _tmpArticle = new Article(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpPublished,_tmpPublishAt,_tmpSortBy,_tmpFeatured,_tmpCategory,_tmpIconId,_tmpIconUrl,_tmpImageId,_tmpImageUrl,_tmpDetailUpdatedAt,_tmpFollowed,_tmpHasLocations);
              }
              // ArticleInfo is filled the same way as ArticleListInfo, but with news releases,
              // investigations and missing persons in addition to events and location ids.
              _item = new ArticleInfo(_tmpArticle);
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Event> _tmpEventsCollection = _collectionEvent.get(_tmpKey);
                if (_tmpEventsCollection == null) {
                  _tmpEventsCollection = new ArrayList<Event>();
                  _collectionEvent.put(_tmpKey, _tmpEventsCollection);
                }
                _item.setEvents(_tmpEventsCollection);
              }
              // News releases are looked up by the article id, so a release is attached to the
              // article whose id equals its own.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<NewsRelease> _tmpNewsReleasesCollection = _collectionNewsRelease.get(_tmpKey_1);
                if (_tmpNewsReleasesCollection == null) {
                  _tmpNewsReleasesCollection = new ArrayList<NewsRelease>();
                  _collectionNewsRelease.put(_tmpKey_1, _tmpNewsReleasesCollection);
                }
                _item.setNewsReleases(_tmpNewsReleasesCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2;
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                ArrayList<Investigation> _tmpInvestigationsCollection = _collectionInvestigation.get(_tmpKey_2);
                if (_tmpInvestigationsCollection == null) {
                  _tmpInvestigationsCollection = new ArrayList<Investigation>();
                  _collectionInvestigation.put(_tmpKey_2, _tmpInvestigationsCollection);
                }
                _item.setInvestigations(_tmpInvestigationsCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                ArrayList<MissingPerson> _tmpMissingPersonsCollection = _collectionMissingPerson.get(_tmpKey_3);
                if (_tmpMissingPersonsCollection == null) {
                  _tmpMissingPersonsCollection = new ArrayList<MissingPerson>();
                  _collectionMissingPerson.put(_tmpKey_3, _tmpMissingPersonsCollection);
                }
                _item.setMissingPersons(_tmpMissingPersonsCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_4;
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                ArrayList<String> _tmpLocationsCollection = _collectionLocations.get(_tmpKey_4);
                if (_tmpLocationsCollection == null) {
                  _tmpLocationsCollection = new ArrayList<String>();
                  _collectionLocations.put(_tmpKey_4, _tmpLocationsCollection);
                }
                _item.setLocationIds(_tmpLocationsCollection);
              }
              _result.add(_item);
            }
            // Each fetch fills only its own map, so their order does not change the result; all of
            // them must still run before the transaction commits.
            __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_collectionEvent);
            __fetchRelationshipnewsReleaseAscomGwSomMspModelsNewsNewsRelease(_collectionNewsRelease);
            __fetchRelationshipinvestigationAscomGwSomMspModelsNewsInvestigation(_collectionInvestigation);
            __fetchRelationshipmissingPersonAscomGwSomMspModelsNewsMissingPerson(_collectionMissingPerson);
            __fetchRelationshiparticleLocationAsjavaLangString(_collectionLocations);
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
   * Streams every image row of one article, with no published or date filter and no transaction,
   * since only one table is read.
   */
  @Override
  public Flowable<List<ArticleImage>> observeArticleGallery(final String articleId) {
    final String _sql = "SELECT * FROM article_image WHERE articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (articleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, articleId);
    }
    // Only changes to article_image trigger a new emission; deleting the article itself does not,
    // unless its images are deleted too.
    return RxRoom.createFlowable(__db, new String[]{"article_image"}, new Callable<List<ArticleImage>>() {
      @Override
      public List<ArticleImage> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
          final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final List<ArticleImage> _result = new ArrayList<ArticleImage>(_cursor.getCount());
          // There is no all-NULL check here: every row becomes an ArticleImage, with NULL columns
          // read as null strings.
          while(_cursor.moveToNext()) {
            final ArticleImage _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpArticleId;
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            _item = new ArticleImage(_tmpId,_tmpArticleId,_tmpUrl,_tmpDisplayName,_tmpExtension,_tmpMimeType,_tmpCaption);
            _result.add(_item);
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
   * Same shape and rules as the gallery query, reading the attachment table instead.
   */
  @Override
  public Flowable<List<ArticleAttachment>> observeArticleAttachments(final String articleId) {
    final String _sql = "SELECT * FROM article_attachment WHERE articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (articleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, articleId);
    }
    // Re-runs only when article_attachment changes.
    return RxRoom.createFlowable(__db, new String[]{"article_attachment"}, new Callable<List<ArticleAttachment>>() {
      @Override
      public List<ArticleAttachment> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("extension");
          final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final List<ArticleAttachment> _result = new ArrayList<ArticleAttachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleAttachment _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpArticleId;
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            _item = new ArticleAttachment(_tmpId,_tmpArticleId,_tmpUrl,_tmpDisplayName,_tmpExtension,_tmpMimeType,_tmpCaption);
            _result.add(_item);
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
   * Reads serverId of followed rows from location_table, a table not written anywhere in this
   * class, without a transaction.
   */
  @Override
  protected List<String> getFollowedLocationServerIds() {
    final String _sql = "SELECT serverId FROM location_table WHERE followed == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is serverId.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads events whose id is one of the map's keys (article ids) and appends each one to the list
   * stored under its key; lists of keys with no matching event stay empty.
   */
  private void __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(
      final ArrayMap<String, ArrayList<Event>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to query, which is the case for featuredArticleListInfo when no
    // article matched.
    if(__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind argument limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies entries into chunks of at most MAX_BIND_PARAMETER_CNT keys and calls this method
      // again per chunk; with a limit of 999 and 2500 keys that gives chunks of 999, 999 and 502.
      // Each chunk holds the caller's own list objects, so results land in the original lists.
      ArrayMap<String, ArrayList<Event>> _tmpInnerMap = new ArrayMap<String, ArrayList<Event>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Event>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the size divides evenly, _tmpIndex is 0 here and no
      // empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipeventAscomGwSomMspModelsNewsEvent(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN list with one placeholder per key, so the statement's argument count always
    // equals the number of keys.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`html`,`marketingName`,`marketingPhone`,`marketingEmail`,`address`,`city`,`state`,`postalCode`,`startAt`,`endAt`,`latitude`,`longitude` FROM `event` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; since IN ignores order, that order has no effect
    // on the result.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // If the key column is somehow absent from the cursor, the method returns without adding
      // anything and the lists stay empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfMarketingName = _cursor.getColumnIndexOrThrow("marketingName");
      final int _cursorIndexOfMarketingPhone = _cursor.getColumnIndexOrThrow("marketingPhone");
      final int _cursorIndexOfMarketingEmail = _cursor.getColumnIndexOrThrow("marketingEmail");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
      final int _cursorIndexOfStartAt = _cursor.getColumnIndexOrThrow("startAt");
      final int _cursorIndexOfEndAt = _cursor.getColumnIndexOrThrow("endAt");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      while(_cursor.moveToNext()) {
        // Rows with a NULL key, or a key not present in this map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Event> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Event _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpMarketingName;
            _tmpMarketingName = _cursor.getString(_cursorIndexOfMarketingName);
            final String _tmpMarketingPhone;
            _tmpMarketingPhone = _cursor.getString(_cursorIndexOfMarketingPhone);
            final String _tmpMarketingEmail;
            _tmpMarketingEmail = _cursor.getString(_cursorIndexOfMarketingEmail);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final Date _tmpStartAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartAt);
            // Event times are read back through fromTimeStamp, the counterpart of the dateToString
            // used when they were saved.
            _tmpStartAt = SqlConverters.fromTimeStamp(_tmp);
            final Date _tmpEndAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndAt);
            _tmpEndAt = SqlConverters.fromTimeStamp(_tmp_1);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item_1 = new Event(_tmpId,_tmpTitle,_tmpHtml,_tmpMarketingName,_tmpMarketingPhone,_tmpMarketingEmail,_tmpAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpStartAt,_tmpEndAt,_tmpLatitude,_tmpLongitude);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads the locationId of every article_location row whose articleId is a key and appends it to
   * that article's list; one entry is added per link row, so duplicate link rows give duplicate
   * ids.
   */
  private void __fetchRelationshiparticleLocationAsjavaLangString(
      final ArrayMap<String, ArrayList<String>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if(__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind argument limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<String>> _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiparticleLocationAsjavaLangString(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiparticleLocationAsjavaLangString(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // locationId is selected first because the loop below reads the value by position 0, while the
    // key is found by the articleId column name.
    _stringBuilder.append("SELECT `locationId`,`articleId` FROM `article_location` WHERE `articleId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Rows are grouped by articleId, not by the row's own id, unlike the other relation fetches,
      // which key on id.
      final int _itemKeyIndex = _cursor.getColumnIndex("articleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<String> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _item_1;
            // Column 0 is locationId, as fixed by the SELECT above; reordering the selected
            // columns would append article ids instead.
            _item_1 = _cursor.getString(0);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunking and IN-query pattern as the event fetch, loading news releases whose id equals
   * an article id in the map.
   */
  private void __fetchRelationshipnewsReleaseAscomGwSomMspModelsNewsNewsRelease(
      final ArrayMap<String, ArrayList<NewsRelease>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if(__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind argument limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<NewsRelease>> _tmpInnerMap = new ArrayMap<String, ArrayList<NewsRelease>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnewsReleaseAscomGwSomMspModelsNewsNewsRelease(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<NewsRelease>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipnewsReleaseAscomGwSomMspModelsNewsNewsRelease(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`subtitle`,`html`,`marketingName`,`marketingPhone`,`marketingEmail` FROM `news_release` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfMarketingName = _cursor.getColumnIndexOrThrow("marketingName");
      final int _cursorIndexOfMarketingPhone = _cursor.getColumnIndexOrThrow("marketingPhone");
      final int _cursorIndexOfMarketingEmail = _cursor.getColumnIndexOrThrow("marketingEmail");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<NewsRelease> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final NewsRelease _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpMarketingName;
            _tmpMarketingName = _cursor.getString(_cursorIndexOfMarketingName);
            final String _tmpMarketingPhone;
            _tmpMarketingPhone = _cursor.getString(_cursorIndexOfMarketingPhone);
            final String _tmpMarketingEmail;
            _tmpMarketingEmail = _cursor.getString(_cursorIndexOfMarketingEmail);
            _item_1 = new NewsRelease(_tmpId,_tmpTitle,_tmpSubtitle,_tmpHtml,_tmpMarketingName,_tmpMarketingPhone,_tmpMarketingEmail);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads investigations whose id equals an article id in the map and appends them to that
   * article's list, chunking large key sets the same way.
   */
  private void __fetchRelationshipinvestigationAscomGwSomMspModelsNewsInvestigation(
      final ArrayMap<String, ArrayList<Investigation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if(__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind argument limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Investigation>> _tmpInnerMap = new ArrayMap<String, ArrayList<Investigation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipinvestigationAscomGwSomMspModelsNewsInvestigation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Investigation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipinvestigationAscomGwSomMspModelsNewsInvestigation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`html`,`address`,`city`,`state`,`postalCode`,`latitude`,`longitude`,`detectivePhoneNumber` FROM `investigation` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfDetectivePhoneNumber = _cursor.getColumnIndexOrThrow("detectivePhoneNumber");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Investigation> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Investigation _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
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
            final String _tmpDetectivePhoneNumber;
            _tmpDetectivePhoneNumber = _cursor.getString(_cursorIndexOfDetectivePhoneNumber);
            _item_1 = new Investigation(_tmpId,_tmpTitle,_tmpHtml,_tmpAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpLatitude,_tmpLongitude,_tmpDetectivePhoneNumber);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads missing-person rows whose id equals an article id in the map; nineteen columns are
   * mapped back in the same order as the insertion adapter binds them.
   */
  private void __fetchRelationshipmissingPersonAscomGwSomMspModelsNewsMissingPerson(
      final ArrayMap<String, ArrayList<MissingPerson>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if(__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind argument limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<MissingPerson>> _tmpInnerMap = new ArrayMap<String, ArrayList<MissingPerson>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmissingPersonAscomGwSomMspModelsNewsMissingPerson(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MissingPerson>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmissingPersonAscomGwSomMspModelsNewsMissingPerson(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`name`,`age`,`gender`,`located`,`lastSeen`,`height`,`weight`,`hairColor`,`eyeColor`,`race`,`clothing`,`identifyingMarks`,`vehicle`,`additionalInformation`,`investigatingAgency`,`updates`,`detectivePhoneNumber` FROM `missing_person` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfLocated = _cursor.getColumnIndexOrThrow("located");
      final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfHairColor = _cursor.getColumnIndexOrThrow("hairColor");
      final int _cursorIndexOfEyeColor = _cursor.getColumnIndexOrThrow("eyeColor");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race");
      final int _cursorIndexOfClothing = _cursor.getColumnIndexOrThrow("clothing");
      final int _cursorIndexOfIdentifyingMarks = _cursor.getColumnIndexOrThrow("identifyingMarks");
      final int _cursorIndexOfVehicle = _cursor.getColumnIndexOrThrow("vehicle");
      final int _cursorIndexOfAdditionalInformation = _cursor.getColumnIndexOrThrow("additionalInformation");
      final int _cursorIndexOfInvestigatingAgency = _cursor.getColumnIndexOrThrow("investigatingAgency");
      final int _cursorIndexOfUpdates = _cursor.getColumnIndexOrThrow("updates");
      final int _cursorIndexOfDetectivePhoneNumber = _cursor.getColumnIndexOrThrow("detectivePhoneNumber");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<MissingPerson> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MissingPerson _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAge;
            _tmpAge = _cursor.getString(_cursorIndexOfAge);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final boolean _tmpLocated;
            final int _tmp;
            // located comes back as an int and is true for any nonzero value, matching the 1/0
            // written by the insertion adapter.
            _tmp = _cursor.getInt(_cursorIndexOfLocated);
            _tmpLocated = _tmp != 0;
            final String _tmpLastSeen;
            _tmpLastSeen = _cursor.getString(_cursorIndexOfLastSeen);
            final String _tmpHeight;
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpHairColor;
            _tmpHairColor = _cursor.getString(_cursorIndexOfHairColor);
            final String _tmpEyeColor;
            _tmpEyeColor = _cursor.getString(_cursorIndexOfEyeColor);
            final String _tmpRace;
            _tmpRace = _cursor.getString(_cursorIndexOfRace);
            final String _tmpClothing;
            _tmpClothing = _cursor.getString(_cursorIndexOfClothing);
            final String _tmpIdentifyingMarks;
            _tmpIdentifyingMarks = _cursor.getString(_cursorIndexOfIdentifyingMarks);
            final String _tmpVehicle;
            _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
            final String _tmpAdditionalInformation;
            _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
            final String _tmpInvestigatingAgency;
            _tmpInvestigatingAgency = _cursor.getString(_cursorIndexOfInvestigatingAgency);
            final String _tmpUpdates;
            _tmpUpdates = _cursor.getString(_cursorIndexOfUpdates);
            final String _tmpDetectivePhoneNumber;
            _tmpDetectivePhoneNumber = _cursor.getString(_cursorIndexOfDetectivePhoneNumber);
            _item_1 = new MissingPerson(_tmpId,_tmpTitle,_tmpName,_tmpAge,_tmpGender,_tmpLocated,_tmpLastSeen,_tmpHeight,_tmpWeight,_tmpHairColor,_tmpEyeColor,_tmpRace,_tmpClothing,_tmpIdentifyingMarks,_tmpVehicle,_tmpAdditionalInformation,_tmpInvestigatingAgency,_tmpUpdates,_tmpDetectivePhoneNumber);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
