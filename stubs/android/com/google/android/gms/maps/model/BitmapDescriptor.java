package com.google.android.gms.maps.model;

/** Stand-in for the maps SDK's BitmapDescriptor: a marker icon, by drawable resource id. */
public final class BitmapDescriptor {
  final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }
}
