/*
 * Gives typed access to the cell_attachment_upload tile and holds the upload it shows. A caller
 * inflates or binds the layout and reads imageUpload directly. It passes the AttachmentUpload to
 * setUpload, which the subclass implements to store it in mUpload and schedule a rebind. getUpload
 * returns that field unchanged. Each inflate and bind overload ends in the library with
 * R.layout.cell_attachment_upload, and the shorter ones take the default component from
 * DataBindingUtil.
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

import com.gw.som.msp.R;
import com.gw.som.msp.models.upload.AttachmentUpload;

/**
 * Binding for one upload tile: the thumbnail, which AttachmentUploadAdapter loads itself, and
 * the upload whose progress the tile shows.
 */
public abstract class CellAttachmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageUpload;

  /**
   * In the shown code only setUpload writes this field, and it also marks the binding dirty; a
   * direct assignment would not refresh the bar. Null is allowed.
   */
  @Bindable
  protected AttachmentUpload mUpload;

  /**
   * Only the thumbnail is passed up; the progress bar stays private to the subclass because the
   * upload drives it.
   */
  protected CellAttachmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUpload = imageUpload;
  }

  /**
   * Accepts null, which leaves the bar visible at zero progress.
   */
  public abstract void setUpload(@Nullable AttachmentUpload upload);

  @Nullable
  public AttachmentUpload getUpload() {
    return mUpload;
  }

  @NonNull
  public static CellAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the tile takes the root's layout parameters
    // without being added to it.
    return ViewDataBinding.<CellAttachmentUploadBinding>inflateInternal(inflater, R.layout.cell_attachment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static CellAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tile has no container layout parameters yet.
    return ViewDataBinding.<CellAttachmentUploadBinding>inflateInternal(inflater, R.layout.cell_attachment_upload, null, false, component);
  }

  public static CellAttachmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAttachmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_attachment_upload layout for this cast to hold.
    return (CellAttachmentUploadBinding)bind(component, view, R.layout.cell_attachment_upload);
  }
}
