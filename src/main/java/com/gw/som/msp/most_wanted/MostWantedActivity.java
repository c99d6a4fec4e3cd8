/*
 * Hosts the most-wanted screens. It shows the list fragment first. When the list reports a tap
 * through its listener interface, it pushes a detail fragment for that server ID. Both fragments
 * reach the shared HTTP service through this activity's getter.
 */
package com.gw.som.msp.most_wanted;

import android.os.Bundle;

import com.gw.som.msp.MainActivity;
import com.gw.som.msp.R;
import com.gw.som.msp.services.MostWantedHttpService;

public class MostWantedActivity extends MainActivity implements MostWantedListFragment.OnFragmentInteractionListener {

    private MostWantedHttpService mostWantedHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made here: getApplication() is null until the activity is attached, after field initializers.
        mostWantedHttpService = new MostWantedHttpService(getApplication());
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.most_wanted));
        embedRootFragment(new MostWantedListFragment());
    }

    public MostWantedHttpService getMostWantedHttpService() {
        return mostWantedHttpService;
    }


    @Override
    public void mostWantedSelected(String mostWantedServerID) {

        // The detail fragment gets only the ID and loads the record itself when it resumes.
        MostWantedDetailFragment fragment = MostWantedDetailFragment.newInstance(mostWantedServerID);

        if (fragment != null) {
            pushRootFragment(fragment);
        }
    }
}
