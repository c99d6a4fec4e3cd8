/*
 * Declares the typed binding for the fragment_sor_search layout, which exposes no views as fields
 * and carries only the bindable search view model. The setter is abstract so a concrete subclass
 * can record the change and schedule a rebind, while getSearchViewModel returns the last value
 * set, or null before any. The static inflate and bind methods build or attach an instance for
 * that layout through ViewDataBinding, using the default binding component unless one is passed to
 * the deprecated overloads.
 */
package com.gw.som.msp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.models.view.SORSearchViewModel;

public abstract class FragmentSorSearchBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SORSearchViewModel mSearchViewModel;

    protected FragmentSorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only the observable field count is forwarded; no view references are kept.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSearchViewModel(@Nullable SORSearchViewModel SearchViewModel);
    @Nullable
    public SORSearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    @NonNull
    public static FragmentSorSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSorSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSorSearchBinding>inflateInternal(inflater, com.gw.som.msp.R.layout.fragment_sor_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSorSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSorSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller adds the root view.
        return ViewDataBinding.<FragmentSorSearchBinding>inflateInternal(inflater, com.gw.som.msp.R.layout.fragment_sor_search, null, false, bindingComponent);
    }
    public static FragmentSorSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSorSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to build; the cast assumes it yields
        // this type.
        return (FragmentSorSearchBinding)bind(bindingComponent, view, com.gw.som.msp.R.layout.fragment_sor_search);
    }
}
