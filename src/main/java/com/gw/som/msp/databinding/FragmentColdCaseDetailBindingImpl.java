/*
 * Binds one cold case onto the cold-case detail layout. The constructor takes the ten views found
 * by mapBindings, clears their tags and calls invalidateAll. setColdCase marks a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the object lock.
 * It reads the case's address, title, updated flag, header image url and html, and writes them all
 * to the views in one batch. A null case hides the scroll view and shows the progress bar, and a
 * non-null case does the reverse.
 */
package com.gw.som.msp.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.R;
import com.gw.som.msp.utility.Bindings;

public class FragmentColdCaseDetailBindingImpl extends FragmentColdCaseDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // buttonSubmitTip has no binding expression, so it is listed by id to get slot 9 of the
        // bindings array, which the constructor casts to a Button.
        sViewsWithIds.put(R.id.buttonSubmitTip, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public FragmentColdCaseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 8 come from tagged views and slot 9
        // from the id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentColdCaseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the tag that mapBindings used to find each bound view; the root gets its own tag
        // from setRootTag.
        this.imageHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.textLocation.setTag(null);
        this.textTitle.setTag(null);
        this.textUpdated.setTag(null);
        this.viewLocation.setTag(null);
        this.webViewArticle.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills every view even if
        // setColdCase is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the coldCase bit. Assigning instead of
                // or-ing can drop a pending 0x1, but the 0x3 mask in executeBindings treats both
                // bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.coldCase == variableId) {
            // The cast throws ClassCastException when the id matches but the object is not a
            // ColdCase.
            setColdCase((com.gw.som.msp.models.cold_cases.ColdCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColdCase(@Nullable com.gw.som.msp.models.cold_cases.ColdCase ColdCase) {
        this.mColdCase = ColdCase;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that coldCase changed; notifyPropertyChanged then
            // informs any listeners on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coldCase);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor gets a local field count of 0, so no observable fields are tracked
        // and no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter called during binding
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.cold_cases.ColdCase coldCase = mColdCase;
        java.lang.String coldCaseFullAddress = null;
        java.lang.String coldCaseTitle = null;
        java.lang.String coldCaseHeaderImageUrl = null;
        java.lang.String coldCaseFullHtml = null;
        int coldCaseUpdatedVisibility = 0;
        boolean coldCaseUpdated = false;
        int coldCaseJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int coldCaseJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int coldCaseFullAddressJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x3 covers the coldCase bit (0x1) and the invalidate-all bit (0x2); either one makes
        // every value below be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null case every string stays null and updated stays false, so the texts
                // are cleared, the updated label and location row are hidden and the image url is
                // null.
                if (coldCase != null) {
                    // read coldCase.fullAddress
                    coldCaseFullAddress = coldCase.getFullAddress();
                    // read coldCase.title
                    coldCaseTitle = coldCase.getTitle();
                    // read coldCase.updated
                    coldCaseUpdated = coldCase.getUpdated();
                    // read coldCase.headerImageUrl
                    coldCaseHeaderImageUrl = coldCase.getHeaderImageUrl();
                    // read coldCase.fullHtml
                    coldCaseFullHtml = coldCase.getFullHtml();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(coldCaseUpdated) {
                        // Records the chosen branch in bits above 0x3 of the local copy only; the
                        // view writes at the end depend on the 0x3 bits alone.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read coldCase.updated ? View.VISIBLE : View.GONE
                coldCaseUpdatedVisibility = ((coldCaseUpdated) ? (View.VISIBLE) : (View.GONE));


            if ((dirtyFlags & 0x3L) != 0) {
                if(coldCase != null) {
                        dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                    dirtyFlags |= 0x100L;
                }
            }


                // read (coldCase != null) ? View.GONE : View.VISIBLE
                coldCaseJavaLangObjectNullViewGONEViewVISIBLE = ((coldCase != null) ? (View.GONE) : (View.VISIBLE));
                // read (coldCase != null) ? View.VISIBLE : View.GONE
                coldCaseJavaLangObjectNullViewVISIBLEViewGONE = ((coldCase != null) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if((coldCaseFullAddress) != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (coldCaseFullAddress) != null
                boolean coldCaseFullAddressJavaLangObjectNull = (coldCaseFullAddress) != null;
                // read (coldCaseFullAddress) != null ? View.VISIBLE : View.GONE
                coldCaseFullAddressJavaLangObjectNullViewVISIBLEViewGONE = ((coldCaseFullAddressJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.imageUrl(this.imageHeader, coldCaseHeaderImageUrl, (Drawable) null);
            // The scroll view and progress bar get opposite values. For example, a null case gives
            // the scroll view GONE and the progress bar VISIBLE.
            this.mboundView1.setVisibility(coldCaseJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(coldCaseJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textLocation, coldCaseFullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, coldCaseTitle);
            this.textUpdated.setVisibility(coldCaseUpdatedVisibility);
            // The location row follows the address alone. For example, a case with a title but a
            // null address shows the title and hides the row.
            this.viewLocation.setVisibility(coldCaseFullAddressJavaLangObjectNullViewVISIBLEViewGONE);
            // The html string, which may be null, is handed to Bindings.html, and that method
            // decides how the WebView shows it.
            Bindings.html(this.webViewArticle, coldCaseFullHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
