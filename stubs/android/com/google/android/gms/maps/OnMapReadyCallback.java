package com.google.android.gms.maps;

/** Stand-in for the maps SDK's OnMapReadyCallback (the maps renderer is not rebuilt here). */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap map);
}
