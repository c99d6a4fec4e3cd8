package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the maps SDK's CameraUpdate: either a target with a zoom, or bounds with a
 * padding in pixels (the other pair is null / 0).
 */
public final class CameraUpdate {
  public final LatLng target;
  public final float zoom;
  public final LatLngBounds bounds;
  public final int padding;

  CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
    this.target = target;
    this.zoom = zoom;
    this.bounds = bounds;
    this.padding = padding;
  }
}
