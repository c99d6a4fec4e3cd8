/*
 * Binds one intro page object to an image view, a title, a formatted text view and the visibility
 * of a get started button. setPage stores the page, sets a dirty bit and schedules a pass.
 * executeBindings reads the page's four values once and applies them to all four views together.
 * The button comes in through the superclass constructor, so it is a public field that outside
 * code can reach, while the other views stay private here.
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
 * Shows one intro page: its image, title and HTML text. The get started button shows on the
 * page that has showGetStarted only.
 */
public class FragmentIntroBindingImpl extends FragmentIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so mapBindings relies only on the layout's tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots for indices 0 to 4; index 4 is the button and the rest are kept as private
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched; the button is cast
        // here and stored by the superclass.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            );
        // The superclass has already assigned buttonGetStarted at this point, so its tag can be
        // cleared like those of the private views.
        this.buttonGetStarted.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the button starts GONE and the texts empty until a page arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all; assigning it overrides the initial all-ones value and
                // any pending page bit.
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
        // Other IDs return false, so the caller learns this layout has no such variable.
        if (BR.page == variableId) {
            setPage((com.gw.som.msp.intro.viewmodel.IntroViewModel.IntroPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gw.som.msp.intro.viewmodel.IntroViewModel.IntroPage Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page as changed; the views change only on the scheduled pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setPage during the pass sets its bit again and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.intro.viewmodel.IntroViewModel.IntroPage page = mPage;
        int pageImageId = 0;
        java.lang.String pageTitle = null;
        java.lang.String pageText = null;
        boolean pageShowGetStarted = false;
        // These defaults apply when page is null: image id 0, null title and text, and the button
        // hidden because showGetStarted stays false.
        int pageShowGetStartedViewVISIBLEViewGONE = 0;

        // Mask 0x3 enters on either the page bit or the rebind-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (page != null) {
                    // read page.imageId
                    pageImageId = page.getImageId();
                    // read page.title
                    pageTitle = page.getTitle();
                    // read page.text
                    pageText = page.getText();
                    // read page.showGetStarted
                    pageShowGetStarted = page.getShowGetStarted();
                }

                // read page.showGetStarted ? View.VISIBLE : View.GONE
                pageShowGetStartedViewVISIBLEViewGONE = ((pageShowGetStarted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, showGetStarted true gives VISIBLE, while false or no page gives GONE,
            // so the button takes no layout space.
            this.buttonGetStarted.setVisibility(pageShowGetStartedViewVISIBLEViewGONE);
            // Image and text go through the app's Bindings helpers instead of the framework
            // adapters, so those helpers decide what an id of 0 or null text shows.
            com.gw.som.msp.utility.Bindings.imageRes(this.mboundView1, pageImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageTitle);
            com.gw.som.msp.utility.Bindings.spannableText(this.mboundView3, pageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
