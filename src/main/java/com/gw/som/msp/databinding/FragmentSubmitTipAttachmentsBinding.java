/*
 * Declares the binding for the tip attachments layout. It holds the submit button, the list and
 * the no-attachments text from that layout, plus two bindable view models that a subclass stores
 * and rebinds through the abstract setters. The static inflate methods inflate
 * R.layout.fragment_submit_tip_attachments and return its binding, and bind wraps a view that was
 * already inflated. The overloads without a component use DataBindingUtil's default component.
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
import com.gw.som.msp.models.view.SubmitTipViewModel;
import com.gw.som.msp.models.view.UploadAttachmentViewModel;

public abstract class FragmentSubmitTipAttachmentsBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSubmitTip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textNoAttachments;
  /**
   * Written only by the subclass setters; the getters below return the last stored value, which is
   * null until a setter runs.
   */
  @Bindable
  protected SubmitTipViewModel mTipViewModel;
  @Bindable
  protected UploadAttachmentViewModel mUploadViewModel;

  /**
   * The views arrive already found in the layout. _localFieldCount is handed to ViewDataBinding as
   * the number of observable slots the subclass uses.
   */
  protected FragmentSubmitTipAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonSubmitTip, RecyclerView recyclerView, TextView textNoAttachments) {
    super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmitTip = buttonSubmitTip;
        this.recyclerView = recyclerView;
        this.textNoAttachments = textNoAttachments;
  }

  /**
   * Each subclass stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setTipViewModel(@Nullable SubmitTipViewModel TipViewModel);

  @Nullable
  public SubmitTipViewModel getTipViewModel() {
    return mTipViewModel;
  }

  public abstract void setUploadViewModel(@Nullable UploadAttachmentViewModel UploadViewModel);

  @Nullable
  public UploadAttachmentViewModel getUploadViewModel() {
    return mUploadViewModel;
  }

  /**
   * root and attachToRoot are passed on to the layout inflation, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentSubmitTipAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTipAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitTipAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_submit_tip_attachments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitTipAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTipAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitTipAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_submit_tip_attachments, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from fragment_submit_tip_attachments, using the
   * default component.
   */
  public static FragmentSubmitTipAttachmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitTipAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubmitTipAttachmentsBinding)bind(component, view, R.layout.fragment_submit_tip_attachments);
  }
}
