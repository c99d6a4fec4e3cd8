/*
 * Drives the progress bar on an upload tile from an AttachmentUpload. setUpload stores the upload,
 * raises bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * and clears the flags under the lock. If either bit was set, it reads progress and complete and
 * writes them to the bar. The thumbnail ImageView is only located and handed to the base class,
 * never written here.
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
 * Shows the upload's progress on the tile while it is not complete. AttachmentUploadAdapter
 * sets the upload again on each progress broadcast, which rebinds the bar.
 */
public class CellAttachmentUploadBindingImpl extends CellAttachmentUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take the slots after the bound ones.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the bound ProgressBar, so the id-only thumbnail goes in
        // slot 2.
        sViewsWithIds.put(R.id.imageUpload, 2);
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

    public CellAttachmentUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, progress bar and thumbnail, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellAttachmentUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Clears the bar's layout tag once mapBindings has found it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it replaces the all-ones start value, so afterwards
                // only the two known bits are ever set.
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
        // Only BR.upload is accepted, and any other id returns false with nothing changed; a value
        // of another type makes the cast throw ClassCastException.
        if (BR.upload == variableId) {
            setUpload((com.gw.som.msp.models.upload.AttachmentUpload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpload(@Nullable com.gw.som.msp.models.upload.AttachmentUpload Upload) {
        // There is no equality check, so passing the same upload object again still raises bit 0x1
        // and the next pass rereads its progress.
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.upload);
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
            // Copy and clear under the lock, so a setUpload call during the pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one upload even if setUpload runs
        // meanwhile.
        com.gw.som.msp.models.upload.AttachmentUpload upload = mUpload;
        int uploadProgress = 0;
        boolean uploadComplete = false;
        int uploadCompleteViewGONEViewVISIBLE = 0;

        // The 0x3 mask covers both the setUpload bit and the invalidate bit, so either one makes
        // the pass reread the upload.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null upload the defaults stay at progress 0 and complete false, so the
                // bar shows, empty.
                if (upload != null) {
                    // read upload.progress
                    uploadProgress = upload.getProgress();
                    // read upload.complete
                    uploadComplete = upload.getComplete();
                }

                // read upload.complete ? View.GONE : View.VISIBLE
                uploadCompleteViewGONEViewVISIBLE = ((uploadComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: progress 40 and not complete gives setProgress(40) and VISIBLE; once
            // complete is true, the bar still gets the last progress but is hidden with GONE.
            this.mboundView1.setProgress(uploadProgress);
            this.mboundView1.setVisibility(uploadCompleteViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
