/*
 * Shows one most-wanted record in detail. newInstance stores the server ID in the arguments,
 * onCreate reads it back and gets the view model, and onCreateView looks up every widget. On each
 * resume the fragment subscribes to the view model's stream for that ID, which renders each
 * emitted record through setupContent. It also starts an HTTP request whose success is ignored and
 * whose error is only logged. Both subscriptions share one CompositeDisposable that onPause
 * clears, so rendering happens only between resume and pause, after the views exist.
 */
package com.gw.som.msp.most_wanted;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.RootFragment;
import com.gw.som.msp.images.ImageDetailActivity;
import com.gw.som.msp.images.model.ImageUrl;
import com.gw.som.msp.models.mostWanted.Address;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.gw.som.msp.models.mostWanted.MostWantedInfo;
import com.gw.som.msp.models.tip.TipInfo;
import com.gw.som.msp.models.tip.TipType;
import com.gw.som.msp.models.view.MostWantedViewModel;
import com.gw.som.msp.tips.SubmitTipActivity;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

public class MostWantedDetailFragment extends RootFragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance comes back
     * across configuration changes for as long as the fragment's scope lasts.
     */
    private MostWantedViewModel mMostWantedViewModel;
    /**
     * Stays null when the fragment has no arguments, and is then passed as it is to both
     * observeByID and the HTTP get.
     */
    private String mostWantedServerID;
    /**
     * Kept after onCreateView because setupContent looks the tip button up again from it.
     */
    private View rootView;
    private LinearLayout header;
    private TextView name;
    private TextView aliases;
    private ImageView headShotImage;
    private LinearLayout submitATipArea;
    private Button submitATipBtn;
    private RelativeLayout wantedForHeader;
    private LinearLayout wantedForContent;
    private TextView wantedForTextView;
    private RelativeLayout physicalDescriptionHeader;
    private LinearLayout physicalDescriptionContent;
    private LinearLayout ageContent;
    private TextView ageTextView;
    private LinearLayout sexContent;
    private TextView sexTextView;
    private LinearLayout raceContent;
    private TextView raceTextView;
    private LinearLayout heightContent;
    private TextView heightTextView;
    private LinearLayout weightContent;
    private TextView weightTextView;
    private LinearLayout hairContent;
    private TextView hairTextView;
    private LinearLayout eyesContent;
    private TextView eyesTextView;
    private LinearLayout scarsMarksContent;
    private TextView marksTextView;
    private RelativeLayout vehicleDetailsHeader;
    private LinearLayout vehicleDetailsContent;
    private TextView vehicleDetailsTextView;
    private RelativeLayout additionalDetailsHeader;
    private LinearLayout additionalDetailsContent;
    private TextView additionalDetailsTextView;
    private RelativeLayout lastKnowAddressHeader;
    private LinearLayout lastKnowAddressContent;
    private TextView addressTitleTextView;
    private TextView addressTextView;
    private TextView cityStateTextView;

    /**
     * Holds the view-model and HTTP subscriptions of the current resume. clear in onPause disposes
     * them but leaves the container usable, so the next onResume can add to it again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bundle key shared by newInstance, which writes the ID, and onCreate, which reads it.
     */
    private static final String MOST_WANTED_SERVER_ID = "MOST_WANTED_SERVER_ID";

    /**
     * The ID is kept in the arguments, so a fragment that the system re-creates still has it.
     * Every resume reads it to subscribe and to fetch.
     */
    public static MostWantedDetailFragment newInstance(String mostWantedServerID) {

        MostWantedDetailFragment fragment = new MostWantedDetailFragment();
        Bundle args = new Bundle();
        args.putString(MOST_WANTED_SERVER_ID, mostWantedServerID);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fragment built with the plain constructor instead of newInstance; in that case
        // the ID stays null.
        if (getArguments() != null) {
            mostWantedServerID = getArguments().getString(MOST_WANTED_SERVER_ID);
        }

        mMostWantedViewModel = ViewModelProviders.of(this).get(MostWantedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_most_wanted_details, container, false);

        header = rootView.findViewById(R.id.header);
        name = rootView.findViewById(R.id.name);
        aliases = rootView.findViewById(R.id.aliases);
        headShotImage = rootView.findViewById(R.id.head_shot_image);

        submitATipArea = rootView.findViewById(R.id.submit_a_tip_area);
        submitATipBtn = rootView.findViewById(R.id.submit_a_tip_btn);

        wantedForHeader = rootView.findViewById(R.id.wanted_for_header);
        wantedForContent = rootView.findViewById(R.id.wanted_for_content);
        wantedForTextView = rootView.findViewById(R.id.wanted_for_textView);

        physicalDescriptionHeader = rootView.findViewById(R.id.physical_description_header);
        physicalDescriptionContent = rootView.findViewById(R.id.physical_description_content);

        ageContent = rootView.findViewById(R.id.age_content);
        ageTextView = rootView.findViewById(R.id.age_textView);

        sexContent = rootView.findViewById(R.id.sex_content);
        sexTextView = rootView.findViewById(R.id.sex_textView);

        raceContent = rootView.findViewById(R.id.race_content);
        raceTextView = rootView.findViewById(R.id.race_textView);

        heightContent = rootView.findViewById(R.id.height_content);
        heightTextView = rootView.findViewById(R.id.height_textView);

        weightContent = rootView.findViewById(R.id.weight_content);
        weightTextView = rootView.findViewById(R.id.weight_textView);

        hairContent = rootView.findViewById(R.id.hair_content);
        hairTextView = rootView.findViewById(R.id.hair_textView);

        eyesContent = rootView.findViewById(R.id.eyes_content);
        eyesTextView = rootView.findViewById(R.id.eyes_textView);

        scarsMarksContent = rootView.findViewById(R.id.scars_marks_content);
        marksTextView = rootView.findViewById(R.id.marks_textView);

        vehicleDetailsHeader = rootView.findViewById(R.id.vehicle_details_header);
        vehicleDetailsContent = rootView.findViewById(R.id.vehicle_details_content);
        vehicleDetailsTextView = rootView.findViewById(R.id.vehicle_details_textView);

        additionalDetailsHeader = rootView.findViewById(R.id.additional_details_header);
        additionalDetailsContent = rootView.findViewById(R.id.additional_details_content);
        additionalDetailsTextView = rootView.findViewById(R.id.additional_details_textView);

        lastKnowAddressHeader = rootView.findViewById(R.id.last_know_address_header);
        lastKnowAddressContent = rootView.findViewById(R.id.last_know_address_content);

        addressTitleTextView = rootView.findViewById(R.id.address_title_textView);
        addressTextView = rootView.findViewById(R.id.address_textView);
        cityStateTextView = rootView.findViewById(R.id.city_state_textView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed again on every resume because onPause drops the subscription. Each emission
        // redraws the whole screen, so a changed record replaces what an earlier one showed.
        disposables.add( mMostWantedViewModel.observeByID(mostWantedServerID).subscribe( mostWanted -> {
            setupContent(mostWanted);
        } ));

        // The cast expects the host to be MostWantedActivity. The null checks cover a detached
        // fragment and a service that was never made.
        MostWantedActivity mostWantedActivity = (MostWantedActivity) getActivity();
        if(mostWantedActivity != null && mostWantedActivity.getMostWantedHttpService() != null) {
            // Only the request's completion is consumed here. Success does nothing and an error is
            // only logged, so a failed fetch leaves on screen whatever the view-model stream has
            // already delivered.
            disposables.add( mostWantedActivity.getMostWantedHttpService().get(mostWantedServerID).subscribe(() -> {}, error -> {
                Log.e("HTTP", "ERROR: " + error.getMessage());
            }));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both streams while the fragment is not in front, so no redraw reaches the views
        // during that time.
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
     * Redraws every section from one record. Each optional part is hidden first and shown only
     * when its text is non-empty. A later record that lacks a value therefore hides a section that
     * an earlier record had filled. A null record leaves the screen unchanged.
     */
    private void setupContent(MostWantedInfo mostWantedInfo) {

        if(mostWantedInfo != null) {

            name.setText(mostWantedInfo.getFormattedName());

            // The alias line appears only for a non-empty alias. For example, an alias of "" hides
            // it just like null does.
            String alias = mostWantedInfo.getMostWanted().getAlias();

            aliases.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(alias)) {
                aliases.setVisibility(View.VISIBLE);
                aliases.setText(alias);
            }

            // The pending load, the old picture and its tap are cleared first. Otherwise an earlier
            // load could land after this one, and a record without a URL would keep the previous
            // face or open it.
            Picasso.get().cancelRequest(headShotImage);
            headShotImage.setImageDrawable(null);
            headShotImage.setOnClickListener(null);

            // With a null URL the image stays empty and does nothing when tapped, because of the
            // clearing just above.
            if(mostWantedInfo.getMostWanted().getImageURL() != null) {
                Picasso.get().load(mostWantedInfo.getMostWanted().getImageURL())
                        .placeholder(R.drawable.avatar)
                        .into(headShotImage);
                // The listener captures this record, so a tap opens the full-size view of the URL
                // shown at the last redraw, titled with the main activity's title. The context
                // check skips the tap once the fragment is detached.
                headShotImage.setOnClickListener(v -> {
                    if(getContext() != null) {
                        startActivity(ImageDetailActivity.newIntent(getContext(), new ImageUrl(mostWantedInfo.getMostWanted().getImageURL()), getMainActivityTitle()));
                    }
                });
            }


            MostWanted mostWanted = mostWantedInfo.getMostWanted();
            Context context = getContext();

            // The tip button is wired only when both the record and a context exist. The listener
            // captures both, so a tap always submits for the record drawn most recently.
            if(mostWanted != null && context != null) {

                submitATipBtn = rootView.findViewById(R.id.submit_a_tip_btn);

                submitATipBtn.setOnClickListener(v -> {


                    // The tip carries the most-wanted type together with the record's server ID,
                    // formatted name and image URL, so the tip screen can identify and show the
                    // person.
                    TipInfo tipInfo = new TipInfo(TipType.MOST_WANTED,
                            mostWanted.getServerId(),
                            mostWanted.getFormattedName(),
                            mostWanted.getImageURL());
                    startActivity( SubmitTipActivity.newIntent(context, tipInfo));
                });
            }


            // The header and the content of this section are hidden and shown together, so an
            // empty offense text leaves no bare title behind.
            wantedForHeader.setVisibility(View.GONE);
            wantedForContent.setVisibility(View.GONE);

            String offensesDetails = mostWantedInfo.getMostWanted().getOffensesDetails();

            if(checkIfNotNullOrEmpty(offensesDetails)) {
                wantedForHeader.setVisibility(View.VISIBLE);
                wantedForContent.setVisibility(View.VISIBLE);
                wantedForTextView.setText(offensesDetails);
            }

            // From age through scars, each trait hides or shows only its own row. The physical
            // description header and content are never changed here, so they keep the visibility
            // the layout gives them, even when every trait is empty.
            String age = mostWantedInfo.getMostWanted().getAge();

            ageContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(age)) {
                ageContent.setVisibility(View.VISIBLE);
                ageTextView.setText(age);
            }

            String sex = mostWantedInfo.getMostWanted().getSex();

            sexContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(sex)) {
                sexContent.setVisibility(View.VISIBLE);
                sexTextView.setText(sex);
            }

            String race = mostWantedInfo.getMostWanted().getRace();

            raceContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(race)) {
                raceContent.setVisibility(View.VISIBLE);
                raceTextView.setText(race);
            }

            String height = mostWantedInfo.getMostWanted().getHeight();

            heightContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(height)) {
                heightContent.setVisibility(View.VISIBLE);
                heightTextView.setText(height);
            }

            String weight = mostWantedInfo.getMostWanted().getWeight();

            weightContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(weight)) {
                weightContent.setVisibility(View.VISIBLE);
                weightTextView.setText(weight);
            }

            String hair = mostWantedInfo.getMostWanted().getHair();

            hairContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(hair)) {
                hairContent.setVisibility(View.VISIBLE);
                hairTextView.setText(hair);
            }

            String eyes = mostWantedInfo.getMostWanted().getEyes();

            eyesContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(eyes)) {
                eyesContent.setVisibility(View.VISIBLE);
                eyesTextView.setText(eyes);
            }

            String scarsTattoos = mostWantedInfo.getMostWanted().getScarsTattoos();

            scarsMarksContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(scarsTattoos)) {
                scarsMarksContent.setVisibility(View.VISIBLE);
                marksTextView.setText(scarsTattoos);
            }

            // Vehicle details and the additional notes below follow the same rule as the offense
            // section: header and content change together.
            String vehicleDetails = mostWantedInfo.getMostWanted().getVehicleDetails();

            vehicleDetailsHeader.setVisibility(View.GONE);
            vehicleDetailsContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(vehicleDetails)) {
                vehicleDetailsHeader.setVisibility(View.VISIBLE);
                vehicleDetailsContent.setVisibility(View.VISIBLE);
                vehicleDetailsTextView.setText(vehicleDetails);
            }

            String notes = mostWantedInfo.getMostWanted().getNotes();

            additionalDetailsHeader.setVisibility(View.GONE);
            additionalDetailsContent.setVisibility(View.GONE);
            if(checkIfNotNullOrEmpty(notes)) {
                additionalDetailsHeader.setVisibility(View.VISIBLE);
                additionalDetailsContent.setVisibility(View.VISIBLE);
                additionalDetailsTextView.setText(notes);
            }

            // The address comes from the info wrapper, not from the MostWanted record, and may be
            // null. In that case the whole address section stays hidden.
            Address lastKnowAddress = mostWantedInfo.getAddress();

            // All three are hidden first. The section shows only when a street exists, so a record
            // with a city, state or zip but no street shows no address at all.
            lastKnowAddressHeader.setVisibility(View.GONE);
            lastKnowAddressContent.setVisibility(View.GONE);
            addressTitleTextView.setVisibility(View.GONE);

            if(lastKnowAddress != null) {

                String addressTitle = lastKnowAddress.getTitle();
                String street = lastKnowAddress.getStreet();
                String city = lastKnowAddress.getCity();
                String state = lastKnowAddress.getStateAbbr();
                String zipcode = lastKnowAddress.getZip();

                if(checkIfNotNullOrEmpty(street)) {

                    lastKnowAddressHeader.setVisibility(View.VISIBLE);
                    lastKnowAddressContent.setVisibility(View.VISIBLE);

                    // The title is optional inside a shown section. Without one, only the street
                    // and the city line appear.
                    if(checkIfNotNullOrEmpty(addressTitle)) {
                        addressTitleTextView.setText(addressTitle);
                        addressTitleTextView.setVisibility(View.VISIBLE);
                    }

                    // Missing parts are left out. For example "Dayton", "OH", "45402" gives
                    // "Dayton, OH 45402", and "Dayton" alone gives "Dayton".
                    String stateZip = ((checkIfNotNullOrEmpty(state) ? state : "") + " " + (checkIfNotNullOrEmpty(zipcode) ? zipcode : "")).trim();
                    // Without a city the line is stateZip alone, for example "OH 45402" or just
                    // "OH". When all three are missing, the text view is set to an empty string.
                    String cityState = !checkIfNotNullOrEmpty(city) ? stateZip : stateZip.isEmpty() ? city : city + ", " + stateZip;

                    addressTextView.setText(street);
                    cityStateTextView.setText(cityState);
                }
            }
        }
    }

    /**
     * Only null and "" count as empty. A value of " " still shows its section.
     */
    private boolean checkIfNotNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
