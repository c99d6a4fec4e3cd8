/*
 * Base type for the missing person layout: it exposes the submit button, photo and detective phone
 * as public fields, keeps the bindable info, and offers static factories. Each factory resolves to
 * the library's inflateInternal or bind with this layout's id. The concrete subclass provides
 * setInfo and fills the views.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.news.ArticleInfo;

/**
 * Binding for a missing person article. The fragment sets click listeners on the exposed views.
 */
public abstract class FragmentNewsDetailMissingPersonBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmitTip;

  @NonNull
  public final ImageView imageMissingPerson;

  @NonNull
  public final TextView textDetectivePhone;

  /**
   * Set only by the subclass's setInfo; getInfo returns it, and it is null before any info
   * arrives.
   */
  @Bindable
  protected ArticleInfo mInfo;

  /**
   * The views arrive already cast by the subclass; the local field count goes straight to the
   * library base.
   */
  protected FragmentNewsDetailMissingPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSubmitTip, ImageView imageMissingPerson, TextView textDetectivePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitTip = buttonSubmitTip;
    this.imageMissingPerson = imageMissingPerson;
    this.textDetectivePhone = textDetectivePhone;
  }

  /**
   * The implementation stores the info, marks it dirty and schedules a pass.
   */
  public abstract void setInfo(@Nullable ArticleInfo info);

  @Nullable
  public ArticleInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentNewsDetailMissingPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailMissingPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentNewsDetailMissingPersonBinding>inflateInternal(inflater, R.layout.fragment_news_detail_missing_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailMissingPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailMissingPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view.
    return ViewDataBinding.<FragmentNewsDetailMissingPersonBinding>inflateInternal(inflater, R.layout.fragment_news_detail_missing_person, null, false, component);
  }

  public static FragmentNewsDetailMissingPersonBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailMissingPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_news_detail_missing_person layout for this cast to hold.
    return (FragmentNewsDetailMissingPersonBinding)bind(component, view, R.layout.fragment_news_detail_missing_person);
  }
}
