package com.omega_r.libs.omegaintentbuilder.handlers;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Stand-in (see OmegaIntentBuilder): starts an intent for a result from a headless child
 * fragment of the given fragment, so the result reaches the callback without the host
 * forwarding onActivityResult.
 */
public final class FragmentIntentHandler {
  private final Fragment fragment;
  private final Intent intent;

  public FragmentIntentHandler(Fragment fragment, Intent intent) {
    this.fragment = fragment;
    this.intent = intent;
  }

  public void startActivityForResult(ActivityResultCallback callback) {
    ResultFragment resultFragment = new ResultFragment();
    resultFragment.callback = callback;
    fragment.getChildFragmentManager().beginTransaction().add(resultFragment, null).commitNow();
    resultFragment.startActivityForResult(intent, ResultFragment.REQUEST_CODE);
  }

  /** The headless fragment; it removes itself once the result is handed on. */
  public static class ResultFragment extends Fragment {
    static final int REQUEST_CODE = 1;
    ActivityResultCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CODE && callback != null) {
        callback.onActivityResult(resultCode, data);
      }
      if (getFragmentManager() != null) {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      }
    }
  }
}
