package com.google.android.gms.common.api;

/** Stand-in for Play services' Status: why a place search failed. */
public final class Status {
  private final String statusMessage;

  public Status(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  @Override
  public String toString() {
    return "Status{statusMessage=" + statusMessage + "}";
  }
}
