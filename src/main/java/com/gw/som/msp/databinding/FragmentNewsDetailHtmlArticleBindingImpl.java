/*
 * Fills an article screen from one ArticleInfo. setInfo stores the info, sets a dirty bit and
 * schedules a pass. executeBindings then walks info and its nested article, media contact and
 * investigation, checking each for null, and pushes text, images, HTML and visibility to the
 * views. Most optional rows are hidden by a null check on their own value, and the content scroll
 * view and progress bar take opposite visibility depending on whether info is set. The dirty bits
 * are the only state the setter and the pass share.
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
 * Shows an article: header image, title, dates, location, its HTML body, the media contact and
 * an investigation's detective phone. The progress bar shows until an article is set.
 */
public class FragmentNewsDetailHtmlArticleBindingImpl extends FragmentNewsDetailHtmlArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so every bound view is found through its layout tag.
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
    private final android.widget.ImageView mboundView2;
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
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.webkit.WebView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNewsDetailHtmlArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots for indices 0 to 17; indexes 8 and 13 to 16 go up as public fields, and the
        // rest stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailHtmlArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: submit button, detective
        // phone, contact email, contact phone, location.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.buttonSubmitTip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.webkit.WebView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The public views' tags are cleared too, just like the private ones.
        this.textDetectivePhone.setTag(null);
        this.textMediaContactEmail.setTag(null);
        this.textMediaContactPhone.setTag(null);
        this.viewLocation.setTag(null);
        setRootTag(root);
        // The first pass runs with info null, so the progress bar shows and the content stays
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all; assigning it overrides the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted; any other ID returns false and a wrongly typed value fails at
        // the cast.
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
            // Bit 0x1 marks info as changed for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields exist to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock, so a setInfo during the pass sets its bit
            // again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.news.ArticleInfo info = mInfo;
        com.gw.som.msp.models.news.Article infoArticle = null;
        com.gw.som.msp.models.news.ArticleInfo.MediaContact infoMediaContact = null;
        com.gw.som.msp.models.news.Investigation infoInvestigation = null;
        java.lang.String infoArticleImageUrl = null;
        java.lang.String infoArticleTitle = null;
        boolean infoUpdated = false;
        java.lang.String infoSubTitle = null;
        java.lang.String infoDateDisplay = null;
        java.lang.String infoLocationNamesDisplay = null;
        java.lang.String infoFullAddress = null;
        java.lang.String infoHtml = null;
        java.lang.String infoMediaContactName = null;
        java.lang.String infoMediaContactPhone = null;
        java.lang.String infoMediaContactEmail = null;
        java.lang.String infoInvestigationDetectivePhoneNumberHtmlDisplay = null;

        // Either the info bit or the rebind-all bit enters; both lead to the same full update.
        if ((dirtyFlags & 0x3L) != 0) {

                // With info null, every derived value keeps its default of null or false, so all
                // optional rows hide.
                if (info != null) {
                    // read info.article
                    infoArticle = info.getArticle();
                    // read info.updated
                    infoUpdated = info.getUpdated();
                    // read info.subTitle
                    infoSubTitle = info.getSubTitle();
                    // read info.dateDisplay
                    infoDateDisplay = info.getDateDisplay();
                    // read info.locationNamesDisplay
                    infoLocationNamesDisplay = info.getLocationNamesDisplay();
                    // read info.fullAddress
                    infoFullAddress = info.getFullAddress();
                    // read info.html
                    infoHtml = info.getHtml();
                    // read info.mediaContact
                    infoMediaContact = info.getMediaContact();
                    // read info.investigation
                    infoInvestigation = info.getInvestigation();
                }
                // The article can be null even when info is set; its image URL and title then stay
                // null, which hides the image and clears the title.
                if (infoArticle != null) {
                    // read info.article.imageUrl
                    infoArticleImageUrl = infoArticle.getImageUrl();
                    // read info.article.title
                    infoArticleTitle = infoArticle.getTitle();
                }
                // A missing contact leaves its name, phone and email null, so those rows clear or
                // hide.
                if (infoMediaContact != null) {
                    // read info.mediaContact.name, phone and email
                    infoMediaContactName = infoMediaContact.getName();
                    infoMediaContactPhone = infoMediaContact.getPhone();
                    infoMediaContactEmail = infoMediaContact.getEmail();
                }
                // Without an investigation, the detective phone stays null and its row hides.
                if (infoInvestigation != null) {
                    // read info.investigation.detectivePhoneNumberHtmlDisplay
                    infoInvestigationDetectivePhoneNumberHtmlDisplay = infoInvestigation.getDetectivePhoneNumberHtmlDisplay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, with info set the scroll view is VISIBLE and the progress bar is GONE;
            // with info null the reverse holds.
            this.mboundView1.setVisibility(((info != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Null is passed as the third argument here, while the missing person layout passes a
            // drawable there.
            com.gw.som.msp.utility.Bindings.imageUrl(this.mboundView2, infoArticleImageUrl, (android.graphics.drawable.Drawable) null);
            // Only a null URL hides the image; an empty string still shows it.
            this.mboundView2.setVisibility(((infoArticleImageUrl != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The updated label shows only when info reports true; with no info it stays false.
            this.mboundView3.setVisibility(((infoUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoArticleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoSubTitle);
            this.mboundView5.setVisibility(((infoSubTitle != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoDateDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoLocationNamesDisplay);
            this.mboundView7.setVisibility(((infoLocationNamesDisplay != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The location row and its address text both follow fullAddress, so the row never
            // shows empty.
            this.viewLocation.setVisibility(((infoFullAddress != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, infoFullAddress);
            // The HTML body goes into the WebView through the app helper.
            com.gw.som.msp.utility.Bindings.html(this.mboundView10, infoHtml);
            // The contact block shows whenever a contact object exists, even if its fields are
            // null; the phone and email rows also check their own values.
            this.mboundView11.setVisibility(((infoMediaContact != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, infoMediaContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMediaContactPhone, infoMediaContactPhone);
            this.textMediaContactPhone.setVisibility(((infoMediaContactPhone != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMediaContactEmail, infoMediaContactEmail);
            this.textMediaContactEmail.setVisibility(((infoMediaContactEmail != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The detective phone is formatted text from the investigation and shows only when
            // that value is non-null.
            com.gw.som.msp.utility.Bindings.spannableText(this.textDetectivePhone, infoInvestigationDetectivePhoneNumberHtmlDisplay);
            this.textDetectivePhone.setVisibility(((infoInvestigationDetectivePhoneNumberHtmlDisplay != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The tip button is for investigations only.
            this.buttonSubmitTip.setVisibility(((infoInvestigation != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView17.setVisibility(((info != null) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
