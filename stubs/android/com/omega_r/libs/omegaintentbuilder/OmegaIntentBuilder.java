package com.omega_r.libs.omegaintentbuilder;

import android.content.Context;

/**
 * Stand-in for the intent-builder library (on no registry here): the two chains the code calls,
 * picking an image or video through the system picker, and downloading a URL to share it.
 */
public final class OmegaIntentBuilder {
  private final Context context;

  private OmegaIntentBuilder(Context context) {
    this.context = context;
  }

  public static OmegaIntentBuilder from(Context context) {
    return new OmegaIntentBuilder(context);
  }

  public PickBuilder pick() {
    return new PickBuilder();
  }

  public ShareBuilder share() {
    return new ShareBuilder(context);
  }
}
