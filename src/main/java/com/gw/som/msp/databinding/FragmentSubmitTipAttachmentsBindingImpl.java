/*
 * Keeps the attachments page of the tip form in step with two view models. Setters and observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes those
 * bits and updates the submit button and progress bar. The button's enabled state and the progress
 * bar's visibility are recomputed from three ObservableBooleans read afresh on each pass.
 * updateRegistration ties each observable to slot 0, 1 or 2, and onFieldChange maps a slot back to
 * its dirty bit. Because all state passes through mDirtyFlags under a lock, flags set while a pass
 * runs are kept for the next pass.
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
 * The submit button is enabled, as on the form page, only while nothing uploads, the tip is
 * not being sent and the form is valid. The progress bar shows while the tip is sent.
 */
public class FragmentSubmitTipAttachmentsBindingImpl extends FragmentSubmitTipAttachmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take the slots after the bound ones.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1–2 are the bound progress bar and button, so these two
        // unbound views get 3 and 4. That is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.textNoAttachments, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSubmitTipAttachmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array indexed by slot number. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitTipAttachmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, which match the registration slots 0–2:
        // uploading, submitting and valid.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Views found by their binding tags have those tags cleared once mapped, so the tag is
        // free for other use.
        this.buttonSubmitTip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to its root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the models (or their null defaults)
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x20 alone passes both checks in
                // executeBindings (0x20 & 0x3f and 0x20 & 0x36 are nonzero) and so covers any bits
                // it replaces.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports pending work even before the
            // constructor's invalidateAll. It stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set a variable by its BR id. An unknown id returns false and leaves the
        // flags alone, while a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.uploadViewModel == variableId) {
            setUploadViewModel((com.gw.som.msp.models.view.UploadAttachmentViewModel) variable);
        }
        else if (BR.tipViewModel == variableId) {
            setTipViewModel((com.gw.som.msp.models.view.SubmitTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadViewModel(@Nullable com.gw.som.msp.models.view.UploadAttachmentViewModel UploadViewModel) {
        // The model is stored before its bit is set, so any pass that sees bit 0x8 also sees the
        // new model.
        this.mUploadViewModel = UploadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its uploadViewModel property changed. The rebind
        // request that follows does the view update.
        notifyPropertyChanged(BR.uploadViewModel);
        super.requestRebind();
    }

    @Override
    public void setTipViewModel(@Nullable com.gw.som.msp.models.view.SubmitTipViewModel TipViewModel) {
        this.mTipViewModel = TipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tipViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the framework
        // request a rebind, while false (an unknown slot) does not.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadViewModelUploading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTipViewModelSubmitting((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTipViewModelValid((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadViewModelUploading(android.databinding.ObservableBoolean UploadViewModelUploading, int fieldId) {
        // An ObservableBoolean reports value changes with BR._all. Any other field id is ignored
        // and does not dirty the binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelSubmitting(android.databinding.ObservableBoolean TipViewModelSubmitting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipViewModelValid(android.databinding.ObservableBoolean TipViewModelValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model fields into locals, so a setter running during the pass cannot swap a
        // model halfway through.
        com.gw.som.msp.models.view.UploadAttachmentViewModel uploadViewModel = mUploadViewModel;
        com.gw.som.msp.models.view.SubmitTipViewModel tipViewModel = mTipViewModel;
        android.databinding.ObservableBoolean uploadViewModelUploading = null;
        android.databinding.ObservableBoolean tipViewModelSubmitting = null;
        android.databinding.ObservableBoolean tipViewModelValid = null;
        boolean uploadViewModelUploadingGet = false;
        boolean tipViewModelSubmittingGet = false;
        boolean tipViewModelValidGet = false;
        int tipViewModelSubmittingViewVISIBLEViewGONE = 0;
        boolean buttonSubmitTipEnabled = false;

        // Dirty bits: 0x1 uploading, 0x2 submitting, 0x4 valid changed; 0x8 uploadViewModel
        // replaced; 0x10 tipViewModel replaced; 0x20 rebind everything. The button reads all three
        // values, so any change re-reads them all.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (uploadViewModel != null) {
                    // read uploadViewModel.uploading
                    uploadViewModelUploading = uploadViewModel.getUploading();
                }
                // Re-registers slot 0 on every pass. When the upload model is replaced, the old
                // observable stops driving rebinds, and a null value only removes the listener.
                updateRegistration(0, uploadViewModelUploading);

                // A missing model or observable leaves the value false. With both models null, the
                // button ends up disabled and the progress bar GONE.
                if (uploadViewModelUploading != null) {
                    // read uploadViewModel.uploading.get()
                    uploadViewModelUploadingGet = uploadViewModelUploading.get();
                }

                if (tipViewModel != null) {
                    // read tipViewModel.submitting
                    tipViewModelSubmitting = tipViewModel.getSubmitting();
                    // read tipViewModel.valid
                    tipViewModelValid = tipViewModel.getValid();
                }
                // Slots 1 and 2 must match the cases in onFieldChange. Swapping them would set the
                // wrong dirty bit, though both bits lead to the button being recomputed.
                updateRegistration(1, tipViewModelSubmitting);
                updateRegistration(2, tipViewModelValid);

                if (tipViewModelSubmitting != null) {
                    // read tipViewModel.submitting.get()
                    tipViewModelSubmittingGet = tipViewModelSubmitting.get();
                }
                if (tipViewModelValid != null) {
                    // read tipViewModel.valid.get()
                    tipViewModelValidGet = tipViewModelValid.get();
                }

                // read tipViewModel.submitting.get() ? View.VISIBLE : View.GONE
                tipViewModelSubmittingViewVISIBLEViewGONE = ((tipViewModelSubmittingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !uploadViewModel.uploading.get() && !tipViewModel.submitting.get() && tipViewModel.valid.get()
                buttonSubmitTipEnabled = !uploadViewModelUploadingGet && !tipViewModelSubmittingGet && tipViewModelValidGet;
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: with uploading false, submitting false and valid true, the button is
            // enabled. If uploading turns true, bit 0x1 is set and the next pass disables it.
            this.buttonSubmitTip.setEnabled(buttonSubmitTipEnabled);
        }
        // 0x36 is 0x2|0x4|0x10|0x20. A change in uploading alone (0x1) or a new upload model (0x8)
        // leaves the visibility as it was, since the visibility reads only submitting.
        if ((dirtyFlags & 0x36L) != 0) {

            this.mboundView1.setVisibility(tipViewModelSubmittingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
