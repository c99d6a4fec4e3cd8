/*
 * Hosts map, list and about tabs over the activity-scoped SORSearchViewModel and toggles an
 * embedded SORSearchFragment from the toolbar search action. showingSearch records whether that
 * extra fragment is embedded, and every path that removes it resets the flag. Without a remembered
 * tab it starts a current-location search and shows a one-time disclaimer. When a child fragment
 * reports an offender, the current tab index is saved in the view model and the key is passed to
 * the host, so the next view creation reselects that tab.
 */
package com.gw.som.msp.sor.fragment

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.view.SORSearchViewModel
import com.gw.som.msp.utility.Preferences

class SORTabbedFragment : TabbedFragment(), SORMapFragment.OnFragmentInteractionListener, SORListFragment.OnFragmentInteractionListener {
    private var listener: SORTabbedFragment.OnFragmentInteractionListener? = null
    private lateinit var searchViewModel: SORSearchViewModel
    /**
     * True only between embedExtraFragment and removeExtraFragment; every removal checks it first,
     * so removeExtraFragment is never called with nothing embedded.
     */
    private var showingSearch: Boolean = false

    interface OnFragmentInteractionListener {
        fun offenderSelected(peopleKey: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true)

        mainActivity?.let {
            searchViewModel = ViewModelProviders.of(it).get(SORSearchViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)

        // Tabs are added in the order map, list, about, giving positions 0, 1 and 2; these are the
        // indices stored in selectedTabIndex and passed to getTabAt.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_map))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_list))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_about))

        // Non-null only after offenderSelected has stored a position; for example, returning after
        // choosing an offender on the list tab gives 1 and reselects the list.
        val redirectTab = searchViewModel.selectedTabIndex
        if (redirectTab != null) {
            tabLayout.getTabAt(redirectTab)?.select()
        } else {
            getByCurrentLocation()

            // The flag is saved before the dialog is shown, so it appears at most once, however
            // the user leaves it.
            if (!Preferences.psorDisclaimerSeen) {
                Preferences.psorDisclaimerSeen = true
                showDisclaimer()
            }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.sor_title)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun offenderSelected(peopleKey: String) {
        val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)

        // Stores the tab position before the host is told, so onCreateView can restore the same
        // tab on return.
        searchViewModel.selectedTabIndex = tabLayout.selectedTabPosition
        listener?.offenderSelected(peopleKey)
    }

    fun showDisclaimer() {
        val disclaimerDialog = Dialog(mainActivity!!)
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog; only its two buttons can.
        disclaimerDialog.setCancelable(false)
        disclaimerDialog.setContentView(R.layout.dialog_psor_disclaimer)

        val websiteButton = disclaimerDialog.findViewById<Button>(R.id.buttonWebsite)
        websiteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog is dismissed before the browser intent starts, so it is already gone
                // when the user returns.
                disclaimerDialog.dismiss()

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.communitynotification.com/cap_main.php?office=55242"))
                startActivity(intent)
            }
        })

        val dismissButton = disclaimerDialog.findViewById<Button>(R.id.buttonDismiss)
        dismissButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                disclaimerDialog.dismiss()
            }
        })

        disclaimerDialog.show()
    }

    fun getByCurrentLocation() {
        // Any open search panel is closed before the current-location search starts.
        if (showingSearch) {
            removeExtraFragment()
            showingSearch = false
        }

        // This request goes to the shared view model, whose results reach the map and list tabs.
        searchViewModel.getByCurrentLocation()
    }

    fun hideSearch() {
        // Safe to call when nothing is embedded, because the flag guards the removal.
        if (showingSearch) {
            removeExtraFragment()
            showingSearch = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_search -> {
                // The keyboard is hidden on both open and close, so it never stays up over the
                // tabs.
                mainActivity?.hideSoftKeyboard()

                // The search action toggles the panel: a second tap removes the panel the first
                // tap embedded.
                if (showingSearch) {
                    removeExtraFragment()
                    showingSearch = false
                } else {
                    // Publishes an empty wrapper first, so observers of selectedOffender see no
                    // offender while the search panel is open.
                    searchViewModel.selectedOffender.onNext(OptionalWrapper(null))
                    embedExtraFragment(SORSearchFragment.newInstance())
                    showingSearch = true
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SORTabbedFragment.OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs are matched by their resource text, not by position; a tab whose text matches none
        // of the three embeds nothing.
        if (tab.text == resources.getString(R.string.tab_map)) {
            embedRootFragment(SORMapFragment.newInstance())
        } else if (tab.text == resources.getString(R.string.tab_list)) {
            embedRootFragment(SORListFragment.newInstance())
        } else if (tab.text == resources.getString(R.string.tab_about)) {
            embedRootFragment(SORAboutFragment.newInstance())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SORTabbedFragment {
            return SORTabbedFragment()
        }
    }
}
