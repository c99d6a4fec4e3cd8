/*
 * Persists two flags, whether the intro and the disclaimer have been seen, in a private
 * SharedPreferences file. setup must run before any getter or setter, because the lateinit field
 * is unset until then. A flag that was never written reads as false, and writes use apply, so they
 * are saved in the background.
 */
package com.gw.som.msp.utility

import android.content.Context
import android.content.SharedPreferences

object Preferences {
    private const val PREFS = "gov.michigan.msp.michiganstatepolice"

    // intro
    private const val INTRO_SEEN = "INTRO_SEEN"
    // psor disclaimer
    private const val PSOR_DISCLAIMER_SEEN = "PSOR_DISCLAIMER_SEEN"

    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun setup( context: Context ) {
        preferences = context.getSharedPreferences( PREFS, Context.MODE_PRIVATE )
    }

    @JvmStatic
    fun setIntroSeen( seen: Boolean ) {
        preferences.edit().putBoolean( INTRO_SEEN, seen ).apply()
    }

    @JvmStatic
    val introSeen: Boolean
        get() = preferences.getBoolean( INTRO_SEEN, false )

    @JvmStatic
    var psorDisclaimerSeen: Boolean
        get() = preferences.getBoolean( PSOR_DISCLAIMER_SEEN, false )
        set( seen ) { preferences.edit().putBoolean( PSOR_DISCLAIMER_SEEN, seen ).apply() }
}
