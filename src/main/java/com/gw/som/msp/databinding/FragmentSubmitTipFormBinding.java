/*
 * Declares the binding for the tip form layout. It holds the location and submit buttons, the info
 * image and the five text boxes from that layout, plus three bindable variables: the tip data and
 * two view models, each stored and rebound by a subclass through its abstract setter. The static
 * inflate methods inflate R.layout.fragment_submit_tip_form and return its binding, and bind wraps
 * a view that was already inflated. The overloads without a component fall back to
 * DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.tip.TipInfo;
import com.gw.som.msp.models.view.SubmitTipViewModel;
import com.gw.som.msp.models.view.UploadAttachmentViewModel;

public abstract class FragmentSubmitTipFormBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonLocation;
    @NonNull
    public final Button buttonSubmitTip;
    @NonNull
    public final ImageView imageInfo;
    @NonNull
    public final EditText textDetails;
    @NonNull
    public final EditText textFirstName;
    @NonNull
    public final EditText textLastName;
    @NonNull
    public final EditText textLocation;
    @NonNull
    public final EditText textPhone;
  /**
   * The three variables are written only by the subclass setters; each getter returns the last
   * stored value, which is null until its setter runs.
   */
  @Bindable
  protected TipInfo mTipInfo;
  @Bindable
  protected UploadAttachmentViewModel mUploadViewModel;
  @Bindable
  protected SubmitTipViewModel mTipViewModel;

  /**
   * The views arrive already found in the layout. _localFieldCount is handed to ViewDataBinding as
   * the number of observable slots the subclass uses.
   */
  protected FragmentSubmitTipFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonLocation, Button buttonSubmitTip, ImageView imageInfo, EditText textDetails,
        EditText textFirstName, EditText textLastName, EditText textLocation, EditText textPhone) {
    super(_bindingComponent, _root, _localFieldCount);
        this.buttonLocation = buttonLocation;
        this.buttonSubmitTip = buttonSubmitTip;
        this.imageInfo = imageInfo;
        this.textDetails = textDetails;
        this.textFirstName = textFirstName;
        this.textLastName = textLastName;
        this.textLocation = textLocation;
        this.textPhone = textPhone;
  }

  /**
   * Each subclass stores the tip data and schedules a rebind; null is accepted.
   */
  public abstract void setTipInfo(@Nullable TipInfo TipInfo);

  @Nullable
  public TipInfo getTipInfo() {
    return mTipInfo;
  }

  public abstract void setUploadViewModel(@Nullable UploadAttachmentViewModel UploadViewModel);

  @Nullable
  public UploadAttachmentViewModel getUploadViewModel() {
    return mUploadViewModel;
  }

  /**
   * Each subclass stores the view model and schedules a rebind; null is accepted.
   */
  public abstract void setTipViewModel(@Nullable SubmitTipViewModel TipViewModel);

  @Nullable
  public SubmitTipViewModel getTipViewModel() {
    return mTipViewModel;
  }

  /**
   * root and attachToRoot are passed on to the layout inflation, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentSubmitTipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitTipFormBinding>inflateInternal(inflater, R.layout.fragment_submit_tip_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitTipFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitTipFormBinding>inflateInternal(inflater, R.layout.fragment_submit_tip_form, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from fragment_submit_tip_form, using the
   * default component.
   */
  public static FragmentSubmitTipFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitTipFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubmitTipFormBinding)bind(component, view, R.layout.fragment_submit_tip_form);
  }
}
