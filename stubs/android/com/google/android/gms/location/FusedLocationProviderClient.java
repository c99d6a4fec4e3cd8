package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' FusedLocationProviderClient: the last location is the newest last
 * known location of the platform LocationManager's enabled providers (null when there is none).
 */
public class FusedLocationProviderClient {
  private final Context context;

  FusedLocationProviderClient(Context context) {
    this.context = context.getApplicationContext();
  }

  /** Fails with a SecurityException when no location permission is held. */
  public Task<Location> getLastLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location newest = null;
    try {
      for (String provider : manager.getProviders(true)) {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (newest == null || location.getTime() > newest.getTime())) {
          newest = location;
        }
      }
    } catch (SecurityException e) {
      return new Task<>(null, e);
    }
    return new Task<>(newest, null);
  }
}
