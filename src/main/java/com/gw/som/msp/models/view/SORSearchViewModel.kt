/*
 * Searches offenders by name, by a picked address and radius, or by the device's current location,
 * and publishes the results for views to observe. Two Rx pipelines built in init watch the bound
 * input fields, wait for them to settle on the io scheduler and pass a SORHttpService request to
 * runSearch. runSearch is the one place that swaps the active request, empties offenders, toggles
 * searching and publishes new results and a scroll reset. Tab selection and getByCurrentLocation
 * both go through setSearchType, which resets the inputs and then calls onSearchTypeChange.
 * onCleared clears the shared CompositeDisposable, which ends both pipelines and any running
 * request.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableField
import android.location.Address
import android.support.design.widget.TabLayout
import android.util.Log
import android.view.View

import com.google.android.gms.maps.model.LatLng
import com.gw.som.msp.R
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.json.sor.post.OWAddressSearch
import com.gw.som.msp.models.json.sor.post.OWNameSearch
import com.gw.som.msp.services.SORHttpService
import com.gw.som.msp.utility.LocationManager
import com.gw.som.msp.utility.RxDataBinding
import com.gw.som.msp.utility.ToastUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit


class SORSearchViewModel(application: Application) : AndroidViewModel(application),
    TabLayout.OnTabSelectedListener {

    /**
     * The values follow tab order, because onTabSelected maps tab.position through from; a
     * position other than 0, 1 or 2 gives null, and the tab change is then ignored.
     */
    enum class SearchType(val value: Int) {
        ADDRESS(0),
        NAME(1),
        CURRENT_LOCATION(2);

        val display
            get() = when (this) {
                ADDRESS -> "Address"
                NAME -> "Name"
                CURRENT_LOCATION -> "Current Location"
            }

        companion object {
            @JvmStatic
            fun from(value: Int): SearchType? = values().find { it.value == value }
        }
    }

    /**
     * display prefers name; otherwise it joins house number and street, skipping nulls, so "12"
     * and "Main St" give "12 Main St", and two nulls give an empty string.
     */
    data class SearchAddress(val name: String?, val address: Address) {
        val display
            get() = name ?: with(address) {
                listOfNotNull(subThoroughfare, thoroughfare).joinToString(" ")
            }
    }

    private val sorHttpService = SORHttpService(application)
    private val disposables = CompositeDisposable()

    // Public Properties
    var currentLocationLatLng: LatLng? = null

    // Listeners
    var onAddressSelected: (() -> Unit)? = null
    var onSearchTypeChange: (() -> Unit)? = null

    var selectedTabIndex: Int? = null
    private var searchDisposable: Disposable? = null

    // Fields
    val searchType: ObservableField<SearchType> = ObservableField(SearchType.ADDRESS)
    /**
     * Holds an index into R.array.psor_search_within_values rather than a distance; the default 1
     * selects the array's second entry.
     */
    val searchWithinField: ObservableField<Int> = ObservableField(1)
    val addressField: ObservableField<String> = ObservableField("")
    val addressSubject = BehaviorSubject.createDefault(OptionalWrapper<SearchAddress>(null))
    val firstNameField: ObservableField<String> = ObservableField("")
    val lastNameField: ObservableField<String> = ObservableField("")

    val searching: ObservableField<Boolean> = ObservableField(false)
    val offenders: BehaviorSubject<List<OWOffender>> = BehaviorSubject.createDefault(listOf())
    val scrollPosition = BehaviorSubject.createDefault(0)
    val selectedOffender: BehaviorSubject<OptionalWrapper<OWOffender>> = BehaviorSubject.createDefault(
        OptionalWrapper(null)
    )

    init {
        // combineLatest emits only after both fields have a value, and the 500 ms debounce waits
        // for typing to pause before a name search is considered.
        Observables.combineLatest(RxDataBinding.toRx(firstNameField), RxDataBinding.toRx(lastNameField))
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap fields@{
                val firstName = it.first.get()
                val lastName = it.second.get()

                return@fields if (firstName != null && lastName != null) {
                    Observable.just(Pair(firstName, lastName))
                } else {
                    null
                }
            }
            .distinctUntilChanged { old, new ->
                old.first == new.first && old.second == new.second
            }
            .subscribe({
                val firstName = it.first
                val lastName = it.second

                // Needs at least one non-blank name, so the blank names written by setSearchType
                // never start a request.
                if (firstName.isNotBlank() || lastName.isNotBlank()) {
                    val searchRequest = sorHttpService.nameSearch(
                        OWNameSearch(
                            firstName,
                            lastName
                        )
                    )
                    runSearch(searchRequest, SearchType.NAME)
                }
            }) { Log.e("MSP", "OBSERVING ERROR", it) }
            .addTo(disposables)

        // The 5 ms debounce collapses the back-to-back writes to searchWithinField and
        // addressSubject in setSearchType into a single emission.
        Observables.combineLatest(RxDataBinding.toRx(searchWithinField), addressSubject)
            .debounce(5, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // A null radius index falls back to 0. This map also copies the chosen address's
                // display text into addressField, or clears it, as a side effect.
                val searchWithin = application.resources.getIntArray(R.array.psor_search_within_values)[it.first.get() ?: 0]
                val address = it.second.get()
                if (address != null) {
                    addressField.set(address.display)
                } else {
                    addressField.set("")
                }

                return@map Pair(searchWithin, it.second.get())
            }
            .distinctUntilChanged { old, new ->
                val oldAddress = old.second
                val newAddress = new.second

                // Two addresses count as the same search when the radius and coordinates match, so
                // choosing the same spot again under another name does not search again. With a
                // null address, an emission is dropped only when both addresses are null and the
                // radius is unchanged.
                if (oldAddress != null && newAddress != null) {

                    val oldSearchString =
                        "${old.first} ${oldAddress.address.latitude} ${oldAddress.address.longitude}"
                    val newSearchString =
                        "${new.first} ${newAddress.address.latitude} ${newAddress.address.longitude}"
                    oldSearchString == newSearchString
                } else {
                    old.first == new.first && oldAddress == null && newAddress == null
                }
            }
            .subscribe({
                val searchWithin = it.first
                val searchAddress = it.second

                // A cleared address produces no request.
                if (searchAddress != null) {
                    val searchRequest = sorHttpService.addressSearch(
                        OWAddressSearch(
                            searchAddress.address,
                            searchWithin
                        )
                    )
                    runSearch(searchRequest, SearchType.ADDRESS)
                }
            }) {
                Log.e("MSP", "OBSERVING ERROR", it)
            }
            .addTo(disposables)
    }

    /**
     * Passing a null search only cancels the running request and empties the results. The new
     * request replaces any earlier one, so late responses from a stale search never reach
     * offenders. The debounced searches call this from the io thread and the tabs from the main
     * thread, so calls take turns; the replaced search also leaves the disposables.
     */
    @Synchronized
    fun runSearch(search: Single<List<OWOffender>>?, type: SearchType?) {
        searchDisposable?.let { disposables.remove(it) }
        offenders.onNext(listOf())
        searching.set(false)

        if (search != null) {
            searching.set(true)
            // doFinally resets searching whether the request succeeds, fails or is disposed when a
            // newer search replaces it.
            searchDisposable = search
                .doFinally { searching.set(false) }
                .subscribe({
                    if (it.isEmpty()) {
                        noResultsMessage(type)
                    }

                    // The scroll position is reset before the new list is published, so the list
                    // starts at its first item.
                    scrollPosition.onNext(0)
                    offenders.onNext(it)
                }, {
                    // A failed request shows the same toast as an empty result.
                    noResultsMessage(type)
                    Log.e("MSP", "OFFENDER SEARCH", it)
                }).also {
                    disposables.add(it)
                }
        }
    }

    private fun noResultsMessage(type: SearchType?) {

        when (type) {
            // Address and location searches hint at a more specific address; name searches and a
            // null type get the generic text.
            SearchType.ADDRESS, SearchType.CURRENT_LOCATION -> ToastUtil.showMessage("No results found. Please search a more specific address.")
            else -> ToastUtil.showMessage("No results found. Please try a new search.")
        }
    }

    /**
     * Switching the type first cancels the old search and resets the inputs; the location callback
     * later starts its own search.
     */
    fun getByCurrentLocation() {
        setSearchType(SearchType.CURRENT_LOCATION)

        LocationManager.getCurrentLocation(object : LocationManager.GetLocationListener {
            override fun onCurrentLocation(latLng: LatLng, address: Address) {
                currentLocationLatLng = latLng

                // The postal code is cleared on the Address object from the callback before the
                // request is built from it.
                address.postalCode = null
                // Here 3 is passed straight in as the search-within value, whereas the form path
                // reads its value from the resource array by index.
                val searchRequest = sorHttpService.addressSearch(OWAddressSearch(address, 3))
                runSearch(searchRequest, SearchType.CURRENT_LOCATION)
            }
        })
    }

    fun setSearchType(type: SearchType) {
        // CURRENT_LOCATION always cancels and clears, even when it is already selected, so each
        // location request starts from empty results. For the other types, repeating the same type
        // keeps the current results but still resets the inputs below.
        if (searchType.get() != type || type == SearchType.CURRENT_LOCATION) {
            searchType.set(type)
            runSearch(null, null)
        }

        searchWithinField.set(1)
        addressField.set("")
        // The empty wrapper makes the address pipeline see null, so this reset starts no request.
        addressSubject.onNext(OptionalWrapper(null))
        firstNameField.set("")
        lastNameField.set("")

        onSearchTypeChange?.invoke()
    }

    @Suppress("UNUSED_PARAMETER")
    fun addressSelected(view: View) {
        onAddressSelected?.invoke()
    }

    // Tab Listener Methods
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        SearchType.from(tab.position)?.let {
            setSearchType(it)
        }
    }

    // Lifecycle methods
    override fun onCleared() {
        // Disposes the two init pipelines and any search still running.
        disposables.clear()
        super.onCleared()
    }
}
