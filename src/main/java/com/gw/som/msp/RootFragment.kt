package com.gw.som.msp

import android.support.annotation.StringRes
import android.support.v4.app.Fragment

abstract class RootFragment : Fragment() {

    /**
     * Null when the fragment is detached or its host is not a MainActivity, so every use goes
     * through a null check.
     */
    val mainActivity get() = activity as? MainActivity

    val mainActivityTitle get() = mainActivity?.toolbarTitle

    /**
     * Sets the title of the fragment through the MainActivity if it is active.
     */
    fun setToolbarTitle(@StringRes title: Int) {
        mainActivity?.setToolbarTitle(getString(title))
    }

    /**
     * Sets the title of the fragment through the MainActivity if it is active.
     */
    fun setToolbarTitle(title: String) {
        mainActivity?.setToolbarTitle(title)
    }
}
