/*
 * Sets the toolbar title and embeds the tabbed SOR fragment when created, then reacts to an
 * offender being picked by pushing a detail fragment built from that offender's peopleKey.
 */
package com.gw.som.msp.sor

import android.os.Bundle
import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.sor.fragment.SORTabbedFragment
import com.gw.som.msp.sor.fragment.detail.SORTabbedDetailFragment

class SORActivity : MainActivity(), SORTabbedFragment.OnFragmentInteractionListener {

    override fun offenderSelected(peopleKey: String) {
        pushRootFragment(SORTabbedDetailFragment.newInstance(peopleKey))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.sor_title))
        embedRootFragment(SORTabbedFragment.newInstance())
    }
}
