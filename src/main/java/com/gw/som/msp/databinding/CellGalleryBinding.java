/*
 * Gives typed access to the cell_gallery tile and holds the GalleryImage it shows. A caller
 * inflates or binds the layout and passes the image to setImage. The subclass implements setImage
 * to store the image in mImage and schedule a rebind, and getImage returns that field. Each
 * inflate and bind overload ends in the library with R.layout.cell_gallery, and the shorter ones
 * take the default component from DataBindingUtil.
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
import com.gw.som.msp.images.model.GalleryImage;

/**
 * Binding for one gallery tile showing a GalleryImage.
 */
public abstract class CellGalleryBinding extends ViewDataBinding {
  /**
   * In the shown code only setImage writes this field, and it also marks the binding dirty, so a
   * direct write would not refresh the tile.
   */
  @Bindable
  protected GalleryImage mImage;

  /**
   * No view fields are passed: the tile's image view stays private to the subclass, and callers
   * reach the tile only through the image.
   */
  protected CellGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable GalleryImage image);

  @Nullable
  public GalleryImage getImage() {
    return mImage;
  }

  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the tile takes the root's layout parameters but
    // is not added to it.
    return ViewDataBinding.<CellGalleryBinding>inflateInternal(inflater, R.layout.cell_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tile has no container layout parameters yet.
    return ViewDataBinding.<CellGalleryBinding>inflateInternal(inflater, R.layout.cell_gallery, null, false, component);
  }

  public static CellGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_gallery layout for this cast to hold.
    return (CellGalleryBinding)bind(component, view, R.layout.cell_gallery);
  }
}
