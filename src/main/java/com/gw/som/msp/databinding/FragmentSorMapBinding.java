/*
 * Declares the typed binding for the fragment_sor_map layout: it exposes the close, details and
 * current-location buttons, the indicator image and the offender panel as final fields, and holds
 * the bindable offender and search view model that a concrete subclass turns into view state. The
 * setters are abstract so the subclass can mark dirty bits and request a rebind, while the getters
 * return the last value set, or null before any. Static inflate and bind methods create or attach
 * an instance for that layout through ViewDataBinding, with the default binding component unless
 * one is passed.
 */
package com.gw.som.msp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.models.json.sor.OWOffender;
import com.gw.som.msp.models.view.SORSearchViewModel;

public abstract class FragmentSorMapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonClose;
    @NonNull
    public final android.widget.ImageButton buttonCurrentLocation;
    @NonNull
    public final android.widget.Button buttonDetails;
    @NonNull
    public final android.widget.ImageView imageIndicator;
    @NonNull
    public final android.widget.RelativeLayout layoutOffender;
    // variables
    @Bindable
    protected OWOffender mOffender;
    @Bindable
    protected SORSearchViewModel mSearchViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass may register; the views are stored once and never reassigned.
     */
    protected FragmentSorMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonClose
        , android.widget.ImageButton buttonCurrentLocation
        , android.widget.Button buttonDetails
        , android.widget.ImageView imageIndicator
        , android.widget.RelativeLayout layoutOffender
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonCurrentLocation = buttonCurrentLocation;
        this.buttonDetails = buttonDetails;
        this.imageIndicator = imageIndicator;
        this.layoutOffender = layoutOffender;
    }
    public abstract void setSearchViewModel(@Nullable SORSearchViewModel SearchViewModel);
    @Nullable
    public SORSearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    public abstract void setOffender(@Nullable OWOffender Offender);
    @Nullable
    public OWOffender getOffender() {
        return mOffender;
    }

    @NonNull
    public static FragmentSorMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSorMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated overloads take the binding component as a plain Object and hand it, with
        // the layout id, to inflateInternal.
        return ViewDataBinding.<FragmentSorMapBinding>inflateInternal(inflater, com.gw.som.msp.R.layout.fragment_sor_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSorMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSorMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSorMapBinding>inflateInternal(inflater, com.gw.som.msp.R.layout.fragment_sor_map, null, false, bindingComponent);
    }
    public static FragmentSorMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSorMapBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to build for the view; the cast assumes
        // it yields this type.
        return (FragmentSorMapBinding)bind(bindingComponent, view, com.gw.som.msp.R.layout.fragment_sor_map);
    }
}
