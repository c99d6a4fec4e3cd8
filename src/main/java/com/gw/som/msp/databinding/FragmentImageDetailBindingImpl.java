/*
 * Shows one GalleryImage. setImage marks bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags, reads the caption and url, loads the url through Bindings.imageUrl and shows
 * the caption only when it is non-null. A null image gives a null url and a hidden, empty caption.
 */
package com.gw.som.msp.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.utility.Bindings;

public class FragmentImageDetailBindingImpl extends FragmentImageDetailBinding  {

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

    public FragmentImageDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root layout, 1 the image view and 2 the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImageDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCaption.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views get their null-image state before any setImage
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all and 0x1 is the image bit; the 0x3 mask covers both.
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
        // Only BR.image is accepted; a wrong object type for that id throws ClassCastException in
        // the cast below.
        boolean variableSet = true;
        // Other ids return false.
        if (BR.image == variableId) {
            setImage((com.gw.som.msp.images.model.GalleryImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.gw.som.msp.images.model.GalleryImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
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
            mDirtyFlags = 0;
        }
        com.gw.som.msp.images.model.GalleryImage image = mImage;
        java.lang.String imageCaption = null;
        java.lang.String imageUrl = null;
        boolean imageCaptionNull = false;
        int imageCaptionNullViewVISIBLEViewGONE = 0;

        // Either the image bit or the invalidate-all bit makes every value below be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (image != null) {
                    // read image.caption
                    imageCaption = image.getCaption();
                    // read image.url
                    imageUrl = image.getUrl();
                }
                // read (image.caption) != null
                imageCaptionNull = (imageCaption) != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(imageCaptionNull) {
                        // This branch bit goes only to the local copy; the final writes test just
                        // the 0x3 mask.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (image.caption) != null ? View.VISIBLE : View.GONE
                imageCaptionNullViewVISIBLEViewGONE = ((imageCaptionNull) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.imageUrl(this.imageView, imageUrl, (Drawable) null);
            // Visibility is set before the text; a null caption gives GONE and setText(null).
            this.textCaption.setVisibility(imageCaptionNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCaption, imageCaption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
