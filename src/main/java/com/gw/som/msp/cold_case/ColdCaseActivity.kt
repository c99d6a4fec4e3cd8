/*
 * Screen for cold cases: it titles the toolbar and embeds the case list, and when the list reports
 * a selected case id it pushes a tabbed fragment built for that id.
 */
package com.gw.som.msp.cold_case

import android.os.Bundle

import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.cold_case.fragment.ColdCaseListFragment
import com.gw.som.msp.cold_case.fragment.ColdCaseTabbedFragment

class ColdCaseActivity : MainActivity(), ColdCaseListFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.cold_cases))

        embedRootFragment(ColdCaseListFragment.newInstance())
    }

    override fun onColdCaseSelected(id: String) {
        pushRootFragment(ColdCaseTabbedFragment.newInstance(id))
    }
}
