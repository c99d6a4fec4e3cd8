/*
 * Lists locations either grouped under region headers or, after a place search or a
 * current-location lookup, as a flat list near that point. onResume subscribes to
 * LocationViewModel.observeAll, and every emission rebuilds the adapter's rows; getLocations asks
 * the activity's HTTP service to fetch either all locations or those near a point. The byLocation
 * flag, set by the search paths and by the fetch callbacks, decides which row layout the next
 * emission uses. Taps on a location row go to the hosting LocationsActivity, and star taps toggle
 * follow through the view model. onPause clears the subscriptions and saves the first visible row,
 * and the next emission scrolls back to it.
 */
package com.gw.som.msp.locations;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.gw.som.msp.R;
import com.gw.som.msp.RootFragment;
import com.gw.som.msp.models.Header;
import com.gw.som.msp.models.ListCellModel;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.view.LocationViewModel;
import com.gw.som.msp.utility.LocationManager;
import com.gw.som.msp.utility.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationsListFragment extends RootFragment {

    /**
     * Static, so it is shared by every instance of this fragment; onCreate resets it to 0. Null
     * means do not scroll: a star tap sets it so the next emission leaves the list where it is.
     */
    private static Integer scrollPosition;

    private View rootView;

    private CompositeDisposable disposables = new CompositeDisposable();

    private ListView list;

    private LocationsListAdapter adapter;
    /**
     * Assigned in getLocations and on place selection; until one of them runs, taps on list rows
     * do nothing.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    private LocationViewModel mLocationViewModel;
    /**
     * True while rows are drawn flat for nearby results, false while they are grouped under region
     * headers.
     */
    private boolean byLocation = false;
    /**
     * Places autocomplete widget embedded in the layout as a child fragment.
     */
    private AutocompleteSupportFragment placeAutocompleteFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        mLocationViewModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        // Each newly created fragment starts at the top of the list.
        scrollPosition = 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location_list, container, false);

        placeAutocompleteFragment = (AutocompleteSupportFragment) getChildFragmentManager()
                .findFragmentById(R.id.autocomplete_fragment);
        // Only ID, name and coordinates are requested; the coordinates are what onPlaceSelected
        // passes to getLocations.
        placeAutocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

        placeAutocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Log.i("MSP", "Place: " + place.getName() + ", " + place.getId());

                FragmentActivity activity = getActivity();
                if (activity instanceof LocationsActivity){
                    onFragmentInteractionListener = (LocationsActivity) activity;
                }
                LocationsListFragment.scrollPosition = 0;
                // Set before the fetch so the nearby results are drawn flat when they arrive.
                byLocation = true;
                getLocations(place.getLatLng());
            }
            @Override
            public void onError(Status status) {
                Log.i("MSP", "An error occurred: " +status);
                ToastUtil.showMessage(status.toString());
            }
        });

        // The widget's own search button, input and clear button are restyled through their Places
        // library IDs; while the child fragment has no view this is skipped.
        View searchView = placeAutocompleteFragment.getView();
        if (searchView != null) {
            Context context = this.getContext();
            ImageButton searchButton = searchView.findViewById(R.id.places_autocomplete_search_button);
            if (searchButton != null && context != null) {
                searchButton.setImageDrawable(context.getDrawable(R.drawable.search));
            }

            EditText searchText = searchView.findViewById(R.id.places_autocomplete_search_input);
            searchText.setTextColor(getResources().getColor(R.color.white));
            searchText.setHint("Find Nearest Location");

            // Clearing the search goes back to the grouped list of all locations: the button hides
            // itself, the text is emptied, the scroll resets and a full fetch starts.
            searchView.findViewById(R.id.places_autocomplete_clear_button).setOnClickListener(v -> {
                v.setVisibility(View.GONE);
                placeAutocompleteFragment.setText("");
                LocationsListFragment.scrollPosition = 0;
                byLocation = false;
                getLocations(null);
            });
        }

        setupList();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        //ensure clear button is visible if there is already text in the location autocomplete search field
        View searchView = placeAutocompleteFragment.getView();
        if (searchView != null) {
            EditText searchText = searchView.findViewById(R.id.places_autocomplete_search_input);
            if (!searchText.getText().toString().isEmpty()) {
                searchView.findViewById(R.id.places_autocomplete_clear_button).setVisibility(View.VISIBLE);
            }
        }

        // Each emission replaces the adapter's items and rebuilds its rows, flat when byLocation
        // is set and grouped by region otherwise, then redraws the list.
        disposables.add(mLocationViewModel.observeAll()
                                          .subscribe(
                                                  locations -> {
                                                    if (adapter != null) {
                                                        if (byLocation) {
                                                            adapter.setItems(locations);
                                                            adapter.setupCellSet();
                                                        } else {
                                                            adapter.setItems(locations);
                                                            adapter.setupWithHeaders();
                                                        }
                                                        adapter.notifyDataSetChanged();

                                                        // scroll to the previous position after adapter is re-populated
                                                        Integer position = scrollPosition;
                                                        // Scrolls only when there are rows and a saved
                                                        // position; a null position from a star tap keeps
                                                        // the current scroll.
                                                        if (!locations.isEmpty() && position != null) {
                                                            list.setSelection(position);
                                                        }
                                                    }
                                                  }));

        // While nearby results are shown, no full fetch is started, so resuming does not replace
        // them with every location.
        if (!byLocation) {
            getLocations(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the observer and any fetch still running, so neither callback runs while the
        // fragment is paused.
        disposables.clear();
        // Saved here and applied by the next emission after onResume.
        scrollPosition = list.getFirstVisiblePosition();
    }

    private void setupList() {

        list = rootView.findViewById(R.id.list_view);

        // Header rows do nothing; location rows pass their server ID and headquarters flag so the
        // activity chooses which detail screen to open.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null && adapter.getCount() > position) {
                if (onFragmentInteractionListener != null) {
                    ListCellModel cellModel = adapter.getModel(position);
                    String model = cellModel instanceof Location ?  "CELL" : "HEADER";
                    if(model.equals("CELL")) {
                        Location location = (Location) cellModel;
                        onFragmentInteractionListener.locationSelected(location.getServerId(),location.isHeadquarters());
                    } else if(model.equals("HEADER")) {
                        // header rows have no action
                    }
                }
            }
        });

        // A star tap sets scrollPosition to null so the next redraw keeps the scroll, then toggles
        // follow by server ID.
        adapter = new LocationsListAdapter(getContext(), location -> {
            scrollPosition = null;
            mLocationViewModel.toggleFollow(location.getServerId());
        });
        list.setAdapter(adapter);
    }

    /**
     * A null latLng fetches every location; otherwise the fetch is for locations near the point.
     * For a nearby fetch, byLocation is set before it starts, so rows stored before its completion
     * are drawn flat too; a failure puts it back. Errors are only logged.
     */
    public void getLocations(LatLng latLng) {
        // Also makes the activity the listener for row taps, so any call to this method enables
        // them.
        LocationsActivity myActivity = (LocationsActivity) getActivity();
        this.onFragmentInteractionListener = myActivity;

        if (myActivity != null && myActivity.getLocationsHttpService() != null) {
            if(latLng != null) {
                boolean previousByLocation = byLocation;
                byLocation = true;
                disposables.add(myActivity.getLocationsHttpService()
                                          .getAll(latLng.latitude, latLng.longitude)
                                          .subscribe(() -> byLocation = true,
                                                  e -> {
                                                      byLocation = previousByLocation;
                                                      Log.e("HTTP", "ERROR: " + e.getMessage());
                                                  }));
            } else {
                // A full fetch switches to grouped rows only when it succeeds; on failure
                // byLocation keeps its value.
                disposables.add(myActivity.getLocationsHttpService()
                                          .getAll()
                                          .subscribe(() -> byLocation = false,
                                                  e -> Log.e("HTTP", "ERROR: " + e.getMessage())));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.current_location, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == R.id.action_current_location) {
            // The address text shown is "subThoroughfare thoroughfare", or the street alone when
            // there is no house number. getLocations puts byLocation back if the fetch fails.
            LocationManager.getCurrentLocation((LatLng latLng, Address address) -> {
                // The address fills the search field only when the widget has a view; the fetch
                // starts either way.
                if(placeAutocompleteFragment.getView() != null) {
                    EditText searchText = placeAutocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_input);
                    String number = address.getSubThoroughfare();
                    searchText.setText(number == null ? address.getThoroughfare() : String.format("%s %s", number, address.getThoroughfare()));
                    placeAutocompleteFragment.getView().findViewById(R.id.places_autocomplete_clear_button).setVisibility(View.VISIBLE);
                }
                LocationsListFragment.scrollPosition = 0;
                // byLocation is not set here; getLocations sets it for a non-null point.
                getLocations(latLng);
            });

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback from the adapter's star buttons back to the fragment.
     */
    private interface LocationFavoriteListener {
        void onLocationFavoriteToggle(Location location);
    }

    /**
     * Draws rows from cellSet, which setupWithHeaders or setupCellSet build from items; setItems
     * alone changes nothing on screen until one of them runs and notifyDataSetChanged is called.
     */
    private class LocationsListAdapter extends BaseAdapter {
        /**
         * Header and Location rows mixed in display order.
         */
        private List<ListCellModel> cellSet = new ArrayList<>();

        private int resourceId = R.layout.cell_location;
        private int headerResourceId = R.layout.header_location;

        private Context context;
        private LocationFavoriteListener listener;
        private List<Location> items;

        LocationsListAdapter(Context context, LocationFavoriteListener listener)
        {
            this.context = context;
            this.listener = listener;
            items = new ArrayList<>();
        }

        void setItems(List<Location> items) {
            this.items = items;
        }

        public int getCount() {
            return cellSet.size();
        }

        public Object getItem(int position) {
            return cellSet.get(position);
        }

        ListCellModel getModel(int position) {
            return cellSet.get(position);
        }

        public long getItemId(int position) {
            // The row index serves as the ID, so IDs change whenever the rows are rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ListCellModel cellModel = cellSet.get(position);
            String model = cellModel instanceof Location ?  "CELL" : "HEADER";

            // A recycled view is reused only when its tag matches this row's kind, "CELL" or
            // "HEADER", so a header view is never bound as a location row. Inflating with a null
            // parent leaves the layout params to the list.
            if(view == null || (view.getTag() != null && !view.getTag().equals(model)))
            {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if(model.equals("CELL")) {
                    view = inflater.inflate(resourceId, null);
                } else if(model.equals("HEADER")) {
                    // not the cell layout - header layout
                    view = inflater.inflate(headerResourceId, null);
                }
                view.setTag(model);
            }

            if(model.equals("CELL")) {
                Location location = (Location) cellModel;
                TextView postName = view.findViewById(R.id.post_name);
                // Location names are shown upper-cased.
                postName.setText(location.getName().toUpperCase());
                TextView city = view.findViewById(R.id.city);
                city.setText(location.getCity());

                Button favoriteButton = view.findViewById(R.id.star_button);
                // INVISIBLE hides the star for headquarters but keeps its space, so the rows stay
                // aligned.
                if (location.isHeadquarters()) {
                    favoriteButton.setVisibility(View.INVISIBLE);
                } else {
                    favoriteButton.setVisibility(View.VISIBLE);

                    if (location.isFollowed()) {
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.star_yellow));
                        favoriteButton.setContentDescription("Un-Follow Location");
                    } else {
                        favoriteButton.setBackground(getResources().getDrawable(R.drawable.star_grey));
                        favoriteButton.setContentDescription("Follow Location");
                    }

                    // Set on every bind so a recycled view acts on the location it now shows.
                    favoriteButton.setOnClickListener(v -> favoriteAction(location));
                }
            } else if(model.equals("HEADER")) {
                Header header = (Header) cellModel;
                TextView  region = view.findViewById(R.id.district_name);
                region.setText(header.title);
            }

            return view;
        }

        /**
         * A header is added whenever a row's region differs from the previous one, ignoring case,
         * so grouping is only correct when items are ordered by region. Regions A, A, B give
         * Header A, location, location, Header B, location. lastRegion starts empty, so a first
         * location with an empty region name gets no header.
         */
        void setupWithHeaders() {
            cellSet = new ArrayList<>();

            String lastRegion = "";
            for(Location location : items)
            {
                // insert a header whenever the region changes
                String region = location.formattedRegionName();
                if  (!region.equalsIgnoreCase(lastRegion)) {
                    Header header= new Header(region);
                    cellSet.add(header);
                    lastRegion = region;
                }
                cellSet.add(location);
            }
        }

        /**
         * Flat layout with locations only and no headers.
         */
        void setupCellSet() {
            cellSet = new ArrayList<>();
            cellSet.addAll(items);
        }

        private void favoriteAction(Location location) {
            listener.onLocationFavoriteToggle(location);
        }

    }

    /**
     * Implemented by LocationsActivity; the headquarters flag picks which detail screen opens.
     */
    public interface OnFragmentInteractionListener {
        void locationSelected(String locationServerID, boolean headquarters);
    }
}
