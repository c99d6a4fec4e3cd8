/*
 * Ties the cell_offender layout to one OWOffender value. Subclasses receive the image view and
 * container view already found in the layout, and they implement setOffender, which stores into
 * the bindable mOffender field that getOffender reads back. The static factories are the entry
 * points. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which hand
 * R.layout.cell_offender to ViewDataBinding.inflateInternal or bind.
 */
package com.gw.som.msp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWOffender;

public abstract class CellOffenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOffender;

  @NonNull
  public final RelativeLayout relativeContainer;

  @Bindable
  protected OWOffender mOffender;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; CellOffenderBindingImpl passes 0 because
   * it observes no fields.
   */
  protected CellOffenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOffender, RelativeLayout relativeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOffender = imageOffender;
    this.relativeContainer = relativeContainer;
  }

  public abstract void setOffender(@Nullable OWOffender offender);

  @Nullable
  public OWOffender getOffender() {
    // Returns null until setOffender has run; after that it returns the last value passed in,
    // which may itself be null.
    return mOffender;
  }

  @NonNull
  public static CellOffenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component set through DataBindingUtil applies to cells
    // inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellOffenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellOffenderBinding>inflateInternal(inflater, R.layout.cell_offender, root, attachToRoot, component);
  }

  @NonNull
  public static CellOffenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellOffenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<CellOffenderBinding>inflateInternal(inflater, R.layout.cell_offender, null, false, component);
  }

  public static CellOffenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOffenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view whose content already comes from cell_offender, instead of inflating a new one.
    return (CellOffenderBinding)bind(component, view, R.layout.cell_offender);
  }
}
