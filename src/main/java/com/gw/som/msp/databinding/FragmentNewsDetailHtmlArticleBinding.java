/*
 * Base type for the article layout: it holds five views that outside code uses directly, the
 * bindable article info, and static factories. Each factory ends in the library's inflateInternal
 * or bind with this layout's id and returns the concrete subclass, which supplies setInfo and the
 * view updates. Callers reach the public views through these fields and hand data in through
 * setInfo.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.news.ArticleInfo;

/**
 * Binding for a news release, event or investigation article. The fragment sets click
 * listeners on the exposed views.
 */
public abstract class FragmentNewsDetailHtmlArticleBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmitTip;

  @NonNull
  public final TextView textDetectivePhone;

  @NonNull
  public final TextView textMediaContactEmail;

  @NonNull
  public final TextView textMediaContactPhone;

  @NonNull
  public final RelativeLayout viewLocation;

  /**
   * Written by the subclass's setInfo and returned by getInfo; it stays null until info is set.
   */
  @Bindable
  protected ArticleInfo mInfo;

  /**
   * The subclass passes these views already cast from its mapped array; _localFieldCount goes
   * straight to the library base.
   */
  protected FragmentNewsDetailHtmlArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSubmitTip, TextView textDetectivePhone, TextView textMediaContactEmail, TextView textMediaContactPhone, RelativeLayout viewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitTip = buttonSubmitTip;
    this.textDetectivePhone = textDetectivePhone;
    this.textMediaContactEmail = textMediaContactEmail;
    this.textMediaContactPhone = textMediaContactPhone;
    this.viewLocation = viewLocation;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setInfo(@Nullable ArticleInfo info);

  @Nullable
  public ArticleInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentNewsDetailHtmlArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailHtmlArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; when attachToRoot is true, the new view is also added to
    // it.
    return ViewDataBinding.<FragmentNewsDetailHtmlArticleBinding>inflateInternal(inflater, R.layout.fragment_news_detail_html_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailHtmlArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailHtmlArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the binding's root view
    // to the hierarchy itself.
    return ViewDataBinding.<FragmentNewsDetailHtmlArticleBinding>inflateInternal(inflater, R.layout.fragment_news_detail_html_article, null, false, component);
  }

  public static FragmentNewsDetailHtmlArticleBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout, for example one passed in by
    // a fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailHtmlArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_news_detail_html_article layout for this cast to hold.
    return (FragmentNewsDetailHtmlArticleBinding)bind(component, view, R.layout.fragment_news_detail_html_article);
  }
}
