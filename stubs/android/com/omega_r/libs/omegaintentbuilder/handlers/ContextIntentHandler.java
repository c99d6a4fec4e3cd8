package com.omega_r.libs.omegaintentbuilder.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in (see OmegaIntentBuilder): opens the share sheet for a downloaded file; without a file
 * (a failed download) it does nothing.
 */
public final class ContextIntentHandler {
  private final Context context;
  private final Intent intent;

  public ContextIntentHandler(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }

  public void startActivity() {
    if (intent == null) {
      return;
    }
    Intent chooser = Intent.createChooser(intent, null);
    if (!(context instanceof Activity)) {
      chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(chooser);
  }
}
