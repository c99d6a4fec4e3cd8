/*
 * Singleton holder of the app's Retrofit client. setup keeps the application context, and
 * mspInstance later reads the base URL from resources and builds one Retrofit per distinct URL,
 * caching it in a map. JSON goes through a Moshi instance whose Date adapter reads UTC ISO-8601
 * text with or without milliseconds.
 */
package com.gw.som.msp.services

import android.content.Context

import com.gw.som.msp.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The Retrofit client of the app's API: RxJava2 calls, Moshi JSON. The base URL is the string
 * resource msp_api_base_url; setup() must run first, as MSPApplication does.
 */
object HttpClient {
    /**
     * lateinit: calling mspInstance before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private val instances = HashMap<String, Retrofit>()

    @JvmStatic
    fun setup(context: Context) {
        // The application context is kept, not the caller's, so this singleton holds no activity.
        this.context = context.applicationContext
    }

    @JvmStatic
    @Synchronized
    fun mspInstance(): Retrofit {
        // The URL is looked up on every call. If it resolves to a new value, a second client is
        // built and cached under that key; otherwise the cached one is returned.
        val baseUrl = context.getString(R.string.msp_api_base_url)
        // @Synchronized guards getOrPut on this plain HashMap, so two threads cannot build two
        // clients for one URL.
        return instances.getOrPut(baseUrl) {
            // The Date adapter is added before the reflective factory, so Moshi picks it for Date
            // fields. nullSafe passes JSON null through as null both ways.
            val moshi = Moshi.Builder()
                    .add(Date::class.java, DateAdapter.nullSafe())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
        }
    }

    /**
     * The API's dates are ISO-8601 in UTC, e.g. 2019-05-01T12:00:00Z, with or without
     * milliseconds. Dates are sent with milliseconds.
     */
    private object DateAdapter : JsonAdapter<Date>() {
        /**
         * A new formatter is made per call because SimpleDateFormat is not thread-safe.
         */
        private fun format(pattern: String) =
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        override fun fromJson(reader: JsonReader): Date? {
            val text = reader.nextString()
            return try {
                // The millisecond pattern is tried first. For "2019-05-01T12:00:00Z" it fails and
                // the fallback parses it; if both fail, the second ParseException propagates.
                format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(text)
            } catch (e: ParseException) {
                format("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(text)
            }
        }

        override fun toJson(writer: JsonWriter, value: Date?) {
            // value is never null here, because nullSafe handles null before this is called.
            writer.value(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value))
        }
    }
}
