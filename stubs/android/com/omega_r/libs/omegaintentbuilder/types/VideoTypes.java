package com.omega_r.libs.omegaintentbuilder.types;

/** Stand-in (see OmegaIntentBuilder): a video MIME type to pick. */
public enum VideoTypes {
  VIDEO_MP4("video/mp4");

  public final String mimeType;

  VideoTypes(String mimeType) {
    this.mimeType = mimeType;
  }
}
