/*
 * Lists every most-wanted record sorted by last name and reports a tap to the host activity as a
 * server ID. On each resume it subscribes to the view model's stream of all records, which
 * re-sorts the list and hands it to the adapter. It also starts an HTTP request for the full list
 * whose outcome is only logged. onPause clears both subscriptions and saves the first visible row.
 * The private adapter builds one row per record with the name, photo and short offense text.
 */
package com.gw.som.msp.most_wanted;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.gw.som.msp.models.view.MostWantedViewModel;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MostWantedListFragment extends Fragment {

    private OnFragmentInteractionListener onFragmentInteractionListener;
    private MostWantedViewModel mMostWantedViewModel;
    private MostWantedListAdapter adapter;
    private ListView list;
    /**
     * Static, so it is shared by every instance of this class. onPause stores the first visible
     * row, and the first non-empty emission after a resume scrolls back to it. onCreate resets it
     * to 0, so a newly created list starts at the top.
     */
    private static int scrollPosition = 0;
    private View rootView;

    private CompositeDisposable disposables = new CompositeDisposable();

    public MostWantedListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMostWantedViewModel = ViewModelProviders.of(this).get(MostWantedViewModel.class);
        scrollPosition = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_generic_list, container, false);

        // Needs rootView, so it runs after the inflate; the adapter therefore exists before
        // onResume subscribes.
        setupList();

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        disposables.add( mMostWantedViewModel.observeAll().subscribe( items -> {

            if(adapter != null) {

                //Sort by Last Name
                Collections.sort(items, (p1, p2) -> p1.getLastName().compareToIgnoreCase(p2.getLastName()));


                adapter.setItems(items);
                adapter.notifyDataSetChanged();

                // Selection is set only after the items are in the adapter, so the position
                // exists. Zero is skipped because the top is the default. It is restored once, so
                // later updates keep the user's scrolling.
                if(!items.isEmpty() && scrollPosition > 0) {
                    list.setSelection(scrollPosition);
                    scrollPosition = 0;
                }
            }
        }));

        MostWantedActivity mostWantedActivity = (MostWantedActivity) getActivity();
        // The listener is taken from the host on each resume. Taps before that find it null and
        // are ignored by the click handler.
        onFragmentInteractionListener = mostWantedActivity;
        if(mostWantedActivity != null && mostWantedActivity.getMostWantedHttpService() != null) {
            disposables.add( mostWantedActivity.getMostWantedHttpService().getAll().subscribe(() -> {
                Log.e("HTTP", "SUCCESS: Most Wanted List");
            }, error -> {
                Log.e("HTTP", "ERROR: " + error.getMessage());
            }));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();

        // Saved after the subscriptions are cleared, so no emission can reset it before the next
        // resume restores it.
        scrollPosition = list.getFirstVisiblePosition();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {

        void mostWantedSelected(String mostWantedServerId);
    }

    private void setupList() {

        list = rootView.findViewById(R.id.list_view);

        list.setOnItemClickListener((parent, view, position, id) -> {

                // The position is checked against the adapter's current size, so a tap that races
                // a list replacement cannot read past the end.
                if(adapter != null && adapter.getCount() > position && onFragmentInteractionListener != null) {

                    MostWanted mostWanted = adapter.getModel(position);
                    if(mostWanted != null) {
                        onFragmentInteractionListener.mostWantedSelected(mostWanted.getServerId());
                    }
                }
        });

        adapter = new MostWantedListAdapter(getContext());
        list.setAdapter(adapter);
    }

    /**
     * Keeps the list reference it is given and reads it in getCount, getItem and getView, so
     * notifyDataSetChanged must follow each setItems.
     */
    private class MostWantedListAdapter extends BaseAdapter {
        private int resourceId = R.layout.cell_most_wanted;

        private Context context;
        private List<MostWanted> items;

        public MostWantedListAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        public void setItems(List<MostWanted> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        public MostWanted getModel(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so the same record can get a different id after a re-sort.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MostWanted item = this.items.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(inflater != null) {
                // A fresh row is inflated on each call. The passed convertView is used only when
                // the inflater service is unavailable.
                convertView = inflater.inflate(resourceId, null);
            }

            TextView nameTextView = convertView.findViewById(R.id.name);
            nameTextView.setText(item.getFormattedName());

            ImageView headShotImageView = convertView.findViewById(R.id.head_shot_imageView);
            // Any pending load for this image view is cancelled and the old picture cleared. A row
            // without a URL then shows nothing, and an earlier load cannot land in it.
            Picasso.get().cancelRequest(headShotImageView);
            headShotImageView.setImageDrawable(null);

            if(item.getImageURL() != null) {
                Picasso.get().load(item.getImageURL())
                        .placeholder(R.drawable.avatar)
                        .into(headShotImageView);
            }

            TextView offenseTextView = convertView.findViewById(R.id.offense);
            offenseTextView.setText(item.getOffensesShort());

            return convertView;
        }
    }

}
