/*
 * Gives typed access to the cell_offender_address row and holds the OWAddress it shows. A caller
 * inflates or binds the layout and passes the address to setAddress, which subclasses implement.
 * getAddress returns the stored field. Each inflate and bind overload ends in the library with
 * R.layout.cell_offender_address, and the shorter ones fill in DataBindingUtil's default
 * component.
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

import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWAddress;

/**
 * Binding for one address row of the offender addresses tab.
 */
public abstract class CellOffenderAddressBinding extends ViewDataBinding {
  /**
   * Protected and bindable, so a subclass writes it in setAddress; getAddress returns whatever was
   * last stored, including null.
   */
  @Bindable
  protected OWAddress mAddress;

  /**
   * No view fields are passed, so callers reach the row only through the address, not through
   * named views.
   */
  protected CellOffenderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; what null shows depends on the subclass's bind pass.
   */
  public abstract void setAddress(@Nullable OWAddress address);

  @Nullable
  public OWAddress getAddress() {
    return mAddress;
  }

  @NonNull
  public static CellOffenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellOffenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes the root's layout parameters but
    // is not added to it.
    return ViewDataBinding.<CellOffenderAddressBinding>inflateInternal(inflater, R.layout.cell_offender_address, root, attachToRoot, component);
  }

  @NonNull
  public static CellOffenderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellOffenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout parameters until it is added.
    return ViewDataBinding.<CellOffenderAddressBinding>inflateInternal(inflater, R.layout.cell_offender_address, null, false, component);
  }

  public static CellOffenderAddressBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOffenderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_offender_address layout for this cast to hold.
    return (CellOffenderAddressBinding)bind(component, view, R.layout.cell_offender_address);
  }
}
