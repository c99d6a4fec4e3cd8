/*
 * Abstract binding type for the intro layout. It exposes the get-started button and holds the
 * IntroViewModel.IntroPage variable, and the concrete binding implements setPage. Static inflate
 * and bind factories create instances from R.layout.fragment_intro, and the overloads without a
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
import android.widget.Button;

import com.gw.som.msp.R;
import com.gw.som.msp.intro.viewmodel.IntroViewModel;

public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGetStarted;

  @Bindable
  protected IntroViewModel.IntroPage mPage;

  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button comes from the bindings array that the subclass builds, and it is stored once as
    // a final field.
    this.buttonGetStarted = buttonGetStarted;
  }

  public abstract void setPage(@Nullable IntroViewModel.IntroPage page);

  @Nullable
  public IntroViewModel.IntroPage getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping the parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result has this type only because R.layout.fragment_intro maps to this binding type.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller attaches
    // the root itself.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, bindingComponent);
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (FragmentIntroBinding)bind(bindingComponent, view, R.layout.fragment_intro);
  }
}
