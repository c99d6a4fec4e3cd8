/*
 * Ties the cell_settings layout to one SettingsAdapter.SettingsOption. Subclasses receive the
 * arrow image and the text container already found in the layout, and they implement setOption,
 * which stores into the bindable mOption field that getOption returns. The non-deprecated inflate
 * and bind overloads fetch DataBindingUtil.getDefaultComponent() and forward it to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_settings.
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
import com.gw.som.msp.settings.adapter.SettingsAdapter;

public abstract class CellSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout linearText;

  @Bindable
  protected SettingsAdapter.SettingsOption mOption;

  protected CellSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, LinearLayout linearText) {
    // _localFieldCount is forwarded as is; CellSettingsBindingImpl passes 0, so the binding has no
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
    this.linearText = linearText;
  }

  public abstract void setOption(@Nullable SettingsAdapter.SettingsOption option);

  @Nullable
  public SettingsAdapter.SettingsOption getOption() {
    // Returns null until setOption runs, and after that the last option given, which may be null.
    return mOption;
  }

  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adding the view to root depends only on attachToRoot; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached to
    // anything.
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, null, false, component);
  }

  public static CellSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view whose content already comes from cell_settings instead of inflating a new one.
    return (CellSettingsBinding)bind(component, view, R.layout.cell_settings);
  }
}
