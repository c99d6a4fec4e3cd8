/*
 * Shows a GalleryImage in a tile by passing its url, with a null drawable, to Bindings.imageUrl on
 * the tile's image view. setImage stores the image, raises bit 0x1 and schedules a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the lock and runs
 * the load when either bit was set.
 */
package com.gw.som.msp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.gw.som.msp.BR;

/**
 * Loads the image's url into the tile.
 */
public class CellGalleryBindingImpl extends CellGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are bound, so no view has an id without an expression, and no id table is
        // needed; mapBindings finds them by their layout tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the image view's layout tag once mapBindings has found it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it replaces the all-ones start value.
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
        // Only BR.image is accepted, and any other id returns false with nothing changed; a value
        // of another type makes the cast throw ClassCastException.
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
        // There is no equality check, so setting the same image again still raises bit 0x1 and
        // calls Bindings.imageUrl again.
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
            // Copy and clear under the lock, so a setImage call during the pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.gw.som.msp.images.model.GalleryImage image = mImage;
        java.lang.String imageUrl = null;

        // The 0x3 mask covers both the setImage bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null image the url stays null, and that null is what reaches
                // Bindings.imageUrl.
                if (image != null) {
                    // read image.url
                    imageUrl = image.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable argument is the literal null on every pass, so Bindings.imageUrl always
            // runs here with no drawable.
            com.gw.som.msp.utility.Bindings.imageUrl(this.mboundView1, imageUrl, (android.graphics.drawable.Drawable) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
