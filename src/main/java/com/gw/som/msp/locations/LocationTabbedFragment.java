/*
 * Hosts one location's screens behind a tab bar. newInstance puts the location's server id into
 * the fragment arguments, onCreate reads it back, and onCreateView adds the two tabs to the layout
 * supplied by TabbedFragment. When a tab is selected, a new child fragment for it is built with
 * that id and embedded through embedRootFragment.
 */
package com.gw.som.msp.locations;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gw.som.msp.R;
import com.gw.som.msp.TabbedFragment;
import com.gw.som.msp.news.fragment.NewsListFragment;

/**
 * A location that is not headquarters: its details and its news, one tab each.
 */
public class LocationTabbedFragment extends TabbedFragment {
    /**
     * The argument key under which newInstance stores the id and onCreate reads it.
     */
    private static final String LOCATION_SERVER_ID = "LOCATION_SERVER_ID";

    /**
     * Null if the fragment was created without arguments; it is then passed on as null to both
     * child fragments.
     */
    private String locationServerID;

    /**
     * Passing the id through arguments rather than a field lets the platform restore it when it
     * recreates the fragment.
     */
    public static LocationTabbedFragment newInstance(String locationServerID) {
        LocationTabbedFragment fragment = new LocationTabbedFragment();
        Bundle args = new Bundle();
        args.putString(LOCATION_SERVER_ID, locationServerID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locationServerID = getArguments().getString(LOCATION_SERVER_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view must contain a TabLayout with id tab_layout, or findViewById returns
        // null and addTab fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_details));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.news));
        return view;
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        // Tabs are matched by the text they were labelled with in onCreateView.
        CharSequence tabText = tab.getText();
        // A tab whose text matches neither label embeds nothing.
        if (getString(R.string.tab_details).equals(tabText)) {
            embedRootFragment(LocationDetailsFragment.newInstance(locationServerID));
        }
        else if (getString(R.string.news).equals(tabText)) {
            // Articles are linked to locations by the location's server id.
            embedRootFragment(NewsListFragment.newInstance(locationServerID));
        }
    }
}
