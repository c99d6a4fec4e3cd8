/*
 * Declares the binding type for the fragment_sor_detail_addresses layout. It exposes the offender
 * image view and the linearAddresses container as public fields and holds the bindable offender.
 * The subclass implements setOffender and fills the views. Callers get an instance through the
 * inflate or bind factories, which resolve to ViewDataBinding.inflateInternal or bind with this
 * layout id, using DataBindingUtil's default component unless one is given.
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
import android.widget.LinearLayout;

import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWOffender;

/**
 * Binding for the offender addresses tab. The fragment adds one cell_offender_address row per
 * address to linearAddresses.
 */
public abstract class FragmentSorDetailAddressesBinding extends ViewDataBinding {
  /**
   * The subclass binds this to the offender's image URL. Callers may read the field, but it cannot
   * be reassigned.
   */
  @NonNull
  public final ImageView imageOffender;

  /**
   * This is the container the caller adds address rows to. No expression binds it, so a rebind
   * leaves its children alone.
   */
  @NonNull
  public final LinearLayout linearAddresses;

  /**
   * Holds the offender last passed to setOffender, or null before the first call.
   */
  @Bindable
  protected OWOffender mOffender;

  protected FragmentSorDetailAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOffender, LinearLayout linearAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOffender = imageOffender;
    this.linearAddresses = linearAddresses;
  }

  public abstract void setOffender(@Nullable OWOffender offender);

  @Nullable
  public OWOffender getOffender() {
    return mOffender;
  }

  @NonNull
  public static FragmentSorDetailAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorDetailAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSorDetailAddressesBinding>inflateInternal(inflater, R.layout.fragment_sor_detail_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSorDetailAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorDetailAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return ViewDataBinding.<FragmentSorDetailAddressesBinding>inflateInternal(inflater, R.layout.fragment_sor_detail_addresses, null, false, component);
  }

  public static FragmentSorDetailAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSorDetailAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sor_detail_addresses layout for this cast to hold.
    return (FragmentSorDetailAddressesBinding)bind(component, view, R.layout.fragment_sor_detail_addresses);
  }
}
