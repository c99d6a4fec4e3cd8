package com.omega_r.libs.omegaintentbuilder.types;

/** Stand-in (see OmegaIntentBuilder): an image MIME type to pick. */
public enum ImageTypes {
  IMAGE_JPEG("image/jpeg");

  public final String mimeType;

  ImageTypes(String mimeType) {
    this.mimeType = mimeType;
  }
}
