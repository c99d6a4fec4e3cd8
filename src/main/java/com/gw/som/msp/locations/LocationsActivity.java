/*
 * Hosts the locations screens: it creates the HTTP service that its fragments reach through
 * getLocationsHttpService, opens with the locations list, and pushes a detail screen when a
 * location or a news article is chosen.
 */
package com.gw.som.msp.locations;

import android.os.Bundle;

import com.gw.som.msp.MainActivity;
import com.gw.som.msp.R;
import com.gw.som.msp.models.news.ArticleCategory;
import com.gw.som.msp.news.fragment.NewsDetailTabbedFragment;
import com.gw.som.msp.news.fragment.NewsListFragment;
import com.gw.som.msp.services.LocationsHttpService;

public class LocationsActivity extends MainActivity implements LocationsListFragment.OnFragmentInteractionListener, NewsListFragment.OnFragmentInteractionListener {

    private LocationsHttpService locationsHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made here: getApplication() is null until the activity is attached, after field initializers.
        locationsHttpService = new LocationsHttpService(getApplication());
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.locations));

        embedRootFragment(new LocationsListFragment());
    }

    /**
     * Fragments call this from onResume and getLocations and skip their fetch when it returns
     * null.
     */
    public LocationsHttpService getLocationsHttpService() {
        return locationsHttpService;
    }

    @Override
    public void locationSelected(String locationServerID, boolean headquarters) {
        // Headquarters open the single detail screen and other locations the tabbed one, both
        // keyed by the same server ID.
        if (headquarters) {
            pushRootFragment(LocationDetailsFragment.newInstance(locationServerID));
        }
        else {
            pushRootFragment(LocationTabbedFragment.newInstance(locationServerID));
        }
    }


    @Override
    public void onArticleSelected(String articleId, ArticleCategory articleCategory) {
        pushRootFragment(NewsDetailTabbedFragment.newInstance(articleId, articleCategory));
    }
}
