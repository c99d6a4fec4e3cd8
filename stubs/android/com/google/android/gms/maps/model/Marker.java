package com.google.android.gms.maps.model;

/** Stand-in for the maps SDK's Marker: what GoogleMap.addMarker keeps. */
public final class Marker {
  /**
   * Fixed at creation, whereas the SDK's Marker has setters for these.
   */
  private final LatLng position;
  private final String title;
  private final String snippet;

  public Marker(LatLng position, String title, String snippet) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }
}
