/*
 * Abstract binding type for the image detail layout. It exposes the image view and caption view,
 * and holds the GalleryImage variable that the concrete subclass binds. Static inflate and bind
 * factories create instances from R.layout.fragment_image_detail, and the overloads without a
 * component use DataBindingUtil's default component.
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
import com.gw.som.msp.images.model.GalleryImage;

public abstract class FragmentImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textCaption;

  /**
   * Returned by getImage; only the subclass's setImage writes it and schedules a rebind.
   */
  @Bindable
  protected GalleryImage mImage;

  protected FragmentImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textCaption = textCaption;
  }

  public abstract void setImage(@Nullable GalleryImage image);

  @Nullable
  public GalleryImage getImage() {
    return mImage;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result has this type only because R.layout.fragment_image_detail maps to this binding type.
    return ViewDataBinding.<FragmentImageDetailBinding>inflateInternal(inflater, R.layout.fragment_image_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached; the caller adds the root
    // view itself.
    return ViewDataBinding.<FragmentImageDetailBinding>inflateInternal(inflater, R.layout.fragment_image_detail, null, false, bindingComponent);
  }

  public static FragmentImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (FragmentImageDetailBinding)bind(bindingComponent, view, R.layout.fragment_image_detail);
  }
}
