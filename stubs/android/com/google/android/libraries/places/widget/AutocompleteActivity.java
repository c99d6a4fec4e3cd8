package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Places SDK's search screen: one text field; the typed text is looked up with
 * the platform Geocoder, and the match is returned as a Place holding only the fields asked for.
 */
public class AutocompleteActivity extends Activity {
  public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EditText query = new EditText(this);
    query.setSingleLine(true);
    query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    query.setOnEditorActionListener((view, actionId, event) -> {
      search(view.getText().toString());
      return true;
    });
    setContentView(query);
  }

  private void search(String text) {
    List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
    String error;
    try {
      List<Address> found = new Geocoder(this).getFromLocationName(text, 1);
      if (found != null && !found.isEmpty()) {
        Address address = found.get(0);
        Place.Builder place = Place.builder();
        // ID is never filled in, even when it is asked for, while the Places SDK returns the place
        // id for that field.
        if (fields.contains(Place.Field.NAME.name())) {
          place.setName(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : text);
        }
        if (fields.contains(Place.Field.LAT_LNG.name())) {
          place.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        }
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place.build()));
        finish();
        return;
      }
      error = "No place matches \"" + text + "\"";
    } catch (IOException | IllegalArgumentException e) {
      error = e.getMessage();
    }
    setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, error));
    finish();
  }
}
