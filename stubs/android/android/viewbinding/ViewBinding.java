package android.viewbinding;

import android.view.View;

/**
 * Stand-in: the interface of the com.android.databinding:viewbinding artifact, which no registry
 * here serves. ViewDataBinding (data-binding library 9.3.2) implements it.
 */
public interface ViewBinding {
  View getRoot();
}
