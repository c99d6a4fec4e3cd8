package com.omega_r.libs.omegaintentbuilder.handlers;

import android.content.Intent;

/** Stand-in (see OmegaIntentBuilder): receives the picker's result. */
public interface ActivityResultCallback {
  void onActivityResult(int resultCode, Intent data);
}
