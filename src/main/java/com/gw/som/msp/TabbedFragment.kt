/*
 * Base fragment that inflates a shared tab layout, registers itself for tab events and hosts child
 * fragments in a main slot and an extra slot. Subclasses must supply onTabSelected and swap
 * content through the embed and remove helpers.
 */
package com.gw.som.msp

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_generic_tab_layout.view.*

abstract class TabbedFragment : RootFragment(), TabLayout.OnTabSelectedListener {

    // Set in onCreateView, so reading it before the view exists throws.
    protected lateinit var rootView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_generic_tab_layout, container, false)

        rootView.tab_layout.addOnTabSelectedListener(this)

        return rootView
    }

    // Replace drops whatever child is already in the main slot, so the slot holds one fragment at
    // a time.
    fun embedRootFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.childFragment, fragment).commit()
    }

    fun embedExtraFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.extraFragment, fragment).commit()
    }

    // Does nothing when the extra slot is empty.
    fun removeExtraFragment() {
        childFragmentManager.findFragmentById(R.id.extraFragment)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    // Reselecting a tab changes nothing.
    override fun onTabReselected(tab: TabLayout.Tab) { }

    /**
     * To be overridden by fragment
     */
    override fun onTabUnselected(tab: TabLayout.Tab) { }
}
