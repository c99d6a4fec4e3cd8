/*
 * Gives typed access to the cell_attachment row layout: a caller inflates the layout or binds an
 * existing row view, then reads the two public view fields directly. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cell_attachment. Each bind overload ends in the
 * library's bind lookup. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() along.
 */
package com.gw.som.msp.databinding;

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

/**
 * Binding for one attachment row. It has no variables: AttachmentAdapter fills both views.
 */
public abstract class CellAttachmentBinding extends ViewDataBinding {
  /**
   * Final and non-null, so an adapter can read it without checks for as long as the binding lives.
   */
  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView textName;

  /**
   * The subclass finds both views and passes them in, so this base class never searches the
   * layout; _localFieldCount is the number of observed fields handed to the library.
   */
  protected CellAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageType, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageType = imageType;
    this.textName = textName;
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout parameters apply to the row
    // but the row is not added to it.
    return ViewDataBinding.<CellAttachmentBinding>inflateInternal(inflater, R.layout.cell_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container until something
    // adds it.
    return ViewDataBinding.<CellAttachmentBinding>inflateInternal(inflater, R.layout.cell_attachment, null, false, component);
  }

  public static CellAttachmentBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_attachment layout for this cast to hold.
    return (CellAttachmentBinding)bind(component, view, R.layout.cell_attachment);
  }
}
