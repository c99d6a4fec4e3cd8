/*
 * Single Room database for the app, holding location, most-wanted, news, follow, content and
 * cold-case tables, each reached through its own DAO accessor. SqlConverters maps dates and
 * article categories to text columns. getDatabase builds the one instance lazily and returns it to
 * every caller.
 */
package com.gw.som.msp.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.gw.som.msp.database.cold_case.ColdCaseDao;
import com.gw.som.msp.database.content.ContentDao;
import com.gw.som.msp.database.follow.FollowDao;
import com.gw.som.msp.database.location.LocationDao;
import com.gw.som.msp.database.mostWanted.MostWantedDao;
import com.gw.som.msp.database.news.ArticleDao;
import com.gw.som.msp.models.cold_cases.ColdCase;
import com.gw.som.msp.models.cold_cases.ColdCaseAttachment;
import com.gw.som.msp.models.cold_cases.ColdCaseImage;
import com.gw.som.msp.models.content.Content;
import com.gw.som.msp.models.content.ContentIcon;
import com.gw.som.msp.models.content.ContentImage;
import com.gw.som.msp.models.content.ContentLink;
import com.gw.som.msp.models.location.Contact;
import com.gw.som.msp.models.location.County;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.LocationFollow;
import com.gw.som.msp.models.location.Region;
import com.gw.som.msp.models.mostWanted.Address;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.gw.som.msp.models.news.Article;
import com.gw.som.msp.models.news.ArticleAttachment;
import com.gw.som.msp.models.news.ArticleImage;
import com.gw.som.msp.models.news.ArticleLocation;
import com.gw.som.msp.models.news.Event;
import com.gw.som.msp.models.news.Investigation;
import com.gw.som.msp.models.news.MissingPerson;
import com.gw.som.msp.models.news.NewsRelease;

/**
 * Raising version without a matching migration recreates the database, because the builder below
 * falls back to destructive migration.
 */
@Database(entities = {
  Location.class, Region.class, County.class, Contact.class, MostWanted.class,
  Address.class, Article.class, NewsRelease.class, Event.class,
  MissingPerson.class, Investigation.class, ArticleLocation.class,
  ArticleImage.class, ArticleAttachment.class, LocationFollow.class,
  Content.class, ContentLink.class, ContentImage.class, ContentIcon.class,
  ColdCase.class, ColdCaseImage.class, ColdCaseAttachment.class }, version = 13)
@TypeConverters({ SqlConverters.class })
public abstract class MSPRoomDatabase extends RoomDatabase
{
  // volatile makes a fully built instance visible to other threads as soon as the double-checked
  // lock in getDatabase assigns it.
  private static volatile MSPRoomDatabase INSTANCE;

  // Room generates the implementation of each DAO accessor, and every accessor shares this one
  // database connection.
  public abstract LocationDao locationDao();

  public abstract MostWantedDao mostWantedDao();

  public abstract ArticleDao articles();

  public abstract FollowDao followDao();

  public abstract ContentDao content();

  public abstract ColdCaseDao coldCases();

  // Double-checked locking builds the database only once, even when several threads call this at
  // the same time; later calls skip the lock.
  public static MSPRoomDatabase getDatabase(final Context context)
  {
    if (INSTANCE == null)
    {
      synchronized (MSPRoomDatabase.class)
      {
        if (INSTANCE == null)
        {
          // The application context keeps the long-lived singleton from holding on to an Activity.
          // A schema change with no migration drops the tables and recreates them, losing any
          // stored rows.
          INSTANCE =
            Room.databaseBuilder(context.getApplicationContext(),
                                 MSPRoomDatabase.class,
                                 "msp_database.sqlite")
                .fallbackToDestructiveMigration()
                .build();
        }
      }
    }
    return INSTANCE;
  }
}
