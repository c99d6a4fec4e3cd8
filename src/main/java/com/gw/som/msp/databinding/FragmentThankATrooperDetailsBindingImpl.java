/*
 * Keeps the thank-a-trooper form screen and its two view models in step in both directions. A
 * change to a form field, to the upload model's uploading flag, or to either variable sets a bit
 * in mDirtyFlags (the bit map is at the end of the class). executeBindings later takes and clears
 * those bits and refreshes only the views whose masks they hit. In the other direction, six
 * InverseBindingListener fields are attached as text watchers on the first pass and copy each edit
 * back into the matching ObservableField of the form. The submit button is enabled only when no
 * upload is running, the form is not submitting and the form is valid, and the progress bar shows
 * while the form is submitting.
 */
package com.gw.som.msp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;

public class FragmentThankATrooperDetailsBindingImpl extends FragmentThankATrooperDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 17 in the array
        // mapBindings returns; slots 0 to 8 hold the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.location_textView, 10);
        sViewsWithIds.put(R.id.location_button, 11);
        sViewsWithIds.put(R.id.message_textView, 12);
        sViewsWithIds.put(R.id.option_fields_textView, 13);
        sViewsWithIds.put(R.id.first_name_textView, 14);
        sViewsWithIds.put(R.id.last_name_textView, 15);
        sViewsWithIds.put(R.id.phone_textView, 16);
        sViewsWithIds.put(R.id.e_mail_textView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // inverse binding listeners: write edited text back into the form
    private android.databinding.InverseBindingListener eMailEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(eMailEditText);
            // localize variables for thread safety
            // form.getEmail()
            android.databinding.ObservableField<java.lang.String> formEmail = null;
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getEmail() != null
            boolean formEmailJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            // form is read once into a local, so a setForm on another thread cannot swap it
            // between the null check and the write.
            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formEmail = form.getEmail();

                formEmailJavaLangObjectNull = (formEmail) != (null);
                if (formEmailJavaLangObjectNull) {




                    formEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, into form.getFirstName(); the resulting change marks
     * bit 0x1.
     */
    private android.databinding.InverseBindingListener firstNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEditText);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getFirstName()
            android.databinding.ObservableField<java.lang.String> formFirstName = null;
            // form.getFirstName() != null
            boolean formFirstNameJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formFirstName = form.getFirstName();

                formFirstNameJavaLangObjectNull = (formFirstName) != (null);
                if (formFirstNameJavaLangObjectNull) {




                    formFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back into form.getLastName(); the resulting change marks bit 0x4.
     */
    private android.databinding.InverseBindingListener lastNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEditText);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getLastName()
            android.databinding.ObservableField<java.lang.String> formLastName = null;
            // form.getLastName() != null
            boolean formLastNameJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formLastName = form.getLastName();

                formLastNameJavaLangObjectNull = (formLastName) != (null);
                if (formLastNameJavaLangObjectNull) {




                    formLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back into form.getLocation(); the resulting change marks bit 0x2.
     */
    private android.databinding.InverseBindingListener locationEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(locationEditText);
            // localize variables for thread safety
            // form.getLocation()
            android.databinding.ObservableField<java.lang.String> formLocation = null;
            // form.getLocation() != null
            boolean formLocationJavaLangObjectNull = false;
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formLocation = form.getLocation();

                formLocationJavaLangObjectNull = (formLocation) != (null);
                if (formLocationJavaLangObjectNull) {




                    formLocation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back into form.getMessage(); the resulting change marks bit 0x100.
     */
    private android.databinding.InverseBindingListener messageEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getMessage()
            android.databinding.ObservableField<java.lang.String> formMessage = null;
            // form.getMessage() != null
            boolean formMessageJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formMessage = form.getMessage();

                formMessageJavaLangObjectNull = (formMessage) != (null);
                if (formMessageJavaLangObjectNull) {




                    formMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back into form.getPhone(); the resulting change marks bit 0x8.
     */
    private android.databinding.InverseBindingListener phoneEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // form.getPhone() != null
            boolean formPhoneJavaLangObjectNull = false;
            // form.getPhone()
            android.databinding.ObservableField<java.lang.String> formPhone = null;
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            com.gw.som.msp.models.view.ThankATrooperViewModel form = FragmentThankATrooperDetailsBindingImpl.this.mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formPhone = form.getPhone();

                formPhoneJavaLangObjectNull = (formPhone) != (null);
                if (formPhoneJavaLangObjectNull) {




                    formPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentThankATrooperDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, 0 to 17: slots 9 to 17 come from sViewsWithIds and
        // the rest are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentThankATrooperDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching localFieldId 0 to 8 in updateRegistration
        // and onFieldChange. The casts pair slot numbers with fields, for example slot 7 to the
        // email EditText and slot 8 to the submit button.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.Button) bindings[8]
            );
        // Clears the tags of the bound views once mapBindings has used them to find those views.
        this.eMailEditText.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.locationEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x800, so the first pass binds
        // every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        if (BR.form == variableId) {
            setForm((com.gw.som.msp.models.view.ThankATrooperViewModel) variable);
        }
        else if (BR.uploadViewModel == variableId) {
            setUploadViewModel((com.gw.som.msp.models.view.UploadAttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x200, which every form mask and 0xed0 contain, so each form field is re-read and
     * re-registered against the new form, and the submit button is recomputed.
     */
    public void setForm(@Nullable com.gw.som.msp.models.view.ThankATrooperViewModel Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.form);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears only in mask 0xed0, so swapping the upload model recomputes the submit
     * button alone and leaves text and the progress bar as they are.
     */
    public void setUploadViewModel(@Nullable com.gw.som.msp.models.view.UploadAttachmentViewModel UploadViewModel) {
        this.mUploadViewModel = UploadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.uploadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormFirstName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFormLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFormLastName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFormPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUploadViewModelUploading((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFormEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFormSubmitting((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFormValid((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeFormMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormFirstName(android.databinding.ObservableField<java.lang.String> FormFirstName, int fieldId) {
        // BR._all is the id that ObservableField and ObservableBoolean use when set() changes
        // their value. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormLocation(android.databinding.ObservableField<java.lang.String> FormLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormLastName(android.databinding.ObservableField<java.lang.String> FormLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormPhone(android.databinding.ObservableField<java.lang.String> FormPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is only in mask 0xed0, so a change in upload progress affects only the submit
     * button.
     */
    private boolean onChangeUploadViewModelUploading(android.databinding.ObservableBoolean UploadViewModelUploading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormEmail(android.databinding.ObservableField<java.lang.String> FormEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in both 0xa40 and 0xed0, so a change refreshes the progress bar and the submit
     * button.
     */
    private boolean onChangeFormSubmitting(android.databinding.ObservableBoolean FormSubmitting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is only in 0xed0; the valid flag feeds only the submit button.
     */
    private boolean onChangeFormValid(android.databinding.ObservableBoolean FormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormMessage(android.databinding.ObservableField<java.lang.String> FormMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; bits that another thread sets during the pass
        // stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formEmailGet = null;
        int formSubmittingViewVISIBLEViewGONE = 0;
        java.lang.String formFirstNameGet = null;
        com.gw.som.msp.models.view.ThankATrooperViewModel form = this.mForm;
        android.databinding.ObservableField<java.lang.String> formLocation = null;
        java.lang.String formMessageGet = null;
        java.lang.String formLocationGet = null;
        android.databinding.ObservableField<java.lang.String> formMessage = null;
        android.databinding.ObservableField<java.lang.String> formPhone = null;
        boolean uploadViewModelUploadingGetBooleanFalse = false;
        android.databinding.ObservableBoolean formSubmitting = null;
        java.lang.String formLastNameGet = null;
        boolean formValidGet = false;
        android.databinding.ObservableField<java.lang.String> formFirstName = null;
        android.databinding.ObservableField<java.lang.String> formLastName = null;
        android.databinding.ObservableBoolean formValid = null;
        android.databinding.ObservableField<java.lang.String> formEmail = null;
        java.lang.String formPhoneGet = null;
        com.gw.som.msp.models.view.UploadAttachmentViewModel uploadViewModel = mUploadViewModel;
        android.databinding.ObservableBoolean uploadViewModelUploading = null;
        boolean formSubmittingGet = false;
        boolean uploadViewModelUploadingGet = false;
        boolean formSubmittingGetBooleanFalse = false;
        boolean notUploadingAndNotSubmitting = false;
        boolean submitButtonEnabled = false;

        // 0xb6f covers the text fields, submitting, the form and the full-refresh bit, but not
        // uploading, valid or the upload model, which the later blocks handle.
        if ((dirtyFlags & 0xb6fL) != 0) {


            // Each block pairs one field's bit with 0x200 (new form) and 0x800 (full refresh);
            // after setForm, for example, 0x200 & 0xa01 is nonzero, so the first name is re-read.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (form != null) {
                        // read Form.firstName
                        formFirstName = form.getFirstName();
                    }
                    // Called even when formFirstName is null so that slot 0 stops watching the
                    // previous object; after this, set() on the field reaches onFieldChange as
                    // slot 0.
                    updateRegistration(0, formFirstName);


                    // A null form or field leaves formFirstNameGet null, and the later setText
                    // then shows empty text.
                    if (formFirstName != null) {
                        // read Form.firstName.get()
                        formFirstNameGet = formFirstName.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (form != null) {
                        // read Form.location
                        formLocation = form.getLocation();
                    }
                    updateRegistration(1, formLocation);


                    if (formLocation != null) {
                        // read Form.location.get()
                        formLocationGet = formLocation.get();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (form != null) {
                        // read Form.lastName
                        formLastName = form.getLastName();
                    }
                    updateRegistration(2, formLastName);


                    if (formLastName != null) {
                        // read Form.lastName.get()
                        formLastNameGet = formLastName.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (form != null) {
                        // read Form.phone
                        formPhone = form.getPhone();
                    }
                    updateRegistration(3, formPhone);


                    if (formPhone != null) {
                        // read Form.phone.get()
                        formPhoneGet = formPhone.get();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (form != null) {
                        // read Form.email
                        formEmail = form.getEmail();
                    }
                    updateRegistration(5, formEmail);


                    if (formEmail != null) {
                        // read Form.email.get()
                        formEmailGet = formEmail.get();
                    }
            }
            // Runs when submitting, the form or the full-refresh bit is dirty. With a null form,
            // formSubmittingGet stays false and the progress bar becomes GONE.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (form != null) {
                        // read Form.submitting
                        formSubmitting = form.getSubmitting();
                    }
                    updateRegistration(6, formSubmitting);


                    if (formSubmitting != null) {
                        // read Form.submitting.get()
                        formSubmittingGet = formSubmitting.get();
                    }
                if((dirtyFlags & 0xa40L) != 0) {
                    if(formSubmittingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read Form.submitting.get() ? View.VISIBLE : View.GONE
                    formSubmittingViewVISIBLEViewGONE = ((formSubmittingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The message uses mask 0xb00, which is 0x800, 0x200 and 0x100.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (form != null) {
                        // read Form.message
                        formMessage = form.getMessage();
                    }
                    updateRegistration(8, formMessage);


                    if (formMessage != null) {
                        // read Form.message.get()
                        formMessageGet = formMessage.get();
                    }
            }
        }

        // 0xed0 is 0x800, 0x400, 0x200, 0x80, 0x40 and 0x10, the bits for every input to the
        // submit button's enabled state.
        if ((dirtyFlags & 0xed0L) != 0) {



                if (uploadViewModel != null) {
                    // read UploadViewModel.uploading
                    uploadViewModelUploading = uploadViewModel.getUploading();
                }
                updateRegistration(4, uploadViewModelUploading);


                if (uploadViewModelUploading != null) {
                    // read UploadViewModel.uploading.get()
                    uploadViewModelUploadingGet = uploadViewModelUploading.get();
                }
            // read !UploadViewModel.uploading.get()
            uploadViewModelUploadingGetBooleanFalse = !uploadViewModelUploadingGet;
            // 0x2000 means no upload is running and 0x1000 means one is; only 0x2000 is tested
            // below.
            if((dirtyFlags & 0xed0L) != 0) {
                if(uploadViewModelUploadingGetBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Submitting is read here only when no upload runs, so during an upload
        // formSubmittingGetBooleanFalse stays false. The read repeats the one in the 0xa40 block
        // because that block is skipped when only uploading or valid changed, for example when
        // only 0x80 is set.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (form != null) {
                    // read Form.submitting
                    formSubmitting = form.getSubmitting();
                }
                updateRegistration(6, formSubmitting);


                if (formSubmitting != null) {
                    // read Form.submitting.get()
                    formSubmittingGet = formSubmitting.get();
                }
                if((dirtyFlags & 0xa40L) != 0) {
                    if(formSubmittingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read !Form.submitting.get()
                formSubmittingGetBooleanFalse = !formSubmittingGet;
        }

        // For example, uploading false and submitting false gives true and bit 0x20000; uploading
        // true gives false without using submitting.
        if ((dirtyFlags & 0xed0L) != 0) {


            // read !uploadViewModel.uploading.get() ? !Form.submitting.get() : false
            notUploadingAndNotSubmitting = ((uploadViewModelUploadingGetBooleanFalse) ? (formSubmittingGetBooleanFalse) : (false));
            if((dirtyFlags & 0xed0L) != 0) {
                if(notUploadingAndNotSubmitting) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // Valid is read and registered only when both earlier conditions hold; otherwise
        // formValidGet stays false.
        if ((dirtyFlags & 0x20000L) != 0) {



                if (form != null) {
                    // read Form.valid
                    formValid = form.getValid();
                }
                updateRegistration(7, formValid);


                if (formValid != null) {
                    // read Form.valid.get()
                    formValidGet = formValid.get();
                }
        }

        // For example, not uploading, not submitting and valid true enables the button; if valid
        // is false, or an upload or submit is running, it is disabled.
        if ((dirtyFlags & 0xed0L) != 0) {


            // read (!uploadViewModel.uploading.get() ? !Form.submitting.get() : false) ? Form.valid.get() : false
            submitButtonEnabled = ((notUploadingAndNotSubmitting) ? (formValidGet) : (false));
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eMailEditText, formEmailGet);
        }
        // Only invalidateAll sets 0x800, so the watchers are attached on the first pass and on
        // later full refreshes, never on a field change.
        if ((dirtyFlags & 0x800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eMailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eMailEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, formFirstNameGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, formLastNameGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationEditText, formLocationGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, formMessageGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, formPhoneGet);
        }
        // Uses the visibility worked out in the submitting block: VISIBLE while submitting, GONE
        // otherwise.
        if ((dirtyFlags & 0xa40L) != 0) {

            this.progressBar.setVisibility(formSubmittingViewVISIBLEViewGONE);
        }
        // Pushed whenever any input of the enabled state was dirty, including a change to the
        // upload model alone.
        if ((dirtyFlags & 0xed0L) != 0) {

            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Form.firstName
        flag 1 (0x2L): Form.location
        flag 2 (0x4L): Form.lastName
        flag 3 (0x8L): Form.phone
        flag 4 (0x10L): uploadViewModel.uploading
        flag 5 (0x20L): Form.email
        flag 6 (0x40L): Form.submitting
        flag 7 (0x80L): Form.valid
        flag 8 (0x100L): Form.message
        flag 9 (0x200L): form
        flag 10 (0x400L): uploadViewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): !uploadViewModel.uploading.get() is false
        flag 13 (0x2000L): !uploadViewModel.uploading.get() is true
        flag 14 (0x4000L): Form.submitting.get() is false
        flag 15 (0x8000L): Form.submitting.get() is true
        flag 16 (0x10000L): !uploadViewModel.uploading.get() && !Form.submitting.get() is false
        flag 17 (0x20000L): !uploadViewModel.uploading.get() && !Form.submitting.get() is true
    flag mapping end*/
}
