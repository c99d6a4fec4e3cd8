package com.google.android.gms.maps;

/** Stand-in for the maps SDK's UiSettings: keeps the two flags the code sets. */
public class UiSettings {
  private boolean mapToolbarEnabled = true;
  private boolean myLocationButtonEnabled = true;

  public boolean isMapToolbarEnabled() {
    return mapToolbarEnabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }
}
