/*
 * Declares the view fields and two bindable variables, an upload model and a
 * ThankATrooperViewModel form, for the thank-a-trooper attachments layout, along with static
 * factories that inflate or bind that layout. Subclasses implement the two setters, and the
 * getters return whatever is currently stored in the protected fields. The inflate and bind
 * overloads without a component use DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.view.ThankATrooperViewModel;
import com.gw.som.msp.models.view.UploadAttachmentViewModel;

public abstract class FragmentThankATrooperAttachmentsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoAttachments;

  /**
   * Protected so the subclass setter can store the value that getUploadViewModel returns.
   */
  @Bindable
  protected UploadAttachmentViewModel mUploadViewModel;

  @Bindable
  protected ThankATrooperViewModel mForm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables the subclass tracks; the
   * three views are stored as given.
   */
  protected FragmentThankATrooperAttachmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSubmit, RecyclerView recyclerView,
      TextView textNoAttachments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.recyclerView = recyclerView;
    this.textNoAttachments = textNoAttachments;
  }

  public abstract void setUploadViewModel(@Nullable UploadAttachmentViewModel uploadViewModel);

  @Nullable
  public UploadAttachmentViewModel getUploadViewModel() {
    return mUploadViewModel;
  }

  public abstract void setForm(@Nullable ThankATrooperViewModel form);

  @Nullable
  public ThankATrooperViewModel getForm() {
    return mForm;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root is used only as
   * the parent for layout parameters.
   */
  @NonNull
  public static FragmentThankATrooperAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThankATrooperAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result has this type because R.layout.fragment_thank_a_trooper_attachments maps to this
    // binding type.
    return ViewDataBinding.<FragmentThankATrooperAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_thank_a_trooper_attachments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankATrooperAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThankATrooperAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view is created detached.
    return ViewDataBinding.<FragmentThankATrooperAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_thank_a_trooper_attachments, null, false, component);
  }

  public static FragmentThankATrooperAttachmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankATrooperAttachmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, selected by the attachments layout id; the cast
    // relies on that id mapping to this binding type.
    return (FragmentThankATrooperAttachmentsBinding)bind(component, view, R.layout.fragment_thank_a_trooper_attachments);
  }
}
