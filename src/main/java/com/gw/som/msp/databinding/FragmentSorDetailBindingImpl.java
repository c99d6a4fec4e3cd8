/*
 * Binds one offender to the detail screen, which has a RelativeLayout root holding a ScrollView of
 * offender fields and a ProgressBar. setOffender and invalidateAll mark dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads every offender getter
 * once into locals, and then writes text, image and visibility to all views in one pass. Labelled
 * rows join a fixed prefix with the value.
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
 * Shows an offender's details. Sex, race, height, weight and the physical features section are
 * hidden when the offender has none; the progress bar shows until an offender is set.
 */
public class FragmentSorDetailBindingImpl extends FragmentSorDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eighteen slots, 0 to 17, one per view that carries an expression. Slot 2 is
        // the image and slot 16 is the additional-info TextView; both go to the base constructor
        // as public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each field is assigned from its slot index. The order of these assignments does not matter,
     * because nothing reads the fields until executeBindings.
     */
    private FragmentSorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        this.imageOffender.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Every tagged view, including the two public ones, has its binding tag cleared before the
        // first bind.
        this.textAdditionalInfo.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even before an offender arrives, so the progress bar shows
        // and the ScrollView is hidden from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind and 0x1 for a new offender; both fall inside the
                // 0x3 mask that gates executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass runs. It becomes true again after every
            // setOffender or invalidateAll, until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.offender is handled. Other ids return false and leave the binding unchanged, and
        // a non-OWOffender value for BR.offender throws ClassCastException.
        if (BR.offender == variableId) {
            setOffender((com.gw.som.msp.models.json.sor.OWOffender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffender(@Nullable com.gw.som.msp.models.json.sor.OWOffender Offender) {
        // executeBindings reads mOffender only once. Several setOffender calls before the next
        // pass therefore collapse into one pass with the last offender.
        this.mOffender = Offender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offender);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes inside an OWOffender after it is set reach the
        // views only when setOffender or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setOffender during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.json.sor.OWOffender offender = mOffender;
        java.lang.String offenderImageUrl = null;
        java.lang.String offenderFullName = null;
        java.lang.String offenderDateOfBirthDisplay = null;
        // These defaults stay in effect when the offender is null: all texts are null, age is 0
        // and every hasX flag is false.
        int offenderAge = 0;
        java.lang.String offenderSex = null;
        java.lang.String offenderRace = null;
        java.lang.String offenderFullHeight = null;
        java.lang.String offenderWeight = null;
        java.lang.String offenderHairColor = null;
        java.lang.String offenderEyeColor = null;
        java.lang.String offenderPhysicalFeaturesDisplay = null;
        java.lang.String offenderOffensesDisplay = null;
        java.lang.String offenderVehiclesDisplay = null;
        java.lang.String offenderAdditionalInfo = null;
        boolean offenderHasSex = false;
        boolean offenderHasRace = false;
        boolean offenderHasHeight = false;
        boolean offenderHasWeight = false;
        boolean offenderHasPhysicalFeatures = false;
        // These hold the visibilities for the ScrollView and the ProgressBar, named after the
        // null-check expressions they come from.
        int offenderJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int offenderJavaLangObjectNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read exactly once per pass, and only for a non-null offender.
                if (offender != null) {
                    // read offender.imageUrl
                    offenderImageUrl = offender.getImageUrl();
                    // read offender.fullName
                    offenderFullName = offender.getFullName();
                    // read offender.dateOfBirthDisplay
                    offenderDateOfBirthDisplay = offender.getDateOfBirthDisplay();
                    // read offender.age
                    offenderAge = offender.getAge();
                    // read offender.sex
                    offenderSex = offender.getSex();
                    // read offender.race
                    offenderRace = offender.getRace();
                    // read offender.fullHeight
                    offenderFullHeight = offender.getFullHeight();
                    // read offender.weight
                    offenderWeight = offender.getWeight();
                    // read offender.hairColor
                    offenderHairColor = offender.getHairColor();
                    // read offender.eyeColor
                    offenderEyeColor = offender.getEyeColor();
                    // read offender.physicalFeaturesDisplay
                    offenderPhysicalFeaturesDisplay = offender.getPhysicalFeaturesDisplay();
                    // read offender.offensesDisplay
                    offenderOffensesDisplay = offender.getOffensesDisplay();
                    // read offender.vehiclesDisplay
                    offenderVehiclesDisplay = offender.getVehiclesDisplay();
                    // read offender.additionalInfo
                    offenderAdditionalInfo = offender.getAdditionalInfo();
                    // read offender.hasSex, hasRace, hasHeight, hasWeight, hasPhysicalFeatures
                    offenderHasSex = offender.getHasSex();
                    offenderHasRace = offender.getHasRace();
                    offenderHasHeight = offender.getHasHeight();
                    offenderHasWeight = offender.getHasWeight();
                    offenderHasPhysicalFeatures = offender.getHasPhysicalFeatures();
                }

                // read offender != null ? View.VISIBLE : View.GONE
                offenderJavaLangObjectNullViewVISIBLEViewGONE = ((offender != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read offender != null ? View.GONE : View.VISIBLE
                offenderJavaLangObjectNullViewGONEViewVISIBLE = ((offender != null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The ScrollView and the ProgressBar get opposite visibilities from one null check.
            // For a null offender the ScrollView is GONE and the ProgressBar VISIBLE, while the
            // label views still receive prefix texts built from the defaults, such as "Age: 0".
            this.mboundView1.setVisibility(offenderJavaLangObjectNullViewVISIBLEViewGONE);
            // The avatar drawable is loaded from resources on every pass and handed to the image
            // binding together with the URL.
            com.gw.som.msp.utility.Bindings.imageUrl(this.imageOffender, offenderImageUrl, getDrawableFromResource(this.imageOffender, R.drawable.avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, offenderFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offenderDateOfBirthDisplay);
            // Java string concatenation renders the int age in decimal, so an age of 42 gives
            // "Age: 42".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ("Age: ") + (offenderAge));
            // Each of the sex, race, height and weight rows gets its text and then its visibility
            // from the matching hasX flag: VISIBLE when true, GONE when false. For a null offender
            // every flag is false, so all four rows are GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ("Sex: ") + (offenderSex));
            this.mboundView6.setVisibility(((offenderHasSex) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ("Race: ") + (offenderRace));
            this.mboundView7.setVisibility(((offenderHasRace) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ("Height: ") + (offenderFullHeight));
            this.mboundView8.setVisibility(((offenderHasHeight) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ("Weight: ") + (offenderWeight));
            this.mboundView9.setVisibility(((offenderHasWeight) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The hair and eye rows get no visibility call, so this pass leaves their visibility
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ("Hair: ") + (offenderHairColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ("Eyes: ") + (offenderEyeColor));
            // The LinearLayout in slot 12 follows hasPhysicalFeatures, while the features text is
            // still written to slot 13 regardless.
            this.mboundView12.setVisibility(((offenderHasPhysicalFeatures) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, offenderPhysicalFeaturesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, offenderOffensesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, offenderVehiclesDisplay);
            // Only the additional info goes through the spannableText binding; the other texts use
            // the plain setText adapter.
            com.gw.som.msp.utility.Bindings.spannableText(this.textAdditionalInfo, offenderAdditionalInfo);
            this.mboundView17.setVisibility(offenderJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
