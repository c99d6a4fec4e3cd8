/*
 * Hosts the settings screen by embedding a new SettingsFragment as its root, and reacts when the
 * fragment reports that the intro was chosen.
 */
package com.gw.som.msp.settings

import android.os.Bundle

import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.settings.fragment.SettingsFragment

class SettingsActivity : MainActivity(), SettingsFragment.OnFragmentInteractionListener {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    embedRootFragment(SettingsFragment.newInstance())
  }

  /**
   * The fragment calls this just before it starts IntroActivity itself.
   */
  override fun onIntroSelected() {
    startActivity(R.id.nav_locations)
  }
}
