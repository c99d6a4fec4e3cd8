package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.gw.som.msp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's AutocompleteSupportFragment: a search row (search button, text,
 * clear button, under the widget's view ids) that opens AutocompleteActivity and hands the
 * picked place to its PlaceSelectionListener.
 */
public class AutocompleteSupportFragment extends Fragment {
  private static final int REQUEST_CODE = 1;

  private List<Place.Field> placeFields = new ArrayList<>();
  private PlaceSelectionListener listener;
  private EditText input;
  private View clearButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = inflater.getContext();
    View.OnClickListener search = v -> startActivityForResult(
        new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).build(context), REQUEST_CODE);

    // The row is built in code with platform icons, while the Places SDK inflates its own styled
    // layout; only the three view ids are the widget's.
    ImageButton searchButton = new ImageButton(context);
    searchButton.setId(R.id.places_autocomplete_search_button);
    searchButton.setImageResource(android.R.drawable.ic_menu_search);
    searchButton.setOnClickListener(search);

    input = new EditText(context);
    input.setId(R.id.places_autocomplete_search_input);
    input.setSingleLine(true);
    input.setFocusable(false);
    input.setOnClickListener(search);

    clearButton = new ImageButton(context);
    clearButton.setId(R.id.places_autocomplete_clear_button);
    ((ImageButton) clearButton).setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    clearButton.setVisibility(View.GONE);
    clearButton.setOnClickListener(v -> setText(""));

    LinearLayout row = new LinearLayout(context);
    row.addView(searchButton);
    row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    row.addView(clearButton);
    return row;
  }

  public void setPlaceFields(List<Place.Field> placeFields) {
    this.placeFields = placeFields;
  }

  public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
    this.listener = listener;
  }

  public void setText(CharSequence text) {
    input.setText(text);
    clearButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    if (resultCode == Activity.RESULT_OK && data != null) {
      Place place = Autocomplete.getPlaceFromIntent(data);
      setText(place.getName());
      if (listener != null) {
        listener.onPlaceSelected(place);
      }
    } else if (resultCode == AutocompleteActivity.RESULT_ERROR && listener != null) {
      listener.onError(Autocomplete.getStatusFromIntent(data));
    }
  }
}
