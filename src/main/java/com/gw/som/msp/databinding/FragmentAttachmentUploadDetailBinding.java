/*
 * Ties the fragment_attachment_upload_detail layout to one AttachmentUpload. Subclasses receive
 * the play icon, image view and video view already found in the layout, and they implement
 * setUpload, which stores into the bindable mUpload field returned by getUpload. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and pass
 * it to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_attachment_upload_detail.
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
import android.widget.VideoView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.upload.AttachmentUpload;

public abstract class FragmentAttachmentUploadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected AttachmentUpload mUpload;

  protected FragmentAttachmentUploadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePlay, ImageView imageView, VideoView videoView) {
    // _localFieldCount is forwarded unchanged; the implementation passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlay = imagePlay;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  public abstract void setUpload(@Nullable AttachmentUpload upload);

  @Nullable
  public AttachmentUpload getUpload() {
    // Null before setUpload is called; afterwards the last upload given, which may be null.
    return mUpload;
  }

  @NonNull
  public static FragmentAttachmentUploadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttachmentUploadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentUploadDetailBinding>inflateInternal(inflater, R.layout.fragment_attachment_upload_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttachmentUploadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttachmentUploadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<FragmentAttachmentUploadDetailBinding>inflateInternal(inflater, R.layout.fragment_attachment_upload_detail, null, false, component);
  }

  public static FragmentAttachmentUploadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentUploadDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAttachmentUploadDetailBinding)bind(component, view, R.layout.fragment_attachment_upload_detail);
  }
}
