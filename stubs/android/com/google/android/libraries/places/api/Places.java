package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Places SDK's Places (a Google service that can't be had here): it only
 * remembers that it was initialized; the key is not used.
 */
public final class Places {
  private static boolean initialized;

  private Places() {}

  public static void initialize(Context context, String apiKey) {
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
