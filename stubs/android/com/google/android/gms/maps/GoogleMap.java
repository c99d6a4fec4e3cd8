package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maps SDK's GoogleMap: it draws nothing, and only keeps the markers, camera,
 * style, my-location flag, UiSettings and marker-click listener it is given.
 */
public class GoogleMap {
  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  private final Context context;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private CameraUpdate camera;
  private MapStyleOptions mapStyle;
  private boolean myLocationEnabled;
  private OnMarkerClickListener onMarkerClickListener;

  GoogleMap(Context context) {
    this.context = context;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
    markers.add(marker);
    return marker;
  }

  public void clear() {
    markers.clear();
  }

  /** Stand-in only: the markers now on the map. */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }

  public void moveCamera(CameraUpdate update) {
    camera = update;
  }

  /** Stand-in only: the last camera move. */
  public CameraUpdate getCamera() {
    return camera;
  }

  public boolean setMapStyle(MapStyleOptions style) {
    mapStyle = style;
    return true;
  }

  /** Stand-in only: the style last set. */
  public MapStyleOptions getMapStyle() {
    return mapStyle;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /** Throws SecurityException when no location permission is held, as the real map does. */
  public void setMyLocationEnabled(boolean enabled) {
    if (enabled
        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      throw new SecurityException("my location needs a location permission");
    }
    myLocationEnabled = enabled;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  /** Stand-in only: the listener a marker tap would reach. */
  public OnMarkerClickListener getOnMarkerClickListener() {
    return onMarkerClickListener;
  }
}
