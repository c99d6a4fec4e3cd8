/*
 * Holds one fixed welcome page, a title plus body text, in an AndroidViewModel so the same
 * instance outlives configuration changes of its screen.
 */
package com.gw.som.msp.sor.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

class SorAboutViewModel(application: Application) : AndroidViewModel(application) {

    val page: AboutPage = AboutPage("Welcome", "Stay one step ahead with the latest news and alerts from the Lakeview Highway Patrol. Click 'Next' to continue.")

    data class AboutPage(
        val title: String,
        val text: String
    )
}
