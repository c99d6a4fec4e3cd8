/*
 * Fills the offender cell from an OWOffender: an image loaded from its image URL with an avatar
 * drawable passed along, the full name, and the offense and address lines, each hidden when its
 * value is null. Changes are tracked in mDirtyFlags: bit 0x1 means setOffender ran and bit 0x2
 * means invalidateAll ran. Both methods set their bit and call requestRebind, and the later
 * executeBindings takes and clears the bits under the object's lock before writing the views. The
 * constructor ends with invalidateAll, so the first pass writes every view even before any
 * offender is set.
 */
package com.gw.som.msp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWOffender;

public class CellOffenderBindingImpl extends CellOffenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only relativeContainer is found by its id, into slot 5 of the six-slot bindings array;
        // slots 0 to 4 hold the root, the image and the three text views.
        sViewsWithIds.put(R.id.relativeContainer, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public CellOffenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the six-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellOffenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Each view found by its tag has that tag cleared once it is held in a field;
        // relativeContainer, found by id, is left as it is.
        this.imageOffender.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. This has no effect
                // because executeBindings tests both bits together with mask 0x3.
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
        // Any other id returns false and changes nothing.
        if (BR.offender == variableId) {
            // An object of another type fails the cast with a ClassCastException before mOffender
            // changes.
            setOffender((OWOffender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffender(@Nullable OWOffender Offender) {
        // The field is written before the flag is set, so a pass started by this request reads the
        // new offender.
        this.mOffender = Offender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offender);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setOffender that arrives during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offenderOffenseDisplay = null;
        java.lang.String offenderImageUrl = null;
        int offenderAddressDisplayBooleanViewVISIBLEViewGONE = 0;
        java.lang.String offenderFullName = null;
        int offenderOffenseDisplayBooleanViewVISIBLEViewGONE = 0;
        boolean offenderOffenseDisplayBoolean = false;
        java.lang.String offenderAddressDisplay = null;
        boolean offenderAddressDisplayBoolean = false;
        com.gw.som.msp.models.json.sor.OWOffender offender = mOffender;

        // Mask 0x3 covers both the setOffender bit and the invalidateAll bit, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null offender leaves all four strings null, so the texts are cleared and both
                // optional lines become GONE.
                if (offender != null) {
                    // read offender.offenseDisplay
                    offenderOffenseDisplay = offender.getOffenseDisplay();
                    // read offender.imageUrl
                    offenderImageUrl = offender.getImageUrl();
                    // read offender.addressDisplay
                    offenderAddressDisplay = offender.getAddressDisplay();
                    // read offender.fullName
                    offenderFullName = offender.getFullName();
                }


                // read offender.offenseDisplay != null
                offenderOffenseDisplayBoolean = offenderOffenseDisplay != null;
                // read offender.addressDisplay != null
                offenderAddressDisplayBoolean = offenderAddressDisplay != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(offenderOffenseDisplayBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(offenderAddressDisplayBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read offender.offenseDisplay != null ? View.VISIBLE : View.GONE
                offenderOffenseDisplayBooleanViewVISIBLEViewGONE = ((offenderOffenseDisplayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read offender.addressDisplay != null ? View.VISIBLE : View.GONE
                offenderAddressDisplayBooleanViewVISIBLEViewGONE = ((offenderAddressDisplayBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar drawable is passed alongside the URL on every pass; how the two are used
            // is up to Bindings.imageUrl.
            com.gw.som.msp.utility.Bindings.imageUrl(this.imageOffender, offenderImageUrl, getDrawableFromResource(this.imageOffender, R.drawable.avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, offenderFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, offenderOffenseDisplay);
            // Visibility depends only on the null test. For example, an empty offense string is
            // non-null and stays VISIBLE, while null gives GONE.
            this.mboundView3.setVisibility(offenderOffenseDisplayBooleanViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offenderAddressDisplay);
            this.mboundView4.setVisibility(offenderAddressDisplayBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
