/*
 * Shows one location's details (name, image, address, phone, fax, lobby hours, counties and
 * contact cards) with buttons for directions, dialing and following. newInstance puts the
 * location's server ID in the arguments, and onCreate reads it back and gets the
 * LocationViewModel. Each onResume subscribes to the view model's stream for that ID and also asks
 * the activity's HTTP service to fetch that location. Every emission that arrives while the
 * fragment is visible is drawn by setupContent; the fetch's own success handler does nothing.
 * onPause clears both subscriptions, so the views only change between onResume and onPause, and
 * onCreateView must have looked the views up before the first emission.
 */
package com.gw.som.msp.locations;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.RootFragment;
import com.gw.som.msp.models.location.Contact;
import com.gw.som.msp.models.location.County;
import com.gw.som.msp.models.location.LocationInfo;
import com.gw.som.msp.models.view.LocationViewModel;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Meant to be hosted by LocationsActivity, because onResume casts getActivity() to that class to
 * reach its HTTP service.
 */
public class LocationDetailsFragment extends RootFragment {
    private View rootView;
    private ViewGroup mLinearLayout;

    /**
     * Stays null when the fragment was built without arguments, and it is then passed as is to the
     * view model and the HTTP service.
     */
    private String locationServerID;
    private LocationViewModel mLocationViewModel;
    /**
     * Holds both subscriptions made in onResume; clear() in onPause disposes them but keeps the
     * container usable for the next onResume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Rewritten by every setupContent call and read by callLocation only when the phone button is
     * tapped, so a tap always dials the latest number.
     */
    private String phoneNumber;

    /**
     * Coordinates of the last drawn location, kept as strings and joined unchanged into the
     * directions link.
     */
    private String lat;
    private String lon;

    private ImageView imageView;
    private Button getDirBtn;
    private Button followBtn;

    private TextView postNameTextView;
    private TextView addressTextView;
    private TextView cityAndOtherTextView;
    private Button phoneBtn;
    private TextView faxTextView;
    private TextView lobbyHoursTextView;
    private TextView countiesTextView;

    /**
     * Bundle key shared by newInstance, which writes the ID, and onCreate, which reads it.
     */
    private static final String LOCATION_SERVER_ID = "LOCATION_SERVER_ID";

    /**
     * The ID set here is used for observing, fetching and toggling follow state for this screen.
     * It is kept in the arguments, so a fragment that the system re-creates still has it.
     */
    public static LocationDetailsFragment newInstance(String locationServerID) {
        LocationDetailsFragment fragment = new LocationDetailsFragment();
        Bundle args = new Bundle();
        args.putString(LOCATION_SERVER_ID, locationServerID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs this empty public constructor to re-create the fragment, so the ID must
     * come through newInstance's arguments and not through constructor parameters.
     */
    public LocationDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments locationServerID keeps its null default.
        if (getArguments() != null) {
            locationServerID = getArguments().getString(LOCATION_SERVER_ID);
        }

        // Scoped to this fragment, so the same model instance is returned after a configuration
        // change re-creates the fragment.
        mLocationViewModel = ViewModelProviders.of(this).get(LocationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_location_details, container, false);

        // The views are looked up once and kept in fields; setupContent writes to them, so it must
        // not run before onCreateView.
        imageView = rootView.findViewById(R.id.imageView);
        getDirBtn = rootView.findViewById(R.id.getDirBtn);
        followBtn = rootView.findViewById(R.id.followBtn);
        postNameTextView = rootView.findViewById(R.id.postNameTextView);
        addressTextView = rootView.findViewById(R.id.addressTextView);
        cityAndOtherTextView = rootView.findViewById(R.id.cityAndOtherTextView);
        phoneBtn = rootView.findViewById(R.id.phoneBtn);
        faxTextView = rootView.findViewById(R.id.faxTextView);
        lobbyHoursTextView = rootView.findViewById(R.id.lobbyHoursTextView);
        countiesTextView = rootView.findViewById(R.id.countiesTextView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed again on every resume, because onPause clears it. The isVisible check drops
        // emissions that arrive while the fragment is hidden or its view is not attached, so
        // setupContent only touches views on screen.
        disposables.add(mLocationViewModel.observeByID(locationServerID)
                                          .subscribe(
                                                  info -> {
                                                      if (isVisible()) {
                                                          setupContent(info);
                                                      }
                                                  }));

        // If the fragment is detached, getActivity() is null and the cast passes the null through,
        // so the fetch is simply skipped.
        LocationsActivity myActivity = (LocationsActivity) getActivity();
        if (myActivity != null && myActivity.getLocationsHttpService() != null) {
            // Asks the server for this ID; the success callback is empty and an error is only
            // written to the log with its message.
            disposables.add(myActivity.getLocationsHttpService()
                                      .get(locationServerID)
                                      .subscribe(() -> {
                                              },
                                              e -> Log.e("HTTP", "ERROR: " + e.getMessage())));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing both subscriptions here keeps setupContent from running after the fragment
        // leaves the foreground.
        disposables.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Redraws every field from one LocationInfo; a null info leaves the screen as it was. Each
     * optional field is hidden first and shown again only when checkIfNotNullOrEmpty accepts its
     * text, so a later emission with less data hides what an earlier one showed.
     */
    private void setupContent(LocationInfo info) {
        if (info != null) {
            //sets location name
            postNameTextView.setText(info.getLocation().getName());

            //loads the location image with Picasso
            Picasso.get().cancelRequest(imageView);
            // Cancelling the pending load and clearing the drawable first keeps an earlier image
            // from arriving after this one, and leaves the view empty when the new URL is null.
            imageView.setImageDrawable(null);
            if (info.getLocation().getImageURL() != null) {
                Picasso.get().load(info.getLocation().getImageURL()).into(imageView);
            }

            //Saving the lat & lon for use in the Get Directions button
            lat = info.getLocation().getLatitude();
            lon = info.getLocation().getLongitude();

            // Listeners are set again on each call; the lambdas read lat, lon and phoneNumber when
            // tapped, so they always use the values from the latest emission.
            getDirBtn.setOnClickListener(
                    view -> {
                        getDirections();
                    });

            phoneBtn.setOnClickListener(
                    view -> {
                        callLocation();
                    });

            // A headquarters location hides the follow button; for any other location the label
            // reflects its current follow state.
            if (!info.getLocation().isHeadquarters()) {
                if (info.getLocation().isFollowed()) {
                    followBtn.setText("Unfollow Location");
                }
                else {
                    followBtn.setText("Follow Location");
                }
            }
            else {
                followBtn.setVisibility(View.GONE);
            }
            // The listener is attached even when the button was hidden above.
            followBtn.setOnClickListener(
                    view -> {
                        toggleFollow();
                    });

            String theAddress;
            String cityAndOtherAddress;

            //pass address detail to label
            theAddress = info.getLocation().getAddress();
            addressTextView.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(theAddress)) {
                addressTextView.setVisibility(View.VISIBLE);
                addressTextView.setText(theAddress);
            }

            //pass formatted city details to label
            cityAndOtherAddress = info.getLocation().formattedCityEtc();
            cityAndOtherTextView.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(cityAndOtherAddress)) {
                cityAndOtherTextView.setVisibility(View.VISIBLE);
                cityAndOtherTextView.setText(cityAndOtherAddress);
            }

            //pass phone number to phone button
            phoneNumber = info.getLocation().getPhoneNumber();
            phoneBtn.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(phoneNumber)) {
                phoneBtn.setVisibility(View.VISIBLE);
                phoneBtn.setText(phoneNumber);
            }

            //pass fax number to label field
            String theFaxNumber = info.getLocation().getFaxNumber();
            String faxNumberLabel = "";
            faxTextView.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(theFaxNumber)) {
                faxNumberLabel = "FAX: " + theFaxNumber;
                faxTextView.setVisibility(View.VISIBLE);
                faxTextView.setText(faxNumberLabel);
            }

            //pass lobby hours to hours label
            String lobbyHours = info.getLocation().getHours();
            String lobbyHoursLabel = "";
            lobbyHoursTextView.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(lobbyHours)) {
                lobbyHoursLabel = "Lobby Hours: " + lobbyHours;
                lobbyHoursTextView.setVisibility(View.VISIBLE);
                lobbyHoursTextView.setText(lobbyHoursLabel);
            }

            //pass counties
            String countyNamesList = "";
            // get an iterator
            java.util.Iterator<County> countyIterator = info.getCounties().iterator();

            // counter only tells the first county from the rest: counties A, B and C give "A, B,
            // C" with no leading comma. With no counties the string stays empty and the counties
            // label is hidden below.
            int counter = 1;
            // display elements
            while (countyIterator.hasNext()) {
                if (counter == 1) {
                    // so we don't start with a comma
                    countyNamesList = countyIterator.next().getName();
                    counter += 1;
                } else {
                    countyNamesList += ", " + countyIterator.next().getName();
                }
            }

            String counties_label = "";
            countiesTextView.setVisibility(View.GONE);
            if (checkIfNotNullOrEmpty(countyNamesList)) {
                counties_label = "Counties: " + countyNamesList;
                countiesTextView.setVisibility(View.VISIBLE);
                countiesTextView.setText(counties_label);
            }
            // Contact addition.
            mLinearLayout = rootView.findViewById(R.id.contact_layout);
            mLinearLayout.removeAllViews();

            for (Contact contact : info.getContacts()) {
                if (mLinearLayout != null) {
                    addContact(contact);
                }
            }
        }
    }

    /**
     * Opens a map view with the stored coordinates as destination; for example lat "38.9" and lon
     * "-77.0" produce daddr=38.9,-77.0.
     */
    private void getDirections() {
        Intent intentDir = new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("http://maps.google.com/maps?daddr="+lat+","+lon));
        startActivity(intentDir);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void callLocation() {
        Uri number = Uri.parse("tel:" + phoneNumber);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);  //this will open phone dialer screen.
    }

    /**
     * The button label is not changed here; only setupContent sets it, from the data it receives.
     */
    private void toggleFollow() {
        mLocationViewModel.toggleFollow(locationServerID);
    }

    /**
     * Builds one contact card; inflating with attachToRoot false and then calling addView lets the
     * parent's layout params apply while the card is added only once.
     */
    private void addContact(Contact contact) {
        // Inflate the custom contact view
        View contactView = LayoutInflater.from(getActivity())
                                       .inflate(R.layout.cell_contact, mLinearLayout, false);

        // Fetch views from inflated contact view.
        TextView contactNameTextView = contactView.findViewById(R.id.contactNameTextView);
        ImageView contactImageView = contactView.findViewById(R.id.contactImageView);
        Button emailButton = contactView.findViewById(R.id.emailButton);
        Button callButton = contactView.findViewById(R.id.callButton);


        // Set text fields and image view in inflated contact view
        String nameAndTitle = contact.getTitle().trim() +": \n" + contact.getName().trim();
        Picasso.get().cancelRequest(contactImageView);
        contactImageView.setImageDrawable(null);
        if (contact.getImageURL() != null) {
            Picasso.get().load(contact.getImageURL()).into(contactImageView);
        }



        // For title " Manager " and name " X " the text is "Manager:" with "X" on the next line,
        // since both parts are trimmed.
        contactNameTextView.setText(nameAndTitle);
        // Email button implementation
        String email = contact.getEmail();
        // Hidden first so a contact without an email shows no button; the lambda captures this
        // contact's own address.
        emailButton.setVisibility(View.GONE);
        if ((checkIfNotNullOrEmpty(email))) {
            emailButton.setVisibility(View.VISIBLE);
            emailButton.setOnClickListener(v -> emailContact(email));
        }

        // This local shadows the phoneNumber field, so each card's call button dials its contact's
        // number and not the location's.
        String phoneNumber = contact.getPhoneNumber();
        callButton.setVisibility(View.GONE);
        if (checkIfNotNullOrEmpty(phoneNumber)) {
            callButton.setVisibility(View.VISIBLE);
            callButton.setOnClickListener(v -> makeACall(phoneNumber));
        }

        // Add contact view to linear layout
        mLinearLayout.addView(contactView);
    }


    /**
     * Same dialer intent as callLocation but with the number passed in; contact cards call it with
     * their own numbers.
     */
    public void makeACall(String phoneNumber) {
        Uri number = Uri.parse("tel:" + phoneNumber);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);  //this will open phone dialer screen.
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that send email; Uri.fromParts
     * puts the address in the scheme-specific part and encodes it.
     */
    public void emailContact(String email) {
        // START ACTIVITY MAIL SELECTION
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Returns true only for a non-null, non-empty string; a string of spaces still counts as
     * present.
     */
    private boolean checkIfNotNullOrEmpty(String string) {
        boolean isAccepted = false;
        if (string != null) {
            isAccepted = (!string.isEmpty());
        }
        return isAccepted;
    }
}
