package com.omega_r.libs.omegaintentbuilder.downloader;

import com.omega_r.libs.omegaintentbuilder.handlers.ContextIntentHandler;

/** Stand-in (see OmegaIntentBuilder): told on the main thread when a download has ended. */
public interface DownloadCallback {
  void onDownloaded(boolean success, ContextIntentHandler contextIntentHandler);
}
