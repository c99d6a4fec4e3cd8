/*
 * Binds the SOR map fragment layout to an offender and a search view model. A set offender fills
 * the panel's name, address, offense, image and descriptive texts and makes the panel visible;
 * with no offender the panel is GONE, and the address, offense and height rows each hide when
 * their own text is null. The view model's searching flag, watched through observable slot 0,
 * controls a separate linear layout. Setters and the observable callback set bits in mDirtyFlags
 * under a lock and request a rebind; executeBindings takes and clears the bits and updates only
 * the views whose inputs changed.
 */
package com.gw.som.msp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;
import com.gw.som.msp.models.json.sor.OWOffender;

public class FragmentSorMapBindingImpl extends FragmentSorMapBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views with ids sit at indices 12 to 15 of the bindings array; indices 0 to 11
        // are bound views not listed here.
        sViewsWithIds.put(R.id.imageIndicator, 12);
        sViewsWithIds.put(R.id.buttonClose, 13);
        sViewsWithIds.put(R.id.buttonDetails, 14);
        sViewsWithIds.put(R.id.buttonCurrentLocation, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentSorMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, covering indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSorMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for searchViewModel.searching; the view arguments come from the id
        // indices above plus index 1 for the offender panel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // layoutOffender came from index 1 and has its tag cleared like the private views.
        this.layoutOffender.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills or hides every bound view before any
        // variable is set; with no offender the panel starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit present in both masks 0xa and 0xd,
                // so it runs both the offender and the searching sections.
                mDirtyFlags = 0x8L;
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
        // Any variable id other than offender or searchViewModel returns false.
        if (BR.offender == variableId) {
            setOffender((OWOffender) variable);
        }
        else if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.gw.som.msp.models.view.SORSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffender(@Nullable OWOffender Offender) {
        this.mOffender = Offender;
        synchronized(this) {
            // 0x2 lies only in the 0xa mask, so a new offender redraws the panel but skips the
            // searching section and its re-registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offender);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable com.gw.som.msp.models.view.SORSearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x4 lies only in the 0xd mask, so a new view model re-reads and re-registers
            // searching without touching the offender views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelSearching((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelSearching(android.databinding.ObservableField<Boolean> SearchViewModelSearching, int fieldId) {
        // Only a BR._all notification sets 0x1; that bit is in 0xd alone, so only the searching
        // layout is updated.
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
        // Snapshot then clear under the lock, so changes that arrive during binding set fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean searchViewModelSearchingGet = null;
        com.gw.som.msp.models.json.sor.OWOffender offender = mOffender;
        int offenderAddressDisplayNullViewVISIBLEViewGONE = 0;
        java.lang.String offenderHeightDisplay = null;
        java.lang.String offenderFullName = null;
        java.lang.String offenderHairDisplay = null;
        int offenderOffenseDisplayNullViewVISIBLEViewGONE = 0;
        java.lang.String offenderAddressDisplay = null;
        java.lang.String offenderOffenseDisplay = null;
        java.lang.String offenderAgeDisplay = null;
        java.lang.String offenderDateOfBirthDisplayForMap = null;
        java.lang.String offenderImageUrl = null;
        int searchViewModelSearchingViewVISIBLEViewGONE = 0;
        int offenderHeightDisplayNullViewVISIBLEViewGONE = 0;
        com.gw.som.msp.models.view.SORSearchViewModel searchViewModel = mSearchViewModel;
        int offenderNullViewVISIBLEViewGONE = 0;
        java.lang.String offenderEyeDisplay = null;
        boolean offenderNull = false;
        boolean offenderHeightDisplayNull = false;
        java.lang.Boolean searchViewModelSearchingBoolean = false;
        android.databinding.ObservableField<Boolean> searchViewModelSearching = null;
        boolean offenderOffenseDisplayNull = false;
        boolean offenderAddressDisplayNull = false;

        // 0xa means offender set (0x2) or invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null offender every text and the image URL stay null and are still pushed
                // to the views below.
                if (offender != null) {
                    // read offender.offenseDisplay
                    offenderOffenseDisplay = offender.getOffenseDisplay();
                    // read offender.ageDisplay
                    offenderAgeDisplay = offender.getAgeDisplay();
                    // read offender.addressDisplay
                    offenderAddressDisplay = offender.getAddressDisplay();
                    // read offender.eyeDisplay
                    offenderEyeDisplay = offender.getEyeDisplay();
                    // read offender.fullName
                    offenderFullName = offender.getFullName();
                    // read offender.dateOfBirthDisplayForMap
                    offenderDateOfBirthDisplayForMap = offender.getDateOfBirthDisplayForMap();
                    // read offender.imageUrl
                    offenderImageUrl = offender.getImageUrl();
                    // read offender.hairDisplay
                    offenderHairDisplay = offender.getHairDisplay();
                    // read offender.heightDisplay
                    offenderHeightDisplay = offender.getHeightDisplay();
                }


                // read (offender) != (null)
                offenderNull = (offender) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(offenderNull) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (offender.offenseDisplay) != (null)
                offenderOffenseDisplayNull = (offenderOffenseDisplay) != (null);
                // read (offender.addressDisplay) != (null)
                offenderAddressDisplayNull = (offenderAddressDisplay) != (null);
                // read (offender.heightDisplay) != (null)
                offenderHeightDisplayNull = (offenderHeightDisplay) != (null);

                // read (offender != null) ? View.VISIBLE : View.GONE
                offenderNullViewVISIBLEViewGONE = ((offenderNull) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0xaL) != 0) {
                if(offenderOffenseDisplayNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(offenderAddressDisplayNull) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(offenderHeightDisplayNull) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (offender.offenseDisplay) != (null) ? View.VISIBLE : View.GONE
                offenderOffenseDisplayNullViewVISIBLEViewGONE = ((offenderOffenseDisplayNull) ? (View.VISIBLE) : (View.GONE));
                // read (offender.heightDisplay) != (null) ? View.VISIBLE : View.GONE
                offenderHeightDisplayNullViewVISIBLEViewGONE = ((offenderHeightDisplayNull) ? (View.VISIBLE) : (View.GONE));
                // read (offender.addressDisplay) != (null) ? View.VISIBLE : View.GONE
                offenderAddressDisplayNullViewVISIBLEViewGONE = ((offenderAddressDisplayNull) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xd means searching changed (0x1), view model set (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (searchViewModel != null) {
                    // read searchViewModel.searching
                    searchViewModelSearching = searchViewModel.getSearching();
                }
                // Points slot 0 at the current searching field, or at null when there is no view
                // model, so set calls on the new field reach onFieldChange.
                updateRegistration(0, searchViewModelSearching);


                if (searchViewModelSearching != null) {
                    // read searchViewModel.searching.get()
                    searchViewModelSearchingGet = searchViewModelSearching.get();
                }


                // read safeUnbox(searchViewModel.searching.get())
                searchViewModelSearchingBoolean = android.databinding.ViewDataBinding.safeUnbox(searchViewModelSearchingGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(searchViewModelSearchingBoolean) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(searchViewModel.searching.get()) ? View.VISIBLE : View.GONE
                searchViewModelSearchingViewVISIBLEViewGONE = ((searchViewModelSearchingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: setOffender(null) makes offenderNull false, so the panel becomes GONE while
            // its child views still receive null texts; an offender whose addressDisplay is null
            // keeps the panel VISIBLE but hides the address row.
            this.layoutOffender.setVisibility(offenderNullViewVISIBLEViewGONE);
            // Eye, age, date of birth and hair go through the spannableText adapter; of these,
            // only height further down gets a visibility rule.
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView10, offenderEyeDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, offenderFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, offenderAddressDisplay);
            this.mboundView3.setVisibility(offenderAddressDisplayNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offenderOffenseDisplay);
            this.mboundView4.setVisibility(offenderOffenseDisplayNullViewVISIBLEViewGONE);
            // The avatar drawable is looked up from the view's resources on each offender pass and
            // passed along with the URL.
            com.gw.som.msp.utility.Bindings.imageUrl(this.mboundView5, offenderImageUrl, getDrawableFromResource(this.mboundView5, R.drawable.avatar));
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView6, offenderAgeDisplay);
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView7, offenderDateOfBirthDisplayForMap);
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView8, offenderHeightDisplay);
            // Height is the one spannable row hidden when its text is null.
            this.mboundView8.setVisibility(offenderHeightDisplayNullViewVISIBLEViewGONE);
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView9, offenderHairDisplay);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a view model whose searching field holds null unboxes to false, so this
            // layout is GONE.
            this.mboundView11.setVisibility(searchViewModelSearchingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
