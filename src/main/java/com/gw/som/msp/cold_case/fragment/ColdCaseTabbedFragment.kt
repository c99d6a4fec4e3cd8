/*
 * Shows one cold case under three tabs, embedding a detail, photo or file fragment for whichever
 * tab is selected. newInstance stores the case id in the arguments, onCreate reads it back, and
 * each embedded fragment is built with that same id. onCreateView adds the tabs to the TabLayout
 * inside the rootView provided by TabbedFragment.
 */
package com.gw.som.msp.cold_case.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment

/**
 * One cold case with the tabs Details, Photos and Files.
 */
class ColdCaseTabbedFragment : TabbedFragment() {

    /**
     * Read from the arguments written by newInstance; a stored null string becomes "", which is
     * then passed to every tab's fragment.
     */
    private lateinit var coldCaseId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            coldCaseId = it.getString(COLD_CASE_ID) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView, which the TabLayout lookup below searches, comes from TabbedFragment.
        super.onCreateView(inflater, container, savedInstanceState)
        rootView.findViewById<TabLayout>(R.id.tab_layout).run {
            addTab(newTab().setText(R.string.tab_details))
            addTab(newTab().setText(R.string.tab_photos))
            addTab(newTab().setText(R.string.tab_files))
        }
        return rootView
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs are matched by the text they were labelled with in onCreateView.
        when (tab.text) {
            // Both this match and the tab labels read the same string resources, so renaming a
            // label keeps them in step. A tab whose text matches none of the three strings embeds
            // nothing.
            resources.getString(R.string.tab_details) -> embedRootFragment(ColdCaseDetailFragment.newInstance(coldCaseId))
            resources.getString(R.string.tab_photos) -> embedRootFragment(ColdCaseImagesFragment.newInstance(coldCaseId))
            resources.getString(R.string.tab_files) -> embedRootFragment(ColdCaseAttachmentsFragment.newInstance(coldCaseId))
        }
    }

    companion object {
        /**
         * The key shared by newInstance, which writes the id, and onCreate, which reads it.
         */
        private const val COLD_CASE_ID = "COLD_CASE_ID"

        @JvmStatic
        fun newInstance(coldCaseId: String) =
                ColdCaseTabbedFragment().apply {
                    arguments = Bundle().apply {
                        putString(COLD_CASE_ID, coldCaseId)
                    }
                }
    }
}
