/*
 * Ties the fragment_cold_case_detail layout to one ColdCase. It holds seven views found in the
 * layout: a submit-tip button, a header image, three text views for location, title and update, a
 * location container and an article web view. A subclass receives these through the constructor
 * and implements setColdCase, which stores the value into the bindable mColdCase field that
 * getColdCase returns. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.fragment_cold_case_detail.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.cold_cases.ColdCase;

public abstract class FragmentColdCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmitTip;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpdated;

  @NonNull
  public final RelativeLayout viewLocation;

  @NonNull
  public final WebView webViewArticle;

  @Bindable
  protected ColdCase mColdCase;

  protected FragmentColdCaseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSubmitTip, ImageView imageHeader, TextView textLocation,
      TextView textTitle, TextView textUpdated, RelativeLayout viewLocation,
      WebView webViewArticle) {
    // _localFieldCount passes straight to ViewDataBinding; every view reference is then kept in a
    // public final field for callers to use directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitTip = buttonSubmitTip;
    this.imageHeader = imageHeader;
    this.textLocation = textLocation;
    this.textTitle = textTitle;
    this.textUpdated = textUpdated;
    this.viewLocation = viewLocation;
    this.webViewArticle = webViewArticle;
  }

  /**
   * The implementing class decides how the stored case reaches the seven views; this class only
   * holds the field.
   */
  public abstract void setColdCase(@Nullable ColdCase coldCase);

  @Nullable
  public ColdCase getColdCase() {
    // Null until setColdCase has run, and after that the last case given, which may be null.
    return mColdCase;
  }

  @NonNull
  public static FragmentColdCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColdCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColdCaseDetailBinding>inflateInternal(inflater, R.layout.fragment_cold_case_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColdCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColdCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must attach.
    return ViewDataBinding.<FragmentColdCaseDetailBinding>inflateInternal(inflater, R.layout.fragment_cold_case_detail, null, false, component);
  }

  public static FragmentColdCaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColdCaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_cold_case_detail instead of inflating a new one.
    return (FragmentColdCaseDetailBinding)bind(component, view, R.layout.fragment_cold_case_detail);
  }
}
