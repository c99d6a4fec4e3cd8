/*
 * Fills a missing person screen from one ArticleInfo. setInfo stores the info, sets a dirty bit
 * and schedules a pass. executeBindings then reads info, its article and its missing person
 * record, checking each for null, and writes labelled text rows, the photo and visibility flags.
 * Some rows always show while others hide when their own value is null. The content scroll view
 * and the progress bar take opposite visibility depending on whether info is set, and the dirty
 * bits are the only state the setter and the pass share.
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
 * Shows a missing person article: the photo, whether the person was located, the description
 * and the detective phone. Optional lines are hidden when empty; the progress bar shows until
 * an article is set.
 */
public class FragmentNewsDetailMissingPersonBindingImpl extends FragmentNewsDetailMissingPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so all views are found through layout tags.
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
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ProgressBar mboundView23;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNewsDetailMissingPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots for indices 0 to 23; the photo at 2, the detective phone at 21 and the button
        // at 22 go to the superclass, and the rest stay private.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailMissingPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: button, photo, detective
        // phone.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            );
        this.buttonSubmitTip.setTag(null);
        this.imageMissingPerson.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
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
        // Exposed views also have their lookup tags cleared.
        this.textDetectivePhone.setTag(null);
        setRootTag(root);
        // The first pass runs with info null: the progress bar is visible, the content is GONE and
        // the tip button is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all and replaces whatever bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any ID other than BR.info returns false; a value of the wrong type fails at the cast.
        if (BR.info == variableId) {
            setInfo((com.gw.som.msp.models.news.ArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.gw.som.msp.models.news.ArticleInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 records that info changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setInfo during this pass sets its bit
            // again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.news.ArticleInfo info = mInfo;
        com.gw.som.msp.models.news.Article infoArticle = null;
        com.gw.som.msp.models.news.MissingPerson missingPerson = null;
        java.lang.String infoArticleImageUrl = null;
        java.lang.String infoDateDisplay = null;
        boolean missingPersonLocated = false;
        java.lang.String missingPersonName = null;
        java.lang.String missingPersonTitle = null;
        java.lang.String missingPersonAge = null;
        java.lang.String missingPersonGender = null;
        java.lang.String missingPersonRace = null;
        java.lang.String missingPersonHeight = null;
        java.lang.String missingPersonWeight = null;
        java.lang.String missingPersonHairColor = null;
        java.lang.String missingPersonEyeColor = null;
        java.lang.String missingPersonLastSeen = null;
        java.lang.String missingPersonClothing = null;
        java.lang.String missingPersonIdentifyingMarks = null;
        java.lang.String missingPersonVehicle = null;
        java.lang.String missingPersonAdditionalInformation = null;
        java.lang.String missingPersonInvestigatingAgency = null;
        java.lang.String missingPersonUpdates = null;
        java.lang.String missingPersonDetectivePhoneNumberHtmlDisplay = null;

        // Either the info bit or the rebind-all bit triggers the same full update.
        if ((dirtyFlags & 0x3L) != 0) {

                // When info is null, the article, date and missing person record stay null, and
                // everything below keeps its default.
                if (info != null) {
                    // read info.article
                    infoArticle = info.getArticle();
                    // read info.dateDisplay
                    infoDateDisplay = info.getDateDisplay();
                    // read info.missingPerson
                    missingPerson = info.getMissingPerson();
                }
                // Only the image URL is read from the article; a null article leaves it null.
                if (infoArticle != null) {
                    // read info.article.imageUrl
                    infoArticleImageUrl = infoArticle.getImageUrl();
                }
                // A null record leaves located false and every string null, which hides the
                // located label, the optional rows and the tip button.
                if (missingPerson != null) {
                    // read info.missingPerson.located
                    missingPersonLocated = missingPerson.getLocated();
                    // read info.missingPerson.name
                    missingPersonName = missingPerson.getName();
                    // read info.missingPerson.title
                    missingPersonTitle = missingPerson.getTitle();
                    // read info.missingPerson.age
                    missingPersonAge = missingPerson.getAge();
                    // read info.missingPerson.gender
                    missingPersonGender = missingPerson.getGender();
                    // read info.missingPerson.race
                    missingPersonRace = missingPerson.getRace();
                    // read info.missingPerson.height
                    missingPersonHeight = missingPerson.getHeight();
                    // read info.missingPerson.weight
                    missingPersonWeight = missingPerson.getWeight();
                    // read info.missingPerson.hairColor
                    missingPersonHairColor = missingPerson.getHairColor();
                    // read info.missingPerson.eyeColor
                    missingPersonEyeColor = missingPerson.getEyeColor();
                    // read info.missingPerson.lastSeen
                    missingPersonLastSeen = missingPerson.getLastSeen();
                    // read info.missingPerson.clothing
                    missingPersonClothing = missingPerson.getClothing();
                    // read info.missingPerson.identifyingMarks
                    missingPersonIdentifyingMarks = missingPerson.getIdentifyingMarks();
                    // read info.missingPerson.vehicle
                    missingPersonVehicle = missingPerson.getVehicle();
                    // read info.missingPerson.additionalInformation
                    missingPersonAdditionalInformation = missingPerson.getAdditionalInformation();
                    // read info.missingPerson.investigatingAgency
                    missingPersonInvestigatingAgency = missingPerson.getInvestigatingAgency();
                    // read info.missingPerson.updates
                    missingPersonUpdates = missingPerson.getUpdates();
                    // read info.missingPerson.detectivePhoneNumberHtmlDisplay
                    missingPersonDetectivePhoneNumberHtmlDisplay = missingPerson.getDetectivePhoneNumberHtmlDisplay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Content is shown once info is set; the progress bar at the end does the opposite.
            this.mboundView1.setVisibility(((info != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Passes the avatar drawable with the URL, read from resources on every pass, whereas
            // the article layout passes null.
            com.gw.som.msp.utility.Bindings.imageUrl(this.imageMissingPerson, infoArticleImageUrl, getDrawableFromResource(this.imageMissingPerson, R.drawable.avatar));
            // The located label depends only on the flag; with no record it stays hidden.
            this.mboundView3.setVisibility(((missingPersonLocated) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, missingPersonName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, missingPersonTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoDateDisplay);
            // Rows 7 to 15 get a fixed label in front of the value, for example age "34" gives
            // "Age: 34". They have no visibility check, so they show whenever the content does.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ("Age: ") + (missingPersonAge));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ("Gender: ") + (missingPersonGender));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ("Race: ") + (missingPersonRace));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ("Height: ") + (missingPersonHeight));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ("Weight: ") + (missingPersonWeight));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ("Hair: ") + (missingPersonHairColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ("Eyes: ") + (missingPersonEyeColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ("Last Seen: ") + (missingPersonLastSeen));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, ("Clothing: ") + (missingPersonClothing));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ("Identifying Marks: ") + (missingPersonIdentifyingMarks));
            // Rows 16 to 20 hide when the raw value is null; the check looks at the value, not at
            // the labelled text.
            this.mboundView16.setVisibility(((missingPersonIdentifyingMarks != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, ("Vehicle: ") + (missingPersonVehicle));
            this.mboundView17.setVisibility(((missingPersonVehicle != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, ("Additional Information: ") + (missingPersonAdditionalInformation));
            this.mboundView18.setVisibility(((missingPersonAdditionalInformation != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, ("Investigating Agency: ") + (missingPersonInvestigatingAgency));
            this.mboundView19.setVisibility(((missingPersonInvestigatingAgency != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, ("Updates: ") + (missingPersonUpdates));
            this.mboundView20.setVisibility(((missingPersonUpdates != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The detective phone comes from the missing person record itself, unlike the article
            // layout where it comes from the investigation.
            com.gw.som.msp.utility.Bindings.spannableText(this.textDetectivePhone, missingPersonDetectivePhoneNumberHtmlDisplay);
            this.textDetectivePhone.setVisibility(((missingPersonDetectivePhoneNumberHtmlDisplay != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The tip button follows the presence of the missing person record, not of info
            // itself.
            this.buttonSubmitTip.setVisibility(((missingPerson != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The reverse of the scroll view: for example, info set gives GONE here and VISIBLE on
            // the content.
            this.mboundView23.setVisibility(((info != null) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
