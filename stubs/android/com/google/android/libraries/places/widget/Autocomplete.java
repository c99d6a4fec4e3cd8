package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete: the intent opens AutocompleteActivity (this
 * stand-in's place search), and the picked Place comes back as an extra of its result.
 */
public final class Autocomplete {
  static final String EXTRA_FIELDS = "places.fields";
  public static final String EXTRA_PLACE = "places.place";
  static final String EXTRA_STATUS = "places.status";

  private Autocomplete() {}

  public static Place getPlaceFromIntent(Intent intent) {
    return intent.getParcelableExtra(EXTRA_PLACE);
  }

  public static Status getStatusFromIntent(Intent intent) {
    return new Status(intent == null ? null : intent.getStringExtra(EXTRA_STATUS));
  }

  public static final class IntentBuilder {
    private final List<Place.Field> fields;

    /**
     * The mode is ignored here, while the Places SDK uses it to show its search either full screen
     * or as an overlay.
     */
    public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
      this.fields = fields;
    }

    public Intent build(Context context) {
      ArrayList<String> names = new ArrayList<>();
      for (Place.Field field : fields) {
        names.add(field.name());
      }
      return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, names);
    }
  }
}
