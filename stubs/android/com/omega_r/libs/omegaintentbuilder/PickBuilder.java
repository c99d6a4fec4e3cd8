package com.omega_r.libs.omegaintentbuilder;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.omega_r.libs.omegaintentbuilder.handlers.FragmentIntentHandler;
import com.omega_r.libs.omegaintentbuilder.types.ImageTypes;
import com.omega_r.libs.omegaintentbuilder.types.VideoTypes;

/** Stand-in (see OmegaIntentBuilder): builds the system picker intent for one media type. */
public final class PickBuilder {
  private String mimeType = "*/*";
  private boolean multiple;

  PickBuilder() {}

  public PickBuilder image() {
    mimeType = "image/*";
    return this;
  }

  public PickBuilder video() {
    mimeType = "video/*";
    return this;
  }

  public PickBuilder imageType(ImageTypes type) {
    mimeType = type.mimeType;
    return this;
  }

  public PickBuilder videoType(VideoTypes type) {
    mimeType = type.mimeType;
    return this;
  }

  public PickBuilder multiply(boolean multiple) {
    this.multiple = multiple;
    return this;
  }

  public FragmentIntentHandler createIntentHandler(Fragment fragment) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
        .setType(mimeType)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    return new FragmentIntentHandler(fragment, intent);
  }
}
