package com.google.android.gms.maps.model;

/** Stand-in for the maps SDK's BitmapDescriptorFactory. */
public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId);
  }
}
