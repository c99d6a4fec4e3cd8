package com.gw.som.msp.database;

import android.arch.persistence.room.TypeConverter;

import com.gw.som.msp.models.news.ArticleCategory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates are stored as UTC text with a four-digit year, a 24-hour clock and milliseconds. Locale.US
 * keeps digits unlocalized. The one formatter is not thread-safe, and Room calls these from several
 * threads at once, so the date conversions take turns.
 */
public class SqlConverters
{
  @TypeConverter public static synchronized Date fromTimeStamp(String value)
  {
    if (value == null)
    {
      return null;
    }

    // An unparseable value yields null rather than throwing, so the row still loads.
    try
    {
      return formatter.parse(value);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  @TypeConverter public static synchronized String dateToString(Date value)
  {
    if (value == null)
    {
      return null;
    }
    try
    {
      return formatter.format(value);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  @TypeConverter public static ArticleCategory fromString(String value)
  {
    try
    {
      return ArticleCategory.from(value);
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }

  @TypeConverter public static String categoryToString(ArticleCategory category)
  {
    return (category == null) ? null : category.getValue();
  }

  private static SimpleDateFormat formatter =
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

  // UTC, as SQLite's CURRENT_TIMESTAMP that the queries compare these dates with.
  static { formatter.setTimeZone(TimeZone.getTimeZone("UTC")); }
}
