/*
 * Abstract binding type for the content page layout. It exposes the buttons row and the article
 * web view, and holds the status and info variables that the concrete subclass sets. Its static
 * inflate and bind factories all pass R.layout.fragment_content_page to ViewDataBinding, and the
 * overloads without a component add DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.gw.som.msp.R;
import com.gw.som.msp.models.RequestStatus;
import com.gw.som.msp.models.content.ContentInfo;

public abstract class FragmentContentPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final WebView webViewArticle;

  @Bindable
  protected RequestStatus mStatus;

  @Bindable
  protected ContentInfo mInfo;

  protected FragmentContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearButtons, WebView webViewArticle) {
    // The local field count is the number of observable fields the subclass tracks; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearButtons = linearButtons;
    this.webViewArticle = webViewArticle;
  }

  public abstract void setStatus(@Nullable RequestStatus status);

  @Nullable
  public RequestStatus getStatus() {
    return mStatus;
  }

  public abstract void setInfo(@Nullable ContentInfo info);

  @Nullable
  public ContentInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result has this type only because R.layout.fragment_content_page maps to this binding type.
    return ViewDataBinding.<FragmentContentPageBinding>inflateInternal(inflater, R.layout.fragment_content_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so the root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentContentPageBinding>inflateInternal(inflater, R.layout.fragment_content_page, null, false, bindingComponent);
  }

  public static FragmentContentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentPageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (FragmentContentPageBinding)bind(bindingComponent, view, R.layout.fragment_content_page);
  }
}
