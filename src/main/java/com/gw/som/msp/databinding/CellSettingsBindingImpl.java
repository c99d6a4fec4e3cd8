/*
 * Shows a settings row from a SettingsAdapter.SettingsOption. Its title and subtitle are integer
 * values written to two text views through Bindings.stringRes, and the subtitle view is GONE when
 * the subtitle is null. Bit 0x1 of mDirtyFlags records setOption and bit 0x2 records
 * invalidateAll. Each sets its bit and calls requestRebind, and executeBindings takes and clears
 * the bits under the lock before writing the views. The root, linearText and imageArrow are held
 * but never written here.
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

public class CellSettingsBindingImpl extends CellSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linearText and imageArrow are found by id into slots 3 and 4 of the five-slot array;
        // slots 0 to 2 are the root and the two text views.
        sViewsWithIds.put(R.id.linearText, 3);
        sViewsWithIds.put(R.id.imageArrow, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public CellSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only the three views in slots 0 to 2 have their tags cleared; the two id-found views
        // keep theirs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Running invalidateAll here makes the first pass write the title and subtitle even if
        // setOption is never called.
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
        // Any other id returns false.
        if (BR.option == variableId) {
            // An object of another type throws a ClassCastException from the cast, and mOption is
            // left unchanged.
            setOption((com.gw.som.msp.settings.adapter.SettingsAdapter.SettingsOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.gw.som.msp.settings.adapter.SettingsAdapter.SettingsOption Option) {
        // The option is stored before the dirty bit is set, so the pass requested below sees it.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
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
            // Taking and zeroing the flags under the lock keeps a setOption made during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        int optionSubtitleBooleanViewVISIBLEViewGONE = 0;
        int optionTitle = 0;
        java.lang.Integer optionSubtitle = null;
        boolean optionSubtitleBoolean = false;
        com.gw.som.msp.settings.adapter.SettingsAdapter.SettingsOption option = mOption;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null option the title stays 0 and the subtitle stays null, so the
                // subtitle view is GONE and stringRes receives 0 for the title.
                if (option != null) {
                    // read option.title
                    optionTitle = option.getTitle();
                    // read option.subtitle
                    optionSubtitle = option.getSubtitle();
                }


                // read option.subtitle != null
                optionSubtitleBoolean = optionSubtitle != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(optionSubtitleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read option.subtitle != null ? View.VISIBLE : View.GONE
                optionSubtitleBooleanViewVISIBLEViewGONE = ((optionSubtitleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gw.som.msp.utility.Bindings.stringRes(this.mboundView1, optionTitle);
            this.mboundView2.setVisibility(optionSubtitleBooleanViewVISIBLEViewGONE);
            // The subtitle is written even when hidden, so stringRes can receive null here.
            com.gw.som.msp.utility.Bindings.stringRes(this.mboundView2, optionSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
