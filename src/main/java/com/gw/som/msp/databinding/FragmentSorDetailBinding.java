/*
 * Declares the binding type for the fragment_sor_detail layout. It exposes the offender image and
 * the additional-info TextView as public fields and holds the bindable offender, whose values the
 * subclass writes into the views. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component on to the deprecated overload, which does the work with this
 * layout id.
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
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWOffender;

/**
 * Binding for the offender details tab.
 */
public abstract class FragmentSorDetailBinding extends ViewDataBinding {
  /**
   * The subclass binds this to offender.imageUrl on each rebind.
   */
  @NonNull
  public final ImageView imageOffender;

  /**
   * The subclass gives this offender.additionalInfo through the spannableText binding on each
   * rebind.
   */
  @NonNull
  public final TextView textAdditionalInfo;

  /**
   * Holds the offender last set. It stays null until setOffender is called, and the subclass uses
   * that null to show the progress bar instead of the details.
   */
  @Bindable
  protected OWOffender mOffender;

  protected FragmentSorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOffender, TextView textAdditionalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOffender = imageOffender;
    this.textAdditionalInfo = textAdditionalInfo;
  }

  public abstract void setOffender(@Nullable OWOffender offender);

  @Nullable
  public OWOffender getOffender() {
    return mOffender;
  }

  @NonNull
  public static FragmentSorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSorDetailBinding>inflateInternal(inflater, R.layout.fragment_sor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must place the root view.
    return ViewDataBinding.<FragmentSorDetailBinding>inflateInternal(inflater, R.layout.fragment_sor_detail, null, false, component);
  }

  public static FragmentSorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sor_detail layout for this cast to hold.
    return (FragmentSorDetailBinding)bind(component, view, R.layout.fragment_sor_detail);
  }
}
