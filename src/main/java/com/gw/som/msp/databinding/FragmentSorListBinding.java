/*
 * Gives typed access to the fragment_sor_list layout. The static inflate and bind helpers either
 * inflate that layout or attach to an already inflated one, and each ends in inflateInternal or
 * bind for the same layout id. The overloads without a component pass DataBindingUtil's default
 * component. The concrete subclass receives the RecyclerView through the constructor and decides
 * how the search view model set through setSearchViewModel reaches the views.
 */
package com.gw.som.msp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gw.som.msp.R;
import com.gw.som.msp.models.view.SORSearchViewModel;

/**
 * Binding for the offender search result list. The busy row follows the search view model.
 */
public abstract class FragmentSorListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout and final afterwards, so it is never
   * swapped for another view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a model is set; getSearchViewModel hands it back as stored, with no copy or
   * default.
   */
  @Bindable
  protected SORSearchViewModel mSearchViewModel;

  protected FragmentSorListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the concrete binding decides how a new or null model is applied to the views.
   */
  public abstract void setSearchViewModel(@Nullable SORSearchViewModel searchViewModel);

  @Nullable
  public SORSearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentSorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that binding adapters registered on DataBindingUtil also apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSorListBinding>inflateInternal(inflater, R.layout.fragment_sor_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller adds
    // it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSorListBinding>inflateInternal(inflater, R.layout.fragment_sor_list, null, false, component);
  }

  public static FragmentSorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sor_list layout for this cast to hold.
    return (FragmentSorListBinding)bind(component, view, R.layout.fragment_sor_list);
  }
}
