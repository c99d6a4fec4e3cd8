/*
 * Holds a fixed, ordered list of three intro pages and looks one up by its exact title, which
 * IntroFragment uses to pick the page it shows.
 */
package com.gw.som.msp.intro.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.support.annotation.DrawableRes
import com.gw.som.msp.R

class IntroViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * showGetStarted marks the page that offers the get-started button; only the last page sets it
     * to true.
     */
    data class IntroPage(val title: String, val text: String, @DrawableRes val imageId: Int, val showGetStarted: Boolean)

    val pages = listOf(
            IntroPage(
                    "Welcome",
                    "Stay one step ahead with the latest news and alerts from the Northfield Regional Patrol. " +
                            "Click 'Next' to continue.",
                    R.drawable.paper_icon,
                    false
            ),
            IntroPage(
                    "Notifications",
                    "Receive important news and alerts as soon as they are published to the mobile app.",
                    R.drawable.large_icon,
                    false
            ),
            IntroPage(
                    "Get Started",
                    "Choose locations to follow by clicking on the <font color=\"#FFD600\">\u2605</font> next to their name. "
                            + "You will only receive content from your selected locations.",
                    R.drawable.location_point,
                    true
            )
    )

    /**
     * Linear search with an exact, case-sensitive title comparison; returns the first match, or
     * null when none matches, for example for an empty title.
     */
    fun pageByTitle(title: String): IntroPage? {
        return pages.find { it.title == title }
    }
}
