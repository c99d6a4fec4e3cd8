/*
 * Keeps a search screen's views in step with an SORSearchViewModel in both directions. Setting the
 * view model, or a change in one of its five observable fields, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and refreshes only
 * the views tied to them. Edits in the spinner and the three text boxes travel the other way,
 * through inverse listeners that write the new value into the matching field of whichever view
 * model is current when they fire. The constructor must end with invalidateAll, so the first pass
 * binds every view and attaches those listeners.
 */
package com.gw.som.msp.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.models.view.SORSearchViewModel;

/**
 * Bits 0 to 4 of mDirtyFlags match the local ids 0 to 4 used by updateRegistration and
 * onFieldChange, bit 5 stands for the view model itself and bit 6 for a full rebind; every method
 * below reads or writes these bits under the lock on this.
 */
public class FragmentSorSearchBindingImpl extends FragmentSorSearchBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to look up
     * and collects only the tagged views 0 to 7.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The selected tab follows searchType's numeric value, and the tab listener gets the view
     * model through Bindings.tabSelectedListener.
     */
    @NonNull
    private final android.support.design.widget.TabLayout mboundView1;
    /**
     * Address panel, visible only while searchType holds ADDRESS.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Two-way bound to searchWithinField: executeBindings pushes the position in, and
     * mboundView3androidSelectedItemPositionAttrChanged reads user changes back out.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatSpinner mboundView3;
    /**
     * Address box: its text comes from addressField, edits are written back to that field, and
     * clicks go to the view model's addressSelected.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Name panel, visible only while searchType holds NAME.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * First name box, two-way bound to firstNameField.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Last name box, two-way bound to lastNameField.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    // variables
    private OnClickListenerImpl mSearchViewModelAddressSelectedAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView3androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Runs after the user changes the spinner selection and copies the new position into
        // searchWithinField. If no view model or no field is set, nothing is stored, so a
        // selection made before setSearchViewModel is lost.
        @Override
        public void onChange() {
            // Inverse of SearchViewModel.searchWithinField.get()
            //         is SearchViewModel.searchWithinField.set((int) callbackArg_0)
            int callbackArg_0 = mboundView3.getSelectedItemPosition();
            // localize variables for thread safety
            // searchViewModel
            SORSearchViewModel searchViewModel = mSearchViewModel;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.searchWithinField
            android.databinding.ObservableField<java.lang.Integer> searchViewModelSearchWithinField = null;
            // searchViewModel.searchWithinField != null
            boolean searchViewModelSearchWithinFieldJavaLangObjectNull = false;



            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {


                searchViewModelSearchWithinField = searchViewModel.getSearchWithinField();

                searchViewModelSearchWithinFieldJavaLangObjectNull = (searchViewModelSearchWithinField) != (null);
                if (searchViewModelSearchWithinFieldJavaLangObjectNull) {




                    // This set notifies the field's observers, including this binding under local
                    // id 3, which marks bit 0x8 and schedules a pass that pushes the same position
                    // back to the spinner.
                    searchViewModelSearchWithinField.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Text watcher callback for the address box: it reads the box's current text and stores it
        // in addressField, but only when both the view model and the field exist.
        @Override
        public void onChange() {
            // Inverse of SearchViewModel.addressField.get()
            //         is SearchViewModel.addressField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // searchViewModel
            SORSearchViewModel searchViewModel = mSearchViewModel;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.addressField
            android.databinding.ObservableField<java.lang.String> searchViewModelAddressField = null;
            // searchViewModel.addressField != null
            boolean searchViewModelAddressFieldJavaLangObjectNull = false;



            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {


                searchViewModelAddressField = searchViewModel.getAddressField();

                searchViewModelAddressFieldJavaLangObjectNull = (searchViewModelAddressField) != (null);
                if (searchViewModelAddressFieldJavaLangObjectNull) {




                    // Storing the text marks bit 0x4 through onFieldChange, so the next pass sets
                    // the box's text from the field again.
                    searchViewModelAddressField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the first name box: the text goes into firstNameField, and a missing
        // view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of SearchViewModel.firstNameField.get()
            //         is SearchViewModel.firstNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // searchViewModel
            SORSearchViewModel searchViewModel = mSearchViewModel;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.firstNameField != null
            boolean searchViewModelFirstNameFieldJavaLangObjectNull = false;
            // searchViewModel.firstNameField
            android.databinding.ObservableField<java.lang.String> searchViewModelFirstNameField = null;



            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {




                searchViewModelFirstNameField = searchViewModel.getFirstNameField();

                searchViewModelFirstNameFieldJavaLangObjectNull = (searchViewModelFirstNameField) != (null);
                if (searchViewModelFirstNameFieldJavaLangObjectNull) {


                    searchViewModelFirstNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the last name box: the text goes into lastNameField, and a missing view
        // model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of SearchViewModel.lastNameField.get()
            //         is SearchViewModel.lastNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // searchViewModel
            SORSearchViewModel searchViewModel = mSearchViewModel;
            // searchViewModel.lastNameField != null
            boolean searchViewModelLastNameFieldJavaLangObjectNull = false;
            // searchViewModel.lastNameField
            android.databinding.ObservableField<java.lang.String> searchViewModelLastNameField = null;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;



            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {




                searchViewModelLastNameField = searchViewModel.getLastNameField();

                searchViewModelLastNameFieldJavaLangObjectNull = (searchViewModelLastNameField) != (null);
                if (searchViewModelLastNameFieldJavaLangObjectNull) {


                    searchViewModelLastNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and gathers the 8 tagged views into an array whose indexes match the
     * casts in the next constructor.
     */
    public FragmentSorSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSorSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once a view is found, its tag is cleared, and the same is done for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TabLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first pass that binds every view and attaches the inverse listeners, which
        // happens only under bit 0x40.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40 alone. Every mask in executeBindings includes 0x40, so
     * the next pass recomputes every view and reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, meaning a rebind has been asked for but
     * executeBindings has not yet taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. Only BR.searchViewModel is known here; any other id changes
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchViewModel == variableId) {
            // An object that is not an SORSearchViewModel fails this cast with ClassCastException.
            setSearchViewModel((SORSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x20, so the next pass re-reads all five fields, moves
     * the registrations to the new fields and rebuilds the tab and click listeners. It then
     * notifies observers of this binding and schedules that pass.
     */
    @Override
    public void setSearchViewModel(@Nullable SORSearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    /**
     * The local id tells which registered field changed and selects the matching helper and bit.
     * Ids outside 0 to 4 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelSearchType((android.databinding.ObservableField<SORSearchViewModel.SearchType>) object, fieldId);
            case 1 :
                return onChangeSearchViewModelLastNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchViewModelAddressField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchViewModelSearchWithinField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSearchViewModelFirstNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets one bit and returns true only for BR._all; other property ids
     * are ignored.
     */
    private boolean onChangeSearchViewModelSearchType(android.databinding.ObservableField<SORSearchViewModel.SearchType> SearchViewModelSearchType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelLastNameField(android.databinding.ObservableField<java.lang.String> SearchViewModelLastNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelAddressField(android.databinding.ObservableField<java.lang.String> SearchViewModelAddressField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelSearchWithinField(android.databinding.ObservableField<java.lang.Integer> SearchViewModelSearchWithinField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelFirstNameField(android.databinding.ObservableField<java.lang.String> SearchViewModelFirstNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages: it first computes values for every mask hit by the pending bits, then
     * writes them to the views in a second run of masked steps. Values that were not computed keep
     * their null or 0 defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchViewModelLastNameFieldGet = null;
        android.databinding.ObservableField<java.lang.Integer> searchViewModelSearchWithinField = null;
        java.lang.Integer searchViewModelSearchWithinFieldGet = null;
        java.lang.String searchViewModelFirstNameFieldGet = null;
        SORSearchViewModel.SearchType searchViewModelSearchTypeGet = null;
        android.databinding.ObservableField<java.lang.String> searchViewModelFirstNameField = null;
        int searchViewModelSearchTypeGetEnumNAMEViewVISIBLEViewGONE = 0;
        int androidDatabindingViewDataBindingSafeUnboxSearchViewModelSearchWithinFieldGet = 0;
        boolean searchViewModelSearchTypeGetEnumNAME = false;
        android.databinding.ObservableField<SORSearchViewModel.SearchType> searchViewModelSearchType = null;
        int searchViewModelSearchTypeValue = 0;
        android.databinding.ObservableField<java.lang.String> searchViewModelAddressField = null;
        boolean searchViewModelSearchTypeGetEnumADDRESS = false;
        int searchViewModelSearchTypeGetEnumADDRESSViewVISIBLEViewGONE = 0;
        java.lang.String searchViewModelAddressFieldGet = null;
        android.databinding.ObservableField<java.lang.String> searchViewModelLastNameField = null;
        // Read once, so every step of this pass uses the same view model even if
        // setSearchViewModel runs meanwhile.
        com.gw.som.msp.models.view.SORSearchViewModel searchViewModel = mSearchViewModel;

        android.view.View.OnClickListener searchViewModelAddressSelectedAndroidViewViewOnClickListener = null;
        // 0x7f covers bits 0 to 6; if none is set, no value is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the searchType bit 0x1 plus the view model bit 0x20 plus the full
            // rebind bit 0x40; the views written under the same mask below rely on these values.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (searchViewModel != null) {
                            // read searchViewModel.searchType
                            searchViewModelSearchType = searchViewModel.getSearchType();
                        }
                        // Registers the current searchType field under local id 0, so later
                        // changes to it reach onFieldChange case 0; a null field is passed as
                        // well.
                        updateRegistration(0, searchViewModelSearchType);

                        if (searchViewModelSearchType != null) {
                            // read searchViewModel.searchType.get()
                            searchViewModelSearchTypeGet = searchViewModelSearchType.get();
                        }


                        // read searchViewModel.searchType.get() == SearchViewModel.SearchType.NAME
                        searchViewModelSearchTypeGetEnumNAME = (searchViewModelSearchTypeGet) == (com.gw.som.msp.models.view.SORSearchViewModel.SearchType.NAME);
                        // read searchViewModel.searchType.get() == SearchViewModel.SearchType.ADDRESS
                        searchViewModelSearchTypeGetEnumADDRESS = (searchViewModelSearchTypeGet) == (com.gw.som.msp.models.view.SORSearchViewModel.SearchType.ADDRESS);
                if((dirtyFlags & 0x61L) != 0) {
                    if(searchViewModelSearchTypeGetEnumNAME) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(searchViewModelSearchTypeGetEnumADDRESS) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                        // read ((searchViewModel.searchType.get()) == (SearchViewModel.SearchType.NAME)) ? (View.VISIBLE) : (View.GONE)
                        searchViewModelSearchTypeGetEnumNAMEViewVISIBLEViewGONE = ((searchViewModelSearchTypeGetEnumNAME) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ((searchViewModel.searchType.get()) == (SearchViewModel.SearchType.ADDRESS)) ? (View.VISIBLE) : (View.GONE)
                        searchViewModelSearchTypeGetEnumADDRESSViewVISIBLEViewGONE = ((searchViewModelSearchTypeGetEnumADDRESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // searchTypeValue stays 0 when no search type is set; otherwise it holds the
                // enum's getValue(), which Bindings.selectedTab uses below to pick the tab.
                if (searchViewModelSearchTypeGet != null) {
                    // read searchViewModel.searchType.get().getValue()
                    searchViewModelSearchTypeValue = searchViewModelSearchTypeGet.getValue();
                }
            }
            // Mask 0x62 is the lastNameField bit plus the view model and full rebind bits.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (searchViewModel != null) {
                            // read searchViewModel.lastNameField
                            searchViewModelLastNameField = searchViewModel.getLastNameField();
                        }
                        // Registers lastNameField under local id 1, matching case 1 in
                        // onFieldChange.
                        updateRegistration(1, searchViewModelLastNameField);

                        if (searchViewModelLastNameField != null) {
                            // read searchViewModel.lastNameField.get()
                            searchViewModelLastNameFieldGet = searchViewModelLastNameField.get();
                        }
            }
            // Mask 0x64 is the addressField bit plus the view model and full rebind bits.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (searchViewModel != null) {
                            // read searchViewModel.addressField
                            searchViewModelAddressField = searchViewModel.getAddressField();
                        }
                        // Registers addressField under local id 2, matching case 2 in
                        // onFieldChange.
                        updateRegistration(2, searchViewModelAddressField);

                        if (searchViewModelAddressField != null) {
                            // read searchViewModel.addressField.get()
                            searchViewModelAddressFieldGet = searchViewModelAddressField.get();
                        }
            }
            // The click listener is built only when a view model exists. Otherwise the local stays
            // null, and the address box's click listener is cleared below.
            if ((dirtyFlags & 0x60L) != 0 && searchViewModel != null) {



                        // read searchViewModel.addressSelected(_)
                        if (mSearchViewModelAddressSelectedAndroidViewViewOnClickListener == null) {
                            // One OnClickListenerImpl is created once and reused; each pass only
                            // points it at the current view model.
                            mSearchViewModelAddressSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        searchViewModelAddressSelectedAndroidViewViewOnClickListener = mSearchViewModelAddressSelectedAndroidViewViewOnClickListener.setValue(searchViewModel);
            }
            // Mask 0x68 is the searchWithinField bit plus the view model and full rebind bits.
            // safeUnbox turns a null Integer into 0, so an unset field selects the first spinner
            // item.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (searchViewModel != null) {
                            // read searchViewModel.searchWithinField
                            searchViewModelSearchWithinField = searchViewModel.getSearchWithinField();
                        }
                        // Registers searchWithinField under local id 3, the same id the spinner's
                        // inverse listener triggers when it sets the field.
                        updateRegistration(3, searchViewModelSearchWithinField);

                        if (searchViewModelSearchWithinField != null) {
                            // read searchViewModel.searchWithinField.get()
                            searchViewModelSearchWithinFieldGet = searchViewModelSearchWithinField.get();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(searchViewModel.searchWithinField.get())
                        androidDatabindingViewDataBindingSafeUnboxSearchViewModelSearchWithinFieldGet = android.databinding.ViewDataBinding.safeUnbox(searchViewModelSearchWithinFieldGet);
            }
            // Mask 0x70 is the firstNameField bit plus the view model and full rebind bits.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (searchViewModel != null) {
                            // read searchViewModel.firstNameField
                            searchViewModelFirstNameField = searchViewModel.getFirstNameField();
                        }
                        // Registers firstNameField under local id 4, matching case 4 in
                        // onFieldChange.
                        updateRegistration(4, searchViewModelFirstNameField);

                        if (searchViewModelFirstNameField != null) {
                            // read searchViewModel.firstNameField.get()
                            searchViewModelFirstNameFieldGet = searchViewModelFirstNameField.get();
                        }
            }
        }
        // Only a new view model or a full rebind reattaches the tab listener and the address click
        // listener, because both hold the view model itself.
        if ((dirtyFlags & 0x60L) != 0) {

            // The tab layout and the current view model are passed to
            // Bindings.tabSelectedListener; a null view model is passed through unchanged.
            com.gw.som.msp.utility.Bindings.tabSelectedListener(this.mboundView1, searchViewModel);
            this.mboundView4.setOnClickListener(searchViewModelAddressSelectedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.gw.som.msp.utility.Bindings.selectedTab(this.mboundView1, searchViewModelSearchTypeValue);
            // With searchType ADDRESS, mboundView2 becomes VISIBLE and mboundView5 GONE; NAME
            // gives the reverse, and a null type hides both panels.
            this.mboundView2.setVisibility(searchViewModelSearchTypeGetEnumADDRESSViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(searchViewModelSearchTypeGetEnumNAMEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Moves the spinner to the position computed under mask 0x68.
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView3, androidDatabindingViewDataBindingSafeUnboxSearchViewModelSearchWithinFieldGet);
        }
        // The inverse listeners are attached only on a full rebind, not when the view model
        // changes, because each one looks up mSearchViewModel at the moment it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, mboundView3androidSelectedItemPositionAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, searchViewModelAddressFieldGet);
        }
        // Example: a change to firstNameField alone sets only 0x10. Of all the write steps, only
        // this 0x70 one matches, so only mboundView6 is rewritten.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, searchViewModelFirstNameFieldGet);
        }
        // Writes lastNameField's text, or null when there is no view model or field, into the last
        // name box.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, searchViewModelLastNameFieldGet);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; executeBindings sets it before each attach.
         */
        private SORSearchViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(SORSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to addressSelected on the stored view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addressSelected(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.searchType
        flag 1 (0x2L): searchViewModel.lastNameField
        flag 2 (0x4L): searchViewModel.addressField
        flag 3 (0x8L): searchViewModel.searchWithinField
        flag 4 (0x10L): searchViewModel.firstNameField
        flag 5 (0x20L): searchViewModel
        flag 6 (0x40L): full rebind (invalidateAll)
        flag 7 (0x80L): searchViewModel.searchType.get() == SearchViewModel.SearchType.ADDRESS ?  (View.VISIBLE)  :  (View.GONE) == false
        flag 8 (0x100L): searchViewModel.searchType.get() == SearchViewModel.SearchType.ADDRESS ?  (View.VISIBLE)  :  (View.GONE) == true
        flag 9 (0x200L): searchViewModel.searchType.get() == SearchViewModel.SearchType.NAME ?  (View.VISIBLE)  :  (View.GONE) == false
        flag 10 (0x400L): searchViewModel.searchType.get() == SearchViewModel.SearchType.NAME ?  (View.VISIBLE)  :  (View.GONE) == true
    flag mapping end*/
}
