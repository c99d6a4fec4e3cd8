/*
 * Switches the attachment detail screen between image and video display according to the
 * attachment type of an AttachmentUpload. An IMAGE type shows only the image view; a VIDEO type
 * shows the video view and the play icon; any other type or a null upload hides all three. Bit 0x1
 * of mDirtyFlags records setUpload and bit 0x2 records invalidateAll. Each sets its bit and calls
 * requestRebind, and executeBindings takes and clears the bits under the lock before setting
 * visibilities.
 */
package com.gw.som.msp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import com.gw.som.msp.BR;

public class FragmentAttachmentUploadDetailBindingImpl extends FragmentAttachmentUploadDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: mapBindings fills all four slots (root, image, video, play icon)
        // from the layout's tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAttachmentUploadDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array is unpacked by index: 1 is the image, 2 the video, 3 the play icon
        // and 0 the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAttachmentUploadDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        // Each mapped view's tag is cleared once it is held in a field.
        this.imagePlay.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll sets bit 0x2, so the first pass applies visibilities
        // even with no upload set; all three views start GONE.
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
        if (BR.upload == variableId) {
            // Any object other than an AttachmentUpload throws a ClassCastException from the cast,
            // leaving mUpload unchanged.
            setUpload((com.gw.som.msp.models.upload.AttachmentUpload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpload(@Nullable com.gw.som.msp.models.upload.AttachmentUpload Upload) {
        // The field is stored before the flag is set, so the pass requested below reads this
        // upload.
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upload);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps any setUpload made during the pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        int uploadAttachmentTypeImageViewVISIBLEViewGONE = 0;
        boolean uploadAttachmentTypeImage = false;
        boolean uploadAttachmentTypeVideo = false;
        com.gw.som.msp.models.upload.AttachmentUpload upload = mUpload;
        int uploadAttachmentTypeVideoViewVISIBLEViewGONE = 0;
        com.gw.som.msp.models.upload.AttachmentType uploadAttachmentType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null upload leaves the type null, which equals neither IMAGE nor VIDEO, so
                // every view ends up GONE.
                if (upload != null) {
                    // read upload.attachmentType
                    uploadAttachmentType = upload.getAttachmentType();
                }


                // read upload.attachmentType == AttachmentType.IMAGE
                uploadAttachmentTypeImage = uploadAttachmentType == com.gw.som.msp.models.upload.AttachmentType.IMAGE;
                // read upload.attachmentType == AttachmentType.VIDEO
                uploadAttachmentTypeVideo = uploadAttachmentType == com.gw.som.msp.models.upload.AttachmentType.VIDEO;
            if((dirtyFlags & 0x3L) != 0) {
                if(uploadAttachmentTypeImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uploadAttachmentTypeVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read upload.attachmentType == AttachmentType.IMAGE ? View.VISIBLE : View.GONE
                uploadAttachmentTypeImageViewVISIBLEViewGONE = ((uploadAttachmentTypeImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read upload.attachmentType == AttachmentType.VIDEO ? View.VISIBLE : View.GONE
                uploadAttachmentTypeVideoViewVISIBLEViewGONE = ((uploadAttachmentTypeVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The play icon shares the video's value. For example, VIDEO gives play icon VISIBLE,
            // video VISIBLE and image GONE, while IMAGE gives image VISIBLE and the other two
            // GONE.
            this.imagePlay.setVisibility(uploadAttachmentTypeVideoViewVISIBLEViewGONE);
            this.imageView.setVisibility(uploadAttachmentTypeImageViewVISIBLEViewGONE);
            this.videoView.setVisibility(uploadAttachmentTypeVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
