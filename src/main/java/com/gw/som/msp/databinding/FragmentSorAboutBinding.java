/*
 * Declares the binding type for the fragment_sor_about layout. It holds the bindable page value
 * and offers static inflate and bind factories, while the concrete subclass implements setPage and
 * pushes the page into the views. Each inflate overload without a component forwards to the
 * deprecated overload with DataBindingUtil's default component, and that overload passes this
 * layout id to ViewDataBinding.inflateInternal. The bind overloads forward the same way.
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
import com.gw.som.msp.sor.viewmodel.SorAboutViewModel;

/**
 * Binding for the registry about page.
 */
public abstract class FragmentSorAboutBinding extends ViewDataBinding {
  /**
   * Holds the last page handed to setPage. It is null until one is set, and getPage returns it as
   * is.
   */
  @Bindable
  protected SorAboutViewModel.AboutPage mPage;

  protected FragmentSorAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the page, raises a dirty bit and schedules a rebind.
   */
  public abstract void setPage(@Nullable SorAboutViewModel.AboutPage page);

  @Nullable
  public SorAboutViewModel.AboutPage getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSorAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSorAboutBinding>inflateInternal(inflater, R.layout.fragment_sor_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSorAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentSorAboutBinding>inflateInternal(inflater, R.layout.fragment_sor_about, null, false, component);
  }

  public static FragmentSorAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSorAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sor_about layout for this cast to hold.
    return (FragmentSorAboutBinding)bind(component, view, R.layout.fragment_sor_about);
  }
}
