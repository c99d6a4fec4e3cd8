/*
 * Binds an about page to a three-view layout: a ScrollView root, a title TextView and a text
 * TextView. Setting the page or invalidating raises a bit in mDirtyFlags and asks the framework
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads the title
 * and text once, and writes both views in one pass.
 */
package com.gw.som.msp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.gw.som.msp.BR;

/**
 * Shows the about page's title and its HTML text; SORAboutFragment makes the text's links
 * clickable.
 */
public class FragmentSorAboutBindingImpl extends FragmentSorAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSorAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, indexed 0 to 2, with the root and the two TextViews that
        // carry expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSorAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags so the first pass writes both views even before any page is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the page variable is accepted; any other id returns false and changes nothing. A
        // non-page object under BR.page throws ClassCastException.
        if (BR.page == variableId) {
            setPage((com.gw.som.msp.sor.viewmodel.SorAboutViewModel.AboutPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gw.som.msp.sor.viewmodel.SorAboutViewModel.AboutPage Page) {
        this.mPage = Page;
        synchronized(this) {
            // Example: after construction the flags hold 0x2. Setting a page makes them 0x3, and
            // the next executeBindings sees 0x3 & 0x3 != 0 and rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and resetting it under the lock means a setPage that lands during
            // the pass keeps its bit for the next rebind instead of losing it.
            mDirtyFlags = 0;
        }
        com.gw.som.msp.sor.viewmodel.SorAboutViewModel.AboutPage page = mPage;
        java.lang.String pageTitle = null;
        java.lang.String pageText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null page leaves the title and text null, and those nulls are still passed to
                // both views.
                if (page != null) {
                    // read page.title
                    pageTitle = page.getTitle();
                    // read page.text
                    pageText = page.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageTitle);
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView2, pageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
