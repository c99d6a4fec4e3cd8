/*
 * Binds an offender to the addresses header: the image binding gets offender.imageUrl with the
 * avatar drawable passed alongside, and the full name goes into a TextView. setOffender and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes the bits under the
 * lock, reads both offender values once and writes the two views. linearAddresses is only held by
 * reference and is never written here.
 */
package com.gw.som.msp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;

/**
 * Shows the offender's image and name above the address rows that the fragment adds.
 */
public class FragmentSorDetailAddressesBindingImpl extends FragmentSorDetailAddressesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take the slots after the bound ones.
        sViewsWithIds = new SparseIntArray();
        // Maps the container's id to slot 3 so mapBindings can find it without a binding tag.
        sViewsWithIds.put(R.id.linearAddresses, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSorDetailAddressesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root ScrollView at 0, the image at 1, the name at 2 and
        // linearAddresses at 3. The super call receives slots 1 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSorDetailAddressesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // linearAddresses is left as found, because it was located by id rather than by a tag.
        this.imageOffender.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind. setOffender adds 0x1, and the 0x3 mask in
                // executeBindings catches either bit.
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
        // Any id other than BR.offender returns false and has no effect.
        if (BR.offender == variableId) {
            setOffender((com.gw.som.msp.models.json.sor.OWOffender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffender(@Nullable com.gw.som.msp.models.json.sor.OWOffender Offender) {
        this.mOffender = Offender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offender);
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
            // Reading and zeroing the flags together under the lock means a setOffender that races
            // this pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.json.sor.OWOffender offender = mOffender;
        java.lang.String offenderImageUrl = null;
        java.lang.String offenderFullName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null offender both values stay null, so the image binding gets a null URL
                // and the name view gets null text.
                if (offender != null) {
                    // read offender.imageUrl
                    offenderImageUrl = offender.getImageUrl();
                    // read offender.fullName
                    offenderFullName = offender.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.gw.som.msp.utility.Bindings.imageUrl(this.imageOffender, offenderImageUrl, getDrawableFromResource(this.imageOffender, R.drawable.avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, offenderFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
