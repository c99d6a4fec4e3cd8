/*
 * Binds one address object to two text views in a linear layout: the address class and the
 * two-line form. setAddress stores the address, sets a dirty bit and schedules a pass with
 * requestRebind. executeBindings then reads and clears the bits and writes both texts. mDirtyFlags
 * is the only state the setter and the pass share, and every access to it is synchronized.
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
 * Shows the address class and the two-line address.
 */
public class CellOffenderAddressBindingImpl extends CellOffenderAddressBinding  {

    /**
     * There are no included layouts and no views known by ID alone, so mapBindings finds only the
     * tagged views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellOffenderAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots, one per bound view index 0 to 2, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellOffenderAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate this view is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both views even before an address is
        // set, leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all. Assigning it instead of OR-ing drops a pending 0x1 bit
                // because the full pass covers it, and it also replaces the initial all-ones
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false so the caller knows this layout has no such variable; a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.address == variableId) {
            setAddress((com.gw.som.msp.models.json.sor.OWAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.gw.som.msp.models.json.sor.OWAddress Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 marks the address as changed; the views are updated only when the scheduled
            // pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.json.sor.OWAddress address = mAddress;
        java.lang.String addressAddressClass = null;
        java.lang.String addressFullTwoLine = null;

        // Mask 0x3 covers both the address bit and the rebind-all bit; for example, 0x2 right
        // after construction still enters.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null address leaves both strings null, which clears both views.
                if (address != null) {
                    // read address.addressClass
                    addressAddressClass = address.getAddressClass();
                    // read address.fullTwoLine
                    addressFullTwoLine = address.getFullTwoLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressAddressClass);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressFullTwoLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
