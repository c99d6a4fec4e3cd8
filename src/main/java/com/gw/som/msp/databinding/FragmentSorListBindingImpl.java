/*
 * Binds the SOR list fragment layout to a search view model, showing the inner linear layout only
 * while the view model's searching flag holds true and hiding it otherwise. The setter and the
 * observable callback set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and pushes the computed visibility to the view. The recycler view is
 * handed to the base class and is not touched here. mDirtyFlags can be reached from more than one
 * thread, so each read or write after construction happens under a lock on this object.
 */
package com.gw.som.msp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import gov.michigan.msp.michiganstatepolice.R;

public class FragmentSorListBindingImpl extends FragmentSorListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is the one view looked up by id and lands at index 2 of the bindings
        // array; indices 0 and 1 hold the root and the linear layout, which are not listed here.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSorListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array mapBindings fills, one slot for each view index 0 to
        // 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSorListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding may watch; slot 0 is used for
        // searchViewModel.searching.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view has been captured in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the layout's visibility even before any
        // view model is set; with none set, the layout starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits, which loses
                // nothing because 0x4 alone passes the 0x7 check in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any variable id other than searchViewModel returns false, telling the caller this layout
        // does not use it.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.gw.som.msp.models.view.SORSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.gw.som.msp.models.view.SORSearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as replaced; it is inside the 0x7 mask, so the
            // searching field is read and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searching ObservableField registered in executeBindings;
                // any other slot returns false.
                return onChangeSearchViewModelSearching((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelSearching(android.databinding.ObservableField<Boolean> SearchViewModelSearching, int fieldId) {
        // Only a whole-field notification (BR._all), which ObservableField sends when its value is
        // set, marks bit 0x1 and asks for a rebind; any other id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so a change arriving while binding runs sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean searchViewModelSearchingGet = null;
        com.gw.som.msp.models.view.SORSearchViewModel searchViewModel = mSearchViewModel;
        java.lang.Boolean searchViewModelSearchingBoolean = false;
        android.databinding.ObservableField<Boolean> searchViewModelSearching = null;
        int searchViewModelSearchingViewVISIBLEViewGONE = 0;

        // 0x7 covers searching changed (0x1), view model set (0x2) and invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (searchViewModel != null) {
                    // read searchViewModel.searching
                    searchViewModelSearching = searchViewModel.getSearching();
                }
                // Points observable slot 0 at the current searching field, or at null when there
                // is no view model, so later set calls on that field reach onFieldChange.
                updateRegistration(0, searchViewModelSearching);


                if (searchViewModelSearching != null) {
                    // read searchViewModel.searching.get()
                    searchViewModelSearchingGet = searchViewModelSearching.get();
                }


                // read safeUnbox(searchViewModel.searching.get())
                searchViewModelSearchingBoolean = android.databinding.ViewDataBinding.safeUnbox(searchViewModelSearchingGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(searchViewModelSearchingBoolean) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(searchViewModel.searching.get()) ? View.VISIBLE : View.GONE
                searchViewModelSearchingViewVISIBLEViewGONE = ((searchViewModelSearchingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null view model leaves searchViewModelSearchingGet null, safeUnbox turns
            // that into false, and the layout is set to GONE; searching holding true gives
            // VISIBLE.
            this.mboundView1.setVisibility(searchViewModelSearchingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
