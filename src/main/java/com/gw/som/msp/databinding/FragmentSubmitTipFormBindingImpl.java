/*
 * Connects a tip-submission form layout to three variables: a SubmitTipViewModel, an
 * UploadAttachmentViewModel and a TipInfo. The setters and the observable-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, re-registers on each observable it read and writes the
 * results into the views. Five text boxes are two-way: their inverse listeners copy typed text
 * back into the matching ObservableField, which in turn sets that field's dirty bit. The submit
 * button is enabled only when nothing is uploading, no submission is running and the form is
 * valid.
 */
package com.gw.som.msp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;

public class FragmentSubmitTipFormBindingImpl extends FragmentSubmitTipFormBinding  {

    /**
     * sIncludes is null because no other bound layouts are included. sViewsWithIds lists views
     * that mapBindings places in the bindings array by their id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.buttonLocation goes to slot 12, the last of the 13 slots the public constructor
        // asks mapBindings for, and the private constructor passes bindings[12] as the first
        // Button.
        sViewsWithIds.put(R.id.buttonLocation, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Visible only when tipInfo is non-null; GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Visible only while tipViewModel.submitting is true; GONE otherwise, including when the model
     * or field is null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    /**
     * Shows tipInfo.tipType.display, or null text when tipInfo or its tipType is null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows tipInfo.itemDescription.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textDetailsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // onChange runs whenever the text watcher attached in executeBindings sees the details box
        // change. It reads mTipViewModel at that moment, so a model set later still receives
        // edits, and it drops the text silently when the model or its details field is null. The
        // set call notifies this binding through local field 0, which sets bit 0x1, so the next
        // pass writes the text back into the same box.
        @Override
        public void onChange() {
            // Inverse of tipViewModel.details.get()
            //         is tipViewModel.details.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textDetails);
            // localize variables for thread safety
            // tipViewModel.details != null
            boolean tipViewModelDetailsJavaLangObjectNull = false;
            // tipViewModel
            com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
            // tipViewModel.details
            android.databinding.ObservableField<java.lang.String> tipViewModelDetails = null;
            // tipViewModel != null
            boolean tipViewModelJavaLangObjectNull = false;



            tipViewModelJavaLangObjectNull = (tipViewModel) != (null);
            if (tipViewModelJavaLangObjectNull) {


                tipViewModelDetails = tipViewModel.getDetails();

                tipViewModelDetailsJavaLangObjectNull = (tipViewModelDetails) != (null);
                if (tipViewModelDetailsJavaLangObjectNull) {




                    tipViewModelDetails.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the details box, for firstName; the write comes back through local
     * field 4 and dirty bit 0x10.
     */
    private android.databinding.InverseBindingListener textFirstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tipViewModel.firstName.get()
            //         is tipViewModel.firstName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textFirstName);
            // localize variables for thread safety
            // tipViewModel.firstName != null
            boolean tipViewModelFirstNameJavaLangObjectNull = false;
            // tipViewModel.firstName
            android.databinding.ObservableField<java.lang.String> tipViewModelFirstName = null;
            // tipViewModel
            com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
            // tipViewModel != null
            boolean tipViewModelJavaLangObjectNull = false;



            tipViewModelJavaLangObjectNull = (tipViewModel) != (null);
            if (tipViewModelJavaLangObjectNull) {


                tipViewModelFirstName = tipViewModel.getFirstName();

                tipViewModelFirstNameJavaLangObjectNull = (tipViewModelFirstName) != (null);
                if (tipViewModelFirstNameJavaLangObjectNull) {




                    tipViewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for lastName; the write comes back through local field 6 and dirty bit
     * 0x40.
     */
    private android.databinding.InverseBindingListener textLastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tipViewModel.lastName.get()
            //         is tipViewModel.lastName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textLastName);
            // localize variables for thread safety
            // tipViewModel.lastName != null
            boolean tipViewModelLastNameJavaLangObjectNull = false;
            // tipViewModel.lastName
            android.databinding.ObservableField<java.lang.String> tipViewModelLastName = null;
            // tipViewModel
            com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
            // tipViewModel != null
            boolean tipViewModelJavaLangObjectNull = false;



            tipViewModelJavaLangObjectNull = (tipViewModel) != (null);
            if (tipViewModelJavaLangObjectNull) {


                tipViewModelLastName = tipViewModel.getLastName();

                tipViewModelLastNameJavaLangObjectNull = (tipViewModelLastName) != (null);
                if (tipViewModelLastNameJavaLangObjectNull) {




                    tipViewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for locationText; the write comes back through local field 1 and dirty bit
     * 0x2.
     */
    private android.databinding.InverseBindingListener textLocationandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tipViewModel.locationText.get()
            //         is tipViewModel.locationText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textLocation);
            // localize variables for thread safety
            // tipViewModel.locationText != null
            boolean tipViewModelLocationTextJavaLangObjectNull = false;
            // tipViewModel.locationText
            android.databinding.ObservableField<java.lang.String> tipViewModelLocationText = null;
            // tipViewModel
            com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
            // tipViewModel != null
            boolean tipViewModelJavaLangObjectNull = false;



            tipViewModelJavaLangObjectNull = (tipViewModel) != (null);
            if (tipViewModelJavaLangObjectNull) {


                tipViewModelLocationText = tipViewModel.getLocationText();

                tipViewModelLocationTextJavaLangObjectNull = (tipViewModelLocationText) != (null);
                if (tipViewModelLocationTextJavaLangObjectNull) {




                    tipViewModelLocationText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for phoneNumber; the write comes back through local field 3 and dirty bit
     * 0x8.
     */
    private android.databinding.InverseBindingListener textPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tipViewModel.phoneNumber.get()
            //         is tipViewModel.phoneNumber.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textPhone);
            // localize variables for thread safety
            // tipViewModel.phoneNumber != null
            boolean tipViewModelPhoneNumberJavaLangObjectNull = false;
            // tipViewModel.phoneNumber
            android.databinding.ObservableField<java.lang.String> tipViewModelPhoneNumber = null;
            // tipViewModel
            com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
            // tipViewModel != null
            boolean tipViewModelJavaLangObjectNull = false;



            tipViewModelJavaLangObjectNull = (tipViewModel) != (null);
            if (tipViewModelJavaLangObjectNull) {


                tipViewModelPhoneNumber = tipViewModel.getPhoneNumber();

                tipViewModelPhoneNumberJavaLangObjectNull = (tipViewModelPhoneNumber) != (null);
                if (tipViewModelPhoneNumberJavaLangObjectNull) {




                    tipViewModelPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * 13 is the size of the bindings array that mapBindings fills from the layout, slots 0 to 12.
     */
    public FragmentSubmitTipFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitTipFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields this binding tracks, matching the ids 0 to 7
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.buttonSubmitTip.setTag(null);
        this.imageInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDetails.setTag(null);
        this.textFirstName.setTag(null);
        this.textLastName.setTag(null);
        this.textLocation.setTag(null);
        this.textPhone.setTag(null);
        // setRootTag attaches this binding to the root view so the library can find it again from
        // that view.
        setRootTag(root);
        // invalidateAll sets only bit 0x800. That bit is part of every mask executeBindings tests,
        // apart from the derived 0x2000 and 0x80000 bits, so the first pass computes and writes
        // every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x800 alone already selects every binding, so any other
        // pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The flags are read under the
            // same lock the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. A wrong object type for a known id
     * throws ClassCastException at the cast, and an unknown id returns false without changing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uploadViewModel == variableId) {
            setUploadViewModel((com.gw.som.msp.models.view.UploadAttachmentViewModel) variable);
        }
        else if (BR.tipViewModel == variableId) {
            setTipViewModel((com.gw.som.msp.models.view.SubmitTipViewModel) variable);
        }
        else if (BR.tipInfo == variableId) {
            setTipInfo((com.gw.som.msp.models.tip.TipInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x100, which is only in mask 0xba4, so the next pass re-reads
     * uploading and the button's enabled state. The views are untouched until executeBindings
     * runs.
     */
    @Override
    public void setUploadViewModel(@Nullable com.gw.som.msp.models.view.UploadAttachmentViewModel UploadViewModel) {
        this.mUploadViewModel = UploadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.uploadViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every mask that reads a tipViewModel field, so a new model refreshes all the
     * form texts, the progress bar and the submit button.
     */
    @Override
    public void setTipViewModel(@Nullable com.gw.som.msp.models.view.SubmitTipViewModel TipViewModel) {
        this.mTipViewModel = TipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.tipViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives only the 0xc00 block: the image, the info container and its two texts.
     */
    @Override
    public void setTipInfo(@Nullable com.gw.som.msp.models.tip.TipInfo TipInfo) {
        this.mTipInfo = TipInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.tipInfo);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration when executeBindings read that
     * observable, and each case maps it to its own dirty bit. Returning true makes the library
     * schedule a rebind; ids outside 0 to 7 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipViewModelDetails((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTipViewModelLocationText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTipViewModelSubmitting((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTipViewModelPhoneNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTipViewModelFirstName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUploadViewModelUploading((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTipViewModelLastName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTipViewModelValid((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipViewModelDetails(android.databinding.ObservableField<java.lang.String> TipViewModelDetails, int fieldId) {
        // Only BR._all counts, which is the id ObservableField and ObservableBoolean report on
        // set; any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelLocationText(android.databinding.ObservableField<java.lang.String> TipViewModelLocationText, int fieldId) {
        // Bit 0x2 is only in mask 0xa02, so only the location box is re-read and rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelSubmitting(android.databinding.ObservableBoolean TipViewModelSubmitting, int fieldId) {
        // Bit 0x4 feeds both the progress bar (mask 0xa04) and the button's enabled state (mask
        // 0xba4).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelPhoneNumber(android.databinding.ObservableField<java.lang.String> TipViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelFirstName(android.databinding.ObservableField<java.lang.String> TipViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadViewModelUploading(android.databinding.ObservableBoolean uploadViewModelUploading, int fieldId) {
        // Bit 0x20 only affects the submit button, through mask 0xba4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelLastName(android.databinding.ObservableField<java.lang.String> TipViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelValid(android.databinding.ObservableBoolean TipViewModelValid, int fieldId) {
        // Bit 0x80 only affects the submit button, through mask 0xba4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives during the pass
     * sets fresh bits and causes another pass instead of being lost. Bits from 0x1000 upward are
     * set only on the local copy to note which branch of a condition was taken; 0x80000 and 0x2000
     * later gate the short-circuit reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipInfoItemDescription = null;
        com.gw.som.msp.models.view.UploadAttachmentViewModel uploadViewModel = mUploadViewModel;
        int tipViewModelSubmittingViewVISIBLEViewGONE = 0;
        boolean tipInfoShowImage = false;
        int tipInfoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String tipViewModelPhoneNumberGet = null;
        java.lang.String tipViewModelLastNameGet = null;
        com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
        java.lang.String tipInfoImageUrl = null;
        android.databinding.ObservableBoolean tipViewModelSubmitting = null;
        boolean tipViewModelSubmittingGet = false;
        boolean uploadViewModelUploadingGetBooleanFalse = false;
        int tipInfoShowImageViewVISIBLEViewGONE = 0;
        java.lang.String tipViewModelFirstNameGet = null;
        java.lang.String tipViewModelLocationTextGet = null;
        java.lang.String tipViewModelDetailsGet = null;
        com.gw.som.msp.models.tip.TipInfo tipInfo = mTipInfo;
        boolean tipViewModelValidGet = false;
        boolean tipViewModelSubmittingGetBooleanFalse = false;
        boolean uploadViewModelUploadingGetBooleanFalseTipViewModelSubmittingGetBooleanFalse = false;
        boolean buttonSubmitTipEnabled = false;
        java.lang.String tipInfoTipTypeDisplay = null;

        // 0xba4 combines invalidateAll, both models, uploading, submitting and valid, which are
        // all the inputs of the submit button's enabled state.
        if ((dirtyFlags & 0xba4L) != 0) {


                // read uploadViewModel.uploading
                android.databinding.ObservableBoolean uploadViewModelUploading = null;
                if (uploadViewModel != null) {
                    uploadViewModelUploading = uploadViewModel.getUploading();
                }
                // Registering under id 5, even with a null observable, replaces the previous
                // registration, so the binding listens only to the current model's uploading
                // field.
                updateRegistration(5, uploadViewModelUploading);


                // read !uploadViewModel.uploading.get(); a missing field counts as not uploading
                uploadViewModelUploadingGetBooleanFalse = uploadViewModelUploading == null || !uploadViewModelUploading.get();
                // 0x80000 means not uploading, and only then is submitting read in the 0x80000
                // block, mirroring the short-circuit && of the button condition.
                if(uploadViewModelUploadingGetBooleanFalse) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        // 0xa5f combines invalidateAll and tipViewModel with the bits for details, locationText,
        // submitting, phoneNumber, firstName and lastName. Valid is left out because it is read
        // only under the 0x2000 condition.
        if ((dirtyFlags & 0xa5fL) != 0) {

            // Each sub-block tests invalidateAll, tipViewModel and one field bit, e.g. 0xa01 for
            // details, so an edit in one box re-reads and rewrites only that box.
            if ((dirtyFlags & 0xa01L) != 0) {
                // read tipViewModel.details
                android.databinding.ObservableField<java.lang.String> tipViewModelDetails = null;
                if (tipViewModel != null) {
                    tipViewModelDetails = tipViewModel.getDetails();
                }
                // With a null model, id 0 is registered with null, so no details field is watched
                // until a model is set.
                updateRegistration(0, tipViewModelDetails);


                // When the model or field is null, the text stays null and the box is later set to
                // null text.
                if (tipViewModelDetails != null) {
                    // read tipViewModel.details.get()
                    tipViewModelDetailsGet = tipViewModelDetails.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                // read tipViewModel.locationText
                android.databinding.ObservableField<java.lang.String> tipViewModelLocationText = null;
                if (tipViewModel != null) {
                    tipViewModelLocationText = tipViewModel.getLocationText();
                }
                updateRegistration(1, tipViewModelLocationText);


                if (tipViewModelLocationText != null) {
                    // read tipViewModel.locationText.get()
                    tipViewModelLocationTextGet = tipViewModelLocationText.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                // read tipViewModel.submitting
                if (tipViewModel != null) {
                    tipViewModelSubmitting = tipViewModel.getSubmitting();
                }
                // Registration under id 2 is shared with the 0x80000 block, which may register the
                // same observable again in this pass.
                updateRegistration(2, tipViewModelSubmitting);


                if (tipViewModelSubmitting != null) {
                    // read tipViewModel.submitting.get()
                    tipViewModelSubmittingGet = tipViewModelSubmitting.get();
                }
                // 0x20000 and 0x10000 record the two outcomes of submitting on the local copy.
                if(tipViewModelSubmittingGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }


                // read tipViewModel.submitting.get() ? View.VISIBLE : View.GONE
                tipViewModelSubmittingViewVISIBLEViewGONE = tipViewModelSubmittingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                // read tipViewModel.phoneNumber
                android.databinding.ObservableField<java.lang.String> tipViewModelPhoneNumber = null;
                if (tipViewModel != null) {
                    tipViewModelPhoneNumber = tipViewModel.getPhoneNumber();
                }
                updateRegistration(3, tipViewModelPhoneNumber);


                if (tipViewModelPhoneNumber != null) {
                    // read tipViewModel.phoneNumber.get()
                    tipViewModelPhoneNumberGet = tipViewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                // read tipViewModel.firstName
                android.databinding.ObservableField<java.lang.String> tipViewModelFirstName = null;
                if (tipViewModel != null) {
                    tipViewModelFirstName = tipViewModel.getFirstName();
                }
                updateRegistration(4, tipViewModelFirstName);


                if (tipViewModelFirstName != null) {
                    // read tipViewModel.firstName.get()
                    tipViewModelFirstNameGet = tipViewModelFirstName.get();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                // read tipViewModel.lastName
                android.databinding.ObservableField<java.lang.String> tipViewModelLastName = null;
                if (tipViewModel != null) {
                    tipViewModelLastName = tipViewModel.getLastName();
                }
                updateRegistration(6, tipViewModelLastName);


                if (tipViewModelLastName != null) {
                    // read tipViewModel.lastName.get()
                    tipViewModelLastNameGet = tipViewModelLastName.get();
                }
            }
        }

        // 0xc00 is invalidateAll plus tipInfo. TipInfo values are read through plain getters with
        // no registration, so these views change only when setTipInfo is called again or
        // everything is invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {

                com.gw.som.msp.models.tip.TipType tipInfoTipType = null;

                if (tipInfo != null) {
                    // read tipInfo.itemDescription
                    tipInfoItemDescription = tipInfo.getItemDescription();
                    // read tipInfo.showImage
                    tipInfoShowImage = tipInfo.getShowImage();
                    // read tipInfo.tipType
                    tipInfoTipType = tipInfo.getTipType();
                    // read tipInfo.imageUrl
                    tipInfoImageUrl = tipInfo.getImageUrl();
                }
                // A null tipInfo leaves showImage false, so the image is GONE and the null check
                // below hides the container too. For example, a non-null tipInfo with showImage
                // false shows the container but hides the image.
                if(tipInfoShowImage) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read tipInfo != null
                boolean tipInfoJavaLangObjectNull = (tipInfo) != (null);
                if(tipInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                    // read tipInfo.showImage ? View.VISIBLE : View.GONE
                    tipInfoShowImageViewVISIBLEViewGONE = tipInfoShowImage ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read tipInfo != null ? View.VISIBLE : View.GONE
                    tipInfoJavaLangObjectNullViewVISIBLEViewGONE = tipInfoJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;


                // display stays null when tipType is null, giving null text in the view.
                if (tipInfoTipType != null) {
                    // read tipInfo.tipType.display
                    tipInfoTipTypeDisplay = tipInfoTipType.getDisplay();
                }
        }

        // Runs only when not uploading. It reads submitting again, which may already have been
        // read in the 0xa04 block, and registers local field 2 so that a change to submitting
        // re-evaluates the button.
        if ((dirtyFlags & 0x80000L) != 0) {



                if (tipViewModel != null) {
                    // read tipViewModel.submitting
                    tipViewModelSubmitting = tipViewModel.getSubmitting();
                }
                updateRegistration(2, tipViewModelSubmitting);


                if (tipViewModelSubmitting != null) {
                    // read tipViewModel.submitting.get()
                    tipViewModelSubmittingGet = tipViewModelSubmitting.get();
                }
            // The branch bits are re-marked only when the 0xa04 block also ran in this pass.
            if((dirtyFlags & 0xa04L) != 0) {
                if(tipViewModelSubmittingGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !tipViewModel.submitting.get()
                tipViewModelSubmittingGetBooleanFalse = !tipViewModelSubmittingGet;
        }
        // Evaluates !uploading && !submitting as a conditional. For example, uploading false and
        // submitting true gives false and sets 0x1000, so the valid read below is skipped.
        if ((dirtyFlags & 0xba4L) != 0) {
                // read !uploadViewModel.uploading.get() && !tipViewModel.submitting.get()
                uploadViewModelUploadingGetBooleanFalseTipViewModelSubmittingGetBooleanFalse = uploadViewModelUploadingGetBooleanFalse ? tipViewModelSubmittingGetBooleanFalse : false;
                if(uploadViewModelUploadingGetBooleanFalseTipViewModelSubmittingGetBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }

        // valid is read and registered under id 7 only when neither an upload nor a submission is
        // running. While either runs, the button stays disabled whatever valid says.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read tipViewModel.valid
                android.databinding.ObservableBoolean tipViewModelValid = null;
                if (tipViewModel != null) {
                    tipViewModelValid = tipViewModel.getValid();
                }
                updateRegistration(7, tipViewModelValid);


                if (tipViewModelValid != null) {
                    // read tipViewModel.valid.get()
                    tipViewModelValidGet = tipViewModelValid.get();
                }
        }

        // For example, uploading false, submitting false and valid true gives true. A false valid,
        // a null model or a null valid field gives false.
        if ((dirtyFlags & 0xba4L) != 0) {
                // read !uploadViewModel.uploading.get() && !tipViewModel.submitting.get() && tipViewModel.valid.get()
                buttonSubmitTipEnabled = uploadViewModelUploadingGetBooleanFalseTipViewModelSubmittingGetBooleanFalse ? tipViewModelValidGet : false;
        }
        // batch finished
        if ((dirtyFlags & 0xba4L) != 0) {
            // api target 1

            this.buttonSubmitTip.setEnabled(buttonSubmitTipEnabled);
        }
        // The image, its url, the container's visibility and both info texts are written together
        // whenever tipInfo or invalidateAll is dirty.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.imageInfo.setVisibility(tipInfoShowImageViewVISIBLEViewGONE);
            // Passes the url, which is null when tipInfo is null, and a null drawable to the app's
            // Bindings.imageUrl adapter.
            com.gw.som.msp.utility.Bindings.imageUrl(this.imageInfo, tipInfoImageUrl, (android.graphics.drawable.Drawable)null);
            this.mboundView1.setVisibility(tipInfoJavaLangObjectNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tipInfoTipTypeDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tipInfoItemDescription);
        }
        // The progress bar follows submitting; the visibility was computed in the 0xa04 block.
        if ((dirtyFlags & 0xa04L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(tipViewModelSubmittingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDetails, tipViewModelDetailsGet);
        }
        // The watchers are attached only on invalidateAll, not when the model changes, because the
        // listeners look up mTipViewModel at each edit. Null before, on and after callbacks leave
        // only the inverse listener active.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textDetails, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textDetailsandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFirstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textLastNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textLocation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textLocationandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textPhoneandroidTextAttrChanged);
        }
        // The first-name box is rewritten only when its own bit, the model or invalidateAll is
        // dirty.
        if ((dirtyFlags & 0xa10L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstName, tipViewModelFirstNameGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textLastName, tipViewModelLastNameGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textLocation, tipViewModelLocationTextGet);
        }
        // The phone box follows the same rule, through bit 0x8 in mask 0xa08.
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, tipViewModelPhoneNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipViewModel.details
        flag 1 (0x2L): tipViewModel.locationText
        flag 2 (0x4L): tipViewModel.submitting
        flag 3 (0x8L): tipViewModel.phoneNumber
        flag 4 (0x10L): tipViewModel.firstName
        flag 5 (0x20L): uploadViewModel.uploading
        flag 6 (0x40L): tipViewModel.lastName
        flag 7 (0x80L): tipViewModel.valid
        flag 8 (0x100L): uploadViewModel
        flag 9 (0x200L): tipViewModel
        flag 10 (0x400L): tipInfo
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
