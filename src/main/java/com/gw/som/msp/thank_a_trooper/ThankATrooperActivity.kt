/*
 * Reuses the shared MainActivity shell for the thank-a-trooper screen. Once base setup finishes,
 * it titles the toolbar and embeds the tabbed fragment as the root content.
 */
package com.gw.som.msp.thank_a_trooper

import android.os.Bundle

import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.thank_a_trooper.fragment.TATTabbedFragment

class ThankATrooperActivity : MainActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.thank_a_trooper))

        embedRootFragment(TATTabbedFragment.newInstance())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
